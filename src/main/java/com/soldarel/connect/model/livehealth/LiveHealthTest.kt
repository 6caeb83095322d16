/*
 * Carries one test record, with every field nullable, across Android Parcels. writeToParcel writes
 * each nullable Int or Boolean as a presence flag (1 or 0), followed by the value only when it is
 * present. The private constructor reads the fields back in exactly that order, so the two must
 * change together. Equality and hashing rest on testID alone.
 */
package com.soldarel.connect.model.livehealth

import android.os.Parcel
import android.os.Parcelable

data class LiveHealthTest(
    var testID: Int? = null,
    var dictionaryId: String? = null,
    var integrationCode: String? = null,
    var isProfile: Int? = null,
    var testAmount: Int? = null,
    var testCategory: String? = null,
    var testCode: String? = null,
    var testName: String? = null,
    var departmentName: String? = null,
    var selected: Boolean? = null
) : Parcelable {

    /**
     * A leading 0 flag means null and no value follows; any other flag means the next int is the
     * value.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LiveHealthTest

        // Only testID is compared, so records with the same ID but different names or selection
        // are equal, and two null IDs match.
        return testID == other.testID

    }

    override fun hashCode(): Int {
        // A null testID hashes to 0, which keeps it consistent with equals.
        return testID ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            testID?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            writeString(dictionaryId)
            writeString(integrationCode)

            isProfile?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            testAmount?.let {
                writeInt(1)
                writeInt(it)
            } ?: writeInt(0)

            writeString(testCategory)
            writeString(testCode)
            writeString(testName)
            writeString(departmentName)

            selected?.let {
                writeInt(1)
                // For example, false is written as 1 then 0, while null is a single 0.
                val boolInt = when (it) {
                    true -> 1
                    false -> 0
                }
                writeInt(boolInt)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveHealthTest> {
        override fun createFromParcel(parcel: Parcel): LiveHealthTest {
            return LiveHealthTest(parcel)
        }

        override fun newArray(size: Int): Array<LiveHealthTest?> {
            return arrayOfNulls(size)
        }
    }
}

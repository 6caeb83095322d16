/*
 * Holds a child's profile data and moves it through an Android Parcel. writeToParcel emits the
 * fields in declaration order, and the parcel constructor, invoked by CREATOR, reads them back in
 * that same order, so adding or reordering a field means changing both sides together. Nested
 * ChildParent, ChildDoctor and SubscriptionInfo values are passed to their own parcel code.
 */
package com.soldarel.connect.model.medicalHistory

import android.os.Parcel
import android.os.Parcelable
import com.soldarel.connect.model.dashboard.ChildDoctor
import com.soldarel.connect.model.dashboard.ChildParent

data class GetChildInfoResponse(
    var dob: String? = "",
    var gender: String? = "",
    var id: String? = "",
    var name: String? = "",
    var child_mobile: String? = "",
    var profile_image: String? = "",
    var relevant_anthropometical_parameters: List<String> = listOf(),
    var assigned_chart_type: String? = "",
    var uid: String? = "",
    val child_parent: List<ChildParent>? = ArrayList(),
    var parent_relation: String? = "",
    var child_doctors: List<ChildDoctor> = listOf(),
    val subscription_info: SubscriptionInfo? = SubscriptionInfo()
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence flag; lists carry their size before the items
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<ChildParent>(size).apply {
                repeat(size) { add(ChildParent.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readInt().let { size ->
            ArrayList<ChildDoctor>(size).apply {
                repeat(size) { add(ChildDoctor.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() == 0) null else SubscriptionInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dob)
        parcel.writeString(gender)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(child_mobile)
        parcel.writeString(profile_image)
        // The list type is non-nullable, so a real count is always written here, which is what
        // lets the reading side assert a non-null result with !!.
        parcel.writeStringList(relevant_anthropometical_parameters)
        parcel.writeString(assigned_chart_type)
        parcel.writeString(uid)
        // child_parent is nullable and gets a presence flag, whereas child_doctors below is
        // non-nullable and is written as a bare size with no flag; the reader mirrors this
        // difference.
        if (child_parent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(child_parent.size)
            for (parent in child_parent) {
                parent.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(parent_relation)
        // Two doctors, for example, produce the int 2 followed by both doctors' own parcel data.
        parcel.writeInt(child_doctors.size)
        for (doctor in child_doctors) {
            doctor.writeToParcel(parcel, flags)
        }
        // subscription_info is the last field, so returning right after the 0 flag leaves nothing
        // unwritten.
        if (subscription_info == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        subscription_info.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetChildInfoResponse> {
        override fun createFromParcel(parcel: Parcel): GetChildInfoResponse {
            return GetChildInfoResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetChildInfoResponse?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds screen state for observers. Each private MutableLiveData is exposed as a read-only
 * LiveData, and each update method replaces that one value and notifies active observers. Because
 * the updates assign .value, they must run on the main thread. LiveData throws an
 * IllegalStateException when a value is set this way from another thread.
 */
package com.soldarel.connect.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soldarel.connect.model.abdm.AbdmMyRecord
import com.soldarel.connect.model.abdm.AbdmUser
import com.soldarel.connect.model.dashboard.Children

class AbdmViewModel : ViewModel() {

    private val _patientDetails = MutableLiveData<Children>()
    val patientDetails: LiveData<Children> get() = _patientDetails

    private val _userDetails = MutableLiveData<AbdmUser>()
    val userDetails: LiveData<AbdmUser> get() = _userDetails

    private val _userQrCode = MutableLiveData<Bitmap>()
    val userQrCode: LiveData<Bitmap> get() = _userQrCode

    /**
     * Any of the three elements in the Triple may be null.
     */
    private val _userTokenNumber = MutableLiveData<Triple<String?, String?, Long?>>()
    val userTokenNumber: LiveData<Triple<String?, String?, Long?>> get() = _userTokenNumber

    /**
     * The type allows a null map, but updateMyRecordsList accepts only a non-null one, so it never
     * stores null.
     */
    private val _myRecordsList = MutableLiveData<Map<String, List<AbdmMyRecord>>?>()
    val myRecordsList: LiveData<Map<String, List<AbdmMyRecord>>?> get() = _myRecordsList

    /**
     * No initial value is set, so observers receive nothing until updateSwitchProfile is called.
     */
    private val _switchProfile = MutableLiveData<Boolean>()
    val switchProfile: LiveData<Boolean> get() = _switchProfile

    fun updatePatientDetails(value: Children) {
        _patientDetails.value = value
    }

    fun updateUserDetails(abdmUser: AbdmUser) {
        _userDetails.value = abdmUser
    }

    fun updateUserQrCode(bitmap: Bitmap) {
        _userQrCode.value = bitmap
    }

    fun updateUserTokenNumber(value: Triple<String?, String?, Long?>) {
        _userTokenNumber.value = value
    }

    fun updateMyRecordsList(value: Map<String, List<AbdmMyRecord>>) {
        _myRecordsList.value = value
    }

    fun updateSwitchProfile(value: Boolean) {
        _switchProfile.value = value
    }
}

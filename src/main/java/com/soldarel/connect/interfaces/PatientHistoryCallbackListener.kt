package com.soldarel.connect.interfaces

/**
 * Told when the patient's header in the history tab is tapped.
 */
interface PatientHistoryCallbackListener<T> {
    fun onPatientHistoryViewClick(data: T)
}

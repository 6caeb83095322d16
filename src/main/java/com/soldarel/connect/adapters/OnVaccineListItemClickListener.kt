package com.soldarel.connect.adapters

/**
 * Told which vaccine row was tapped, or that its "book an appointment" button was pressed (the
 * pair carries the row's position and item).
 */
interface OnVaccineListItemClickListener<T> {
    fun onListItemClick(vaccineItem: T)
    fun onBookAnAppointmentButtonClick(item: Pair<*, *>)
}

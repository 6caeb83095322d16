package com.soldarel.connect.interfaces

import com.soldarel.connect.model.dashboardNotifications.ActivitiesDashboard

/**
 * The actions of the dashboard's activity cards (appointments, handouts, prescriptions, invoices,
 * chats, add-doctor). A screen that shows no "book" card may leave that one alone.
 */
interface OnDashboardNotificationItemClickListener {
    fun onAddDoctorButtonClick(item: ActivitiesDashboard)
    fun onBookAnAppointmentButtonClick(item: ActivitiesDashboard) {}
    fun onEditAppointmentButtonClick(item: ActivitiesDashboard)
    fun onCancelAppointmentButtonClick(item: ActivitiesDashboard)
    fun onHandoutItemClick(item: ActivitiesDashboard)
    fun onDeleteHandoutCard(item: Pair<Int, ActivitiesDashboard>)
    fun onClickOfLikeButton(isChecked: Boolean, item: Pair<Int, ActivitiesDashboard>)
    fun onClickOfFavouriteButton(isChecked: Boolean, item: Pair<Int, ActivitiesDashboard>)
    fun onConsultNowButtonClick(item: ActivitiesDashboard)
    fun onPayNowButtonClick(item: ActivitiesDashboard)
    fun onChatNowButtonClick(item: ActivitiesDashboard, position: Int)
    fun onViewPrescriptionClick(item: ActivitiesDashboard)
    fun onViewInvoiceClick(item: ActivitiesDashboard)
}

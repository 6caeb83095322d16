/*
 * Holds the views of one appointment notification row so a binding adapter can fill them and
 * attach listeners without searching the layout again. Every property is resolved once, in the
 * constructor, by id from the view passed in, so that view must be the inflated row containing all
 * these ids. The row carries two profile images, patient, doctor and clinic details, and the edit,
 * cancel, consult, pay and delete controls.
 */
package com.soldarel.connect.adapters

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.soldarel.connect.R

import de.hdodenhof.circleimageview.CircleImageView

class DashboardNotificationCreatedAnAppointment(view: View) : RecyclerView.ViewHolder(view) {
    val imageViewPic1 : CircleImageView = view.findViewById(R.id.imageViewPic1)
    val imageViewPic2: CircleImageView = view.findViewById(R.id.imageViewPic2)
    val textViewPatientName: TextView = view.findViewById(R.id.textViewPatientName)
    val textViewNotificationDate: TextView = view.findViewById(R.id.textViewNotificationDate)
    val textViewNotificationMessage: TextView = view.findViewById(R.id.textViewNotificationMessage)
    val textViewEdit: TextView = view.findViewById(R.id.textViewEdit)
    val textViewCancel: TextView = view.findViewById(R.id.textViewCancel)
    val textViewDoctorName: TextView = view.findViewById(R.id.textViewDoctorName)
    val textViewDocType: TextView = view.findViewById(R.id.textViewDocType)
    val textViewDocDegree: TextView = view.findViewById(R.id.textViewDocDegree)
    val textViewAppointmentTime: TextView = view.findViewById(R.id.textViewAppointmentTime)
    val textViewClinicAddress: TextView = view.findViewById(R.id.textViewClinicAddress)
    /**
     * Named as a button but typed as a TextView, and looked up with the textViewConsultNow id, so
     * renaming either side means updating this lookup.
     */
    val buttonConsultNow: TextView = view.findViewById(R.id.textViewConsultNow)
    val textViewPayNow: TextView = view.findViewById(R.id.textViewPayNow)
    val labelContact: TextView = view.findViewById(R.id.labelContact)
    val textViewClinicContact: TextView = view.findViewById(R.id.textViewClinicContact)
    /**
     * The only ImageButton here; any delete handling must be attached by whoever binds this
     * holder.
     */
    val imageButtonDeleteAppointment: ImageButton = view.findViewById(R.id.imageButtonDeleteAppointment)
}

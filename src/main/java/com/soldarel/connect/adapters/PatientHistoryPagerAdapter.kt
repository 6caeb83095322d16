/*
 * Supplies five tab pages for a patient's medical history and builds each page fragment on demand
 * from the two responses passed to the constructor. getItem maps a position to a fragment type and
 * passes its data in an arguments Bundle under "MODEL_LIST", with extra keys for the records page.
 * getPageTitle returns the label at the same index, so getItem, getPageTitle and getCount must
 * keep the same order and size. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page
 * is moved to the resumed state.
 */
package com.soldarel.connect.adapters

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.soldarel.connect.fragments.CertificateFragment
import com.soldarel.connect.fragments.InvoicesFragment
import com.soldarel.connect.fragments.PrescriptionsFragment
import com.soldarel.connect.fragments.RecordsFragment
import com.soldarel.connect.fragments.TemplatesFragment
import com.soldarel.connect.model.medicalHistory.GetMedicalHistoryInvoice
import com.soldarel.connect.model.medicalHistory.GetMedicalHistoryRecords

/**
 * hideAddFab reaches only the records page, where it is stored under "tab_type".
 */
class PatientHistoryPagerAdapter(
    fragmentManager: FragmentManager, private val recordsResponse: GetMedicalHistoryRecords,
    private val invoicesResponse: GetMedicalHistoryInvoice, private val hideAddFab: Boolean
) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        // A plain Fragment and one Bundle are made first. Each branch returns its own fragment
        // from inside apply, so the plain Fragment is returned only for positions outside 0 to 4.
        val fragment = Fragment()
        val bundle = Bundle()
        when (position) {
            0 -> {
                fragment.apply {
                    val prescriptionFragment = PrescriptionsFragment()
                    bundle.putParcelableArrayList(
                        "MODEL_LIST",
                        recordsResponse.data

                    )
                    prescriptionFragment.arguments = bundle
                    return prescriptionFragment
                }
            }
            1 -> {
                fragment.apply {
                    val recordsFragment = RecordsFragment()

                    // The records page gets three arguments: the flag, the records list, and the
                    // certificates list under "other_list".
                    bundle.putBoolean("tab_type", hideAddFab)
                    bundle.putParcelableArrayList(
                        "MODEL_LIST",
                        recordsResponse.data
                    )
                    bundle.putParcelableArrayList(
                        "other_list",
                        recordsResponse.certificates
                    )

                    recordsFragment.arguments = bundle

                    return recordsFragment
                }
            }
            2 -> {
                fragment.apply {
                    val invoicesFragment = InvoicesFragment()
                    bundle.putParcelableArrayList(
                        "MODEL_LIST",
                        invoicesResponse.data
                    )
                    invoicesFragment.arguments = bundle
                    return invoicesFragment
                }
            }
            // The certificates page reads its list from recordsResponse.certificates; there is no
            // separate certificates response.
            3 -> {
                fragment.apply {
                    val certificateFragment = CertificateFragment()
                    bundle.putParcelableArrayList(
                        "MODEL_LIST",
                        recordsResponse.certificates
                    )
                    certificateFragment.arguments = bundle
                    return certificateFragment
                }
            }
            4 -> {
                fragment.apply {
                    val templatesFragment = TemplatesFragment()
                    bundle.putParcelableArrayList(
                        "MODEL_LIST",
                        recordsResponse.certificates
                    )
                    templatesFragment.arguments = bundle
                    return templatesFragment
                }
            }
        }
        return fragment

    }

    /**
     * Five matches the five branches in getItem and the five titles in getPageTitle.
     */
    override fun getCount(): Int {
        return 5
    }

    override fun getPageTitle(position: Int): CharSequence {
        // The array order sets the tab labels. Index 2, "Invoices", matches the page that getItem
        // fills from invoicesResponse.
        val stringArray =
            arrayOf("Prescriptions", "Records", "Invoices", "Certificates", "Template")
        when (position) {
            0 -> {
                return stringArray[position]
            }
            1 -> {
                return stringArray[position]
            }
            2 -> {
                return stringArray[position]
            }
            3 -> {
                return stringArray[position]
            }
            4 -> {
                return stringArray[position]
            }
            else -> return "null"
        }
    }
}

/*
 * Two row kinds for a services list: a header title, or one clinic service.
 */
package com.soldarel.connect.fragments

import com.soldarel.connect.model.clinic.ClinicsServices

sealed class ServiceListItem {
    data class Header(val title: String) : ServiceListItem()
    data class Service(val data: ClinicsServices) : ServiceListItem()
}

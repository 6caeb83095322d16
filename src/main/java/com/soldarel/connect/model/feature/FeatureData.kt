/*
 * Carries four nullable Boolean feature flags, each null until assigned.
 */
package com.soldarel.connect.model.feature

data class FeatureData(
    var eCommerce: Boolean? = null,
    var is_point_enable : Boolean? = null,
    var is_cash_on_delivery: Boolean? = null,
    var is_abha: Boolean? = null
)

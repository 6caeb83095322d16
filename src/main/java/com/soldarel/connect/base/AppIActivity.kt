package com.soldarel.connect.base

import androidx.fragment.app.Fragment
import com.soldarel.connect.databinding.ActivityMainBinding

/**
 * The fragment swaps every screen offers: any fragment into the screen's frame, and the main
 * screen's bottom-navigation tabs.
 */
interface AppIActivity {
    fun replaceFragment(fragment: Fragment, backStackTag: String)
    fun replaceWithActivitiesFragment(binding: ActivityMainBinding)
    fun replaceWithHomeFragment(binding: ActivityMainBinding)
    fun replaceWithServicesFragment(binding: ActivityMainBinding)
    fun replaceWithDepartmentsFragment(binding: ActivityMainBinding)
}

/*
 * Lists clinic locations and, when one is tapped, opens MainActivity in a fresh task. The activity
 * is its own item-click listener, so the adapter calls back into onListItemClick, and getIntent
 * lets other screens open it.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.soldarel.connect.adapters.MultiClinicLocationAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivityMultiClinicLocationBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.clinic.MultiClinicLocation

import java.util.ArrayList

class MultiClinicLocationActivity : BaseActivity(), OnListItemClickListener<MultiClinicLocation> {

    private lateinit var binding : ActivityMultiClinicLocationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding is inflated before setContentView and before setUpDataWithView, which reads
        // binding.recyclerViewList; touching the lateinit field earlier would throw.
        binding = ActivityMultiClinicLocationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpDataWithView()
    }

    private fun setUpDataWithView() {

        startFwdAnimation(this)

        val multiClinicList = getClinicList()

        // Passing this as the listener routes item taps to onListItemClick.
        binding.recyclerViewList.adapter = MultiClinicLocationAdapter(multiClinicList, this)

    }

    private fun getClinicList() : ArrayList<MultiClinicLocation> {

        return ArrayList()
    }

    companion object {
        fun getIntent(activity : Activity) : Intent = Intent(activity, MultiClinicLocationActivity::class.java)
    }

    override fun onListItemClick(item: MultiClinicLocation) {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes every activity in the current task, including this one,
        // so Back from MainActivity cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        startFwdAnimation(this)
    }

    fun onCancelButtonClick(view : View) {
        // Cancel behaves like the system Back action.
        onBackPressed()
    }

}

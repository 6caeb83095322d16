/*
 * Lets the user pick one child from a parcelled list and then opens AddDoctorActivity for that
 * child's id. The list arrives under ARG_CHILDREN, and each child gets a placeholder icon before
 * the adapter shows it. The adapter reports taps back through onListItemClick, which records the
 * selection, refreshes the rows, reveals the search button and fills in the confirmation text. The
 * search click depends on a selection having been made first.
 */
package com.soldarel.connect.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.soldarel.connect.adapters.AddDoctorChildListAdapter
import com.soldarel.connect.base.BaseActivity
import com.soldarel.connect.databinding.ActivitySelectChildAddDoctorBinding
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.util.AppAndroidUtils

class SelectChildAddDoctorActivity : BaseActivity(), OnListItemClickListener<Int> {
    private lateinit var binding: ActivitySelectChildAddDoctorBinding
    private var childrenList = ArrayList<Children>()
    private lateinit var addDoctorChildListAdapter: AddDoctorChildListAdapter
    /**
     * Assigned only by onListItemClick, so the search button handler expects a row to have been
     * tapped first. As a lateinit property it holds no value until then.
     */
    private lateinit var selectedChild: Children

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectChildAddDoctorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpDataWithView()
    }

    private fun setUpDataWithView() {
        startFwdAnimation(this)
        // A missing extra gives an empty list, so the screen shows no rows instead of failing.
        childrenList = intent.getParcelableArrayListExtra(ARG_CHILDREN) ?: ArrayList()
        for (child in childrenList) {
            // The icon depends on gender plus the relation of the first parent entry. Children
            // with a null or empty child_parent list fall back to the "None of above" relation.
            child.placeHolderImage = if (!child.child_parent.isNullOrEmpty())
                AppAndroidUtils.getIconForChild(
                    child.gender,
                    child.child_parent!![0].relation
                )
            else
                AppAndroidUtils.getIconForChild(child.gender, "None of above")

            // Writes the element back at the position indexOf finds. ArrayList.set does not change
            // the size, so the loop over the same list carries on.
            childrenList[childrenList.indexOf(child)] = child
        }
        // Passing this as the click listener sends the tapped row position to onListItemClick.
        addDoctorChildListAdapter = AddDoctorChildListAdapter(childrenList, this, this)
        binding.recyclerViewChildrenList.adapter = addDoctorChildListAdapter
        binding.buttonCancel.setOnClickListener {
            onBackPressed()
        }
        binding.buttonSearchDoctor.setOnClickListener {
            // A null child id is sent on as an empty string.
            startActivity(AddDoctorActivity.getIntent(this, selectedChild.id ?: ""))
            AppAndroidUtils.startFwdAnimation(this)
        }
    }

    override fun onListItemClick(item: Int) {
        selectedChild = childrenList[item]
        addDoctorChildListAdapter.notifyDataSetChanged()
        binding.buttonSearchDoctor.visibility = View.VISIBLE
        binding.textViewSelectedChild.text = selectedChild.name + " has been selected. Assign a doctor to " + selectedChild.name + "."

    }

    companion object {
        const val ARG_CHILDREN = "ARG_CHILDREN"
        fun getIntent(
            activity: Activity?,
            children: ArrayList<Children>
        ): Intent {
            return Intent(activity, SelectChildAddDoctorActivity::class.java).apply {
                putParcelableArrayListExtra(ARG_CHILDREN, children)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        startBackAnimation(this)
    }
}

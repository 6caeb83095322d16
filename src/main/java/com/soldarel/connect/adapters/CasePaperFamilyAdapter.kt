/*
 * Binds ChildParent family members to rows that show the name, email, mobile number and profile
 * picture. The name row is hidden when the name is empty, and the email row when the email is
 * empty. Tapping a row sends its position to the listener passed to the constructor.
 */
package com.soldarel.connect.adapters

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.dashboard.ChildParent

class CasePaperFamilyAdapter(
    private val familyMemberList: List<ChildParent>,
    onListItemClickListener: OnListItemClickListener<Int>,
    private val context: Context
) : RecyclerView.Adapter<CasePaperFamilyViewHolder>() {

    private val onListItemClickListener: OnListItemClickListener<Int>

    init {
        this.onListItemClickListener = onListItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CasePaperFamilyViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        val view =
            layoutInflater.inflate(R.layout.item_case_paper_family, parent, false)
        return CasePaperFamilyViewHolder(view)
    }

    override fun onBindViewHolder(holder: CasePaperFamilyViewHolder, position: Int) {
        holder.textViewName.text = familyMemberList[position].name
        // isNullOrEmpty hides the name for null or "", but a name made only of spaces stays
        // visible.
        if (familyMemberList[position].name.isNullOrEmpty()) {
            holder.textViewName.visibility = View.GONE
        } else {
            holder.textViewName.text = familyMemberList[position].name
            holder.textViewName.visibility = View.VISIBLE
        }

        holder.textViewRelation.text = "(${familyMemberList[position].relation})"
        holder.textViewRelation.visibility = View.GONE
        holder.textViewEmailId.text = familyMemberList[position].email
        holder.textViewMobNumber.text = familyMemberList[position].mobile
        // TextUtils.isEmpty treats null and empty alike, so a member with no email loses that row.
        // Visibility is set in both branches, so a recycled row never keeps the previous member's
        // state.
        if (TextUtils.isEmpty(familyMemberList[position].email)) holder.textViewEmailId.visibility =
            View.GONE else holder.textViewEmailId.visibility = View.VISIBLE
        // When no picture is set, the default user icon loads directly; otherwise the same icon
        // shows while loading and if the load fails.
        if (TextUtils.isEmpty(familyMemberList[position].profile_image)) {
            Glide.with(context).load(R.drawable.ic_user_default)
                .into(holder.imageViewProfilePic)
        } else {
            Glide.with(context).load(familyMemberList[position].profile_image)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.ic_user_default)
                        .error(R.drawable.ic_user_default)
                )
                .into(holder.imageViewProfilePic)
        }
        // The click reports the position captured at bind time, not the member object, so the
        // listener must look it up in the same list.
        holder.itemView.setOnClickListener {
            onListItemClickListener.onListItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return familyMemberList.size
    }
}

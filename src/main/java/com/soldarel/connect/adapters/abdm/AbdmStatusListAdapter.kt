/*
 * Binds each Children entry to a status row with its name, an ABHA prompt, a tinted status icon
 * and a circular photo, and forwards row taps to an OnListItemClickListener. The prompt and tint
 * depend only on abha_details. When no profile image is set, the photo falls back to an icon that
 * AppAndroidUtils picks from gender and relation.
 */
package com.soldarel.connect.adapters.abdm

import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.soldarel.connect.R
import com.soldarel.connect.interfaces.OnListItemClickListener
import com.soldarel.connect.model.dashboard.Children
import com.soldarel.connect.util.AppAndroidUtils

class AbdmStatusListAdapter(
    private val childrenList: List<Children>,
    private val itemClickListener: OnListItemClickListener<Children>
) : RecyclerView.Adapter<AbhaStatusViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbhaStatusViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.row_abdm_users_status, parent, false
        )
        return AbhaStatusViewHolder(view)
    }

    override fun onBindViewHolder(holder: AbhaStatusViewHolder, position: Int) {
        val user = childrenList[position]
        holder.tvName.text = user.name
        val context = holder.itemView.context
        // Only an explicit false selects the register prompt with a silver tint. True and null
        // both give the login prompt with the success colour.
        val (status, statusColor) = if (user.abha_details == false) {
            context.getString(R.string.tap_here_to_register_for_abha) to R.color.silver
        } else {
            context.getString(R.string.tap_here_to_login_for_abha) to R.color.action_success_color
        }
        holder.tvStatus.text = status
        // Both states use the same check icon, so only the colour filter set next tells them
        // apart.
        holder.ivStatus.setImageResource(R.drawable.ic_check_circle_green_24)
        holder.ivStatus.setColorFilter(
            ContextCompat.getColor(context, statusColor), PorterDuff.Mode.SRC_IN
        )
        val childParent = user.child_parent
        // The relation comes from the first child_parent entry. When that list is null or empty,
        // the literal "None of above" is passed to pick the icon.
        val relation = if (!childParent.isNullOrEmpty()) childParent[0].relation else "None of above"
        val imageId = AppAndroidUtils.getIconForChild(user.gender, relation)
        // Glide loads either the URL string or the resource id. The same id serves as placeholder
        // and error image, so a failed URL still shows the fallback icon.
        val imageUrl = if (TextUtils.isEmpty(user.profile_image)) imageId else user.profile_image
        Glide.with(holder.ivPhoto.context)
            .load(imageUrl)
            .apply(
                RequestOptions()
                    .circleCrop()
                    .placeholder(imageId)
                    .error(imageId)
            ).into(holder.ivPhoto)
        holder.itemView.setOnClickListener { itemClickListener.onListItemClick(user) }
    }

    override fun getItemCount(): Int {
        return childrenList.size
    }
}

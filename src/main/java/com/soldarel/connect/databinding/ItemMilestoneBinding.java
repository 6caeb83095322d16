/*
 * Binds the item_milestone layout: a RelativeLayout root with a LinearLayout, a SwitchCompat and
 * two TextViews. Each inflate overload inflates the layout and passes its root to bind. bind looks
 * up the four children by ID in order and calls the private constructor only when every one is
 * found. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ItemMilestoneBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the given view to RelativeLayout, so a different top element
     * fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final SwitchCompat switchMilestone;

    @NonNull
    public final TextView textViewMilestoneDate;

    @NonNull
    public final TextView textViewMilestoneTitle;

    private ItemMilestoneBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linearLayout,
            @NonNull SwitchCompat switchMilestone, @NonNull TextView textViewMilestoneDate,
            @NonNull TextView textViewMilestoneTitle) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.switchMilestone = switchMilestone;
        this.textViewMilestoneDate = textViewMilestoneDate;
        this.textViewMilestoneTitle = textViewMilestoneTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, nothing is attached and no container supplies the root's layout params.
     */
    @NonNull
    public static ItemMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMilestoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false keeps the return value as the layout root, which
        // bind needs. A non-null parent still provides layout params.
        View root = inflater.inflate(R.layout.item_milestone, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMilestoneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup sets id first, so after a break id names the missing view. For example,
        // without switchMilestone the date and title lookups never run and the message names
        // switchMilestone.
        missingId: {
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.switchMilestone;
            SwitchCompat switchMilestone = ViewBindings.findChildViewById(rootView, id);
            if (switchMilestone == null) {
                break missingId;
            }

            id = R.id.textViewMilestoneDate;
            TextView textViewMilestoneDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewMilestoneDate == null) {
                break missingId;
            }

            id = R.id.textViewMilestoneTitle;
            TextView textViewMilestoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewMilestoneTitle == null) {
                break missingId;
            }

            return new ItemMilestoneBinding((RelativeLayout) rootView, linearLayout, switchMilestone,
                    textViewMilestoneDate, textViewMilestoneTitle);
        }
        // getResourceName maps the numeric ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

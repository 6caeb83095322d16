/*
 * Gives typed access to the item_vaccine layout: a RelativeLayout root holding a CardView and four
 * TextViews. The inflate overloads inflate the layout and pass its root to bind. bind looks up the
 * five children by ID one after another and calls the private constructor only when all are
 * present. Otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ItemVaccineBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as a TextView, so the layout view with this ID must be a TextView or subclass;
     * otherwise the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final TextView buttonBookAnAppointment;

    @NonNull
    public final CardView cardLayout;

    @NonNull
    public final TextView textViewVaccineDueDate;

    @NonNull
    public final TextView textViewVaccineReminderDate;

    @NonNull
    public final TextView textViewVaccineTitle;

    private ItemVaccineBinding(@NonNull RelativeLayout rootView, @NonNull TextView buttonBookAnAppointment,
            @NonNull CardView cardLayout, @NonNull TextView textViewVaccineDueDate,
            @NonNull TextView textViewVaccineReminderDate, @NonNull TextView textViewVaccineTitle) {
        this.rootView = rootView;
        this.buttonBookAnAppointment = buttonBookAnAppointment;
        this.cardLayout = cardLayout;
        this.textViewVaccineDueDate = textViewVaccineDueDate;
        this.textViewVaccineReminderDate = textViewVaccineReminderDate;
        this.textViewVaccineTitle = textViewVaccineTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the view is not attached and no container supplies its layout
     * params.
     */
    @NonNull
    public static ItemVaccineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVaccineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the layout's own root as the return value. Attaching is done
        // separately so bind always receives that root.
        View root = inflater.inflate(R.layout.item_vaccine, parent, false);
        // Reached only when attachToParent is true, where a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVaccineBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup, so after a break it names the view not found. For example,
        // a layout with buttonBookAnAppointment and cardLayout but no textViewVaccineDueDate
        // reports textViewVaccineDueDate and skips the last two lookups.
        missingId: {
            id = R.id.buttonBookAnAppointment;
            TextView buttonBookAnAppointment = ViewBindings.findChildViewById(rootView, id);
            if (buttonBookAnAppointment == null) {
                break missingId;
            }

            id = R.id.cardLayout;
            CardView cardLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardLayout == null) {
                break missingId;
            }

            id = R.id.textViewVaccineDueDate;
            TextView textViewVaccineDueDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewVaccineDueDate == null) {
                break missingId;
            }

            id = R.id.textViewVaccineReminderDate;
            TextView textViewVaccineReminderDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewVaccineReminderDate == null) {
                break missingId;
            }

            id = R.id.textViewVaccineTitle;
            TextView textViewVaccineTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewVaccineTitle == null) {
                break missingId;
            }

            return new ItemVaccineBinding((RelativeLayout) rootView, buttonBookAnAppointment, cardLayout,
                    textViewVaccineDueDate, textViewVaccineReminderDate, textViewVaccineTitle);
        }
        // The numeric ID is turned into its resource name so the message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

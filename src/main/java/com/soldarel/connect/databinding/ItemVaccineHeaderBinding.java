/*
 * Wraps the item_vaccine_header layout, a RelativeLayout root with a single TextView under ID
 * textViewHeader. The inflate overloads feed the inflated root to bind. bind finds that TextView
 * and builds the binding, or throws a NullPointerException naming the ID.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ItemVaccineHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textViewHeader;

    private ItemVaccineHeaderBinding(@NonNull RelativeLayout rootView, @NonNull TextView textViewHeader) {
        this.rootView = rootView;
        this.textViewHeader = textViewHeader;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVaccineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching so the layout root is returned. The root is added
     * to parent afterwards only when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ItemVaccineHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vaccine_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVaccineHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A break here means textViewHeader was not found, so that is the only ID the message can
        // name.
        missingId: {
            id = R.id.textViewHeader;
            TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (textViewHeader == null) {
                break missingId;
            }

            // Throws ClassCastException if the root passed to bind is not a RelativeLayout.
            return new ItemVaccineHeaderBinding((RelativeLayout) rootView, textViewHeader);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

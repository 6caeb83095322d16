/*
 * Wraps the item_search_address layout: a RelativeLayout root holding one TextView with ID
 * textViewRegion. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * up that TextView and builds the binding, or throws a NullPointerException naming the ID when it
 * is absent.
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

public final class ItemSearchAddressBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textViewRegion;

    private ItemSearchAddressBinding(@NonNull RelativeLayout rootView, @NonNull TextView textViewRegion) {
        this.rootView = rootView;
        this.textViewRegion = textViewRegion;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so nothing is attached and no container supplies the root's layout
     * params.
     */
    @NonNull
    public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_address, parent, false);
        // attachToParent true with a null parent makes this call throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchAddressBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.textViewRegion;
            TextView textViewRegion = ViewBindings.findChildViewById(rootView, id);
            if (textViewRegion == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout; any other view type fails this cast with
            // ClassCastException.
            return new ItemSearchAddressBinding((RelativeLayout) rootView, textViewRegion);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

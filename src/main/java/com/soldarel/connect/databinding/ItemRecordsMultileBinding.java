/*
 * Wraps the item_records_multile layout, whose LinearLayout root must contain one ImageView with
 * ID imageViewRecord. Both inflate overloads route through bind. bind either returns a binding
 * holding both views or throws a NullPointerException naming the missing ID.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ItemRecordsMultileBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewRecord;

    private ItemRecordsMultileBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewRecord) {
        this.rootView = rootView;
        this.imageViewRecord = imageViewRecord;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecordsMultileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRecordsMultileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here, and attaching happens on the next lines.
        // Attaching with attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.item_records_multile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecordsMultileBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With a single lookup, a break can only mean imageViewRecord is absent, so the message
        // always names it.
        missingId: {
            id = R.id.imageViewRecord;
            ImageView imageViewRecord = ViewBindings.findChildViewById(rootView, id);
            if (imageViewRecord == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if rootView is not a LinearLayout.
            return new ItemRecordsMultileBinding((LinearLayout) rootView, imageViewRecord);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

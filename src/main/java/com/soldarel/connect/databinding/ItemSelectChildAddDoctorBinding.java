/*
 * Binds the item_select_child_add_doctor layout: a LinearLayout root with a CircleImageView from
 * the de.hdodenhof circleimageview library and a TextView. Both inflate overloads end in bind,
 * which finds the two children by ID in turn and builds the binding. If it cannot find one, it
 * throws a NullPointerException naming the first missing ID.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSelectChildAddDoctorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * bind assigns the looked-up view to a CircleImageView variable, so a plain ImageView under
     * this ID fails with ClassCastException.
     */
    @NonNull
    public final CircleImageView imageViewChildPic;

    @NonNull
    public final TextView textViewChildName;

    private ItemSelectChildAddDoctorBinding(@NonNull LinearLayout rootView,
            @NonNull CircleImageView imageViewChildPic, @NonNull TextView textViewChildName) {
        this.rootView = rootView;
        this.imageViewChildPic = imageViewChildPic;
        this.textViewChildName = textViewChildName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectChildAddDoctorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectChildAddDoctorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The view is added to it on the next lines when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_select_child_add_doctor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSelectChildAddDoctorBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // If imageViewChildPic is missing, the block exits before textViewChildName is searched,
        // so only the first absent ID is reported.
        missingId: {
            id = R.id.imageViewChildPic;
            CircleImageView imageViewChildPic = ViewBindings.findChildViewById(rootView, id);
            if (imageViewChildPic == null) {
                break missingId;
            }

            id = R.id.textViewChildName;
            TextView textViewChildName = ViewBindings.findChildViewById(rootView, id);
            if (textViewChildName == null) {
                break missingId;
            }

            return new ItemSelectChildAddDoctorBinding((LinearLayout) rootView, imageViewChildPic, textViewChildName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

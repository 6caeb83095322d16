/*
 * Binds the item_records_medical_history layout: a LinearLayout root plus two ImageViews, a
 * ProgressBar and a date TextView. The inflate overloads inflate the layout and hand the root to
 * bind. bind finds each child by ID in declaration order, then calls the private constructor. If
 * any child is absent it throws a NullPointerException naming the first missing ID rather than
 * returning a partial binding.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ItemRecordsMedicalHistoryBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to LinearLayout, so the layout's top element
     * must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewPDFRecord;

    @NonNull
    public final ImageView imageViewRecord;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textViewDate;

    private ItemRecordsMedicalHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewPDFRecord,
            @NonNull ImageView imageViewRecord, @NonNull ProgressBar progressBar, @NonNull TextView textViewDate) {
        this.rootView = rootView;
        this.imageViewPDFRecord = imageViewPDFRecord;
        this.imageViewRecord = imageViewRecord;
        this.progressBar = progressBar;
        this.textViewDate = textViewDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRecordsMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent false so the returned root is the layout's own top view, then
     * adds it to parent only when asked. Asking with a null parent throws NullPointerException at
     * addView.
     */
    @NonNull
    public static ItemRecordsMedicalHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_records_medical_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRecordsMedicalHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before every lookup and read only after a break, so it always names the
        // view that was not found. For instance, a layout missing textViewDate passes the first
        // three checks and reports textViewDate.
        missingId: {
            id = R.id.imageViewPDFRecord;
            ImageView imageViewPDFRecord = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPDFRecord == null) {
                break missingId;
            }

            id = R.id.imageViewRecord;
            ImageView imageViewRecord = ViewBindings.findChildViewById(rootView, id);
            if (imageViewRecord == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.textViewDate;
            TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewDate == null) {
                break missingId;
            }

            return new ItemRecordsMedicalHistoryBinding((LinearLayout) rootView, imageViewPDFRecord, imageViewRecord,
                    progressBar, textViewDate);
        }
        // Resolves the integer ID to its resource name so the failure message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

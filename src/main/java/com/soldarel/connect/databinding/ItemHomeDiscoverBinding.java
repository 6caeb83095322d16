/*
 * Gives typed access to the views of the item_home_discover layout. Both inflate overloads inflate
 * the layout and pass its root to bind. bind looks up five required children by ID, casts the root
 * to CardView and calls the private constructor. The first child not found ends the search with a
 * NullPointerException that names its ID. All fields are final, so a binding stays tied to the one
 * view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ItemHomeDiscoverBinding implements ViewBinding {
    /**
     * Root of the tree. bind casts the passed view to CardView, so a layout with a different top
     * element fails with ClassCastException.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imageViewHandout;

    @NonNull
    public final LinearLayout llTitleDescription;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final TextView textViewTitle;

    private ItemHomeDiscoverBinding(@NonNull CardView rootView, @NonNull ImageView imageViewHandout,
            @NonNull LinearLayout llTitleDescription, @NonNull ProgressBar progressBar,
            @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.imageViewHandout = imageViewHandout;
        this.llTitleDescription = llTitleDescription;
        this.progressBar = progressBar;
        this.textViewDescription = textViewDescription;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeDiscoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against the parent without attaching lets the inflater apply the parent's
        // layout params. The call still returns the layout's own root, which bind needs.
        View root = inflater.inflate(R.layout.item_home_discover, parent, false);
        // With attachToParent true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHomeDiscoverBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before its lookup, so after a break id names the first missing view.
        // For example, if progressBar is absent, the two TextViews are never searched and the
        // message names progressBar.
        missingId: {
            id = R.id.imageViewHandout;
            ImageView imageViewHandout = ViewBindings.findChildViewById(rootView, id);
            if (imageViewHandout == null) {
                break missingId;
            }

            id = R.id.llTitleDescription;
            LinearLayout llTitleDescription = ViewBindings.findChildViewById(rootView, id);
            if (llTitleDescription == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.textViewDescription;
            TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewDescription == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            return new ItemHomeDiscoverBinding((CardView) rootView, imageViewHandout, llTitleDescription,
                    progressBar, textViewDescription, textViewTitle);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

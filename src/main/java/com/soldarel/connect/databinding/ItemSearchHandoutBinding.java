/*
 * Binds the item_search_handout layout: a RelativeLayout root with nine required children,
 * including a CardView, two CheckBoxes and a nested RelativeLayout. Inflating goes through bind,
 * which finds each child by ID in a fixed order. It stops at the first missing child with a
 * NullPointerException that names it, and calls the private constructor only when all nine are
 * found. The fields are final and public, so callers read the views directly and a binding never
 * changes which views it points to.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ItemSearchHandoutBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the passed view to RelativeLayout, so a
     * different top element fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button buttonShare;

    @NonNull
    public final CardView cardViewHandout;

    @NonNull
    public final CheckBox checkboxFavourite;

    @NonNull
    public final CheckBox checkboxLike;

    @NonNull
    public final ImageButton imageButtonDeleteCard;

    @NonNull
    public final ImageView imageViewHandout;

    /**
     * Filled from the view whose ID is layout, not layout_2; bind stores that view under this
     * field name.
     */
    @NonNull
    public final RelativeLayout layout_2;

    @NonNull
    public final TextView textViewHandoutCategory;

    @NonNull
    public final TextView textViewHandoutTitle;

    private ItemSearchHandoutBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonShare,
            @NonNull CardView cardViewHandout, @NonNull CheckBox checkboxFavourite, @NonNull CheckBox checkboxLike,
            @NonNull ImageButton imageButtonDeleteCard, @NonNull ImageView imageViewHandout,
            @NonNull RelativeLayout layout_2, @NonNull TextView textViewHandoutCategory,
            @NonNull TextView textViewHandoutTitle) {
        this.rootView = rootView;
        this.buttonShare = buttonShare;
        this.cardViewHandout = cardViewHandout;
        this.checkboxFavourite = checkboxFavourite;
        this.checkboxLike = checkboxLike;
        this.imageButtonDeleteCard = imageButtonDeleteCard;
        this.imageViewHandout = imageViewHandout;
        this.layout_2 = layout_2;
        this.textViewHandoutCategory = textViewHandoutCategory;
        this.textViewHandoutTitle = textViewHandoutTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchHandoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchHandoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the return value stays the layout root; the parent, if
        // any, only provides layout params.
        View root = inflater.inflate(R.layout.item_search_handout, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, as long as its root is a RelativeLayout and its
     * tree contains all nine IDs.
     */
    @NonNull
    public static ItemSearchHandoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups follow the order of the fields and each sets id first, so after a break id holds
        // the first missing view. For example, if checkboxLike is absent, the five lookups after
        // it are skipped and the message names checkboxLike.
        missingId: {
            id = R.id.buttonShare;
            Button buttonShare = ViewBindings.findChildViewById(rootView, id);
            if (buttonShare == null) {
                break missingId;
            }

            id = R.id.cardViewHandout;
            CardView cardViewHandout = ViewBindings.findChildViewById(rootView, id);
            if (cardViewHandout == null) {
                break missingId;
            }

            id = R.id.checkboxFavourite;
            CheckBox checkboxFavourite = ViewBindings.findChildViewById(rootView, id);
            if (checkboxFavourite == null) {
                break missingId;
            }

            id = R.id.checkboxLike;
            CheckBox checkboxLike = ViewBindings.findChildViewById(rootView, id);
            if (checkboxLike == null) {
                break missingId;
            }

            id = R.id.imageButtonDeleteCard;
            ImageButton imageButtonDeleteCard = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonDeleteCard == null) {
                break missingId;
            }

            id = R.id.imageViewHandout;
            ImageView imageViewHandout = ViewBindings.findChildViewById(rootView, id);
            if (imageViewHandout == null) {
                break missingId;
            }

            id = R.id.layout;
            RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.textViewHandoutCategory;
            TextView textViewHandoutCategory = ViewBindings.findChildViewById(rootView, id);
            if (textViewHandoutCategory == null) {
                break missingId;
            }

            id = R.id.textViewHandoutTitle;
            TextView textViewHandoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewHandoutTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which matches the lookup order
            // above.
            return new ItemSearchHandoutBinding((RelativeLayout) rootView, buttonShare, cardViewHandout,
                    checkboxFavourite, checkboxLike, imageButtonDeleteCard, imageViewHandout, layout,
                    textViewHandoutCategory, textViewHandoutTitle);
        }
        // getResourceName converts the stored numeric ID into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

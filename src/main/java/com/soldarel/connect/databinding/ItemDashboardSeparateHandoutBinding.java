/*
 * Holds typed references to the views of the item_dashboard_separate_handout layout, whose root
 * must be a RelativeLayout. The inflate overloads inflate the layout and hand it to bind. bind
 * resolves fourteen descendants by ID in a fixed order and builds the holder through the private
 * constructor once all of them are present. dashboardHandoutLayout is the root itself, obtained by
 * cast partway through the lookups, and is the same object that getRoot returns. A missing
 * descendant ends binding with a NullPointerException that names that view's resource, and only
 * the first missing one is reported.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDashboardSeparateHandoutBinding implements ViewBinding {
  /**
   * Same instance as dashboardHandoutLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewHandout;

  /**
   * The views with the checkbox IDs must be CheckBoxes, or their assignments in bind throw
   * ClassCastException.
   */
  @NonNull
  public final CheckBox checkboxFavourite;

  @NonNull
  public final CheckBox checkboxLike;

  @NonNull
  public final RelativeLayout dashboardHandoutLayout;

  @NonNull
  public final ImageButton imageButtonDeleteCard;

  /**
   * Typed as CircleImageView, so the view under this ID must be that class or a subclass.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imageViewDocPic;

  @NonNull
  public final ImageView imageViewHandout;

  @NonNull
  public final CircleImageView imageViewKidPic;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final TextView textViewDateNotification;

  @NonNull
  public final TextView textViewHandoutName;

  @NonNull
  public final TextView textViewHandoutTitle;

  @NonNull
  public final TextView textViewKidName;

  @NonNull
  public final TextView textViewShare;

  /**
   * Private; only bind calls it, and only after every argument has been found.
   */
  private ItemDashboardSeparateHandoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewHandout, @NonNull CheckBox checkboxFavourite,
      @NonNull CheckBox checkboxLike, @NonNull RelativeLayout dashboardHandoutLayout,
      @NonNull ImageButton imageButtonDeleteCard, @NonNull CircleImageView imageViewDocPic,
      @NonNull ImageView imageViewHandout, @NonNull CircleImageView imageViewKidPic,
      @NonNull RelativeLayout layout, @NonNull LinearLayout layoutShare,
      @NonNull TextView textViewDateNotification, @NonNull TextView textViewHandoutName,
      @NonNull TextView textViewHandoutTitle, @NonNull TextView textViewKidName,
      @NonNull TextView textViewShare) {
    this.rootView = rootView;
    this.cardViewHandout = cardViewHandout;
    this.checkboxFavourite = checkboxFavourite;
    this.checkboxLike = checkboxLike;
    this.dashboardHandoutLayout = dashboardHandoutLayout;
    this.imageButtonDeleteCard = imageButtonDeleteCard;
    this.imageViewDocPic = imageViewDocPic;
    this.imageViewHandout = imageViewHandout;
    this.imageViewKidPic = imageViewKidPic;
    this.layout = layout;
    this.layoutShare = layoutShare;
    this.textViewDateNotification = textViewDateNotification;
    this.textViewHandoutName = textViewHandoutName;
    this.textViewHandoutTitle = textViewHandoutTitle;
    this.textViewKidName = textViewKidName;
    this.textViewShare = textViewShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardSeparateHandoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller decides where the root goes and which layout params
    // it gets.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardSeparateHandoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so that it returns the item view for bind. With
    // attachToParent true, addView attaches the view afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_dashboard_separate_handout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardSeparateHandoutBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup, so a break leaves the first missing one for the message.
    int id;
    missingId: {
      id = R.id.cardViewHandout;
      // Searches only the descendants of rootView. A null result breaks out and skips every later
      // lookup.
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

      // Taken from the root by cast, not by lookup, so it leaves id unchanged and needs no null
      // check. If the root is not a RelativeLayout, the cast throws ClassCastException before the
      // later lookups run.
      RelativeLayout dashboardHandoutLayout = (RelativeLayout) rootView;

      id = R.id.imageButtonDeleteCard;
      ImageButton imageButtonDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDeleteCard == null) {
        break missingId;
      }

      id = R.id.imageViewDocPic;
      CircleImageView imageViewDocPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDocPic == null) {
        break missingId;
      }

      id = R.id.imageViewHandout;
      ImageView imageViewHandout = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandout == null) {
        break missingId;
      }

      id = R.id.imageViewKidPic;
      CircleImageView imageViewKidPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKidPic == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.textViewDateNotification;
      TextView textViewDateNotification = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateNotification == null) {
        break missingId;
      }

      id = R.id.textViewHandoutName;
      TextView textViewHandoutName = ViewBindings.findChildViewById(rootView, id);
      if (textViewHandoutName == null) {
        break missingId;
      }

      id = R.id.textViewHandoutTitle;
      TextView textViewHandoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewHandoutTitle == null) {
        break missingId;
      }

      id = R.id.textViewKidName;
      TextView textViewKidName = ViewBindings.findChildViewById(rootView, id);
      if (textViewKidName == null) {
        break missingId;
      }

      id = R.id.textViewShare;
      TextView textViewShare = ViewBindings.findChildViewById(rootView, id);
      if (textViewShare == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views. The root is passed twice,
      // as rootView and as dashboardHandoutLayout.
      return new ItemDashboardSeparateHandoutBinding((RelativeLayout) rootView, cardViewHandout,
          checkboxFavourite, checkboxLike, dashboardHandoutLayout, imageButtonDeleteCard,
          imageViewDocPic, imageViewHandout, imageViewKidPic, layout, layoutShare,
          textViewDateNotification, textViewHandoutName, textViewHandoutTitle, textViewKidName,
          textViewShare);
    }
    // Only reached through a break. For example, if layoutShare is absent, id holds
    // R.id.layoutShare and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

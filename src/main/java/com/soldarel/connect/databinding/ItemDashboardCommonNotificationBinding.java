/*
 * Binds the item_dashboard_common_notification layout. The inflate overloads build the view tree
 * and pass its root to bind, which finds six required children by id in a fixed order. bind
 * creates the binding only after all six are found, so every public field is non-null and final
 * once an instance exists.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDashboardCommonNotificationBinding implements ViewBinding {
  /**
   * Outermost view of the bound layout, returned unchanged by getRoot; bind casts it to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imageButtonDeleteForNotification;

  @NonNull
  public final CircleImageView imageViewKidPhoto;

  /**
   * Filled from the R.id.layout lookup; the field name does not match the id.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView textViewContent;

  @NonNull
  public final TextView textViewDateForNotification;

  @NonNull
  public final TextView textViewNameKid;

  private ItemDashboardCommonNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imageButtonDeleteForNotification,
      @NonNull CircleImageView imageViewKidPhoto, @NonNull RelativeLayout layout2,
      @NonNull TextView textViewContent, @NonNull TextView textViewDateForNotification,
      @NonNull TextView textViewNameKid) {
    this.rootView = rootView;
    this.imageButtonDeleteForNotification = imageButtonDeleteForNotification;
    this.imageViewKidPhoto = imageViewKidPhoto;
    this.layout_2 = layout2;
    this.textViewContent = textViewContent;
    this.textViewDateForNotification = textViewDateForNotification;
    this.textViewNameKid = textViewNameKid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemDashboardCommonNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the root is added by hand only if attachToParent is true, and
   * then a null parent makes addView throw a NullPointerException.
   */
  @NonNull
  public static ItemDashboardCommonNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_common_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout holding all six ids below; the first missing view ends the
   * call with a NullPointerException, and a different root type fails at the cast.
   */
  @NonNull
  public static ItemDashboardCommonNotificationBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a break leaves it on the missing view; for example, a
    // layout lacking textViewContent reports R.id.textViewContent.
    int id;
    missingId: {
      id = R.id.imageButtonDeleteForNotification;
      ImageButton imageButtonDeleteForNotification = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDeleteForNotification == null) {
        break missingId;
      }

      id = R.id.imageViewKidPhoto;
      CircleImageView imageViewKidPhoto = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKidPhoto == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.textViewContent;
      TextView textViewContent = ViewBindings.findChildViewById(rootView, id);
      if (textViewContent == null) {
        break missingId;
      }

      id = R.id.textViewDateForNotification;
      TextView textViewDateForNotification = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateForNotification == null) {
        break missingId;
      }

      id = R.id.textViewNameKid;
      TextView textViewNameKid = ViewBindings.findChildViewById(rootView, id);
      if (textViewNameKid == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new ItemDashboardCommonNotificationBinding((RelativeLayout) rootView,
          imageButtonDeleteForNotification, imageViewKidPhoto, layout2, textViewContent,
          textViewDateForNotification, textViewNameKid);
    }
    // An example message is "Missing required view with ID:
    // com.soldarel.connect:id/textViewNameKid".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

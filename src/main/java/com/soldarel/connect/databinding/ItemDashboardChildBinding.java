/*
 * Binds the item_dashboard_child layout's circular image and name text. inflate produces the view
 * tree, and bind finds both children by id before building the binding. If either child is
 * missing, bind throws instead of returning.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemDashboardChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageViewChildPic;

  @NonNull
  public final TextView textViewChildName;

  private ItemDashboardChildBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageViewChildPic, @NonNull TextView textViewChildName) {
    this.rootView = rootView;
    this.imageViewChildPic = imageViewChildPic;
    this.textViewChildName = textViewChildName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is always done here by addView, never by the inflater; parent must be non-null
   * whenever attachToParent is true.
   */
  @NonNull
  public static ItemDashboardChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardChildBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the child that was not found.
    int id;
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

      return new ItemDashboardChildBinding((RelativeLayout) rootView, imageViewChildPic,
          textViewChildName);
    }
    // Reached only through a break; getResourceName turns the int id into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

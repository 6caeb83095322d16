/*
 * Holds typed references to the views of the item_dashboard_doctor layout so callers can reach
 * them without repeated lookups. Both inflate overloads inflate the layout and hand the result to
 * bind, and bind can also be called on a view inflated elsewhere. bind finds each required
 * descendant by ID in a fixed order and builds the holder through the private constructor. The
 * root must be a CardView, and that same object fills both the private root field and the public
 * cardViewDoctor field. The first missing descendant stops binding with a NullPointerException
 * that names its resource.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemDashboardDoctorBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same instance as cardViewDoctor, because bind casts the root to
   * fill both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewDoctor;

  @NonNull
  public final ImageView imageViewBanner;

  @NonNull
  public final ImageView imageViewDocPic;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final RelativeLayout rlDoctorCard;

  @NonNull
  public final TextView textViewDocDegree;

  @NonNull
  public final TextView textViewDocType;

  @NonNull
  public final TextView textViewDoctorName;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewOffline;

  @NonNull
  public final TextView textViewOnline;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Private so that instances come only from bind, which checks that every argument was found and
   * is non-null.
   */
  private ItemDashboardDoctorBinding(@NonNull CardView rootView, @NonNull CardView cardViewDoctor,
      @NonNull ImageView imageViewBanner, @NonNull ImageView imageViewDocPic,
      @NonNull LinearLayout llImage, @NonNull LinearLayout llText,
      @NonNull RelativeLayout rlDoctorCard, @NonNull TextView textViewDocDegree,
      @NonNull TextView textViewDocType, @NonNull TextView textViewDoctorName,
      @NonNull TextView textViewLabel, @NonNull TextView textViewOffline,
      @NonNull TextView textViewOnline, @NonNull TextView title, @NonNull TextView tvUnreadCount) {
    this.rootView = rootView;
    this.cardViewDoctor = cardViewDoctor;
    this.imageViewBanner = imageViewBanner;
    this.imageViewDocPic = imageViewDocPic;
    this.llImage = llImage;
    this.llText = llText;
    this.rlDoctorCard = rlDoctorCard;
    this.textViewDocDegree = textViewDocDegree;
    this.textViewDocType = textViewDocType;
    this.textViewDoctorName = textViewDoctorName;
    this.textViewLabel = textViewLabel;
    this.textViewOffline = textViewOffline;
    this.textViewOnline = textViewOnline;
    this.title = title;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so its layout params are resolved, but always with attach set to
    // false. The inflater therefore returns the item view rather than the parent, and attaching is
    // left to addView below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_dashboard_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardDoctorBinding bind(@NonNull View rootView) {
    // Records the ID being sought before each lookup. When a break leaves the block, id still
    // holds the first missing ID, and that ID becomes the exception message.
    int id;
    missingId: {
      // The root is itself the card, so it is cast rather than looked up. A root of any other type
      // throws ClassCastException before any child is checked.
      CardView cardViewDoctor = (CardView) rootView;

      id = R.id.imageViewBanner;
      // Searches the descendants of rootView. A null result means the layout has no descendant
      // with this ID, and the break skips every later lookup.
      ImageView imageViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBanner == null) {
        break missingId;
      }

      id = R.id.imageViewDocPic;
      ImageView imageViewDocPic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewDocPic == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = ViewBindings.findChildViewById(rootView, id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.rlDoctorCard;
      RelativeLayout rlDoctorCard = ViewBindings.findChildViewById(rootView, id);
      if (rlDoctorCard == null) {
        break missingId;
      }

      id = R.id.textViewDocDegree;
      TextView textViewDocDegree = ViewBindings.findChildViewById(rootView, id);
      if (textViewDocDegree == null) {
        break missingId;
      }

      id = R.id.textViewDocType;
      TextView textViewDocType = ViewBindings.findChildViewById(rootView, id);
      if (textViewDocType == null) {
        break missingId;
      }

      id = R.id.textViewDoctorName;
      TextView textViewDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoctorName == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textViewOffline;
      TextView textViewOffline = ViewBindings.findChildViewById(rootView, id);
      if (textViewOffline == null) {
        break missingId;
      }

      id = R.id.textViewOnline;
      TextView textViewOnline = ViewBindings.findChildViewById(rootView, id);
      if (textViewOnline == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvUnreadCount;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups succeeded. The root is cast again for the
      // private field, so it is passed twice.
      return new ItemDashboardDoctorBinding((CardView) rootView, cardViewDoctor, imageViewBanner,
          imageViewDocPic, llImage, llText, rlDoctorCard, textViewDocDegree, textViewDocType,
          textViewDoctorName, textViewLabel, textViewOffline, textViewOnline, title, tvUnreadCount);
    }
    // Turns the saved numeric ID into its full resource name, of the form package:id/title for a
    // missing title view, so the message points to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties the item_dashboard_upcoming_appointment layout to typed fields. It inflates a view tree or
 * accepts an existing RelativeLayout root, looks up twenty child views by resource id and keeps a
 * final reference to each. Control flows from inflate to bind to the private constructor, so bind
 * is the one place where lookups and checks happen. No instance can exist with a null view field.
 * The object holds no state beyond these references.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ItemDashboardUpcomingAppointmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewDoctor;

  @NonNull
  public final ImageView ivQueueRefresh;

  @NonNull
  public final RelativeLayout llDegree;

  @NonNull
  public final RelativeLayout llVisitAddress;

  @NonNull
  public final RelativeLayout rlCancel;

  @NonNull
  public final RelativeLayout rlQueue;

  @NonNull
  public final TextView textViewClinicAddress;

  @NonNull
  public final TextView textViewConsultNow;

  @NonNull
  public final TextView textViewDocDegree;

  @NonNull
  public final TextView textViewDocType;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCurrentToken;

  @NonNull
  public final TextView tvCurrentTokenLabel;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVisitType;

  @NonNull
  public final TextView tvYourToken;

  @NonNull
  public final TextView tvYourTokenLabel;

  /**
   * Only stores views that bind has already checked; it runs no checks of its own and relies on
   * bind having rejected every null lookup.
   */
  private ItemDashboardUpcomingAppointmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewDoctor, @NonNull ImageView ivQueueRefresh,
      @NonNull RelativeLayout llDegree, @NonNull RelativeLayout llVisitAddress,
      @NonNull RelativeLayout rlCancel, @NonNull RelativeLayout rlQueue,
      @NonNull TextView textViewClinicAddress, @NonNull TextView textViewConsultNow,
      @NonNull TextView textViewDocDegree, @NonNull TextView textViewDocType,
      @NonNull TextView tvCancel, @NonNull TextView tvCurrentToken,
      @NonNull TextView tvCurrentTokenLabel, @NonNull TextView tvDate, @NonNull TextView tvEdit,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvVisitType,
      @NonNull TextView tvYourToken, @NonNull TextView tvYourTokenLabel) {
    this.rootView = rootView;
    this.cardViewDoctor = cardViewDoctor;
    this.ivQueueRefresh = ivQueueRefresh;
    this.llDegree = llDegree;
    this.llVisitAddress = llVisitAddress;
    this.rlCancel = rlCancel;
    this.rlQueue = rlQueue;
    this.textViewClinicAddress = textViewClinicAddress;
    this.textViewConsultNow = textViewConsultNow;
    this.textViewDocDegree = textViewDocDegree;
    this.textViewDocType = textViewDocType;
    this.tvCancel = tvCancel;
    this.tvCurrentToken = tvCurrentToken;
    this.tvCurrentTokenLabel = tvCurrentTokenLabel;
    this.tvDate = tvDate;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvVisitType = tvVisitType;
    this.tvYourToken = tvYourToken;
    this.tvYourTokenLabel = tvYourTokenLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardUpcomingAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardUpcomingAppointmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit the
    // parent's type without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_dashboard_upcoming_appointment, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it directly; with false, a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemDashboardUpcomingAppointmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path with one break;
    // the block ends in a return, so falling out of it normally cannot happen.
    missingId: {
      // id is written before each lookup so that, after a break, it still names the view that was
      // not found. If only tvDate is absent, the first thirteen lookups succeed and the exception
      // reports tvDate.
      id = R.id.cardViewDoctor;
      // findChildViewById searches the root's descendants rather than matching the root itself,
      // and it returns null instead of throwing when no view has the id.
      CardView cardViewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDoctor == null) {
        break missingId;
      }

      id = R.id.ivQueueRefresh;
      ImageView ivQueueRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivQueueRefresh == null) {
        break missingId;
      }

      // These three ids use snake_case entries (ll_degree, ll_visit_address, rl_cancel) while the
      // fields use camelCase, so searching resources by field name will not find them.
      id = R.id.ll_degree;
      RelativeLayout llDegree = ViewBindings.findChildViewById(rootView, id);
      if (llDegree == null) {
        break missingId;
      }

      id = R.id.ll_visit_address;
      RelativeLayout llVisitAddress = ViewBindings.findChildViewById(rootView, id);
      if (llVisitAddress == null) {
        break missingId;
      }

      id = R.id.rl_cancel;
      RelativeLayout rlCancel = ViewBindings.findChildViewById(rootView, id);
      if (rlCancel == null) {
        break missingId;
      }

      id = R.id.rlQueue;
      RelativeLayout rlQueue = ViewBindings.findChildViewById(rootView, id);
      if (rlQueue == null) {
        break missingId;
      }

      id = R.id.textViewClinicAddress;
      TextView textViewClinicAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewClinicAddress == null) {
        break missingId;
      }

      id = R.id.textViewConsultNow;
      TextView textViewConsultNow = ViewBindings.findChildViewById(rootView, id);
      if (textViewConsultNow == null) {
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

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCurrentToken;
      TextView tvCurrentToken = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentToken == null) {
        break missingId;
      }

      id = R.id.tvCurrentTokenLabel;
      TextView tvCurrentTokenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTokenLabel == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVisitType;
      TextView tvVisitType = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitType == null) {
        break missingId;
      }

      id = R.id.tvYourToken;
      TextView tvYourToken = ViewBindings.findChildViewById(rootView, id);
      if (tvYourToken == null) {
        break missingId;
      }

      id = R.id.tvYourTokenLabel;
      TextView tvYourTokenLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYourTokenLabel == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null, which is what makes the field
      // @NonNull annotations hold.
      return new ItemDashboardUpcomingAppointmentBinding((RelativeLayout) rootView, cardViewDoctor,
          ivQueueRefresh, llDegree, llVisitAddress, rlCancel, rlQueue, textViewClinicAddress,
          textViewConsultNow, textViewDocDegree, textViewDocType, tvCancel, tvCurrentToken,
          tvCurrentTokenLabel, tvDate, tvEdit, tvName, tvTime, tvVisitType, tvYourToken,
          tvYourTokenLabel);
    }
    // Reached only through a break. The message carries the full resource name in the form
    // package:id/entry, for example com.soldarel.connect:id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so code that catches around inflate or bind
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

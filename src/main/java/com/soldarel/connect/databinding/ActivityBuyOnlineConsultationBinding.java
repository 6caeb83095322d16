/*
 * Maps the activity_buy_online_consultation layout onto final typed references: a continue button,
 * an included toolbar and five text views. inflate builds the tree and passes its root to bind.
 * bind checks each id in turn and throws at the first one that is missing.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityBuyOnlineConsultationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonContinue;

  /**
   * A nested ToolbarBinding for the included toolbar, not a view; its inner views are reached
   * through this object.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final TextView textViewAfterPyamentInfo;

  @NonNull
  public final TextView textViewCharges;

  @NonNull
  public final TextView textViewDoctorName;

  @NonNull
  public final TextView textViewKnowMoreAbout;

  @NonNull
  public final TextView textViewTotal;

  /**
   * Private, so only bind creates instances, and it does so after all of its null checks; the
   * arguments must arrive in the order listed here.
   */
  private ActivityBuyOnlineConsultationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonContinue, @NonNull ToolbarBinding header,
      @NonNull TextView textViewAfterPyamentInfo, @NonNull TextView textViewCharges,
      @NonNull TextView textViewDoctorName, @NonNull TextView textViewKnowMoreAbout,
      @NonNull TextView textViewTotal) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.header = header;
    this.textViewAfterPyamentInfo = textViewAfterPyamentInfo;
    this.textViewCharges = textViewCharges;
    this.textViewDoctorName = textViewDoctorName;
    this.textViewKnowMoreAbout = textViewKnowMoreAbout;
    this.textViewTotal = textViewTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyOnlineConsultationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyOnlineConsultationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching happens on the next lines, so bind
    // still gets the new root rather than the parent.
    View root = inflater.inflate(R.layout.activity_buy_online_consultation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyOnlineConsultationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.header;
      // Taken as a plain View because the id marks an included layout; ToolbarBinding.bind below
      // then applies that layout's own lookups, and its failures bypass the break path.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding bindingHeader = ToolbarBinding.bind(header);

      id = R.id.textViewAfterPyamentInfo;
      TextView textViewAfterPyamentInfo = ViewBindings.findChildViewById(rootView, id);
      if (textViewAfterPyamentInfo == null) {
        break missingId;
      }

      id = R.id.textViewCharges;
      TextView textViewCharges = ViewBindings.findChildViewById(rootView, id);
      if (textViewCharges == null) {
        break missingId;
      }

      id = R.id.textViewDoctorName;
      TextView textViewDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (textViewDoctorName == null) {
        break missingId;
      }

      id = R.id.textViewKnowMoreAbout;
      TextView textViewKnowMoreAbout = ViewBindings.findChildViewById(rootView, id);
      if (textViewKnowMoreAbout == null) {
        break missingId;
      }

      id = R.id.textViewTotal;
      TextView textViewTotal = ViewBindings.findChildViewById(rootView, id);
      if (textViewTotal == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, only after
      // every lookup has passed.
      return new ActivityBuyOnlineConsultationBinding((RelativeLayout) rootView, buttonContinue,
          bindingHeader, textViewAfterPyamentInfo, textViewCharges, textViewDoctorName,
          textViewKnowMoreAbout, textViewTotal);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the patient testimonial card, whose CardView root holds a feedback text view, a patient
 * name text view and a round image view from the circleimageview library. inflate creates the
 * layout and hands its root to bind, and bind can also be used on a view inflated elsewhere. bind
 * requires all three children. If any is missing, it throws and names the first absent id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RowPatientTestimonialsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textViewFeedback;

  @NonNull
  public final TextView textViewPatientName;

  /**
   * Typed as CircleImageView, so the view under this id in the layout must be that class or a
   * subclass of it.
   */
  @NonNull
  public final CircleImageView userImgToolbarChatAct;

  private RowPatientTestimonialsBinding(@NonNull CardView rootView,
      @NonNull TextView textViewFeedback, @NonNull TextView textViewPatientName,
      @NonNull CircleImageView userImgToolbarChatAct) {
    this.rootView = rootView;
    this.textViewFeedback = textViewFeedback;
    this.textViewPatientName = textViewPatientName;
    this.userImgToolbarChatAct = userImgToolbarChatAct;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPatientTestimonialsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card is detached and carries no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPatientTestimonialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout params only. Attaching happens in the next step, and only if
    // attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.row_patient_testimonials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPatientTestimonialsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The three lookups run in this order, and the first one that returns null jumps past the
    // return with id still set to that child's id.
    missingId: {
      id = R.id.textViewFeedback;
      TextView textViewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textViewFeedback == null) {
        break missingId;
      }

      id = R.id.textViewPatientName;
      TextView textViewPatientName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatientName == null) {
        break missingId;
      }

      id = R.id.user_img_toolbar_chat_act;
      // The lookup result is cast to CircleImageView on assignment. A plain ImageView under this
      // id would throw ClassCastException instead of reaching the null check.
      CircleImageView userImgToolbarChatAct = ViewBindings.findChildViewById(rootView, id);
      if (userImgToolbarChatAct == null) {
        break missingId;
      }

      // Reached only when all three views were found. The root must be a CardView.
      return new RowPatientTestimonialsBinding((CardView) rootView, textViewFeedback,
          textViewPatientName, userImgToolbarChatAct);
    }
    // For the image, the message reads "com.soldarel.connect:id/user_img_toolbar_chat_act".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

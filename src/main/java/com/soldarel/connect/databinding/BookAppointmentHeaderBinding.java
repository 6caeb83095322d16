/*
 * Binds the book_appointment_header layout, whose RelativeLayout root doubles as the header field,
 * together with three child views found by id. The inflate overloads inflate the layout and call
 * bind. bind casts the root first, then looks up llBack, textViewDate and toolbarTitle in that
 * order, and throws naming the first missing id.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class BookAppointmentHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the one getRoot() returns, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView toolbarTitle;

  private BookAppointmentHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout header, @NonNull LinearLayout llBack, @NonNull TextView textViewDate,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.header = header;
    this.llBack = llBack;
    this.textViewDate = textViewDate;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookAppointmentHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookAppointmentHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the layout's root. If attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.book_appointment_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookAppointmentHeaderBinding bind(@NonNull View rootView) {
    // The root view itself is the header.
    RelativeLayout header = (RelativeLayout) rootView;

    // Since header was cast from rootView before this block, a root of another type has already
    // failed with ClassCastException before any child lookup runs.
    int id;
    missingId: {
      id = R.id.llBack;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter; it is the same object as header.
      return new BookAppointmentHeaderBinding((RelativeLayout) rootView, header, llBack, textViewDate,
          toolbarTitle);
    }
    // The message carries the full resource name of the first missing child, for example
    // com.soldarel.connect:id/llBack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

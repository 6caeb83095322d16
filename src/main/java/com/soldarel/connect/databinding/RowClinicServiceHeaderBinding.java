/*
 * Binds the row_clinic_service_header layout, whose single required child is a TextView under
 * textViewSectionHeader inside a LinearLayout root. inflate creates the view and bind checks for
 * that one id, returning a binding or throwing with the id's resource name.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class RowClinicServiceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewSectionHeader;

  private RowClinicServiceHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewSectionHeader) {
    this.rootView = rootView;
    this.textViewSectionHeader = textViewSectionHeader;
  }

  /**
   * Returns the same LinearLayout that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowClinicServiceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowClinicServiceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_clinic_service_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With one lookup, the only id that can appear in the error is textViewSectionHeader. The view
   * passed in must be a LinearLayout for the cast below.
   */
  @NonNull
  public static RowClinicServiceHeaderBinding bind(@NonNull View rootView) {
    // A missing child view jumps out of the block to the error below, with its id.
    int id;
    missingId: {
      id = R.id.textViewSectionHeader;
      TextView textViewSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewSectionHeader == null) {
        break missingId;
      }

      return new RowClinicServiceHeaderBinding((LinearLayout) rootView, textViewSectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

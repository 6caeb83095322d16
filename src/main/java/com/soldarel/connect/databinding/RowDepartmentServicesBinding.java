/*
 * Binds the row_department_services layout to typed fields: a RelativeLayout root holding a
 * CircleImageView and a TextView. Both inflate overloads end in bind, which finds each child by ID
 * and is the only caller of the private constructor, so a binding exists only once every view was
 * found.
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

public final class RowDepartmentServicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageViewServicePic;

  @NonNull
  public final TextView textViewServiceName;

  private RowDepartmentServicesBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageViewServicePic, @NonNull TextView textViewServiceName) {
    this.rootView = rootView;
    this.imageViewServicePic = imageViewServicePic;
    this.textViewServiceName = textViewServiceName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDepartmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDepartmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent only supplies layout params. Attaching happens
    // through addView below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_department_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDepartmentServicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID to id before searching, so a break leaves id naming the missing
    // view. If the image is found but the text view is not, id holds R.id.textViewServiceName.
    missingId: {
      id = R.id.imageViewServicePic;
      CircleImageView imageViewServicePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewServicePic == null) {
        break missingId;
      }

      id = R.id.textViewServiceName;
      TextView textViewServiceName = ViewBindings.findChildViewById(rootView, id);
      if (textViewServiceName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new RowDepartmentServicesBinding((RelativeLayout) rootView, imageViewServicePic,
          textViewServiceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

/**
 * Holds the views of activity_abdm_abha_address_exit. Every public field is non-null, because only
 * bind builds the object.
 */
public final class ActivityAbdmAbhaAddressExitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCreateAbhaAddress;

  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final RecyclerView rvList;

  private ActivityAbdmAbhaAddressExitBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCreateAbhaAddress, @NonNull ToolbarBinding header,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnCreateAbhaAddress = btnCreateAbhaAddress;
    this.header = header;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbdmAbhaAddressExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbdmAbhaAddressExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_abdm_abha_address_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbdmAbhaAddressExitBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btnCreateAbhaAddress;
      Button btnCreateAbhaAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAbhaAddress == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new ActivityAbdmAbhaAddressExitBinding((RelativeLayout) rootView, btnCreateAbhaAddress,
          binding_header, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

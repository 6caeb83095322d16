/*
 * Wraps a layout whose root is a LinearLayout and exposes its RecyclerView and TextView children
 * as final fields. Both inflate overloads pass the inflated root to bind, and bind can also be
 * called on a root inflated elsewhere. bind looks up each child and throws, naming the missing id,
 * before any binding object exists.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class LayoutAbdmLinkFetchRecordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFetchRecords;

  @NonNull
  public final TextView tvRecordForAbhaAddress;

  /**
   * Private, so every instance comes from bind after both children were found.
   */
  private LayoutAbdmLinkFetchRecordsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFetchRecords, @NonNull TextView tvRecordForAbhaAddress) {
    this.rootView = rootView;
    this.rvFetchRecords = rvFetchRecords;
    this.tvRecordForAbhaAddress = tvRecordForAbhaAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAbdmLinkFetchRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbdmLinkFetchRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent, not the
    // layout root that bind needs. The parent still supplies layout params, and attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_abdm_link_fetch_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAbdmLinkFetchRecordsBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id still held in id.
    int id;
    missingId: {
      id = R.id.rvFetchRecords;
      RecyclerView rvFetchRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvFetchRecords == null) {
        break missingId;
      }

      id = R.id.tvRecordForAbhaAddress;
      TextView tvRecordForAbhaAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordForAbhaAddress == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new LayoutAbdmLinkFetchRecordsBinding((LinearLayout) rootView, rvFetchRecords,
          tvRecordForAbhaAddress);
    }
    // getResourceName turns the int id into a full name ending in id/rvFetchRecords or
    // id/tvRecordForAbhaAddress for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_invoices layout: a RelativeLayout root with a RecyclerView and a TextView,
 * both required. The inflate overloads inflate the layout and pass it to bind. bind looks the two
 * ids up in order and either builds the binding or throws a NullPointerException naming the first
 * id not found.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class FragmentInvoicesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewInvoices;

  @NonNull
  public final TextView textViewError;

  private FragmentInvoicesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerViewInvoices, @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.recyclerViewInvoices = recyclerViewInvoices;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the RelativeLayout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both views are absent, only recyclerViewInvoices is reported, because the block is left
      // at the first null.
      id = R.id.recyclerViewInvoices;
      RecyclerView recyclerViewInvoices = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInvoices == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups and throws ClassCastException for any
      // other root type.
      return new FragmentInvoicesBinding((RelativeLayout) rootView, recyclerViewInvoices,
          textViewError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

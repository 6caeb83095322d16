/*
 * Binds the fragment_records layout: a floating action button, a RecyclerView and an error text
 * under a RelativeLayout root. inflate builds the tree and passes it to bind. bind checks the
 * three views in order, then either returns the binding or throws, naming the first view that is
 * missing.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the Material FloatingActionButton. A different view type under this id throws
   * ClassCastException during bind.
   */
  @NonNull
  public final FloatingActionButton fabAddRecord;

  @NonNull
  public final RecyclerView recyclerViewRecords;

  @NonNull
  public final TextView textViewError;

  /**
   * Private and called only from bind, after every lookup has returned a non-null view.
   */
  private FragmentRecordsBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddRecord, @NonNull RecyclerView recyclerViewRecords,
      @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.fabAddRecord = fabAddRecord;
    this.recyclerViewRecords = recyclerViewRecords;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_records, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecordsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run button, recycler view, error text. Example: with the button present and the
    // recycler view missing, id equals R.id.recyclerViewRecords, and the error text is never
    // looked up.
    missingId: {
      id = R.id.fabAddRecord;
      FloatingActionButton fabAddRecord = ViewBindings.findChildViewById(rootView, id);
      if (fabAddRecord == null) {
        break missingId;
      }

      id = R.id.recyclerViewRecords;
      RecyclerView recyclerViewRecords = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRecords == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new FragmentRecordsBinding((RelativeLayout) rootView, fabAddRecord, recyclerViewRecords,
          textViewError);
    }
    // The id left by the failed lookup becomes its package:type/entry name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

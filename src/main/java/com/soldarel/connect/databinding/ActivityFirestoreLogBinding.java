/*
 * Binds the activity_firestore_log layout, whose four required children are a search button, a
 * search text field, a toolbar include wrapped as ToolbarBinding, and a RecyclerView. The inflate
 * overloads inflate the layout and defer to bind. bind resolves the four ids in a fixed order and
 * either builds the binding or throws for the first id not found.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class ActivityFirestoreLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSearch;

  @NonNull
  public final EditText etSearch;

  /**
   * Toolbar include found under R.id.header and held as its own binding rather than as a View.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final RecyclerView rvList;

  private ActivityFirestoreLogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSearch, @NonNull EditText etSearch,
      @NonNull ToolbarBinding header, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.etSearch = etSearch;
    this.header = header;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirestoreLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirestoreLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false: the parent only lends layout params, and attaching happens
    // below, so bind sees the layout's root.
    View root = inflater.inflate(R.layout.activity_firestore_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirestoreLogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The order of these four lookups decides which id is reported when several are missing;
    // btn_search is checked first.
    missingId: {
      id = R.id.btn_search;
      AppCompatButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Built before rv_list is checked, so when rv_list is missing this header binding has
      // already been created and is dropped along with the exception.
      ToolbarBinding binding_header = ToolbarBinding.bind(header);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivityFirestoreLogBinding((LinearLayout) rootView, btnSearch, etSearch,
          binding_header, rvList);
    }
    // Full resource name of the failing id, for example package:id/rv_list, used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_country_code layout, a LinearLayout root holding one RecyclerView, to a typed
 * field. Either inflate overload inflates the layout and passes the root to bind. bind finds
 * rvCountryCode by id and returns an instance, or throws a NullPointerException naming the id when
 * the layout lacks it.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class DialogCountryCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCountryCode;

  private DialogCountryCodeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCountryCode) {
    this.rootView = rootView;
    this.rvCountryCode = rvCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the root comes back detached and the caller adds it wherever it
    // is needed.
    View root = inflater.inflate(R.layout.dialog_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryCodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    // With a single required view the labeled block has one exit point, so id is always
    // R.id.rvCountryCode when the throw below runs.
    missingId: {
      id = R.id.rvCountryCode;
      RecyclerView rvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryCode == null) {
        break missingId;
      }

      return new DialogCountryCodeBinding((LinearLayout) rootView, rvCountryCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search-my-records layout: a search field, the included toolbar, a no-results panel and
 * a record list, together with the root itself. inflate loads the layout and passes the root to
 * bind, which resolves each child by id and throws naming the first absent one.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class FragmentAbdmSearchMyRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchMyRecords;

  @NonNull
  public final ToolbarAbdmDialogBinding header;

  @NonNull
  public final LinearLayout llNoResult;

  @NonNull
  public final RelativeLayout rlParentMyRecords;

  @NonNull
  public final RecyclerView rvMyRecords;

  private FragmentAbdmSearchMyRecordsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etSearchMyRecords, @NonNull ToolbarAbdmDialogBinding header,
      @NonNull LinearLayout llNoResult, @NonNull RelativeLayout rlParentMyRecords,
      @NonNull RecyclerView rvMyRecords) {
    this.rootView = rootView;
    this.etSearchMyRecords = etSearchMyRecords;
    this.header = header;
    this.llNoResult = llNoResult;
    this.rlParentMyRecords = rlParentMyRecords;
    this.rvMyRecords = rvMyRecords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbdmSearchMyRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbdmSearchMyRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned root is the layout's own RelativeLayout, which bind
    // needs for its casts; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_abdm_search_my_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbdmSearchMyRecordsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view still in "id".
    int id;
    // Order decides what is reported: etSearchMyRecords is checked first, so if it and rvMyRecords
    // are both missing only etSearchMyRecords is named.
    missingId: {
      id = R.id.etSearchMyRecords;
      EditText etSearchMyRecords = ViewBindings.findChildViewById(rootView, id);
      if (etSearchMyRecords == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped in the toolbar's own binding right after its null check, before the
      // later lookups run.
      ToolbarAbdmDialogBinding headerBinding = ToolbarAbdmDialogBinding.bind(header);

      id = R.id.llNoResult;
      LinearLayout llNoResult = ViewBindings.findChildViewById(rootView, id);
      if (llNoResult == null) {
        break missingId;
      }

      // No lookup here: rlParentMyRecords is the root view itself, cast, because the child search
      // does not match the root; this field and getRoot return the same object.
      RelativeLayout rlParentMyRecords = (RelativeLayout) rootView;

      id = R.id.rvMyRecords;
      RecyclerView rvMyRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvMyRecords == null) {
        break missingId;
      }

      // Both the root field and rlParentMyRecords refer to one view; a root of another type has
      // already failed with ClassCastException at the earlier cast.
      return new FragmentAbdmSearchMyRecordsBinding((RelativeLayout) rootView, etSearchMyRecords,
          headerBinding, llNoResult, rlParentMyRecords, rvMyRecords);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

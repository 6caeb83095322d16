/*
 * Binds the chat dialogs list screen. inflate builds the activity_chat_dialogs tree, bind fetches
 * its list, empty-state layout, progress bar and SwipyRefreshLayout by id, and the private
 * constructor keeps them in final fields. The first id that cannot be found ends binding with a
 * NullPointerException naming it, so a returned binding always has every field set.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class ActivityChatDialogsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; the root also serves as layoutRoot.
   */
  @NonNull
  public final CoordinatorLayout layoutRoot;

  @NonNull
  public final ListView listDialogsChats;

  @NonNull
  public final LinearLayout llChatEmpty;

  @NonNull
  public final ProgressBar pbDialogs;

  @NonNull
  public final SwipyRefreshLayout swipyRefreshLayout;

  private ActivityChatDialogsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout layoutRoot, @NonNull ListView listDialogsChats,
      @NonNull LinearLayout llChatEmpty, @NonNull ProgressBar pbDialogs,
      @NonNull SwipyRefreshLayout swipyRefreshLayout) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.listDialogsChats = listDialogsChats;
    this.llChatEmpty = llChatEmpty;
    this.pbDialogs = pbDialogs;
    this.swipyRefreshLayout = swipyRefreshLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatDialogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is used only for layout params during inflation. If attachToParent is true, parent must
   * be non-null, because addView is then called on it.
   */
  @NonNull
  public static ActivityChatDialogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_dialogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatDialogsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast rather than searched for. A root that is not a CoordinatorLayout fails
      // here with ClassCastException before any id is checked.
      CoordinatorLayout layoutRoot = (CoordinatorLayout) rootView;

      // Lookup order decides which id is reported when several are missing. For example, with both
      // the list and the progress bar absent, the message names list_dialogs_chats.
      id = R.id.list_dialogs_chats;
      ListView listDialogsChats = ViewBindings.findChildViewById(rootView, id);
      if (listDialogsChats == null) {
        break missingId;
      }

      id = R.id.ll_chat_empty;
      LinearLayout llChatEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llChatEmpty == null) {
        break missingId;
      }

      id = R.id.pb_dialogs;
      ProgressBar pbDialogs = ViewBindings.findChildViewById(rootView, id);
      if (pbDialogs == null) {
        break missingId;
      }

      id = R.id.swipy_refresh_layout;
      SwipyRefreshLayout swipyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipyRefreshLayout == null) {
        break missingId;
      }

      return new ActivityChatDialogsBinding((CoordinatorLayout) rootView, layoutRoot,
          listDialogsChats, llChatEmpty, pbDialogs, swipyRefreshLayout);
    }
    // Turns the stored id back into its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

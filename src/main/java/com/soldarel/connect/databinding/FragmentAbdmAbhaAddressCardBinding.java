/*
 * Wraps the inflated fragment_abdm_abha_address_card layout so callers reach its two buttons, card
 * image, bottom strip and nested header binding as typed final fields instead of repeated id
 * lookups. Callers obtain an instance from inflate, which builds the view tree and passes it to
 * bind, or from bind on a tree that already exists. bind resolves each id once and throws before
 * construction if any view is absent, so an instance only exists once every lookup has succeeded.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class FragmentAbdmAbhaAddressCardBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; bind casts the root to LinearLayout, so the
   * layout's top element must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ToolbarAbdmDialogBinding header;

  @NonNull
  public final ImageView ivAbhaCard;

  @NonNull
  public final LinearLayout llBottom;

  private FragmentAbdmAbhaAddressCardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDownload, @NonNull Button btnShare,
      @NonNull ToolbarAbdmDialogBinding header, @NonNull ImageView ivAbhaCard,
      @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnShare = btnShare;
    this.header = header;
    this.ivAbhaCard = ivAbhaCard;
    this.llBottom = llBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbdmAbhaAddressCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_ attributes get no container to
    // resolve against until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbdmAbhaAddressCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root, not parent,
    // which bind needs for its cast; parent is still passed so the root gets layout params
    // generated from it.
    View root = inflater.inflate(R.layout.fragment_abdm_abha_address_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbdmAbhaAddressCardBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so a break leaves it holding the first absent view: if
    // both buttons are found but header is missing, id equals R.id.header when control reaches the
    // throw.
    missingId: {
      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is an included layout, so the found view is handed to the nested binding's bind
      // instead of being stored directly.
      ToolbarAbdmDialogBinding headerBinding = ToolbarAbdmDialogBinding.bind(header);

      id = R.id.ivAbhaCard;
      ImageView ivAbhaCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAbhaCard == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      return new FragmentAbdmAbhaAddressCardBinding((LinearLayout) rootView, btnDownload, btnShare,
          headerBinding, ivAbhaCard, llBottom);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the exception
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

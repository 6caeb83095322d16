/*
 * Binds the clinic list screen, which nests two included layouts. bind finds each required child
 * by id in a fixed order. For the doctorLayout and toolbar includes, it finds the include's root
 * view and passes it to that layout's own binding class, then stores the nested binding instead of
 * the bare view. The private constructor keeps everything in final fields, and the first id not
 * found ends binding with a NullPointerException naming it.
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

public final class ActivityClinicListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding over the included doctor card, so its inner views are reached through
   * doctorLayout's own fields rather than through this class.
   */
  @NonNull
  public final DoctorCardLayoutBinding doctorLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView recyclerViewClinicList;

  @NonNull
  public final TextView textViewClinicNote;

  /**
   * Also a nested binding, built from the view that carries R.id.toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvClinicInfo;

  @NonNull
  public final TextView tvClinicInfoHeadlines;

  private ActivityClinicListBinding(@NonNull RelativeLayout rootView,
      @NonNull DoctorCardLayoutBinding doctorLayout, @NonNull TextView label,
      @NonNull RecyclerView recyclerViewClinicList, @NonNull TextView textViewClinicNote,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvClinicInfo,
      @NonNull TextView tvClinicInfoHeadlines) {
    this.rootView = rootView;
    this.doctorLayout = doctorLayout;
    this.label = label;
    this.recyclerViewClinicList = recyclerViewClinicList;
    this.textViewClinicNote = textViewClinicNote;
    this.toolbar = toolbar;
    this.tvClinicInfo = tvClinicInfo;
    this.tvClinicInfoHeadlines = tvClinicInfoHeadlines;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClinicListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClinicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. Attaching happens below through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_clinic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClinicListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.doctorLayout;
      // Found as a plain View because only its id is known here; typed access comes from the
      // nested bind call below.
      View doctorLayout = ViewBindings.findChildViewById(rootView, id);
      if (doctorLayout == null) {
        break missingId;
      }
      // Runs as soon as the include is found, before label and the later ids are checked, so the
      // nested binding is built even when a later lookup then fails.
      DoctorCardLayoutBinding binding_doctorLayout = DoctorCardLayoutBinding.bind(doctorLayout);

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recyclerViewClinicList;
      RecyclerView recyclerViewClinicList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewClinicList == null) {
        break missingId;
      }

      id = R.id.textViewClinicNote;
      TextView textViewClinicNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewClinicNote == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same pattern as doctorLayout: the include's root is passed to ToolbarBinding.bind, and the
      // result is stored in place of the view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvClinicInfo;
      TextView tvClinicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicInfo == null) {
        break missingId;
      }

      id = R.id.tvClinicInfoHeadlines;
      TextView tvClinicInfoHeadlines = ViewBindings.findChildViewById(rootView, id);
      if (tvClinicInfoHeadlines == null) {
        break missingId;
      }

      // Only the typed nested bindings go into the constructor; the raw include views are not
      // kept.
      return new ActivityClinicListBinding((RelativeLayout) rootView, binding_doctorLayout, label,
          recyclerViewClinicList, textViewClinicNote, binding_toolbar, tvClinicInfo,
          tvClinicInfoHeadlines);
    }
    // Reached only through a break, with id naming the first lookup that returned null. For
    // example, the message ends in ':id/tvClinicInfo' when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

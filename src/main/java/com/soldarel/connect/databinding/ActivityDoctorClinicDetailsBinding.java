/*
 * Binds the doctor clinic details layout, which combines three nested bindings (a doctor card, a
 * toolbar and a no-internet section) with a tab indicator, a view pager and an appointment date
 * text. Callers inflate through either inflate overload or wrap an existing tree with bind; both
 * paths end in bind, which resolves six ids in declaration order. Three of those views are handed
 * to the bind methods of their own binding classes, so a failure can come from this class or from
 * a nested one. The fields only hold references, and the tab indicator and pager are not linked
 * here.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.soldarel.connect.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityDoctorClinicDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the view with id doctorLayout, giving access to the card's child views
   * through DoctorCardLayoutBinding.
   */
  @NonNull
  public final DoctorCardLayoutBinding doctorLayout;

  @NonNull
  public final LayoutNoInternetBinding layoutNoInternet;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final TextView textViewAppointmentDate;

  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * tabIndicator is not set up with this pager here, so any pairing of the two happens where the
   * binding is used.
   */
  @NonNull
  public final ViewPager viewPager;

  private ActivityDoctorClinicDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull DoctorCardLayoutBinding doctorLayout,
      @NonNull LayoutNoInternetBinding layoutNoInternet, @NonNull TabLayout tabIndicator,
      @NonNull TextView textViewAppointmentDate, @NonNull ToolbarBinding toolbar,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.doctorLayout = doctorLayout;
    this.layoutNoInternet = layoutNoInternet;
    this.tabIndicator = tabIndicator;
    this.textViewAppointmentDate = textViewAppointmentDate;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorClinicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorClinicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate-then-attach pattern as the other screens: parent only supplies layout params,
    // and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_doctor_clinic_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorClinicDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.doctorLayout;
      View doctorLayout = ViewBindings.findChildViewById(rootView, id);
      if (doctorLayout == null) {
        break missingId;
      }
      // If the doctor card is found but DoctorCardLayoutBinding.bind finds one of the card's own
      // children missing, that bind throws, and layoutNoInternet and the later ids are never
      // checked.
      DoctorCardLayoutBinding binding_doctorLayout = DoctorCardLayoutBinding.bind(doctorLayout);

      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      LayoutNoInternetBinding binding_layoutNoInternet = LayoutNoInternetBinding.bind(layoutNoInternet);

      id = R.id.tabIndicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.textViewAppointmentDate;
      TextView textViewAppointmentDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppointmentDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the view under R.id.toolbar as a ToolbarBinding; the field is named toolbar, not
      // toolbarLayout as in the department and discover bindings, because it follows the id.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout for the cast.
      return new ActivityDoctorClinicDetailsBinding((LinearLayout) rootView, binding_doctorLayout,
          binding_layoutNoInternet, tabIndicator, textViewAppointmentDate, binding_toolbar,
          viewPager);
    }
    // id names the failing view; for example, it is R.id.tabIndicator when the TabLayout is
    // absent, even if both nested bindings before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

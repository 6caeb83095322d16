/*
 * Wraps the inflated fragment_abdm_consents_details layout, exposing a doctor card, four
 * checkboxes, several grouping LinearLayouts, two RecyclerViews, a NestedScrollView, six text
 * views, an info icon and a nested header binding as typed fields. inflate builds the tree
 * detached from any container and hands it to bind, which looks up all twenty-three ids in one
 * pass and constructs the binding only if each one is found. On the first absent view it stops and
 * throws with that view's resource name, so a half-filled binding is never produced. Every field
 * is final and assigned once in the private constructor.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class FragmentAbdmConsentsDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so the layout's top element
   * has to be that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardViewDoctor;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final CheckBox cbRecordType;

  @NonNull
  public final CheckBox cbTimePeriod;

  @NonNull
  public final CheckBox cbTypeOfVisit;

  /**
   * Holds the binding for the included toolbar layout rather than the raw view, so views inside
   * the header are reached through this nested binding.
   */
  @NonNull
  public final ToolbarAbdmDialogBinding header;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final LinearLayout llNormalRequest;

  @NonNull
  public final LinearLayout llRecordsTypeParent;

  @NonNull
  public final LinearLayout llTimePeriod;

  @NonNull
  public final LinearLayout llTimePeriodParent;

  @NonNull
  public final LinearLayout llTypeOfVisit;

  @NonNull
  public final LinearLayout llTypeOfVisitParent;

  @NonNull
  public final LinearLayout llUpdatePendingRequest;

  /**
   * rvRecordsType and rvUpdateRecordsType share a type, so only their ids tell them apart; the
   * compiler cannot catch them being paired with each other's id.
   */
  @NonNull
  public final RecyclerView rvRecordsType;

  @NonNull
  public final RecyclerView rvUpdateRecordsType;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvConsentValid;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFromTimePeriod;

  @NonNull
  public final TextView tvRequestPurpose;

  @NonNull
  public final TextView tvRequester;

  @NonNull
  public final TextView tvToTimePeriod;

  /**
   * Arguments are positional and many share a type (six TextViews, seven LinearLayouts, four
   * CheckBoxes), so a swapped pair compiles silently; the call in bind must keep the same order as
   * this parameter list.
   */
  private FragmentAbdmConsentsDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewDoctor, @NonNull CheckBox cbAll, @NonNull CheckBox cbRecordType,
      @NonNull CheckBox cbTimePeriod, @NonNull CheckBox cbTypeOfVisit,
      @NonNull ToolbarAbdmDialogBinding header, @NonNull ImageView ivInfo,
      @NonNull LinearLayout llNormalRequest, @NonNull LinearLayout llRecordsTypeParent,
      @NonNull LinearLayout llTimePeriod, @NonNull LinearLayout llTimePeriodParent,
      @NonNull LinearLayout llTypeOfVisit, @NonNull LinearLayout llTypeOfVisitParent,
      @NonNull LinearLayout llUpdatePendingRequest, @NonNull RecyclerView rvRecordsType,
      @NonNull RecyclerView rvUpdateRecordsType, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvConsentValid, @NonNull TextView tvDuration,
      @NonNull TextView tvFromTimePeriod, @NonNull TextView tvRequestPurpose,
      @NonNull TextView tvRequester, @NonNull TextView tvToTimePeriod) {
    this.rootView = rootView;
    this.cardViewDoctor = cardViewDoctor;
    this.cbAll = cbAll;
    this.cbRecordType = cbRecordType;
    this.cbTimePeriod = cbTimePeriod;
    this.cbTypeOfVisit = cbTypeOfVisit;
    this.header = header;
    this.ivInfo = ivInfo;
    this.llNormalRequest = llNormalRequest;
    this.llRecordsTypeParent = llRecordsTypeParent;
    this.llTimePeriod = llTimePeriod;
    this.llTimePeriodParent = llTimePeriodParent;
    this.llTypeOfVisit = llTypeOfVisit;
    this.llTypeOfVisitParent = llTypeOfVisitParent;
    this.llUpdatePendingRequest = llUpdatePendingRequest;
    this.rvRecordsType = rvRecordsType;
    this.rvUpdateRecordsType = rvUpdateRecordsType;
    this.scrollView = scrollView;
    this.tvConsentValid = tvConsentValid;
    this.tvDuration = tvDuration;
    this.tvFromTimePeriod = tvFromTimePeriod;
    this.tvRequestPurpose = tvRequestPurpose;
    this.tvRequester = tvRequester;
    this.tvToTimePeriod = tvToTimePeriod;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbdmConsentsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbdmConsentsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the result is the layout root, which bind then casts;
    // passing parent still lets the root's layout params be generated from it.
    View root = inflater.inflate(R.layout.fragment_abdm_consents_details, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbdmConsentsDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of their names, not layout order, and id is updated before
    // each one; if both cbAll and tvDuration were missing, the break happens at cbAll and the
    // message names cbAll.
    missingId: {
      id = R.id.cardViewDoctor;
      // findChildViewById is generic, so the cast to CardView happens at this assignment; a view
      // of another type under this id throws ClassCastException instead of reaching the missing-id
      // path.
      CardView cardViewDoctor = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDoctor == null) {
        break missingId;
      }

      id = R.id.cbAll;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.cbRecordType;
      CheckBox cbRecordType = ViewBindings.findChildViewById(rootView, id);
      if (cbRecordType == null) {
        break missingId;
      }

      id = R.id.cbTimePeriod;
      CheckBox cbTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (cbTimePeriod == null) {
        break missingId;
      }

      id = R.id.cbTypeOfVisit;
      CheckBox cbTypeOfVisit = ViewBindings.findChildViewById(rootView, id);
      if (cbTypeOfVisit == null) {
        break missingId;
      }

      id = R.id.header;
      // Fetched as a plain View because it is the root of an included layout; its typed wrapper
      // comes from the nested bind call below.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Any checks the nested bind performs run here, partway through this lookup sequence, before
      // the later ids are searched.
      ToolbarAbdmDialogBinding headerBinding = ToolbarAbdmDialogBinding.bind(header);

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.llNormalRequest;
      LinearLayout llNormalRequest = ViewBindings.findChildViewById(rootView, id);
      if (llNormalRequest == null) {
        break missingId;
      }

      id = R.id.llRecordsTypeParent;
      LinearLayout llRecordsTypeParent = ViewBindings.findChildViewById(rootView, id);
      if (llRecordsTypeParent == null) {
        break missingId;
      }

      id = R.id.llTimePeriod;
      LinearLayout llTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (llTimePeriod == null) {
        break missingId;
      }

      id = R.id.llTimePeriodParent;
      LinearLayout llTimePeriodParent = ViewBindings.findChildViewById(rootView, id);
      if (llTimePeriodParent == null) {
        break missingId;
      }

      id = R.id.llTypeOfVisit;
      LinearLayout llTypeOfVisit = ViewBindings.findChildViewById(rootView, id);
      if (llTypeOfVisit == null) {
        break missingId;
      }

      id = R.id.llTypeOfVisitParent;
      LinearLayout llTypeOfVisitParent = ViewBindings.findChildViewById(rootView, id);
      if (llTypeOfVisitParent == null) {
        break missingId;
      }

      id = R.id.llUpdatePendingRequest;
      LinearLayout llUpdatePendingRequest = ViewBindings.findChildViewById(rootView, id);
      if (llUpdatePendingRequest == null) {
        break missingId;
      }

      id = R.id.rvRecordsType;
      RecyclerView rvRecordsType = ViewBindings.findChildViewById(rootView, id);
      if (rvRecordsType == null) {
        break missingId;
      }

      id = R.id.rvUpdateRecordsType;
      RecyclerView rvUpdateRecordsType = ViewBindings.findChildViewById(rootView, id);
      if (rvUpdateRecordsType == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Must be the androidx NestedScrollView type to pass the assignment cast described above.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvConsentValid;
      TextView tvConsentValid = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentValid == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvFromTimePeriod;
      TextView tvFromTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvFromTimePeriod == null) {
        break missingId;
      }

      id = R.id.tvRequestPurpose;
      TextView tvRequestPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestPurpose == null) {
        break missingId;
      }

      id = R.id.tvRequester;
      TextView tvRequester = ViewBindings.findChildViewById(rootView, id);
      if (tvRequester == null) {
        break missingId;
      }

      id = R.id.tvToTimePeriod;
      TextView tvToTimePeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvToTimePeriod == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the root cast to RelativeLayout is
      // the last check before construction.
      return new FragmentAbdmConsentsDetailsBinding((RelativeLayout) rootView, cardViewDoctor, cbAll,
          cbRecordType, cbTimePeriod, cbTypeOfVisit, headerBinding, ivInfo, llNormalRequest,
          llRecordsTypeParent, llTimePeriod, llTimePeriodParent, llTypeOfVisit, llTypeOfVisitParent,
          llUpdatePendingRequest, rvRecordsType, rvUpdateRecordsType, scrollView, tvConsentValid,
          tvDuration, tvFromTimePeriod, tvRequestPurpose, tvRequester, tvToTimePeriod);
    }
    // Runs only after a break, turning the stored id into its package:type/name form so the
    // exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

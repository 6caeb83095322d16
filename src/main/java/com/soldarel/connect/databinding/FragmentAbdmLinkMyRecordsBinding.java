/*
 * Gives typed, final references to the views of the fragment_abdm_link_my_records layout,
 * including five nested bindings for the header, the no-data layout and the three link sections.
 * The inflate overloads inflate that layout, optionally add it to a parent, and hand the root to
 * bind, the only place instances are built. bind looks up each field's view in a fixed order,
 * wraps the five nested roots in their own binding classes, and passes everything to the private
 * constructor. The first null lookup instead ends in a NullPointerException naming that ID.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

/**
 * The constructor is private and all fields are final, so a binding stays tied to the one root
 * given to bind for its whole life.
 */
public final class FragmentAbdmLinkMyRecordsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnFetchRecord;

  @NonNull
  public final EditText etSearch;

  /**
   * This field and the next four are bindings rather than Views; the widgets inside each nested
   * layout are reached through that binding's own fields, not listed here.
   */
  @NonNull
  public final ToolbarAbdmDialogBinding header;

  @NonNull
  public final LayoutAbdmNoDataBinding layoutNoData;

  @NonNull
  public final LayoutAbdmLinkFetchRecordsBinding linkFetchRecords;

  @NonNull
  public final LayoutAbdmLinkMyRecordsBinding linkMyRecords;

  @NonNull
  public final LayoutAbdmLinkRecordOtpBinding linkRecordOtp;

  @NonNull
  public final LinearLayout llBottomBtn;

  @NonNull
  public final LinearLayout llGovtPrograms;

  @NonNull
  public final LinearLayout llStepNumber;

  @NonNull
  public final LinearLayout llStepOne;

  @NonNull
  public final LinearLayout llStepThree;

  @NonNull
  public final LinearLayout llStepTwo;

  @NonNull
  public final ProgressBar progressBarSearch;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager, so the caller has to
   * supply both.
   */
  @NonNull
  public final RecyclerView rvGovtPrograms;

  @NonNull
  public final TextView tvDiscoverRecord;

  @NonNull
  public final TextView tvOtp;

  @NonNull
  public final TextView tvRecordHealthProgramme;

  @NonNull
  public final TextView tvSearchRecord;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepThree;

  @NonNull
  public final TextView tvStepTwo;

  /**
   * Stores the arguments unchanged with no checks; bind calls it only once every lookup is
   * non-null.
   */
  private FragmentAbdmLinkMyRecordsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnFetchRecord, @NonNull EditText etSearch,
      @NonNull ToolbarAbdmDialogBinding header, @NonNull LayoutAbdmNoDataBinding layoutNoData,
      @NonNull LayoutAbdmLinkFetchRecordsBinding linkFetchRecords,
      @NonNull LayoutAbdmLinkMyRecordsBinding linkMyRecords,
      @NonNull LayoutAbdmLinkRecordOtpBinding linkRecordOtp, @NonNull LinearLayout llBottomBtn,
      @NonNull LinearLayout llGovtPrograms, @NonNull LinearLayout llStepNumber,
      @NonNull LinearLayout llStepOne, @NonNull LinearLayout llStepThree,
      @NonNull LinearLayout llStepTwo, @NonNull ProgressBar progressBarSearch,
      @NonNull RecyclerView rvGovtPrograms, @NonNull TextView tvDiscoverRecord,
      @NonNull TextView tvOtp, @NonNull TextView tvRecordHealthProgramme,
      @NonNull TextView tvSearchRecord, @NonNull TextView tvStepOne, @NonNull TextView tvStepThree,
      @NonNull TextView tvStepTwo) {
    this.rootView = rootView;
    this.btnFetchRecord = btnFetchRecord;
    this.etSearch = etSearch;
    this.header = header;
    this.layoutNoData = layoutNoData;
    this.linkFetchRecords = linkFetchRecords;
    this.linkMyRecords = linkMyRecords;
    this.linkRecordOtp = linkRecordOtp;
    this.llBottomBtn = llBottomBtn;
    this.llGovtPrograms = llGovtPrograms;
    this.llStepNumber = llStepNumber;
    this.llStepOne = llStepOne;
    this.llStepThree = llStepThree;
    this.llStepTwo = llStepTwo;
    this.progressBarSearch = progressBarSearch;
    this.rvGovtPrograms = rvGovtPrograms;
    this.tvDiscoverRecord = tvDiscoverRecord;
    this.tvOtp = tvOtp;
    this.tvRecordHealthProgramme = tvRecordHealthProgramme;
    this.tvSearchRecord = tvSearchRecord;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
    this.tvStepTwo = tvStepTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbdmLinkMyRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so no layout params are generated for the root, and
    // the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbdmLinkMyRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build layout params; attachToRoot false keeps the return value
    // the layout root, which bind needs to search.
    View root = inflater.inflate(R.layout.fragment_abdm_link_my_records, parent, false);
    // A true flag requires a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbdmLinkMyRecordsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // Each failed lookup breaks out past the return, leaving id at the missing ID for the message
    // below.
    missingId: {
      // The order fixes which ID is reported: if both progressBarSearch and tvOtp are absent, the
      // block stops at progressBarSearch and tvOtp is never checked.
      id = R.id.btnFetchRecord;
      Button btnFetchRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnFetchRecord == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Each nested binding is built right after its null check, so each nested bind receives a
      // found view; a later missing view still makes the whole method throw, and these nested
      // objects are then dropped.
      ToolbarAbdmDialogBinding binding_header = ToolbarAbdmDialogBinding.bind(header);

      id = R.id.layoutNoData;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      LayoutAbdmNoDataBinding binding_layoutNoData = LayoutAbdmNoDataBinding.bind(layoutNoData);

      // The IDs for the three link sections use underscores while the fields are camelCase, so the
      // field names do not decide which views are looked up.
      id = R.id.link_fetch_records;
      View linkFetchRecords = ViewBindings.findChildViewById(rootView, id);
      if (linkFetchRecords == null) {
        break missingId;
      }
      LayoutAbdmLinkFetchRecordsBinding binding_linkFetchRecords = LayoutAbdmLinkFetchRecordsBinding.bind(linkFetchRecords);

      id = R.id.link_my_records;
      View linkMyRecords = ViewBindings.findChildViewById(rootView, id);
      if (linkMyRecords == null) {
        break missingId;
      }
      LayoutAbdmLinkMyRecordsBinding binding_linkMyRecords = LayoutAbdmLinkMyRecordsBinding.bind(linkMyRecords);

      id = R.id.link_record_otp;
      View linkRecordOtp = ViewBindings.findChildViewById(rootView, id);
      if (linkRecordOtp == null) {
        break missingId;
      }
      LayoutAbdmLinkRecordOtpBinding binding_linkRecordOtp = LayoutAbdmLinkRecordOtpBinding.bind(linkRecordOtp);

      id = R.id.llBottomBtn;
      LinearLayout llBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      id = R.id.llGovtPrograms;
      LinearLayout llGovtPrograms = ViewBindings.findChildViewById(rootView, id);
      if (llGovtPrograms == null) {
        break missingId;
      }

      id = R.id.llStepNumber;
      LinearLayout llStepNumber = ViewBindings.findChildViewById(rootView, id);
      if (llStepNumber == null) {
        break missingId;
      }

      id = R.id.llStepOne;
      LinearLayout llStepOne = ViewBindings.findChildViewById(rootView, id);
      if (llStepOne == null) {
        break missingId;
      }

      id = R.id.llStepThree;
      LinearLayout llStepThree = ViewBindings.findChildViewById(rootView, id);
      if (llStepThree == null) {
        break missingId;
      }

      id = R.id.llStepTwo;
      LinearLayout llStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (llStepTwo == null) {
        break missingId;
      }

      id = R.id.progressBarSearch;
      ProgressBar progressBarSearch = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSearch == null) {
        break missingId;
      }

      id = R.id.rvGovtPrograms;
      RecyclerView rvGovtPrograms = ViewBindings.findChildViewById(rootView, id);
      if (rvGovtPrograms == null) {
        break missingId;
      }

      id = R.id.tvDiscoverRecord;
      TextView tvDiscoverRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscoverRecord == null) {
        break missingId;
      }

      id = R.id.tvOtp;
      TextView tvOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvOtp == null) {
        break missingId;
      }

      id = R.id.tvRecordHealthProgramme;
      TextView tvRecordHealthProgramme = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordHealthProgramme == null) {
        break missingId;
      }

      id = R.id.tvSearchRecord;
      TextView tvSearchRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRecord == null) {
        break missingId;
      }

      id = R.id.tvStepOne;
      TextView tvStepOne = ViewBindings.findChildViewById(rootView, id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tvStepThree;
      TextView tvStepThree = ViewBindings.findChildViewById(rootView, id);
      if (tvStepThree == null) {
        break missingId;
      }

      id = R.id.tvStepTwo;
      TextView tvStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTwo == null) {
        break missingId;
      }

      // rootView is cast only after all lookups; a root that is not a RelativeLayout then fails
      // with ClassCastException instead of the missing-view message.
      return new FragmentAbdmLinkMyRecordsBinding((RelativeLayout) rootView, btnFetchRecord,
          etSearch, binding_header, binding_layoutNoData, binding_linkFetchRecords,
          binding_linkMyRecords, binding_linkRecordOtp, llBottomBtn, llGovtPrograms, llStepNumber,
          llStepOne, llStepThree, llStepTwo, progressBarSearch, rvGovtPrograms, tvDiscoverRecord,
          tvOtp, tvRecordHealthProgramme, tvSearchRecord, tvStepOne, tvStepThree, tvStepTwo);
    }
    // Reached only by a break; getResourceName expands the last tried ID into its
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a missing view as a NullPointerException, not a resource exception, and must
    // catch that type to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

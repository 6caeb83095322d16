/*
 * Gives typed, final access to the nineteen required child views of the
 * activity_abdm_abha_number_mobile_otp layout, including six EditText fields each matched by a
 * TextInputLayout with the same suffix. inflate builds the tree from that layout and passes its
 * root to bind. bind resolves every id in a fixed order, wraps the header view in a
 * ToolbarBinding, and either returns one instance holding them all or throws a
 * NullPointerException naming the first missing id. Callers keep the instance, read its public
 * fields and show the view returned by getRoot.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAbdmAbhaNumberMobileOtpBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnVerifyOTP;

    /**
     * The six EditText fields are declared, passed to the constructor and looked up in bind in
     * alphabetical order of their names (Five, Four, One, Six, Three, Two), not in the order One
     * to Six.
     */
    @NonNull
    public final EditText etFive;

    @NonNull
    public final EditText etFour;

    @NonNull
    public final EditText etOne;

    @NonNull
    public final EditText etSix;

    @NonNull
    public final EditText etThree;

    @NonNull
    public final EditText etTwo;

    /**
     * Nested binding over the header view, built with ToolbarBinding rather than the
     * ToolbarAbhaCardBinding used for the card layout's header.
     */
    @NonNull
    public final ToolbarBinding header;

    /**
     * Each TextInputLayout is found by its own id, separately from the EditText with the same
     * suffix; bind does not check that an EditText sits inside its TextInputLayout.
     */
    @NonNull
    public final TextInputLayout inputFive;

    @NonNull
    public final TextInputLayout inputFour;

    @NonNull
    public final TextInputLayout inputOne;

    @NonNull
    public final TextInputLayout inputSix;

    @NonNull
    public final TextInputLayout inputThree;

    @NonNull
    public final TextInputLayout inputTwo;

    @NonNull
    public final ImageView ivType;

    /**
     * Backed by the id ll_bottom, so a lookup failure for this field reports that resource name,
     * not llBottom.
     */
    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final TextView tvExpiresTimer;

    @NonNull
    public final TextView tvResendOtp;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private and called only from bind once every view has been found. Many adjacent parameters
     * share a type, six EditTexts and six TextInputLayouts, so arguments in the wrong order still
     * compile; the call in bind has to follow this parameter order exactly.
     */
    private ActivityAbdmAbhaNumberMobileOtpBinding(@NonNull RelativeLayout rootView,
                                                   @NonNull Button btnVerifyOTP, @NonNull EditText etFive, @NonNull EditText etFour,
                                                   @NonNull EditText etOne, @NonNull EditText etSix, @NonNull EditText etThree,
                                                   @NonNull EditText etTwo, @NonNull ToolbarBinding header,
                                                   @NonNull TextInputLayout inputFive, @NonNull TextInputLayout inputFour,
                                                   @NonNull TextInputLayout inputOne, @NonNull TextInputLayout inputSix,
                                                   @NonNull TextInputLayout inputThree, @NonNull TextInputLayout inputTwo,
                                                   @NonNull ImageView ivType, @NonNull LinearLayout llBottom,
                                                   @NonNull TextView tvExpiresTimer, @NonNull TextView tvResendOtp,
                                                   @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnVerifyOTP = btnVerifyOTP;
        this.etFive = etFive;
        this.etFour = etFour;
        this.etOne = etOne;
        this.etSix = etSix;
        this.etThree = etThree;
        this.etTwo = etTwo;
        this.header = header;
        this.inputFive = inputFive;
        this.inputFour = inputFour;
        this.inputOne = inputOne;
        this.inputSix = inputSix;
        this.inputThree = inputThree;
        this.inputTwo = inputTwo;
        this.ivType = ivType;
        this.llBottom = llBottom;
        this.tvExpiresTimer = tvExpiresTimer;
        this.tvResendOtp = tvResendOtp;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAbdmAbhaNumberMobileOtpBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no layout parameters from a container and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAbdmAbhaNumberMobileOtpBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when a parent is given; attachToParent then
        // triggers a separate addView, which throws if parent is null.
        View root = inflater.inflate(R.layout.activity_abdm_abha_number_mobile_otp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAbdmAbhaNumberMobileOtpBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            // The lookups run in this fixed order and stop at the first null, so a layout with
            // none of these ids produces an error naming btnVerifyOTP and nothing else.
            id = R.id.btnVerifyOTP;
            Button btnVerifyOTP = ViewBindings.findChildViewById(rootView, id);
            if (btnVerifyOTP == null) {
                break missingId;
            }

            id = R.id.etFive;
            // findChildViewById returns whatever type the assignment expects, so a view under this
            // id that is not an EditText throws ClassCastException here, not the missing-view
            // error.
            EditText etFive = ViewBindings.findChildViewById(rootView, id);
            if (etFive == null) {
                break missingId;
            }

            // Worked case: if both etFour and etTwo are absent, the block breaks here at etFour,
            // which is checked first, and etTwo is never looked up.
            id = R.id.etFour;
            EditText etFour = ViewBindings.findChildViewById(rootView, id);
            if (etFour == null) {
                break missingId;
            }

            id = R.id.etOne;
            EditText etOne = ViewBindings.findChildViewById(rootView, id);
            if (etOne == null) {
                break missingId;
            }

            id = R.id.etSix;
            EditText etSix = ViewBindings.findChildViewById(rootView, id);
            if (etSix == null) {
                break missingId;
            }

            id = R.id.etThree;
            EditText etThree = ViewBindings.findChildViewById(rootView, id);
            if (etThree == null) {
                break missingId;
            }

            id = R.id.etTwo;
            EditText etTwo = ViewBindings.findChildViewById(rootView, id);
            if (etTwo == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The nested header binding is built mid-sequence; if a later lookup such as inputFive
            // fails, it is dropped along with every view found so far.
            ToolbarBinding headerBinding = ToolbarBinding.bind(header);

            id = R.id.inputFive;
            TextInputLayout inputFive = ViewBindings.findChildViewById(rootView, id);
            if (inputFive == null) {
                break missingId;
            }

            id = R.id.inputFour;
            TextInputLayout inputFour = ViewBindings.findChildViewById(rootView, id);
            if (inputFour == null) {
                break missingId;
            }

            id = R.id.inputOne;
            TextInputLayout inputOne = ViewBindings.findChildViewById(rootView, id);
            if (inputOne == null) {
                break missingId;
            }

            id = R.id.inputSix;
            TextInputLayout inputSix = ViewBindings.findChildViewById(rootView, id);
            if (inputSix == null) {
                break missingId;
            }

            id = R.id.inputThree;
            TextInputLayout inputThree = ViewBindings.findChildViewById(rootView, id);
            if (inputThree == null) {
                break missingId;
            }

            id = R.id.inputTwo;
            TextInputLayout inputTwo = ViewBindings.findChildViewById(rootView, id);
            if (inputTwo == null) {
                break missingId;
            }

            id = R.id.ivType;
            ImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.tvExpiresTimer;
            TextView tvExpiresTimer = ViewBindings.findChildViewById(rootView, id);
            if (tvExpiresTimer == null) {
                break missingId;
            }

            id = R.id.tvResendOtp;
            TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
            if (tvResendOtp == null) {
                break missingId;
            }

            // Last lookup: reaching the return below means all nineteen ids were found.
            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout; any other root
            // type throws ClassCastException here.
            return new ActivityAbdmAbhaNumberMobileOtpBinding((RelativeLayout) rootView, btnVerifyOTP,
                    etFive, etFour, etOne, etSix, etThree, etTwo, headerBinding, inputFive, inputFour,
                    inputOne, inputSix, inputThree, inputTwo, ivType, llBottom, tvExpiresTimer,
                    tvResendOtp, tvTitle);
        }
        // Reached only through a break, so id names the failed lookup; a missing tvResendOtp, for
        // example, yields a resource name ending in id/tvResendOtp.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

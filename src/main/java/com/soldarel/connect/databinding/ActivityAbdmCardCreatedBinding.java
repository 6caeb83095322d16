/*
 * Holds typed, final references to the sixteen required child views of the
 * activity_abdm_card_created layout: two buttons, a checkbox, a Lottie animation view, an image
 * view, four layout containers and seven text views. inflate builds the tree from that layout and
 * hands its root to bind. bind resolves each id in declaration order and either returns an
 * instance holding every view or throws a NullPointerException naming the first id it could not
 * find. Unlike the two other layouts in this package, this one has no header, so no nested binding
 * is built.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.soldarel.connect.R;

public final class ActivityAbdmCardCreatedBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDownload;

    @NonNull
    public final Button btnLogin;

    /**
     * bind only locates this checkbox; its checked state is neither read nor set in this class.
     */
    @NonNull
    public final CheckBox cbAgreePersonalData;

    @NonNull
    public final FrameLayout flCard;

    /**
     * Typed as LottieAnimationView from the Lottie library, so the view under imageViewPayBill
     * must be that class or a subclass; a plain ImageView there makes the lookup in bind throw
     * ClassCastException.
     */
    @NonNull
    public final LottieAnimationView imageViewPayBill;

    @NonNull
    public final ImageView ivAbhaCard;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llConsent;

    /**
     * A RelativeLayout nested inside the root RelativeLayout; it is a separate view from rootView
     * and is found by its own id.
     */
    @NonNull
    public final RelativeLayout rlKyc;

    @NonNull
    public final TextView tvAbhaAddress;

    @NonNull
    public final TextView tvAbhaNumber;

    @NonNull
    public final TextView tvAbhaNumberMessage;

    @NonNull
    public final TextView tvCongratulationLabel;

    @NonNull
    public final TextView tvConsentLearnMore;

    @NonNull
    public final TextView tvGenderAge;

    @NonNull
    public final TextView tvName;

    /**
     * Private and called only from bind after all sixteen lookups succeed. Seven TextView
     * parameters sit next to each other, so swapped arguments still compile; the call in bind has
     * to match this order exactly.
     */
    private ActivityAbdmCardCreatedBinding(@NonNull RelativeLayout rootView,
                                           @NonNull Button btnDownload, @NonNull Button btnLogin,
                                           @NonNull CheckBox cbAgreePersonalData, @NonNull FrameLayout flCard,
                                           @NonNull LottieAnimationView imageViewPayBill, @NonNull ImageView ivAbhaCard,
                                           @NonNull LinearLayout llBottom, @NonNull LinearLayout llConsent,
                                           @NonNull RelativeLayout rlKyc, @NonNull TextView tvAbhaAddress,
                                           @NonNull TextView tvAbhaNumber, @NonNull TextView tvAbhaNumberMessage,
                                           @NonNull TextView tvCongratulationLabel, @NonNull TextView tvConsentLearnMore,
                                           @NonNull TextView tvGenderAge, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.btnLogin = btnLogin;
        this.cbAgreePersonalData = cbAgreePersonalData;
        this.flCard = flCard;
        this.imageViewPayBill = imageViewPayBill;
        this.ivAbhaCard = ivAbhaCard;
        this.llBottom = llBottom;
        this.llConsent = llConsent;
        this.rlKyc = rlKyc;
        this.tvAbhaAddress = tvAbhaAddress;
        this.tvAbhaNumber = tvAbhaNumber;
        this.tvAbhaNumberMessage = tvAbhaNumberMessage;
        this.tvCongratulationLabel = tvCongratulationLabel;
        this.tvConsentLearnMore = tvConsentLearnMore;
        this.tvGenderAge = tvGenderAge;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAbdmCardCreatedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root gets no layout parameters from a container and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAbdmCardCreatedBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so any parent only supplies layout parameters;
        // attachToParent then adds the root with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_abdm_card_created, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAbdmCardCreatedBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Lookups run in declaration order and stop at the first null. Worked case: if the layout
        // lacks both flCard and tvName, the break happens at flCard and the error names only
        // flCard.
        missingId: {
            id = R.id.btnDownload;
            Button btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btnLogin;
            Button btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.cbAgreePersonalData;
            CheckBox cbAgreePersonalData = ViewBindings.findChildViewById(rootView, id);
            if (cbAgreePersonalData == null) {
                break missingId;
            }

            id = R.id.flCard;
            FrameLayout flCard = ViewBindings.findChildViewById(rootView, id);
            if (flCard == null) {
                break missingId;
            }

            id = R.id.imageViewPayBill;
            LottieAnimationView imageViewPayBill = ViewBindings.findChildViewById(rootView, id);
            if (imageViewPayBill == null) {
                break missingId;
            }

            id = R.id.ivAbhaCard;
            ImageView ivAbhaCard = ViewBindings.findChildViewById(rootView, id);
            if (ivAbhaCard == null) {
                break missingId;
            }

            // The ids ll_bottom and ll_consent are spelled differently from the fields llBottom
            // and llConsent; error messages show the id form.
            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_consent;
            LinearLayout llConsent = ViewBindings.findChildViewById(rootView, id);
            if (llConsent == null) {
                break missingId;
            }

            id = R.id.rlKyc;
            RelativeLayout rlKyc = ViewBindings.findChildViewById(rootView, id);
            if (rlKyc == null) {
                break missingId;
            }

            id = R.id.tvAbhaAddress;
            TextView tvAbhaAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvAbhaAddress == null) {
                break missingId;
            }

            id = R.id.tvAbhaNumber;
            TextView tvAbhaNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvAbhaNumber == null) {
                break missingId;
            }

            id = R.id.tvAbhaNumberMessage;
            TextView tvAbhaNumberMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvAbhaNumberMessage == null) {
                break missingId;
            }

            id = R.id.tvCongratulationLabel;
            TextView tvCongratulationLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCongratulationLabel == null) {
                break missingId;
            }

            id = R.id.tvConsentLearnMore;
            TextView tvConsentLearnMore = ViewBindings.findChildViewById(rootView, id);
            if (tvConsentLearnMore == null) {
                break missingId;
            }

            id = R.id.tvGenderAge;
            TextView tvGenderAge = ViewBindings.findChildViewById(rootView, id);
            if (tvGenderAge == null) {
                break missingId;
            }

            // Last lookup: passing this check means every one of the sixteen ids was found.
            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a RelativeLayout; any other root
            // type throws ClassCastException here, not the missing-view error.
            return new ActivityAbdmCardCreatedBinding((RelativeLayout) rootView, btnDownload, btnLogin,
                    cbAgreePersonalData, flCard, imageViewPayBill, ivAbhaCard, llBottom, llConsent,
                    rlKyc, tvAbhaAddress, tvAbhaNumber, tvAbhaNumberMessage, tvCongratulationLabel,
                    tvConsentLearnMore, tvGenderAge, tvName);
        }
        // Reached only through a break, so id still holds the failed lookup; getResourceName gives
        // package:id/name, so a missing btnLogin yields a name ending in id/btnLogin.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the QR code screen to typed fields in the same way as the other screens. Its root is a
 * LinearLayout, and only the toolbar include gets a nested binding. inflate hands its new root to
 * bind. bind checks ten child ids in order and then calls the private constructor, or else throws
 * naming the first id it could not find.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Nine plain views and one nested header binding, all reached through final fields after bind
 * succeeds.
 */
public final class FragmentAbdmQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnScanQrCode;

  @NonNull
  public final ToolbarAbdmDialogBinding header;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Typed as the CircleImageView class from the de.hdodenhof library, so the layout must place
   * that class, or a subclass of it, under the ivUserPhoto id.
   */
  @NonNull
  public final CircleImageView ivUserPhoto;

  /**
   * The field name differs from its resource id, ll_bottom. Renaming the id in the layout
   * therefore has to be matched in the lookup inside bind.
   */
  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView tvDownloadCard;

  @NonNull
  public final TextView tvGenderAge;

  @NonNull
  public final TextView tvShareQr;

  @NonNull
  public final TextView tvUserAbhaAddress;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private so that the only route to an instance goes through bind's checks.
   */
  private FragmentAbdmQrCodeBinding(@NonNull LinearLayout rootView, @NonNull Button btnScanQrCode,
      @NonNull ToolbarAbdmDialogBinding header, @NonNull ImageView ivQrCode,
      @NonNull CircleImageView ivUserPhoto, @NonNull LinearLayout llBottom,
      @NonNull TextView tvDownloadCard, @NonNull TextView tvGenderAge, @NonNull TextView tvShareQr,
      @NonNull TextView tvUserAbhaAddress, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnScanQrCode = btnScanQrCode;
    this.header = header;
    this.ivQrCode = ivQrCode;
    this.ivUserPhoto = ivUserPhoto;
    this.llBottom = llBottom;
    this.tvDownloadCard = tvDownloadCard;
    this.tvGenderAge = tvGenderAge;
    this.tvShareQr = tvShareQr;
    this.tvUserAbhaAddress = tvUserAbhaAddress;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbdmQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static FragmentAbdmQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout's own root and not
    // the parent. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_abdm_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbdmQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the shared error path with the id that was not found.
    int id;
    // The lookup order sets which id is reported. If btnScanQrCode and tvUserName are both
    // missing, the error names btnScanQrCode.
    missingId: {
      id = R.id.btnScanQrCode;
      Button btnScanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanQrCode == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Wraps the found header view so its inner toolbar views are reachable through
      // binding_header.
      ToolbarAbdmDialogBinding binding_header = ToolbarAbdmDialogBinding.bind(header);

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivUserPhoto;
      CircleImageView ivUserPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivUserPhoto == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.tvDownloadCard;
      TextView tvDownloadCard = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCard == null) {
        break missingId;
      }

      id = R.id.tvGenderAge;
      TextView tvGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAge == null) {
        break missingId;
      }

      id = R.id.tvShareQr;
      TextView tvShareQr = ViewBindings.findChildViewById(rootView, id);
      if (tvShareQr == null) {
        break missingId;
      }

      id = R.id.tvUserAbhaAddress;
      TextView tvUserAbhaAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAbhaAddress == null) {
        break missingId;
      }

      // The last required lookup. Passing it means every field can be filled.
      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Otherwise it throws ClassCastException
      // even though every child was found.
      return new FragmentAbdmQrCodeBinding((LinearLayout) rootView, btnScanQrCode, binding_header,
          ivQrCode, ivUserPhoto, llBottom, tvDownloadCard, tvGenderAge, tvShareQr, tvUserAbhaAddress,
          tvUserName);
    }
    // Converts the failing int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

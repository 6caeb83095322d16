/*
 * Holds the profile picture and four text views of the family case paper item layout, with a
 * RelativeLayout root. Inflation always goes through bind, which finds the five children by id in
 * a fixed order and passes them to the private constructor. The picture is a CircleImageView from
 * the de.hdodenhof library. The view with that id must be of that type, or the typed lookup fails
 * with ClassCastException at assignment.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemCasePaperFamilyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageViewProfilePic;

  @NonNull
  public final TextView textViewEmailId;

  @NonNull
  public final TextView textViewMobNumber;

  @NonNull
  public final TextView textViewName;

  @NonNull
  public final TextView textViewRelation;

  private ItemCasePaperFamilyBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageViewProfilePic, @NonNull TextView textViewEmailId,
      @NonNull TextView textViewMobNumber, @NonNull TextView textViewName,
      @NonNull TextView textViewRelation) {
    this.rootView = rootView;
    this.imageViewProfilePic = imageViewProfilePic;
    this.textViewEmailId = textViewEmailId;
    this.textViewMobNumber = textViewMobNumber;
    this.textViewName = textViewName;
    this.textViewRelation = textViewRelation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCasePaperFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless, detached inflation; the root gets layout params only when it is later added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCasePaperFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching picks up its layout params. Attaching is then
    // explicit, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_case_paper_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCasePaperFamilyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Five lookups run in order from imageViewProfilePic to textViewRelation. If, say,
    // textViewMobNumber is missing, the first two succeed, id holds textViewMobNumber's id, and
    // the last two are never searched.
    missingId: {
      id = R.id.imageViewProfilePic;
      CircleImageView imageViewProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfilePic == null) {
        break missingId;
      }

      id = R.id.textViewEmailId;
      TextView textViewEmailId = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmailId == null) {
        break missingId;
      }

      id = R.id.textViewMobNumber;
      TextView textViewMobNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewMobNumber == null) {
        break missingId;
      }

      id = R.id.textViewName;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      id = R.id.textViewRelation;
      TextView textViewRelation = ViewBindings.findChildViewById(rootView, id);
      if (textViewRelation == null) {
        break missingId;
      }

      // The cast ties bind to a RelativeLayout root; another root type fails here.
      return new ItemCasePaperFamilyBinding((RelativeLayout) rootView, imageViewProfilePic,
          textViewEmailId, textViewMobNumber, textViewName, textViewRelation);
    }
    // Reached only by a break, with id set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

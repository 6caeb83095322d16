/*
 * Exposes the Done button, title and note text of the dialog_call_message layout, whose root is a
 * CardView, as final fields set once in the private constructor. Instances come only from bind,
 * reached directly or through either inflate overload. bind requires all three children to be
 * present and fails fast with a NullPointerException otherwise, so any instance a caller holds has
 * every field non-null.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;

public final class DialogCallMessageBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final TextView textViewNote;

  @NonNull
  public final TextView textViewTitle;

  private DialogCallMessageBinding(@NonNull CardView rootView, @NonNull Button buttonDone,
      @NonNull TextView textViewNote, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.textViewNote = textViewNote;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_call_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run buttonDone, textViewNote, then textViewTitle; renaming or removing any of these
   * ids in the layout makes every bind of this layout throw.
   */
  @NonNull
  public static DialogCallMessageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.buttonDone;
      Button buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.textViewNote;
      TextView textViewNote = ViewBindings.findChildViewById(rootView, id);
      if (textViewNote == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new DialogCallMessageBinding((CardView) rootView, buttonDone, textViewNote,
          textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the prefix followed by the resource name, such as one ending in
    // id/textViewNote when only the note is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

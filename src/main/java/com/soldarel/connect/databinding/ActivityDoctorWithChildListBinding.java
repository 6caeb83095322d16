/*
 * Binds the doctor-with-children list layout, whose root is a RelativeLayout, and exposes a
 * toolbar binding, a doctor card binding, a label and a children list. Both inflate overloads
 * build the tree and call bind. bind resolves four ids in order, binds the two included layouts as
 * it finds them, and throws naming the first id it cannot find.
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

public final class ActivityDoctorWithChildListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named buttonBack after its id, but it holds a whole ToolbarBinding for the included view
   * rather than a single button.
   */
  @NonNull
  public final ToolbarBinding buttonBack;

  @NonNull
  public final DoctorCardLayoutBinding doctorLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView recyclerViewChildrenList;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private ActivityDoctorWithChildListBinding(@NonNull RelativeLayout rootView,
      @NonNull ToolbarBinding buttonBack, @NonNull DoctorCardLayoutBinding doctorLayout,
      @NonNull TextView label, @NonNull RecyclerView recyclerViewChildrenList) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.doctorLayout = doctorLayout;
    this.label = label;
    this.recyclerViewChildrenList = recyclerViewChildrenList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorWithChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorWithChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and uses parent only for layout params; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_doctor_with_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorWithChildListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error message.
    int id;
    missingId: {
      id = R.id.buttonBack;
      View buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }
      // Runs ToolbarBinding's own checks on the included view before doctorLayout is looked up.
      ToolbarBinding binding_buttonBack = ToolbarBinding.bind(buttonBack);

      id = R.id.doctorLayout;
      View doctorLayout = ViewBindings.findChildViewById(rootView, id);
      if (doctorLayout == null) {
        break missingId;
      }
      DoctorCardLayoutBinding binding_doctorLayout = DoctorCardLayoutBinding.bind(doctorLayout);

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.recyclerViewChildrenList;
      RecyclerView recyclerViewChildrenList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChildrenList == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityDoctorWithChildListBinding((RelativeLayout) rootView, binding_buttonBack,
          binding_doctorLayout, label, recyclerViewChildrenList);
    }
    // For example, with label missing, id is R.id.label, and the exception message carries that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the activity_abdm_abha_card layout in one object with typed, final fields.
 * inflate builds the view tree from that layout and hands its root to bind. bind looks up the
 * bottom navigation view, both frame containers and the header by id, in that order, and either
 * returns an instance holding all of them or throws naming the first id it could not find. The
 * header is passed on to ToolbarAbhaCardBinding.bind, so its inner views are reached through that
 * nested binding.
 */
package com.soldarel.connect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soldarel.connect.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityAbdmAbhaCardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BottomNavigationView abdmBottomNav;

    @NonNull
    public final FrameLayout fragmentBottomContainer;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ToolbarAbhaCardBinding header;

    /**
     * Private, so bind is the only route to an instance, and bind calls this only after every
     * lookup succeeded; that is what keeps each field non-null.
     */
    private ActivityAbdmAbhaCardBinding(@NonNull RelativeLayout rootView,
                                        @NonNull BottomNavigationView abdmBottomNav,
                                        @NonNull FrameLayout fragmentBottomContainer,
                                        @NonNull FrameLayout fragmentContainer,
                                        @NonNull ToolbarAbhaCardBinding header) {
        this.rootView = rootView;
        this.abdmBottomNav = abdmBottomNav;
        this.fragmentBottomContainer = fragmentBottomContainer;
        this.fragmentContainer = fragmentContainer;
        this.header = header;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAbdmAbhaCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAbdmAbhaCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false, so the parent only lends its
        // layout parameters. Attaching is a separate addView, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_abdm_abha_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAbdmAbhaCardBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.abdmBottomNav;
            // findChildViewById searches the subtrees of rootView's children, not rootView itself,
            // so the root's own id never matches here.
            BottomNavigationView abdmBottomNav = ViewBindings.findChildViewById(rootView, id);
            if (abdmBottomNav == null) {
                break missingId;
            }

            id = R.id.fragment_bottom_container;
            FrameLayout fragmentBottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentBottomContainer == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            ToolbarAbhaCardBinding headerBinding = ToolbarAbhaCardBinding.bind(header);

            // The cast assumes the layout's root element is a RelativeLayout; any other root type
            // fails here with a ClassCastException instead of the missing-view error.
            return new ActivityAbdmAbhaCardBinding((RelativeLayout) rootView, abdmBottomNav,
                    fragmentBottomContainer, fragmentContainer, headerBinding);
        }
        // Reached only through a break, so id still holds the lookup that failed; getResourceName
        // renders it as package:id/name, so a missing header reports a name ending in id/header.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

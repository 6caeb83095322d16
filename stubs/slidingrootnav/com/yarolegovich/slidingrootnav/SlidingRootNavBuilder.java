// Stand-in for SlidingRootNav's com.yarolegovich.slidingrootnav.SlidingRootNavBuilder (the
// SlidingRootNav library is not served by any registry here): puts the menu layout under the
// activity's content and gives the drawer that slides the content aside to show it.
package com.yarolegovich.slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.savedstate.SavedStateRegistry;
import androidx.savedstate.SavedStateRegistryOwner;

public class SlidingRootNavBuilder {

    private static final String STATE_KEY = "com.yarolegovich.slidingrootnav.state";
    private static final String EXTRA_IS_OPENED = "extra_is_opened";
    private static final int DEFAULT_DRAG_DISTANCE_DP = 180;

    private final Activity activity;
    private Toolbar toolbar;
    private boolean menuOpened;
    private boolean contentClickableWhenMenuOpened = true;
    private Bundle savedState;
    private int menuLayoutRes;

    public SlidingRootNavBuilder(Activity activity) {
        this.activity = activity;
    }

    public SlidingRootNavBuilder withToolbarMenuToggle(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public SlidingRootNavBuilder withMenuOpened(boolean opened) {
        this.menuOpened = opened;
        return this;
    }

    public SlidingRootNavBuilder withContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickableWhenMenuOpened = clickable;
        return this;
    }

    public SlidingRootNavBuilder withSavedState(Bundle state) {
        this.savedState = state;
        return this;
    }

    public SlidingRootNavBuilder withMenuLayout(int layoutResource) {
        this.menuLayoutRes = layoutResource;
        return this;
    }

    public SlidingRootNav inject() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeAllViews();

        int dragDistance = (int) (DEFAULT_DRAG_DISTANCE_DP * activity.getResources().getDisplayMetrics().density);
        final SlidingRootNavLayout root = new SlidingRootNavLayout(activity, dragDistance);
        View menu = LayoutInflater.from(activity).inflate(menuLayoutRes, root, false);
        root.addView(menu);
        if (content != null) root.addView(content);
        root.setContentView(content);
        root.setContentClickableWhenMenuOpened(contentClickableWhenMenuOpened);
        contentParent.addView(root, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        if (toolbar != null) {
            DrawerArrowDrawable toggleIcon = new DrawerArrowDrawable(activity);
            root.setToggleIcon(toggleIcon);
            toolbar.setNavigationIcon(toggleIcon);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    root.toggleMenu();
                }
            });
        }

        boolean open = menuOpened;
        if (activity instanceof SavedStateRegistryOwner) {
            SavedStateRegistry registry = ((SavedStateRegistryOwner) activity).getSavedStateRegistry();
            // The bundle given to withSavedState is never read: it only decides whether the open
            // flag kept under STATE_KEY in the SavedStateRegistry is restored, whereas the library
            // restores the open state from that bundle.
            if (savedState != null) {
                Bundle restored = registry.consumeRestoredStateForKey(STATE_KEY);
                if (restored != null) open = restored.getBoolean(EXTRA_IS_OPENED, open);
            }
            registry.registerSavedStateProvider(STATE_KEY, new SavedStateRegistry.SavedStateProvider() {
                @Override
                public Bundle saveState() {
                    Bundle state = new Bundle();
                    state.putBoolean(EXTRA_IS_OPENED, root.isMenuOpened());
                    return state;
                }
            });
        }
        if (open) root.openMenu(false);
        return root;
    }
}

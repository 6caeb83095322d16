// Stand-in for SlidingRootNav's root layout (the SlidingRootNav library is not served by any registry
// here): the menu lies under the screen's content; opening slides the content to the right (and
// shrinks it a little) to show the menu, closing slides it back.
package com.yarolegovich.slidingrootnav;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

class SlidingRootNavLayout extends FrameLayout implements SlidingRootNav {

    private static final long ANIMATION_MS = 200;
    private static final float CLOSED_SCALE = 0.8f;

    private final int dragDistance;
    private View contentView;
    private DrawerArrowDrawable toggleIcon;
    private boolean contentClickableWhenMenuOpened = true;
    private boolean opened;
    private float progress;
    private ValueAnimator animator;

    SlidingRootNavLayout(Context context, int dragDistance) {
        super(context);
        this.dragDistance = dragDistance;
    }

    void setContentView(View contentView) {
        this.contentView = contentView;
    }

    void setToggleIcon(DrawerArrowDrawable toggleIcon) {
        this.toggleIcon = toggleIcon;
    }

    void setContentClickableWhenMenuOpened(boolean clickable) {
        this.contentClickableWhenMenuOpened = clickable;
    }

    @Override
    public boolean isMenuClosed() {
        return !opened;
    }

    boolean isMenuOpened() {
        return opened;
    }

    void openMenu(boolean animated) {
        moveTo(true, animated);
    }

    @Override
    public void closeMenu() {
        moveTo(false, true);
    }

    void toggleMenu() {
        moveTo(!opened, true);
    }

    private void moveTo(boolean open, boolean animated) {
        opened = open;
        float target = open ? 1f : 0f;
        if (animator != null) animator.cancel();
        if (!animated) {
            applyProgress(target);
            return;
        }
        animator = ValueAnimator.ofFloat(progress, target);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyProgress((float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void applyProgress(float value) {
        progress = value;
        if (contentView != null) {
            float scale = 1f - (1f - CLOSED_SCALE) * value;
            contentView.setPivotX(0f);
            contentView.setPivotY(contentView.getHeight() / 2f);
            contentView.setScaleX(scale);
            contentView.setScaleY(scale);
            contentView.setTranslationX(dragDistance * value);
        }
        if (toggleIcon != null) toggleIcon.setProgress(value);
    }

    private boolean isOverContent(MotionEvent event) {
        if (contentView == null) return false;
        float left = contentView.getLeft() + contentView.getTranslationX();
        float right = left + contentView.getWidth() * contentView.getScaleX();
        return event.getX() >= left && event.getX() <= right;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (opened && !contentClickableWhenMenuOpened && isOverContent(event)) return true;
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Touches can only close the menu here, by a tap on the content; the library also lets the
     * user drag the content to open or close the menu.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (opened && !contentClickableWhenMenuOpened && isOverContent(event)) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) closeMenu();
            return true;
        }
        return super.onTouchEvent(event);
    }
}

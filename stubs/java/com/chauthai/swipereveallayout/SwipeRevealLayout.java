/*
 * A drag moves only the main view's translationX, clamped between closed and open.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for SwipeRevealLayout (the library is not served): a row of two stacked children. A
 * horizontal drag slides the second child (the main view) aside to reveal the first (the
 * secondary view behind it). The main view slides left when the secondary view has
 * layout_gravity end/right, otherwise right.
 */
public class SwipeRevealLayout extends FrameLayout {
    private final int touchSlop;
    private float downX, downY, startTranslation;
    private boolean dragging, opened;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isOpened() {
        return opened;
    }

    public void close(boolean animation) {
        moveTo(0, animation);
    }

    private View mainView() {
        return getChildAt(getChildCount() - 1);
    }

    /**
     * Translation of the main view when open: the secondary view's width, to the side away from
     * it.
     */
    private float openTranslation() {
        View secondary = getChildAt(0);
        // The side comes from the secondary view's layout_gravity, whereas the library takes it
        // from its dragEdge attribute.
        int gravity = ((LayoutParams) secondary.getLayoutParams()).gravity;
        boolean atEnd = gravity != -1 && (Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
        return atEnd ? -secondary.getWidth() : secondary.getWidth();
    }

    private void moveTo(float translation, boolean animation) {
        opened = translation != 0;
        View main = mainView();
        if (main == null) {
            return;
        }
        main.animate().cancel();
        if (animation) {
            main.animate().translationX(translation).setDuration(200).start();
        } else {
            main.setTranslationX(translation);
        }
    }

    private void startGesture(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        dragging = false;
        startTranslation = getChildCount() < 2 ? 0 : mainView().getTranslationX();
    }

    /**
     * Starts a drag once the finger has moved past the touch slop, more across than down.
     */
    private void checkDrag(MotionEvent event) {
        float dx = event.getX() - downX;
        if (!dragging && getChildCount() >= 2 && Math.abs(dx) > touchSlop
                && Math.abs(dx) > Math.abs(event.getY() - downY)) {
            dragging = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startGesture(event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkDrag(event);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(event);
                break;
            case MotionEvent.ACTION_MOVE:
                checkDrag(event);
                if (dragging) {
                    float open = openTranslation();
                    float translation = startTranslation + event.getX() - downX;
                    // With open at -120, a drag of -200 from 0 gives -200, which is clamped to
                    // -120; positive values clamp to 0.
                    mainView().setTranslationX(Math.max(Math.min(0, open), Math.min(Math.max(0, open), translation)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Past half of the secondary view it opens, otherwise it closes.
                    float open = openTranslation();
                    // Fling speed is not considered here, unlike the library, which also opens or
                    // closes on a fast swipe.
                    moveTo(Math.abs(mainView().getTranslationX()) > Math.abs(open) / 2 ? open : 0, true);
                }
                break;
        }
        return true;
    }
}

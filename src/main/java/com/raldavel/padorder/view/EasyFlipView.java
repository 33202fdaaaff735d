/*
 * Flips between the first two child views of a FrameLayout around the Y axis, with one of them
 * visible at a time and showingFront recording which. onFinishInflate shows child 0 and hides
 * child 1. flipTheView either swaps the two at once, or first turns the shown child to 90 degrees
 * and then turns the other one in from -90 to 0. Each half of the animated flip takes half of
 * flipDuration.
 */
package com.raldavel.padorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 两面翻转的卡片：显示第一个子View，flipTheView()时转到另一个。
 */
public class EasyFlipView extends FrameLayout {

    /**
     * The whole flip length in milliseconds; each half gets flipDuration / 2 with integer
     * division, so 401 gives 200 per half.
     */
    private int flipDuration = 400;
    private boolean flipEnabled = true;
    private boolean showingFront = true;

    public EasyFlipView(Context context) {
        super(context);
    }

    public EasyFlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            getChildAt(0).setVisibility(VISIBLE);
            getChildAt(1).setVisibility(GONE);
        }
    }

    public void setFlipDuration(int flipDuration) {
        this.flipDuration = flipDuration;
    }

    public void setFlipEnabled(boolean flipEnabled) {
        this.flipEnabled = flipEnabled;
    }

    public boolean isBackSide() {
        return !showingFront;
    }

    public void flipTheView() {
        flipTheView(true);
    }

    public void flipTheView(boolean withAnimation) {
        // With fewer than two children there is nothing to flip to, so the side flag stays as it
        // is.
        if (!flipEnabled || getChildCount() < 2) {
            return;
        }
        final View from = getChildAt(showingFront ? 0 : 1);
        final View to = getChildAt(showingFront ? 1 : 0);
        // The side flag changes before the animation runs, so isBackSide already reports the
        // target side while the flip is still running.
        showingFront = !showingFront;
        // Cancelling pending rotations on both views keeps an earlier flip from running on
        // together with this one.
        from.animate().cancel();
        to.animate().cancel();
        if (!withAnimation) {
            from.setVisibility(GONE);
            from.setRotationY(0);
            to.setRotationY(0);
            to.setVisibility(VISIBLE);
            return;
        }
        from.setRotationY(0);
        from.animate().rotationY(90).setDuration(flipDuration / 2).withEndAction(new Runnable() {
            @Override
            public void run() {
                from.setVisibility(GONE);
                from.setRotationY(0);
                // Starting the incoming view at -90 leaves it edge-on, so it turns in from the
                // angle where the outgoing view disappeared.
                to.setRotationY(-90);
                to.setVisibility(VISIBLE);
                to.animate().rotationY(0).setDuration(flipDuration / 2).start();
            }
        }).start();
    }
}

// Stand-in for the collage views library's touch listener: a one-finger drag moves the view, a
// two-finger pinch scales it.
package com.thuytrinh.android.collageviews;

import android.view.MotionEvent;
import android.view.View;

public class MultiTouchListener implements View.OnTouchListener {

    private float mLastX = Float.NaN;
    private float mLastY;
    private float mLastSpan;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                mLastSpan = span(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left may be the one the drag followed: take up the drag afresh.
                mLastX = Float.NaN;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    float span = span(event);
                    if (mLastSpan > 0) {
                        view.setScaleX(view.getScaleX() * span / mLastSpan);
                        view.setScaleY(view.getScaleY() * span / mLastSpan);
                    }
                    mLastSpan = span;
                } else if (!Float.isNaN(mLastX)) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - mLastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - mLastY);
                }
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                break;
        }
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}

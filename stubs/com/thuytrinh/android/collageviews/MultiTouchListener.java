// Stand-in for the collage views library's touch listener: one finger drags the view, two pinch it.
package com.thuytrinh.android.collageviews;

import android.view.MotionEvent;
import android.view.View;

public class MultiTouchListener implements View.OnTouchListener {

    private float mLastX = Float.NaN, mLastY, mLastSpan;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && event.getPointerCount() > 1) {
            float span = (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
            if (mLastSpan > 0) {
                view.setScaleX(view.getScaleX() * span / mLastSpan);
                view.setScaleY(view.getScaleY() * span / mLastSpan);
            }
            mLastSpan = span;
        } else if (action == MotionEvent.ACTION_MOVE && !Float.isNaN(mLastX)) {
            view.setTranslationX(view.getTranslationX() + event.getRawX() - mLastX);
            view.setTranslationY(view.getTranslationY() + event.getRawY() - mLastY);
        }
        // A finger that comes or goes restarts the drag and the pinch.
        mLastX = action == MotionEvent.ACTION_POINTER_UP ? Float.NaN : event.getRawX();
        mLastY = event.getRawY();
        if (action == MotionEvent.ACTION_POINTER_DOWN) mLastSpan = 0;
        return true;
    }
}

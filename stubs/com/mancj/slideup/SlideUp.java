// Stand-in for the slide-up panel library: shows and hides its view.
package com.mancj.slideup;

import android.view.View;

public class SlideUp {

    private final View mView;

    SlideUp(View view) {
        mView = view;
    }

    public void show() {
        mView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mView.setVisibility(View.GONE);
    }

    public boolean isVisible() {
        return mView.getVisibility() == View.VISIBLE;
    }
}

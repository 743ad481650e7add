// Stand-in for the slide-up panel library: builds a SlideUp for the given view.
package com.mancj.slideup;

import android.view.View;

public class SlideUpBuilder {

    private final View mView;

    public SlideUpBuilder(View view) {
        mView = view;
    }

    public SlideUp build() {
        return new SlideUp(mView);
    }
}

// Plain stand-in for a native filter library: returns the photo unfiltered (nothing starts its caller).
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {

    public static Bitmap filterPhoto(Bitmap bitmap, int filter) {
        return bitmap;
    }
}

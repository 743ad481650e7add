// Plain stand-in for a native photo filter library that no package here serves: the photo comes
// back unfiltered. Only SuitEdit_Activity.ProcessingImage names it, and nothing starts that.
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {

    public static Bitmap filterPhoto(Bitmap bitmap, int filter) {
        return bitmap;
    }
}

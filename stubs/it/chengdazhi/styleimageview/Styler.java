// Stand-in for the style image view library: restyles a copy of a bitmap pixel by pixel with a
// colour matrix for the mode (-1 keeps the colours, 0 greys, 1 to 9 turn the hues), then the given
// brightness, contrast and saturation.
package it.chengdazhi.styleimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public class Styler {

    public static Bitmap addStyleToBitmap(Context context, Bitmap bitmap, int mode, int brightness, float contrast, float saturation) {
        ColorMatrix matrix = new ColorMatrix(), adjust = new ColorMatrix();
        if (mode == 0) matrix.setSaturation(0);
        if (mode > 0) matrix.setRotate(mode % 3, 36 * mode);
        adjust.setSaturation(saturation);
        matrix.postConcat(adjust);
        float[] m = matrix.getArray();
        float offset = 128 * (1 - contrast) + brightness;
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i], r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            for (int k = 0; k < 3; k++) {
                float v = contrast * (m[5 * k] * r + m[5 * k + 1] * g + m[5 * k + 2] * b) + offset;
                c = c & ~(0xff << (16 - 8 * k)) | Math.max(0, Math.min(255, Math.round(v))) << (16 - 8 * k);
            }
            pixels[i] = c;
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }
}

// Stand-in for the style image view library: restyles a bitmap pixel by pixel with a colour matrix
// for the mode (-1 keeps the colours), then the given brightness, contrast and saturation.
package it.chengdazhi.styleimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

public class Styler {

    // One 4x5 colour matrix a mode, 0 to 9: grey, invert, red and blue swapped, sepia, cool, warm,
    // faded, high contrast, green tint, night.
    private static final float[][] MODES = {
            {0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0.3f, 0.59f, 0.11f, 0, 0, 0, 0, 0, 1, 0},
            {-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0},
            {0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0},
            {0.39f, 0.77f, 0.19f, 0, 0, 0.35f, 0.69f, 0.17f, 0, 0, 0.27f, 0.53f, 0.13f, 0, 0, 0, 0, 0, 1, 0},
            {0.8f, 0, 0, 0, 0, 0, 0.9f, 0, 0, 10, 0, 0, 1.2f, 0, 30, 0, 0, 0, 1, 0},
            {1.2f, 0, 0, 0, 30, 0, 1, 0, 0, 10, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0},
            {0.6f, 0.2f, 0.2f, 0, 40, 0.2f, 0.6f, 0.2f, 0, 40, 0.2f, 0.2f, 0.6f, 0, 40, 0, 0, 0, 1, 0},
            {2, 0, 0, 0, -128, 0, 2, 0, 0, -128, 0, 0, 2, 0, -128, 0, 0, 0, 1, 0},
            {0.8f, 0, 0, 0, 0, 0, 1.2f, 0, 0, 20, 0, 0, 0.8f, 0, 0, 0, 0, 0, 1, 0},
            {0.4f, 0, 0, 0, 0, 0, 0.5f, 0, 0, 0, 0, 0, 0.7f, 0, 20, 0, 0, 0, 1, 0},
    };

    public static Bitmap addStyleToBitmap(Context context, Bitmap bitmap, int mode, int brightness, float contrast, float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        if (mode >= 0) {
            matrix.set(MODES[mode]);
        }
        ColorMatrix adjust = new ColorMatrix();
        adjust.setSaturation(saturation);
        matrix.postConcat(adjust);
        float offset = 128 * (1 - contrast) + brightness;
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset, 0, contrast, 0, 0, offset, 0, 0, contrast, 0, offset, 0, 0, 0, 1, 0}));
        float[] m = matrix.getArray();

        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int c = pixels[i];
            int a = c >>> 24, r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
            pixels[i] = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]) << 24
                    | clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]) << 16
                    | clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]) << 8
                    | clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
        }
        Bitmap styled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        styled.setPixels(pixels, 0, width, 0, 0, width, height);
        return styled;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }
}

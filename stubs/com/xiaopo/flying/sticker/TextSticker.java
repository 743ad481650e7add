// Stand-in for the sticker library's text sticker: draws its text with colour, shadow and typeface.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;

public class TextSticker extends Sticker {

    private static final int PADDING = 12;
    private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private int mWidth, mHeight;

    public TextSticker(Context context) {
        mPaint.setColor(Color.BLACK);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32,
                context.getResources().getDisplayMetrics()));
    }

    public void setText(String text) {
        mText = text;
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
    }

    public void setShadowLayer(float radius, float dx, float dy, int color) {
        mPaint.setShadowLayer(radius, dx, dy, color);
    }

    public void setTypeface(Typeface typeface) {
        mPaint.setTypeface(typeface);
    }

    /** Sizes the sticker to fit its text. */
    public void resizeText() {
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        mWidth = (int) Math.ceil(mPaint.measureText(mText)) + 2 * PADDING;
        mHeight = (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * PADDING;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    @Override
    public int getHeight() {
        return mHeight;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        canvas.drawText(mText, PADDING, PADDING - mPaint.getFontMetrics().ascent, mPaint);
        canvas.restore();
    }
}

// Stand-in for the sticker library's view: a FrameLayout that draws its children, then its text
// stickers, the current one with a thin border and its icons while unlocked. A touch on a sticker
// picks and drags it, a touch on an icon runs the icon's event, other touches reach the children.
// save(File) writes the picture, without border and icons, as a JPEG.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    private final List<TextSticker> mStickers = new ArrayList<>();
    private final Paint mBorderPaint = new Paint();
    private List<BitmapStickerIcon> mIcons = new ArrayList<>();
    private TextSticker mCurrentSticker;
    private BitmapStickerIcon mCurrentIcon;
    private boolean mLocked, mConstrained, mSaving, mEditing;
    private float mLastX, mLastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.GRAY);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        mIcons = icons;
    }

    public void setLocked(boolean locked) {
        mLocked = locked;
    }

    public void setConstrained(boolean constrained) {
        mConstrained = constrained;
    }

    /** Adds the sticker at the centre of the view as the current one. */
    public void addSticker(TextSticker sticker) {
        sticker.matrix.setTranslate((getWidth() - sticker.width) / 2f, (getHeight() - sticker.height) / 2f);
        mStickers.add(sticker);
        mCurrentSticker = sticker;
        invalidate();
    }

    void removeCurrentSticker() {
        mStickers.remove(mCurrentSticker);
        mCurrentSticker = null;
    }

    void flipCurrentSticker() {
        mCurrentSticker.matrix.preScale(-1, 1, mCurrentSticker.width / 2f, mCurrentSticker.height / 2f);
    }

    /** Scales the current sticker about its centre as the finger goes farther from it or nearer. */
    void zoomCurrentSticker(MotionEvent event) {
        RectF bounds = mCurrentSticker.bounds();
        float x = bounds.centerX(), y = bounds.centerY();
        double before = Math.hypot(mLastX - x, mLastY - y);
        if (before > 0) {
            float scale = (float) (Math.hypot(event.getX() - x, event.getY() - y) / before);
            mCurrentSticker.matrix.postScale(scale, scale, x, y);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (TextSticker sticker : mStickers) {
            sticker.draw(canvas);
        }
        if (mCurrentSticker != null && !mLocked && !mSaving) {
            canvas.drawRect(mCurrentSticker.bounds(), mBorderPaint);
            for (BitmapStickerIcon icon : mIcons) {
                icon.draw(canvas, mCurrentSticker);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && (mEditing = touches(event));
    }

    /** On a finger's landing: picks the icon or else the sticker under it; false when there is none. */
    private boolean touches(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        TextSticker touched = null;
        mCurrentIcon = null;
        if (mLocked) return false;
        for (BitmapStickerIcon icon : mIcons) {
            if (mCurrentSticker != null && icon.isHit(mCurrentSticker, x, y)) mCurrentIcon = icon;
        }
        for (int i = mStickers.size() - 1; i >= 0 && mCurrentIcon == null && touched == null; i--) {
            if (mStickers.get(i).bounds().contains(x, y)) touched = mStickers.get(i);
        }
        if (touched != null) mCurrentSticker = touched;
        mLastX = x;
        mLastY = y;
        invalidate();
        return mCurrentIcon != null || touched != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Picked in onInterceptTouchEvent, which sees every landing before this.
                return mEditing;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentIcon != null) {
                    mCurrentIcon.iconEvent.onActionMove(this, event);
                } else if (mCurrentSticker != null) {
                    drag(event.getX() - mLastX, event.getY() - mLastY);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mCurrentIcon != null) mCurrentIcon.iconEvent.onActionUp(this, event);
                mCurrentIcon = null;
                break;
        }
        mLastX = event.getX();
        mLastY = event.getY();
        invalidate();
        return true;
    }

    private void drag(float dx, float dy) {
        mCurrentSticker.matrix.postTranslate(dx, dy);
        if (mConstrained) {
            RectF bounds = mCurrentSticker.bounds();
            mCurrentSticker.matrix.postTranslate(Math.max(-bounds.left, Math.min(0, getWidth() - bounds.right)),
                    Math.max(-bounds.top, Math.min(0, getHeight() - bounds.bottom)));
        }
    }

    /** Writes what the view shows, photo, frame and stickers, without border and icons, as a JPEG. */
    public void save(File file) {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        mSaving = true;
        draw(new Canvas(bitmap));
        mSaving = false;
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}

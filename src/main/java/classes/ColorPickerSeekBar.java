/*
 * Turns the bar's position into a colour and passes it to one optional listener. The bar runs from
 * 0 to 361: 0 gives black, 361 gives white, and each value in between gives the hue one below it
 * at full saturation and brightness. That range is drawn over a black, hues, white gradient. The
 * bar listens to itself, so touch start and stop are forwarded as they are.
 */
package classes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A SeekBar whose progress maps to a colour: black, the hues 0 to 359, white.
 */
public class ColorPickerSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    private OnColorSeekBarChangeListener mListener;

    public ColorPickerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax(361);
        setProgressDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{Color.BLACK,
                Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED, Color.WHITE}));
        // SeekBar holds a single change listener, so setting another one from outside would
        // replace this one and stop the colour callbacks.
        setOnSeekBarChangeListener(this);
    }

    public void setOnColorSeekbarChangeListener(OnColorSeekBarChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 1 gives hue 0, red; progress 241 gives hue 240, Color.BLUE.
        int color = progress == 0 ? Color.BLACK : progress == 361 ? Color.WHITE
                : Color.HSVToColor(new float[]{progress - 1, 1, 1});
        if (mListener != null) mListener.onColorChanged(seekBar, color, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (mListener != null) mListener.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mListener != null) mListener.onStopTrackingTouch(seekBar);
    }

    public interface OnColorSeekBarChangeListener {
        void onColorChanged(SeekBar seekBar, int value, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}

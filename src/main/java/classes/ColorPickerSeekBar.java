package classes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A SeekBar whose progress maps to a colour along a spectrum from black through the hues to white.
 */
public class ColorPickerSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    private static final int[] COLORS = {Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN,
            Color.BLUE, Color.MAGENTA, Color.WHITE};
    /**
     * Progress steps between two neighbouring colours of the spectrum.
     */
    private static final int STEPS = 255;
    private OnColorSeekBarChangeListener mListener;

    public ColorPickerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMax((COLORS.length - 1) * STEPS);
        setProgressDrawable(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, COLORS));
        setOnSeekBarChangeListener(this);
    }

    public void setOnColorSeekbarChangeListener(OnColorSeekBarChangeListener listener) {
        mListener = listener;
    }

    /**
     * Blends the two spectrum colours on either side of the progress.
     */
    private static int colorAt(int progress) {
        int index = Math.min(progress / STEPS, COLORS.length - 2);
        float f = (progress - index * STEPS) / (float) STEPS;
        int from = COLORS[index], to = COLORS[index + 1];
        return Color.rgb(Math.round(Color.red(from) + f * (Color.red(to) - Color.red(from))),
                Math.round(Color.green(from) + f * (Color.green(to) - Color.green(from))),
                Math.round(Color.blue(from) + f * (Color.blue(to) - Color.blue(from))));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mListener != null) mListener.onColorChanged(seekBar, colorAt(progress), fromUser);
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

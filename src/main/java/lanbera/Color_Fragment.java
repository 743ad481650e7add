/*
 * Builds a panel of sliders whose listeners restyle the text view held in the static field
 * Text_Activity.preview_txt as the user drags. The X offset, Y offset and shadow colour controls
 * each re-apply the whole shadow. Each of them reads the other two values from this fragment's
 * state, so a change to one keeps the others. The text colour picker sets the text colour on its
 * own. The chosen shadow colour is kept in a static field here and is also copied into
 * Text_Activity.shadowColor_last.
 */
package lanbera;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import classes.ColorPickerSeekBar;

import com.bpva.superhero.photosuit.photoeditor.R;
import com.xw.repo.BubbleSeekBar;

@SuppressLint("ValidFragment")
public class Color_Fragment extends Fragment {

    ColorPickerSeekBar textColor_bar, shadowColor_bar;
    BubbleSeekBar shadowX_bar, shadowY_bar;
    /**
     * Static, so the last picked shadow colour outlives this fragment instance and is shared with
     * every instance.
     */
    public static int shadowColor = Color.BLACK;
    int text_color = Color.WHITE;
    /**
     * Fixed blur radius passed to every setShadowLayer call here; no control in this panel changes
     * it.
     */
    float radius = 1.0f;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.color_fragment, container, false);

        shadowX_bar = view.findViewById(R.id.shadowX);
        shadowX_bar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // setShadowLayer replaces the whole shadow, so the Y offset is read from the other
                // bar at event time and the colour from the static field.
                Text_Activity.preview_txt.setShadowLayer(radius, progressFloat, shadowY_bar.getProgressFloat(), shadowColor);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }
        });
        shadowY_bar = view.findViewById(R.id.shadowY);
        shadowY_bar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
                // Mirror of the X listener: the new Y offset is combined with the X bar's current
                // value, the fixed radius and the stored colour.
                Text_Activity.preview_txt.setShadowLayer(radius, shadowX_bar.getProgressFloat(), progressFloat, shadowColor);
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
            }
        });
        textColor_bar = view.findViewById(R.id.colorpicker_txtbar);
        textColor_bar.setOnColorSeekbarChangeListener(new ColorPickerSeekBar.OnColorSeekBarChangeListener() {
            @Override
            public void onColorChanged(SeekBar seekBar, int value, boolean valueHidden) {
                text_color = value;
                Text_Activity.preview_txt.setTextColor(text_color);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        shadowColor_bar = view.findViewById(R.id.colorpicker_shadowbar);
        shadowColor_bar.setOnColorSeekbarChangeListener(new ColorPickerSeekBar.OnColorSeekBarChangeListener() {
            @Override
            public void onColorChanged(SeekBar seekBar, int value, boolean valueHidden) {
                // Stored before re-applying the shadow so that later offset drags reuse this
                // colour instead of the previous one.
                shadowColor = value;
                // Redraws the shadow at once with the current offsets, so the colour change shows
                // without touching an offset bar.
                Text_Activity.preview_txt.setShadowLayer(radius, shadowX_bar.getProgressFloat(), shadowY_bar.getProgressFloat(), shadowColor);
                Text_Activity.shadowColor_last = value;
                Log.e("shadowcolor", Text_Activity.shadowColor_last + "");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        return view;
    }
}

/*
 * Shows a vertical list of fonts through Font_Adapter, with this fragment passed in as the click
 * listener. A click turns the item's position into an asset path, loads that typeface and applies
 * it to Text_Activity.preview_txt. The loaded typeface is also kept in the static field
 * typeface_last.
 */
package lanbera;

import adapter.Font_Adapter;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bpva.superhero.photosuit.photoeditor.R;

import interfaces.FontClickListner;

@SuppressLint("ValidFragment")
public class Font_Fragment extends Fragment implements FontClickListner {
    private Font_Adapter mAdapter;
    /**
     * Passed as the first constructor argument of Font_Adapter.
     */
    private int fontID = 40;
    /**
     * Static, so the last applied typeface stays readable after this fragment is gone.
     */
    public static Typeface typeface_last;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.font_fragment, container, false);

        RecyclerView fontRecycler = view.findViewById(R.id.font_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mAdapter = new Font_Adapter(this.fontID, getActivity(), this);
        fontRecycler.setAdapter(this.mAdapter);
        fontRecycler.setLayoutManager(linearLayoutManager);
        fontRecycler.setHasFixedSize(true);

        return view;
    }

    @Override
    public void onItemClickListener(int postion, View v) {
        // Position maps straight to a file name, e.g. position 3 gives "font3" and the asset path
        // "fonts/font3.ttf".
        String fontname = "font".concat(postion+"");
        try {
            // If loading throws, for example because no asset matches the position, the exception
            // is swallowed. typeface_last and the preview then keep their previous typeface.
            typeface_last = Typeface.createFromAsset(getActivity().getAssets(),"fonts/"+fontname+".ttf");
            Text_Activity.preview_txt.setTypeface(typeface_last);
        } catch (Exception e) {
        }
    }
}

package interfaces;

import android.view.View;

public interface FontClickListner {
    /**
     * Position is the adapter index of the clicked font row.
     */
    void onItemClickListener(int postion, View v);
}

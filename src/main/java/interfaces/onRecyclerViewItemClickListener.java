/*
 * Callback invoked with the tapped item view and its adapter position.
 */
package interfaces;

import android.view.View;

public interface onRecyclerViewItemClickListener {
    void onRecyclerItemClickListner(View v, int position);
}

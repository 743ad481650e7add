package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bpva.superhero.photosuit.photoeditor.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MyCreationAdapter extends RecyclerView.Adapter<MyCreationAdapter.ViewHolder> {

       private LayoutInflater mInflater;
       private ItemClickListener mClickListener;
       private Context mContext;


private ArrayList<String> mImages;

/**
 * The list is kept by reference, not copied. Outside changes show up only after a notify call. The
 * click listener stays null until setClickListener is called.
 */
public MyCreationAdapter (Context context, ArrayList<String> images) {
    mContext = context;
    mImages = images;
}

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.creation_items, parent, false);
        return new ViewHolder(view);
    }

    // loads the saved image into each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Each path string is loaded by Glide, bound to the context given to the constructor.
        Glide
                .with(mContext)
                .load(mImages.get(position))

                .into(holder.pictureView);

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return mImages.size();
    }

    /**
     * Ids equal positions, so an item's id changes whenever items before it are added or removed.
     */
    @Override
    public long getItemId(int position){return position;}

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView pictureView;

        ViewHolder(View itemView) {
            super(itemView);
            pictureView = itemView.findViewById(R.id.imageview);
            // Only the picture takes clicks; the rest of the row ignores them.
            pictureView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks do nothing until a listener is set.
            if (mClickListener != null) mClickListener.onItemClickSavedImage(view, getAdapterPosition());
        }

    }

    // convenience method for getting data at click position
    public String getItem(int id) {
        // Throws IndexOutOfBoundsException for any id outside 0 to size-1, including -1.
        return mImages.get(id);
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // parent activity will implement this method to respond to click events
    public interface ItemClickListener {
        void onItemClickSavedImage(View view, int position);
    }
   }

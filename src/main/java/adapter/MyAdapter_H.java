/*
 * Fills RecyclerView rows inflated from card_layout_h with filter cards. Each row shows the image
 * resource at its position in the int array passed to the constructor, captioned by the string at
 * the same index of the flitersnew string array. A tap on a row goes to the listener with that
 * row's adapter position. The int array's length sets the row count, so the string array must have
 * at least as many entries.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bpva.superhero.photosuit.photoeditor.R;

import interfaces.onRecyclerViewItemClickListener;

public class MyAdapter_H extends RecyclerView.Adapter<MyAdapter_H.ViewHolder> {

    private onRecyclerViewItemClickListener mClickListener;
    private LayoutInflater mInflater;
    private Context mContext;
    /**
     * Image resource ids, one per row. Index i here pairs with caption i in fliters.
     */
    int arr_images[];
    private String[] fliters;
    // data is passed into the constructor
    public MyAdapter_H(Context context, int[] data, onRecyclerViewItemClickListener clickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.arr_images = data;
        this.mContext = context;
        this.mClickListener = clickListener;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.card_layout_h, parent, false);
        return new ViewHolder(view);
    }

    // binds the filter name and image to each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // The card layout also holds frame and sticker views. Each bind resets a recycled row to
        // filter mode: the filter group is shown and the frame image hidden. The sticker views are
        // never changed here.
        holder.mFilterGroup.setVisibility(View.VISIBLE);
        holder.frameImageview.setVisibility(View.GONE);
        // The caption array is reread on every bind. A position past its end throws
        // ArrayIndexOutOfBoundsException, even when arr_images is long enough.
        fliters = mContext.getResources().getStringArray(R.array.flitersnew);


        holder.filterTxt.setText(fliters[position]);
        holder.filterImageview.setImageResource(arr_images[position]);

    }

    // total number of rows
    @Override
    public int getItemCount() {
        return arr_images.length;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener {
        ImageView frameImageview,filterImageview,stickerImageview;
        LinearLayout mFilterGroup,stickerLayout;
        TextView filterTxt,stickerTxt;


        ViewHolder(View itemView) {
            super(itemView);

            frameImageview =  itemView.findViewById(R.id.frameImageview);
            mFilterGroup = itemView.findViewById(R.id.filter_group);
            filterTxt =  itemView.findViewById(R.id.filterTxt);
            filterImageview =  itemView.findViewById(R.id.filterImageview);
            stickerImageview =  itemView.findViewById(R.id.stickerImageview);
            stickerLayout =  itemView.findViewById(R.id.stickerLayout);
            stickerTxt =  itemView.findViewById(R.id.stickerTxt);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the item is being
            // removed, so the listener can receive -1.
            if (mClickListener != null) mClickListener.onRecyclerItemClickListner(view, getAdapterPosition());
        }
        }
    }

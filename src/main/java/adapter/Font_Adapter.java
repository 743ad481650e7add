/*
 * Feeds a RecyclerView of font samples whose row count is fixed when the adapter is built. On
 * every bind, each row inflated from font_item gets the typeface read from the asset
 * fonts/font<position>.ttf, so row 3 shows fonts/font3.ttf. A tap on a row goes to the
 * FontClickListner with the row's adapter position and its view.
 */
package adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bpva.superhero.photosuit.photoeditor.R;

import interfaces.FontClickListner;

/**
 * Row N shows a sample word in the typeface of the asset fonts/fontN.ttf.
 */
public class Font_Adapter extends RecyclerView.Adapter<Font_Adapter.ViewHolder> {

    /**
     * Row count; every position below it needs a matching font asset, because binding loads the
     * file by index.
     */
    private int mCount;
    private Context mContext;
    private FontClickListner mClickListener;

    public Font_Adapter(int count, Context context, FontClickListner clickListener) {
        this.mCount = count;
        this.mContext = context;
        this.mClickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.font_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((TextView) holder.itemView).setTypeface(Typeface.createFromAsset(mContext.getAssets(), "fonts/font" + position + ".ttf"));
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition returns NO_POSITION (-1) while the row is being removed, and that
            // value is passed on unchanged.
            mClickListener.onItemClickListener(getAdapterPosition(), view);
        }
    }
}

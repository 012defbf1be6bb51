/*
 * Shows each image path with a delete badge, plus one trailing add tile, and reports taps on any
 * cell with its position. Positions are kept in each row's tag, so the one click listener made in
 * onCreateViewHolder always reads the current index. Deleting removes the path from the shared
 * list and posts a FlushData event through EventBus once the list is empty. It then rebinds every
 * row so that tags and captured positions match the new indices.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FlushData;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class EditInfoActivityDeleteImageRecyclerViewAdapter extends RecyclerView.Adapter<EditInfoActivityDeleteImageRecyclerViewAdapter.MyViewHolder> {
    Context context;
    /**
     * The caller's list is removed from directly, so any other holder of this list sees the
     * deletions.
     */
    final ArrayList<String> imagePaths;
    public EditInfoActivityDeleteImageRecyclerViewAdapter(Context context, ArrayList<String> imagePaths) {
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Tagging each bind lets the listener created once per holder read the index the row
        // currently shows.
        holder.itemView.setTag(position);
        // The index equal to the list size is the add tile: with 2 paths, positions 0 and 1 are
        // images and 2 is the tile.
        if (position < imagePaths.size()) {
            Glide.with(context).load(imagePaths.get(position)).into(holder.imageView);
            holder.deleteImage.setVisibility(View.VISIBLE);
            holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: with 3 paths, deleting index 1 leaves 2 and the count drops from 4
                    // to 3. A full notifyDataSetChanged rebinds every row, so later rows get
                    // updated tags and delete positions.
                    imagePaths.remove(position);
                    if (imagePaths.size() == 0) {
                        EventBus.getDefault().post(new FlushData());
                    }
                    notifyDataSetChanged();
                }
            });
        } else {
            // The add tile hides the delete badge and shows the fixed tjtp drawable instead of a
            // path.
            holder.deleteImage.setVisibility(View.GONE);
            Glide.with(context).load(R.mipmap.tjtp).into(holder.imageView);
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row gets no layout params from the RecyclerView.
        View view = View.inflate(context, R.layout.item_yh_report_recyclerview1, null);
        final MyViewHolder holder = new MyViewHolder(view);
        // Set once per holder; the position comes from the tag written at bind time, not from a
        // captured value.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    //注意这里使用getTag方法获取数据
                    itemClickListener.onItemClick(v, (int) v.getTag());
                }
            }
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the add tile, so an empty list still shows one cell.
        return imagePaths.size() + 1;
    }

    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener itemClickListener = null;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        ImageView imageView;
        ImageView deleteImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            imageView = (ImageView) rootView.findViewById(R.id.iv);
            deleteImage = (ImageView) rootView.findViewById(R.id.iv_delete);
        }
    }
}

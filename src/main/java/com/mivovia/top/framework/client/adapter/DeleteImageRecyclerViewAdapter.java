/*
 * Shows the picked image paths, then one extra trailing cell that displays an add image. Each
 * image cell has a delete icon that removes its path from the shared list and redraws every cell.
 * A tap on any cell, including the add cell, goes to an optional listener with that cell's
 * position, read back from the tag set during binding.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivovia.top.framework.client.R;

import java.util.ArrayList;

public class DeleteImageRecyclerViewAdapter extends  RecyclerView.Adapter<DeleteImageRecyclerViewAdapter.MyViewHolder>{
    Context context;
    /**
     * The list is kept by reference and not copied, so deletions here change the caller's list.
     * Items the caller adds appear only after a notify call.
     */
    final ArrayList<String> imagePaths;
    private OnItemClickListener itemClickListener = null;

    public DeleteImageRecyclerViewAdapter(Context context, ArrayList<String> imagePaths) {

        this.context = context;
        this.imagePaths = imagePaths;
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The tag carries the position so the click listener, attached once in onCreateViewHolder,
        // can report which cell was tapped after the holder is reused.
        holder.itemView.setTag(position);
        // Positions below the list size are image cells, and the position equal to the size is the
        // add cell; with 2 paths, positions 0 and 1 show images and position 2 shows the add
        // image.
        if (position < imagePaths.size()) {
            Glide.with(context).load(imagePaths.get(position)).into(holder.image);
            //这里是删除按钮的显示隐藏控制
            holder.deleteIcon.setVisibility(View.VISIBLE);
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position was captured when this cell was bound. notifyDataSetChanged
                    // rebinds every cell, which shifts later cells down and refreshes their tags.
                    imagePaths.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else {
            // A recycled image cell may arrive here with its delete icon shown, so the add cell
            // hides it on each bind.
            holder.deleteIcon.setVisibility(View.GONE);
            Glide.with(context).load(R.mipmap.tjtp/*这里放的加号图片*/).into(holder.image);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //获得控件
        View inflate = View.inflate(context, R.layout.item_yh_report_recyclerview, null);
        MyViewHolder holder = new MyViewHolder(inflate);
        inflate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v,(int)v.getTag());
                }
            }
        });

        return holder;
    }


    @Override
    public int getItemCount() {
        // One more than the path count makes room for the add cell, so an empty list still shows a
        // single cell.
        return imagePaths.size() + 1;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView image;
        ImageView deleteIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.image = (ImageView) itemView.findViewById(R.id.iv);
            this.deleteIcon = (ImageView) rootView.findViewById(R.id.iv_delete);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {

        this.itemClickListener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(View v, int Position);
    }

}

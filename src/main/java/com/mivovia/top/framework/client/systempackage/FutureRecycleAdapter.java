/*
 * Displays one image per URL in item_future_layout rows, loading each through Glide with top1 as
 * placeholder. The list passed in is kept as given, so its size sets the row count.
 */
package com.mivovia.top.framework.client.systempackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;

import java.util.List;

public class FutureRecycleAdapter extends RecyclerView.Adapter<FutureRecycleAdapter.MyViewHolder> {

    private List<String>logoUrls;
    private Context context;
    private LayoutInflater inflater;
    public FutureRecycleAdapter(List<String> logoUrls,Context context) {
        this.logoUrls=logoUrls;
        this.context=context;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Keeps the row's ImageView found by R.id.iv.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView logoView;
        public MyViewHolder(View itemView) {
            super(itemView);
            logoView=itemView.findViewById(R.id.iv);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Glide shows top1 while the image at this position loads.
        Glide.with(context).load(logoUrls.get(position)).apply(new RequestOptions().placeholder(R.mipmap.top1)).into(holder.logoView);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_future_layout,parent,false);
        return new MyViewHolder(view);
    }

    /**
     * Zero URLs produce an empty list; FutureFragment always passes exactly one.
     */
    @Override
    public int getItemCount() {
        return logoUrls.size();
    }
}

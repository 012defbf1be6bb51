/*
 * Binds product beans to rows of recommend_class_layout and uses only each bean's "left" fields:
 * author with a formatted play count, product name, a rounded logo and an optional footer image. A
 * tap on the row goes to an optional listener. A tap on the logo, when AppUtils.isFastClick()
 * returns true, records an analytics event and opens MainPlayerActivity for that product.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.HomePageBean1;
import com.mivovia.top.framework.client.mainplayer.MainPlayerActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<HomePageBean1.DataBean.DkProductListTwoBean> dkProductList;
    private Context context;
    private LayoutInflater inflater;

    /**
     * May stay null; the row click handler checks for it before calling.
     */
    private DkAdapter.OnitemClick onItemClickListener;

    public DkAdapter(List<HomePageBean1.DataBean.DkProductListTwoBean> DkProductList, LayoutInflater inflater, Context context) {
        this.dkProductList = DkProductList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        ((ActivityViewHolder) holder).usernameTextView.setText(dkProductList.get(position).getAuthorNameLeft() + " | " + CountUtil.TransferCountplay(dkProductList.get(position).getPlayCountLeft()));
        ((ActivityViewHolder) holder).contentTextView.setText(dkProductList.get(position).getProductNameLeft());

        // top2 serves as both placeholder and error image, and GlideRoundTransform rounds the
        // logo. The footer below gets no transform.
        Glide.with(context).load(dkProductList.get(position).getLogoUrlLeft()).apply(new RequestOptions().placeholder(R.mipmap.top2).error(R.mipmap.top2).transform(new GlideRoundTransform(context))).into(((ActivityViewHolder) holder).leftImageView);

        // With an empty footer URL nothing is loaded, and the footer image of an earlier row
        // is cleared from a recycled holder.
        if (!TextUtils.isEmpty(dkProductList.get(position).getFooterUrlLeft())) {
            Glide.with(context).load(dkProductList.get(position).getFooterUrlLeft()).apply(new RequestOptions().placeholder(R.mipmap.top2).error(R.mipmap.top2)).into(((ActivityViewHolder) holder).leftFooterImageView);
        } else {
            Glide.with(context).clear(((ActivityViewHolder) holder).leftFooterImageView);
            ((ActivityViewHolder) holder).leftFooterImageView.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional, so a row tap with none set does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }

            }
        });
        ((ActivityViewHolder) holder).leftImageView.setOnClickListener(
                new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The player opens only when AppUtils.isFastClick() returns true; a click it
                // rejects does nothing.
                if (AppUtils.isFastClick()) {
                    Map<String, Object> map = new HashMap<>();

                    // The analytics event "Xuanke_Single_Course" is sent with one attribute,
                    // ChName, before the player starts.
                    map.put("ChName", "单课课程区");
                    MobclickAgent.onEventObject(context, "Xuanke_Single_Course", map);
                    Intent intent = new Intent(context, MainPlayerActivity.class);
                    // The player receives this row's product and goods ids as the "ProductId" and
                    // "GoodsId" extras, taken from the position captured at bind time.
                    intent.putExtra("ProductId", dkProductList.get(position).getProductIdLeft());
                    intent.putExtra("GoodsId", dkProductList.get(position).getGoodsIdLeft());
                    context.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return dkProductList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // layout params.
        View view = inflater.inflate(R.layout.recommend_class_layout, parent, false);
        return new DkAdapter.ActivityViewHolder(view);
    }
    /**
     * Holds only the left-column views. It is a separate class from
     * ActivityAdapter.ActivityViewHolder despite the shared name.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView usernameTextView, contentTextView;
        ImageView leftImageView, leftFooterImageView;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            leftImageView = itemView.findViewById(R.id.iv_left);
            leftFooterImageView = itemView.findViewById(R.id.iv_footer_left);


            contentTextView = itemView.findViewById(R.id.content_left);
            usernameTextView = itemView.findViewById(R.id.username_left);

        }
    }

    //点击的接口
    public interface OnitemClick {
        void onItemClick(int position);
    }

    //点击封装
    public void setOnitemClickLintener(DkAdapter.OnitemClick onitemClick) {
        this.onItemClickListener = onitemClick;
    }
}

/*
 * Binds each goods item of one date group into a row. The row shows the product name, mark and
 * intro as text, a logo loaded with Glide using a rounded transform, and a footer image that
 * appears only when the item has a footer URL. A tap on the row passes the bound position to an
 * optional listener, and a tap on ll_item opens the item's route URL through AppLinksUtil when
 * AppUtils.isFastClick() returns true. The item list is given once through the constructor and is
 * read directly by getItemCount and onBindViewHolder.
 */
package com.mivovia.top.framework.client.singlecourse;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.LatestKzKtListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class NewestKzKtInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<LatestKzKtListBean.DataBean.GoodsListBean> goodsList = null;
    private Context context;
    private LayoutInflater inflater;

    public NewestKzKtInnerAdapter(List<LatestKzKtListBean.DataBean.GoodsListBean> goodsList, LayoutInflater inflater, Context context) {
        this.goodsList = goodsList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever creates ActivityViewHolder, so this check always passes.
        if (holder instanceof ActivityViewHolder) {
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            // Joining with "" turns a null name into the text "null" rather than failing.
            activityViewHolder.titleText.setText(""+goodsList.get(position).getProductName());
            String mark=goodsList.get(position).getMark();
            activityViewHolder.liveStateText.setText(""+mark);

            // TextUtils.isEmpty is true for both null and "", and either case hides the image.
            if (TextUtils.isEmpty(goodsList.get(position).getFooterUrl())) {

                // Visibility is set in both branches because a recycled holder may still show the
                // previous row's footer image.
                activityViewHolder.footerImage.setVisibility(View.GONE);
            } else {
                activityViewHolder.footerImage.setVisibility(View.VISIBLE);
                // DiskCacheStrategy.ALL caches both the source and the transformed image on disk,
                // and skipMemoryCache(false) keeps the memory cache in use.
                Glide.with(context).load(goodsList.get(position).getFooterUrl())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .into(activityViewHolder.footerImage);
            }
            // R.mipmap.top1 shows while the logo loads and again if the load fails;
            // GlideRoundTransform is applied to the loaded image.
            Glide.with(context).load(goodsList.get(position).getLogoUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.top1)
                            .error(R.mipmap.top1)
                            .transform(new GlideRoundTransform(context))
                    )
                    .into(activityViewHolder.logoImage);
            //设置item点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured when this row was bound, and does nothing
                    // until a listener is set.
                    if (itemClickListener != null)
                    itemClickListener.onItemClick(position);
                }
            });
               ActivityViewHolder viewHolder=(ActivityViewHolder)holder;

            viewHolder.authorText.setText(""+goodsList.get(position).getIntro());
            viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The route is opened only when AppUtils.isFastClick() returns true.
                    if (AppUtils.isFastClick()) {
                        AppLinksUtil.getlinkport(goodsList.get(position).getRouteUrl(), context);
                    }
                }
            });
        }

    }


    // 获取总项目数
    @Override
    public int getItemCount() {
        // goodsList must be non-null; an empty list shows no rows.
        return goodsList.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single view type, so viewType is ignored.
        return new NewestKzKtInnerAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_newest_kzkt_inner_layout, parent, false));
    }

    //    点击事件接口
    public interface OnitemClick {
        //点击事件，本例只需要有一个监听，用来接收互动点击事件
        void onItemClick(int position);

    }

    /**
     * Null until setOnitemClickLintener is called; the row click handler checks for null before
     * calling it.
     */
    private OnitemClick itemClickListener;

    //item点击事件，通过setOnitemClickLintener注册，在holder.setOnClick()内调用
    public void setOnitemClickLintener(final OnitemClick onitemClickLintener) {
        this.itemClickListener = onitemClickLintener;
    }


    /**
     * Looks up all views of item_newest_kzkt_inner_layout once per holder so that binding does not
     * search the layout again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView liveStateText;
        TextView authorText;
        ImageView lastTimeImage;
        ImageView logoImage;
        ImageView footerImage;
        RelativeLayout titleLayout;
        View dividerLine;
        LinearLayout tagLayout;
        TextView tagText;
        LinearLayout itemLayout;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            lastTimeImage = itemView.findViewById(R.id.iv_shangci);
            logoImage = itemView.findViewById(R.id.iv);
            footerImage = itemView.findViewById(R.id.iv_footer);
            authorText = itemView.findViewById(R.id.tv_author);
            titleText = itemView.findViewById(R.id.contenttitle);
            liveStateText = itemView.findViewById(R.id.tv_live_state);
            titleLayout = itemView.findViewById(R.id.rl_title);
            dividerLine = itemView.findViewById(R.id.v_line);
            tagLayout = itemView.findViewById(R.id.ll_tag);
            tagText = itemView.findViewById(R.id.tv_tag);
            itemLayout = itemView.findViewById(R.id.ll_item);

        }

    }


}

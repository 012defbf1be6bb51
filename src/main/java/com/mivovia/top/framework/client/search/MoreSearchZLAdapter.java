/*
 * Fills rows of item_moresearchzl_layout from the result list that MoreSearchZLActivity owns. Only
 * one row type is created, and ActivityViewHolder finds its views once. onBindViewHolder sets the
 * logo, author, source package, title, play count and intro for each position. A row click, gated
 * by AppUtils.isFastClick, opens MainPlayerActivity with the product and goods ids. The list is
 * shared rather than copied, so changes appear only after the activity notifies the adapter.
 */
package com.mivovia.top.framework.client.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MoreBean;
import com.mivovia.top.framework.client.mainplayer.MainPlayerActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class MoreSearchZLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context context;
    private LayoutInflater inflater;
    private OnitemClick itemClickListener;

    /**
     * The activity's own list, read on every bind and count.
     */
    private List<MoreBean.DataBean.ProductListBean> items;
    //监听事件
    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * inflater makes the rows, and context is used for Glide, resources and starting activities.
     */
    public MoreSearchZLAdapter(List<MoreBean.DataBean.ProductListBean> items, LayoutInflater inflater, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        RequestBuilder<Drawable> apply =
                Glide.with(context)
                        .load(items.get(position).getLogoUrl())
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.top1)
                                .error(R.mipmap.top1)
                                .transform(new GlideRoundTransform(context)));
        // Safe to cast since onCreateViewHolder creates nothing but ActivityViewHolder.
        ActivityViewHolder activityViewHolder = (ActivityViewHolder) viewHolder;
        apply.into(activityViewHolder.image);
        // Made visible on every bind, whatever visibility the layout gives it.
        activityViewHolder.comeFrom.setVisibility(View.VISIBLE);
        activityViewHolder.authorName.setText(items.get(position).getAuthor());
        // The package name is wrapped in brackets: for package "A" the row reads 来自《A》.
        activityViewHolder.comeFrom.setText("来自《" + items.get(position).getPackageProductName() + "》");
        activityViewHolder.tagImage.setImageResource(R.mipmap.zl);
        activityViewHolder.contentTitle.setText(items.get(position).getProductName());
        // The raw play count goes through CountUtil.TransferCountplay before it is shown.
        activityViewHolder.checkTimes.setText(CountUtil.TransferCountplay(items.get(position).getPlayCount()));
        activityViewHolder.content.setText(items.get(position).getProductIntro());

        //item点击事件，传数据
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainPlayerActivity only when AppUtils.isFastClick() returns true, with
                // ProductId and GoodsId as extras.
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(context, MainPlayerActivity.class);
                    intent.putExtra("ProductId", items.get(position).getProductId());
                    intent.putExtra("GoodsId", items.get(position).getGoodsId());
                    context.startActivity(intent);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Follows the shared list, so its value changes as soon as the activity refills it.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself while the parent still
        // supplies its layout params.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_moresearchzl_layout, viewGroup, false));
    }


    /**
     * Finds each child view once per row, so binds reuse the stored references.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView contentTitle;     //标题
        TextView content;          //内容
        TextView comeFrom;         //来自
        TextView checkTimes;      //播放次数
        TextView authorName;         //作者名称
        TextView title;             //产品名称
        ImageView tagImage;             //专栏标签
        ImageView image;             //logo
        View divider;         //底部分隔线

        public ActivityViewHolder(View itemView) {
            super(itemView);

            title = (TextView) itemView.findViewById(R.id.tv_title);
            image = (ImageView) itemView.findViewById(R.id.iv);
            authorName = (TextView) itemView.findViewById(R.id.tv_author_name);
            comeFrom = (TextView) itemView.findViewById(R.id.tv_comefrom);
            contentTitle = (TextView) itemView.findViewById(R.id.contenttitle);
            content = (TextView) itemView.findViewById(R.id.content);
            checkTimes = (TextView) itemView.findViewById(R.id.checktimes);
            divider = itemView.findViewById(R.id.v_line);
            tagImage = (ImageView) itemView.findViewById(R.id.iv_biaoqian);
        }
    }


    //监听事件
    public void setOnitemClickLintener(OnitemClick itemClickLintener) {
        // Replaces any earlier listener; the activity sets it after every successful reply.
        this.itemClickListener = itemClickLintener;
    }
}

/*
 * Shows one stage's goods as a plain list with no footer; each row gets an intro text, a product
 * name and a logo loaded by Glide. Only the first row shows its divider. Tapping a row opens that
 * entry's route URL through AppLinksUtil, gated by AppUtils.isFastClick().
 */
package com.mivovia.top.framework.client.systempackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.SystemPackageIndexBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.List;

public class SystemListInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SystemPackageIndexBean.DataBean.StageListBean.GoodsListBean> goodsList;
    private LayoutInflater inflater;
    private OnitemClick itemClickListener;

    public SystemListInnerAdapter(List<SystemPackageIndexBean.DataBean.StageListBean.GoodsListBean> goodsList, LayoutInflater inflater, Context context) {
        this.goodsList = goodsList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only position 0 shows the divider; other rows set it GONE explicitly, because a recycled
        // holder may still have it visible.
        if (position == 0) {
            ((ActivityViewHolder) holder).divider.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).divider.setVisibility(View.GONE);
        }

        ((ActivityViewHolder) holder).authorText.setText(goodsList.get(position).getIntro()+"");
        ((ActivityViewHolder) holder).nameText.setText(goodsList.get(position).getProductName()+"");

        // Glide shows the top1 mipmap as a placeholder in logoImage until the logo URL has loaded.
        Glide.with(context).load(goodsList.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1)).into(((ActivityViewHolder) holder).logoImage);

        ((ActivityViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The route URL is opened only when AppUtils.isFastClick() returns true, and the
                // entry is chosen by the position captured at bind time.
                if (AppUtils.isFastClick()) {
                    String link = goodsList.get(position).getRouteUrl();
                    AppLinksUtil.getlinkport(link, context);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per goods entry and no footer, so an empty list shows nothing; the list must be
        // non-null.
        return goodsList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so onBindViewHolder can cast every holder to
        // ActivityViewHolder without checking.
        ActivityViewHolder holder = new ActivityViewHolder(inflater.inflate(R.layout.item_system_list_inner_layout, parent, false));
        return holder;
    }

    /**
     * Views are looked up once from item_system_list_inner_layout; itemLayout carries the tap
     * handler set during bind.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView nameText, authorText;
        RoundedCornersImageView logoImage;
        LinearLayout itemLayout;
        View divider;


        public ActivityViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            authorText = itemView.findViewById(R.id.tv_au);
            logoImage = itemView.findViewById(R.id.iv_pic);
            divider = itemView.findViewById(R.id.view);
            itemLayout = itemView.findViewById(R.id.ll);
        }
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Only stores the listener; bind wires row taps to AppLinksUtil directly.
     */
    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        itemClickListener = onitemClickLintener;
    }


}

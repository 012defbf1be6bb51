/*
 * Binds search result products to rows of item_moresearchxt_layout. It reads straight from the
 * list the activity passes in, so each row shows what that list holds at the last notify. A row
 * shows a rounded logo, a source label built from the package product name, the author, the
 * product name, a formatted play count, and either a live badge or the effective time. Row clicks
 * are passed, with the bound position, to the listener set through setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MoreBean;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.List;

public class MoreSearchTLAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied. getItemCount and every bind read it live.
     */
    private List<MoreBean.DataBean.ProductListBean> products;
    private LayoutInflater inflater;
    private Context context;
    private OnitemClick itemClickListener;

    public MoreSearchTLAdapter(List<MoreBean.DataBean.ProductListBean> products, LayoutInflater inflater, Context context) {
        this.products = products;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // top1 fills the image view both while the logo loads and when the load fails.
        Glide.with(context).load(products.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).transform(new GlideRoundTransform(context))).into(((ActivityViewHolder) holder).logoView);
        ((ActivityViewHolder) holder).sourceView.setVisibility(View.VISIBLE);
        ((ActivityViewHolder) holder).sourceView.setText("来自《" + products.get(position).getPackageProductName() + "》");
        ((ActivityViewHolder) holder).authorView.setText(products.get(position).getAuthor());
        ((ActivityViewHolder) holder).nameView.setText(products.get(position).getProductName());
        ((ActivityViewHolder) holder).playCountView.setText(CountUtil.TransferCountplay(products.get(position).getPlayCount()));
        // liveCurrentType 2 shows the live badge text in the livestate color. Any other value,
        // including 0, shows getEffTime as text in text666. Both branches set text and color,
        // because rows are recycled and would otherwise keep the previous row's color.
        if (products.get(position).getLiveCurrentType() == 2) {
            ((ActivityViewHolder) holder).contentView.setText("直播中");
            ((ActivityViewHolder) holder).contentView.setTextColor(context.getResources().getColor(R.color.livestate));

        } else {
            ((ActivityViewHolder) holder).contentView.setText(products.get(position).getEffTime() + "");
            ((ActivityViewHolder) holder).contentView.setTextColor(context.getResources().getColor(R.color.text666));


        }

        // The listener is read at click time, so a listener set after binding still gets clicks,
        // and with none set a click does nothing. position is the value from this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Follows the shared list, so after the activity clears it the count is 0 until it is
        // refilled.
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_moresearchxt_layout, parent, false);
        return new ActivityViewHolder(view);
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleView, contentView, authorView, sourceView, playCountView, nameView;
        ImageView logoView, tagView;
        View lineView;

        /**
         * Each view is found once per inflated row, so later binds reuse the same references
         * without further lookups.
         */
        public ActivityViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            logoView = (ImageView) itemView.findViewById(R.id.iv);
            sourceView = (TextView) itemView.findViewById(R.id.tv_comefrom);
            nameView = (TextView) itemView.findViewById(R.id.contenttitle);
            contentView = (TextView) itemView.findViewById(R.id.content);
            authorView = (TextView) itemView.findViewById(R.id.tv_author_name);
            playCountView = (TextView) itemView.findViewById(R.id.checktimes);
            lineView = itemView.findViewById(R.id.v_line);
            tagView = (ImageView) itemView.findViewById(R.id.iv_biaoqian);

        }
    }

    /**
     * Replaces any previous listener. Passing null turns row clicks into no-ops.
     */
    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        this.itemClickListener = onitemClickLintener;


    }

    public interface OnitemClick {
        void onItemClick(int pos);
    }
}

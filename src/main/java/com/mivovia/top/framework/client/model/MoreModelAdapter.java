/*
 * Shows a list of product records as RecyclerView rows, each with a picture, a title, up to three
 * course entries and a "new" marker per entry. onCreateViewHolder inflates the row layout and
 * ActivityViewHolder looks up its views once. onBindViewHolder then fills those views from the
 * record at the given position and attaches the click listeners. A tap on the whole row goes to an
 * optional OnitemClick listener, a tap on the title opens ModelDetailActivity, and a tap on a
 * course entry passes a goods link to AppLinksUtil. The records list and the context are held from
 * construction on, and the list must not be null because getItemCount reads its size on each call.
 */
package com.mivovia.top.framework.client.model;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MoreModelBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.List;

/**
 * Every row uses ActivityViewHolder, so the casts in onBindViewHolder hold as long as
 * onCreateViewHolder keeps creating only that type.
 */
public class MoreModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Read at bind time and on each count request, so the list passed in decides both the rows and
     * their order.
     */
    private List<MoreModelBean.DataBean.RecordsBean> records;
    /**
     * Stays null until setOnitemClickLintener is called; row taps are ignored while it is null.
     */
    private OnitemClick itemClickListener;

    public MoreModelAdapter(List<MoreModelBean.DataBean.RecordsBean> records, LayoutInflater inflater, Context context) {
        this.records = records;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Read once per bind and captured by the title and course listeners, so their taps use
        // this row's product even after the row is recycled and bound again.
        int productId = records.get(position).getProductId();
        // Only the last row hides its divider, and every other row sets it back to visible,
        // because a recycled holder keeps the visibility from its previous record.
        if (position == records.size() - 1) {
            ((ActivityViewHolder) holder).v_divider.setVisibility(View.GONE);
        } else {
            ((ActivityViewHolder) holder).v_divider.setVisibility(View.VISIBLE);
        }
        // Glide loads the small picture asynchronously into iv_model, and the load is tied to the
        // lifecycle of the stored context.
        Glide.with(this.context).load(records.get(position).getSpecialSmallPic()).into(((ActivityViewHolder) holder).iv_model);
        ((ActivityViewHolder) holder).tv_title.setText(records.get(position).getProductName());
        // This same list reference is captured by the three course listeners below.
        List<MoreModelBean.DataBean.RecordsBean.SpecialTopTwoCourseBean> specialTopTwoCourse = records.get(position).getSpecialTopTwoCourse();
        // A null or empty course list hides ll1, ll2 and ll3, so a recycled row cannot show another
        // record's courses. Lists longer than three show their first three courses.
        if (specialTopTwoCourse != null && specialTopTwoCourse.size() > 0) {
            // With one course only ll1 is shown, and only the first marker, iv_new, is set.
            if (specialTopTwoCourse.size() == 1) {
                ((ActivityViewHolder) holder).ll2.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).ll3.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).ll1.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).tv_goods_name1.setText(specialTopTwoCourse.get(0).getGoodsName());
                // A value of 1 shows the marker and any other value hides it; each row resets the
                // marker so a recycled row does not keep the previous state.
                if (specialTopTwoCourse.get(0).getIsNew() == 1) {
                    ((ActivityViewHolder) holder).iv_new.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).iv_new.setVisibility(View.GONE);
                }
            } else if (specialTopTwoCourse.size() == 2) {
                ((ActivityViewHolder) holder).ll3.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).ll1.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).ll2.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).tv_goods_name1.setText(specialTopTwoCourse.get(0).getGoodsName());
                ((ActivityViewHolder) holder).tv_goods_name2.setText(specialTopTwoCourse.get(1).getGoodsName());
                // With two courses, iv_new follows course 0 and iv_new1 follows course 1.
                if (specialTopTwoCourse.get(0).getIsNew() == 1) {
                    ((ActivityViewHolder) holder).iv_new.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).iv_new.setVisibility(View.GONE);
                }
                if (specialTopTwoCourse.get(1).getIsNew() == 1) {
                    ((ActivityViewHolder) holder).iv_new1.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).iv_new1.setVisibility(View.GONE);
                }
            } else if (specialTopTwoCourse.size() >= 3) {
                ((ActivityViewHolder) holder).ll3.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).ll1.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).ll2.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).tv_goods_name1.setText(specialTopTwoCourse.get(0).getGoodsName());
                ((ActivityViewHolder) holder).tv_goods_name2.setText(specialTopTwoCourse.get(1).getGoodsName());
                ((ActivityViewHolder) holder).tv_goods_name3.setText(specialTopTwoCourse.get(2).getGoodsName());
                // With three or more courses, the first three markers follow courses 0, 1 and 2 in
                // turn.
                if (specialTopTwoCourse.get(0).getIsNew() == 1) {
                    ((ActivityViewHolder) holder).iv_new.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).iv_new.setVisibility(View.GONE);
                }
                if (specialTopTwoCourse.get(1).getIsNew() == 1) {
                    ((ActivityViewHolder) holder).iv_new1.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).iv_new1.setVisibility(View.GONE);
                }
                if (specialTopTwoCourse.get(2).getIsNew() == 1) {
                    ((ActivityViewHolder) holder).iv_new2.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).iv_new2.setVisibility(View.GONE);
                }
            }
        } else {
            ((ActivityViewHolder) holder).ll1.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).ll2.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).ll3.setVisibility(View.GONE);
        }
        // The listener reports the position passed to this bind; the record itself is not looked
        // up again at tap time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        ((ActivityViewHolder) holder).ll_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen opens only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(context, ModelDetailActivity.class);
                    // The detail screen receives the product id under the key "ProductId".
                    intent.putExtra("ProductId", productId);
                    context.startActivity(intent);
                }
            }
        });
        ((ActivityViewHolder) holder).ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    // Size checks guard the tap on a row that is visible but has no matching
                    // course. The list was captured at bind time and may be null.
                    if (specialTopTwoCourse != null && specialTopTwoCourse.size() > 0) {
                        int id = specialTopTwoCourse.get(0).getGoodsId();
                        String url = "toppps://goods?productId=" + productId + "&goodsId=" + id;
                        AppLinksUtil.getlinkport(url, context);
                    }

                }
            }
        });
        ((ActivityViewHolder) holder).ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    // The second entry needs at least two courses, and the third entry below needs
                    // at least three.
                    if (specialTopTwoCourse != null && specialTopTwoCourse.size() > 1) {
                        int id = specialTopTwoCourse.get(1).getGoodsId();
                        String url = "toppps://goods?productId=" + productId + "&goodsId=" + id;
                        AppLinksUtil.getlinkport(url, context);
                    }
                }
            }
        });
        ((ActivityViewHolder) holder).ll3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    if (specialTopTwoCourse != null && specialTopTwoCourse.size() > 2) {
                        int id = specialTopTwoCourse.get(2).getGoodsId();
                        String url = "toppps://goods?productId=" + productId + "&goodsId=" + id;
                        AppLinksUtil.getlinkport(url, context);
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Gives one row per record, so an empty list shows no rows.
        return records.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent gives the row its layout parameters, while attachToRoot false leaves
        // attaching the view to the RecyclerView.
        return new MoreModelAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_moremodel_layout, parent, false));
    }

    /**
     * Receives the adapter position of a tapped row.
     */
    public interface OnitemClick {
        void onItemClick(int pos);
    }

    /**
     * Replaces any earlier listener, and passing null turns row taps off.
     */
    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {
        this.itemClickListener = onitemClickLintener;
    }

    /**
     * Looks up all row views once when the holder is created, so binding can reuse them without
     * searching the layout again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title, tv_goods_name1, tv_goods_name2, tv_goods_name3;
        LinearLayout ll_title, ll1, ll_bag, ll2, ll3;
        ImageView iv_new, iv_new1, iv_new2, iv_model;
        View v_divider;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            iv_model = (ImageView) itemView.findViewById(R.id.iv_model);
            tv_goods_name1 = (TextView) itemView.findViewById(R.id.tv_goods_name1);
            tv_goods_name2 = (TextView) itemView.findViewById(R.id.tv_goods_name2);
            tv_goods_name3 = (TextView) itemView.findViewById(R.id.tv_goods_name3);
            iv_new = (ImageView) itemView.findViewById(R.id.iv_new);
            iv_new1 = (ImageView) itemView.findViewById(R.id.iv_new1);
            iv_new2 = (ImageView) itemView.findViewById(R.id.iv_new2);
            ll_title = (LinearLayout) itemView.findViewById(R.id.ll_title);
            ll1 = (LinearLayout) itemView.findViewById(R.id.ll1);
            ll_bag = (LinearLayout) itemView.findViewById(R.id.ll_bag);
            ll2 = (LinearLayout) itemView.findViewById(R.id.ll2);
            ll3 = (LinearLayout) itemView.findViewById(R.id.ll3);
            v_divider = itemView.findViewById(R.id.v_devider);
        }
    }
}

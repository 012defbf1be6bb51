/*
 * Shows a list of special entries as one stacked card in a RecyclerView. The first row carries the
 * title bar and the optional "more" link, the last row a bottom divider, and every row a picture,
 * a product name and up to three course entries. onCreateViewHolder inflates one item layout per
 * row and ActivityViewHolder caches its child views. onBindViewHolder fills those views from
 * specialList at the bound position and attaches click handlers. Each click handler except the row
 * click passes AppUtils.isFastClick first, then starts an activity or hands a goods link to
 * AppLinksUtil; the row click goes to the listener registered through setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.model;

import android.content.Context;
import android.content.Intent;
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
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.HomePageBean1;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter keeps the caller's list reference itself, so what it shows follows that list's
 * current contents each time it binds or counts rows.
 */
public class ModelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Independent of specialList's size and read only while binding row 0: a value above 3 shows
     * the "more" link. For example, a 3-row list with specialCount 5 still shows the link.
     */
    private int specialCount;
    private List<HomePageBean1.DataBean.SpecialListBean> specialList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Loaded into the hotTag view of every row when it is neither null nor empty; otherwise no
     * load is started.
     */
    private String headerImageUrl;

    /**
     * Stores the arguments without checks; a null specialList fails on the first getItemCount or
     * bind.
     */
    public ModelAdapter(List<HomePageBean1.DataBean.SpecialListBean> specialList, int specialCount, LayoutInflater inflater, Context context, String headerImageUrl) {
        this.specialCount = specialCount;
        this.specialList = specialList;
        this.context = context;
        this.inflater = inflater;
        this.headerImageUrl = headerImageUrl;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Read once per bind and captured by the title and course click handlers, so they use the
        // productId of the row as it was bound.
        final int productId = specialList.get(position).getProductId();


        // Position 0 is tested before the last-row case, so a one-row list gets the first-row
        // look, never the last-row one. Example: size 1, position 0 takes this branch and hides
        // dividerView because the size is below 2.
        if (position == 0) {
            ((ActivityViewHolder) holder).topDivider.setVisibility(View.VISIBLE);
            // The divider under the first row only appears when at least one more row follows.
            if (specialList.size() < 2) {
                ((ActivityViewHolder) holder).dividerView.setVisibility(View.GONE);
            } else {
                ((ActivityViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
            }
            ((ActivityViewHolder) holder).titleBar.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).bagLayout.setBackgroundResource(R.mipmap.s);
            ((ActivityViewHolder) holder).bottomDivider.setVisibility(View.GONE);
            // moreView visibility is assigned only in this first-row branch.
            if (specialCount > 3) {
                ((ActivityViewHolder) holder).moreView.setVisibility(View.VISIBLE);
            }else {
                ((ActivityViewHolder) holder).moreView.setVisibility(View.GONE);
            }
        } else if (position == specialList.size() - 1) {
            ((ActivityViewHolder) holder).topDivider.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).bagLayout.setBackgroundResource(R.mipmap.x);
            ((ActivityViewHolder) holder).titleBar.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).dividerView.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).bottomDivider.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).topDivider.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).bagLayout.setBackgroundResource(R.mipmap.z);
            ((ActivityViewHolder) holder).titleBar.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).dividerView.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).bottomDivider.setVisibility(View.GONE);
        }


        // headerImageUrl is the same for all rows, so each bound row gets the same image in
        // hotTag.
        if (!TextUtils.isEmpty(headerImageUrl)) {
            Glide.with(context).load(headerImageUrl).into(((ActivityViewHolder) holder).hotTag);
        }


        // Glide starts a new load for the row picture on every bind, including when a holder is
        // reused for another position.
        Glide.with(context).load(specialList.get(position).getSpecialSmallPic()).into(((ActivityViewHolder) holder).modelImage);

        ((ActivityViewHolder) holder).titleView.setText(specialList.get(position).getProductName());
        // Up to three courses are shown, one per course layout. A null or empty list hides all
        // three course layouts.
        final List<HomePageBean1.DataBean.SpecialListBean.SpecialTopTwoCourseBean> specialTopTwoCourse = specialList.get(position).getSpecialTopTwoCourse();
        // Only the first three courses ever appear; any further entries are ignored. Example: a
        // list of 5 takes the size >= 3 branch and fills layouts 1 to 3 from items 0 to 2.
        if (specialTopTwoCourse != null && specialTopTwoCourse.size() > 0) {
            // With one course, layouts 2 and 3 are hidden before layout 1 is shown, so a recycled
            // holder loses any entries left from a longer list.
            if (specialTopTwoCourse.size() == 1) {
                ((ActivityViewHolder) holder).courseLayout2.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).courseLayout3.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).courseLayout1.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).goodsName1View.setText(specialTopTwoCourse.get(0).getGoodsName());
                // Only an isNew value of exactly 1 shows the tag; every other value hides it.
                if (specialTopTwoCourse.get(0).getIsNew() == 1) {
                    ((ActivityViewHolder) holder).newTag1.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).newTag1.setVisibility(View.GONE);
                }
            } else if (specialTopTwoCourse.size() == 2) {
                ((ActivityViewHolder) holder).courseLayout3.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).courseLayout1.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).courseLayout2.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).goodsName1View.setText(specialTopTwoCourse.get(0).getGoodsName());
                ((ActivityViewHolder) holder).goodsName2View.setText(specialTopTwoCourse.get(1).getGoodsName());

                // Each shown course sets its own tag visibility in both directions, so a reused
                // holder never keeps a tag from an earlier row.
                if (specialTopTwoCourse.get(0).getIsNew() == 1) {
                    ((ActivityViewHolder) holder).newTag1.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).newTag1.setVisibility(View.GONE);
                }

                if (specialTopTwoCourse.get(1).getIsNew() == 1) {
                    ((ActivityViewHolder) holder).newTag2.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).newTag2.setVisibility(View.GONE);
                }

            } else if (specialTopTwoCourse.size() >= 3) {
                ((ActivityViewHolder) holder).courseLayout3.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).courseLayout1.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).courseLayout2.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).goodsName1View.setText(specialTopTwoCourse.get(0).getGoodsName());
                ((ActivityViewHolder) holder).goodsName2View.setText(specialTopTwoCourse.get(1).getGoodsName());
                ((ActivityViewHolder) holder).goodsName3View.setText(specialTopTwoCourse.get(2).getGoodsName());

                if (specialTopTwoCourse.get(0).getIsNew() == 1) {
                    ((ActivityViewHolder) holder).newTag1.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).newTag1.setVisibility(View.GONE);
                }

                if (specialTopTwoCourse.get(1).getIsNew() == 1) {
                    ((ActivityViewHolder) holder).newTag2.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).newTag2.setVisibility(View.GONE);
                }

                if (specialTopTwoCourse.get(2).getIsNew() == 1) {
                    ((ActivityViewHolder) holder).newTag3.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).newTag3.setVisibility(View.GONE);
                }
            }


        } else {
            ((ActivityViewHolder) holder).courseLayout1.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).courseLayout2.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).courseLayout3.setVisibility(View.GONE);
        }

        ((ActivityViewHolder) holder).moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // After the fast-click check passes, an analytics event is logged with a label
                    // under the key ChName and MoreModelActivity is started with no extras.
                    if (AppUtils.isFastClick()) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("ChName", "查看更多典范分享");
                        MobclickAgent.onEventObject(context, "Xuanke_DFFX_MoreCourse", map);
                        Intent intent = new Intent(context, MoreModelActivity.class);
                        context.startActivity(intent);
                    }
            }
        });
        // The position passed on is the one captured at bind time; when no listener is set the tap
        // does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }

            }
        });
        ((ActivityViewHolder) holder).titleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logs the same event name that the first course layout uses, then opens
                // ModelDetailActivity with the row's productId under the extra key ProductId.
                if (AppUtils.isFastClick()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("ChName", "典范分享区");
                    MobclickAgent.onEventObject(context, "Xuanke_DFFX_Course", map);
                    Intent intent = new Intent(context, ModelDetailActivity.class);
                    intent.putExtra("ProductId", productId);
                    context.startActivity(intent);
                }
            }
        });


        ((ActivityViewHolder) holder).courseLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first course layout logs an analytics event before opening its link;
                // layouts 2 and 3 open the same form of link without one.
                if (AppUtils.isFastClick()) {
                    // The null, size and empty-id checks guard against indexing past a short list and
                    // against parsing an empty id. A non-numeric goodsId still throws
                    // NumberFormatException in Integer.valueOf.
                    if (specialTopTwoCourse != null && specialTopTwoCourse.size() > 0 && !TextUtils.isEmpty(specialTopTwoCourse.get(0).getGoodsId())) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("ChName", "典范分享区");
                        MobclickAgent.onEventObject(context, "Xuanke_DFFX_Course", map);
                        int goodsid = Integer.valueOf(specialTopTwoCourse.get(0).getGoodsId());
                        AppLinksUtil.getlinkport("toppps://goods?productId="+productId+"&goodsId="+goodsid, context);
                    }
                }
            }
        });
        ((ActivityViewHolder) holder).courseLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    // Size above 1 is what makes index 1 exist; layout 2 is hidden in that case
                    // anyway, but the check keeps a tap on a stale layout from indexing past the
                    // list.
                    if (specialTopTwoCourse != null && specialTopTwoCourse.size() > 1 && !TextUtils.isEmpty(specialTopTwoCourse.get(1).getGoodsId())) {
                        int goodsid = Integer.valueOf(specialTopTwoCourse.get(1).getGoodsId());
                        AppLinksUtil.getlinkport("toppps://goods?productId="+productId+"&goodsId="+goodsid, context);
                    }
                }
            }
        });
        ((ActivityViewHolder) holder).courseLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    // Size above 2 guarantees index 2; a shorter list makes the tap do nothing.
                    if (specialTopTwoCourse != null && specialTopTwoCourse.size() > 2 && !TextUtils.isEmpty(specialTopTwoCourse.get(2).getGoodsId())) {
                        int goodsid = Integer.valueOf(specialTopTwoCourse.get(2).getGoodsId());
                        AppLinksUtil.getlinkport("toppps://goods?productId="+productId+"&goodsId="+goodsid, context);
                    }
                }
            }
        });

    }
    @Override
    public int getItemCount() {
        // The row count follows specialList's size, not specialCount.
        return specialList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored. The inflated view is not attached
        // to parent because RecyclerView adds it itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_model_layout, parent, false));
    }

    /**
     * Looks up each child view once per inflated layout, so binding reuses these references
     * instead of searching the view tree.
     */
    static public class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView modelImage;
        TextView goodsName1View;
        TextView moreView;
        TextView goodsName2View;
        TextView goodsName3View;
        LinearLayout courseLayout1;
        LinearLayout courseLayout2;
        LinearLayout courseLayout3;
        LinearLayout titleLayout;
        ImageView newTag1;
        ImageView newTag2;
        ImageView newTag3;
        ImageView hotTag;
        RelativeLayout titleBar;
        View topDivider;
        View bottomDivider;
        View dividerView;
        LinearLayout bagLayout;

        /**
         * Every field is looked up by id in item_model_layout; an id missing from that layout
         * leaves its field null and makes the first bind that touches it throw.
         */
        public ActivityViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            modelImage = (ImageView) view.findViewById(R.id.iv_model);
            goodsName1View = (TextView) view.findViewById(R.id.tv_goods_name1);
            moreView = (TextView) view.findViewById(R.id.tv_more);
            goodsName2View = (TextView) view.findViewById(R.id.tv_goods_name2);
            goodsName3View = (TextView) view.findViewById(R.id.tv_goods_name3);

            newTag1 = (ImageView) view.findViewById(R.id.iv_new);
            newTag2 = (ImageView) view.findViewById(R.id.iv_new1);
            newTag3 = (ImageView) view.findViewById(R.id.iv_new2);
            hotTag = (ImageView) view.findViewById(R.id.iv_hot);

            titleLayout = (LinearLayout) view.findViewById(R.id.ll_title);
            courseLayout1 = (LinearLayout) view.findViewById(R.id.ll1);
            bagLayout = (LinearLayout) view.findViewById(R.id.ll_bag);
            courseLayout2 = (LinearLayout) view.findViewById(R.id.ll2);
            courseLayout3 = (LinearLayout) view.findViewById(R.id.ll3);
            titleBar = (RelativeLayout) view.findViewById(R.id.rl_title);
            dividerView  = view.findViewById(R.id.view);
            bottomDivider  = view.findViewById(R.id.v_devider);
            topDivider  = view.findViewById(R.id.v_devidertop);
        }
    }

    /**
     * Stays null until the setter is called; the row click handler reads it at tap time rather
     * than at bind time.
     */
    private OnitemClick onItemClickListener;

    /**
     * Receives the adapter position that was captured when the row was bound.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener, and passing null turns row taps off. Rows that are already
     * bound use the new value, since their handlers read the field when tapped.
     */
    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onItemClickListener = onitemClick;
    }
}

/*
 * Lists goods groups and ends with one extra footer row. Each group row shows its showName and a
 * nested vertical list of its goods, drawn by GoodsInfoInnerAdapter. getItemCount adds one to the
 * group count, and getItemViewType gives the last position TYPE_FOOT. For that position
 * onCreateViewHolder inflates foot_layout; for all other positions it inflates
 * item_goods_info_layout. onBindViewHolder then picks its work by holder class. A tap on a nested
 * goods row opens that goods' route through AppLinksUtil, while a tap on a group row is reported
 * by position to this adapter's listener.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.TopLivePackageBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.ScreenUtil;

import java.util.List;

public class GoodsInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TopLivePackageBean.Data.GoodsInfo>goodsInfoList;
    private Context context;
    private LayoutInflater inflater;

    public GoodsInfoAdapter(List<TopLivePackageBean.Data.GoodsInfo> goodsInfoList,LayoutInflater  inflater, Context context) {
        this.goodsInfoList = goodsInfoList;
        this.context = context;
        this.inflater = inflater;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions 0 to size-1 are groups and position size is the footer, so only
        // ActivityViewHolder positions may index goodsInfoList.
        if (holder instanceof ActivityViewHolder){
            // The last group hides bottomView, so no separator falls between it and the footer.
            // With 3 groups, positions 0 and 1 show bottomView, position 2 hides it, and position
            // 3 is the footer.
            if (position==goodsInfoList.size()-1){
                ((ActivityViewHolder)holder).bottomView.setVisibility(View.GONE);
            }else {
                ((ActivityViewHolder)holder).bottomView.setVisibility(View.VISIBLE);
                if (position==goodsInfoList.size()-1){
                    ((ActivityViewHolder)holder).footerView.setVisibility(View.VISIBLE);
                    ((ActivityViewHolder)holder).headerView.setVisibility(View.GONE);
                }else {
                    ((ActivityViewHolder)holder).footerView.setVisibility(View.GONE);
                }
            }
            ((ActivityViewHolder)holder).nameView.setText(""+goodsInfoList.get(position).getShowName());
            // Each bind creates a new inner adapter and layout manager, so a reused holder's
            // nested list shows the goods of the group now bound.
            List<TopLivePackageBean.Data.GoodsInfo.GoodsList>goodsList = goodsInfoList.get(position).getGoodsList();
            GoodsInfoInnerAdapter adapter = new GoodsInfoInnerAdapter(goodsList,LayoutInflater.from(context),context);
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
            layoutManager1.setOrientation(RecyclerView.VERTICAL);
            ((ActivityViewHolder)holder).innerRecyclerView.setLayoutManager(layoutManager1);
            ((ActivityViewHolder)holder).innerRecyclerView.setAdapter(adapter);
            adapter.setOnitemClickLintener(new GoodsInfoInnerAdapter.OnitemClick() {
                @Override
                public void onItemClick(int postion) {
                    // The jump runs only when AppUtils.isFastClick returns true.
                    if (AppUtils.isFastClick()){
                        // postion is the index of the row in the inner list, looked up in the
                        // goodsList of the group captured when this row was bound.
                        AppLinksUtil.getlinkport(goodsList.get(postion).getRouteUrl(),context);
                    }
                }
            });
            ((ActivityViewHolder)holder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener !=null){
                        // Because the footer comes last, the reported position is also the group's
                        // index in goodsInfoList.
                        onItemClickListener.onItemClick(position);
                    }

                }
            });
        }else if (holder instanceof FootViewHolder){
            // The left margin is half the screen width minus 100. For example, a width of 1080
            // gives 540 - 100 = 440, and that value is used as the left margin.
            int width = ScreenUtil.getScreenWidth(context)/2;
            int leftMargion = width - 100;  //计算出当前左边距的尺寸
            // New LayoutParams replace the footer text's existing ones on each bind: wrap-content
            // size, centred horizontally, plus the margin worked out above.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.setMargins(leftMargion,0,0,0);
            ((FootViewHolder)holder).footerView.setLayoutParams(params);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM){  //普通的布局
          return new ActivityViewHolder(inflater.inflate(R.layout.item_goods_info_layout,parent,false));
        } else if (viewType == TYPE_FOOT){  //脚布局
            // The footer is inflated with a null parent, so the root element's layout_ attributes
            // in foot_layout are given no parent layout params.
            View footView = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            return new FootViewHolder(footView);
        }
        // getItemViewType returns only TYPE_ITEM or TYPE_FOOT, so this line is not reached for
        // positions in range.
        return null;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer, so an empty group list still shows one row, the footer.
        return goodsInfoList.size()+1;
    }
    private final int TYPE_ITEM = 0;
    private final int TYPE_FOOT = 1;
    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position, count - 1.
        int count = getItemCount();
        if (position + 1 == count) {  //最后一个item加载Footer
            return TYPE_FOOT;
        }  //正常加载item
            return TYPE_ITEM;
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder{
        TextView nameView;
        RecyclerView innerRecyclerView;
        TextView footerView;
        View headerView;
        View bottomView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            bottomView = itemView.findViewById(R.id.view_bottom);
            innerRecyclerView = itemView.findViewById(R.id.recyclerViewinner);
            footerView = itemView.findViewById(R.id.tv_footer);
        }
    }
    /**
     * Holds only the footer's tv_footer text, whose layout params onBindViewHolder replaces.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder{
        TextView footerView;
        public FootViewHolder(View itemView) {
            super(itemView);
            footerView = itemView.findViewById(R.id.tv_footer);
        }
    }
    private OnitemClick onItemClickListener;
    //2、在接口中定义一个方法
    public interface OnitemClick{
        void onItemClick(int postion);
    }
    //3、提供对外公共的方法
    public void setOnitemClickLintener(OnitemClick listener){
        this.onItemClickListener = listener;
    }
}

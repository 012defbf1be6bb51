/*
 * Shows goods price options, one row per option, with a selection marker, a price-per-years line,
 * a status badge, a validity text and a name. The adapter does not hold the selection: each marker
 * mirrors its option's isChosed flag at bind time. A tap on the marker only reports the position
 * to the listener, so the caller must change the flags and refresh the adapter before any marker
 * changes.
 */
package com.mivovia.top.framework.client.toplivepackage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.TopLiveCourseBean;

import java.util.List;

/**
 * The list is kept by reference and must not be null, because getItemCount calls size() on it.
 */
public class CouresePriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<TopLiveCourseBean.DataBean.GoodsPriceListBean>priceList;
    private Context context;
    private LayoutInflater inflater;

    public CouresePriceAdapter(List<TopLiveCourseBean.DataBean.GoodsPriceListBean> priceList, LayoutInflater  inflater, Context context) {
        this.priceList = priceList;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The selected state is set in both branches because holders are reused; otherwise a row
        // could keep the marker state of the option it showed before.
        if (priceList.get(position).isChosed()){
            ((ActivityViewHolder)holder).selectView.setSelected(true);
        }else {
            ((ActivityViewHolder)holder).selectView.setSelected(false);
        }
        ((ActivityViewHolder)holder).priceView.setText(priceList.get(position).getGoodsPrice()+"元/"+priceList.get(position).getYears()+"年");
        ((ActivityViewHolder)holder).statusView.setText(""+priceList.get(position).getGoodsStsDesc());
        // The values 1 and 2 get the same status_shape background and text1B6FDB colour. Every
        // other value, including 0 or an unlisted code, gets status_shape1 and text666.
        if (priceList.get(position).getLiveSts()==1){
            ((ActivityViewHolder)holder).statusView.setBackgroundResource(R.drawable.status_shape);
            ((ActivityViewHolder)holder).statusView.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
        }else if (priceList.get(position).getLiveSts()==2){
            ((ActivityViewHolder)holder).statusView.setBackgroundResource(R.drawable.status_shape);
            ((ActivityViewHolder)holder).statusView.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
        }else {
            ((ActivityViewHolder)holder).statusView.setBackgroundResource(R.drawable.status_shape1);
            ((ActivityViewHolder)holder).statusView.setTextColor(context.getResources().getColor(R.color.text666));
        }
        ((ActivityViewHolder)holder).timeView.setText(""+priceList.get(position).getGoodsEffTimeDesc());
        ((ActivityViewHolder)holder).nameView.setText(""+priceList.get(position).getGoodsName());
        ((ActivityViewHolder)holder).selectView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the marker is wired for clicks. A tap elsewhere on the row is not reported.
                if (onItemClickListener!=null){
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list at the moment RecyclerView asks.
        return priceList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_course_price_layout,parent,false));
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder{
        TextView timeView;
        TextView nameView;
        TextView statusView;
        ImageView selectView;
        TextView priceView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            timeView = itemView.findViewById(R.id.tv_time);
            nameView = itemView.findViewById(R.id.tv_name);
            statusView = itemView.findViewById(R.id.tv_status);
            selectView = itemView.findViewById(R.id.iv_xuanze);
            priceView = itemView.findViewById(R.id.tv_price);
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

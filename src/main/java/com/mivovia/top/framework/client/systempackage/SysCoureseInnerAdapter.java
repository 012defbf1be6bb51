/*
 * Renders one section's purchase options as cards and reports taps upward. Each bind styles a card
 * entirely from its bean. isSelected picks the blue or neutral palette and background, and
 * isBalanceEnough greys the exchange text and, with a goodsId of zero or less, strikes through the
 * price. Empty description strings hide their views. A tap changes no state here: it calls the
 * listener from SysCoureseAdapter with the section position given at construction and the tapped
 * option's position, and the card's look follows the beans only on a later bind.
 */
package com.mivovia.top.framework.client.systempackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.Purchaseinfo;

import java.util.List;

public class SysCoureseInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Purchaseinfo.DataBean.SectionListBean.OptionListBean> options;
    private Context context;
    private LayoutInflater inflater;
    private OnitemClick itemClickListener;
    private SysCoureseAdapter.OnInnerItemSelectedListener innerItemSelectedListener;
    /**
     * Index of this section in the outer list, sent as the first argument of every tap callback.
     */
    private int sectionPos;

    /**
     * Stays -1 when no option is flagged selected.
     */
    private int selectedPos=-1;

    public SysCoureseInnerAdapter(List<Purchaseinfo.DataBean.SectionListBean.OptionListBean> options, LayoutInflater inflater, Context context, int sectionPos, SysCoureseAdapter.OnInnerItemSelectedListener listener) {
        this.options = options;
        this.context = context;
        this.inflater = inflater;
        this.sectionPos=sectionPos;
        this.innerItemSelectedListener = listener;
        // Initialize selectedPos based on options
        for (int i = 0; i < options.size(); i++) {
            // Only the first option flagged selected is taken. For flags false, true, true,
            // selectedPos becomes 1.
            if (options.get(i).isSelected()) {
                selectedPos = i;
                break;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        Purchaseinfo.DataBean.SectionListBean.OptionListBean optionListBean = options.get(position);
        // Selection is read from the bean on every bind instead of from selectedPos, so the bean
        // list decides which cards are highlighted.
        boolean isSelected = optionListBean.isSelected();
        boolean isBalanceEnough = optionListBean.isBalanceEnough();
        // Every bind sets visibility, colours and backgrounds in both branches, because recycled
        // holders would otherwise keep another option's styling.
        if (optionListBean.isRecommend()){
            ((ActivityViewHolder) holder).recommendImage.setVisibility(View.VISIBLE);
        }else {
            ((ActivityViewHolder) holder).recommendImage.setVisibility(View.GONE);
        }
        if (isSelected) {
            ((ActivityViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.status_shape);
            ((ActivityViewHolder) holder).priceView.setTextColor(Color.parseColor("#1B6FDB"));
            ((ActivityViewHolder) holder).authorView.setTextColor(Color.parseColor("#1B6FDB"));
            ((ActivityViewHolder) holder).nameView.setTextColor(Color.parseColor("#1B6FDB"));
            // A short balance shows the exchange text in grey #B2B5BC whether or not the card is
            // selected. Only an enough balance uses the palette colour.
            if (isBalanceEnough){
                ((ActivityViewHolder) holder).exchangeView.setTextColor(Color.parseColor("#1B6FDB"));
            }else {
                ((ActivityViewHolder) holder).exchangeView.setTextColor(Color.parseColor("#B2B5BC"));
            }
            ((ActivityViewHolder) holder).exchangeDescView.setTextColor(Color.parseColor("#1B6FDB"));
            ((ActivityViewHolder) holder).exchangeDescView.setBackgroundResource(R.drawable.shape_exchange_desc_bg_selected);
        } else {
            ((ActivityViewHolder) holder).rootLayout.setBackgroundResource(R.drawable.bacg_toplive1);
            ((ActivityViewHolder) holder).priceView.setTextColor(Color.parseColor("#333333"));
            ((ActivityViewHolder) holder).authorView.setTextColor(Color.parseColor("#888D98"));
            ((ActivityViewHolder) holder).nameView.setTextColor(Color.parseColor("#333333"));
            if (isBalanceEnough){
                ((ActivityViewHolder) holder).exchangeView.setTextColor(Color.parseColor("#333333"));
            }else {
                ((ActivityViewHolder) holder).exchangeView.setTextColor(Color.parseColor("#B2B5BC"));
            }
            ((ActivityViewHolder) holder).exchangeDescView.setTextColor(Color.parseColor("#666666"));
            ((ActivityViewHolder) holder).exchangeDescView.setBackgroundResource(R.drawable.shape_exchange_desc_bg);
        }
        //积分余额充足且 goodsId<=0 时，原价加删除线
        if (isBalanceEnough&&optionListBean.getGoodsId()<=0){
            ((ActivityViewHolder) holder).priceView.setPaintFlags(((ActivityViewHolder) holder).priceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            ((ActivityViewHolder) holder).priceView.getPaint().setAntiAlias(true);
        }else {
            // 清除删除线标志
            ((ActivityViewHolder) holder).priceView.setPaintFlags(((ActivityViewHolder) holder).priceView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        ((ActivityViewHolder) holder).priceView.setText(""+optionListBean.getPriceDesc());
        ((ActivityViewHolder) holder).authorView.setText(""+optionListBean.getInfo());
        ((ActivityViewHolder) holder).nameView.setText(""+optionListBean.getProductName());
        // An empty or null description hides the view instead of showing blank text. The next
        // block applies the same rule to exchangeDesc.
        String exchangePointsDesc = optionListBean.getExchangePointsDesc();
        if (!TextUtils.isEmpty(exchangePointsDesc)){
            ((ActivityViewHolder) holder).exchangeView.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).exchangeView.setText(exchangePointsDesc);
        }else {
            ((ActivityViewHolder) holder).exchangeView.setVisibility(View.GONE);
        }
        String exchangeDesc = optionListBean.getExchangeDesc();
        if (!TextUtils.isEmpty(exchangeDesc)){
            ((ActivityViewHolder) holder).exchangeDescView.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).exchangeDescView.setText(exchangeDesc);
        }else {
            ((ActivityViewHolder) holder).exchangeDescView.setVisibility(View.GONE);
        }
        // This check runs after the isRecommend branch, so a non-empty URL loads and shows the
        // image and an empty one hides it whatever that flag was.
        if (optionListBean.getRecommendUrl() != null && !TextUtils.isEmpty(optionListBean.getRecommendUrl())) {
            Glide.with(context)
                    .load(optionListBean.getRecommendUrl())
                    .into(((ActivityViewHolder) holder).recommendImage);
            ((ActivityViewHolder) holder).recommendImage.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).recommendImage.setVisibility(View.GONE);
        }
        // The listener is set again on each bind and captures this bind's position and sectionPos.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null listener makes taps do nothing.
                if (innerItemSelectedListener != null) {
                    innerItemSelectedListener.onInnerItemSelected(sectionPos, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ActivityViewHolder holder = new ActivityViewHolder(inflater.inflate(R.layout.item_syscourse_inner_layout, parent, false));
        return holder;
    }

    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Looks up each card's views once per inflated row so that binds only set their content and
     * style.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rootLayout;
        TextView nameView,authorView,priceView,exchangeView,exchangeDescView;
        ImageView recommendImage;
        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            rootLayout=itemView.findViewById(R.id.rl);
            nameView=itemView.findViewById(R.id.tv_name);
            authorView=itemView.findViewById(R.id.tv_au);
            priceView=itemView.findViewById(R.id.tv_price);
            exchangeView=itemView.findViewById(R.id.tv_exchange);
            exchangeDescView=itemView.findViewById(R.id.tv_exchangedesc);
            recommendImage=itemView.findViewById(R.id.iv_tuijian);
        }
    }
}

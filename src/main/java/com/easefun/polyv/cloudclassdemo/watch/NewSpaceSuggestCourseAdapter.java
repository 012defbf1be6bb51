/*
 * Binds suggestion items to item_spacesuggest_layout rows. Each row gets a title, a show time, a
 * text color and tag icon chosen by live status, a rounded logo loaded with Glide, and an author
 * line. Row clicks go to an optional listener, which receives a position shifted by one.
 */
package com.easefun.polyv.cloudclassdemo.watch;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.widget.GlideRoundTransform;

public class NewSpaceSuggestCourseAdapter extends BaseQuickAdapter<LiveSpaceDetailsBean.Data.SuggestGoodsList,BaseViewHolder> {
    /**
     * Null until setOnitemClickLintener is called. Clicks are ignored until then.
     */
    private OnitemClick onitemClick;

    public void setOnitemClickLintener(OnitemClick lintener){
        this.onitemClick=lintener;
    }
    public interface  OnitemClick{
        void onItemClick(int position);
    }
    public NewSpaceSuggestCourseAdapter() {
        super(R.layout.item_spacesuggest_layout);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LiveSpaceDetailsBean.Data.SuggestGoodsList bean) {
        holder.setText(R.id.contenttitle,""+bean.getGoodsName());
        String s = bean.getShowTime();
        holder.setText(R.id.tv_live_state,""+s);
        // Status 1 uses R.color.textFF4141, and every other value uses R.color.text999.
        if (bean.getLiveStatus()==1){
            holder.setTextColor(R.id.tv_live_state,getContext().getResources().getColor(R.color.textFF4141));
        }else {
            holder.setTextColor(R.id.tv_live_state,getContext().getResources().getColor(R.color.text999));
        }
        //1=直播   2=预告   3=回放
        if (bean.getLiveStatus()==1){
            holder.setBackgroundResource(R.id.iv_tag,R.drawable.zhibo);
        }else if(bean.getLiveStatus()==2){
            holder.setBackgroundResource(R.id.iv_tag,R.drawable.yugao);

        }else if(bean.getLiveStatus()==3){
            holder.setBackgroundResource(R.id.iv_tag,R.drawable.huifang);

        }
        ImageView imageView=holder.getView(R.id.iv);
        // top1 is both the placeholder and the error image. GlideRoundTransform is applied to
        // whichever image is shown.
        Glide.with(getContext()).load(bean.getLogoUrl())
                .apply(new RequestOptions().placeholder(R.drawable.top1).error(R.drawable.top1).transform(new GlideRoundTransform(getContext()))).into(imageView);
        // Joins author name and play count with " | ". A missing name is printed as "null".
        holder.setText(R.id.tv_author, bean.getAuthorName()+" | "+ bean.getPlayCountDesc());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClick!=null){
                    // Reports the adapter position minus one, so the row at adapter position 2
                    // reports 1. Listeners index their data with this shifted value.
                    onitemClick.onItemClick(holder.getAdapterPosition()-1);
                }
            }
        });


    }
}

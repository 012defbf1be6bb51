/*
 * Binds a list of purchased products into rows of item_bought_layout, one ActivityViewHolder per
 * row. onBindViewHolder reads the item at the bound position and branches on its productType and
 * isPackageX flag. Those choose which hint texts and which badge image are visible. It then loads
 * the logo with Glide and fills in the name, the duration text and the purchase time. Taps on the
 * hint texts start an activity directly with the product id, while a tap on the whole row goes to
 * the listener set through setOnitemClickLintener. The list is held by reference, so the caller
 * changes it and notifies the adapter itself.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.RecentBoughtBean;
import com.mivovia.top.framework.client.facetoface.OffLineCouseActivity;
import com.mivovia.top.framework.client.model.ModelDetailActivity;
import com.mivovia.top.framework.client.singlecourse.MoreXTDanKeActivity;
import com.mivovia.top.framework.client.systempackage.XiTongKeChengActivity;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;

import java.util.ArrayList;

public class RecentBoughtAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional; it stays null until setOnitemClickLintener is called, and row taps are ignored
     * while it is null.
     */
    private OnitemClick itemClickListener;
    private LayoutInflater inflater;
    /**
     * Backing list, held by reference rather than copied; it must be non-null because getItemCount
     * calls size() on it.
     */
    ArrayList<RecentBoughtBean.DataBean.OnLineProductListBean> items;
    /**
     * Used both to start activities from the hint-text clicks and as the owner of each Glide
     * request.
     */
    private Context context;

    public RecentBoughtAdapter(ArrayList<RecentBoughtBean.DataBean.OnLineProductListBean> items, LayoutInflater inflater, Context context) {
        this.items = items;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast to ActivityViewHolder used throughout is valid because onCreateViewHolder
        // builds no other holder type. Every branch below sets visibility explicitly, because a
        // recycled holder still carries the state of the item it showed before.
        int productType = items.get(position).getProductType();
        // 1 2 3为单科 精品 系统      4为空间课程8为专栏
        if (items.get(position).isPackageX()){
            //系统包或者空间课程  ...套餐
            ActivityViewHolder holder1 = (ActivityViewHolder) holder;
            // Packaged products show the hint row but never the live hint; which of tv_left and
            // tv_right appear is decided next.
            holder1.ll_tishi.setVisibility(View.VISIBLE);
            holder1.tv_live_tishi.setVisibility(View.GONE);
            if (productType==3){
                // tv_right appears only for productType 3 with a positive getCourseCountOOP; for
                // example, a count of 0 leaves only tv_left visible.
                if (items.get(position).getCourseCountOOP()>0){
                    holder1.tv_right.setVisibility(View.VISIBLE);
                    holder1.tv_left.setVisibility(View.VISIBLE);
                }else {
                    holder1.tv_right.setVisibility(View.GONE);
                    holder1.tv_left.setVisibility(View.VISIBLE);
                }
            }else {
                holder1.tv_right.setVisibility(View.GONE);
                holder1.tv_left.setVisibility(View.VISIBLE);
            }
            // Only types 4, 3 and 8 get new tv_left text here; for type 8 the wording depends on
            // getIsEnd, where 1 selects the first form.
            if (productType==4){
                holder1.tv_left.setText("可学"+items.get(position).getCourseCount()+"门空间课程");
            }else if (productType==3){
                holder1.tv_left.setText("可学"+items.get(position).getCourseCount()+"门系统课程");
            }else if (productType==8){
                if (items.get(position).getIsEnd()==1){
                    holder1.tv_left.setText("更新至"+items.get(position).getCourseCount()+"门专栏课程");
                }else {
                    holder1.tv_left.setText("共计"+items.get(position).getCourseCount()+"门专栏课程");
                }
            }
            // Types 13, 15 and 16 hide the whole hint row after its children were made visible
            // above, so this later setVisibility decides what is shown.
            if (productType==13||productType==15||productType==16){
                holder1.ll_tishi.setVisibility(View.GONE);
            }
            // Set for every packaged item, though it is only seen when tv_right was made visible
            // above.
            holder1.tv_right.setText("可学"+items.get(position).getCourseCountOOP()+"门单课");

            // Opens MoreXTDanKeActivity with the product id under the extra key
            // "packageProductId", using the position captured at this bind.
            holder1.tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MoreXTDanKeActivity.class);
                    intent.putExtra("packageProductId",items.get(position).getProductId());
                    context.startActivity(intent);
                }
            });
            holder1.tv_left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // productType is the value captured at bind time. Type 3 and the fallback pass
                    // the id under "productId", while type 8 passes it under "ProductId" with a
                    // capital P; the keys are sent exactly as written.
                    if (productType==3){
                        Intent intent = new Intent(context, XiTongKeChengActivity.class);
                        intent.putExtra("productId",items.get(position).getProductId());
                        context.startActivity(intent);
                    }else if (productType==8){
                        Intent intent = new Intent(context, ModelDetailActivity.class);
                        intent.putExtra("ProductId",items.get(position).getProductId());
                        context.startActivity(intent);
                    }else {
                        Intent intent = new Intent(context, OffLineCouseActivity.class);
                        intent.putExtra("productId",items.get(position).getProductId());
                        context.startActivity(intent);
                    }


                }
            });

        }else {
            // 1 2 3为单科 精品 系统      4为空间课程8为专栏
            if (productType==6){
                // Non-packaged items show the hint row only for productType 6 with getLiveStatus
                // equal to 10, and then only the live hint; type 6 with status 0, for example,
                // hides the row.
                if (items.get(position).getLiveStatus()==10){
                    ActivityViewHolder holder1 = (ActivityViewHolder) holder;
                    holder1.ll_tishi.setVisibility(View.VISIBLE);
                    holder1.tv_live_tishi.setVisibility(View.VISIBLE);
                    holder1.tv_left.setVisibility(View.GONE);
                    holder1.tv_right.setVisibility(View.GONE);
                } else {
                    ActivityViewHolder holder1 = (ActivityViewHolder) holder;
                    holder1.ll_tishi.setVisibility(View.GONE);
                }
            }else {
                ActivityViewHolder holder1 = (ActivityViewHolder) holder;
                holder1.ll_tishi.setVisibility(View.GONE);
            }

        }

        // Picks the badge image iv2 by productType; types with no branch, such as 5 or 7, hide the
        // badge.
        if (productType==1){
            //单科
            ActivityViewHolder holder1 = (ActivityViewHolder) holder;
            holder1.iv2.setVisibility(View.VISIBLE);
            holder1.iv2.setImageResource(R.mipmap.danketu);
        }else if (productType==2){
            //精品
            ActivityViewHolder holder1 = (ActivityViewHolder) holder;
            holder1.iv2.setVisibility(View.VISIBLE);
            holder1.iv2.setImageResource(R.mipmap.jingpintu);
        }else if (productType==3){
            //系统
            ActivityViewHolder holder1 = (ActivityViewHolder) holder;
            holder1.iv2.setVisibility(View.VISIBLE);
            holder1.iv2.setImageResource(R.mipmap.xitongbao);
        }else if (productType==4){
            //空间课程
            ActivityViewHolder holder1 = (ActivityViewHolder) holder;
            holder1.iv2.setVisibility(View.VISIBLE);
            holder1.iv2.setImageResource(R.mipmap.kongjiantu);
        }else if (productType==8){
            //专栏
            ActivityViewHolder holder1 = (ActivityViewHolder) holder;
            holder1.iv2.setVisibility(View.VISIBLE);
            holder1.iv2.setImageResource(R.mipmap.zlb);
        }else if (productType==6){
            //直播
            ActivityViewHolder holder1 = (ActivityViewHolder) holder;
            holder1.iv2.setVisibility(View.VISIBLE);
            holder1.iv2.setImageResource(R.mipmap.zb);
        }else if (productType==13||productType==15||productType==16){
            //课包
            ((ActivityViewHolder) holder).iv2.setVisibility(View.VISIBLE);
            // For bundle types the badge follows getLiveCurrentType 1 to 4; any other value, for
            // example 0, hides it.
            if (items.get(position).getLiveCurrentType()==1){
                //精品课包
                ((ActivityViewHolder) holder).iv2.setImageResource(R.mipmap.jptoplive);
            }else if (items.get(position).getLiveCurrentType()==2){
                //直播课包
                ((ActivityViewHolder) holder).iv2.setImageResource(R.mipmap.zbtoplive);
            }else if (items.get(position).getLiveCurrentType()==3){
                //会福课包
                ((ActivityViewHolder) holder).iv2.setImageResource(R.mipmap.hftoplive);
            }else if (items.get(position).getLiveCurrentType()==4){
                //直播宝课包
                ((ActivityViewHolder) holder).iv2.setImageResource(R.mipmap.zbbtoplive);
            }else {
                ((ActivityViewHolder) holder).iv2.setVisibility(View.GONE);
            }
        }else {
            ActivityViewHolder holder1 = (ActivityViewHolder) holder;
            holder1.iv2.setVisibility(View.GONE);
        }
        ActivityViewHolder holder1 = (ActivityViewHolder) holder;
        holder1.contenttitle1.setText(items.get(position).getProductName());

        // Shows top1 while loading and when loading fails, and rounds the loaded image with
        // GlideRoundTransform.
        Glide.with(context)
                .load(items.get(position).getLogoUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.top1)
                        .error(R.mipmap.top1)
                        .transform(new GlideRoundTransform(context)))
                .into(holder1.iv1);
        // Bundle types show a course count, so a getCourseCount of 5 shows "含5门". Other types show
        // the remaining-time description, joined with an empty string to make a String.
        if (productType==13||productType==15||productType==16){
            holder1.tv_duration1.setText("含"+items.get(position).getCourseCount()+"门");
        }else {
            holder1.tv_duration1.setText(items.get(position).getRemainedTimeDesc()+"");
        }

        // Keeps only the first ten characters of getEffTime. effTime must be non-null and at least
        // ten characters long, or substring throws.
        String substring = items.get(position).getEffTime().substring(0, 10);
        holder1.tv_boughttime.setText("购买时间："+substring);
        // Passes the bind-time position to the listener if one is set; otherwise the tap does
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is only one view type, so viewType is ignored. attachToRoot is false because
        // RecyclerView adds the row to parent itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_bought_layout, parent, false));

    }

    /**
     * Replaces any earlier listener; passing null turns row taps off.
     */
    public void setOnitemClickLintener(OnitemClick l) {
        itemClickListener = l;
    }

    /**
     * Callback for whole-row taps, receiving the position captured when the row was bound.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }
    /**
     * Looks up the row's child views once when the row is inflated, so each bind reuses them
     * instead of searching the view tree again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        ImageView iv1, iv2;
        TextView tv_left, tv_right, tv_live_tishi;
        TextView tv_duration1, contenttitle1;
        View v_line, v_devider;
        TextView tv_boughttime;
        LinearLayout ll_tishi;
        RelativeLayout rl;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            iv1=itemView.findViewById(R.id.iv1);
            iv2=itemView.findViewById(R.id.iv2);
            tv_left=itemView.findViewById(R.id.tv_left);
            tv_right=itemView.findViewById(R.id.tv_right);
            tv_live_tishi=itemView.findViewById(R.id.tv_live_tishi);
            tv_duration1=itemView.findViewById(R.id.tv_duration1);
            contenttitle1=itemView.findViewById(R.id.contenttitle1);
            v_line=itemView.findViewById(R.id.v_line);
            v_devider=itemView.findViewById(R.id.v_devider);
            tv_boughttime=itemView.findViewById(R.id.tv_boughttime);
            ll_tishi=itemView.findViewById(R.id.ll_tishi);

        }

    }
}

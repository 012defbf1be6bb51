/*
 * Groups downloaded goods by stage key. Each outer row takes one key's GoodsModel list, shows a
 * category name and icon looked up through MyRealmHelper for the first goods, and hosts a nested
 * vertical list built by DownLoadItemPackageAdapter. The key list is fixed in the constructor from
 * the map's key set, and getItemCount reads the map's size, so the map must keep the same keys
 * while this adapter is attached. Tapping a nested row opens DownLoadedDetailsActivity with that
 * goods entry's product, goods, type, stage and category ids as extras.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.down.DownLoadedDetailsActivity;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.CategoryModel;
import com.mivovia.top.framework.client.realm1.GoodsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class DownLoadedPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private HashMap<Integer, List<GoodsModel>> goodsByStage;
    private Context context;
    /**
     * Maps adapter positions to map keys in HashMap iteration order. That order is unspecified, so
     * rows are not sorted by stage key.
     */
    List<Integer> stageKeys = new ArrayList<>();
    private LayoutInflater inflater;
    MyRealmHelper realmHelper;
    public DownLoadedPackageAdapter(HashMap<Integer, List<GoodsModel>> goodsByStage, LayoutInflater inflater, Context context, MyRealmHelper realmHelper) {
        this.goodsByStage=goodsByStage;
        this.realmHelper=realmHelper;
        // An empty map leaves the key list empty, which matches a count of zero.
        if(goodsByStage.size()>0){
            Set<Integer> keys=goodsByStage.keySet();
            for (Integer key :keys) {
                stageKeys.add(key);

            }
        }
        this.context=context;
        this.inflater=inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        List<GoodsModel> goods=new ArrayList<>();
        // Copies the stage's list so the nested adapter and click handler keep their own list. A
        // key mapped to null makes addAll throw NullPointerException.
        goods.addAll(goodsByStage.get(stageKeys.get(position)));
        // An empty goods list clears the header and nested list, so a recycled holder shows
        // nothing of an earlier row.
        if(goods.size() > 0){
            // Stage, category and product ids come from the first goods only, so all goods in one
            // stage list are taken to share them.
            int stageId=goods.get(0).getStageId();
            int categoryId=goods.get(0).getCategoryId();
            int productId=goods.get(0).getProductId();
            // The user id is read from SPUtils, with a default of 0 when none is stored.
            List<CategoryModel> tempcategorys=realmHelper.queryCategoryModelBYStageId((int)SPUtils.get(Constant.userid, 0),productId,stageId,categoryId);
            if(tempcategorys.size() >0){
                BoShiViewHolder myHolder = (BoShiViewHolder) holder;
                myHolder.categoryText.setText(""+tempcategorys.get(0).getCategoryName());
                // Three fixed category names pick the mipmaps bg, df and dp; any other name falls
                // back to bg.
                if("主旨报告".equals(tempcategorys.get(0).getCategoryName())){
                    myHolder.iconImage.setImageResource(R.mipmap.bg);
                }else if("典范分析".equals(tempcategorys.get(0).getCategoryName())){
                    myHolder.iconImage.setImageResource(R.mipmap.df);
                }else if("学习感悟".equals(tempcategorys.get(0).getCategoryName())){
                    myHolder.iconImage.setImageResource(R.mipmap.dp);
                }else{
                    myHolder.iconImage.setImageResource(R.mipmap.bg);
                }
            }else{
                // With no matching category the header is blanked, but the nested list below is
                // still built.
                BoShiViewHolder myHolder = (BoShiViewHolder) holder;
                myHolder.categoryText.setText("");
                myHolder.iconImage.setImageDrawable(null);
            }
            // A new inner adapter and layout manager are set on every bind, replacing whatever a
            // recycled holder held.
            DownLoadItemPackageAdapter adapter=new DownLoadItemPackageAdapter(goods,inflater,context);
            LinearLayoutManager layoutManager=new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            BoShiViewHolder myHolder = (BoShiViewHolder) holder;
            myHolder.recyclerView.setLayoutManager(layoutManager);
            myHolder.recyclerView.setAdapter(adapter);
            adapter.setOnitemClickLintener(new DownLoadItemPackageAdapter.OnitemClick() {
                @Override
                public void onItemClick(int itemPosition) {
                    Intent intent = new Intent(context, DownLoadedDetailsActivity.class);
                    // Indexes the copied list captured at bind time, so itemPosition is the nested
                    // row's position within this stage.
                    intent.putExtra("productId",goods.get(itemPosition).getProductId());
                    intent.putExtra("goodsId",goods.get(itemPosition).getGoodsId());
                    intent.putExtra("productType",goods.get(itemPosition).getProductType());
                    intent.putExtra("stageId",goods.get(itemPosition).getStageId());
                    intent.putExtra("categoryId",goods.get(itemPosition).getCategoryId());
                    context.startActivity(intent);
                }
            });

        }else{
            BoShiViewHolder myHolder = (BoShiViewHolder) holder;
            myHolder.categoryText.setText("");
            myHolder.iconImage.setImageDrawable(null);
            myHolder.recyclerView.setAdapter(null);
        }




    }

    @Override
    public int getItemCount() {
        // Counts the map entries directly. This equals the size of stageKeys only while the map is
        // unchanged since construction.
        return goodsByStage.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        BoShiViewHolder holder = new BoShiViewHolder(inflater.inflate(R.layout.down_sys_activity_layout, viewGroup, false));


        return holder;
    }
    public static class BoShiViewHolder extends RecyclerView.ViewHolder {
        TextView categoryText;
        ImageView iconImage;
        RecyclerView recyclerView;
        public BoShiViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.activity_re);
            iconImage=itemView.findViewById(R.id.iv1);
            categoryText=itemView.findViewById(R.id.tv_category);
        }
    }
    private OnitemClick itemClickListener;

    public void setOnitemClickLintener(DownLoadedPackageAdapter.OnitemClick listener) {
        this.itemClickListener=listener;
    }


    public interface OnitemClick {
        void onItemClick(int position);

    }
}

/*
 * Binds a list of downloaded course goods records to list rows and opens the downloaded-details
 * screen when a row's content area is tapped. getView inflates item_gd_dwon_layout only when no
 * view is recycled and caches the row's views in a ViewHolder stored as its tag. It then fills the
 * title, lecturer, downloaded count and total lesson count from the GoodsModel at that position.
 * The goods list is held by reference, so whoever changes it must have the adapter redrawn.
 * queryRights2 asks the server for a product and stage's rights. If the returned expiry has
 * passed, it shows a renewal dialog leading to PayOrderActivity. Otherwise it writes the new
 * expiry into the local store and opens the details screen.
 */
package com.mivovia.top.framework.client.down;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.bean.RightsBean;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class MyGdAdepter extends BaseAdapter {


    /**
     * Backing data, kept by reference; count, items and every click handler read it directly, so a
     * position means whatever record sits there at the moment of the call.
     */
    List<GoodsModel> goods;
    Context context;

    /**
     * Used both to inflate row layouts and to inflate the expiry dialog in queryRights2.
     */
    LayoutInflater inflater ;

    public MyGdAdepter(List<GoodsModel> goods,LayoutInflater inflater, Context context) {
        this.goods = goods;
        this.context = context;
        this.inflater=inflater;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows cannot be told apart by id.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A fresh row is inflated only when there is no recycled view; otherwise the holder cached
        // in the tag is reused and no findViewById lookups run.
        if (convertView == null) {
            holder = new ViewHolder();
            // The row is inflated with a null parent, so the layout params declared on the XML
            // root are not resolved against the list.
            convertView = inflater.inflate(R.layout.item_gd_dwon_layout, null);
            holder.title = (TextView) convertView.findViewById(R.id.tv_contenttitle);
            holder.author = (TextView) convertView.findViewById(R.id.tv_author);
            holder.downloadCount = (TextView) convertView.findViewById(R.id.tv_downloadcount);
            holder.allCount = (TextView) convertView.findViewById(R.id.tv_allcount);
            holder.contentLayout= (LinearLayout) convertView.findViewById(R.id.ll1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        StringBuilder stringBuilder =new StringBuilder();
        stringBuilder.append("goodsId:").append(goods.get(position).realmGet$goodsId())
                .append("stageId:").append(goods.get(position).realmGet$stageId())
                .append("expDate:").append(goods.get(position).realmGet$expDate())
        ;


        // The lecturer line is prefixed with "讲师：" ("Lecturer:").
        holder.title.setText(goods.get(position).realmGet$goodsName());
        holder.author.setText("讲师：" + goods.get(position).realmGet$author());
        int downloadCount = goods.get(position).realmGet$downloadItemCount();


        // Example: downloadItemCount 3 shows "已下载3节" (3 lessons downloaded) in colour text1B6FDB,
        // while 0 shows "已下载0节" in text666. Both branches set a colour because a recycled row
        // would otherwise keep the colour of its previous position.
        holder.downloadCount.setText("已下载" + downloadCount + "节");
        if (downloadCount > 0) {
            holder.downloadCount.setTextColor(context.getResources().getColor(R.color.text1B6FDB));
        }else {
            holder.downloadCount.setTextColor(context.getResources().getColor(R.color.text666));
        }
        // Shows "共N节" (N lessons in total) from itemCount, followed by a " | " separator.
        holder.allCount.setText("共" + goods.get(position).realmGet$itemCount() + "节" + " | ");

        // A new listener is set on every bind and captures this call's position, so a recycled row
        // opens the record it currently shows.
        holder.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // Navigation runs only when AppUtils.isFastClick() returns true; otherwise the
                    // tap does nothing.
                    if (AppUtils.isFastClick()) {
                        Intent intent = new Intent(context, DownLoadedDetailsActivity.class);
                        // The details screen gets this row's product, type, goods, stage and
                        // category ids as extras.
                        intent.putExtra("productId", goods.get(position).realmGet$productId());
                        intent.putExtra("productType", goods.get(position).realmGet$productType());
                        intent.putExtra("goodsId", goods.get(position).realmGet$goodsId());
                        intent.putExtra("stageId", goods.get(position).realmGet$stageId());
                        intent.putExtra("categoryId", goods.get(position).realmGet$categoryId());
                        context.startActivity(intent);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
        return convertView;
    }

    /**
     * Caches a row's child views so rebinding a recycled row only sets text and colours.
     */
    private class ViewHolder {
        TextView title, author;
        TextView downloadCount, allCount;
        private LinearLayout contentLayout;
    }

    /**
     * Sends productId together with the row's stageId to the rights query. All dialog and
     * navigation work happens in the callbacks once the request completes.
     */
    private void queryRights2(int productId , int position,int downloadType){

        HashMap<String, Integer> map = new HashMap<>();
        map.put("productId", productId);
        map.put("stageId", goods.get(position).realmGet$stageId());

        RxHttpUtils.createApi(AndroidApi.class).queryRights(map).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failed request only shows a toast asking the user to turn on the
                        // network and retry; nothing is opened.
                        ToastUtils.showToast("系统检测到该课程异常，请打开网络后再试试");
                    }

                    @Override
                    protected void onSuccess(String response) {


                        try {


                            // A code other than 200, or a response without a data object, falls
                            // through with no feedback.
                            RightsBean  rightsBean =new Gson().fromJson(response,RightsBean.class);
                            if (rightsBean.getCode()==200){

                                RightsBean.DataBean  dataBean= rightsBean.getData();

                                if (dataBean!=null){

                                    // User id from shared preferences, 0 when none is saved; it
                                    // keys the local store updates below.
                                    int userId= SPUtils.get(Constant.userid,0);


                                    // prefer the server's timestamp, fall back to the device clock
                                    Long  curentTime =0l;
                                    if (rightsBean.getTimeStamp()!=0){
                                        curentTime=rightsBean.getTimeStamp();
                                    }else {
                                        curentTime=System.currentTimeMillis();
                                    }

                                    String  expDate =dataBean.getExpTime();
                                    // The expiry string is converted to epoch milliseconds by
                                    // TimeUtiles.dateToMillis so it can be compared with the
                                    // timestamp chosen above.
                                    long  expDateStamp= TimeUtiles.dateToMillis(expDate);


                                    // Example: a timestamp of 5000 against an expiry of 4000
                                    // counts as expired and shows the dialog; an expiry equal to
                                    // or after the timestamp takes the else branch.
                                    if (curentTime>expDateStamp){
                                        final AlertDialog dialog = new AlertDialog.Builder(context).create();
                                        final View sv = inflater.inflate(R.layout.layout_dialog, null);

                                        TextView noTextView = (TextView) sv.findViewById(R.id.tv_no);
                                        TextView yesTextView = (TextView) sv.findViewById(R.id.tv_yes);
                                        dialog.setView(sv);
                                        noTextView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });
                                        yesTextView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();


                                                Intent intent =new Intent(context, PayOrderActivity.class);
                                                // The stage id is sent as the goodsIds extra,
                                                // converted to a string, alongside priceId 0 and
                                                // orderType 1.
                                                intent.putExtra("goodsIds",goods.get(position).realmGet$stageId()+"");
                                                intent.putExtra("productId",goods.get(position).realmGet$productId());
                                                intent.putExtra("priceId",0);
                                                intent.putExtra("orderType",1);

                                                // When a floating window exists and is visible, the
                                                // payment screen gets the extra tag "hide".
                                                if (FloatWindow.get()!=null){
                                                    if (FloatWindow.get().isShowing()){
                                                        intent.putExtra("tag", "hide");
                                                    }
                                                }
                                                context.startActivity(intent);

                                            }
                                        });
                                        dialog.show();
                                    }else {


                                        // Rights are still valid. The server's expiry first
                                        // overwrites the stored expiry for the product and for
                                        // this goods record of the current user, so later local
                                        // checks see the renewed date. Only then does the details
                                        // screen open.
                                        MyRealmHelper realmHelper=new MyRealmHelper(context);

                                        realmHelper.updateProductexpireDate(goods.get(position).realmGet$productId(),userId,expDate);
                                        realmHelper.updateGoodsModel(goods.get(position).realmGet$productId(),goods.get(position).realmGet$goodsId(),
                                                goods.get(position).realmGet$goodsIduserId(),userId,expDate);


                                        Intent intent = new Intent(context, DownLoadedDetailsActivity.class);
                                        intent.putExtra("productId", goods.get(position).realmGet$productId());

                                        intent.putExtra("productType", goods.get(position).realmGet$productType());
                                        intent.putExtra("stageId", goods.get(position).realmGet$stageId());
                                        intent.putExtra("categoryId", goods.get(position).realmGet$categoryId());
                                        intent.putExtra("goodsId", goods.get(position).realmGet$goodsId());
                                        context.startActivity(intent);
                                    }

                                }

                            }

                        } catch (Exception exception) {
                            // Any exception from parsing, date conversion, store updates or
                            // navigation stops here with only a printed stack trace.
                            exception.printStackTrace();

                        }

                    }

                });

    }
}

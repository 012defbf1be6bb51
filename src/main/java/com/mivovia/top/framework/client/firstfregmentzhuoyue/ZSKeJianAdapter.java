/*
 * Binds course-material entries into rows with a name and a note. Tapping the check text or the
 * item layout first reports a click for the entry's resource id to the server, then opens the
 * entry's route URL through AppLinksUtil.getlinkport. Taps on the share text and on the whole row
 * go to optional listeners with the bound position. The report's result is never used, so opening
 * the link does not depend on it.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.ClassResourceInfoBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppLinksUtil;

import java.util.HashMap;
import java.util.List;

public class ZSKeJianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference from the constructor; each bind reads the name, note, resource id and
     * route URL from it.
     */
    private List<ClassResourceInfoBean.DataBean.ResourceListBean> resourceList;
    private Context context;
    private OnitemClick itemClickListener;
    private OnitemClickShare shareClickListener;

    private LayoutInflater inflater;
    private int sourceId;


    public ZSKeJianAdapter(List<ClassResourceInfoBean.DataBean.ResourceListBean> resourceList, LayoutInflater inflater, Context context, int sourceId) {
        this.sourceId=sourceId;
        this.resourceList = resourceList;
        this.context = context;

        this.inflater = inflater;

    }

    /**
     * Holds the row views looked up from item_kejian_content; onBindViewHolder casts every holder
     * to this type, which works because onCreateViewHolder creates no other type.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {


        TextView titleText, introText, checkText, badgeText, shareText;
        RoundedCornersImageView logoImage;

        LinearLayout itemLayout;


        public ActivityViewHolder(View itemView) {
            super(itemView);

            itemLayout = itemView.findViewById(R.id.ll_kejian);
            titleText = itemView.findViewById(R.id.tvTitle);
            introText = itemView.findViewById(R.id.tvintro);
            shareText = itemView.findViewById(R.id.tvshare);
            logoImage = itemView.findViewById(R.id.iv_logo);
            checkText = itemView.findViewById(R.id.tvcheck);


        }
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public interface OnitemClickShare {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnitemClickShareLintener(OnitemClickShare itemClickListener) {
        this.shareClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        return resourceList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_kejian_content, parent, false));

    }
    //课件点击上报
    private void reportResourceClick(int resourceId) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("resourceId", resourceId);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .ResourceClickCount(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String data) {

                    }
                });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        ((ActivityViewHolder) holder).titleText.setText(resourceList.get(position).getPdfName());
        ((ActivityViewHolder) holder).introText.setText(resourceList.get(position).getMark());
        ((ActivityViewHolder) holder).checkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportResourceClick(resourceList.get(position).getResourceId());

                AppLinksUtil.getlinkport(resourceList.get(position).getRouteUrl(), context);

            }
        });
        ((ActivityViewHolder) holder).itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reportResourceClick(resourceList.get(position).getResourceId());

                AppLinksUtil.getlinkport(resourceList.get(position).getRouteUrl(), context);

            }
        });


        ((ActivityViewHolder) holder).shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The share tap reaches the caller only when a share listener has been set;
                // otherwise it does nothing.
                if (shareClickListener != null) {
                    shareClickListener.onItemClick(position);
                }
            }
        });


        // The row-level listener runs only when no child view with its own listener took the tap,
        // and then only if one has been set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }


}

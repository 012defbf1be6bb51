/*
 * Binds resource entries into rows with an optional title and an image sized to the usable screen
 * width. When the entry gives a positive width and height, the image height is scaled to keep its
 * aspect ratio, and the image is then loaded through AppUtils.LoadInterImage10. A row tap goes to
 * an optional listener with the bound position. Any exception thrown while binding is rethrown
 * unchecked.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.ClassResourceInfoBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.ScreenUtil;

import java.util.List;

public class ZSJingCaiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference from the constructor; getItemCount and every bind read it directly.
     */
    private List<ClassResourceInfoBean.DataBean.ResourceListBean> resourceList;
    private Context context;
    private OnitemClick itemClickListener;

    private LayoutInflater inflater;


    public ZSJingCaiAdapter(List<ClassResourceInfoBean.DataBean.ResourceListBean> resourceList, LayoutInflater inflater, Context context) {

        this.resourceList = resourceList;
        this.context = context;

        this.inflater = inflater;

    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {


        TextView titleText;
        RoundedCornersImageView logoImage;


        public ActivityViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tvTitle);
            logoImage = itemView.findViewById(R.id.iv_logo);


        }
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }


    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {

        return resourceList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_jiangcai_content, parent, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        try {
            //标题
            if (!TextUtils.isEmpty(resourceList.get(position).getContent())) {
                ((ActivityViewHolder) holder).titleText.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).titleText.setText(resourceList.get(position).getContent() + "");
            } else {
                ((ActivityViewHolder) holder).titleText.setVisibility(View.GONE);
            }
            int width = resourceList.get(position).getWidth();
            int height = resourceList.get(position).getHeight();
            int screenWidth = ScreenUtil.getScreenWidth(context);
            // The usable width is the screen width minus ScreenUtil.dp2Px(30).
            int UseScreenWidth = screenWidth - ScreenUtil.dp2Px((float) 30, context);
            // When either size is missing or not positive, the layout params are left as they are
            // and the image keeps the size it already had.
            if (width > 0 && height > 0) {
                // Multiplies before dividing so integer division truncates only once. For a
                // 1000x500 image and a usable width of 990, the height is 500 * 990 / 1000 = 495.
                int heightComplecate = height * UseScreenWidth / width;

                ViewGroup.LayoutParams layoutParams = ((ActivityViewHolder) holder).logoImage.getLayoutParams();
                layoutParams.width = UseScreenWidth;
                layoutParams.height = heightComplecate;
                ((ActivityViewHolder) holder).logoImage.setLayoutParams(layoutParams);

            }
            //加载图标
            AppUtils.LoadInterImage10(context, resourceList.get(position).getImgUrl(), ((ActivityViewHolder) holder).logoImage, 30);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The tap is forwarded only when a listener has been set, with the position
                    // captured in this bind.
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });

        } catch (Exception e) {
            // Any failure while binding, such as an index or cast error, is rethrown unchecked
            // rather than being skipped.
            throw new RuntimeException(e);
        }


    }


}

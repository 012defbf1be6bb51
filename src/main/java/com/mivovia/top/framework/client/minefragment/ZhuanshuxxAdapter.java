/*
 * Binds a list of learning items into rows of one layout, where only the first row also shows a
 * user header whose login state is read from shared preferences on every bind. Each row's title,
 * description and icon come from its item. Tapping a row's background opens the item's link
 * through AppLinksUtil. Tapping the header's login text reports position 0 to the listener
 * registered with setOnitemClickLintener. The user name and phone are fixed when the adapter is
 * constructed.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.utils.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MyExelLeaningBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.BaseRecyclerViewAdapter;
import com.mivovia.top.framework.client.widget.BaseViewHolder;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.List;

public class ZhuanshuxxAdapter extends BaseRecyclerViewAdapter<MyExelLeaningBean.DataBean.ItemListBean> {
    private String userName;
    private String userPhone;
    /**
     * userName and userPhone are shown only while the stored login flag is true; otherwise the
     * header fields are cleared.
     */
    public ZhuanshuxxAdapter(Context context, List<MyExelLeaningBean.DataBean.ItemListBean> mDatas,String userName,String userPhone) {
        super(context, R.layout.item_zhuanshu_layout, mDatas);
        this.userName=userName;
        this.userPhone=userPhone;
    }

    @Override
    protected void convert( BaseViewHolder holder, MyExelLeaningBean.DataBean.ItemListBean bean) {
        // Copied to a final local so the row click listener below can capture it.
        final MyExelLeaningBean.DataBean.ItemListBean itemListBean = bean;
        TextView tvusername = (TextView) holder.getView(R.id.tv_username);
        TextView tvuserphone = (TextView) holder.getView(R.id.tv_userphone);
        RelativeLayout ranseft = (RelativeLayout) holder.getView(R.id.rl_seft);
        ImageView ivuserimg = (ImageView) holder.getView(R.id.iv_userimg);
        TextView tvlogin = (TextView) holder.getView(R.id.tv_login);
        // Read on every bind with a default of false, so a missing flag shows the logged-out
        // header; the cast expects the stored value to be a Boolean.
        boolean isTrue = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
        if (isTrue) {

            tvlogin.setText("切换账号");
            tvusername.setText(""+userName);
            tvuserphone.setText(""+userPhone);
        }else {
            tvusername.setText("");
            tvuserphone.setText("");
            tvlogin.setText("登录/注册");
        }
        // String concatenation renders a null title or description as the text "null" rather than
        // leaving the view empty.
        holder.setText(R.id.tv_title, "" +  bean.getTitle());
        holder.setText(R.id.tv_desc, "" +  bean.getDesc());
        // Every row inflates the header, but only the row at layout position 0 shows it; GONE also
        // removes its space, so row 3, for example, lays out without it.
        if (holder.getLayoutPosition() == 0) {
            ranseft.setVisibility(View.VISIBLE);
        } else {
            ranseft.setVisibility(View.GONE);
        }
        // Always reports 0, whichever row is bound, and does nothing until a listener is set.
        tvlogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(0);
                }
            }
        });

        // skipMemoryCache makes an avatar replaced under the same stored URL reload instead of
        // coming from Glide's memory cache; one default image covers both loading and failure.
        Glide.with(mContext).load(SPUtils.get(Constant.Useravatar,"")).transform(new GlideCircleTransform(mContext)).
                apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).skipMemoryCache(true)).
                into(ivuserimg);
        ImageView view = (ImageView) holder.getView(R.id.iv);
        Glide.with(mContext).load(bean.getIcon()).into(view);
        holder.setOnClickListener(R.id.rl_bacg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link opens only when AppUtils.isFastClick() returns true.
                if(AppUtils.isFastClick()){
                    AppLinksUtil.getlinkport(itemListBean.getLinkUrl(),mContext);

                }
            }
        });

    }

    private OnitemClick onItemClickListener;

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onItemClickListener = onitemClick;
    }



}

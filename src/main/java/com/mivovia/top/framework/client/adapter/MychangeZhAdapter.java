/*
 * Backs a RecyclerView list of accounts that have login records on this device. Each row shows a
 * masked phone number, a masked name, a round avatar, and either a current-account label or a
 * delete action. Delete opens a confirm dialog; confirming removes the matching entry from the
 * login list stored as JSON in SharedPreferences, then removes the row and rebinds all rows. Row
 * taps go to the registered OnitemClick by position. The class also holds WeChat coupon-link
 * sharing through the UMeng ShareAction and a helper that colours #-delimited text.
 */
package com.mivovia.top.framework.client.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.GiveCouponBean;
import com.mivovia.top.framework.client.bean.LoginBean;
import com.mivovia.top.framework.client.bean.UserInfo;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.StringMaskUtils;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MychangeZhAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // RecyclerView的数据来源--列表
    private List<UserInfo.DataBean> users;
    /**
     * Used for Glide, SharedPreferences, dialogs and share thumbnails; the Activity is needed
     * separately because ShareAction and permission requests take an Activity.
     */
    private Context context;
    private Activity activity;
    private LayoutInflater inflater;
    private MychangeZhAdapter.OnitemClick itemClickListener;

    /**
     * Stored by setOnShareLintener; no shown method calls it.
     */
    private MychangeZhAdapter.OnshareClick shareClickListener;
    /**
     * Default share callback with empty handlers. shareUrl registers it before its own callback,
     * which replaces it, so the "app not installed" toast is the one called.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * 分享开始的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * 分享成功的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * 分享失败的回调
         *
         * @param platform 平台类型
         * @param t        错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * 分享取消的回调
         *
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    /**
     * 构造方法
     */
    public MychangeZhAdapter(List<UserInfo.DataBean> dataBeans, LayoutInflater inflater, Context context, Activity activity) {
        // The list is kept by reference, so removing a row here also removes it from the caller's
        // list.
        this.context = context;
        this.users = dataBeans;
        this.activity = activity;
        this.inflater = inflater;

    }
    /*
     * 处理列表各个条目中的内容
     * */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;

        TextView phoneText;
        TextView nameText;
        TextView currentText;
        TextView deleteText;


        /**
         * Looks up the row views once per holder so binding only sets text and visibility.
         */
        public ActivityViewHolder(View itemView) {
            super(itemView);
            avatarView=itemView.findViewById(R.id.iv_userimg);
            phoneText=itemView.findViewById(R.id.tv_userphone);
            nameText=itemView.findViewById(R.id.tv_username);

            deleteText=itemView.findViewById(R.id.tv_delete);
            currentText=itemView.findViewById(R.id.tv_curent);

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only ActivityViewHolder and there is a
        // single view type.
        MychangeZhAdapter.ActivityViewHolder zhViewHolder = (MychangeZhAdapter.ActivityViewHolder) holder;
        //条目赋值
        zhViewHolder.phoneText.setText(StringMaskUtils.maskPhone(users.get(position).getUsername()));
        zhViewHolder.nameText.setText(StringMaskUtils.maskName(users.get(position).getRealName()));
        // The current account shows its label instead of the delete action, so it cannot be
        // removed from this list.
        if(users.get(position).isCurrent())
        {
            zhViewHolder.currentText.setVisibility(View.VISIBLE);
            zhViewHolder.deleteText.setVisibility(View.GONE);
        }
        else {
            zhViewHolder.currentText.setVisibility(View.GONE);
            zhViewHolder.deleteText.setVisibility(View.VISIBLE);
        }
        // 加载图片
        Glide.with(context)
                .load(users.get(position).getAvatar())
                .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(context)))
                .into(zhViewHolder.avatarView);

        zhViewHolder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog opens only when AppUtils.isFastClick() returns true, which filters
                // repeated taps.
                if (AppUtils.isFastClick()) {
                    View layout = inflater.inflate(R.layout.dialog_deletdenglu_layout, null); //获取自定义布局
                    TextView tvNo=layout.findViewById(R.id.tv_no);
                    TextView tvYes=layout.findViewById(R.id.tv_yes);
                    TextView tvInfo=layout.findViewById(R.id.tv_info);


                    // The confirm text uses the same masked phone as the row, so the full number
                    // is never shown.
                    tvInfo.setText("仅清除账号"+StringMaskUtils.maskPhone(users.get(position).getUsername())+"在本设备的登录记录，不会注销此账号。");
                    // DialogUtils builds the dialog from the inflated layout; the buttons are
                    // wired on that same layout so they can dismiss it.
                    final AlertDialog dialog = DialogUtils.ShowDialog315(layout, context);
                    dialog.setView(layout);
                    tvNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    tvYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                          // The stored record is removed first, using the bean still at this
                          // position, and only then the list entry, because removing the entry
                          // shifts later items.
                          removeLoginRecord(users.get(position));
                          users.remove(position);
                          // A full rebind is needed because every row's click handlers captured
                          // their position when bound, and positions after the removed row are now
                          // one lower.
                          notifyDataSetChanged();
                        }
                    });
                }

            }
        });

        //点击条目
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    //点击了某个条目
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }
    /**
     * Round-trips the whole stored list: parse the JSON array, drop the entry whose userId
     * matches, and write the array back. An empty or absent value parses as "[]", so an empty list
     * is written back. If Gson yields null, nothing is written.
     */
    private void removeLoginRecord(UserInfo.DataBean dataBean)
    {
        SharedPreferences sp = context.getSharedPreferences("Toppps_Android", context.MODE_PRIVATE);
        String LoginTokenList0 = sp.getString(Constant.LOGINTOKENLIST, "[]");
        Gson gson=new Gson();
        List<LoginBean.DataBean> dataBeanList=gson.fromJson(LoginTokenList0,new TypeToken<List<LoginBean.DataBean>>() {}.getType());
        if(dataBeanList!=null)
        {
            Iterator<LoginBean.DataBean> iterator = dataBeanList.iterator();
            while (iterator.hasNext()) {
                LoginBean.DataBean item = iterator.next();
                // Only the first match is removed, and then the loop stops.
                if (item.getUserId()==dataBean.getUserId()) {
                    iterator.remove();
                    break;
                }
            }
            LoginTokenList0 = gson.toJson(dataBeanList);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(Constant.LOGINTOKENLIST, LoginTokenList0);
            // commit writes synchronously, so the record is gone before the row disappears.
            editor.commit();
        }
    }
    /**
     * Strips every # for display and colours each #…# segment. For "a#bc#d#ef#", substr is
     * "abcdef". The first match gives index 1 and var "bc", so 1–3 is coloured. That match is
     * unwrapped to give "abcd#ef#". The next match, "#ef#", is then found at 4, colouring 4–6
     * ("ef").
     */
    private void highlightText(String originalString,TextView textView) {
        try {
            String substr = originalString.replace("#", "");
            SpannableString ss = new SpannableString(substr);
            Pattern pattern=Pattern.compile("(#.+?#)");
            // The matcher keeps scanning the unchanged input, while originalString is rewritten
            // below so that indexOf gives positions in the #-free text.
            Matcher matcher=pattern.matcher(originalString);
            while (matcher.find())
            {
                String var=matcher.group(0);

                int i1 = originalString.indexOf(var);
                var=var.replaceFirst("#","");
                var=var.replaceFirst("#","");
                // Quoting both sides makes a match containing regex or $ characters be replaced
                // literally.
                originalString=originalString.replaceFirst(Pattern.quote(matcher.group(0)),Matcher.quoteReplacement(var));
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5F00")), i1, i1 + var.length(),
                        0);
            }

            textView.setText(ss);
        } catch (Exception e) {
            // Any failure, such as a null string or TextView, is only printed and the text is left
            // unset.
            e.printStackTrace();
        }

    }
    /**
     * On API 23 and above this requests the listed permissions with request code 123, then shares
     * at once without waiting for the grant result.
     */
    private void requestPermissionsAndShare(GiveCouponBean.DataBean dataBean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
        {
            String permissions[] = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_LOGS,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW,
                    Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(activity, permissions, 123);
        }
        shareUrl(SHARE_MEDIA.WEIXIN,dataBean);

    }




    /**
     * Does nothing when the coupon has no link URL, since TextUtils.isEmpty is true for both null
     * and "". Otherwise it shares a web card with a fixed title, description and logo thumbnail to
     * the given platform.
     */
    public void shareUrl(SHARE_MEDIA share_media, GiveCouponBean.DataBean dataBean) {
        if (!TextUtils.isEmpty(dataBean.getLinkUrl())) {
            UMWeb umWeb = new UMWeb(dataBean.getLinkUrl());
            umWeb.setTitle("我为你购买了实战课程，任你挑选，赶快学习吧！");//标题
            umWeb.setThumb(new UMImage(context, R.mipmap.top_logo));  //缩略图
            umWeb.setDescription("在TOP论坛学习，一起成为“自尊、自信、自爱”的行业精英");
            new ShareAction(activity)
                    .withMedia(umWeb)
                    .setPlatform(share_media)
                    .setCallback(shareListener)
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {

                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            try {
                                // The toast appears only for errors whose message contains that
                                // code. A null message throws inside the try and is caught, so no
                                // toast appears.
                                if (throwable.getMessage().contains("2008")) {
                                    ToastUtils.showToast("未安装应用");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {

                        }
                    })
                    .share();
        }
    }
    @Override
    public int getItemCount() {
        // The count follows the live list, so it drops as rows are deleted.
        return users.size();
    }

    /**
     * Only one listener is kept; a later call replaces it, and passing null turns row taps off.
     */
    public void setOnitemClickLintener(MychangeZhAdapter.OnitemClick listener) {
        this.itemClickListener = listener;
    }

    //建立监听接口
    public interface OnitemClick{
        public void onItemClick(int positon);
    }
    //创建 viewholder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent and attachToRoot false keeps the row's layout params without
        // adding it to the parent, which RecyclerView does itself.
        View view = inflater.inflate(R.layout.item_qiehuan_zh,parent, false);
        return new MychangeZhAdapter.ActivityViewHolder(view);
    }
    public void setOnShareLintener(MychangeZhAdapter.OnshareClick listener) {
        this.shareClickListener = listener;
    }
    //建立监听接口
    public interface OnshareClick{
        public void onShareClick(int positon);
    }

}

/*
 * Binds a list of reply entries to rows that show avatar, name, time, tip, content, a like count
 * and, for the viewer's own replies, a delete icon. onCreateViewHolder inflates each row and
 * ActivityViewHolder caches its views; onBindViewHolder fills them and attaches click handlers
 * that capture the bound position. A like updates the row and the list entry at once while
 * goToDianZan sends the request. A delete is confirmed in a dialog, and deleteReview removes the
 * entry only after the server answers with code 200. Reply taps open the hosting fragment's input
 * dialog, and whole-row taps go to the OnitemClick listener.
 */
package net.torlevo.android.player.demo.scene.feed.pager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.torlevo.android.player.demo.R;
import net.torlevo.android.player.demo.bean.Constant;
import net.torlevo.android.player.demo.bean.DialogUtils;
import net.torlevo.android.player.demo.bean.DianZanBean;
import net.torlevo.android.player.demo.bean.ManagerClassDetails;
import net.torlevo.android.player.demo.bean.NewAndroidApi;
import net.torlevo.android.player.demo.mock.DemoBaseBean;
import net.torlevo.android.player.demo.mock.DemoRefreshReview;
import net.torlevo.android.player.demo.scene.feed.item.PLVMediaPlayerFeedVideoItemFragment;
import net.torlevo.android.player.demo.scene.feed.item.layout.DemoExpandTextView1;
import net.torlevo.android.player.demo.scene.feed.item.layout.GlideRoundTransform;
import net.torlevo.android.player.demo.scene.feed.item.layout.RoundedCornersImageView;

import org.greenrobot.eventbus.EventBus;

public class DemoZSHuiFuInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private RoundedCornersImageView video_module4;
    /**
     * Held by reference, not copied: deleteReview removes from it and the like handler edits its
     * entries, so the caller's list changes as well.
     */
    private List<ManagerClassDetails.DataBean.ReviewsBean.ReplyListBean> activityBeans;
    private Context context;
    private LayoutInflater mLayoutInflater;
    private PLVMediaPlayerFeedVideoItemFragment fragment;
    private Activity activity;
    private int resourceId = 0;

    public DemoZSHuiFuInnerAdapter(List<ManagerClassDetails.DataBean.ReviewsBean.ReplyListBean> activityBeans, LayoutInflater layoutInflater, Context context, PLVMediaPlayerFeedVideoItemFragment fragment, Activity activity, int resourceId) {
        this.resourceId = resourceId;
        this.activityBeans = activityBeans;
        this.context = context;
        this.fragment = fragment;
        this.activity = activity;
        this.mLayoutInflater = layoutInflater;
    }

    /**
     * Looks up each row's views once when the row is inflated, so binding a recycled row does no
     * further findViewById calls.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        ImageView iv;

        TextView tv_huifu;
        TextView tvtag;
        DemoExpandTextView1 tv_content;
        private LinearLayout ll;
        private LinearLayout ll_dianzan;
        private RelativeLayout ll_userinfo;
        private TextView tv_userName;

        private ImageView iv_dianzan;
        private TextView tv_tip;
        private ImageView iv_delete;
        private TextView tv_info;
        private TextView tv_dianzancishu;

        private View view;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            tvtag = itemView.findViewById(R.id.tvtag);
            tv_tip = itemView.findViewById(R.id.tv_tip);
            iv_dianzan = itemView.findViewById(R.id.iv_dianzan);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv = itemView.findViewById(R.id.iv_head);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_huifu = itemView.findViewById(R.id.tv_huifu);
            ll = itemView.findViewById(R.id.ll);
            ll_dianzan = itemView.findViewById(R.id.ll_dianzan);
            ll_userinfo = itemView.findViewById(R.id.ll_userinfo);
            tv_info = itemView.findViewById(R.id.tv_info);
            tv_dianzancishu = itemView.findViewById(R.id.tv_dianzancishu);
            view = itemView.findViewById(R.id.view);
            tv_userName = itemView.findViewById(R.id.tv_userName);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {


        ManagerClassDetails.DataBean.ReviewsBean.ReplyListBean activityBean = activityBeans.get(position);
        // The avatar is center-cropped and then passed through GlideRoundTransform with 16, and
        // DiskCacheStrategy.ALL keeps both the downloaded and the transformed image on disk.
        RequestBuilder<Drawable> diskCacheStrategy = Glide.with(context).load(activityBean.getAvatar()).transform(new CenterCrop(), new GlideRoundTransform(context, 16)).diskCacheStrategy(DiskCacheStrategy.ALL);
        // The same default image is shown while loading and when the load fails, for example on a
        // null or broken avatar URL.
        diskCacheStrategy.apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).skipMemoryCache(false)).into(((ActivityViewHolder) holder).iv);
        ((ActivityViewHolder) holder).tv_userName.setText(activityBeans.get(position).getRealName() + "");
        ((ActivityViewHolder) holder).tv_info.setText(activityBeans.get(position).getCreateTime() + "");

        // The stored user id defaults to 0, so with no stored id only an entry whose userId is 0
        // shows the icon. Both branches set visibility because a recycled row keeps whatever its
        // previous item left.
        if ((int) SPUtils.get(Constant.userid, 0) == activityBeans.get(position).getUserId()) {
            ((ActivityViewHolder) holder).iv_delete.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).iv_delete.setVisibility(View.GONE);
        }
        // The tip is hidden when it is null or empty, and shown with its text otherwise.
        if (!TextUtils.isEmpty(activityBean.getTip())) {
            ((ActivityViewHolder) holder).tv_tip.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).tv_tip.setText(activityBean.getTip());
        } else {
            ((ActivityViewHolder) holder).tv_tip.setVisibility(View.GONE);

        }
        if (!TextUtils.isEmpty(activityBean.getContent())) {
            ((ActivityViewHolder) holder).tv_content.setVisibility(View.VISIBLE);
            // desc has every '#' removed, and 0..endindex spans up to the end of the last tag in
            // it; for "#news# today", desc is "news today" and endindex is 4.
            int startindex = 0;
            int endindex = setDataColorForm1(activityBean.getContent());
            String desc = activityBean.getContent().replace("#", "");
            ((ActivityViewHolder) holder).tv_content.init(false, desc, startindex, endindex, null);
        } else {
            ((ActivityViewHolder) holder).tv_content.setVisibility(View.GONE);
        }
        ((ActivityViewHolder) holder).tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The liked state picks both the thumb icon and the count color, so the two always match
        // after a bind.
        if (activityBeans.get(position).isUserHasLiked()) {
            ((ActivityViewHolder) holder).iv_dianzan.setImageResource(R.mipmap.demodzfx);
            ((ActivityViewHolder) holder).tv_dianzancishu.setTextColor(Color.parseColor("#F36A0C"));

        } else {
            ((ActivityViewHolder) holder).iv_dianzan.setImageResource(R.mipmap.demodzhfgray);
            ((ActivityViewHolder) holder).tv_dianzancishu.setTextColor(Color.parseColor("#666666"));
        }
        // A count of zero or less shows blank text rather than "0".
        if (activityBeans.get(position).getAgreeCount() > 0) {
            ((ActivityViewHolder) holder).tv_dianzancishu.setText("" + activityBeans.get(position).getAgreeCount());
        } else {
            ((ActivityViewHolder) holder).tv_dianzancishu.setText("");
        }

        ((ActivityViewHolder) holder).iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog view is inflated on each tap, so its listeners always refer to this
                // row's position.
                View layout = mLayoutInflater.inflate(R.layout.demodialog_delet_layout, null);
                TextView tv_no = (TextView) layout.findViewById(R.id.tv_no);
                TextView tv_yes = (TextView) layout.findViewById(R.id.tv_yes);
                AlertDialog dialog = DialogUtils.ShowDialog3155(layout, context);
                dialog.setView(layout);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // The dialog is closed first, and then the delete request is sent with the
                        // position captured when this row was bound.
                        deleteReview(activityBeans.get(position).getReviewId(), position);
                    }
                });
                dialog.show();
            }
        });

        ((ActivityViewHolder) holder).ll_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // When the user is not logged in, the tap does nothing and shows no message.
                    boolean isloginin = SPUtils.get(Constant.IsAlreadyLogin, false);
                    if (isloginin) {
                        if (!activityBeans.get(position).isUserHasLiked()) {
                            // The request is sent without waiting for its result; the text, icon
                            // and list entry change straight away, whatever the server later
                            // answers.
                            goToDianZan(activityBeans.get(position).getReviewId());

                            ToastUtils.showToast("感谢您的认可！");


                            ((ActivityViewHolder) holder).tv_dianzancishu.setText(activityBeans.get(position).getAgreeCount() + 1 + "");
                            ((ActivityViewHolder) holder).iv_dianzan.setImageResource(R.mipmap.demodzfx);


                            activityBeans.get(position).setUserHasLiked(true);
                            // The new count is read back from the text set above: agreeCount 3
                            // becomes "4", which is parsed and stored as 4, so a later rebind
                            // shows the same number.
                            int astr = Integer.parseInt(((ActivityViewHolder) holder).tv_dianzancishu.getText().toString());
                            activityBeans.get(position).setAgreeCount(astr);

                            ((ActivityViewHolder) holder).tv_dianzancishu.setTextColor(Color.parseColor("#F36A0C"));

                        } else {
                            ToastUtils.showToast("您已经点过赞了哦");
                        }
                    }

                } catch (Exception e) {
                    // Any exception in this handler, such as a failed parse of the count text, is
                    // only logged.
                    e.printStackTrace();
                }


            }
        });

        ((ActivityViewHolder) holder).tv_huifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hint is "回复  " followed by the replier's name, and the entry's source review
                // id and source user id are passed on; the other arguments are fixed at null,
                // true, -1, 0 and 0.
                fragment.initInputTextMsgDialog(null, true, "回复  " + activityBeans.get(position).getRealName(), -1, 0, 0, activityBeans.get(position).getSrcReviewId(), activityBeans.get(position).getSrcUserId());
            }
        });

        ((ActivityViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional, so taps are ignored until setOnitemClickLintener has
                // been called.
                if (onitemClick != null) {
                    onitemClick.onItemClick(position);
                }
            }
        });

    }

    //删除回复
    private void deleteReview(int reviewId, int postion) {

        // The entry is captured before the request, so the removal on success targets this object
        // even if the list's indices shift while the request is pending.
        ManagerClassDetails.DataBean.ReviewsBean.ReplyListBean target = activityBeans.get(postion);
        HashMap<String, Integer> map = new HashMap<>();
        map.put("reviewId", reviewId);


        RxHttpUtils.createApi(NewAndroidApi.class)
                .deleteReview(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On a failed request the message is shown and the list is left unchanged.
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // The body is parsed with Gson as a DemoBaseBean; only code 200 counts as
                        // a successful delete.
                        DemoBaseBean demoBaseBean = new Gson().fromJson(response, DemoBaseBean.class);
                        if (demoBaseBean.getCode() == 200) {
                            // The item captured when the delete was requested is removed, and then
                            // the whole list is rebound. DemoRefreshReview is posted so other
                            // screens can reload their review data.
                            activityBeans.remove(target);
                            EventBus.getDefault().post(new DemoRefreshReview());
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(demoBaseBean.getMsg());
                        }

                    }


                });
    }

    private void goToDianZan(int reviewId) {
        HashMap<String, Integer> map = new HashMap<>();
        // The review id is sent under the key "noteId".
        map.put("noteId", reviewId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .incrementReviewAgree(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            DianZanBean dianZanBean = new Gson().fromJson(response, DianZanBean.class);
                            // Codes 200 and 401 both pass silently, and any other code shows the
                            // server message; the row was already updated on tap and stays as it
                            // is in every case.
                            if (dianZanBean.getCode() == 200 || dianZanBean.getCode() == 401) {

                            } else {
                                ToastUtils.showToast(dianZanBean.getMsg());
                            }
                        } catch (JsonSyntaxException e) {
                            // A malformed body is rethrown as an unchecked exception from the
                            // observer.
                            throw new RuntimeException(e);
                        }
                    }

                });
    }

    //去掉#号标记，返回最后一个标记内容在去标记后文本中的结束位置
    private int setDataColorForm1(String result) {
        // Stays 0 when the text has no tag, so the range passed to tv_content is then empty.
        int first_index = 0;
        try {
            String middleMsg = "";
            middleMsg = result.replace("#", "");
            SpannableString temp = new SpannableString(middleMsg);
            // A tag is '#', a run of non-whitespace characters, then '#'; a space breaks it, so
            // "#two words#" is not matched.
            String regex = "#(\\d+|\\S+)#";
            Pattern p = Pattern.compile(regex);
            // The matcher scans the original string, and reassigning result below does not change
            // what it finds.
            Matcher m = p.matcher(result);
            while (m.find()) {
                //截取出来的值
                String var = m.group(0);
                // indexOf searches the partly stripped text, where earlier tags have already lost
                // their '#'. For "#a# and #bc#", the first match gives index 0 and end 1; the text
                // becomes "a and #bc#", and the second match gives index 6 and end 8, the length
                // of "a and bc".
                int index = result.indexOf(var);
                String realVar = var.replaceFirst("#", "");
                realVar = realVar.replaceFirst("#", "");
                //替换
                result = result.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                first_index = index + realVar.length();
            }
        } catch (Exception e) {
            // On an exception the method returns the end offset reached so far.
            e.printStackTrace();
        }
        return first_index;
    }

    @Override

    public int getItemCount() {
        return activityBeans.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.demoitem_inner_zshuifu_layout, parent, false));
    }


    private OnitemClickShare onitemClickShare;

    public interface OnitemClickShare {
        void onItemClick(int id);
    }

    public void setOnitemClickShareLintener(OnitemClickShare onitemClickShare) {
        this.onitemClickShare = onitemClickShare;
    }


    /**
     * Called with the bound position when a whole row is tapped.
     */
    private OnitemClick onitemClick;

    public interface OnitemClick {
        void onItemClick(int id);
    }

    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }


    private OnDianzanClick ondianzanClick;

    public interface OnDianzanClick {
        void onDianzanClick(int id);
    }

    public void setOnDianzanLintener(OnDianzanClick ondianzanClick) {
        this.ondianzanClick = ondianzanClick;
    }


}

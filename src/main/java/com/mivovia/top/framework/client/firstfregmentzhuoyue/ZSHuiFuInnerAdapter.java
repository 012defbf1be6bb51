/*
 * RecyclerView adapter that lists the replies under one review, drawing each reply's avatar, name,
 * time, tag, content with a highlighted leading part, like state and count, and a delete icon. The
 * reply list is held by reference and changed in place: a confirmed delete removes an entry once
 * the server answers with code 200, and a like updates the entry's flag and count at once. After a
 * delete the adapter posts a RefreshReview event and redraws itself. The reply button opens
 * CommitReviewActivity for the chosen reply, and a tap on a row goes to the listener set through
 * setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.DianZanBean;
import com.mivovia.top.framework.client.bean.ManagerClassDetails;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.RefreshReview;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.view.ExpandTextView1;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class ZSHuiFuInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller, which sees the removals and like updates this adapter makes; its
     * size is the item count.
     */
    private List<ManagerClassDetails.DataBean.ReviewsBean.ReplyListBean> replyList;
    private Context context;
    private Activity activity;
    private RoundedCornersImageView avatarImage;
    private OnitemClick itemClickListener;
    private OnitemClickShare shareClickListener;
    private LayoutInflater inflater;
    private OnDianzanClick dianzanClickListener;
    /**
     * Passed through unchanged as the "resourceId" extra when the reply screen is opened.
     */
    private int resourceId;


    public ZSHuiFuInnerAdapter(List<ManagerClassDetails.DataBean.ReviewsBean.ReplyListBean> replyList, LayoutInflater inflater, Context context, Activity activity, int resourceId) {

        this.resourceId = resourceId;
        this.replyList = replyList;
        this.context = context;
        this.activity = activity;
        this.inflater = inflater;

    }

    /**
     * Caches the row's child views once per inflated row, so each bind only looks up fields
     * instead of calling findViewById again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView tagText, tipText;
        ImageView avatarImage, likeIcon, deleteIcon;
        TextView userNameText, infoText, likeCountText, replyButton, replyCountText;
        ExpandTextView1 contentText;

        RelativeLayout userInfoLayout;
        LinearLayout contentLayout, likeLayout;
        View divider;

        public ActivityViewHolder(View itemView) {
            super(itemView);

            tagText = itemView.findViewById(R.id.tvtag);
            tipText = itemView.findViewById(R.id.tv_tip);
            likeIcon = itemView.findViewById(R.id.iv_dianzan);
            deleteIcon = itemView.findViewById(R.id.iv_delete);
            avatarImage = itemView.findViewById(R.id.iv_head);
            contentText = itemView.findViewById(R.id.tv_content);
            replyButton = itemView.findViewById(R.id.tv_huifu);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.ll);
            likeLayout = (LinearLayout) itemView.findViewById(R.id.ll_dianzan);
            userInfoLayout = (RelativeLayout) itemView.findViewById(R.id.ll_userinfo);
            infoText = itemView.findViewById(R.id.tv_info);
            replyCountText = itemView.findViewById(R.id.tv_reply);
            likeCountText = itemView.findViewById(R.id.tv_dianzancishu);
            divider =  itemView.findViewById(R.id.view);
            userNameText = itemView.findViewById(R.id.tv_userName);
        }
    }

    /**
     * Asks the server to delete one reply; the entry with reviewId is removed from replyList
     * only when the response code is 200.
     */
    private void deleteReview(int reviewId) {

        // The server takes the target reply id under the "reviewId" key, matching the map the like
        // request sends.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("reviewId", reviewId);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .deleteReview(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                        // 返回删除失败提示
                    }

                    @Override
                    protected void onSuccess(String data) {
                        // A failed request ends in onError with a toast; only a parsed body with
                        // code 200 changes the list.
                        BaseBean baseBean = new Gson().fromJson(data, BaseBean.class);

                        if (baseBean.getCode() == 200) {

                            //在adapter中删除数据
                            for (int i = 0; i < replyList.size(); i++) {
                                // Only the first entry with a matching reviewId is removed, and
                                // the break stops the loop before a shifted index is read. If
                                // nothing matches, the list stays as it is, but the event and the
                                // refresh still run.
                                if (replyList.get(i).getReviewId() == reviewId) {
                                    replyList.remove(i);
                                    break;
                                }
                            }
                            //评论列表刷新
                            EventBus.getDefault().post(new RefreshReview());
                            // A full refresh is used because each bound click handler captured its
                            // row position, and every row must be bound again after an index
                            // shift.
                            notifyDataSetChanged();

                        } else {
                            ToastUtils.showToast(baseBean.getMsg());
                            //返回删除失败提示
                        }
                    }
                });
    }

    /**
     * Gets the adapter position of a tapped row; the adapter calls it only when a listener has
     * been set.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }

    public interface OnitemClickShare {
        void onItemClick(int position);
    }

    /**
     * Each setter only stores its listener, so it may be called before or after the adapter is
     * attached.
     */
    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnitemClickShareLintener(OnitemClickShare itemClickListener) {
        this.shareClickListener = itemClickListener;
    }

    public void setOnDianzanLintener(OnDianzanClick itemClickListener) {
        this.dianzanClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        return replyList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while
        // parent still supplies the layout params.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_inner_zshuifu_layout, parent, false));
    }

    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    //点赞
    private void goToDianZan(int reviewId) {

        // Sends the like request; the row's UI and model were already updated by the caller, and
        // nothing here changes them on success.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("reviewId", reviewId);

        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .incrementReviewAgree(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String data) {
                        try {
                            // A JsonSyntaxException from parsing is rethrown below as an unchecked
                            // exception, not shown as a toast.
                            DianZanBean dianZanBean = new Gson().fromJson(data, DianZanBean.class);

                            if (dianZanBean.getCode() == 200) {

                            } else if (dianZanBean.getCode() == 401) {
                                // A 401 answer means the session is no longer accepted, so the
                                // network state is reset and the login flow starts.
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(context, activity);
                            } else {
                                //如果code非200，则显示msg
                                ToastUtils.showToast(dianZanBean.getMsg());
                            }

                        } catch (JsonSyntaxException e) {
                            throw new RuntimeException(e);
                        }

                    }
                });
    }

    /**
     * Returns the end index, in the text with its '#' pairs removed, of the last "#...#" span
     * found, so the caller can highlight from 0 to that index. For "#Tom#hello" the match is
     * "#Tom#", the text becomes "Tomhello", and the result is 0 + 3 = 3. Text with no '#' pair
     * returns 0.
     */
    private int setDataColorForm1(String orignle) {
        // "#"+元素id+"#"

        String desc1 = null;
        int end1 = 0;
        try {
            // The unmarked text and the SpannableString built from it are not used for the result.
            desc1 = orignle.replace("#", "");
            SpannableString span;
            span = new SpannableString(desc1);
            // The greedy \S+ stops short of the last '#' that still lets a closing '#' match. On
            // "#Tom# and #Ann#" it finds "#Tom#" first and then "#Ann#".
            String pattern = "#(\\d+|\\S+)#";
            // 创建 Pattern 对象
            Pattern r = Pattern.compile(pattern);
            // 现在创建 matcher 对象
            Matcher m = r.matcher(orignle);
            // The matcher keeps scanning the unchanged input, while orignle is rewritten on each
            // pass, so indexes are taken from the rewritten string.
            while (m.find()) {
                String var = m.group(0);
                // This is the first place the match occurs in the partly rewritten string. In "Tom
                // and #Ann#" the second match "#Ann#" is at 8, which gives an end of 8 + 3 = 11.
                int index = orignle.indexOf(var);
                String realVar = var.replaceFirst("#", "");
                realVar = realVar.replaceFirst("#", "");
                // var and realVar are quoted so special characters inside the '#' pair are
                // matched and inserted literally.
                orignle = orignle.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                end1 = index + realVar.length();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If an exception is thrown, the end from the last completed match is returned, or 0 if
        // none completed.
        return end1;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The click handlers below use this bound position and read replyList again at click time,
        // so they act on whatever entry is at that index then.
        final ManagerClassDetails.DataBean.ReviewsBean.ReplyListBean reviews = replyList.get(position);

        //裁剪图圆角
        GlideRoundTransform glideRoundTransform = new GlideRoundTransform(context, 16);

        //使用Glide框架加载图片
        Glide.with(context)
                .load(reviews.getAvatar())
                .transform(new CenterCrop(), glideRoundTransform)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.txmoren)//图片加载出来前，显示的图片
                        .error(R.mipmap.txmoren) //图片加载失败后，显示的图片
                        .skipMemoryCache(false))//使用内存缓存
                .into(((ActivityViewHolder) holder).avatarImage);

        //加载用户名
        ((ActivityViewHolder) holder).userNameText.setText(reviews.getRealName() + "");

        //加载时间

        ((ActivityViewHolder) holder).infoText.setText(reviews.getCreateTime() + "");

        //加载标签
        if (!TextUtils.isEmpty(reviews.getTip())) {
            ((ActivityViewHolder) holder).tipText.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).tipText.setText(reviews.getTip());

        } else {
            ((ActivityViewHolder) holder).tipText.setVisibility(View.GONE);

        }

        //加载回复内容
        String content = reviews.getContent();
        // The highlight is worked out only for non-empty content; rows without content hide the
        // view instead.
        if (!TextUtils.isEmpty(content)) {
            ((ActivityViewHolder) holder).contentText.setVisibility(View.VISIBLE);

            // The end index refers to the text with its '#' pairs removed, and the text passed to
            // init has every '#' removed. For "#Tom#hello" it shows "Tomhello" with the range 0–3.
            int desc1111 = setDataColorForm1(content);
            int start = 0;
            int end = desc1111;
            String desc11 = content.replace("#", "");
            ((ActivityViewHolder) holder).contentText.init(false, desc11, start, end, null);
        } else {
            ((ActivityViewHolder) holder).contentText.setVisibility(View.GONE);
        }

        ((ActivityViewHolder) holder).contentText.setOnClickListener(new View.OnClickListener() {
            // Setting a listener makes the content view clickable, so taps on it stay there
            // instead of reaching the row's click listener.
            @Override
            public void onClick(View v) {
            }
        });

        // Every row sets both the icon and the count color, so a recycled row never keeps the like
        // look of an earlier reply.
        if (replyList.get(position).isUserHasLiked()) {
            ((ActivityViewHolder) holder).likeIcon.setImageResource(R.mipmap.dz);
            ((ActivityViewHolder) holder).likeCountText.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        } else {
            ((ActivityViewHolder) holder).likeIcon.setImageResource(R.mipmap.dzhfgray);
            ((ActivityViewHolder) holder).likeCountText.setTextColor(context.getResources().getColor(R.color.text666));
        }

        //加载点赞数量
        if (replyList.get(position).getAgreeCount() > 0) {
            ((ActivityViewHolder) holder).likeCountText.setText(replyList.get(position).getAgreeCount() + "");
        } else {
            ((ActivityViewHolder) holder).likeCountText.setText("");
        }

        // The icon shows only when the server marks this reply as deletable by the current user;
        // the click handler below is set for every row.
        if (replyList.get(position).isHasPermissionDelete()) {
            //显示删除小图标
            ((ActivityViewHolder) holder).deleteIcon.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).deleteIcon.setVisibility(View.GONE);

        }

        //点击删除图标
        ((ActivityViewHolder) holder).deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inflated with a null parent because the view becomes the content of a dialog,
                // not of the list.
                View view1 = inflater.inflate(R.layout.dialog_delet_layout, null);
                TextView tv_no = view1.findViewById(R.id.tv_no);
                TextView tv_yes = view1.findViewById(R.id.tv_yes);
                AlertDialog dialog315 = DialogUtils.ShowDialog315(view1, context);

                dialog315.setView(view1);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog315.dismiss();
                    }
                });
                tv_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog315.dismiss();
                        // The dialog closes before the request; the row goes away only after the
                        // server's reply arrives.
                        deleteReview(replyList.get(position).getReviewId());

                    }
                });
                dialog315.show();

            }
        });

        //点赞
        ((ActivityViewHolder) holder).likeLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                try {
                    // The login flag is read from shared preferences with false as the default;
                    // when it is false the tap does nothing.
                    if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {

                        boolean userHasLiked1 = replyList.get(position).isUserHasLiked();
                        if (!userHasLiked1) {
                            // The like takes effect on screen and in the model at once, without
                            // waiting for the response. A row already liked only gets a toast, so
                            // a second request is not sent from here.
                            goToDianZan(replyList.get(position).getReviewId());
                            ToastUtils.showToast("感谢您的认可！");
                            ((ActivityViewHolder) holder).likeCountText.setText(replyList.get(position).getAgreeCount() + 1 + "");
                            ((ActivityViewHolder) holder).likeIcon.setImageResource(R.mipmap.dz);
                            replyList.get(position).setUserHasLiked(true);
                            // The new count is read back from the label just set to agreeCount +
                            // 1. A count of 4 becomes the label "5" and is stored as 5, so a later
                            // rebind shows the same value.
                            String s = ((ActivityViewHolder) holder).likeCountText.getText().toString();
                            int i = Integer.parseInt(s);
                            replyList.get(position).setAgreeCount(i);

                            ((ActivityViewHolder) holder).likeCountText.setTextColor(context.getResources().getColor(R.color.textF36A0C));
                        } else {
                            ToastUtils.showToast("您已经点过赞了哦");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        //点击评论
        ((ActivityViewHolder) holder).replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CommitReviewActivity.class);
                // The extras pair the parent review id with this reply's own id, so the reply
                // screen knows both the thread and the reply being answered.
                intent.putExtra("resourceId", resourceId);
                //父id
                intent.putExtra("reviewId", replyList.get(position).getParentReviewId());
                //子id
                intent.putExtra("replyId", replyList.get(position).getReviewId());

                context.startActivity(intent);

            }
        });

        // Taps that no child view has consumed fall through to this listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A null check is needed because the listener is optional; with none set, row taps
                // do nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }
}

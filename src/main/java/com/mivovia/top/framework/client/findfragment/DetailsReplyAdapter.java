/*
 * Renders each entry of a reply list into a RecyclerView row and passes row actions out to the
 * host. onBindViewHolder reads the ReplyDetailBean entry at the row's position and fills in the
 * like count and icon, the delete link, the tip, the avatar, the name, the time and a
 * "回复name：content" line. Reply taps are handled here and depend on login state and the
 * hasWatchedCourse flag. Like, delete and whole-row taps are reported to listeners that the host
 * installs through the three setters, each receiving the position the row was bound with. The list
 * is held by reference, so the host changes rows by editing that list and notifying the adapter.
 */
package com.mivovia.top.framework.client.findfragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ReplyDetailBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class DetailsReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing data. getItemCount and every bind read this list directly, so an adapter position is
     * an index into it.
     */
    private List<ReplyDetailBean.DataBean.ReplyListBean> replyList;
    private LayoutInflater inflater;
    private Context context;
    private Activity activity;
    private DetailsReplyAdapter.OnDeleteClick onDeleteClickListener;
    private DetailsReplyAdapter.OnDianzanClick onDianzanClickListener;
    private DetailsReplyAdapter.OnitemClick onItemClickListener;
    int lessonId;//课id
    int noteId;
    int classId;//班级id
    int chapterId;//章id
    private int watchProgress;
    /**
     * Controls the reply button: when false, a logged-in user gets a toast instead of the reply
     * link.
     */
    private boolean hasWatchedCourse;//是否已看完整课程

    public DetailsReplyAdapter(ArrayList<ReplyDetailBean.DataBean.ReplyListBean> replyList, LayoutInflater inflater, Context context, Activity activity
            , int lessonId, int noteId, int classId, int chapterId, int watchProgress, boolean hasWatchedCourse) {
        this.replyList = replyList;
        this.context = context;
        this.activity = activity;
        this.inflater = inflater;
        this.lessonId = lessonId;
        this.noteId = noteId;
        this.classId = classId;
        this.chapterId = chapterId;
        this.watchProgress = watchProgress;
        this.hasWatchedCourse = hasWatchedCourse;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one view type. viewType is ignored, and every row inflates
        // item_details_reply_layout inside an ActivityViewHolder, which onBindViewHolder then
        // casts to.
        return new DetailsReplyAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_details_reply_layout, parent, false));
    }

    /**
     * A like count above zero is shown as the number, for example "3". Zero or less shows the word
     * 赞 instead.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //赞的数量
        if (replyList.get(position).getAgreeCount() > 0) {
            ((ActivityViewHolder) holder).likeCountText.setText("" + replyList.get(position).getAgreeCount() + "");
        } else {
            ((ActivityViewHolder) holder).likeCountText.setText("赞");
        }
        // The liked flag picks both the icon and the count colour, so the two always change
        // together when the row is rebound.
        if (replyList.get(position).isUserHasLiked()) {
            ((ActivityViewHolder) holder).dianzanIcon.setImageResource(R.mipmap.dz);//已点赞
            ((ActivityViewHolder) holder).likeCountText.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        } else {
            ((ActivityViewHolder) holder).dianzanIcon.setImageResource(R.mipmap.dzhfgray);//未点赞
            ((ActivityViewHolder) holder).likeCountText.setTextColor(context.getResources().getColor(R.color.text666));
        }
        // The delete link is offered only when the reply author's id equals the user id stored in
        // SPUtils, which is 0 if none is stored. Statuses 5 and 6 show the link and 10 hides it;
        // any other status leaves the visibility the row already had.
        if (replyList.get(position).getReplyUserId() == (int) SPUtils.get(Constant.userid, 0)) {
            //我的回复信息才能删除
            if (replyList.get(position).getStatus() == 5) {
                ((ActivityViewHolder) holder).deleteText.setVisibility(View.VISIBLE);
            } else if (replyList.get(position).getStatus() == 6) {
                ((ActivityViewHolder) holder).deleteText.setVisibility(View.VISIBLE);
            } else if (replyList.get(position).getStatus() == 10) {
                ((ActivityViewHolder) holder).deleteText.setVisibility(View.GONE);
            }
        } else {
            ((ActivityViewHolder) holder).deleteText.setVisibility(View.GONE);
        }
        //提示信息
        String tip = replyList.get(position).getTip();
        // A null or empty tip collapses the tip view with GONE, so it takes no space.
        if(!TextUtils.isEmpty(tip)){
            ((ActivityViewHolder) holder).tipsText.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).tipsText.setText(""+tip);
        }else{
            ((ActivityViewHolder) holder).tipsText.setVisibility(View.GONE);
        }
        //头像
        Glide.with(context).load(replyList.get(position).getReplyAvatar()).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.placeholderOf(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(context))).into(((ActivityViewHolder) holder).avatarImage);
        //评论者昵称
        ((ActivityViewHolder) holder).replyNameText.setText("" + replyList.get(position).getReplyRealName() + "");
        //时间
        ((ActivityViewHolder) holder).replyTimeText.setText("" + replyList.get(position).getTimeBefore() + "");
        //回复的人
        String srcRealName = replyList.get(position).getSrcRealName();
        //内容
        String replyContent = replyList.get(position).getReplyContent();
        // For srcRealName "Li" and content "ok", this builds "回复Li：ok".
        String txt = "回复" + srcRealName + "：" + replyContent;
        SpannableString sp = new SpannableString(txt);
        // The dark span covers 2 + name length + 1 characters, that is "回复", the name and the
        // full-width colon. For "Li" it spans indices 0 to 5, and the reply content keeps the
        // view's own colour.
        sp.setSpan(new ForegroundColorSpan(Color.parseColor("#111111")), 0, srcRealName.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((ActivityViewHolder) holder).replyContentText.setText(sp);
        //回复按钮点击事件
        ((ActivityViewHolder) holder).replyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap goes on only when AppUtils.isFastClick() returns true; otherwise it is
                // dropped.
                if (!AppUtils.isFastClick()) {
                    return;
                }
                // The login flag defaults to false when absent, so an unset flag sends the user to
                // the login flow.
                boolean isLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                if (isLogin) {
                    if (hasWatchedCourse) {
                        String lessonReviewUrl = "toppps://replyCommite?noteId=" + noteId + "&replyUserId=" + replyList.get(position).getReplyUserId();
                        AppLinksUtil.getlinkport(lessonReviewUrl, context);
                    } else {
                        ToastUtils.showToast("请先观看完整课程后再回复。");
                    }
                } else {
                    AppUtils.goToOneLogin(context, activity);
                }
            }
        });
        //点赞
        ((ActivityViewHolder) holder).dianzanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDianzanClickListener != null) {
                    // This reports the position captured at bind time. The icon and count here
                    // change only when the row is rebound from updated bean data.
                    onDianzanClickListener.onDianzanClick(position);
                }
            }
        });
        //删除
        ((ActivityViewHolder) holder).deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDeleteClickListener != null) {
                    // Removal is left to the host; the adapter only reports the bound position.
                    onDeleteClickListener.onDeleteClick(position);
                }
            }
        });
        //点击评论内容
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // Fires for taps on the row that do not land on a child view with its own
                    // listener.
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Size of the shared list, so an empty list renders no rows.
        return replyList.size();
    }

    /**
     * Looks up each row view once at creation, so binding needs no findViewById calls.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView huifuText, replyNameText, replyTimeText, replyContentText, replyText,deleteText,likeCountText,tipsText;
        ImageView dianzanIcon,avatarImage;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            //点赞
            dianzanIcon = (ImageView) itemView.findViewById(R.id.iv_dianzan);
            //回复：
            huifuText = (TextView) itemView.findViewById(R.id.tv_huifu);
            //评论人名字
            replyNameText = (TextView) itemView.findViewById(R.id.tv_replyname);
            //评论时间
            replyTimeText = (TextView) itemView.findViewById(R.id.tv_replytime);
            //评论内容
            replyContentText = (TextView) itemView.findViewById(R.id.tv_replycontent);
            //回复
            replyText = (TextView) itemView.findViewById(R.id.tv_reply);
            //删除
            deleteText = (TextView) itemView.findViewById(R.id.tv_myshanchu_replay);
            //点赞次数
            likeCountText = (TextView) itemView.findViewById(R.id.tv_dianzancishu);
            //头像
            avatarImage = (ImageView) itemView.findViewById(R.id.iv_replyuserimg);
            //提示信息
            tipsText = (TextView) itemView.findViewById(R.id.tv_tips);
        }
    }


    /**
     * 删除的Item点击事件
     */
    public interface OnDeleteClick {
        /**
         * Receives the bound position of the row whose delete link was tapped.
         */
        void onDeleteClick(int position);
    }

    /**
     * Replaces any earlier listener. Passing null makes delete taps do nothing.
     */
    public void setOnDeleteLintener(DetailsReplyAdapter.OnDeleteClick onClickListener) {
        this.onDeleteClickListener = onClickListener;
    }

    /**
     * 点赞点击事件
     */
    public interface OnDianzanClick {
        /**
         * Receives the bound position of the row whose like icon was tapped.
         */
        void onDianzanClick(int position);
    }

    /**
     * Replaces any earlier listener. Passing null makes like taps do nothing.
     */
    public void setOnDianzanLintener(DetailsReplyAdapter.OnDianzanClick onClickListener) {
        this.onDianzanClickListener = onClickListener;
    }
    /**
     * Item点击事件
     */
    public interface OnitemClick {
        /**
         * Receives the bound position of a tapped row.
         */
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier listener. Passing null makes row taps do nothing.
     */
    public void setOnitemClickLintener(DetailsReplyAdapter.OnitemClick onClickListener) {
        this.onItemClickListener = onClickListener;
    }
}

/*
 * Renders a list of replies in a RecyclerView, where row 0 also shows the original post (avatar,
 * name, content, time) under a title read from preferences. Every row shows one reply's avatar,
 * name, relative time, like count and state, an optional tip, and text of the form
 * "回复name：content". onCreateViewHolder always inflates the same layout, and onBindViewHolder shows
 * or hides the header part depending on whether the position is 0. Taps on the like icon and on
 * the whole row go to listeners supplied through the two setters. The reply button opens
 * CommitReplyActivity, but only after a login check and the canReply flag; the content text opens
 * ReplyDetailsActivity.
 */
package com.mivovia.top.framework.client.mainplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ReplyDetailBean;
import com.mivovia.top.framework.client.findfragment.CommitReplyActivity;
import com.mivovia.top.framework.client.findfragment.ReplyDetailsActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class PlayDetailsReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Stored by reference from the constructor and read by position in every bind. Position 0 is
     * both the header row and the first reply, so the header appears only when this list is
     * non-empty.
     */
    private List<ReplyDetailBean.DataBean.ReplyListBean> replyList;
    private LayoutInflater inflater;
    private Context context;
    private OnDianzanClick dianzanClickListener;
    private OnitemClick itemClickListener;
    private Activity activity;

    /**
     * Set once in the constructor. It decides whether a logged-in user's tap on the reply button
     * opens the compose screen or shows a toast.
     */
    private boolean canReply;
    int sourceId;
    int noteId;
    /**
     * Shown as "N条回复" in every row. Only the constructor assigns it, so a change in the total is
     * not reflected unless a new adapter is built.
     */
    private int replyTotal;
    int pageIndex;
    String postTime;
    String activityTitile;
    String headerText;
    String userName;
    String avatarUrl;
    String contentText;

    /**
     * Stores the header content (avatarUrl, userName, postTime, contentText) along with the ids
     * and flags. Only row 0 reads the header values, and the reply button click reads noteId.
     */
    public PlayDetailsReplyAdapter(ArrayList<ReplyDetailBean.DataBean.ReplyListBean> replyList, LayoutInflater inflater, Activity activity,
                                   Context context, String avatarUrl, String userName, String postTime, String activityTitile, String headerText
            , String contentText, int sourceId, int pageIndex, int noteId, int replyTotal, boolean canReply) {
        this.replyList = replyList;
        this.activity = activity;
        this.context = context;
        this.inflater = inflater;
        this.avatarUrl = avatarUrl;
        this.userName = userName;
        this.postTime = postTime;
        this.activityTitile = activityTitile;
        this.headerText = headerText;
        this.contentText = contentText;
        this.sourceId = sourceId;
        this.pageIndex = pageIndex;
        this.noteId = noteId;
        this.replyTotal = replyTotal;
        this.canReply = canReply;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // Rows are recycled, so both branches must set header visibility. Otherwise a reused view
        // from position 0 would keep showing the header in a later row.
        if (position == 0) {
            final ActivityViewHolder activityViewHolder = (ActivityViewHolder) viewHolder;
            activityViewHolder.llHeader.setVisibility(View.VISIBLE);
            activityViewHolder.tvTitle.setVisibility(View.VISIBLE);
            // Reads the title from shared preferences and falls back to "留言" when no value is
            // stored.
            activityViewHolder.tvTitle.setText("" + SPUtils.get(Constant.ReviewBizName, "留言"));
            Glide.with(context)
                    .load(avatarUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.txmoren)
                            .error(R.mipmap.txmoren)
                            .transform(new GlideCircleTransform(context)))
                    .into(activityViewHolder.ivUserImg);
            activityViewHolder.tvName.setText(userName);
            activityViewHolder.tvContent.setText(contentText);
            activityViewHolder.tvTime.setText(postTime);


            // The line count is known only after the text is laid out, so the check runs just
            // before drawing. The listener removes itself after one check, and returning false
            // cancels that draw pass so the next frame uses the new toggle visibility.
            activityViewHolder.tvContent.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // 获取评论文本的行数
                            if (activityViewHolder.tvContent.getLayout().getLineCount() > 3) {
                                activityViewHolder.tvZhankai.setVisibility(View.VISIBLE);
                            } else {
                                activityViewHolder.tvZhankai.setVisibility(View.GONE);
                            }
                            //判断完毕，移除监听避免重复判断
                            activityViewHolder.tvContent
                                    .getViewTreeObserver()
                                    .removeOnPreDrawListener(this);
                            return false;
                        }
                    });
            activityViewHolder.tvZhankai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current label holds the expand state. For example, tapping 展开 on a
                    // 5-line post sets maxLines to 100, which in practice shows everything, and
                    // relabels the toggle 收起; tapping again restores 3 lines.
                    if (activityViewHolder.tvZhankai.getText().equals("展开")) {
                        activityViewHolder.tvContent.setMaxLines(100);//设置全部显示
                        activityViewHolder.tvZhankai.setText("收起");
                    } else {
                        //设置最大显示行数为3
                        activityViewHolder.tvContent.setMaxLines(3);
                        activityViewHolder.tvZhankai.setText("展开");
                    }
                }
            });

        } else {
            // Non-header rows hide both the header block and the title, undoing any state left
            // from a recycled position 0 view.
            final ActivityViewHolder activityViewHolder = (ActivityViewHolder) viewHolder;
            activityViewHolder.llHeader.setVisibility(View.GONE);
            activityViewHolder.tvTitle.setVisibility(View.GONE);

        }
        // A count of 0 or less shows the word "赞" instead of a number.
        if (replyList.get(position).getAgreeCount() > 0) {
            ((ActivityViewHolder) viewHolder).tvDianzanCishu.setText("" + replyList.get(position).getAgreeCount());
        } else {
            ((ActivityViewHolder) viewHolder).tvDianzanCishu.setText("赞");
        }

        // The liked flag picks both the icon and the count colour, so the two always change
        // together.
        if (replyList.get(position).isUserHasLiked()) {
            ((ActivityViewHolder) viewHolder).ivDianzan.setImageResource(R.mipmap.dz);
            ((ActivityViewHolder) viewHolder).tvDianzanCishu.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        } else {
            ((ActivityViewHolder) viewHolder).ivDianzan.setImageResource(R.mipmap.dzhfgray);
            ((ActivityViewHolder) viewHolder).tvDianzanCishu.setTextColor(context.getResources().getColor(R.color.text666));
        }
        // The tip line is shown only for a non-null, non-empty tip and is hidden otherwise, which
        // also clears it on recycled views.
        String tip = replyList.get(position).getTip();
        if (!TextUtils.isEmpty(tip)) {
            ((ActivityViewHolder) viewHolder).tvTips.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) viewHolder).tvTips.setText("" + tip);
        } else {
            ((ActivityViewHolder) viewHolder).tvTips.setVisibility(View.GONE);
        }

        //回复者头像与回复内容
        Glide.with(context)
                .load(replyList.get(position).getReplyAvatar())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.txmoren)
                        .error(R.mipmap.txmoren)
                        .transform(new GlideCircleTransform(context)))
                .into(((ActivityViewHolder) viewHolder).ivReplyUserImg);
        ((ActivityViewHolder) viewHolder).tvReplyCount.setText(replyTotal +"条回复");
        ((ActivityViewHolder) viewHolder).tvReplyName.setText("" + replyList.get(position).getReplyRealName());
        ((ActivityViewHolder) viewHolder).tvReplyTime.setText("" + replyList.get(position).getTimeBefore());
        // The name's length sets the span end, so this value must be non-null.
        String name = replyList.get(position).getSrcRealName();
        int nameLenth = name.length();

        String contentStr = "回复" + name + "：" + replyList.get(position).getReplyContent();
        SpannableString spannableString = new SpannableString(contentStr);
        // The highlighted span is "回复" (2 chars), the name, and "：" (1 char), so it ends at
        // nameLenth + 3. For name "李四" (length 2) it covers indices 0 to 5, which is "回复李四：",
        // leaving the reply body in the view's default colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#111111")), 0, nameLenth + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ((ActivityViewHolder) viewHolder).tvReplyContent.setText(spannableString);
        ((ActivityViewHolder) viewHolder).tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFastClick filters rapid repeat taps. After that, the login flag from
                // preferences is checked first, and only then canReply.
                if (AppUtils.isFastClick()) {
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        if (canReply) {
                            // Sends the adapter-wide noteId together with the tapped reply's user
                            // id, so the new reply is addressed to that person.
                            Intent intent = new Intent(context, CommitReplyActivity.class);
                            intent.putExtra("noteId", noteId);
                            intent.putExtra("replyUserId", replyList.get(position).getReplyUserId());
                            context.startActivity(intent);
                        } else {
                            ToastUtils.showToast("请先观看完整课程后再回复。");
                        }

                    } else {
                        // Users who are not logged in are sent to the login flow and do not reach
                        // the canReply check.
                        AppUtils.goToOneLogin(context, activity);
                    }
                }
            }
        });
        ((ActivityViewHolder) viewHolder).tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    // Opens the detail screen using the tapped row's reviewId as "noteId", and
                    // sets IsFromMainPlayer to 1.
                    Intent intent = new Intent(context, ReplyDetailsActivity.class);
                    intent.putExtra("noteId", replyList.get(position).getReviewId());
                    intent.putExtra("IsFromMainPlayer",1);
                    // The "tag" extra is added only when a floating window instance exists. It
                    // carries whether that window is currently showing.
                    if (FloatWindow.get() != null) {
                        intent.putExtra("tag", FloatWindow.get().isShowing());
                    }
                    context.startActivity(intent);
                }
            }
        });


        //点赞
        ((ActivityViewHolder) viewHolder).ivDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dianzanClickListener != null) {
                    // Uses the position captured at bind time, so it can be stale if items are
                    // inserted or removed without rebinding.
                    dianzanClickListener.onDianzanClick(position);
                }
            }
        });
        //点击整个条目
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The header is drawn inside row 0 rather than as an extra row, so the count equals the
        // number of replies.
        return replyList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored and one layout is always inflated, which is what lets
        // onBindViewHolder cast every holder to ActivityViewHolder.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_details_reply_play_layout, parent, false));
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values on cached
     * references.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llHeader;
        TextView tvTitle, tvTips, tvMyBianji, tvMyShanchu, tvMyShanchuReplay, tvContent, tvZhankai;
        ImageView ivDianzan, ivUserImg, ivReplyUserImg;
        TextView tvDianzanCishu, tvTime, tvHuifu, tvName, tvReplyCount, tvReplyName, tvReplyTime, tvReplyContent, tvReply;


        public ActivityViewHolder(View itemView) {
            super(itemView);
            llHeader = itemView.findViewById(R.id.ll1);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvMyBianji = itemView.findViewById(R.id.tv_mybianji);
            tvMyShanchu = itemView.findViewById(R.id.tv_myshanchu);
            tvMyShanchuReplay = itemView.findViewById(R.id.tv_myshanchu_replay);
            tvContent = itemView.findViewById(R.id.content);
            tvZhankai = itemView.findViewById(R.id.zhankai);
            ivDianzan = itemView.findViewById(R.id.iv_dianzan);
            ivUserImg = itemView.findViewById(R.id.iv_userimg);
            tvDianzanCishu = itemView.findViewById(R.id.tv_dianzancishu);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvHuifu = itemView.findViewById(R.id.tv_huifu);
            tvName = itemView.findViewById(R.id.tv_name);
            tvReplyCount = itemView.findViewById(R.id.tv_replycount);
            tvReplyName = itemView.findViewById(R.id.tv_replyname);
            tvReplyTime = itemView.findViewById(R.id.tv_replytime);
            tvReplyContent = itemView.findViewById(R.id.tv_replycontent);
            tvTips = itemView.findViewById(R.id.tv_tips);
            tvReply = itemView.findViewById(R.id.tv_reply);
            ivReplyUserImg = itemView.findViewById(R.id.iv_replyuserimg);
        }
    }

    /**
     * Holds the single text view found under tv_footer.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView tvFooter;

        public FootViewHolder(View itemView) {
            super(itemView);
            tvFooter = itemView.findViewById(R.id.tv_footer);
        }
    }


    /**
     * Stores the like-click callback; when it is null, taps on the like icon do nothing.
     */
    public void setOnDianzanLintener(OnDianzanClick lintener) {
        this.dianzanClickListener = lintener;
    }

    /**
     * Stores the row-click callback; when it is null, taps on the whole row do nothing.
     */
    public void setOnitemClickLintener(OnitemClick lintener) {
        this.itemClickListener = lintener;
    }

    /**
     * Receives the bound adapter position of the tapped row, which indexes replyList.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }


    /**
     * Receives the bound position of the reply whose like icon was tapped, which indexes
     * replyList.
     */
    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }
}

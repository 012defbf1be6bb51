/*
 * Renders a feed of notes. Each row shows the note's author, avatar, text, time and linked
 * product, plus counts for likes, replies and shares. onCreateViewHolder inflates
 * item_lianxi_layout, and onBindViewHolder fills the row from the note at that position and sets
 * every click handler. Only the first row shows the section header. Like taps tell the registered
 * listener and then update the bound note in the caller's list. Share taps and row taps go only to
 * their listeners. Reply, expand and product taps open in-app links through AppLinksUtil, and the
 * "more" tap calls into MainActivity, so the context must be that activity.
 */
package com.mivovia.top.framework.client.homefragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.MainActivity;
import com.mivovia.top.framework.client.bean.HomePageNoteBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform1;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomePageNoteBean.DataBean.NoteListBean> noteList;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Passed together with context to the one-tap login flow when a user who is not logged in taps
     * reply.
     */
    private Activity activity;

    public NoteAdapter(List<HomePageNoteBean.DataBean.NoteListBean> noteList, LayoutInflater layoutInflater, Context context, Activity activity) {
        this.noteList = noteList;
        this.context = context;
        this.activity = activity;
        this.layoutInflater = layoutInflater;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only position 0 shows the header and subtitle and hides the divider; every other row
        // does the reverse. Both branches set all three views because holders are recycled.
        if (position == 0) {
            ((ActivityViewHolder) holder).rlTitle.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).tvContentTitle.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).tvContentTitle.setText("以下为平台精选，不代表平台观点");
            ((ActivityViewHolder) holder).tvTitle.setText((String) SPUtils.get(Constant.ReviewMainTitle, "精选留言") + "");
            ((ActivityViewHolder) holder).viewLine.setVisibility(View.GONE);
        } else {
            ((ActivityViewHolder) holder).tvContentTitle.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).rlTitle.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).viewLine.setVisibility(View.VISIBLE);
        }

        // A positive count shows the number and zero or less shows a text label; for example, 5
        // likes shows "5" and 0 likes shows the label.
        if (noteList.get(position).getAgreeCount() > 0) {
            ((ActivityViewHolder) holder).tvAgreeCount.setText(noteList.get(position).getAgreeCount() + "");
        } else {
            ((ActivityViewHolder) holder).tvAgreeCount.setText("赞");
        }
        // Follows the same rule as the like count: the reply count appears only when it is above
        // zero.
        if (noteList.get(position).getReplyCount() > 0) {
            ((ActivityViewHolder) holder).tvReply.setText(noteList.get(position).getReplyCount() + "");
        } else {
            ((ActivityViewHolder) holder).tvReply.setText("回复");
        }
        ((ActivityViewHolder) holder).tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are checked in a fixed order. If the note already has replies, the detail
                // page opens whatever the login state. Otherwise a logged-out user is sent to
                // login, a logged-in user without rights gets a toast, and a logged-in user with
                // rights opens the reply page with the note id and the note author's user id.
                if (noteList.get(position).getReplyCount() > 0) {
                    AppLinksUtil.getlinkport("toppps://reviewDetails?reviewId=" + noteList.get(position).getNoteId(), context);
                } else {
                    // The stored login flag defaults to false, so a missing value counts as logged
                    // out.
                    if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        if (noteList.get(position).isHasRights()) {
                            AppLinksUtil.getlinkport("toppps://replyCommite?noteId=" + noteList.get(position).getNoteId() + "&replyUserId=" + noteList.get(position).getUserId(), context);
                        } else {
                            ToastUtils.showToast("请先观看完整课程后再回复。");
                        }
                    } else {
                        AppUtils.goToOneLogin(context, activity);
                    }
                }
            }
        });

        // The liked state sets both the icon and the count colour, and both branches run so
        // recycled holders don't keep the previous row's look.
        if (noteList.get(position).isUserHasLiked()) {
            ((ActivityViewHolder) holder).ivDianzan.setImageResource(R.mipmap.dz);
            ((ActivityViewHolder) holder).tvAgreeCount.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        } else {
            ((ActivityViewHolder) holder).ivDianzan.setImageResource(R.mipmap.dzhfgray);
            ((ActivityViewHolder) holder).tvAgreeCount.setTextColor(context.getResources().getColor(R.color.text666));
        }
        ((ActivityViewHolder) holder).ivDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before the local update, so on a first like it still
                // sees isUserHasLiked as false.
                if (dianzanClickListener != null) {
                    dianzanClickListener.onDianzanClick(position);
                }
                try {
                    // Only a note that isn't liked yet changes locally; tapping an already liked
                    // note only notifies the listener. For example, a count of 4 becomes the text
                    // "5", the flag turns true and the stored count becomes 5.
                    if (!noteList.get(position).isUserHasLiked()) {
                        ((ActivityViewHolder) holder).tvAgreeCount.setText((noteList.get(position).getAgreeCount() + 1) + "");
                        ((ActivityViewHolder) holder).ivDianzan.setImageResource(R.mipmap.dz);
                        noteList.get(position).setUserHasLiked(true);
                        // The new count is parsed back from the text that was just set, so the
                        // note and the label hold the same value; a parse failure falls to the
                        // catch below.
                        int dianzancount = Integer.parseInt(((ActivityViewHolder) holder).tvAgreeCount.getText().toString());
                        noteList.get(position).setAgreeCount(dianzancount);
                        ((ActivityViewHolder) holder).tvAgreeCount.setTextColor(context.getResources().getColor(R.color.textF36A0C));
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }

            }
        });
        ((ActivityViewHolder) holder).tvContent.setText(noteList.get(position).getNoteContent());
        ((ActivityViewHolder) holder).tvContent.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // The line count is read at pre-draw because the text layout only exists
                        // after measuring; for example, four lines shows the expand label and
                        // three lines hides it.
                        int line = ((ActivityViewHolder) holder).tvContent.getLayout().getLineCount();
                        if (line > 3) {
                            ((ActivityViewHolder) holder).tvExpand.setVisibility(View.VISIBLE);
                        } else {
                            ((ActivityViewHolder) holder).tvExpand.setVisibility(View.GONE);
                        }
                        ((ActivityViewHolder) holder).tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                        // The listener removes itself first, so returning false cancels only this
                        // one draw pass and later frames draw normally.
                        return false;
                    }
                });
        ((ActivityViewHolder) holder).tvCourseName.setText(noteList.get(position).getProductName());
        ((ActivityViewHolder) holder).tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs only when isFastClick returns true; it records an analytics
                // event with a display name and then switches MainActivity's page.
                if (AppUtils.isFastClick()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("ChName", "查看更多练习");
                    MobclickAgent.onEventObject(context, "Xuanke_Lianxi_MoreCourse", map);
                    ((MainActivity) context).setArticlePosition1();
                }
            }
        });
        ((ActivityViewHolder) holder).tvTime.setText(noteList.get(position).getTimeBefore());
        ((ActivityViewHolder) holder).tvName.setText(noteList.get(position).getRealName());
        ((ActivityViewHolder) holder).tvReviewCount.setText("共有" + noteList.get(position).getProductReviewCount() + "个精彩" + SPUtils.get(Constant.ReviewBizName, ""));
        // Loads the product logo with a rounded transform; skipMemoryCache(false) leaves the
        // memory cache in use, and top3 covers both loading and failure.
        Glide.with(context)
                .load(noteList.get(position).getProductLogo())
                .apply(RequestOptions.placeholderOf(R.mipmap.top3).error(R.mipmap.top3).transform(new GlideRoundTransform1(context)))
                .skipMemoryCache(false)
                .into(((ActivityViewHolder) holder).ivContent);
        // The avatar is cropped to a circle, with a default avatar for loading and error.
        Glide.with(context)
                .load(noteList.get(position).getAvatar())
                .apply(RequestOptions.placeholderOf(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(context)))
                .into(((ActivityViewHolder) holder).ivUserImg);
        // Covers taps on the row outside the child views that have their own handlers.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        ((ActivityViewHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("ChName", "查看练习");
                    MobclickAgent.onEventObject(context, "Xuanke_Lianxi_Course", map);
                    // Opens whatever link the note carries as its live link, passed through the
                    // shared link router.
                    AppLinksUtil.getlinkport(noteList.get(position).getLiveLink(), context);
                }
            }
        });
        // Uses the same positive-count rule as likes and replies.
        if (noteList.get(position).getShareCount() > 0) {
            ((ActivityViewHolder) holder).tvShareCount.setText(noteList.get(position).getShareCount() + "");
        } else {
            ((ActivityViewHolder) holder).tvShareCount.setText("分享");
        }
        // Picks the share icon and count colour from the note's shared flag; both branches set
        // them for recycled holders.
        if (noteList.get(position).isHasShared()) {
            ((ActivityViewHolder) holder).ivShare.setImageResource(R.mipmap.fxhuang);
            ((ActivityViewHolder) holder).tvShareCount.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        } else {
            ((ActivityViewHolder) holder).ivShare.setImageResource(R.mipmap.zhuanfa);
            ((ActivityViewHolder) holder).tvShareCount.setTextColor(context.getResources().getColor(R.color.text666));
        }
        ((ActivityViewHolder) holder).llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareClickListener != null) {
                    shareClickListener.onItemClick(position);
                }
            }
        });
        ((ActivityViewHolder) holder).tvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the same review detail page as a reply tap on a note that already has
                // replies.
                AppLinksUtil.getlinkport("toppps://reviewDetails?reviewId=" + noteList.get(position).getNoteId(), context);
            }
        });
    }

    @Override
    public int getItemCount() {
        return noteList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(layoutInflater.inflate(R.layout.item_lianxi_layout, parent, false));
    }

    /**
     * Caches the row's child views once per inflated row so binds don't search the view tree
     * again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llContent;
        LinearLayout llShare;
        TextView tvTitle;
        ImageView ivUserImg;
        TextView tvContent;
        TextView tvContentTitle;
        TextView tvCourseName;
        RelativeLayout rlTitle;
        TextView tvMore;
        TextView tvExpand;
        ImageView ivContent;
        TextView tvTime;
        TextView tvName;
        TextView tvReviewCount;
        TextView tvReply;
        ImageView ivDianzan;
        TextView tvAgreeCount;
        TextView tvShareCount;
        View viewLine;
        ImageView ivShare;

        public ActivityViewHolder(View view) {
            super(view);
            llShare = view.findViewById(R.id.ll_zhuanfa);
            tvShareCount = view.findViewById(R.id.tv_zhuanfa);
            ivShare = view.findViewById(R.id.iv_zhuanfa);
            llContent = view.findViewById(R.id.ll_content);
            tvTitle = view.findViewById(R.id.tv_title);
            ivUserImg = view.findViewById(R.id.iv_userimg);
            tvContent = view.findViewById(R.id.content);
            tvContentTitle = view.findViewById(R.id.contenttitle);
            rlTitle = view.findViewById(R.id.rl_title);
            tvExpand = view.findViewById(R.id.zhankai);
            viewLine = view.findViewById(R.id.view_line);
            tvMore = view.findViewById(R.id.tv_more);
            ivContent = view.findViewById(R.id.iv_content);
            ivDianzan = view.findViewById(R.id.iv_dianzan);
            tvAgreeCount = view.findViewById(R.id.tv_dianzancishu);
            tvReviewCount = view.findViewById(R.id.lianxishuliang);
            tvTime = view.findViewById(R.id.tv_time);
            tvName = view.findViewById(R.id.tv_name);
            tvCourseName = view.findViewById(R.id.tv_coursename);
            tvReply = view.findViewById(R.id.tv_reply);
        }
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Null until registered; row taps are ignored while it is unset.
     */
    private OnitemClick itemClickListener;

    public void setOnitemClickLintener(OnitemClick itemClick) {
        itemClickListener = itemClick;
    }

    public interface OnitemClickShare {
        void onItemClick(int position);
    }

    /**
     * Receives the bound position when the share area is tapped; nothing happens until one is set.
     */
    private OnitemClickShare shareClickListener;

    public void setOnitemClickShareLintener(OnitemClickShare itemClick) {
        shareClickListener = itemClick;
    }

    /**
     * Called before the adapter updates the note's liked flag and count on a first like.
     */
    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    private OnDianzanClick dianzanClickListener;

    public void setOnDianzanLintener(OnDianzanClick itemClick) {
        dianzanClickListener = itemClick;
    }
}

/*
 * Shows replies to a note in a RecyclerView, one hfitem_details_reply_play_layout row per
 * ReplyListBean in the list given to the constructor. onBindViewHolder fills in the like count and
 * state, an optional tip, a circular avatar, the replier's name and time, and the reply text with
 * a dark "回复name：" prefix. Three taps are handled. The reply button builds a replyCommite link
 * from noteId and the reply's user id, and is gated by a click check, a stored login flag and
 * hasRights. The like icon and the whole row pass the bound position to the listeners registered
 * through setOnDianzanLintener and setOnitemClickLintener.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.AppLinksUtilZB;
import com.easefun.polyv.livecloudclass.modules.data.AppUtils;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.modules.data.ReplyDetailBean;
import com.easefun.polyv.livecloudclass.modules.widget.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class PlayDetailsReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so the caller's edits show up after a notify call; getItemCount returns
     * its size.
     */
    private List<ReplyDetailBean.DataBean.ReplyListBean> noteList;
    private Context context;
    private OnitemClick onitemClick;
    private OnDianzanClick ondianzanClick;
    /**
     * Decides whether a logged-in user's reply tap opens the reply link or shows a toast asking
     * them to watch the whole course first.
     */
    private boolean hasRights;
    /**
     * Package-visible and zero unless it is set from outside the class; its value is written into
     * every reply link.
     */
    int noteId;
    /**
     * Supplied by the caller and used in onCreateViewHolder to inflate each row.
     */
    private LayoutInflater mLayoutInflater;

    public PlayDetailsReplyAdapter(ArrayList<ReplyDetailBean.DataBean.ReplyListBean> noteList, LayoutInflater mLayoutInflater,Activity context, boolean hasRights) {
        this.noteList = noteList;
        this.context = context;
        this.hasRights = hasRights;
        this.mLayoutInflater = mLayoutInflater;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // A zero or negative count shows the label "赞" instead of a number.
        if (noteList.get(position).getAgreeCount() > 0) {
            ((ActivityViewHolder) holder).tv_dianzancishu.setText( noteList.get(position).getAgreeCount() + "");
        }else {
            ((ActivityViewHolder) holder).tv_dianzancishu.setText("赞");
        }
        // Both branches set both the icon and the count colour, so a recycled row does not keep
        // the previous reply's liked look.
        if (noteList.get(position).isUserHasLiked()) {
            ((ActivityViewHolder) holder).iv_dianzan.setImageResource(R.drawable.dzfx);
            ((ActivityViewHolder) holder).tv_dianzancishu.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        } else {
            ((ActivityViewHolder) holder).iv_dianzan.setImageResource(R.drawable.dzhfgray);
            ((ActivityViewHolder) holder).tv_dianzancishu.setTextColor(context.getResources().getColor(R.color.text666));
        }
        String tip = noteList.get(position).getTip();
        // Both branches set the visibility, so a recycled row that showed a tip hides it when the
        // new reply has none.
        if (!TextUtils.isEmpty(tip)) {
            ((ActivityViewHolder) holder).tv_tips.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).tv_tips.setText(tip+ "");
        }else {
            ((ActivityViewHolder) holder).tv_tips.setVisibility(View.GONE);
        }
        // txmoren is shown while loading and on failure; GlideCircleTransform crops the avatar to
        // a circle.
        Glide.with(context).load(noteList.get(position).getReplyAvatar()).placeholder(R.drawable.txmoren).error(R.drawable.txmoren).transform(new GlideCircleTransform(context)).into(((ActivityViewHolder) holder).iv_replyuserimg);
        ((ActivityViewHolder) holder).tv_replyname.setText( noteList.get(position).getReplyRealName() + "");
        ((ActivityViewHolder) holder).tv_replytime.setText( noteList.get(position).getTimeBefore()+ "");
        String replyName = noteList.get(position).getSrcRealName();
        final SpannableString spannableString =
                new SpannableString("回复"+replyName+"：" + noteList.get(position).getReplyContent());
        // The span length is 3 plus the name length: two characters for "回复" and one for "：". With
        // name "AB" the text starts "回复AB：", so characters 0 to 4 are coloured and the reply
        // content keeps the view's own colour.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#111111")),
                0, 3+ replyName.length() ,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((ActivityViewHolder) holder). replycontent.setText(spannableString);

        ((ActivityViewHolder) holder).tv_reply.setOnClickListener((view) -> {
            // The tap acts only when AppUtils.isFastClick() returns true.
            if (AppUtils.isFastClick()) {
                // Without the stored login flag the tap does nothing and shows no message.
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    if (hasRights) {
                        // AppLinksUtilZB.getlinkport receives the built link and the activity
                        // context.
                        AppLinksUtilZB.getlinkport("toppps://replyCommite?noteId=" + noteId + "&replyUserId=" + noteList.get(position).getReplyUserId(), context);
                    } else {
                        ToastUtils.showToast("请先观看完整课程后再回复。");
                    }
                }
            }
        });

        ((ActivityViewHolder) holder).iv_dianzan.setOnClickListener((view) -> {
            if (ondianzanClick != null) {
                // position is the value captured when the row was bound, so it matches the list
                // only while items are not moved without rebinding.
                ondianzanClick.onDianzanClick(position);
            }
        });

        holder.itemView.setOnClickListener((view) -> {
            if (onitemClick != null) {
                onitemClick.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return noteList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.hfitem_details_reply_play_layout, parent, false));
    }

    /**
     * Caches the row's views, looked up once when a row is inflated so that binding does no
     * repeated lookups.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_dianzan;
        TextView tv_dianzancishu;
        TextView tv_huifu;
        TextView tv_replyname;
        TextView tv_replytime;
        TextView tv_tips;
        TextView replycontent;
        TextView tv_reply;
        ImageView iv_replyuserimg;


        public ActivityViewHolder(View itemView) {
            super(itemView);
            iv_dianzan = itemView.findViewById(R.id.iv_dianzan);
            tv_dianzancishu = itemView.findViewById(R.id.tv_dianzancishu);
            tv_huifu = itemView.findViewById(R.id.tv_huifu);
            tv_replyname = itemView.findViewById(R.id.tv_replyname);
            tv_replytime = itemView.findViewById(R.id.tv_replytime);
            // The field replycontent maps to the layout id tv_replycontent.
            replycontent = itemView.findViewById(R.id.tv_replycontent);
            tv_tips = itemView.findViewById(R.id.tv_tips);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            iv_replyuserimg = itemView.findViewById(R.id.iv_replyuserimg);
        }
    }

    /**
     * Passing null turns the like callback off, because the click handler checks for null before
     * calling it.
     */
    public void setOnDianzanLintener(OnDianzanClick ondianzanClick) {
        this.ondianzanClick = ondianzanClick;
    }

    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    /**
     * Passing null turns row taps off in the same way.
     */
    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

}

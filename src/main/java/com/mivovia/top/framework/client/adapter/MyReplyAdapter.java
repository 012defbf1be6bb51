/*
 * Binds a list of the user's reply records to RecyclerView rows, each inflated from
 * item_my_reply_layout and held in an ActivityViewHolder. onBindViewHolder reads the record at a
 * position, picks which controls show from its status, fills in text and images, and attaches
 * click handlers. Those handlers either open other activities directly or pass the position to the
 * optional OnitemClick, OnDeleteClick and OnDianzanClick listeners set through the three setters.
 * Every bind shares the record list, context and inflater given to the constructor, and
 * getItemCount reports the list's size.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.MyReplyBean;
import com.mivovia.top.framework.client.minefragment.MyEditNoteActivity;
import com.mivovia.top.framework.client.minefragment.MyEditReplyActivity;
import com.mivovia.top.framework.client.minefragment.NoteAuditActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform1;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/**
 * Uses a single view type: every row is an ActivityViewHolder, so the casts of holder in
 * onBindViewHolder rely on onCreateViewHolder being the only place holders are made.
 */
public class MyReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list reference as given, so getItemCount and every bind read whatever the
     * caller has put in it; the caller must notify the adapter after changing it.
     */
    private List<MyReplyBean.DataBean.RecordsBean> list;
    private Context context;
    private LayoutInflater inflater;
    /**
     * The three callback fields start null and stay null until the matching setter runs; each
     * click handler checks for null and does nothing in that case.
     */
    private OnitemClick onitemClick;
    private OnDeleteClick onDeleteClick;
    private OnDianzanClick onDianzanClick;

    /**
     * The inflater is used both for rows and for the review dialog's view, and the context starts
     * activities and loads images, so both must stay valid while rows are bound or clicked.
     */
    public MyReplyAdapter(List<MyReplyBean.DataBean.RecordsBean> list, LayoutInflater inflater, Context context) {
        this.list = list;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take its layout params from the
        // RecyclerView without adding it there, which the RecyclerView does itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_my_reply_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Picks the row's controls from the status: 5 shows delete and the review text and hides
        // edit and the like row; 10 shows only the like row; any other value shows delete, edit
        // and the review text. Each branch sets every control it touches, because a recycled
        // holder keeps the state of the record it showed before.
        if (list.get(position).getStatus() == 5) {
            ((ActivityViewHolder) holder).tvDelet.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).ivIstonggup.setImageResource(R.mipmap.shzzs);
            ((ActivityViewHolder) holder).tvEdit.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).llDz.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).tvCheckup.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).tvCheckup.setText(list.get(position).getRejectText() + "");
        } else if (list.get(position).getStatus() == 10) {
            ((ActivityViewHolder) holder).ivIstonggup.setImageResource(R.mipmap.ytgzs);
            ((ActivityViewHolder) holder).tvEdit.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).tvCheckup.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).llDz.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).tvDelet.setVisibility(View.GONE);
        } else {
            ((ActivityViewHolder) holder).tvDelet.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).ivIstonggup.setImageResource(R.mipmap.wtgzs);
            ((ActivityViewHolder) holder).tvEdit.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).tvCheckup.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).tvCheckup.setText(list.get(position).getRejectText() + "");
            ((ActivityViewHolder) holder).llDz.setVisibility(View.GONE);
        }
        // A count of zero or less shows the plain label "赞" instead of a number; for example 3
        // shows "3" and 0 shows "赞".
        if (list.get(position).getAgreeCount() > 0) {
            ((ActivityViewHolder) holder).tvDianzancishu.setText(list.get(position).getAgreeCount() + "");
        } else {
            ((ActivityViewHolder) holder).tvDianzancishu.setText("赞");
        }
        if (list.get(position).isUserHasLiked()) {
            ((ActivityViewHolder) holder).ivDianzan.setImageResource(R.mipmap.dz);
        } else {
            ((ActivityViewHolder) holder).ivDianzan.setImageResource(R.mipmap.dzhfgray);
        }
        ((ActivityViewHolder) holder).ivDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDianzanClick != null) {
                    // Passes the position captured at bind time, not one looked up at click time,
                    // so the listener gets the index this row had when it was last bound.
                    onDianzanClick.onDianzanClick(position);
                }
            }
        });
        ((ActivityViewHolder) holder).tvCheckup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a new dialog on each tap, using a layout inflated with no parent; tv_no
                // dismisses it and tv_yes dismisses it and opens the reply editor.
                final AlertDialog dialog = new AlertDialog.Builder(context).create();
                View dialogview = inflater.inflate(R.layout.layout_shenhe_dialog, null);
                TextView tv_cancel = (TextView) dialogview.findViewById(R.id.tv_no);
                TextView tv_title = (TextView) dialogview.findViewById(R.id.tv_title);
                TextView tv_content = (TextView) dialogview.findViewById(R.id.tv_content);
                // A non-empty reject text is shown as the reason, made scrollable so a long text
                // fits the dialog. Otherwise a fixed message is shown, and tapping it opens
                // NoteAuditActivity.
                if (!TextUtils.isEmpty(list.get(position).getRejectText())) {
                    tv_title.setText("审核不通过意见");
                    tv_content.setText(list.get(position).getRejectText());
                    tv_content.setMovementMethod(ScrollingMovementMethod.getInstance());
                } else {
                    // The business name comes from SPUtils under Constant.ReviewBizName, with "留言"
                    // used as the default value.
                    SpannableString spannableString = new SpannableString("您的" + SPUtils.get(Constant.ReviewBizName, "留言") + "不符合《TOP论坛回复规范审核指南》。");
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#1B6FDB"));
                    // The blue span starts at the last "《" and runs to the end, so the guide's title
                    // is colored whatever the length of the stored ReviewBizName.
                    spannableString.setSpan(foregroundColorSpan, spannableString.toString().lastIndexOf("《"), spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_content.setText(spannableString);
                    tv_content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Hides the floating window only when one exists and is showing,
                            // before the audit screen opens.
                            if (null != FloatWindow.get() && FloatWindow.get().isShowing()) {
                                FloatWindow.get().hide();
                            }
                            Intent intent = new Intent(context, NoteAuditActivity.class);
                            context.startActivity(intent);
                        }
                    });
                }
                TextView tv_sure = (TextView) dialogview.findViewById(R.id.tv_yes);

                dialog.setView(dialogview);

                tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Opens MyEditReplyActivity with the record's reply id under the key
                        // "reviewId" and its content under "NoteContent", the same keys the edit
                        // button sends to MyEditNoteActivity.
                        Intent intent = new Intent(context, MyEditReplyActivity.class);
                        intent.putExtra("reviewId", list.get(position).getReplyId());
                        intent.putExtra("NoteContent", list.get(position).getReplyContent());
                        context.startActivity(intent);
                    }
                });
                dialog.show();
            }
        });
        ((ActivityViewHolder) holder).tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the editor only when AppUtils.isFastClick() returns true, so whether a
                // tap opens it depends on that helper's timing rule.
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(context, MyEditNoteActivity.class);
                    intent.putExtra("reviewId", list.get(position).getReplyId());
                    intent.putExtra("NoteContent", list.get(position).getReplyContent());
                    context.startActivity(intent);
                }
            }
        });
        ((ActivityViewHolder) holder).tvDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClick != null) {
                    onDeleteClick.onDeleteClick(position);
                }
            }
        });
        // Builds "回复", the source name, a full-width colon, then the reply content; only the part
        // before the content gets the dark color.
        String replyText = "回复" + list.get(position).getSrcRealName() + "：" + list.get(position).getReplyContent();
        // The prefix length is 2 for "回复", plus the name's length, plus 1 for "：". For the name
        // "Li" that is 2 + 2 + 1 = 5, so characters 0 to 4, "回复Li：", are colored.
        int prefixLength = "回复".length() + list.get(position).getSrcRealName().length() + 1;
        SpannableString spannableString = new SpannableString(replyText);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#111111"));
        spannableString.setSpan(foregroundColorSpan, 0, prefixLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((ActivityViewHolder) holder).content.setText(spannableString);
        ((ActivityViewHolder) holder).content.setMaxLines(3);
        ((ActivityViewHolder) holder).zhankai.setText("展开");
        ((ActivityViewHolder) holder).content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The layout holds all lines of the text even when maxLines clips the view, so
                // more than 3 here means the text is cut and the toggle is shown.
                int lineCount = ((ActivityViewHolder) holder).content.getLayout().getLineCount();
                if (lineCount > 3) {
                    ((ActivityViewHolder) holder).zhankai.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).zhankai.setVisibility(View.GONE);
                }
                ((ActivityViewHolder) holder).content.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this drawing pass, so the row is drawn again with the
                // toggle's new visibility instead of showing one frame with the old one.
                return false;
            }
        });
        ((ActivityViewHolder) holder).tvCoursename.setText(list.get(position).getProductName());
        ((ActivityViewHolder) holder).tvTime.setText(list.get(position).getTimeBefore());
        ((ActivityViewHolder) holder).tvName.setText(list.get(position).getReplyRealName());
        ((ActivityViewHolder) holder).lianxishuliang.setText("共有" + list.get(position).getReviewCount() + "个精彩" + SPUtils.get(Constant.ReviewBizName, "留言"));
        // Placeholder and error image are the same, so an empty or failed load looks the same as
        // one still loading. The product logo gets rounded corners and the avatar is cropped to a
        // circle.
        Glide.with(context)
                .load(list.get(position).getLogoUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.top3).error(R.mipmap.top3).transform(new GlideRoundTransform1(context)))
                .into(((ActivityViewHolder) holder).ivContent);
        Glide.with(context)
                .load(list.get(position).getReplyAvatar())
                .apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(context)))
                .into(((ActivityViewHolder) holder).ivUserimg);
        // A tap anywhere on the row that no child view handles goes to OnitemClick with the bound
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onitemClick != null) {
                    onitemClick.onItemClick(position);
                }
            }
        });
        ((ActivityViewHolder) holder).llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The content block hands the record's live link and the context to AppLinksUtil
                // to act on.
                AppLinksUtil.getlinkport(list.get(position).getLiveLink(), context);
            }
        });
        ((ActivityViewHolder) holder).zhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's state is read from its own label, so the labels set here and in the
                // bind must match exactly: "展开" expands to 100 lines and "收起" collapses back to 3.
                if (((ActivityViewHolder) holder).zhankai.getText().equals("展开")) {
                    ((ActivityViewHolder) holder).content.setMaxLines(100);
                    ((ActivityViewHolder) holder).zhankai.setText("收起");
                } else {
                    ((ActivityViewHolder) holder).content.setMaxLines(3);
                    ((ActivityViewHolder) holder).zhankai.setText("展开");
                }
            }
        });
    }

    private void deleteReview(int reviewId, final int position) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("reviewId", reviewId);
        RxHttpUtils.createApi(AndroidApi.class).deleteReviews(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onSuccess(String text) {
                BaseBean baseBean = new Gson().fromJson(text, BaseBean.class);
                if (baseBean.getCode() == 200) {
                    list.remove(position);
                    notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(baseBean.getMsg());
                }
            }

            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up every child view once, when the row is created, so binding reuses these references
     * instead of searching the row again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView zhankai;
        TextView tvName;
        TextView tvCoursename;
        View viewLine;
        TextView lianxishuliang;
        ImageView ivDianzan;
        ImageView ivUserimg;
        ImageView ivContent;
        ImageView ivIstonggup;
        LinearLayout llContent;
        LinearLayout llDz;
        TextView tvDelet;
        TextView tvTime;
        TextView tvEdit;
        RelativeLayout rlTitle;
        TextView tvDianzancishu;
        TextView tvReply;
        TextView tvCheckup;
        TextView content;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            llContent = (LinearLayout) itemView.findViewById(R.id.ll_content);
            llDz = (LinearLayout) itemView.findViewById(R.id.ll_dz);
            ivUserimg = (ImageView) itemView.findViewById(R.id.iv_userimg);
            content = (TextView) itemView.findViewById(R.id.content);
            rlTitle = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            zhankai = (TextView) itemView.findViewById(R.id.zhankai);
            viewLine = itemView.findViewById(R.id.view_line);
            ivContent = (ImageView) itemView.findViewById(R.id.iv_content);
            ivDianzan = (ImageView) itemView.findViewById(R.id.iv_dianzan);
            tvDianzancishu = (TextView) itemView.findViewById(R.id.tv_dianzancishu);
            lianxishuliang = (TextView) itemView.findViewById(R.id.lianxishuliang);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvCoursename = (TextView) itemView.findViewById(R.id.tv_coursename);
            tvDelet = (TextView) itemView.findViewById(R.id.tv_delet);
            tvEdit = (TextView) itemView.findViewById(R.id.tv_edit);
            tvCheckup = (TextView) itemView.findViewById(R.id.tv_checkup);
            ivIstonggup = (ImageView) itemView.findViewById(R.id.iv_istonggup);
            tvReply = (TextView) itemView.findViewById(R.id.tv_reply);
        }
    }

    /**
     * Setting a listener replaces any earlier one; passing null turns row taps off.
     */
    public void setOnitemClickLintener(OnitemClick clickLintener) {
        onitemClick = clickLintener;
    }

    /**
     * Receives the position a row had when it was bound.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * The adapter does not remove the row itself; the listener decides what to do and must update
     * the list and notify the adapter.
     */
    public void setOnDeleteLintener(OnDeleteClick clickLintener) {
        onDeleteClick = clickLintener;
    }

    public interface OnDeleteClick {
        void onDeleteClick(int position);
    }

    /**
     * Taps on the like icon only reach this listener; the adapter leaves the like count and icon
     * unchanged until the row is bound again.
     */
    public void setOnDianzanLintener(OnDianzanClick clickLintener) {
        onDianzanClick = clickLintener;
    }

    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }
}

/*
 * Binds a list of notes and their reviews into RecyclerView rows that show the author, product,
 * counts and a review status, with edit, delete, like, share, reply and expand controls. Which
 * controls a row shows depends on two things: whether the item's userId matches the user id stored
 * in SPUtils, and the item's status code. Like, share, delete and whole-row taps go to listeners
 * set through the setters, and each listener receives the position captured at bind time. Editing,
 * replying, the status dialog and link opening are handled here by starting activities or app
 * links through the context. The list is shared with the caller, so any change to it reaches the
 * screen only after a notify call.
 */
package com.mivovia.top.framework.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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
import com.mivovia.top.framework.client.bean.MyNoteBean;
import com.mivovia.top.framework.client.minefragment.MyEditNoteActivity;
import com.mivovia.top.framework.client.minefragment.NoteAuditActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform1;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/**
 * 我的留言
 */

public class MyLiuYanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for resources, Glide loads, the dialog builder and for starting activities and app
     * links.
     */
    private Context context;
    /**
     * Inflates both the row layout and the status dialog layout.
     */
    private LayoutInflater inflater;
    /**
     * Only passed on to AppUtils.goToOneLogin when a user who is not logged in taps reply.
     */
    private Activity activity;

    /**
     * The four listeners stay null until their setters run, and every click handler checks for
     * null, so a tap with no listener does nothing.
     */
    private MyLiuYanAdapter.OnitemClick itemClickListener;
    private MyLiuYanAdapter.OnDeleteClick deleteClickListener;
    private MyLiuYanAdapter.OnDianzanClick dianzanClickListener;
    private MyLiuYanAdapter.OnitemClickShare shareClickListener;

    /**
     * Kept by reference, not copied, so the caller and this adapter work on the same list object.
     */
    private List<MyNoteBean.DataBean.ReviewListBean> reviewList;

    public MyLiuYanAdapter(List<MyNoteBean.DataBean.ReviewListBean> reviewList, LayoutInflater inflater, Context context, Activity activity) {
        this.reviewList = reviewList;
        this.context = context;
        this.activity = activity;
        this.inflater = inflater;

    }

    /**
     * Every row uses the one layout and viewType is ignored, which is why onBindViewHolder can
     * cast each holder to ActivityViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyLiuYanAdapter.ActivityViewHolder(inflater.inflate(R.layout.item_my_note_layout, parent, false));
    }

    /**
     * Each bind sets every visibility, icon, text and listener it touches, because a recycled
     * holder keeps whatever an earlier item left. Click handlers capture the position value passed
     * in here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        //审核中 审核通过 审核不通过
        if (reviewList.get(position).getUserId() == (int) SPUtils.get(Constant.userid, 0)) {
            // In this author branch the item's userId equals the stored user id, which defaults to
            // 0 when none is stored. Status 5 shows delete only. Status 10 shows the like layout
            // and hides edit and delete. Any other status shows both edit and delete along with
            // the reject text.
            if (reviewList.get(position).getStatus() == 5) {
                ((MyLiuYanAdapter.ActivityViewHolder) holder).statusIcon.setImageResource(R.mipmap.shzzs);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).deleteText.setVisibility(View.VISIBLE);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).editText.setVisibility(View.GONE);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).statusText.setVisibility(View.VISIBLE);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).statusText.setText("" + reviewList.get(position).getRejectText());
                ((MyLiuYanAdapter.ActivityViewHolder) holder).likeLayout.setVisibility(View.GONE);
            } else if (reviewList.get(position).getStatus() == 10) {
                ((MyLiuYanAdapter.ActivityViewHolder) holder).statusIcon.setImageResource(R.mipmap.ytgzs);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).deleteText.setVisibility(View.GONE);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).editText.setVisibility(View.GONE);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).statusText.setVisibility(View.GONE);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).likeLayout.setVisibility(View.VISIBLE);

            } else {
                ((MyLiuYanAdapter.ActivityViewHolder) holder).editText.setVisibility(View.VISIBLE);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).statusIcon.setImageResource(R.mipmap.wtgzs);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).deleteText.setVisibility(View.VISIBLE);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).statusText.setVisibility(View.VISIBLE);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).statusText.setText("" + reviewList.get(position).getRejectText());
                ((MyLiuYanAdapter.ActivityViewHolder) holder).likeLayout.setVisibility(View.GONE);
            }
        } else {
            // For other users' items, the same three status cases choose the icon, the status text
            // and the like layout, but edit and delete stay hidden in all three.
            if (reviewList.get(position).getStatus() == 5) {
                ((MyLiuYanAdapter.ActivityViewHolder) holder).statusIcon.setImageResource(R.mipmap.shzzs);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).deleteText.setVisibility(View.GONE);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).editText.setVisibility(View.GONE);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).statusText.setVisibility(View.VISIBLE);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).statusText.setText("" + reviewList.get(position).getRejectText());
                ((MyLiuYanAdapter.ActivityViewHolder) holder).likeLayout.setVisibility(View.GONE);
            } else if (reviewList.get(position).getStatus() == 10) {
                ((MyLiuYanAdapter.ActivityViewHolder) holder).statusIcon.setImageResource(R.mipmap.ytgzs);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).deleteText.setVisibility(View.GONE);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).editText.setVisibility(View.GONE);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).statusText.setVisibility(View.GONE);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).likeLayout.setVisibility(View.VISIBLE);

            } else {

                ((MyLiuYanAdapter.ActivityViewHolder) holder).editText.setVisibility(View.GONE);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).statusIcon.setImageResource(R.mipmap.wtgzs);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).deleteText.setVisibility(View.GONE);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).statusText.setVisibility(View.VISIBLE);
                ((MyLiuYanAdapter.ActivityViewHolder) holder).statusText.setText("" + reviewList.get(position).getRejectText());
                ((MyLiuYanAdapter.ActivityViewHolder) holder).likeLayout.setVisibility(View.GONE);
            }
        }


        // A count above zero shows the number, and zero or less shows the label instead. For
        // example, agreeCount 7 shows "7" and 0 shows "赞".
        if (reviewList.get(position).getAgreeCount() > 0) {
            ((MyLiuYanAdapter.ActivityViewHolder) holder).likeCountText.setText(reviewList.get(position).getAgreeCount() + "");
        } else {
            ((MyLiuYanAdapter.ActivityViewHolder) holder).likeCountText.setText("赞");
        }
        // Same rule for replies: a positive count shows the number, otherwise the label "回复".
        if (reviewList.get(position).getReplyCount() > 0) {
            ((MyLiuYanAdapter.ActivityViewHolder) holder).replyCountText.setText(reviewList.get(position).getReplyCount() + "");
        } else {
            ((MyLiuYanAdapter.ActivityViewHolder) holder).replyCountText.setText("回复");


        }
        // Same rule for shares, with the label "分享".
        if (reviewList.get(position).getShareCount() > 0) {
            ((MyLiuYanAdapter.ActivityViewHolder) holder).shareCountText.setText(reviewList.get(position).getShareCount() + "");
        } else {
            ((MyLiuYanAdapter.ActivityViewHolder) holder).shareCountText.setText("分享");
        }

        // hasShared sets both the share icon and the count colour, so the two always change
        // together.
        if (reviewList.get(position).isHasShared()) {
            ((MyLiuYanAdapter.ActivityViewHolder) holder).shareIcon.setImageResource(R.mipmap.fxhuang);
            ((MyLiuYanAdapter.ActivityViewHolder) holder).shareCountText.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        } else {
            ((MyLiuYanAdapter.ActivityViewHolder) holder).shareIcon.setImageResource(R.mipmap.zhuanfa);
            ((MyLiuYanAdapter.ActivityViewHolder) holder).shareCountText.setTextColor(context.getResources().getColor(R.color.text666));
        }
        ((MyLiuYanAdapter.ActivityViewHolder) holder).shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing is left to the registered listener; the adapter changes no count or icon
                // itself.
                if (shareClickListener != null) {
                    shareClickListener.onItemClick(position);
                }
            }
        });
        ((MyLiuYanAdapter.ActivityViewHolder) holder).replyCountText.setOnClickListener(new View.OnClickListener() {
            // The handler acts only when AppUtils.isFastClick() returns true, the same gate the
            // edit button uses.
            @Override
            public void onClick(View view) {
                //回复
                if (AppUtils.isFastClick()) {
                    // The login flag defaults to false, so a missing value counts as logged out
                    // and leads to the login flow.
                    if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        // With at least one reply, this opens the review details link keyed by
                        // noteId. With none, it opens the reply compose link with noteId and the
                        // item author's userId as the reply target.
                        if (reviewList.get(position).getReplyCount() > 0) {
                            AppLinksUtil.getlinkport("toppps://reviewDetails?reviewId=" + reviewList.get(position).getNoteId(), context);
                        } else {
                            AppLinksUtil.getlinkport("toppps://replyCommite?noteId=" + reviewList.get(position).getNoteId() + "&replyUserId=" + reviewList.get(position).getUserId(), context);
                        }
                    } else {
                        AppUtils.goToOneLogin(context, activity);
                    }

                }

            }
        });


        // The liked flag only chooses the icon. The listener must update the item and notify
        // before the icon can change.
        if (reviewList.get(position).isUserHasLiked()) {
            ((MyLiuYanAdapter.ActivityViewHolder) holder).likeIcon.setImageResource(R.mipmap.dz);
        } else {
            ((MyLiuYanAdapter.ActivityViewHolder) holder).likeIcon.setImageResource(R.mipmap.dzhfgray);
        }
        ((MyLiuYanAdapter.ActivityViewHolder) holder).likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter does not toggle the like itself; it only passes the position on.
                if (dianzanClickListener != null) {
                    dianzanClickListener.onDianzanClick(position);
                }
            }
        });

        //点击审核状态弹出审核弹窗
        ((MyLiuYanAdapter.ActivityViewHolder) holder).statusText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap from the custom layout, and every button in it
                // dismisses the dialog before doing anything else.
                AlertDialog dialog = new AlertDialog.Builder(context).create();
                View dialogView = inflater.inflate(R.layout.layout_shenhe_dialog, null);       //自定义布局
                // The no button only needs a click listener, so it is held as a plain View.
                View noButton = (TextView) dialogView.findViewById(R.id.tv_no);
                TextView content = (TextView) dialogView.findViewById(R.id.tv_content);
                TextView title = dialogView.findViewById(R.id.tv_title);
                // A non-empty reject text is shown as the reason under a fixed title. A null or
                // empty text falls to the else branch, where the layout's own title stays and a
                // generated sentence is shown instead.
                if (!TextUtils.isEmpty(reviewList.get(position).getRejectText())) {
                    title.setText("审核不通过意见");
                    content.setText(reviewList.get(position).getRejectText());
                    // Lets a long reason scroll inside the TextView.
                    content.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // A tap on the reason closes the dialog and opens the audit activity.
                    content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            Intent i = new Intent(context, NoteAuditActivity.class);
                            context.startActivity(i);
                        }
                    });
                } else {
                    // The business name comes from SPUtils with "留言" as the default, so the
                    // sentence uses whatever name is stored.
                    String desc = "您的" + SPUtils.get(Constant.ReviewBizName, "留言") + "不符合《TOP论坛回复规范审核指南》。";
                    SpannableString sp = new SpannableString(desc);
                    // Colouring starts at the last "《" and runs to the end, so the guide's title is
                    // coloured whatever the length of the stored name.
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), desc.lastIndexOf("《"), sp.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    content.setText(sp);
                    content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            // Unlike the reason branch, this path hides the FloatWindow if it is
                            // showing before it opens the audit page. FloatWindow.get() can return
                            // null, hence the outer check.
                            if (FloatWindow.get() != null) {
                                if (FloatWindow.get().isShowing()) {
                                    FloatWindow.get().hide();
                                }
                            }
                            Intent i = new Intent(context, NoteAuditActivity.class);
                            context.startActivity(i);
                        }
                    });
                }
                // The yes button is looked up from the same inflated dialog view as the other
                // controls.
                TextView yesButton = (TextView) dialogView.findViewById(R.id.tv_yes);
                //向对话框中添加自定义样式
                dialog.setView(dialogView);
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                    }
                });
                // For the author this opens the edit page with the same extras as the edit button,
                // so both entry points give the editor the same data.
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //去编辑页面
                        dialog.dismiss();
                        // The dialog closes for every user, but only the item's author goes on to
                        // the editor; for anyone else the tap just closes the dialog.
                        if (reviewList.get(position).getUserId() != (int) SPUtils.get(Constant.userid, 0)) {
                            return;
                        }
                        Intent intent = new Intent(context, MyEditNoteActivity.class);
                        // The note id is sent under the key "reviewId".
                        intent.putExtra("reviewId", reviewList.get(position).getNoteId());
                        intent.putExtra("NoteContent", reviewList.get(position).getNoteContent());
                        context.startActivity(intent);
                    }
                });
                // setView runs before show, so the dialog opens with the custom layout as its
                // content.
                dialog.show();

            }
        });
        //编辑
        ((MyLiuYanAdapter.ActivityViewHolder) holder).editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras "reviewId" (the note id) and "NoteContent" are what
                // MyEditNoteActivity receives from here.
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(context, MyEditNoteActivity.class);
                    intent.putExtra("reviewId", reviewList.get(position).getNoteId());
                    intent.putExtra("NoteContent", reviewList.get(position).getNoteContent());
                    context.startActivity(intent);
                }

            }
        });


        //删除
        ((MyLiuYanAdapter.ActivityViewHolder) holder).deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is not removed here; removal is left to the delete listener.
                if (deleteClickListener != null) {
                    deleteClickListener.onDeleteClick(position);
                }
            }
        });

        ((MyLiuYanAdapter.ActivityViewHolder) holder).contentText.setText(reviewList.get(position).getNoteContent());
        ((MyLiuYanAdapter.ActivityViewHolder) holder).contentText.setMaxLines(3);
        ((MyLiuYanAdapter.ActivityViewHolder) holder).expandText.setText("展开");
        //判断是否有三行 超过三行展示展开页面
        ((MyLiuYanAdapter.ActivityViewHolder) holder).contentText.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    @Override
                    public boolean onPreDraw() {

                        // This runs after the text has been laid out. It compares the layout's
                        // line count with 3: more than 3 lines shows the expand label, and 3 or
                        // fewer hides it.
                        int line = ((ActivityViewHolder) holder).contentText.getLayout().getLineCount();
                        if (line > 3) {
                            ((MyLiuYanAdapter.ActivityViewHolder) holder).expandText.setVisibility(View.VISIBLE);
                        } else {
                            ((MyLiuYanAdapter.ActivityViewHolder) holder).expandText.setVisibility(View.GONE);
                        }
                        ((ActivityViewHolder) holder).contentText.getViewTreeObserver()
                                .removeOnPreDrawListener(this);
                        // The listener removes itself, so the check runs once per bind. Returning
                        // false cancels this draw pass, and the next pass draws with the label's
                        // visibility already set.
                        return false;
                    }
                });

        ((MyLiuYanAdapter.ActivityViewHolder) holder).productNameText.setText(reviewList.get(position).getProductName());
        ((MyLiuYanAdapter.ActivityViewHolder) holder).timeText.setText(reviewList.get(position).getTimeBefore());
        ((MyLiuYanAdapter.ActivityViewHolder) holder).nameText.setText(reviewList.get(position).getRealName());
        ((MyLiuYanAdapter.ActivityViewHolder) holder).reviewCountText.setText("共有" + reviewList.get(position).getProductReviewCount() + "个精彩" + SPUtils.get(Constant.ReviewBizName, "留言"));

        // The placeholder and the error image are the same picture, so a missing or failed logo
        // shows the same fallback, with GlideRoundTransform1 applied to the loaded image.
        Glide.with(context)
                .load(reviewList.get(position).getProductLogo())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.top3)
                        .error(R.mipmap.top3)
                        .transform(new GlideRoundTransform1(context)))
                .into(((MyLiuYanAdapter.ActivityViewHolder) holder).productLogoImage);
        // The avatar follows the same pattern with a circle transform and its own fallback
        // picture.
        Glide.with(context).load(reviewList.get(position).getAvatar()).apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(context))).into(((ActivityViewHolder) holder).avatarImage);

        // A tap on the whole row goes to itemClickListener, but inner views with their own
        // listeners, such as the content layout and the buttons, handle their own taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        //跳直播
        ((MyLiuYanAdapter.ActivityViewHolder) holder).contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The liveLink string is passed unchanged to AppLinksUtil, which decides where it
                // leads.
                AppLinksUtil.getlinkport(reviewList.get(position).getLiveLink(), context);
            }
        });
        //展开收起页面
        ((MyLiuYanAdapter.ActivityViewHolder) holder).expandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label decides the state. "展开" expands the text to at most 100 lines
                // and switches the label to "收起", and any other label collapses the text back to 3
                // lines. Because each bind resets the row to 3 lines and "展开", an expanded row
                // comes back collapsed after it is recycled.
                if (((ActivityViewHolder) holder).expandText.getText().equals("展开")) {
                    ((MyLiuYanAdapter.ActivityViewHolder) holder).contentText.setMaxLines(100);

                    ((MyLiuYanAdapter.ActivityViewHolder) holder).expandText.setText("收起");
                } else {
                    ((MyLiuYanAdapter.ActivityViewHolder) holder).contentText.setMaxLines(3);
                    ((MyLiuYanAdapter.ActivityViewHolder) holder).expandText.setText("展开");
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // The row count always matches the shared list's current size.
        return reviewList.size();
    }

    /**
     * Holds view references found once per inflated row, so a bind does not repeat the
     * findViewById lookups.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView contentText;
        TextView timeText;
        ImageView productLogoImage;
        TextView nameText;
        TextView productNameText;
        TextView reviewCountText;
        TextView expandText;
        TextView deleteText;

        TextView replyCountText;
        LinearLayout likeLayout;
        RelativeLayout titleLayout;
        View dividerView;
        TextView likeCountText;
        ImageView likeIcon;
        LinearLayout shareLayout;
        TextView shareCountText;
        ImageView shareIcon;
        TextView editText;
        LinearLayout contentLayout;
        LinearLayout secondaryLayout;
        ImageView statusIcon;
        TextView statusText;
        ImageView avatarImage;

        /**
         * The ids come from item_my_note_layout. An id missing from the inflated view leaves its
         * field null.
         */
        public ActivityViewHolder(View v) {
            super(v);
            shareLayout = v.findViewById(R.id.ll_zhuanfa);
            shareCountText = v.findViewById(R.id.tv_zhuanfa);
            shareIcon = v.findViewById(R.id.iv_zhuanfa);
            contentLayout = v.findViewById(R.id.ll_content);
            secondaryLayout = v.findViewById(R.id.ll2);
            likeLayout = v.findViewById(R.id.ll_dz);
            avatarImage = v.findViewById(R.id.iv_userimg);
            contentText = v.findViewById(R.id.content);
            titleLayout = v.findViewById(R.id.rl_title);
            expandText = v.findViewById(R.id.zhankai);
            dividerView = v.findViewById(R.id.view_line);
            productLogoImage = v.findViewById(R.id.iv_content);
            likeIcon = v.findViewById(R.id.iv_dianzan);
            likeCountText = v.findViewById(R.id.tv_dianzancishu);
            reviewCountText = v.findViewById(R.id.lianxishuliang);
            timeText = v.findViewById(R.id.tv_time);
            nameText = v.findViewById(R.id.tv_name);
            productNameText = v.findViewById(R.id.tv_coursename);
            deleteText = v.findViewById(R.id.tv_delet);
            editText = v.findViewById(R.id.tv_edit);
            statusText = v.findViewById(R.id.tv_checkup);
            statusIcon = v.findViewById(R.id.iv_istonggup);
             replyCountText=v.findViewById(R.id.tv_reply);
        }

    }

    /**
     * The row-tap callback receives the position captured when the row was bound.
     */
    public interface OnitemClick {
        void onItemClick(int pos);
    }

    /**
     * The delete callback is the only path from the delete button, so removing the item and
     * notifying is up to it.
     */
    public interface OnDeleteClick {
        void onDeleteClick(int pos);
    }

    /**
     * The like callback is the only path from the like icon.
     */
    public interface OnDianzanClick {
        void onDianzanClick(int pos);
    }

    /**
     * The share callback is kept separate from the row-tap callback even though the method names
     * match.
     */
    public interface OnitemClickShare {
        void onItemClick(int pos);
    }

    /**
     * Each setter replaces any earlier listener, and passing null turns that kind of tap off.
     */
    public void setOnitemClickLintener(MyLiuYanAdapter.OnitemClick listener) {
        this.itemClickListener = listener;
    }

    public void setOnDeleteLintener(MyLiuYanAdapter.OnDeleteClick listener) {
        this.deleteClickListener = listener;
    }

    public void setOnDianzanLintener(MyLiuYanAdapter.OnDianzanClick listener) {
        this.dianzanClickListener = listener;
    }

    public void setOnitemClickShareLintener(MyLiuYanAdapter.OnitemClickShare listener) {
        this.shareClickListener = listener;
    }

    //删除留言
    private void deleteReview(int reviewId, int pos) {
        // The request body is a one-entry map holding the review id.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("reviewId", reviewId);
        // Builds the AndroidApi call and applies Transformer.switchSchedulers() before
        // subscribing.
        RxHttpUtils
                .createApi(AndroidApi.class)
                .deleteReviews(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Transport or request failures show the error message as a toast.
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // The response string is parsed with Gson into BaseBean, and only code 200
                        // counts as success.
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getCode() == 200) {
                            // The item is removed from the shared list at the given index.
                            // notifyDataSetChanged then rebinds every row, so the positions
                            // captured in the click handlers match the shortened list.
                            reviewList.remove(pos);
                            notifyDataSetChanged();
                        } else {
                            // Any other code shows the server's message and leaves the list
                            // unchanged.
                            ToastUtils.showToast(baseBean.getMsg());
                        }

                    }
                });
    }
}

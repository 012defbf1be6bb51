/*
 * Binds the user's own posts from reviewList into RecyclerView rows built from
 * item_my_note_layout. onBindViewHolder picks each row's badge and visible controls from the
 * entry's status, then fills counts, text and images and wires every tap. Share, like, delete and
 * whole-row taps go to listeners the host sets through the set...Lintener methods. Reply, edit,
 * review-detail, content and expand taps are handled here by opening links, activities or a
 * dialog. Every handler reads reviewList by the position captured at bind time, and deleteReview
 * removes from that same list before calling notifyDataSetChanged.
 */
package com.mivovia.top.framework.client.adapter;

import android.app.Activity;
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
public class MyNoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list is stored by reference, not copied. getItemCount and every bind and click
     * read it by index, and deleteReview removes from it, so the caller sees that removal too.
     */
    private List<MyNoteBean.DataBean.ReviewListBean> reviewList;
    private Context context;
    /**
     * These callbacks are optional. Each click handler checks for null first, so a tap on share,
     * like, delete or the row does nothing until the host registers the matching listener.
     */
    private OnitemClick itemClickListener;
    private OnDianzanClick dianzanClickListener;
    private OnitemClickShare shareClickListener;
    private OnDeleteClick deleteClickListener;
    /**
     * Used only as an argument to AppUtils.goToOneLogin when a signed-out user taps reply; all
     * other navigation starts from context.
     */
    private Activity activity;
    /**
     * Inflates both the row layout in onCreateViewHolder and the review-detail dialog layout.
     */
    private LayoutInflater inflater;


    public MyNoteAdapter(List<MyNoteBean.DataBean.ReviewListBean> reviewList, LayoutInflater inflater, Context context, Activity activity) {
        this.reviewList = reviewList;
        this.context = context;
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        return reviewList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder whatever viewType is passed, which is why
        // onBindViewHolder casts holder to ActivityViewHolder without checking.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_my_note_layout, parent, false));
    }

    /**
     * Each callback gets the position captured when the row was bound, not a live adapter
     * position.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }


    /**
     * Fired when a row's like icon is tapped. The adapter does not change the liked state or count
     * itself; the icon only changes once the entry's isUserHasLiked changes and the row is bound
     * again.
     */
    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    public interface OnitemClickShare {
        void onItemClick(int position);
    }


    /**
     * Fired by the delete button; removing the entry is left to whoever receives it.
     */
    public interface OnDeleteClick {
        void onDeleteClick(int position);
    }

    /**
     * Each setter just replaces the stored listener; passing null turns that tap back into a
     * no-op.
     */
    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnitemClickShareLintener(OnitemClickShare shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public void setOnDianzanLintener(OnDianzanClick dianzanClickListener) {
        this.dianzanClickListener = dianzanClickListener;
    }

    public void setOnDeleteLintener(OnDeleteClick deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    /**
     * Status sets the visible controls. Status 5 shows the in-review badge and hides the operation
     * bar and like area. Status 10 shows the approved badge and like area and hides the operation
     * bar, edit and review-detail buttons. Any other value is treated as rejected: the operation
     * bar shows with edit and review-detail, and likes are hidden. Count labels fall back to fixed
     * words at zero, e.g. agreeCount 0 shows 赞 while 7 shows 7. The summary line reads 共有12个精彩留言
     * for ProductReviewCount 12 when no biz name is stored.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        //审核状态
        if (reviewList.get(position).getStatus() == 5) {//审核中
            ((ActivityViewHolder) holder).statusIcon.setImageResource(R.mipmap.shzzs);
            ((ActivityViewHolder) holder).operationLayout.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).likeLayout.setVisibility(View.GONE);
        } else if (reviewList.get(position).getStatus() == 10) {//审核通过
            ((ActivityViewHolder) holder).statusIcon.setImageResource(R.mipmap.ytgzs);
            ((ActivityViewHolder) holder).operationLayout.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).editButton.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).checkupButton.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).likeLayout.setVisibility(View.VISIBLE);
        } else { //审核不通过
            ((ActivityViewHolder) holder).statusIcon.setImageResource(R.mipmap.wtgzs);
            ((ActivityViewHolder) holder).operationLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).editButton.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).checkupButton.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).likeLayout.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).operationLayout.setVisibility(View.VISIBLE);
        }
        //点赞数
        if (reviewList.get(position).getAgreeCount() > 0) {
            ((ActivityViewHolder) holder).likeCountText.setText(reviewList.get(position).getAgreeCount() + "");
        } else {
            ((ActivityViewHolder) holder).likeCountText.setText("赞");
        }

        //回复
        if (reviewList.get(position).getReplyCount() > 0) {
            ((ActivityViewHolder) holder).replyButton.setText(reviewList.get(position).getReplyCount() + "");
        } else {
            ((ActivityViewHolder) holder).replyButton.setText("回复");
        }

        //分享
        if (reviewList.get(position).getShareCount() > 0) {
            ((ActivityViewHolder) holder).shareText.setText(reviewList.get(position).getShareCount() + "");
        } else {
            ((ActivityViewHolder) holder).shareText.setText("分享");
        }
        // A shared entry gets the highlighted icon and textF36A0C; otherwise the plain icon and
        // text666. Both branches set the color, so a recycled row never keeps the other state's
        // look.
        if (reviewList.get(position).isHasShared()) {
            ((ActivityViewHolder) holder).shareIcon.setImageResource(R.mipmap.fxhuang);
            ((ActivityViewHolder) holder).shareText.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        } else {
            ((ActivityViewHolder) holder).shareIcon.setImageResource(R.mipmap.zhuanfa);
            ((ActivityViewHolder) holder).shareText.setTextColor(context.getResources().getColor(R.color.text666));
        }

        ((ActivityViewHolder) holder).shareLayout.setOnClickListener(new View.OnClickListener() {
            // position is the final parameter captured by this closure, so the listener reports
            // the index the row had when it was bound.
            @Override
            public void onClick(View v) {
                if (shareClickListener != null) {
                    shareClickListener.onItemClick(position);
                }
            }
        });
        //回复
        ((ActivityViewHolder) holder).replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The body runs only when AppUtils.isFastClick() returns true; otherwise the tap
                // is dropped.
                if (AppUtils.isFastClick()) {
                    // The login flag is read from SPUtils with false as the default, so a missing
                    // flag counts as signed out and leads to goToOneLogin.
                    if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        if (reviewList.get(position).getReplyCount() > 0) {
                            AppLinksUtil.getlinkport("toppps://reviewDetails?reviewId=" + reviewList.get(position).getNoteId(), context);//查看回复
                        } else {
                            AppLinksUtil.getlinkport("toppps://replyCommite?noteId=" + reviewList.get(position).getNoteId()
                                    + "&replyUserId=" + reviewList.get(position).getUserId(), context);//回复
                        }
                    } else {
                        AppUtils.goToOneLogin(context, activity);
                    }
                }
            }
        });
        // The liked state only picks the icon image; likeCountText was already filled from
        // agreeCount above.
        if (reviewList.get(position).isUserHasLiked()) {
            ((ActivityViewHolder) holder).likeIcon.setImageResource(R.mipmap.dz);
        } else {
            ((ActivityViewHolder) holder).likeIcon.setImageResource(R.mipmap.dzhfgray);
        }
        //点赞
        ((ActivityViewHolder) holder).likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dianzanClickListener != null) {
                    dianzanClickListener.onDianzanClick(position);
                }
            }
        });
        //查看审核详情
        ((ActivityViewHolder) holder).checkupButton.setOnClickListener(new View.OnClickListener() {
            // A fresh AlertDialog is built from layout_shenhe_dialog on every tap, so nothing from
            // an earlier dialog carries over.
            @Override
            public void onClick(View view) {
                final AlertDialog mAlertDialog = new AlertDialog.Builder(context).create();
                View dialogView = inflater.inflate(R.layout.layout_shenhe_dialog, null);
                TextView tv_no = (TextView) dialogView.findViewById(R.id.tv_no);
                TextView tv_guize = (TextView) dialogView.findViewById(R.id.tv_content);
                TextView tv_title = (TextView) dialogView.findViewById(R.id.tv_title);

                // A non-empty rejectText is shown under a fixed title as the reason. An empty or
                // null rejectText falls through to the generic rules message.
                if (!TextUtils.isEmpty(reviewList.get(position).getRejectText())) {//有没通过原因
                    tv_title.setText("审核不通过意见");
                    tv_guize.setText(reviewList.get(position).getRejectText());
                    // ScrollingMovementMethod lets a long reason scroll inside the text view.
                    tv_guize.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // A tap on the reason dismisses the dialog and opens the audit rules page.
                    tv_guize.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mAlertDialog.dismiss();
                            Intent intent = new Intent(context, NoteAuditActivity.class);
                            context.startActivity(intent);
                        }
                    });
                } else {//没有没通过原因
                    // The biz name comes from SPUtils with 留言 as the default, giving for example
                    // 您的留言不符合《TOP论坛回复规范审核指南》。
                    String sd1 = "您的" + (String) SPUtils.get(Constant.ReviewBizName, "留言") + "不符合《TOP论坛回复规范审核指南》。";
                    // The span's end is the full length, so with the default name the color runs
                    // from the last 《 through the closing 》 and the final 。.
                    SpannableString sp = new SpannableString(sd1);
                    // The color starts at the last 《, so the rules title is highlighted whatever
                    // the length of the stored biz name.
                    sp.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), sd1.lastIndexOf("《"), sp.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv_guize.setText(sp);
                    // Without a rejection reason, tapping the text hides a showing FloatWindow and
                    // opens the audit rules page.
                    tv_guize.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mAlertDialog.dismiss();
                            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                FloatWindow.get().hide();
                            }
                            Intent intent = new Intent(context, NoteAuditActivity.class);
                            context.startActivity(intent);
                        }
                    });
                }
                TextView tv_yes = (TextView) dialogView.findViewById(R.id.tv_yes);

                // setView is called before the show() below, so the inflated layout becomes the
                // dialog's body.
                mAlertDialog.setView(dialogView);
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mAlertDialog.dismiss();
                    }
                });
                tv_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the same reviewId (the entry's noteId) and NoteContent extras as
                        // the edit button, so both routes open MyEditNoteActivity with the same
                        // data.
                        mAlertDialog.dismiss();
                        Intent intent = new Intent(context, MyEditNoteActivity.class);
                        intent.putExtra("reviewId", reviewList.get(position).getNoteId());
                        intent.putExtra("NoteContent", reviewList.get(position).getNoteContent());
                        context.startActivity(intent);
                    }
                });
                mAlertDialog.show();
            }
        });
        //编辑
        ((ActivityViewHolder) holder).editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same isFastClick gate as reply. The editor receives the entry's noteId
                // under the key reviewId and its text under NoteContent.
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(context, MyEditNoteActivity.class);
                    intent.putExtra("reviewId", reviewList.get(position).getNoteId());
                    intent.putExtra("NoteContent", reviewList.get(position).getNoteContent());
                    context.startActivity(intent);
                }
            }
        });

        //删除留言
        ((ActivityViewHolder) holder).deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only forwards the position; reviewList is not changed here.
                if (deleteClickListener != null) {
                    deleteClickListener.onDeleteClick(position);
                }
            }
        });
        ((ActivityViewHolder) holder).contentText.setText(reviewList.get(position).getNoteContent());
        ((ActivityViewHolder) holder).contentText.setMaxLines(3);
        ((ActivityViewHolder) holder).expandText.setText("展开");
        //折叠展开
        ((ActivityViewHolder) holder).contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            //此时已经测量完毕，可以获取准确行数
            @Override
            public boolean onPreDraw() {
                // Before this runs, the content was clamped to 3 lines and the label reset to 展开.
                // Once laid out, this listener compares the layout's line count with 3: more lines
                // shows the expand label, otherwise it is hidden. It removes itself so it runs
                // once per bind. Returning false cancels this draw pass, so the next frame already
                // has the right label visibility.
                int lineCount = ((ActivityViewHolder) holder).contentText.getLayout().getLineCount();
                if (lineCount > 3) {
                    ((ActivityViewHolder) holder).expandText.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).expandText.setVisibility(View.GONE);
                }
                ((ActivityViewHolder) holder).contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        ((ActivityViewHolder) holder).courseNameText.setText(reviewList.get(position).getProductName());
        ((ActivityViewHolder) holder).timeText.setText(reviewList.get(position).getTimeBefore());
        ((ActivityViewHolder) holder).nameText.setText(reviewList.get(position).getRealName());
        ((ActivityViewHolder) holder).reviewCountText.setText("共有" + reviewList.get(position).getProductReviewCount() + "个精彩" + (String) SPUtils.get(Constant.ReviewBizName, "留言"));

        // Both images use the same drawable while loading and for a failed or missing URL. The
        // cover gets GlideRoundTransform1 and the avatar GlideCircleTransform.
        Glide.with(context).load(reviewList.get(position).getProductLogo()).apply(new RequestOptions().placeholder(R.mipmap.top3).error(R.mipmap.top3).
                transform(new GlideRoundTransform1(context))).into(((ActivityViewHolder) holder).coverImage);
        Glide.with(context).load(reviewList.get(position).getAvatar()).apply(new RequestOptions().
                placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).
                transform(new GlideCircleTransform(context))).into(((ActivityViewHolder) holder).userAvatar);
        // A whole-row tap goes to the host. Child views with their own listeners, such as the
        // content area and buttons, handle their own taps instead.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        ((ActivityViewHolder) holder).contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens whatever link the entry carries in liveLink through AppLinksUtil, with no
                // login or fast-click check.
                AppLinksUtil.getlinkport(reviewList.get(position).getLiveLink(), context);
            }
        });

        ((ActivityViewHolder) holder).expandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text acts as the toggle state. 展开 expands to at most 100 lines and
                // switches the label to 收起; any other label clamps back to 3 lines and shows 展开.
                if (((ActivityViewHolder) holder).expandText.getText().equals("展开")) {
                    ((ActivityViewHolder) holder).contentText.setMaxLines(100);
                    ((ActivityViewHolder) holder).expandText.setText("收起");
                } else {
                    ((ActivityViewHolder) holder).contentText.setMaxLines(3);
                    ((ActivityViewHolder) holder).expandText.setText("展开");
                }
            }
        });
    }


    /**
     * 留言条目
     *
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView userAvatar;
        TextView contentText;
        RelativeLayout titleLayout;
        TextView expandText, likeCountText;//展开，点赞数
        View lineView;
        ImageView coverImage, statusIcon;//封面，审核状态
        ImageView likeIcon;
        TextView reviewCountText;
        TextView timeText;//时间
        TextView nameText;
        TextView courseNameText;
        TextView deleteButton, editButton, checkupButton, replyButton, shareText;//删除，编辑，审核，回复，转发
        ImageView shareIcon;//转发
        LinearLayout contentLayout, operationLayout, likeLayout, shareLayout;

        /**
         * Each view is looked up once when the holder is created. Binds then only set content on
         * these references, because RecyclerView reuses holders across positions.
         */
        public ActivityViewHolder(View itemView) {
            super(itemView);
            shareLayout = itemView.findViewById(R.id.ll_zhuanfa);
            shareText = itemView.findViewById(R.id.tv_zhuanfa);
            shareIcon = itemView.findViewById(R.id.iv_zhuanfa);
            contentLayout = itemView.findViewById(R.id.ll_content);
            operationLayout = itemView.findViewById(R.id.ll2);
            likeLayout = itemView.findViewById(R.id.ll_dz);
            userAvatar = itemView.findViewById(R.id.iv_userimg);
            contentText = itemView.findViewById(R.id.content);
            titleLayout = itemView.findViewById(R.id.rl_title);
            expandText = itemView.findViewById(R.id.zhankai);
            lineView = itemView.findViewById(R.id.view_line);
            coverImage = itemView.findViewById(R.id.iv_content);
            likeIcon = itemView.findViewById(R.id.iv_dianzan);
            likeCountText = itemView.findViewById(R.id.tv_dianzancishu);
            reviewCountText = itemView.findViewById(R.id.lianxishuliang);
            timeText = itemView.findViewById(R.id.tv_time);
            nameText = itemView.findViewById(R.id.tv_name);
            courseNameText = itemView.findViewById(R.id.tv_coursename);
            deleteButton = itemView.findViewById(R.id.tv_delet);
            editButton = itemView.findViewById(R.id.tv_edit);
            checkupButton = itemView.findViewById(R.id.tv_checkup);
            statusIcon = itemView.findViewById(R.id.iv_istonggup);
            replyButton = itemView.findViewById(R.id.tv_reply);
        }
    }

    /**
     * Sends reviewId in a one-entry map to deleteReviews and parses the response string into
     * BaseBean with Gson. Code 200 removes the entry at position from reviewList.
     */
    private void deleteReview(final int reviewId, final int position) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("reviewId", reviewId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .deleteReviews(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String t) {
                        BaseBean vb = new Gson().fromJson(t, BaseBean.class);
                        // Any other code leaves the list unchanged and shows the server's msg as a
                        // toast; request errors are shown as a toast in onError.
                        if (vb.getCode() == 200) {
                            reviewList.remove(position);
                            // notifyDataSetChanged rebinds the rows, which refreshes the positions
                            // captured by click listeners after remove shifts later entries down
                            // by one.
                            notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(vb.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

}

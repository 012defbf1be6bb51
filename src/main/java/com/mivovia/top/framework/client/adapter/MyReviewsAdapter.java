/*
 * Binds a list of the user's own reviews into RecyclerView rows, all inflated from one layout. The
 * first row also shows a title carrying the total count passed to the constructor.
 * onBindViewHolder reads each ReviewListBean by position and sets the review state, counters, like
 * and share styling, a preview of the first reply and a three-line collapsible body. Share, more,
 * delete and like taps go to listener interfaces registered through the setters, while edit, reply
 * and detail taps start an activity or a deep link directly. The list is held by reference, and a
 * like tap writes the new state back into its bean.
 */
package com.mivovia.top.framework.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.mivovia.top.framework.client.bean.MyReviewsBean;
import com.mivovia.top.framework.client.minefragment.MyEditNoteActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.List;

/**
 * 我的留言列表的RecyclerView Adapter
 */
public class MyReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, held by reference rather than copied; each row's position indexes it, and the
     * like handler changes its beans in place.
     */
    private List<MyReviewsBean.DataBean.ReviewListBean> reviews;
    /**
     * Taken from the constructor's hasEmptyList argument and applied to every row alike, deciding
     * whether the more button is visible.
     */
    private boolean showMoreButton;
    /**
     * Total shown in the first row's title; it comes from the caller, so it can differ from
     * reviews.size().
     */
    private int reviewCount;
    private Context context;
    /**
     * Passed with context to AppUtils.goToOneLogin when a reply is attempted without being logged
     * in.
     */
    private Activity activity;
    private LayoutInflater inflater;

    /**
     * Stored by setOnitemClickLintener; the row tap below opens the detail link without consulting
     * it.
     */
    private OnitemClick itemClickListener;
    private OnitemClickShare itemShareListener;  // 分享点击
    private OnDianzanClick dianzanListener;  // 点赞点击
    private OnMoreClick moreListener;  // 更多点击
    private OnDeleteClick deleteListener;  // 删除点击

    /**
     * The caller supplies the inflater, context and activity; the adapter creates none of them.
     */
    public MyReviewsAdapter(List<MyReviewsBean.DataBean.ReviewListBean> reviews, int reviewCount, boolean hasEmptyList, LayoutInflater inflater, Context context, Activity activity) {
        this.reviews = reviews;
        this.context = context;
        this.activity = activity;
        this.inflater = inflater;
        this.reviewCount = reviewCount;
        this.showMoreButton = hasEmptyList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder type, so viewType is not consulted and each
        // holder can safely be cast to ActivityViewHolder.
        return new ActivityViewHolder(inflater.inflate(R.layout.head_liuyan_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Only the row at position 0 shows the title block, for example "我的留言(12)" when
        // reviewCount is 12; a recycled holder must be hidden again, hence the else branch.
        if (position == 0) {
            ((ActivityViewHolder) holder).titleLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).myMessageTitleText.setText("我的留言(" + reviewCount + ")");
        } else {
            ((ActivityViewHolder) holder).titleLayout.setVisibility(View.GONE);
        }

        // The last row swaps divider1 for divider2; both branches set both views, because recycled
        // holders keep whatever visibility they had before.
        if (position == reviews.size() - 1) {
            ((ActivityViewHolder) holder).divider1.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).divider2.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).divider1.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).divider2.setVisibility(View.GONE);
        }

        // 根据审核状态显示编辑、删除按钮和未通过提示
        if(reviews.get(position).getStatus()==5){
            ((ActivityViewHolder) holder).deleteButton.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).editButton.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).passedLayout.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).rejectTipText.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).rejectTipText.setText(""+ reviews.get(position).getRejectText());
        }else if(reviews.get(position).getStatus()==6){
            ((ActivityViewHolder) holder).editButton.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).passedLayout.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).rejectTipText.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).rejectTipText.setText(""+ reviews.get(position).getRejectText());
            ((ActivityViewHolder) holder).deleteButton.setVisibility(View.VISIBLE);
        }else if(reviews.get(position).getStatus()==10){
            ((ActivityViewHolder) holder).editButton.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).passedLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).rejectTipText.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).deleteButton.setVisibility(View.GONE);
        }

        // The same flag drives every row, so the more button is either visible in all rows or in
        // none.
        if (showMoreButton) {
            ((ActivityViewHolder) holder).moreButton.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).moreButton.setVisibility(View.GONE);
        }

        // A zero count is replaced by a label, so 0 likes shows "赞" and 3 likes shows "3"; replies
        // and shares below follow the same rule.
        if (reviews.get(position).getAgreeCount() > 0) {
            ((ActivityViewHolder) holder).likeCountText.setText(reviews.get(position).getAgreeCount() + "");
        }else{
            ((ActivityViewHolder) holder).likeCountText.setText("赞");
        }

        if (reviews.get(position).getReplyCount() > 0) {
            ((ActivityViewHolder) holder).replyCountText.setText(reviews.get(position).getReplyCount() + "");
        }else{
            ((ActivityViewHolder) holder).replyCountText.setText("回复");
        }

        if (reviews.get(position).getShareCount() > 0) {
            ((ActivityViewHolder) holder).shareCountText.setText(reviews.get(position).getShareCount() + "");
        }else{
            ((ActivityViewHolder) holder).shareCountText.setText("分享");
        }

        // The share icon and count colour follow the bean's hasShared flag, with the orange colour
        // for shared and grey for not shared.
        if (reviews.get(position).isHasShared()){
            ((ActivityViewHolder) holder).shareIcon.setImageResource(R.mipmap.fxhuang);
            ((ActivityViewHolder) holder).shareCountText.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        }else{
            ((ActivityViewHolder) holder).shareIcon.setImageResource(R.mipmap.zhuanfa);
            ((ActivityViewHolder) holder).shareCountText.setTextColor(context.getResources().getColor(R.color.text666));

        }

        // 分享点击事件
        ((ActivityViewHolder) holder).shareLayout.setOnClickListener(new View.OnClickListener() {
            // Each listener passes on the position captured when this row was bound, not a
            // position looked up at tap time.
            @Override
            public void onClick(View view) {
                // A null check lets the share listener be registered after binding or not at all.
                if (itemShareListener != null) {
                    itemShareListener.onItemClick(position);
                }
            }
        });

        // 更多点击事件
        ((ActivityViewHolder) holder).moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moreListener != null) {
                    moreListener.onOnMoreClick(position);
                }
            }
        });

        // 删除点击事件
        ((ActivityViewHolder) holder).deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (deleteListener != null) {
                    deleteListener.onDeleteClick(position);
                }
            }
        });

        // 编辑
        ((ActivityViewHolder) holder).editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The editor opens only when AppUtils.isFastClick() returns true; the note id goes
                // in the "reviewId" extra and the current text in "NoteContent".
                if(AppUtils.isFastClick()){
                    Intent intent=new Intent(context, MyEditNoteActivity.class);
                    intent.putExtra("reviewId",reviews.get(position).getNoteId());
                    intent.putExtra("NoteContent",reviews.get(position).getNoteContent());
                    context.startActivity(intent);
                }
            }
        });

        // 回复点击事件
        ((ActivityViewHolder) holder).replyCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the review already has replies, the tap opens its detail page through the
                // deep link; otherwise it tries to open the reply composer.
                if(AppUtils.isFastClick()){
                    if (reviews.get(position).getReplyCount() > 0) {
                        AppLinksUtil.getlinkport("toppps://reviewDetails?reviewId="+reviews.get(position).getNoteId()+"&IsFromMainPlayer=1",context);
                    }else{
                        new StringBuilder().append(reviews.get(position).isHasRights()).append("");
                            // The login flag is read from SPUtils with false as the default, so a
                            // missing entry is treated as not logged in and leads to the one-tap
                            // login flow.
                            if ((Boolean) SPUtils.get(Constant.IsAlreadyLogin,false)){
                                // A logged-in user without rights gets a toast instead of the
                                // composer; the composer link carries the note id and the author's
                                // user id as replyUserId.
                                if (reviews.get(position).isHasRights()){
                                    AppLinksUtil.getlinkport("toppps://replyCommite?noteId="+reviews.get(position).getNoteId()+"&replyUserId="+reviews.get(position).getUserId(),context);
                                }else{
                                    ToastUtils.showToast("请先观看完整课程后再回复。");
                                }
                            }else{
                                AppUtils.goToOneLogin(context,activity);
                            }
                    }
                }
            }
        });

        // 点赞状态
        if(reviews.get(position).isUserHasLiked()){
            ((ActivityViewHolder) holder).likeIcon.setImageResource(R.mipmap.dz);
            ((ActivityViewHolder) holder).likeCountText.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        }else{
            ((ActivityViewHolder) holder).likeIcon.setImageResource(R.mipmap.dzhfgray);
            ((ActivityViewHolder) holder).likeCountText.setTextColor(context.getResources().getColor(R.color.text666));
        }
        ((ActivityViewHolder) holder).nameText.setText(reviews.get(position).getRealName());
        ((ActivityViewHolder) holder).contentText.setText(reviews.get(position).getNoteContent());
        ((ActivityViewHolder) holder).timeText.setText(reviews.get(position).getTimeBefore());
        // The avatar is cropped to a circle, and the default avatar drawable is shown while
        // loading and on error.
        Glide.with(context).load(reviews.get(position).getAvatar())
                .transform( new GlideCircleTransform(context))
                .placeholder(R.drawable.txmoren)
                .error(R.drawable.txmoren)
                .into(((ActivityViewHolder) holder).avatarImage);

        // Only the first entry of the reply list is previewed; a null or empty list hides the
        // whole reply block.
        List<MyReviewsBean.DataBean.ReviewListBean.ReplyListBean> replyList = reviews.get(position).getReplyList();
        if (replyList != null && replyList.size() > 0) {
            ((ActivityViewHolder) holder).replyLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).viewAllRepliesText.setText("查看全部" + reviews.get(position).getReplyCount() + "条回复");
            ((ActivityViewHolder) holder).viewAllRepliesText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(AppUtils.isFastClick()) {
                        // Same detail link as the row tap, plus IsScrollToTop=1.
                        AppLinksUtil.getlinkport("toppps://reviewDetails?reviewId=" + reviews.get(position).getNoteId() + "&IsFromMainPlayer=1&IsScrollToTop=1", context);
                    }
                }
            });

            // The tip line is shown only when the first reply's tip is non-empty; it is hidden
            // otherwise, so a recycled row drops its old tip.
            String tip = replyList.get(0).getTip();
            if (!TextUtils.isEmpty(tip)) {
                ((ActivityViewHolder) holder).tipText.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).tipText.setText(""+tip);
            } else {
                ((ActivityViewHolder) holder).tipText.setVisibility(View.GONE);
            }

            // The reply avatar uses the mipmap default image, while the review avatar above uses
            // the drawable one.
            Glide.with(context).load(replyList.get(0).getReplyAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.txmoren)
                            .error(R.mipmap.txmoren)
                            .transform( new GlideCircleTransform(context)))
                    .into(((ActivityViewHolder) holder).replyAvatarImage);
            ((ActivityViewHolder) holder).replyNameText.setText(""+replyList.get(0).getReplyRealName());
            ((ActivityViewHolder) holder).replyTimeText.setText(""+replyList.get(0).getTimeBefore());

            String srcRealName = replyList.get(0).getSrcRealName();
            // The 3 covers the two characters of "回复" plus the full-width colon, so the span
            // colours the prefix. For a source name "abcd", length is 7 and the span covers
            // "回复abcd：", leaving the reply text in its default colour.
            int length = srcRealName.length()+3;
            String contentRpeOnne="回复"+srcRealName+"："+replyList.get(0).getReplyContent();
            SpannableString spannableString=new SpannableString(contentRpeOnne);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either
            // edge of the prefix.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#111111")),0,length,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((ActivityViewHolder) holder).replyContentText.setText(spannableString);
        } else {
            ((ActivityViewHolder) holder).replyLayout.setVisibility(View.GONE);
        }

        // 点赞点击事件
        ((ActivityViewHolder) holder).likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is notified on every tap, but the local update below only runs when
                // the review is not yet liked, so a second tap changes nothing on screen.
                if (dianzanListener != null) {
                    dianzanListener.onDianzanClick(position);
                }
                try {
                    // The count is raised by one and shown before the bean is updated; for example
                    // an agreeCount of 4 shows "5", which is read back and stored.
                    if (!reviews.get(position).isUserHasLiked()) {
                        ((ActivityViewHolder) holder).likeCountText.setText((reviews.get(position).getAgreeCount()+1)+"");
                        ((ActivityViewHolder) holder).likeIcon.setImageResource(R.mipmap.dz);
                        reviews.get(position).setUserHasLiked(true);
                        // The stored count is parsed back from the text just written, so it always
                        // matches what the row displays.
                        int agreeCount = Integer.parseInt(((ActivityViewHolder) holder).likeCountText.getText().toString());
                        reviews.get(position).setAgreeCount(agreeCount);
                        ((ActivityViewHolder) holder).likeCountText.setTextColor(context.getResources().getColor(R.color.textF36A0C));
                    }
                } catch (NumberFormatException e) {
                    // A parse or resource failure is only logged, leaving the like icon and flag
                    // as they were at that point.
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

      //评论详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping anywhere on the row opens the review detail page with IsFromMainPlayer=1
                // and no scroll flag.
                AppLinksUtil.getlinkport("toppps://reviewDetails?reviewId="+reviews.get(position).getNoteId()+"&IsFromMainPlayer=1",context);
            }
        });

        //评论详情
        ((ActivityViewHolder) holder).contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The body text gets its own handler with the same link, so taps on the text open
                // the detail page as well.
                AppLinksUtil.getlinkport("toppps://reviewDetails?reviewId="+reviews.get(position).getNoteId()+"&IsFromMainPlayer=1",context);
            }
        });

        ((ActivityViewHolder) holder).contentText.setMaxLines(3);
        ((ActivityViewHolder) holder).expandButton.setText("展开");
        ((ActivityViewHolder) holder).contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            // Fires once, after layout and before drawing, when the real line count is known; the
            // listener is registered anew on every bind.
            @Override
            public boolean onPreDraw() {
                // Get actual line count using getLayout()
                int lineCount = ((ActivityViewHolder) holder).contentText.getLayout().getLineCount();
                // The expand button appears only when the text's layout reports more than three
                // lines; shorter bodies hide it.
                if (lineCount > 3) {
                    ((ActivityViewHolder) holder).expandButton.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).expandButton.setVisibility(View.GONE);
                }
                ((ActivityViewHolder) holder).contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this frame so that it is redrawn with the new button
                // visibility; the listener has already removed itself, so it does not run again.
                return false;
            }
        });

        // 展开/收起
        ((ActivityViewHolder) holder).expandButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The button's own text holds the expanded state: "展开" means collapsed and
                // switches to 100 lines, and any other text collapses back to 3.
                if (((ActivityViewHolder) holder).expandButton.getText().equals("展开"))
                {
                    ((ActivityViewHolder) holder).contentText.setMaxLines(100);
                    ((ActivityViewHolder) holder).expandButton.setText("收起");
                }else{
                    ((ActivityViewHolder) holder).contentText.setMaxLines(3);
                    ((ActivityViewHolder) holder).expandButton.setText("展开");
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per review; the title is part of row 0 rather than an extra item, so the count
        // equals the list size.
        return reviews.size();
    }

    /**
     * Looks up every child view of the row layout once, so binding does not search for views
     * again; several fields are looked up but not used by this adapter.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView contentText;
        TextView timeText;        // 时间
        TextView nameText;   // 用户名
        TextView shareCountText;    // 分享次数
        TextView likeCountText;      // 点赞次数
        TextView replyCountText;      // 回复次数
        ImageView shareIcon;    // 分享图标
        ImageView likeIcon;      // 点赞
        ImageView avatarImage;      // 头像
        ImageView tagIcon;      // 标签
        RelativeLayout topLayout;
        RelativeLayout titleLayout;;
        RelativeLayout mainLayout;
        LinearLayout shareLayout, passedLayout;
        TextView editButton, deleteButton;
        TextView moreButton;   // 更多按钮
        TextView expandButton;   // 展开/收起按钮
        TextView myMessageTitleText;     // 我的留言 标题
        View divider1, divider2, dividerLine; // 分割线
        LinearLayout replyLayout;      // 回复内容布局
        TextView replyContentText;   // 回复内容
        ImageView replyAvatarImage; // 回复头像
        TextView replyNameText;      // 回复人
        TextView replyTimeText;  // 发布时间
        TextView viewAllRepliesText; // 查看全部留言
        TextView rejectTipText; // 未通过提示 的文字
        TextView tipText; // 回复提示文字
        public ActivityViewHolder(View v) {
            super(v);
            // The divider views are kept as plain Views because only their visibility is changed.
            divider1 =  v.findViewById(R.id.v_devider1);
            divider2 =  v.findViewById(R.id.v_devider2);
            viewAllRepliesText = (TextView) v.findViewById(R.id.tv_huifu);
            myMessageTitleText = (TextView) v.findViewById(R.id.tv_myliuyan);
            moreButton = (TextView) v.findViewById(R.id.tv_mymore);
            editButton = (TextView) v.findViewById(R.id.tv_mybianji);
            deleteButton = (TextView) v.findViewById(R.id.tv_myshanchu);
            shareLayout = (LinearLayout) v.findViewById(R.id.ll_zhuanfa);
            passedLayout = (LinearLayout) v.findViewById(R.id.ll_myliuyan_tg);
            shareCountText =  v.findViewById(R.id.tv_zhuanfa);
            shareIcon = (ImageView) v.findViewById(R.id.iv_zhuanfa);
            contentText =  v.findViewById(R.id.content);
            topLayout = (RelativeLayout) v.findViewById(R.id.rl1);
            titleLayout = (RelativeLayout) v.findViewById(R.id.rl_mytitle);
            mainLayout = (RelativeLayout) v.findViewById(R.id.rl);
            expandButton = (TextView) v.findViewById(R.id.zhankai);
            dividerLine = v.findViewById(R.id.view_line);
            likeIcon =  v.findViewById(R.id.iv_dianzan);
            avatarImage =  v.findViewById(R.id.iv_userimg);
            tagIcon =  v.findViewById(R.id.iv_tag);
            likeCountText = (TextView) v.findViewById(R.id.tv_dianzancishu);
            timeText = (TextView) v.findViewById(R.id.tv_time);
            nameText = (TextView) v.findViewById(R.id.tv_name);
            replyCountText =  v.findViewById(R.id.tv_reply);
            rejectTipText = (TextView) v.findViewById(R.id.wtgtip);
            replyLayout =  v.findViewById(R.id.ll_huifu);
            replyAvatarImage =  v.findViewById(R.id.iv_replyuserimg);
            replyNameText = (TextView) v.findViewById(R.id.tv_replyname);
            replyTimeText = (TextView) v.findViewById(R.id.tv_replytime);
            tipText = (TextView) v.findViewById(R.id.tv_tips);
            replyContentText = (TextView) v.findViewById(R.id.tv_replycontent);
        }

    }


    // 点赞接口
    public interface OnDianzanClick {
        /**
         * Called with the row's bind-time position on each tap of the like icon, before the
         * adapter updates the row itself.
         */
        void onDianzanClick(int position);
    }

    public interface OnDeleteClick {
        /**
         * Called when the delete button is tapped; that button is visible only for statuses 5 and
         * 6.
         */
        void onDeleteClick(int position);
    }

    // 条目点击接口
    public interface OnitemClick {
        /**
         * Receives a position like the others, but no handler in this adapter calls it.
         */
        void onItemClick(int position);
    }

    public interface OnMoreClick {
        /**
         * Called when the more button is tapped; it reaches the user only when showMoreButton is
         * set.
         */
        void onOnMoreClick(int position);
    }

    // 分享接口
    public interface OnitemClickShare {
        /**
         * Called from the share layout's click handler with the row's position.
         */
        void onItemClick(int position);
    }

    /**
     * Each setter replaces the previous listener; passing null disables that callback, since every
     * handler checks for null first.
     */
    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.itemClickListener = onitemClick;
    }

    /**
     * Registers the share listener used by the shareLayout click handler.
     */
    public void setOnitemClickShareLintener(OnitemClickShare onitemClickShare) {
        this.itemShareListener = onitemClickShare;
    }

    /**
     * Registers the like listener that runs before the local like update.
     */
    public void setOnDianzanLintener(OnDianzanClick onDianzanClick) {
        this.dianzanListener = onDianzanClick;
    }

    /**
     * Registers the listener for the more button.
     */
    public void setOnMoreLintener(OnMoreClick onMoreClick) {
        this.moreListener = onMoreClick;
    }

    /**
     * Registers the listener for the delete button.
     */
    public void setOnDeleteLintener(OnDeleteClick onDeleteClick) {
        this.deleteListener = onDeleteClick;
    }


}

/*
 * Binds a list of course notes into RecyclerView rows. Each row is inflated from one layout and
 * wrapped in ActivityViewHolder, which looks up its child views once. onBindViewHolder reads the
 * note at the row's position and sets the visibility of the edit, delete, rejection-tip and
 * passed-note views from the note's author and status. It then fills the counts, with text labels
 * when a count is zero, previews only the first reply and wires the click handlers. Clicks leave
 * the adapter through four optional host listeners, app-link strings handed to AppLinksUtil, an
 * edit Activity, or EventBus sort events, and the like handler also writes back into the shared
 * list item.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.MyCourselyListBean;
import com.mivovia.top.framework.client.minefragment.MyEditNoteActivity;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses a single view type, so every holder this adapter creates is an ActivityViewHolder; the cast
 * in onBindViewHolder depends on that.
 */
public class MyNoteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplied by the caller and used only in onCreateViewHolder to inflate rows.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Used for Glide loads, color and drawable resources, starting the edit Activity and opening
     * app links.
     */
    private Context context;
    /**
     * Only passed on to the login flow when a user who is not logged in taps reply.
     */
    private Activity activity;

    /**
     * Held by reference, not copied, so the host's later changes show up only after it notifies
     * the adapter. Bind reads items by position, and the like handler mutates items in place.
     */
    private List<MyCourselyListBean.DataBean.ReviewListBean> reviewList;

    //点击事件接口
    public interface OnitemClick {
        /**
         * Receives the position captured when the row was bound.
         */
        void onItemClick(int pos);
    }

    /**
     * Stays null until the host sets it; the item click checks for null, so without a listener the
     * tap does nothing.
     */
    private OnitemClick itemClickListener;

    public void setOnitemClickLintener(OnitemClick itemClickLintener) {
        this.itemClickListener = itemClickLintener;
    }

    //点赞接口
    public interface OnDianzanClick {
        /**
         * Called before the adapter's own optimistic like update, with the row position.
         */
        void onDianzanClick(int pos);
    }

    /**
     * Optional; the like click null-checks it but still updates the row locally when it is absent.
     */
    private OnDianzanClick dianzanClickListener;

    public void setOnDianzanLintener(OnDianzanClick dianzanClickListener) {
        this.dianzanClickListener = dianzanClickListener;
    }

    //删除接口
    public interface OnitemClickDelete {
        void onItemClickDelete(int pos);//删除
    }

    /**
     * Invoked from the delete label, which bind shows only on the current user's own notes with
     * status 5 or 6.
     */
    private OnitemClickDelete deleteClickListener;

    public void setOnitemClickDeleteLintener(OnitemClickDelete deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    /**
     * Stores the arguments as given with no null checks, so a null list would fail as soon as
     * getItemCount runs.
     */
    public MyNoteListAdapter(List<MyCourselyListBean.DataBean.ReviewListBean> mList, LayoutInflater layoutInflater, Context context, Activity activity) {
        this.reviewList = mList;
        this.context = context;
        this.activity = activity;
        this.mLayoutInflater = layoutInflater;
    }

    @Override
    public int getItemCount() {
        // Row count equals the note count. There is no separate header type: the caption on row 0
        // is part of the first note's layout.
        return reviewList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes the parent only for layout params and uses attachToRoot false, because
        // RecyclerView attaches the view itself.
        return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.item_player_details_note_layout, parent, false));
    }

    /**
     * Optional; the share click null-checks it before forwarding the position.
     */
    private OnitemClickShare shareListener;

    public void setOnitemClickShareLintener(OnitemClickShare shareListener) {
        this.shareListener = shareListener;
    }

    public interface OnitemClickShare {
        void onItemClick(int pos);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only ever returns ActivityViewHolder.
        final ActivityViewHolder viewholder = (ActivityViewHolder) holder;
        // The sort switch is hidden on every bind, though its hot/latest click handlers are still
        // attached below.
        viewholder.switchGroup.setVisibility(View.GONE);
        // Position 0 also acts as the list header and shows the caption. Every other row hides the
        // caption explicitly, because a recycled holder may last have been row 0.
        if (position == 0) {
            viewholder.titleText.setVisibility(View.VISIBLE);
            viewholder.titleText.setText("仅展示当前课程留言");
            viewholder.titleText.setTextSize(14);
            viewholder.titleText.setTextColor(Color.parseColor("#888D98"));
        } else {
            viewholder.titleText.setVisibility(View.GONE);
        }
        //status == 5 未通过
        //自己：未过审可修改、可删除
        if (reviewList.get(position).getUserId() == (int) SPUtils.get(Constant.userid, 0)) {
            // Status 5: the author sees the rejection text and delete, but not edit.
            if (reviewList.get(position).getStatus() == 5) {//自己的评论不通过
                viewholder.editText.setVisibility(View.GONE);
                viewholder.liuyanTgLayout.setVisibility(View.GONE);
                viewholder.noPassTipText.setVisibility(View.VISIBLE);
                viewholder.noPassTipText.setText("" + reviewList.get(position).getRejectText());
                viewholder.deleteText.setVisibility(View.VISIBLE);
            } else if (reviewList.get(position).getStatus() == 6) {  //未审核，可修改和删除的留言
                viewholder.editText.setVisibility(View.VISIBLE);
                viewholder.liuyanTgLayout.setVisibility(View.GONE);
                viewholder.noPassTipText.setVisibility(View.VISIBLE);
                viewholder.noPassTipText.setText("" + reviewList.get(position).getRejectText());
                viewholder.deleteText.setVisibility(View.VISIBLE);
            } else {
                viewholder.editText.setVisibility(View.GONE);
                viewholder.liuyanTgLayout.setVisibility(View.VISIBLE);
                viewholder.noPassTipText.setVisibility(View.GONE);
                viewholder.deleteText.setVisibility(View.GONE);
            }
        } else {
            // Notes by other users never show edit or delete, whatever their status.
            viewholder.editText.setVisibility(View.GONE);
            viewholder.deleteText.setVisibility(View.GONE);
            if (reviewList.get(position).getStatus() == 5) {
                viewholder.liuyanTgLayout.setVisibility(View.GONE);
                viewholder.noPassTipText.setVisibility(View.VISIBLE);
                viewholder.noPassTipText.setText("" + reviewList.get(position).getRejectText());
            } else if (reviewList.get(position).getStatus() == 6) {  //未审核的留言
                viewholder.liuyanTgLayout.setVisibility(View.GONE);
                viewholder.noPassTipText.setVisibility(View.VISIBLE);
                viewholder.noPassTipText.setText("" + reviewList.get(position).getRejectText());
            } else if (reviewList.get(position).getStatus() == 10) {
                viewholder.liuyanTgLayout.setVisibility(View.VISIBLE);
                viewholder.noPassTipText.setVisibility(View.GONE);
            }
        }

        // This block runs after the per-user block above and overrides it for statuses 5, 6 and
        // 10, so the final visibility of pass layout and tip comes from here, and of edit except
        // for status 6, which keeps the block above's author-only setting. Delete is shown only
        // on the author's own notes; the block above hides delete otherwise.
        if (reviewList.get(position).getStatus() == 5) {//评论不通过
            viewholder.editText.setVisibility(View.GONE);
            viewholder.liuyanTgLayout.setVisibility(View.GONE);
            viewholder.noPassTipText.setVisibility(View.VISIBLE);
            viewholder.noPassTipText.setText("" + reviewList.get(position).getRejectText());
            if (reviewList.get(position).getUserId() == (int) SPUtils.get(Constant.userid, 0)) {
                viewholder.deleteText.setVisibility(View.VISIBLE);
            }
        } else if (reviewList.get(position).getStatus() == 6) {  //未审核，可修改的留言
            viewholder.liuyanTgLayout.setVisibility(View.GONE);
            viewholder.noPassTipText.setVisibility(View.VISIBLE);
            viewholder.noPassTipText.setText("" + reviewList.get(position).getRejectText());
            if (reviewList.get(position).getUserId() == (int) SPUtils.get(Constant.userid, 0)) {
                viewholder.deleteText.setVisibility(View.VISIBLE);
            }
        } else if (reviewList.get(position).getStatus() == 10) {
            viewholder.editText.setVisibility(View.GONE);
            viewholder.liuyanTgLayout.setVisibility(View.VISIBLE);
            viewholder.noPassTipText.setVisibility(View.GONE);
            viewholder.deleteText.setVisibility(View.GONE);
        }

        // Zero or negative counts fall back to a word label. For example, 3 likes shows "3" and 0
        // shows "赞"; reply and share counts below follow the same rule.
        if (reviewList.get(position).getAgreeCount() > 0) {
            viewholder.likeCountText.setText(reviewList.get(position).getAgreeCount() + "");
        } else {
            viewholder.likeCountText.setText("赞");
        }

        if (reviewList.get(position).getReplyCount() > 0) {
            viewholder.replyText.setText(reviewList.get(position).getReplyCount() + "");
        } else {
            viewholder.replyText.setText("回复");
        }

        if (reviewList.get(position).getShareCount() > 0) {
            viewholder.shareText.setText(reviewList.get(position).getShareCount() + "");
        } else {
            viewholder.shareText.setText("分享");
        }

        // A note the user has shared gets the highlighted icon and orange text; otherwise the
        // default icon and grey text are set, which also resets recycled rows.
        if (reviewList.get(position).isHasShared()) {
            viewholder.shareIcon.setImageResource(R.mipmap.fxhuang);
            viewholder.shareText.setTextColor(this.context.getResources().getColor(R.color.textF36A0C));
        } else {
            viewholder.shareIcon.setImageResource(R.mipmap.zhuanfa);
            viewholder.shareText.setTextColor(this.context.getResources().getColor(R.color.text666));
        }


        // Forwards the bound position to the host. Unlike reply and edit, this click has no
        // fast-click check.
        viewholder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareListener != null) {
                    shareListener.onItemClick(position);
                }
            }
        });

        // Runs only when AppUtils.isFastClick() returns true. With replies present, it opens the
        // detail link by note id. With none, it opens the reply link carrying the note id and
        // author id if the user is logged in and has rights, shows a toast if not, and starts
        // login otherwise.
        viewholder.replyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    if (reviewList.get(position).getReplyCount() > 0) {
                        //点进去直接查看留言和所有回复内容
                        AppLinksUtil.getlinkport("toppps://reviewDetails?reviewId=" + reviewList.get(position).getNoteId(), context);
                    } else {
                        //回复，点进去回复留言
                        if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                            if (reviewList.get(position).isHasRights()) {
                                AppLinksUtil.getlinkport("toppps://replyCommite?noteId=" + reviewList.get(position).getNoteId() + "&replyUserId=" + reviewList.get(position).getUserId(), context);
                            } else {
                                ToastUtils.showToast("请先观看完整课程后再回复。");
                            }
                        } else {
                            AppUtils.goToOneLogin(context, activity);
                        }
                    }
                }
            }
        });

        // A null or empty reply list hides the whole reply preview.
        final List<MyCourselyListBean.DataBean.ReviewListBean.ReplyListBean> replyList = reviewList.get(position).getReplyList();

        //回复判断是否为空
        if (replyList != null && replyList.size() > 0) {
            viewholder.replyLayout.setVisibility(View.VISIBLE);
            // The label uses the note's total replyCount, not replyList.size(), so it can report
            // more replies than the list holds.
            viewholder.replyAllText.setText("查看全部" + reviewList.get(position).getReplyCount() + "条回复");
            viewholder.replyAllText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {
                        //点进去查看
                        AppLinksUtil.getlinkport("toppps://reviewDetails?reviewId=" + reviewList.get(position).getNoteId(), context);
                    }
                }
            });
            // Only the first reply is previewed; its tip line is hidden when the text is null or
            // empty.
            String tip = replyList.get(0).getTip();
            //取第一条回复的Tip
            if (!TextUtils.isEmpty(tip)) {
                viewholder.tipsText.setVisibility(View.VISIBLE);
                viewholder.tipsText.setText("" + tip);
            } else {
                viewholder.tipsText.setVisibility(View.GONE);
            }

            // Loads the first replier's avatar cropped to a circle, with the default avatar used
            // both while loading and on error.
            Glide.with(context)
                    .load(replyList.get(0).getReplyAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.txmoren)
                            .error(R.mipmap.txmoren)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .transform(new GlideCircleTransform(context)))
                    .into(viewholder.replyAvatarImage);
            // The "" + prefix turns a null name or time into the text "null" rather than passing
            // null to setText.
            viewholder.replyNameText.setText("" + replyList.get(0).getReplyRealName());
            viewholder.replyTimeText.setText("" + replyList.get(0).getTimeBefore());

            // The head name must be non-null for length() to work. The span covers "回复", the name
            // and the full-width colon, so the length is the name length plus 3. For example, name
            // "Li" gives l = 5, coloring "回复Li：" and leaving the content in the default color.
            String headName = replyList.get(0).getSrcRealName();
            int l = headName.length() + 3;
            String replyAll = "回复" + headName + "：" + replyList.get(0).getReplyContent();
            SpannableString spanStr = new SpannableString(replyAll);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#111111"));
            spanStr.setSpan(span, 0, l, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewholder.replyContentText.setText(spanStr);
        } else {
            viewholder.replyLayout.setVisibility(View.GONE);
        }

        // Sets the like icon and count color from the liked flag on every bind, so recycled rows
        // do not keep another note's state.
        if (reviewList.get(position).isUserHasLiked()) {
            viewholder.likeIcon.setImageResource(R.mipmap.dz);
            viewholder.likeCountText.setTextColor(this.context.getResources().getColor(R.color.textF36A0C));
        } else {
            viewholder.likeIcon.setImageResource(R.mipmap.dzhfgray);
            viewholder.likeCountText.setTextColor(this.context.getResources().getColor(R.color.text666));
        }


        // Fills the author name, note content, course name and relative time straight from the
        // note.
        viewholder.nameText.setText(reviewList.get(position).getRealName());
        viewholder.contentText.setText(reviewList.get(position).getNoteContent());
        viewholder.contentTitleText.setText(reviewList.get(position).getProductName());
        viewholder.timeText.setText(reviewList.get(position).getTimeBefore());
        //显示头像
        Glide.with(context).load(reviewList.get(position).getAvatar())
                .transform(new GlideCircleTransform(context))
                .placeholder(R.drawable.txmoren)
                .error(R.drawable.txmoren)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(viewholder.avatarImage);

        // The tag image uses no placeholder or transform; it is loaded with the full disk cache
        // only.
        Glide.with(context).load(reviewList.get(position).getTagImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(viewholder.tagImage);

        //当前评论是否点赞 自动修改
        viewholder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notifies the host first, then updates the row optimistically, but only when the
                // note is not yet liked. A second tap after liking leaves the row unchanged.
                if (dianzanClickListener != null) {
                    dianzanClickListener.onDianzanClick(position);
                }
                try {
                    if (!reviewList.get(position).isUserHasLiked()) {
                        //如果点击之前还没点赞，
                        viewholder.likeCountText.setText("" + (reviewList.get(position).getAgreeCount() + 1));
                        viewholder.likeIcon.setImageResource(R.mipmap.dz);
                        reviewList.get(position).setUserHasLiked(true);
                        // The new count is read back from the label just set. For example,
                        // agreeCount 4 shows "5", which is parsed and stored as 5. Any exception
                        // in this block is printed and the tap is otherwise ignored.
                        int replysize = Integer.parseInt(viewholder.likeCountText.getText().toString());
                        reviewList.get(position).setAgreeCount(replysize);
                        viewholder.likeCountText.setTextColor(context.getResources().getColor(R.color.textF36A0C));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //编辑留言
        viewholder.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    // Runs only when isFastClick() returns true. Sends the note id under the key
                    // "reviewId", together with the current content, to the edit screen.
                    Intent intent = new Intent(context, MyEditNoteActivity.class);
                    intent.putExtra("reviewId", reviewList.get(position).getNoteId());
                    intent.putExtra("NoteContent", reviewList.get(position).getNoteContent());
                    context.startActivity(intent);
                }
            }
        });

        viewholder.deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete is delegated entirely to the host with the bound position; the adapter
                // does not remove the item itself.
                if (deleteClickListener != null) {
                    deleteClickListener.onItemClickDelete(position);
                }
            }
        });

        // Whole-row taps go to the host listener, if one is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        final ActivityViewHolder viewholder2 = (ActivityViewHolder) holder;
        // Collapses the content to 3 lines and resets the label on every bind, because a recycled
        // holder may still be expanded.
        viewholder2.contentText.setMaxLines(3);
        viewholder2.expandText.setText("展开");

        // Line count is only reliable once the text has been laid out, so the check waits for the
        // next pre-draw.
        viewholder2.contentText.getViewTreeObserver().addOnPreDrawListener(    //避免setText后立即获取行数无效
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {

                        // 获取可显示文本的行数
                        if (viewholder2.contentText.getLayout().getLineCount() > 3) {
                            viewholder2.expandText.setVisibility(View.VISIBLE);
                        } else {
                            viewholder2.expandText.setVisibility(View.GONE);
                        }
                        // The listener removes itself after one run, so it fires once per bind.
                        // Returning false cancels that draw pass, and the next one shows the
                        // updated label visibility.
                        viewholder2.contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                        return false;
                    }
                }
        );

        viewholder2.expandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is driven by the label text, so the label is set to "展开" on each
                // bind for the first tap to expand; 100 lines serves as the expanded limit.
                if (viewholder2.expandText.getText().equals("展开")) {
                    viewholder2.contentText.setMaxLines(100);
                    viewholder2.expandText.setText("收起");
                } else {
                    viewholder2.contentText.setMaxLines(3);
                    viewholder2.expandText.setText("展开");
                }
            }
        });
        //热门
        viewholder2.hotRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks "hot" as selected, swaps the text colors and the switch background to the
                // left image, and posts SwitchNoteBean(0). The latest handler below mirrors this
                // and posts 1.
                viewholder2.latestRadio.setChecked(false);
                viewholder2.hotRadio.setChecked(true);
                viewholder2.hotRadio.setTextColor(Color.parseColor("#333333"));
                viewholder2.latestRadio.setTextColor(Color.parseColor("#888D98"));
                viewholder2.switchGroup.setBackground(context.getResources().getDrawable(R.mipmap.switch_left));
                EventBus.getDefault().post(new SwitchNoteBean(0));
            }
        });

        //最新
        viewholder2.latestRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewholder2.latestRadio.setChecked(true);
                viewholder2.hotRadio.setChecked(false);

                viewholder2.latestRadio.setTextColor(Color.parseColor("#333333"));
                viewholder2.hotRadio.setTextColor(Color.parseColor("#888D98"));
                viewholder2.switchGroup.setBackground(context.getResources().getDrawable(R.mipmap.switch_right));
                EventBus.getDefault().post(new SwitchNoteBean(1));
            }
        });

    }

    /**
     * Caches each row's child views once per inflated view, so binding reuses them without
     * repeated findViewById calls. The fields are package-private and are read by the adapter.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView deleteText, editText, noPassTipText, replyText, expandText;
        TextView replyTimeText, replyNameText, replyAllText;
        TextView likeCountText, contentTitleText, replyContentText, tipsText, shareText, timeText, titleText;
        RelativeLayout firstLayout, contentLayout, filterLayout, titleLayout;
        LinearLayout replyLayout, shareLayout, liuyanTgLayout;

        ImageView tagImage, replyAvatarImage, likeIcon, avatarImage, shareIcon;
        TextView contentText;
        RadioButton hotRadio, latestRadio;
        RadioGroup switchGroup;

        public ActivityViewHolder(View convertView) {
            // Every lookup depends on item_player_details_note_layout containing these ids with
            // matching view types; a missing id leaves its field null.
            super(convertView);
            //留言通过
            liuyanTgLayout = convertView.findViewById(R.id.ll_myliuyan_tg);
            //分享
            shareLayout = convertView.findViewById(R.id.ll_zhuanfa);
            shareText = convertView.findViewById(R.id.tv_zhuanfa);
            shareIcon = convertView.findViewById(R.id.iv_zhuanfa);
            //title
            titleText = convertView.findViewById(R.id.tv_title);
            hotRadio = convertView.findViewById(R.id.tv_remen);
            deleteText = convertView.findViewById(R.id.tv_myshanchu);
            latestRadio = convertView.findViewById(R.id.tv_zuixin);
            contentText = convertView.findViewById(R.id.content);
            //课程名称
            contentTitleText = convertView.findViewById(R.id.contenttitle);
            titleLayout = convertView.findViewById(R.id.rl_title);
            filterLayout = convertView.findViewById(R.id.rl_shaixuan);

            firstLayout = convertView.findViewById(R.id.rl1);
            contentLayout = convertView.findViewById(R.id.rl_content);
            expandText = convertView.findViewById(R.id.zhankai);
            likeIcon = convertView.findViewById(R.id.iv_dianzan);
            //用户头像
            avatarImage = convertView.findViewById(R.id.iv_userimg);
            //标签图标
            tagImage = convertView.findViewById(R.id.iv_tag);
            //点赞数量
            likeCountText = convertView.findViewById(R.id.tv_dianzancishu);
            //时间
            timeText = convertView.findViewById(R.id.tv_time);
            //查看全部回复
            replyAllText = convertView.findViewById(R.id.tv_huifu);
            //姓名
            nameText = convertView.findViewById(R.id.tv_name);
            replyText = convertView.findViewById(R.id.tv_reply);
            replyLayout = convertView.findViewById(R.id.ll_huifu);
            switchGroup = convertView.findViewById(R.id.ll_switch);
            //回复头像
            replyAvatarImage = convertView.findViewById(R.id.iv_replyuserimg);
            //回复名称
            replyNameText = convertView.findViewById(R.id.tv_replyname);
            //回复时间
            replyTimeText = convertView.findViewById(R.id.tv_replytime);
            //回复标签
            tipsText = convertView.findViewById(R.id.tv_tips);
            //回复内容
            replyContentText = convertView.findViewById(R.id.tv_replycontent);
            //未通过原因
            noPassTipText = convertView.findViewById(R.id.tv_wtgtip);
            //编辑留言
            editText = convertView.findViewById(R.id.tv_mybianji);
        }

    }

}

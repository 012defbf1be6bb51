/*
 * Binds a list of note entries from DetailsNoteBean into a RecyclerView with one row layout. Each
 * row shows the author, the text, the like, reply and share counters, a preview of the first reply
 * and moderation state; the first row can also show a section title and a hot/latest sort switch.
 * onBindViewHolder reads everything from noteList at the given position and wires click handlers
 * that capture that position. Likes, shares, deletes and row clicks go to optional listeners set
 * through four setters, while reply actions start activities directly and the sort switch posts a
 * SwitchNoteBean on the default EventBus. Login state, the current user id and the title come from
 * SPUtils keys in Constant.
 */
package com.mivovia.top.framework.client.mainplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.DetailsNoteBean;
import com.mivovia.top.framework.client.findfragment.CommitReplyActivity;
import com.mivovia.top.framework.client.findfragment.ReplyDetailsActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses a single view type, so every row is an ActivityViewHolder and the casts in onBindViewHolder
 * always hold.
 */
public class PlayerDetailsNoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Stored by reference from the constructor, so item count and bound data follow the caller's
     * list; the like handler also writes into these entries.
     */
    private List<DetailsNoteBean.DataBean.NoteListBean> noteList;
    private OnitemClick itemClickListener;
    private OnDianzanClick dianzanListener;
    private OnitemClickDelete deleteListener;
    private OnitemClickShare shareListener;
    /**
     * Taken from the constructor's systemReview argument; the adapter only checks it for null, to
     * decide whether row 0 shows the title and sort switch.
     */
    String reviewKey;
    /**
     * Sort mode used when binding row 0: 0 selects the hot tab, any other value the latest tab.
     * The radio click handlers do not change this field.
     */
    public int sort;
    /**
     * Passed to AppUtils.goToOneLogin together with context when a signed-out user tries to reply.
     */
    private Activity activity;

    /**
     * The inflater is used for every row in onCreateViewHolder, and context is used for resources,
     * Glide and starting activities, so both must stay valid while the list is shown.
     */
    public PlayerDetailsNoteAdapter(List<DetailsNoteBean.DataBean.NoteListBean> noteList, LayoutInflater inflater, Context context,Activity activity,String systemReview,int sort) {
        this.noteList = noteList;
        this.context = context;
        this.activity=activity;
        this.inflater = inflater;
        this.reviewKey=systemReview;
        this.sort=sort;
    }

    /**
     * One row per note; an empty list gives zero rows, so row 0's header is not shown at all.
     */
    @Override
    public int getItemCount() {
        return noteList.size();
    }

    /**
     * Each call overwrites the holder's views from noteList.get(position) and replaces all click
     * and pre-draw listeners, capturing this position in their closures.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only the first row carries the section header; every later row hides the title and the
        // switch group.
        if (position==0){
            if (reviewKey!=null) {
                ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
                activityViewHolder.titleText.setVisibility(View.VISIBLE);
                // The title text is read from SPUtils under Constant.ReviewMainTitle, with the
                // built-in Chinese label as the default.
                activityViewHolder.titleText.setText(""+SPUtils.get(Constant.ReviewMainTitle,"精选留言"));
                activityViewHolder.switchGroup.setVisibility(View.VISIBLE);
                // Checks the matching radio button, darkens its text to #333333, greys the other
                // to #888D98 and swaps the switch background to the left or right image.
                if (sort==0){
                    //default hot
                    activityViewHolder.hotRadio.setChecked(true);
                    activityViewHolder.hotRadio.setTextColor(Color.parseColor("#333333"));
                    activityViewHolder.latestRadio.setTextColor(Color.parseColor("#888D98"));
                    activityViewHolder.latestRadio.setChecked(false);
                    activityViewHolder.switchGroup.setBackground(context.getResources().getDrawable(R.mipmap.switch_left));
                }else {
                    activityViewHolder.switchGroup.setBackground(context.getResources().getDrawable(R.mipmap.switch_right));
                    activityViewHolder.latestRadio.setTextColor(Color.parseColor("#333333"));
                    activityViewHolder.hotRadio.setTextColor(Color.parseColor("#888D98"));
                    activityViewHolder.hotRadio.setChecked(false);
                    activityViewHolder.latestRadio.setChecked(true);
                }
            }
        }else {
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            activityViewHolder.switchGroup.setVisibility(View.GONE);
            activityViewHolder.titleText.setVisibility(View.GONE);
        }
        // A count of zero or less shows a fixed word instead of the number, e.g. agreeCount 0
        // shows "赞" and 12 shows "12"; the reply and share counters below follow the same rule.
        if (noteList.get(position).getAgreeCount()>0) {
            ((ActivityViewHolder) holder).likeCountText.setText( noteList.get(position).getAgreeCount()+"");
        }else {
            ((ActivityViewHolder) holder).likeCountText.setText( "赞");
        }
        if (noteList.get(position).getReplyCount()>0) {
            ((ActivityViewHolder) holder).replyCountText.setText( noteList.get(position).getReplyCount()+"");
        }else {
            ((ActivityViewHolder) holder).replyCountText.setText( "回复");
        }
        if (noteList.get(position).getShareCount()>0) {
            ((ActivityViewHolder) holder).forwardText.setText( noteList.get(position).getShareCount()+"");
        }else {
            ((ActivityViewHolder) holder).forwardText.setText( "分享");
        }
        // A shared note gets the highlighted share icon and accent colour; otherwise the default
        // icon and grey text are used.
        if (noteList.get(position).isHasShared()) {
            ((ActivityViewHolder) holder).forwardIcon.setImageResource(R.mipmap.fxhuang);
            ((ActivityViewHolder) holder).forwardText.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        }else {
            ((ActivityViewHolder) holder).forwardIcon.setImageResource(R.mipmap.zhuanfa);
            ((ActivityViewHolder) holder).forwardText.setTextColor(context.getResources().getColor(R.color.text666));
        }
        ((ActivityViewHolder) holder).forwardLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share click is reported only when a listener has been set; the adapter
                // itself changes nothing.
                if (shareListener != null) {
                    shareListener.onItemClick(position);

                }
            }
        });

        ((ActivityViewHolder) holder).replyCountText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless AppUtils.isFastClick() returns true, which gates repeated
                // taps on this counter.
                if (AppUtils.isFastClick()){
                    // With existing replies the counter opens the reply list; with none it leads
                    // toward writing the first reply.
                    if (noteList.get(position).getReplyCount()>0){
                        Intent intent = new Intent(context,
                                ReplyDetailsActivity.class);
                        intent.putExtra("noteId", noteList.get(position).getNoteId());
                        intent.putExtra("IsFromMainPlayer", 1);
                        // The "tag" extra carries whether the floating window is showing, and is
                        // added only when FloatWindow.get() returns a window.
                        if (FloatWindow.get() != null) {
                            intent.putExtra("tag", FloatWindow.get().isShowing());
                        }
                        context.startActivity(intent);
                    }else {
                        // Writing a reply needs a stored login flag (default false) and then the
                        // note's hasRights flag; a signed-out user is sent to login, and a
                        // signed-in user without rights gets a toast.
                        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                            if (noteList.get(position).isHasRights()){
                                Intent intent = new Intent(context,
                                        CommitReplyActivity.class);
                                intent.putExtra("noteId", noteList.get(position).getNoteId());
                                // The note author's id is passed as the user being replied to.
                                intent.putExtra("replyUserId", noteList.get(position).getUserId());
                                if (FloatWindow.get() != null) {
                                    intent.putExtra("tag", FloatWindow.get().isShowing());
                                }
                                context.startActivity(intent);
                            }else {
                                ToastUtils.showToast("请先观看完整课程后再回复。");
                            }
                        }else {
                            // Uses both the adapter context and the stored activity for the login
                            // flow.
                            AppUtils.goToOneLogin(context, activity);
                        }

                    }
                }

            }
        });
        // Only the first reply is previewed; a null or empty list hides the whole replies block.
        List<DetailsNoteBean.DataBean.NoteListBean.ReplyListBean> replyList = noteList.get(position).getReplyList();
        // The "view all" label uses the note's replyCount, not the size of this list, so it can
        // show more replies than were delivered.
        if (replyList != null&&replyList.size()>0) {
            ((ActivityViewHolder) holder).repliesLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).viewAllRepliesText.setText("查看全部"+noteList.get(position).getReplyCount()+"条回复");
            ((ActivityViewHolder) holder).viewAllRepliesText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()){
                        Intent intent = new Intent(context,
                                ReplyDetailsActivity.class);
                        intent.putExtra("noteId", noteList.get(position).getNoteId());
                        intent.putExtra("IsFromMainPlayer", 1);
                        // Same extras as the counter click, plus IsScrollToTop = 1.
                        intent.putExtra("IsScrollToTop", 1);
                        if (FloatWindow.get() != null) {
                            intent.putExtra("tag", FloatWindow.get().isShowing());
                        }
                        context.startActivity(intent);
                    }
                }
            });
            // The tip comes from the first reply only; an empty or null tip hides the tip view.
            String tip = replyList.get(0).getTip();
            if (!TextUtils.isEmpty(tip)) {
                ((ActivityViewHolder) holder).replyTipText.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).replyTipText.setText(""+tip);
            } else {
                ((ActivityViewHolder) holder).replyTipText.setVisibility(View.GONE);
            }
            // The reply avatar is cropped by GlideCircleTransform and falls back to the default
            // avatar image while loading and on error.
            Glide.with(context).load(replyList.get(0).getReplyAvatar()).apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(context))).into(((ActivityViewHolder) holder).replyAvatarImage);
            ((ActivityViewHolder) holder).replyNameText.setText(""+replyList.get(0).getReplyRealName());
            ((ActivityViewHolder) holder).replyTimeText.setText(""+replyList.get(0).getTimeBefore());
            // The span length covers the prefix "回复" (2 chars), the name and the full-width colon
            // (1 char); for a 2-character name the length is 5, colouring "回复" + name + "：" and
            // leaving the reply text in the view's own colour.
            int length = replyList.get(0).getSrcRealName().length()+3;
            String fullContent = "回复" + replyList.get(0).getSrcRealName() + "：" + replyList.get(0).getReplyContent();

            SpannableString spannableString = new SpannableString(fullContent);

            // 设置前面部分的颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#111111"));
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from growing if text is inserted at either
            // end of the span.
            spannableString.setSpan(colorSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 设置文本到TextView中
            ((ActivityViewHolder) holder).replyContentText.setText(spannableString);
        } else {
            ((ActivityViewHolder) holder).repliesLayout.setVisibility(View.GONE);
        }
        // The liked state picks the filled icon and accent colour for the count; otherwise the
        // grey icon and grey text are used.
        if (noteList.get(position).isUserHasLiked()){
            ((ActivityViewHolder) holder).likeIcon.setImageResource(R.mipmap.dz);
            ((ActivityViewHolder) holder).likeCountText.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        }else {
            ((ActivityViewHolder) holder).likeIcon.setImageResource(R.mipmap.dzhfgray);
            ((ActivityViewHolder) holder).likeCountText.setTextColor(context.getResources().getColor(R.color.text666));
        }

        //如果是我本身
        if (noteList.get(position).getUserId()== (int)SPUtils.get(Constant.userid,0)){
            //审核不通过
            if (noteList.get(position).getStatus()==5){
                ((ActivityViewHolder) holder).myEditText.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).myNoteLayout.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).rejectTipText.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).rejectTipText.setText(""+noteList.get(position).getRejectReason());
                ((ActivityViewHolder) holder).myDeleteText.setVisibility(View.VISIBLE);
            }else if (noteList.get(position).getStatus()==6){
                ((ActivityViewHolder) holder).myEditText.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).myNoteLayout.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).rejectTipText.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).rejectTipText.setText(""+noteList.get(position).getRejectReason());
                ((ActivityViewHolder) holder).myDeleteText.setVisibility(View.VISIBLE);
            }else {
                ((ActivityViewHolder) holder).myEditText.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).myNoteLayout.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).rejectTipText.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).myDeleteText.setVisibility(View.GONE);
            }

        }else {//不是我本身
            ((ActivityViewHolder) holder).myEditText.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).myDeleteText.setVisibility(View.GONE);
            // This branch is for a note whose userId differs from the id stored under
            // Constant.userid (default 0); edit and delete are hidden, status 5 or 6 shows the
            // reject reason, and status 10 shows the note layout.
            if (noteList.get(position).getStatus()==5){
                ((ActivityViewHolder) holder).myNoteLayout.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).rejectTipText.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).rejectTipText.setText(""+noteList.get(position).getRejectReason());
            }else if (noteList.get(position).getStatus()==6){
                ((ActivityViewHolder) holder).myNoteLayout.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).rejectTipText.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).rejectTipText.setText(""+noteList.get(position).getRejectReason());
            }else if (noteList.get(position).getStatus()==10){
                ((ActivityViewHolder) holder).myNoteLayout.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).rejectTipText.setVisibility(View.GONE);
            }
        }
        ((ActivityViewHolder) holder).nameText.setText(noteList.get(position).getRealName());
        ((ActivityViewHolder) holder).contentText.setText(noteList.get(position).getNoteContent());
        ((ActivityViewHolder) holder).contentTitleText.setText(noteList.get(position).getProductName());
        ((ActivityViewHolder) holder).timeText.setText(noteList.get(position).getTimeBefore());
        // Loads the author avatar as a circle with a fallback image; the tag image below is loaded
        // with no placeholder.
        Glide.with(context).load(noteList.get(position).getAvatar()).transform(new GlideCircleTransform(context)).placeholder(R.drawable.txmoren).error(R.drawable.txmoren).into(((ActivityViewHolder) holder).avatarImage);
        // The tag image URL comes from the note itself, so each note can show its own badge.
        Glide.with(context).load(noteList.get(position).getTagImageUrl()).into(((ActivityViewHolder) holder).tagImage);

        ((ActivityViewHolder) holder).likeIcon.setOnClickListener(new View.OnClickListener() {//点赞
            @Override
            public void onClick(View view) {
                // The listener is told first, on every click, whether or not the note is already
                // liked.
                if (dianzanListener != null) {
                    dianzanListener.onDianzanClick(position);
                }

                // The local update is wrapped because parsing the count back from the TextView can
                // throw; any exception is only printed.
                try {
                    // Only an unliked note changes here. For agreeCount 4 the text becomes "5",
                    // the note is marked liked, and 5 is parsed back into agreeCount, so a later
                    // rebind shows 5 with the liked icon.
                    if (!noteList.get(position).isUserHasLiked()) { //未点赞
                        ((ActivityViewHolder) holder).likeCountText.setText((noteList.get(position).getAgreeCount() + 1) + "");
                        ((ActivityViewHolder) holder).likeIcon.setImageResource(R.mipmap.dz);
                        noteList.get(position).setUserHasLiked(true);
                        // The stored count is read back from the text just written, keeping the
                        // list entry equal to what the row shows.
                        int temp = Integer.parseInt(((ActivityViewHolder) holder).likeCountText.getText().toString()); //点赞数量
                        noteList.get(position).setAgreeCount(temp);
                        ((ActivityViewHolder) holder).likeCountText.setTextColor(context.getResources().getColor(R.color.textF36A0C));
                    }
                }catch (Exception exception){
                    // A failed parse leaves the note already marked liked but with its old
                    // agreeCount.
                    exception.printStackTrace();
                }
            }
        });

        ((ActivityViewHolder) holder).myDeleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion is left entirely to the listener; the adapter neither removes the entry
                // nor notifies itself.
                if (deleteListener != null) {
                    deleteListener.onItemClickDelete(position);
                }

            }
        });

        // Row clicks pass the bound position to the optional item listener.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping the row does nothing.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

        ((ActivityViewHolder) holder).contentText.setMaxLines(3);
        ((ActivityViewHolder) holder).expandText.setText("展开");
        ((ActivityViewHolder) holder).contentText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                // Runs once after layout, before the first draw, and shows the expand label only
                // when the text's layout has more than three lines.
                if (((ActivityViewHolder) holder).contentText.getLayout().getLineCount() > 3) {
                    ((ActivityViewHolder) holder).expandText.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).expandText.setVisibility(View.GONE);
                }
                ((ActivityViewHolder) holder).contentText.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this one draw pass so the expand label's new visibility
                // is applied before the row is drawn.
                return false;
            }
        });

        ((ActivityViewHolder) holder).expandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label text itself holds the state: "展开" means collapsed, so a click allows
                // up to 100 lines and switches the label to "收起"; the next click restores three
                // lines.
                if (((ActivityViewHolder) holder).expandText.getText().equals("展开")) {

                    ((ActivityViewHolder) holder).contentText.setMaxLines(100);
                    ((ActivityViewHolder) holder).expandText.setText("收起");
                } else {
                    ((ActivityViewHolder) holder).contentText.setMaxLines(3);
                    ((ActivityViewHolder) holder).expandText.setText("展开");
                }
            }
        });

        ((ActivityViewHolder) holder).hotRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActivityViewHolder) holder).latestRadio.setChecked(false);
                ((ActivityViewHolder) holder).hotRadio.setChecked(true);
                ((ActivityViewHolder) holder).hotRadio.setTextColor(Color.parseColor("#333333"));
                ((ActivityViewHolder) holder).latestRadio.setTextColor(Color.parseColor("#888D98"));
                ((ActivityViewHolder) holder).switchGroup.setBackground(context.getResources().getDrawable(R.mipmap.switch_left));
                // The hot tab posts SwitchNoteBean(0), matching sort 0; the subscriber is expected
                // to reload the list, since the adapter does not reorder anything itself.
                EventBus.getDefault().post(new SwitchNoteBean( 0));
            }
        });
        ((ActivityViewHolder) holder).latestRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActivityViewHolder) holder).latestRadio.setChecked(true);
                ((ActivityViewHolder) holder).hotRadio.setChecked(false);
                ((ActivityViewHolder) holder).latestRadio.setTextColor(Color.parseColor("#333333"));
                ((ActivityViewHolder) holder).hotRadio.setTextColor(Color.parseColor("#888D98"));
                ((ActivityViewHolder) holder).switchGroup.setBackground(context.getResources().getDrawable(R.mipmap.switch_right));
                // The latest tab posts SwitchNoteBean(1); like the hot tab it does not update
                // this.sort.
                EventBus.getDefault().post(new SwitchNoteBean( 1));
            }
        });

        ((ActivityViewHolder) holder).contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text opens the reply details with the same extras as the reply
                // counter, but without the isFastClick check.
                Intent intent = new Intent(context, ReplyDetailsActivity.class);
                intent.putExtra("noteId", noteList.get(position).getNoteId());
                intent.putExtra("IsFromMainPlayer", 1);
                if (FloatWindow.get() != null) {
                    intent.putExtra("tag", FloatWindow.get().isShowing());
                }
                context.startActivity(intent);
            }
        });
    }

    /**
     * Ignores the view type because only one row layout exists.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout's params are resolved.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_player_details_note_layout, parent, false));
    }

    /**
     * Looks up every row view once at creation so binding can reuse the references on each
     * recycle.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
      /**
       * forwardLayout is the share tap target; myNoteLayout is shown or hidden by note status.
       */
      LinearLayout forwardLayout, myNoteLayout;


        TextView forwardText, titleText, contentText, contentTitleText, expandText, nameText, myDeleteText, myEditText, viewAllRepliesText,
                replyNameText, replyTimeText, replyContentText, rejectTipText, replyTipText, likeCountText, replyCountText, timeText;
        ImageView avatarImage, tagImage, likeIcon, forwardIcon;
        RelativeLayout contentLayout, titleLayout, firstLayout;
        ImageView replyAvatarImage;
        LinearLayout repliesLayout;
        RadioGroup switchGroup;
        RadioButton hotRadio, latestRadio;

        /**
         * Each findViewById must match an id in item_player_details_note_layout; a missing id
         * leaves the field null and the bind would fail on it.
         */
        public ActivityViewHolder(View view) {
            super(view);
            // The explicit casts here and on hotRadio are redundant with the generic findViewById
            // but harmless.
            forwardLayout = (LinearLayout) view.findViewById(R.id.ll_zhuanfa);
            forwardIcon =  view.findViewById(R.id.iv_zhuanfa);
            forwardText =  view.findViewById(R.id.tv_zhuanfa);
            titleText =  view.findViewById(R.id.tv_title);
            hotRadio = (RadioButton) view.findViewById(R.id.tv_remen);
            latestRadio =  view.findViewById(R.id.tv_zuixin);
            contentText =  view.findViewById(R.id.content);
            contentTitleText = view.findViewById(R.id.contenttitle);
            contentLayout =  view.findViewById(R.id.rl_content);
            titleLayout =  view.findViewById(R.id.rl_title);
            firstLayout =  view.findViewById(R.id.rl1);
            likeIcon =  view.findViewById(R.id.iv_dianzan);
            likeCountText =  view.findViewById(R.id.tv_dianzancishu);
            avatarImage =  view.findViewById(R.id.iv_userimg);
            tagImage =  view.findViewById(R.id.iv_tag);
            nameText =  view.findViewById(R.id.tv_name);
            timeText =  view.findViewById(R.id.tv_time);
            viewAllRepliesText = view.findViewById(R.id.tv_huifu);
            replyTipText = view.findViewById(R.id.tv_tips);
            rejectTipText =  view.findViewById(R.id.tv_wtgtip);
            replyAvatarImage =  view.findViewById(R.id.iv_replyuserimg);
            replyNameText =  view.findViewById(R.id.tv_replyname);
            replyTimeText =  view.findViewById(R.id.tv_replytime);
            replyContentText =  view.findViewById(R.id.tv_replycontent);
            expandText =  view.findViewById(R.id.zhankai);
            repliesLayout =  view.findViewById(R.id.ll_huifu);
            switchGroup =  view.findViewById(R.id.ll_switch);
            replyCountText = view.findViewById(R.id.tv_reply);
            myNoteLayout=view.findViewById(R.id.ll_myliuyan_tg);
            myEditText=view.findViewById(R.id.tv_mybianji);
            myDeleteText=view.findViewById(R.id.tv_myshanchu);

        }
    }

    /**
     * Replaces any earlier like listener; passing null turns off the callback, since every call
     * site checks for null.
     */
    public void setOnDianzanLintener(OnDianzanClick listener) {
        dianzanListener = listener;
    }

    /**
     * Called with the bound position before the adapter updates the note's like state.
     */
    public interface OnDianzanClick {
        public void onDianzanClick(int position);
    }

    /**
     * Replaces any earlier delete listener; a null listener leaves the delete label without
     * effect.
     */
    public void setOnitemClickDeleteLintener(OnitemClickDelete listener) {
        deleteListener = listener;
    }

    /**
     * Receives the bound position; the receiver must remove the entry and notify the adapter
     * itself.
     */
    public interface OnitemClickDelete {
        public void onItemClickDelete(int position);
    }


    /**
     * Replaces any earlier row-click listener.
     */
    public void setOnitemClickLintener(OnitemClick listener) {
        itemClickListener = listener;
    }

    /**
     * Receives the position the row was bound with.
     */
    public interface OnitemClick {
        public void onItemClick(int position);
    }

    /**
     * Replaces any earlier share listener; the adapter keeps at most one.
     */
    public void setOnitemClickShareLintener(OnitemClickShare listener) {
        shareListener = listener;
    }

    /**
     * Has the same method name as OnitemClick but is a separate type, so a class implementing both
     * gets a single onItemClick for row and share clicks.
     */
    public interface OnitemClickShare {
        public void onItemClick(int position);
    }

}

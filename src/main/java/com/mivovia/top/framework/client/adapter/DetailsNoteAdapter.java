/*
 * Turns a list of note beans into RecyclerView rows, all built from one shared layout. Only row 0
 * also shows a header: a review message block, a section title and a hot/newest sort switch.
 * onBindViewHolder fills counts, the first reply preview and Glide-loaded images, then attaches
 * click handlers. These open ReplyDetailsActivity, follow a deep link through AppLinksUtil, call
 * callbacks registered through the three setters, or post a SwitchNoteBean on the default
 * EventBus. The callbacks are read when a click happens, so they can be set before or after
 * binding.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.DetailsNoteBean;
import com.mivovia.top.framework.client.findfragment.ReplyDetailsActivity;
import com.mivovia.top.framework.client.mainplayer.SwitchNoteBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Uses one view type, so every recycled holder is an ActivityViewHolder, and the casts in
 * onBindViewHolder depend on onCreateViewHolder always returning one.
 */
public class DetailsNoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference and indexed directly by the adapter position; the like handler writes
     * agree count and liked state back into these items.
     */
    private List<DetailsNoteBean.DataBean.NoteListBean> noteList;

    /**
     * Passed only to the login flow, when an unlogged user taps reply on a note with no replies.
     */
    private Activity mActivity;


    /**
     * Used for Glide requests, resource colors and drawables, and for starting
     * ReplyDetailsActivity.
     */
    private Context mContext;

    private LayoutInflater mInflater;
    private OnDianzanClick likeListener;
    private OnitemClickShare shareListener;
    private OnitemClick itemClickListener;
    /**
     * Review text shown in row 0's message block; never null once the constructor has run.
     */
    String systemReviews;
    /**
     * Sort mode drawn by row 0's switch: 0 means hot, any other value means newest. It is read
     * only when row 0 is bound, so changing it needs that row rebound.
     */
    public int sort;


    /**
     * Keeps the given list and views by reference; callers that change the list must notify the
     * adapter themselves.
     */
    public DetailsNoteAdapter(List<DetailsNoteBean.DataBean.NoteListBean> noteList, LayoutInflater inflater, Context context, Activity activity, String systemReviews, int sort) {
        this.sort = sort;
        this.noteList = noteList;
        this.mContext = context;
        this.mActivity = activity;
        this.mInflater = inflater;
        // A null systemReviews is treated as empty, so the message block is hidden while the
        // title and sort switch are still set.
        this.systemReviews = systemReviews == null ? "" : systemReviews;
    }
    /**
     * Uses the bind-time position in every click handler below, so each handler reads the note
     * that sat at that index when the row was bound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Header views are hidden on every other row because holders are recycled, and a holder
        // last bound as row 0 would otherwise still show them.
        if (position==0){
            // Empty text hides the message block, but the title, divider and sort switch below are
            // still shown.
            if (systemReviews!=null){
              if (systemReviews.length()>0){
                  ((ActivityViewHolder)holder).rootLayout.setVisibility(View.VISIBLE);
                  ((ActivityViewHolder)holder).messageTitle.setText(""+SPUtils.get(Constant.ReviewQuestionTitle,"TOP官方"));
                  ((ActivityViewHolder)holder).cellTitle.setVisibility(View.VISIBLE);
                  ((ActivityViewHolder)holder).cellTitle.setText(""+systemReviews);
              }else {
                  ((ActivityViewHolder)holder).cellTitle.setVisibility(View.GONE);
                  ((ActivityViewHolder)holder).rootLayout.setVisibility(View.GONE);
              }
                ((ActivityViewHolder)holder).titleView.setVisibility(View.VISIBLE);
                ((ActivityViewHolder)holder).titleView.setText(""+SPUtils.get(Constant.ReviewMainTitle,"精选留言"));
                ((ActivityViewHolder)holder).dividerView.setVisibility(View.VISIBLE);

                // Sets the same checked state, text colors and background that the hot/newest
                // click handlers below set, so a rebound row 0 matches what the user last picked.
                if (sort==0){
                    ((ActivityViewHolder)holder).hotRadio.setChecked(true);
                    ((ActivityViewHolder)holder).hotRadio.setTextColor(Color.parseColor("#333333"));
                    ((ActivityViewHolder)holder).newestRadio.setTextColor(Color.parseColor("#888D98"));
                    ((ActivityViewHolder)holder).newestRadio.setChecked(false);
                    ((ActivityViewHolder)holder).switchGroup.setBackground(mContext.getResources().getDrawable(R.mipmap.switch_left));
                }else {
                    ((ActivityViewHolder)holder).switchGroup.setBackground(mContext.getResources().getDrawable(R.mipmap.switch_right));
                    ((ActivityViewHolder)holder).newestRadio.setTextColor(Color.parseColor("#333333"));
                    ((ActivityViewHolder)holder).hotRadio.setTextColor(Color.parseColor("#888D98"));
                    ((ActivityViewHolder)holder).hotRadio.setChecked(false);
                    ((ActivityViewHolder)holder).newestRadio.setChecked(true);
                }
            }
            ((ActivityViewHolder)holder).switchGroup.setVisibility(View.VISIBLE);
        }else {
            ((ActivityViewHolder)holder).rootLayout.setVisibility(View.GONE);
            ((ActivityViewHolder)holder).cellTitle.setVisibility(View.GONE);
            ((ActivityViewHolder)holder).titleView.setVisibility(View.GONE);
            ((ActivityViewHolder)holder).dividerView.setVisibility(View.GONE);
            ((ActivityViewHolder)holder).switchGroup.setVisibility(View.GONE);
        }
        ((ActivityViewHolder)holder).noteTitle.setText(SPUtils.get(Constant.ReviewQuestionTitle,"TOP官方"));
         // A positive count is shown as a number, otherwise the "赞" label; the like handler
         // replaces this text when a like is added.
         if (noteList.get(position).getAgreeCount()>0){
             ((ActivityViewHolder)holder).likeCount.setText(""+noteList.get(position).getAgreeCount());
         }else {
             ((ActivityViewHolder)holder).likeCount.setText("赞");
         }
         // Same rule as the like count: for example, 3 replies shows "3", while 0 shows the "回复"
         // label.
         if (noteList.get(position).getReplyCount()>0){
             ((ActivityViewHolder)holder).replyButton.setText(""+noteList.get(position).getReplyCount());
         }else {
             ((ActivityViewHolder)holder).replyButton.setText("回复");
         }

        ((ActivityViewHolder)holder).replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs only when AppUtils.isFastClick() returns true; the same gate guards the
                // "view all replies" link.
                if (AppUtils.isFastClick()){
                    // With existing replies, the reply list screen opens; without any, the user is
                    // sent to write the first reply.
                    if (noteList.get(position).getReplyCount()>0){
                        Intent intent=new Intent(mContext,ReplyDetailsActivity.class);
                        intent.putExtra("noteId",noteList.get(position).getNoteId());
                        intent.putExtra("IsFromMainPlayer",1);
                        // Adds the "tag" extra only when FloatWindow.get() returns a window,
                        // carrying whether it is showing.
                        if (FloatWindow.get()!=null){
                            intent.putExtra("tag",FloatWindow.get().isShowing());
                        }

                        mContext.startActivity(intent);
                    }else {
                        // The login flag is read from SPUtils with false as the default, so an
                        // unset flag counts as logged out.
                        if ((boolean)SPUtils.get(Constant.IsAlreadyLogin,false)){

                            if (noteList.get(position).isHasRights()){
                                String link="toppps://replyCommite?noteId="+noteList.get(position).getNoteId()+"&replyUserId="+noteList.get(position).getUserId();
                                AppLinksUtil.getlinkport(link,mContext);
                            }else {
                                ToastUtils.showToast("请先观看完整课程后再回复。");
                            }
                        }else {
                            AppUtils.goToOneLogin(mContext,mActivity);
                        }

                    }

                }
            }
        });
        // Only the first reply is previewed; the hint text shows the note's total reply count
        // instead of the list size.
        List<DetailsNoteBean.DataBean.NoteListBean.ReplyListBean> replyList = noteList.get(position).getReplyList();
        // A null or empty reply list hides the whole preview block, so stale replies from a
        // recycled holder never show.
        if (replyList != null && replyList.size() > 0) {
                ((ActivityViewHolder)holder).replyLayout.setVisibility(View.VISIBLE);
                ((ActivityViewHolder)holder).replyHint.setText("查看全部"+noteList.get(position).getReplyCount()+"条回复");
                ((ActivityViewHolder)holder).replyHint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (AppUtils.isFastClick()){
                            Intent intent=new Intent(mContext,ReplyDetailsActivity.class);
                            intent.putExtra("noteId",noteList.get(position).getNoteId());
                            intent.putExtra("IsFromMainPlayer",1);
                            if (FloatWindow.get()!=null){
                                intent.putExtra("tag",FloatWindow.get().isShowing());
                            }

                            mContext.startActivity(intent);
                        }
                    }
                });
                // An empty or null tip hides the tip view.
                String tips = replyList.get(0).getTip();
                if (!TextUtils.isEmpty(tips)) {
                    ((ActivityViewHolder)holder).tipView.setVisibility(View.VISIBLE);
                    ((ActivityViewHolder)holder).tipView.setText(""+tips);
                } else {
                    ((ActivityViewHolder)holder).tipView.setVisibility(View.GONE);
                }


                // Draws the reply avatar cropped by GlideCircleTransform, with the same default
                // image used as placeholder and on error.
                Glide.with(mContext).load(replyList.get(0).getReplyAvatar()).apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform((mContext)))).into(((ActivityViewHolder)holder).replyAvatar);
                ((ActivityViewHolder)holder).replyName.setText(""+replyList.get(0).getReplyRealName());
                ((ActivityViewHolder)holder).replyTime.setText(""+replyList.get(0).getTimeBefore());
                // The colored span covers the "回复" prefix (2 chars), the name and the "：" (1
                // char), which is why the length adds 3. For the name "Li", the span covers
                // indexes 0 to 5, that is "回复Li：", and the reply text after it keeps the default
                // color.
                String name = replyList.get(0).getSrcRealName();
                int replyNameLength = name.length() + 3;
                String content = "回复" + name + "：" + replyList.get(0).getReplyContent();
                SpannableString spannableString = new SpannableString(content);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#111111")), 0, replyNameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((ActivityViewHolder)holder).replyContent.setText(spannableString);
        } else {
            ((ActivityViewHolder)holder).replyLayout.setVisibility(View.GONE);
        }
        // The liked icon and highlight color are set on every bind, in both branches, so recycled
        // rows drop the previous note's state.
        if (noteList.get(position).isUserHasLiked()) {
            ((ActivityViewHolder)holder).likeIcon.setImageResource(R.mipmap.dz);
            ((ActivityViewHolder)holder).likeCount.setTextColor(mContext.getResources().getColor(R.color.textF36A0C));
        } else {
            ((ActivityViewHolder)holder).likeIcon.setImageResource(R.mipmap.dzhfgray);
            ((ActivityViewHolder)holder).likeCount.setTextColor(mContext.getResources().getColor(R.color.text666));
        }
        // Same number-or-label rule as the like and reply counts, using the "分享" label.
        if (noteList.get(position).getShareCount() > 0) {
            ((ActivityViewHolder)holder).shareCountView.setText("" + noteList.get(position).getShareCount());
        } else {
            ((ActivityViewHolder)holder).shareCountView.setText("分享");
        }
        // Shared state switches both the icon and the share count's color, mirroring the like
        // styling above.
        if (noteList.get(position).isHasShared()) {
            ((ActivityViewHolder)holder).shareIcon.setImageResource(R.mipmap.fxhuang);
            ((ActivityViewHolder)holder).shareCountView.setTextColor(mContext.getResources().getColor(R.color.textF36A0C));
        } else {
            ((ActivityViewHolder)holder).shareIcon.setImageResource(R.mipmap.zhuanfa);
            ((ActivityViewHolder)holder).shareCountView.setTextColor(mContext.getResources().getColor(R.color.text666));
        }

        ((ActivityViewHolder)holder).nameView.setText(noteList.get(position).getRealName());
        ((ActivityViewHolder)holder).contentView.setText(noteList.get(position).getNoteContent());
        ((ActivityViewHolder)holder).contentTitle.setText(noteList.get(position).getProductName());
        ((ActivityViewHolder)holder).timeView.setText(noteList.get(position).getTimeBefore());

        // Main avatar uses the circle transform with the same default image as placeholder and on
        // error.
        Glide.with(mContext)
                .load(noteList.get(position).getAvatar())
                .transform(new GlideCircleTransform(mContext))
                .placeholder(R.drawable.txmoren)
                .error(R.drawable.txmoren)
                .into(((ActivityViewHolder)holder).avatarView);
        // The tag image has no placeholder, so while it loads a recycled holder can briefly show
        // the previous row's tag.
        Glide.with(mContext)
                .load(noteList.get(position).getTagImageUrl())
                .into(((ActivityViewHolder)holder).tagImage);

        ((ActivityViewHolder)holder).likeIcon.setOnClickListener(new View.OnClickListener() {
            // Runs the registered like callback first, then updates the row right away without
            // waiting for any result.
            @Override
            public void onClick(View v) {
                if (likeListener != null)
                    likeListener.onDianzanClick(position);
                // A note already liked is left unchanged, so repeated taps neither raise the count
                // nor unlike.
                try {
                    if (!noteList.get(position).isUserHasLiked()) {
                        ((ActivityViewHolder)holder).likeCount.setText("" + (noteList.get(position).getAgreeCount() + 1));
                        ((ActivityViewHolder)holder).likeIcon.setImageResource(R.mipmap.dz);
                        noteList.get(position).setUserHasLiked(true);

                        // Reads the count back from the text just set; agreeCount 4 gives text
                        // "5", and 5 is stored. Because the "+1" text is written first, the "赞"
                        // label is never parsed.
                        int count = Integer.parseInt(((ActivityViewHolder)holder).likeCount.getText().toString());
                        noteList.get(position).setAgreeCount(count);

                        ((ActivityViewHolder)holder).likeCount.setTextColor(mContext.getResources().getColor(R.color.textF36A0C));
                    }
                } catch (NumberFormatException exception) {
                    exception.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        // A tap on the whole row goes only to the item callback; nothing happens when no callback
        // is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.onItemClick(position);
            }
        });

        ((ActivityViewHolder)holder).contentView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    // Counts the lines once layout exists, before the first draw, to decide
                    // whether the expand toggle is needed. A new listener is added on every bind,
                    // and each one removes itself after its first run.
                    @Override
                    public boolean onPreDraw() {
                        final int textLineCounts =
                                ((ActivityViewHolder) holder).contentView.getLayout().getLineCount();
                        // The count is taken just before setMaxLines(3) limits the text. More than
                        // 3 lines shows the toggle, for example a 5-line note; 3 or fewer hides
                        // it.
                        if (textLineCounts > 3) {   // 行数大于3行
                            ((ActivityViewHolder) holder).expandView.setVisibility(View.VISIBLE);
                        } else {
                            ((ActivityViewHolder) holder).expandView.setVisibility(View.GONE);  // 不多于三行
                        }
                        ((ActivityViewHolder) holder).contentView.getViewTreeObserver().removeOnPreDrawListener(
                                this);
                        // Returning false cancels this one draw pass, so the frame is drawn again
                        // with the toggle's new visibility.
                        return false;
                    }
                });



        ((ActivityViewHolder)holder).contentView.setMaxLines(3);
        ((ActivityViewHolder)holder).expandView.setText("展开");
        ((ActivityViewHolder)holder).expandView.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The toggle's current text is the state: "展开" means collapsed. Every bind
                // resets it to collapsed above.
                if (((ActivityViewHolder) holder).expandView.getText().equals("展开")){
                    ((ActivityViewHolder) holder).contentView.setMaxLines(100);
                    ((ActivityViewHolder) holder).expandView.setText("收起");
                }else {
                    ((ActivityViewHolder) holder).contentView.setMaxLines(3);
                    ((ActivityViewHolder) holder).expandView.setText("展开");
                }

            }
        });
        ((ActivityViewHolder)holder).shareLayout.setOnClickListener(new View.OnClickListener() {
            // Share taps go to the share callback with the bind-time position; nothing is updated
            // locally.
            @Override
            public void onClick(View v) {
                if (shareListener != null)
                    shareListener.onItemClick(position);
            }
        });

        ((ActivityViewHolder)holder).hotRadio.setOnClickListener(new View.OnClickListener() {
            // Updates the switch at once, then posts sort 0. The sort field is not changed here,
            // so any rebind of row 0 draws the switch from whatever sort the adapter still holds.
            @Override
            public void onClick(View v) {
               ((ActivityViewHolder)holder).newestRadio.setChecked(false);
               ((ActivityViewHolder)holder).hotRadio.setChecked(true);
               ((ActivityViewHolder)holder).hotRadio.setTextColor(Color.parseColor("#333333"));
               ((ActivityViewHolder)holder).newestRadio.setTextColor(Color.parseColor("#888D98"));
               ((ActivityViewHolder)holder).switchGroup.setBackground(mContext.getResources().getDrawable(R.mipmap.switch_left));

                // The subscriber receives 0 for hot; the newest handler posts 1.
                EventBus.getDefault().post(new SwitchNoteBean(0));

            }
        });
        ((ActivityViewHolder)holder).newestRadio.setOnClickListener(new View.OnClickListener() {
            // Mirror of the hot handler: newest checked, the colors swapped and the right-hand
            // background set.
            @Override
            public void onClick(View v) {
                ((ActivityViewHolder)holder).newestRadio.setChecked(true);
                ((ActivityViewHolder)holder).hotRadio.setChecked(false);
                ((ActivityViewHolder)holder).newestRadio.setTextColor(Color.parseColor("#333333"));
                ((ActivityViewHolder)holder).hotRadio.setTextColor(Color.parseColor("#888D98"));
                ((ActivityViewHolder)holder).switchGroup.setBackground(mContext.getResources().getDrawable(R.mipmap.switch_right));

                EventBus.getDefault().post(new SwitchNoteBean(1));

            }
        });

    }

    /**
     * Row count is the note count; the header lives inside row 0 rather than in an extra row.
     */
    @Override
    public int getItemCount() {
        return noteList.size();
    }

    /**
     * The viewType is ignored, because all rows share item_details_note_layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityViewHolder(mInflater.inflate(R.layout.item_details_note_layout, parent, false));
    }

    /**
     * The callback is read when the like icon is clicked, so setting it later still affects rows
     * already bound; null disables it.
     */
    public void setOnDianzanLintener(OnDianzanClick likeListener) {
        this.likeListener = likeListener;
    }

    /**
     * Same timing as the like callback; used only by whole-row taps.
     */
    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Same timing as the other setters; used only by taps on the share area.
     */
    public void setOnitemClickShareLintener(OnitemClickShare shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Receives the bind-time position of the note whose like icon was tapped, before the row's
     * optimistic update.
     */
    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    /**
     * Receives the bind-time position of the tapped row.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Receives the bind-time position of the row whose share area was tapped.
     */
    public interface OnitemClickShare {
        void onItemClick(int position);
    }

    /**
     * Looks up every child view once when the row is created, so binding only sets values on
     * cached references.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RadioButton hotRadio;
        RadioButton newestRadio;
        RadioGroup switchGroup;
        LinearLayout shareLayout;
        TextView messageTitle;
        TextView noteTitle;
        TextView contentView;
        TextView contentTitle;
        RelativeLayout titleLayout;
        RelativeLayout rootLayout;
        TextView expandView;
        View dividerView;
        ImageView likeIcon;
        ImageView shareIcon;
        ImageView avatarView;
        ImageView tagImage;
        TextView likeCount;
        TextView timeView;
        TextView cellTitle;
        TextView replyHint;
        TextView nameView;
        TextView replyButton;
        LinearLayout replyLayout;
        ImageView replyAvatar;
        TextView replyName;
        TextView replyTime;
        TextView tipView;
        TextView replyContent;
        TextView shareCountView;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);

            // Each lookup casts to the type the binding code calls into; a mismatch with the
            // layout fails here when the holder is built, not later during binding.
            this.titleView = (TextView) itemView.findViewById(R.id.tv_title);
            this.hotRadio= (RadioButton) itemView.findViewById(R.id.tv_remen);
            this.newestRadio = (RadioButton)itemView.findViewById(R.id.tv_zuixin);
            this.switchGroup=(RadioGroup) itemView.findViewById(R.id.ll_switch);
            this.shareLayout = (LinearLayout)itemView.findViewById(R.id.ll_zhuanfa);
            this.messageTitle = (TextView)itemView.findViewById(R.id.tv_liuyan_title);
            this.noteTitle = (TextView) itemView.findViewById(R.id.tv_notetitle);
            this.contentView = (TextView) itemView.findViewById(R.id.content);
            this.contentTitle = (TextView) itemView.findViewById(R.id.contenttitle);
            this.titleLayout = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            this.rootLayout = (RelativeLayout) itemView.findViewById(R.id.rl);
            this.expandView = (TextView) itemView.findViewById(R.id.zhankai);
            this.dividerView = itemView.findViewById(R.id.view_line);
            this.likeIcon = (ImageView) itemView.findViewById(R.id.iv_dianzan);
            this.shareIcon = (ImageView) itemView.findViewById(R.id.iv_zhuanfa);
            this.avatarView = (ImageView) itemView.findViewById(R.id.iv_userimg);
            this.tagImage = (ImageView) itemView.findViewById(R.id.iv_tag);
            this.likeCount = (TextView) itemView.findViewById(R.id.tv_dianzancishu);
            this.timeView = (TextView) itemView.findViewById(R.id.tv_time);
            this.cellTitle = (TextView) itemView.findViewById(R.id.tv_celltitle);
            this.replyHint = (TextView) itemView.findViewById(R.id.tv_huifu);
            this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
            this.replyButton = (TextView) itemView.findViewById(R.id.tv_reply);
            this.replyLayout = (LinearLayout) itemView.findViewById(R.id.ll_huifu);
            this.replyAvatar = (ImageView) itemView.findViewById(R.id.iv_replyuserimg);
            this.replyName = (TextView) itemView.findViewById(R.id.tv_replyname);
            this.replyTime = (TextView) itemView.findViewById(R.id.tv_replytime);
            this.tipView = (TextView) itemView.findViewById(R.id.tv_tips);
            this.replyContent = (TextView) itemView.findViewById(R.id.tv_replycontent);
            this.shareCountView = (TextView) itemView.findViewById(R.id.tv_zhuanfa);

        }
    }
}

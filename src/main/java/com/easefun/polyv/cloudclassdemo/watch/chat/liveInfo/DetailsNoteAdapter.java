/*
 * Binds a list of note records into a RecyclerView, one inflated layout per row, and holds that
 * list by reference, so every bind and the row count read the caller's current list. Row 0 also
 * carries a header: an optional system-review cell and a title built from values stored in
 * SPUtils. Every row shows counts or fallback labels, a preview of the first reply, the like
 * state, and a three-line collapse with an expand toggle. Taps on the like icon and on the whole
 * row go to the listeners set through the two setters. Taps on the reply label or the reply
 * preview start activities, passing the note id.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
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
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.easefun.polyv.cloudclassdemo.Constant;
import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.watch.AppUtils;
import com.easefun.polyv.cloudclassdemo.widget.GlideCircleTransform;
import com.easefun.polyv.cloudclassdemo.widget.GlideRoundTransform;

import java.util.List;

public class DetailsNoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Held by reference and never copied, so changes the caller makes to this list appear after
     * the next notify call; every row index is used directly as an index into it.
     */
    private List<DetailsNoteBean.DataBean.NoteListBean> noteList;

    private Context context;

    /**
     * Optional row-tap callback; it is read when the tap happens, so it can be set after rows are
     * bound, and a null value makes the tap do nothing.
     */
    private OnitemClick onitemClick;

    private LayoutInflater mLayoutInflater;
    /**
     * Optional like-icon callback, read and null-checked at tap time just like the row-tap
     * callback.
     */
    private OnDianzanClick ondianzanClick;

    /**
     * Text of the system-review cell. It shows only on row 0 and only when this text is non-empty;
     * a null value passed to the constructor hides it like an empty one.
     */
    String systemReviews = "";


    /**
     * Stores the arguments as given; a null systemReviews is tolerated because row 0 checks for
     * null before reading its length.
     */
    public DetailsNoteAdapter(List<DetailsNoteBean.DataBean.NoteListBean> noteList, LayoutInflater mLayoutInflater, Context context, String systemReviews) {
        this.noteList = noteList;
        this.context = context;
        this.mLayoutInflater = mLayoutInflater;
        this.systemReviews = systemReviews;

    }

    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    public void setOnDianzanLintener(OnDianzanClick ondianzanClick) {
        this.ondianzanClick = ondianzanClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every position uses the same layout, so viewType is ignored; passing parent with false
        // gives the view its layout params while leaving the attaching to RecyclerView.
        return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.item_details_note_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Holders are recycled, so the else branch must hide every header view; otherwise a holder
        // first bound at row 0 would carry the header into later rows.
        if (position == 0) {
            // The review cell and its title appear only when the text is non-empty; the section
            // title and divider on row 0 appear either way.
            if(systemReviews!=null && systemReviews.length()>0) {
                ((ActivityViewHolder) holder).rl.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).tv_celltitle.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).tv_celltitle.setText(systemReviews);
                ((ActivityViewHolder) holder).tv_liuyan_title.setText(SPUtils.get(Constant.ReviewQuestionTitle, "") + "");
            }else {
                ((ActivityViewHolder) holder).rl.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).tv_celltitle.setVisibility(View.GONE);
            }
            ((ActivityViewHolder) holder).title.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).title.setText("精选"+SPUtils.get(Constant.ReviewBizName, ""));
            ((ActivityViewHolder) holder).view_line.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).tv_notetitle.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).rl.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).tv_celltitle.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).title.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).view_line.setVisibility(View.GONE);
        }

        // A positive count shows the number itself, for example 5 shows "5"; zero or a negative
        // count shows the fixed text label instead.
        if (noteList.get(position).getAgreeCount() > 0) {
            ((ActivityViewHolder) holder).tv_dianzancishu.setText(noteList.get(position).getAgreeCount() + "");
        } else {
            ((ActivityViewHolder) holder).tv_dianzancishu.setText("赞");
        }
        if (noteList.get(position).getReplyCount() > 0) {
            ((ActivityViewHolder) holder).tv_reply.setText(noteList.get(position).getReplyCount() + "");
        } else {
            ((ActivityViewHolder) holder).tv_reply.setText("回复");
        }
        ((ActivityViewHolder) holder).tv_reply.setOnClickListener(new View.OnClickListener() {//回复
            @Override
            public void onClick(View v) {

                // Work goes ahead only when AppUtils.isFastClick returns true; any other tap is
                // dropped.
                if (AppUtils.isFastClick()) {
                    // With replies, the tap opens the reply-details screen. With none, it opens
                    // the compose screen only when the stored login flag is true and the note
                    // grants rights. Without rights it shows a toast, and when not logged in the
                    // tap does nothing.
                    if(noteList.get(position).getReplyCount() > 0){
                        Intent intent = new Intent(context, HFReplyDetailsPlayActivity.class);
                        intent.putExtra("noteId", noteList.get(position).getNoteId());
                        // The "tag" extra is added only while a FloatWindow instance exists, and
                        // it carries whether that window is showing.
                        if (FloatWindow.get() != null) {
                            intent.putExtra("tag", FloatWindow.get().isShowing());
                        }
                        context.startActivity(intent);
                    }else {
                        Log.e("DetailsNoteAdapter",""+noteList.get(position).isHasRights());
                        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                            if(noteList.get(position).isHasRights()) {
                                Intent intent = new Intent(context, HFCommitReplyActivity.class);
                                intent.putExtra("noteId", noteList.get(position).getNoteId());
                                intent.putExtra("replyUserId", noteList.get(position).getUserId());
                                if (FloatWindow.get() != null) {
                                    intent.putExtra("tag", FloatWindow.get().isShowing());
                                }
                                context.startActivity(intent);
                            }else {
                                ToastUtils.showToast("请先观看完整课程后再回复。");
                            }
                        }
                    }
                }

            }
        });

        // The reply block is shown only when the list is non-null and non-empty, and only its
        // first entry is previewed.
        List<DetailsNoteBean.DataBean.NoteListBean.ReplyListBean> replyList = noteList.get(position).getReplyList();
        if (replyList != null && replyList.size() > 0) {
            ((ActivityViewHolder) holder).ll_huifu.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).tv_huifu.setText("查看全部" + noteList.get(position).getReplyCount() + "条回复");
            ((ActivityViewHolder) holder).tv_huifu.setOnClickListener(new View.OnClickListener() { //回复
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {
                        Intent intent = new Intent(context, HFReplyDetailsPlayActivity.class);
                        intent.putExtra("noteId", noteList.get(position).getNoteId());
                        if (FloatWindow.get() != null) {
                            intent.putExtra("tag", FloatWindow.get().isShowing());
                        }
                        context.startActivity(intent);
                    }
                }
            });
            // The tip line appears only for a non-empty tip; TextUtils.isEmpty treats null the
            // same as "".
            String tip=replyList.get(0).getTip();
            if(!TextUtils.isEmpty(tip)){
                ((ActivityViewHolder) holder).tv_tips.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).tv_tips.setText(tip+"");
            }else {
                ((ActivityViewHolder) holder).tv_tips.setVisibility(View.GONE);
            }

            // The placeholder and error drawables keep a default avatar in a recycled view while
            // the image loads or when it fails.
            Glide.with(context).load(replyList.get(0).getReplyAvatar())
                    .placeholder(R.drawable.txmoren)
                    .error(R.drawable.txmoren)
                    .transform(new GlideCircleTransform(context))
                    .into(((ActivityViewHolder) holder).iv_replyuserimg);
            ((ActivityViewHolder) holder).tv_replyname.setText(replyList.get(0).getReplyRealName() + "");
            ((ActivityViewHolder) holder).tv_replytime.setText(replyList.get(0).getTimeBefore() + "");
            String srcRealName=replyList.get(0).getSrcRealName();
            // The extra 3 covers the two characters of the leading label plus the one-character
            // colon. For the name "ab" the text is "回复ab：hi", namelenth is 5, and characters 0 to
            // 4 are colored #111111.
            int namelenth=srcRealName.length()+3;
            String huihuicount="回复"+srcRealName+"："+replyList.get(0).getReplyContent();
            SpannableString msp = new SpannableString(huihuicount);
            msp.setSpan(new ForegroundColorSpan(Color.parseColor("#111111")), 0, namelenth, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((ActivityViewHolder) holder).tv_replycontent.setText(msp);
        } else {
            ((ActivityViewHolder) holder).ll_huifu.setVisibility(View.GONE);
        }

        // The icon and the count color both follow the liked flag, and both are set on every bind
        // so a recycled holder never keeps the old state.
        if (noteList.get(position).isUserHasLiked()) {  //是否点过赞，点过赞后显示为高亮颜色
            ((ActivityViewHolder) holder).iv_dianzan.setImageResource(R.drawable.dz);
            ((ActivityViewHolder) holder).tv_dianzancishu.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        } else {
            ((ActivityViewHolder) holder).iv_dianzan.setImageResource(R.drawable.dzhfgray);
            ((ActivityViewHolder) holder).tv_dianzancishu.setTextColor(context.getResources().getColor(R.color.text666));
        }
        ((ActivityViewHolder) holder).tv_name.setText(noteList.get(position).getRealName());
        ((ActivityViewHolder) holder).content.setText(noteList.get(position).getNoteContent());
        ((ActivityViewHolder) holder).contenttitle.setText(noteList.get(position).getProductName());
        ((ActivityViewHolder) holder).tv_time.setText(noteList.get(position).getTimeBefore());


        // Unlike the reply avatar, this load sets no placeholder; 17 is passed as-is to
        // GlideRoundTransform.
        Glide.with(context).load(noteList.get(position).getAvatar())
                .transform(new GlideRoundTransform(context, 17))
                .into(((ActivityViewHolder) holder).iv_userimg);

        ((ActivityViewHolder) holder).iv_dianzan.setOnClickListener(new View.OnClickListener() {  //点赞
            @Override
            public void onClick(View v) {
                if (ondianzanClick != null) {
                    ondianzanClick.onDianzanClick(position);
                }
            }
        });

        // Row taps pass the position captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() { //条目
            @Override
            public void onClick(View v) {
                if (onitemClick != null) {
                    onitemClick.onItemClick(position);
                }
            }
        });

        ((ActivityViewHolder) holder).content.setMaxLines(3);
        ((ActivityViewHolder) holder).zhankai.setText("展开");
        ((ActivityViewHolder) holder).content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            // This runs once, before the next draw after binding. It shows the toggle only when
            // the laid-out text has more than 3 lines, then removes itself so later frames skip
            // the check.
            @Override
            public boolean onPreDraw() {

                // 获得 content 的实际显示行数

                int line = ((ActivityViewHolder) holder).content.getLayout().getLineCount();

                if (line > 3) {
                    ((ActivityViewHolder) holder).zhankai.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).zhankai.setVisibility(View.GONE);
                }
                // 移除 View 树的状态改变监听

                ((ActivityViewHolder) holder).content.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this frame's draw, so the next frame is drawn with the
                // toggle visibility already set.
                return false;
            }
        });

        ((ActivityViewHolder) holder).zhankai.setOnClickListener(new View.OnClickListener() { //展开/收起
            @Override
            public void onClick(View v) {
                // The toggle's current label is the only expand state. Expanding raises the cap to
                // 100 lines, and collapsing restores 3 lines and the original label.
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

    @Override
    public int getItemCount() {
        // Row count equals the note count; the row-0 header shares its row with the first note and
        // is not an extra row.
        return noteList.size();
    }

    /**
     * Looks up each child view once per inflated row, so binding does no further findViewById
     * calls.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_userimg, iv_dianzan, iv_replyuserimg;
        TextView tv_dianzancishu, tv_time, tv_name, tv_reply, tv_huifu, tv_celltitle, tv_tips;
        TextView tv_replyname, tv_replytime, tv_replycontent, title, tv_notetitle,tv_liuyan_title;
        TextView content, contenttitle, zhankai;
        View view_line;
        RelativeLayout rl;  //留言评论
        LinearLayout ll_huifu;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.tv_title);
            this.tv_liuyan_title = itemView.findViewById(R.id.tv_liuyan_title);
            this.rl = itemView.findViewById(R.id.rl);
            this.tv_notetitle = itemView.findViewById(R.id.tv_notetitle);
            this.content = itemView.findViewById(R.id.content);
            this.contenttitle = itemView.findViewById(R.id.contenttitle);
            this.zhankai = itemView.findViewById(R.id.zhankai);
            this.view_line = itemView.findViewById(R.id.view_line);
            this.iv_dianzan = itemView.findViewById(R.id.iv_dianzan);
            this.iv_userimg = itemView.findViewById(R.id.iv_userimg);
            this.tv_dianzancishu = itemView.findViewById(R.id.tv_dianzancishu);
            this.tv_time = itemView.findViewById(R.id.tv_time);
            this.tv_celltitle = itemView.findViewById(R.id.tv_celltitle);
            this.tv_huifu = itemView.findViewById(R.id.tv_huifu);
            this.tv_name = itemView.findViewById(R.id.tv_name);
            this.tv_reply = itemView.findViewById(R.id.tv_reply);
            this.ll_huifu = itemView.findViewById(R.id.ll_huifu);
            this.iv_replyuserimg = itemView.findViewById(R.id.iv_replyuserimg);
            this.tv_replyname = itemView.findViewById(R.id.tv_replyname);
            this.tv_replytime = itemView.findViewById(R.id.tv_replytime);
            this.tv_tips = itemView.findViewById(R.id.tv_tips);
            this.tv_replycontent = itemView.findViewById(R.id.tv_replycontent);
        }
    }

    /**
     * The callback receives the adapter position captured at bind time.
     */
    public interface OnitemClick {   //条目点击事件
        public void onItemClick(int position);
    }

    /**
     * The like callback also receives the bind-time position; updating the like state and the list
     * is left to the implementer.
     */
    public interface OnDianzanClick {  //点赞
        public void onDianzanClick(int position);
    }
}

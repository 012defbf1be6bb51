/*
 * Binds note entries into RecyclerView rows, each showing the author, the note text limited to
 * three lines with an expand toggle, like, reply and share controls, and a preview of the first
 * reply. Only row 0 shows the header title and the two-button sort switch, which is drawn from the
 * public sort field. Tapping a switch button restyles it locally and posts a SwitchNoteBean on the
 * default EventBus. Like, share and delete taps are passed by position to listeners set through
 * the setters, while reply and detail taps build a link string for AppLinksUtilZB.getlinkport.
 * Several controls depend on values read through SPUtils: the stored user id, the login flag and a
 * business name.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters;

import android.content.Context;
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
import com.easefun.polyv.livecloudclass.modules.data.DetailsNoteBean;
import com.easefun.polyv.livecloudclass.modules.data.SwitchNoteBean;
import com.easefun.polyv.livecloudclass.modules.widget.GlideCircleTransform;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DetailsNoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, kept by reference from the constructor. getItemCount and every bind read it
     * directly, so a caller that changes it must notify the adapter before rows are rebound.
     */
    private List<DetailsNoteBean.DataBean.NoteListBean> noteList;
    private Context context;
    /**
     * Sort button shown as selected in the header row: 0 selects tv_remen with the switch_left
     * background, and any other value selects tv_zuixin with switch_right. Tapping the buttons
     * never writes this field.
     */
    public int sort ;
    private LayoutInflater mLayoutInflater;
    String systemReviews;
    /**
     * Toast text for a logged-in user without rights who taps reply on a note that has no replies.
     * When it is null or empty, a fixed message is shown instead.
     */
    String noReviewText;
    /**
     * Stores every argument as given and checks none of them. noteList must be non-null before the
     * first layout, because getItemCount calls size() on it.
     */
    public DetailsNoteAdapter(List<DetailsNoteBean.DataBean.NoteListBean> noteList, LayoutInflater layoutInflater, Context context,String systemReviews,String noReviewText,int sort) {
        this.sort=sort;
        this.noteList=noteList;
        this.context=context;
        this.mLayoutInflater=layoutInflater;
        this.systemReviews=systemReviews;
        this.noReviewText=noReviewText;
    }
    /**
     * Binds one row in a fixed order: header, delete visibility, counters, share state, reply
     * preview, like state, text and images, then new listeners and a pre-draw check for the expand
     * toggle. Each visual branch sets both the shown and the hidden case, because a recycled
     * holder keeps whatever its previous row left. Every listener captures the position passed to
     * this bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only the first row carries the header. Every other row hides the switch and the title so
        // a recycled first-row holder does not carry them over. The title joins a fixed prefix
        // with the stored ReviewBizName, or with an empty string when none is stored.
        if (position==0){
           ((ActivityViewHolder)holder).ll_switch.setVisibility(View.VISIBLE);
            // The selected button gets #333333 text and the other one #888D98. The background
            // drawable matches the selected side.
            if (sort==0){
                ((ActivityViewHolder)holder).tv_remen.setChecked(true);
                ((ActivityViewHolder)holder).tv_remen.setTextColor(Color.parseColor("#333333"));
                ((ActivityViewHolder)holder).tv_zuixin.setTextColor(Color.parseColor("#888D98"));
                ((ActivityViewHolder)holder).tv_zuixin.setChecked(false);
                ((ActivityViewHolder)holder).ll_switch.setBackground(context.getResources().getDrawable(R.drawable.switch_left));
            }else {
                ((ActivityViewHolder)holder).ll_switch.setBackground(context.getResources().getDrawable(R.drawable.switch_right));
                ((ActivityViewHolder)holder).tv_zuixin.setTextColor(Color.parseColor("#333333"));
                ((ActivityViewHolder)holder).tv_remen.setTextColor(Color.parseColor("#888D98"));
                ((ActivityViewHolder)holder).tv_remen.setChecked(false);
                ((ActivityViewHolder)holder).tv_zuixin.setChecked(true);
            }
            ((ActivityViewHolder)holder).title.setVisibility(View.VISIBLE);
            ((ActivityViewHolder)holder).title.setText("精选"+SPUtils.get(Constant.ReviewBizName,""));
        }else {
            ((ActivityViewHolder)holder).ll_switch.setVisibility(View.GONE);
            ((ActivityViewHolder)holder).title.setVisibility(View.GONE);
        }

        // The cast needs the stored userid to be an Integer. With nothing stored, the default 0 is
        // used, so the check matches only notes whose userId is 0.
        if (noteList.get(position).getUserId()==(int) SPUtils.get(Constant.userid,0)){
            // Only the current user's own notes can show the delete control. Statuses 5 and 6 show
            // it and any other status hides it.
            if (noteList.get(position).getStatus()==5){
                ((ActivityViewHolder)holder).tv_myshanchu.setVisibility(View.VISIBLE);
            }else if (noteList.get(position).getStatus()==6){
                ((ActivityViewHolder)holder).tv_myshanchu.setVisibility(View.VISIBLE);
            }else {
                ((ActivityViewHolder)holder).tv_myshanchu.setVisibility(View.GONE);
            }
        }else {
            ((ActivityViewHolder)holder).tv_myshanchu.setVisibility(View.GONE);
        }
        // A positive count shows the number, so 12 becomes "12". Zero or a negative count shows
        // the fixed label instead. The text colour is set further down from the like state.
        if (noteList.get(position).getAgreeCount()>0){
            ((ActivityViewHolder)holder).tv_dianzancishu.setText(""+noteList.get(position).getAgreeCount());
        }else {
            ((ActivityViewHolder)holder).tv_dianzancishu.setText("赞");
        }
        // Same rule as the like counter: a positive reply count shows the number, otherwise the
        // fixed reply label.
        if (noteList.get(position).getReplyCount()>0){
            ((ActivityViewHolder)holder).tv_reply.setText(""+noteList.get(position).getReplyCount());
        }else {
            ((ActivityViewHolder)holder).tv_reply.setText("回复");
        }
        // A shared note gets the zhuboifxhuang icon and textF36A0C text. Every other note goes
        // back to zhibozhuanfa and text666.
        if (noteList.get(position).isHasShared()){
            ((ActivityViewHolder)holder).iv_zhuanfa.setImageResource(R.drawable.zhuboifxhuang);
            ((ActivityViewHolder)holder).tv_zhuanfa.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        }else {
            ((ActivityViewHolder)holder).iv_zhuanfa.setImageResource(R.drawable.zhibozhuanfa);
            ((ActivityViewHolder)holder).tv_zhuanfa.setTextColor(context.getResources().getColor(R.color.text666));
        }
        ((ActivityViewHolder)holder).ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is passed on only if a share listener is registered. It receives the
                // bound position, not the note itself.
                if (onitemClickShare!=null){
                    onitemClickShare.onItemClick(position);
                }
            }
        });
        ((ActivityViewHolder)holder).tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens unless AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    // If the note already has replies, the tap opens the reviewDetails link for
                    // this note. Otherwise it tries to open the reply composer, passing the note
                    // id and the author's user id.
                    if (noteList.get(position).getReplyCount()>0){
                        AppLinksUtilZB.getlinkport("toppps://reviewDetails?reviewId="+noteList.get(position).getNoteId()+"&IsFromMainPlayer=1",context);
                    }else {
                        noteList.get(position).isHasRights();
                        // When the login flag is false or absent, the tap does nothing. A
                        // logged-in user needs isHasRights() to be true to reach the composer, or
                        // else sees a toast.
                        if ((boolean)SPUtils.get(Constant.IsAlreadyLogin,false)) {
                            if (noteList.get(position).isHasRights()) {
                                AppLinksUtilZB.getlinkport("toppps://replyCommite?noteId=" + noteList.get(position).getNoteId()+"&replyUserId="+noteList.get(position).getUserId(), context);
                            } else {
                                if (!TextUtils.isEmpty(noReviewText)){
                                    ToastUtils.showToast(noReviewText);
                                }else {
                                    ToastUtils.showToast("请先购买再留言。");
                                }

                            }
                        }
                    }
                }

            }
        });
        List<DetailsNoteBean.DataBean.NoteListBean.ReplyListBean> replyList = noteList.get(position).getReplyList();
        // The reply block appears only for a non-null, non-empty reply list, and it previews
        // element 0 alone. Its "view all" label uses getReplyCount, which can differ from the list
        // size.
        if (replyList!=null&&replyList.size()>0){
            ((ActivityViewHolder)holder).ll_huifu.setVisibility(View.VISIBLE);
            ((ActivityViewHolder)holder).tv_huifu.setText("查看全部"+noteList.get(position).getReplyCount()+"条回复");
            ((ActivityViewHolder)holder).tv_huifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isFastClick()) {
                        // Same details link as a row tap, with IsScrollToTop=1 added.
                        AppLinksUtilZB.getlinkport("toppps://reviewDetails?reviewId="+noteList.get(position).getNoteId()+"&IsFromMainPlayer=1&IsScrollToTop=1",context);
                    }

                }
            });
            // The tip line is hidden when element 0's tip is null or empty.
            String tip = replyList.get(0).getTip();
            if (!TextUtils.isEmpty(tip)){
                ((ActivityViewHolder)holder).tv_tips.setVisibility(View.VISIBLE);
                ((ActivityViewHolder)holder).tv_tips.setText(""+tip);
            }else {
                ((ActivityViewHolder)holder).tv_tips.setVisibility(View.GONE);
            }
            // The reply avatar shows txmoren while it loads and when loading fails, and it is
            // cropped by GlideCircleTransform.
            Glide.with(context).load(replyList.get(0).getReplyAvatar())
                    .placeholder(R.drawable.txmoren)
                    .error(R.drawable.txmoren)
                    .transform(new GlideCircleTransform(context)).into(((ActivityViewHolder)holder).iv_replyuserimg);
            ((ActivityViewHolder)holder).tv_replyname.setText(""+replyList.get(0).getReplyRealName());
            ((ActivityViewHolder)holder).tv_replytime.setText(""+replyList.get(0).getTimeBefore());
            // The span colours the prefix, that is the two leading characters, the source name and
            // the full-width colon, in #111111. Its end is the name length plus 3. For example, a
            // 4-character name gives a span from 0 to 7, and the reply text starts at index 7.
            String srcRealName = replyList.get(0).getSrcRealName();
            int firstEndStr = srcRealName.length();
            int secondEndStr = firstEndStr+3;
            String contentStr = "回复"+srcRealName+"："+replyList.get(0).getReplyContent();
            SpannableString spannableString = new SpannableString(contentStr);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#111111")), 0, secondEndStr, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((ActivityViewHolder)holder).tv_replycontent.setText(spannableString);

        }else {
            ((ActivityViewHolder)holder).ll_huifu.setVisibility(View.GONE);
        }
        // A liked note gets the dzfx icon, and its like counter is coloured textF36A0C. Otherwise
        // it gets dzhfgray with text666.
        if (noteList.get(position).isUserHasLiked()){
            ((ActivityViewHolder)holder).iv_dianzan.setImageResource(R.drawable.dzfx);
            ((ActivityViewHolder)holder).tv_dianzancishu.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        }else {
            ((ActivityViewHolder)holder).iv_dianzan.setImageResource(R.drawable.dzhfgray);
            ((ActivityViewHolder)holder).tv_dianzancishu.setTextColor(context.getResources().getColor(R.color.text666));
        }
        ((ActivityViewHolder)holder).tv_name.setText(noteList.get(position).getRealName());
        ((ActivityViewHolder)holder).content.setText(noteList.get(position).getNoteContent());
        ((ActivityViewHolder)holder).content.setMaxLines(3);
        ((ActivityViewHolder)holder).zhankai.setText("展开");
        ((ActivityViewHolder)holder).contenttitle.setText(noteList.get(position).getProductName());
        ((ActivityViewHolder)holder).tv_time.setText(noteList.get(position).getTimeBefore());
        // Before this point the content was reset to 3 lines and the toggle label was reset, so a
        // row expanded before it was recycled starts collapsed again.
        Glide.with(context).load(noteList.get(position).getAvatar())
                .transform(new GlideCircleTransform(context))
                .placeholder(R.drawable.txmoren)
                .error(R.drawable.txmoren)
                .into(((ActivityViewHolder)holder).iv_userimg);
        // The tag image has no placeholder or error drawable, unlike the two avatars.
        Glide.with(context).load(noteList.get(position).getTagImageUrl())
                .into(((ActivityViewHolder)holder).iv_tag);
        ((ActivityViewHolder)holder).iv_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ondianzanClick!=null){
                    ondianzanClick.onDianzanClick(position);
                }
            }
        });
        // A tap anywhere else on the row opens the same reviewDetails link as the reply button
        // does when replies exist, again only if isFastClick() returns true.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    //评论详情
                    AppLinksUtilZB.getlinkport("toppps://reviewDetails?reviewId="+noteList.get(position).getNoteId()+"&IsFromMainPlayer=1",context);

                }
            }
        });

        ((ActivityViewHolder)holder).content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //获取TextView的行数
                int line = ((ActivityViewHolder)holder).content.getLayout().getLineCount();
                // Runs once per bind, just before the content is drawn, when its layout exists.
                // More than 3 lines shows the zhankai toggle, and 3 or fewer hide it.
                if (line > 3) {
                    ((ActivityViewHolder)holder).zhankai.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder)holder). zhankai.setVisibility(View.GONE);
                }
                ((ActivityViewHolder)holder).content.getViewTreeObserver().removeOnPreDrawListener(this);
                // The listener removes itself so it runs once. Returning false cancels the current
                // drawing pass, so the frame is drawn again with the toggle's new visibility.
                return false;
            }
        });
        ((ActivityViewHolder)holder).zhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The state is read from the toggle's own text. The expand label raises the limit
                // to 100 lines and switches to the collapse label, and any other text goes back to
                // 3 lines and the expand label. No expanded state is kept in the data, so a rebind
                // collapses the row.
                if (((ActivityViewHolder)holder).zhankai.getText().equals("展开")){
                    ((ActivityViewHolder)holder).content.setMaxLines(100);
                   ((ActivityViewHolder)holder).zhankai.setText("收起");
                }else {
                    ((ActivityViewHolder)holder).content.setMaxLines(3);
                   ((ActivityViewHolder)holder). zhankai.setText("展开");
                }
            }
        });

        ((ActivityViewHolder)holder).tv_remen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    ((ActivityViewHolder)holder).tv_zuixin.setChecked(false);
                    ((ActivityViewHolder)holder).tv_remen.setChecked(true);
                    ((ActivityViewHolder)holder).tv_remen.setTextColor(Color.parseColor("#333333"));
                    ((ActivityViewHolder)holder).tv_zuixin.setTextColor(Color.parseColor("#888D98"));
                ((ActivityViewHolder)holder).ll_switch.setBackground(context.getResources().getDrawable(R.drawable.switch_left));
                // Only the local views and the posted SwitchNoteBean(0) change here. sort is not
                // updated, so a later rebind of row 0 draws the switch from whatever sort holds.
                EventBus.getDefault().post(new SwitchNoteBean(0));
            }
        });
        ((ActivityViewHolder)holder).tv_zuixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    ((ActivityViewHolder)holder).tv_zuixin.setChecked(true);
                    ((ActivityViewHolder)holder).tv_remen.setChecked(false);
                    ((ActivityViewHolder)holder).tv_zuixin.setTextColor(Color.parseColor("#333333"));
                    ((ActivityViewHolder)holder).tv_remen.setTextColor(Color.parseColor("#888D98"));
                ((ActivityViewHolder)holder).ll_switch.setBackground(context.getResources().getDrawable(R.drawable.switch_right));
                // Mirror of the other button: tv_zuixin is selected, switch_right is applied and
                // SwitchNoteBean(1) is posted. sort is left unchanged.
                EventBus.getDefault().post(new SwitchNoteBean(1));
            }
        });
        ((ActivityViewHolder)holder).tv_myshanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is passed on only if a delete listener is registered, with the bound
                // position.
                if (onitemClickdelete!=null){
                    onitemClickdelete.onItemClickDelete(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per note. Row 0 also holds the header, so the header adds no row of its own.
        return noteList.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Every row uses hfitem_details_note_layout, and viewType is ignored. Inflating with
        // attachToRoot set to false leaves attaching the view to the RecyclerView.
        View view = mLayoutInflater.inflate(R.layout.hfitem_details_note_layout, viewGroup, false);
        return new ActivityViewHolder(view);
    }
    /**
     * Looks up each subview of a row once per inflated view, so binds read the fields instead of
     * calling findViewById again. The fields are package-visible and the adapter reads them
     * directly.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView content;
        TextView contenttitle;
        TextView zhankai;
        ImageView iv_dianzan;
        ImageView iv_userimg;
        ImageView iv_tag;
        TextView tv_myshanchu;
        TextView tv_dianzancishu;
        TextView tv_time;
        TextView tv_huifu;
        TextView tv_name;
        TextView tv_reply;
        LinearLayout ll_huifu;
        ImageView iv_replyuserimg;
        TextView tv_replyname;
        TextView tv_replytime;
        TextView tv_tips;
        TextView tv_replycontent;
        RadioButton tv_remen;
        RadioButton tv_zuixin;
        RadioGroup ll_switch;
        LinearLayout ll_zhuanfa;
        TextView tv_zhuanfa;
        ImageView iv_zhuanfa;
        /**
         * Each cast assumes that the view with that id in the layout has the declared type. An id
         * missing from the layout leaves its field null.
         */
        public ActivityViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            content= (TextView) itemView.findViewById(R.id.content);
            contenttitle= (TextView) itemView.findViewById(R.id.contenttitle);
            zhankai= (TextView) itemView.findViewById(R.id.zhankai);
            iv_dianzan= (ImageView) itemView.findViewById(R.id.iv_dianzan);
            iv_userimg= (ImageView) itemView.findViewById(R.id.iv_userimg);
            iv_tag= (ImageView) itemView.findViewById(R.id.iv_tag);
            tv_myshanchu= (TextView) itemView.findViewById(R.id.tv_myshanchu);
            tv_dianzancishu= (TextView) itemView.findViewById(R.id.tv_dianzancishu);
            tv_time= (TextView) itemView.findViewById(R.id.tv_time);
            tv_huifu= (TextView) itemView.findViewById(R.id.tv_huifu);
            tv_name= (TextView) itemView.findViewById(R.id.tv_name);
            tv_reply= (TextView) itemView.findViewById(R.id.tv_reply);
            ll_huifu= (LinearLayout) itemView.findViewById(R.id.ll_huifu);
            iv_replyuserimg= (ImageView) itemView.findViewById(R.id.iv_replyuserimg);
            tv_replyname= (TextView) itemView.findViewById(R.id.tv_replyname);
            tv_replytime= (TextView) itemView.findViewById(R.id.tv_replytime);
            tv_tips= (TextView) itemView.findViewById(R.id.tv_tips);
            tv_replycontent= (TextView) itemView.findViewById(R.id.tv_replycontent);
            tv_remen= (RadioButton) itemView.findViewById(R.id.tv_remen);
            tv_zuixin= (RadioButton) itemView.findViewById(R.id.tv_zuixin);
            ll_switch= (RadioGroup) itemView.findViewById(R.id.ll_switch);
            ll_zhuanfa= (LinearLayout) itemView.findViewById(R.id.ll_zhuanfa);
            tv_zhuanfa= (TextView) itemView.findViewById(R.id.tv_zhuanfa);
            iv_zhuanfa= (ImageView) itemView.findViewById(R.id.iv_zhuanfa);
        }

    }
    /**
     * Called with the bound position when iv_dianzan is tapped. When this is null, like taps are
     * ignored.
     */
    private OnDianzanClick ondianzanClick;
    public void setOnDianzanLintener(OnDianzanClick onDianzanClick) {
        this.ondianzanClick = onDianzanClick;
    }

    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    private OnitemClick onitemClick;
    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onitemClick =onitemClick;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }


    /**
     * Called with the bound position when ll_zhuanfa is tapped. When this is null, share taps are
     * ignored.
     */
    private OnitemClickShare onitemClickShare;
    public void setOnitemClickShareLintener(OnitemClickShare onitemClickShare) {
        this.onitemClickShare =onitemClickShare;
    }

    public interface OnitemClickShare {
        void onItemClick(int position);
    }

    /**
     * Called with the bound position when tv_myshanchu is tapped. That view is visible only on the
     * current user's notes with status 5 or 6.
     */
    private OnitemClickDelete onitemClickdelete;
    public void setOnitemClickDeleteLintener(OnitemClickDelete onitemClickdelete) {
        this.onitemClickdelete =onitemClickdelete;
    }

    public interface OnitemClickDelete {
        void onItemClickDelete(int position);
    }
}

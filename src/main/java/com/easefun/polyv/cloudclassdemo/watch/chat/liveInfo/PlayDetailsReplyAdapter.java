/*
 * Binds a RecyclerView list of replies to one note, where the row at position 0 also shows the
 * note itself above its reply. The header data (avatar, name, time, text) comes in through the
 * constructor, while each row's reply data comes from the matching entry in the list. Every row
 * inflates the same layout, so onBindViewHolder shows or hides the header views by position. Taps
 * on a row and on its iv_dianzan icon go to listener interfaces set through the two setters. The
 * reply button opens HFCommitReplyActivity directly, after checking the login flag in SPUtils and
 * the hasRights flag.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.cloudclassdemo.Constant;
import com.easefun.polyv.cloudclassdemo.R;
import com.easefun.polyv.cloudclassdemo.watch.AppUtils;
import com.easefun.polyv.cloudclassdemo.widget.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * One view type serves all rows, so the header block is a visibility toggle, not a separate holder
 * type.
 */
public class PlayDetailsReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Each entry drives one row, and getItemCount returns its size, so an empty list shows no
     * header either; entry 0 fills the reply half of the header row.
     */
    private List<ReplyDetailBean.DataBean.ReplyListBean> noteList;

    /**
     * These values are drawn only in the header block at position 0; they are set once in the
     * constructor and the adapter has no setter for them.
     */
    String realName;
    String avatar;
    String timeBefore;
    String productName;
    String productLogo;
    String noteContent;

    int productReviewCount;
    int agreeCount;
    int noteId;

    private LayoutInflater mLayoutInflater;
    private Context context;
    private OnitemClick onitemClick;
    private OnDianzanClick ondianzanClick;
    /**
     * Shown the same on every row as "N条回复", not counted from noteList.
     */
    private int replyCount;
    /**
     * Checked on each tap of the reply button; when false, a toast is shown and no activity opens.
     */
    private boolean hasRights;

    /**
     * Keeps the caller's list reference rather than a copy, so changes the caller makes to it
     * appear on the next bind, after the caller notifies the adapter.
     */
    public PlayDetailsReplyAdapter(ArrayList<ReplyDetailBean.DataBean.ReplyListBean> list, LayoutInflater layoutInflater, Activity activityContext, String avatar, String realName, String timeBefore, String productName, String productLogo, String noteContent, int productReviewCount, int agreeCount, int noteId, int replyCount, boolean hasRights) {
        this.noteList = list;
        this.context = activityContext;
        this.mLayoutInflater = layoutInflater;
        this.avatar = avatar;
        this.realName = realName;
        this.timeBefore = timeBefore;
        this.productName = productName;
        this.productLogo = productLogo;
        this.noteContent = noteContent;
        this.productReviewCount = productReviewCount;
        this.agreeCount = agreeCount;
        this.noteId = noteId;
        this.replyCount = replyCount;
        this.hasRights = hasRights;
    }

    /**
     * The field is read when a tap happens, so this can be called after rows are bound; while it
     * is null, row taps do nothing.
     */
    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    /**
     * Also read at tap time; while it is null, taps on iv_dianzan are ignored.
     */
    public void setOnDianzanLintener(OnDianzanClick ondianzanClick) {
        this.ondianzanClick = ondianzanClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.item_details_reply_play_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Recycled holders can move between positions, so the else branch must hide the header
        // views again or a reused header row would show them on a reply.
        if (position == 0) {

            ((ActivityViewHolder) holder).ll1.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).title.setVisibility(View.VISIBLE);

            ((ActivityViewHolder) holder).title.setText(SPUtils.get(Constant.ReviewBizName, "") + "");

            // Circle-cropped avatar, with the same placeholder shown while loading and on failure.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.drawable.txmoren) // 设置占位符图像
                    .error(R.drawable.txmoren) // 设置加载失败时显示的图像
                    .transform(new GlideCircleTransform(context)); // 应用圆形变换

            Glide.with(context)
                    .load(avatar)
                    .apply(requestOptions)
                    .into(((ActivityViewHolder) holder).iv_userimg);

            ((ActivityViewHolder) holder).tv_name.setText(realName);
            ((ActivityViewHolder) holder).content.setText(noteContent);
            ((ActivityViewHolder) holder).tv_time.setText(timeBefore);

            ((ActivityViewHolder) holder).content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // The pre-draw callback runs after layout, so getLayout() is ready; the toggle
                    // is shown only if the note text takes more than 3 lines.
                    if (((ActivityViewHolder) holder).content.getLayout().getLineCount() > 3) {
                        ((ActivityViewHolder) holder).zhankai.setVisibility(View.VISIBLE);
                    } else {
                        ((ActivityViewHolder) holder).zhankai.setVisibility(View.GONE);
                    }
                    ((ActivityViewHolder) holder).content.getViewTreeObserver().removeOnPreDrawListener(this);
                    // The listener removes itself first so the check runs once per bind; returning
                    // false cancels this frame so the next draw includes the toggle's new
                    // visibility.
                    return false;
                }
            });


            ((ActivityViewHolder) holder).zhankai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle's current label is its only state: at "展开" it lifts the limit to
                    // 100 lines, otherwise it goes back to 3. A new listener replaces the old one
                    // on each bind.
                    if (((ActivityViewHolder) holder).zhankai.getText().equals("展开")) {
                        ((ActivityViewHolder) holder).content.setMaxLines(100);
                        ((ActivityViewHolder) holder).zhankai.setText("收起");
                    } else {
                        ((ActivityViewHolder) holder).content.setMaxLines(3);
                        ((ActivityViewHolder) holder).zhankai.setText("展开");
                    }
                }
            });

        } else {
            ((ActivityViewHolder) holder).ll1.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).title.setVisibility(View.GONE);
        }


        // A count of 0 or less shows the word "赞" instead of a number.
        if (noteList.get(position).getAgreeCount() > 0) {
            ((ActivityViewHolder) holder).tv_dianzancishu.setText(noteList.get(position).getAgreeCount() + "");
        } else {
            ((ActivityViewHolder) holder).tv_dianzancishu.setText("赞");
        }

        // The liked flag picks both the icon drawable and the count's text color, so the two
        // always change together.
        if (noteList.get(position).isUserHasLiked()) {
            ((ActivityViewHolder) holder).iv_dianzan.setImageResource(R.drawable.dz);
            ((ActivityViewHolder) holder).tv_dianzancishu.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        } else {
            ((ActivityViewHolder) holder).iv_dianzan.setImageResource(R.drawable.dzhfgray);
            ((ActivityViewHolder) holder).tv_dianzancishu.setTextColor(context.getResources().getColor(R.color.text666));
        }

        // The tip view is hidden when the tip is null or empty, and shown otherwise.
        String tip = noteList.get(position).getTip();

        if (!TextUtils.isEmpty(tip)) {
            ((ActivityViewHolder) holder).tv_tips.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).tv_tips.setText(tip + "");
        } else {
            ((ActivityViewHolder) holder).tv_tips.setVisibility(View.GONE);
        }

        // Same circle-crop options as the header avatar, built again for each row.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.drawable.txmoren) // 设置占位符图像
                .error(R.drawable.txmoren) // 设置加载失败时显示的图像
                .transform(new GlideCircleTransform(context)); // 应用圆形变换

        Glide.with(context)
                .load(noteList.get(position).getReplyAvatar())
                .apply(requestOptions)
                .into(((ActivityViewHolder) holder).iv_replyuserimg);

        ((ActivityViewHolder) holder).tv_replycount.setText(replyCount + "条回复");
        ((ActivityViewHolder) holder).tv_replyname.setText(noteList.get(position).getReplyRealName() + "");
        ((ActivityViewHolder) holder).tv_replytime.setText(noteList.get(position).getTimeBefore() + "");

        // The reply text is the prefix "回复" + srcRealName + "：" followed by the reply body.
        String srcRealName = noteList.get(position).getSrcRealName();

        String replyuser = "回复" + srcRealName + "：";

        int index = 0;
        // The span end is the prefix length; for srcRealName "Ann" the prefix "回复Ann：" has 6
        // chars, so the span covers indices 0 to 6.
        int index_to = replyuser.length();


        String s1 = noteList.get(position).getReplyContent();
        String replycontent = replyuser + s1;


        // Only the prefix gets the #111111 color; EXCLUSIVE_EXCLUSIVE keeps the span from growing
        // if text is inserted at its edges.
        SpannableString s = new SpannableString(replycontent);
        int color = Color.parseColor("#111111");
        ForegroundColorSpan span = new ForegroundColorSpan(color);

        s.setSpan(span, index, index_to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((ActivityViewHolder) holder).replycontent.setText(s);


        ((ActivityViewHolder) holder).tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early whenever AppUtils.isFastClick() is false, so no further checks
                // run.
                if (!AppUtils.isFastClick()) {
                    return;
                }

                //已登录
                if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    if (hasRights) {
                        // The new screen gets the note's id and this row's replyUserId, so the
                        // reply goes to this row's author.
                        Intent intent = new Intent(context, HFCommitReplyActivity.class);
                        intent.putExtra("noteId", noteId);
                        intent.putExtra("replyUserId", noteList.get(position).getReplyUserId());
                        context.startActivity(intent);
                    } else {
                        ToastUtils.showToast("请先观看完整课程后再回复。");
                    }
                }

            }
        });


        ((ActivityViewHolder) holder).iv_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ondianzanClick != null) {
                    // The position is the one captured at bind time, passed as an index into
                    // noteList for the listener to use.
                    ondianzanClick.onDianzanClick(position);
                }
            }
        });

        // The whole row view forwards its taps; clicks on tv_reply and iv_dianzan go to their own
        // listeners instead.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (onitemClick != null) {
                    onitemClick.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return noteList.size();
    }

    /**
     * Looks up every child view once at creation, so binds only set values; the view ids come from
     * item_details_reply_play_layout.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView title, content, zhankai, tv_dianzancishu, tv_time, tv_huifu, tv_name,
                tv_replycount, tv_replyname, tv_replytime, replycontent, tv_tips, tv_reply;
        LinearLayout ll1;
        ImageView iv_replyuserimg, iv_dianzan, iv_userimg;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            ll1 = itemView.findViewById(R.id.ll1);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.content);
            zhankai = itemView.findViewById(R.id.zhankai);
            iv_dianzan = itemView.findViewById(R.id.iv_dianzan);
            iv_userimg = itemView.findViewById(R.id.iv_userimg);
            tv_dianzancishu = itemView.findViewById(R.id.tv_dianzancishu);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_huifu = itemView.findViewById(R.id.tv_huifu);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_replycount = itemView.findViewById(R.id.tv_replycount);
            tv_replyname = itemView.findViewById(R.id.tv_replyname);
            tv_replytime = itemView.findViewById(R.id.tv_replytime);
            replycontent = itemView.findViewById(R.id.tv_replycontent);
            tv_tips = itemView.findViewById(R.id.tv_tips);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            iv_replyuserimg = itemView.findViewById(R.id.iv_replyuserimg);
        }
    }


    /**
     * Called with the bound row's index when the row is tapped.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Called with the bound row's index when iv_dianzan is tapped; updating the count and icon is
     * left to the implementer.
     */
    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

}

/*
 * Fills a RecyclerView with review notes held in a list owned by the caller, inflating one row
 * layout per item and binding each row from the note at its position. Binding sets the header, the
 * dividers, the buttons that depend on status, the counters, the avatar and the first reply. It
 * then attaches click listeners that capture that position. Share, more, delete and like taps are
 * passed out through optional listener interfaces set by the caller. Edit, reply, detail and
 * expand taps are handled here by starting an activity, opening an in-app link through
 * AppLinksUtilZB, or toggling the text. A like tap also changes the note in the list directly, so
 * the list and the row stay in step across rebinds.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.AppLinksUtilZB;
import com.easefun.polyv.livecloudclass.modules.data.AppUtils;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.modules.data.MyHFReviewsBean;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newui.CommitNoteActivity;
import com.easefun.polyv.livecloudclass.modules.widget.GlideCircleTransform;

import java.util.List;

/**
 * Holds one callback per action. Each stays null until its setter is called, and every click
 * handler that uses one checks it for null first.
 */
public class MyHFReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnitemClick onitemClick;
    private OnitemClickShare onitemClickShare;
    private OnDeleteClick ondeleteClick;
    private OnDianzanClick ondianzanClick;
    private OnMoreClick onmoreClick;
    private List<MyHFReviewsBean.DataBean.ReviewListBean> noteList;
    private Context context;
    private Activity activity;
    private LayoutInflater mLayoutInflater;

    /**
     * The list is kept by reference, so rows show changes the caller makes to it only after the
     * adapter is notified. The inflater is reused for every row in onCreateViewHolder.
     */
    public MyHFReviewsAdapter(List<MyHFReviewsBean.DataBean.ReviewListBean> mlist_data, LayoutInflater mLayoutInflater, Context mcontext, Activity activity) {
        this.noteList = mlist_data;
        this.context = mcontext;
        this.activity = activity;
        this.mLayoutInflater = mLayoutInflater;
    }


    /**
     * Every holder is cast to ActivityViewHolder because onCreateViewHolder only builds that type.
     * Each view is set in both branches because a recycled holder keeps the visibility and text of
     * the note it showed before. The listeners capture position as passed here, so they act on
     * whatever note sits at that index when tapped.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only the first row shows the title, with the total note count; for example, 4 notes
        // gives "我的留言(4)".
        if (position == 0) {
            ((ActivityViewHolder) holder).rl_mytitle.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).tv_myliuyan.setText("我的留言(" + noteList.size() + ")");
        } else {
            ((ActivityViewHolder) holder).rl_mytitle.setVisibility(View.GONE);
        }
        // The last row swaps to the second divider. With a single note, position 0 is both first
        // and last, so that row gets the title and the last-row divider.
        if (position == noteList.size() - 1) {
            ((ActivityViewHolder) holder).v_devider1.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).v_devider2.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).v_devider1.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).v_devider2.setVisibility(View.GONE);
        }
        // Statuses 5 and 6 show the reject tip and delete; any other status is shown like 10, with
        // edit, delete and the tip hidden. Status 6 differs from 5 only by showing the edit button.
        if (noteList.get(position).getStatus() == 5) {
            ((ActivityViewHolder) holder).tv_mybianji.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).ll_myliuyan_tg.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).wtgtip.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).wtgtip.setText(""+noteList.get(position).getRejectText());
            ((ActivityViewHolder) holder).tv_myshanchu.setVisibility(View.VISIBLE);
        } else if (noteList.get(position).getStatus() == 6) {
            ((ActivityViewHolder) holder).tv_mybianji.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).ll_myliuyan_tg.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).wtgtip.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).wtgtip.setText(""+noteList.get(position).getRejectText());
            ((ActivityViewHolder) holder).tv_myshanchu.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).tv_mybianji.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).ll_myliuyan_tg.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).wtgtip.setVisibility(View.GONE);
            ((ActivityViewHolder) holder).tv_myshanchu.setVisibility(View.GONE);
        }
        // A count above zero is shown as a number, while zero or less shows the label text
        // instead. The reply and share counts below follow the same rule.
        if (noteList.get(position).getAgreeCount() > 0) {
            ((ActivityViewHolder) holder).tv_dianzancishu.setText("" + noteList.get(position).getAgreeCount());
        } else {
            ((ActivityViewHolder) holder).tv_dianzancishu.setText("赞");
        }
        if (noteList.get(position).getReplyCount() > 0) {
            ((ActivityViewHolder) holder).tv_reply.setText("" + noteList.get(position).getReplyCount());
        } else {
            ((ActivityViewHolder) holder).tv_reply.setText("回复");
        }
        if (noteList.get(position).getShareCount() > 0) {
            ((ActivityViewHolder) holder).tv_zhuanfa.setText("" + noteList.get(position).getShareCount());
        } else {
            ((ActivityViewHolder) holder).tv_zhuanfa.setText("分享");
        }
        // The share icon and text color follow whether the user has shared. Both are reset in each
        // branch so a recycled row does not keep the highlight.
        if (noteList.get(position).isHasShared()) {
            ((ActivityViewHolder) holder).iv_zhuanfa.setImageResource(R.drawable.hffxhuang);
            ((ActivityViewHolder) holder).tv_zhuanfa.setTextColor(context.getResources().getColor(R.color.textF36A0C));

        } else {
            ((ActivityViewHolder) holder).iv_zhuanfa.setImageResource(R.drawable.hfzhuanfa);
            ((ActivityViewHolder) holder).tv_zhuanfa.setTextColor(context.getResources().getColor(R.color.text666));

        }
        ((ActivityViewHolder) holder).ll_zhuanfa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onitemClickShare != null) {
                    // Receives the adapter position of the row whose share area was tapped.
                    onitemClickShare.onItemClick(position);
                }
            }
        });
        ((ActivityViewHolder) holder).tv_mymore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onmoreClick != null) {
                    onmoreClick.onOnMoreClick(position);
                }
            }
        });
        ((ActivityViewHolder) holder).tv_myshanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ondeleteClick != null) {
                    ondeleteClick.onDeleteClick(position);
                }
            }
        });
        ((ActivityViewHolder) holder).tv_mybianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit screen opens only when AppUtils.isFastClick() returns true. It receives
                // the note id under the key reviewId, plus the current note text.
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(context, CommitNoteActivity.class);
                    intent.putExtra("reviewId", noteList.get(position).getNoteId());
                    intent.putExtra("NoteContent", noteList.get(position).getNoteContent());
                    context.startActivity(intent);
                }

            }
        });
        ((ActivityViewHolder) holder).tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    if (noteList.get(position).getReplyCount() > 0) {
                        // When replies exist, the tap opens this note's detail link. When there
                        // are none, it goes toward writing a reply instead.
                        AppLinksUtilZB.getlinkport("toppps://reviewDetails"+"?reviewId=" + noteList.get(position).getNoteId()+"&IsFromMainPlayer="+1, context);
                    } else {
                        //  如果有回复权限，点击回复，即可进入写回复界面。如果没有回复权限，则提示先观看完整课程后再回复。
                        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                            // Reached only when the login flag read through SPUtils is true, so a
                            // user who is not logged in gets no response. hasRights then chooses
                            // between the reply link, which carries the note id and its author's
                            // user id, and a toast.
                            if (noteList.get(position).isHasRights()) {
                                AppLinksUtilZB.getlinkport("toppps://replyCommite" + "?noteId=" + noteList.get(position).getNoteId() + "&replyUserId=" + noteList.get(position).getUserId(), context);

                            } else {
                                ToastUtils.showToast("请先观看完整课程后再回复。");
                            }
                        }
                    }

                }
            }
        });
        // The like state is applied after the count text is set, so the color applies to either
        // the number or the "赞" label.
        if (noteList.get(position).isUserHasLiked()) {
            //支持  未支持  dz dzhfgray
            ((ActivityViewHolder) holder).iv_dianzan.setImageResource(R.drawable.dz);
            ((ActivityViewHolder) holder).tv_dianzancishu.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        } else {
            ((ActivityViewHolder) holder).iv_dianzan.setImageResource(R.drawable.dzhfgray);
            ((ActivityViewHolder) holder).tv_dianzancishu.setTextColor(context.getResources().getColor(R.color.text666));
        }
        //姓名
        ((ActivityViewHolder) holder).tv_name.setText(noteList.get(position).getRealName());
        //内容
        ((ActivityViewHolder) holder).content.setText(noteList.get(position).getNoteContent());
        ((ActivityViewHolder) holder).content.setMaxLines(3);
        ((ActivityViewHolder) holder).zhankai.setText("展开");
        //时间
        ((ActivityViewHolder) holder).tv_time.setText(noteList.get(position).getTimeBefore());
        // The avatar is loaded as a circle. The same default drawable serves as both placeholder
        // and error image, so a missing or failed avatar shows the default.
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(noteList.get(position).getAvatar()).transform(new GlideCircleTransform(context));
        int txmoren = R.drawable.txmoren;
        requestBuilder.placeholder(txmoren).error(txmoren).into(((ActivityViewHolder) holder).iv_userimg);

        // Only the first reply is shown inline. The link to all replies uses the note's reply
        // count rather than the list size; for example, one inline reply with a count of 7 shows
        // "查看全部7条回复".
        List<MyHFReviewsBean.DataBean.ReviewListBean.ReplyListBean> replyList = noteList.get(position).getReplyList();
        if (replyList != null && replyList.size() > 0) {
            ((ActivityViewHolder) holder).ll_huifu.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) holder).tv_huifu.setText("查看全部" + noteList.get(position).getReplyCount() + "条回复");
            ((ActivityViewHolder) holder).tv_huifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //查看全部
                    if (AppUtils.isFastClick()) {
                        // Same detail link as a row tap, plus a flag asking the detail page to
                        // scroll to the top.
                        AppLinksUtilZB.getlinkport("toppps://reviewDetails"+"?reviewId=" + noteList.get(position).getNoteId()+"&IsFromMainPlayer="+1+"&IsScrollToTop="+1, context);
                    }

                }
            });

            // The tip line is hidden when the first reply's tip is null or empty, which
            // TextUtils.isEmpty checks together.
            String tip = replyList.get(0).getTip();
            if (!TextUtils.isEmpty(tip)) {
                ((ActivityViewHolder) holder).tv_tips.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).tv_tips.setText("" + tip);
            } else {
                ((ActivityViewHolder) holder).tv_tips.setVisibility(View.GONE);
            }
            //第1条回复
            Glide.with(context).load(replyList.get(0).getReplyAvatar())
                    .apply(new RequestOptions()
                            .placeholder(txmoren).error(txmoren)
                            .transform(new GlideCircleTransform(context)))
                    .into(((ActivityViewHolder) holder).iv_replyuserimg);
            //姓名
            ((ActivityViewHolder) holder).tv_replyname.setText("" + replyList.get(0).getReplyRealName());
            //显示回复的时间
            ((ActivityViewHolder) holder).tv_replytime.setText("" + replyList.get(0).getTimeBefore());
            //显示回复的内容，“回复+名字+：”部分着色
            String srcRealName = replyList.get(0).getSrcRealName();
            // The colored span covers the two characters of "回复", the name and the full-width
            // colon. For a name of 4 characters, nameEnd is 7, so indices 0 to 6 are colored and
            // the reply text keeps the default color.
            int nameEnd = srcRealName.length() + 3;
            String replyountent = "回复" + srcRealName + "：" + replyList.get(0).getReplyContent();
            SpannableString spannable = new SpannableString(replyountent);
            // SPAN_EXCLUSIVE_EXCLUSIVE stops the color from spreading to text inserted at either
            // edge of the span.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#111111")), 0, nameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ((ActivityViewHolder) holder).tv_replycontent.setText(spannable);

        } else {
            ((ActivityViewHolder) holder).ll_huifu.setVisibility(View.GONE);

        }
        ((ActivityViewHolder) holder).iv_dianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点赞接口 and 数字加1
                if (ondianzanClick != null) {
                    // The listener is told first on every tap, even when the note is already
                    // liked. The local update below runs only for the first like.
                    ondianzanClick.onDianzanClick(position);
                }
                try {
                    if (!noteList.get(position).isUserHasLiked()) {
                        // The row shows the count plus one at once; for example, 0 becomes 1,
                        // replacing the "赞" label.
                        int shanghao = noteList.get(position).getAgreeCount() + 1;
                        ((ActivityViewHolder) holder).tv_dianzancishu.setText("" + shanghao);
                        ((ActivityViewHolder) holder).iv_dianzan.setImageResource(R.drawable.dz);
                        // Marking the note as liked in the list makes later taps skip this block
                        // and keeps the liked look when the row is rebound.
                        noteList.get(position).setUserHasLiked(true);
                        // The new count is read back from the text just set, so it equals the
                        // value computed above. This parse is why NumberFormatException is caught.
                        int newdianzancishu = Integer.parseInt(((ActivityViewHolder) holder).tv_dianzancishu.getText().toString());
                        noteList.get(position).setAgreeCount(newdianzancishu);
                        ((ActivityViewHolder) holder).tv_dianzancishu.setTextColor(context.getResources().getColor(R.color.textF36A0C));
                    }

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        // A tap anywhere on the row opens the note's detail link. Neither this handler nor the
        // content handler below checks AppUtils.isFastClick(), unlike the edit, reply and view-all
        // taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLinksUtilZB.getlinkport("toppps://reviewDetails"+"?reviewId=" + noteList.get(position).getNoteId()+"&IsFromMainPlayer="+1, context);
            }
        });
        ((ActivityViewHolder) holder).content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLinksUtilZB.getlinkport("toppps://reviewDetails"+"?reviewId=" + noteList.get(position).getNoteId()+"&IsFromMainPlayer="+1, context);
            }
        });
        // 内容超过3行时显示“展开”
        ((ActivityViewHolder) holder).content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Runs before the first draw after binding, once the text has a layout. It shows
                // zhankai only when that layout has more than 3 lines.
                int lineCount = ((ActivityViewHolder) holder).content.getLayout().getLineCount();
                if (lineCount > 3) {
                    (((ActivityViewHolder) holder).zhankai).setVisibility(View.VISIBLE);
                } else {
                    (((ActivityViewHolder) holder).zhankai).setVisibility(View.GONE);
                }
                ((ActivityViewHolder) holder).content.getViewTreeObserver().removeOnPreDrawListener(this);
                // The listener removes itself first, so it runs once per bind. Returning false
                // cancels this draw pass, so the next pass includes the new zhankai visibility.
                return false;
            }
        });
        ((ActivityViewHolder) holder).zhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current label decides the direction. "展开" lifts the limit to 100 lines and
                // switches the label to "收起"; any other label restores 3 lines. Because
                // onBindViewHolder resets both values, each rebind collapses the text again.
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
        // One row per note; the title header belongs to the first note's row rather than being a
        // separate item.
        return noteList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout. Passing false lets RecyclerView
        // attach the view to parent itself.
        return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.head_hf_liuyan_item_layout, parent, false));
    }

    /**
     * Looks up each row view once, when the holder is created, so each bind reuses the stored
     * references.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        View v_devider1, v_devider2;
        TextView tv_huifu;//huifu
        TextView tv_myliuyan, tv_mymore, tv_mybianji, tv_myshanchu;
        LinearLayout ll_myliuyan_tg, ll_zhuanfa;
        TextView tv_zhuanfa;
        TextView content;
        ImageView iv_zhuanfa;

        RelativeLayout rl1, rl_mytitle, rl;
        TextView zhankai;
        ImageView iv_dianzan, iv_userimg, iv_tag;
        TextView tv_dianzancishu, tv_time, tv_name, tv_reply, wtgtip;
        //回复
        LinearLayout ll_huifu;
        ImageView iv_replyuserimg;
        TextView tv_replyname, tv_replytime, tv_tips, tv_replycontent;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            v_devider1 = itemView.findViewById(R.id.v_devider1);
            v_devider2 = itemView.findViewById(R.id.v_devider2);
            tv_huifu = itemView.findViewById(R.id.tv_huifu);
            tv_myliuyan = itemView.findViewById(R.id.tv_myliuyan);
            tv_mymore = itemView.findViewById(R.id.tv_mymore);
            tv_mybianji = itemView.findViewById(R.id.tv_mybianji);
            tv_myshanchu = itemView.findViewById(R.id.tv_myshanchu);
            ll_zhuanfa = itemView.findViewById(R.id.ll_zhuanfa);
            ll_myliuyan_tg = itemView.findViewById(R.id.ll_myliuyan_tg);
            tv_zhuanfa = itemView.findViewById(R.id.tv_zhuanfa);
            iv_zhuanfa = itemView.findViewById(R.id.iv_zhuanfa);

            content = itemView.findViewById(R.id.content);
            rl1 = itemView.findViewById(R.id.rl1);
            rl_mytitle = itemView.findViewById(R.id.rl_mytitle);
            rl = itemView.findViewById(R.id.rl);
            zhankai = itemView.findViewById(R.id.zhankai);
            iv_dianzan = itemView.findViewById(R.id.iv_dianzan);
            iv_userimg = itemView.findViewById(R.id.iv_userimg);
            iv_tag = itemView.findViewById(R.id.iv_tag);
            tv_dianzancishu = itemView.findViewById(R.id.tv_dianzancishu);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_reply = itemView.findViewById(R.id.tv_reply);
            wtgtip = itemView.findViewById(R.id.wtgtip);
            //huifu
            ll_huifu = itemView.findViewById(R.id.ll_huifu);
            iv_replyuserimg = itemView.findViewById(R.id.iv_replyuserimg);
            tv_replyname = itemView.findViewById(R.id.tv_replyname);
            tv_replytime = itemView.findViewById(R.id.tv_replytime);
            tv_tips = itemView.findViewById(R.id.tv_tips);
            tv_replycontent = itemView.findViewById(R.id.tv_replycontent);

        }
    }

    public interface OnitemClick {
        void onItemClick(int item);
    }

    /**
     * Each setter keeps only the latest listener, and passing null turns that action off.
     */
    public void setOnitemClickLintener(OnitemClick onitemClick) {
        this.onitemClick = onitemClick;
    }

    public interface OnitemClickShare {
        /**
         * Called with the position of the row whose ll_zhuanfa was tapped.
         */
        void onItemClick(int item);
    }

    public void setOnitemClickShareLintener(OnitemClickShare onitemClickShare) {
        this.onitemClickShare = onitemClickShare;
    }

    //删除评论
    public interface OnDeleteClick {
        /**
         * Called with the row position when tv_myshanchu is tapped; that view is visible only for
         * statuses 5 and 6.
         */
        void onDeleteClick(int item);
    }

    public void setOnDeleteLintener(OnDeleteClick ondeleteClick) {
        this.ondeleteClick = ondeleteClick;
    }

    //点赞
    public interface OnDianzanClick {
        /**
         * Called on every tap of iv_dianzan, before the adapter updates the like count and icon
         * itself.
         */
        void onDianzanClick(int item);
    }

    public void setOnDianzanLintener(OnDianzanClick ondianzanClick) {
        this.ondianzanClick = ondianzanClick;
    }

    public interface OnMoreClick {
        /**
         * Called with the row position when tv_mymore is tapped.
         */
        void onOnMoreClick(int item);
    }

    public void setOnMoreLintener(OnMoreClick onmoreClick) {
        this.onmoreClick = onmoreClick;
    }
}

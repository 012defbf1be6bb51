/*
 * A RecyclerView adapter that shows one card per entry in a shared list, with like, share and
 * reply counters, collapsible text, a product image and an avatar. onBindViewHolder fills each
 * card from the list and attaches click handlers. Share, delete and like taps are passed to
 * optional callbacks that the host registers through the setters; the like tap also updates the
 * list entry in place. Reply, card and row taps open in-app links through AppLinksUtil. For a card
 * with no replies, a reply tap first sends a server check in requestBeforeReview and opens the
 * reply link only when that check succeeds.
 */
package com.mivovia.top.framework.client.findfragment;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.HomePageBean1;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform1;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindNoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnitemClickShare shareClickListener;
    private OnitemClickDelete deleteClickListener;
    private OnDianzanClick dianzanClickListener;
    private LayoutInflater layoutInflater;
    /**
     * The constructor stores the caller's list reference, so the host and the like handler work on
     * the same entries. After the host changes the list, it has to tell the adapter through
     * RecyclerView's notify methods before the rows show the change.
     */
    private List<HomePageBean1.DataBean.NoteListBean> noteList;
    private Context context;
    private Activity activity;


    public FindNoteAdapter(List<HomePageBean1.DataBean.NoteListBean> datas, LayoutInflater layoutInflater,
                           Context context, Activity activity) {
        this.noteList = datas;
        this.context = context;
        this.activity = activity;
        this.layoutInflater = layoutInflater;
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this call throw, so the host has to supply a
        // list, which may be empty.
        return noteList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Every row uses the same layout and holder class, so viewType is ignored and the
        // ActivityViewHolder casts in onBindViewHolder always hold.
        return new ActivityViewHolder(layoutInflater.inflate(R.layout.item_find_lianxi_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        // A positive count shows the number, for example 4 becomes "4". Zero or a negative count
        // shows the word label instead.
        if (noteList.get(position).getAgreeCount() > 0) {
            ((ActivityViewHolder) viewHolder).likeCountView.setText(noteList.get(position).getAgreeCount() + "");
        } else {
            ((ActivityViewHolder) viewHolder).likeCountView.setText("赞");
        }
        // Both branches set the icon and the text colour, so a recycled holder never keeps the
        // liked look of the row it showed before.
        if (noteList.get(position).isUserHasLiked()) {
            ((ActivityViewHolder) viewHolder).likeIcon.setImageResource(R.mipmap.dzfx);
            ((ActivityViewHolder) viewHolder).likeCountView.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        } else {
            ((ActivityViewHolder) viewHolder).likeIcon.setImageResource(R.mipmap.dzhfgray);
            ((ActivityViewHolder) viewHolder).likeCountView.setTextColor(context.getResources().getColor(R.color.text666));
        }
        // A missing stored user id defaults to 0, so a note only shows delete to its author when
        // ids match; for the author, status 5 and 6 show it and any other status hides it.
        if (noteList.get(position).getUserId() == (int) SPUtils.get(Constant.userid,0)) {
            if (noteList.get(position).getStatus() == 5) {
                ((ActivityViewHolder) viewHolder).deleteView.setVisibility(View.VISIBLE);
            } else if (noteList.get(position).getStatus() == 6) {
                ((ActivityViewHolder) viewHolder).deleteView.setVisibility(View.VISIBLE);
            } else {
                ((ActivityViewHolder) viewHolder).deleteView.setVisibility(View.GONE);
            }

        } else {
            ((ActivityViewHolder) viewHolder).deleteView.setVisibility(View.GONE);
        }
        // Same rule as the like counter: a positive share count shows its number, otherwise the
        // share label.
        if (noteList.get(position).getShareCount() > 0) {
            ((ActivityViewHolder) viewHolder).shareCountView.setText(noteList.get(position).getShareCount() + "");
        } else {
            ((ActivityViewHolder) viewHolder).shareCountView.setText("分享");
        }
        if (noteList.get(position).isHasShared()) {
            ((ActivityViewHolder) viewHolder).shareIcon.setImageResource(R.mipmap.fxhuang);
            ((ActivityViewHolder) viewHolder).shareCountView.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        } else {
            ((ActivityViewHolder) viewHolder).shareIcon.setImageResource(R.mipmap.zhuanfa);
            ((ActivityViewHolder) viewHolder).shareCountView.setTextColor(context.getResources().getColor(R.color.text666));
        }
        ((ActivityViewHolder) viewHolder).shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareClickListener != null) {
                    shareClickListener.onItemClick(position);
                }
            }
        });
        ((ActivityViewHolder) viewHolder).deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (deleteClickListener != null) {
                    deleteClickListener.onItemClickDelete(position);
                }
            }
        });
        ((ActivityViewHolder) viewHolder).likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dianzanClickListener != null) {
                    dianzanClickListener.onDianzanClick(position);
                }
                // The external callback runs first, whether or not the user is logged in. After
                // that, a logged-in user who has not yet liked the entry gets an immediate local
                // update, and a logged-out user is sent to the login flow instead. A tap on an
                // entry that is already liked changes nothing locally.
                try {
                    if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        if (!noteList.get(position).isUserHasLiked()) {//没有点赞时
                            ((ActivityViewHolder) viewHolder).likeCountView.setText((noteList.get(position).getAgreeCount() + 1) + "");
                            ((ActivityViewHolder) viewHolder).likeIcon.setImageResource(R.mipmap.dz);
                            noteList.get(position).setUserHasLiked(true);
                            // The stored count is read back from the text just written, so the
                            // entry matches the screen. For example, agreeCount 4 is shown as "5",
                            // parsed as 5, and saved with setAgreeCount(5).
                            int count = Integer.parseInt(((ActivityViewHolder) viewHolder).likeCountView.getText().toString());
                            noteList.get(position).setAgreeCount(count);
                            ((ActivityViewHolder) viewHolder).likeCountView.setTextColor(context.getResources().getColor(R.color.textF36A0C));
                        }

                    } else {
                        AppUtils.goToOneLogin(context, activity);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
        if (noteList.get(position).getReplyCount() > 0) {
            ((ActivityViewHolder) viewHolder).replyView.setText(noteList.get(position).getReplyCount() + "");
        } else {
            ((ActivityViewHolder) viewHolder).replyView.setText("回复");
        }
        ((ActivityViewHolder) viewHolder).contentView.setText(noteList.get(position).getNoteContent());
        ((ActivityViewHolder) viewHolder).contentView.setMaxLines(3);
        ((ActivityViewHolder) viewHolder).expandView.setText("展开");
        ((ActivityViewHolder) viewHolder).contentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The line count is taken from the laid-out text just before drawing, and the
                // expand label shows only when it is above three. The listener then removes itself
                // so it runs once per bind. Returning false cancels this draw pass, so the next
                // frame is drawn with the updated visibility.
                int line = ((ActivityViewHolder) viewHolder).contentView.getLayout().getLineCount();
                if (line > 3) {
                    ((ActivityViewHolder) viewHolder).expandView.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) viewHolder).expandView.setVisibility(View.GONE);
                }
                ((ActivityViewHolder) viewHolder).contentView.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
        ((ActivityViewHolder) viewHolder).replyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap does something only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    // A note that has replies opens its detail link, built from the note id. One
                    // with no replies needs a logged-in user, who goes through the server check in
                    // requestBeforeReview; anyone else is sent to login.
                    if (noteList.get(position).getReplyCount() > 0) {
                        AppLinksUtil.getlinkport("toppps://reviewDetails?reviewId=" + noteList.get(position).getNoteId(), context);
                    } else {
                        if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                            // The literal 0 is passed as bizType, which requestBeforeReview sends
                            // under the key stageId.
                            requestBeforeReview(noteList.get(position).getGoodsId(), noteList.get(position)
                                    .getProductId(), 0, noteList.get(position)
                                    .getNoteId(), noteList.get(position).getUserId());
                        } else {
                            AppUtils.goToOneLogin(context, activity);
                        }
                    }
                }
            }
        });
        ((ActivityViewHolder) viewHolder).courseNameView.setText(noteList.get(position).getProductName());
        ((ActivityViewHolder) viewHolder).timeView.setText(noteList.get(position).getTimeBefore());
        ((ActivityViewHolder) viewHolder).nameView.setText(noteList.get(position).getRealName());
        ((ActivityViewHolder) viewHolder).reviewCountView.setText("共有"+noteList.get(position).getProductReviewCount()+"个精彩"+ SPUtils.get(Constant.ReviewBizName,"留言"));

        // The same image serves as both placeholder and error image, so a missing or failed
        // product logo looks like one still loading.
        Glide.with(context).load(noteList.get(position).getProductLogo()).apply(new RequestOptions()
                .placeholder(R.mipmap.top3).error(R.mipmap.top3).transform(new GlideRoundTransform1(context))).into(((ActivityViewHolder) viewHolder).productImage);
        Glide.with(context).load(noteList.get(position).getAvatar()).apply(new RequestOptions()
                .placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(context))).into(((ActivityViewHolder) viewHolder).avatarView);

        ((ActivityViewHolder) viewHolder).contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    //友盟
                    Map<String,Object> map = new HashMap<>();
                    map.put("ChName","查看练习");
                    MobclickAgent.onEventObject(context,"Xuanke_Lianxi_Course",map);
                    AppLinksUtil.getlinkport(noteList.get(position).getLiveLink(), context);
                }
            }
        });
        ((ActivityViewHolder) viewHolder).expandView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展开
                if (((ActivityViewHolder) viewHolder).expandView.getText().equals("展开")) {
                    ((ActivityViewHolder) viewHolder).contentView.setMaxLines(100);
                    ((ActivityViewHolder) viewHolder).expandView.setText("收起");
                } else {
                    ((ActivityViewHolder) viewHolder).contentView.setMaxLines(3);
                    ((ActivityViewHolder) viewHolder).expandView.setText("展开");
                }
            }
        });
        // A tap anywhere else on the row opens the same detail link that the reply tap uses when
        // replies exist, with no login or fast-click check.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLinksUtil.getlinkport("toppps://reviewDetails?reviewId=" + noteList.get(position).getNoteId(), context);
            }
        });


    }


    //回复之前的请求
    private void requestBeforeReview(int goodsId, int productId, int bizType, int noteId, int avatarUserId) {
        // Only goodsId, productId and bizType (under the key stageId) go into the request. noteId
        // and avatarUserId are used only to build the reply link after success.
        HashMap map = new HashMap();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        map.put("stageId", bizType);
        // The library's scheduler transformer is applied before subscribing, and the result is
        // delivered to the observer below as a raw string.
        RxHttpUtils.createApi(NewAndroidApi.class)
                .beforeCreateReviews(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        try {
                            // The body is parsed as BaseBean and handled by its code. 200 opens
                            // the reply link with noteId and replyUserId. 401 runs dealNet401 and
                            // then the login flow. Any other code shows the server message. A
                            // parse failure is caught and printed, and the user sees nothing.
                            BaseBean baseBean = new Gson().fromJson(data, BaseBean.class);
                            if (baseBean.getCode() == 200) {
                                AppLinksUtil.getlinkport("toppps://replyCommite?noteId=" + noteId + "&replyUserId=" + avatarUserId, context);
                            } else if (baseBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(context, activity);
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Transport-level failures show the library's error text as a toast, with
                        // no retry.
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求LianXiFragment";
                    }
                });
    }


    /**
     * Each view is looked up once per holder by id. The fields are package-private, so the adapter
     * reads them directly when binding.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        LinearLayout contentLayout;
        TextView titleView;
        TextView shareCountView;
        ImageView shareIcon;
        TextView timeView;
        TextView replyView;
        ImageView avatarView;
        TextView nameView;
        RelativeLayout titleLayout;
        TextView expandView;
        TextView contentView;
        TextView contentTitleView;
        TextView reviewCountView;
        RoundedCornersImageView productImage;
        ImageView likeIcon;
        LinearLayout shareLayout;
        TextView likeCountView;
        TextView deleteView;
        TextView courseNameView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_content);
            shareLayout = (LinearLayout) itemView.findViewById(R.id.ll_zhuanfa);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            shareCountView = (TextView) itemView.findViewById(R.id.tv_zhuanfa);
            shareIcon = (ImageView) itemView.findViewById(R.id.iv_zhuanfa);
            avatarView = (ImageView) itemView.findViewById(R.id.iv_userimg);

            contentView = (TextView) itemView.findViewById(R.id.content);
            contentTitleView = (TextView) itemView.findViewById(R.id.contenttitle);
            titleLayout = (RelativeLayout) itemView.findViewById(R.id.rl_title);
            expandView = (TextView) itemView.findViewById(R.id.zhankai);
            productImage = (RoundedCornersImageView) itemView.findViewById(R.id.iv_content);
            likeIcon = (ImageView) itemView.findViewById(R.id.iv_dianzan);
            likeCountView = (TextView) itemView.findViewById(R.id.tv_dianzancishu);
            reviewCountView = (TextView) itemView.findViewById(R.id.lianxishuliang);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            replyView = (TextView) itemView.findViewById(R.id.tv_reply);
            deleteView = (TextView) itemView.findViewById(R.id.tv_myshanchu);
            courseNameView = (TextView) itemView.findViewById(R.id.tv_coursename);
        }
    }

    /**
     * Share taps arrive here with the position captured at bind time. The callback runs only while
     * a listener is set.
     */
    public interface OnitemClickShare {
        void onItemClick(int position);
    }

    /**
     * Delete taps call this only on cards where the delete control is visible, which means the
     * stored user id matches and the status is 5 or 6.
     */
    public interface OnitemClickDelete {
        void onItemClickDelete(int position);
    }

    /**
     * This runs on every tap of the like icon, before the login check and the local like update.
     */
    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    /**
     * Each setter replaces any earlier listener. Passing null turns the callback off, because
     * every click handler checks for null first.
     */
    public void setOnDianzanClickLintener(OnDianzanClick listener) {
        this.dianzanClickListener = listener;
    }

    public void setOnitemClickDeleteLintener(OnitemClickDelete listener) {
        this.deleteClickListener = listener;
    }

    public void setOnitemClickShareLintener(OnitemClickShare shareListener) {
        this.shareClickListener = shareListener;
    }

}

/*
 * Binds a list of reviews to a RecyclerView, one row per review. Each row shows the author's
 * avatar, name and time, a like count, optional text and tip, a delete icon for the signed-in
 * author, and a nested list of replies through DemoZSHuiFuInnerAdapter. Row, delete and like taps
 * are forwarded by bind-time position to listeners set through the three setters. Likes also get
 * local feedback, and the reply button opens the fragment's input dialog. replyList and
 * courseAdapter are shared fields that every bind overwrites, and deleteReview acts on whatever
 * they last held.
 */
package net.torlevo.android.player.demo.scene.feed.pager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import net.torlevo.android.player.demo.R;
import net.torlevo.android.player.demo.bean.Constant;
import net.torlevo.android.player.demo.bean.ManagerClassDetails;
import net.torlevo.android.player.demo.bean.NewAndroidApi;
import net.torlevo.android.player.demo.mock.DemoBaseBean;
import net.torlevo.android.player.demo.scene.feed.item.PLVMediaPlayerFeedVideoItemFragment;
import net.torlevo.android.player.demo.scene.feed.item.layout.DemoExpandTextView2;
import net.torlevo.android.player.demo.scene.feed.item.layout.GlideRoundTransform;
import net.torlevo.android.player.demo.scene.feed.item.layout.RoundedCornersImageView;

public class DemoZSHuiFuContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private final int TYPE_ITEM = 0;
    private final int TYPE_FOOTER = 1;

    private int resourceId;
    /**
     * Total shown in the first row's tag text; setReviewTotal replaces it.
     */
    private int reviewTotal;

    private List<ManagerClassDetails.DataBean.ReviewsBean> activityBeans;
    private LayoutInflater mLayoutInflater;


    private OnitemClick onitemClick;
    private OnitemClickShare onitemClickShare;
    private OnDianzanClick ondianzanClick;
    /**
     * Reply list and inner adapter of the review bound most recently. Each bind replaces them, so
     * they do not belong to any one row.
     */
    private List<ManagerClassDetails.DataBean.ReviewsBean.ReplyListBean> replyList;
    private DemoZSHuiFuInnerAdapter courseAdapter;
    private PLVMediaPlayerFeedVideoItemFragment fragment;
    private Activity activity;
    private RoundedCornersImageView video_module4;

    /**
     * Keeps the caller's review list itself, not a copy, so adding or removing entries there
     * changes what getItemCount and binding read. The fragment and activity are handed to each
     * inner reply adapter, and the fragment also opens the reply dialog.
     */
    public DemoZSHuiFuContentAdapter(List<ManagerClassDetails.DataBean.ReviewsBean> activityBeans, LayoutInflater layoutInflater, Context context, PLVMediaPlayerFeedVideoItemFragment fragment, Activity activity,int resourceId,int reviewTotal) {
        this.resourceId = resourceId;
        this.reviewTotal = reviewTotal;
        this.activityBeans = activityBeans;
        this.mLayoutInflater = layoutInflater;
        this.context = context;
        this.fragment = fragment;
        this.activity = activity;
    }

    /**
     * Holds a review row's child views. They are looked up once when the holder is created so that
     * rebinding reuses them; iv is the avatar view.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv_reply;
        DemoExpandTextView2 tv_content;
        ImageView iv_dianzan;
        LinearLayout ll;
        LinearLayout ll_dianzan;
        RelativeLayout ll_userinfo;
        TextView tv_dianzancishu;
        View view;
        TextView tv_userName;
         ImageView iv_delete;
         TextView tv_info;
         TextView tv_tip;
         RecyclerView recyclerinner;
         TextView tv_huifu;
         TextView tvtag;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            tvtag = itemView.findViewById(R.id.tvtag);
            tv_tip = itemView.findViewById(R.id.tv_tip);
            tv_huifu = itemView.findViewById(R.id.tv_huifu);
            iv_dianzan = itemView.findViewById(R.id.iv_dianzan);
            iv_delete = itemView.findViewById(R.id.iv_delete);

            iv = itemView.findViewById(R.id.iv_head);

            tv_content = itemView.findViewById(R.id.tv_content);
            ll = itemView.findViewById(R.id.ll);
            ll_dianzan = itemView.findViewById(R.id.ll_dianzan);
            ll_userinfo = itemView.findViewById(R.id.ll_userinfo);
            tv_info = itemView.findViewById(R.id.tv_info);
            tv_dianzancishu = itemView.findViewById(R.id.tv_dianzancishu);
            view = itemView.findViewById(R.id.view);
            tv_userName = itemView.findViewById(R.id.tv_userName);
            recyclerinner = itemView.findViewById(R.id.recyclerinner);
        }
    }

    /**
     * Wraps a footer row with a single text view.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView tv_footer;
        public FootViewHolder(View itemView) {
            super(itemView);
            tv_footer = itemView.findViewById(R.id.tv_footer);
        }
    }

    /**
     * 删除评价
     */
    private void deleteReview(int reviewId,int position) {
        // Sends the review id as a one-entry map to the delete endpoint. The response string is
        // parsed as DemoBaseBean: code 200 means success, any other code shows the server's
        // message as a toast, and a transport error shows its own message.
        HashMap<String, Integer> map = new HashMap<>();
        map.put("reviewId",reviewId);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .deleteReview(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {


                    @Override
                    protected void onSuccess(String resultStr) {

                        DemoBaseBean bean =  new Gson().fromJson(resultStr,DemoBaseBean.class);
                        if(bean.getCode()==200){
                            // Removes the reply at position from the replyList field, the list
                            // last bound, then redraws that whole inner list through
                            // courseAdapter.
                            replyList.remove(position);
                            courseAdapter.notifyDataSetChanged();
                        }else{
                            ToastUtils.showToast(bean.getMsg());
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ActivityViewHolder) {
            // The tag text is filled only for the first row, so a total of 12 gives 共12条评论. The
            // tag stays hidden in every row either way.
            if(position==0){
                ((ActivityViewHolder) holder).tvtag.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).tvtag.setText("共"+reviewTotal+"条评论");
            }else {
                ((ActivityViewHolder) holder).tvtag.setVisibility(View.GONE);

            }



            ManagerClassDetails.DataBean.ReviewsBean courseDetail = activityBeans.get(position);
            // The avatar is center-cropped, then rounded by GlideRoundTransform with 16. Both the
            // source and the transformed image go to the disk cache, and the same default image
            // shows while loading and on failure.
            Glide.with(context).load(courseDetail.getAvatar())
                    .transform(new CenterCrop(), new GlideRoundTransform(context, 16))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存原图和转换后的图
                    .apply(new RequestOptions().
                            placeholder(R.mipmap.txmoren)//加载图片的时候显示
                            .error(R.mipmap.txmoren)//加载失败的时候显示
                            .skipMemoryCache(false)
                    ).into(((ActivityViewHolder) holder).iv);

            ((ActivityViewHolder) holder).tv_userName.setText(""+courseDetail.getRealName());
            ((ActivityViewHolder) holder).tv_info.setText(""+courseDetail.getCreateTime());

            // A count of zero or less leaves the counter blank rather than showing 0; 3 shows 3,
            // and 0 shows nothing.
            if (activityBeans.get(position).getAgreeCount() > 0) {
                ((ActivityViewHolder) holder).tv_dianzancishu.setText(""+activityBeans.get(position).getAgreeCount());
            } else {
                ((ActivityViewHolder) holder).tv_dianzancishu.setText("");

            }

            // The delete icon appears only when the stored user id equals the review's userId. The
            // stored id is read as 0 when none is stored, so a review with userId 0 also matches
            // in that case.
            if (SPUtils.get( Constant.userid,0)== activityBeans.get(position).getUserId()) {
                ((ActivityViewHolder) holder).iv_delete.setVisibility(View.VISIBLE);
            } else {
                ((ActivityViewHolder) holder).iv_delete.setVisibility(View.GONE);
            }


            String content = courseDetail.getContent();
            // Empty or null content hides the text view. Otherwise the expandable view is
            // initialised again, because a recycled holder may still hold another review's text.
            if (!TextUtils.isEmpty(content)) {
                ((ActivityViewHolder) holder).tv_content.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).tv_content.init(false, content, null);
            }else{
                ((ActivityViewHolder) holder).tv_content.setVisibility(View.GONE);
            }
            String tip = courseDetail.getTip();
            if (!TextUtils.isEmpty(tip)) {
                ((ActivityViewHolder) holder).tv_tip.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).tv_tip.setText(tip);
            }else{
                ((ActivityViewHolder) holder).tv_tip.setVisibility(View.GONE);
            }

            ((ActivityViewHolder) holder).tv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            // Both branches set the icon and the counter colour, so a recycled holder never keeps
            // the previous row's liked look.
            if (activityBeans.get(position).isUserHasLiked()) {
                //已经点赞了
                ((ActivityViewHolder) holder).iv_dianzan.setImageResource(R.mipmap.demodzfx);
                ((ActivityViewHolder) holder).tv_dianzancishu.setTextColor(Color.parseColor("#F36A0C"));
            } else {
                //未点赞
                ((ActivityViewHolder) holder).iv_dianzan.setImageResource(R.mipmap.demodzhfgray);
                ((ActivityViewHolder) holder).tv_dianzancishu.setTextColor(Color.parseColor("#666666"));
            }
            ((ActivityViewHolder) holder).iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the bind-time position to the OnitemClickShare listener, if one is
                    // set.
                    if (onitemClickShare != null) {
                        onitemClickShare.onItemClick(position);
                    }
                }
            });
            ((ActivityViewHolder) holder).ll_dianzan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is told first, even when the user is not logged in or has
                    // already liked the review.
                    if (ondianzanClick != null) {
                        ondianzanClick.onDianzanClick(position);
                    }
                    try{
                        // Local feedback is given only to a logged-in user liking the review for
                        // the first time. A tap on an already liked review changes nothing here.
                        if( SPUtils.<Boolean>get(Constant.IsAlreadyLogin,false)){
                            if(activityBeans.get(position).isUserHasLiked()){

                            }else{
                                try {
                                    com.hjq.toast.ToastUtils.show("感谢您的认可！");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ((ActivityViewHolder) holder).tv_dianzancishu.setText(""+(activityBeans.get(position).getAgreeCount()+1));
                                ((ActivityViewHolder) holder).iv_dianzan.setImageResource(R.mipmap.demodzfx);
                                activityBeans.get(position).setUserHasLiked(true);
                                // The new count is read back from the counter text. With
                                // agreeCount 4 the text becomes 5, which is parsed and stored, so
                                // the bean matches the display at the next bind.
                                int agreeCount =Integer.parseInt(((ActivityViewHolder) holder).tv_dianzancishu.getText().toString());
                                activityBeans.get(position).setAgreeCount(agreeCount);
                                ((ActivityViewHolder) holder).tv_dianzancishu.setTextColor(Color.parseColor("#F36A0C"));
                            }
                        }

                    }catch (Exception e){
                        // Any exception, including a parse failure, is printed and the tap is
                        // otherwise ignored.
                        e.printStackTrace();
                    }

                }
            });
            // Overwrites the shared replyList field with this row's replies. A new vertical layout
            // manager and a new inner adapter are created on every bind of a row that has replies.
            replyList = activityBeans.get(position).getReplyList();
            if (replyList != null && replyList.size() > 0) {

                ((ActivityViewHolder) holder).recyclerinner.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                ((ActivityViewHolder) holder).recyclerinner.setLayoutManager(layoutManager);
                courseAdapter = new DemoZSHuiFuInnerAdapter(replyList, LayoutInflater.from(context),context,fragment,activity,0);
                ((ActivityViewHolder) holder).recyclerinner.setAdapter(courseAdapter);
            } else {
                ((ActivityViewHolder) holder).recyclerinner.setVisibility(View.GONE);
            }

            ((ActivityViewHolder) holder).tv_huifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the fragment's input dialog labelled with the author's name, passing
                    // this review's id and the author's user id.
                    fragment.initInputTextMsgDialog(null, true, "回复  "+activityBeans.get(position).getRealName(), -1,0,0,activityBeans.get(position).getReviewId(),activityBeans.get(position).getUserId());

                }
            });

            //item点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onitemClick != null) {
                        // The position is the one captured at bind time, not read from the holder
                        // when tapped.
                        onitemClick.onItemClick(position);
                    }
                }
            });
        }
    }


    /**
     * 设置评论总数
     */
    public void setReviewTotal(int reviewTotal) {
        // Only stored; nothing is notified, so the first row shows the new total after it is next
        // bound.
        this.reviewTotal = reviewTotal;
    }


    @Override
    public int getItemCount() {
        // One row per review; no extra footer row is counted.
        return activityBeans.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row inflates the review layout without attaching it, since RecyclerView adds the
        // view itself.
        return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.demoitem_zshuifu_layout, parent, false));
    }

    /**
     * Callbacks for row, delete-icon and like taps, each given the position captured at bind time.
     * They may be left unset, because every call site checks for null.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }

    public interface OnitemClickShare {
        void onItemClick(int position);
    }
    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    public void setOnDianzanLintener(DemoZSHuiFuContentAdapter.OnDianzanClick onDianzanLintener) {
        ondianzanClick = onDianzanLintener;
    }

    public void setOnitemClickLintener(DemoZSHuiFuContentAdapter.OnitemClick onitemClickLintener) {
        onitemClick = onitemClickLintener;
    }

    public void setOnitemClickShareLintener(DemoZSHuiFuContentAdapter.OnitemClickShare onitemClickShareLintener) {
        onitemClickShare = onitemClickShareLintener;
    }

}

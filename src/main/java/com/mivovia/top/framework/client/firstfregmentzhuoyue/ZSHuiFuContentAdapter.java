/*
 * Binds a list of review entries plus one trailing footer row into a RecyclerView. Each review row
 * shows avatar, name, time, like count and state, optional content and tip, a permission-gated
 * delete icon, and a nested list of replies drawn by ZSHuiFuInnerAdapter. Clicks are forwarded by
 * position to three optional host listeners. The like row also updates the bound review and its
 * views locally for a logged-in user, and the reply link opens CommitReviewActivity. The replyList
 * and innerAdapter fields are overwritten on every review bind, and deleteReview acts on whatever
 * they hold at that moment.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.ManagerClassDetails;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.view.ExpandTextView2;
import com.mivovia.top.framework.client.widget.CustomToast;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZSHuiFuContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder; every
     * position except the last uses itemType.
     */
    private final int itemType = 0;
    private final int footType = 1;

    private RoundedCornersImageView roundedImage;
    private List<ManagerClassDetails.DataBean.ReviewsBean> reviews;
    private LayoutInflater inflater;
    private Context context;
    private Activity activity;
    private List<ManagerClassDetails.DataBean.ReviewsBean.ReplyListBean> replyList;
    private int resourceId;
    private ZSHuiFuInnerAdapter innerAdapter;
    private int reviewTotal;


    /**
     * The reviews list is stored by reference, so a caller that changes it must notify this
     * adapter. The inflater is used only for review rows, resourceId is passed on to the inner
     * adapter and to the reply screen, and reviewTotal only feeds the first row's tag text.
     */
    public ZSHuiFuContentAdapter(List<ManagerClassDetails.DataBean.ReviewsBean> reviews, LayoutInflater inflater, Context context, Activity activity, int resourceId, int reviewTotal) {
        this.resourceId = resourceId;
        this.reviewTotal = reviewTotal;
        this.reviews = reviews;
        this.context = context;
        this.activity = activity;
        this.inflater = inflater;
    }


    /**
     * Caches the child views of one review row so binding needs no repeated lookups.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView headImage;
        TextView userNameText;
        TextView infoText;
        ImageView deleteImage;
        ExpandTextView2 contentText;
        RelativeLayout userInfoLayout;
        LinearLayout bodyLayout;
        TextView tipText;
        TextView replyCountText;
        ImageView dianzanImage;
        TextView dianzanCountText;
        RecyclerView innerRecyclerView;
        TextView replyText;
        LinearLayout dianzanLayout;
        View divider;
        TextView tagText;

        public ActivityViewHolder(View view) {
            super(view);
            tagText = (TextView) view.findViewById(R.id.tvtag);
            tipText = (TextView) view.findViewById(R.id.tv_tip);
            replyText = (TextView) view.findViewById(R.id.tv_huifu);
            dianzanImage = (ImageView) view.findViewById(R.id.iv_dianzan);
            deleteImage = (ImageView) view.findViewById(R.id.iv_delete);
            headImage = (ImageView) view.findViewById(R.id.iv_head);
            contentText = view.findViewById(R.id.tv_content);
            bodyLayout = (LinearLayout) view.findViewById(R.id.ll);
            dianzanLayout = (LinearLayout) view.findViewById(R.id.ll_dianzan);
            userInfoLayout = (RelativeLayout) view.findViewById(R.id.ll_userinfo);
            infoText = (TextView) view.findViewById(R.id.tv_info);
            replyCountText = (TextView) view.findViewById(R.id.tv_reply);
            dianzanCountText = (TextView) view.findViewById(R.id.tv_dianzancishu);
            divider = view.findViewById(R.id.view);
            userNameText = (TextView) view.findViewById(R.id.tv_userName);
            innerRecyclerView = view.findViewById(R.id.recyclerinner);
        }
    }

    /**
     * Holds the single text view of the trailing footer row.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footText;

        public FootViewHolder(View view) {
            super(view);
            footText = (TextView) view.findViewById(R.id.tv_footer);
        }

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ActivityViewHolder) {


            // Only the first row gets the total-count text, for example "共12条评论" when reviewTotal
            // is 12. The tag view is set to GONE on every row, so the else branch also resets
            // recycled holders.
            if (position == 0) {
                ((ActivityViewHolder) holder).tagText.setVisibility(View.GONE);
                ((ActivityViewHolder) holder).tagText.setText("共" + reviewTotal + "条评论");
            } else {
                ((ActivityViewHolder) holder).tagText.setVisibility(View.GONE);
            }


            // The index is always below reviews.size() here, because the last adapter position is
            // the footer and is bound by the other branch.
            ManagerClassDetails.DataBean.ReviewsBean bean = reviews.get(position);

            // The avatar is center-cropped, then rounded with radius 16 by GlideRoundTransform.
            // The default head image shows while loading and on error.
            Glide.with(context)
                    .load(bean.getAvatar())
                    .transform(new CenterCrop(), new GlideRoundTransform(context, 16))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().placeholder(R.mipmap.txmoren)
                            .error(R.mipmap.txmoren)
                            .skipMemoryCache(false))
                    .into(((ActivityViewHolder) holder).headImage);

            ((ActivityViewHolder) holder).userNameText.setText(bean.getRealName() + "");
            ((ActivityViewHolder) holder).infoText.setText(bean.getCreateTime() + "");

            // A count of zero or less shows a blank instead of "0".
            if (reviews.get(position).getAgreeCount() > 0) {
                ((ActivityViewHolder) holder).dianzanCountText.setText(reviews.get(position).getAgreeCount() + "");
            } else {
                ((ActivityViewHolder) holder).dianzanCountText.setText("");
            }


            // Null or empty content hides the expandable text view rather than showing an empty
            // block.
            String content = bean.getContent();
            if (!TextUtils.isEmpty(content)) {
                ((ActivityViewHolder) holder).contentText.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).contentText.init(false, content, null);
            } else {
                ((ActivityViewHolder) holder).contentText.setVisibility(View.GONE);
            }


            // The tip line follows the same rule: visible with text, or GONE when null or empty.
            String tip = bean.getTip();
            if (!TextUtils.isEmpty(tip)) {
                ((ActivityViewHolder) holder).tipText.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) holder).tipText.setText(tip);
            } else {
                ((ActivityViewHolder) holder).tipText.setVisibility(View.GONE);
            }

            ((ActivityViewHolder) holder).contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });


            // Icon and count colour are set in both branches because holders are recycled, and a
            // reused row must not keep the previous review's liked look.
            if (reviews.get(position).isUserHasLiked()) {
                ((ActivityViewHolder) holder).dianzanImage.setImageResource(R.mipmap.dz);
                ((ActivityViewHolder) holder).dianzanCountText.setTextColor(context.getResources().getColor(R.color.textF36A0C));
            } else {
                ((ActivityViewHolder) holder).dianzanImage.setImageResource(R.mipmap.dzhfgray);
                ((ActivityViewHolder) holder).dianzanCountText.setTextColor(context.getResources().getColor(R.color.text666));
            }


            // The delete icon is shown only when the review grants delete permission.
            if (reviews.get(position).isHasPermissionDelete()) {
                ((ActivityViewHolder) holder).deleteImage.setVisibility(View.VISIBLE);
            } else {
                ((ActivityViewHolder) holder).deleteImage.setVisibility(View.GONE);
            }

            ((ActivityViewHolder) holder).deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the position is forwarded to the host; nothing is removed here. The
                    // position is the one captured at bind time.
                    if (shareClickListener != null) {
                        shareClickListener.onItemClick(position);
                    }
                }
            });


            ((ActivityViewHolder) holder).dianzanLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The host listener is told first, whether or not the user is logged in.
                    if (dianzanClickListener != null) {
                        dianzanClickListener.onDianzanClick(position);
                    }


                    // The local like update runs only when the stored login flag is true and the
                    // review is not yet liked. A second tap does nothing locally, and any
                    // exception, such as a failed cast of the stored flag, is caught and printed.
                    try {
                        boolean islogin = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                        if (islogin) {
                            boolean isunlike = reviews.get(position).isUserHasLiked();
                            if (!isunlike) {
                                try {
                                    CustomToast.show("感谢您的认可！");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                ((ActivityViewHolder) holder).dianzanCountText.setText((reviews.get(position).getAgreeCount() + 1) + "");
                                ((ActivityViewHolder) holder).dianzanImage.setImageResource(R.mipmap.dz);
                                reviews.get(position).setUserHasLiked(true);
                                int dianzanCount = Integer.parseInt(((ActivityViewHolder) holder).dianzanCountText.getText().toString());
                                reviews.get(position).setAgreeCount(dianzanCount);
                                ((ActivityViewHolder) holder).dianzanCountText.setTextColor(context.getResources().getColor(R.color.textF36A0C));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });


            // This shared field now points at this review's replies. It is read later by
            // deleteReview, so it reflects the most recently bound row, not necessarily the row
            // being clicked.
            replyList = reviews.get(position).getReplyList();


            // A row with replies gets a fresh vertical layout manager and a new inner adapter on
            // every bind. A row with no replies, or a null list, hides the nested list.
            if (replyList != null && replyList.size() > 0) {
                ((ActivityViewHolder) holder).innerRecyclerView.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                ((ActivityViewHolder) holder).innerRecyclerView.setLayoutManager(linearLayoutManager);
                innerAdapter = new ZSHuiFuInnerAdapter(replyList, LayoutInflater.from(context), context, null, resourceId);
                ((ActivityViewHolder) holder).innerRecyclerView.setAdapter(innerAdapter);
            } else {
                ((ActivityViewHolder) holder).innerRecyclerView.setVisibility(View.GONE);
            }


            ((ActivityViewHolder) holder).replyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The opened screen receives the resource id plus the review's id, which is
                    // stored under both the "reviewId" and the "replyId" extras.
                    Intent intent = new Intent(context, CommitReviewActivity.class);
                    intent.putExtra("resourceId", resourceId);
                    intent.putExtra("reviewId", reviews.get(position).getReviewId());
                    intent.putExtra("replyId", reviews.get(position).getReviewId());
                    context.startActivity(intent);


                }
            });


            // A tap anywhere else on the row reports the bound position to the item listener, if
            // one is set.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(position);
                    }
                }
            });
        } else if (holder instanceof FootViewHolder) {

            // Shift the footer text to roughly the middle of the screen
            int width = ScreenUtil.getScreenWidth(context);
            // The left margin is half the screen width minus 100. With a width of 1080 the margin
            // is 440, which places the text's left edge a little left of centre.
            int margin = width / 2 - 100;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.setMargins(margin, 0, 0, 0);
            ((FootViewHolder) holder).footText.setLayoutParams(params);

        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Review rows are inflated against the parent without attaching, so the row's own layout
        // params from XML are kept.
        if (viewType == itemType) {
            View view = inflater.inflate(R.layout.item_zshuifu_layout, parent, false);
            ActivityViewHolder holder = new ActivityViewHolder(view);
            return holder;
        } else if (viewType == footType) {
            // The footer is inflated with no parent, so its root layout params are not taken from
            // the parent.
            View view = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            FootViewHolder holder = new FootViewHolder(view);
            return holder;
        }
        // Any view type other than the two defined codes yields a null holder.
        return null;

    }


    public void setReviewTotal(int total) {
        this.reviewTotal = total;
    }

    @Override
    public int getItemCount() {
        // One extra slot is added for the footer. An empty review list still yields 1, a lone
        // footer.
        return reviews.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. For 3 reviews the count is 4, so position 3 is footType
        // and positions 0 to 2 are itemType.
        if ((position + 1) == getItemCount()) {
            return footType;
        }
        return itemType;
    }


    /**
     * Each listener stays null until its setter is called, and every click path checks for null
     * before forwarding.
     */
    private OnitemClick itemClickListener;
    private OnitemClickShare shareClickListener;
    private OnDianzanClick dianzanClickListener;


    public void setOnDianzanLintener(OnDianzanClick dianzanClickListener) {
        this.dianzanClickListener = dianzanClickListener;
    }

    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnitemClickShareLintener(OnitemClickShare itemClickListener) {
        this.shareClickListener = itemClickListener;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public interface OnitemClickShare {
        void onItemClick(int position);
    }


    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }


    /**
     * Sends the review id as the single "reviewId" form entry to the deleteReview endpoint.
     * Schedulers are switched by Transformer, and the reply arrives as a raw string.
     */
    private void deleteReview(int id, final int position) {
        Map<String, Integer> map = new HashMap<>();
        map.put("reviewId", id);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .deleteReview(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        Gson gson = new Gson();
                        // The raw response is parsed into BaseBean, which carries a status code
                        // and a message.
                        BaseBean bs = gson.fromJson(response, BaseBean.class);
                        // Only code 200 counts as success; any other code shows the server's
                        // message as a toast.
                        if (bs.getCode() == 200) {
                            // The position indexes replyList, the list from the last bound review,
                            // and the inner adapter is then fully refreshed.
                            replyList.remove(position);
                            innerAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(bs.getMsg());
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Transport or parsing failures reported by the observer are shown as a
                        // toast with no list change.
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }


}

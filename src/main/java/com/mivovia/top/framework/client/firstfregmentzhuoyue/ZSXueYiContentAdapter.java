/*
 * Binds a list of resource entries to RecyclerView rows that all come from one item layout, and
 * chooses which of five content sections to show from each entry's resourceLayout code: text only,
 * image group, audio, video cover or PDF. onCreateViewHolder inflates a row, and
 * ActivityViewHolder looks up its child views once. onBindViewHolder then fills the author header,
 * text and counters, sets every section's visibility and attaches the click handlers. Most taps
 * pass the entry's route URL to AppLinksUtil.getlinkport. Row, share and like taps go to listeners
 * the host registers through the setters, and a like tap from a logged-in user also updates the
 * entry in the shared list and the visible row in place.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.ClassResourceInfoBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.mivovia.top.framework.client.view.ExpandTextView;

import java.util.List;

/**
 * The adapter keeps the list reference it receives, so the caller and the like handler work on the
 * same entry objects, and a position index is valid only while that list is unchanged.
 */
public class ZSXueYiContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ClassResourceInfoBean.DataBean.ResourceListBean> resourceList;
    private LayoutInflater inflater;
    /**
     * Set by the constructor and by setTotalData; getItemCount sizes the list from resourceList,
     * not from this value.
     */
    private int totalData;
    private Activity activity;
    private RoundedCornersImageView avatarImage;

    //定义一个点赞的接口
    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    //定义一个分享的接口
    public interface OnitemClickShare {
        void onItemClick(int position);
    }

    //定义一个接口
    public interface OnitemClick {
        void onItemClick(int position);
    }

    //声明接口变量
    private OnitemClick itemClickListener;
    private OnitemClickShare shareClickListener;
    private OnDianzanClick likeClickListener;

    /**
     * The inflater is used only in onCreateViewHolder, while context serves Glide loads, colour
     * lookups and link routing; the activity is stored but not needed by binding.
     */
    public ZSXueYiContentAdapter(List<ClassResourceInfoBean.DataBean.ResourceListBean> resourceList, LayoutInflater inflater, Context context, Activity activity, int totalData) {
        this.totalData = totalData;
        this.resourceList = resourceList;
        this.context = context;
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // This cast always succeeds, because onCreateViewHolder only ever creates
        // ActivityViewHolder instances.
        ActivityViewHolder viewHolder = (ActivityViewHolder) holder;
        final ClassResourceInfoBean.DataBean.ResourceListBean resourceListBean = resourceList.get(position);
        //能否显示标题标签
        String position1 = resourceListBean.getPosition();
        // TextUtils.isEmpty is true for both null and an empty string, so the title tag is hidden
        // in either case.
        if (!TextUtils.isEmpty(position1)) {
            viewHolder.titleTagText.setVisibility(View.VISIBLE);
            viewHolder.titleTagText.setText("" + resourceListBean.getPosition());
        } else {
            viewHolder.titleTagText.setVisibility(View.GONE);
        }
        //判断资源展示类型  1、文字 2、图文（多张、2张、1张）3、音频（含音频标识） 4、视频（含视频标识） 5、pdf;
        int resourceLayout = resourceListBean.getResourceLayout();
        // Codes 1 to 5 each show one section and hide the others. For example, 4 shows videoView
        // and layoutVideo and hides the PDF, image and audio sections, and 1 leaves only the
        // shared header, text and counters.
        if (resourceLayout == 1) {//文字
            viewHolder.pdfLayout.setVisibility(View.GONE);
            viewHolder.layoutTwo.setVisibility(View.GONE);
            viewHolder.layoutThree.setVisibility(View.GONE);
            viewHolder.videoView.setVisibility(View.GONE);
            viewHolder.layoutVideo.setVisibility(View.GONE);
        } else if (resourceLayout == 2) {//图文
            viewHolder.pdfLayout.setVisibility(View.GONE);
            viewHolder.layoutTwo.setVisibility(View.VISIBLE);
            viewHolder.layoutThree.setVisibility(View.GONE);
            viewHolder.videoView.setVisibility(View.GONE);
            viewHolder.layoutVideo.setVisibility(View.GONE);
            // A tap anywhere in the image area opens the entry's route, the same target the
            // individual images use below.
            viewHolder.layoutTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLinksUtil.getlinkport(resourceListBean.getRouteUrl(), context);
                }
            });
            // The inner branches cover sizes above 3, exactly 3, 2 and 1. With an empty list none
            // of them runs, so the image views keep their earlier state.
            List<String> imgList = resourceListBean.getImgList();
            // At most three thumbnails are shown and the overlay counts the rest. For example, 7
            // images gives ee = 4, so the text reads "+4" over the third image.
            if (imgList.size() > 3) {//大于三张的情况
                viewHolder.imageGroupLayout.setVisibility(View.VISIBLE);
                viewHolder.imageThreeMask.setVisibility(View.VISIBLE);
                viewHolder.moreImageText.setVisibility(View.VISIBLE);
                int ee = imgList.size() - 3;
                String s = Integer.toString(ee);
                viewHolder.moreImageText.setText("+" + s);
                viewHolder.imageOne.setVisibility(View.VISIBLE);
                viewHolder.imageTwo.setVisibility(View.VISIBLE);
                viewHolder.imageThree.setVisibility(View.VISIBLE);
                // Each load shows the same placeholder while loading and on error, caches both
                // source and result on disk, and keeps the memory cache enabled.
                Glide.with(context)
                        .load(imgList.get(0))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt)
                                .error(R.mipmap.kt)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false))
                        .into(viewHolder.imageOne);
                Glide.with(context)
                        .load(imgList.get(1))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt)
                                .error(R.mipmap.kt)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false))
                        .into(viewHolder.imageTwo);
                Glide.with(context)
                        .load(imgList.get(2))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt)
                                .error(R.mipmap.kt)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false))
                        .into(viewHolder.imageThree);
            } else if (imgList.size() == 3) {//等于三张的情况
                // This hides the overflow text and makes imageGroupLayout visible again, since a
                // recycled view may last have held a 1- or 2-image row.
                viewHolder.imageGroupLayout.setVisibility(View.VISIBLE);
                // With exactly three images there is nothing left over, so both the count text and
                // the mask over the third image are turned off.
                viewHolder.moreImageText.setVisibility(View.GONE);
                viewHolder.imageOne.setVisibility(View.VISIBLE);
                viewHolder.imageTwo.setVisibility(View.VISIBLE);
                viewHolder.imageThree.setVisibility(View.VISIBLE);
                viewHolder.imageThreeMask.setVisibility(View.GONE);
                Glide.with(context)
                        .load(imgList.get(0))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt)
                                .error(R.mipmap.kt)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false))
                        .into(viewHolder.imageOne);
                Glide.with(context)
                        .load(imgList.get(1))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt)
                                .error(R.mipmap.kt)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false))
                        .into(viewHolder.imageTwo);
                Glide.with(context)
                        .load(imgList.get(2))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt)
                                .error(R.mipmap.kt)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false))
                        .into(viewHolder.imageThree);
            } else if (imgList.size() == 2) {//等于两张的情况
                // Two images: the three-image group container is hidden, and only the first two
                // image views are made visible.
                viewHolder.imageGroupLayout.setVisibility(View.GONE);
                viewHolder.imageOne.setVisibility(View.VISIBLE);
                viewHolder.imageTwo.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(imgList.get(0))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt)
                                .error(R.mipmap.kt)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false))
                        .into(viewHolder.imageOne);
                Glide.with(context)
                        .load(imgList.get(1))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt)
                                .error(R.mipmap.kt)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false))
                        .into(viewHolder.imageTwo);
            } else if (imgList.size() == 1) {//只有一张的状况
                // One image: the second image view is hidden as well as the group container, so
                // only imageOne remains.
                viewHolder.imageGroupLayout.setVisibility(View.GONE);
                viewHolder.imageTwo.setVisibility(View.GONE);
                viewHolder.imageOne.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(imgList.get(0))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt)
                                .error(R.mipmap.kt)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(false))
                        .into(viewHolder.imageOne);
            }
            // These three handlers are set for every image-type row, whatever the image count, and
            // all open the entry's route URL.
            viewHolder.imageOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLinksUtil.getlinkport(resourceListBean.getRouteUrl(), context);
                }
            });
            viewHolder.imageTwo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLinksUtil.getlinkport(resourceListBean.getRouteUrl(), context);
                }
            });
            viewHolder.imageThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLinksUtil.getlinkport(resourceListBean.getRouteUrl(), context);
                }
            });
        } else if (resourceLayout == 3) {//音频
            // Audio rows show only layoutThree, which holds the duration text and opens the route
            // when tapped.
            viewHolder.pdfLayout.setVisibility(View.GONE);
            viewHolder.layoutTwo.setVisibility(View.GONE);
            viewHolder.layoutThree.setVisibility(View.VISIBLE);
            viewHolder.videoView.setVisibility(View.GONE);
            viewHolder.layoutVideo.setVisibility(View.GONE);
            //时间转换
            String time = resourceListBean.getDuration();
            // The raw duration string is formatted by TimeUtiles.FormatMiss, and the label always
            // starts at zero elapsed, giving "00:00/" followed by the formatted total.
            String times = TimeUtiles.FormatMiss(time);
            viewHolder.durationText.setText("00:00/" + times);
            viewHolder.layoutThree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLinksUtil.getlinkport(resourceListBean.getRouteUrl(), context);
                }
            });
        } else if (resourceLayout == 4) {//视频
            // Video rows show a cover image sized to a 16:9 box inside layoutVideo; the tap
            // handler for layoutVideo is attached after the branch.
            viewHolder.pdfLayout.setVisibility(View.GONE);
            viewHolder.layoutTwo.setVisibility(View.GONE);
            viewHolder.layoutThree.setVisibility(View.GONE);
            viewHolder.videoView.setVisibility(View.VISIBLE);
            viewHolder.layoutVideo.setVisibility(View.VISIBLE);
            //调整图片的尺寸比例
            int screenWidth = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2Px(30, context);
            int width = screenWidth * 9 / 16;
            // The new params replace any earlier size on each bind, and their RelativeLayout type
            // has to match the view's parent in the item layout.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, width);
            viewHolder.videoView.setLayoutParams(layoutParams);
            // The cover loads from getImgUrl with its own placeholder and error image, not the
            // thumbnail one used for image rows.
            Glide.with(context)
                    .load(resourceListBean.getImgUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.bacgggg)
                            .error(R.mipmap.bacgggg)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false))
                    .into(viewHolder.videoView);
        } else if (resourceLayout == 5) {//pdf
            // PDF rows show the file name, and a tap opens getPdfRouteUrl rather than the general
            // route URL the other sections use.
            viewHolder.layoutTwo.setVisibility(View.GONE);
            viewHolder.layoutThree.setVisibility(View.GONE);
            viewHolder.videoView.setVisibility(View.GONE);
            viewHolder.layoutVideo.setVisibility(View.GONE);
            viewHolder.pdfLayout.setVisibility(View.VISIBLE);
            viewHolder.pdfTitleText.setText("" + resourceListBean.getPdfName());
            viewHolder.pdfLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLinksUtil.getlinkport(resourceListBean.getPdfRouteUrl(), context);
                }
            });
        } else {//others
            // Any code outside 1 to 5 hides all five sections, so the row shows only the shared
            // header, text and counters.
            viewHolder.pdfLayout.setVisibility(View.GONE);
            viewHolder.layoutTwo.setVisibility(View.GONE);
            viewHolder.layoutThree.setVisibility(View.GONE);
            viewHolder.videoView.setVisibility(View.GONE);
            viewHolder.layoutVideo.setVisibility(View.GONE);
        }
        // The avatar loads for every row: it is centre-cropped first, then passed through
        // GlideRoundTransform with the value 16, and it falls back to the default head image on
        // error.
        Glide.with(context)
                .load(resourceListBean.getAvatar())
                .transform(new CenterCrop(), new GlideRoundTransform(context, 16))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.txmoren)
                        .error(R.mipmap.txmoren)
                        .skipMemoryCache(false))
                .into(viewHolder.headImage);
        //用户标签
        String tagImageUrl = resourceListBean.getTagImageUrl();
        // The user tag image is shown only when its URL is non-empty, and it uses the same crop
        // and rounding as the avatar.
        if (!TextUtils.isEmpty(tagImageUrl)) {
            viewHolder.tagImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(resourceListBean.getTagImageUrl())
                    .transform(new CenterCrop(), new GlideRoundTransform(context, 16))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.txmoren)
                            .error(R.mipmap.txmoren)
                            .skipMemoryCache(false))
                    .into(viewHolder.tagImage);
        } else {
            viewHolder.tagImage.setVisibility(View.GONE);
        }
        //用户姓名
        viewHolder.userNameText.setText("" + resourceListBean.getRealName());
        //时间
        viewHolder.timeText.setText("" + resourceListBean.getMark());
        //用于简介
        viewHolder.infoText.setText("" + resourceListBean.getTitle());
        //点赞
        if (resourceList.get(position).getAgreeCount() > 0) {
            viewHolder.likeCountText.setText("" + resourceList.get(position).getAgreeCount());
        } else {
            viewHolder.likeCountText.setText("点赞");
        }
        //回复
        if (resourceList.get(position).getReviewsCount() > 0) {
            viewHolder.replyCountText.setText("" + resourceList.get(position).getReviewsCount());
        } else {
            viewHolder.replyCountText.setText("回复");
        }
        //分享
        if (resourceList.get(position).getShareCount() > 0) {
            viewHolder.shareCountText.setText("" + resourceList.get(position).getShareCount());
        } else {
            viewHolder.shareCountText.setText("分享");
        }
        // The expandable text view is initialised only when the content is non-empty, and hidden
        // otherwise.
        String content = resourceListBean.getContent();
        if (!TextUtils.isEmpty(content)) {
            viewHolder.contentView.setVisibility(View.VISIBLE);
            viewHolder.contentView.init(false, content, null);
        } else {
            viewHolder.contentView.setVisibility(View.GONE);
        }
        viewHolder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLinksUtil.getlinkport(resourceListBean.getRouteUrl(), context);
            }
        });
        //分享
        viewHolder.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareClickListener != null) {
                    shareClickListener.onItemClick(position);
                }
            }
        });
        // These icon and colour choices must match what the like handler sets after a tap, so that
        // a rebind of a liked entry looks the same as the row just tapped.
        if (resourceList.get(position).isUserHasLiked()) {
            viewHolder.likeIcon.setImageResource(R.mipmap.dz);
            viewHolder.likeCountText.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        } else {
            viewHolder.likeIcon.setImageResource(R.mipmap.dzhfgray);
            viewHolder.likeCountText.setTextColor(context.getResources().getColor(R.color.text666));
        }
        if (resourceList.get(position).isUserHasShare()) {
            viewHolder.shareIcon.setImageResource(R.mipmap.fxhuang);
            viewHolder.shareCountText.setTextColor(context.getResources().getColor(R.color.textF36A0C));
        } else {
            viewHolder.shareIcon.setImageResource(R.mipmap.zhuanfa);
            viewHolder.shareCountText.setTextColor(context.getResources().getColor(R.color.text666));
        }
        //点赞
        viewHolder.likeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (likeClickListener != null) {
                    likeClickListener.onDianzanClick(position);
                }
                //判断点赞
                try {
                    // SPUtils returns false when the flag was never stored, so a user who has
                    // never logged in gets no local change.
                    boolean loginState = SPUtils.get(Constant.IsAlreadyLogin, false);
                    if (loginState) {
                        boolean userHasLiked = resourceList.get(position).isUserHasLiked();
                        if (!userHasLiked) {//false状态
                            ToastUtils.showToast("感谢您的认可！");
                            ((ActivityViewHolder) holder).likeCountText.setText("" + (resourceList.get(position).getAgreeCount() + 1));
                            ((ActivityViewHolder) holder).likeIcon.setImageResource(R.mipmap.dz);
                            // Marking the entry liked makes later binds show the liked icon and
                            // colour, and it blocks a repeat increment on the next tap.
                            resourceList.get(position).setUserHasLiked(true);
                            String endtimess = ((ActivityViewHolder) holder).likeCountText.getText().toString();
                            int je = Integer.parseInt(endtimess);
                            resourceList.get(position).setAgreeCount(je);
                            ((ActivityViewHolder) holder).likeCountText.setTextColor(context.getResources().getColor(R.color.textF36A0C));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The video area, the user header and the reply area below each open the entry's route URL
        // with the same call.
        viewHolder.layoutVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLinksUtil.getlinkport(resourceListBean.getRouteUrl(), context);
            }
        });
        viewHolder.userInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLinksUtil.getlinkport(resourceListBean.getRouteUrl(), context);
            }
        });
        viewHolder.replyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLinksUtil.getlinkport(resourceListBean.getRouteUrl(), context);
            }
        });
        //整个条目的点击监听
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever its content type. attachToRoot is false because
        // the RecyclerView adds the view to the parent itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_xueyi_layout, parent, false));
    }

    //点赞的方法
    public void setOnDianzanLintener(ZSXueYiContentAdapter.OnDianzanClick onDianzanClick) {
        this.likeClickListener = onDianzanClick;
    }

    //详情点击事件监听
    public void setOnitemClickLintener(ZSXueYiContentAdapter.OnitemClick OnClick) {
        this.itemClickListener = OnClick;
    }

    /**
     * Registers the callback that share taps are passed to.
     */
    public void setOnitemClickShareLintener(ZSXueYiContentAdapter.OnitemClickShare onitemClickShare) {
        this.shareClickListener = onitemClickShare;
    }

    @Override
    public int getItemCount() {
        // The count always follows resourceList's current size, so the caller has to notify the
        // adapter after changing that list.
        return resourceList.size();
    }

    /**
     * Only stores the value; it does not refresh any rows.
     */
    public void setTotalData(int totalData) {
        this.totalData = totalData;
    }

    /**
     * Looks up every child view once per created row, so that binding only sets values. Each field
     * maps to one id in item_xueyi_layout.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView tagText;
        ImageView likeIcon;
        ImageView tagImage;
        ImageView shareIcon;
        ImageView headImage;
        ImageView imageThreeMask;
        ExpandTextView contentView;
        LinearLayout contentLayout;
        LinearLayout likeLayout;
        RelativeLayout userInfoLayout;
        LinearLayout replyLayout;
        LinearLayout shareLayout;
        TextView infoText;
        TextView replyCountText;
        TextView titleTagText;
        TextView shareCountText;
        TextView likeCountText;
        RelativeLayout layoutTwo;
        RelativeLayout layoutVideo;
        ImageView imageOne;
        ImageView imageTwo;
        ImageView imageThree;
        TextView moreImageText;
        RelativeLayout imageGroupLayout;
        RelativeLayout layoutThree;
        TextView durationText;
        /**
         * Although private, this field is still reachable from the enclosing adapter, because Java
         * allows an outer class to access the private members of its nested class.
         */
        private RoundedCornersImageView videoView;
        View divider;
        TextView userNameText;
        TextView timeText;
        TextView pdfTitleText;
        LinearLayout pdfLayout;

        /**
         * All lookups happen here, at creation time; a view id missing from the layout leaves its
         * field null, which binding would then dereference.
         */
        public ActivityViewHolder(View itemView) {
            super(itemView);
            tagText =itemView.findViewById(R.id.tvtag);
            likeIcon =itemView.findViewById(R.id.iv_dianzan);
            tagImage = itemView.findViewById(R.id.iv_tag);
            shareIcon = itemView.findViewById(R.id.iv_zhuanfa);
            headImage = itemView.findViewById(R.id.iv_head);
            imageThreeMask = itemView.findViewById(R.id.layout2_iv3_mengban);
            contentView = itemView.findViewById(R.id.tv_content);
            contentLayout = itemView.findViewById(R.id.ll);
            likeLayout = itemView.findViewById(R.id.ll_dianzan);
            userInfoLayout =itemView. findViewById(R.id.ll_userinfo);
            replyLayout = itemView.findViewById(R.id.ll_huifu);
            shareLayout = itemView.findViewById(R.id.ll_zhuanfa);
            infoText = itemView. findViewById(R.id.tv_info);
            replyCountText = itemView.findViewById(R.id.tv_huifu);
            titleTagText = itemView.findViewById(R.id.tv_titletag);
            shareCountText =itemView. findViewById(R.id.tv_zhuanfa);
            likeCountText = itemView.findViewById(R.id.tv_dianzancishu);
            layoutTwo = itemView.findViewById(R.id.rl_layout2);
            layoutVideo = itemView.findViewById(R.id.rl_video4);
            imageOne = itemView.findViewById(R.id.layout2_iv1);
            imageTwo = itemView.findViewById(R.id.layout2_iv2);
            imageThree = itemView.findViewById(R.id.layout2_iv3);
            moreImageText = itemView.findViewById(R.id.tv_jiatupian);
            imageGroupLayout = itemView.findViewById(R.id.rl_layout2_iv);
            layoutThree = itemView.findViewById(R.id.rl_layout3);
            durationText =itemView. findViewById(R.id.tv_layout3_time);
            videoView = itemView.findViewById(R.id.video_module4);
            divider = itemView.findViewById(R.id.view);
            userNameText = itemView.findViewById(R.id.tv_userName);
            timeText = itemView.findViewById(R.id.tv_time);
            //PDF
            pdfTitleText = itemView.findViewById(R.id.tvTitle5);
            pdfLayout = itemView.findViewById(R.id.ll5);
        }
    }
}

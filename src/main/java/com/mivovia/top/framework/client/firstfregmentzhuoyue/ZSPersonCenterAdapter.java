/*
 * Renders a list of resource entries as RecyclerView rows, all built from one item layout.
 * onBindViewHolder runs in a fixed order. It sets a review badge from the status code, shows one
 * media section chosen by resourceLayout, fills the content text, then applies a second status
 * pass that can hide all of that for statuses 3 and 4, and last loads the avatar, title and click
 * handlers. Taps on the media sections, content and expand text open the entry's route URL through
 * AppLinksUtil.getlinkport. Share, delete and whole-row taps go to listeners set through the
 * setters, and each tap checks for null. The list is kept by reference, so the caller must notify
 * the adapter after changing it.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.PersonCenterBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.mivovia.top.framework.client.view.ExpandTextView;

import java.util.List;

/**
 * getItemViewType is not overridden, so every row is an ActivityViewHolder and the cast in
 * onBindViewHolder always holds.
 */
public class ZSPersonCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for every Glide load, for screen measurements and for link routing.
     */
    private Context context;
    /**
     * Read by position in onBindViewHolder and by size in getItemCount, so it must not be null.
     */
    private List<PersonCenterBean.DataBean.ResourceListBean> resourceList;
    /**
     * Inflates each row in onCreateViewHolder.
     */
    private LayoutInflater inflater;
    private int pageType;
    private RoundedCornersImageView roundedImageView;


    /**
     * Stores the arguments as given with no null checks; the list is shared with the caller, not
     * copied.
     */
    public ZSPersonCenterAdapter(List<PersonCenterBean.DataBean.ResourceListBean> resourceList, LayoutInflater inflater, Context context, int pageType) {
        this.pageType = pageType;
        this.resourceList = resourceList;
        this.context = context;
        this.inflater = inflater;
    }

    /**
     * Passing the parent with attachToRoot false lets the item layout's root params use the
     * parent's type, while RecyclerView does the attaching itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_personcenter_layout, viewGroup, false));
    }

    /**
     * Holders are recycled, so each branch below sets visibility on every section it depends on; a
     * view left untouched keeps whatever a previous row gave it.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        PersonCenterBean.DataBean.ResourceListBean bean = resourceList.get(position);
        // Read once and used by both status passes, the badge pass here and the banner pass after
        // the content text.
        int status = bean.getStatus();
        // Codes 3, 4 and 5 all show the same badge and hide the reject and share texts; 6 and 10
        // differ in badge and in which text they show.
        if (status == 3) {//上传中
            ((ActivityViewHolder) viewHolder).statusImage.setImageResource(R.mipmap.shzzs);
            ((ActivityViewHolder) viewHolder).rejectText.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).shareText.setVisibility(View.GONE);
        } else if (status == 4) {//上传失败
            ((ActivityViewHolder) viewHolder).statusImage.setImageResource(R.mipmap.shzzs);
            ((ActivityViewHolder) viewHolder).rejectText.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).shareText.setVisibility(View.GONE);
        } else if (status == 5) {//上传成功 等待后台审核
            ((ActivityViewHolder) viewHolder).statusImage.setImageResource(R.mipmap.shzzs);
            ((ActivityViewHolder) viewHolder).rejectText.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).shareText.setVisibility(View.GONE);
        } else if (status == 6) {//未通过
            ((ActivityViewHolder) viewHolder).statusImage.setImageResource(R.mipmap.wtgzs);
            // The reason text appears only when the server sent a non-empty one; the "" prefix
            // turns the value into a String for setText.
            if (!TextUtils.isEmpty(bean.getReject())) {
                ((ActivityViewHolder) viewHolder).rejectText.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) viewHolder).rejectText.setText("" + bean.getReject());
            } else {
                ((ActivityViewHolder) viewHolder).rejectText.setVisibility(View.GONE);
            }
            ((ActivityViewHolder) viewHolder).shareText.setVisibility(View.GONE);
        } else if (status == 10) {//已通过 审核完成
            ((ActivityViewHolder) viewHolder).statusImage.setImageResource(R.mipmap.ytgzs);
            ((ActivityViewHolder) viewHolder).rejectText.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).shareText.setVisibility(View.VISIBLE);
        }
        // Selects exactly one media section. Layout 1 and any unknown value hide them all, and
        // each branch hides the other sections so a recycled row doesn't show two.
        int resourceLayout = bean.getResourceLayout();//1无 2图片 3时长 4视频封面 5附件
        if (resourceLayout == 1) {
            ((ActivityViewHolder) viewHolder).videoView.setVisibility(View.GONE);
            //五种布局的控制
            ((ActivityViewHolder) viewHolder).layout2.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).layout3.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).video4Layout.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).layout5.setVisibility(View.GONE);
        } else if (resourceLayout == 2) {
            ((ActivityViewHolder) viewHolder).videoView.setVisibility(View.GONE);
            //五种布局的控制
            ((ActivityViewHolder) viewHolder).layout2.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) viewHolder).layout3.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).video4Layout.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).layout5.setVisibility(View.GONE);
            // The thumbnail count is picked by list size: three or more fill all three slots, two
            // fill two, and one fills the first.
            List<String> imgList = bean.getImgList();
            // Beyond three, only the first three are drawn and the badge counts the rest; with 5
            // images, si = 5 - 3 = 2 and the badge reads "+2".
            if (imgList.size() > 3) {
                ((ActivityViewHolder) viewHolder).layout2ImagesLayout.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) viewHolder).moreImagesText.setVisibility(View.VISIBLE);
                //如果大于3张，更多图片拿到数字添加
                int si = imgList.size() - 3;
                ((ActivityViewHolder) viewHolder).moreImagesText.setText("+" + si);
                ((ActivityViewHolder) viewHolder).layout2Image1.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) viewHolder).layout2Image2.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) viewHolder).layout2Image3.setVisibility(View.VISIBLE);
                // Thumbnails use the same placeholder for loading and error, cache the full and
                // transformed results on disk, and skip the memory cache, so each bind reloads
                // from disk.
                Glide.with(context)
                        .load(imgList.get(0))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt) // 占位图资源
                                .error(R.mipmap.kt) // 错误显示的资源
                                .diskCacheStrategy(DiskCacheStrategy.ALL) //设置磁盘缓冲策略
                                .skipMemoryCache(true))
                        .into(((ActivityViewHolder) viewHolder).layout2Image1);
                // Second thumbnail, same options as the first.
                Glide.with(context)
                        .load(imgList.get(1))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt) // 占位图资源
                                .error(R.mipmap.kt) // 错误显示的资源
                                .diskCacheStrategy(DiskCacheStrategy.ALL) //设置磁盘缓冲策略
                                .skipMemoryCache(true))
                        .into(((ActivityViewHolder) viewHolder).layout2Image2);
                // Third thumbnail, same options.
                Glide.with(context)
                        .load(imgList.get(2))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt) // 占位图资源
                                .error(R.mipmap.kt) // 错误显示的资源
                                .diskCacheStrategy(DiskCacheStrategy.ALL) //设置磁盘缓冲策略
                                .skipMemoryCache(true))
                        .into(((ActivityViewHolder) viewHolder).layout2Image3);
            } else if (imgList.size() == 3) {
                ((ActivityViewHolder) viewHolder).layout2ImagesLayout.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) viewHolder).moreImagesText.setVisibility(View.GONE);
                ((ActivityViewHolder) viewHolder).layout2Image1.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) viewHolder).layout2Image2.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) viewHolder).layout2Image3.setVisibility(View.VISIBLE);
                // Exactly three images: the strip and all three slots show, with the "+n" badge
                // hidden.
                Glide.with(context)
                        .load(imgList.get(0))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt) // 占位图资源
                                .error(R.mipmap.kt) // 错误显示的资源
                                .diskCacheStrategy(DiskCacheStrategy.ALL) //设置磁盘缓冲策略
                                .skipMemoryCache(true))
                        .into(((ActivityViewHolder) viewHolder).layout2Image1);
                Glide.with(context)
                        .load(imgList.get(1))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt) // 占位图资源
                                .error(R.mipmap.kt) // 错误显示的资源
                                .diskCacheStrategy(DiskCacheStrategy.ALL) //设置磁盘缓冲策略
                                .skipMemoryCache(true))
                        .into(((ActivityViewHolder) viewHolder).layout2Image2);
                Glide.with(context)
                        .load(imgList.get(2))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt) // 占位图资源
                                .error(R.mipmap.kt) // 错误显示的资源
                                .diskCacheStrategy(DiskCacheStrategy.ALL) //设置磁盘缓冲策略
                                .skipMemoryCache(true))
                        .into(((ActivityViewHolder) viewHolder).layout2Image3);
            } else if (imgList.size() == 2) {
                ((ActivityViewHolder) viewHolder).layout2ImagesLayout.setVisibility(View.GONE);
                ((ActivityViewHolder) viewHolder).layout2Image1.setVisibility(View.VISIBLE);
                ((ActivityViewHolder) viewHolder).layout2Image2.setVisibility(View.VISIBLE);
                // Two images: the strip container is hidden and only the first two slots are
                // loaded.
                Glide.with(context)
                        .load(imgList.get(0))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt) // 占位图资源
                                .error(R.mipmap.kt) // 错误显示的资源
                                .diskCacheStrategy(DiskCacheStrategy.ALL) //设置磁盘缓冲策略
                                .skipMemoryCache(true))
                        .into(((ActivityViewHolder) viewHolder).layout2Image1);
                Glide.with(context)
                        .load(imgList.get(1))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt) // 占位图资源
                                .error(R.mipmap.kt) // 错误显示的资源
                                .diskCacheStrategy(DiskCacheStrategy.ALL) //设置磁盘缓冲策略
                                .skipMemoryCache(true))
                        .into(((ActivityViewHolder) viewHolder).layout2Image2);
            } else if (imgList.size() == 1) {
                ((ActivityViewHolder) viewHolder).layout2ImagesLayout.setVisibility(View.GONE);
                ((ActivityViewHolder) viewHolder).layout2Image2.setVisibility(View.GONE);
                ((ActivityViewHolder) viewHolder).layout2Image1.setVisibility(View.VISIBLE);
                // One image: only the first slot is shown and loaded; the second slot is hidden
                // explicitly.
                Glide.with(context)
                        .load(imgList.get(0))
                        .apply(new RequestOptions()
                                .placeholder(R.mipmap.kt) // 占位图资源
                                .error(R.mipmap.kt) // 错误显示的资源
                                .diskCacheStrategy(DiskCacheStrategy.ALL) //设置磁盘缓冲策略
                                .skipMemoryCache(true))
                        .into(((ActivityViewHolder) viewHolder).layout2Image1);
            }
            ((ActivityViewHolder) viewHolder).layout2.setOnClickListener(new View.OnClickListener() {
                // The whole image section opens the entry's routeUrl, not a single picture.
                @Override
                public void onClick(View v) {
                    // bean is final per bind, so the listener keeps the entry that was bound when
                    // it was set.
                    AppLinksUtil.getlinkport(bean.getRouteUrl(), context);
                }
            });

        } else if (resourceLayout == 3) {
            ((ActivityViewHolder) viewHolder).videoView.setVisibility(View.GONE);
            //五种布局的控制
            ((ActivityViewHolder) viewHolder).layout2.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).layout3.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) viewHolder).video4Layout.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).layout5.setVisibility(View.GONE);
            // Only the total is formatted from getDuration; the start shown before the slash is
            // always the literal "00:00".
            String time = TimeUtiles.FormatMiss(bean.getDuration());
            ((ActivityViewHolder) viewHolder).layout3TimeText.setText("00:00" + "/" + time);
            ((ActivityViewHolder) viewHolder).layout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLinksUtil.getlinkport(bean.getRouteUrl(), context);
                }
            });
        } else if (resourceLayout == 4) {
            //五种布局的控制
            ((ActivityViewHolder) viewHolder).layout2.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).layout3.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).video4Layout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) viewHolder).videoView.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) viewHolder).layout5.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).statusLayout.setVisibility(View.GONE);
            //视频比例16：9
            int width = ScreenUtil.getScreenWidth(context) - ScreenUtil.dp2Px(30, context);
            // The cover spans screen width less 30dp. If dp2Px returns 90 on a 1080 px screen,
            // width is 990 and height is 990 * 9 / 16 = 8910 / 16, which integer division
            // truncates to 556.
            int height = width * 9 / 16;
            // A fresh RelativeLayout.LayoutParams replaces the one from XML, so any margins or
            // rules set on videoView in the layout are dropped; the view's parent must be a
            // RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            ((ActivityViewHolder) viewHolder).videoView.setLayoutParams(layoutParams);
            // The video cover, unlike the thumbnails, may use the memory cache, and it has its own
            // placeholder. statusLayout is hidden in this branch, but the second status pass below
            // sets it again for every row.
            Glide.with(context)
                    .load(bean.getImgUrl())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.bacgggg) // 占位图资源
                            .error(R.mipmap.bacgggg) // 错误显示的资源
                            .diskCacheStrategy(DiskCacheStrategy.ALL) //设置磁盘缓冲策略
                            .skipMemoryCache(false))
                    .into(((ActivityViewHolder) viewHolder).videoView);
        } else if (resourceLayout == 5) {
            //五种布局的控制
            ((ActivityViewHolder) viewHolder).layout2.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).layout3.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).video4Layout.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).videoView.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).layout5.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) viewHolder).titleText.setText("" + bean.getPdfName());
            ((ActivityViewHolder) viewHolder).layout5.setOnClickListener(new View.OnClickListener() {
                // The attachment section opens pdfRouteUrl, not routeUrl.
                @Override
                public void onClick(View v) {
                    // Same routing helper as the other sections, only with the attachment's own
                    // URL.
                    AppLinksUtil.getlinkport(bean.getPdfRouteUrl(), context);
                }
            });
        } else {
            //五种布局的控制
            ((ActivityViewHolder) viewHolder).layout2.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).layout3.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).video4Layout.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).videoView.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).layout5.setVisibility(View.GONE);
        }

        // An absent or empty body hides the expandable text view entirely, so no blank gap is
        // left.
        String content = bean.getContent();
        // The null check comes first so that length() is never called on null.
        if (content == null || content.length() == 0) {
            ((ActivityViewHolder) viewHolder).contentView.setVisibility(View.GONE);
        } else {
            ((ActivityViewHolder) viewHolder).contentView.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) viewHolder).contentView.init(false, content, null);
        }
        // This pass runs after the layout and content steps on purpose: for status 3 and 4 it
        // hides everything they just showed, leaving only the banner, avatar and title. For all
        // other codes it shows the badge and hides the banner.
        if (status == 3) {//上传中 只显示上传中的提示
            ((ActivityViewHolder) viewHolder).statusImage.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).layout2.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).rejectText.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).videoView.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).layout3.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).video4Layout.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).layout5.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).contentView.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).statusLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) viewHolder).video4StatusText.setText("正在上传中，请稍后下拉刷新查看");
            ((ActivityViewHolder) viewHolder).video4StatusText.setTextColor(Color.parseColor("#1B6FDB"));
            ((ActivityViewHolder) viewHolder).video4StatusImage.setImageResource(R.mipmap.zsscz);
        } else if (status == 4) {//上传失败 只有上传失败的提示
            ((ActivityViewHolder) viewHolder).contentView.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).statusImage.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).layout2.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).rejectText.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).videoView.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).layout3.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).video4Layout.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).layout5.setVisibility(View.GONE);
            ((ActivityViewHolder) viewHolder).statusLayout.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) viewHolder).video4StatusText.setTextColor(Color.parseColor("#FF0000"));
            ((ActivityViewHolder) viewHolder).video4StatusImage.setImageResource(R.mipmap.zssb);
            ((ActivityViewHolder) viewHolder).video4StatusText.setText("上传失败，请删除后重新提交");
        } else {
            ((ActivityViewHolder) viewHolder).statusImage.setVisibility(View.VISIBLE);
            ((ActivityViewHolder) viewHolder).statusLayout.setVisibility(View.GONE);
        }
        // CenterCrop runs before the rounding transform, so corners are cut on the cropped image.
        // The disk strategy is given twice with the same value, and the memory cache is skipped as
        // it is for the thumbnails.
        Glide.with(context)
                .load(bean.getAvatar())
                .transform(new CenterCrop(), new GlideRoundTransform(context, 16))
                .diskCacheStrategy(DiskCacheStrategy.ALL)//设置磁盘缓冲策略
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.kt) // 占位图资源
                        .error(R.mipmap.kt) // 错误显示的资源
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//设置磁盘缓冲策略
                        .skipMemoryCache(true))
                .into(((ActivityViewHolder) viewHolder).headImage);
        ((ActivityViewHolder) viewHolder).infoText.setText("" + bean.getTitle());
        ((ActivityViewHolder) viewHolder).contentView.setOnClickListener(new View.OnClickListener() {
            // The content text opens the same routeUrl as the media sections.
            @Override
            public void onClick(View v) {
                // Uses the bind-time bean, like the other routing taps.
                AppLinksUtil.getlinkport(bean.getRouteUrl(), context);
            }
        });
        ((ActivityViewHolder) viewHolder).shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share does nothing until a listener is set. The position passed is the one
                // captured at bind time.
                if (shareClickListener != null) {
                    // The field is read at tap time, so a listener set after binding still
                    // receives the tap.
                    shareClickListener.onItemClick(position);
                }
            }
        });
        ((ActivityViewHolder) viewHolder).deleteText.setOnClickListener(new View.OnClickListener() {
            // Tapping delete with no listener set does nothing.
            @Override
            public void onClick(View v) {
                if (deleteClickListener != null) {
                    // The delete listener gets the holder's current adapter position, so it stays
                    // right after items are removed without rebinding.
                    int adapterPosition = viewHolder.getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION once the holder's item is removed or
                    // while an update is pending layout, and such taps are dropped.
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // The listener receives a live index into resourceList, which it can use
                        // to remove the item and notify the adapter.
                        deleteClickListener.onDeleteClick(adapterPosition);
                    }
                }
            }
        });
        ((ActivityViewHolder) viewHolder).editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ((ActivityViewHolder) viewHolder).expandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expand text opens the entry's routeUrl rather than toggling the content in
                // place.
                AppLinksUtil.getlinkport(bean.getRouteUrl(), context);
            }
        });
        ((ActivityViewHolder) viewHolder).video4Layout.setOnClickListener(new View.OnClickListener() {
            // This is set for every row, but the section is visible only for layout 4 with a
            // status other than 3 or 4.
            @Override
            public void onClick(View v) {
                // Same routeUrl as the other sections.
                AppLinksUtil.getlinkport(bean.getRouteUrl(), context);
            }
        });
        // The row tap passes the position captured at bind time, unlike delete, so it can be stale
        // if items shift without a rebind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per list entry.
        return resourceList.size();
    }

    /**
     * Looks up each child view once per created row, so binds reuse the references instead of
     * searching the tree.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        ImageView headImage, statusImage, layout2Image1, layout2Image2, layout2Image3, video4StatusImage;
        /**
         * Private, but still reachable from the enclosing adapter because the holder is nested in
         * it.
         */
        private RoundedCornersImageView videoView;
        /**
         * The expandable body text, filled through init in onBindViewHolder.
         */
        ExpandTextView contentView;
        TextView deleteText, infoText, moreImagesText, layout3TimeText, titleText, video4StatusText, tagText, rejectText, shareText, expandText, editText;
        LinearLayout container, statusLayout, layout5;
        RelativeLayout layout2, layout3, layout2ImagesLayout, video4Layout;

        /**
         * Each id must exist in item_personcenter_layout with a type that matches its field. A
         * missing id leaves the field null, and the bind that uses it throws.
         */
        public ActivityViewHolder(View itemView) {
            super(itemView);
            // The delete control, whose tap reports the live adapter position.
            deleteText = itemView.findViewById(R.id.tv_delete);
            rejectText = itemView.findViewById(R.id.tvwtgtag);
            statusImage = itemView.findViewById(R.id.iv_status);
            headImage = itemView.findViewById(R.id.iv_head);
            contentView = itemView.findViewById(R.id.tv_content);
            container = itemView.findViewById(R.id.ll);
            // The upload-status banner that the second status pass shows or hides.
            statusLayout = itemView.findViewById(R.id.ll_video4_status);
            infoText = itemView.findViewById(R.id.tv_info);
            tagText = itemView.findViewById(R.id.tvtag);
            editText = itemView.findViewById(R.id.tv_edit);
            shareText = itemView.findViewById(R.id.tv_zhuanfa);
            // Container for the thumbnail section (layout 2).
            layout2 = itemView.findViewById(R.id.rl_layout2);
            expandText = itemView.findViewById(R.id.tv_zhank);
            video4Layout = itemView.findViewById(R.id.rl_video4);
            layout2Image1 = itemView.findViewById(R.id.layout2_iv1);
            layout2Image2 = itemView.findViewById(R.id.layout2_iv2);
            layout2Image3 = itemView.findViewById(R.id.layout2_iv3);
            moreImagesText = itemView.findViewById(R.id.tv_jiatupian);
            // Holds the third thumbnail area and its "+n" badge. It is hidden when there are fewer
            // than three images.
            layout2ImagesLayout = itemView.findViewById(R.id.rl_layout2_iv);
            layout3 = itemView.findViewById(R.id.rl_layout3);
            layout3TimeText = itemView.findViewById(R.id.tv_layout3_time);
            // The 16:9 video cover, resized in code on every layout 4 bind.
            videoView = itemView.findViewById(R.id.video_module4);
            video4StatusImage = itemView.findViewById(R.id.iv_video4_status);
            titleText = itemView.findViewById(R.id.tvTitle5);
            video4StatusText = itemView.findViewById(R.id.tv_video4_status);
            // The attachment section (layout 5).
            layout5 = itemView.findViewById(R.id.ll5);
        }
    }

    /**
     * Null until setOnitemClickShareLintener is called; the share tap checks it each time.
     */
    private OnitemClickShare shareClickListener;

    /**
     * Receives the position captured when the row was bound.
     */
    public interface OnitemClickShare {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier share listener; passing null turns share taps into no-ops.
     */
    public void setOnitemClickShareLintener(OnitemClickShare itemClickLintener) {
        this.shareClickListener = itemClickLintener;
    }

    /**
     * Null until setOnDeleteLintener is called.
     */
    private OnDeleteClick deleteClickListener;

    /**
     * Receives the holder's current adapter position, never NO_POSITION.
     */
    public interface OnDeleteClick {
        void onDeleteClick(int position);
    }

    /**
     * Replaces any earlier delete listener; null disables delete taps.
     */
    public void setOnDeleteLintener(OnDeleteClick deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    private OnDianzanClick likeClickListener;

    /**
     * Callback taking a row position.
     */
    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    /**
     * Stores the callback in likeClickListener, replacing any earlier one.
     */
    public void setOnDianzanLintener(OnDianzanClick dianzanClickListener) {
        this.likeClickListener = dianzanClickListener;
    }

    /**
     * Null until setOnitemClickLintener is called.
     */
    private OnitemClick itemClickListener;

    /**
     * Receives the bind-time position of the tapped row.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }

    /**
     * Replaces any earlier row listener; null disables whole-row taps.
     */
    public void setOnitemClickLintener(OnitemClick onitem) {
        this.itemClickListener = onitem;
    }
}

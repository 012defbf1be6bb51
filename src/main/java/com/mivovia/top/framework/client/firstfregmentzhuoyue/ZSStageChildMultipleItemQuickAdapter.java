/*
 * Renders a list of stage modules as RecyclerView rows. The constructor registers one layout for
 * each module type 1 to 5, plus a blank default layout for every other type found in the data, and
 * convert hands each row to the bind method for its view type. Types 1, 3 and 5 fill a nested list
 * with their resources, type 2 shows them in an auto-playing banner, and type 4 shows the first
 * resource with a muted, looping video that is cached on disk. Taps on rows, banner pages and more
 * links open routes through AppLinksUtil.getlinkport, and some taps also report the resource id to
 * the click-count API. Banner state and the last bound video view live in adapter-wide fields, so
 * the row of that type bound last sets them.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.BannerImageLoader;
import com.mivovia.top.framework.client.bean.ColorInfo;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.fjz97.overscrolllayout.OverScrollLayout;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * Each row's item is the module bean nested in the first-page fragment response, and its resource
 * list feeds the bind methods for types 1 to 5.
 */
public class ZSStageChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean, BaseViewHolder> {
    private Uri videoUri;
    private String cachePath;
    public VideoView video;
    private MediaPlayer mediaPlayer;
    /**
     * Image URLs for the type 2 banner, with one wrap-around copy at each end. The list object is
     * created once, then cleared and refilled on each banner bind, so every module-2 row shares
     * it.
     */
    private List<ColorInfo> bannerColors = new ArrayList<>();
    private BannerImageLoader bannerLoader;
    /**
     * Number of real banner images from the last module-2 bind, not counting the two wrap copies.
     */
    private int bannerCount;
    private File cacheFile;
    /**
     * The Activity passed in, cast once. It is the context for the type 5 content adapter, the
     * video download and banner clicks.
     */
    private AppCompatActivity activity;
    private int count;

    public ZSStageChildMultipleItemQuickAdapter(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean> data, Activity mcontext) {
        // Throws ClassCastException if the Activity passed in is not an AppCompatActivity.
        activity = (AppCompatActivity) mcontext;
        addItemType(1, R.layout.item_firstmodule_layout_type1);
        addItemType(2, R.layout.item_firstmodule_layout_type2);
        addItemType(3, R.layout.item_firstmodule_layout_type3);
        addItemType(4, R.layout.item_firstmodule_layout_type4);
        addItemType(5, R.layout.item_firstmodule_layout_type5);
        // The data list is only scanned here to register layouts. Every moduleLayout outside 1 to
        // 5 maps to the shared default layout, and a value seen twice just registers the same
        // layout again; layouts 1, 7, 7, 9 leave 7 and 9 on the default layout.
        for (int i = 0; i < data.size(); i++) {
            int moduleLayout = data.get(i).getModuleLayout();
            if (moduleLayout == 1 || moduleLayout == 2 || moduleLayout == 3 || moduleLayout == 4 || moduleLayout == 5) {

            } else {
                addItemType(moduleLayout, R.layout.item_first_layout_typedefault);
            }
        }


    }

    /**
     * The API 24 requirement is declared here and on bindDefault, so lint flags callers that may
     * run on older platforms.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(@NonNull BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean item) {
        //这个是每个item显示的样式
        switch (helper.getItemViewType()) {
            //对应模块一样式处理
            case 1:
                bindPdfModule(item.isShowMore(), helper, item);
                break;
            //对应模块二样式处理
            case 2:

                bindModule2(item.isShowMore(), helper, item);

                break;
            //对应模块三样式处理
            case 3:
                bindModule3(item.isShowMore(), helper, item);

                break;

            //对应模块四样式处理
            case 4:
                bindModule4(item.isShowMore(), helper, item);

                break;
            case 5:
                bindModule5(item.isShowMore(), helper, item);

                break;

            default:
                bindDefault(item.isShowMore(), helper, item);
                break;
        }
    }

    /**
     * Default rows keep the layout exactly as inflated; nothing from the item is bound.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindDefault(boolean lei, BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean item) {
    }

    /**
     * Fills a type 5 row with its title, more text, optional intro and icon, and a vertical nested
     * list of the resources. Any failure while binding is rethrown as an unchecked
     * RuntimeException, so it surfaces instead of leaving a half-bound row.
     */
    private void bindModule5(boolean lei, BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean item) {
        try {
            TextView mTitleView = helper.getView(R.id.tv_module5_title);
            TextView mMoreView = helper.getView(R.id.tv_module5_more);
            TextView mmoreView_bottom = helper.getView(R.id.checkmore);
            ImageView mIconView = helper.getView(R.id.iv_module5_icon);
            RecyclerView mRecyclerview = helper.getView(R.id.header_module5_re);
            TextView mTv_moduleinfo = helper.getView(R.id.tv_moduleinfo);
            // The intro line is shown only for a non-empty intro and is otherwise removed from
            // layout with GONE, so a recycled row never keeps an earlier intro.
            if (!TextUtils.isEmpty(item.getModuleIntro())) {
                mTv_moduleinfo.setVisibility(View.VISIBLE);
                mTv_moduleinfo.setText(item.getModuleIntro() + "");
            } else {
                mTv_moduleinfo.setVisibility(View.GONE);
            }

            // Concatenating with an empty string turns a null name into the text null rather than
            // throwing.
            mTitleView.setText(item.getModuleName() + "");
            mMoreView.setText(item.getShowMoreText() + "");


            // An empty or null icon URL skips Glide entirely. Otherwise the same placeholder
            // serves while loading and on error, and the image is cached on disk but not in
            // memory.
            if (!TextUtils.isEmpty(item.getModuleIcon())) {
                Glide.with(getContext())
                        .load(item.getModuleIcon())
                        .apply(
                                new RequestOptions().placeholder(R.mipmap.kt)

                                        .error(R.mipmap.kt)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .skipMemoryCache(true)
                        )

                        .into(mIconView);
            }

            List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean> resourceList = item.getResourceList();
            // Sets a divider flag on every resource except the last, writing into the item's own
            // list on each bind. With three resources the flags become true, true, false, and an
            // empty list sets none.
            for (int i = 0; i < resourceList.size(); i++) {
                if (i < resourceList.size() - 1) {

                    resourceList.get(i).setShowline(true);
                } else {
                    resourceList.get(i).setShowline(false);
                }
            }
            // A fresh layout manager and content adapter are made on each bind, so nothing from
            // the row that used this holder before is reused.
            LinearLayoutManager linearlayout = new LinearLayoutManager(getContext());
            linearlayout.setOrientation(RecyclerView.VERTICAL);
            ZSType5ContentAdapter zsType5ContentAdapter = new ZSType5ContentAdapter(activity);
            mRecyclerview.setLayoutManager(linearlayout);

            mRecyclerview.setAdapter(zsType5ContentAdapter);
            zsType5ContentAdapter.setList(resourceList);
            // Item clicks go through onModule5ItemClick, which reads the route from this content
            // adapter's data at the clicked position.
            zsType5ContentAdapter.setOnItemClickListener((adapter, view, position) -> onModule5ItemClick(zsType5ContentAdapter, adapter, view, position));


            mMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());

                }
            });

            // The bottom check-more view opens the same show-more route as the header link.
            mmoreView_bottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());

                }
            });
        } catch (Exception e) {
            // Wrapping keeps the original exception as the cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Fills a type 4 row from the first resource only: its content, mark and route, plus a looping
     * muted video when its URL names an mp4. An empty resource list leaves those views and their
     * listeners as they were.
     */
    private void bindModule4(boolean lei, BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean item) {
        try {
            TextView mTitleView = helper.getView(R.id.tv_module4_title);
            TextView mMoreView = helper.getView(R.id.tv_module4_more);
            ImageView mIconView = helper.getView(R.id.iv_module4_icon);
            TextView mContent_tv = helper.getView(R.id.tv_module4_content);
            TextView mIntro_tv = helper.getView(R.id.tv_module4_intro);
            TextView mCheck_tv = helper.getView(R.id.tv_module4_check);
            TextView mTv_moduleinfo = helper.getView(R.id.tv_moduleinfo);
            if (!TextUtils.isEmpty(item.getModuleIntro())) {
                mTv_moduleinfo.setVisibility(View.VISIBLE);
                mTv_moduleinfo.setText(item.getModuleIntro() + "");
            } else {
                mTv_moduleinfo.setVisibility(View.GONE);
            }

            // The shared field still names the most recently bound row's view, but each row's own
            // view is handed to the cache check and the download, so their callbacks play into the
            // row that started them.
            VideoView video = helper.getView(R.id.video_module4);
            this.video = video;
            // Pausing first stops anything the recycled view was still playing from a row bound
            // earlier.
            video.pause();

            List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean> resourceList = item.getResourceList();
            // Only index 0 is read, so this layout ignores every resource after the first.
            if (resourceList.size() > 0) {
                mTitleView.setText(item.getModuleName() + "");
                mMoreView.setText(item.getShowMoreText() + "");
                mContent_tv.setText(resourceList.get(0).getContent() + "");
                mIntro_tv.setText(resourceList.get(0).getMark() + "");


                if (!TextUtils.isEmpty(item.getModuleIcon())) {
                    Glide.with(getContext())
                            .load(item.getModuleIcon())
                            .apply(
                                    new RequestOptions().placeholder(R.mipmap.kt)

                                            .error(R.mipmap.kt)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .skipMemoryCache(true)
                            )

                            .into(mIconView);
                }


                mCheck_tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppLinksUtil.getlinkport(resourceList.get(0).getRouteUrl(), getContext());
                    }
                });

                String videoUrl = resourceList.get(0).getVideoUrl();
                // This is a plain substring test: any non-empty URL containing mp4 anywhere
                // qualifies, for example one ending in .mp4.
                if (!TextUtils.isEmpty(videoUrl) && videoUrl.contains("mp4")) {
                    // Playback starts from the remote URL at once. playCachedVideo then switches
                    // the same view to the local copy, either immediately if it exists or after
                    // the download completes.
                    video.setUrl(videoUrl);
                    video.start();
                    playCachedVideo(videoUrl, video);
                }

                video.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                    @Override
                    public void onPlayStateChanged(int playState) {
                        // Completion calls replay so the clip loops, and each prepare mutes both
                        // channels, so every source set on this view, remote or cached, plays
                        // silently.
                        if (playState == BaseVideoView.STATE_PLAYBACK_COMPLETED) {
                            video.replay(true);
                        } else if (playState == BaseVideoView.STATE_PREPARED) {
                            video.setVolume(0, 0);
                        }
                    }

                    @Override
                    public void onPlayerStateChanged(int playerState) {
                    }
                });
                // Tapping the video opens the first resource's route only when that route is
                // non-empty.
                video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String routeUrl = resourceList.get(0).getRouteUrl();
                        if (!TextUtils.isEmpty(routeUrl)) {
                            AppLinksUtil.getlinkport(routeUrl, getContext());

                        }

                    }
                });
            }


            // The more link is wired even when the resource list is empty.
            mMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());

                }
            });

        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * Fills a type 3 row with a horizontal list of the resources. Unlike the other bind methods it
     * has no try block, so exceptions propagate from here unchanged.
     */
    private void bindModule3(boolean lei, BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean item) {
        TextView mTitleView = helper.getView(R.id.tv_module3_title);
        TextView mMoreView = helper.getView(R.id.tv_module3_more);
        ImageView mIconView = helper.getView(R.id.iv_module3_icon);
        RecyclerView mRecyclerview = helper.getView(R.id.header_module3_re);
        //支持向左边滑动
        OverScrollLayout mSlider = helper.getView(R.id.osl3);
        TextView mTv_moduleinfo = helper.getView(R.id.tv_moduleinfo);
        if (!TextUtils.isEmpty(item.getModuleIntro())) {
            mTv_moduleinfo.setVisibility(View.VISIBLE);
            mTv_moduleinfo.setText(item.getModuleIntro() + "");
        } else {
            mTv_moduleinfo.setVisibility(View.GONE);
        }

        List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean> resourceList = item.getResourceList();
        mTitleView.setText(item.getModuleName() + "");
        // When more is enabled, both tapping the more link and releasing an over-scroll of the
        // slider open the show-more route. When it is disabled the link is hidden.
        if (item.isShowMore()) {
            mMoreView.setText(item.getShowMoreText() + "");
            mSlider.setOnOverScrollReleaseListener(new OverScrollLayout.OnOverScrollReleaseListener() {
                @Override
                public void onRelease() {
                    AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());
                }
            });
            mMoreView.setVisibility(View.VISIBLE);
        } else {
            mMoreView.setVisibility(View.GONE);
        }

        // Unlike the other types, the icon is requested here without an empty-URL check.
        Glide.with(getContext()).load(item.getModuleIcon()).apply(new RequestOptions().placeholder(R.mipmap.kt)
                .error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)).into(mIconView);
        LinearLayoutManager linearlayout = new LinearLayoutManager(getContext());
        linearlayout.setOrientation(RecyclerView.HORIZONTAL);
        ZSType3ContentAdapter zsType3ContentAdapter = new ZSType3ContentAdapter();
        mRecyclerview.setLayoutManager(linearlayout);
        mRecyclerview.setAdapter(zsType3ContentAdapter);
        zsType3ContentAdapter.setList(resourceList);
        // Clicks go through onModule3ItemClick with this row's own content adapter.
        zsType3ContentAdapter.setOnItemClickListener((adapter, view, position) -> onModule3ItemClick(zsType3ContentAdapter, adapter, view, position));
        mMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());
            }
        });


    }

    /**
     * Fills a type 2 row with an auto-playing banner of the resources' images. The banner is
     * hidden when there are none, and any failure is rethrown unchecked.
     */
    private void bindModule2(boolean lei, BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean item) {
        try {
            TextView mTitleView = helper.getView(R.id.tv_module2_title);
            TextView mMoreView = helper.getView(R.id.tv_module2_more);
            TextView mTv_moduleinfo = helper.getView(R.id.tv_moduleinfo);


            ImageView mIconView = helper.getView(R.id.iv_module2_icon);

            List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean> resourceList = item.getResourceList();
            mTitleView.setText(item.getModuleName() + "");
            mMoreView.setText(item.getShowMoreText() + "");

            Banner mbanner = helper.getView(R.id.banner_module2);

            if (!TextUtils.isEmpty(item.getModuleIntro())) {
                mTv_moduleinfo.setVisibility(View.VISIBLE);
                mTv_moduleinfo.setText(item.getModuleIntro() + "");
            } else {
                mTv_moduleinfo.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(item.getModuleIcon())) {
                Glide.with(getContext())
                        .load(item.getModuleIcon())
                        .apply(
                                new RequestOptions().placeholder(R.mipmap.kt)

                                        .error(R.mipmap.kt)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .skipMemoryCache(true)
                        )

                        .into(mIconView);
            }


            // Every resource contributes its image URL in order, null ones included, so banner
            // positions line up with the resourceList indexes the click handler uses.
            List<String> listimg = new ArrayList<>();
            if (resourceList.size() > 0) {
                for (int i = 0; i < resourceList.size(); i++) {
                    String imgUrl = resourceList.get(i).getImgUrl();
                    listimg.add(imgUrl);
                }
            }
            if (listimg.size() > 0) {
                mbanner.setVisibility(View.VISIBLE);
                DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();

                // The banner takes the screen width less 64 dp and keeps a 3:2 ratio. On a 1080 px
                // wide screen with density 3, that is 1080 - 192 = 888 px wide and 888 / 1.5 = 592
                // px tall.
                int width = displayMetrics.widthPixels - (int) (displayMetrics.density * 64);

                // 设置Banner的宽高
                ViewGroup.LayoutParams params = mbanner.getLayoutParams();
                params.width = width;
                float bance = 1.5f;
                params.height = (int) (width / bance);
                mbanner.setLayoutParams(params);
                bannerCount = listimg.size(); // 获取原始图片数量
                bannerColors.clear();

                // 构造新的 ColorInfo 列表，将第一张和最后一张图片设置为相应位置
                for (int i = 0; i <= bannerCount + 1; i++) {
                    // For three images A, B, C the loop runs i = 0 to 4 and builds C, A, B, C, A,
                    // so index 0 and index bannerCount + 1 hold the wrap-around copies.
                    ColorInfo colorInfo = new ColorInfo();
                    if (i == 0) {
                        colorInfo.setImgUrl(listimg.get(bannerCount - 1)); // 重复最后一张图片到第一个位置
                    } else if (i == bannerCount + 1) {
                        colorInfo.setImgUrl(listimg.get(0)); // 重复第一张图片到最后一个位置
                    } else {
                        colorInfo.setImgUrl(listimg.get(i - 1));
                    }
                    bannerColors.add(colorInfo);
                }
                // The loader gets the padded list while setImages gets the unpadded one. The
                // loader is also stored in a field that each module-2 bind replaces.
                bannerLoader = new BannerImageLoader(bannerColors);
                mbanner.setImageLoader(bannerLoader);

                mbanner.setImages(listimg);
                // Pages advance every 4000 ms once start is called.
                mbanner.setDelayTime(4000);
                mbanner.start();
                mbanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // A banner tap acts only when AppUtils.isFastClick() returns true, there
                        // is an activity and the resource's route is non-empty. The click is
                        // counted before the route is opened.
                        if (AppUtils.isFastClick()) {
                            String routeUrl = resourceList.get(position).getRouteUrl();
                            if (activity != null) {
                                if (!TextUtils.isEmpty(routeUrl)) {
                                    countResourceClick(resourceList.get(position).getResourceId());
                                    AppLinksUtil.getlinkport(routeUrl, activity);
                                }
                            }
                        }
                    }
                });
            } else {
                // An empty list hides the banner. The size check above avoids calling
                // listimg.get(bannerCount - 1) with bannerCount zero, which would read index -1.
                mbanner.setVisibility(View.GONE);
            }

            mMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());

                }
            });
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Fills a type 1 row with a vertical nested list of the resources, with the same intro, icon
     * and more-link handling as the other types.
     */
    private void bindPdfModule(boolean lei, BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean item) {

        RecyclerView mRe_pdf = helper.getView(R.id.header_pdf_re);
        TextView mTitle = helper.getView(R.id.tv_pdf_title);
        TextView mMore = helper.getView(R.id.tv_pdf_more);
        ImageView mIconView = helper.getView(R.id.iv_pdf_icon);
        TextView mTv_moduleinfo = helper.getView(R.id.tv_moduleinfo);


        if (!TextUtils.isEmpty(item.getModuleIntro())) {
            mTv_moduleinfo.setVisibility(View.VISIBLE);

            mTv_moduleinfo.setText(item.getModuleIntro() + "");
        } else {
            mTv_moduleinfo.setVisibility(View.GONE);
        }


        List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean> resourceList = item.getResourceList();

        mTitle.setText(item.getModuleName() + "");
        mMore.setText(item.getShowMoreText() + "");

        if (!TextUtils.isEmpty(item.getModuleIcon())) {
            Glide.with(getContext())
                    .load(item.getModuleIcon())
                    .apply(
                            new RequestOptions().placeholder(R.mipmap.kt)

                                    .error(R.mipmap.kt)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(true)
                    )

                    .into(mIconView);
        }


        mMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());

            }
        });
        LinearLayoutManager linearlayout = new LinearLayoutManager(getContext());
        linearlayout.setOrientation(RecyclerView.VERTICAL);
        ZSType1ContentAdapter zsType1ContentAdapter = new ZSType1ContentAdapter();
        mRe_pdf.setLayoutManager(linearlayout);
        mRe_pdf.setAdapter(zsType1ContentAdapter);
        zsType1ContentAdapter.setList(resourceList);
        // Every item click counts the resource and then opens its route, with no fast-click gate
        // and no empty-route check, unlike the other module types.
        zsType1ContentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                countResourceClick(resourceList.get(position).getResourceId());
                AppLinksUtil.getlinkport(resourceList.get(position).getRouteUrl(), getContext());

            }
        });

    }

    /**
     * Opens the clicked resource's route only when AppUtils.isFastClick() returns true. The
     * position indexes the content adapter's own data, which setList filled from the module's
     * resource list.
     */
    private void onModule5ItemClick(ZSType5ContentAdapter mAdapter, BaseQuickAdapter<?, ?> adapter, View view, int position) {

        if (AppUtils.isFastClick()) {
            AppLinksUtil.getlinkport(mAdapter.getData().get(position).getRouteUrl(), getContext());

        }

    }

    /**
     * Follows the same rule as onModule5ItemClick, for the type 3 content adapter.
     */
    private void onModule3ItemClick(ZSType3ContentAdapter mAdapter, BaseQuickAdapter<?, ?> adapter, View view, int position) {

        if (AppUtils.isFastClick()) {
            AppLinksUtil.getlinkport(mAdapter.getData().get(position).getRouteUrl(), getContext());

        }
    }

    /**
     * The file is downloaded next to saveFile under a ".tmp" name and renamed to saveFile only when
     * done, then played from that local path; so a download still running, cut off or failed
     * (whose partial file is deleted) is never taken by a later bind for a finished cache.
     */
    private void downloadVideo(String url, File saveFile, VideoView video) {
        // The request is built with the adapter's activity and a GET method, and it writes only to
        // the .tmp path until completion.
        EasyHttp.download(activity).

                method(HttpMethod.GET).file(new File(saveFile.getPath() + ".tmp")).url(url).
                listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                    }

                    @Override
                    public void onComplete(File file) {
                        try {
                            // Once the .tmp file is renamed, this row's video view switches from
                            // the remote stream to the local file and restarts.
                            file.renameTo(saveFile);
                            //开始播放
                            video.setUrl(saveFile.getAbsolutePath());//设置视频地址
                            video.start(); //开始播放，不调用则不自动播放
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }

                    }

                    @Override
                    public void onError(File file, Exception e) {
                        // Only the partial .tmp file is removed, so the next bind finds no cache
                        // and downloads again, while the remote stream started earlier keeps
                        // playing.
                        if (file != null) {
                            // 下载失败，删除文件
                            file.delete();
                        }
                    }

                    @Override
                    public void onEnd(File file) {
                    }
                }).start();
    }

    /**
     * 统计资源点击量
     */
    private void countResourceClick(int resourceId) {
        // Sends the resource id as the only request field. Both results are ignored, so a failed
        // count never affects navigation, which the callers start right after.
        HashMap<String, Object> params = new HashMap<>();
        params.put("resourceId", resourceId);
        // Transformer.switchSchedulers sets the threads the call runs on and reports back on.
        RxHttpUtils.createApi(NewAndroidApi.class).ResourceClickCount(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String response) {
                    }
                });

    }

    /**
     * Picks the local copy for a video URL. The cache file is the URL's last path segment under
     * the app's external Downloads folder, so a URL ending in /media/intro.mp4 maps to intro.mp4
     * there, and URLs with the same last segment share one file.
     */
    private void playCachedVideo(String url, VideoView video) {
        String[] split;

        // Any exception in here is printed and swallowed, leaving the remote stream that
        // bindModule4 started still playing.
        try {
            if (!TextUtils.isEmpty(url)) {
                split = url.split("/");
                // The cacheFile field is overwritten on each call, so it only names the file from
                // the latest lookup.
                cacheFile = new File(RxHttpUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), split[split.length - 1]);

                // A file under this name is complete: downloadVideo writes to a ".tmp" name and
                // renames it only when the download is done.
                if (cacheFile.exists()) {

                    //开始播放
                    video.setUrl(RxHttpUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/" + split[split.length - 1]);//设置视频地址
                    // When the cache exists, the view restarts from the local path right away,
                    // replacing the remote URL that bindModule4 just set.
                    video.start(); //开始播放，不调用则不自动播放
                } else {
                    // 本地不存在，下载后播放
                    downloadVideo(url, new File(RxHttpUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), split[split.length - 1]), video);
                }
            }


        } catch (Exception ex) {
            // 处理异常
            ex.printStackTrace();
        }
    }


}

package com.mivovia.top.framework.client.firstfragment;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.pelrinex.thirdpart.blankj.utilcode.util.ActivityUtils;
import java.util.ArrayList;
import java.util.List;

import net.torlevo.android.player.demo.bean.Constant;

import xyz.doikki.videoplayer.player.BaseVideoView;
import xyz.doikki.videoplayer.player.VideoView;

public class FirstFragmentChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO, BaseViewHolder> {
    boolean isCollected;
    String headerTitle;
    private Uri imageUri;
    public ImageView iv_vedioclose;
    public VideoView video;
    TextView collectText;
    private String cachedText;

    /**
     * Binds one skeleton row: a gradient header, the first item's intro video or intro image, and
     * that item's goods as fixed slots, a nested list, or both. Any exception is caught at the
     * end, so a failure leaves the rest of the row unbound instead of crashing the list.
     */
    private void bindSkeletonItem2(boolean flag, BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO skeleton) {
        try {
            // video, iv_vedioclose, collectText and isCollected are adapter fields, not per-holder
            // state. Each bind overwrites them, so they always refer to the row bound most
            // recently.
            video = holder.getView(R.id.video);

            RelativeLayout rl_goods = holder.getView(R.id.rl_goods);
            LinearLayout ll_item1 = holder.getView(R.id.ll_item1);
            LinearLayout ll_item2 = holder.getView(R.id.ll_item2);
            LinearLayout ll_item3 = holder.getView(R.id.ll_item3);
            //这是顶部控件
            LinearLayout ll_top = holder.getView(R.id.ll_top);
            if (!TextUtils.isEmpty(skeleton.getBackgroundColor())) {
                // The gradient fades from the server colour at the top to white at the bottom.
                // Color.parseColor throws on a malformed colour, and the catch below then ends
                // binding for this row.
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(skeleton.getBackgroundColor()), Color.parseColor("#FFFFFF")});
                float radius = ScreenUtil.dp2Px(6, getContext());
                // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left.
                // Only the two top corners are rounded, and the bottom stays square.
                float[] floats = new float[]{radius, radius, radius, radius, 0f, 0f, 0f, 0f};
                drawable.setCornerRadii(floats);
                ll_top.setBackground(drawable);
            }
            ImageView iv_logol1 = holder.getView(R.id.iv_logol1);
            ImageView iv_footer1 = holder.getView(R.id.iv_footer1);
            ImageView iv_logol2 = holder.getView(R.id.iv_logol2);
            ImageView iv_footer2 = holder.getView(R.id.iv_footer2);
            ImageView iv_logol3 = holder.getView(R.id.iv_logol3);
            ImageView iv_footer3 = holder.getView(R.id.iv_footer3);
            RelativeLayout rl_video = holder.getView(R.id.rl_video);
            LinearLayout ll_shoucang = holder.getView(R.id.ll_shoucang);
            ImageView iv_intrologo = holder.getView(R.id.iv_intrologo);
            View viewnew = holder.getView(R.id.view);
            TextView tv_intrologo = holder.getView(R.id.tv_intrologo);
            iv_vedioclose = holder.getView(R.id.iv_close);
            TextView tv_ck = holder.getView(R.id.tv_ck);
            collectText = (TextView) holder.getView(R.id.tv_sc);
            TextView tv_foot = holder.getView(R.id.tv_foot);
            RecyclerView reGd = holder.getView(R.id.re_gd);
            holder.setText(R.id.tvTitle1, skeleton.getTitle() + "");
            // A null or malformed title colour makes parseColor throw. Binding then stops here,
            // before the lists or click handlers are set.
            holder.setTextColor(R.id.tvTitle1, Color.parseColor(skeleton.getTitleColor()));

            holder.setTextColor(R.id.tvTitle2, Color.parseColor(skeleton.getSubTitleColor()));
            holder.setText(R.id.tvTitle2, skeleton.getSubTitle() + "");

            holder.setText(R.id.tv_foot, skeleton.getShowMoreText() + "");

            holder.setText(R.id.tv_ck, "查看全部");
            // The header link and the footer link go to the same route. Only the third argument of
            // the log call (1 here, 2 in the footer) tells the two sources apart.
            tv_ck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {
                        AppUtils.aiRecLog(1, "", 1, "查看全部", skeleton.getSkeletonId(), 1);
                        String showMoreRouteUrl = skeleton.getShowMoreRouteUrl();
                        AppLinksUtil.getlinkport(showMoreRouteUrl, getContext());
                    }

                }
            });
            tv_foot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppUtils.isFastClick()) {
                        AppUtils.aiRecLog(1, "", 2, "查看全部", skeleton.getSkeletonId(), 1);
                        String showMoreRouteUrl = skeleton.getShowMoreRouteUrl();
                        AppLinksUtil.getlinkport(showMoreRouteUrl, getContext());
                    }

                }
            });

            List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO> itemList = skeleton.getItemList();
            // Only the first item is used, so a row with several items shows just the first. A
            // null list throws, and the catch ends binding.
            if (itemList.size() > 0) {
                //这是第一列
                FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO item = itemList.get(0);
                // The string "0" selects the video layout, and any other value selects the static
                // intro image. equals is called on the getter's result, so a null position throws.
                if (item.getIntroLogoPosition().equals("0")) {
                    rl_video.setVisibility(View.VISIBLE);
                    ll_shoucang.setVisibility(View.VISIBLE);
                    iv_intrologo.setVisibility(View.GONE);
                    tv_intrologo.setVisibility(View.GONE);
                    viewnew.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(item.getIntroUrl())) {
                        video.setUrl(item.getIntroUrl());
                        playVideo(item.getIntroUrl());
                        // Each play starts muted. iv_vedioclose is reset to unselected to match,
                        // and selected means sound on.
                        video.start();
                        iv_vedioclose.setSelected(false);


                        // State 5 replays the clip in a loop, and state 2 forces volume back to
                        // zero. This keeps autoplay silent until the close button turns sound on.
                        video.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                            @Override
                            public void onPlayStateChanged(int playState) {
                                //监听VideoView状态
                                if (playState == 5) {
                                    video.replay(true);
                                } else if (playState == 2) {
                                    video.setVolume(0, 0);
                                }
                            }

                            @Override
                            public void onPlayerStateChanged(int playerState) {
                            }
                        });

                        // Liked items send 0 and unliked items send 1. isCollected is read at
                        // click time, not captured here, so it holds whatever the last bind
                        // stored.
                        collectText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AppUtils.isFastClick()) {
                                    // A visitor who is not logged in is sent to the login flow,
                                    // and no collect request is made.
                                    boolean isAlreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);

                                    if (isAlreadyLogin) {
                                        // isCollected is assigned further down this method, after
                                        // the listener is attached. It still holds the right value
                                        // for clicks that come after binding.
                                        if (isCollected) {
                                            collectProduct(item.getGoodsId(), 0, item.getProductId());
                                        } else {
                                            collectProduct(item.getGoodsId(), 1, item.getProductId());
                                        }
                                    }else{
                                        AppUtils.goToOneLogin(getContext(), ActivityUtils.getTopActivity());
                                    }


                                }
                            }
                        });

                        video.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AppUtils.aiRecLog(9, "", 0, "查看导读视频", skeleton.getSkeletonId(), 1);
                                String introRouteUrl = item.getIntroRouteUrl();
                                if (!TextUtils.isEmpty(introRouteUrl)) {
                                    AppLinksUtil.getlinkport(introRouteUrl, getContext());
                                }
                            }
                        });
                        // The handler flips the selected state and sets the volume to match. It
                        // reads the shared iv_vedioclose and video fields, not this holder's
                        // views, so it acts on the most recently bound row.
                        iv_vedioclose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (iv_vedioclose.isSelected()) {
                                    iv_vedioclose.setSelected(false);
                                    if (video != null) {
                                        video.setVolume(0, 0);
                                    }
                                } else {
                                    iv_vedioclose.setSelected(true);
                                    if (video != null) {
                                        video.setVolume(1, 1);
                                    }
                                }
                            }
                        });
                    }


                } else {
                    viewnew.setVisibility(View.VISIBLE);
                    rl_video.setVisibility(View.GONE);
                    ll_shoucang.setVisibility(View.GONE);
                    iv_intrologo.setVisibility(View.VISIBLE);
                    tv_intrologo.setVisibility(View.VISIBLE);
                    tv_intrologo.setText(item.getIntroLogoName() + "");
                    int width = item.getWidth();
                    int height = item.getHeight();
                    // Target width is the screen width minus 48dp of horizontal margin. Height
                    // keeps the server's aspect ratio. For example, on 1080px at density 3: 1080 -
                    // 144 = 936. A 750x300 image gives 300 * 936 / 750 = 374 after integer
                    // division.
                    int screenWidth = ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dp2Px(48, getContext());
                    // A width of 0 throws ArithmeticException, and the catch ends binding for this
                    // row.
                    int linheight = height * screenWidth / width;
                    Glide.with(getContext())
                            .load(item.getIntroLogo()).override(screenWidth, linheight)
                            .apply(new RequestOptions()
                                    .placeholder(R.mipmap.top1)
                                    .error(R.mipmap.top1)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                            )
                            .skipMemoryCache(false)
                            .into(iv_intrologo);


                    iv_intrologo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(item.getIntroRouteUrl())) {
                                AppLinksUtil.getlinkport(item.getIntroRouteUrl(), getContext());
                            }
                        }
                    });
                }
                // The video-branch collect handler reads this value when clicked, so it must be
                // set on every bind, not only in that branch.
                isCollected = item.isLiked();
                holder.setText(R.id.tvintroText, item.getIntroText() + "");
                holder.setText(R.id.tv_sc, item.getBtnText() + "");
                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> newsList = new ArrayList<>();
                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsList = item.getGoodsList();
                // Display type 1 shows up to three goods in fixed slots and puts the rest in reGd.
                // Any other type puts all goods in reGd.
                if (item.getDisplayType() == 1) {//大牌
                    if (goodsList != null && goodsList.size() > 0) {
                        rl_goods.setVisibility(View.VISIBLE);
                        // One good fills slot 1, two goods fill slots 1 and 2, and three or more
                        // fill all three. The three-or-more branch leaves reGd visibility to the
                        // size check below.
                        if (goodsList.size() == 1) {
                            reGd.setVisibility(View.GONE);
                            ll_item1.setVisibility(View.VISIBLE);
                            ll_item2.setVisibility(View.GONE);
                            ll_item3.setVisibility(View.GONE);
                            holder.setText(R.id.tv_count1, goodsList.get(0).getIntro() + "");
                            holder.setText(R.id.tv_productname1, goodsList.get(0).getProductName() + "");
                            Glide.with(getContext())
                                    .load(goodsList.get(0).getLogoUrl())
                                    .apply(new RequestOptions()
                                            .placeholder(R.mipmap.kt)
                                            .error(R.mipmap.kt)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    )
                                    .skipMemoryCache(false)
                                    .into(iv_logol1);
                            Glide.with(getContext())
                                    .load(goodsList.get(0).getFooterUrl())
                                    .into(iv_footer1);

                        } else if (goodsList.size() == 2) {
                            reGd.setVisibility(View.GONE);
                            ll_item1.setVisibility(View.VISIBLE);
                            ll_item2.setVisibility(View.VISIBLE);
                            ll_item3.setVisibility(View.GONE);
                            holder.setText(R.id.tv_count1, goodsList.get(0).getIntro() + "");
                            holder.setText(R.id.tv_productname1, goodsList.get(0).getProductName() + "");
                            holder.setText(R.id.tv_count2, goodsList.get(1).getIntro() + "");
                            holder.setText(R.id.tv_productname2, goodsList.get(1).getProductName() + "");
                            Glide.with(getContext())
                                    .load(goodsList.get(0).getLogoUrl())
                                    .apply(new RequestOptions()
                                            .placeholder(R.mipmap.kt)
                                            .error(R.mipmap.kt)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    )
                                    .skipMemoryCache(false)
                                    .into(iv_logol1);
                            Glide.with(getContext())
                                    .load(goodsList.get(0).getFooterUrl())
                                    .into(iv_footer1);
                            Glide.with(getContext())
                                    .load(goodsList.get(1).getLogoUrl())
                                    .apply(new RequestOptions()
                                            .placeholder(R.mipmap.kt)
                                            .error(R.mipmap.kt)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    )
                                    .skipMemoryCache(false)
                                    .into(iv_logol2);
                            Glide.with(getContext())
                                    .load(goodsList.get(1).getFooterUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(iv_footer2);
                        } else {
                            ll_item1.setVisibility(View.VISIBLE);
                            ll_item2.setVisibility(View.VISIBLE);
                            ll_item3.setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_count1, goodsList.get(0).getIntro() + "");
                            holder.setText(R.id.tv_productname1, goodsList.get(0).getProductName() + "");
                            holder.setText(R.id.tv_count2, goodsList.get(1).getIntro() + "");
                            holder.setText(R.id.tv_productname2, goodsList.get(1).getProductName() + "");
                            holder.setText(R.id.tv_count3, goodsList.get(2).getIntro() + "");
                            holder.setText(R.id.tv_productname3, goodsList.get(2).getProductName() + "");
                            Glide.with(getContext())
                                    .load(goodsList.get(0).getLogoUrl())
                                    .apply(new RequestOptions()
                                            .placeholder(R.mipmap.kt)
                                            .error(R.mipmap.kt)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    )
                                    .skipMemoryCache(false)
                                    .into(iv_logol1);
                            Glide.with(getContext())
                                    .load(goodsList.get(0).getFooterUrl())
                                    .into(iv_footer1);
                            Glide.with(getContext())
                                    .load(goodsList.get(1).getLogoUrl())
                                    .apply(new RequestOptions()
                                            .placeholder(R.mipmap.kt)
                                            .error(R.mipmap.kt)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    )
                                    .skipMemoryCache(false)
                                    .into(iv_logol2);
                            Glide.with(getContext())
                                    .load(goodsList.get(1).getFooterUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(iv_footer2);
                            Glide.with(getContext())
                                    .load(goodsList.get(2).getLogoUrl()).
                                    apply(new RequestOptions()
                                            .placeholder(R.mipmap.kt)
                                            .error(R.mipmap.kt)
                                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    )
                                    .skipMemoryCache(false)
                                    .into(iv_logol3);
                            Glide.with(getContext())
                                    .load(goodsList.get(2).getFooterUrl())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(iv_footer3);
                        }
                        // The slot listeners are attached whatever the list size. A slot with no
                        // good behind it is GONE, so its listener cannot fire. Each listener opens
                        // the route, or shows the toast when the route is empty.
                        ll_item1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AppUtils.isFastClick()) {
                                    String routeUrl1 = goodsList.get(0).getRouteUrl();
                                    if (!TextUtils.isEmpty(routeUrl1)) {
                                        AppLinksUtil.getlinkport(routeUrl1, getContext());
                                    } else if (!TextUtils.isEmpty(goodsList.get(0).getToast())) {
                                        ToastUtils.showToast(goodsList.get(0).getToast());
                                    }
                                }
                            }
                        });
                        ll_item2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AppUtils.isFastClick()) {
                                    String routeUrl1 = goodsList.get(1).getRouteUrl();
                                    if (!TextUtils.isEmpty(routeUrl1)) {
                                        AppLinksUtil.getlinkport(routeUrl1, getContext());
                                    } else if (!TextUtils.isEmpty(goodsList.get(1).getToast())) {
                                        ToastUtils.showToast(goodsList.get(1).getToast());
                                    }
                                }
                            }
                        });
                        ll_item3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (AppUtils.isFastClick()) {
                                    String routeUrl1 = goodsList.get(2).getRouteUrl();
                                    if (!TextUtils.isEmpty(routeUrl1)) {
                                        AppLinksUtil.getlinkport(routeUrl1, getContext());
                                    } else if (!TextUtils.isEmpty(goodsList.get(2).getToast())) {
                                        ToastUtils.showToast(goodsList.get(2).getToast());
                                    }
                                }
                            }
                        });

                        // Goods from index 3 onward go to the nested list, because indexes 0 to 2
                        // already sit in the fixed slots. With exactly 3 goods the nested list is
                        // hidden.
                        if (goodsList.size() > 3) {
                            reGd.setVisibility(View.VISIBLE);
                            newsList.clear();
                            for (int i = 0; i < goodsList.size(); i++) {
                                if (i > 2) {
                                    newsList.add(goodsList.get(i));
                                }
                            }
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            reGd.setLayoutManager(layoutManager);
                            // A new adapter and layout manager are created on every bind, so
                            // recycled holders never keep the previous row's goods.
                            Type22Adapter adapter = new Type22Adapter();
                            reGd.setAdapter(adapter);
                            adapter.setList(newsList);
                            adapter.setOnItemClickListener((adapter1, view, position) -> {
                                        // Type-1 rows send nested clicks to onGoodsItemClick, and
                                        // other rows send them to onProductItemClick.
                                        onGoodsItemClick(adapter, adapter1, view, position);
                                    }
                            );

                        } else {
                            reGd.setVisibility(View.GONE);
                        }

                    } else {
                        rl_goods.setVisibility(View.GONE);
                    }
                } else {//热销
                    // goodsList is not null-checked in this branch. A null list throws, and the
                    // catch ends binding. An empty list leaves reGd and the slots as the recycled
                    // holder had them.
                    if (goodsList.size() > 0) {
                        reGd.setVisibility(View.VISIBLE);
                        ll_item1.setVisibility(View.GONE);
                        ll_item2.setVisibility(View.GONE);
                        ll_item3.setVisibility(View.GONE);
                        newsList.clear();
                        for (int i = 0; i < goodsList.size(); i++) {
                            // This copies every good, unlike the type-1 branch, which skips the
                            // first three.
                            newsList.add(goodsList.get(i));
                        }
                        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        reGd.setLayoutManager(layoutManager);
                        Type22Adapter adapter = new Type22Adapter();
                        reGd.setAdapter(adapter);
                        adapter.setList(newsList);
                        adapter.setOnItemClickListener((adapter1, view, position) -> {
                                    onProductItemClick(adapter, adapter1, view, position);
                                }
                        );

                    }
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}

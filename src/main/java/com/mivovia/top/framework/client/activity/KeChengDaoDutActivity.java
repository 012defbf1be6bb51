/*
 * Shows a course-guide screen for one product: a scrolling list whose header holds an intro text,
 * a guide picture, a "click here" text and a trial-video section, followed by rows of trial
 * videos. getLayoutId reads the product id from the launching intent. init builds the header and
 * list, then calls getData, which fetches the guide for that id and fills the header and the list
 * adapter from the response. Tapping the picture or the text opens DaoDuActivity with the
 * full-size picture, and tapping a row opens the player with that trial's video URL. Scrolling
 * hides or re-shows the app-wide floating window.
 */
package com.mivovia.top.framework.client.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.DaoDuActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.KeChengDaoduBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.TrialListBean;
import com.mivovia.top.framework.client.systempackage.CourseGuideAdapternew;
import com.mivovia.top.framework.client.systempackage.systempackagePlayerActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

/**
 * 课程导读
 */
public class KeChengDaoDutActivity extends BaseActivity
        implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Container of the trial-video section in the header; it is hidden when the response has no
     * trial videos.
     */
    private LinearLayout trialLayout;//试看外嵌套布局
    /**
     * Thumbnail URL from the response; when it is empty the guide picture stays hidden and the
     * text gets no click handler.
     */
    private String guidePictureSmall;
    private String intro;
    private ImageView guideImage;//导读大图
    private TextView introText;//导读文字简介
    private TextView clickText;//点击此处
    /**
     * Full-size picture URL, sent to DaoDuActivity by both click handlers.
     */
    private String guidePicture;
    /**
     * Read from the intent extra "productId" in getLayoutId, 0 when absent, and sent as the
     * request parameter in getData.
     */
    private int productId;
    private KeChengDaoduBean.DataBean.GuideBean guide;
    /**
     * Trial videos from the response; this is both the adapter's data and the list the row click
     * looks up by position.
     */
    private List<TrialListBean> trialList;

    /**
     * Makes the drawee view span the screen width and keep the loaded image's aspect ratio. The
     * layout params object is captured once and resized when the final image arrives. Example: on
     * a 1080-pixel-wide screen a 600×400 image gives height 1080 * 400 / 600 = 720, with integer
     * division dropping any fraction.
     */
    public static void setControllerListener(SimpleDraweeView draweeView, String url, Context context) {
        ViewGroup.LayoutParams layoutParams = draweeView.getLayoutParams();

        BaseControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

            }

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                // Without image info there is nothing to measure, so the view keeps its current
                // size.
                if (imageInfo == null) {
                    return;
                }
                int imagHeight = imageInfo.getHeight();
                int imagWdth = imageInfo.getWidth();
                layoutParams.width = ScreenUtil.getScreenWidth(context);
                layoutParams.height = layoutParams.width * imagHeight / imagWdth;
                draweeView.setLayoutParams(layoutParams);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                throwable.printStackTrace();
            }
        };
        draweeView.setController(Fresco.newDraweeControllerBuilder().
                setControllerListener(controllerListener).setUri(Uri.parse(url)).build());
    }

    /**
     * Requests the guide for productId and, on success, fills the header views that init looks up,
     * so it must run after init has found them.
     */
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class).getcourseGuide(map)
                .compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onError(String errorMsg) {
                // Network errors are only shown as a toast; the header and list keep whatever they
                // held.
                ToastUtils.showToast(errorMsg.toString());
            }

            @Override
            protected void onSuccess(String response) {
                // Any exception while parsing or filling views, such as a missing data or guide
                // object, is caught and printed, and the steps after it are skipped.
                try {
                    KeChengDaoduBean bean = new Gson().fromJson(response, KeChengDaoduBean.class);
                    guide = bean.getData().getGuide();
                    intro = guide.getIntro();
                    introText.setText(intro);

                    //导读大图
                    guidePicture = guide.getGuidePicture();
                    guidePictureSmall = guide.getGuidePictureSmall();
                    trialList = guide.getTrialList();

                    // The section is shown only when at least one trial exists.
                    if (trialList.size() == 0) {
                        trialLayout.setVisibility(View.GONE);
                    } else {
                        trialLayout.setVisibility(View.VISIBLE);
                    }
                    // Product type 8 hides the picture and the "click here" text. The picture
                    // check below runs after this one and keeps the image hidden for type 8.
                    if (bean.getData().getProductType() == 8) {
                        clickText.setVisibility(View.GONE);
                        guideImage.setVisibility(View.GONE);
                    } else {
                        clickText.setVisibility(View.VISIBLE);
                        guideImage.setVisibility(View.VISIBLE);
                    }
                    // An empty or null thumbnail hides the picture whatever the product type, and
                    // the text is then left without a click handler.
                    if (TextUtils.isEmpty(guidePictureSmall)) {
                        guideImage.setVisibility(View.GONE);
                    } else {
                        // Re-shows the picture only for types other than 8, so type 8 stays hidden
                        // as set above.
                        if (bean.getData().getProductType() != 8) {
                            guideImage.setVisibility(View.VISIBLE);
                        }
                        clickText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(KeChengDaoDutActivity.this, DaoDuActivity.class);
                                intent.putExtra("guidePicture", guidePicture);
                                startActivity(intent);
                            }
                        });
                        AppUtils.LoadInterImage(KeChengDaoDutActivity.this, guidePictureSmall, guideImage);
                    }
                    // Set even when the picture is hidden; it opens the same screen as the text
                    // handler.
                    guideImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //跳转到导读大图界面
                            Intent intent = new Intent(KeChengDaoDutActivity.this, DaoDuActivity.class);
                            intent.putExtra("guidePicture", guidePicture);
                            startActivity(intent);
                        }
                    });
                    // Each successful response builds a new adapter that replaces any earlier one.
                    CourseGuideAdapternew courseGuideAdapternew = new CourseGuideAdapternew(trialList, KeChengDaoDutActivity.this.getLayoutInflater(), ((KeChengDaoDutActivity.this)));
                    recyclerview.setAdapter(courseGuideAdapternew);
                    courseGuideAdapternew.setOnitemClickLintener(new CourseGuideAdapternew.OnitemClick() {
                        @Override
                        public void onItemClick(final int position) {
                            Intent intent = new Intent(KeChengDaoDutActivity.this, systempackagePlayerActivity.class);
                            // The row position indexes trialList, the same list the adapter was
                            // built with, and it is also passed on as the "position" extra.
                            intent.putExtra("vediourl", trialList.get(position).getTrialUrl());
                            intent.putExtra("type", "vedio");
                            intent.putExtra("position", position);
                            startActivity(intent);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected String setTag() {
                return "取消网络请求KeChengDaoduFragment";
            }
        });

    }

    /**
     * Left empty; pull refresh and load more are both turned off in init.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The header is inflated without a parent and added with addHeaderView, so its views are
        // found from this inflated view, not from the activity layout.
        View view = LayoutInflater.from(this).inflate(R.layout.head_daodu_layout, null);
        introText = view.findViewById(R.id.tv_info);
        trialLayout = view.findViewById(R.id.ll_vedio_shikan);
        guideImage = view.findViewById(R.id.iv_daodu);
        clickText = view.findViewById(R.id.tv_dianji);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager1);
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.addHeaderView(view);
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy>0 表示向上滑动,dy<0表示向下滑动
                if (dy > 0) {
                    if (FloatWindow.get() != null) {

                        if (FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                } else if (dy <= 0) {
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                            }
                        }
                    }
                }
            }

            //SCROLL_STATE_IDLE                 0空闲状态
            //RecyclerView.SCROLL_STATE_DRAGGING 1滚动状态
            //RecyclerView.SCROLL_STATE_SETTLING 2惯性滚动

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the window is shown again under the same torlevoVideoView
                // condition, which covers the case where the last move hid it.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (FloatWindow.get() != null) {
                        if (!FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                            }
                        }
                    }
                }
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs last so the header views and the list are ready before the response arrives.
        getData();

    }

    @Override
    public int getLayoutId() {
        // Stores the product id before the layout id is returned; getData reads it later.
        productId = getIntent().getIntExtra("productId", 0);
        return R.layout.activity_kecheng_daodu;
    }

    @Override
    public void intData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

/*
 * Shows a product's guide screen: intro text, a guide image with its "click" text, and a list of
 * trial videos. onCreateView reads productId from the arguments, and initView adds a header to a
 * PullToRefreshRecyclerView with pull-refresh and load-more turned off. initView then calls
 * getData, which requests the product's directory data by productId. On success the JSON is parsed
 * with Gson, the header is filled, and visibility is switched by product type and by whether a
 * small guide picture exists. A CourseGuideAdapternew is installed over the trial list, and
 * clicking a trial opens systempackagePlayerActivity. Scrolling shows or hides the app's floating
 * window, and onDestroy cancels the request by its tag.
 */
package com.mivovia.top.framework.client.systempackage;

import android.annotation.SuppressLint;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.DaoDuActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.bean.TrialListBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.List;

@SuppressLint("ValidFragment")
public class KeChengDaoduFragment extends Fragment {

    /**
     * Set in onCreateView before initView runs, since getData sends it as the request parameter.
     */
    private int productId;
    private PullToRefreshRecyclerView recyclerView;
    private String intro;
    private TextView introView;

    private KeChengMULUBean.DataBean.GuideBean guide;
    private List<TrialListBean> trialList;
    private LinearLayout videoLayout;


    /**
     * Must run after the fragment layout is inflated; the header views stored here are later
     * written by the getData callback.
     */
    private void initView(View mView) {
        recyclerView = mView.findViewById(R.id.recyclerview);
        // Inflated without a parent because addHeaderView attaches it to the list.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_daodu_layout, null);
        introView = headView.findViewById(R.id.tv_info);
        videoLayout = headView.findViewById(R.id.ll_vedio_shikan);
        guideImage = headView.findViewById(R.id.iv_daodu);
        clickText = headView.findViewById(R.id.tv_dianji);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.addHeaderView(headView);
        // The floating window hides while the list scrolls down and comes back when it scrolls up
        // or stops. It is only shown again when MyApplication holds a non-null torlevoVideoView.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (FloatWindow.get() != null
                                && !FloatWindow.get().isShowing()
                                && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of zero or below means no downward movement.
                if (dy <= 0) {
                    if (FloatWindow.get() != null
                            && !FloatWindow.get().isShowing()
                            && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                } else {
                    if (FloatWindow.get() != null
                            && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }

        });
        // The request starts only after every header field is assigned, so the success callback
        // can write to them.
        getData();
    }

    private String guidePicture;
    private ImageView guideImage;
    private TextView clickText;

    /**
     * Loads url into the view with Fresco and, once the final image arrives, resizes the view to
     * screen width while keeping the aspect ratio.
     */
    public static void setControllerListener(final SimpleDraweeView draweeViews,
                                             String url, final Context context) {
        final ViewGroup.LayoutParams layoutParams = draweeViews.getLayoutParams();
        BaseControllerListener listener = new
                BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                        // Without image info the view keeps its current size.
                        if (imageInfo == null) {
                            return;
                        }
                        int height = imageInfo.getHeight();
                        int width = imageInfo.getWidth();
                        layoutParams.width = ScreenUtil.getScreenWidth(context);
                        // Integer math rounds down: on a 1080-px-wide screen, a 750×500 image
                        // gives 1080 × 500 / 750 = 720.
                        layoutParams.height = (layoutParams.width * height) / width;
                        draweeViews.setLayoutParams(layoutParams);
                    }

                    @Override
                    public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        throwable.printStackTrace();
                    }
                };

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(Uri.parse(url))
                .build();


        draweeViews.setController(controller);
    }

    private String guidePictureSmall;

    Intent playIntent;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Bundle.getInt returns 0 when the "productId" key is absent.
        productId = bundle.getInt("productId");
        View view = inflater.inflate(R.layout.fragment_kecheng_daodu, container, false);
        View viewById = view.findViewById(R.id.relasss);
        viewById.setVisibility(View.GONE);
        initView(view);
        return view;
    }

    /**
     * The callback runs on the scheduler chosen by Transformer.switchSchedulers, and the request
     * is tagged by setTag so it can be cancelled later.
     */
    public void getData() {

        RxHttpUtils
                .createApi(AndroidApi.class)
                .getXTKeMULu(productId)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        // Any exception from parsing or from a missing field is caught and
                        // printed, which can leave the header only partly filled.
                        try {
                            //展示导读信息
                            KeChengMULUBean keChengMULUBean = new Gson().fromJson(data, KeChengMULUBean.class);
                            guide = keChengMULUBean.getData().getGuide();
                            intro = guide.getIntro();
                            introView.setText(intro);
                            guidePicture = guide.getGuidePicture();
                            guidePictureSmall = guide.getGuidePictureSmall();
                            trialList = guide.getTrialList();
                            // An empty trial list hides the whole trial-video section.
                            if (trialList.size() == 0) {
                                videoLayout.setVisibility(View.GONE);
                            } else {
                                videoLayout.setVisibility(View.VISIBLE);
                            }
                            //8不显示导读
                            int productType = keChengMULUBean.getData().getProductType();
                            // Product type 8 hides both the click text and the guide image, and
                            // the check below never shows the image again for type 8.
                            if (productType == 8) {
                                clickText.setVisibility(View.GONE);
                                guideImage.setVisibility(View.GONE);
                            } else {
                                clickText.setVisibility(View.VISIBLE);
                                guideImage.setVisibility(View.VISIBLE);
                            }
                            // An empty small picture hides the image for every type. In that case
                            // the click text gets no listener, so for a type-3 product the text
                            // stays visible but does nothing.
                            if (TextUtils.isEmpty(guidePictureSmall)) {
                                guideImage.setVisibility(View.GONE);
                            } else {
                                if (productType != 8) {
                                    guideImage.setVisibility(View.VISIBLE);
                                }
                                clickText.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent intent = new Intent(getContext(), DaoDuActivity.class);
                                        intent.putExtra("guidePicture", guidePicture);
                                        startActivity(intent);
                                    }
                                });
                                // Hands the small picture URL and guideImage to
                                // AppUtils.LoadInterImage.
                                AppUtils.LoadInterImage(getContext(), guidePictureSmall, guideImage);
                            }
                            // Set on both branches; opens DaoDuActivity with the full-size
                            // guidePicture, not the small one.
                            guideImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getContext(), DaoDuActivity.class);
                                    intent.putExtra("guidePicture", guidePicture);
                                    startActivity(intent);
                                }
                            });

                            // A fresh adapter is built and installed on each successful response.
                            CourseGuideAdapternew courseGuideAdapternew = new CourseGuideAdapternew(trialList, getLayoutInflater(), getContext());
                            recyclerView.setAdapter(courseGuideAdapternew);
                            courseGuideAdapternew.setOnitemClickLintener(new CourseGuideAdapternew.OnitemClick() {
                                @Override
                                public void onItemClick(int position) {
                                    // Passes the clicked trial's URL, the type "vedio" and the
                                    // position to the player.
                                    playIntent = new Intent(getContext(), systempackagePlayerActivity.class);
                                    playIntent.putExtra("vediourl", trialList.get(position).getTrialUrl());
                                    playIntent.putExtra("type", "vedio");
                                    playIntent.putExtra("position", position);
                                    startActivity(playIntent);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // The error text from the observer is shown as a toast.
                        ToastUtils.showToast(errorMsg.toString());
                    }

                    @Override
                    protected String setTag() {
                        // Must match the string passed to RxHttpUtils.cancel in onDestroy.
                        return "取消网络请求KeChengDaoduFragment";
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any request still running under this fragment's tag.
        RxHttpUtils.cancel("取消网络请求KeChengDaoduFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

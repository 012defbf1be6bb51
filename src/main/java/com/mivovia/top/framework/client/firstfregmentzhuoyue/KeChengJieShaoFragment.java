/*
 * Shows a course guide screen: a list of trial videos below a header holding intro text, a guide
 * image and a tap target, all filled from a guide-info object passed in the fragment arguments.
 * onCreateView reads that object, inflates the layout and calls initView. initView builds the
 * header, attaches it to the list with pull-to-refresh and load-more turned off, and wires the
 * scroll listener that drives the floating video window. It then calls getData to bind the data.
 * Tapping the guide image or text opens DaoDuActivity with the full guide picture, and tapping a
 * list row opens systempackagePlayerActivity with that trial's URL.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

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
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.DaoDuActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.ZSListBean;
import com.mivovia.top.framework.client.systempackage.systempackagePlayerActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

import java.util.List;

@SuppressLint("ValidFragment")
public class KeChengJieShaoFragment extends Fragment {
    /**
     * Guide data read from the arguments in onCreateView. getData reads every header value from
     * it, so it must be set before initView runs.
     */
    private ZSListBean.DataBean.TabInfoBean.TabListBean.GuideInfoBean guideInfo;
    private PullToRefreshRecyclerView recyclerView;
    private ImageView daoduImage;
    private TextView infoText;
    private TextView clickText;
    private LinearLayout videoLayout;

    /**
     * Trial videos that back both the adapter and the row click handler, which indexes this list
     * by adapter position minus one to allow for the header.
     */
    private List<ZSListBean.DataBean.TabInfoBean.TabListBean.GuideInfoBean.TrialListBean> trialList;
    private String intro;
    private String guidePicture;
    private String guidePictureSmall;
    /**
     * Only the row click handler uses this, replacing it with a new Intent on each tap.
     */
    Intent playIntent;

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerview);
        // The header is inflated with no parent, so the layout params on its XML root are not
        // applied; addHeaderView then attaches it to the list.
        View smartRefreshLayout = LayoutInflater.from(getContext()).inflate(R.layout.head_daodu_layout, null);
        infoText = (TextView) smartRefreshLayout.findViewById(R.id.tv_info);
        videoLayout = (LinearLayout) smartRefreshLayout.findViewById(R.id.ll_vedio_shikan);


        daoduImage = (ImageView) smartRefreshLayout.findViewById(R.id.iv_daodu);
        clickText = (TextView) smartRefreshLayout.findViewById(R.id.tv_dianji);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // With both pull gestures off, the list only displays the header and the trial rows.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.addHeaderView(smartRefreshLayout);
        // The floating video window follows scrolling. It hides while the content moves up. It
        // shows again on a downward scroll or when scrolling stops, but only while the application
        // still holds a torlevo video view.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() { //正在滚动  停止滚动  初始状态
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The raw values match RecyclerView's SCROLL_STATE_IDLE (0), SCROLL_STATE_DRAGGING
                // (1) and SCROLL_STATE_SETTLING (2). Only idle does any work.
                switch (newState) {
                    case 0://初始状态
                        if (null != FloatWindow.get() && !FloatWindow.get().isShowing()) {
                            //加判断  防止为null  或者报错
                            if (null != MyApplication.getInstance().torlevoVideoView) {
                                FloatWindow.get().show();
                            }

                        }
                        break;
                    case 1://滚动
                        break;
                    case 2://惯性滚动
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {//dy>0  向上滚动
                super.onScrolled(recyclerView, dx, dy);
                // The test reduces to dy > 0, so content moving up hides the window. A dy of zero
                // goes to the else branch, so an onScrolled(0, 0) call, which RecyclerView makes
                // after a layout change, can also show the window again.
                if (dy >= 0 && dy != 0) {
                    if (null != FloatWindow.get() && FloatWindow.get().isShowing()) {
                        //加判断  防止为null  或者报错
                        FloatWindow.get().hide();
                    }

                } else {
                    //向下滚动
                    if (null != FloatWindow.get() && !FloatWindow.get().isShowing()) {
                        //加判断  防止为null  或者报错
                        if (null != (MyApplication.getInstance().torlevoVideoView)) {
                            FloatWindow.get().show();
                        }

                    }
                }

            }
        });
        // Binding runs only after every header view has been looked up. Calling getData earlier
        // would hit null views and end in its catch block.
        getData();
    }

    /**
     * Starts loading the image at uri into a SimpleDraweeView. Once Fresco has the final image,
     * the view is resized to the full screen width with its aspect ratio kept.
     */
    public static void setControllerListener(SimpleDraweeView image, String uri, Context context) {
        // The listener writes into this same LayoutParams object and reapplies it, so the view
        // must already have layout params when this method is called.
        final ViewGroup.LayoutParams layoutParams = image.getLayoutParams();
        BaseControllerListener baseControllerListener = new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(
                    String id,
                    @Nullable ImageInfo imageInfo,
                    @Nullable Animatable anim) {
                // A null ImageInfo leaves the view at its current size.
                if (imageInfo == null) {
                    return;
                }
                int imageHeight = imageInfo.getHeight();
                int imageWidth = imageInfo.getWidth();
                layoutParams.width = ScreenUtil.getScreenWidth(context);
                // Height scales by the width ratio. For example, an 800 x 600 image on a
                // 1080-pixel-wide screen gives 1080 * 600 / 800 = 810. Multiplying before dividing
                // keeps the integer result precise.
                layoutParams.height = layoutParams.width * imageHeight / imageWidth;
                String s = "width" + imageWidth + "height" + imageHeight;


                String s3 = layoutParams.width + "......." + layoutParams.height + "";

                image.setLayoutParams(layoutParams);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // A failed load only prints the stack trace, and the view keeps its size.
                throwable.printStackTrace();
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
            }
        };
        // The controller carries the listener, so the resize happens only for the final image. The
        // intermediate-image callback does nothing.
        DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setControllerListener(baseControllerListener)
                .setUri(Uri.parse(uri))
                .build();
        image.setController(draweeController);
    }

    /**
     * Copies the guide fields into the header and list. Every step sits in one try block, so any
     * exception, for example from a null guideInfo or a null trial list, is printed and the
     * remaining steps are skipped. That leaves the header partly filled and the list without an
     * adapter.
     */
    public void getData() {

        try {
            intro = guideInfo.getIntro();
            infoText.setText(intro);
            guidePicture = guideInfo.getGuidePicture();
            guidePictureSmall = guideInfo.getGuidePictureSmall();
            trialList = guideInfo.getTrialList();
            //试看列表为空时不显示视频试看
            if (trialList.size() == 0) {
                videoLayout.setVisibility(View.GONE);
            } else {
                videoLayout.setVisibility(View.VISIBLE);
            }
            // Both views are first made visible; the branch below then hides the image when there
            // is no small picture.
            clickText.setVisibility(View.VISIBLE);
            daoduImage.setVisibility(View.VISIBLE);
            // With no small picture, the tap text gets no listener. The image still gets its
            // listener below, though it stays hidden.
            if (TextUtils.isEmpty(guidePictureSmall)) {
                daoduImage.setVisibility(View.GONE);
            } else {
                daoduImage.setVisibility(View.VISIBLE);
                clickText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String s = guidePicture + "";
                        Intent intent = new Intent(getContext(), DaoDuActivity.class);
                        intent.putExtra("guidePicture", guidePicture);
                        startActivity(intent);
                    }
                });
                // The header shows the small picture, while both tap handlers pass on the full
                // guidePicture.
                AppUtils.LoadInterImage(getContext(), guidePictureSmall, daoduImage);
            }
            //点击图片跳转到 DaodDuActivity
            daoduImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), DaoDuActivity.class);
                    intent.putExtra("guidePicture", guidePicture);
                    startActivity(intent);
                }
            });
            // Each call to getData builds a new adapter, replacing any previous one on the list.
            ZSCourseGuideAdapter zsCourseGuideAdapter = new ZSCourseGuideAdapter(getActivity(), trialList, getLayoutInflater());
            recyclerView.setAdapter(zsCourseGuideAdapter);
            zsCourseGuideAdapter.setOnitemClickLintener(new ZSCourseGuideAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    //考虑到header   实际下标要-1
                    playIntent = new Intent(getContext(), systempackagePlayerActivity.class);
                    // Example: with the header at position 0, a tap on position 1 plays
                    // trialList.get(0). The raw adapter position, not the list index, goes into
                    // the "position" extra.
                    playIntent.putExtra("vediourl", trialList.get(position-1).getTrialUrl());
                    playIntent.putExtra("type", "vedio");
                    playIntent.putExtra("position", position);
                    startActivity(playIntent);
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //接收传递而来的参数
        guideInfo = (ZSListBean.DataBean.TabInfoBean.TabListBean.GuideInfoBean) getArguments().getSerializable("guideInfo");
        View view = inflater.inflate(R.layout.fragment_kecheng_daodu, container, false);
        // The view with id relasss in this layout is always hidden on this screen.
        view.findViewById(R.id.relasss).setVisibility(View.GONE);
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels RxHttpUtils requests registered under this tag string when the fragment is
        // destroyed.
        RxHttpUtils.cancel("取消网络请求KeChengDaoduFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}

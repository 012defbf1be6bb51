package com.mivovia.top.framework.client.firstfragment;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.TopicClassInfoBean;
import com.mivovia.top.framework.client.bean.TopicClassListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FirstFragmentChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO, BaseViewHolder> {
    private int pageType;


    private boolean hasLoaded;
    private int scrollTargetPosition;
    private LinearLayout indicatorLayout;
    private Uri imageUri;

    private void onShowMoreTap(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        if (AppUtils.isFastClick()) {
            AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());
        }
    }

    private void onShowMoreClick2(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View v) {
        if (AppUtils.isFastClick()) {
            AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());
        }
    }


    Timer countDownTimer;
    String label;

    /**
     * Starting a new countdown cancels the previous one, so only one Timer per adapter updates a
     * timer view at a time, even if the rows differ.
     */
    private void startCountdown(long endTime, TextView tvSecond, RelativeLayout rlTimer) {
        try {
            if (countDownTimer != null) {
                countDownTimer.cancel(); // 取消之前的计时器
            }

            // 初始化剩余时间
            countDownTimer = new Timer();
            // The remaining seconds live in a one-element array so the lambda posted to the main
            // thread can decrement them; endTime is treated as a seconds count, not a timestamp.
            final long[] timeLeft = {endTime};

            countDownTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // Timer runs on its own background thread, so every tick hops to the main
                    // looper before touching the TextView and layout.
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(() -> {
                        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds; the format
                        // drops the hour part below 3600 and the minute part below 60.
                        long hours = timeLeft[0] / 3600;   // 秒转小时
                        long minutes = (timeLeft[0] % 3600) / 60; // 秒转分钟
                        long seconds = timeLeft[0] % 60;   // 秒转剩余秒数
                        int i;
                        if (hours > 0) {
                            // On pageType 1 the remaining time is always white; other pages choose
                            // a colour by how much time is left.
                            i = pageType == 1 ? R.color.white : R.color.M06;
                            label = hours + "时" + minutes + "分" + seconds + "秒";
                        } else if (minutes > 0) {
                            i = pageType == 1 ? R.color.white : R.color.M09;
                            label = minutes + "分" + seconds + "秒";
                        } else {
                            i = pageType == 1 ? R.color.white : R.color.M05;
                            label = seconds + "秒";
                        }
                        String prefix = "距离截止时间  ";
                        SpannableString spannableString = new SpannableString(prefix + label);
                        // Only the time text after the prefix is coloured, so the span starts at
                        // prefix.length() and runs to the end of the whole string.
                        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), i)), prefix.length(), spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvSecond.setText(spannableString);

                        // label is always assigned a non-empty string just above, so this branch
                        // always re-enables the timer row at full opacity.
                        if (TextUtils.isEmpty(label)) {
                            rlTimer.setAlpha(0.5f);
                            rlTimer.setEnabled(false);
                        } else {
                            // 更新UI
                            rlTimer.setAlpha(1.0f);
                            rlTimer.setEnabled(true);
                        }


                        // The check comes before the decrement, so the last tick shown is 1 second
                        // and the timer is cancelled on that same tick; an endTime of 0 or less
                        // shows once and stops.
                        if (timeLeft[0] <= 1) {
                            countDownTimer.cancel();
                        }
                        // 减少剩余时间
                        timeLeft[0]--;
                    });
                }
            }, 0, 1000); // 0秒后开始，每秒执行一次
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onItemRouteClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (AppUtils.isFastClick()) {
            // position is the index clicked in the inner adapter and is used to index this
            // skeleton's item list, so both lists must share order and length.
            AppLinksUtil.getlinkport(item.getItemList().get(position).getRouteUrl(), getContext());
        }
    }

    // ====== 会员卡片逻辑开始 ======
    private void bindCardView(BaseViewHolder holder, FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO itemBean) {
        ImageView ivCardBg = holder.getView(R.id.iv_card_bg);
        TextView tvRealName = holder.getView(R.id.tv_real_name_level);
        TextView tvTitleBtn = holder.getView(R.id.tv_member_title_btn);
        TextView tvRightBtn = holder.getView(R.id.tv_btn_right_level);
        LinearLayout ll_logged_in_level = (LinearLayout) holder.getView(R.id.ll_logged_in_level);
        // Level 9 cards indent the logged-in block by 15dp, every other level by 83dp.
        int dimension = DisplayUtil.dip2px(getContext(), (itemBean.getLevel() == 9 ? 15 : 83));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = dimension;
        ll_logged_in_level.setLayoutParams(layoutParams);
        if (!TextUtils.isEmpty(itemBean.getCardBackgroundImg())) {
            Glide.with(getContext()).load(itemBean.getCardBackgroundImg()).into(ivCardBg);
        }
        if (!TextUtils.isEmpty(itemBean.getRealName())) {
            tvRealName.setText(itemBean.getRealName());
        }

        if (!TextUtils.isEmpty(itemBean.getTitleFontColor())) {
            // The title font colour also colours the real name; Color.parseColor throws on a
            // string it cannot parse, so server colours must be valid hex such as "#RRGGBB".
            tvRealName.setTextColor(Color.parseColor(itemBean.getTitleFontColor()));
        }

        if (!TextUtils.isEmpty(itemBean.getTitle())) {
            tvTitleBtn.setVisibility(View.VISIBLE);
            tvTitleBtn.setText(itemBean.getTitle());
            if (!TextUtils.isEmpty(itemBean.getTitleFontColor())) {
                tvTitleBtn.setTextColor(Color.parseColor(itemBean.getTitleFontColor()));
            }
        } else {
            tvTitleBtn.setVisibility(View.GONE);
        }

        // 设置getRightButtonText
        if (!TextUtils.isEmpty(itemBean.getRightButtonText())) {
            tvRightBtn.setVisibility(View.VISIBLE);
            tvRightBtn.setText(itemBean.getRightButtonText());
            if (!TextUtils.isEmpty(itemBean.getRightButtonFontColor())) {
                tvRightBtn.setTextColor(Color.parseColor(itemBean.getRightButtonFontColor()));
            }

            // The default fill is solid white; a server gradient replaces it only when both start
            // and end colours are present.
            GradientDrawable border = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF")});

            border.setCornerRadius(DisplayUtil.dip2px(getContext(), 20));

            if (!TextUtils.isEmpty(itemBean.getRightBgGradientStart()) && !TextUtils.isEmpty(itemBean.getRightBgGradientEnd())) {
                border.setColors(new int[]{Color.parseColor(itemBean.getRightBgGradientStart()), Color.parseColor(itemBean.getRightBgGradientEnd())});
            }

            if (!TextUtils.isEmpty(itemBean.getRightButtonGradientStart()) && !TextUtils.isEmpty(itemBean.getRightButtonGradientEnd())) {
                GradientDrawable border2 = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor(itemBean.getRightButtonGradientStart()), Color.parseColor(itemBean.getRightButtonGradientEnd())});

                border2.setCornerRadius(DisplayUtil.dip2px(getContext(), 20));
                // 创建带内边距的LayerDrawable
                LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{border2, border});

                int borderWidth = DisplayUtil.dip2px(getContext(), 1);
                layerDrawable.setLayerInset(1, borderWidth, borderWidth, borderWidth, borderWidth);
                tvRightBtn.setBackground(layerDrawable);

            } else {
                tvRightBtn.setBackground(border);
            }

        } else {
            // INVISIBLE rather than GONE keeps the button's space so the card layout does not
            // shift when no text is given.
            tvRightBtn.setVisibility(View.INVISIBLE);
        }

        // The listener is set even when the button is hidden; the click handler itself skips an
        // empty route.
        tvRightBtn.setOnClickListener(v -> onRightButtonClick(itemBean, v));
    }

    private void onRightButtonClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO itemBean, View v) {
        // AppUtils.isFastClick() gates every route in this adapter; navigation only happens when
        // it returns true.
        if (AppUtils.isFastClick() && !TextUtils.isEmpty(itemBean.getRightButtonRouteUrl())) {
            AppLinksUtil.getlinkport(itemBean.getRightButtonRouteUrl(), getContext());
        }

    }

    /**
     * 显示班级选择弹窗
     */
    private void showClassSelectDialog(TopicClassListBean topicClassListBean, int currentSelectedClassId) {
        // 数据校验
        if (topicClassListBean == null || topicClassListBean.getData() == null || topicClassListBean.getData().getClassList() == null || topicClassListBean.getData().getClassList().isEmpty()) {
            ToastUtils.showToast("\u6682\u65e0\u53ef\u9009\u73ed\u7ea7");
            return;
        }
        List<TopicClassListBean.DataBean.ClassListBean> classList = topicClassListBean.getData().getClassList();
        // 创建弹窗
        Dialog dialog = new Dialog(getContext(), R.style.style_dialog1);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_class_select, null);
        dialog.setContentView(view);

        // 设置弹窗布局
        Window window = dialog.getWindow();

        // getWindow() is used without a null check; a Dialog built from a context normally has a
        // window once setContentView has run.
        window.setGravity(Gravity.CENTER); // 居中显示

        // 设置关闭按钮点击事件
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> dismissDialog(dialog, v));

        // 设置RecyclerView
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 创建班级选择适配器
        BaseQuickAdapter<TopicClassListBean.DataBean.ClassListBean, BaseViewHolder> classAdapter = new ClassSelectAdapter(classList, currentSelectedClassId);
        recyclerView.setAdapter(classAdapter);

        // 设置班级选择点击事件
        classAdapter.setOnItemClickListener((adapter, view1, position) -> onClassItemClick(classList, currentSelectedClassId, dialog, adapter, view1, position));

        dialog.show();
    }

    private void onClassItemClick(List<TopicClassListBean.DataBean.ClassListBean> classList, int currentSelectedClassId, Dialog dialog, BaseQuickAdapter<?, ?> adapter, View view1, int position) {
        // position indexes classList directly, which works because the dialog adapter was created
        // with this same list.
        TopicClassListBean.DataBean.ClassListBean selectedClass = classList.get(position);
        // Switching only happens for a different class, but the route is still followed and the
        // dialog closed when the current class is tapped again.
        if (currentSelectedClassId != selectedClass.getClassId()) {
            // 执行切换班级逻辑
            switchClass(selectedClass.getClassId());
        }
        String routeUrl = selectedClass.getRouteUrl();
        if (!TextUtils.isEmpty(routeUrl)) {
            AppLinksUtil.getlinkport(routeUrl, getContext());
        }
        dialog.dismiss();
    }


    /**
     * 上报aiRecLog日志
     */
    private void reportAiRecLog(int actionId, String commonId, int itemId, String mark, int skeletonId, int source) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("actionId", actionId);
        params.put("commonId", commonId);
        params.put("itemId", itemId);
        params.put("mark", mark);
        params.put("skeletonId", skeletonId);
        params.put("source", source);

        // The log call is fire-and-forget: success and error are both ignored, so a failed report
        // is neither shown nor retried.
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .aiRecLog(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String data) {
                    }
                });
    }

    /**
     * 班级选择适配器
     */
    private static class ClassSelectAdapter extends BaseQuickAdapter<TopicClassListBean.DataBean.ClassListBean, BaseViewHolder> {
        /**
         * The selected id is fixed at construction, so the tag marks the class that was current
         * when the dialog opened, not a later tap.
         */
        private int selectedClassId;

        public ClassSelectAdapter(List<TopicClassListBean.DataBean.ClassListBean> data, int selectedClassId) {
            super(R.layout.item_class_select, data);
            this.selectedClassId = selectedClassId;
        }

        @Override
        protected void convert(BaseViewHolder holder, TopicClassListBean.DataBean.ClassListBean item) {
            TextView tvClassName = holder.findView(R.id.tv_class_name);
            TextView tvTag = holder.findView(R.id.tv_tag);
            //设置班级选中/未选中状态
            if (selectedClassId == item.getClassId()) {
                tvTag.setVisibility(View.VISIBLE);
            } else {
                tvTag.setVisibility(View.GONE);
            }
            // The class name is handed to AppUtils.setTextColorForm with "#FF2D00" and false
            // rather than set directly on the TextView.
            AppUtils.setTextColorForm(item.getClassName(), tvClassName, "#FF2D00", false);
        }
    }


    /**
     * 将 List<TopicClassInfoBean.DataBean.ClassListBean> 转换为 List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean>
     *
     * @param sourceList 待转换的源班级列表
     * @return 转换后的目标班级列表
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean> convertClassList(List<TopicClassInfoBean.DataBean.ClassListBean> sourceList) {
        // Builds a new tree of class, stage, module and resource beans field by field; a null
        // child list on the source leaves that list unset on the target rather than empty.
        List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean> targetList = new ArrayList<>();
        // sourceList must not be null; an empty list gives an empty result.
        for (TopicClassInfoBean.DataBean.ClassListBean sourceClass : sourceList) {
            FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean targetClass = new FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean();
            // 复制基本属性
            targetClass.setClassId(sourceClass.getClassId());
            targetClass.setClassName(sourceClass.getClassName());
            targetClass.setBannerUrl(sourceClass.getBannerUrl());
            targetClass.setBannerRouteUrl(sourceClass.getBannerRouteUrl());
            targetClass.setIsSelected(sourceClass.isIsSelected());
            targetClass.setCurrentStageId(sourceClass.getCurrentStageId());
            targetClass.setStatus(sourceClass.getStatus());
            targetClass.setOffToast(sourceClass.getOffToast());
            targetClass.setOffImg(sourceClass.getOffImg());
            targetClass.setBookingTopicId(sourceClass.getBookingTopicId());

            // 转换 stageList
            if (sourceClass.getStageList() != null) {
                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean> targetStageList = new ArrayList<>();
                for (TopicClassInfoBean.DataBean.ClassListBean.StageListBean sourceStage : sourceClass.getStageList()) {
                    FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean targetStage = new FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean();
                    // 复制 stage 基本属性
                    targetStage.setStageId(sourceStage.getStageId());
                    targetStage.setStageName(sourceStage.getStageName());
                    targetStage.setIsSelected(sourceStage.isIsSelected());
                    targetStage.setIntroImg(sourceStage.getIntroImg());
                    targetStage.setBadgeContent(sourceStage.getBadgeContent());
                    targetStage.setBadgeColor(sourceStage.getBadgeColor());
                    targetStage.setBadgeBgColor(sourceStage.getBadgeBgColor());
                    targetStage.setStatus(sourceStage.getStatus());
                    targetStage.setOffToast(sourceStage.getOffToast());
                    targetStage.setOffImg(sourceStage.getOffImg());
                    targetStage.setBookingClassId(sourceStage.getBookingClassId());

                    // 转换 moduleList
                    if (sourceStage.getModuleList() != null) {
                        List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean> targetModuleList = new ArrayList<>();
                        for (TopicClassInfoBean.DataBean.ClassListBean.StageListBean.ModuleListBean sourceModule : sourceStage.getModuleList()) {
                            FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean targetModule = new FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean();
                            // 复制 module 基本属性
                            targetModule.setModuleId(sourceModule.getModuleId());
                            targetModule.setModuleName(sourceModule.getModuleName());
                            targetModule.setModuleIntro(sourceModule.getModuleIntro());
                            targetModule.setModuleLayout(sourceModule.getModuleLayout());
                            targetModule.setSortCode(sourceModule.getSortCode());
                            targetModule.setModuleIcon(sourceModule.getModuleIcon());
                            targetModule.setResourceType(sourceModule.getResourceType());
                            targetModule.setShowMore(sourceModule.isShowMore());
                            targetModule.setShowMoreText(sourceModule.getShowMoreText());
                            targetModule.setShowMoreRouteUrl(sourceModule.getShowMoreRouteUrl());

                            // 转换 resourceList
                            if (sourceModule.getResourceList() != null) {
                                List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean> targetResourceList = new ArrayList<>();
                                for (TopicClassInfoBean.DataBean.ClassListBean.StageListBean.ModuleListBean.ResourceListBean sourceResource : sourceModule.getResourceList()) {
                                    FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean targetResource = new FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean.StageListBean.ModuleListBean.ResourceListBean();
                                    // 复制 resource 基本属性
                                    targetResource.setResourceId(sourceResource.getResourceId());
                                    targetResource.setTitle(sourceResource.getTitle());
                                    targetResource.setRealName(sourceResource.getRealName());
                                    targetResource.setResourceType(sourceResource.getResourceType());
                                    targetResource.setContent(sourceResource.getContent());
                                    targetResource.setAvatar(sourceResource.getAvatar());
                                    targetResource.setImgUrl(sourceResource.getImgUrl());
                                    targetResource.setMark(sourceResource.getMark());
                                    targetResource.setRouteUrl(sourceResource.getRouteUrl());
                                    targetResource.setVideoUrl(sourceResource.getVideoUrl());
                                    targetResource.setAudioUrl(sourceResource.getAudioUrl());
                                    targetResource.setPdfUrl(sourceResource.getPdfUrl());
                                    targetResource.setPdfRouteUrl(sourceResource.getPdfRouteUrl());
                                    targetResource.setPdfName(sourceResource.getPdfName());
                                    targetResource.setResourceLayout(sourceResource.getResourceLayout());
                                    targetResource.setPosition(sourceResource.getPosition());
                                    targetResource.setDuration(sourceResource.getDuration());
                                    // The image list is passed as the same reference, so changes
                                    // to it show up in both the source and target resources.
                                    targetResource.setImgList(sourceResource.getImgList());
                                    targetResourceList.add(targetResource);
                                }
                                targetModule.setResourceList(targetResourceList);
                            }
                            targetModuleList.add(targetModule);
                        }
                        targetStage.setModuleList(targetModuleList);
                    }
                    targetStageList.add(targetStage);
                }
                targetClass.setStageList(targetStageList);
            }
            targetList.add(targetClass);
        }
        return targetList;
    }

    /**
     * Rebuilds the indicator from scratch, so calling it again with a new size never leaves stale
     * dots behind.
     */
    private void buildIndicatorDots(int size) {
        try {
            indicatorLayout.removeAllViews();
            for (int i = 0; i < size; i++) {
                // 为每个小圆点创建一个新的 View
                View dotView = new View(getContext());
                // 设置视图的背景资源
                dotView.setBackgroundResource(R.drawable.jj_transfer);
                // 初始时所有点为未选中状态
                dotView.setEnabled(false);
                // 配置圆点视图的布局参数，宽度为9dp，高度为2dp
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayUtil.dip2px(getContext(), Float.valueOf(9f)), DisplayUtil.dip2px(getContext(), Float.valueOf(2f)));
                // 设置圆点间距，除了第一个圆点外，每个圆点左侧都有4dp的间距
                if (i != 0) {
                    // The first dot has no left margin, so n dots take 9n + 4(n - 1) dp in total;
                    // for 3 dots that is 35dp.
                    layoutParams.leftMargin = DisplayUtil.dip2px(getContext(), 4f);
                } else {
                    // 第一个圆点默认被选中
                    dotView.setEnabled(true);
                }
                // 将配置好的圆点视图添加到指示器布局中
                indicatorLayout.addView(dotView, layoutParams);
            }   // 结束for循环，完成所有圆点的添加
        } catch (Exception e) {
            // 打印异常堆栈信息
            e.printStackTrace();
        }
    }

    private void scrollToPositionSmooth(RecyclerView recyclerView, int targetPosition) {
        // Both reads use the children currently laid out; with no children getChildAt returns
        // null, so the first and last positions come from an empty list.
        int firstVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastVisibleItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));

        if (targetPosition < firstVisibleItem) {
            // 如果目标位置在当前显示的第一个item之前，直接平滑滚动到目标位置
            recyclerView.smoothScrollToPosition(targetPosition);
        } else if (targetPosition <= lastVisibleItem) {
            // 如果目标位置在当前显示的item之间，计算偏移量并平滑滚动
            int movePosition = targetPosition - firstVisibleItem;
            // Within the visible range, scrolling by the target child's top brings it to the top
            // edge instead of letting smoothScrollToPosition stop as soon as it is visible.
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果目标位置在当前显示的item之后，直接平滑滚动到目标位置并记录目标位置
            recyclerView.smoothScrollToPosition(targetPosition);
            // For a target below the visible range the smooth scroll only makes it visible, so the
            // position and hasLoaded flag are kept for a later step to finish aligning it.
            scrollTargetPosition = targetPosition;
            hasLoaded = true;
        }
    }


}

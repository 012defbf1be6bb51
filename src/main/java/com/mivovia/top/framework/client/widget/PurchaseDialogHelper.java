/*
 * Builds and shows a bottom purchase dialog for one Purchaseinfo.DataBean, listing its sections
 * and options in a recycler view and showing the chosen option's name, price, logo, transfer note
 * and action button. Selection state lives in one-element arrays that the anonymous listeners
 * share: the show path first selects the first option of the first section, and the adapter
 * callback later moves that selection, keeps the option flags in the data beans in step and
 * refreshes the header. The radio group picks between the buy and give routes, and the action
 * button pauses video, opens that route through AppLinksUtil and dismisses. updateGoumaiButton
 * turns the exchange and balance flags into the button's text, enabled state and colours.
 */
package com.mivovia.top.framework.client.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.Purchaseinfo;
import com.mivovia.top.framework.client.systempackage.SysCoureseAdapter;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.ScreenUtil;

import java.util.List;

/**
 * 购课对话框助手类
 * 用于显示可购买商品的对话框，包含选项卡切换、商品选择等功能
 */
public class PurchaseDialogHelper {
    private static final String TAG = "PurchaseDialogHelper";

    /**
     * 视频暂停监听器
     * 用于在打开购买链接前暂停视频播放
     */
    public interface OnVideoPauseListener {
        /**
         * Called from the purchase button just before the route link is opened, and only when a
         * non-null listener was passed to show.
         */
        void onPauseVideo();
    }
    
    /**
     * 显示购买对话框
     * @param context Activity上下文
     * @param window 用于计算指示线位置的窗口
     * @param purchaseData 商品信息数据
     * @param isRightTabSelected 为true时隐藏左右切换，仅显示右侧Tab
     * @param videoPauseListener 视频暂停监听器，用于在打开购买链接前暂停视频
     */
    public static void show(final Activity context, final android.view.Window window, Purchaseinfo.DataBean purchaseData, boolean isRightTabSelected, final OnVideoPauseListener videoPauseListener) {
        // With no activity or no data the method returns without creating a dialog.
        if (context == null || purchaseData == null) {
            return;
        }

        // Every exception thrown while building or configuring the dialog is caught by the outer
        // handler and printed, so show never throws to its caller.
        try {
            // The floating window is hidden while the dialog is up; the close button shows it
            // again, but the purchase path does not.
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
            // 加载对话框布局
            LayoutInflater inflater = LayoutInflater.from(context);
            View view1 = inflater.inflate(R.layout.dialog_purchaseinfo, null);
            // The dialog wraps view1; its window gravity and size are set only at the end, after
            // show().
            final Dialog alertDialog = DialogUtils.ShowDialog315(view1, context);
            
            // 初始化视图
            PullToRefreshRecyclerView recyclerView = view1.findViewById(R.id.recyclerview);
            final RadioGroup radioGroup = view1.findViewById(R.id.radiogroup);
            final RadioButton tv_left = view1.findViewById(R.id.tv_left);
            final RadioButton tv_right = view1.findViewById(R.id.tv_right);
            final RoundedCornersImageView iv = view1.findViewById(R.id.iv);
            final TextView tv_productname = view1.findViewById(R.id.tv_productname);
            final TextView tv_price = view1.findViewById(R.id.tv_price);
            final View indicatorLine = view1.findViewById(R.id.view_bg);
            final TextView tv_zs_title = view1.findViewById(R.id.tv_zs_title);
            final RelativeLayout rl_bottom = view1.findViewById(R.id.rl_bottom);
            final TextView tv_goumai = view1.findViewById(R.id.tv_goumai);
            ImageView iv_close = view1.findViewById(R.id.iv_close_dia);
            final TextView tv_transferCount = view1.findViewById(R.id.tv_transferCount);
            
            // 获取所有商品列表
            final List<Purchaseinfo.DataBean.SectionListBean> sectionList = purchaseData.getSectionList();
            
            // 用于记录当前选中的商品
            final Purchaseinfo.DataBean.SectionListBean.OptionListBean[] currentSelectedProduct = {null};
            // Used as a flag: it becomes 1 as soon as any option is selected and is never set back
            // to 0 here; the purchase button refuses to proceed while it is 0.
            final int[] totalProductCount = {0};
            
            // 遍历所有Section和其中的OptionList，默认选择第一个Section的第一个商品
            for (int sectionIndex = 0; sectionIndex < sectionList.size(); sectionIndex++) {
                // Overwrites every option's selected flag in the shared beans, so flags left from
                // an earlier display of the same data do not survive. For sections [A:{a1,a2},
                // B:{b1}], a1 becomes selected and current while a2 and b1 are cleared.
                Purchaseinfo.DataBean.SectionListBean section = sectionList.get(sectionIndex);
                if (sectionIndex == 0) {
                    // 第一个Section的第一个商品默认选中
                    for (int productIndex = 0; productIndex < section.getOptionList().size(); productIndex++) {
                        if (productIndex == 0) {
                            totalProductCount[0] = 1;
                            currentSelectedProduct[0] = section.getOptionList().get(productIndex);
                            section.getOptionList().get(productIndex).setSelected(true);
                        } else {
                            section.getOptionList().get(productIndex).setSelected(false);
                        }
                    }
                } else {
                    // 其他Section的商品全部都不选中
                    for (int productIndex = 0; productIndex < section.getOptionList().size(); productIndex++) {
                        section.getOptionList().get(productIndex).setSelected(false);
                    }
                }
            }

            // 使用选中的商品信息更新UI
            tv_productname.setText(currentSelectedProduct[0].getProductName());
            // If section 0 is missing or has no options, currentSelectedProduct[0] is still null
            // and the previous line throws NullPointerException, which the outer catch prints,
            // leaving the rest of the dialog unconfigured.
            tv_price.setText(currentSelectedProduct[0].getPriceDesc());
            String transferCountDesc = currentSelectedProduct[0].getTransferCountDesc();
            // A null or empty transfer description hides the view with GONE, so it takes no space
            // in the layout.
            if (!TextUtils.isEmpty(transferCountDesc)) {
                tv_transferCount.setVisibility(View.VISIBLE);
                // 以红色高亮显示转赠数量描述
                AppUtils.setTextColorForm(transferCountDesc, tv_transferCount, "#FF0000", false);
            } else {
                tv_transferCount.setVisibility(View.GONE);
            }
            // 根据 canExchange 和 isBalanceEnough 设置按钮状态
            updateGoumaiButton(rl_bottom, tv_goumai, currentSelectedProduct[0].isCanExchange(), currentSelectedProduct[0].isBalanceEnough());
            
            // Glide loads the logo asynchronously and shows the placeholder while loading; the
            // same call is repeated whenever the selection changes.
            Glide.with(context).load(currentSelectedProduct[0].getLogoUrl()).apply(
                    new RequestOptions().placeholder(R.mipmap.top1)
            ).into(iv);
            
            // 设置左右切换按钮的状态和指示线位置
            if (isRightTabSelected) {
                // Right-only mode hides the switcher and its indicator, shows the title text
                // instead and checks the right button, so the purchase button will use the give
                // route.
                radioGroup.setVisibility(View.GONE);
                indicatorLine.setVisibility(View.GONE);
                tv_zs_title.setVisibility(View.VISIBLE);
                tv_right.setChecked(true);
            } else {
                radioGroup.setVisibility(View.VISIBLE);
                indicatorLine.setVisibility(View.VISIBLE);
                tv_zs_title.setVisibility(View.GONE);
                // setSelected changes only the selected state used for drawing; which route the
                // purchase button opens is decided later by isChecked on the left button.
                tv_left.setSelected(true);
            }
            
            // 设置指示线的初始位置（对齐左侧按钮）
            radioGroup.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Run through post so it executes after layout, when getWidth and the
                        // screen position are real values rather than 0. The indicator, held in
                        // quarterWidth, is half the button width.
                        int buttonWidth = tv_left.getWidth();
                        int quarterWidth = buttonWidth / 2; // 指示线宽度为按钮宽度的一半
                        
                        // 设置指示线宽度
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorLine.getLayoutParams();
                        params.width = quarterWidth;
                        indicatorLine.setLayoutParams(params);
                        
                        // 获取按钮在屏幕上的位置
                        int[] buttonLocation = new int[2];
                        tv_left.getLocationOnScreen(buttonLocation);
                        
                        // 计算指示线应该在的位置（居中）
                        int moveTo = buttonLocation[0] - window.getDecorView().getLeft() + (buttonWidth - quarterWidth) / 2;
                        
                        // Centres the indicator under the left button. Example: button at screen x
                        // 40, decor view left 0, width 200 gives an indicator width of 100 and a
                        // translation of 40 + (200 - 100) / 2 = 90.
                        indicatorLine.setTranslationX(moveTo);
                    } catch (Exception e) {
                        // 布局异常时忽略
                    }
                }
            });

            // 左右切换监听
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    try {
                        // Each check change restyles both buttons and animates the indicator under
                        // the newly checked button over 300 ms with the same centring formula; any
                        // id other than the left button's, including -1 after a clear, is handled
                        // as the right tab.
                        if (checkedId == tv_left.getId()) {
                            tv_left.setTextColor(Color.parseColor("#1B6FDB"));
                            tv_right.setTextColor(Color.parseColor("#666666"));
                            tv_left.setBackgroundResource(R.drawable.bg_sys_left1_13);
                            tv_right.setBackgroundResource(R.drawable.bg_sys_right2_13);
                            
                            // 使用动画移动指示线
                            int buttonWidth = tv_left.getWidth();
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorLine.getLayoutParams();
                            int quarterWidth = buttonWidth / 2;
                            params.width = quarterWidth;
                            
                            // 获取按钮在屏幕上的位置
                            int[] buttonLocation = new int[2];
                            tv_left.getLocationOnScreen(buttonLocation);
                            // Same formula as the initial placement, so the left tab always
                            // returns to the exact position computed after the first layout,
                            // assuming the dialog has not moved.
                            int moveTo = buttonLocation[0] - window.getDecorView().getLeft() + (buttonWidth - quarterWidth) / 2;
                            
                            // 先更新布局参数
                            indicatorLine.setLayoutParams(params);
                            
                            // 使用translationX进行动画
                            indicatorLine.animate()
                                    .translationX(moveTo)
                                    .setDuration(300)
                                    .setInterpolator(new AccelerateDecelerateInterpolator())
                                    .start();
                        } else {
                            tv_right.setTextColor(Color.parseColor("#1B6FDB"));
                            tv_left.setTextColor(Color.parseColor("#666666"));
                            tv_left.setBackgroundResource(R.drawable.bg_sys_left2_13);
                            tv_right.setBackgroundResource(R.drawable.bg_sys_right1_13);
                            
                            // 使用动画移动指示线
                            int buttonWidth = tv_right.getWidth();
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorLine.getLayoutParams();
                            int quarterWidth = buttonWidth / 2;
                            params.width = quarterWidth;
                            
                            // 获取按钮在屏幕上的位置
                            int[] buttonLocation = new int[2];
                            tv_right.getLocationOnScreen(buttonLocation);
                            int moveTo = buttonLocation[0] - window.getDecorView().getLeft() + (buttonWidth - quarterWidth) / 2;
                            
                            // 先更新布局参数
                            indicatorLine.setLayoutParams(params);
                            
                            // 使用translationX进行动画
                            indicatorLine.animate()
                                    .translationX(moveTo)
                                    .setDuration(300)
                                    .setInterpolator(new AccelerateDecelerateInterpolator())
                                    .start();
                        }
                    } catch (Exception e) {
                        // 布局异常时忽略
                    }
                }
            });

            // 关闭按钮
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses only while the activity is alive and the dialog is still showing,
                    // then shows the floating window again if it is currently hidden.
                    if (!context.isFinishing() && alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                            FloatWindow.get().show();
                        }
                    }
                }
            });

            // Adapter 内部选项的选中逻辑
            final SysCoureseAdapter[] adapterHolder = new SysCoureseAdapter[1];

            // The listener is created before the adapter, which takes it in its constructor, so it
            // reaches the adapter through adapterHolder, filled in just below.
            SysCoureseAdapter.OnInnerItemSelectedListener innerItemListener = new SysCoureseAdapter.OnInnerItemSelectedListener() {
                @Override
                public void onInnerItemSelected(int section, int position) {
                    // Walks every section: the option at (section, position) becomes selected and
                    // current, and every other option is cleared, so at most one option is
                    // selected across the whole list. If position is out of range for that
                    // section, all flags end up cleared while currentSelectedProduct and the
                    // header keep the previous choice.
                    try {
                        // 清除其他 Section 的选中状态，只保留当前 Section 的选中项
                        for (int sectionIndex = 0; sectionIndex < sectionList.size(); sectionIndex++) {
                            Purchaseinfo.DataBean.SectionListBean sectionBean = sectionList.get(sectionIndex);
                            if (sectionIndex == section) {
                                for (int productIndex = 0; productIndex < sectionBean.getOptionList().size(); productIndex++) {
                                    if (productIndex == position) {
                                        // Enables the purchase button's selection check from here
                                        // on.
                                        totalProductCount[0] = 1;
                                        currentSelectedProduct[0] = sectionBean.getOptionList().get(productIndex);
                                        sectionBean.getOptionList().get(productIndex).setSelected(true);

                                        // 更新 UI
                                        tv_productname.setText(sectionBean.getOptionList().get(productIndex).getProductName());
                                        tv_price.setText(sectionBean.getOptionList().get(productIndex).getPriceDesc());
                                        Glide.with(context).load(sectionBean.getOptionList().get(productIndex).getLogoUrl()).apply(
                                                new RequestOptions().placeholder(R.mipmap.top1)
                                        ).into(iv);
                                        String selectedTransferCountDesc = sectionBean.getOptionList().get(productIndex).getTransferCountDesc();
                                        if (!TextUtils.isEmpty(selectedTransferCountDesc)) {
                                            tv_transferCount.setVisibility(View.VISIBLE);
                                            // 以红色高亮显示转赠数量描述
                                            AppUtils.setTextColorForm(selectedTransferCountDesc, tv_transferCount, "#FF0000", false);

                                        } else {
                                            tv_transferCount.setVisibility(View.GONE);
                                        }
                                        // 更新按钮状态
                                        updateGoumaiButton(rl_bottom, tv_goumai, sectionBean.getOptionList().get(productIndex).isCanExchange(), sectionBean.getOptionList().get(productIndex).isBalanceEnough());
                                    } else {
                                        sectionBean.getOptionList().get(productIndex).setSelected(false);
                                    }
                                }
                            } else {
                                for (int productIndex = 0; productIndex < sectionBean.getOptionList().size(); productIndex++) {
                                    sectionBean.getOptionList().get(productIndex).setSelected(false);
                                }
                            }
                        }
                        // Redraws the whole list so the row that lost its selection is repainted
                        // as well as the new one; any exception during the update is swallowed and
                        // the list is left as it was.
                        adapterHolder[0].notifyDataSetChanged();
                    } catch (Exception e) {
                        // 选中异常时忽略
                    }
                }
            };

            // 设置RecyclerView
            adapterHolder[0] = new SysCoureseAdapter(sectionList, inflater, context, innerItemListener);
            // adapterHolder is filled before the list gets its adapter, so the callback can always
            // reach it; pull-to-refresh and load-more are turned off because the list is fixed for
            // this dialog.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setPullRefreshEnabled(false);
            recyclerView.setLoadMoreEnabled(false);
            recyclerView.setAdapter(adapterHolder[0]);


            // 购买按钮点击事件
            tv_goumai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The purchase flow continues only when AppUtils.isFastClick returns true;
                    // otherwise the tap does nothing.
                    if (AppUtils.isFastClick()) {
                        // While no option has been selected, a toast asks the user to choose a
                        // course instead of opening a link.
                        if (totalProductCount[0] > 0) {
                            // 根据当前选中的选项卡获取对应的链接
                            String tabForUrl;
                            // A checked left button opens the buy route; every other state,
                            // right-only mode included, opens the give route.
                            if (tv_left.isChecked()) {
                                tabForUrl = currentSelectedProduct[0].getBuyRouteUrl();
                            } else {
                                tabForUrl = currentSelectedProduct[0].getGiveRouteUrl();
                            }
                            
                            // 在打开购买链接前暂停视频
                            if (videoPauseListener != null) {
                                videoPauseListener.onPauseVideo();
                            }
                            
                            // The link is opened before the dialog is dismissed, and the floating
                            // window stays hidden on this path.
                            AppLinksUtil.getlinkport(tabForUrl, context);
                            if (!context.isFinishing() && alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                        } else {
                            ToastUtils.showToast("请选择课程");
                        }
                    }
                }
            });

            // 显示对话框
            alertDialog.show();
            // After show(), the window is pinned to the bottom, its decor padding is removed so
            // the content reaches the edges, and it is sized to full width by 600 dp converted to
            // pixels.
            Window dialogWindow = alertDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            View decor = dialogWindow.getDecorView();
            decor.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = ScreenUtil.dp2Px(600.0F, context);
            dialogWindow.setAttributes(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 更新购买按钮状态
     * @param rl_bottom 按钮背景容器
     * @param tv_goumai 按钮文字
     * @param canExchange 是否可兑换
     * @param isBalanceEnough 余额是否充足
     */
    private static void updateGoumaiButton(RelativeLayout rl_bottom, TextView tv_goumai, boolean canExchange, boolean isBalanceEnough) {
        // Example: canExchange true with isBalanceEnough false gives an enabled button reading
        // "去支付". Both enabled branches use the same drawable and colours and differ only in text;
        // the disabled branch replaces the drawable with a flat grey colour and greys the
        // container.
        if (canExchange) {
            tv_goumai.setEnabled(true);
            if (isBalanceEnough) {
                // 余额足够：显示"去兑换"
                tv_goumai.setText("去兑换");
                tv_goumai.setBackgroundResource(R.drawable.bacgprice);
                tv_goumai.setTextColor(Color.parseColor("#FFFFFF"));
                rl_bottom.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                // 余额不足：显示"去支付"
                tv_goumai.setText("去支付");
                tv_goumai.setBackgroundResource(R.drawable.bacgprice);
                tv_goumai.setTextColor(Color.parseColor("#FFFFFF"));
                rl_bottom.setBackgroundColor(Color.parseColor("#FFFFFF"));
            }
        } else {
            // 不可兑换：显示"无法兑换"，置灰
            tv_goumai.setEnabled(false);
            tv_goumai.setText("无法兑换");
            tv_goumai.setBackgroundColor(Color.parseColor("#E9E9E9"));
            tv_goumai.setTextColor(Color.parseColor("#888D98"));
            rl_bottom.setBackgroundColor(Color.parseColor("#E9E9E9"));
        }
    }
}

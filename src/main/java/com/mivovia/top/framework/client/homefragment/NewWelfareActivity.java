/*
 * Shows one welfare offer, identified by the "welfareId" extra, and lets the user claim it,
 * complete its tasks, share it and go on to the exchange screen. Each onResume reloads the offer
 * through getData, and the reply decides the layout. With hasJoined false the page shows a
 * single-choice goods list, which LingQu and takeWelfare2 submit. Otherwise it builds one row per
 * server task and enables the exchange button when welfareStatus is 2. The state that getData
 * stores is read later by the click handlers, by goBack and by the share popup. Both requests
 * carry the tag that onDestroy cancels, and the EventBus registration made in onStart lets a
 * GoBoughtEvent close the page.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.GoBoughtEvent;
import com.mivovia.top.framework.client.bean.welfareDetailBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.view.MaxRecyclerView;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Page state is rebuilt from server data on every resume rather than restored. Until the first
 * reply arrives, hasWelfare and hasJoined are false and welfareStatus is 0, so a back press simply
 * finishes and the exchange button only shows its toast.
 */
public class NewWelfareActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_info)
    ImageView ivInfo;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.recyclerview)
    MaxRecyclerView recyclerview;
    @BindView(R.id.tv_lingqu)
    TextView tvLingqu;
    @BindView(R.id.tv_hg)
    TextView tvHg;

    private NewCoureseAdapter adapter;
    /**
     * Share block of the latest reply. It stays null until a reply with hasWelfare true arrives,
     * and the share icon does nothing while it is null.
     */
    private welfareDetailBean.Data.Share share;
    /**
     * shareTitle, shareContent, shareUrl and shareLogoImg are copied from share when the share
     * icon is tapped. shareUrl(SHARE_MEDIA) reads them afterwards, so they must be filled before a
     * platform button in the popup is used.
     */
    private String shareTitle;
    private String shareContent;
    /**
     * Read once in init from the intent, defaulting to 0. It is sent with both requests and passed
     * on to GetNewWelfareActivity.
     */
    private int welfareId;
    private String shareUrl;
    private String shareLogoImg;
    /**
     * popupView and popupWindow are rebuilt on every goshare call. The platform listeners and
     * backgroundAlpha use the popupWindow field, which initPopupWindow assigns before the popup is
     * shown.
     */
    private View popupView;
    private PopupWindow popupWindow;
    private boolean allTasksDone = true;
    /**
     * Backing list for the goods adapter. The field is never reassigned: getData clears and
     * refills it in place, and LingQu reads the chosen flags of its items.
     */
    private List<welfareDetailBean.Data.PreTask.GoodsList> goodsList = new ArrayList<>();
    /**
     * Chooses between the claim layout (false) and the task layout (true) in getData, and between
     * the two dialogs in goBack.
     */
    private boolean hasJoined = false;
    /**
     * Image URL for the dialog shown after a successful claim. When it is null or empty, the
     * dialog keeps the image from its layout.
     */
    private String popImgUrl;
    @BindView(R.id.ll_pos)
    LinearLayout llPos;
    @BindView(R.id.ll_pos_hg)
    LinearLayout llPosHg;
    @BindView(R.id.ll_pre_lq)
    LinearLayout llPreLq;
    @BindView(R.id.iv_buyinfo)
    ImageView ivBuyinfo;
    @BindView(R.id.tv_buytitle)
    TextView tvBuytitle;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Only set from the post-task data. The value 2 unlocks the exchange button and its red text,
     * and enables the exchange dialog in goBack. Any other value, including the default 0, leaves
     * the button white and blocks the exchange with a toast.
     */
    private int welfareStatus;
    /**
     * Set from each detail reply. When it is false, back handling finishes directly instead of
     * going through goBack's confirmation dialogs.
     */
    private boolean hasWelfare;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_welfare;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        welfareId = getIntent().getIntExtra("welfareId", 0);
        adapter = null;
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager2);
    }

    @Override
    public void intData() {

    }

    @Override
    public void onBackPressed() {
        if (hasWelfare) {
            goBack();
        } else {
            finish();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_share, R.id.tv_hg, R.id.tv_lingqu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                if (hasWelfare) {
                    goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_hg:
                if (welfareStatus == 2) {
                    AppUtils.actionLog("任务页按换购", "", 15);

                    Intent intent = new Intent(NewWelfareActivity.this, GetNewWelfareActivity.class);
                    intent.putExtra("welfareId", welfareId);
                    startActivity(intent);
                } else {
                    ToastUtils.showToast("请先完成新人任务");
                }
                break;
            case R.id.iv_share:
                // Nothing happens on this tap when AppUtils.isFastClick() returns false.
                if (AppUtils.isFastClick()) {
                    // Without the stored login flag, the user is sent to the one-tap login flow
                    // instead of sharing.
                    if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        //关闭浮窗
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                            // Any visible floating window is hidden before the share popup opens
                            // over the page.
                            FloatWindow.get().hide();
                        }
                        if (share != null) {
                            if (share != null) {
                                shareContent = share.getShareContent();
                                shareTitle = share.getShareTitle();
                                shareUrl = share.getShareUrl();
                                shareLogoImg = share.getShareLogoImg();
                                // The popup only opens when the URL, title and logo are all
                                // non-empty. Empty content is allowed, because shareUrl only uses
                                // it as the description.
                                if (!TextUtils.isEmpty(shareUrl) && !TextUtils.isEmpty(shareTitle) && !TextUtils.isEmpty(shareLogoImg)) {
                                    goshare();
                                }
                            } else {
                                ToastUtils.showShort("暂不能分享");
                            }
                        }
                    } else {
                        AppUtils.goToOneLogin(this, this);
                    }
                }
                break;
            case R.id.tv_lingqu:
                AppUtils.actionLog("领课页按领取", "", 15);
                LingQu();
                break;
        }
    }

    /**
     * Requests the offer details for welfareId and rebuilds the whole page from the reply. It runs
     * from onResume, so returning from a task, from the login flow or from the exchange screen
     * refreshes every status shown.
     */
    private void getData() {
        HashMap<String, Integer> param = new HashMap<>();
        param.put("welfareId", welfareId);
        // switchSchedulers gets BaseActivity's loading_dialog here, unlike the claim request. The
        // observer's tag ties the request to the cancel call in onDestroy.
        RxHttpUtils.createApi(AndroidApi.class)
                .queryWelfareDetails(param)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Every transport error shows the same disconnected-network toast,
                        // whatever errorMsg says.
                        ToastUtils.showToast("网络好像已经断开");
                    }

                    @Override
                    protected void onSuccess(String result) {
                        // Everything below runs in one try block. An exception while parsing or
                        // filling views is printed and stops the rest of the update, and the views
                        // already changed stay as they are.
                        try {

                            welfareDetailBean welfareDetailBean = new Gson().fromJson(result, welfareDetailBean.class);
                            // Only code 200 is handled as success; any other code shows the
                            // server's msg as a toast.
                            if (welfareDetailBean.getCode() == 200) {
                                welfareDetailBean.Data data = welfareDetailBean.getData();
                                if (data != null) {
                                    // hasWelfare is stored before branching, so back handling
                                    // follows the latest reply even when the no-offer dialog
                                    // appears.
                                    hasWelfare = data.isHasWelfare();
                                    if (hasWelfare) {
                                        tvTitle.setText("" + data.getWelfareTitle());
                                        share = data.getShare();
                                        popImgUrl = data.getDetailsTakePopImg();
                                        hasJoined = data.isHasJoined();
                                        // Claim layout: the goods list and claim section are
                                        // shown, and the task rows and exchange section are
                                        // hidden. The task layout below does the reverse.
                                        if (!hasJoined) {
                                            llPos.setVisibility(View.GONE);
                                            llPreLq.setVisibility(View.VISIBLE);
                                            llPosHg.setVisibility(View.GONE);
                                            recyclerview.setVisibility(View.VISIBLE);

                                            AppUtils.LoadInterImage1(NewWelfareActivity.this, data.getBannerImg(), ivInfo, 0);
                                            welfareDetailBean.Data.PreTask preTask = data.getPreTask();
                                            tvTips.setText("" + preTask.getMark());

                                            // goodsList is refilled in place rather than replaced,
                                            // because refreshAdapter builds the adapter from this
                                            // field only once. Every chosen flag is reset, so a
                                            // selection made before leaving the page is dropped on
                                            // each reload.
                                            goodsList.clear();
                                            List<welfareDetailBean.Data.PreTask.GoodsList> goodsListData = preTask.getGoodsList();
                                            goodsList.addAll(goodsListData);

                                            if (goodsList.size() > 0) {
                                                for (int i = 0; i < goodsList.size(); i++) {
                                                    goodsList.get(i).setChosed(false);
                                                }
                                            }
                                            // Must run before setOnitemClickLintener, because on
                                            // the first reply adapter is null until refreshAdapter
                                            // creates it.
                                            refreshAdapter();

                                            adapter.setOnitemClickLintener(new NewCoureseAdapter.OnitemClick() {
                                                @Override
                                                public void onItemClick(int position) {
                                                    // Keeps at most one item chosen. Example with three
                                                    // goods and none chosen: tapping position 1 marks
                                                    // only item 1. Tapping 1 again clears it, leaving
                                                    // none. Tapping 2 while 1 is chosen moves the choice
                                                    // to 2. notifyDataSetChanged then redraws all rows.
                                                    if (goodsList.get(position).isChosed()) {
                                                        goodsList.get(position).setChosed(false);
                                                    } else {
                                                        for (int i = 0; i < goodsList.size(); i++) {
                                                            if (i == position) {
                                                                goodsList.get(position).setChosed(true);
                                                            } else {
                                                                goodsList.get(i).setChosed(false);
                                                            }
                                                        }
                                                    }

                                                    adapter.notifyDataSetChanged();
                                                }
                                            });

                                        } else {
                                            allTasksDone = true;
                                            llPreLq.setVisibility(View.GONE);
                                            llPosHg.setVisibility(View.VISIBLE);
                                            recyclerview.setVisibility(View.GONE);
                                            llPos.setVisibility(View.VISIBLE);
                                            AppUtils.LoadInterImage1(NewWelfareActivity.this, data.getBannerImg(), ivInfo, 0);
                                            welfareDetailBean.Data.PostTask postTask = data.getPostTask();
                                            // With no postTask, the layout switch and the banner
                                            // still apply, but the tips, task rows, exchange state
                                            // and buy info keep their earlier content.
                                            if (postTask != null) {
                                                tvTips.setText("" + postTask.getMark());
                                                welfareStatus = postTask.getWelfareStatus();
                                                List<welfareDetailBean.Data.PostTask.TaskList> taskList = postTask.getTaskList();
                                                welfareDetailBean.Data.PostTask.BuyInfo buyInfo = postTask.getBuyInfo();

                                                // Rows are rebuilt from scratch on each reload. A
                                                // null or empty task list leaves any rows from an
                                                // earlier reply in place.
                                                if (taskList != null && taskList.size() > 0) {
                                                    llPos.removeAllViews();

                                                    for (int i = 0; i < taskList.size(); i++) {
                                                        // Each row is inflated from item_new_task_layout.
                                                        // The task's type is stored as the row's tag, and
                                                        // the row's button listener reads it back when
                                                        // tapped.
                                                        LinearLayout itemView = (LinearLayout) View.inflate(NewWelfareActivity.this, R.layout.item_new_task_layout, null);
                                                        ImageView ivTaskIcon = itemView.findViewById(R.id.iv);
                                                        TextView tvTaskName = itemView.findViewById(R.id.tv_name);
                                                        TextView tvContent = itemView.findViewById(R.id.tv_content);
                                                        TextView tvTodo = itemView.findViewById(R.id.tv_todo);

                                                        Glide.with(activity).load(taskList.get(i).getTaskIcon()).into(ivTaskIcon);
                                                        // Status 5 is handled as an open task: the button
                                                        // stays unselected with its layout text. Any other
                                                        // status marks it selected and labels it as
                                                        // completed.
                                                        if (taskList.get(i).getTaskStatus() == 5) {
                                                            tvTodo.setSelected(false);
                                                            allTasksDone = false;
                                                        } else {
                                                            tvTodo.setSelected(true);
                                                            tvTodo.setText("已完成");
                                                        }
                                                        tvTaskName.setText("" + taskList.get(i).getTaskTitle());
                                                        tvContent.setText("" + taskList.get(i).getTaskDesc());
                                                        itemView.setTag(taskList.get(i).getTaskType());
                                                        tvTodo.setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                // The tag holds the task type set when the row was
                                                                // built. Types 1 to 4 open, in order, a route link,
                                                                // CommitLearnSenseActivity, DoTaskActivity and
                                                                // SharePictureActivity2. Each does so only when
                                                                // AppUtils.isFastClick() passes and the looked-up
                                                                // task still has status 5; any other type does
                                                                // nothing.
                                                                int type = (int) itemView.getTag();
                                                                if (type == 1) {
                                                                    if (AppUtils.isFastClick()) {
                                                                        if (taskList.get(type - 1).getTaskStatus() == 5) {
                                                                            AppLinksUtil.getlinkport(taskList.get(type - 1).getRouteLinkUrl(), activity);
                                                                        }
                                                                    }
                                                                } else if (type == 2) {
                                                                    if (AppUtils.isFastClick()) {
                                                                        if (taskList.get(type - 1).getTaskStatus() == 5) {
                                                                            Intent intent = new Intent(NewWelfareActivity.this, CommitLearnSenseActivity.class);
                                                                            // The task screens receive only the taskId, and the
                                                                            // page reloads the statuses in onResume when the
                                                                            // user comes back.
                                                                            intent.putExtra("taskId", taskList.get(type - 1).getTaskId());
                                                                            startActivity(intent);
                                                                        }
                                                                    }
                                                                } else if (type == 3) {
                                                                    if (AppUtils.isFastClick()) {
                                                                        if (taskList.get(type - 1).getTaskStatus() == 5) {
                                                                            Intent intent = new Intent(NewWelfareActivity.this, DoTaskActivity.class);
                                                                            intent.putExtra("taskId", taskList.get(type - 1).getTaskId());
                                                                            startActivity(intent);
                                                                        }
                                                                    }
                                                                } else if (type == 4) {//分享任务
                                                                    if (AppUtils.isFastClick()) {
                                                                        if (taskList.get(type - 1).getTaskStatus() == 5) {
                                                                            //判断用户是否已经登录
                                                                            if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                                                shareUrl = share.getShareUrl();
                                                                                if (!TextUtils.isEmpty(shareUrl)) {
                                                                                    Intent intent = new Intent(NewWelfareActivity.this, SharePictureActivity2.class);
                                                                                    startActivity(intent);
                                                                                } else {
                                                                                    ToastUtils.showShort("暂不能分享");
                                                                                }
                                                                            } else {

                                                                                AppUtils.goToOneLogin(NewWelfareActivity.this, NewWelfareActivity.this);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        });
                                                        // Rows are appended in the order the server lists
                                                        // the tasks.
                                                        llPos.addView(itemView);

                                                    }
                                                }
                                                // The exchange button mirrors welfareStatus:
                                                // selected with red text when it is 2, unselected
                                                // with white text otherwise. The tv_hg click handler
                                                // checks the same value.
                                                if (welfareStatus == 2) {
                                                    tvHg.setSelected(true);
                                                    tvHg.setTextColor(Color.parseColor("#C30602"));
                                                } else {
                                                    tvHg.setTextColor(Color.parseColor("#FFFFFF"));
                                                    tvHg.setSelected(false);

                                                }

                                                // The buy section is only filled when buyInfo is
                                                // present; otherwise it keeps its earlier content.
                                                if (buyInfo != null) {
                                                    tvBuytitle.setText("" + buyInfo.getTitle());
                                                    AppUtils.LoadInterImage1(NewWelfareActivity.this, buyInfo.getBannerUrl(), ivBuyinfo, 40);
                                                }
                                            }
                                        }
                                    } else {
                                        // No offer for this user: a dialog shows the server's
                                        // text, and its button dismisses the dialog and finishes
                                        // this page. Since this runs on every reply, the dialog
                                        // appears again on each resume while hasWelfare stays
                                        // false.
                                        View view = getLayoutInflater().inflate(R.layout.dialog_nowelfare_layout, null);
                                        TextView tv_content = view.findViewById(R.id.tv_content);
                                        TextView btn_zhidao = view.findViewById(R.id.tv_zhidao);
                                        tv_content.setText("" + data.getNoWelfareText());
                                        AlertDialog dialog = DialogUtils.ShowDialog315(view, NewWelfareActivity.this);
                                        btn_zhidao.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                                finish();
                                            }
                                        });
                                        dialog.show();

                                    }
                                }
                            } else {
                                ToastUtils.showToast(welfareDetailBean.getMsg());
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求NewWelfareActivity";
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RxHttpUtils.cancel("取消网络请求NewWelfareActivity");
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, so statuses updated on other screens appear when the user
        // returns. Each reload resets the goods selection and rebuilds the task rows.
        super.onResume();
        getData();

    }

    @Override
    protected void onStart() {
        super.onStart();
        //注册事件
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * Share outcome callbacks. Only errors give feedback, as a toast with the throwable's message;
     * start, result and cancel show nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            platform.toString();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast("" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Builds the bottom share sheet with three platform buttons and a cancel button. Each platform
     * button dismisses the sheet before starting the share. initPopupWindow must run before
     * showAtLocation and backgroundAlpha, because both use the popupWindow field it assigns.
     */
    private void goshare() {
        popupView = LayoutInflater.from(this).inflate(R.layout.hfpop_layout, null);
        TextView tv_qq = popupView.findViewById(R.id.tv_qq);
        TextView tv_wx = popupView.findViewById(R.id.tv_wx);
        TextView tv_pyq = popupView.findViewById(R.id.tv_pyq);
        TextView tv_cancle = popupView.findViewById(R.id.tv_quxiao);


        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.QQ);

            }
        });
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN);

            }
        });
        tv_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);

            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        initPopupWindow();
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Dims the activity window to half opacity while the sheet is open. The dismiss listener
        // set in backgroundAlpha restores full opacity.
        backgroundAlpha(0.5f);


    }

    private void initPopupWindow() {
        // The sheet spans the full width and wraps its content in height. 0xb0000000 is black with
        // alpha 0xb0, which is 176 of 255.
        popupWindow = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置外部可点击
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);

    }

    @Subscribe
    public void onEvent(GoBoughtEvent event) {
        finish();

    }

    public void shareUrl(SHARE_MEDIA share_media) {
        // Shares a web link built from the share fields captured in onClick to the chosen
        // platform, with results reported to shareListener. Any exception while building or
        // sending the share is printed and otherwise ignored.
        try {

            UMWeb umweb = new UMWeb(shareUrl);

            umweb.setTitle(shareTitle);
            umweb.setThumb(new UMImage(this, R.drawable.top1));

            umweb.setThumb(new UMImage(this, shareLogoImg));

            umweb.setDescription(shareContent);


            new ShareAction(this).withMedia(umweb)
                    .setPlatform(share_media)
                    .setCallback(shareListener)
                    .share();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Claims the chosen goods for this offer, sending goodsId, productId and welfareId. On code
     * 200 a dialog shows popImgUrl, and tapping that image dismisses the dialog, finishes the page
     * and posts GoBoughtEvent. Any other code shows the server message as a toast.
     */
    private void takeWelfare2(int productId, int goodsId) {

        HashMap<String, Integer> param = new HashMap<>();
        param.put("goodsId", goodsId);
        param.put("productId", productId);
        param.put("welfareId", welfareId);
        RxHttpUtils.createApi(AndroidApi.class)
                .takeWelfare(param)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast("网络好像已经断开");
                    }

                    @Override
                    protected void onSuccess(String result) {
                        try {

                            BaseBean baseBean = new Gson().fromJson(result, BaseBean.class);
                            if (baseBean.getCode() == 200) {

                                View view = getLayoutInflater().inflate(R.layout.dialog_lingqu_layout, null);
                                ImageView iv = view.findViewById(R.id.quxuexi);
                                if (popImgUrl != null && !TextUtils.isEmpty(popImgUrl)) {
                                    // R.mipmap.top1 is shown as the placeholder while the image
                                    // loads.
                                    Glide.with(NewWelfareActivity.this).load(popImgUrl).apply(new RequestOptions().placeholder(R.mipmap.top1)).into(iv);
                                }
                                AlertDialog dialog = DialogUtils.ShowDialog315(view, NewWelfareActivity.this);
                                iv.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        finish();
                                        EventBus.getDefault().post(new GoBoughtEvent());//去学习
                                    }
                                });
                                dialog.show();
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // This tag matches the one cancelled in onDestroy, so leaving the
                        // page cancels this request.
                        return "取消网络请求NewWelfareActivity";
                    }
                });
    }

    private void refreshAdapter() {
        // Creates and attaches the adapter only on the first call. Later calls only notify the
        // existing adapter after getData has refilled goodsList in place.
        if (adapter == null) {
            adapter = new NewCoureseAdapter(goodsList, LayoutInflater.from(this), this);
            recyclerview.setAdapter(adapter);
        } else {
            if (recyclerview != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void LingQu() {
        // Without the stored login flag, it goes to the login flow and sends nothing. Otherwise it
        // takes the first chosen item, and a 0 in either id counts as no choice. With nothing
        // chosen both ids stay 0 and a toast asks for a course. An item with goodsId 12 and
        // productId 0 also gets the toast, while 12 and 7 leads to takeWelfare2(7, 12).
        if ((boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
            int goodsId = 0;
            int productId = 0;

            for (int i = 0; i < goodsList.size(); i++) {
                if (goodsList.get(i).isChosed()) {
                    productId = goodsList.get(i).getProductId();
                    goodsId = goodsList.get(i).getGoodsId();
                    break;
                }
            }

            if (goodsId == 0 || productId == 0) {
                ToastUtils.showToast("请选择想领取的课程");
            } else {
                takeWelfare2(productId, goodsId);
            }
        } else {
            AppUtils.goToOneLogin(NewWelfareActivity.this, this);
        }
    }

    /**
     * 设置屏幕背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the whole window's alpha to bgAlpha. It also registers a dismiss listener on the
        // current popupWindow that sets the alpha back to 1, so it must be called after that popup
        // exists.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);

            }
        });
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Back handling when an offer exists. Before joining, a dialog asks whether to give up the
     * free offer: leaving finishes the page, and staying calls LingQu, which still needs a chosen
     * course. After joining, a similar dialog appears only when welfareStatus is 2 and offers the
     * exchange screen; in any other status the page just finishes.
     */
    public void goBack() {
        if (hasJoined == false) {
            AppUtils.actionLog("领课页按返回", "", 15);

            View qituanView = getLayoutInflater().inflate(R.layout.dialog_weilingqu_layout, null);
            TextView no = qituanView.findViewById(R.id.tv_no);
            TextView yes = qituanView.findViewById(R.id.tv_yes);
            TextView tv_dia_title = qituanView.findViewById(R.id.tv_dia_title);
            TextView tv_dia_content = qituanView.findViewById(R.id.tv_dia_content);
            tv_dia_title.setText("要放弃领取新人免费福利吗？");
            tv_dia_content.setText("若您现在不想领取福利，下次可从首页新人免费福利入口进入领取~");
            yes.setText("立即领取");
            // Each dialog is built from dialog_weilingqu_layout, with its title, text and confirm
            // label set in code. Both buttons dismiss it first and then log which choice was made.
            AlertDialog dialog = DialogUtils.ShowDialog315(qituanView, this);
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    AppUtils.actionLog("领课页按返回执意返回", "", 15);
                    finish();
                }
            });
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    AppUtils.actionLog("领课页按返回同意留下", "", 15);
                    LingQu();
                }
            });

            dialog.show();


        } else {
            if (welfareStatus == 2) {
                AppUtils.actionLog("任务页按返回", "", 15);

                View qituanView = getLayoutInflater().inflate(R.layout.dialog_weilingqu_layout, null);
                TextView no = qituanView.findViewById(R.id.tv_no);
                TextView yes = qituanView.findViewById(R.id.tv_yes);
                TextView tv_dia_title = qituanView.findViewById(R.id.tv_dia_title);
                TextView tv_dia_content = qituanView.findViewById(R.id.tv_dia_content);
                yes.setText("立即换购");
                tv_dia_title.setText("要放弃换购专属课程包吗？");
                tv_dia_content.setText("多个课程包任你选择，突破认知，提升技能就差最后一步啦~");
                AlertDialog dialog = DialogUtils.ShowDialog315(qituanView, this);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        AppUtils.actionLog("任务页按返回执意返回", "", 15);
                        finish();
                    }
                });
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        AppUtils.actionLog("任务页按返回同意留下", "", 15);

                        // Staying opens the exchange screen with the same welfareId but does not
                        // finish this page, so onResume reloads it when the user returns.
                        Intent intent = new Intent(NewWelfareActivity.this, GetNewWelfareActivity.class);
                        intent.putExtra("welfareId", welfareId);
                        startActivity(intent);
                    }
                });

                dialog.show();


            } else {
                finish();
            }
        }
    }
}

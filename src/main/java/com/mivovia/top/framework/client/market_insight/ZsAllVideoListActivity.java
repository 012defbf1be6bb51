/*
 * Shows a paged list of premium videos under one of three filters and lets the user gift a video:
 * tapping a row opens an invite dialog, which can request a coupon and then share its link.
 * intData and the three filter tabs reset to page 1, set filterStatus and call getData, as does
 * pull-to-refresh; load-more calls getData with whatever page is next. getData and the row click
 * handler share videoList, currentPage and the single adapter, so each response either replaces or
 * extends that list in place. The dialog's edit-profile actions set returnFromEditInfo, which
 * makes onResume reopen the dialog for the stored selectedSerialId. The dialog's invite action
 * calls presentCoupon, whose 200 result is passed to shareToWeixin.
 */
package com.mivovia.top.framework.client.market_insight;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.GiveCouponBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.ZSVideoListBean;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.torlevo.android.player.demo.bean.AppLinksUtil;
import net.torlevo.android.player.demo.bean.Constant;

public class ZsAllVideoListActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recyclerView)
    PullToRefreshRecyclerView recyclerview;
    /**
     * Handed to the adapter by reference when the adapter is built; getData only clears or appends
     * to this same list and then notifies the adapter, so it must not be reassigned.
     */
    List<ZSVideoListBean.DataBean.MyPremiumVideoListBean> videoList = new ArrayList<>();
    private ZSAllListAdapter adapter;
    /**
     * Next page to request, starting at 1; every filter tab and pull-to-refresh set it back to 1,
     * and it grows by one after each 200 response that carries data.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_nothing)
    TextView tvNothing;
    @BindView(R.id.tv_totalamount)
    TextView tv_totalamount;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_mianfei)
    TextView tvMianfei;
    @BindView(R.id.tv_yigou)
    TextView tvYigou;
    private int filterStatus=0;//筛选：0=全部，1=可赠送，2=已赠送
    private int productId=0;
    private int goodsId=0;
    private int selectedSerialId; // 当前选中的 serialId（从编辑资料返回时用于重新弹框）

    // 勾选复选框时为1，否则为0
    private int hideUserReferrer=0;


    /**
     * Ends whichever of load-more or refresh is running.
     */
    private void finishRefreshState() {
        if (recyclerview != null) {
            // Load-more is checked first, so it wins when both flags are set; when neither is
            // active, nothing is called.
            if (recyclerview.isLoading()) {
                recyclerview.loadMoreComplete();
            } else if (recyclerview.isRefreshing()) {
                recyclerview.refreshComplete();
            }
        }
    }

    /**
     * Sends the page, size, filter and both ids as request fields. The code inside the response
     * body, not the transport result, decides whether the list is filled or the server message is
     * shown. Example: after a tab click currentPage is 1, so the list is cleared and refilled and
     * the page becomes 2; the next load-more sends current=2 and appends.
     */
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        map.put("current", currentPage);
        map.put("size", pageSize);
        map.put("filterStatus", filterStatus);
        map.put("goodsId", goodsId);
        map.put("productId", productId);

        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getInstituteGiftAllVideoList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        // Every transport failure shows the same offline toast and only stops the
                        // spinner; currentPage is unchanged, so the next attempt asks for the same
                        // page.
                        ToastUtils.showToast("好像已经断开网络");
                        errorMsg.toString();
                        finishRefreshState();
                    }


                    @Override
                    protected void onSuccess(String indexBean) {
                        try {
                            // A malformed body makes Gson throw, and the catch below handles it.
                            ZSVideoListBean bean = new Gson().fromJson(indexBean, ZSVideoListBean.class);
                            if (200 == bean.getCode()) {
                                ZSVideoListBean.DataBean data = bean.getData();
                                if (data != null) {
                                    // Appending an empty string turns the mark value into text,
                                    // whatever its type.
                                    tv_totalamount.setText(data.getMark() + "");
                                    List<ZSVideoListBean.DataBean.MyPremiumVideoListBean> rows = data.getMyPremiumVideoList();
                                    // Page 1 replaces the list and switches between the list and
                                    // the empty view. Later pages only append, so an empty later
                                    // page leaves the shown list and its visibility as they were.
                                    if (currentPage == 1) {
                                        videoList.clear();
                                        if (rows.size() > 0) {
                                            recyclerview.setVisibility(View.VISIBLE);
                                            if (llNothing != null) {
                                                llNothing.setVisibility(View.GONE);
                                            }
                                            videoList.addAll(rows);
                                            recyclerview.setVisibility(View.VISIBLE);
                                        } else {
                                            recyclerview.setVisibility(View.GONE);
                                            if (llNothing != null) {
                                                llNothing.setVisibility(View.VISIBLE);
                                            }
                                            // The empty-view text follows the active filter; a
                                            // filterStatus other than 0, 1 or 2 leaves the
                                            // previous text in place.
                                            if (filterStatus==0) {
                                                tvNothing.setText("暂无视频");
                                            }
                                            if (filterStatus==1) {
                                                tvNothing.setText("暂无可赠送视频");
                                            }
                                            if (filterStatus==2) {
                                                tvNothing.setText("暂无已赠送视频");
                                            }
                                        }
                                    } else {
                                        videoList.addAll(rows);
                                    }
                                    // Advanced on every response with data, including an empty
                                    // page.
                                    currentPage++;
                                    // The adapter is built once, on the first response with data,
                                    // and is bound to videoList; later responses only notify it.
                                    if (adapter == null) {
                                        adapter = new ZSAllListAdapter(videoList, getLayoutInflater(), ZsAllVideoListActivity.this);
                                        recyclerview.setAdapter(adapter);
                                        // The first response must still end the refresh or
                                        // load-more that started it.
                                        finishRefreshState();
                                    } else {
                                        adapter.notifyDataSetChanged();
                                        if (recyclerview != null) {
                                            if (recyclerview.isLoading()) {
                                                recyclerview.loadMoreComplete();
                                                // An empty page that arrives during load-more marks
                                                // the end of the data.
                                                if (rows == null || rows.size() == 0) {
                                                    recyclerview.setNoMoreDate(true);
                                                }
                                            } else if (recyclerview.isRefreshing()) {
                                                adapter.notifyDataSetChanged();
                                                recyclerview.refreshComplete();
                                            }
                                        }
                                    }

                                    // The listener is set again on every response. It reads
                                    // videoList at click time, so the position indexes the current
                                    // contents. Only rows with status 2 open the dialog, and their
                                    // serialId is kept so onResume can reopen the dialog for the
                                    // same row.
                                    adapter.setOnitemClickLintener(new ZSAllListAdapter.OnitemClick() {
                                        @Override
                                        public void onItemClick(int position) {
                                            if (videoList.get(position).getStatus()==2) {
                                                selectedSerialId=videoList.get(position).getSerialId();
                                                showInviteDialog(selectedSerialId);
                                            }

                                        }
                                    });


                                }
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                                finishRefreshState();
                            }
                        } catch (Exception e) {
                            // Parse failures and bad response shapes, including a null rows list
                            // on page 1, end up here and are reported instead of crashing; the
                            // adapter is told of a cleared list and the refresh or load-more
                            // still completes.
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            finishRefreshState();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // Tag string this request is registered under with the HTTP library.
                        return "取消网络请求MineFragment";
                    }

                });

    }

    /**
     * 送券接口
     */
    private void presentCoupon(int serialId) {
        // Asks for a coupon for one serial with action 1 and bizType 1, sending the anonymity flag
        // as set by the dialog's checkbox; the loading dialog is passed into the scheduler
        // transformer for the request.
        Map<String, Object> mapinfo = new HashMap<>();
        mapinfo.put("action", 1);
        mapinfo.put("serialId", serialId);
        mapinfo.put("bizType", 1);
        mapinfo.put("hideUserReferrer", hideUserReferrer); // 0.默认 1.匿名
        RxHttpUtils.createApi(AndroidApi.class)
                .sharePresentCoupons(mapinfo)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        try {
                            GiveCouponBean bean = new Gson().fromJson(result, GiveCouponBean.class);
                            // Code 200 goes straight to sharing the returned data. Code 401 clears
                            // all stored preferences and opens login. Any other code shows the
                            // server message. A parse failure is only printed, so the user sees
                            // nothing.
                            if (bean.getCode() == 200) {
                                shareToWeixin(bean.getData());
                            } else if(bean.getCode() == 401){
                                AppUtils.dealNet401();
                                SPUtils.clearAll();
                                // 跳转登录
                                AppUtils.goToOneLogin(ZsAllVideoListActivity.this, activity);
                            } else {
                                ToastUtils.showToast(bean.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求PresentCourseActivity";
                    }

                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity__zsallvideo_list;
    }


    @Override
    public void init(Bundle savedInstanceState) {


        Intent intent = getIntent();
        // Filter and ids come from the launching intent and default to 0; intData also sets
        // filterStatus to 0 before it sends its request.
        filterStatus = intent.getIntExtra("filterStatus", 0);
        productId = intent.getIntExtra("productId", 0);
        goodsId = intent.getIntExtra("goodsId", 0);

        Drawable drawableRight = getResources().getDrawable(R.mipmap.sanjxxia);
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());

        //设置布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // Both gestures report back through onRecyclerViewRefresh and onRecyclerViewLoadMore.
        recyclerview.setPullRefreshEnabled(true);
        recyclerview.setLoadMoreEnabled(true);
        recyclerview.setRefreshAndLoadMoreListener(this);

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tab sets its filter, goes back to page 1 and marks only itself selected
                // before loading, so getData takes its page-1 path and replaces the list.
                filterStatus=0;
                currentPage = 1;
                tvAll.setSelected(true);
                tvMianfei.setSelected(false);
                tvYigou.setSelected(false);
                getData();

            }
        });
        tvMianfei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                filterStatus=1;
                currentPage = 1;
                tvAll.setSelected(false);
                tvMianfei.setSelected(true);
                tvYigou.setSelected(false);
                getData();

            }
        });
        tvYigou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                filterStatus=2;
                currentPage = 1;
                tvAll.setSelected(false);
                tvMianfei.setSelected(false);
                tvYigou.setSelected(true);
                getData();

            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });

    }

    @Override
    public void intData() {
        // Starts on the all filter at page 1 with the first tab selected, the same as tapping that
        // tab.
        filterStatus=0;
        currentPage = 1;
        tvAll.setSelected(true);
        tvMianfei.setSelected(false);
        tvYigou.setSelected(false);
        getData();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
        }
    }

    // 下拉刷新
    @Override
    public void onRecyclerViewRefresh() {
        // Refresh keeps the current filter and restarts at page 1, so the list is replaced instead
        // of extended.
        currentPage = 1;
        getData();
    }

    // 加载更多
    @Override
    public void onRecyclerViewLoadMore() {
        // Load-more keeps the current filter and uses currentPage as the last response with data
        // left it.
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any floating window that is still showing whenever this screen comes back to the
        // front.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }

        // 从编辑资料页返回时重新弹出邀请弹框
        if (returnFromEditInfo) {
            // Reopens the dialog for the row chosen before the user left to edit the profile. The
            // flag is cleared only after the call, so showInviteDialog still sees it set and hides
            // the QR image if none is stored.
            showInviteDialog(selectedSerialId);
            returnFromEditInfo = false;
        }
    }

    /**
     * Set when the dialog sends the user to edit the profile. Cleared by the invite action and
     * after onResume has reopened the dialog.
     */
    private boolean returnFromEditInfo = false;

    /**
     * The parameter holds a serialId, which the invite button passes on to presentCoupon.
     */
    private void showInviteDialog(int productId) {
        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_demo_yaoqing_layout, null);
            TextView tv_name = view.findViewById(R.id.tv_name);
            TextView tv_phone = view.findViewById(R.id.tv_phone);
            ImageView iv_ewm = view.findViewById(R.id.iv_ewm);
            CheckBox checkbox = view.findViewById(R.id.cb);
            TextView tv_xiugai = view.findViewById(R.id.tv_xiugai);
            ImageView iv_close = view.findViewById(R.id.iv_close);
            ImageView iv_tx = view.findViewById(R.id.iv_tx);
            TextView tv_yaoqing = view.findViewById(R.id.tv_yaoqing);
            // Name and phone come from stored preferences, with empty defaults.
            tv_name.setText(SPUtils.get(Constant.realName, "") + "");
            tv_phone.setText("手机号：" + SPUtils.get(Constant.userName, ""));

            // The checkbox starts from hideUserReferrer and writes back to it, so the anonymity
            // choice outlasts the dialog and is what presentCoupon later sends.
            checkbox.setChecked(hideUserReferrer == 1);
            checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        hideUserReferrer=1;
                    } else {
                        hideUserReferrer=0;
                    }
                }
            });

            // A stored avatar goes into iv_tx with center crop and rounded corners; skipping the
            // memory cache makes every opening load the image again instead of reusing a bitmap
            // held in memory.
            if (!TextUtils.isEmpty((String) SPUtils.get(Constant.Useravatar, ""))) {
                iv_ewm.setVisibility(View.VISIBLE);
                Glide.with(this).load(SPUtils.get(Constant.Useravatar, "")).transform(new CenterCrop(), new GlideRoundTransform(this, 33)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(iv_tx);
            }

            //处理二维码
            if (!TextUtils.isEmpty((String) SPUtils.get(Constant.wxerweima, ""))) {
                // A stored QR image is shown. Without one, the image stays visible as a tap target
                // that leads to profile editing, and it is hidden only when the dialog reopens
                // after returning from editing.
                iv_ewm.setVisibility(View.VISIBLE);
                Glide.with(this).load(SPUtils.get(Constant.wxerweima, "")).skipMemoryCache(true).into(iv_ewm);
            } else if (returnFromEditInfo) {
                iv_ewm.setVisibility(View.GONE);//隐藏二维码
            } else {
                iv_ewm.setVisibility(View.VISIBLE);
            }
            // The dialog is built before the listeners are attached because each handler dismisses
            // it.
            final AlertDialog dialog = DialogUtils.ShowDialog318(view, this);

            iv_ewm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The QR image and the edit text both open the profile editor; the flag makes
                    // onResume reopen this dialog on return.
                    returnFromEditInfo = true;
                    dialog.dismiss();
                    AppLinksUtil.getlinkport("toppps://ReEditInfoActivity", ZsAllVideoListActivity.this, "");
                }
            });
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            tv_xiugai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnFromEditInfo = true;
                    dialog.dismiss();
                    AppLinksUtil.getlinkport("toppps://ReEditInfoActivity", ZsAllVideoListActivity.this, "");
                }
            });
            tv_yaoqing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Clearing the flag stops a later resume from reopening the dialog once the
                    // invite has been sent.
                    returnFromEditInfo = false;
                    presentCoupon(productId);
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * ShareAction takes this callback, but no share outcome is acted on.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA media) {

        }

        @Override
        public void onResult(SHARE_MEDIA media) {

        }

        @Override
        public void onError(SHARE_MEDIA media, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA media) {

        }
    };


    /**
     * Shares nothing when the link is empty. A null or empty share title is replaced by a sentence
     * built around the product name; the thumbnail and description are taken from the coupon data
     * as returned.
     */
    public void shareUrl(SHARE_MEDIA platForm, GiveCouponBean.DataBean dataBean) {
        if (!TextUtils.isEmpty(dataBean.getLinkUrl())) {
            UMWeb web = new UMWeb(dataBean.getLinkUrl());
            if (dataBean.getShareTitle() != null && !TextUtils.isEmpty(dataBean.getShareTitle())) {
                web.setTitle(dataBean.getShareTitle() + "");
            } else {
                web.setTitle("我为你购买了《" + dataBean.getProductName() + "》，赶快学习吧！");
            }
            web.setThumb(new UMImage(this, dataBean.getShareLogo()));
            web.setDescription(dataBean.getShareContent());
            new ShareAction(this.activity)
                    .withMedia(web)
                    .setPlatform(platForm)
                    .setCallback(shareListener)
                    .share();
        }
    }

    private void shareToWeixin(GiveCouponBean.DataBean bean) {

        // Always targets the WEIXIN platform; presentCoupon's 200 branch is the only caller.
        shareUrl(SHARE_MEDIA.WEIXIN, bean);

    }

}

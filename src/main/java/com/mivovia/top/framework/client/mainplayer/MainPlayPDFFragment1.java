/*
 * Shows the course's document pages for the lesson playing in a MainPlayerActivity, fetching them
 * from the server into a vertical list with a page counter and a collapsible lesson selector.
 * Course details arrive as JSON, from the "classDetails" argument in getCurriculumDetail or
 * through setData. Both read the download settings and then call queryPdfList, whose reply decides
 * between a buy or login prompt, an empty view and the page list. The list, the selector and the
 * counter share imgList, itemList and currentItemId: scrolling marks the lesson that owns the top
 * page, while picking a lesson or receiving a RefreshPdfEvent scrolls to that lesson's first page.
 * Loading starts from onResume when logged in, and from setUserVisibleHint when the tab becomes
 * visible with no pages held yet.
 */
package com.mivovia.top.framework.client.mainplayer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.adapter.CurrentItemAdapter;
import com.mivovia.top.framework.client.adapter.PdfAdapter;
import com.mivovia.top.framework.client.bean.ChaKanBigTuEvent;
import com.mivovia.top.framework.client.bean.ClassDetails;
import com.mivovia.top.framework.client.bean.KeJianImgBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.RefreshPdfEvent;
import com.mivovia.top.framework.client.minefragment.BigPicActivity1;
import com.mivovia.top.framework.client.minefragment.DownPdfActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Serves as the click listener for the backdrop, the selector bar and the download button. It is
 * also the list's refresh listener, although initView turns off pull refresh and load more.
 */
public class MainPlayPDFFragment1 extends Fragment implements View.OnClickListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {


    /**
     * The page list. Its layout manager is the vertical LinearLayoutManager set in initView, which
     * the scroll code casts back.
     */
    PullToRefreshRecyclerView pdfRecycler;


    /**
     * Lesson dropdown, shown and hidden together with bagLayout, the backdrop behind it.
     */
    RecyclerView itemRecycler;
    PdfAdapter pdfAdapter;
    CurrentItemAdapter currentItemAdapter;
    /**
     * Page list from the latest successful reply, kept as returned. The page counter and the
     * lesson lookups read it.
     */
    private List<KeJianImgBean.Data.ImgList> imgList;
    /**
     * Lessons of the course, cleared and refilled in place on each load. Each entry's chosen flag
     * marks the lesson shown in the selector.
     */
    private List<KeJianImgBean.Data.ItemList> itemList = new ArrayList<>();
    private ImageView expandIcon;
    private LinearLayout bagLayout, currentItemLayout;
    private TextView infoText;
    private TextView currentItemText, reloadText;
    /**
     * Id of the lesson the list is positioned on, compared against both page and lesson item ids.
     */
    private int currentPlayIndex, currentItemId;
    private ClassDetails.DataBean classDetail;
    private boolean hasRights, showItemList, allowDownload, emailDownload, wxDownload;
    private MainPlayerActivity playerActivity;
    private LinearLayout noWifiLayout, emptyLayout;
    /**
     * Set in onCreateView, so setUserVisibleHint starts loading only once the views are bound.
     */
    private boolean viewCreated = false;
    private TextView pageText;
    /**
     * One request for page 1 with up to 1000 entries. Nothing in this class advances pageNum.
     */
    int pageNum = 1;
    int pageSize = 1000;
    int goodsId, productId;
    int itemId;
    View rootView;
    private TextView downloadText;
    private String copyrightTitle, copyrightInfo, wxDownloadDesc, emailDownloadDesc;
    private String wxDownloadUrl;
    private ClassDetails.DataBean.DownloadConfig downloadConfig;

    /**
     * Selects the buy flow in the prompt click: 12 refuses purchase, and 13 adds the stage id to
     * the order.
     */
    private int saleType;
    /**
     * The page adapter's backing list, refilled from imgList and passed whole to the big-picture
     * screen.
     */
    List<KeJianImgBean.Data.ImgList> pdfImages = new ArrayList<>();
    /**
     * Position of the first page of the selected lesson. It starts at 0 and keeps its previous
     * value when no page matches.
     */
    private int scrollIndex = 0;


    /**
     * Posts the paging and id fields to queryProductsPdf and updates the views from the JSON
     * string reply. goodsId and productId are filled by getCurriculumDetail beforehand.
     */
    private void queryPdfList() {
        Map<String, Object> parames = new HashMap<>();
        parames.put("current", pageNum);
        parames.put("goodsId", goodsId);
        parames.put("itemId", itemId); //课件ID
        parames.put("productId", productId);
        parames.put("size", pageSize);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .queryProductsPdf(parames)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On a request failure, shows the layout whose reload text calls this
                        // method again, and hides the counter and selector.
                        noWifiLayout.setVisibility(View.VISIBLE);
                        pageText.setVisibility(View.GONE);
                        currentItemLayout.setVisibility(View.GONE);


                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            // Parsing sits inside the try, so a malformed reply or a missing field
                            // lands in the catch below and leaves the views as they were.
                            KeJianImgBean jianImgBean = new Gson().fromJson(s, KeJianImgBean.class);
                            if (jianImgBean.getCode() == 200) {
                                noWifiLayout.setVisibility(View.GONE);
                                KeJianImgBean.Data data = jianImgBean.getData();
                                if (data != null) {
                                    hasRights = data.isHasRights();
                                    // Without rights no pages are shown. Logged-in users get a buy
                                    // prompt and others a login prompt, and both cases hide the
                                    // list, counter and selector.
                                    if (!hasRights) {
                                        downloadText.setVisibility(View.GONE);
                                        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                            if (emptyLayout != null)
                                                emptyLayout.setVisibility(View.VISIBLE);
                                            currentItemLayout.setVisibility(View.GONE);
                                            pageText.setVisibility(View.GONE);
                                            pdfRecycler.setVisibility(View.GONE);
                                            SpannableString spannableString = new SpannableString("查看精彩课件内容\n请先点击购买");
                                            // The prompt's first line is eight characters and the
                                            // newline is the ninth. Start index 11 therefore skips
                                            // the newline and two more characters, coloring the
                                            // last four, the click-to-act phrase.
                                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 11, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                            infoText.setText(spannableString);
                                        } else {
                                            if (emptyLayout != null)
                                                emptyLayout.setVisibility(View.VISIBLE);
                                            currentItemLayout.setVisibility(View.GONE);
                                            pageText.setVisibility(View.GONE);
                                            pdfRecycler.setVisibility(View.GONE);
                                            SpannableString spannableString = new SpannableString("查看精彩课件内容\n请先点击登录");
                                            // Same span as the buy prompt: the last four
                                            // characters of the login prompt are colored.
                                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 11, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                            infoText.setText(spannableString);
                                        }
                                    } else {
                                        if (emptyLayout != null)
                                            emptyLayout.setVisibility(View.GONE);
                                        currentItemLayout.setVisibility(View.VISIBLE);
                                        pageText.setVisibility(View.VISIBLE);
                                        pdfRecycler.setVisibility(View.VISIBLE);
                                        // The lessons are cleared and refilled rather than
                                        // replaced, so the itemList reference handed to the
                                        // selector adapter stays the same.
                                        itemList.clear();
                                        itemList.addAll(data.getItemList());
                                        showItemList = data.isShowItemList();
                                        imgList = data.getImgList();
                                        // An empty page list shows the empty view and hides
                                        // everything else, including the download button whatever
                                        // allowDownload says.
                                        if (imgList.size() == 0) {
                                            if (emptyLayout != null) {
                                                emptyLayout.setVisibility(View.VISIBLE);
                                            }
                                            if (currentItemLayout != null) {
                                                currentItemLayout.setVisibility(View.GONE);
                                            }
                                            if (pdfRecycler != null) {
                                                pdfRecycler.setVisibility(View.GONE);
                                            }

                                            if (pageText != null)
                                                pageText.setVisibility(View.GONE);
                                            downloadText.setVisibility(View.GONE);
                                        } else {
                                            // Only shows the button. Hiding it when downloads are
                                            // not allowed was already done by getCurriculumDetail
                                            // or setData.
                                            if (allowDownload)
                                                downloadText.setVisibility(View.VISIBLE);
                                            if (emptyLayout != null) {
                                                emptyLayout.setVisibility(View.GONE);
                                            }

                                            if (pdfRecycler != null) {
                                                pdfRecycler.setVisibility(View.VISIBLE);
                                            }

                                            pdfImages.clear();
                                            pdfImages.addAll(imgList);
                                            refreshPdfAdapter();
                                            // Positioning starts from the lesson the player is on.
                                            currentItemId = playerActivity.currentItemid;
                                            // The selector appears only when the server sets
                                            // showItemList and sends at least one lesson. Each
                                            // lesson's chosen flag is set or cleared, and the bar
                                            // shows the matching lesson's name.
                                            if (showItemList && itemList.size() > 0) {
                                                currentItemLayout.setVisibility(View.VISIBLE);
                                                boolean itemMatched = false;
                                                for (int j = 0; j < itemList.size(); j++) {
                                                    if (currentItemId == itemList.get(j).getItemId()) {
                                                        itemMatched = true;
                                                        itemList.get(j).setChoosed(true);
                                                        currentItemText.setText(itemList.get(j).getItemName());
                                                    } else {
                                                        itemList.get(j).setChoosed(false);
                                                    }
                                                }
                                                // no item matches the playing one: fall back to the first item
                                                if (!itemMatched) {
                                                    // With lesson ids 5, 7 and 9 and the player on 8,
                                                    // lesson 5 is chosen and 5 is also used to find the
                                                    // scroll position.
                                                    currentItemId = itemList.get(0).getItemId();
                                                    for (int i1 = 0; i1 < itemList.size(); i1++) {
                                                        if (i1 == 0) {
                                                            itemList.get(i1).setChoosed(true);
                                                            currentItemText.setText(itemList.get(i1).getItemName());
                                                        } else {
                                                            itemList.get(i1).setChoosed(false);
                                                        }
                                                    }
                                                }

                                                refreshItemAdapter();

                                                // With page item ids 5, 5, 7, 7, 9 and currentItemId
                                                // 7, the break stops at the first match, giving
                                                // scrollIndex 2.
                                                for (int i1 = 0; i1 < imgList.size(); i1++) {
                                                    if (currentItemId == imgList.get(i1).getItemId()) {
                                                        scrollIndex = i1;
                                                        break;
                                                    }
                                                }
                                                // The jump runs 300 ms later on a Handler for the
                                                // calling thread's looper, after refreshPdfAdapter
                                                // has handed the new pages to the list.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        LinearLayoutManager mLayoutManager = (LinearLayoutManager) pdfRecycler.getLayoutManager();
                                                        moveToPosition(mLayoutManager, scrollIndex);
                                                    }
                                                }, 300);

                                            } else {
                                                // Without a selector the bar is hidden and the
                                                // list's top margin drops to 0.
                                                setPaBottom0(false);
                                                currentItemLayout.setVisibility(View.GONE);
                                            }
                                        }


                                    }
                                }

                            } else {
                                if (jianImgBean.getCode() == 401) {
                                    // A 401 clears all stored preferences, including the login
                                    // flag read by onResume and the prompt click, so later loads
                                    // take the logged-out paths.
                                    SPUtils.clearAll();
                                } else if (jianImgBean.getCode() != 200) {
                                    // Any other code shows the reload layout and the server's
                                    // message.
                                    noWifiLayout.setVisibility(View.VISIBLE);
                                    ToastUtils.showToast(jianImgBean.getMsg());

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

    }


    /**
     * Pull refresh and load more are disabled in initView, so these callbacks have nothing to do.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    /**
     * Builds the selector adapter over itemList on the first call and afterwards only notifies it.
     * The click listener is set again on every call, and the scroll listener calls this method on
     * each scroll event.
     */
    private void refreshItemAdapter() {
        if (currentItemAdapter == null) {
            currentItemAdapter = new CurrentItemAdapter(itemList, LayoutInflater.from(getActivity()), getContext());
            itemRecycler.setAdapter(currentItemAdapter);
        } else {
            currentItemAdapter.notifyDataSetChanged();
        }

        currentItemAdapter.setOnitemClickLintener(new CurrentItemAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                try {
                    // Picking a lesson jumps to that lesson's first page, collapses the dropdown
                    // and restores the collapsed arrow icon. When no page carries the id,
                    // scrollIndex keeps its last value.
                    currentItemId = itemList.get(position).getItemId();
                    for (int j = 0; j < imgList.size(); j++) {
                        if (currentItemId == imgList.get(j).getItemId()) {
                            scrollIndex = j;
                            break;
                        }
                    }
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) pdfRecycler.getLayoutManager();
                    moveToPosition(mLayoutManager, scrollIndex);
                    itemRecycler.setVisibility(View.GONE);
                    bagLayout.setVisibility(View.GONE);
                    expandIcon.setImageResource(R.mipmap.zk2);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * Builds the page adapter over pdfImages once and notifies it afterwards. It also ends any
     * pending load-more or refresh state on the list, then sets the tap handler that opens the
     * big-picture screen.
     */
    private void refreshPdfAdapter() {

        try {

            if (pdfAdapter == null) {
                pdfAdapter = new PdfAdapter(pdfImages, LayoutInflater.from(getActivity()), getContext());
                pdfRecycler.setAdapter(pdfAdapter);
                if (pdfRecycler != null) {
                    if (pdfRecycler.isLoading()) {
                        pdfRecycler.loadMoreComplete();
                    } else if (pdfRecycler.isRefreshing()) {
                        pdfRecycler.refreshComplete();
                    }
                }


            } else {
                if (pdfRecycler != null) {
                    pdfAdapter.notifyDataSetChanged();

                    if (pdfRecycler.isLoading()) {
                        pdfRecycler.loadMoreComplete();
                    } else if (pdfRecycler.isRefreshing()) {
                        pdfRecycler.refreshComplete();
                        pdfAdapter.notifyDataSetChanged();
                    }
                }

            }

            pdfAdapter.setOnitemClickLintener(new PdfAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    // A ChaKanBigTuEvent is posted on the bus before the viewer starts. Its
                    // subscribers are not in this class.
                    EventBus.getDefault().post(new ChaKanBigTuEvent());
                    Intent intent = new Intent(getContext(), BigPicActivity1.class);
                    // The whole page list travels with the tapped position. The cast holds because
                    // pdfImages is an ArrayList, which is Serializable.
                    intent.putExtra("bigpicurl", (Serializable) pdfImages);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the course JSON from the fragment arguments, copies ids and download settings into
     * fields, sets the download button, then loads the pages.
     */
    private void getCurriculumDetail() {
        try {
            // Missing arguments or unparsable JSON throw here and are caught below, so no request
            // is sent.
            String jsonArray = (String) getArguments().get("classDetails");
            ClassDetails classDetail1 = new Gson().fromJson(jsonArray, ClassDetails.class);
            classDetail = classDetail1.getData();
            if (playerActivity != null) {
                // Adds one to the activity's itemIndex, so an itemIndex of 0 is stored as 1.
                classDetail.setCurrentPlayItemIndex(playerActivity.itemIndex + 1);
            }

            goodsId = classDetail.getGoodsId();
            productId = classDetail.getProductId();
            currentPlayIndex = classDetail.getCurrentPlayItemIndex();
            downloadConfig = classDetail.getDownloadConfig();
            // Without a download config the flags keep their earlier values, which are false on
            // the first load. wxDownloadUrl then stays null, so the download click does nothing.
            if (downloadConfig != null) {
                allowDownload = downloadConfig.isAllowDownload();
                emailDownload = downloadConfig.isEmailDownload();
                wxDownload = downloadConfig.isWxDownload();
                copyrightTitle = downloadConfig.getCopyrightTitle();
                copyrightInfo = downloadConfig.getCopyrightInfo();
                wxDownloadDesc = downloadConfig.getWxDownloadDesc();
                emailDownloadDesc = downloadConfig.getEmailDownloadDesc();
                wxDownloadUrl = downloadConfig.getWxDownloadUrl();
            }

            // The button shows only with both rights and allowDownload. queryPdfList can still
            // hide it when no pages come back.
            if (classDetail.isHasRights()) {
                if (allowDownload) {
                    downloadText.setVisibility(View.VISIBLE);
                } else {
                    downloadText.setVisibility(View.GONE);
                }
            } else {
                downloadText.setVisibility(View.GONE);
            }

            queryPdfList();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Binds every view and wires the listeners. onCreateView calls it before returning the view,
     * so later methods find the fields set.
     */
    private void initView(View view) {
        pdfRecycler = view.findViewById(R.id.recyclerpdf);
        itemRecycler = view.findViewById(R.id.recycler_item);
        expandIcon = view.findViewById(R.id.iv_zk);
        bagLayout = view.findViewById(R.id.ll_bag);
        noWifiLayout = view.findViewById(R.id.ll_nowifi);
        bagLayout.setOnClickListener(this);
        infoText = view.findViewById(R.id.tv_info);
        currentItemText = view.findViewById(R.id.tv_cur_item);
        reloadText = view.findViewById(R.id.tv_reload);
        downloadText = view.findViewById(R.id.tv_xiazai_pdf);
        downloadText.setOnClickListener(this);
        emptyLayout = view.findViewById(R.id.ll_nothing);
        currentItemLayout = view.findViewById(R.id.ll_current_item);
        currentItemLayout.setOnClickListener(this);


        // Retries with the same ids and paging values.
        reloadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                queryPdfList();
            }
        });
        pageText = view.findViewById(R.id.tv_cur_page);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pdfRecycler.setLayoutManager(layoutManager);
        // Refresh and load more are off because the whole list arrives in one request.
        pdfRecycler.setPullRefreshEnabled(false);
        pdfRecycler.setLoadMoreEnabled(false);
        pdfRecycler.setRefreshAndLoadMoreListener(this);

        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Continues only when AppUtils.isFastClick() returns true, which filters
                    // repeated taps.
                    if (AppUtils.isFastClick()) {
                        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {

                            // Logged-in taps pass three checks in order. Sale type 12 shows a
                            // toast, a course marked noSale shows its noSale text, and otherwise
                            // the order screen opens.
                            if (saleType == 12) {
                                ToastUtils.showToast("该课程暂不支持购买");
                            } else {
                                if (classDetail.isNoSale()) {
                                    ToastUtils.showToast(classDetail.getNoSaleText() + "");
                                } else {

                                    // The video is paused before another screen opens, here and on
                                    // the login and download paths.
                                    if (playerActivity != null) {
                                        if (playerActivity.videoView != null) {
                                            playerActivity.videoView.pause();

                                        }
                                    }


                                    // Both order intents carry orderType 1, priceId 0 and the
                                    // activity's productId. Type 13 also passes the activity's
                                    // stageId, turned into a string, as goodsIds.
                                    if (saleType == 13) {
                                        Intent intent = new Intent(getContext(), PayOrderActivity.class);
                                        intent.putExtra("goodsIds", "" + playerActivity.stageId);
                                        intent.putExtra("orderType", 1);
                                        intent.putExtra("priceId", 0);
                                        intent.putExtra("productId", playerActivity.productId);
                                        // The "hide" tag is added only while the floating window
                                        // is showing.
                                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                            intent.putExtra("tag", "hide");
                                        }

                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(getContext(), PayOrderActivity.class);
                                        intent.putExtra("priceId", 0);
                                        intent.putExtra("orderType", 1);
                                        intent.putExtra("productId", playerActivity.productId);
                                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                            intent.putExtra("tag", "hide");
                                        }
                                        startActivity(intent);

                                    }
                                }

                            }
                        } else {

                            if (playerActivity != null) {
                                if (playerActivity.videoView != null) {
                                    playerActivity.videoView.pause();
                                }
                            }

                            // Users who are not logged in are sent to the login flow instead of an
                            // order.
                            AppUtils.goToOneLogin(getContext(), getActivity());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The dropdown list is a plain vertical list.
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        itemRecycler.setLayoutManager(layoutManager1);

        pdfRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);


                try {
                    // po is the adapter position of the top visible page. With po 0 and 12 pages
                    // the counter reads "1/12".
                    int po = ((LinearLayoutManager) (recyclerView.getLayoutManager())).findFirstVisibleItemPosition();

                    pageText.setText((po + 1) + "" + "/" + imgList.size());
                    // The lesson owning the top page is marked chosen and its name goes to the
                    // bar. The selector adapter is refreshed on every scroll callback.
                    if (imgList.size() > po) {
                        // mark the item that owns the first visible page as chosen
                        int poItemId = imgList.get(po).getItemId();
                        for (int i = 0; i < itemList.size(); i++) {
                            if (poItemId == itemList.get(i).getItemId()) {
                                itemList.get(i).setChoosed(true);
                                String itemName = itemList.get(i).getItemName();
                                currentItemText.setText(itemName + "");
                            } else {
                                itemList.get(i).setChoosed(false);
                            }
                        }
                        refreshItemAdapter();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });


    }


    /**
     * Scrolling with offset 0 puts the requested page's top at the list's top edge. stackFromEnd
     * is then turned on in the same manager. Loading, lesson picks and bus events all jump through
     * here.
     */
    public void moveToPosition(LinearLayoutManager llManager, int smoothPosition) {
        llManager.scrollToPositionWithOffset(smoothPosition, 0);
        llManager.setStackFromEnd(true);
    }

    /**
     * Handles the three views registered in initView: backdrop, selector bar and download button.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the backdrop collapses the dropdown.
            case R.id.ll_bag:
                expandIcon.setImageResource(R.mipmap.zk2);
                itemRecycler.setVisibility(View.GONE);
                bagLayout.setVisibility(View.GONE);

                break;

            // Toggles the dropdown. While it is open the page list loses focusability and the
            // backdrop gains it, and closing restores the list's focusability.
            case R.id.ll_current_item:
                if (itemRecycler.getVisibility() == View.VISIBLE) {
                    itemRecycler.setVisibility(View.GONE);
                    bagLayout.setVisibility(View.GONE);
                    pdfRecycler.setFocusable(true);
                    expandIcon.setImageResource(R.mipmap.zk2);
                } else {
                    pdfRecycler.setFocusable(false);
                    itemRecycler.setVisibility(View.VISIBLE);
                    bagLayout.setVisibility(View.VISIBLE);
                    bagLayout.setFocusable(true);

                    expandIcon.setImageResource(R.mipmap.zk1);
                }

                break;

            case R.id.tv_xiazai_pdf:
                if (AppUtils.isFastClick()) {
                    if (!TextUtils.isEmpty(wxDownloadUrl)) {
                        if (playerActivity != null) {
                            if (playerActivity.videoView != null) {
                                playerActivity.videoView.pause();
                            }
                        }
                        Intent intent = new Intent(getContext(), DownPdfActivity.class);
                        intent.putExtra("pdfUrl", wxDownloadUrl);
                        intent.putExtra("productId", playerActivity.productId);
                        intent.putExtra("goodsId", playerActivity.goodsId);
                        intent.putExtra("emailDownload", emailDownload);
                        intent.putExtra("wxDownload", wxDownload);
                        intent.putExtra("copyrightInfo", copyrightInfo);
                        intent.putExtra("copyrightTitle", copyrightTitle);
                        intent.putExtra("wxDownloadDesc", wxDownloadDesc);
                        intent.putExtra("emailDownloadDesc", emailDownloadDesc);
                        startActivity(intent);
                    }
                }
                break;
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be a MainPlayerActivity, since the cast throws ClassCastException
        // otherwise.
        playerActivity = (MainPlayerActivity) getContext();
        viewCreated = true;
        View view = inflater.inflate(R.layout.torlevo_fragment_tab_sum2, container, false);
        // Checking first keeps repeated view creation from registering twice. Unregistering
        // happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initView(view);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        if (playerActivity == null) {
            // The host activity is read again in case this field was never set.
            playerActivity = (MainPlayerActivity) getContext();
        }
        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            getCurriculumDetail();
        } else {
            downloadText.setVisibility(View.GONE);
            if (!SPUtils.get(Constant.IsAlreadyLogin, false)) {
                SpannableString spannableString = new SpannableString("查看精彩课件内容\n请先点击登录");
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 11, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                infoText.setText(spannableString);
            }

        }

    }

    /**
     * Runs on the main thread. It reacts only when the selector is shown and the lesson id differs
     * from the current one, then jumps to that lesson's first page. With no matching page,
     * scrollIndex keeps its last value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPDFEvent(RefreshPdfEvent event) {
        try {
            if (showItemList) {
                int itemId = event.getMessage();
                if (currentItemId == itemId) {
                    return;
                } else {
                    currentItemId = itemId;
                    for (int i = 0; i < imgList.size(); i++) {
                        if (currentItemId == imgList.get(i).getItemId()) {
                            scrollIndex = i;
                            break;
                        }
                    }
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) pdfRecycler.getLayoutManager();
                    moveToPosition(mLayoutManager, scrollIndex);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Takes the same course JSON as the "classDetails" argument. Unlike getCurriculumDetail it
     * leaves goodsId and productId unchanged and does not override the play index from the
     * activity. It touches downloadText, so the view must already be created.
     */
    public void setData(String data) {
        classDetail = new Gson().fromJson(data, ClassDetails.class).getData();

        currentPlayIndex = classDetail.getCurrentPlayItemIndex();
        downloadConfig = classDetail.getDownloadConfig();
        if (downloadConfig != null) {
            allowDownload = downloadConfig.isAllowDownload();
            emailDownload = downloadConfig.isEmailDownload();
            wxDownload = downloadConfig.isWxDownload();
            copyrightTitle = downloadConfig.getCopyrightTitle();
            copyrightInfo = downloadConfig.getCopyrightInfo();
            wxDownloadDesc = downloadConfig.getWxDownloadDesc();
            emailDownloadDesc = downloadConfig.getEmailDownloadDesc();
            wxDownloadUrl = downloadConfig.getWxDownloadUrl();
        }
        if (classDetail.isHasRights()) {
            if (allowDownload) {
                downloadText.setVisibility(View.VISIBLE);
            } else {
                downloadText.setVisibility(View.GONE);
            }
        } else {
            downloadText.setVisibility(View.GONE);
        }

        queryPdfList();
    }

    // sets the top margin of the pdf list to 60dp when flag is true, otherwise to 0
    private void setPaBottom0(boolean flag) {
        // The cast needs the list's parent to be a RelativeLayout. DisplayUtil converts the 60 dp
        // to pixels for the current screen.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pdfRecycler.getLayoutParams();
        layoutParams.topMargin = flag ? DisplayUtil.dip2px(getContext(), Float.valueOf(60)) : 0;
        pdfRecycler.setLayoutParams(layoutParams);
    }


    /**
     * The pager calls this on tab changes, possibly before onCreateView, which is why the loading
     * step checks viewCreated and the hiding step checks each view for null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            // Logs an analytics event each time the tab becomes visible.
            Map<String, Object> map = new HashMap<>();
            map.put("ChName", "课件页tab");
            MobclickAgent.onEventObject(getContext(), "Course_Kejian_Page", map);
        }

        if (getUserVisibleHint()) {
            if (viewCreated) {
                // Loads only while no pages are held, so returning to a filled tab does not fetch
                // again. onResume does the refetching.
                if (pdfImages.size() == 0) {
                    if (playerActivity == null) {
                        playerActivity = (MainPlayerActivity) getContext();
                    }
                    getCurriculumDetail();

                }

                // The floating window is hidden while this tab is visible.
                if (FloatWindow.get() != null) {
                    if (FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }

            }
        }


        // Leaving the tab collapses the dropdown and resets the arrow icon, so it reopens closed.
        if (!isVisibleToUser) {
            if (itemRecycler != null)
                itemRecycler.setVisibility(View.GONE);
            if (bagLayout != null)
                bagLayout.setVisibility(View.GONE);
            if (expandIcon != null)
                expandIcon.setImageResource(R.mipmap.zk2);
        }
    }

    @Override
    public void onPause() {
        // No work beyond the base call. Playback is paused by the click paths before other screens
        // open.
        super.onPause();


    }


}

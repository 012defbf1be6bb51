/*
 * Shows the courseware PDF for the course item selected in the host player screen, with
 * previous/next navigation across a list of course items. Course JSON arrives either through
 * setData or, on a logged-in resume with no URL loaded yet, from the "classDetails" argument. Each
 * path checks purchase rights, picks the selected item, updates the navigation bar and starts a
 * download. Every download writes to a per-item file under external storage, and its completion
 * renders that file in PDFView only if it is still the most recent request. RefreshPdfEvent
 * messages, pager taps and the refresh button all reuse this download-and-display path, while the
 * download button opens DownPdfActivity with the download settings.
 */
package com.mivovia.top.framework.client.palybackdianbo;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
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

import com.allen.library.utils.SPUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.bean.RefreshPdfEvent;
import com.mivovia.top.framework.client.bean.TopLiveGoodsBean;
import com.mivovia.top.framework.client.minefragment.DownPdfActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reads productId, goodsId and videoView directly from its host, so it only works inside
 * HFDBPlayerActivity. It is its own listener for PDF load completion and for clicks on the pager,
 * refresh and download views.
 */
public class TopLiveDBPDFFragment extends Fragment implements OnLoadCompleteListener, OnDrawListener, View.OnClickListener {

    private PDFView pdfView;
    private TextView infoText, downloadPdfButton, pdfState, pdfRefresh, preName, nextName, curIndex, total, curPage;
    private LinearLayout noContentLayout, preLayout, nextLayout;
    private RelativeLayout pdfLayout;
    private ImageView nextIcon, lastIcon;
    /**
     * URL of the selected item's PDF. onResume treats an empty value as not yet loaded and parses
     * the arguments again, so once this is set, later resumes do not reload the document.
     */
    private String pdfUrl;
    private String copyrightInfo;
    private String copyrightTitle;
    /**
     * Course items from the last parsed JSON. This stays null until a parse reaches the
     * rights-granted branch, and every navigation path indexes into it with selectedIndex.
     */
    private List<TopLiveGoodsBean.DataBean.LiveCourseListBean> liveCourseList;
    /**
     * Zero-based position in liveCourseList of the item being shown. The pager bounds checks keep
     * it in range, but it is also set from currentChecked on parse and from RefreshPdfEvent
     * messages with no range check.
     */
    private int selectedIndex = 0;
    private String savedSelection;
    private TopLiveGoodsBean.DataBean.DownloadConfig downloadConfig;
    /**
     * The download settings are copied from downloadConfig. They keep their earlier values when a
     * parse returns no config, and the download button forwards them to DownPdfActivity.
     */
    private boolean allowDownload;
    private boolean emailDownload;
    private boolean wxDownload;
    private String emailDownloadDesc;
    private String wxDownloadDesc;
    private String wxDownloadUrl;
    /**
     * Host activity, taken from getContext() in onCreateView. It is read for productId, goodsId
     * and videoView when building file paths and intents.
     */
    private HFDBPlayerActivity playerActivity;
    /**
     * Product type from the parsed JSON; it is compared only in the info-text click handler.
     */
    private int productType;
    /**
     * Target file of the latest downLoadPdf call. A completion for any other file is ignored, so
     * an older, slower download cannot replace the item the user moved to.
     */
    private File requestedPdfFile;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast requires the host to be HFDBPlayerActivity; any other host throws
        // ClassCastException here.
        playerActivity = (HFDBPlayerActivity) getContext();
        // Set before the views exist, so setUserVisibleHint only touches the floating window after
        // the first inflation.
        viewCreated = true;
        View tabView = inflater.inflate(R.layout.torlevo_fragment_tab_sum1, container, false);
        // Guarded because onCreateView can run again when the view is recreated while the fragment
        // and its registration survive, and EventBus rejects a second registration of the same
        // subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(tabView);
        return tabView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (null != pdfView) {
                // Recycling releases the viewer's rendering resources. The field is then nulled,
                // so later calls into displayFromFile skip the viewer.
                if (!pdfView.isRecycled()) {
                    pdfView.recycle();
                }
                pdfView = null;
            }
            // Ends RefreshPdfEvent delivery to this instance. An exception from either cleanup
            // step is only printed, and a failing recycle skips this unregister.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Any floating window is hidden each time this tab resumes.
        if (null != FloatWindow.get() && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        //判断是否登录
        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            // Only a resume that finds pdfUrl empty parses the arguments. After a URL is set,
            // returning to the tab keeps the current document.
            if (TextUtils.isEmpty(pdfUrl)) {
                getCurriculumDetail();
            }
        } else {
            if (noContentLayout != null) {
                noContentLayout.setVisibility(View.VISIBLE);
            }
            if (pdfState != null) {
                pdfState.setVisibility(View.GONE);
            }
            SpannableString colors = new SpannableString("查看精彩课件内容\n请先点击登录");
            // The text has 15 characters (8, a newline, then 6). Starting the span at index 11
            // colours only the last four characters of the second line.
            colors.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), 11, colors.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            infoText.setText(colors);
        }
    }

    //刷新通知页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPDFEvent(RefreshPdfEvent event) {

        // The message is used directly as a list index. It must lie in 0..size-1, because the get
        // below has neither a range check nor a catch. If liveCourseList is still null, only
        // selectedIndex changes and nothing loads.
        selectedIndex = event.getMessage();
        if (liveCourseList != null) {
            // The pager shows only when there are at least two items and the first two have
            // different PDF URLs. A single item, or a list whose first two items share one
            // document, hides pdfLayout instead.
            if (liveCourseList.size() > 1 &&
                    !liveCourseList.get(0).getPdfurl().equals(liveCourseList.get(1).getPdfurl())) {
                total.setText(liveCourseList.size() + "");
                // Three cases. At the first item, previous is unselected and grey (#FF999999). At
                // a middle item, both are selected and highlighted (#FF1B6FDB). At the last item,
                // next is unselected and grey. Example: with 5 items, index 4 fails both earlier
                // tests, lands in the last case and shows 5/ over 5.
                if (selectedIndex == 0) {
                    lastIcon.setSelected(false);
                    nextIcon.setSelected(true);
                    curIndex.setText((selectedIndex + 1) + "/");
                    preName.setTextColor(Color.parseColor("#FF999999"));
                    nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                } else if (selectedIndex > 0 && selectedIndex < liveCourseList.size() - 1) {
                    lastIcon.setSelected(true);
                    nextIcon.setSelected(true);
                    curIndex.setText((selectedIndex + 1) + "/");
                    preName.setTextColor(Color.parseColor("#FF1B6FDB"));
                    nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                } else {
                    lastIcon.setSelected(true);
                    nextIcon.setSelected(false);
                    curIndex.setText((selectedIndex + 1) + "/");
                    preName.setTextColor(Color.parseColor("#FF1B6FDB"));
                    nextName.setTextColor(Color.parseColor("#FF999999"));
                }
            } else {
                pdfLayout.setVisibility(View.GONE);
            }
            pdfUrl = liveCourseList.get(selectedIndex).getPdfurl();
            if (!TextUtils.isEmpty(pdfUrl)) {
                // The file name is productId_goodsId_itemId under the app's external files folder,
                // so each course item has its own file. For example, product 7, goods 12 and item
                // 345 give .../files/7_12_345.
                String externalFilesDir = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/";
                String path = externalFilesDir + playerActivity.productId + "_" + liveCourseList.get(selectedIndex).getGoodsId() + "_" + liveCourseList.get(selectedIndex).getItemId();
                File pdfFile = new File(path);
                // An existing copy is deleted before downloading, so every selection fetches the
                // PDF again and never displays a stored file.
                if (pdfFile.exists()) {
                    //重新下载最新的pdf
                    pdfFile.delete();
                    downLoadPdf(pdfUrl, new File(path));
                } else {
                    //file不存在的话
                    downLoadPdf(pdfUrl, new File(path));
                }
            }
        }
    }

    /**
     * Parses course JSON passed in by the host and applies it the same way getCurriculumDetail
     * applies the arguments, but without a login check. Any exception, such as a missing data
     * object or a null currentChecked, is reported to CrashReport and printed, leaving the views
     * as far as they got.
     */
    public void setData(String data) {
        try {
            // The loading label stays visible until the rights check hides it, a load completes or
            // a download fails.
            if (null != pdfState) {
                pdfState.setVisibility(View.VISIBLE);
            }
            if (null != data) {
                Gson gson = new Gson();
                TopLiveGoodsBean topLiveGoodsBean = gson.fromJson(data, TopLiveGoodsBean.class);
                TopLiveGoodsBean.DataBean data2 = topLiveGoodsBean.getData();
                productType = data2.getProductType();
                downloadConfig = data2.getDownloadConfig();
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
                boolean isHasRights = data2.isHasRights();
                // Without rights, the viewer area, page counter and pager are hidden and the info
                // text asks the user to buy. The return leaves liveCourseList, pdfUrl and
                // selectedIndex as they were.
                if (!isHasRights) {
                    if (noContentLayout != null) {
                        noContentLayout.setVisibility(View.VISIBLE);
                    }
                    if (pdfState != null) {
                        pdfState.setVisibility(View.GONE);
                    }
                    curPage.setVisibility(View.GONE);
                    pdfLayout.setVisibility(View.GONE);
                    SpannableString colors = new SpannableString("查看精彩课件内容\n请先点击购买");
                    colors.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#1B6FDB")),
                            11,
                            colors.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    infoText.setText(colors);
                    return;
                } else {
                    if (noContentLayout != null) {
                        noContentLayout.setVisibility(View.GONE);
                    }
                    curPage.setVisibility(View.VISIBLE);
                    pdfLayout.setVisibility(View.VISIBLE);
                }
                // The loop keeps the last item whose itemId, as a string, equals currentChecked.
                // With no match, selectedIndex keeps its earlier value, which is 0 on first use.
                String currentChecked = data2.getCurrentChecked();
                liveCourseList = data2.getLiveCourseList();
                for (int i = 0; i < liveCourseList.size(); i++) {
                    if (currentChecked.equals(liveCourseList.get(i).getItemId() + "")) {
                        selectedIndex = i;
                    }
                }
                // Button visibility follows allowDownload alone; the click handler also requires a
                // non-empty wxDownloadUrl.
                if (allowDownload) {
                    downloadPdfButton.setVisibility(View.VISIBLE);
                } else {
                    downloadPdfButton.setVisibility(View.GONE);
                }
                if (liveCourseList.size() > 1 &&
                        !liveCourseList.get(0).getPdfurl().equals(liveCourseList.get(1).getPdfurl())) {
                    total.setText(liveCourseList.size() + "");
                    if (selectedIndex == 0) {
                        lastIcon.setSelected(false);
                        nextIcon.setSelected(true);
                        curIndex.setText((selectedIndex + 1) + "/");
                        preName.setTextColor(Color.parseColor("#FF999999"));
                        nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                    } else if (selectedIndex > 0 && selectedIndex < liveCourseList.size() - 1) {
                        lastIcon.setSelected(true);
                        nextIcon.setSelected(true);
                        curIndex.setText((selectedIndex + 1) + "/");
                        preName.setTextColor(Color.parseColor("#FF1B6FDB"));
                        nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                    } else {
                        lastIcon.setSelected(true);
                        nextIcon.setSelected(false);
                        curIndex.setText((selectedIndex + 1) + "/");
                        preName.setTextColor(Color.parseColor("#FF1B6FDB"));
                        nextName.setTextColor(Color.parseColor("#FF999999"));
                    }
                } else {
                    pdfLayout.setVisibility(View.GONE);
                }
                pdfUrl = liveCourseList.get(selectedIndex).getPdfurl();
                // An item with an empty PDF URL starts no download, so the loading label stays up
                // and the viewer keeps its previous content.
                if (!TextUtils.isEmpty(pdfUrl)) {
                    String externalFilesDir = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/" ;
                    String path = externalFilesDir + playerActivity.productId + "_" + liveCourseList.get(selectedIndex).getGoodsId() + "_" + liveCourseList.get(selectedIndex).getItemId();
                    File pdfFile = new File(path);
                    if (pdfFile.exists()) {
                        //重新下载最新的pdf
                        pdfFile.delete();
                        downLoadPdf(pdfUrl, new File(path));
                    } else {
                        //file不存在的话
                        downLoadPdf(pdfUrl, new File(path));
                    }
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    /**
     * Binds every view field and click listener. It must run before setData or any event handler,
     * since several of those fields, such as total and curPage, are used without null checks.
     */
    private void initView(View tabView) {
        // 下载pdf
        downloadPdfButton = tabView.findViewById(R.id.tv_xiazai_pdf);
        downloadPdfButton.setOnClickListener(this);
        pdfView = tabView.findViewById(R.id.pdfView);
        infoText = tabView.findViewById(R.id.tv_info);
        noContentLayout = tabView.findViewById(R.id.ll_nothing);
        pdfState = tabView.findViewById(R.id.tv_pdfstate);
        pdfRefresh = tabView.findViewById(R.id.tv_pdfrefresh);
        pdfRefresh.setOnClickListener(this);
        preLayout = tabView.findViewById(R.id.ll_pre);
        preLayout.setOnClickListener(this);
        nextLayout = tabView.findViewById(R.id.ll_next);
        nextLayout.setOnClickListener(this);
        preName = tabView.findViewById(R.id.tv_pre_name);
        nextName = tabView.findViewById(R.id.tv_next_name);
        lastIcon = tabView.findViewById(R.id.iv_last);
        nextIcon = tabView.findViewById(R.id.iv_next);
        curIndex = tabView.findViewById(R.id.tv_cur);
        total = tabView.findViewById(R.id.tv_zong);
        curPage = tabView.findViewById(R.id.tv_cur_page);
        pdfLayout = tabView.findViewById(R.id.rl_pdf);
        //无权限区域点击
        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //判断是否登录
                boolean IsAlreadyLogin = SPUtils.get(Constant.IsAlreadyLogin, false);
                if (IsAlreadyLogin) {
                    // The intent carries goodsIds as a string, priceId 0, orderType 1 and the
                    // product id. The tag "hide" is added only while the floating window is
                    // showing.
                    if (productType == 13) {
                        //跳转支付
                        Intent intent = new Intent(getContext(), PayOrderActivity.class);
                        intent.putExtra("goodsIds", playerActivity.goodsId + "");
                        intent.putExtra("priceId", 0);
                        intent.putExtra("orderType", 1);
                        intent.putExtra("productId", playerActivity.productId);
                        if (null != FloatWindow.get() && FloatWindow.get().isShowing()) {
                            intent.putExtra("tag", "hide");
                        }
                        startActivity(intent);
                    } else {
                        //跳转支付
                        Intent intent = new Intent(getContext(), PayOrderActivity.class);
                        intent.putExtra("goodsIds", playerActivity.goodsId + "");
                        intent.putExtra("priceId", 0);
                        intent.putExtra("orderType", 1);
                        intent.putExtra("productId", playerActivity.productId);
                        if (null != FloatWindow.get() && FloatWindow.get().isShowing()) {
                            intent.putExtra("tag", "hide");
                        }
                        startActivity(intent);
                    }
                } else {
                    AppUtils.goToOneLogin(getContext(), getActivity());
                }
            }
        });
    }


    /**
     * Each time the tab becomes visible, this logs the Course_Kejian_Page event with Umeng's
     * MobclickAgent. It also hides the floating window, but only once viewCreated is true.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //判断是否为可见页面
        if (getUserVisibleHint()) {
            Map<String, Object> map = new HashMap<>();
            map.put("ChName", "课件页tab");
            MobclickAgent.onEventObject(getContext(), "Course_Kejian_Page", map);

            if (viewCreated && null != FloatWindow.get() && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    /**
     * Hides the loading label and refresh button, then loads the file into PDFView from the first
     * page, with spacing 5 and annotation rendering on. Load completion comes back through
     * loadComplete. Exceptions are only printed, and the viewer is left alone once onDestroy has
     * nulled it.
     */
    private void displayFromFile(String path) {
        try {
            if (pdfState != null) {
                pdfState.setVisibility(View.GONE);
            }
            if (pdfRefresh != null) {
                pdfRefresh.setVisibility(View.GONE);
            }
            if (null != pdfView) {
                pdfView.fromFile(new File(path)) // 设置pdf文件地址
                        .defaultPage(0)         // 设置默认显示第1页
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                // The counter shows the one-based page number over the total.
                                curPage.setText((page + 1) + "/" + pageCount);
                            }
                        })
                        .onPageScroll(new OnPageScrollListener() {
                            @Override
                            public void onPageScrolled(int page, float positionOffset) {
                            }
                        })
                        .spacing(5)        // 设置页与页之间的间距
                        .enableAnnotationRendering(true)
                        .onLoad(this)            // 设置加载监听
                        .load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by PDFView after the document loads. pdfState has no null check here, so this assumes
     * the view is bound.
     */
    @Override
    public void loadComplete(int nbPages) {
        pdfState.setVisibility(View.GONE);
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    /**
     * 下载pdf
     */
    private void downLoadPdf(String url, File pdfFile) {
        // The download is bound to this fragment's lifecycle through EasyHttp.download(this).
        // Completion swaps the viewer to the new file, if it is still the latest request.
        requestedPdfFile = pdfFile;
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(pdfFile)
                .url(url)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                        //开始下载
                    }

                    @Override
                    public void onComplete(File file) {
                        try {
                            //返回成功文件
                            if (!pdfFile.equals(requestedPdfFile)) {
                                return;
                            }
                            displayFromFile(file.getPath());
                        } catch (Exception e) {
                            // A display failure is rethrown unchecked, so it escapes the callback
                            // instead of being printed.
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        //返回下载进度
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        try {
                            //失败回调
                            if (file != null) {
                                file.delete();
                            }
                            if (null != pdfRefresh) {
                                pdfRefresh.setVisibility(View.VISIBLE);
                            }
                            if (null != pdfState) {
                                pdfState.setVisibility(View.GONE);
                            }
                        } catch (Exception ex) {
                            throw new RuntimeException(ex);
                        }
                    }

                    @Override
                    public void onByte(File file, long totalByte, long reByte) {
                        // Forwards to the interface's default onByte.
                        OnDownloadListener.super.onByte(file, totalByte, reByte);
                    }

                    @Override
                    public void onEnd(File file) {
                    }
                }).start();
    }

    /**
     * Handles the pager, refresh and download views registered in initView; the info text has its
     * own listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_pre:
                // 上一个
                if (selectedIndex > 0) {
                    selectedIndex--;
                    try {
                        pdfUrl = liveCourseList.get(selectedIndex).getPdfurl();
                        if (!TextUtils.isEmpty(pdfUrl)) {
                            if (null != pdfState) {
                                pdfState.setVisibility(View.VISIBLE);
                            }
                            //更新ppt
                            String externalFilesDir = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/";
                            String path = externalFilesDir + playerActivity.productId + "_" + liveCourseList.get(selectedIndex).getGoodsId() + "_" + liveCourseList.get(selectedIndex).getItemId();
                            File pdfFile = new File(path);
                            if (pdfFile.exists()) {
                                //重新下载最新的pdf
                                pdfFile.delete();
                                downLoadPdf(pdfUrl, new File(path));
                            } else {
                                //file不存在的话
                                downLoadPdf(pdfUrl, new File(path));
                            }
                        }
                        // The counters are refreshed even when the new item has no PDF URL and
                        // nothing downloads.
                        total.setText(liveCourseList.size() + "");
                        if (selectedIndex == 0) {
                            lastIcon.setSelected(false);
                            nextIcon.setSelected(true);
                            curIndex.setText((selectedIndex + 1) + "/");
                            preName.setTextColor(Color.parseColor("#FF999999"));
                            nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                        } else if (selectedIndex > 0 && selectedIndex < liveCourseList.size() - 1) {
                            lastIcon.setSelected(true);
                            nextIcon.setSelected(true);
                            curIndex.setText((selectedIndex + 1) + "/");
                            preName.setTextColor(Color.parseColor("#FF1B6FDB"));
                            nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                        } else {
                            lastIcon.setSelected(true);
                            nextIcon.setSelected(false);
                            curIndex.setText((selectedIndex + 1) + "/");
                            preName.setTextColor(Color.parseColor("#FF1B6FDB"));
                            nextName.setTextColor(Color.parseColor("#FF999999"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                break;

            case R.id.ll_next:
                // 下一个
                try {
                    // Stops at size-1. With 3 items, a tap at index 1 moves to 2, which takes the
                    // last-item branch and greys the next label. A null list throws here, and the
                    // exception is only printed.
                    if (selectedIndex < liveCourseList.size() - 1) {
                        selectedIndex++;
                        pdfUrl = liveCourseList.get(selectedIndex).getPdfurl();
                        if (!TextUtils.isEmpty(pdfUrl)) {
                            if (null != pdfState) {
                                pdfState.setVisibility(View.VISIBLE);
                            }
                            //更新ppt
                            String externalFilesDir = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/";
                            String path = externalFilesDir + playerActivity.productId + "_" + liveCourseList.get(selectedIndex).getGoodsId() + "_" + liveCourseList.get(selectedIndex).getItemId();
                            File pdfFile = new File(path);
                            if (pdfFile.exists()) {
                                //重新下载最新的pdf
                                pdfFile.delete();
                                downLoadPdf(pdfUrl, new File(path));
                            } else {
                                //file不存在的话
                                downLoadPdf(pdfUrl, new File(path));
                            }
                        }
                        total.setText(liveCourseList.size() + "");
                        if (selectedIndex == 0) {
                            lastIcon.setSelected(false);
                            nextIcon.setSelected(true);
                            curIndex.setText((selectedIndex + 1) + "/");
                            preName.setTextColor(Color.parseColor("#FF999999"));
                            nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                        } else if (selectedIndex > 0 && selectedIndex < liveCourseList.size() - 1) {
                            lastIcon.setSelected(true);
                            nextIcon.setSelected(true);
                            curIndex.setText((selectedIndex + 1) + "/");
                            preName.setTextColor(Color.parseColor("#FF1B6FDB"));
                            nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                        } else {
                            lastIcon.setSelected(true);
                            nextIcon.setSelected(false);
                            curIndex.setText((selectedIndex + 1) + "/");
                            preName.setTextColor(Color.parseColor("#FF1B6FDB"));
                            nextName.setTextColor(Color.parseColor("#FF999999"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_pdfrefresh:
                // pdf 刷新

                try {
                    // Re-downloads the current item using the pdfUrl left by the last selection.
                    // The path indexes liveCourseList again, so the list must still match
                    // selectedIndex.
                    if (!TextUtils.isEmpty(pdfUrl)) {

                        String externalFilesDir = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/";
                        String path = externalFilesDir + playerActivity.productId + "_" + liveCourseList.get(selectedIndex).getGoodsId() + "_" + liveCourseList.get(selectedIndex).getItemId();
                        File pdfFile = new File(path);
                        if (pdfFile.exists()) {
                            //重新下载最新的pdf
                            pdfFile.delete();
                            downLoadPdf(pdfUrl, new File(path));
                        } else {
                            //file不存在的话
                            downLoadPdf(pdfUrl, new File(path));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_xiazai_pdf:
                // Proceeds only when AppUtils.isFastClick returns true and wxDownloadUrl is
                // non-empty, and pauses the host's video before leaving.
                boolean fastClick = AppUtils.isFastClick();
                if (fastClick && !TextUtils.isEmpty(wxDownloadUrl)) {
                    if (null != playerActivity.videoView) {
                        playerActivity.videoView.pause();
                    }
                    Intent intent = new Intent(getContext(), DownPdfActivity.class);
                    // The "pdfUrl" extra carries wxDownloadUrl, not this fragment's pdfUrl field.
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
                break;
        }
    }

    /**
     * Written only in onCreateView. It tells setUserVisibleHint whether the view exists, since
     * that callback can fire before onCreateView.
     */
    boolean viewCreated = false;

    @Override
    public void onPause() {
        super.onPause();

    }


    /**
     * Reads course JSON from the "classDetails" argument and applies it like setData; onResume
     * calls it only while pdfUrl is empty. A missing bundle, or a null currentChecked, throws and
     * is reported to CrashReport. A missing key, or any such failure, leaves the loading label
     * visible.
     */
    private void getCurriculumDetail() {
        try {
            if (pdfState != null) {
                pdfState.setVisibility(View.VISIBLE);
            }
            String data = (String) getArguments().get("classDetails");
            if (null != data) {
                Gson gson = new Gson();
                TopLiveGoodsBean topLiveGoodsBean = gson.fromJson(data, TopLiveGoodsBean.class);
                TopLiveGoodsBean.DataBean data2 = topLiveGoodsBean.getData();
                downloadConfig = data2.getDownloadConfig();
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

                productType = data2.getProductType();
                boolean isHasRights = data2.isHasRights();
                if (!isHasRights) {
                    if (noContentLayout != null) {
                        noContentLayout.setVisibility(View.VISIBLE);
                    }
                    if (pdfState != null) {
                        pdfState.setVisibility(View.GONE);
                    }
                    curPage.setVisibility(View.GONE);
                    pdfLayout.setVisibility(View.GONE);
                    SpannableString colors = new SpannableString("查看精彩课件内容\n请先点击购买");
                    colors.setSpan(
                            new ForegroundColorSpan(Color.parseColor("#1B6FDB")),
                            11,
                            colors.length(),
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    infoText.setText(colors);
                    return;
                } else {
                    if (noContentLayout != null) {
                        noContentLayout.setVisibility(View.GONE);
                    }
                    // Here the download button is set inside the rights branch, before the list is
                    // read, so it is updated even if reading the list later throws.
                    if (allowDownload) {
                        downloadPdfButton.setVisibility(View.VISIBLE);
                    } else {
                        downloadPdfButton.setVisibility(View.GONE);
                    }
                    curPage.setVisibility(View.VISIBLE);
                    pdfLayout.setVisibility(View.VISIBLE);
                }
                String currentChecked = data2.getCurrentChecked();
                liveCourseList = data2.getLiveCourseList();
                // The selection uses the same last-match rule as setData.
                for (int i = 0; i < liveCourseList.size(); i++) {
                    if (currentChecked.equals(liveCourseList.get(i).getItemId() + "")) {
                        selectedIndex = i;
                    }
                }
                // Pager visibility and labels follow the same three-case rules as refreshPDFEvent.
                if (liveCourseList.size() > 1 &&
                        !liveCourseList.get(0).getPdfurl().equals(liveCourseList.get(1).getPdfurl())) {
                    total.setText(liveCourseList.size() + "");

                    if (selectedIndex == 0) {
                        lastIcon.setSelected(false);
                        nextIcon.setSelected(true);
                        curIndex.setText((selectedIndex + 1) + "/");
                        preName.setTextColor(Color.parseColor("#FF999999"));
                        nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                    } else if (selectedIndex > 0 && selectedIndex < liveCourseList.size() - 1) {

                        lastIcon.setSelected(true);
                        nextIcon.setSelected(true);
                        curIndex.setText((selectedIndex + 1) + "/");
                        preName.setTextColor(Color.parseColor("#FF1B6FDB"));
                        nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                    } else {
                        lastIcon.setSelected(true);
                        nextIcon.setSelected(false);
                        curIndex.setText((selectedIndex + 1) + "/");
                        preName.setTextColor(Color.parseColor("#FF1B6FDB"));
                        nextName.setTextColor(Color.parseColor("#FF999999"));
                    }
                } else {
                    pdfLayout.setVisibility(View.GONE);
                }
                // Starts the download; its completion fills pdfView, and through the page
                // listener, curPage.
                pdfUrl = liveCourseList.get(selectedIndex).getPdfurl();
                if (!TextUtils.isEmpty(pdfUrl)) {
                    String externalFilesDir = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/";
                    String path = externalFilesDir + playerActivity.productId + "_" + liveCourseList.get(selectedIndex).getGoodsId() + "_" + liveCourseList.get(selectedIndex).getItemId();
                    File pdfFile = new File(path);
                    if (pdfFile.exists()) {
                        //重新下载最新的pdf
                        pdfFile.delete();
                        downLoadPdf(pdfUrl, new File(path));
                    } else {
                        //file不存在的话
                        downLoadPdf(pdfUrl, new File(path));
                    }
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }
}

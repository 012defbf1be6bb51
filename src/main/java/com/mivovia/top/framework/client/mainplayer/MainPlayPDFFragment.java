/*
 * Shows a course's PDF courseware inside the player screen and lets the user step through the PDF
 * items of the course's first chapter. Course details arrive as JSON from the fragment arguments,
 * from setData, or from the server through getCurriculumDetail2. Each path parses them, copies the
 * download settings into fields, and then either shows a purchase or login prompt, or takes
 * itemList[currentIndex], deletes any stored copy, downloads it again and renders it with PDFView.
 * currentIndex, itemList and pdfUrl are shared by the loaders, the prev/next clicks and the
 * RefreshPdfEvent handler, and requestedPdfFile makes sure only the latest requested download is
 * displayed. initView must run before any loader, because the loaders write to the views it binds,
 * several of them without null checks.
 */
package com.mivovia.top.framework.client.mainplayer;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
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

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.bean.ClassDetails;
import com.mivovia.top.framework.client.bean.RefreshPdfEvent;
import com.mivovia.top.framework.client.minefragment.DownPdfActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.PdfUtils;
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

/****
 ***** 课件页面
 */
public class MainPlayPDFFragment extends Fragment implements OnLoadCompleteListener, OnDrawListener, View.OnClickListener {

    /**
     * Rendered by displayFromFile. onDestroy recycles it and sets it to null, which is why
     * displayFromFile checks it for null before loading.
     */
    private PDFView pdfView;
    /**
     * Status text made visible when a loader starts. It is hidden again by loadComplete, by a
     * failed download, by displayFromFile, and whenever the purchase or login prompt replaces the
     * document.
     */
    private TextView stateText;
    /**
     * Items of the first chapter only. Each loader replaces it, and currentIndex always refers
     * into it. It stays null until a course with rights or a free course has been parsed, which
     * refreshPDFEvent checks before using it.
     */
    private List<ClassDetails.DataBean.ChapterListBean.ItemListBean> itemList;
    /**
     * Becomes visible only after a download fails. Clicking it downloads pdfUrl again through
     * onClick, and displayFromFile hides it once a document renders.
     */
    private TextView refreshButton;
    /**
     * Host activity, cast from the context in onCreateView. Its videoView is paused before leaving
     * the screen, and its productId, stageId and goodsId are passed to the order and download
     * screens.
     */
    private MainPlayerActivity playerActivity;
    /**
     * Position in itemList of the document on screen. The prev/next clicks keep it within 0 to
     * size-1, while refreshPDFEvent sets it directly from the event. The loaders read it but never
     * reset it, so reloading a course reopens the same position.
     */
    private int currentIndex=0;
    /**
     * URL of the current item. onResume loads the course from the arguments only while this is
     * empty, so once any loader has set it, resuming the fragment keeps the current document
     * instead of reloading.
     */
    private String pdfUrl;
    /**
     * Captions next to the arrows: blue when a move in that direction is possible, grey at the
     * matching end of the list.
     */
    private TextView nextName,prevName;
    private LinearLayout prevLayout,nextLayout;
    /**
     * Arrow icons whose selected state marks the directions that can still be stepped in. At the
     * first item only nextButton is selected; at the last item only lastButton is selected.
     */
    private ImageView lastButton,nextButton;
    /**
     * Item counter split over two views, the current position followed by "/" and the total. For
     * example, the second of five items shows "2/" and "5".
     */
    private TextView curIndexText,totalText;
    /**
     * Last value passed to setUserVisibleHint. onResume hides the floating window only while this
     * is true.
     */
    private boolean userVisible=false;
    private TextView downloadPdfButton;
    /**
     * This field and the download fields below are copied from the course's download config by
     * every loader. When the config is null they keep their previous values, so a fresh fragment
     * has nulls and false flags.
     */
    private String copyrightTitle;
    private String copyrightInfo;
    private String wxDownloadDesc;
    private String emailDownloadDesc;
    /**
     * The only address handed to DownPdfActivity. While it is empty, clicking the download button
     * does nothing.
     */
    private String wxDownloadUrl;
    /**
     * Controls whether the download button appears for a user with rights. Free courses and users
     * without rights never see the button.
     */
    private boolean allowDownload;
    private boolean emailDownload;
    private boolean wxDownload;
    /**
     * Download settings of the latest parsed course. It may be null, in which case the copies
     * above are left unchanged.
     */
    private ClassDetails.DataBean.DownloadConfig downloadConfig;
    /**
     * Course data from the latest loader call. The purchase click reads its no-sale flag and text,
     * so it must be set before infoText can be clicked.
     */
    private ClassDetails.DataBean dataBean;
    // 12:暂不支持购买, 13:带 goodsIds 下单
    private int productType;
    /**
     * Target file of the latest downLoadPdf call. onComplete compares the finished file with it to
     * drop results of downloads that have since been superseded.
     */
    private File requestedPdfFile;
    private ClassDetails.DataBean dataBean2;
    /**
     * curPageText shows the page position inside the open PDF, for example "3/10". infoText
     * carries the purchase or login prompt and starts the purchase or login flow when clicked.
     */
    private TextView curPageText,infoText;
    /**
     * Hidden when the user lacks rights or is logged out. It is also hidden when the item list
     * does not offer two distinct URLs to step between.
     */
    private RelativeLayout pdfLayout;
    /**
     * Prompt area shown to users without rights or not logged in. It is hidden again for free
     * courses so their document can show.
     */
    private LinearLayout emptyLayout;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment must be hosted by MainPlayerActivity; with any other host this cast throws
        // ClassCastException.
        playerActivity = (MainPlayerActivity) getContext();
        View view = inflater.inflate(R.layout.torlevo_fragment_tab_sum1, container, false);
        // Registration lasts until onDestroy, so the guard prevents a second registration when the
        // view is created again for the same fragment instance.
        if (!EventBus.getDefault().isRegistered(this)){
            //注册到事件公交
            EventBus.getDefault().register(this);
        }
        // Views are bound before anything else can run. The loaders and event handler set their
        // visibility and text, in several places without null checks.
        initView(view);
        return view;
    }

    /**
     * 从参数中的课程详情加载课件
     */
    private void getCurriculumDetail() {
        // Any exception is reported to the crash service and printed, then swallowed. This covers
        // a missing argument, an unexpected JSON shape, an empty chapter list, or an index out of
        // range. Views changed before the failure keep their new state.
        try {
            if (stateText!=null) {
                stateText.setVisibility(View.VISIBLE);
            }
            // Requires the full course-details JSON under the key "classDetails". If the arguments
            // bundle is null, this line throws and control goes to the catch below.
            String classdetail = (String) getArguments().get("classDetails");
            dataBean = new Gson().fromJson(classdetail, ClassDetails.class).getData();
            downloadConfig = dataBean.getDownloadConfig();
            // Without a config the download fields keep what they held before; on a first load
            // allowDownload stays false and the button stays hidden.
            if (downloadConfig!=null) {
                allowDownload = downloadConfig.isAllowDownload();
                emailDownload = downloadConfig.isEmailDownload();
                wxDownload = downloadConfig.isWxDownload();
                copyrightTitle = downloadConfig.getCopyrightTitle();
                copyrightInfo = downloadConfig.getCopyrightInfo();
                wxDownloadDesc = downloadConfig.getWxDownloadDesc();
                emailDownloadDesc = downloadConfig.getEmailDownloadDesc();
                wxDownloadUrl = downloadConfig.getWxDownloadUrl();
            }
            // Users with rights see the document. Others get the purchase prompt, unless the
            // free-course check below reopens the document for them.
            if (dataBean.isHasRights()){
                if (emptyLayout!=null) {
                    emptyLayout.setVisibility(View.GONE);
                }
                curPageText.setVisibility(View.VISIBLE);
                pdfLayout.setVisibility(View.VISIBLE);
                if (allowDownload){
                    downloadPdfButton.setVisibility(View.VISIBLE);
                }else{
                    downloadPdfButton.setVisibility(View.GONE);
                }
                // Only the first chapter is used. An empty chapter list, or a chapter without
                // items, throws here and ends the load in the catch.
                itemList = dataBean.getChapterList().get(0).getItemList();
                // The step-through counters are set only when there are at least two items and the
                // first two URLs differ; otherwise pdfLayout is hidden. For example, three items
                // with distinct URLs at currentIndex 0 give total "3", counter "1/", the previous
                // arrow unselected and the next arrow selected.
                if (itemList.size()>1&&!itemList.get(0).getPdfUrl().equals(itemList.get(1).getPdfUrl())) {
                    totalText.setText("" + itemList.size());
                    // There are three cases: the first item can only move forward, a middle item
                    // can move both ways, and the last item can only move back. With four items,
                    // index 3 fails 3 < 3 and falls into the last-item case.
                    if (currentIndex == 0) {
                        lastButton.setSelected(false);
                        nextButton.setSelected(true);
                        curIndexText.setText((currentIndex + 1) + "/");
                        prevName.setTextColor(Color.parseColor("#FF999999"));
                        nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                    } else if (currentIndex > 0 && currentIndex < itemList.size() - 1) {
                        lastButton.setSelected(true);
                        nextButton.setSelected(true);
                        curIndexText.setText((currentIndex + 1) + "/");
                        prevName.setTextColor(Color.parseColor("#FF1B6FDB"));
                        nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                    } else {
                        lastButton.setSelected(true);
                        nextButton.setSelected(false);
                        curIndexText.setText((currentIndex + 1) + "/");
                        prevName.setTextColor(Color.parseColor("#FF1B6FDB"));
                        nextName.setTextColor(Color.parseColor("#FF999999"));
                    }
                }else{
                    pdfLayout.setVisibility(View.GONE);
                }

                // currentIndex survives reloads, so it must still be inside the new list. An index
                // past the end throws and is caught below.
                pdfUrl = itemList.get(currentIndex).getPdfUrl();
                if (!TextUtils.isEmpty(pdfUrl)) {
                    String chinesePdfFileName = PdfUtils.getChinesePdfFileName(pdfUrl);
                    String cleanFileName = cleanFileName(chinesePdfFileName);
                    // The file lives in the app's external files folder under the cleaned name
                    // derived from the URL. Two URLs that clean to the same name therefore share
                    // one file, and the later download overwrites it.
                    String absolutePath = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/" + cleanFileName;
                    File file = new File(absolutePath);
                    // Both branches download. An existing copy is deleted first, so the document
                    // is fetched from the server again rather than opened from disk.
                    if (file.exists()) {
                        file.delete();
                        downLoadPdf(pdfUrl, new File(absolutePath));
                    } else {
                        downLoadPdf(pdfUrl, new File(absolutePath));
                    }
                }
            }else{
                if (emptyLayout!=null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                if (stateText!=null) {
                    stateText.setVisibility(View.GONE);
                }
                curPageText.setVisibility(View.GONE);
                pdfLayout.setVisibility(View.GONE);
                downloadPdfButton.setVisibility(View.GONE);
                // The span runs from index 11 to the string's length 15, colouring the last four
                // characters "点击购买" blue to mark where the user should tap.
                SpannableString spannableString = new SpannableString("查看精彩课件内容\n请先点击购买");
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#1B6FDB"));
                spannableString.setSpan(span, 11, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                infoText.setText(spannableString);
                productType = dataBean.getProductType();
                // For product types below 3, a course counts as free when
                // CountUtil.divint(unitAmount, 100, 0) returns 0. In that case the prompt is
                // hidden and the document is loaded as it would be for a user with rights. The
                // download button stays hidden, because it was set to GONE just above.
                if (productType < 3) {
                    int i = CountUtil.divint(dataBean.getUnitAmount(), 100, 0);
                    if (i==0) {
                        if (emptyLayout!=null){
                            emptyLayout.setVisibility(View.GONE);
                        }
                        // This repeats the item and counter setup from the rights branch. Here the
                        // fallback also hides the download button, in case the button was left
                        // visible.
                        itemList = dataBean.getChapterList().get(0).getItemList();
                        if (itemList.size()>1&&!itemList.get(0).getPdfUrl().equals(itemList.get(1).getPdfUrl())) {
                            totalText.setText("" + itemList.size());
                            if (currentIndex == 0) {
                                lastButton.setSelected(false);
                                nextButton.setSelected(true);
                                curIndexText.setText((currentIndex + 1) + "/");
                                prevName.setTextColor(Color.parseColor("#FF999999"));
                                nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                            } else if (currentIndex > 0 && currentIndex < itemList.size() - 1) {
                                lastButton.setSelected(true);
                                nextButton.setSelected(true);
                                curIndexText.setText((currentIndex + 1) + "/");
                                prevName.setTextColor(Color.parseColor("#FF1B6FDB"));
                                nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                            } else {
                                lastButton.setSelected(true);
                                nextButton.setSelected(false);
                                curIndexText.setText((currentIndex + 1) + "/");
                                prevName.setTextColor(Color.parseColor("#FF1B6FDB"));
                                nextName.setTextColor(Color.parseColor("#FF999999"));
                            }
                        }else{
                            pdfLayout.setVisibility(View.GONE);
                            downloadPdfButton.setVisibility(View.GONE);
                        }

                        // The current item is downloaded exactly as in the rights branch, using
                        // the same path and the same delete-then-download order.
                        pdfUrl = itemList.get(currentIndex).getPdfUrl();
                        if (!TextUtils.isEmpty(pdfUrl)) {
                            String chinesePdfFileName = PdfUtils.getChinesePdfFileName(pdfUrl);
                            String cleanFileName = cleanFileName(chinesePdfFileName);
                            String absolutePath = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/" + cleanFileName;
                            File file = new File(absolutePath);
                            if (file.exists()) {
                                file.delete();
                                downLoadPdf(pdfUrl, new File(absolutePath));
                            } else {
                                downLoadPdf(pdfUrl, new File(absolutePath));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    /**
     * Fetches course details for productId and stageId from the server and applies them the same
     * way as getCurriculumDetail. It does nothing without a host activity. stateText is used
     * without a null check, so the view must already exist.
     */
    public void getCurriculumDetail2(int productId, int stageId) {
        if (playerActivity!=null){
            stateText.setVisibility(View.VISIBLE);
            // The request comes from the app's AndroidApi. switchSchedulers is composed before
            // subscribing, and the observer's onSuccess then updates the views directly.
            RxHttpUtils
                    .createApi(AndroidApi.class)
                    .getKedetails(productId,stageId)
                    .compose(Transformer.switchSchedulers())
                    .subscribe(new CommonObserver<String>() {
                        @Override
                        protected void onSuccess(String response) {
                            try {
                                // Parsing and every view update sit inside one try block, so a
                                // malformed response or an out-of-range currentIndex is reported
                                // to the crash service and the rest of the update is skipped.
                                ClassDetails classDetails = new Gson().fromJson(response, ClassDetails.class);
                                dataBean = classDetails.getData();
                                downloadConfig = dataBean.getDownloadConfig();
                                if (downloadConfig!=null) {
                                    allowDownload = downloadConfig.isAllowDownload();
                                    emailDownload = downloadConfig.isEmailDownload();
                                    wxDownload = downloadConfig.isWxDownload();
                                    copyrightTitle = downloadConfig.getCopyrightTitle();
                                    copyrightInfo = downloadConfig.getCopyrightInfo();
                                    wxDownloadDesc = downloadConfig.getWxDownloadDesc();
                                    emailDownloadDesc = downloadConfig.getEmailDownloadDesc();
                                    wxDownloadUrl = downloadConfig.getWxDownloadUrl();
                                }
                                // This branch matches getCurriculumDetail. Users with rights get
                                // the document, with the download button shown only when
                                // allowDownload is true.
                                if (dataBean.isHasRights()){
                                    if (emptyLayout!=null) {
                                        emptyLayout.setVisibility(View.GONE);
                                    }
                                    curPageText.setVisibility(View.VISIBLE);
                                    pdfLayout.setVisibility(View.VISIBLE);
                                    if (allowDownload){
                                        downloadPdfButton.setVisibility(View.VISIBLE);
                                    }else{
                                        downloadPdfButton.setVisibility(View.GONE);
                                    }
                                    // Only the first chapter's items are read. The list replaces
                                    // any earlier one, while currentIndex keeps its value.
                                    itemList = dataBean.getChapterList().get(0).getItemList();
                                    if (itemList.size()>1&&!itemList.get(0).getPdfUrl().equals(itemList.get(1).getPdfUrl())) {
                                        totalText.setText("" + itemList.size());
                                        if (currentIndex == 0) {
                                            lastButton.setSelected(false);
                                            nextButton.setSelected(true);
                                            curIndexText.setText((currentIndex + 1) + "/");
                                            prevName.setTextColor(Color.parseColor("#FF999999"));
                                            nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                                        } else if (currentIndex > 0 && currentIndex < itemList.size() - 1) {
                                            lastButton.setSelected(true);
                                            nextButton.setSelected(true);
                                            curIndexText.setText((currentIndex + 1) + "/");
                                            prevName.setTextColor(Color.parseColor("#FF1B6FDB"));
                                            nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                                        } else {
                                            lastButton.setSelected(true);
                                            nextButton.setSelected(false);
                                            curIndexText.setText((currentIndex + 1) + "/");
                                            prevName.setTextColor(Color.parseColor("#FF1B6FDB"));
                                            nextName.setTextColor(Color.parseColor("#FF999999"));
                                        }
                                    }else{
                                        pdfLayout.setVisibility(View.GONE);
                                    }

                                    // A stored copy is deleted and the item is downloaded again.
                                    // downLoadPdf records the target file so that older downloads
                                    // still running are ignored.
                                    pdfUrl = itemList.get(currentIndex).getPdfUrl();
                                    if (!TextUtils.isEmpty(pdfUrl)) {
                                        String chinesePdfFileName = PdfUtils.getChinesePdfFileName(pdfUrl);
                                        String cleanFileName = cleanFileName(chinesePdfFileName);
                                        String absolutePath = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/" + cleanFileName;
                                        File file = new File(absolutePath);
                                        if (file.exists()) {
                                            file.delete();
                                            downLoadPdf(pdfUrl, new File(absolutePath));
                                        } else {
                                            downLoadPdf(pdfUrl, new File(absolutePath));
                                        }
                                    }
                                }else{
                                    if (emptyLayout!=null) {
                                        emptyLayout.setVisibility(View.VISIBLE);
                                    }
                                    if (stateText!=null) {
                                        stateText.setVisibility(View.GONE);
                                    }
                                    curPageText.setVisibility(View.GONE);
                                    pdfLayout.setVisibility(View.GONE);
                                    downloadPdfButton.setVisibility(View.GONE);
                                    SpannableString spannableString = new SpannableString("查看精彩课件内容\n请先点击购买");
                                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#1B6FDB"));
                                    // Highlights characters 11 to 15, the same tap hint used by
                                    // the other loaders.
                                    spannableString.setSpan(span, 11, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                    infoText.setText(spannableString);
                                    productType = dataBean.getProductType();
                                    // This is the free-course check again: for types below 3, a
                                    // divint result of 0 reveals the document despite missing
                                    // rights.
                                    if (productType < 3) {
                                            int i = CountUtil.divint(dataBean.getUnitAmount(), 100, 0);
                                        if (i==0) {
                                            if (emptyLayout!=null){
                                                emptyLayout.setVisibility(View.GONE);
                                            }
                                            itemList = dataBean.getChapterList().get(0).getItemList();
                                            if (itemList.size()>1&&!itemList.get(0).getPdfUrl().equals(itemList.get(1).getPdfUrl())) {
                                                totalText.setText("" + itemList.size());
                                                if (currentIndex == 0) {
                                                    lastButton.setSelected(false);
                                                    nextButton.setSelected(true);
                                                    curIndexText.setText((currentIndex + 1) + "/");
                                                    prevName.setTextColor(Color.parseColor("#FF999999"));
                                                    nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                                                } else if (currentIndex > 0 && currentIndex < itemList.size() - 1) {
                                                    lastButton.setSelected(true);
                                                    nextButton.setSelected(true);
                                                    curIndexText.setText((currentIndex + 1) + "/");
                                                    prevName.setTextColor(Color.parseColor("#FF1B6FDB"));
                                                    nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                                                } else {
                                                    lastButton.setSelected(true);
                                                    nextButton.setSelected(false);
                                                    curIndexText.setText((currentIndex + 1) + "/");
                                                    prevName.setTextColor(Color.parseColor("#FF1B6FDB"));
                                                    nextName.setTextColor(Color.parseColor("#FF999999"));
                                                }
                                            }else{
                                                // In this fallback only pdfLayout is hidden, because
                                                // the download button was already hidden when the
                                                // prompt was set up.
                                                pdfLayout.setVisibility(View.GONE);
                                            }

                                            pdfUrl = itemList.get(currentIndex).getPdfUrl();
                                            if (!TextUtils.isEmpty(pdfUrl)) {
                                                String chinesePdfFileName = PdfUtils.getChinesePdfFileName(pdfUrl);
                                                String cleanFileName = cleanFileName(chinesePdfFileName);
                                                String absolutePath = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/" + cleanFileName;
                                                File file = new File(absolutePath);
                                                if (file.exists()) {
                                                    file.delete();
                                                    downLoadPdf(pdfUrl, new File(absolutePath));
                                                } else {
                                                    downLoadPdf(pdfUrl, new File(absolutePath));
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }
                        }

                        @Override
                        protected void onError(String errorMsg) {
                            // Network or server errors only show a toast. The status text stays
                            // visible and no view is reset.
                            ToastUtils.showToast(errorMsg.toString());

                        }
                    });
        }

    }

    /**
     * Binds every view and wires the clicks. The refresh, previous, next and download buttons go
     * to onClick, while infoText gets its own listener that starts buying or logging in.
     */
    private void initView(View view) {
        pdfView = view.findViewById(R.id.pdfView);
        infoText = view.findViewById(R.id.tv_info);
        emptyLayout = view.findViewById(R.id.ll_nothing);
        stateText = view.findViewById(R.id.tv_pdfstate);
        refreshButton = view.findViewById(R.id.tv_pdfrefresh);
        refreshButton.setOnClickListener(this);
        prevLayout = view.findViewById(R.id.ll_pre);
        nextLayout = view.findViewById(R.id.ll_next);
        prevName = view.findViewById(R.id.tv_pre_name);
        nextName = view.findViewById(R.id.tv_next_name);
        lastButton = view.findViewById(R.id.iv_last);
        nextButton = view.findViewById(R.id.iv_next);
        curIndexText = view.findViewById(R.id.tv_cur);
        totalText = view.findViewById(R.id.tv_zong);
        curPageText = view.findViewById(R.id.tv_cur_page);
        nextLayout.setOnClickListener(this);
        prevLayout.setOnClickListener(this);
        pdfLayout = view.findViewById(R.id.rl_pdf);
        downloadPdfButton = view.findViewById(R.id.tv_xiazai_pdf);
        infoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action runs only when AppUtils.isFastClick() returns true, which gates
                // repeated taps.
                if (AppUtils.isFastClick()) {
                    // The stored login flag decides between the purchase flow and the login flow.
                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        // Type 12 stops here with a toast, before the no-sale check or any pause
                        // of the video.
                        if (productType==12){
                            ToastUtils.showToast("该课程暂不支持购买");
                        }else {
                            // For courses marked no-sale, the server's no-sale text is shown
                            // instead of the order screen.
                            if (dataBean.isNoSale()){
                                ToastUtils.showToast(""+dataBean.getNoSaleText());
                            }else {
                                // The video is paused before the order screen opens, so playback
                                // does not continue behind it.
                                if (playerActivity!=null&&playerActivity.videoView!=null){
                                    playerActivity.videoView.pause();
                                }
                                // Type 13 sends goodsIds set to the host's stageId. Every other
                                // type orders by productId alone. Both send priceId 0 and
                                // orderType 1.
                                if (productType==13){
                                    Intent intent = new Intent(getContext(), PayOrderActivity.class);
                                    intent.putExtra("goodsIds", ""+playerActivity.stageId);
                                    intent.putExtra("orderType", 1);
                                    intent.putExtra("priceId", 0);
                                    intent.putExtra("productId", playerActivity.productId);
                                    // When the floating window is showing, the intent carries the
                                    // "hide" tag for the order screen.
                                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                        intent.putExtra("tag", "hide");
                                    }
                                    startActivity(intent);
                                }else{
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
                        if (playerActivity!=null&&playerActivity.videoView!=null){
                            playerActivity.videoView.pause();
                        }
                        // Logged-out users have the video paused and are sent to the login flow
                        // instead of the order screen.
                        AppUtils.goToOneLogin(getContext(), getActivity());
                    }
                }
            }
        });
        downloadPdfButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The previous, next and refresh cases rebuild the item file path the same way the loaders
        // do. Failures in those three cases are rethrown as unchecked exceptions and leave the
        // click handler.
        switch (v.getId()) {
            case R.id.ll_pre:
                try {
                    // Moving back stops at the first item. The index is lowered before the URL is
                    // read, so the download and counters follow the new item. For example, at
                    // index 2 of 5, one click gives index 1, counter "2/", and both arrows
                    // selected.
                    if (currentIndex > 0) {
                        currentIndex = currentIndex - 1;
                        pdfUrl = itemList.get(currentIndex).getPdfUrl();
                        if (!TextUtils.isEmpty(pdfUrl)) {
                            String chinesePdfFileName = PdfUtils.getChinesePdfFileName(pdfUrl);
                            String cleanFileName = cleanFileName(chinesePdfFileName);
                            String absolutePath = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/" + cleanFileName;
                            File file = new File(absolutePath);
                            if (file.exists()) {
                                file.delete();
                                downLoadPdf(pdfUrl, new File(absolutePath));
                            } else {
                                downLoadPdf(pdfUrl, new File(absolutePath));
                            }
                        }
                        // Unlike the loaders, the counters here are updated without the
                        // two-distinct-URLs check, since itemList was set when the course loaded.
                        totalText.setText("" + itemList.size());
                        if (currentIndex == 0) {
                            lastButton.setSelected(false);
                            nextButton.setSelected(true);
                            curIndexText.setText((currentIndex + 1) + "/");
                            prevName.setTextColor(Color.parseColor("#FF999999"));
                            nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                        } else if (currentIndex > 0 && currentIndex < itemList.size() - 1) {
                            lastButton.setSelected(true);
                            nextButton.setSelected(true);
                            curIndexText.setText((currentIndex + 1) + "/");
                            prevName.setTextColor(Color.parseColor("#FF1B6FDB"));
                            nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                        } else {
                            lastButton.setSelected(true);
                            nextButton.setSelected(false);
                            curIndexText.setText((currentIndex + 1) + "/");
                            prevName.setTextColor(Color.parseColor("#FF1B6FDB"));
                            nextName.setTextColor(Color.parseColor("#FF999999"));
                        }
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }

                break;
            // Downloads the current pdfUrl again after a failed attempt. Nothing happens while
            // pdfUrl is empty.
            case R.id.tv_pdfrefresh:
                try {
                    if (!TextUtils.isEmpty(pdfUrl)) {
                        String chinesePdfFileName = PdfUtils.getChinesePdfFileName(pdfUrl);
                        String cleanFileName = cleanFileName(chinesePdfFileName);
                        String absolutePath = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/" + cleanFileName;
                        File file = new File(absolutePath);
                        if (file.exists()) {
                            file.delete();
                            downLoadPdf(pdfUrl, new File(absolutePath));
                        } else {
                            downLoadPdf(pdfUrl, new File(absolutePath));
                        }
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case R.id.ll_next:
                try {
                    // Moving forward stops at the last item. For example, with three items, index
                    // 1 moves to 2 and the last-item case unselects the next arrow.
                    if (currentIndex < itemList.size() - 1) {
                        currentIndex = currentIndex + 1;
                        pdfUrl = itemList.get(currentIndex).getPdfUrl();
                        if (!TextUtils.isEmpty(pdfUrl)) {
                            String chinesePdfFileName = PdfUtils.getChinesePdfFileName(pdfUrl);
                            String cleanFileName = cleanFileName(chinesePdfFileName);
                            String absolutePath = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/" + cleanFileName;
                            File file = new File(absolutePath);
                            if (file.exists()) {
                                file.delete();
                                downLoadPdf(pdfUrl, new File(absolutePath));
                            } else {
                                downLoadPdf(pdfUrl, new File(absolutePath));
                            }
                        }
                        totalText.setText("" + itemList.size());
                        if (currentIndex == 0) { //首页
                            lastButton.setSelected(false);
                            nextButton.setSelected(true);
                            curIndexText.setText((currentIndex + 1) + "/");
                            prevName.setTextColor(Color.parseColor("#FF999999"));
                            nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                        } else if (currentIndex > 0 && currentIndex < itemList.size() - 1) {
                            lastButton.setSelected(true);
                            nextButton.setSelected(true);
                            curIndexText.setText((currentIndex + 1) + "/");
                            prevName.setTextColor(Color.parseColor("#FF1B6FDB"));
                            nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                        } else {
                            lastButton.setSelected(true);
                            nextButton.setSelected(false);
                            curIndexText.setText((currentIndex + 1) + "/");
                            prevName.setTextColor(Color.parseColor("#FF1B6FDB"));
                            nextName.setTextColor(Color.parseColor("#FF999999"));
                        }
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                break;
            case R.id.tv_xiazai_pdf:
                if (AppUtils.isFastClick()){
                    if (!TextUtils.isEmpty(wxDownloadUrl)) {
                        // Requires the host activity set in onCreateView. Its video is paused so
                        // playback does not run behind the download screen.
                        if (playerActivity.videoView!=null){
                            playerActivity.videoView.pause();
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
    /**
     * PDFView calls this through the onLoad(this) registration in displayFromFile once the
     * document has opened. There is no null check, so stateText must be bound.
     */
    @Override
    public void loadComplete(int nbPages) {
        stateText.setVisibility(View.GONE);
    }

    /**
     * Required by OnDrawListener. Nothing is drawn over the pages.
     */
    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    /**
     * Downloads pdfUrl into file with a GET request tied to this fragment's lifecycle. On success
     * it renders the file if it is still the latest one asked for; on failure it removes the partial
     * file and shows the refresh button.
     */
    private void downLoadPdf(String pdfUrl, File file) {
        // Recorded before the request starts, so that an earlier download finishing later finds a
        // different file and is dropped in onComplete.
        requestedPdfFile = file;
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(file)
                .url(pdfUrl)
                .listener(new OnDownloadListener(){
                    @Override
                    public void onStart(File file) {

                    }

                    @Override
                    public void onComplete(File file) {
                        try {
                            // File.equals compares path names. A superseded download with a
                            // different path is ignored, but one with the same path as the latest
                            // request is still displayed.
                            if (!file.equals(requestedPdfFile)) {
                                return;
                            }
                            displayFromFile(file.getPath());
                        } catch (Exception e) {
                            // A rendering failure is rethrown unchecked from the download
                            // callback.
                            throw new RuntimeException(e);
                        }

                    }

                    @Override
                    public void onProgress(File file, int progress) {
                    }

                    /**
                     * 下载失败
                     */
                    @Override
                    public void onError(File file, Exception e) {
                        try {
                            // The partly written file is removed so a retry starts from nothing.
                            // The refresh button then lets the user retry through onClick.
                            if (file != null) {
                                file.delete();
                            }
                            if (refreshButton!=null) {
                                refreshButton.setVisibility(View.VISIBLE);
                            }
                            if (stateText!=null) {
                                stateText.setVisibility(View.GONE);
                            }

                        } catch (Exception excep) {
                            throw new RuntimeException(excep);
                        }
                    }

                    /**
                     * 下载结束
                     */
                    @Override
                    public void onEnd(File file) {
                    }

                }).start();
    }

    /**
     * 从本地文件渲染
     *
     */
    private void displayFromFile(String pdfPath) {
        // Failures are only printed. The status text and refresh button stay hidden, since they
        // are cleared before rendering begins.
        try {
            if (stateText!=null) {
                stateText.setVisibility(View.GONE);
            }
            if (refreshButton!=null) {
                refreshButton.setVisibility(View.GONE);
            }
            if (pdfView!=null){
                // The scroll-change listener API exists only from Android M onward. The listener
                // set here ignores every scroll.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    pdfView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        }
                    });
                }
                // defaultPage(0) opens each new document at its first page. Completion is routed
                // to loadComplete through onLoad(this), and annotations inside the PDF are drawn
                // as well.
                pdfView
                        .fromFile(new File(pdfPath))
                        .defaultPage(0)
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                // Pages are numbered from 0, so the first page of a 12-page file
                                // shows "1/12" and the last shows "12/12".
                                curPageText.setText((page+1)+"/"+pageCount);
                            }
                        })
                        .onPageScroll(new OnPageScrollListener() {
                            @Override
                            public void onPageScrolled(int page, float positionOffset) {
                            }
                        })
                        .spacing(5)
                        .enableAnnotationRendering(true)
                        .onLoad(MainPlayPDFFragment.this)
                        .load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 移除非法字符
     */
    private String cleanFileName(String fileName) {
        // A null or empty name falls back to "document.pdf", so every URL without a usable name
        // maps to the same file.
        if (android.text.TextUtils.isEmpty(fileName)) {
            return "document.pdf";
        }

        // 替换 Android 文件系统不支持的字符
        String cleanName = fileName.replaceAll("[\\\\/:*?\"<>|]", "_");

        // 确保文件扩展名为 .pdf
        if (!cleanName.toLowerCase().endsWith(".pdf")) {
            // The extension check ignores case. For example, "notes:v2" becomes "notes_v2.pdf",
            // while "Slides.PDF" is kept as it is.
            cleanName = cleanName + ".pdf";
        }

        return cleanName;
    }

    /**
     * Public entry point that applies course-details JSON supplied by the caller, with the same
     * branches as getCurriculumDetail. It has no catch, so parse errors, an empty chapter list, or
     * unbound views propagate to the caller.
     */
    public void setData(String classdetail){
        if (stateText!=null) {
            stateText.setVisibility(View.VISIBLE);
        }
        ClassDetails classDetails = new Gson().fromJson(classdetail, ClassDetails.class);
        dataBean = classDetails.getData();
        // As in the other loaders, a null config leaves the previous download settings in place.
        downloadConfig = dataBean.getDownloadConfig();
        if (downloadConfig!=null) {
            allowDownload = downloadConfig.isAllowDownload();
            emailDownload = downloadConfig.isEmailDownload();
            wxDownload = downloadConfig.isWxDownload();
            copyrightTitle = downloadConfig.getCopyrightTitle();
            copyrightInfo = downloadConfig.getCopyrightInfo();
            wxDownloadDesc = downloadConfig.getWxDownloadDesc();
            emailDownloadDesc = downloadConfig.getEmailDownloadDesc();
            wxDownloadUrl = downloadConfig.getWxDownloadUrl();
        }
        // Users with rights get the document. The download button appears only when allowDownload
        // is true.
        if (dataBean.isHasRights()){
            if (emptyLayout!=null) {
                emptyLayout.setVisibility(View.GONE);
            }
            curPageText.setVisibility(View.VISIBLE);
            pdfLayout.setVisibility(View.VISIBLE);
            if (allowDownload){
                downloadPdfButton.setVisibility(View.VISIBLE);
            }else{
                downloadPdfButton.setVisibility(View.GONE);
            }
            // itemList is replaced while currentIndex is kept, so the old index must still fit the
            // new list.
            itemList = dataBean.getChapterList().get(0).getItemList();
            if (itemList.size()>1&&!itemList.get(0).getPdfUrl().equals(itemList.get(1).getPdfUrl())) {
                totalText.setText("" + itemList.size());
                if (currentIndex == 0) {
                    lastButton.setSelected(false);
                    nextButton.setSelected(true);
                    curIndexText.setText((currentIndex + 1) + "/");
                    prevName.setTextColor(Color.parseColor("#FF999999"));
                    nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                } else if (currentIndex > 0 && currentIndex < itemList.size() - 1) {
                    lastButton.setSelected(true);
                    nextButton.setSelected(true);
                    curIndexText.setText((currentIndex + 1) + "/");
                    prevName.setTextColor(Color.parseColor("#FF1B6FDB"));
                    nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                } else {
                    lastButton.setSelected(true);
                    nextButton.setSelected(false);
                    curIndexText.setText((currentIndex + 1) + "/");
                    prevName.setTextColor(Color.parseColor("#FF1B6FDB"));
                    nextName.setTextColor(Color.parseColor("#FF999999"));
                }
            }else{
                pdfLayout.setVisibility(View.GONE);
            }

            // The current item is downloaded again after any stored copy is removed.
            pdfUrl = itemList.get(currentIndex).getPdfUrl();
            if (!TextUtils.isEmpty(pdfUrl)) {
                String chinesePdfFileName = PdfUtils.getChinesePdfFileName(pdfUrl);
                String cleanFileName = cleanFileName(chinesePdfFileName);
                String absolutePath = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/" + cleanFileName;
                File file = new File(absolutePath);
                if (file.exists()) {
                    file.delete();
                    downLoadPdf(pdfUrl, new File(absolutePath));
                } else {
                    downLoadPdf(pdfUrl, new File(absolutePath));
                }
            }
        }else{
            if (emptyLayout!=null) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            curPageText.setVisibility(View.GONE);
            pdfLayout.setVisibility(View.GONE);
            downloadPdfButton.setVisibility(View.GONE);
            if (stateText!=null) {
                stateText.setVisibility(View.GONE);
            }
            // The span from index 11 to the end colours the four-character tap hint blue.
            SpannableString spannableString = new SpannableString("查看精彩课件内容\n请先点击购买");
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#1B6FDB"));
            spannableString.setSpan(span, 11, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            infoText.setText(spannableString);
            productType = dataBean.getProductType();
            // Same free-course rule as the other loaders: for types below 3, a divint result of 0
            // shows the document without rights and keeps the download button hidden.
            if (productType < 3) {
                int i = CountUtil.divint(dataBean.getUnitAmount(), 100, 0);
                if (i==0) {
                    if (emptyLayout!=null){
                        emptyLayout.setVisibility(View.GONE);
                    }
                    itemList = dataBean.getChapterList().get(0).getItemList();
                    if (itemList.size()>1&&!itemList.get(0).getPdfUrl().equals(itemList.get(1).getPdfUrl())) {
                        totalText.setText("" + itemList.size());
                        if (currentIndex == 0) {
                            lastButton.setSelected(false);
                            nextButton.setSelected(true);
                            curIndexText.setText((currentIndex + 1) + "/");
                            prevName.setTextColor(Color.parseColor("#FF999999"));
                            nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                        } else if (currentIndex > 0 && currentIndex < itemList.size() - 1) {
                            lastButton.setSelected(true);
                            nextButton.setSelected(true);
                            curIndexText.setText((currentIndex + 1) + "/");
                            prevName.setTextColor(Color.parseColor("#FF1B6FDB"));
                            nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                        } else {
                            lastButton.setSelected(true);
                            nextButton.setSelected(false);
                            curIndexText.setText((currentIndex + 1) + "/");
                            prevName.setTextColor(Color.parseColor("#FF1B6FDB"));
                            nextName.setTextColor(Color.parseColor("#FF999999"));
                        }
                    }else{
                        pdfLayout.setVisibility(View.GONE);
                        downloadPdfButton.setVisibility(View.GONE);
                    }

                    // The current item is downloaded the same way as in the rights branch.
                    pdfUrl = itemList.get(currentIndex).getPdfUrl();
                    if (!TextUtils.isEmpty(pdfUrl)) {
                        String chinesePdfFileName = PdfUtils.getChinesePdfFileName(pdfUrl);
                        String cleanFileName = cleanFileName(chinesePdfFileName);
                        String absolutePath = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/" + cleanFileName;
                        File file = new File(absolutePath);
                        if (file.exists()) {
                            file.delete();
                            downLoadPdf(pdfUrl, new File(absolutePath));
                        } else {
                            downLoadPdf(pdfUrl, new File(absolutePath));
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The floating window is hidden only if this tab was last reported visible.
            if (userVisible) {
                if (FloatWindow.get() != null) {
                    FloatWindow.get().hide();
                }
            }
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                // The course is loaded from the arguments only while no document URL is known.
                // After that, resuming keeps the current document and index.
                if (pdfUrl == null || TextUtils.isEmpty(pdfUrl)) {
                    getCurriculumDetail();
                }


            } else {
                // Logged-out users get the login prompt. Most views are null-checked here, but
                // downloadPdfButton and infoText are not, so initView must already have bound
                // them.
                if (emptyLayout!=null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                if (stateText!=null) {
                    stateText.setVisibility(View.GONE);
                }
                if (curPageText!=null) {
                    curPageText.setVisibility(View.GONE);
                }
                if (pdfLayout!=null) {
                    pdfLayout.setVisibility(View.GONE);
                }
                downloadPdfButton.setVisibility(View.GONE);
                // The same highlight as the purchase prompt: characters 11 to 15 are coloured,
                // covering "点击登录".
                SpannableString spannableString = new SpannableString("查看精彩课件内容\n请先点击登录");
                ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#1B6FDB"));
                spannableString.setSpan(span, 11, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                infoText.setText(spannableString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Does nothing beyond the default. Downloads are not cancelled here.
        super.onPause();
    }

    /**
     * Delivered on the main thread because the handler changes views and starts a download.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPDFEvent(RefreshPdfEvent refreshCourse) {
        // The event's message becomes the new item index without a bounds check. It must lie
        // within itemList, because it is used for get below.
        currentIndex = refreshCourse.getMessage();
        // If no course has loaded yet, only pdfLayout is hidden and no download starts.
        if (itemList!=null){
            // The counter update follows the loaders' rule: it happens only when there are at
            // least two items and the first two URLs differ.
            if (itemList.size()>1&&!itemList.get(0).getPdfUrl().equals(itemList.get(1).getPdfUrl())) {
                totalText.setText("" + itemList.size());
                if (currentIndex == 0) {
                    lastButton.setSelected(false);
                    nextButton.setSelected(true);
                    curIndexText.setText((currentIndex + 1) + "/");
                    prevName.setTextColor(Color.parseColor("#FF999999"));
                    nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                } else if (currentIndex > 0 && currentIndex < itemList.size() - 1) {
                    lastButton.setSelected(true);
                    nextButton.setSelected(true);
                    curIndexText.setText((currentIndex + 1) + "/");
                    prevName.setTextColor(Color.parseColor("#FF1B6FDB"));
                    nextName.setTextColor(Color.parseColor("#FF1B6FDB"));
                } else {
                    lastButton.setSelected(true);
                    nextButton.setSelected(false);
                    curIndexText.setText((currentIndex + 1) + "/");
                    prevName.setTextColor(Color.parseColor("#FF1B6FDB"));
                    nextName.setTextColor(Color.parseColor("#FF999999"));
                }
            }else{
                pdfLayout.setVisibility(View.GONE);
            }
            // The selected item is fetched fresh, just as in the click handlers.
            pdfUrl = itemList.get(currentIndex).getPdfUrl();
            if (!TextUtils.isEmpty(pdfUrl)) {
                String chinesePdfFileName = PdfUtils.getChinesePdfFileName(pdfUrl);
                String cleanFileName = cleanFileName(chinesePdfFileName);
                String absolutePath = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/" + cleanFileName;
                File file = new File(absolutePath);
                if (file.exists()) {
                    file.delete();
                    downLoadPdf(pdfUrl, new File(absolutePath));
                } else {
                    downLoadPdf(pdfUrl, new File(absolutePath));
                }
            }
        }else{
            pdfLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pdfView != null) {
            // Releases the PDFView's resources once. Setting the field to null afterwards makes
            // any later displayFromFile skip rendering.
            if (!pdfView.isRecycled()) {
                pdfView.recycle();
            }
            pdfView = null;
        }
        //取消注册事件公交
        if (EventBus.getDefault().isRegistered(this)){
            // Pairs with the registration in onCreateView, so no further events reach this
            // fragment after it is destroyed.
            EventBus.getDefault().unregister(this);
        }

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored for onResume, which hides the floating window only while this tab is visible.
        userVisible = isVisibleToUser;
        // Each time the tab becomes visible, a page event named for the courseware tab is logged
        // to analytics and the floating window is hidden.
        if (getUserVisibleHint()) {
            Map<String, Object> map2 = new HashMap<>();
            map2.put("ChName", "课件页tab");
            MobclickAgent.onEventObject(getContext(), "Course_Kejian_Page", map2);
            if (FloatWindow.get() != null) {
                FloatWindow.get().hide();
            }
        }
    }


}

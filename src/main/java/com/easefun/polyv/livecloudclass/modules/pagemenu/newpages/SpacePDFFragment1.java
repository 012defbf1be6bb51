/*
 * A fragment that shows one PDF at a time from a list handed in through its arguments, downloading
 * each document with EasyHttp and rendering it in a PDFView. Loading starts in
 * getCurriculumDetail, which runs on every resume and visibility change; refreshPDFEvent (an
 * EventBus message), the previous and next buttons and the retry label also load documents. All of
 * these share the position, itemList and pdfUrl fields. Each load goes through downLoadPdf, whose
 * sequence counter keeps only the newest completed download, and then displayFromFile, whose load
 * callback hides the loading label.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newpages;

import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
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

import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.AppLinksUtilZB;
import com.easefun.polyv.livecloudclass.modules.data.AppUtils;
import com.easefun.polyv.livecloudclass.modules.data.HFRefreshPdfEvent;
import com.easefun.polyv.livecloudclass.modules.data.LiveSpaceDetailsBean;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newutils.ZBPdfUtils;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own PDFView load-complete and draw listener and as an EventBus subscriber; it
 * registers in onCreateView and unregisters in onDestroy.
 */
public class SpacePDFFragment1 extends Fragment implements OnLoadCompleteListener, View.OnClickListener, OnDrawListener {
    private PDFView pdfView;
    private TextView tv_pdfrefresh, tvPdfstate, tvInfo, tv_xiazai_pdf, tv_cur, tv_zong, tv_cur_page, tv_pre_name, tv_next_name;
    private LinearLayout llNothing, ll_pre, ll_next;
    private ImageView iv_next, iv_last;
    private RelativeLayout rl_pdf;
    /**
     * PDF URLs read from the "pdfList" argument; position indexes into it and both navigation
     * buttons keep it within 0..size-1.
     */
    private List<String> itemList;
    private PLVLCCloudClassActivity torlevoPlayerActivity;
    /**
     * URL of the document being shown or fetched; the retry label downloads this value again.
     */
    private String pdfUrl;
    /**
     * Zero-based index of the current document; the page counter shows it as position + 1, so
     * index 2 is shown as "3/".
     */
    private int position = 0;
    /**
     * Stays false until a download config says otherwise; a later call with no config keeps the
     * earlier value.
     */
    private boolean allowDownload;
    private String copyrightTitle;
    private String copyrightInfo;
    private String wxDownloadDesc;
    private String emailDownloadDesc;
    private String wxDownloadUrl;
    /**
     * productId and goodsId come from the arguments and name the cached file together with
     * position, as "productId_goodsId_position".
     */
    private int productId;
    private int goodsId;
    private boolean pdfRights;
    private boolean emailDownload;
    private boolean wxDownload;
    private LiveSpaceDetailsBean.Data dataBean;
    private LiveSpaceDetailsBean.Data.DownloadConfig downloadConfig;
    /**
     * Incremented by each downLoadPdf call so that callbacks from older downloads can tell they
     * have been superseded.
     */
    private int downloadSeq;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The cast throws ClassCastException if the host context is not a PLVLCCloudClassActivity.
        torlevoPlayerActivity = (PLVLCCloudClassActivity) getContext();
        View view = inflater.inflate(R.layout.replay_pdf_fragment, container, false);
        // onCreateView can run more than once for the same fragment instance, so registration is
        // checked first to avoid registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The PDF renderer is released only if it has not been released already, then the field is
        // cleared so later displayFromFile calls skip rendering.
        if (pdfView != null) {
            if (!pdfView.isRecycled()) {
                pdfView.recycle();
            }
            pdfView = null;
        }
        // Unregistering stops refreshPDFEvent from touching views after the fragment is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The detail is reloaded on each resume, which resets position from the arguments and
        // downloads that document again.
        getCurriculumDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPDFEvent(HFRefreshPdfEvent refreshPdfEvent) {
        try {
            // The event's message is the new document index; unlike the button handlers it is not
            // range-checked here, and an index past the end only skips the download below.
            this.position = refreshPdfEvent.getMessage();
            if (itemList != null && itemList.size() > 0) {
                // The page-switch bar appears only when there are at least two URLs and the first
                // two differ; a list of two identical URLs is treated as one document.
                if (itemList.size() > 1 && (!(itemList.get(0)).equals(itemList.get(1)))) {
                    rl_pdf.setVisibility(View.VISIBLE);
                } else {
                    rl_pdf.setVisibility(View.GONE);
                }
                if (llNothing != null) {
                    llNothing.setVisibility(View.GONE);
                }
                tv_zong.setText("" + itemList.size());

                // Three cases set the button states: first (previous grey, next blue), middle
                // (both blue), else last. With 3 items, index 0, 1 and 2 hit each case in turn;
                // with 1 item, index 0 hits the first case and both buttons are hidden just after.
                if (position == 0) {
                    iv_last.setSelected(false);
                    iv_next.setSelected(true);
                    tv_cur.setText(this.position + 1 + "/");
                    tv_pre_name.setTextColor(Color.parseColor("#FF999999"));
                    tv_next_name.setTextColor(Color.parseColor("#FF1B6FDB"));
                } else if (position > 0 && position < itemList.size() - 1) {
                    iv_last.setSelected(true);
                    iv_next.setSelected(true);
                    tv_cur.setText(this.position + 1 + "/");
                    tv_pre_name.setTextColor(Color.parseColor("#FF1B6FDB"));
                    tv_next_name.setTextColor(Color.parseColor("#FF1B6FDB"));
                } else {
                    iv_last.setSelected(true);
                    iv_next.setSelected(false);
                    tv_cur.setText(this.position + 1 + "/");
                    tv_pre_name.setTextColor(Color.parseColor("#FF1B6FDB"));
                    tv_next_name.setTextColor(Color.parseColor("#FF999999"));
                }
                if (itemList.size() == 1) {
                    if (ll_next != null) {
                        ll_next.setVisibility(View.GONE);
                    }
                    if (ll_pre != null) {
                        ll_pre.setVisibility(View.GONE);
                    }
                }
            } else {
                if (ll_next != null) {
                    ll_next.setVisibility(View.GONE);
                }
                if (ll_pre != null) {
                    ll_pre.setVisibility(View.GONE);
                }
            }
            // The local file is named from product, goods and index, such as "12_34_2" for
            // productId 12, goodsId 34 and index 2; any existing copy is deleted and the document
            // is downloaded again.
            if (itemList.size() > position) {
                pdfUrl = itemList.get(position);
                if (!TextUtils.isEmpty(pdfUrl)) {
                    String url = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/" + productId + "_" + goodsId + "_" + position;
                    File file = new File(url);
                    if (file.exists()) {
                        file.delete();
                        downLoadPdf(pdfUrl, new File(url));
                    } else {
                        downLoadPdf(pdfUrl, new File(url));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Also called when the hint changes, which can happen before onCreateView has bound the
        // views; exceptions that follow are caught in getCurriculumDetail.
        getCurriculumDetail();
    }

    /**
     * 详情
     */
    private void getCurriculumDetail() {
        try {
            if (tvPdfstate != null) {
                tvPdfstate.setVisibility(View.VISIBLE);
            }
            // Arguments are parsed fresh on each call: "classDetails" is JSON decoded by Gson into
            // LiveSpaceDetailsBean, and a missing argument or data object throws and ends up in
            // the catch.
            String classDetails = (String) getArguments().get("classDetails");
            Gson gson = new Gson();
            LiveSpaceDetailsBean bean = gson.fromJson(classDetails, LiveSpaceDetailsBean.class);
            dataBean = bean.getData();
            downloadConfig = dataBean.getDownloadConfig();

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
            if (allowDownload) {
                tv_xiazai_pdf.setVisibility(View.VISIBLE);
            } else {
                tv_xiazai_pdf.setVisibility(View.GONE);
            }
            // The list, ids, position and rights flag are read on every call, so navigation done
            // with the buttons or events is replaced by the argument position here.
            itemList = (List<String>) getArguments().get("pdfList");
            productId = getArguments().getInt("productId");
            goodsId = getArguments().getInt("goodsId");
            position = getArguments().getInt("position");
            pdfRights = getArguments().getBoolean("pdfRights");
            // Without PDF rights only the "nothing" placeholder shows, the page counter is hidden
            // and no download starts.
            if (!pdfRights) {
                if (llNothing != null) {
                    llNothing.setVisibility(View.VISIBLE);
                }
                if (tvPdfstate != null) {
                    tvPdfstate.setVisibility(View.GONE);
                }
                tv_cur_page.setVisibility(View.GONE);
            } else {
                tv_cur_page.setVisibility(View.VISIBLE);
                if (llNothing != null) {
                    llNothing.setVisibility(View.GONE);
                }
                // The branch structure matches refreshPDFEvent, except that the index buttons are
                // updated only when the page-switch bar is shown.
                if (itemList.size() > 0) {
                    if (itemList.size() > 1 && (!(itemList.get(0)).equals(itemList.get(1)))) {
                        rl_pdf.setVisibility(View.VISIBLE);
                        tv_zong.setText("" + itemList.size());
                        if (position == 0) {
                            iv_last.setSelected(false);
                            iv_next.setSelected(true);
                            tv_cur.setText(position + 1 + "/");
                            tv_pre_name.setTextColor(Color.parseColor("#FF999999"));
                            tv_next_name.setTextColor(Color.parseColor("#FF1B6FDB"));
                        } else if (position > 0 && position < itemList.size() - 1) {
                            iv_last.setSelected(true);
                            iv_next.setSelected(true);
                            tv_cur.setText(position + 1 + "/");
                            tv_pre_name.setTextColor(Color.parseColor("#FF1B6FDB"));
                            tv_next_name.setTextColor(Color.parseColor("#FF1B6FDB"));
                        } else {
                            iv_last.setSelected(true);
                            iv_next.setSelected(false);
                            tv_cur.setText(position + 1 + "/");
                            tv_pre_name.setTextColor(Color.parseColor("#FF1B6FDB"));
                            tv_next_name.setTextColor(Color.parseColor("#FF999999"));
                        }
                    } else {
                        rl_pdf.setVisibility(View.GONE);
                    }
                    // Item 0 is taken first as a fallback; when position is past the end of the
                    // list, pdfUrl stays item 0 while the file name below still uses position.
                    pdfUrl = itemList.get(0);
                    if (llNothing != null) {
                        llNothing.setVisibility(View.GONE);
                    }
                    if (itemList.size() == 1) {
                        if (ll_next != null) {
                            ll_next.setVisibility(View.GONE);
                        }
                        if (ll_pre != null) {
                            ll_pre.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (ll_next != null) {
                        ll_next.setVisibility(View.GONE);
                    }
                    if (ll_pre != null) {
                        ll_pre.setVisibility(View.GONE);
                    }
                }
                // With an empty list pdfUrl keeps its previous value, which may be null, and the
                // empty check below then skips the download.
                if (itemList.size() > position) {
                    pdfUrl = itemList.get(position);
                }
                if (!TextUtils.isEmpty(pdfUrl)) {
                    // Same naming scheme as refreshPDFEvent and the retry label, so all three
                    // reuse one file path per index.
                    String url = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/" + productId + "_" + goodsId + "_" + position;
                    File file = new File(url);
                    if (file.exists()) {
                        file.delete();
                        downLoadPdf(pdfUrl, new File(url));
                    } else {
                        downLoadPdf(pdfUrl, new File(url));
                    }
                }
            }
        } catch (Exception e) {
            // Any failure here, including views not yet bound, is reported to Bugly through
            // CrashReport and then printed, so the fragment keeps running.
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    /**
     * Binds the views and wires the four click handlers; the click listeners for the previous and
     * next buttons set here are replaced by the anonymous listeners set further down.
     */
    private void initView(View view) {
        iv_next = view.findViewById(R.id.iv_next);
        iv_last = view.findViewById(R.id.iv_last);
        tv_cur_page = view.findViewById(R.id.tv_cur_page);
        rl_pdf = view.findViewById(R.id.rl_pdf);
        pdfView = view.findViewById(R.id.pdfView);
        tv_cur = view.findViewById(R.id.tv_cur);
        tv_zong = view.findViewById(R.id.tv_zong);
        tvInfo = view.findViewById(R.id.tv_info);
        tv_xiazai_pdf = view.findViewById(R.id.tv_xiazai_pdf);
        llNothing = view.findViewById(R.id.ll_nothing);
        tvPdfstate = view.findViewById(R.id.tv_pdfstate);
        tv_pdfrefresh = view.findViewById(R.id.tv_pdfrefresh);
        tv_pdfrefresh.setOnClickListener(this);
        ll_pre = view.findViewById(R.id.ll_pre);
        ll_pre.setOnClickListener(this);
        ll_next = view.findViewById(R.id.ll_next);
        ll_next.setOnClickListener(this);
        tv_pre_name = view.findViewById(R.id.tv_pre_name);
        tv_next_name = view.findViewById(R.id.tv_next_name);


        // The download button opens a link only when a download URL was configured and
        // AppUtils.isFastClick allows the click; each text value is URI-encoded so spaces or "&"
        // cannot break the query string.
        tv_xiazai_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean allow = AppUtils.isFastClick();
                if (allow) {
                    if (!TextUtils.isEmpty(wxDownloadUrl)) {
                        AppLinksUtilZB.getlinkport("toppps://gotoDownPdfActivity?goodsId=" + goodsId + "&productId=" + productId + "&pdfUrl=" + Uri.encode(wxDownloadUrl) + "&emailDownload=" + emailDownload + "&wxDownload=" + wxDownload + "&copyrightInfo=" + Uri.encode(copyrightInfo) + "&copyrightTitle=" + Uri.encode(copyrightTitle) + "&wxDownloadDesc=" + Uri.encode(wxDownloadDesc) + "&emailDownloadDesc=" + Uri.encode(emailDownloadDesc), getContext());
                    }
                }
            }
        });

        // Moves back one document; at index 0 nothing happens.
        ll_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (position > 0) {
                        position = position - 1;
                        pdfUrl = itemList.get(position);
                        if (!TextUtils.isEmpty(pdfUrl)) {
                            // Unlike the other load paths, this file is named from the PDF's own
                            // name (from ZBPdfUtils) passed through cleanFileName, such as
                            // "Intro.pdf".
                            String filename = ZBPdfUtils.getChinesePdfFileName(pdfUrl);
                            filename = cleanFileName(filename);
                            String url = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/" + filename;
                            File file = new File(url);
                            if (file.exists()) {
                                file.delete();
                                downLoadPdf(pdfUrl, new File(url));
                            } else {
                                downLoadPdf(pdfUrl, new File(url));
                            }

                        }
                        // After the index drops, the same three-case state table as above is
                        // applied; stepping from 1 to 0 lands in the first case and greys the
                        // previous label.
                        tv_zong.setText("" + itemList.size());
                        if (position == 0) {
                            iv_last.setSelected(false);
                            iv_next.setSelected(true);
                            tv_cur.setText(position + 1 + "/");
                            tv_pre_name.setTextColor(Color.parseColor("#FF999999"));
                            tv_next_name.setTextColor(Color.parseColor("#FF1B6FDB"));
                        } else if (position > 0 && position < itemList.size() - 1) {
                            iv_last.setSelected(true);
                            iv_next.setSelected(true);
                            tv_cur.setText(position + 1 + "/");
                            tv_pre_name.setTextColor(Color.parseColor("#FF1B6FDB"));
                            tv_next_name.setTextColor(Color.parseColor("#FF1B6FDB"));
                        } else {
                            iv_last.setSelected(true);
                            iv_next.setSelected(false);
                            tv_cur.setText(position + 1 + "/");
                            tv_pre_name.setTextColor(Color.parseColor("#FF1B6FDB"));
                            tv_next_name.setTextColor(Color.parseColor("#FF999999"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Moves forward one document; at the last index (size - 1) nothing happens, so for 3 items
        // index 2 stays 2.
        ll_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    tv_zong.setText("" + itemList.size());
                    // Beyond the URL, the download and the state table work as in the
                    // previous-button handler; stepping from 1 to 2 of 3 lands in the last case
                    // and greys the next label.
                    if (position < itemList.size() - 1) {
                        position = position + 1;
                        pdfUrl = itemList.get(position);
                        if (!TextUtils.isEmpty(pdfUrl)) {
                            String filename = ZBPdfUtils.getChinesePdfFileName(pdfUrl);
                            filename = cleanFileName(filename);
                            String url = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/" + filename;
                            File file = new File(url);
                            if (file.exists()) {
                                file.delete();
                                downLoadPdf(pdfUrl, new File(url));
                            } else {
                                downLoadPdf(pdfUrl, new File(url));
                            }

                        }
                        tv_zong.setText("" + itemList.size());
                        if (position == 0) {
                            iv_last.setSelected(false);
                            iv_next.setSelected(true);
                            tv_cur.setText(position + 1 + "/");
                            tv_pre_name.setTextColor(Color.parseColor("#FF999999"));
                            tv_next_name.setTextColor(Color.parseColor("#FF1B6FDB"));
                        } else if (position > 0 && position < itemList.size() - 1) {
                            iv_last.setSelected(true);
                            iv_next.setSelected(true);
                            tv_cur.setText(position + 1 + "/");
                            tv_pre_name.setTextColor(Color.parseColor("#FF1B6FDB"));
                            tv_next_name.setTextColor(Color.parseColor("#FF1B6FDB"));
                        } else {
                            iv_last.setSelected(true);
                            iv_next.setSelected(false);
                            tv_cur.setText(position + 1 + "/");
                            tv_pre_name.setTextColor(Color.parseColor("#FF1B6FDB"));
                            tv_next_name.setTextColor(Color.parseColor("#FF999999"));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // The retry label does nothing until a URL is known; it hides itself, shows the loading
        // label and downloads the current document to the product/goods/index path.
        tv_pdfrefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(pdfUrl)) {
                    tv_pdfrefresh.setVisibility(View.GONE);
                    if (tvPdfstate != null)
                        tvPdfstate.setVisibility(View.VISIBLE);
                    String url = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/" + productId + "_" + goodsId + "_" + position;
                    File file = new File(url);
                    if (file.exists()) {
                        file.delete();
                        downLoadPdf(pdfUrl, new File(url));
                    } else {
                        downLoadPdf(pdfUrl, new File(url));
                    }
                }
            }
        });
    }

    /**
     * Called by PDFView once the document has loaded; it hides the loading label. This method
     * dereferences tvPdfstate without a null check.
     */
    @Override
    public void loadComplete(int nbPages) {
        tvPdfstate.setVisibility(View.GONE);
    }

    /**
     * Starts an asynchronous GET of url into file, tied to this fragment through
     * EasyHttp.download(this); results arrive through the listener below.
     */
    private void downLoadPdf(String url, File file) {
        // Captured per call: if the user starts downloads 1 and 2 and download 1 finishes last,
        // its seq is 1 while downloadSeq is 2, so it is not displayed.
        final int seq = ++downloadSeq;
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(file)
                .url(url)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                    }

                    @Override
                    public void onProgress(File file, int progress) {

                    }

                    // Only the latest download is shown; a completed file from a superseded call
                    // stays on disk but is not rendered.
                    @Override
                    public void onComplete(File file) {
                        //下载成功
                        if (seq != downloadSeq) {
                            return;
                        }
                        try {
                            displayFromFile(file.getPath());
                        } catch (Exception e) {
                            // Failures are rethrown unchecked, though displayFromFile already
                            // catches its own exceptions.
                            throw new RuntimeException(e);
                        }
                    }


                    // On failure the partial file is removed and the retry label replaces the
                    // loading label; this callback does not compare seq, so an older failed
                    // download also shows the retry label.
                    @Override
                    public void onError(File file, Exception e) {
                        //下载失败回调
                        try {
                            // Deleting the failed file means a later retry or navigation does not
                            // find a broken copy at that path.
                            if (file != null) {
                                file.delete();//删除错误的文件
                            }
                            if (tv_pdfrefresh != null) {
                                tv_pdfrefresh.setVisibility(View.VISIBLE);
                            }
                            if (tvPdfstate != null) {
                                tvPdfstate.setVisibility(View.GONE);
                            }
                        } catch (Exception ex) {
                            throw new RuntimeException(ex);
                        }
                    }

                    @Override
                    public void onEnd(File file) {
                    }

                    @Override
                    public void onByte(File file, long writeByte, long totalByte) {
                        // Delegates to the interface's default byte-count handling; no progress is
                        // shown.
                        OnDownloadListener.super.onByte(file, writeByte, totalByte);
                    }
                }).start();


    }

    /**
     * Hides the loading and retry labels, then renders the file from its first page with 5 spacing
     * and annotations; onLoad(this) routes completion to loadComplete.
     */
    private void displayFromFile(String file) {
        try {
            if (tvPdfstate != null) {
                tvPdfstate.setVisibility(View.GONE);
            }
            if (tv_pdfrefresh != null) {
                tv_pdfrefresh.setVisibility(View.GONE);
            }
            if (pdfView != null) {
                // The null check skips rendering once onDestroy has released the PDFView.
                pdfView.fromFile(new File(file)).defaultPage(0).onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        // PDFView reports zero-based pages, so page 0 of 12 is shown as "1/12".
                        tv_cur_page.setText((page + 1) + "/" + pageCount);
                    }
                }).spacing(5).enableAnnotationRendering(true).onLoad(this)
                        .load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    /**
     * 清理中文文件名中的非法字符
     * 保留中文，只移除文件系统不允许的特殊字符
     */
    private String cleanFileName(String fileName) {
        // An empty or null name falls back to "document.pdf", so the path always ends in a file
        // name.
        if (TextUtils.isEmpty(fileName)) {
            return "document.pdf";
        }
        
        // 移除文件系统不允许的特殊字符，但保留中文
        String cleaned = fileName.replaceAll("[\\\\/:*?\"<>|]", "_");
        
        // 确保以.pdf结尾
        if (!cleaned.toLowerCase().endsWith(".pdf")) {
            // Reserved characters \ / : * ? " < > | each become "_", and ".pdf" is appended unless
            // the name already ends with it in any case; "a/b:c" becomes "a_b_c.pdf" and
            // "Notes.PDF" stays unchanged.
            cleaned = cleaned + ".pdf";
        }
        
        return cleaned;
    }
}

/*
 * Downloads and shows the PDF handout of a replayed course inside a fragment. When the view is
 * created, it parses the "classDetails" JSON argument for download settings and takes the PDF URL
 * from the first entry of the "CourseList" argument. It then downloads that PDF with EasyHttp into
 * a file on external storage, named from the entry's product, goods and item ids, after deleting
 * any earlier copy. A finished download opens in the PDFView. A failed download deletes the file
 * and shows a refresh button that repeats the delete-and-download step. Loading-status, refresh
 * and empty-state views are toggled along this path, and a download button passes the download
 * settings on as a deep link.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newpages;

import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.AppLinksUtilZB;
import com.easefun.polyv.livecloudclass.modules.data.AppUtils;
import com.easefun.polyv.livecloudclass.modules.data.TopLiveGoodsBean;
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

/**
 * The fragment is its own PDFView listener for load completion, page changes and drawing, but only
 * loadComplete does any work: it hides the loading status.
 */
public class RePlayPDFFragment extends Fragment implements OnLoadCompleteListener, OnDrawListener, OnPageChangeListener {


    private TextView tv_xiazai_pdf;
    private PDFView pdfView;
    private TopLiveGoodsBean.DataBean dataBean;
    private TextView tvInfo;
    private LinearLayout llNothing;
    /**
     * Host activity, taken from getContext(); getCurriculumDetail1 does nothing while this is
     * null.
     */
    private PLVLCCloudClassActivity torlevoPlayerActivity;
    private TextView tvPdfstate;
    /**
     * PDF URL of the first course entry; while it stays empty, onResume runs getCurriculumDetail1
     * again.
     */
    private String pdfUrl;
    private TextView tv_pdfrefresh;

    /**
     * Stays false unless the download config sets it, and while false the download button stays
     * hidden.
     */
    private boolean allowDownload;
    private boolean emailDownload;
    private boolean wxDownload;
    private String copyrightTitle;
    private String copyrightInfo;
    private String wxDownloadDesc;
    private String emailDownloadDesc;
    /**
     * The download button opens the deep link only when this is non-empty.
     */
    private String wxDownloadUrl;
    private int productId;
    private int goodsId;

    private RelativeLayout rl_pdf;
    private String[] strings;
    private List<TopLiveGoodsBean.DataBean.LiveCourseListBean> itemList;
    private TopLiveGoodsBean.DataBean.DownloadConfig downloadConfig;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment must be hosted by PLVLCCloudClassActivity, because this cast throws
        // ClassCastException for any other host context.
        torlevoPlayerActivity = (PLVLCCloudClassActivity) getContext();
        View view = inflater.inflate(R.layout.replay_pdf_fragment, container, false);
        // initView also starts the first PDF load, so the fragment arguments must already be set
        // when the view is created.
        initView(view);
        return view;
    }

    private void initView(View view) {
        rl_pdf = view.findViewById(R.id.rl_pdf);

        tv_xiazai_pdf = view.findViewById(R.id.tv_xiazai_pdf);
        pdfView = view.findViewById(R.id.pdfView);
        tvInfo = view.findViewById(R.id.tv_info);
        llNothing = view.findViewById(R.id.ll_nothing);
        tvPdfstate = view.findViewById(R.id.tv_pdfstate);
        tv_pdfrefresh = view.findViewById(R.id.tv_pdfrefresh);


        tv_xiazai_pdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link opens only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    if (!TextUtils.isEmpty(wxDownloadUrl)) {
                        // Each text value goes through Uri.encode so spaces, ampersands or
                        // non-ASCII text cannot break the query. The ids and flags are appended as
                        // plain text, for example goodsId=12&productId=5&...&emailDownload=true.
                        AppLinksUtilZB.getlinkport("toppps://gotoDownPdfActivity?goodsId=" + goodsId + "&productId=" + productId + "&pdfUrl=" + Uri.encode(wxDownloadUrl) + "&emailDownload=" + emailDownload + "&wxDownload=" + wxDownload + "&copyrightInfo=" + Uri.encode(copyrightInfo) + "&copyrightTitle=" + Uri.encode(copyrightTitle) + "&wxDownloadDesc=" + Uri.encode(wxDownloadDesc) + "&emailDownloadDesc=" + Uri.encode(emailDownloadDesc), getContext());
                    }
                }
            }
        });

        //刷新PDF
        tv_pdfrefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until a PDF URL has been read from the arguments.
                if (!TextUtils.isEmpty(pdfUrl)) {
                    // Replaces the refresh button with the loading status while the new download
                    // runs; onError switches them back.
                    tv_pdfrefresh.setVisibility(View.GONE);
                    if (null != tvPdfstate) {
                        tvPdfstate.setVisibility(View.VISIBLE);
                    }
                    String pdfPath = Environment.getExternalStorageDirectory()
                            + "/Android/data/com.mivovia.top.framework.client/files/";
                    File pdfFile;
                    try {
                        // Uses the same file name as getCurriculumDetail1,
                        // productId_goodsId_itemId of the first course entry (e.g. 5_12_301), so a
                        // refresh overwrites the copy the first load wrote. A null or empty list
                        // throws here and ends in the outer catch.
                        pdfFile = new File(pdfPath + itemList.get(0).getProductId() + "_" + itemList.get(0).getGoodsId() + "_" + itemList.get(0).getItemId());
                        if (pdfFile.exists()) {
                            // The old copy is removed first, so the PDF is always fetched again
                            // rather than reused.
                            pdfFile.delete();
                            try {
                                downLoadPdf(pdfUrl, new File(pdfPath + itemList.get(0).getProductId() + "_" + itemList.get(0).getGoodsId() + "_" + itemList.get(0).getItemId()));
                            } catch (Exception e) {
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }

                        } else {
                            downLoadPdf(pdfUrl, new File(pdfPath + itemList.get(0).getProductId() + "_" + itemList.get(0).getGoodsId() + "_" + itemList.get(0).getItemId()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
        getCurriculumDetail1();
    }

    private void getCurriculumDetail1() {

        if (torlevoPlayerActivity != null) {
            try {
                // Expects a JSON string under "classDetails"; missing arguments or invalid JSON
                // throw and are handled by the catch at the end of this method.
                String classDetails = (String) getArguments().get("classDetails");

                Gson gson = new Gson();
                final TopLiveGoodsBean topLiveDetailBean = gson.fromJson(classDetails, TopLiveGoodsBean.class);
                dataBean = topLiveDetailBean.getData();
                productId = dataBean.getProductId();
                goodsId = dataBean.getGoodsId();
                downloadConfig = dataBean.getDownloadConfig();

                // Without a download config, the download fields keep their earlier values.
                if (downloadConfig != null) {
                    //判断是否 允许下载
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
                tvPdfstate.setVisibility(View.VISIBLE);

                // Unchecked cast: the "CourseList" argument must hold course entries, and only the
                // first entry's PDF is shown.
                itemList = (List<TopLiveGoodsBean.DataBean.LiveCourseListBean>) getArguments().get("CourseList");

                // The PDF area is hidden for zero or one entry, or when the first two entries are
                // equal. The size check runs first, so get(1) is reached only when there are at
                // least two entries. With zero entries, get(0) below throws and the catch shows
                // the empty view.
                if (itemList.size() <= 1 || itemList.get(0).equals(itemList.get(1))) {
                    rl_pdf.setVisibility(View.GONE);
                } else {
                    rl_pdf.setVisibility(View.VISIBLE);
                }

                pdfUrl = itemList.get(0).getPdfurl();
                if (!TextUtils.isEmpty(pdfUrl)) {
                    if (null != llNothing) {
                        llNothing.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(pdfUrl)) {
                        String pdfPath = Environment.getExternalStorageDirectory()
                                + "/Android/data/com.mivovia.top.framework.client/files/";
                        // Each load deletes any existing copy and downloads again, so a file
                        // already on disk is never opened directly.
                        File pdfFile = new File(pdfPath + itemList.get(0).getProductId() + "_" + itemList.get(0).getGoodsId() + "_" + itemList.get(0).getItemId());
                        if (pdfFile.exists()) {
                            pdfFile.delete();
                            try {
                                downLoadPdf(pdfUrl, new File(pdfPath + itemList.get(0).getProductId() + "_" + itemList.get(0).getGoodsId() + "_" + itemList.get(0).getItemId()));
                            } catch (Exception e) {
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                downLoadPdf(pdfUrl, new File(pdfPath + itemList.get(0).getProductId() + "_" + itemList.get(0).getGoodsId() + "_" + itemList.get(0).getItemId()));
                            } catch (Exception e) {
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    //暂无讲义
                    if (null != llNothing) {
                        llNothing.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (null != tvPdfstate) {
                    tvPdfstate.setVisibility(View.GONE);
                }
                if (null != llNothing) {
                    llNothing.setVisibility(View.VISIBLE);
                }
            }
        }
    }


    /**
     * 使用File类加载本地pdf
     */
    private void displayFromFile(String path) {
        // Runs when a download completes. It hides the loading and refresh views, then opens the
        // file at page 0 with spacing 5 and annotations rendered, and registers this fragment as
        // the load and page-change listener.
        try {
            if (null != tvPdfstate) {
                tvPdfstate.setVisibility(View.GONE);
            }
            if (null != tv_pdfrefresh) {
                tv_pdfrefresh.setVisibility(View.GONE);

            }
            // pdfView is null after onDestroy, so a download that finishes after that point only
            // updates the status views.
            if (null != pdfView) {

                pdfView.fromFile(new File(path))
                        .defaultPage(0)
                        .onPageChange(this)
                        .spacing(5)
                        .enableAnnotationRendering(true)
                        .onLoad(this)
                        .load();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //从网络下载PDF文件
    private void downLoadPdf(String pdfUrl, File file) {
        // EasyHttp.download(this) ties the request to this fragment; the GET writes straight into
        // the given file and reports through the listener below.
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(file)
                .url(pdfUrl)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {

                    }

                    @Override
                    public void onProgress(File file, int progress) {

                    }

                    @Override
                    public void onComplete(File file) {
                        try {
                            // Opens the downloaded file; any exception is rethrown as a
                            // RuntimeException.
                            displayFromFile(file.getPath());

                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onEnd(File file) {


                    }

                    @Override
                    public void onError(File file, Exception e) {
                        try {
                            if (file != null) {
                                // Deletes the partly written file so the next attempt starts from
                                // scratch.
                                file.delete();
                            }
                            if (null != tv_pdfrefresh) {

                                // Shows the refresh button, whose handler repeats the
                                // delete-and-download step.
                                tv_pdfrefresh.setVisibility(View.VISIBLE);
                            }
                            if (null != tvPdfstate) {
                                tvPdfstate.setVisibility(View.GONE);
                            }

                        } catch (Exception ex) {
                            throw new RuntimeException(ex);
                        }
                    }

                    @Override
                    public void onByte(File file, long curByte, long totalByte) {
                        OnDownloadListener.super.onByte(file, curByte, totalByte);
                    }
                })
                .start();
    }


    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @Override
    public void loadComplete(int nbPages) {
        // Hides the loading status once PDFView reports that the document with nbPages pages has
        // loaded.
        if (null != tvPdfstate) {
            tvPdfstate.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycles the PDF view only if isRecycled says it has not been recycled yet, then drops
        // the reference so late download callbacks skip rendering.
        if (null != pdfView) {
            if (!pdfView.isRecycled()) {
                pdfView.recycle();
            }
            pdfView = null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();


        // Reruns the argument parse and download while no PDF URL is known, for example after a
        // failed parse or for a course with no handout.
        if (TextUtils.isEmpty(pdfUrl)) {
            getCurriculumDetail1();
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

}

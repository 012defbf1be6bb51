/*
 * Shows a list of PDF course files one at a time. It reads a URL list plus productId and goodsId
 * from the fragment arguments. It downloads the current entry with RxHttpUtils under the name
 * productId_goodsId_position, then renders the finished file in a PDFView. The previous and next
 * bars change the shared position field, start a new download and relabel themselves. The shared
 * fields are position, itemList, pdfUrl and downloadDisposable, and starting a download disposes
 * the one still running. The arguments must be set before the view is created, because initView
 * loads the first file immediately.
 */
package com.easefun.polyv.cloudclassdemo.watch;

import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.allen.library.RxHttpUtils;
import com.allen.library.download.DownloadObserver;
import com.easefun.polyv.cloudclassdemo.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 *
 * 用来播放pdf的fragment
 *
 */

public class SpacePDFFragment1 extends Fragment implements OnLoadCompleteListener,
        OnDrawListener, OnPageChangeListener, View.OnClickListener {

    /**
     * Renders the downloaded file. It is recycled and set to null in onDestroy, and after that
     * finished downloads are no longer shown.
     */
    private PDFView pdfView;

    private String pdfUrl;

    private TorlevoCloudClassHomePlayBackActivity torlevoPlayerActivity;

    /**
     * Zero-based index into itemList of the file being shown. It also ends the local file name and
     * decides which navigation bars appear and what they say.
     */
    private int position = 0;

    private List<String> itemList;

    /**
     * Handle of the download in progress. It is stored by doOnSubscribe and disposed before a new
     * download starts or when the fragment is destroyed.
     */
    private Disposable downloadDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The cast assumes the host activity is TorlevoCloudClassHomePlayBackActivity; any other
        // host throws ClassCastException here.
        torlevoPlayerActivity = (TorlevoCloudClassHomePlayBackActivity) getContext();

        // 加载PDF视图
        View v = inflater.inflate(R.layout.replay_pdf_fragment, container, false);
        // initView also calls getCurriculumDetail, so the first download starts while the view is
        // being created.
        initView(v);
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void onResume() {
        super.onResume();
    }


    /**
     * Previous and next bars. Their labels give the neighbour's 1-based index over the total, so
     * the previous label shows position and the next label shows position + 2.
     */
    private LinearLayout ll_pre,ll_next;
    private TextView tv_pre_name,tv_next_name;

    /**
     * Loading text. It is shown when loading starts and hidden when the document loads, when the
     * file is displayed, or when the download fails.
     */
    private TextView tvPdfstate;
    private LinearLayout llNothing;
    /**
     * Retry button. It appears only after a download error.
     */
    private TextView tv_pdfrefresh;
    /**
     * Together with position, these ids form the local file name.
     */
    private int productId;
    private int goodsId;

    /**
     * Reads the arguments, sets up the navigation bars for the current position, then downloads
     * itemList[position]. Any exception, such as missing arguments or a missing list, is reported
     * to Bugly as a non-fatal crash and printed. No download starts in that case.
     */
    private void getCurriculumDetail() {
        try {
            if (tvPdfstate != null){
                tvPdfstate.setVisibility(View.VISIBLE);
            }
            tvPdfstate.setVisibility(View.VISIBLE);
             itemList = (List<String>) getArguments().get("pdfList");
             productId = getArguments().getInt("productId");
             goodsId = getArguments().getInt("goodsId");
             String classDetails = (String) getArguments().get("classDetails");
            // With an empty list nothing is hidden or downloaded, so the empty placeholder keeps
            // its layout state.
            if (itemList.size() > 0) {
                if (llNothing != null) {
                    llNothing.setVisibility(View.GONE);
                }
                // Navigation appears only when there are two or more items and the first two URLs
                // differ. A single item, or equal first two entries, hides both bars.
                if (itemList.size() > 1) {
                    String string = itemList.get(0);
                    String string1 = itemList.get(1);
                    if (!string.equals(string1)) {
                        // Example with 3 items: at position 0 only next shows "第2/3个课件". At 1,
                        // previous shows "第1/3个课件" and next shows "第3/3个课件". At 2 only previous
                        // shows "第2/3个课件".
                        if (position == 0){
                            if (ll_pre != null) {
                                ll_pre.setVisibility(View.GONE);
                            }
                            if (ll_next != null) {
                                ll_next.setVisibility(View.VISIBLE);
                                if (tv_next_name != null){
                                    tv_next_name.setText("第"+(position+2)+"/"+itemList.size()+"个课件");
                                }
                            }
                        }else if (position > 0 && position < itemList.size()-1){
                            if (ll_pre != null) {
                                ll_pre.setVisibility(View.VISIBLE);
                                if (tv_pre_name != null){
                                    tv_pre_name.setText("第"+position+"/"+itemList.size()+"个课件");
                                }
                            }
                            if (ll_next != null) {
                                ll_next.setVisibility(View.VISIBLE);
                                if (tv_next_name != null){
                                    tv_next_name.setText("第"+(position+2)+"/"+itemList.size()+"个课件");
                                }
                            }
                        }else {
                            if (ll_pre != null) {
                                ll_pre.setVisibility(View.VISIBLE);
                                if (tv_pre_name != null){
                                    tv_pre_name.setText("第"+position+"/"+itemList.size()+"个课件");
                                }
                            }
                            if (ll_next != null) {
                                ll_next.setVisibility(View.GONE);
                            }
                        }
                    }else {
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

                pdfUrl = itemList.get(position);
                if (!TextUtils.isEmpty(pdfUrl)) {
                    // The file name is productId_goodsId_position, so product 7, goods 12,
                    // position 1 gives "7_12_1". A file of that name in this directory is deleted
                    // first, and both branches then download again.
                    String pdfparent = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/";
                    String pdfUrlPath = pdfparent + productId+"_"+goodsId+"_"+position;
                    File filePath1 = new File(pdfUrlPath);
                    if (filePath1.exists()) {
                        filePath1.delete();
                        downLoadPdf(pdfUrl, productId+"_"+goodsId+"_"+position);
                    } else {
                        downLoadPdf(pdfUrl, productId+"_"+goodsId+"_"+position);
                    }
                }
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }
    /**
     * Disposing the download stops its callback from reaching displayFromFile after teardown.
     * Recycling releases the document the view holds.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        downloadDisposable = null;
        if (pdfView != null) {
            if (!pdfView.isRecycled()) {
                pdfView.recycle();
            }
            pdfView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // 加载本地PDF文件
    private void displayFromFile(String path) {
        // Runs once a download finishes. It hides the loading and retry views, then opens the file
        // at page 0 with 5 spacing between pages and annotations drawn. This fragment receives the
        // page-change and load-complete callbacks.
        if (tvPdfstate != null) {
            tvPdfstate.setVisibility(View.GONE);
        }

        if (tv_pdfrefresh != null) {
            tv_pdfrefresh.setVisibility(View.GONE);
        }

        // If the view is already gone, the downloaded file is simply not shown.
        if (pdfView != null) {
            pdfView.fromFile(new File(path))
                    .defaultPage(0)
                    .onPageChange(this)
                    .spacing(5)
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .load();
        }
    }

    /**
     * Only one download runs at a time. The earlier one is disposed so its result cannot replace
     * the page the user moved to.
     */
    private void downLoadPdf(String url, String fileName) {
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        RxHttpUtils.downloadFile(url)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                        downloadDisposable = d;
                    }
                })
                .subscribe(new DownloadObserver(fileName) {
                    // On failure the loading text is swapped for the retry button, which downloads
                    // the same position again.
                    @Override
                    protected void onError(String errorMsg) {
                        Log.e("pdfUrl", errorMsg);
                        Log.e("pdfUrl", "下载失败");
                        if (tv_pdfrefresh != null) {
                            tv_pdfrefresh.setVisibility(View.VISIBLE);
                        }
                        if (tvPdfstate != null) {
                            tvPdfstate.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void onSuccess(long bytesReaded, long totalByte, float progress, boolean done, String destFile) {
                        // onSuccess is called repeatedly with progress values. Only the final
                        // call, with done set, passes destFile to displayFromFile.
                        if (done) {
                            displayFromFile(destFile);
                        }
                    }
                });
    }

    // OnLoadCompleteListener接口的方法，pdf加载完成触发
    public void loadComplete(int pageSize) {
        // PDFView calls this after the document has loaded, because displayFromFile registers the
        // fragment with onLoad.
        Log.e("hhhhhhhhhhl=", "加载完成");
        tvPdfstate.setVisibility(View.GONE);
    }

    /**
     * Looks up the views and attaches their listeners, then calls getCurriculumDetail last, which
     * uses the fields assigned here.
     */
    private void initView(View v) {
        pdfView = v.findViewById(R.id.pdfView);
        llNothing = v.findViewById(R.id.ll_nothing);
        tvPdfstate = v.findViewById(R.id.tv_pdfstate);
        tv_pdfrefresh = v.findViewById(R.id.tv_pdfrefresh);
        // A View keeps one click listener. The fragment's own empty onClick is replaced by the
        // anonymous listeners set below for retry, previous and next.
        tv_pdfrefresh.setOnClickListener(this);
        ll_pre = v.findViewById(R.id.ll_pre);
        ll_pre.setOnClickListener(this);
        ll_next = v.findViewById(R.id.ll_next);
        ll_next.setOnClickListener(this);
        tv_pre_name = v.findViewById(R.id.tv_pre_name);
        tv_next_name = v.findViewById(R.id.tv_next_name);

        // Moves back one item. It downloads that entry, then recomputes the bars with the same
        // rules as getCurriculumDetail. Any exception is printed.
        ll_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // position is changed before the lookup, so the file name and labels below use
                    // the new index.
                    position--;

                    pdfUrl = itemList.get(position);
                    if (!TextUtils.isEmpty(pdfUrl)) {
                        String pdfparent = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/";
                        String pdfUrlPath = pdfparent + productId+"_"+goodsId+"_"+position;
                        File filePath1 = new File(pdfUrlPath);
                        if (filePath1.exists()) {
                            filePath1.delete();
                            downLoadPdf(pdfUrl, productId+"_"+goodsId+"_"+position);
                        } else {
                            downLoadPdf(pdfUrl, productId+"_"+goodsId+"_"+position);
                        }
                    }

                    if (position == 0){
                        if (ll_pre != null) {
                            ll_pre.setVisibility(View.GONE);
                        }
                        if (ll_next != null) {
                            ll_next.setVisibility(View.VISIBLE);
                            if (tv_next_name != null){
                                tv_next_name.setText("第"+(position+2)+"/"+itemList.size()+"个课件");
                            }
                        }
                    }else if (position > 0 && position < itemList.size()-1){
                        if (ll_pre != null) {
                            ll_pre.setVisibility(View.VISIBLE);
                            if (tv_pre_name != null){
                                tv_pre_name.setText("第"+(position)+"/"+itemList.size()+"个课件");
                            }
                        }
                        if (ll_next != null) {
                            ll_next.setVisibility(View.VISIBLE);
                            if (tv_next_name != null){
                                tv_next_name.setText("第"+(position+2)+"/"+itemList.size()+"个课件");
                            }
                        }
                    }else {
                        if (ll_pre != null) {
                            ll_pre.setVisibility(View.VISIBLE);
                            if (tv_pre_name != null){
                                tv_pre_name.setText("第"+(position)+"/"+itemList.size()+"个课件");
                            }
                        }
                        if (ll_next != null) {
                            ll_next.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Moves forward one item, mirroring the previous handler. For example, going from 1 to 2
        // in a list of 3 hides next and labels previous "第2/3个课件".
        ll_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    position++;
                    pdfUrl = itemList.get(position);
                    if (!TextUtils.isEmpty(pdfUrl)) {

                        String pdfparent = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/";
                        String pdfUrlPath = pdfparent + productId+"_"+goodsId+"_"+position;
                        File filePath1 = new File(pdfUrlPath);
                        if (filePath1.exists()) {
                            filePath1.delete();
                            downLoadPdf(pdfUrl, productId+"_"+goodsId+"_"+position);
                        } else {
                            downLoadPdf(pdfUrl, productId+"_"+goodsId+"_"+position);

                        }
                    }


                    if (position == 0){
                        if (ll_pre != null) {
                            ll_pre.setVisibility(View.GONE);
                        }
                        if (ll_next != null) {
                            ll_next.setVisibility(View.VISIBLE);
                            if (tv_next_name != null){
                                tv_next_name.setText("第"+(position+2)+"/"+itemList.size()+"个课件");
                            }
                        }
                    }else if (position > 0 && position < itemList.size()-1){
                        if (ll_pre != null) {
                            ll_pre.setVisibility(View.VISIBLE);
                            if (tv_pre_name != null){
                                tv_pre_name.setText("第"+(position)+"/"+itemList.size()+"个课件");
                            }
                        }
                        if (ll_next != null) {
                            ll_next.setVisibility(View.VISIBLE);
                            if (tv_next_name != null){
                                tv_next_name.setText("第"+(position+2)+"/"+itemList.size()+"个课件");
                            }
                        }
                    }else {
                        if (ll_pre != null) {
                            ll_pre.setVisibility(View.VISIBLE);
                            if (tv_pre_name != null){
                                tv_pre_name.setText("第"+(position)+"/"+itemList.size()+"个课件");
                            }
                        }
                        if (ll_next != null) {
                            ll_next.setVisibility(View.GONE);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // Retries the current position only when a URL has already been read. It hides the retry
        // button and shows the loading text again.
        tv_pdfrefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!TextUtils.isEmpty(pdfUrl)) {
                    tv_pdfrefresh.setVisibility(View.GONE);
                    if (tvPdfstate != null)
                        tvPdfstate.setVisibility(View.VISIBLE);
                    String pdfparent = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/";
                    String pdfUrlPath = pdfparent + productId+"_"+goodsId+"_"+position;
                    File filePath = new File(pdfUrlPath);
                    if (filePath.exists()) {
                        filePath.delete();
                        downLoadPdf(pdfUrl, productId+"_"+goodsId+"_"+position);
                    } else {
                        downLoadPdf(pdfUrl, productId+"_"+goodsId+"_"+position);
                    }
                }
            }
        });
        getCurriculumDetail();
    }

    /**
     * Has no body. displayFromFile registers no draw listener on the PDFView.
     */
    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    /**
     * Receives page changes through onPageChange in displayFromFile but does nothing with them.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onClick(View v) {

    }

}

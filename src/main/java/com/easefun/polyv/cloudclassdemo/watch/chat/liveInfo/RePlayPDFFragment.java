/*
 * Shows the PDF attached to a replay course. It reads the course list passed in the arguments and
 * uses only the first item's PDF URL and ids. The file is downloaded with RxHttpUtils and then
 * opened in a PDFView. tvPdfstate is shown while the file loads, and tv_pdfrefresh appears after a
 * failed download so the user can retry. onResume tries again while no URL has been obtained, and
 * onDestroy disposes the download and recycles the PDFView.
 */
package com.easefun.polyv.cloudclassdemo.watch.chat.liveInfo;

import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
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
import com.easefun.polyv.cloudclassdemo.watch.TorlevoCloudClassHomePlayBackActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.google.gson.JsonSyntaxException;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class RePlayPDFFragment extends Fragment implements
        OnLoadCompleteListener,
        OnDrawListener,
        OnPageChangeListener {
    private TextView tvInfo;
    private LinearLayout llNothing;
    private PDFView pdfView;
    private TextView tvPdfstate;
    private TextView tv_pdfrefresh;
    private List<TopLiveGoodsBean.DataBean.LiveCourseListBean> itemList;
    private String pdfUrl;
    private String[] arr;
    private TorlevoCloudClassHomePlayBackActivity torlevoPlayerActivity;
    /**
     * Captured in doOnSubscribe so onDestroy can dispose a download that is still running.
     */
    private Disposable downloadDisposable;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned before initView, because initView calls getCurriculumDetail1, which does
        // nothing while this is null.
        torlevoPlayerActivity = (TorlevoCloudClassHomePlayBackActivity) getContext();
        View view = inflater.inflate(R.layout.replay_pdf_fragment, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // pdfUrl stays empty while the course has no PDF, so each resume reads the arguments
        // again. Once it is set, a resume does not download again.
        if (TextUtils.isEmpty(pdfUrl)) {
            getCurriculumDetail1();
        }
    }

    /**
     * Uses only item 0 of the CourseList argument. It names the download productId_goodsId_itemId,
     * so ids 12, 34 and 56 give 12_34_56.
     */
    private void getCurriculumDetail1() {
        if (torlevoPlayerActivity == null) {
            return;
        } else {
            try {
                tvPdfstate.setVisibility(View.VISIBLE);
                // The arguments and item 0 must exist. A null bundle or an empty list throws here,
                // and the JsonSyntaxException handler does not catch it.
                itemList = (List<TopLiveGoodsBean.DataBean.LiveCourseListBean>) getArguments().get("CourseList");
                pdfUrl = itemList.get(0).getPdfurl();
                if (TextUtils.isEmpty(pdfUrl)) {//暂无对应资源
                    if (llNothing != null) {
                        llNothing.setVisibility(View.VISIBLE);
                    }
                } else {//显示对应资源
                    if (llNothing != null) {
                        llNothing.setVisibility(View.GONE);
                    }
                    if (TextUtils.isEmpty(pdfUrl)) {
                        return;
                    }
                    // Any file already at this path is deleted first. Both branches then start the
                    // same download under the same name.
                    String path =Environment.getExternalStorageDirectory()
                            + "/Android/data/com.mivovia.top.framework.client/files/"
                            + itemList.get(0).getProductId()+"_"+itemList.get(0).getGoodsId()+"_"+itemList.get(0).getItemId();
                    File file = new File(path);
                    if(file.exists()){
                        file.delete();
                        try {
                            downLoadPdf(pdfUrl, itemList.get(0).getProductId()+"_"+itemList.get(0).getGoodsId()+"_"+itemList.get(0).getItemId());
                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }
                    }else{
                        try {
                            downLoadPdf(pdfUrl,  itemList.get(0).getProductId()+"_"+itemList.get(0).getGoodsId()+"_"+itemList.get(0).getItemId());
                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }
                    }

                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the download, so onSuccess cannot reach displayFromFile after the views
        // are gone.
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        downloadDisposable = null;
        if (pdfView != null) {
            if (!pdfView.isRecycled()) {
                // Frees the PDFView's resources. Checking isRecycled first skips a second recycle
                // of the same view.
                pdfView.recycle();
            }
            pdfView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Hides the loading and retry labels, then opens the file at page 0 with 5 spacing between
     * pages and annotation rendering on. This class receives the page-change and load-complete
     * callbacks.
     */
    private void displayFromFile(String mPath) {
        if (tvPdfstate != null)
            tvPdfstate.setVisibility(View.GONE);
        if (tv_pdfrefresh != null)
            tv_pdfrefresh.setVisibility(View.GONE);
        if (pdfView != null) {
            pdfView.fromFile(new File(mPath))
                    .defaultPage(0)
                    .onPageChange(this)
                    .spacing(5)
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .load();
        }
    }

    /**
     * The DownloadObserver gets bookName as the file name. onSuccess can run several times with
     * progress, and only the call with done true opens the file at the filePath it reports.
     */
    private void downLoadPdf(String url, String bookName) {
        RxHttpUtils
                .downloadFile(url)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                        downloadDisposable = d;
                    }
                })
                .subscribe(new DownloadObserver(bookName) {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failed download swaps the loading label for the retry label.
                        if (tv_pdfrefresh != null)
                            tv_pdfrefresh.setVisibility(View.VISIBLE);
                        if (tvPdfstate != null)
                            tvPdfstate.setVisibility(View.GONE);
                    }

                    @Override
                    protected void onSuccess(long bytesRead, long contentLength, float progress, boolean done, String filePath) {
                        if (done) {
                            displayFromFile(filePath);
                        }
                    }
                });
    }

    @Override
    public void loadComplete(int nbPages) {
        if (tvPdfstate != null)
            tvPdfstate.setVisibility(View.GONE);
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }


    private void initView(View view) {
        pdfView = (PDFView) view.findViewById(R.id.pdfView);
        tvInfo = (TextView) view.findViewById(R.id.tv_info);
        llNothing = (LinearLayout) view.findViewById(R.id.ll_nothing);
        tvPdfstate = (TextView) view.findViewById(R.id.tv_pdfstate);
        tv_pdfrefresh = (TextView) view.findViewById(R.id.tv_pdfrefresh);
        // Retry repeats the delete and download steps for item 0. It does nothing when pdfUrl was
        // never obtained.
        tv_pdfrefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(pdfUrl)) {
                    return;
                }
                tv_pdfrefresh.setVisibility(View.GONE);
                if (tvPdfstate != null)
                    tvPdfstate.setVisibility(View.VISIBLE);
                try {
                    String path =Environment.getExternalStorageDirectory()
                            + "/Android/data/com.mivovia.top.framework.client/files/"
                            + itemList.get(0).getProductId()+"_"+itemList.get(0).getGoodsId()+"_"+itemList.get(0).getItemId();
                    File file = new File(path);
                    if(file.exists()){
                        file.delete();
                        try {
                            downLoadPdf(pdfUrl, itemList.get(0).getProductId()+"_"+itemList.get(0).getGoodsId()+"_"+itemList.get(0).getItemId());
                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }
                    }else{
                        downLoadPdf(pdfUrl, itemList.get(0).getProductId()+"_"+itemList.get(0).getGoodsId()+"_"+itemList.get(0).getItemId());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // First load for this view. After this, onResume calls it again only while pdfUrl is still
        // empty.
        getCurriculumDetail1();
    }
}

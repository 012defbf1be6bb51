/*
 * Downloads and shows the first PDF URL from the fragment's "pdfList" argument. initView binds the
 * views and starts the first load, and onResume tries again while no URL has been set. A loading
 * label shows during a download, a refresh label replaces it when the download fails and starts it
 * again when clicked, and an empty-state layout shows when the list has no usable URL. A finished
 * download is rendered in the PDFView, and onDestroy cancels any pending download and recycles the
 * view.
 */
package com.easefun.torlevo.cloudclassdemo.watch.chat.liveInfo;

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
import com.easefun.torlevo.cloudclassdemo.R;
import com.easefun.torlevo.cloudclassdemo.watch.TorlevoCloudClassHomePlayBackActivity;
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

public class SpacePDFFragment extends Fragment implements OnLoadCompleteListener, OnDrawListener, OnPageChangeListener {
    private PDFView pdfView;
    private String pdfUrl;
    private String[] pdfStrings;
    private TorlevoCloudClassHomePlayBackActivity torlevoPlayerActivity;
    private TextView tvInfo,tvPdfstate,tv_pdfrefresh;
    private LinearLayout llNothing;
    /**
     * Read from the arguments and joined with a trailing 0 into the download file name, so 12 and
     * 7 give "12_7_0".
     */
    private int productId,goodsId;
    /**
     * Only element 0 of this list is ever used.
     */
    private List<String> itemList;
    /**
     * Stored when the download subscribes so onDestroy can dispose it.
     */
    private Disposable downloadDisposable;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host must be TorlevoCloudClassHomePlayBackActivity, or this cast throws. The null
        // check in getCurriculumDetail1 depends on this field.
        torlevoPlayerActivity = (TorlevoCloudClassHomePlayBackActivity) getContext();
        View view = inflater.inflate(R.layout.replay_pdf_fragment, container ,false);
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // pdfUrl stays empty when the list was empty or its first entry was blank, so every resume
        // reads the arguments again and retries.
        if (TextUtils.isEmpty(pdfUrl)){
            getCurriculumDetail1();
        }


    }

    private void getCurriculumDetail1() {
        if (torlevoPlayerActivity !=null){
            try {
                tvPdfstate.setVisibility(View.VISIBLE);
                // The arguments must hold "pdfList"; if the key is absent, itemList is null and
                // the isEmpty call below throws a NullPointerException, which the
                // JsonSyntaxException handler does not catch.
                itemList= (List<String>) getArguments().get("pdfList");
                productId=getArguments().getInt("productId");
                goodsId=getArguments().getInt("goodsId");
                // An empty list gives a null URL, which goes to the empty-state branch below.
                pdfUrl = itemList.isEmpty() ? null : itemList.get(0);

                if (!TextUtils.isEmpty(pdfUrl)) {
                    if (llNothing!=null){
                        llNothing.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(pdfUrl)) {
                        // The path uses the same name that is passed to downLoadPdf. An existing
                        // file is deleted first, and both branches start the same download, so a
                        // stored copy is never reused.
                        String fileLocalPath = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/" + productId + "_" + goodsId + "_" + 0;
                        final File file = new File(fileLocalPath);
                        if (file.exists()) {
                            file.delete();
                            try {
                                downLoadPdf(pdfUrl, productId + "_" + goodsId + "_" + 0);
                            }catch (Exception e){
                                CrashReport.postCatchedException(e);   // bugly上报捕获的异常.
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                downLoadPdf(pdfUrl, productId + "_" + goodsId + "_" + 0);
                            }catch (Exception e){
                                CrashReport.postCatchedException(e);   // bugly上报捕获的异常.
                                e.printStackTrace();
                            }
                        }
                    }
                }else {
                    if (llNothing!=null){
                        llNothing.setVisibility(View.VISIBLE);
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
        // Disposing stops further download callbacks, so they cannot reach views after the
        // fragment is gone.
        if (downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
        downloadDisposable = null;
        if (pdfView != null){
            // Recycling frees the rendered document. Setting the field to null makes any later
            // displayFromFile call render nothing.
            if (!pdfView.isRecycled()){
                pdfView.recycle();
            }
            pdfView=null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /**
     * Hides both status labels, then opens the file at page 0 with 5 dp between pages. This
     * fragment receives the load and page-change callbacks.
     */
    private void displayFromFile(String path) {
        if (tvPdfstate!=null){
            tvPdfstate.setVisibility(View.GONE);
        }
        if (tv_pdfrefresh!=null){
            tv_pdfrefresh.setVisibility(View.GONE);
        }
        if (pdfView !=null){
            pdfView.fromFile(new File(path))
                    .defaultPage(0)
                    .onPageChange(this)
                    .spacing(5) // in dp
                    .enableAnnotationRendering(true)
                    .onLoad(this)
                    .load();
        }

    }

    /**
     * systemDate is the file name handed to DownloadObserver, for example "12_7_0".
     */
    private void downLoadPdf(String pdfUrl, String systemDate) {
        RxHttpUtils.downloadFile(pdfUrl)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                        // Runs at subscription, before any progress arrives, so the handle can be
                        // disposed even mid-download.
                        downloadDisposable = d;
                    }
                })
                .subscribe(new DownloadObserver(systemDate) {
                    @Override
                    protected void onError(String errorMsg) {
                        // Swapping the loading label for the refresh label lets the user retry
                        // through the click handler set in initView.
                        if (tv_pdfrefresh!=null){
                            tv_pdfrefresh.setVisibility(View.VISIBLE);
                        }
                        if (tvPdfstate!=null){
                            tvPdfstate.setVisibility(View.GONE);
                        }



                    }

                    @Override
                    protected void onSuccess(long bytesRead, long contentLength, float progress, boolean done, String fileRealPath) {
                        // onSuccess reports progress repeatedly; only the final call with done set
                        // opens the file, using the path the observer reports.
                        if (done) {
                            displayFromFile(fileRealPath);
                        }
                    }
                });

    }


    /**
     * PDF文件解析成功
     * @param nbPages
     */
    @Override
    public void loadComplete(int nbPages) {
        // displayFromFile already hid this label before loading; nbPages is not used.
        if (tvPdfstate!=null){
            tvPdfstate.setVisibility(View.GONE);
        }

    }

    /**
     * Required by OnDrawListener; this listener is not registered in displayFromFile, and the
     * method draws nothing.
     */
    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }


    /**
     * Registered through onPageChange(this) but ignores page changes.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }
    private void initView(View view) {
        pdfView = view.findViewById(R.id.pdfView);
        tvInfo = view.findViewById(R.id.tv_info);
        llNothing = view.findViewById(R.id.ll_nothing);
        tvPdfstate = view.findViewById(R.id.tv_pdfstate);
        tv_pdfrefresh = view.findViewById(R.id.tv_pdfrefresh);
        // Acts only once a URL is known. It shows the loading label again, then repeats the
        // delete-then-download steps with the same file name.
        tv_pdfrefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(pdfUrl)) {
                    tv_pdfrefresh.setVisibility(View.GONE);
                    if (tvPdfstate!=null){
                        tvPdfstate.setVisibility(View.VISIBLE);
                    }
                    try {
                        String fileLocalPath = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/" + productId + "_" + goodsId + "_" + 0;
                        final File file = new File(fileLocalPath);
                        if (file.exists()) {
                            file.delete();
                            try {
                                downLoadPdf(pdfUrl, productId + "_" + goodsId + "_" + 0);
                            }catch (Exception e){
                                CrashReport.postCatchedException(e);   // bugly上报捕获的异常.
                                e.printStackTrace();
                            }
                        } else {
                            downLoadPdf(pdfUrl, productId + "_" + goodsId + "_" + 0);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }
        });
        // The first load runs here during onCreateView, after the host activity field is set, so
        // its null check passes.
        getCurriculumDetail1();
    }
}

/*
 * Downloads a PDF from the URL in the "PdfUrl" extra to a fixed path under external storage and
 * shows it in a PDFView with a page counter. init sets the title, wires the retry text and starts
 * downloadPdf. When the download completes, onComplete hands the saved file to loadPdf, which
 * hides the status and retry views and renders the document. On error, onError deletes the partial
 * file and shows the retry text. onResume hides the FloatWindow if it is showing, and onDestroy
 * recycles the PDFView and unregisters from EventBus when registered. With an empty or missing URL
 * nothing is downloaded and only the title is set.
 */
package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class PDFReadActivity extends BaseActivity implements OnLoadCompleteListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.tv_pdfstate)
    TextView tvPdfstate;
    @BindView(R.id.tv_pdfrefresh)
    TextView tvPdfrefresh;
    @BindView(R.id.tv_cur_page)
    TextView tvCurPage;
    @BindView(R.id.tv_title)
    TextView tv_title;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pdfread;
    }

    @Override
    public void intData() {


    }

    @Override
    public void init(Bundle savedInstanceState) {
        String pdfUrl = getIntent().getStringExtra("PdfUrl");
        String title = getIntent().getStringExtra("title");
        // Concatenating with "" turns a missing title extra into the text "null" rather than an
        // empty view.
        tv_title.setText("" + title);

        if (!TextUtils.isEmpty(pdfUrl)) {
            // Every opening uses this one path, so each download replaces the PDF saved by the
            // previous one.
            String target = Environment.getExternalStorageDirectory() + "/Android/data/com.mivovia.top.framework.client/files/myyypdf";
            File file = new File(target);
            // The retry text shown after a failed download starts the download again.
            tvPdfrefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry swaps the retry text back to the status text and downloads again to
                    // the same path.
                    tvPdfrefresh.setVisibility(View.GONE);
                    tvPdfstate.setVisibility(View.VISIBLE);
                    downloadPdf(pdfUrl, new File(target));
                }
            });
            // Any earlier copy is deleted first, so the file handed to loadPdf is the one this
            // download writes; both branches then start the same download.
            if (file.exists()) {
                file.delete();
                downloadPdf(pdfUrl, new File(target));
            } else {
                downloadPdf(pdfUrl, new File(target));
            }
        }
    }


    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // recycle runs only if the view is not already recycled. The field is then cleared, so
        // loadPdf's null check skips rendering if a download completes after the screen is
        // destroyed.
        if (pdfView != null) {
            if (!pdfView.isRecycled())
                pdfView.recycle();
            pdfView = null;
        }
        // Guarded by isRegistered, so the unregister call runs only for a registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // FloatWindow.get() may return null, so it is checked before hiding the floating window
        // while the PDF is in view.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }

    /**
     * Plain GET download into the given file. Only onComplete and onError act; onStart, onProgress
     * and onEnd are empty, and onByte defers to the interface default.
     */
    private void downloadPdf(String pdfUrl, File file) {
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
                            // loadPdf catches its own exceptions, so the wrapping catch here is
                            // reached only by errors thrown outside its try block.
                            loadPdf(file.getPath());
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
                            //加载失败，则删除文件
                            if (file != null) {
                                file.delete();
                            }
                            // Showing the retry text and hiding the status text lets the user
                            // start the download again through the click listener set in init.
                            if (null != tvPdfrefresh) {
                                tvPdfrefresh.setVisibility(View.VISIBLE);
                            }
                            if (null != tvPdfstate) {
                                tvPdfstate.setVisibility(View.GONE);
                            }
                        } catch (Exception e1) {
                            throw new RuntimeException(e1);
                        }
                    }

                    @Override
                    public void onByte(File file, long loadByte, long totalByte) {
                        OnDownloadListener.super.onByte(file, loadByte, totalByte);
                    }
                })
                .start();


    }

    /**
     * Called by the PDFView once the document is loaded, because loadPdf registers this activity
     * through onLoad; the page count is not used.
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    private void loadPdf(String pdfPath) {
        try {
            if (null != tvPdfstate) {
                tvPdfstate.setVisibility(View.GONE);
            }
            if (null != tvPdfrefresh) {
                tvPdfrefresh.setVisibility(View.GONE);
            }
            if (null != pdfView) {
                // Opens the downloaded file at page 0, with 5 dp between pages and annotations
                // drawn. The counter updates on every page change, and this activity receives the
                // load callback.
                pdfView.fromFile(new File(pdfPath))
                        .defaultPage(0)
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                // The listener gets the zero-based page index and the page count;
                                // the counter shows the one-based page number over the count.
                                tvCurPage.setText("" + (page + 1) + "/" + pageCount);
                            }
                        })
                        .onPageScroll(new OnPageScrollListener() {
                            @Override
                            public void onPageScrolled(int page, float positionOffset) {
                            }
                        })
                        .spacing(5)// in dp
                        .enableAnnotationRendering(true) // render annotations (such as comments, colors or forms)
                        .onLoad(PDFReadActivity.this)
                        .load();
            }
        } catch (Exception e) {
            // Render errors are only logged; by this point the status and retry views are already
            // hidden, so the screen shows neither.
            e.printStackTrace();
        }

    }

}

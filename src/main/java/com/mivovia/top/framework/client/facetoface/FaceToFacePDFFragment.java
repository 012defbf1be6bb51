/*
 * Shows the PDF lecture notes of the first item in the first chapter of a course. initView finds
 * the views, wires the retry label and calls getCurriculumDetail1, which parses ClassDetails JSON
 * from the fragment arguments. That call stores pdfUrl and itemList, builds a local file path from
 * the host activity's productId and the item's ids, and starts downloadPdf. A finished download is
 * opened by displayFromFile, while a failed download deletes the file and shows the retry label,
 * which repeats the download using the same stored fields. stateView is a loading label hidden by
 * completion or failure, and emptyView appears when no URL is available. onResume retries parsing
 * while pdfUrl is still empty, and both onResume and setUserVisibleHint hide a floating window
 * that is showing.
 */
package com.mivovia.top.framework.client.facetoface;

import android.graphics.Canvas;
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

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ClassDetails;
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
 * The PDF loader calls loadComplete through the onLoad(this) registration in displayFromFile.
 */
public class FaceToFacePDFFragment extends Fragment implements OnLoadCompleteListener, OnDrawListener {

    private LinearLayout emptyView;
    private PDFView pdfView;
    private TextView infoView;
    private TextView pageView;
    private RelativeLayout pdfContainer;
    private TextView stateView;
    private TextView refreshView;
    private String[] tabTitles;
    /**
     * Set in onCreateView by casting the context, so the host must be a FaceToFacePlayerActivity.
     * Its productId and goodsId feed both the request and the file name.
     */
    private FaceToFacePlayerActivity activity;

    /**
     * Set by the detail loaders and read by onResume and the retry listener; an empty value means
     * no document is known yet.
     */
    private String pdfUrl; //pdf地址
    /**
     * Only the first element is ever used, for its URL, goodsId and itemId.
     */
    private List<ClassDetails.DataBean.ChapterListBean.ItemListBean> itemList;
    /**
     * pdf加载完成回调
     *
     * @param nbPages 总页数
     */
    @Override
    public void loadComplete(int nbPages) {
        // Hides the loading label once PDFView has parsed the document. The page count is unused
        // here.
        if (stateView!=null) {
            stateView.setVisibility(View.GONE);
        }
    }


    /**
     * 从本地文件打开pdf
     *
     * @param filePath 文件地址
     */
    private void displayFromFile(String filePath) {
        // Both labels are hidden before loading, so a reload after a failed download removes the
        // retry label. Exceptions from building the loader are only printed.
        try {
            if (stateView != null) {
                stateView.setVisibility(View.GONE);
            }
            if (refreshView != null) {
                refreshView.setVisibility(View.GONE);
            }
            if (pdfView != null) {
                // The document opens at page 0. The page label and loadComplete then update as the
                // user scrolls.
                pdfView.fromFile(new File(filePath))
                        .defaultPage(0)//设置默认显示第0页
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                // The label shows the one-based page number over the total.
                                pageView.setText((page + 1) + "/" + pageCount);
                            }
                        })
                        .spacing(5)//每页之间的间距
                        .enableAnnotationRendering(true)
                        .onLoad(this)//pdf文档加载完成监听
                        .load();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从网络下载数据，然后在打开pdf文件
     */
    private void downLoadPdf(String pdfUrl, File destFile){
        // Downloads the URL with a GET into destFile. On success the file is opened, and on
        // failure the partial file is removed and retry is offered.
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(destFile)
                .url(pdfUrl)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {
                        // 文件下载开始回调
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        // 文件下载进度回调  progress ： 0 - 100
                    }

                    @Override
                    public void onComplete(File file) {
                        try {
                            // Opens the path of the downloaded file. Any exception is rethrown
                            // unchecked on the callback thread.
                            displayFromFile(file.getPath());
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        try {
                            if (file != null) {
                                // Deletes the incomplete file so a retry never opens partial data.
                                file.delete();
                            }
                            if (refreshView!=null) {
                                // The retry label becomes visible only here; displayFromFile hides
                                // it again.
                                refreshView.setVisibility(View.VISIBLE);
                            }
                            if (stateView != null) {
                                stateView.setVisibility(View.GONE);
                            }
                        } catch (Exception ex) {
                            throw new RuntimeException(ex);
                        }
                    }

                    @Override
                    public void onEnd(File file) {
                        // 文件下载结束回调
                    }
                })
                .start();
    }

    /**
     * 获取第一个pdf的讲义
     *
     */
    private void getCurriculumDetail() {
        // Requests the course details from the network with the host's productId and goodsId, then
        // handles the first chapter's first item the same way getCurriculumDetail1 does.
        if (activity!=null) {
            stateView.setVisibility(View.VISIBLE);
            int goodsId = activity.goodsId;
            int productId = activity.productId;
            RxHttpUtils.createApi(AndroidApi.class).getKedetails(productId, goodsId)
                    .compose(Transformer.switchSchedulers()).
                    subscribe(new CommonObserver<String>() {

                        @Override
                        protected void onSuccess(String s) {
                            ClassDetails classDetails = new Gson().fromJson(s, ClassDetails.class);
                            ClassDetails.DataBean data = classDetails.getData();
                            // Takes the first chapter and its first item and reads the item's URL
                            // into the shared fields.
                            itemList = data.getChapterList().get(0).getItemList();
                            // 这个是获取第一个章节的pdf
                            pdfUrl = itemList.get(0).getPdfUrl();
                            if(!TextUtils.isEmpty(pdfUrl)) {
                                if (emptyView != null) {
                                    emptyView.setVisibility(View.GONE);
                                }
                                if (!TextUtils.isEmpty(pdfUrl)) {
                                    // 本地讲义路径，文件已存在则删除后重新下载
                                    String filePath = Environment.getExternalStorageDirectory()+"/Android/data/com.mivovia.top.framework.client/files/" +activity.productId+"_"+itemList.get(0).getGoodsId()+"_"+itemList.get(0).getItemId();
                                    File destFile = new File(filePath);
                                    // In both branches a fresh download runs; an existing copy is
                                    // deleted first.
                                    if (destFile.exists()) {
                                        destFile.delete();
                                        try {
                                            downLoadPdf(pdfUrl, new File(filePath));
                                        } catch (Exception e) {
                                            CrashReport.postCatchedException(e);
                                            e.printStackTrace();
                                        }
                                    }else {
                                        try {
                                            downLoadPdf(pdfUrl, new File(filePath));
                                        } catch (Exception e) {
                                            CrashReport.postCatchedException(e);
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }else {
                                if (emptyView != null) {
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                        @Override
                        protected void onError(String errorMsg) {
                            // Shows the request's error message as a toast; the loading label
                            // stays as it was.
                            ToastUtils.showToast(errorMsg.toString());
                        }
                    });
        }

    }

    /**
     * 从参数中解析详情数据,然后在获取第一个pdf的讲义
     *
     */
    private void getCurriculumDetail1() {
        // Every failure inside the try shows the empty view instead of a document. That includes a
        // missing "classDetails" argument, malformed JSON and empty chapter or item lists, where
        // get(0) throws.
        if (activity!=null) {
            try {
                // stateView is used without a null check because initView assigns it before
                // calling this method.
                stateView.setVisibility(View.VISIBLE);
                String classDetailsJson = (String) getArguments().get("classDetails");
                ClassDetails classDetails = new Gson().fromJson(classDetailsJson, ClassDetails.class);
                ClassDetails.DataBean data = classDetails.getData();
                itemList = data.getChapterList().get(0).getItemList();
                // 这个是获取第一个章节的pdf
                pdfUrl = itemList.get(0).getPdfUrl();
                if(!TextUtils.isEmpty(pdfUrl)) {
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(pdfUrl)) {
                        // 本地讲义路径，文件已存在则删除后重新下载
                        String filePath = Environment.getExternalStorageDirectory()+"/Android/data/com.mivovia.top.framework.client/files/" +activity.productId+"_"+itemList.get(0).getGoodsId()+"_"+itemList.get(0).getItemId();
                        File destFile = new File(filePath);
                        if (destFile.exists()) {
                            destFile.delete();

                            try {
                                downLoadPdf(pdfUrl, new File(filePath));
                            } catch (Exception e) {
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }
                        }else {
                            try {
                                downLoadPdf(pdfUrl, new File(filePath));
                            } catch (Exception e) {
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }
                        }
                    }
                }else {
                    // A blank URL means there is nothing to download, so loading is hidden and the
                    // empty state shows.
                    if (stateView != null) {
                        stateView.setVisibility(View.GONE);
                    }
                    if (emptyView != null) {
                        emptyView.setVisibility(View.VISIBLE);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (stateView != null) {
                    stateView.setVisibility(View.GONE);
                }
                if (emptyView != null) {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        }

    }



    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment must be attached to a FaceToFacePlayerActivity; any other host makes this
        // cast throw.
        activity = (FaceToFacePlayerActivity) getContext();
        View view = inflater.inflate(R.layout.torlevo_fragment_tab_sum1, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        pdfView = view.findViewById(R.id.pdfView);
        infoView = view.findViewById(R.id.tv_info);
        emptyView = view.findViewById(R.id.ll_nothing);
        pageView = view.findViewById(R.id.tv_cur_page);
        pdfContainer = view.findViewById(R.id.rl_pdf);
        // The container starts hidden.
        pdfContainer.setVisibility(View.GONE);

        stateView = view.findViewById(R.id.tv_pdfstate);
        refreshView = view.findViewById(R.id.tv_pdfrefresh);
        // Retry only works after a URL has been parsed. It rebuilds the path from itemList's first
        // item, deletes any old copy and downloads again.
        refreshView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //重新刷新加载 pdf讲义
                if (!TextUtils.isEmpty(pdfUrl)) {
                    try {
                        // 本地讲义路径，文件已存在则删除后重新下载
                        String filePath = Environment.getExternalStorageDirectory()+"/Android/data/com.mivovia.top.framework.client/files/" +activity.productId+"_"+itemList.get(0).getGoodsId()+"_"+itemList.get(0).getItemId();
                        File destFile = new File(filePath);
                        if (destFile.exists()) {
                            destFile.delete();
                            try {
                                downLoadPdf(pdfUrl, new File(filePath));
                                
                            } catch (Exception e) {
                                CrashReport.postCatchedException(e);
                                e.printStackTrace();
                            }
                        }else {
                            downLoadPdf(pdfUrl, new File(filePath));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });
        // Loading starts only after every view field is assigned, because the loaders touch
        // stateView and emptyView.
        getCurriculumDetail1();
    }

    //销毁Fragmnet
    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁pdfView
        if (pdfView != null) {
            // Recycling releases PDFView's rendering resources. The guard avoids recycling it
            // twice.
            if (!pdfView.isRecycled()) {
                pdfView.recycle();
            }
            // Clearing the field makes displayFromFile's null check skip loading if a download
            // completes after destruction.
            pdfView = null;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        //隐藏正在显示的悬浮窗
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();

            }
        }
        // Parsing is retried only while no URL is known. Once a URL is set, resuming does not
        // download again.
        if(TextUtils.isEmpty(pdfUrl)){
            getCurriculumDetail1();
        }
    }
    
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //可见时隐藏正在显示的悬浮窗
        if(getUserVisibleHint()){
            if (FloatWindow.get() != null) {
                if (FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();

                }
            }
        }
    }
    /*
     * 绘图监听
     * */
    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }


}

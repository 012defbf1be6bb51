/*
 * Shows one course PDF and offers two delivery routes, each shown only when its intent flag is
 * set. The share route downloads the file into app-specific storage and hands it to the system
 * share chooser. The email route validates an address in a dialog and asks the server to mail the
 * file; a success response opens YouXiangSuccessActivity and closes this screen. Both routes first
 * report the download through the same API call with a type code, 2 for share and 1 for email. Up
 * to three recent addresses persist in SharedPreferences and are offered in a popup under the
 * empty email field.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.PdfUtils;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class DownPdfActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_weixin)
    RelativeLayout rl_weixin;
    @BindView(R.id.rl_youxiang)
    RelativeLayout rl_youxiang;
    @BindView(R.id.tv_titile)
    TextView tv_titile;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_wxinfo)
    TextView tv_wxinfo;
    @BindView(R.id.tv_yxinfo)
    TextView tv_yxinfo;

    /**
     * Source of both the download and the displayed file name; when null or empty, tapping the
     * share row only sends the report and downloads nothing.
     */
    private String pdfUrl;
    /**
     * Set once in init from the sanitized URL name; the download fallback path and the email
     * dialog label both read it, so init must run before either.
     */
    private String fileName;
    private String copyrightTitle;
    private String copyrightInfo;
    private String wxDownloadDesc;
    private String emailDownloadDesc;
    /**
     * Missing extras default to false, which hides the matching row in init.
     */
    private boolean wxDownload;
    private boolean emailDownload;
    /**
     * A new dialog is built on every tap of the email row, so this holds only the latest one; the
     * send-success callback and onDestroy dismiss whatever it currently points to.
     */
    private AlertDialog emailDialog;     /*邮箱弹框对象*/

    /**
     * Default to 0 when the extras are absent and are sent unchanged with both the report and the
     * email request.
     */
    private int productId;
    private int goodsId;

    private AlertDialog emailLoadingDialog;     /*加载弹窗*/
    private AlertDialog downloadLoadingDialog;     /* 微信下载加载弹窗 */
    
    // 常量定义
    private static final String HISTORY_PREF_NAME = "email_history";
    private static final String EMAIL_LIST_KEY = "email_list";
    /**
     * Newest first; saving a fourth distinct address drops the oldest.
     */
    private static final int MAX_HISTORY_SIZE = 3;
    
    /**
     * 文件名清理 - 处理文件名中的非法字符
     * 
     * @param fileName 原始文件名
     * @return 清理后的安全文件名
     */
    private String sanitizeFileName(String fileName) {
        // Null or empty input falls back to a fixed default name instead of producing a bare
        // extension.
        if (TextUtils.isEmpty(fileName)) {
            return "document.pdf";
        }
        
        // 替换文件名中的非法字符为下划线
        String sanitized = fileName.replaceAll("[\\\\/:*?\"<>|]", "_");
        
        // 确保文件扩展名为.pdf
        if (!sanitized.toLowerCase().endsWith(".pdf")) {
            // The extension check ignores case, so "Notes.PDF" is kept as is while "a/b:c" becomes
            // "a_b_c.pdf".
            sanitized += ".pdf";
        }
        
        return sanitized;
    }

    /**
     * 封装好的一个统一下载方法，成功后用系统分享，失败时关闭加载弹窗并删除文件
     * @param url   网络地址
     * @param file  下载后的本地文件
     */
    private void downloadPdf(String url, final File file) {
        // A new layout is inflated on each call and shown in a new dialog, so the animation always
        // runs on the view that is shown; any earlier dialog is dismissed first.
        View layout = getLayoutInflater().inflate(R.layout.dialog_weixindown_layout,null);
        // A dialog left from an earlier tap is closed so that two loading dialogs are never
        // stacked.
        if (downloadLoadingDialog != null) {
            downloadLoadingDialog.dismiss();
        }
        downloadLoadingDialog = DialogUtils.ShowDialog315(layout, this);
        ImageView iv = layout.findViewById(R.id.loadingImageView);
        // The cast requires the layout's loadingImageView to have an AnimationDrawable background;
        // any other drawable throws ClassCastException here.
        AnimationDrawable drawable = (AnimationDrawable) iv.getBackground();
        drawable.start();
        // The target file is already deleted by the caller if it existed, so the download always
        // writes a fresh copy; the outcome is handled only in onComplete and onError.
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(file)
                .url(url)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onComplete(File file) {
                        try {
                            if (downloadLoadingDialog != null) {
                                downloadLoadingDialog.dismiss();
                            }
                            
                            // 增加文件存在性检查，防止空指针异常
                            File pdfFile = file;
                            // If the callback gives no usable file, the path is rebuilt from the
                            // same directory choice and sanitized name that the click handler
                            // used, so both normally point to the same file.
                            if (pdfFile == null || !pdfFile.exists()) {
                                // 如果文件不存在，尝试从预期路径获取
                                File externalFilesDir = getExternalFilesDir(null);
                                File baseDir = externalFilesDir != null ? externalFilesDir : getFilesDir();
                                String expectedPath = baseDir.getAbsolutePath() + File.separator + DownPdfActivity.this.fileName;
                                // 创建文件对象在兜底路径
                                pdfFile = new File(expectedPath);
                            }
                            
                            // Reached when even the fallback path has no file; the loading dialog
                            // is already closed, so only the toast is left.
                            if (!pdfFile.exists()) {
                                ToastUtils.showToast("课件不存在");
                                return;
                            }
                            
                            // 适配Android 7.0+，使用FileProvider获取uri
                            Uri pdfUri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                pdfUri = FileProvider.getUriForFile(DownPdfActivity.this, "com.mivovia.top.framework.client.fileprovider", pdfFile);
                            } else {
                                pdfUri = Uri.fromFile(pdfFile);
                            }
                            
                            // 调用系统分享，弹出选择分享到应用（如微信）
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("application/pdf");
                            share.putExtra(Intent.EXTRA_STREAM, pdfUri);
                            // The read grant goes on both the share intent and the chooser so the
                            // app picked in the chooser can open the content URI.
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // The inner catch separates a failure to launch the chooser from
                            // earlier failures, which the outer catch reports with a different
                            // message.
                            try {
                                Intent chooser = Intent.createChooser(share, "分享PDF到");
                                chooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                startActivity(chooser);
                            } catch (Exception e) {
                                ToastUtils.showToast("无法调起分享，请检查是否安装了微信");
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast("课件分享失败");
                        }
                    }

                    // The start, progress and end callbacks do nothing; the loading animation is
                    // the only progress shown.
                    @Override
                    public void onStart(File file) {

                    }

                    @Override
                    public void onProgress(File file, int progress) {

                    }

                    @Override
                    public void onEnd(File file) {

                    }

                    @Override
                    public void onByte(File file, long current, long total) {
                        // Byte counts go only to the interface's default handling.
                        OnDownloadListener.super.onByte(file, current, total);
                    }

                    @Override
                    public void onError(File file, Exception e) {
                        try {
                            // On failure the loading dialog closes and any partly written file is
                            // deleted, so a later tap never finds a broken file at that path.
                            if (downloadLoadingDialog != null) {
                                downloadLoadingDialog.dismiss();
                            }
                            if (file != null) {
                                file.delete();
                            }
                            ToastUtils.showToast("课件下载失败");
                        } catch (Exception e1) {
                            throw new RuntimeException(e1);
                        }

                    }
                })
                .start();
    }
    /**
     * 加载历史邮箱记录
     * 
     * @return 历史邮箱地址列表
     */
    private List<String> loadEmailHistory() {
        // The preference is private to the app; a missing key reads as empty and gives an empty
        // list.
        SharedPreferences sp = getSharedPreferences(HISTORY_PREF_NAME, MODE_PRIVATE);
        String emailListStr = sp.getString(EMAIL_LIST_KEY, "");
        List<String> emailList = new ArrayList<>();
        
        if (!TextUtils.isEmpty(emailListStr)) {
            String[] emails = emailListStr.split(";;");
            for (String email : emails) {
                if (!TextUtils.isEmpty(email)) {
                    emailList.add(email);
                }
            }
        }
        
        return emailList;
    }
    
    /**
     * 上报课件下载，不处理返回结果
     * @param downloadType 下载类型
     * @param email 邮箱地址
     */
    private void reportCoursewareDownload(int downloadType, String email) {
        // Sends the same parameters as sendCoursewareEmail3, with the same sendCoursewareEmail
        // endpoint; both callbacks are empty, so failures are silent and the user flow never waits
        // on it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("downloadType", downloadType);
        params.put("email", email);
        params.put("goodsId", goodsId);
        params.put("productId", productId);

        RxHttpUtils.createApi(NewAndroidApi.class)
                .sendCoursewareEmail(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String s) {
                    }
                });
    }
    
    /**
     * 发送课件到指定邮箱
     * @param downloadType 参数：下载类型 1:邮箱 2:微信
     * @param email 目标收件邮箱地址
     */
    private void sendCoursewareEmail3(int downloadType, String email) {
        // The dialog and its animation are set up only on the first send, and later sends show the
        // same dialog again.
        if (emailLoadingDialog != null) {
            emailLoadingDialog.show();
        } else {
            View layout = getLayoutInflater().inflate(R.layout.dialog_youjian_layout,null);
            emailLoadingDialog = DialogUtils.ShowDialog315(layout, this); 
            ImageView iv = layout.findViewById(R.id.loadingImageView);
            AnimationDrawable drawable = (AnimationDrawable) iv.getBackground();
            drawable.start();
        }
        // Type 1 plus the typed address; goodsId and productId come from the intent extras read in
        // getLayoutId.
        HashMap<String, Object> params = new HashMap<>();
        params.put("downloadType", downloadType);
        params.put("email", email);
        params.put("goodsId", goodsId);
        params.put("productId", productId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .sendCoursewareEmail(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // An error only closes the loading dialog; the email dialog stays open
                        // with the typed address so the user can retry.
                        if (emailLoadingDialog != null) {
                            emailLoadingDialog.dismiss();
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            // Both dialogs are closed before the body is parsed, so they are gone
                            // even if parsing throws below.
                            if (emailDialog != null)
                                emailDialog.dismiss();
                            if (emailLoadingDialog != null)
                                emailLoadingDialog.dismiss();
                            BaseBean baseBean = new Gson().fromJson(s, BaseBean.class);
                            // Only code 200 counts as success: it opens the success screen and
                            // finishes this one; any other code shows the server's message and
                            // keeps the screen.
                            if (baseBean.getCode() == 200) {
                                Intent intent = new Intent(DownPdfActivity.this, YouXiangSuccessActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            // A body that Gson cannot parse, or one that gives a null bean, ends
                            // here with only a stack trace and no message to the user.
                            e.printStackTrace();
                        }
                    }
                });
    }

    
    /**
     * 保存邮箱历史记录
     * 
     * @param email 邮箱地址
     */
    private void saveEmailHistory(String email) {
        // Empty input is ignored, so no blank entry is ever stored.
        if (TextUtils.isEmpty(email)) {
            return;
        }
        
        SharedPreferences sp = getSharedPreferences(HISTORY_PREF_NAME, MODE_PRIVATE);
        String emailListStr = sp.getString(EMAIL_LIST_KEY, "");
        List<String> emailList = new ArrayList<>();
        
        // 读取已有列表
        if (!TextUtils.isEmpty(emailListStr)) {
            String[] emails = emailListStr.split(";;");
            for (String e : emails) {
                // The comparison is exact and case-sensitive; an existing copy is left out so the
                // address moves to the front instead of appearing twice. With "b;;a;;c" stored,
                // saving "a" gives "a;;b;;c".
                if (!e.equals(email)) { // 去重
                    emailList.add(e);
                }
            }
        }
        
        // 添加新邮箱到列表开头
        emailList.add(0, email);
        
        // 限制列表长度
        if (emailList.size() > MAX_HISTORY_SIZE) {
            // Trims to the newest three: saving "d" over "a;;b;;c" gives "d;;a;;b".
            emailList = emailList.subList(0, MAX_HISTORY_SIZE);
        }
        
        // 构建保存字符串
        StringBuilder sb = new StringBuilder();
        // The separator goes only between entries, matching the split in loadEmailHistory.
        for (int i = 0; i < emailList.size(); i++) {
            if (i > 0) {
                sb.append(";;");
            }
            sb.append(emailList.get(i));
        }
        
        // 保存回SharedPreferences
        sp.edit().putString(EMAIL_LIST_KEY, sb.toString()).apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three dialogs may still be showing when the screen goes away, so each is dismissed
        // if it was ever created.
        if (emailLoadingDialog != null) {
            emailLoadingDialog.dismiss();
        }
        if (emailDialog != null) {
            emailDialog.dismiss();
        }
        if (downloadLoadingDialog != null) {
            downloadLoadingDialog.dismiss();
        }
    }

    /**
     * 历史记录邮箱地址适配器
     */
    private static class HistoryEmailAdapter extends RecyclerView.Adapter<HistoryEmailAdapter.ViewHolder> {
        /**
         * Holds the list it is given, the same one onHistoryEmailSelected indexes into, so
         * positions match between the two.
         */
        private List<String> emails;
        public HistoryEmailAdapter(List<String> emails) {
            this.emails = emails;
        }
        /**
         * 创建视图持有者
         */
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_history_email, parent, false);
            return new ViewHolder(v);
        }
        /**
         * 绑定数据
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final String email = emails.get(position);
            holder.emailText.setText(email); // 显示邮箱地址
            // The position is captured at bind time and passed to the listener, which reads the
            // address at that index.
            holder.itemView.setOnClickListener(v -> notifyItemClick(position, v)); // 添加点击事件
        }
        /**
         * 获取数据数量
         */
        @Override
        public int getItemCount() {
            // A null list is treated as empty.
            return emails != null ? emails.size() : 0;
        }
        /**
         * 定义点击事件接口
         */
        public interface OnItemClickListener {
            void onItemClick(RecyclerView.Adapter<?> adapter, View view, int position);
        }
        /**
         * Optional; when it is never set, taps on rows are ignored by notifyItemClick.
         */
        private OnItemClickListener itemClickListener;
        /**
         * 设置点击事件
         * @param listener 点击事件监听器
         */
        public void setOnItemClickListener(OnItemClickListener listener) {
            this.itemClickListener = listener;
        }
        /**
         * 通知点击事件
         * @param position 位置
         * @param view 视图
         */
        private void notifyItemClick(int position, View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(this, view, position);
            }
        }
        /**
         * 视图持有者
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * 邮箱文本
             */
            TextView emailText;
            /**
             * 构造函数
             * @param itemView 视图
             */
            public ViewHolder(View itemView) {
                super(itemView);
                // The item layout must contain a view with id tv_email, or emailText stays null
                // and binding throws.
                this.emailText = itemView.findViewById(R.id.tv_email);
            }
        }
    }

    
    /**
     * 历史邮箱选择回调
     * @param emails 邮箱地址列表
     * @param etEmail 邮箱输入框
     * @param popupWindow 弹窗对象
     */
    private static void onHistoryEmailSelected(List<String> emails, final EditText etEmail, PopupWindow popupWindow, RecyclerView.Adapter<?> adapter, View view, int position) {
        // The position comes from the adapter, which shows this same list, so it is a valid index.
        String selected = emails.get(position);
        etEmail.setText(selected);

        // The cursor goes to the end so typing continues after the chosen address.
        etEmail.setSelection(selected.length());  // 光标移到末尾

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss(); // 关闭弹窗
        }
    }
    /**
     * 邮箱输入框焦点变化回调
     */
    private void onEmailFocusChanged(EditText etEmail, List<String> emails, PopupWindow popupWindow, View v, boolean hasFocus) {
        // The popup opens on focus only while the field is blank after trimming and there is
        // history; a field that already has text never triggers it.
        if (etEmail.getText().toString().trim().length() == 0) {
            if (hasFocus && !emails.isEmpty() && popupWindow != null) {
                showHistoryPopup(popupWindow, etEmail);
            }
        }
    }

    /**
     * Handles taps on a field that already has focus, where the focus callback does not fire
     * again.
     */
    private void onEmailFieldClicked(EditText etEmail, List<String> emails, PopupWindow popupWindow, View v) {
        // 当输入框为空时，显示历史邮箱
        if (etEmail.getText().toString().trim().length() == 0) {
            // The isShowing check keeps a second tap from calling showHistoryPopup on a popup that
            // is already open.
            if (!emails.isEmpty() && popupWindow != null && !popupWindow.isShowing()) {
                showHistoryPopup(popupWindow, etEmail);
            }
        }
    }

    /**
     * 显示历史邮箱
     */
    private void showHistoryPopup(PopupWindow popupWindow, View anchorView) {
        if (popupWindow != null && anchorView != null) {
            // The popup is assumed to be 256 dp wide, so it can be centered on the screen and not
            // just aligned to the field.
            int[] location = new int[2];
            anchorView.getLocationOnScreen(location);
            int popupWidth = (int) (256 * getResources().getDisplayMetrics().density);
            // showAsDropDown measures x from the anchor's left edge, so the anchor's screen x is
            // taken away. Example: width 1080 px, density 3 gives 768 px, and an anchor at x 60
            // gives (1080 - 768) / 2 - 60 = 96.
            int xOffset = (getResources().getDisplayMetrics().widthPixels - popupWidth) / 2 - location[0];
            popupWindow.showAsDropDown(anchorView, xOffset, 0);
        }
    }

    @Override
    public int getLayoutId() {
        // Every intent extra is read here, and init relies on these fields being set before it
        // runs.
        productId = getIntent().getIntExtra("productId", 0);
        goodsId = getIntent().getIntExtra("goodsId", 0);
        pdfUrl = getIntent().getStringExtra("pdfUrl");
        copyrightTitle = getIntent().getStringExtra("copyrightTitle");
        copyrightInfo = getIntent().getStringExtra("copyrightInfo");
        wxDownloadDesc = getIntent().getStringExtra("wxDownloadDesc");
        emailDownloadDesc = getIntent().getStringExtra("emailDownloadDesc");
        wxDownload = getIntent().getBooleanExtra("wxDownload", false);
        emailDownload = getIntent().getBooleanExtra("emailDownload", false);
        // Registers this screen with the application instance.
        MyApplication.getInstance().addActivity(this);
        return R.layout.activity_pdfdown_layout;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        if(emailDownload) {
            this.rl_youxiang.setVisibility(View.VISIBLE);
        }else {
            this.rl_youxiang.setVisibility(View.GONE);
        }
        if(wxDownload) {
            this.rl_weixin.setVisibility(View.VISIBLE);
        }else {
            this.rl_weixin.setVisibility(View.GONE);
        }
        // The title and info text replace the layout's defaults only when non-empty; both extras
        // must be present, because length() is called on them directly.
        if(copyrightTitle.length() > 0) {
            tv_titile.setText(copyrightTitle);
        }
        if(copyrightInfo.length() > 0) {
            tv_info.setText(copyrightInfo);
        }
        // Concatenating with "" turns a missing extra into the text "null" instead of throwing.
        tv_wxinfo.setText("" + wxDownloadDesc);
        tv_yxinfo.setText("" + emailDownloadDesc);
        // 安全转换文件名，处理特殊字符
        fileName = sanitizeFileName(PdfUtils.getChinesePdfFileName(pdfUrl));
        String name = "#课件名称：#" + fileName;
        AppUtils.setTextColorForm(name, tv_name, "#1B6FDB", false);
    }

    @Override
    public void intData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 安全检查FloatWindow是否为null
        if (com.allen.library.view.floatwindow.FloatWindow.get() != null) {
            com.allen.library.view.floatwindow.FloatWindow.get().hide();
        }
    }

    @OnClick({R.id.iv_back, R.id.rl_weixin, R.id.rl_youxiang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_weixin:                //微信分享(下载)
                try {
                    // The branch runs only when AppUtils.isFastClick returns true.
                    if (AppUtils.isFastClick()) {
                        // The report goes out before the URL is checked, so it is sent even when
                        // there is nothing to download.
                        reportCoursewareDownload(2, ""); //上传用户数据

                        if (!TextUtils.isEmpty(pdfUrl)) {
                            // 1.生成文件名
                            String safeFileName = sanitizeFileName(PdfUtils.getChinesePdfFileName(pdfUrl));
                            // 2.获取app私有目录
                            File publicDir = getExternalFilesDir(null);
                            if (publicDir == null) {
                                // 如果外部存储不可用，使用内部存储
                                publicDir = getFilesDir();
                            }
                            String downloadedPdfPath = publicDir.getAbsolutePath() + File.separator + safeFileName;
                            
                            // 3.判断文件是否存在
                            File pdfFile = new File(downloadedPdfPath);

                            // An existing copy is always deleted, so every tap downloads again and
                            // never reuses an older file.
                            if (pdfFile.exists()) {
                                // 先删除再下载
                                pdfFile.delete();
                                File toFile = new File(downloadedPdfPath);
                                downloadPdf(pdfUrl, toFile);

                            } else {
                                File toFile = new File(downloadedPdfPath);
                                downloadPdf(pdfUrl, toFile);
                            }
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.rl_youxiang:              //邮箱分享
                try {
                    if (AppUtils.isFastClick()) {
                        // The dialog and all its listeners are rebuilt on each tap, so history
                        // loaded below reflects addresses saved by earlier sends.
                        emailDialog = new AlertDialog.Builder(DownPdfActivity.this, R.style.dialog).create();
                        View layout = getLayoutInflater().inflate(R.layout.dialog_set_youxiang, null);
                        Pattern emailPattern = Pattern.compile("^[a-zA-Z0-9][a-zA-Z0-9._%+-]*@[a-zA-Z0-9.-]+\\.[a-zA-Z0-9-]{2,}$");
                        Pattern.compile("^[^@]+@[^@]+\\.[^@]+$");
                        TextView tv_presetting = (TextView) layout.findViewById(R.id.tv_pdfname);
                        EditText et_setpwd = (EditText) layout.findViewById(R.id.et_setpwd);
                        TextView tv_captcha = (TextView) layout.findViewById(R.id.tv_tip);
                        TextView tv_sure = (TextView) layout.findViewById(R.id.tv_affirm);
                        ImageView iv_close = (ImageView) layout.findViewById(R.id.iv_close);                //关闭按钮
                        ImageView iv_etclose = (ImageView) layout.findViewById(R.id.iv_etclose);    //输入框删除按钮
                        
                        // 加载历史邮箱
                        List<String> historyEmails = loadEmailHistory();
                        
                        // Stays null when there is no history; every later popup use checks for
                        // null, so the dialog works without it.
                        PopupWindow emailhistoryPop = null;
                        if (!historyEmails.isEmpty()) {
                            View popupView = getLayoutInflater().inflate(R.layout.popup_history_email, null);
                            RecyclerView rvHistoryEmail = popupView.findViewById(R.id.rv_history_email);
                            rvHistoryEmail.setLayoutManager(new LinearLayoutManager(this));
                            HistoryEmailAdapter adapter = new HistoryEmailAdapter(historyEmails);
                            rvHistoryEmail.setAdapter(adapter);
                            emailhistoryPop = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            emailhistoryPop.setOutsideTouchable(true);
                            // A non-focusable popup leaves keyboard focus and typing with the
                            // email field while it is open.
                            emailhistoryPop.setFocusable(false);
                            emailhistoryPop.setBackgroundDrawable(null);
                            final PopupWindow finalPopupWindow = emailhistoryPop;
                            // Choosing a row fills the field, which fires the text watcher; that
                            // watcher then closes the popup and enables confirm if the address
                            // matches.
                            adapter.setOnItemClickListener((adapter1, view1, position1) -> onHistoryEmailSelected(historyEmails, et_setpwd, finalPopupWindow, adapter1, view1, position1));
                        }
                        
                        // A final copy that the lambdas and anonymous classes below can capture.
                        final PopupWindow finalPopupWindow1 = emailhistoryPop;
                        iv_etclose.setOnClickListener(new View.OnClickListener() {     //清除按钮点击事件监听
                            @Override
                            public void onClick(View v) {
                                // Clearing the text runs the watcher's empty branch, which
                                // disables confirm and reopens the history popup.
                                et_setpwd.setText("");
                                iv_etclose.setVisibility(View.GONE);
                            }
                        });
                        et_setpwd.setOnFocusChangeListener((v, hasFocus) -> onEmailFocusChanged(et_setpwd, historyEmails, finalPopupWindow1, v, hasFocus));
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                emailDialog.dismiss();
                            }
                        });
                        et_setpwd.setOnClickListener(v -> onEmailFieldClicked(et_setpwd, historyEmails, finalPopupWindow1, v));
                        et_setpwd.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                            }
                            @Override
                            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                                // The same trimmed text drives the clear button, the confirm
                                // state, the error tip and the popup, so these always agree with
                                // the current input.
                                String emailStr = charSequence.toString().trim();
                                if (emailStr.isEmpty()) {
                                    iv_etclose.setVisibility(View.GONE);
                                    tv_sure.setEnabled(false);
                                    tv_sure.setTextColor(Color.parseColor("#B9B9B9"));
                                    tv_captcha.setVisibility(View.INVISIBLE);
                                    // Deleting everything brings the history back, but only when
                                    // the popup is not already showing.
                                    if (!historyEmails.isEmpty() && finalPopupWindow1 != null && !finalPopupWindow1.isShowing()) {
                                        showHistoryPopup(finalPopupWindow1, et_setpwd);
                                    }
                                } else {
                                    iv_etclose.setVisibility(View.VISIBLE);
                                    if (finalPopupWindow1 != null && finalPopupWindow1.isShowing()) {
                                        finalPopupWindow1.dismiss();
                                    }
                                    // Confirm is enabled only for text matching emailPattern;
                                    // otherwise it stays disabled and the tip shown.
                                    if (emailPattern.matcher(emailStr).matches()) {
                                        tv_sure.setTextColor(Color.parseColor("#1B6FDB"));
                                        tv_captcha.setVisibility(View.INVISIBLE);
                                        tv_sure.setEnabled(true);
                                    } else {
                                        tv_sure.setEnabled(false);
                                        tv_captcha.setVisibility(View.VISIBLE);
                                        tv_sure.setTextColor(Color.parseColor("#B9B9B9"));
                                    }
                                }
                            }
                            @Override
                            public void afterTextChanged(Editable editable) {
                            }
                        });
                        
                        tv_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The address is saved to history before the request, so it is
                                // kept even if sending then fails.
                                if (AppUtils.isFastClick()) {
                                    String email = et_setpwd.getText().toString().trim();
                                    if (email.isEmpty()) {
                                        ToastUtils.showToast("请输入邮箱");
                                        return;
                                    }
                                    saveEmailHistory(email);
                                    sendCoursewareEmail3(1, email);
                                }
                            }
                        });
                        
                        emailDialog.setView(layout);
                        emailDialog.setCancelable(true);
                        // The label uses the fileName set in init.
                        String name = "#课件名称：#" + fileName;
                        AppUtils.setTextColorForm(name, tv_presetting, "#1B6FDB", false);
                        emailDialog.show();
                        // This break leaves the switch straight after showing the dialog; the
                        // break after the catch covers the fast-click and exception paths.
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}

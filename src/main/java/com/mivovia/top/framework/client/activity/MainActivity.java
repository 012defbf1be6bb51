/*
 * Hosts five fragments in a pager that radio buttons switch between. On start it shows a privacy
 * panel until the user accepts it, and opens any link the intent carries. It then shows the stored
 * update, checks for a newer one and loads the home pops. The pops form a queue in popList: each
 * close or accept shows the next one, and the welfare ball holds the queue back until it is
 * closed. An update goes showUpdate, then a confirm dialog from bindDownloadDialog, then
 * downloadUpdateApk, and finally installApk once the download listener is done.
 */
package com.mivovia.top.framework.client.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.hjq.http.EasyHttp;
import com.hjq.http.model.HttpMethod;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.MainViewPageAdapter;
import com.mivovia.top.framework.client.api.UrlConfig;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.FindPositionEvent;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.SYPopBean;
import com.mivovia.top.framework.client.eventbean.ToDownloadBean;
import com.mivovia.top.framework.client.findfragment.FindFragment;
import com.mivovia.top.framework.client.firstfragment.AllCourseFragment;
import com.mivovia.top.framework.client.firstfragment.NewFindFragment1;
import com.mivovia.top.framework.client.minefragment.MyFragmentNew;
import com.mivovia.top.framework.client.newstudydata.StudyCourseNewFragment;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.view.CustomScrollViewPager;
import com.mivovia.top.framework.client.view.MixTextProgressBar;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * The main shell: five tabs over a pager, the privacy and update panels, the home pop-ups, and the
 * links it is opened with (route, push, app link).
 */
public class MainActivity extends BaseActivity {
    /**
     * Public so that other classes can move the pager; the tabs themselves use setCurrentItem
     * without smooth scrolling.
     */
    public CustomScrollViewPager viewpager;
    RadioButton rbChoosecourse;
    RadioButton rbALLcourse;
    RadioButton rbLearncourse;
    RadioButton rbFind;
    RadioButton rbMine;
    RadioGroup radiogroup;
    ImageView ivProduct1;
    TextView btLeft;
    TextView btRight;
    LinearLayout llPop1;
    LinearLayout ll_pop11;
    LinearLayout llUp;
    TextView tvVersionName;
    TextView tvUpdate;
    TextView tvVersionDesc;
    TextView tvLoad;
    TextView tvNoLoad;
    TextView tvYesLoad;
    View viewUp;
    LinearLayout llyesorno;
    LinearLayout llsecret;
    LinearLayout llpop;
    LinearLayout ll_poppop;
    LinearLayout ll_new;
    LinearLayout ll_new1;
    ImageView iv_newclose;
    ImageView iv_new;
    ImageView ivProduct;
    ImageView ivClose;
    TextView tvSecretcontent;
    TextView tvReadmore;
    TextView tvReadmorexieyi;
    TextView tvYesread;
    TextView tvNoread;
    TextView tvWxts;
    MixTextProgressBar mixTextProgressBar;
    TextView tv_readmoresdk;

    /** The colour of the status bar the current tab asks for. */
    public int currentBacgColor;
    SharedPreferences preferences;
    /**
     * Stored under ISShowNewWelfare when the ball is closed, so onHomePop can skip a logo that has
     * already been dismissed.
     */
    String ballLogoUrl;
    String ballActionUrl;
    /**
     * Works as a queue: onHomePop appends the server's pops, and showHomePop takes them off the
     * front one at a time.
     */
    List<SYPopBean.DataBean.PopBean> popList = new ArrayList<>();
    /**
     * The pop most recently taken from the queue; reportPop sends its id, and the accept click
     * reads its action URL.
     */
    private SYPopBean.DataBean.PopBean currentPop;
    /**
     * Set by showUpdate and read by downloadUpdateApk, so a download must come after the panel has
     * been filled.
     */
    private String downloadUrl;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Holds the privacy flag, the guide flag and the dismissed welfare logo. The update data
        // lives in SPUtils instead, a separate store.
        preferences = getSharedPreferences("Toppps_Android", MODE_PRIVATE);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new NewFindFragment1());
        fragments.add(new StudyCourseNewFragment());
        fragments.add(new AllCourseFragment());
        fragments.add(new FindFragment());
        fragments.add(new MyFragmentNew());
        viewpager.setAdapter(new MainViewPageAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the fragment count keeps all five tabs alive, so switching tabs does
        // not rebuild them.
        viewpager.setOffscreenPageLimit(fragments.size());
        rbChoosecourse.setChecked(true);

        // The panel shows on every start until "agree" stores true. commit() writes synchronously
        // before the panel hides.
        if (!preferences.getBoolean(Constant.HasPOPSecret, false)) {
            llsecret.setVisibility(View.VISIBLE);
            tvYesread.setOnClickListener(v -> {
                preferences.edit().putBoolean(Constant.HasPOPSecret, true).commit();
                llsecret.setVisibility(View.GONE);
            });
            // Declining closes the activity without setting the flag, so the panel appears again
            // on the next start.
            tvNoread.setOnClickListener(v -> finish());
            tvReadmore.setOnClickListener(v -> AppLinksUtil.getlinkport(UrlConfig.UserSecret, this));
            tvReadmorexieyi.setOnClickListener(v -> AppLinksUtil.getlinkport(UrlConfig.UserAgreement, this));
            tv_readmoresdk.setOnClickListener(v -> AppLinksUtil.getlinkport("https://app.example/web/prod/sdk.html", this));
        }
        // When isShowGuide is true, CopyMainActivity opens on top of this screen right away.
        if (preferences.getBoolean(Constant.isShowGuide, false)) {
            startActivity(new Intent(this, CopyMainActivity.class));
        }
        // Links in the launch intent are handled here; later intents delivered to this same
        // instance go through onNewIntent.
        handleLinks(getIntent());
    }

    @Override
    public void intData() {
        // The stored update shows at once. The network answer (MainActivity$12) then refreshes the
        // panel or hides it when nothing is pending.
        showCachedUpdate();
        checkUpdate();
        loadHomePop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this call, links in intents that reach the running activity would be ignored.
        handleLinks(intent);
    }

    /** Opens what the intent points at: a route, a push link, an app-link path. */
    private void handleLinks(Intent intent) {
        // The keys are tried in this order and only the first non-empty one is opened. For
        // example, an intent with both routurl and path opens only the routurl.
        String[] keys = {"routurl", "AppLinksUtil", "JPushInterface_EXTRA", "path"};
        for (String key : keys) {
            String url = intent.getStringExtra(key);
            if (!TextUtils.isEmpty(url)) {
                if ("path".equals(key)) {
                    // An app link's path ("/helpCenter") and params name the toppps link it stands for.
                    Uri.Builder link = Uri.parse("toppps:/" + url).buildUpon();
                    Bundle params = intent.getBundleExtra("params");
                    if (params != null) {
                        for (String name : params.keySet()) {
                            link.appendQueryParameter(name, params.getString(name));
                        }
                    }
                    url = link.build().toString();
                }
                AppLinksUtil.getlinkport(url, this);
                return;
            }
        }
    }

    /**
     * Tabs 0 to 4 follow the radio order choose, learn, all, find, mine. The remaining cases
     * handle the pop buttons and the welfare ball.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_choosecourse:
                viewpager.setCurrentItem(0, false);
                break;
            case R.id.rb_learncourse:
                viewpager.setCurrentItem(1, false);
                break;
            case R.id.rb_allcourse:
                viewpager.setCurrentItem(2, false);
                break;
            case R.id.rb_find:
                viewpager.setCurrentItem(3, false);
                break;
            case R.id.rb_mine:
                viewpager.setCurrentItem(4, false);
                break;
            case R.id.iv_product:
            case R.id.iv_product1:
            case R.id.bt_right:
                // Both pop layouts are hidden, whichever one was showing. The action URL is read
                // before the request and is null when no pop is current.
                llpop.setVisibility(View.GONE);
                llPop1.setVisibility(View.GONE);
                reportPop(new MainActivity$25(this, currentPop == null ? null : currentPop.getActionUrl()));
                break;
            case R.id.iv_close:
            case R.id.bt_left:
                llpop.setVisibility(View.GONE);
                llPop1.setVisibility(View.GONE);
                // Closing does not report anything; it shows the next queued pop straight away, or
                // nothing when the queue is empty.
                showHomePop(popList);
                break;
            case R.id.iv_new:
                // The ball's action URL goes to MainActivity$24, which receives the answer of the
                // pop-click request.
                reportPop(new MainActivity$24(this, ballActionUrl));
                break;
            case R.id.iv_newclose:
                ll_new.setVisibility(View.GONE);
                // Storing the logo URL keeps this ball hidden on later starts until the server
                // sends a different logo.
                preferences.edit().putString(Constant.ISShowNewWelfare, ballLogoUrl).commit();
                showHomePop(popList);
                break;
        }
    }

    public void setStudySelected() {
        rbLearncourse.setChecked(true);
    }

    public void setStudySelectedandDowned() {
        setStudySelected();
        EventBus.getDefault().post(new ToDownloadBean());
    }

    /** Opens the discover tab at its articles. */
    public void setArticlePosition() {
        rbFind.setChecked(true);
        viewpager.setCurrentItem(3, false);
        EventBus.getDefault().post(new FindPositionEvent(0));
    }

    /** Opens the discover tab at its practice notes. */
    public void setArticlePosition1() {
        rbFind.setChecked(true);
        viewpager.setCurrentItem(3, false);
        EventBus.getDefault().post(new FindPositionEvent(1));
    }

    private void loadHomePop() {
        // Errors are ignored, so a failed request simply shows no pops.
        RxHttpUtils.createApi(NewAndroidApi.class).getblueMainPop(new HashMap<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                    }

                    @Override
                    protected void onSuccess(String s) {
                        SYPopBean bean = new Gson().fromJson(s, SYPopBean.class);
                        // Only a 200 answer that carries data starts the pop chain.
                        if (bean.getCode() == 200 && bean.getData() != null) {
                            onHomePop(bean.getData());
                        }
                    }
                });
    }

    /** Shows the new-user welfare pop once for its logo, or else the next pop of the list. */
    void onHomePop(SYPopBean.DataBean data) {
        ballLogoUrl = data.getBallLogoUrl();
        ballActionUrl = data.getBallActionUrl();
        if (data.getPopList() != null) {
            popList.addAll(data.getPopList());
        }
        // The ball shows only when the logo is non-empty, differs from the last one dismissed, and
        // the stored HasNewPop is 0. For example, stored "a.png" and received "b.png" with
        // HasNewPop 0 shows the ball. The queued pops then wait until iv_newclose is clicked.
        if (!TextUtils.isEmpty(ballLogoUrl) && !ballLogoUrl.equals(preferences.getString(Constant.ISShowNewWelfare, ""))
                && preferences.getLong(Constant.HasNewPop, 0) == 0) {
            Glide.with(this).load(ballLogoUrl).into(iv_new);
            ll_new.setVisibility(View.VISIBLE);
        } else {
            showHomePop(popList);
        }
    }

    /** Takes the first pop off the list and shows it; an empty list shows nothing. */
    public void showHomePop(List<SYPopBean.DataBean.PopBean> popList) {
        // Stops once the activity is finishing, so no image loads into a closing screen. An empty
        // queue ends the chain.
        if (isFinishing() || popList == null || popList.isEmpty()) {
            return;
        }
        // remove(0) makes each pop show at most once per load. popType 2 uses the second layout
        // and image; any other type uses the first.
        currentPop = popList.remove(0);
        boolean twoButtons = currentPop.getPopType() == 2;
        Glide.with(this).load(currentPop.getImgUrl()).into(twoButtons ? ivProduct1 : ivProduct);
        (twoButtons ? llPop1 : llpop).setVisibility(View.VISIBLE);
    }

    /** Tells the server the pop was taken; the callback goes on with its link and the next pop. */
    private void reportPop(okhttp3.Callback callback) {
        // Without a current pop the query ends in "popId=" with an empty value.
        String id = currentPop == null ? "" : String.valueOf(currentPop.getPopId());
        Request request = new Request.Builder()
                .url(UrlConfig.BaseUrl + "/v1/toppps/mainpage/popClick?popId=" + id)
                .post(RequestBody.create(new byte[0]))
                .build();
        // A new client is built for each report. enqueue runs the callback on an OkHttp worker
        // thread, not the main thread.
        new OkHttpClient().newCall(request).enqueue(callback);
    }

    private void checkUpdate() {
        // MainActivity$12 handles the answer, storing the version data and filling or hiding the
        // panel.
        RxHttpUtils.createApi(NewAndroidApi.class).getmyMain(new HashMap<>())
                .compose(Transformer.switchSchedulers())
                .subscribe(new MainActivity$12(this));
    }

    /** Shows the update that an earlier start found and kept. */
    private void showCachedUpdate() {
        // Both reads default to 0, so when nothing has been stored the panel stays hidden and the
        // type reads as optional.
        int updateType = SPUtils.get(Constant.optional, 0);
        if (SPUtils.get(Constant.hasUpdate, 0) == 1) {
            showUpdate(SPUtils.get(Constant.version, ""), SPUtils.get(Constant.versionDesc, ""),
                    SPUtils.get(Constant.downloadUrl, ""), updateType);
            // These are the same listeners as on the network path, built from stored values, with
            // no dialog yet.
            tvUpdate.setOnClickListener(new MainActivity$15(this, null));
            tvYesLoad.setOnClickListener(new MainActivity$16(this, null, updateType));
        }
    }

    /** Fills the update panel; a forced update (type 1) has no "later" button. */
    void showUpdate(String version, String versionDesc, String downloadUrl, int updateType) {
        // Kept for downloadUpdateApk, which reads this field rather than taking the URL as a
        // parameter.
        this.downloadUrl = downloadUrl;
        tvVersionName.setText("V" + version);
        tvVersionDesc.setText(versionDesc);
        tvVersionDesc.setVisibility(View.VISIBLE);
        // Resets the panel to the question state: progress, download text and background button
        // hidden, the yes/no row shown.
        mixTextProgressBar.setVisibility(View.GONE);
        tvLoad.setVisibility(View.GONE);
        tvUpdate.setVisibility(View.GONE);
        llyesorno.setVisibility(View.VISIBLE);
        viewUp.setVisibility(View.VISIBLE);
        // Type 1 hides "later", so a forced update can only be confirmed. "Later" only hides the
        // panel.
        tvNoLoad.setVisibility(updateType == 1 ? View.GONE : View.VISIBLE);
        tvNoLoad.setOnClickListener(v -> llUp.setVisibility(View.GONE));
        llUp.setVisibility(View.VISIBLE);
    }

    /** Asks before downloading: the dialog's confirm and cancel buttons get the listeners. */
    void bindDownloadDialog(View view, View.OnClickListener confirm, View.OnClickListener cancel) {
        ((TextView) view.findViewById(R.id.tv_title)).setText("版本更新");
        ((TextView) view.findViewById(R.id.tv_content)).setText("确定下载新版本吗？");
        // The caller has already shown the dialog; this only fills its text and wires the two
        // buttons.
        view.findViewById(R.id.tv_yes).setOnClickListener(confirm);
        view.findViewById(R.id.tv_no).setOnClickListener(cancel);
    }

    /** Downloads the new version next to the app's other downloads; MainActivity$13 installs it. */
    void downloadUpdateApk(Dialog dialog) {
        // A null dialog is allowed; one that is still showing is dismissed before the download
        // starts.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The file lives in the app's own external Downloads folder under a fixed name, so each
        // download writes to the same file.
        File apkFile = new File(RxHttpUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "TOP论坛.apk");
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(apkFile)
                .url(downloadUrl)
                .listener(new MainActivity$13(this))
                .start();
    }

    /**
     * Opens the system installer for the downloaded file. The caller supplies the context and the
     * file.
     */
    void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets a context that is not an activity start the installer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        // The APK MIME type routes the intent to the package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}

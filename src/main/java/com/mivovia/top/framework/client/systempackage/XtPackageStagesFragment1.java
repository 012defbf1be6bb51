/*
 * Shows one stage's products for a product id, grouped under categories handed in through the
 * fragment arguments, and hosts an app-update dialog. onCreateView reads the arguments and calls
 * initView, which finds the views and adds the scroll listener before calling getData. getData
 * fetches the stage, parses it with Gson, buckets the products by category and gives them to
 * GoodsInfoAdapter1; an empty list shows a default logo instead. showUpdate builds the dialog and
 * sets the updateDialog, progressBar and version fields. downloadApk's listener reads those
 * fields, so showUpdate must run before a download starts. A finished file is installed only when
 * its package name and signatures match the running app.
 */
package com.mivovia.top.framework.client.systempackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.bean.XTBaoBean;
import com.mivovia.top.framework.client.view.MixTextProgressBar;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.OnDownloadListener;
import com.hjq.http.model.HttpMethod;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The arguments bundle must be set before the view is created, because onCreateView reads it
 * without a null check.
 */
@SuppressLint("ValidFragment")
public class XtPackageStagesFragment1 extends Fragment implements View.OnClickListener {
    /**
     * These two values are the only query parameters getData sends.
     */
    private int productId, stageIndex;//从activity传递到fragment的参数
    private PullToRefreshRecyclerView recyclerView;

    /**
     * Replaced by each successful response, including one that later fails inside the grouping
     * step.
     */
    private XTBaoBean xtBean;
    private List<XTBaoBean.DataBean.ProductListBean> productList;
    private ImageView logoView;
    private MixTextProgressBar progressBar;
    private Context context;
    /**
     * Stays null until showUpdate runs; the download listener's onComplete dismisses it without a
     * null check.
     */
    private Dialog updateDialog;
    private SharedPreferences preferences;
    /**
     * The setUserVisibleHint and onCreateView callbacks set these flags, and setUserVisibleHint
     * reads viewCreated.
     */
    private boolean hintReceived = false;
    private boolean viewCreated = false;
    /**
     * Its order sets the order of the groups. A product whose categoryId matches no entry joins no
     * group, though it still reaches the adapter in the full list.
     */
    private List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryList;
    /**
     * Passed unchanged to GoodsInfoAdapter1 each time a new adapter is built.
     */
    private int currentGoodsId;
    private int currentCategoryId;
    private int currentStage;
    /**
     * Set from the response in getData and again by showUpdate; the download error path reuses it
     * to rebuild the dialog.
     */
    private XTBaoBean.DataBean.VersionBean version;
    GoodsInfoAdapter1 adapter;

    /**
     * A LinkedHashMap keeps insertion order, so keys follow categoryList. For categoryList ids [7,
     * 3] and product categoryIds [3, 7, 3], the result is {7: [p1], 3: [p0, p2]}. Every category
     * gets a key, even with an empty list. A repeated categoryId replaces the earlier value but
     * keeps its first position.
     */
    private LinkedHashMap<Integer, List<XTBaoBean.DataBean.ProductListBean>> productsByCategory;


    /**
     * Requests productId and stageIndex through the AndroidApi service and handles the answer in
     * the observer below. It replaces the adapter on each successful non-empty load.
     */
    private void getData() {
        RxHttpUtils
                .createApi(AndroidApi.class)
                .getXTKe(productId, stageIndex)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {


                               @RequiresApi(api = Build.VERSION_CODES.N)
                               @Override
                               protected void onSuccess(String body) {
                                   // One try covers parsing, grouping and adapter setup, so any
                                   // failure in them ends in the same toast, not a crash.
                                   try {
                                       xtBean = new Gson().fromJson(body, XTBaoBean.class);

                                       // A missing data object or product list throws. The outer
                                       // catch leaves the list empty and shows a message.
                                       XTBaoBean.DataBean data = xtBean.getData();
                                       // Kept so the update dialog can be rebuilt after a failed
                                       // download.
                                       version = data.getVersion();

                                       productList = data.getProductList();

                                       // A non-empty list builds the groups. An empty one shows
                                       // only the default logo and leaves whatever adapter the
                                       // list already had.
                                       if (productList.size() > 0) {
                                           productsByCategory = new LinkedHashMap<>();

//                                            构建每个category对应的产品列表
                                           for (int i = 0; i < categoryList.size(); i++) {
                                               // 用于存储当前category对应的所有产品
                                               List<XTBaoBean.DataBean.ProductListBean> productsForCategory = new ArrayList<>();

                                               // 遍历所有产品，找到属于当前category的产品
                                               for (int j = 0; j < productList.size(); j++) {
                                                   int a = productList.get(j).getCategoryId();
                                                   String category = productList.get(j).getCategory();

                                                   // 判断product的categoryId是否与当前category的categoryId匹配
                                                   if (categoryList.get(i).getCategoryId() == a) {
                                                       // 获取该product并添加到productsForCategory中
                                                       XTBaoBean.DataBean.ProductListBean productListBean = productList.get(j);
                                                       // The product's category text is overwritten with
                                                       // the name from categoryList. These are the same
                                                       // objects held in productList, so the full list
                                                       // passed to the adapter carries the renamed text
                                                       // too.
                                                       productListBean.setCategory(categoryList.get(i).getCategoryName());
                                                       // The nested loops cost categories × products
                                                       // comparisons. A product is added once for every
                                                       // categoryList entry whose id matches it.
                                                       productsForCategory.add(productListBean);
                                                   }
                                               }

                                               // 将当前category对应的产品列表添加到map中
                                               productsByCategory.put(categoryList.get(i).getCategoryId(), productsForCategory);
                                           }

                                           // GoodsInfoAdapter1 使用 LinkedHashMap 数据结构
                                            adapter = new GoodsInfoAdapter1(
                                                   productsByCategory,  // 传递构建好的 LinkedHashMap<Integer, List<ProductListBean>>
                                                   productList,  // 传递全部的 ProductListBean 列表
                                                   getLayoutInflater(),
                                                   getContext(),
                                                   currentGoodsId
                                           );

//                                            使用线性布局管理器设置垂直布局
                                           LinearLayoutManager layoutManager = new LinearLayoutManager(context);
//                                            设置布局方向为垂直方向（默认即为垂直）
                                           layoutManager.setOrientation(RecyclerView.VERTICAL);

//                                            将布局管理器设置到 RecyclerView 中
                                           recyclerView.setLayoutManager(layoutManager);
//                                            设置 RecyclerView 的适配器为当前创建的 GoodsInfoAdapter1
                                           recyclerView.setAdapter(adapter);
                                       } else {

                                           // A separate try keeps a logo-loading failure from
                                           // reaching the outer catch and its failure toast.
                                           try {
                                               logoView.setVisibility(View.VISIBLE);
                                               // Uses the context saved in onCreateView, not a
                                               // fresh getContext() call.
                                               Glide.with(context).load(data.getDefaultLogo()).into(logoView);
                                           } catch (Exception e) {
                                               e.printStackTrace();
                                           }

                                       }


                                   } catch (Exception e) {
                                       e.printStackTrace();
                                       ToastUtils.showToast("数据加载失败");
                                   }
                               }

                               @Override
                               protected void onError(String errorMsg) {
                                   // Shows whatever message the observer passes, with no parsing.
                                   ToastUtils.showToast(errorMsg.toString());
                               }


                           }
                );


    }

    /**
     * Needs categoryList already assigned: onCreateView sets it before calling here, and a null
     * list throws on the first size() call.
     */
    private void initView(View view) {
        for (int i = 0; i < categoryList.size(); i++) {
            int a = categoryList.get(i).getCategoryId();
            String category = categoryList.get(i).getCategoryName();

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("categoryid:").append(a).append("category:").append(category);
        }
        preferences = getContext().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        recyclerView = view.findViewById(R.id.rcycleview);
        logoView = view.findViewById(R.id.iv_noclass);

        // An analytics event with one attribute is sent each time the view is built, not only on
        // first display.
        Map<String, Object> map = new HashMap<>();
        map.put("ChName", "期次");
        MobclickAgent.onEventObject(getContext(), "SystemCourse_Period", map);

        // The floating video window is hidden while the list scrolls down (dy > 0). It is shown
        // again on upward or zero scrolls, or when scrolling stops. It is only shown if a torlevo
        // video view exists on the application.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


                // SCROLL_STATE_IDLE means the scroll has ended, so the window comes back even if
                // the last motion was downward.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // get() is checked for null before each use, because no float window may
                    // exist.
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                        if (MyApplication.getInstance().torlevoVideoView != null) {

                            FloatWindow.get().show();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
//                dy大于0表示正在向下滚动
                if (dy < 0 || dy == 0) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {


                        if (MyApplication.getInstance().torlevoVideoView != null) {

                            FloatWindow.get().show();
                        }

                    }
                } else {

                    // Hides only when the window is currently showing, so repeated downward deltas
                    // do no extra work.
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {

                        FloatWindow.get().hide();
                    }

                }
            }
        });


        // Called last so recyclerView and logoView are assigned before the response callbacks
        // touch them.
        getData();

    }


    /**
     * Copies every installed package name into a list and checks membership, a linear scan. A null
     * package list gives an empty list and so returns false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * 启动到应用商店app详情界面
     *
     * @param appPkg    目标App的包名
     * @param marketPkg 应用商店包名 ,如果为空则不指定应用商店,否则调转到目标市场的应用详情界面
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        // An empty appPkg returns without starting anything. Any exception from building or
        // starting the intent, such as no activity handling the market URI, is printed and
        // swallowed.
        try {
            if (TextUtils.isEmpty(appPkg)) return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With no market package, any app that handles the market scheme may answer the
            // intent.
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            // NEW_TASK lets this start from a non-Activity context, such as the one getContext()
            // may return.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when the archive parses, names this app's own package, has a non-empty
     * signature array and that array equals the installed one element by element, in order. Any
     * exception, including a null context, gives false.
     */
    private static boolean isSameSignedPackage(Context context, File file) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return archive.signatures != null && archive.signatures.length > 0
                    && installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds an install intent for the downloaded file. On Android 8.0 and later it first checks
     * that this app may install packages.
     */
    private void installApk(Context context, File file) {
        Intent viewIntent = new Intent("android.intent.action.INSTALL_PACKAGE");
        Uri uri;
        int versionCode = Build.VERSION.SDK_INT;
        if (versionCode >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            uri = FileProvider.getUriForFile(context, "com.mivovia.top.framework.client.fileprovider", file);
            //7.0以上授权
            viewIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        } else {
            uri = Uri.fromFile(file);
        }

        String string = uri.toString();
        viewIntent.setDataAndType(uri, "application/vnd.android.package-archive");
        viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
//        8.0以上安装权限
        if (versionCode >= Build.VERSION_CODES.O) {
            // Without install permission, the user is sent to this app's unknown-sources settings
            // page and the method returns without launching the installer.
            if (!context.getPackageManager().canRequestPackageInstalls()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                context.startActivity(intent);
                return;
            }

        }
        // Reached on versions before 8.0, or when the install permission is already granted.
        context.startActivity(viewIntent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set first, so setUserVisibleHint sees the view as created from here on.
        viewCreated = true;
        context = getContext();

        Bundle bundle = getArguments();
        // getInt gives 0 for a missing key, so absent ids are sent as 0, not as errors.
        productId = bundle.getInt("productId");
        stageIndex = bundle.getInt("stageIndex");//期数
        currentGoodsId = bundle.getInt("currentGoodsId");
        currentCategoryId = bundle.getInt("currentCategoryId");
        currentStage = bundle.getInt("currentStage");
        // An unchecked cast. A missing key gives null, which makes initView throw.
        categoryList = (List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean>) bundle.getSerializable("categoryList");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_first, container, false);

        initView(view);

        return view;
    }

    /**
     * The file goes under the app's external downloads folder with a fixed name, so each download
     * writes to the same path.
     */
    void downloadApk(String downloadUrl) {

        File file = new File(RxHttpUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "TOP论坛.apk");
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(file)
                .url(downloadUrl)

                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {

                    }

                    @Override
                    public void onComplete(File file1) {
                        // Dismisses the dialog first, then checks the file. A file that fails the
                        // check is deleted with no message. Any exception is rethrown as a
                        // RuntimeException.
                        try {

                            updateDialog.dismiss();
                            // If the fragment is detached, ctx is null. isSameSignedPackage then
                            // catches the resulting exception and returns false, so the file is
                            // deleted.
                            Context ctx = getContext();
                            if (isSameSignedPackage(ctx, file1)) {
                                installApk(ctx, file1);
                            } else {
                                file1.delete();
                            }

                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        try {
                            // Writes to the bar of the latest dialog built by showUpdate. A
                            // progress of 42 shows as "42%".
                            if (progressBar != null) {
                                progressBar.setProgress(progress);
                                progressBar.setText(progress + "%");
                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }

                    }

                    @Override
                    public void onEnd(File file) {

                    }

                    @Override
                    public void onError(File file, Exception e) {

                        // Removes the partial file so a retry starts from nothing.
                        if (file != null) {
                            file.delete();
                        }
                        // The dialog is rebuilt with its buttons so the user can try again.
                        ToastUtils.showToast("下载失败，请重试");
                        if (updateDialog != null) {
                            updateDialog.dismiss();
                        }
                        // The dialog is rebuilt only while an activity is attached and a version
                        // is known.
                        if (getActivity() != null && version != null) {
                            showUpdate(version);
                        }
                    }
                })
                .start();


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Set whether the fragment is becoming visible or hidden.
        hintReceived = true;


        if (!getUserVisibleHint() || !viewCreated) {
            return;
        }
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    //    界面强制更新
    public void showUpdate(XTBaoBean.DataBean.VersionBean version) {
        // Each call makes a new Dialog and replaces updateDialog and progressBar, so the download
        // callbacks act on the latest dialog.
        this.version = version;
        updateDialog = new Dialog(getActivity(), R.style.style_dialog);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_update_layout, null);
        TextView tv_versionname = inflate.findViewById(R.id.tv_versionname);
        TextView tvUpdate = inflate.findViewById(R.id.tv_update);
        TextView tv_version_desc = inflate.findViewById(R.id.tv_version_desc);
        TextView tv_load = inflate.findViewById(R.id.tv_load);
        TextView tv_no_upload = inflate.findViewById(R.id.tv_no_upload);
        TextView tv_yes_upload = inflate.findViewById(R.id.tv_yes_upload);

        LinearLayout layout = inflate.findViewById(R.id.ll_yesorno);

        progressBar = inflate.findViewById(R.id.mixTextProgressBar);
        View view_up = inflate.findViewById(R.id.view_up);
        updateDialog.setContentView(inflate);
        // Not cancelable, so Back or an outside tap can't close it; only the button handlers and
        // the download callbacks dismiss it.
        updateDialog.setCancelable(false);

        updateDialog.show();

        String downloadUrl = version.getDownloadUrl();
        String version_desc = version.getVersionDesc();
        tv_version_desc.setText(version_desc);
        tv_versionname.setText("V" + version.getVersion());

        tv_versionname.setText("V" + version.getVersion());
        // The value 1 selects forced mode, with one update button and the yes/no row hidden. Any
        // other value shows the yes/no row and hides that button.
        int optional = version.getOptional();
        if (optional == 1) {
//                强制更新

            tv_version_desc.setVisibility(View.VISIBLE);
            tv_version_desc.setText(version_desc);
            layout.setVisibility(View.GONE);
            tvUpdate.setVisibility(View.VISIBLE);
            tvUpdate.setText("立即更新");

        } else {
//                不强制更新/非强制更新
            layout.setVisibility(View.VISIBLE);
            view_up.setVisibility(View.VISIBLE);

            tvUpdate.setVisibility(View.GONE);

        }
        progressBar.setVisibility(View.GONE);
        tv_load.setVisibility(View.GONE);
        tv_no_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In forced mode, declining ends the whole process, not only the dialog.
                if (optional == 1) {
                    System.exit(0);
                } else {
                    updateDialog.dismiss();
                }
            }
        });

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This text is set only by the yes handler in non-forced mode, after a download
                // has started. The click then only dismisses the dialog, and no cancel call is
                // made here.
                if (tvUpdate.getText().toString().equals("后台更新")) {
                    updateDialog.dismiss();
                } else {
                    // An empty URL skips downloading and sends the user to a market page instead.
                    if (!TextUtils.isEmpty(downloadUrl)) {
                        // Both permissions must be granted. Otherwise DialogUtils asks for them,
                        // and the download starts only on a later click.
                        String[] allPermissions2 = {Permission.READ_MEDIA_IMAGES,Permission.REQUEST_INSTALL_PACKAGES};

                        if (XXPermissions.isGranted(getActivity(), allPermissions2)) {
                            // Swaps the text and buttons for the progress bar and its label before
                            // the download begins.
                            tvUpdate.setVisibility(View.GONE);
                            tv_version_desc.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            tv_load.setVisibility(View.VISIBLE);
                            layout.setVisibility(View.GONE);
                            view_up.setVisibility(View.GONE);
                            downloadApk(downloadUrl);

                        } else {
                            DialogUtils.DialogPerssion(getActivity(),
                                    getContext(),
                                    "申请存储权限和安装权限",
                                    "存储权限和安装权限是为了您下载安装包并成功安装。",
                                    allPermissions2);

                        }
                    } else {

                        // Opens the market app's detail page when that package is installed, or
                        // the web download page when it isn't.
                        if (isAvilible(getActivity(), "com.tencent.android.qqdownloader")) {
                            launchAppDetail(getContext(), "com.mivovia.top.framework.client", "com.tencent.android.qqdownloader");


                        } else {
                            // 如果没有检测到应用宝，则跳转到应用宝的网页下载界面
                            Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.mivovia.top.framework.client");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            // Fragment.startActivity needs the fragment to be attached to an
                            // activity.
                            startActivity(intent);

                        }
                    }
                }
            }
        });

        tv_yes_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks the same conditions as the update button but in the opposite order, with
                // the empty-URL case first.
                if (TextUtils.isEmpty(downloadUrl)) {
                    if (isAvilible(getActivity(), "com.tencent.android.qqdownloader")) {
                        launchAppDetail(getContext(), "com.mivovia.top.framework.client", "com.tencent.android.qqdownloader");


                    } else {
                        // 如果没有检测到应用宝，则跳转到应用宝的网页下载界面
                        Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.mivovia.top.framework.client");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);

                    }
                } else {

                    String[] allPermissions2 = {Permission.READ_MEDIA_IMAGES,Permission.REQUEST_INSTALL_PACKAGES};

                    // The same two permissions gate the download here as in the update button.
                    if (XXPermissions.isGranted(getActivity(), allPermissions2)) {
                        tv_version_desc.setVisibility(View.GONE);

                        tv_load.setVisibility(View.VISIBLE);
                        layout.setVisibility(View.GONE);
                        view_up.setVisibility(View.GONE);
                        // In forced mode the update button stays hidden, so nothing set up here
                        // closes the dialog until onComplete or onError.
                        if (optional == 1) {
//                强制更新
                            tvUpdate.setVisibility(View.GONE);


                        } else {
                            // In non-forced mode the button becomes a "background" option. Its
                            // click handler sees this exact text and only dismisses the dialog.
                            tvUpdate.setText("后台更新");
                            tvUpdate.setVisibility(View.VISIBLE);
                        }
                        progressBar.setVisibility(View.VISIBLE);

                        downloadApk(downloadUrl);

                    } else {
                        DialogUtils.DialogPerssion(getActivity(),
                                getContext(),
                                "申请存储权限和安装权限",
                                "存储权限和安装权限是为了您下载安装包并成功安装。",
                                allPermissions2);

                    }
                }
            }
        });
    }
}

/*
 * Shows one stage's course products in a list, filtered by a category picked in a side list, and
 * offers an app update when the server reports one. onCreateView reads the stage, category and
 * product ids from the fragment arguments, then initView builds the header, side list and recycler
 * before it starts the network load. loadCourseProducts fills productList0 with every product from
 * the response. It then copies the current category's products into productList2, which is the
 * list the recycler adapter shows. The same response carries version data that can open an update
 * dialog, which downloads an APK into app storage and hands it to the system installer.
 */
package com.mivovia.top.framework.client.systempackage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.bean.ZhuoYueBean;
import com.mivovia.top.framework.client.view.MixTextProgressBar;
import com.mivovia.top.framework.client.widget.MyListView;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频课二层fragment
 */
@SuppressLint("ValidFragment")
public class ZhuoYueFragment1 extends Fragment implements View.OnClickListener {
    /**
     * Pull-to-refresh list that shows productList2, with a header holding the current category
     * title.
     */
    private PullToRefreshRecyclerView recyclerView;
    private ZhuoYueRecycleAdapter recycleAdapter;
    private ZhuoYueBean zhuoYueBean;
    /**
     * Full product list from the last successful load. Category filtering only copies from this
     * list into productList2, never the other way.
     */
    private List<ZhuoYueBean.DataBean.ProductListBean> productList0 = new ArrayList<>();

    /**
     * These ints are read from the fragment arguments in onCreateView. The selection code uses
     * categoryId only when stageIndex equals currentStage, meaning the stage being shown is the
     * user's current stage.
     */
    private int productId;
    private int stageIndex;
    private int goodsId;
    private int categoryId;
    private int currentStage;
    /**
     * The recycler adapter holds this list by reference, so it is cleared and refilled in place.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private List<ZhuoYueBean.DataBean.ProductListBean> productList2 = new ArrayList<>();

    private MyListView listView;
    /**
     * Deserialized from the arguments and shared by reference with MyAdapter, so setSelected calls
     * made here appear once the adapter is notified.
     */
    private List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryList;
    private MyAdapter categoryAdapter;

    private TextView titleView;
    private ZhuoYueLeftRecycleAdapter leftRecycleAdapter;
    private String logTag = "ZhuoYueFragment";
    private MixTextProgressBar progressBar;
    private Dialog updateDialog;
    /**
     * Text shown in the header title; it follows the selected category.
     */
    private String categoryDesc = "";
    private int selectedIndex = 0;

    /**
     * Calls size() on categoryList, so the arguments must have supplied that list before this
     * runs.
     */
    private void initView(View view) {
        listView = view.findViewById(R.id.listview);
        recyclerView = view.findViewById(R.id.rcycleview);
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.head_zy_layout, null);
        titleView = headView.findViewById(R.id.title);
        // Adding the title as a header view makes it scroll with the products instead of staying
        // fixed above them.
        recyclerView.addHeaderView(headView);

        // With no categories the side list is hidden and the title is never set; products still
        // load below.
        if (categoryList.size() > 0) {
            // A single category needs no side list; loadCourseProducts then shows every product
            // unfiltered because the list has fewer than two entries.
            if (categoryList.size() == 1) {
                categoryDesc = categoryList.get(0).getCategoryDesc();
                listView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);

            } else {//如果大于1
                listView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                // Example: stageIndex 3, currentStage 3, categoryId 12 marks only the row whose id
                // is 12 and clears every other row. With stageIndex 2, the first row is marked
                // instead.
                if (stageIndex == currentStage) {//当前期别和当前分类id刷选,选中当前分类
                    for (int i = 0; i < categoryList.size(); i++) {
                        if (categoryList.get(i).getCategoryId() == categoryId) {
                            categoryDesc = categoryList.get(i).getCategoryDesc();
                            categoryList.get(i).setSelected(true);
                        } else {
                            categoryList.get(i).setSelected(false);
                        }
                    }
                } else {//选择中第一个
                    categoryDesc = categoryList.get(0).getCategoryDesc();
                    categoryList.get(0).setSelected(true);
                }
            }
            titleView.setText(categoryDesc + "");
            //刷新标题

            categoryAdapter = new MyAdapter(categoryList);
            listView.setAdapter(categoryAdapter);

            // Second pass over the same rows: it scrolls the side list to the row matching
            // categoryId so a preselected row further down is visible.
            if (stageIndex == currentStage) {//当前期别和当前分类id刷选,选中当前分类
                for (int i = 0; i < categoryList.size(); i++) {
                    if (categoryList.get(i).getCategoryId() == categoryId) {
                        categoryDesc = categoryList.get(i).getCategoryDesc();
                        categoryList.get(i).setSelected(true);
                        listView.setSelection(i);
                    }
                }
            }

            // A tap marks only the tapped row as selected and rebuilds productList2 from
            // productList0 using that row's category id. Example: products with category ids 5, 7,
            // 5 and a tapped row with id 5 leave the first and third products. The local
            // categoryId shadows the field, so the field keeps its argument value.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    productList2.clear();

                    for (int j = 0; j < categoryList.size(); j++) {
                        if (j == position) {
                            categoryList.get(j).setSelected(true);
                        } else {
                            categoryList.get(j).setSelected(false);
                        }
                    }
                    KeChengMULUBean.DataBean.StageListBean.CategoryListBean categoryListBean = categoryList.get(position);
                    int categoryId = categoryListBean.getCategoryId();
                    categoryDesc = categoryList.get(position).getCategoryDesc();
                    String categoryDesc1 = "categoryDesc" + categoryDesc;

                    //刷新标题
                    titleView.setText(categoryDesc + "");
                    for (int i = 0; i < productList0.size(); i++) {
                        if (productList0.get(i).getCategoryId() == categoryId) {
                            productList2.add(productList0.get(i));
                        }
                    }

                    // recycleAdapter is assigned further down in initView, but taps can only
                    // arrive after initView returns, so it is set by then.
                    recycleAdapter.notifyDataSetChanged();
                    selectedIndex = position;
                    categoryAdapter.notifyDataSetChanged();
                }
            });
        } else {

            listView.setVisibility(View.GONE);

        }
        // Sends an analytics event with a fixed attribute map each time this view is built.
        Map<String, Object> map = new HashMap<>();
        map.put("ChName", "期次");
        MobclickAgent.onEventObject(getContext(), "SystemCourse_Period", map);

        // The adapter gets productList2 while it is still empty; rows appear when the load
        // callback fills it and notifies.
        recycleAdapter = new ZhuoYueRecycleAdapter(productList2, getActivity(), goodsId);
        LinearLayoutManager commonmanager = new LinearLayoutManager(getContext());
        commonmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(commonmanager);
        recyclerView.setAdapter(recycleAdapter);
        // The load starts last because onSuccess calls notifyDataSetChanged on recycleAdapter,
        // which must already exist.
        loadCourseProducts(productId, stageIndex);

    }

    /**
     * Gets every package the package manager reports and checks for an exact name match. If the
     * manager returns null, the list stays empty and the result is false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        return pName.contains(packageName);
    }

    /**
     * 应用详情
     *
     * @param context
     * @param packageName 要跳转的应用包名
     * @param marketPkg   应用市场包名
     */
    public static void launchAppDetail(Context context, String packageName, String marketPkg) {
        try {
            // A null or empty package name returns without launching anything.
            if (TextUtils.isEmpty(packageName)) {
                return;
            }
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频课二层列表，默认分类
     *
     * @param productId  id
     * @param stageIndex 期别
     */
    private void loadCourseProducts(int productId, int stageIndex) {
        RxHttpUtils.createApi(AndroidApi.class)
                        .getXTKe(productId, stageIndex)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        // On failure only a toast is shown; both product lists keep their previous
                        // contents.
                        ToastUtils.showToast(errorMsg.toString());
                    }

                    @RequiresApi(api = Build.VERSION_CODES.N)
                    @Override
                    protected void onSuccess(String s) {
                        // Cleared first so that a repeated load replaces the products instead of
                        // appending to them.
                        productList0.clear();
                        zhuoYueBean = new Gson().fromJson(s, ZhuoYueBean.class);
                        ZhuoYueBean.DataBean dataBean = zhuoYueBean.getData();
                        List<ZhuoYueBean.DataBean.ProductListBean> productList = dataBean.getProductList();


                        ZhuoYueBean.DataBean.VersionBean versionBean = dataBean.getVersion();
                        // A hasUpdate value of 1 opens the update dialog whether or not any
                        // products came back.
                        if (1 == versionBean.getHasUpdate()) {
                            showUpdate(versionBean);
                        }
                        if (productList != null && productList.size() > 0) {
                            productList0.addAll(productList);
                            //初始化
                            productList2.clear();
                            // categoryDesc takes the description of the row whose id equals
                            // categoryId. If no row matches, it keeps the value set in initView.
                            for (int i = 0; i < categoryList.size(); i++) {
                                if (categoryList.get(i).getCategoryId() == categoryId) {
                                    categoryDesc = categoryList.get(i).getCategoryDesc();
                                }
                            }
                            // With zero or one category there is nothing to filter by, so all
                            // returned products are shown.
                            if (categoryList.size() < 2) {
                                listView.setVisibility(View.GONE);
                                String defaultLogo = "" + productList.get(0).getDefaultLogo();
                                productList2.addAll(productList);
                                recycleAdapter.notifyDataSetChanged();
                            } else {//当前期别和当前分类id刷选
                                // Example: when stageIndex equals currentStage and categoryId is
                                // 12, only products in category 12 are kept. For any other stage,
                                // only products in the first row's category are kept.
                                for (int i = 0; i < productList0.size(); i++) {
                                    if (stageIndex == currentStage) {
                                        if (productList0.get(i).getCategoryId() == categoryId) {
                                            productList2.add(productList0.get(i));
                                        }
                                    } else {
                                        if (categoryList.size() > 0) {
                                            if (productList0.get(i).getCategoryId() == categoryList.get(0).getCategoryId()) {
                                                productList2.add(productList0.get(i));
                                            }
                                        }
                                    }
                                }
                                recycleAdapter.notifyDataSetChanged();
                            }

                        } else {
                            // An empty or missing product list hides both the side list and the
                            // recycler, so the stage shows nothing.
                            try {
                                listView.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }
                });
    }

    private void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context, "com.mivovia.top.framework.client.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            fileUri = Uri.fromFile(file);
        }
        String uriString = fileUri.toString();
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //android 8.0 未知应用程序权限设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !context.getPackageManager().canRequestPackageInstalls()) {
            Intent queryIntent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            Uri packageUri = Uri.parse("package:" + context.getPackageName());
            queryIntent.setData(packageUri);
            context.startActivity(queryIntent);
            return;
        }
        context.startActivity(intent);
    }

    /**
     * getArguments() is used without a null check, and getInt returns 0 for any missing key. The
     * categoryList cast is unchecked and trusts whatever list was passed in.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        //这里去取传过来的参数
        productId = arguments.getInt("productId");
        stageIndex = arguments.getInt("stageIndex");
        goodsId = arguments.getInt("currentGoodsId");
        categoryId = arguments.getInt("currentCategoryId");
        currentStage = arguments.getInt("currentStage");
        String params = "productId:" + productId + "stageIndex:" + stageIndex + "currentCategoryId:" + categoryId;
        categoryList = (List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean>) arguments.getSerializable("categoryList");


        // initView must follow the argument reads because it uses categoryList, stageIndex,
        // currentStage, categoryId and goodsId.
        View view = inflater.inflate(R.layout.fragment_zhuo_yue1, container, false);
        initView(view);

        return view;
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 更新提示dialog
     *
     * @param versionBean 版本信息
     */
    public void showUpdate(ZhuoYueBean.DataBean.VersionBean versionBean) {
        updateDialog = new Dialog(getActivity());
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_update_layout, null);
        TextView tv_versionname = dialogView.findViewById(R.id.tv_versionname);
        TextView tv_update = dialogView.findViewById(R.id.tv_update);
        TextView tv_version_desc = dialogView.findViewById(R.id.tv_version_desc);
        TextView tv_load = dialogView.findViewById(R.id.tv_load);
        TextView tv_no_upload = dialogView.findViewById(R.id.tv_no_upload);
        TextView tv_yes_upload = dialogView.findViewById(R.id.tv_yes_upload);
        LinearLayout ll_yesorno = dialogView.findViewById(R.id.ll_yesorno);
        progressBar = dialogView.findViewById(R.id.mixTextProgressBar);
        View view_up = dialogView.findViewById(R.id.view_up);
        updateDialog.setContentView(dialogView);
        // The dialog is not cancelable, so back or an outside tap cannot close it; only its
        // buttons can.
        updateDialog.setCancelable(false);
        updateDialog.show();
        String apkUrl = versionBean.getDownloadUrl();
        String versionDesc = versionBean.getVersionDesc();
        tv_version_desc.setText(versionDesc);
        tv_versionname.setText("V" + versionBean.getVersion());
        tv_versionname.setText("V" + versionBean.getVersion());
        int optional = versionBean.getOptional();//1.大版本更新，0.小版本更新
        if (optional == 1) {//强制更新
            tv_version_desc.setVisibility(View.VISIBLE);
            tv_version_desc.setText(versionDesc);

            ll_yesorno.setVisibility(View.GONE);
            tv_update.setVisibility(View.VISIBLE);
            tv_update.setText("立即更新");
        } else {//默认小版本
            ll_yesorno.setVisibility(View.VISIBLE);
            view_up.setVisibility(View.VISIBLE);
            tv_update.setVisibility(View.GONE);
        }

        // The progress bar and loading text stay hidden until a download starts.
        progressBar.setVisibility(View.GONE);
        tv_load.setVisibility(View.GONE);

        tv_no_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In forced mode the no button ends the whole process with System.exit(0).
                // Otherwise it just closes the dialog.
                if (optional == 1) {//强制更新
                    System.exit(0);
                } else {
                    updateDialog.dismiss();
                }
            }
        });
        View.OnClickListener onClickListener;
        tv_update.setOnClickListener(onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tv_update has two roles. When it shows the label that tv_yes_upload sets for
                // optional updates, a tap only closes the dialog and does not cancel the download.
                if (tv_update.getText().toString().equals("后台更新")) {
                    updateDialog.dismiss();
                } else {
                    // With a download URL, all three permissions must be granted. Otherwise an
                    // explanation dialog is shown and nothing downloads, so the user has to tap
                    // again after granting.
                    if (!TextUtils.isEmpty(apkUrl)) {
                        String[] allPermission = {Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.REQUEST_INSTALL_PACKAGES};
                        if (!XXPermissions.isGranted(getActivity(), allPermission)) {
                            DialogUtils.DialogPerssion(getActivity(), getContext(), "申请存储权限和安装权限", "存储权限和安装权限是为了您下载安装包并成功安装。", allPermission);
                        } else {
                            tv_update.setVisibility(View.GONE);
                            tv_version_desc.setVisibility(View.GONE);
                            progressBar.setVisibility(View.VISIBLE);
                            tv_load.setVisibility(View.VISIBLE);
                            ll_yesorno.setVisibility(View.GONE);
                            view_up.setVisibility(View.GONE);
                            downloadApk(apkUrl);
                        }


                    } else {
                        // Without a URL: if the fixed market app is installed, its detail page
                        // opens; otherwise the store web page opens in a browser.
                        if (isAvilible(getActivity(), "com.tencent.android.qqdownloader")) {
                            launchAppDetail(getContext(), "com.mivovia.top.framework.client", "com.tencent.android.qqdownloader");
                        } else {
                            Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.mivovia.top.framework.client");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    }
                }
            }
        });

        // The yes button uses the same URL and permission checks as tv_update. For an optional
        // update it keeps tv_update visible with the background label, so the user can close the
        // dialog while the download runs. A forced update hides that button.
        tv_yes_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(apkUrl)) {
                    if (isAvilible(getActivity(), "com.tencent.android.qqdownloader")) {
                        launchAppDetail(getContext(), "com.mivovia.top.framework.client", "com.tencent.android.qqdownloader");
                    } else {
                        Uri uri = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.mivovia.top.framework.client");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                } else {
                    String[] allPermission = {Permission.READ_EXTERNAL_STORAGE, Permission.WRITE_EXTERNAL_STORAGE, Permission.REQUEST_INSTALL_PACKAGES};
                    if (!XXPermissions.isGranted(getActivity(), allPermission)) {
                        DialogUtils.DialogPerssion(getActivity(), getContext(), "申请存储权限和安装权限", "存储权限和安装权限是为了您下载安装包并成功安装。", allPermission);
                    } else {
                        tv_version_desc.setVisibility(View.GONE);
                        tv_load.setVisibility(View.VISIBLE);
                        ll_yesorno.setVisibility(View.GONE);
                        view_up.setVisibility(View.GONE);
                        if (optional == 1) {//强制更新
                            tv_update.setVisibility(View.GONE);
                        } else {
                            tv_update.setText("后台更新");
                            tv_update.setVisibility(View.VISIBLE);
                        }
                        progressBar.setVisibility(View.VISIBLE);
                        downloadApk(apkUrl);
                    }
                }
            }
        });
    }

    /**
     * apk下载
     *
     * @param url
     */
    void downloadApk(String url) {
        // The APK is always written to the same fixed name in the app's external downloads folder,
        // so every download targets one path.
        File filePath = new File(RxHttpUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "TOP论坛.apk");

        // Passing this ties the download request to the fragment; progress, completion and errors
        // come back through the listener below.
        EasyHttp.download(this)
                .method(HttpMethod.GET)
                .file(filePath)
                .url(url)
                .listener(new OnDownloadListener() {
                    @Override
                    public void onStart(File file) {

                    }

                    @Override
                    public void onProgress(File file, int progress) {
                        // Progress is an int shown as a percent. The null check covers callbacks
                        // arriving when progressBar has not been set.
                        try {
                            if (progressBar != null) {
                                progressBar.setProgress(progress);
                                progressBar.setText(progress + "%");

                            }
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onComplete(File file) {

                        // The dialog is closed before the installer starts; any exception from
                        // either step is rethrown unchecked.
                        try {
                            updateDialog.dismiss();
                            installApk(getContext(), file);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onEnd(File file) {

                    }

                    @Override
                    public void onError(File file, Exception e) {
                        // The partial file is deleted so no incomplete APK stays at the fixed
                        // path.
                        if (file != null) {
                            file.delete();
                        }
                        ToastUtils.showToast("下载失败，请重试");
                        // The dialog is shown again with its buttons, so a forced update stays
                        // forced and the user can retry.
                        if (updateDialog != null && updateDialog.isShowing()) {
                            updateDialog.dismiss();
                            showUpdate(zhuoYueBean.getData().getVersion());
                        }
                    }
                })
                .start();
    }

    /**
     * Lists category names and highlights the selected one. It shares the fragment's categoryList
     * reference, so selection changes made there show after notifyDataSetChanged.
     */
    public class MyAdapter extends BaseAdapter {
        private List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryList;

        public MyAdapter(List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryList) {
            this.categoryList = categoryList;
        }

        @Override
        public int getCount() {
            return categoryList.size();
        }

        @Override
        public Object getItem(int position) {
            return categoryList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so click handling must rely on position, as the fragment's
            // listener does.
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder1 viewHolder = null;
            // A new row is inflated only when there is no recycled view; its view lookups are
            // cached in a holder stored as the view's tag.
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_layout4, null);
                viewHolder = new ViewHolder1();
                viewHolder.divider = view.findViewById(R.id.view);
                viewHolder.indicator = view.findViewById(R.id.tv_indicator);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder1) view.getTag();
            }
            viewHolder.indicator.setText(categoryList.get(position).getCategoryName());
            // Both branches set the divider, text color and background, because a recycled view
            // may still carry the other state.
            if (categoryList.get(position).isSelected()) {
                viewHolder.divider.setVisibility(View.VISIBLE);
                viewHolder.indicator.setTextColor(getResources().getColor(R.color.text1B6FDB));
                viewHolder.indicator.setBackgroundResource(R.color.backgroud1);
            } else {
                viewHolder.divider.setVisibility(View.GONE);
                viewHolder.indicator.setTextColor(getResources().getColor(R.color.text666));
                viewHolder.indicator.setBackgroundResource(R.color.baF8F8F8);
            }
            return view;
        }

        /**
         * Caches the divider and label lookups for one row.
         */
        private class ViewHolder1 {
            View divider;
            TextView indicator;
        }
    }
}

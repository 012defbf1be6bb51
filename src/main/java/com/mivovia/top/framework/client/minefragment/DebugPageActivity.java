/*
 * Debug screen that shows a fixed packaging timestamp and sends each tapped row to a debug action.
 * Four rows open other debug activities. One row opens a customer-service chat through the IWXAPI
 * SDK. Two rows reset flags stored in the "Toppps_Android" preferences file. The preferences
 * handle is created in init and shared by both reset branches, so those taps rely on init having
 * run first. When SPUtils reports a logged-in user, the pop-up reset also asks the server, through
 * clearPopOnServer, to clear its stored pop-up record.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

/**
 * 调试页面
 */
public class DebugPageActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_tiaoshi)
    RelativeLayout rlTiaoshi;
    @BindView(R.id.rl_tiaoshilinkurl)
    RelativeLayout rlTiaoshilinkurl;
    @BindView(R.id.rl_generateqrcode)
    RelativeLayout rlGenerateqrcode;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rl_versionname)
    RelativeLayout rlVersionname;
    @BindView(R.id.rl_cleardata)
    RelativeLayout rl_cleardata;
    @BindView(R.id.rl_clearpop)
    RelativeLayout rl_clearpop;
    @BindView(R.id.rl_wxkefu)
    RelativeLayout rl_wxkefu;
    @BindView(R.id.dabaotime)
    TextView dabaotime;

    /**
     * Handle to the private preferences file that both reset branches read and write; it is null
     * until init assigns it.
     */
    private SharedPreferences prefs;

    @Override
    public int getLayoutId() {
        // Besides returning the layout id, this registers the activity with MyApplication each
        // time it is called.
        MyApplication.getInstance().addActivity(this);
        return R.layout.activity_debug_page;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        prefs = getSharedPreferences("Toppps_Android", MODE_PRIVATE);
    }

    @Override
    public void intData() {
        // Shows a fixed epoch-millisecond timestamp rather than reading the APK, formatted with
        // the device's default time zone and locale.
        Date dateaa = new Date(1788508094079L);
        DateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        dabaotime.setText("打包时间：" + dataFormat.format(dateaa));
    }

    @OnClick({R.id.iv_back, R.id.rl_generateqrcode, R.id.rl_versionname, R.id.rl_tiaoshi, R.id.rl_cleardata, R.id.rl_clearpop, R.id.rl_tiaoshilinkurl, R.id.rl_wxkefu})
    public void onViewClicked(View view) {
        // Only ids listed in the @OnClick annotation reach this method, and each of them has its
        // own case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_tiaoshilinkurl:
                //调试可切换链接地址
                Intent toDebugLinkUrlActivity = new Intent(DebugPageActivity.this, DebugLinkUrlActivity.class);
                startActivity(toDebugLinkUrlActivity);
                break;
            case R.id.rl_tiaoshi:
                //调试可切换环境
                Intent toDebugHuanJingActivity = new Intent(DebugPageActivity.this, DebugHuanJingActivity.class);
                startActivity(toDebugHuanJingActivity);
                break;
            case R.id.rl_generateqrcode:
                Intent toGeneQRCodeActivity = new Intent(DebugPageActivity.this, GeneQRCodeActivity.class);
                startActivity(toGeneQRCodeActivity);
                break;
            case R.id.rl_versionname:
                Intent toDebugVersionNameActivity = new Intent(DebugPageActivity.this, DebugVersionNameActivity.class);
                startActivity(toDebugVersionNameActivity);
                break;
            case R.id.rl_wxkefu:
                String APP_ID = "YOUR_WX_APP_ID";
                IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
                //判断当前版本是否支持拉起客服会话
                if (api.getWXAppSupportAPI() >= 671090490) {
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = "YOUR_CORP_ID";//企业ID
                    req.url = "http://work.weixin.qq.com/kfid/YOUR_KFID";//URL地址
                    api.sendReq(req);
                }
                break;
            case R.id.rl_cleardata:
                SharedPreferences.Editor edDataUpdate = prefs.edit();
                // Each marker is reset to 0 through its own editor and its own commit, which
                // writes synchronously on the calling thread.
                edDataUpdate.putLong(Constant.IsFirstXFKQueryQYI, 0);
                edDataUpdate.commit();

                SharedPreferences.Editor edDataUpdateTZ = prefs.edit();
                edDataUpdateTZ.putLong(Constant.TONGZHI, 0);
                edDataUpdateTZ.commit();

                // liveSpaceKeys holds a slash-separated list of other preference keys, and each
                // key named there is overwritten with an empty string. For example, "a//b" splits
                // into a, an empty element and b, and only a and b are blanked. A missing value
                // yields a single empty element, so nothing is cleared.
                String liveSpaceKeys1 = prefs.getString(Constant.liveSpaceKeys, "");

                String[] split = liveSpaceKeys1.split("/");

                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i])) {
                        SharedPreferences.Editor edDataClear = prefs.edit();
                        edDataClear.putString(split[i], "");
                        edDataClear.commit();
                    }
                }
                //记录清除的时间
                SharedPreferences.Editor editorlastliook = prefs.edit();
                // After the clearing, the current time is stored under HasPopUpdateToday.
                editorlastliook.putLong(Constant.HasPopUpdateToday, System.currentTimeMillis());
                editorlastliook.commit();
                ToastUtils.showToast("已清除");
                break;
            case R.id.rl_clearpop:
                // Login state is read through SPUtils, not from prefs. Only a logged-in user also
                // gets the greeting record reset and the server call.
                boolean isLogin = (boolean) SPUtils.get(Constant.IsAlreadyLogin, false);
                if (isLogin){
                    // The stored greeting value must be read before it is blanked because it is
                    // itself used as a key. After LastGreetInfo is emptied, the entry whose key
                    // equals the old value is removed.
                    String LastGreetInfo = prefs.getString(Constant.LastGreetInfo,"");

                    //动态弹窗的记录
                    SharedPreferences.Editor greetEditor = prefs.edit();
                    greetEditor.putString(Constant.LastGreetInfo, "");
                    greetEditor.commit();
                    SharedPreferences.Editor edDataRemove = prefs.edit();
                    edDataRemove.remove(LastGreetInfo);
                    edDataRemove.commit();

                    SharedPreferences.Editor edData1Update = prefs.edit();
                    // Both branches zero HasHomePagePop and HasNewPop in the same way. They differ
                    // only in the greeting and server steps.
                    edData1Update.putLong(Constant.HasHomePagePop, 0);
                    edData1Update.commit();

                    SharedPreferences.Editor edData2Update = prefs.edit();
                    edData2Update.putLong(Constant.HasNewPop, 0);
                    edData2Update.commit();
                    // This toast appears before the server request finishes, and the request then
                    // reports its own result in a second toast.
                    ToastUtils.showToast("已清空");

                    //清空服务器后台保存的
                    clearPopOnServer();
                } else {
                    SharedPreferences.Editor edData1Update = prefs.edit();
                    edData1Update.putLong(Constant.HasHomePagePop, 0);
                    edData1Update.commit();

                    SharedPreferences.Editor edData2Update = prefs.edit();
                    edData2Update.putLong(Constant.HasNewPop, 0);
                    edData2Update.commit();
                    ToastUtils.showToast("已清空");
                }


                break;
            default:
                break;
        }
    }

    /**
     * 仅仅测试使用
     * */
    private void clearPopOnServer(){
        // The userId sent comes from SPUtils and defaults to 0 when none is stored. The request
        // runs asynchronously, and its outcome is shown only as a toast.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", SPUtils.get(Constant.userid, 0));
        RxHttpUtils.createApi(NewAndroidApi.class)
                .testClearPopAction(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast("服务器清空失败：" + errorMsg);
                    }

                    @Override
                    protected void onSuccess(String response) {
                        ToastUtils.showToast("已清空");
                    }
                });
    }

    /**
     * 获取打包时间
     */
    public String getAppBuildTime(Context mContext) {
        // The installed APK file's last-modified time is used as the build time. Any exception,
        // such as the package lookup failing, is printed and the method returns null.
        long buildTime;
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            ApplicationInfo ai = packageInfo.applicationInfo;
            //当前打包获取到的apk文件路径
            String apkPfName = ai.sourceDir;
            //apk文件
            File apkFile = new File(apkPfName);
            //获取apk文件最后修改时间
            buildTime = apkFile.lastModified();
            //格式化时间文字显示
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // File.lastModified returns 0 when the file cannot be read, and that value formats as
            // the epoch in local time instead of raising an error.
            return sdf.format(new Date(buildTime));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

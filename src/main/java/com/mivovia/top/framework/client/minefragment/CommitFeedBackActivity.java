/*
 * Shows a feedback form where the user picks one of six problem types, writes a description and
 * attaches up to five photos, then uploads it all as one multipart POST. Photos come from an
 * action sheet: choice 100 opens an album and choice 200 opens the camera, each behind a
 * permission dialog. Both return through onActivityResult with request code 101, which appends the
 * photo paths to imagePaths. imagePaths is the same list the thumbnail adapter renders, so picking
 * and submitting share it. questionType stays 0 until a type tag is tapped, and submit refuses to
 * send while it is 0.
 */
package com.mivovia.top.framework.client.minefragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.StringObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.AppUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.DeleteImageRecyclerViewAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.GlideEngine;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.view.ActionSheet;

/**
 * Implements ActionSheet.OnActionSheetSelected so that the photo-source sheet, opened from the
 * thumbnail list, reports the user's choice back through onClick(int).
 */
public class CommitFeedBackActivity extends BaseActivity  implements ActionSheet.OnActionSheetSelected {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_commite)
    TextView tvCommite;
    @BindView(R.id.tv_type1)
    TextView tvType1;
    @BindView(R.id.tv_type2)
    TextView tvType2;
    @BindView(R.id.tv_type3)
    TextView tvType3;
    @BindView(R.id.tv_type4)
    TextView tvType4;
    @BindView(R.id.tv_type5)
    TextView tvType5;
    @BindView(R.id.tv_type6)
    TextView tvType6;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ed_info)
    EditText edInfo;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Request code used only for the runtime WRITE_EXTERNAL_STORAGE request in openCamera;
     * onRequestPermissionsResult matches on it to launch the camera after a grant.
     */
    private static final int REQUEST_CODE_STORAGE = 1001;
    /**
     * Holds the local file paths of the attached photos, in the order they were picked. The same
     * instance is handed to the adapter, so changes here show up in the list after
     * notifyDataSetChanged. The submit handler reads it to build the file parts.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    DeleteImageRecyclerViewAdapter adapter;
    private ArrayList<Photo> selectedPhotos;

    /**
     * Selected problem type, 1 to 6 from the tag buttons; 0 means none chosen yet and blocks
     * submission. It is sent to the server as its decimal string.
     */
    int questionType = 0;

    @Override
    public int getLayoutId() {

        return R.layout.activity_commit_feed_back;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        LinearLayoutManager manager = new LinearLayoutManager(activity);
        recyclerview.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter receives imagePaths itself rather than a copy, which lets onActivityResult
        // grow the list and then only notify the adapter.
        adapter = new DeleteImageRecyclerViewAdapter(CommitFeedBackActivity.this,
                imagePaths);
        recyclerview.setAdapter(adapter);
        // The listener treats a tap at position imagePaths.size(), one past the last photo, as the
        // add tile. For example, with 2 photos a tap at position 2 opens the action sheet, while
        // taps at 0 or 1 do nothing here.
        adapter.setOnItemClickListener(new DeleteImageRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //点击末尾图标进入拍照页面
                if (position == imagePaths.size()) {
                    ActionSheet.showSheet(activity, CommitFeedBackActivity.this, null);
                }
            }
        });
        // Enables the submit button's look once there is text and a type is chosen; the type tag
        // handlers do the same check from the other side, so whichever comes last turns the button
        // on.
        edInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only ever sets the selected look; clearing the text does not undo it here, and
                // the real length and type checks happen again in onViewClicked.
                if (charSequence.length() > 0 && questionType != 0) {
                    tvCommite.setSelected(true);
                    tvCommite.setTextColor(getResources().getColor(R.color.textfff));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void intData() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception in this block, for example data being null on a cancelled pick or an empty
        // result list, is caught and printed, so a bad result leaves imagePaths unchanged.
        try {
            //相册&拍照，返回
            if (resultCode == RESULT_OK && requestCode == 101) {
                // Both the album and the camera launch use request code 101, so this branch
                // handles either one; the photos arrive as a Parcelable list under the picker's
                // result key.
                selectedPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                String firstPath = selectedPhotos.get(0).path;
                // The check keeps the total at no more than five: 3 existing plus 2 new gives 5,
                // which is below 6 and is accepted, while 3 plus 3 gives 6 and rejects the whole
                // batch with a toast. No partial add takes place.
                if (imagePaths.size() + selectedPhotos.size()<6){
                    for (int i = 0; i < selectedPhotos.size(); i++) {
                        imagePaths.add(selectedPhotos.get(i).path);
                    }
                    // A full refresh is used because several items may be appended at once, and
                    // the trailing add tile shifts along with them.
                    adapter.notifyDataSetChanged();
                }else {
                    ToastUtils.showToast("照片选择不能超过5张");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Receives the action sheet choice: 100 goes to the album picker and 200 to the camera. Any
     * other value does nothing.
     */
    @Override
    public void onClick(int which) {
        if (which == 100) {
            // On this path the album needs the media read permissions; if all three are already
            // granted the picker opens at once, allowing up to 5 picks, otherwise an explanation
            // dialog is shown first.
            String[] permissions = new String[]{Permission.READ_MEDIA_IMAGES,
                    Permission.READ_MEDIA_VIDEO, Permission.READ_MEDIA_AUDIO};
            if (XXPermissions.isGranted(this, permissions)) {
                EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.mivovia.top.framework.client.fileprovider")
                        .setCount(5)
                        .start(101);
            } else {
                // Inflates the shared permission dialog layout and fills in its title and body
                // before wiring the confirm and cancel buttons.
                View view = getLayoutInflater().inflate(R.layout.dialog_permission_layout, null);
                Dialog dialog = DialogUtils.ShowDialogPermission(view, this);
                TextView tv_title = view.findViewById(R.id.tv_title);
                TextView tv_content = view.findViewById(R.id.tv_content);
                TextView tv_yes = view.findViewById(R.id.tv_yes);
                TextView tv_no = view.findViewById(R.id.tv_no);
                tv_title.setText("该功能需开启相册和视频权限");
                tv_content.setText("TOP论坛需要访问相册和视频权限，为您提供访问和上传视频、图片的服务。");
                tv_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The confirm tap only proceeds when AppUtils.isFastClick() returns true.
                        // The dialog is dismissed before the system request so the two do not
                        // overlap.
                        if (AppUtils.isFastClick()) {
                            dialog.dismiss();
                            XXPermissions.with(CommitFeedBackActivity.this)
                                    .permission(permissions)
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {

                                            // Same album launch as the already-granted path, so
                                            // after a grant the user lands in the picker without
                                            // tapping again.
                                            EasyPhotos.createAlbum(CommitFeedBackActivity.this, false, true, GlideEngine.getInstance())
                                                    .setFileProviderAuthority("com.mivovia.top.framework.client.fileprovider")
                                                    .setCount(5)//参数说明：最大可选择数
                                                    .start(101);
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // When the denial is permanent the system prompt will
                                            // not appear again, so the user is sent to the
                                            // permission settings page instead; a failure to open
                                            // that page is only printed.
                                            if (never) {
                                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                                try {
                                                    XXPermissions.startPermissionActivity(CommitFeedBackActivity.this, permissions);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                ToastUtils.showToast("获取权限失败");
                                            }
                                        }
                                    });

                        }
                    }
                });
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }

        } else if (which == 200) {
            // The camera path first checks CAMERA; openCamera then deals with the separate storage
            // requirement for older Android versions.
            if (XXPermissions.isGranted(this, Permission.CAMERA)) {
                openCamera();
            } else {
                View view = getLayoutInflater().inflate(R.layout.dialog_permission_layout, null);
                Dialog dialog = DialogUtils.ShowDialogPermission(view, this);
                TextView tv_title = view.findViewById(R.id.tv_title);
                TextView tv_content = view.findViewById(R.id.tv_content);
                TextView tv_yes = view.findViewById(R.id.tv_yes);
                TextView tv_no = view.findViewById(R.id.tv_no);
                tv_title.setText("申请相机权限");
                tv_content.setText("为了您能够使用拍照功能，需要访问您的相机权限");
                tv_yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Follows the same flow as the album dialog: dismiss, request CAMERA, open
                        // the camera on grant, and on a permanent denial open the permission
                        // settings page.
                        if (AppUtils.isFastClick()) {
                            dialog.dismiss();
                            XXPermissions.with(CommitFeedBackActivity.this)
                                    .permission(new String[]{Permission.CAMERA})
                                    .request(new OnPermissionCallback() {

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            openCamera();
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            if (never) {
                                                ToastUtils.showToast("被永久拒绝授权，请手动授予相机权限");
                                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                try {
                                                    XXPermissions.startPermissionActivity(CommitFeedBackActivity.this, permissions);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                ToastUtils.showToast("获取相机权限失败");
                                            }
                                        }
                                    });

                        }
                    }
                });
                tv_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }

        }
    }

    /**
     * The tag passed to cancel must stay identical to the string returned by setTag in the upload
     * observer, or a pending upload would not be cancelled when the screen closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxHttpUtils.cancel("取消网络请求CommitFeedBackActivity");
    }

    /**
     * Opens the system app-details settings screen for this package; NEW_TASK lets it start as its
     * own task.
     */
    public void getAppDetailSettingIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Only handles the storage request made by openCamera below Android Q. On a grant it launches
     * the camera for a single shot with request code 101, so the result joins imagePaths through
     * onActivityResult like any other photo.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_STORAGE) {
            // An empty grantResults array, which can happen when the request is interrupted,
            // counts as a denial and shows the toast.
            if ((grantResults.length > 0) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                EasyPhotos.createCamera(CommitFeedBackActivity.this, true)//参数说明：上下文，是否使用原始图片（仅对拍照有效，相册中点击拍照也算拍照）
                        .setFileProviderAuthority("com.mivovia.top.framework.client.fileprovider")//参数说明：兼容7.0，FileProvider的authorities
                        .setCount(1)//参数说明：最大可选择数
                        .start(101);
            } else {
                ToastUtils.showToast("需要存储权限才能保存拍摄的照片");
            }
        }
    }

    /**
     * Always launches the camera with a count of 1 and request code 101. Only the branch for older
     * Android versions needs a storage permission, and when that is missing the launch is deferred
     * to onRequestPermissionsResult.
     */
    private void openCamera() {
        //先看是否支持Scop Storage机制
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //直接选择拍照，为了兼容Android10以上Android Q的Scop Storage新的存储机制带来的影响
            EasyPhotos.createCamera(CommitFeedBackActivity.this, true)//参数说明：上下文，是否使用原始图片（仅对拍照有效）
                    .setFileProviderAuthority("com.mivovia.top.framework.client.fileprovider")//参数说明：FileProvider
                    .setCount(1)//参数说明:最多拍照一张
                    .start(101);
        } else {
            //没有权限的话就先申请读写权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                EasyPhotos.createCamera(CommitFeedBackActivity.this, true)//参数说明：上下文，是否使用原始图片（仅对拍照有效）
                        .setFileProviderAuthority("com.mivovia.top.framework.client.fileprovider")//参数说明：FileProvider
                        .setCount(1)//参数说明:最多拍照一张
                        .start(101);
            } else {
                // Asynchronous: the camera is not opened here, only after the user answers and
                // onRequestPermissionsResult sees REQUEST_CODE_STORAGE.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_STORAGE);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the app's floating window, if one exists and is visible, whenever this screen
        // comes to the foreground.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }

    /**
     * One handler for the back button, submit and the six type tags, told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_commite, R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.tv_type4, R.id.tv_type5, R.id.tv_type6})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commite:
                // Validation order matters for the message shown: a missing type is reported
                // before short text, so an empty form asks for the type first.
                if (questionType == 0) {
                    ToastUtils.showToast("请选择问题类型");
                    return;
                }

                // Counts characters of the raw text, spaces included: 9 characters are rejected
                // and 10 are accepted.
                if (edInfo.getText().toString().length() < 10) {
                    ToastUtils.showToast("反馈内容不能少于10字");
                    return;
                }
                // Copies the current paths so the upload works on a fixed list of files.
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < imagePaths.size(); i++) {
                    list.add(imagePaths.get(i));
                }
                // Values must be Strings, because buildFormParts casts each value to String; that
                // is why the type is turned into text with the empty-string concatenation.
                Map<String, Object> params = new HashMap<>();
                params.put("type", questionType + "");
                params.put("userComments", edInfo.getText().toString());
                // The endpoint is the configured base URL with the feedback path appended.
                String UploadFeedBack = com.mivovia.top.framework.client.api.UrlConfig.APPBaseUrl + "v1/forum/common/createFeedback";
                if (com.mivovia.top.framework.client.utils.AppUtils.isApkInDebug(CommitFeedBackActivity.this)) {
                    SharedPreferences userInfo = getSharedPreferences("Toppps_Android", MODE_PRIVATE);
                    String debug = userInfo.getString(Constant.DEBUGMODE, "");
                    if (debug != null) {
                        "zhengshi".equals(debug);
                    }
                }
                // Sends the text fields and photo files in one multipart call. switchSchedulers is
                // given loading_dialog for the duration of the request, and the tag from setTag
                // ties the call to the cancel in onDestroy.
                RxHttpUtils.createApi(AndroidApi.class)
                        .uploadFiles(UploadFeedBack, buildFormParts("files", params, list))
                        .compose(Transformer.switchSchedulers(loading_dialog))
                        .subscribe(new StringObserver() {
                            @Override
                            protected void onSuccess(String response) {
                                BaseBean baseBean;
                                try {
                                    // The server's message is always shown first; only code 200
                                    // adds the thanks toast and closes the screen, so any other
                                    // code leaves the form filled in for another try.
                                    baseBean = new Gson().fromJson(response, BaseBean.class);
                                    ToastUtils.showToast(baseBean.getMsg());
                                    if (baseBean.getCode() == 200) {
                                        ToastUtils.showToast("提交成功，感谢您的建议！");
                                        finish();
                                    }

                                } catch (Exception e) {
                                    // A response that cannot be parsed is reported to the crash
                                    // reporter as a caught exception instead of crashing, and the
                                    // screen stays open.
                                    CrashReport.postCatchedException(e);
                                    e.printStackTrace();
                                }
                            }


                            @Override
                            protected void onError(String msg) {
                                // Network or server errors show the message supplied by the
                                // observer; the form and the attached photos are kept.
                                ToastUtils.showToast(msg);
                            }

                            @Override
                            protected String setTag() {
                                return "取消网络请求CommitFeedBackActivity";
                            }
                        });
                break;
            // Each type tag sets questionType to its own number and styles itself as the only
            // selected tag, with the other five set back to the grey style. The submit button is
            // enabled if text is already present.
            case R.id.tv_type1:
                questionType = 1;
                if (edInfo.getText().toString().length() > 0) {
                    tvCommite.setSelected(true);
                    tvCommite.setTextColor(getResources().getColor(R.color.textfff));
                }
                tvType1.setSelected(true);
                tvType1.setTextColor(getResources().getColor(R.color.text196FDB));
                tvType2.setSelected(false);
                tvType2.setTextColor(getResources().getColor(R.color.text666));
                tvType3.setSelected(false);
                tvType3.setTextColor(getResources().getColor(R.color.text666));
                tvType4.setSelected(false);
                tvType4.setTextColor(getResources().getColor(R.color.text666));
                tvType5.setSelected(false);
                tvType5.setTextColor(getResources().getColor(R.color.text666));
                tvType6.setSelected(false);
                tvType6.setTextColor(getResources().getColor(R.color.text666));

                break;
            // Same pattern as type 1 with questionType 2; setting the value after the button check
            // does not change the result because that check reads only the text.
            case R.id.tv_type2:
                if (edInfo.getText().toString().length() > 0) {
                    tvCommite.setSelected(true);
                    tvCommite.setTextColor(getResources().getColor(R.color.textfff));
                }
                questionType = 2;
                tvType1.setSelected(false);
                tvType1.setTextColor(getResources().getColor(R.color.text666));
                tvType2.setSelected(true);
                tvType2.setTextColor(getResources().getColor(R.color.text196FDB));
                tvType3.setSelected(false);
                tvType3.setTextColor(getResources().getColor(R.color.text666));
                tvType4.setSelected(false);
                tvType4.setTextColor(getResources().getColor(R.color.text666));
                tvType5.setSelected(false);
                tvType5.setTextColor(getResources().getColor(R.color.text666));
                tvType6.setSelected(false);
                tvType6.setTextColor(getResources().getColor(R.color.text666));
                break;
            // Same pattern with questionType 3.
            case R.id.tv_type3:
                if (edInfo.getText().toString().length() > 0) {
                    tvCommite.setSelected(true);
                    tvCommite.setTextColor(getResources().getColor(R.color.textfff));
                }
                questionType = 3;
                tvType1.setSelected(false);
                tvType1.setTextColor(getResources().getColor(R.color.text666));
                tvType2.setSelected(false);
                tvType2.setTextColor(getResources().getColor(R.color.text666));
                tvType3.setSelected(true);
                tvType3.setTextColor(getResources().getColor(R.color.text196FDB));
                tvType4.setSelected(false);
                tvType4.setTextColor(getResources().getColor(R.color.text666));
                tvType5.setSelected(false);
                tvType5.setTextColor(getResources().getColor(R.color.text666));
                tvType6.setSelected(false);
                tvType6.setTextColor(getResources().getColor(R.color.text666));
                break;
            // Same pattern with questionType 4.
            case R.id.tv_type4:
                if (edInfo.getText().toString().length() > 0) {
                    tvCommite.setSelected(true);
                    tvCommite.setTextColor(getResources().getColor(R.color.textfff));
                }
                questionType = 4;
                tvType1.setSelected(false);
                tvType1.setTextColor(getResources().getColor(R.color.text666));
                tvType2.setSelected(false);
                tvType2.setTextColor(getResources().getColor(R.color.text666));
                tvType3.setSelected(false);
                tvType3.setTextColor(getResources().getColor(R.color.text666));
                tvType4.setSelected(true);
                tvType4.setTextColor(getResources().getColor(R.color.text196FDB));
                tvType5.setSelected(false);
                tvType5.setTextColor(getResources().getColor(R.color.text666));
                tvType6.setSelected(false);
                tvType6.setTextColor(getResources().getColor(R.color.text666));
                break;
            // Same pattern with questionType 5.
            case R.id.tv_type5:
                if (edInfo.getText().toString().length() > 0) {
                    tvCommite.setSelected(true);
                    tvCommite.setTextColor(getResources().getColor(R.color.textfff));
                }
                questionType = 5;
                tvType1.setSelected(false);
                tvType1.setTextColor(getResources().getColor(R.color.text666));
                tvType2.setSelected(false);
                tvType2.setTextColor(getResources().getColor(R.color.text666));
                tvType3.setSelected(false);
                tvType3.setTextColor(getResources().getColor(R.color.text666));
                tvType4.setSelected(false);
                tvType4.setTextColor(getResources().getColor(R.color.text666));
                tvType5.setSelected(true);
                tvType5.setTextColor(getResources().getColor(R.color.text196FDB));
                tvType6.setSelected(false);
                tvType6.setTextColor(getResources().getColor(R.color.text666));
                break;
            // Same pattern with questionType 6.
            case R.id.tv_type6:
                if (edInfo.getText().toString().length() > 0) {
                    tvCommite.setSelected(true);
                    tvCommite.setTextColor(getResources().getColor(R.color.textfff));
                }
                questionType = 6;
                tvType1.setSelected(false);
                tvType1.setTextColor(getResources().getColor(R.color.text666));
                tvType2.setSelected(false);
                tvType2.setTextColor(getResources().getColor(R.color.text666));
                tvType3.setSelected(false);
                tvType3.setTextColor(getResources().getColor(R.color.text666));
                tvType4.setSelected(false);
                tvType4.setTextColor(getResources().getColor(R.color.text666));
                tvType5.setSelected(false);
                tvType5.setTextColor(getResources().getColor(R.color.text666));
                tvType6.setSelected(true);
                tvType6.setTextColor(getResources().getColor(R.color.text196FDB));
                break;
        }
    }

    /**
     * Builds a form-data body and returns only its parts, since the upload call takes a list of
     * parts. params may be null and is then skipped, but filePaths must not be null; an empty list
     * gives text parts only.
     */
    private List<MultipartBody.Part> buildFormParts(String fileName, Map<String, Object> params, List<String> filePaths) {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        if (params != null) {
            for (String key : params.keySet()) {
                // Each entry becomes a plain text field; a non-String value would fail at this
                // cast.
                multipartBodyBuilder.addFormDataPart(key, (String) params.get(key));
            }
        }
        // Every photo becomes a part under the same field name, "files" from the submit handler,
        // with the file's own name as its filename, so the server receives them as a repeated
        // field in picking order.
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            // The file is wrapped without being read here; its bytes are read when the request
            // body is written, so a path whose file is missing fails at upload time.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            multipartBodyBuilder.addFormDataPart(fileName, file.getName(), requestBody);
        }
        return multipartBodyBuilder.build().parts();
    }
}

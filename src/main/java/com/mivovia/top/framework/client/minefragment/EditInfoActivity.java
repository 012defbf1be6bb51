/*
 * Lets the user view and edit their profile. intData fetches it with getUserInformationV407 and
 * fills the form. Pickers and the honour rows change only local views until a tv_commite click;
 * after a confirmation dialog, that click posts every field as multipart form data to
 * updateUserInfo and reloads on code 200. Avatar changes go from a popup through the camera or
 * album (request 101), UCrop and uploadAvatar, which also reloads. pickSource is set before each
 * pick and tells onActivityResult whether the photos are an avatar (1) or attachments (2).
 * Province and city lists are parsed on a worker thread in onResume, and areaLoaded marks when
 * they are ready.
 */
package com.mivovia.top.framework.client.minefragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.observer.StringObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.EditInfoActivityDeleteImageRecyclerViewAdapter;
import com.mivovia.top.framework.client.api.UrlConfig;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.GlideEngine;
import com.mivovia.top.framework.client.bean.JsonBean;
import com.mivovia.top.framework.client.bean.UpTouxiangBean;
import com.mivovia.top.framework.client.bean.UserAllInfoV407;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GetJsonDataUtil;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.bugly.crashreport.CrashReport;
import com.yalantis.ucrop.UCrop;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.view.ActionSheet;
import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

/**
 * Implements ActionSheet.OnActionSheetSelected so that the attachment action sheet, shown from the
 * image list, reports its choice to onClick(int): 100 opens the album and 200 the camera.
 */
public class EditInfoActivity extends BaseActivity implements ActionSheet.OnActionSheetSelected {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.rl4)
    RelativeLayout rl4;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Holds the most recent EasyPhotos result list. onActivityResult replaces it on every
     * request-101 result, for avatar picks and attachment picks alike.
     */
    private ArrayList<Photo> selectedPhotos;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv_personinfo)
    TextView tv_personinfo;
    @BindView(R.id.tv_professional)
    TextView tvProfessional;
    @BindView(R.id.tv_city)
    TextView tvCity;
    /**
     * Province and city shown in tvCity. The picker stores them with a trailing 省 or 市 removed,
     * while intData stores the server values as given. Both are sent as stuProvince and stuArea,
     * or as empty strings when null, and they preselect the picker on its next opening.
     */
    private String province;
    private String area;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.tv8)
    TextView tv8;
    @BindView(R.id.tv9)
    TextView tv9;
    @BindView(R.id.tv10)
    TextView tv10;
    /**
     * Local file paths of the attachment images. imageAdapter keeps this same list, so every add
     * or clear here is followed by notifyDataSetChanged. In the adapter's click callback, a
     * position equal to the size of this list means the tile after the last image.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.ed_honor1)
    EditText edHonor1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.ed_honor2)
    EditText edHonor2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.ed_honor3)
    EditText edHonor3;
    @BindView(R.id.iv4)
    ImageView iv4;
    @BindView(R.id.ed_honor4)
    EditText edHonor4;
    @BindView(R.id.ed_introduce)
    EditText edIntroduce;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.rb_boy)
    RadioButton rbBoy;
    @BindView(R.id.rb_girl)
    RadioButton rbGirl;
    @BindView(R.id.rg_sex)
    RadioGroup rgSex;
    @BindView(R.id.ed_email)
    EditText edEmail;
    @BindView(R.id.tv_textnum)
    TextView tvTextnum;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_company)
    EditText edCompany;
    @BindView(R.id.ed_honor)
    EditText edHonor;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.iv_userimg)
    ImageView ivUserimg;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.rl_name)
    RelativeLayout rl_name;
    @BindView(R.id.ed_realname)
    EditText edRealname;
    @BindView(R.id.tv_working_date)
    TextView tvWorkingDate;
    @BindView(R.id.ed_team_count)
    EditText edTeamCount;
    @BindView(R.id.tv_fyc)
    TextView tvFyc;
    @BindView(R.id.ed_dept)
    EditText edDept;
    @BindView(R.id.ed_dept_manager)
    EditText edDeptManager;
    @BindView(R.id.tv_fyc_label)
    TextView tvFycLabel;
    @BindView(R.id.tv_commite)
    TextView tvCommite;
    @BindView(R.id.tv_submit_title)
    TextView tvSubmitTitle;
    @BindView(R.id.tv_submit_content)
    TextView tvSubmitContent;
    /**
     * Taken from the profile in intData. The submit request includes it as studentId only when it
     * is not null.
     */
    private Long studentId;
    /**
     * Text from the profile. It is used in the FYC dialog title, as the FYC label followed by a
     * colon, and is sent back unchanged as stuFyc (empty when null).
     */
    private String stuFyc;
    /**
     * A new popup is built on each avatar click. The permission paths and openCamera close it
     * through this field before they open a dialog or the camera.
     */
    private PopupWindow avatarPopup;
    /**
     * Set on every profile load. While it is true, the name is shown read-only in tv_name, the
     * name row shows a toast, and the submit sends tv_name's text.
     */
    private boolean realNameUnderReview;
    /**
     * Set on every profile load. While it is true, a click on the avatar shows a toast and opens
     * no picker.
     */
    private boolean avatarUnderReview;
    /**
     * Two-step gate for the submit button. False means the next click only opens the confirmation
     * dialog. That dialog's confirm button sets it to true and replays the click, and the submit
     * branch resets it to false before it sends.
     */
    private boolean submitConfirmed;
    /** 编辑简介最大字数 */
    private static final int MAX_INTRO_LENGTH = 140;

    /**
     * Request code that openCamera uses to ask for WRITE_EXTERNAL_STORAGE before Android Q.
     * onRequestPermissionsResult matches it and starts the camera on a grant.
     */
    private static final int CAMERA_REQUEST_CODE = 1001;

    //从业时间选择器
    private TimePickerView timePickerView;

    /**
     * 拼接 multipart/form-data 分段列表：表单字段逐个添加，文件循环追加到 filePartKey。
     */
    private List<MultipartBody.Part> buildMultipartParts(@NotNull String filePartKey, @Nullable Map<String, Object> formParams,
            @NotNull List<String> filePaths) {
        // A FORM builder gives each part a form-data disposition. Only the list of parts is
        // returned, not the built body.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // With null formParams only file parts are added; uploadAvatar relies on this when it
        // passes null.
        if (formParams != null) {
            for (String key : formParams.keySet()) {
                Object value = formParams.get(key);
                // Each value is cast to String, so every value put into formParams must already be
                // a String; this is why the submit code turns gender and studentId into text with
                // +"". Parts follow the HashMap's iteration order, not the order of the put calls.
                builder.addFormDataPart(key, (String) value);
            }
        }
        // Each path becomes its own part under the same filePartKey, carrying the file's name. An
        // empty list adds no file parts, which is the case for the profile submit.
        for (int i = 0; i < filePaths.size(); i++) {
            File file = new File(filePaths.get(i));
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            builder.addFormDataPart(filePartKey, file.getName(), requestBody);
        }
        return builder.build().parts();
    }

    /**
     * Created in init over imagePaths. The album, download and save paths call
     * notifyDataSetChanged on it, so init must have run before any of them.
     */
    EditInfoActivityDeleteImageRecyclerViewAdapter imageAdapter;

    /**
     * Rebuilt for each thumbnail click, with the full path list and the tapped index as extras for
     * BigPicActivity.
     */
    Intent bigpic;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    /**
     * One ButterKnife click handler for all the listed ids. It switches on the view id, and some
     * branches return early instead of breaking.
     */
    @OnClick({R.id.iv, R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv_back, R.id.iv_userimg, R.id.tv_commite, R.id.tv_city, R.id.tv_professional, R.id.tv_working_date, R.id.tv_fyc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_userimg:
                //修改头像
                if(!avatarUnderReview) {
                    // Marks the coming picker result as an avatar, so that onActivityResult sends
                    // the first photo to cropping instead of adding it to the attachments.
                    pickSource = 1;

                    View popupView = getLayoutInflater().inflate(R.layout.item_layout_takephoto, null);
                    // 找到 PopupWindow 中的按钮
                    TextView button1 = (TextView) popupView.findViewById(R.id.tv_takephoto);
                    TextView button2 = (TextView) popupView.findViewById(R.id.tv_pictures);
                    TextView cancel = (TextView) popupView.findViewById(R.id.tv_cancle);

                    // The popup gets its content, full width and content height, and is shown at
                    // the bottom of the screen, anchored to scrollView.
                    avatarPopup = new PopupWindow(popupView);
                    avatarPopup.setContentView(popupView);
                    avatarPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    avatarPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);  // 宽度铺满
                    // Dims the whole activity window to half opacity while the popup is up. The
                    // dismiss listener set below restores full opacity, so closing the popup by
                    // any path other than dismiss would leave the screen dimmed.
                    setBackgroundAlpha(0.5f); // 设置背景透明度
                    avatarPopup.setBackgroundDrawable(new BitmapDrawable());
                    // A focusable popup with a non-null background drawable takes key events and
                    // can be closed by touching outside it.
                    avatarPopup.setFocusable(true);
                    avatarPopup.showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, -1);
                    avatarPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // 关闭时恢复背景透明度
                            setBackgroundAlpha(1f);
                        }
                    });
                    // 设置点击事件
                    button1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //拍照
                            if (XXPermissions.isGranted(EditInfoActivity.this, Permission.CAMERA)) {
                                // 已有权限，直接打开相机
                                openCamera();
                            } else {
                                // Without CAMERA permission the popup is closed first, and an
                                // explanation dialog appears before any system request. The system
                                // request is made only from that dialog's yes button.
                                if(avatarPopup.isShowing())  avatarPopup.dismiss();
                                View dialog_view = getLayoutInflater().inflate(R.layout.dialog_permission_layout, null);
                                Dialog dialog = DialogUtils.ShowDialogPermission(dialog_view, EditInfoActivity.this);
                                TextView tv_title = dialog_view.findViewById(R.id.tv_title);
                                TextView tv_content = dialog_view.findViewById(R.id.tv_content);
                                tv_title.setText("申请相机权限");
                                tv_content.setText("为了您能够使用拍照功能，需要访问您的相机权限");
                                TextView yes = dialog_view.findViewById(R.id.tv_yes);
                                TextView no = dialog_view.findViewById(R.id.tv_no);
                                yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // The permission request goes out only when isFastClick()
                                        // returns true. On false the tap does nothing and the
                                        // dialog stays open.
                                        if (com.easefun.torlevo.livecloudclass.modules.data.AppUtils.isFastClick()) {
                                            dialog.dismiss();
                                            XXPermissions.with(EditInfoActivity.this)
                                                    .permission(Permission.CAMERA)
                                                    .request(new OnPermissionCallback() {
                                                        @Override
                                                        public void onDenied(List<String> permissions, boolean never) {
                                                            // never is true when further system prompts are
                                                            // blocked, so the app's permission settings are
                                                            // opened instead. A failure to open them is only
                                                            // printed.
                                                            if (never) {
                                                                ToastUtils.showToast("被永久拒绝授权，请手动授予相机权限");
                                                                try {
                                                                    XXPermissions.startPermissionActivity(EditInfoActivity.this, permissions);
                                                                } catch (Exception e) {
                                                                  e.printStackTrace();
                                                              }
                                                            } else {
                                                                ToastUtils.showToast("获取相机权限失败");
                                                            }
                                                        }

                                                        @Override
                                                        public void onGranted(List<String> permissions, boolean all) {
                                                            openCamera();
                                                        }
                                                    });
                                        }
                                    }
                                });
                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                            }


                        }
                    });

                    button2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The album needs all three media permissions, checked together. The
                            // same array is requested below, so a later check matches the request.
                            String[] permission = new String[] {Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO, Permission.READ_MEDIA_AUDIO};
                            // 检查读取相册的权限
                            if (XXPermissions.isGranted(EditInfoActivity.this, permission)) {
                                // 已有权限，直接打开相册
                                if(avatarPopup.isShowing())  avatarPopup.dismiss();
                                // Album for one photo with request code 101. With pickSource still
                                // 1, onActivityResult crops the chosen photo for the avatar.
                                EasyPhotos.createAlbum(EditInfoActivity.this, false, true, GlideEngine.getInstance())
                                        .setFileProviderAuthority("com.mivovia.top.framework.client.fileprovider")
                                        .setCount(1)
                                        .start(101);
                            } else {
                                if(avatarPopup.isShowing())  avatarPopup.dismiss();
                                View dialog_view = getLayoutInflater().inflate(R.layout.dialog_permission_layout, null);
                                Dialog dialog = DialogUtils.ShowDialogPermission(dialog_view, EditInfoActivity.this);
                                TextView tv_title = dialog_view.findViewById(R.id.tv_title);
                                TextView tv_content = dialog_view.findViewById(R.id.tv_content);
                                tv_title.setText("该功能需开启相册和视频权限");
                                tv_content.setText("TOP论坛需要访问相册和视频权限，为您提供访问和上传视频、图片的服务。");
                                TextView yes = dialog_view.findViewById(R.id.tv_yes);
                                TextView no = dialog_view.findViewById(R.id.tv_no);
                                yes.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (com.easefun.torlevo.livecloudclass.modules.data.AppUtils.isFastClick()) {
                                            dialog.dismiss();
                                            XXPermissions.with(EditInfoActivity.this)
                                                    .permission(permission)
                                                    .request(new OnPermissionCallback() {
                                                        @Override
                                                        public void onDenied(List<String> permissions, boolean never) {
                                                            if (never) {
                                                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                                                try {
                                                                    XXPermissions.startPermissionActivity(EditInfoActivity.this, permissions);
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                            } else {
                                                                ToastUtils.showToast("获取权限失败");
                                                            }
                                                        }

                                                        @Override
                                                        public void onGranted(List<String> permissions, boolean all) {

                                                            EasyPhotos.createAlbum(EditInfoActivity.this, false, true, GlideEngine.getInstance())
                                                                    .setFileProviderAuthority("com.mivovia.top.framework.client.fileprovider")
                                                                    .setCount(1)
                                                                    .start(101);
                                                        }
                                                    });
                                        }
                                    }
                                });
                                no.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                            }


                        }
                    });
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(avatarPopup.isShowing())  avatarPopup.dismiss();
                        }
                    });

                }else {
                    // Shown in place of the picker while the avatar is under review.
                    ToastUtils.showToast("信息审核中，暂不支持修改");
                }
                break;
            case R.id.iv:
                // A click on iv reveals the first hidden honour row, checked in the order rl1,
                // rl2, rl3, rl4, one row per click. For example, with rl1 visible and rl2 gone,
                // only rl2 appears. When all four rows are visible, nothing happens.
                if(rl1.getVisibility()==View.VISIBLE&&rl2.getVisibility()==View.VISIBLE&&rl3.getVisibility()==View.VISIBLE&&rl4.getVisibility()==View.VISIBLE){
                    return;
                }
                if(rl1.getVisibility()==View.GONE){
                    rl1.setVisibility(View.VISIBLE);
                    return;
                }else if(rl2.getVisibility()==View.GONE){
                    rl2.setVisibility(View.VISIBLE);
                    return;
                }else if(rl3.getVisibility()==View.GONE){
                    rl3.setVisibility(View.VISIBLE);
                    return;
                }else  if(rl4.getVisibility()==View.GONE){
                    rl4.setVisibility(View.VISIBLE);
                    return;
                }
                break;
            case R.id.iv1:
                // The row's text is cleared before the row is hidden, so a removed row adds
                // nothing to the joined honour text on submit.
                edHonor1.setText("");
                rl1.setVisibility(View.GONE);
                break;
            case R.id.iv2:
                edHonor2.setText("");
                rl2.setVisibility(View.GONE);
                break;
            case R.id.iv3:
                edHonor3.setText("");
                rl3.setVisibility(View.GONE);
                break;
            case R.id.iv4:
                edHonor4.setText("");
                rl4.setVisibility(View.GONE);
                break;
            case R.id.tv_city:
                // Until loadAreaData has finished, a click parses the area file on the main thread
                // and does not open the picker. The picker opens on the next click, once
                // areaLoaded is true.
                if (areaLoaded) {
                    showCityPicker();
                } else {
                    loadAreaData();
                }
                break;
            case R.id.tv_professional:
                // 创建AlertDialog属性
                AlertDialog dialog = new AlertDialog.Builder(this).create();
                View dialog2 = getLayoutInflater().inflate(R.layout.dialog_layout2, null);
                WheelView wheelView = dialog2.findViewById(R.id.wheelview);
                TextView confirm = dialog2.findViewById(R.id.tv_confirm);
                TextView tv_title = dialog2.findViewById(R.id.tv_title);
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText("请选择团队管理职级");
                dialog.setView(dialog2);

                // 设置WheelView属性
                wheelView.setCyclic(false);
                List<String> items = new ArrayList<>();
                items.add("营业部经理");
                items.add("营业区总监及以上");
                items.add("营业组经理");
                items.add("绩优个人");
                items.add("内勤管理干部");
                wheelView.setAdapter(new ArrayWheelAdapter<>(items));
                // One-element array so the anonymous listeners can change the choice. It starts at
                // 0 and the wheel is not moved to the current value, so confirming without
                // scrolling picks the first item.
                final int[] selectedIndex = {0};

                wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        selectedIndex[0] = index;
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvProfessional.setText(items.get(selectedIndex[0]));
                        // Dark text replaces the grey placeholder colour that intData uses for
                        // unset fields.
                        tvProfessional.setTextColor(Color.parseColor("#333333"));
                        dialog.dismiss();
                    }
                });

                dialog.show();
                // Applies a full-width, centred layout to the dialog window after show(), so it
                // overrides the AlertDialog's default window size.
                centerDialogWindow(dialog);
                break;
            case R.id.tv_working_date:
                // The time picker is built only once. Later clicks show the same instance again,
                // so it keeps the last selection.
                if (timePickerView == null) {
                    showTimePicker();
                }
                timePickerView.show(view);
                break;
            case R.id.tv_fyc:
                // FYC 选择对话框
                AlertDialog fycDialog = new AlertDialog.Builder(this).create();
                View fycDialogView = getLayoutInflater().inflate(R.layout.dialog_layout2, null);
                WheelView fycWheelView = fycDialogView.findViewById(R.id.wheelview);
                TextView fycConfirm = fycDialogView.findViewById(R.id.tv_confirm);
                TextView fycTitle = fycDialogView.findViewById(R.id.tv_title);
                fycTitle.setVisibility(View.VISIBLE);
                // The title is 请选择 followed by stuFyc, or by nothing while stuFyc is null.
                fycTitle.setText("请选择" + (stuFyc != null ? stuFyc : ""));
                fycDialog.setView(fycDialogView);

                fycWheelView.setCyclic(false);
                List<String> fycItems = new ArrayList<>();
                fycItems.add("10万以内");
                fycItems.add("10-30万");
                fycItems.add("30-50万");
                fycItems.add("50-100万");
                fycItems.add("100-300万");
                fycItems.add("300万及以上");
                fycWheelView.setAdapter(new ArrayWheelAdapter<>(fycItems));

                // 查找当前已选值对应的索引
                String currentText = tvFyc.getText().toString();
                int fycSelectIndex = 0;
                for (int i = 0; i < fycItems.size(); i++) {
                    if (fycItems.get(i).equals(currentText)) {
                        fycSelectIndex = i;
                        break;
                    }
                }
                fycWheelView.setCurrentItem(fycSelectIndex);
                // Starts from the preselected index, so confirming without scrolling keeps the
                // current choice.
                final int[] fycSelectedIndex = {fycSelectIndex};

                fycWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        fycSelectedIndex[0] = index;
                    }
                });
                fycConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tvFyc.setText(fycItems.get(fycSelectedIndex[0]));
                        tvFyc.setTextColor(Color.parseColor("#333333"));
                        fycDialog.dismiss();
                    }
                });

                fycDialog.show();
                centerDialogWindow(fycDialog);
                break;
            case R.id.tv_commite:
                // The first click only opens the confirmation dialog. Its confirm button sets
                // submitConfirmed and calls performClick, which comes back here and continues past
                // this check.
                if (!submitConfirmed) {
                    // 第一次点击：弹窗二次确认
                    showSubmitConfirmDialog();
                    return;
                }
                // Reset before the request is built, so the next click asks for confirmation
                // again, whatever the outcome of this request.
                submitConfirmed = false;

                String companyName = edCompany.getText().toString();
                String realName;
                // While the real name is under review, edName is hidden and disabled, so the name
                // shown in tv_name is sent back unchanged.
                if(realNameUnderReview){
                    realName = tv_name.getText().toString();
                }else {
                    realName = edName.getText().toString();
                }
                String workingTitle = this.tvProfessional.getText().toString();
                // Placeholder texts are sent as empty strings, so an unset field is saved as empty
                // and not as the placeholder word.
                boolean isCompanyPlaceholder = companyName.equals("点击设置");
                companyName =isCompanyPlaceholder?"":companyName;
                boolean isNamePlaceholder = realName.equals("点击输入");
                realName =isNamePlaceholder?"":realName;
                boolean isTitlePlaceholder = workingTitle.equals("点击设置");
                workingTitle =isTitlePlaceholder?"":workingTitle;
                String selfIntro = edIntroduce.getText().toString();
                String city = tvCity.getText().toString();
                // Gender code: 1 when rbBoy is checked, 2 when rbGirl is checked, and 0 when
                // neither is.
                int gender = 0;
                if(rbBoy.isChecked()){
                    gender = 1;
                }else if(rbGirl.isChecked()){
                    gender = 2;
                }
                // Stays empty on this path, so buildMultipartParts adds only the form fields and
                // no file parts.
                List<String> attachedFiles = new ArrayList<>();
                Map<String,Object> params = new HashMap<>();
                params.put("companyName", companyName);
                // The honour field and the four honour rows are sent as one text, the filled ones
                // joined by commas in their order on screen; intData splits it back the same way.
                StringBuilder honour = new StringBuilder();
                // Example: edHonor holds 甲, row 1 is empty and row 2 holds 乙; the sent honour text
                // is 甲,乙.
                for (EditText honourText : new EditText[]{edHonor, edHonor1, edHonor2, edHonor3, edHonor4}) {
                    String text = honourText.getText().toString().trim();
                    if (text.length() > 0) {
                        honour.append(honour.length() > 0 ? "," : "").append(text);
                    }
                }
                params.put("honour", honour.toString());
                // nickname is sent as an empty string on each submit.
                params.put("nickname", "");
                params.put("realName", realName);
                params.put("selfIntro", selfIntro);
                params.put("userAddress", city);
                params.put("stuWorkingTitle", workingTitle);
                // Turned into a String, since buildMultipartParts casts every value to String.
                params.put("userGender", gender+"");
                // 花名册信息
                String stuRealName = edRealname.getText().toString().trim();
                String stuWorkingDateStr = tvWorkingDate.getText().toString();
                // The working-date and FYC placeholders, set by intData, become empty strings. Any
                // other text is sent as shown.
                String stuWorkingDate = "点击设置".equals(stuWorkingDateStr) ? "" : stuWorkingDateStr;
                String stuTeamMemberCnt = edTeamCount.getText().toString().trim();
                String stuFycLevelStr = tvFyc.getText().toString();
                String stuFycLevel = "请选择".equals(stuFycLevelStr) ? "" : stuFycLevelStr;
                String stuBusinessDepartment = edDept.getText().toString().trim();
                String stuTeamManager = edDeptManager.getText().toString().trim();
                params.put("stuRealName", stuRealName);
                params.put("stuWorkingDate", stuWorkingDate);
                params.put("stuTeamMemberCnt", stuTeamMemberCnt);
                params.put("stuFycLevel", stuFycLevel);
                params.put("stuFyc", stuFyc != null ? stuFyc : "");
                params.put("stuBusinessDepartment", stuBusinessDepartment);
                params.put("stuTeamManager", stuTeamManager);
                // studentId is left out of the form entirely while no profile with a studentId has
                // loaded.
                if (studentId != null) {
                    params.put("studentId", studentId + "");
                }
                params.put("stuProvince", province != null ? province : "");
                params.put("stuArea", area != null ? area : "");

                // Default endpoint, kept unless the debug check below picks another host.
                String edituserinfo= UrlConfig.APPBaseUrl + "v3/blueMain/v407/updateUserInfo";

                // When isApkInDebug returns true, the host comes from the debug mode string saved
                // under Constant.DEBUGMODE in the Toppps_Android preferences. zhengshi keeps the
                // base URL, zhunzhengshi uses a development host on port 8805, and any other
                // value, including the empty default, uses port 8801.
                if (AppUtils.isApkInDebug(this)) {
                    SharedPreferences mSharedPreferences2 = getSharedPreferences("Toppps_Android", MODE_PRIVATE);
                    String debugMode = mSharedPreferences2.getString(Constant.DEBUGMODE, "");
                    if (debugMode != null) {
                        switch (debugMode) {
                            case "zhengshi":
                                edituserinfo= UrlConfig.APPBaseUrl + "v3/blueMain/v407/updateUserInfo";
                                break;
                            case "zhunzhengshi":
                                edituserinfo= "http://dev.example:8805/v3/blueMain/v407/updateUserInfo";
                                break;
                            default:
                                edituserinfo= "http://dev.example:8801/v3/blueMain/v407/updateUserInfo";
                                break;
                        }
                    }
                }

                // Posts the form parts through RxHttpUtils with loading_dialog passed to the
                // scheduler switch. The request carries the tag from setTag, which onDestroy
                // cancels.
                RxHttpUtils
                        .createApi(AndroidApi.class)
                        .uploadFiles(edituserinfo,buildMultipartParts("attachedFiles",params,attachedFiles))
                        .compose(Transformer.switchSchedulers(loading_dialog))
                        .subscribe(new StringObserver() {
                            @Override
                            protected void onSuccess(String response) {
                                // Code 200 reloads the profile so the form shows what the server
                                // stored. Every response first shows the server message as a
                                // toast.
                                try {
                                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                                    ToastUtils.showToast(baseBean.getMsg());
                                    if (baseBean.getCode() == 200) {
                                        intData();
                                    }else if(baseBean.getCode()==401){
                                        AppUtils.dealNet401();
                                        SPUtils.clearAll();
                                        AppUtils.goToOneLogin(EditInfoActivity.this,activity);
                                        intData();
                                    }
                                } catch (Exception e) {
                                    // A response that cannot be parsed is reported to Bugly and
                                    // printed. The user sees no message for it.
                                    CrashReport.postCatchedException(e);
                                 e.printStackTrace();
                             }
                            }

                            @Override
                            protected void onError(String errorMsg) {
                                ToastUtils.showToast(errorMsg);
                            }

                            @Override
                            protected String setTag() {
                                // Every request in this class returns the same tag, so the single
                                // cancel in onDestroy stops any of them still running.
                                return "取消网络请求EditInfoActivity";
                            }
                        });
                break;
        }
    }

    /**
     * Written by the worker thread started in onResume and read on the main thread. volatile makes
     * the write visible across threads, and it is set only after both lists are assigned.
     */
    private volatile boolean areaLoaded = false;
    /**
     * areaList holds the provinces and cityList the city names for the province at the same index.
     * loadAreaData replaces both lists and never changes them in place.
     */
    private List<JsonBean> areaList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();

    /**
     * Reads china-area.json through GetJsonDataUtil, parses it with parseData and collects each
     * province's city names. It runs on a new thread on each onResume, and on the main thread from
     * the tv_city click.
     */
    private void loadAreaData() {
        // 解析省市区数据
        GetJsonDataUtil jsonDataUtil = new GetJsonDataUtil();
        String json = jsonDataUtil.getJson(this, "china-area.json");
        ArrayList<JsonBean> jsonBeans = parseData(json);

        // Cities are built into a new list and published with the provinces only when complete,
        // so repeated calls from onResume do not add a second copy and a picker never sees a
        // partly built list.
        ArrayList<ArrayList<String>> newCityList = new ArrayList<>();
        for (int i = 0; i < jsonBeans.size(); i++) {
            ArrayList<String> CityList = new ArrayList<>();
            for (int c = 0; c < jsonBeans.get(i).getCityList().size(); c++) {
                String CityName = jsonBeans.get(i).getCityList().get(c).getName();
                CityList.add(CityName);
            }
            newCityList.add(CityList);
        }
        // Both lists are assigned before areaLoaded. A reader that sees areaLoaded as true
        // therefore also sees complete lists, because of the volatile write.
        areaList = jsonBeans;
        cityList = newCityList;
        areaLoaded = true;
    }

    private void showTimePicker() {
        // Builds the month picker but does not show it; the tv_working_date click calls show(view)
        // afterwards. The type array turns on only the year and month wheels.
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Keeps only the year and a zero-padded month, which is the text that submit sends
                // as stuWorkingDate.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
                tvWorkingDate.setText(sdf.format(date));
                tvWorkingDate.setTextColor(Color.parseColor("#333333"));
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .build();

        // The container is made full width at the bottom of the screen, and the window slides in
        // with a light 0.1 dim. The null checks skip this styling when the picker has no dialog or
        // window.
        Dialog mDialog = timePickerView.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            timePickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    /**
     * Two-level province and city picker over areaList and cityList. On selection it stores both
     * names without a trailing 省 or 市 and shows them as 'province / city'.
     */
    private void showCityPicker() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = areaList.size() > 0 ?
                        areaList.get(options1).getPickerViewText() : "";
                String tx2 = cityList.size() > 0
                        && cityList.get(options1).size() > 0 ?
                        cityList.get(options1).get(option2) : "";
                province = trimRegionSuffix(tx);
                area = trimRegionSuffix(tx2);
                String city = province + " / " + area;
                tvCity.setText(city);
                tvCity.setTextColor(Color.parseColor("#333333"));
            }
        }).setTitleText("选择省市")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(areaList, cityList);//二级选择器
        // 如果已有省市数据，定位到对应位置
        if (province != null && !province.isEmpty()) {
            int provinceIndex = 0;
            boolean found = false;
            for (int i = 0; i < areaList.size(); i++) {
                if (trimRegionSuffix(areaList.get(i).getPickerViewText()).equals(province)) {
                    provinceIndex = i;
                    found = true;
                    break;
                }
            }
            if (found && cityList.size() > provinceIndex) {
                int cityIndex = 0;
                ArrayList<String> cities = cityList.get(provinceIndex);
                if (area != null && !area.isEmpty()) {
                    for (int j = 0; j < cities.size(); j++) {
                        if (trimRegionSuffix(cities.get(j)).equals(area)) {
                            cityIndex = j;
                            break;
                        }
                    }
                }
                pvOptions.setSelectOptions(provinceIndex, cityIndex);
            }
        }
        pvOptions.show();
        // 增加省市选择器高度
        View optionsPicker = pvOptions.findViewById(R.id.optionspicker);
        if (optionsPicker != null) {
            // Adds 100dp to the picker's minimum height, starting from 180dp when no minimum is
            // set. At density 3 that gives 540 + 300 = 840 px.
            int extraHeight = (int) (100 * getResources().getDisplayMetrics().density);
            int minH = optionsPicker.getMinimumHeight();
            if (minH <= 0) minH = (int) (180 * getResources().getDisplayMetrics().density);
            optionsPicker.setMinimumHeight(minH + extraHeight);
        }
    }

    /**
     * 提交前温馨提示弹窗
     */
    private void showSubmitConfirmDialog() {
        // Removes the layout's own buttons and adds two equal buttons with a divider. Cancel only
        // closes the dialog. Confirm closes it, sets submitConfirmed and replays the tv_commite
        // click.
        View dialog_view = LayoutInflater.from(activity).inflate(R.layout.dialog_purchase_type6, null);
        AlertDialog confirmDialog = DialogUtils.ShowDialog315(dialog_view, activity);

        TextView tv_title = dialog_view.findViewById(R.id.tv_title);
        tv_title.setText("温馨提示");
        TextView tv_content = dialog_view.findViewById(R.id.tv_content);
        tv_content.setText("请确认您填写的信息正确无误后点击确认提交");

        LinearLayout buttonContainer = dialog_view.findViewById(R.id.button_container);
        buttonContainer.removeAllViews();
        // 44dp button height and 6dp corner radius in pixels; at density 2.0 these are 88 px and
        // 12 px.
        int btnHeightPx = (int)(44 * activity.getResources().getDisplayMetrics().density);
        int radiusPx = (int)(6 * activity.getResources().getDisplayMetrics().density);

        // 返回检查按钮（左）
        TextView btnCancel = new TextView(activity);
        btnCancel.setText("返回检查");
        btnCancel.setGravity(android.view.Gravity.CENTER);
        btnCancel.setTextSize(15);
        btnCancel.setTextColor(Color.parseColor("#40A40D"));
        android.graphics.drawable.GradientDrawable cancelBg = new android.graphics.drawable.GradientDrawable();
        cancelBg.setColor(Color.parseColor("#FFFFFF"));
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the bottom-left corner of the left button is rounded, matching the dialog's corner.
        cancelBg.setCornerRadii(new float[]{0,0,0,0,0,0,radiusPx,radiusPx});
        btnCancel.setBackground(cancelBg);
        // Width 0 with weight 1 on both buttons splits the space left after the one-pixel divider
        // equally between them.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0, btnHeightPx, 1);
        btnCancel.setLayoutParams(cancelParams);

        // 分隔线
        View divider = new View(activity);
        divider.setBackgroundColor(Color.parseColor("#E8E8E8"));
        // A width of 1 and a height of MATCH_PARENT give a one-pixel line across the
        // full button height.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT);

        // 确认提交按钮（右）
        TextView btnConfirm = new TextView(activity);
        btnConfirm.setText("确认提交");
        btnConfirm.setGravity(android.view.Gravity.CENTER);
        btnConfirm.setTextSize(15);
        btnConfirm.setTextColor(Color.parseColor("#1B6FDB"));
        android.graphics.drawable.GradientDrawable confirmBg = new android.graphics.drawable.GradientDrawable();
        confirmBg.setColor(Color.parseColor("#FFFFFF"));
        // Only the bottom-right corner is rounded here, which mirrors the cancel button.
        confirmBg.setCornerRadii(new float[]{0,0,0,0,radiusPx,radiusPx,0,0});
        btnConfirm.setBackground(confirmBg);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(0, btnHeightPx, 1);
        btnConfirm.setLayoutParams(confirmParams);

        // The order of these calls sets the row from left to right: cancel, divider, confirm.
        buttonContainer.addView(btnCancel);
        buttonContainer.addView(divider, dividerParams);
        buttonContainer.addView(btnConfirm);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmDialog != null && confirmDialog.isShowing()) {
                    confirmDialog.dismiss();
                }
                // The flag has to be set before performClick. Otherwise the click would find it
                // false and open this dialog again instead of submitting.
                submitConfirmed = true;
                tvCommite.performClick();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels every request tagged by this screen, so no callback touches the views after the
        // activity is destroyed.
        super.onDestroy();
        RxHttpUtils.cancel("取消网络请求EditInfoActivity");
    }

    /**
     * Set to 1 by the avatar popup and to 2 by the attachment tile before a picker opens.
     * onActivityResult and handleCropResult read it to decide where the picked photo goes.
     */
    int pickSource = 0;//1头像 2附件图片

    /**
     * Closes the avatar popup if it is showing, then starts the EasyPhotos camera for one photo
     * with request 101. Before Android Q, WRITE_EXTERNAL_STORAGE must be granted first; if it is
     * not, it is requested with CAMERA_REQUEST_CODE and onRequestPermissionsResult starts the
     * camera.
     */
    private void openCamera() {
        if(avatarPopup!=null && avatarPopup.isShowing()) avatarPopup.dismiss();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            EasyPhotos.createCamera(EditInfoActivity.this,true)
                    .setFileProviderAuthority("com.mivovia.top.framework.client.fileprovider")
                    .setCount(1)
                    .start(101);
        } else {
            if (ContextCompat.checkSelfPermission(EditInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                EasyPhotos.createCamera(EditInfoActivity.this,true)
                        .setFileProviderAuthority("com.mivovia.top.framework.client.fileprovider")
                        .setCount(1)
                        .start(101);
            } else {
                // 没有权限，请求存储权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        CAMERA_REQUEST_CODE);
            }
        }
    }

    /**
     * Opens UCrop for a square JPEG crop with a circular mask and no controls. The output goes to
     * a new cache file named after the current time in milliseconds. The result comes back with
     * UCrop.REQUEST_CROP, and onActivityResult passes it to handleCropResult.
     */
    private void startCrop(@NonNull Uri uri) {
        try {
            // 配置 UCrop
            UCrop.Options options = new UCrop.Options();
            options.setHideBottomControls(true); // 隐藏底部控制按钮
            options.setCompressionFormat(Bitmap.CompressFormat.JPEG); // 输出 JPG 格式
            options.setCompressionQuality(100);  // 0-100，控制压缩质量
            options.setFreeStyleCropEnabled(false); // 禁止自由裁剪
            options.setCompressionQuality(100);     // 0-100，控制压缩质量
            options.setCircleDimmedLayer(true);    // 圆形遮罩
            options.setShowCropGrid(false);        // 隐藏裁剪网格

            String fileName = System.currentTimeMillis() + ".jpg";
            Uri destinationUri = Uri.fromFile(new File(getCacheDir(), fileName));

            // 启动 UCrop
            UCrop.of(uri, destinationUri)
                    .withOptions(options)
                    .withAspectRatio(1, 1) // 正方形裁剪
                    .start(this);          // 启动裁剪流程
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads one cropped image as a part named files, with no form fields and no loading dialog.
     * On code 200 with non-null data it reloads the profile; other codes show nothing. The host
     * choice matches the submit path, except that a null debug mode also selects port 8801.
     */
    private void uploadAvatar(String Path) {
        String uploadAvatarUrl=UrlConfig.APPBaseUrl + "v1/app/users/uploadAvatar";
        if (AppUtils.isApkInDebug(this)) {
            SharedPreferences mSharedPreferences2 = getSharedPreferences("Toppps_Android", MODE_PRIVATE);
            String debugMode = mSharedPreferences2.getString(Constant.DEBUGMODE, "");
            if (debugMode != null) {
                switch (debugMode) {
                    case "zhengshi":
                        uploadAvatarUrl = UrlConfig.APPBaseUrl + "v1/app/users/uploadAvatar";
                        break;
                    case "zhunzhengshi":
                        uploadAvatarUrl = "http://dev.example:8805/v1/app/users/uploadAvatar";
                        break;
                    default:
                        uploadAvatarUrl = "http://dev.example:8801/v1/app/users/uploadAvatar";
                        break;
                }
            } else {
                uploadAvatarUrl = "http://dev.example:8801/v1/app/users/uploadAvatar";
            }
        }
        List<String> avatarPaths = new ArrayList<>();
        avatarPaths.add(Path);

        RxHttpUtils
                .createApi(AndroidApi.class)
                .uploadFiles(uploadAvatarUrl,buildMultipartParts("files",null,avatarPaths))
                .compose(Transformer.switchSchedulers())
                .subscribe(new StringObserver() {
                    @Override
                    protected void onSuccess(String response) {
                        // Any code other than 200, or a 200 without data, ends here with no
                        // message to the user.
                        UpTouxiangBean upTouxiangBean = new Gson().fromJson(response, UpTouxiangBean.class);
                        if (upTouxiangBean.getCode() == 200) {
                            if(upTouxiangBean.getData()!=null){
                                intData();
                            }
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求EditInfoActivity";
                    }
                });
    }

    /**
     * Returns true when the directory already exists; otherwise returns the result of mkdirs,
     * which also creates missing parent folders.
     */
    public static boolean createDir(File dirPath) {
        if (!dirPath.exists()) {
            return dirPath.mkdirs();
        }
        return true;
    }

    /**创建父级目录*/
    public static boolean createParentDir(File file) {
        // The parent folder is created only when the file itself is absent; an existing file
        // returns true at once.
        if (!file.exists()) {
            return createDir(file.getParentFile());
        }
        return true;
    }

    /** 去掉地址后缀的“省”“市”字样 */
    private String trimRegionSuffix(String region) {
        // null and empty both give an empty string. Only one trailing character is removed: 北京市
        // gives 北京, and a name ending in neither 省 nor 市 is returned unchanged.
        if (region == null || region.isEmpty()) return "";
        if (region.endsWith("省") || region.endsWith("市")) {
            return region.substring(0, region.length() - 1);
        }
        return region;
    }

    /**
     * Writes the bitmap as a JPEG at quality 90 into the public Pictures folder, under a name from
     * the current time in milliseconds. It then adds the path to the attachments and refreshes the
     * list. Errors are printed only.
     */
    private void saveBitmapToAlbum(Bitmap bitmap) {
        try {
            // 获取 Pictures 目录路径
            File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

            // 创建文件
            File imageFile = new File(picturesDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");

            // 写入文件
            OutputStream fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.flush();
            fos.close();
            imagePaths.add(imageFile.getPath());
            imageAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Centres the dialog and makes it full width with content height. A null dialog or window is
     * ignored.
     */
    private void centerDialogWindow(Dialog dialog) {
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 设置RecyclerView的布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // The manager is set to horizontal after it is attached, so the attachment thumbnails
        // scroll sideways.
        recyclerview.setLayoutManager(layoutManager);


        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // 创建适配器
        imageAdapter = new EditInfoActivityDeleteImageRecyclerViewAdapter(this, imagePaths);
        recyclerview.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new EditInfoActivityDeleteImageRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A position equal to the number of images is the tile after the last one: it sets
                // pickSource to 2 and opens the action sheet, whose choice arrives in
                // onClick(int). Any other position opens BigPicActivity with every path and the
                // tapped index.
                if (position == imagePaths.size()) {

                    pickSource = 2;
                    ActionSheet.showSheet(activity, EditInfoActivity.this, null);
                } else {
                    bigpic = new Intent(activity, BigPicActivity.class);
                    bigpic.putExtra("bigpicurl", imagePaths);
                    bigpic.putExtra("position", position);
                    startActivity(bigpic);
                }
            }
        });

        edIntroduce.addTextChangedListener(new TextWatcher() {
            private int selectionStart, selectionEnd;
            private CharSequence lastText;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keeps the text from the latest change; afterTextChanged uses its length for the
                // limit check and the counter.
                lastText = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the text passes MAX_INTRO_LENGTH, the characters from one before the cursor
                // to the selection end are removed and the text is set again. The counter then
                // shows the length as n/140, for example 12/140.
                int num = MAX_INTRO_LENGTH;
                int number = editable.length();
                selectionStart = edIntroduce.getSelectionStart();
                selectionEnd = edIntroduce.getSelectionEnd();
                if (lastText.length() > MAX_INTRO_LENGTH) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    edIntroduce.setText(editable);
                    edIntroduce.setSelection(tempSelection);
                }
                tvTextnum.setText("" + lastText.length() + "/" + MAX_INTRO_LENGTH);
            }
        });
        rl_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name row responds only while the real name is under review, and then only
                // with a toast.
                if(realNameUnderReview){
                    ToastUtils.showToast("信息审核中，暂不支持修改");
                }
            }
        });

        scrollView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // A touch down anywhere in the scroll view hides the soft keyboard of the
                    // focused view. Returning false lets the scroll view still handle the touch.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null && getCurrentFocus() != null) {
                            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                        }
                    }
                    return false;
                }
        });
    }

    @Override
    public void intData() {
                    // Loads the profile and fills every field. On code 200 the fields are set, on
                    // 401 the token check runs with the server message, and any other code shows
                    // the message. The request uses this screen's cancel tag.
                    RxHttpUtils
                            .createApi(AndroidApi.class)
                            .getUserInformationV407()
                            .compose(Transformer.switchSchedulers(loading_dialog))
                            .subscribe(new CommonObserver<String>() {
                                @Override
                                protected void onSuccess(String response) {
                                        UserAllInfoV407 userallinfo = new Gson().fromJson(response, UserAllInfoV407.class);
                                        if (userallinfo.getCode()==200) {
                                            try {
                                                UserAllInfoV407.DataBean data = userallinfo.getData();
                                                // Saves the username, real name and avatar URL to
                                                // SPUtils before the views are updated.
                                                SPUtils.put(Constant.userName,data.getUsername());
                                                tvAccount.setText("APP账号："+data.getUsername()+"（手机号码）");
                                                String realName = data.getRealName() != null ? data.getRealName() : "";
                                                SPUtils.put(Constant.realName,realName);
                                                SPUtils.put(Constant.Useravatar,data.getAvatar());
                                                // A null name is shown as empty text.
                                                edName.setText(realName);
                                                tv_name.setText(realName);
                                                String selfIntro = data.getSelfIntro() != null ? data.getSelfIntro() : "";
                                                edIntroduce.setText(selfIntro);
                                                // Saved as the server sent them, with any suffix
                                                // still present. showCityPicker trims both sides
                                                // when it compares.
                                                province = data.getStuProvince();
                                                area = data.getStuArea();
                                                // A null self-intro counts as zero characters.
                                                int size = selfIntro.length();
                                                tvTextnum.setText(size+"/"+MAX_INTRO_LENGTH);
                                                Glide.with(EditInfoActivity.this)
                                                        .load(data.getAvatar())
                                                        .apply(new RequestOptions()
                                                                .placeholder(R.mipmap.txmoren)
                                                                .error(R.mipmap.txmoren)
                                                                .transform(new GlideCircleTransform(activity)))  // 自定义裁剪
                                                        .into(ivUserimg);
                                                // These two flags control the name field, the name
                                                // row's toast, the avatar click and which name
                                                // submit sends.
                                                realNameUnderReview = data.isHasRealNameUnderReview();
                                                avatarUnderReview = data.isHasAvatarUnderReview();
                                                if(realNameUnderReview||avatarUnderReview){
                                                    tv_personinfo.setVisibility(View.VISIBLE);
                                                    tv_personinfo.setText(""+data.getUnderReviewContent());

                                                }else{
                                                    tv_personinfo.setVisibility(View.GONE);
                                                }
                                                // Only one of edName and tv_name is visible at a
                                                // time. While the name is under review, the editable
                                                // field is also disabled.
                                                if(realNameUnderReview){
                                                    edName.setEnabled(false);
                                                    edName.setVisibility(View.GONE);
                                                    tv_name.setVisibility(View.VISIBLE);
                                                }else {
                                                    edName.setEnabled(true);
                                                    edName.setVisibility(View.VISIBLE);
                                                    tv_name.setVisibility(View.GONE);
                                                }
                                                //将网络图片按照路径逐个转成本地文件
                                                imagePaths.clear();
                                                imageAdapter.notifyDataSetChanged();
                                                String[] split = data.getAttached().split(",");
                                                if (split.length>0){
                                                    for (int i = 0; i < split.length; i++) {
                                                        String url = split[i];
                                                        Glide.with(activity)
                                                                .asBitmap()
                                                                .load(split[i])
                                                                .into(new SimpleTarget<Bitmap>() {
                                                                    @Override
                                                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                                        // 下载成功回调处理
                                                                        // resource 是下载的 Bitmap 对象
                                                                        if (resource != null) {
                                                                            //保存到本地然后添加
                                                                            saveBitmapToFile(resource);
                                                                        }
                                                                    }
                                                                });
                                                    }
                                                }
                                                // 地址：拼接 "省份 / 城市"
                                                String stuProv = data.getStuProvince() != null ? data.getStuProvince() : "";
                                                String stuArea = data.getStuArea() != null ? data.getStuArea() : "";
                                                // Example: 广东 and 广州 give 广东 / 广州 in dark text, and
                                                // a province alone shows just the province. When
                                                // both are empty, the grey placeholder 点击设置 is
                                                // shown, which submit later sends as the address
                                                // text.
                                                if (stuProv.length() > 0 || stuArea.length() > 0) {
                                                    String cityText = stuProv + (stuArea.length() > 0 ? " / " + stuArea : "");
                                                    tvCity.setText(cityText);
                                                    tvCity.setTextColor(Color.parseColor("#333333"));
                                                } else {
                                                    tvCity.setText("点击设置");
                                                    tvCity.setTextColor(Color.parseColor("#ACACAC"));
                                                }
                                                // 团队管理职级
                                                String stuWorkingTitle = data.getStuWorkingTitle();
                                                // An empty or null title shows the grey placeholder,
                                                // which submit turns back into an empty string.
                                                if (stuWorkingTitle != null && stuWorkingTitle.length() > 0) {
                                                    tvProfessional.setText(stuWorkingTitle);
                                                    tvProfessional.setTextColor(Color.parseColor("#333333"));
                                                } else {
                                                    tvProfessional.setText("点击设置");
                                                    tvProfessional.setTextColor(Color.parseColor("#ACACAC"));
                                                }
                                                edCompany.setText(data.getCompanyName());
                                                // 个人荣誉：第一条进输入框，其余依次进 rl1 到 rl4 并显示出来
                                                String[] honours = data.getHonour() != null ? data.getHonour().split(",") : new String[0];
                                                // The first entry fills edHonor and the next four
                                                // fill rows 1 to 4; only rows with an entry are
                                                // shown. Example: 甲,乙 puts 甲 in edHonor and 乙 in row
                                                // 1, and clears and hides rows 2 to 4. Entries past
                                                // the fifth are not shown.
                                                EditText[] honourTexts = {edHonor, edHonor1, edHonor2, edHonor3, edHonor4};
                                                RelativeLayout[] honourRows = {null, rl1, rl2, rl3, rl4};
                                                for (int i = 0; i < honourTexts.length; i++) {
                                                    honourTexts[i].setText(i < honours.length ? honours[i] : "");
                                                    if (honourRows[i] != null) {
                                                        honourRows[i].setVisibility(i < honours.length ? View.VISIBLE : View.GONE);
                                                    }
                                                }
                                                // 花名册
                                                edRealname.setText(data.getStuRealName() != null ? data.getStuRealName() : "");
                                                String stuWorkingDate = data.getStuWorkingDate();
                                                // The date is shown as sent. A null or empty value
                                                // shows the grey placeholder that submit sends as
                                                // empty.
                                                if (stuWorkingDate != null && stuWorkingDate.length() > 0) {
                                                    tvWorkingDate.setText(stuWorkingDate);
                                                    tvWorkingDate.setTextColor(Color.parseColor("#333333"));
                                                } else {
                                                    tvWorkingDate.setText("点击设置");
                                                    tvWorkingDate.setTextColor(Color.parseColor("#ACACAC"));
                                                }
                                                String stuFycLevel = data.getStuFycLevel();
                                                // The FYC placeholder is 请选择 rather than 点击设置, and
                                                // the submit and FYC dialog code compare against
                                                // that text.
                                                if (stuFycLevel != null && stuFycLevel.length() > 0) {
                                                    tvFyc.setText(stuFycLevel);
                                                    tvFyc.setTextColor(Color.parseColor("#333333"));
                                                } else {
                                                    tvFyc.setText("请选择");
                                                    tvFyc.setTextColor(Color.parseColor("#ACACAC"));
                                                }
                                                edDept.setText(data.getStuBusinessDepartment() != null ? data.getStuBusinessDepartment() : "");
                                                edDeptManager.setText(data.getStuTeamManager() != null ? data.getStuTeamManager() : "");
                                                edTeamCount.setText(data.getStuTeamMemberCnt() != null ? data.getStuTeamMemberCnt() : "");
                                                // Both values are stored in fields for the next
                                                // submit and FYC dialog.
                                                stuFyc = data.getStuFyc();
                                                studentId = data.getStudentId();
                                                // 设置 FYC 标签显示
                                                if (stuFyc != null && stuFyc.length() > 0) {
                                                    tvFycLabel.setText(stuFyc + "：");
                                                }
                                                // 温馨提示：为空时隐藏
                                                String submitTitle = data.getSubmitTitle();
                                                String submitContent = data.getSubmitContent();
                                                // The title and the content are each hidden when
                                                // empty or null, independently of each other.
                                                if (submitTitle != null && submitTitle.length() > 0) {
                                                    tvSubmitTitle.setVisibility(View.VISIBLE);
                                                    tvSubmitTitle.setText(submitTitle);
                                                } else {
                                                    tvSubmitTitle.setVisibility(View.GONE);
                                                }
                                                if (submitContent != null && submitContent.length() > 0) {
                                                    tvSubmitContent.setVisibility(View.VISIBLE);
                                                    AppUtils.setTextColorForm(submitContent, tvSubmitContent, "#FF0808", false);
                                                } else {
                                                    tvSubmitContent.setVisibility(View.GONE);
                                                }

                                                // 根据接口性别填充单选
                                                Integer apiUserGender = data.getUserGender();
                                                // 1 checks rbBoy and 2 checks rbGirl. Any other
                                                // value, or null, clears both, which submit then
                                                // sends as gender 0.
                                                if (apiUserGender != null && apiUserGender == 1) {
                                                    rbBoy.setChecked(true);
                                                    rbGirl.setChecked(false);
                                                } else if (apiUserGender != null && apiUserGender == 2) {
                                                    rbBoy.setChecked(false);
                                                    rbGirl.setChecked(true);
                                                } else {
                                                    rbBoy.setChecked(false);
                                                    rbGirl.setChecked(false);
                                                }
                        } catch (Resources.NotFoundException e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }
                    }else if(userallinfo.getCode()==401){
                        // A 401 passes the server message to the token check instead of showing a
                        // toast here.
                        AppUtils.dealNet401();
                        AppUtils.checkTokenToLogin(EditInfoActivity.this, EditInfoActivity.this, userallinfo.getMsg());
                    }else{
                        ToastUtils.showToast(userallinfo.getMsg());
                    }
                                }

                                @Override
                                protected void onError(String errorMsg) {
                                    ToastUtils.showToast(errorMsg.toString());
                                }

                                @Override
                                protected String setTag() {
                                    return "取消网络请求EditInfoActivity";
                                }
                            });
    }

        /**
         * Acts only on RESULT_OK. Request 101 is a photo pick: with pickSource 1 the first photo
         * is cropped, otherwise the photos become attachments. A UCrop result with data goes to
         * handleCropResult.
         */
        @Override
    protected void onActivityResult ( int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == RESULT_OK) {
                if (requestCode == 101) {
                    if (pickSource == 1) {
                        selectedPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                        if (selectedPhotos.size()!=0){
                            Uri uri = selectedPhotos.get(0).uri;
                            if (uri != null) {
                                startCrop(uri);
                            }
                        }else {
                            return;
                        }

                    } else{
                        selectedPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                        if (selectedPhotos.size()!=0){
                            if (selectedPhotos.size()>0){
                                // The submit button is marked selected and switched to the textfff
                                // colour once attachment photos are picked.
                                tvCommite.setSelected(true);
                                tvCommite.setTextColor(getResources().getColor(R.color.textfff));
                                // Photos are added only while the total stays below 6, so at most
                                // 5. Example: 3 existing plus 2 picked gives 5 and both are added;
                                // 3 plus 3 gives 6, shows a toast and adds none.
                                if(imagePaths.size()+selectedPhotos.size()<6){
                                    for (int i = 0; i < selectedPhotos.size(); i++) {
                                        imagePaths.add( selectedPhotos.get(i).path);
                                    }
                                    imageAdapter.notifyDataSetChanged();
                                }else {
                                    ToastUtils.showToast("照片选择不能超过5张");
                                }

                            }
                        }else {
                            return;
                        }


                    }

                } else if (requestCode == UCrop.REQUEST_CROP && data != null) {
                    handleCropResult(data);
                }
            }

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }



    @Override
    public void onClick ( int which){
        // which is the code the action sheet reports: 100 for the album, 200 for the camera, and
        // any other value is ignored. pickSource has already been set to 2 by the attachment tile.
        switch (which) {
            case 100:
            // 相册
            String[] permission = new String[] {Permission.READ_MEDIA_IMAGES, Permission.READ_MEDIA_VIDEO, Permission.READ_MEDIA_AUDIO};


            if (XXPermissions.isGranted(this, permission)) {
                // 已有权限，直接打开相册
                EasyPhotos.createAlbum(EditInfoActivity.this, false, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.mivovia.top.framework.client.fileprovider")
                        .setCount(5)
                        .start(101);
            } else {
                View dialog_view = getLayoutInflater().inflate(R.layout.dialog_permission_layout, null);
                Dialog dialog = DialogUtils.ShowDialogPermission(dialog_view, this);
                TextView tv_title = dialog_view.findViewById(R.id.tv_title);
                TextView tv_content = dialog_view.findViewById(R.id.tv_content);
                tv_title.setText("该功能需开启相册和视频权限");
                tv_content.setText("TOP论坛需要访问相册和视频权限，为您提供访问和上传视频、图片的服务。");
                TextView yes = dialog_view.findViewById(R.id.tv_yes);
                TextView no = dialog_view.findViewById(R.id.tv_no);
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // As in the avatar flow, the request goes out only when isFastClick()
                        // returns true.
                        if (com.easefun.torlevo.livecloudclass.modules.data.AppUtils.isFastClick()) {
                            dialog.dismiss();
                            XXPermissions.with(EditInfoActivity.this)
                                    .permission(permission)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            if (never) {
                                                ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                                try {
                                                    XXPermissions.startPermissionActivity(EditInfoActivity.this, permissions);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                ToastUtils.showToast("获取权限失败");
                                            }
                                        }

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {

                                            EasyPhotos.createAlbum(EditInfoActivity.this, false, true, GlideEngine.getInstance())
                                                    .setFileProviderAuthority("com.mivovia.top.framework.client.fileprovider")
                                                    .setCount(5)
                                                    .start(101);
                                        }
                                    });
                        }
                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
            }

                break;
            case 200:
                // 拍照
                if (XXPermissions.isGranted(this, Permission.CAMERA)) {
                    // Uses the same openCamera as the avatar flow; the later result is told apart
                    // by pickSource.
                    openCamera();
                } else {
                    View dialog_view = getLayoutInflater().inflate(R.layout.dialog_permission_layout, null);
                    Dialog dialog = DialogUtils.ShowDialogPermission(dialog_view, this);
                    TextView tv_title = dialog_view.findViewById(R.id.tv_title);
                    TextView tv_content = dialog_view.findViewById(R.id.tv_content);
                    tv_title.setText("申请相机权限");
                    tv_content.setText("为了您能够使用拍照功能，需要访问您的相机权限");
                    TextView yes = dialog_view.findViewById(R.id.tv_yes);
                    TextView no = dialog_view.findViewById(R.id.tv_no);
                    yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (com.easefun.torlevo.livecloudclass.modules.data.AppUtils.isFastClick()) {
                                dialog.dismiss();
                                XXPermissions.with(EditInfoActivity.this)
                                    .permission(Permission.CAMERA)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            if (never) {
                                                ToastUtils.showToast("被永久拒绝授权，请手动授予相机权限");
                                                try {
                                                    XXPermissions.startPermissionActivity(EditInfoActivity.this, permissions);
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                ToastUtils.showToast("获取相机权限失败");
                                            }
                                        }

                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            openCamera();
                                        }
                                    });
                            }
                        }
                    });
                    no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }

                break;
            default:
                break;
        }
    }


    /**
     * Opens this app's page in the system settings as a new task, built from getPackageName().
     */
    public void getAppDetailSettingIntent ( Context context){
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult ( int requestCode, @NonNull String[] permissions,
    @NonNull int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only the storage request made by openCamera before Android Q. XXPermissions
        // requests report through their own callbacks, not here.
        if (requestCode == CAMERA_REQUEST_CODE) {
            // Only the first grant result is checked, because the request asks for a single
            // permission. Empty results count as a refusal and show the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //拍照
                EasyPhotos.createCamera(EditInfoActivity.this,true)
                        .setFileProviderAuthority("com.mivovia.top.framework.client.fileprovider")
                        .setCount(1)
                        .start(101);
            } else {
                ToastUtils.showToast("需要存储权限才能保存拍摄的照片");
            }
        }

    }

    //处理裁剪后的结果
    private void handleCropResult(@NonNull Intent result) {
        // Uploads the cropped file only for an avatar pick (pickSource 1). A null output shows a
        // toast, and any exception is printed.
        try {
            final Uri resultUri = UCrop.getOutput(result);
            if (resultUri != null) {
                if (pickSource == 1) {
                    uploadAvatar(resultUri.getPath());
                }

            } else {
                Toast.makeText(this, "裁剪图片失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the floating window if it is showing while this screen is in front.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
        // Parses the area data on a new thread on every resume. loadAreaData replaces the lists as
        // a whole, so repeated runs do not duplicate entries.
        new Thread(new Runnable() {

            @Override

            public void run() {

                // 写子线程中的操作,解析省市区数据

                loadAreaData();

            }

        }).start();
    }

    /**
     * Parses a JSON array into one JsonBean per element with Gson. On any error it reports to
     * Bugly and returns the beans parsed so far, which may be an empty list.
     */
    public ArrayList<JsonBean> parseData(String result) {

        ArrayList<JsonBean> detail = new ArrayList<>();

        try {

            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {

                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);

                detail.add(entity);

            }

        } catch (Exception e) {
            CrashReport.postCatchedException(e);
         e.printStackTrace();
     }

        return detail;

    }


    // 修改就是下载完这块先保存list  然后读取 再下载后面后面的  然后保存添加到list中 最终得到路径集合；

    public void saveBitmapToFile(Bitmap bitmap) {
        // 获取外部存储目录（Pictures）
        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // 创建文件
        File file = new File(downloadsDir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        // The file name is the current time in milliseconds, inside the public Pictures folder.
        createParentDir(file);
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;
        try {
            // The bitmap is written as a JPEG at quality 100, and its path is appended and the
            // list refreshed right after compress, while the stream is still open.
            fileOutputStream = new FileOutputStream(file);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
            // 压缩图片并写入文件
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            imagePaths.add( file.getPath());
            // 刷新图片列表
            imageAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            CrashReport.postCatchedException(e);
     } finally {
            // 关闭输出流，释放资源
            try {
                // The streams are flushed and closed in finally, so this runs whether the write
                // succeeded or failed. Close errors are reported to Bugly.
                if (fileOutputStream != null) {
                    fileOutputStream.flush();
                    fileOutputStream.close();
                }
                if (bufferedOutputStream != null) {
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                }
            } catch (Throwable e) {
                CrashReport.postCatchedException(e);
            }
        }
    }

    /** 设置 PopupWindow 的背景透明度 */
    public void setBackgroundAlpha(float value) {
        // 0.5f dims the whole activity window behind the avatar popup, and 1f restores it when the
        // popup is dismissed.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = value; // 设置透明度
        getWindow().setAttributes(params); // 应用透明度
    }
}

/*
 * Collects a class work submission and sends it. init sets up the stage and module tab rows, the
 * 500-character limit and an empty file view; intData then asks the server for the class's stages
 * and modules, shows or hides the picture and video buttons and selects the stage and module given
 * by the extras. The fields stageId, moduleId, imagePaths and videoPath hold the user's choices,
 * kept consistent by selectStage, the module tab click and onActivityResult. commit checks the
 * text, gets an upload credential and uploads the files one at a time through upload, then
 * saveWork sends ids, text and file keys; failed re-enables the commit button after any error.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.constant.Type;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.BaseBean;
import com.mivovia.top.framework.client.bean.GlideEngine;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.bean.PersonModulebean;
import com.mivovia.top.framework.client.minefragment.PicAdapter1;
import com.mivovia.top.framework.client.utils.OssUploadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提交作品：the stage and module of the class (from the "stageId", "classId" and "moduleId" extras,
 * changeable in the two tab rows), an introduction of at most 500 characters, and pictures or one
 * video as the server allows. Commit uploads the files to OSS and then saves the work.
 */
public class TiJiaoActivity extends BaseActivity {
    /**
     * Longest introduction kept; longer text is cut in afterTextChanged.
     */
    private static final int MAX_TEXT = 500;
    /**
     * Request codes that tell the picture and video album results apart in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 101;
    private static final int REQUEST_VIDEO = 102;

    @BindView(R.id.iv_video)
    ImageView iv_video;
    @BindView(R.id.ed_introduce)
    EditText edIntroduce;
    @BindView(R.id.recyclerview_stage)
    RecyclerView recyclerview_stage;
    @BindView(R.id.recyclerview_class)
    RecyclerView recyclerview_class;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_commite)
    TextView tvCommite;
    @BindView(R.id.iv_tianjia)
    ImageView iv_tianjia;
    @BindView(R.id.tv_instru)
    TextView tv_instru;
    @BindView(R.id.tv_textnum)
    TextView tv_textnum;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;

    /**
     * Start from the extras (0 when absent), change with the tabs and are sent as they stand by
     * saveWork.
     */
    private int classId;
    private int stageId;
    private int moduleId;
    private final TiJiaoStagesTabAdapter stagesAdapter = new TiJiaoStagesTabAdapter();
    private final TiJiaoClassTabAdapter classAdapter = new TiJiaoClassTabAdapter();
    /**
     * Pictures and video exclude each other: choosing one kind in onActivityResult clears the
     * other, and a null videoPath means no video.
     */
    private final List<String> imagePaths = new ArrayList<>();
    private String videoPath;
    /**
     * Created anew by each commit and used by upload to build keys and send files.
     */
    private OssUploadManager uploadManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ti_jiao;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        classId = getIntent().getIntExtra("classId", 0);
        stageId = getIntent().getIntExtra("stageId", 0);
        moduleId = getIntent().getIntExtra("moduleId", 0);
        recyclerview_stage.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerview_stage.setAdapter(stagesAdapter);
        recyclerview_class.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        recyclerview_class.setAdapter(classAdapter);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        // A stage tab click asks for module 0, so its first module is selected unless one of its
        // modules has id 0.
        stagesAdapter.setOnItemClickListener((adapter, view, position) -> selectStage(position, 0));
        classAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Clears every flag first so only the tapped module stays selected.
            for (PersonModulebean.DataBean.StageListBean.ModuleListBean module : classAdapter.getData()) {
                module.setIsSelected(false);
            }
            classAdapter.getData().get(position).setIsSelected(true);
            moduleId = classAdapter.getData().get(position).getModuleId();
            classAdapter.notifyDataSetChanged();
        });
        edIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cuts text past the limit back to 500 characters; the delete fires this watcher
                // again, which then finds 500 and only updates the counter. Example: 520
                // characters lose the last 20 and the counter reads 500/500.
                if (s.length() > MAX_TEXT) {
                    s.delete(MAX_TEXT, s.length());
                }
                tv_textnum.setText(s.length() + "/" + MAX_TEXT);
            }
        });
        // Shows the empty picture grid, since no video is chosen yet.
        showFiles();
    }

    @Override
    public void intData() {
        HashMap<String, Object> map = new HashMap<>();
        // Only the class id is sent; the reply lists its stages with their modules.
        map.put("classId", classId);
        RxHttpUtils.createApi(NewAndroidApi.class)
                .personalCenterModule(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        PersonModulebean bean = new Gson().fromJson(result, PersonModulebean.class);
                        // A non-200 code or missing data shows the server message and leaves the
                        // tabs empty.
                        if (bean.getCode() != 200 || bean.getData() == null) {
                            ToastUtils.showToast(bean.getMsg());
                            return;
                        }
                        PersonModulebean.DataBean data = bean.getData();
                        tv_instru.setText(data.getUploadInstructions());
                        // The server decides whether pictures, a video or both may be added.
                        iv_tianjia.setVisibility(data.isImgUpload() ? View.VISIBLE : View.GONE);
                        iv_video.setVisibility(data.isVideoUpload() ? View.VISIBLE : View.GONE);
                        List<PersonModulebean.DataBean.StageListBean> stages = data.getStageList();
                        stagesAdapter.setList(stages);
                        // Falls back to the first stage when none matches the extra; with repeated
                        // ids the last match wins.
                        int selected = 0;
                        for (int i = 0; i < stages.size(); i++) {
                            if (stages.get(i).getStageId() == stageId) {
                                selected = i;
                            }
                        }
                        // selectStage reads by index, so an empty stage list selects nothing.
                        if (!stages.isEmpty()) {
                            selectStage(selected, moduleId);
                        }
                    }
                });
    }

    /**
     * Selects the stage at the position and the module with the given id in it, or its first
     * module when none has that id.
     */
    private void selectStage(int position, int wantedModuleId) {
        PersonModulebean.DataBean.StageListBean stage = stagesAdapter.getData().get(position);
        stageId = stage.getStageId();
        stagesAdapter.setSelectPos(position);
        List<PersonModulebean.DataBean.StageListBean.ModuleListBean> modules = stage.getModuleList();
        // 0 marks no match yet; the loop sets it only when a module has the wanted id.
        moduleId = 0;
        for (PersonModulebean.DataBean.StageListBean.ModuleListBean module : modules) {
            module.setIsSelected(module.getModuleId() == wantedModuleId);
            if (module.getModuleId() == wantedModuleId) {
                moduleId = wantedModuleId;
            }
        }
        // Example: wanting 7 among modules 3 and 5 matches neither, so module 3 becomes selected
        // and moduleId is 3.
        if (moduleId == 0 && !modules.isEmpty()) {
            modules.get(0).setIsSelected(true);
            moduleId = modules.get(0).getModuleId();
        }
        classAdapter.setList(modules);
    }

    /**
     * Pictures and a video exclude each other: with a video chosen only the video shows.
     */
    private void showFiles() {
        rl_video.setVisibility(videoPath == null ? View.GONE : View.VISIBLE);
        recyclerview.setVisibility(videoPath == null ? View.VISIBLE : View.GONE);
        // A new adapter is built from a snapshot array on each change; tapping a picture removes
        // it from imagePaths and rebuilds.
        PicAdapter1 picAdapter = new PicAdapter1(imagePaths.toArray(new String[0]), getLayoutInflater(), this);
        picAdapter.setOnitemClickLintener(position -> {
            imagePaths.remove(position);
            showFiles();
        });
        recyclerview.setAdapter(picAdapter);
    }

    @OnClick({R.id.iv_back, R.id.iv_tianjia, R.id.iv_video, R.id.iv_delete, R.id.tv_commite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_tianjia:
                // Caps pictures at nine in all: with 4 chosen the album allows 5 more.
                EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.mivovia.top.framework.client.fileprovider")
                        .setCount(9 - imagePaths.size())
                        .start(REQUEST_IMAGE);
                break;
            case R.id.iv_video:
                // Only one video can be chosen, and only video files are offered.
                EasyPhotos.createAlbum(this, false, true, GlideEngine.getInstance())
                        .setFileProviderAuthority("com.mivovia.top.framework.client.fileprovider")
                        .setCount(1)
                        .filter(Type.VIDEO)
                        .start(REQUEST_VIDEO);
                break;
            case R.id.iv_delete:
                // Pictures were cleared when the video was picked, so the grid reappears empty.
                videoPath = null;
                showFiles();
                break;
            case R.id.tv_commite:
                commit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled album or an empty result leaves the current choice unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
        if (photos == null || photos.isEmpty()) {
            return;
        }
        // A video replaces any pictures, and Glide loads it into the cover view.
        if (requestCode == REQUEST_VIDEO) {
            videoPath = photos.get(0).path;
            imagePaths.clear();
            Glide.with(this).load(videoPath).into((ImageView) findViewById(R.id.iv_video_cover));
        } else if (requestCode == REQUEST_IMAGE) {
            // Pictures drop any video and are added to those already chosen.
            videoPath = null;
            for (Photo photo : photos) {
                imagePaths.add(photo.path);
            }
        }
        showFiles();
    }

    /**
     * The introduction is required; the files go to OSS one after another before the work is saved
     * with their keys.
     */
    private void commit() {
        // Whitespace alone counts as empty.
        String content = edIntroduce.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast("请输入作品介绍");
            return;
        }
        // Pictures come first and a video last; with the exclusion above the list holds only one
        // kind.
        List<String> files = new ArrayList<>(imagePaths);
        if (videoPath != null) {
            files.add(videoPath);
        }
        // Disabled to block a second submit; failed is the only place that enables it again, since
        // success closes the screen.
        tvCommite.setEnabled(false);
        if (files.isEmpty()) {
            // With no files nothing is uploaded and the work is saved with an empty type and no
            // keys.
            saveWork(content, "", new ArrayList<>());
            return;
        }
        uploadManager = new OssUploadManager(this);
        uploadManager.getUploadCredential(new OssUploadManager.OnCredentialCallback() {
            @Override
            public void onSuccess(String pathPrefix) {
                // Starts the upload chain with no keys.
                upload(content, files, new ArrayList<>());
            }

            @Override
            public void onFail(String error) {
                failed(error);
            }
        });
    }

    private void upload(String content, List<String> files, List<String> keys) {
        // keys.size() is both the count of finished uploads and the index of the next file: with 3
        // files this uploads files 0, 1 and 2, then saves.
        if (keys.size() == files.size()) {
            // The file type follows videoPath: video when set, otherwise image.
            saveWork(content, videoPath != null ? "video" : "image", keys);
            return;
        }
        String path = files.get(keys.size());
        // The file's index is passed with its path when building its object key.
        String key = uploadManager.buildObjectKey(3, classId, null, path, keys.size());
        uploadManager.uploadFile(path, key, new OssUploadManager.OnUploadCallback() {
            @Override
            public void onSuccess(String ossKey) {
                // The next step runs on the UI thread, so keys grows and the following upload
                // starts strictly one after another.
                runOnUiThread(() -> {
                    keys.add(ossKey);
                    upload(content, files, keys);
                });
            }

            @Override
            public void onProgress(int percent) {
            }

            @Override
            public void onFail(String error) {
                // A failure stops the chain; keys already uploaded are not saved with the work.
                runOnUiThread(() -> failed(error));
            }
        });
    }

    private void saveWork(String content, String fileType, List<String> keys) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("classId", classId);
        map.put("stageId", stageId);
        map.put("moduleId", moduleId);
        map.put("content", content);
        map.put("fileType", fileType);
        // Keys are sent as one comma-separated string; an empty list gives an empty string.
        map.put("fileUrls", TextUtils.join(",", keys));
        RxHttpUtils.createApi(NewAndroidApi.class)
                .insertMyWorkV406(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        failed(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        BaseBean bean = new Gson().fromJson(result, BaseBean.class);
                        // Only code 200 counts as success and closes the screen; anything else
                        // goes through failed.
                        if (bean.getCode() == 200) {
                            ToastUtils.showToast("提交成功");
                            finish();
                        } else {
                            failed(bean.getMsg());
                        }
                    }
                });
    }

    private void failed(String msg) {
        // Lets the user submit again after any failure.
        tvCommite.setEnabled(true);
        ToastUtils.showToast(msg);
    }
}

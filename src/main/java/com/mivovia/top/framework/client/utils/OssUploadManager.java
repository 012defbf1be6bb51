/*
 * Fetches upload credentials from the app's server, builds an OSS client from them, and uploads
 * local files to a bucket under object keys built from a server-supplied prefix.
 * getUploadCredential must succeed before uploadFile can work, because it stores the endpoint,
 * bucket, key pair, prefix and type map on the instance and creates the client that uploadFile
 * checks for. buildObjectKey reads the stored prefix and type map to form keys. Each upload runs
 * on its own thread and reports through OnUploadCallback. One volatile cancelled flag, set by
 * cancelUpload and cleared by resetUpload, is shared by every upload started from the instance.
 */
package com.mivovia.top.framework.client.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.mivovia.top.framework.client.Constant;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 阿里云 OSS 直传管理类
 */
public class OssUploadManager {

    private static final String TAG = "OssUploadManager";

    private Context context;
    private OSSClient ossClient;
    /**
     * Volatile because the caller's thread writes it while upload threads and SDK progress
     * callbacks read it; it applies to all uploads of this instance at once and stays set until
     * resetUpload.
     */
    private volatile boolean cancelled = false;

    // 从服务端获取的凭证信息
    private String endpoint;
    private String bucket;
    private String accessKeyId;
    private String accessKeySecret;
    private String pathPrefix;
    /**
     * Maps a file type name to its allowed extensions; it stays null until credentials load, and
     * while it is null resolveFileType returns null.
     */
    private Map<String, List<String>> fileTypeMap;

    public OssUploadManager(Context context) {
        this.context = context;
        OSSLog.enableLog();
    }

    public interface OnCredentialCallback {
        void onSuccess(String pathPrefix);

        void onFail(String error);
    }

    public interface OnUploadCallback {
        void onSuccess(String ossKey);

        void onProgress(int percent);

        void onFail(String error);
    }

    /**
     * Gson target for the credential response; field names match the JSON keys, and bucketName is
     * copied into bucket.
     */
    private static class OssCredentialBean {
        public int code;
        public String msg;
        public DataBean data;

        public static class DataBean {
            public String endpoint;
            public String bucketName;
            public String accessKeyId;
            public String accessKeySecret;
            public String pathPrefix;
            /** 允许上传的文件类型，key：fileType，value：允许的 extension 列表 */
            public Map<String, List<String>> fileTypeMap;
        }
    }

    /** 获取文件扩展名（不含点，小写） */
    private String getFileExtension(String fileName) {
        if (fileName == null) return "";
        int dotIndex = fileName.lastIndexOf('.');
        // No dot and a trailing dot both give "", so "photo" and "photo." have no extension;
        // ".png" gives "png" because the dot at index 0 still counts.
        if (dotIndex < 0 || dotIndex == fileName.length() - 1) return "";
        return fileName.substring(dotIndex + 1).toLowerCase(Locale.US);
    }

    /**
     * 根据文件扩展名匹配 fileTypeMap，返回对应的 fileType
     * @param extension 文件扩展名，不含点（如 "jpg"）
     * @return 匹配的 fileType，无匹配返回 null
     */
    public String resolveFileType(String extension) {
        if (fileTypeMap == null || extension == null || extension.length() == 0) return null;
        String lowerExt = extension.toLowerCase(Locale.US);
        // Returns the first type whose list holds the extension, so if two types share an
        // extension the result depends on the map's iteration order; matching is exact against the
        // lower-cased input, so list entries in upper case never match.
        for (Map.Entry<String, List<String>> entry : fileTypeMap.entrySet()) {
            List<String> exts = entry.getValue();
            if (exts != null && exts.contains(lowerExt)) {
                return entry.getKey();
            }
        }
        return null;
    }

    /**
     * 初始化 OSS 客户端（凭证获取成功后调用）
     */
    private void initOssClient() {
        // Builds the provider from the key pair stored by getUploadCredential, which sets every
        // field before calling this.
        OSSPlainTextAKSKCredentialProvider credentialProvider =
                new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret);
        ossClient = new OSSClient(context, endpoint, credentialProvider);
    }

    /**
     * 构建 OSS Key：pathPrefix + {businessType}/{relatedId}/{fileType}/{filename}
     * 文件名格式：{userid}_{yyyyMMddHHmmss}.{ext}
     * 与 buildObjectKey(businessType, relatedId, fileType, fileName, -1) 一致
     */
    public String buildObjectKey(int businessType, int relatedId, String fileType, String fileName) {
        return buildObjectKey(businessType, relatedId, fileType, fileName, -1);
    }

    /**
     * 构建 OSS Key（支持同批量多图不重名）
     * @param businessType 业务类型
     * @param relatedId 关联ID
     * @param fileType fileTypeMap 中的 key；为空时按扩展名匹配，仍无匹配则用 "image"
     * @param fileName 文件名（用于取扩展名）
     * @param uploadIndex 单次上传批次内的图片序号；≥0 时文件名附加 _{index}，避免同批上传重名。传 -1 表示单张、不附加序号。
     */
    public String buildObjectKey(int businessType, int relatedId, String fileType, String fileName, int uploadIndex) {
        String prefix = pathPrefix != null ? pathPrefix : "";
        // A null prefix becomes "/", so keys then start with a slash; "up" becomes "up/".
        if (!prefix.endsWith("/")) {
            prefix = prefix + "/";
        }
        String ext = getFileExtension(fileName);
        // An explicit fileType wins; otherwise the extension is looked up, e.g. "a.JPG" with map
        // {"image":["jpg"]} gives "image", and an unknown extension falls back to "image".
        String typeToUse = (fileType != null && fileType.length() > 0) ? fileType : resolveFileType(ext);
        if (typeToUse == null) {
            typeToUse = "image";
        }
        // Resolution is one second, so two unindexed keys built in the same second for the same
        // user, business type, related id and type are identical; the index keeps keys in one
        // batch apart.
        String datePart = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        // Reads the stored user id, defaulting to 0 when none is saved.
        int userId = SPUtils.get(Constant.userid, 0);
        String nameWithoutExt;
        if (uploadIndex >= 0) {
            nameWithoutExt = userId + "_" + datePart + "_" + uploadIndex;
        } else {
            nameWithoutExt = userId + "_" + datePart;
        }
        // With prefix "up/", businessType 3, relatedId 42, type "image", user 7, timestamp T,
        // index 1 and ext "jpg", the key is "up/3/42/image/7_T_1.jpg"; an empty extension leaves
        // the key ending in a dot.
        String baseName = nameWithoutExt + "." + ext;
        return prefix + businessType + "/" + relatedId + "/" + typeToUse + "/" + baseName;
    }

    /**
     * 获取上传凭证：endpoint、bucket、accessKeyId、accessKeySecret、pathPrefix、fileTypeMap，成功后初始化 OSS 客户端
     */
    public void getUploadCredential(OnCredentialCallback callback) {
        // The credential request is sent with no parameters.
        HashMap<String, Object> params = new HashMap<>();
        RxHttpUtils.createApi(NewAndroidApi.class)
                .getUploadCredential(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (callback != null) callback.onFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String result) {
                        try {
                            Gson gson = new Gson();
                            OssCredentialBean bean = gson.fromJson(result, OssCredentialBean.class);
                            // Only code 200 with non-null data counts as success; otherwise the
                            // server's msg, which may be null, is passed to onFail.
                            if (bean != null && bean.code == 200 && bean.data != null) {
                                OssCredentialBean.DataBean data = bean.data;
                                endpoint = data.endpoint;
                                bucket = data.bucketName;
                                accessKeyId = data.accessKeyId;
                                accessKeySecret = data.accessKeySecret;
                                pathPrefix = data.pathPrefix;
                                fileTypeMap = data.fileTypeMap;

                                // Every successful fetch replaces the previous client and
                                // credentials on this instance.
                                initOssClient();
                                if (callback != null) callback.onSuccess(pathPrefix);
                            } else {
                                String msg = bean != null ? bean.msg : "获取凭证失败";
                                if (callback != null) callback.onFail(msg);
                            }
                        } catch (Exception e) {
                            // Any exception, from JSON parsing or from building the client, is
                            // reported with one fixed message.
                            if (callback != null) callback.onFail("解析凭证异常");
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "getUploadCredential";
                    }
                });
    }

    /**
     * 上传文件到 OSS（使用已获取的凭证）
     *
     * @param localPath 本地文件路径
     * @param objectKey OSS 对象 key
     * @param callback  回调
     */
    public void uploadFile(String localPath, String objectKey, OnUploadCallback callback) {
        if (ossClient == null) {
            if (callback != null) callback.onFail("OSSClient 未初始化");
            return;
        }

        // Only existence is checked before the request is built.
        File file = new File(localPath);
        if (!file.exists()) {
            if (callback != null) callback.onFail("文件不存在: " + localPath);
            return;
        }

        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, localPath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // 抛出异常以中断已取消的上传
                if (cancelled) {
                    // Thrown from inside the SDK's progress callback to abort the transfer;
                    // whichever exception type then reaches the worker, each catch branch returns
                    // silently while cancelled is set.
                    throw new RuntimeException("upload cancelled");
                }
                // Multiplication is done in long before dividing, so large files do not overflow;
                // 512 of 2048 bytes gives 25.
                int percent = (int) (currentSize * 100 / totalSize);
                if (callback != null) {
                    callback.onProgress(percent);
                }
            }
        });

        // Callbacks run on this worker thread or the SDK's progress thread, not the main thread,
        // so callers that touch views must post to the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Blocks this worker thread until the upload finishes or throws; the result
                    // object is not read.
                    PutObjectResult result = ossClient.putObject(put);
                    // Checked after a completed upload too, so a cancel that lands during the
                    // final step suppresses onSuccess.
                    if (cancelled) {
                        return;
                    }
                    if (callback != null) {
                        callback.onSuccess(objectKey);
                    }
                } catch (ClientException e) {
                    if (cancelled) {
                        return;
                    }
                    if (callback != null) {
                        callback.onFail("上传失败: " + e.getMessage());
                    }
                } catch (ServiceException e) {
                    if (cancelled) {
                        return;
                    }
                    if (callback != null) {
                        callback.onFail("上传失败: " + e.getMessage());
                    }
                } catch (RuntimeException e) {
                    if (cancelled) {
                        return;
                    }
                    // Any runtime exception other than a cancel is rethrown and leaves the worker
                    // thread uncaught.
                    throw e;
                }
            }
        }).start();
    }

    /**
     * 取消当前所有待回调的上传任务（进度、成功、失败），收到回调后直接丢弃，不触发。
     */
    public void cancelUpload() {
        // Affects running uploads from this instance and any started later, which abort at their
        // first progress callback until resetUpload is called.
        cancelled = true;
    }

    /**
     * 重置取消标志。若同一 Manager 实例需要再使用，可在新建任务前调用。
     */
    public void resetUpload() {
        // Clearing the flag while an earlier upload is still running lets that upload's callbacks
        // fire again.
        cancelled = false;
    }
}

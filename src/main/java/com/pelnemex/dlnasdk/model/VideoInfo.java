/*
 * Carries what is needed to fetch one video: its name and URI, optional headers, and a decryption
 * key and IV kept as strings. Headers arrive either as a ready map through setHeaders or as JSON
 * object text that setHeadersJson flattens into string pairs. The getters return the stored
 * objects as they are.
 */
package com.pelnemex.dlnasdk.model;

import android.text.TextUtils;

import com.pelnemex.wxcastcommonlib.logger.WXCastLog;

import java.io.Serializable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoInfo implements Serializable {
    private String videoName;
    private String videoUri;
    private Map<String, String> headers;
    private String decryptKey;
    private String decryptIV;

    public void setHeadersJson(String headersJson) {
        // Null or empty input returns early and leaves any existing headers unchanged.
        if (TextUtils.isEmpty(headersJson)) {
            return;
        }
        // A LinkedHashMap keeps the pairs in the order the JSON key iterator yields them.
        Map<String, String> headers = new LinkedHashMap<String, String>();
        try {
            JSONObject jsonObjects = new JSONObject(headersJson);
            Iterator<String> keys = jsonObjects.keys();
            String key = null;
            while (keys.hasNext()) {
                key = keys.next();
                // Each value is stored as its toString form, so a numeric value such as
                // {"Range":1} is stored as Range mapped to 1.
                headers.put(key, jsonObjects.get(key).toString());
                keys.remove();
            }
        } catch (JSONException e) {
            WXCastLog.e(e, "setHeadersJson error");
            e.printStackTrace();
        }
        // This line is also reached after a JSONException, so the pairs parsed before the error
        // (possibly none) replace the previous map.
        this.headers = headers;
    }

    public String getDecryptIV() {
        return decryptIV;
    }

    public String getDecryptKey() {
        return decryptKey;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getVideoUri() {
        return videoUri;
    }

    public void setDecryptIV(String decryptIV) {
        this.decryptIV = decryptIV;
    }

    public void setDecryptKey(String decryptKey) {
        this.decryptKey = decryptKey;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public void setVideoUri(String videoUri) {
        this.videoUri = videoUri;
    }
}

/*
 * Holds captcha data, such as font settings, ids, base64 images, point data, a result flag, keys,
 * a token, a ts value and word and point lists. It is filled from JSON with Gson through the
 * static objectFromData factories on GetBean, Point and PointList. Gson matches JSON keys to these
 * field names, so renaming a field changes which key fills it. Keys missing from the JSON leave
 * their fields at null, 0 or false.
 */
package com.easefun.polyv.livecloudclass.modules.data;

import com.google.gson.Gson;

import java.util.List;

public class GetBean {

    private String browserInfo;
    private int captchaFontSize;
    private String captchaFontType;
    private String captchaId;
    private String captchaOriginalPath;
    private String captchaType;
    private String captchaVerification;
    private String clientUid;
    private String jigsawImageBase64;
    private String originalImageBase64;
    /**
     * A single Point that carries its own secretKey besides x and y, separate from the top-level
     * secretKey field.
     */
    private Point point;
    /**
     * Point data kept as a raw string; nothing here keeps it in step with point or pointList.
     */
    private String pointJson;
    private String projectCode;
    /**
     * Read through isResult(); false when the JSON has no such key.
     */
    private boolean result;
    private String secretKey;
    private String token;
    /**
     * Held as an int, so a JSON number outside int range makes Gson parsing fail.
     */
    private int ts;
    /**
     * The element type is a wildcard, so Gson fills it with its generic types, for example
     * LinkedTreeMap for JSON objects and Double for numbers.
     */
    private List<?> wordList;
    /**
     * The declared element type lets Gson build each entry as a PointList.
     */
    private List<PointList> pointList;

    public String getBrowserInfo() {
        return browserInfo;
    }

    public int getCaptchaFontSize() {
        return captchaFontSize;
    }

    public String getCaptchaFontType() {
        return captchaFontType;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public String getCaptchaOriginalPath() {
        return captchaOriginalPath;
    }

    public String getCaptchaType() {
        return captchaType;
    }

    public String getCaptchaVerification() {
        return captchaVerification;
    }

    public String getClientUid() {
        return clientUid;
    }

    public String getJigsawImageBase64() {
        return jigsawImageBase64;
    }

    public String getOriginalImageBase64() {
        return originalImageBase64;
    }

    public Point getPoint() {
        return point;
    }

    public String getPointJson() {
        return pointJson;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getToken() {
        return token;
    }

    public int getTs() {
        return ts;
    }

    public List<?> getWordList() {
        return wordList;
    }

    public boolean isResult() {
        return result;
    }

    public void setBrowserInfo(String browserInfo) {
        this.browserInfo = browserInfo;
    }

    public void setCaptchaFontSize(int captchaFontSize) {
        this.captchaFontSize = captchaFontSize;
    }

    public void setCaptchaFontType(String captchaFontType) {
        this.captchaFontType = captchaFontType;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public void setCaptchaOriginalPath(String captchaOriginalPath) {
        this.captchaOriginalPath = captchaOriginalPath;
    }

    public void setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
    }

    public void setCaptchaVerification(String captchaVerification) {
        this.captchaVerification = captchaVerification;
    }

    public void setClientUid(String clientUid) {
        this.clientUid = clientUid;
    }

    public void setJigsawImageBase64(String jigsawImageBase64) {
        this.jigsawImageBase64 = jigsawImageBase64;
    }

    public void setOriginalImageBase64(String originalImageBase64) {
        this.originalImageBase64 = originalImageBase64;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public void setPointJson(String pointJson) {
        this.pointJson = pointJson;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }

    public void setWordList(List<?> wordList) {
        this.wordList = wordList;
    }

    public List<PointList> getPointList() {
        return pointList;
    }

    public void setPointList(List<PointList> pointList) {
        this.pointList = pointList;
    }

    /**
     * An x/y pair without a key, unlike Point; used as the element type of pointList.
     */
    public static class PointList{

        private int x;
        private int y;

        /**
         * Builds a new Gson on each call; malformed JSON throws a JsonSyntaxException, and null or
         * empty input returns null.
         */
        public static PointList objectFromData(String str) {

            return new Gson().fromJson(str, PointList.class);
        }
        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }
    }
    /**
     * x and y plus its own secretKey; the type of GetBean.point.
     */
    public static class Point {

        private String secretKey;
        private int x;
        private int y;

        /**
         * Same parsing rules as PointList.objectFromData, producing a standalone Point.
         */
        public static Point objectFromData(String str) {

            return new Gson().fromJson(str, Point.class);
        }

        public String getSecretKey() {
            return secretKey;
        }

        public int getX() {
            return x;
        }

        public int getY() {
            return y;
        }

        public void setSecretKey(String secretKey) {
            this.secretKey = secretKey;
        }

        public void setX(int x) {
            this.x = x;
        }

        public void setY(int y) {
            this.y = y;
        }
    }


    /**
     * Parses the whole tree in one pass, including the nested point and each pointList entry;
     * malformed JSON throws, and null or empty input returns null.
     */
    public static GetBean objectFromData(String str) {

        return new Gson().fromJson(str, GetBean.class);
    }



}

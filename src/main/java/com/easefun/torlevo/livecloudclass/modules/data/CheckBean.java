/*
 * Maps a JSON object with Gson, using the same fields as CaptchaGetIt.Data.RepData but with typed
 * point data. pointList elements become PointList objects holding x and y, and point becomes a
 * Point that also carries secretKey. Each type's objectFromData parses a JSON string into that
 * type alone. The accessors pass values through without validation.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

import com.google.gson.Gson;

import java.util.List;

public class CheckBean {

    private String originalImageBase64;
    private String jigsawImageBase64;
    private String secretKey;

    private String pointJson;
    private String token;
    private String captchaId;
    private String projectCode;
    private boolean result;
    private String captchaType;
    private String captchaFontType;
    private String captchaOriginalPath;
    private int captchaFontSize;
    private String browserInfo;
    private String clientUid;
    private String captchaVerification;
    private List<?> wordList;
    /**
     * The declared element type makes Gson build PointList objects instead of maps, so getX and
     * getY can be called directly. A missing key leaves the list null, and an empty array gives an
     * empty list.
     */
    private List<PointList> pointList;
    private Point point;
    /**
     * Must fit an int: 3.0 parses to 3, while a fraction or a value above 2147483647 makes parsing
     * throw JsonSyntaxException.
     */
    private int ts;

    /**
     * Builds a new Gson per call and matches keys to field names exactly. Null input returns null,
     * malformed JSON throws JsonSyntaxException, and absent primitives default to 0 or false.
     */
    public static CheckBean objectFromData(String str) {

        return new Gson().fromJson(str, CheckBean.class);
    }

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

    public List<PointList> getPointList() {
        return pointList;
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

    public void setPointList(List<PointList> pointList) {
        this.pointList = pointList;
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

    /**
     * x and y are ints, so 12.0 parses to 12, but 12.5 throws JsonSyntaxException because Gson
     * rejects numbers that lose precision when narrowed.
     */
    public static class Point {
        private String secretKey;
        private int x;
        private int y;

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
     * Carries only coordinates, with no secretKey. Each element of pointList is built from one
     * JSON object.
     */
    public static class PointList {
        private int x;
        private int y;
        /**
         * Parses a single object with x and y. Other keys are ignored, and missing ones leave the
         * coordinate at 0.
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

}

/*
 * Maps a three-level JSON response with Gson. An outer envelope holds code, msg, success and
 * timeStamp, and wraps Data. Data holds repCode, repMsg and its own success flag, and wraps the
 * RepData string fields. Each level has its own static objectFromData, which parses a JSON string
 * into that level alone, so a nested fragment can be read without its parent. Gson fills the
 * private fields by matching names through reflection, and the getters and setters pass values
 * through without checks.
 */
package com.easefun.torlevo.livecloudclass.modules.data;

import com.google.gson.Gson;

import java.util.List;

public class CaptchaGetIt {
    private int code;
    private String msg;
    private Data data;
    /**
     * Read from the top level and independent of Data.success, so the two flags can disagree
     * within one response.
     */
    private boolean success;
    /**
     * Stored as a long, so values above the int range parse here, unlike RepData.ts.
     */
    private long timeStamp;

    /**
     * Builds a new Gson on every call. JSON keys must equal the field names exactly, since no
     * naming annotations exist. Keys missing from the input leave code at 0, success false,
     * timeStamp 0 and object fields null. A null argument returns null, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static CaptchaGetIt objectFromData(String str) {
        return new Gson().fromJson(str, CaptchaGetIt.class);
    }

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Middle level, read from the "data" key of the envelope. Without that key, getData returns
     * null, so callers must check it before reaching repData.
     */
    public static class Data {
        /**
         * Declared as String, so Gson turns a JSON number into text: a value of 0 is read as "0",
         * and comparisons must use strings.
         */
        private String repCode;
        private RepData repData;
        private String repMsg;
        private boolean success;

        /**
         * Accepts the inner object on its own, shaped like the "data" value, with no envelope
         * around it.
         */
        public static Data objectFromData(String str) {

            return new Gson().fromJson(str, Data.class);
        }

        public String getRepCode() {
            return repCode;
        }

        public RepData getRepData() {
            return repData;
        }

        public String getRepMsg() {
            return repMsg;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setRepCode(String repCode) {
            this.repCode = repCode;
        }

        public void setRepData(RepData repData) {
            this.repData = repData;
        }

        public void setRepMsg(String repMsg) {
            this.repMsg = repMsg;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        /**
         * Innermost payload. Every String field stays null when its key is absent; each one is
         * copied as given, with no decoding in this class.
         */
        public static class RepData {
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
            /**
             * The element type is unknown to Gson, so JSON objects become LinkedTreeMap instances,
             * numbers become Double and strings stay String. A cast to a specific element class
             * fails at runtime.
             */
            private List<?> wordList;
            private List<?> pointList;
            private Point point;
            /**
             * Read as an int: 3.0 parses to 3, while 1.5 or any value above 2147483647 makes
             * fromJson throw JsonSyntaxException.
             */
            private int ts;

            /**
             * Parses a RepData object directly. Unknown keys are ignored and missing ones keep
             * their defaults.
             */
            public static RepData objectFromData(String str) {

                return new Gson().fromJson(str, RepData.class);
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

            public List<?> getPointList() {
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

            public void setPointList(List<?> pointList) {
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
             * A different type from CheckBean.Point despite the same simple name, so code using
             * both must qualify one of them.
             */
            public static class Point {
                public static Point objectFromData(String str) {

                    return new Gson().fromJson(str, Point.class);
                }
            }
        }
    }

}

/*
 * Holds a response with code, msg, a long timeStamp and one user record. The record is mostly
 * read-only, but loginTime and current have both setters and getters, so callers can update them
 * after loading. tokenExpired has only a setter in this class. All other fields keep Java defaults
 * until filled from outside.
 */
package com.mivovia.top.framework.client.bean;

public class UserInfo {
    private int code;
    private DataBean data;
    private String msg;
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public static class DataBean {
        private String accessToken;
        private String avatar;
        private String createTime;
        /**
         * Held as a long, unlike createTime, which is a String. This class does no conversion
         * between the two forms.
         */
        private long loginTime;
        private String mobile;
        private String qqNickname;
        private String realName;
        private int userId;
        private String username;
        private String wxNickname;
        /**
         * Defaults to false. setCurrent changes only this object, so marking one record current
         * does not clear the flag on any other record.
         */
        private boolean current;
        private boolean hasSetPassword;
        private boolean tokenExpired;

        public String getAccessToken() {
            return accessToken;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getCreateTime() {
            return createTime;
        }

        public long getLoginTime() {
            return loginTime;
        }

        public void setLoginTime(long loginTime) {
            this.loginTime = loginTime;
        }

        public String getMobile() {
            return mobile;
        }

        public String getQqNickname() {
            return qqNickname;
        }

        public String getRealName() {
            return realName;
        }

        public int getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getWxNickname() {
            return wxNickname;
        }

        public boolean isCurrent() {
            return current;
        }

        public void setCurrent(boolean current) {
            this.current = current;
        }

        public boolean isHasSetPassword() {
            return hasSetPassword;
        }

        public void setTokenExpired(boolean tokenExpired) {
            this.tokenExpired = tokenExpired;
        }
    }
}

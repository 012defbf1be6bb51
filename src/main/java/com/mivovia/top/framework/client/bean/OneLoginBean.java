/*
 * Maps a login response: code, msg, a long timeStamp and a Data object with an accessToken,
 * userId, username, mobile, realName, avatar, qqNickname and wxNickname. All fields are read-only,
 * and data is null when the response omits it.
 */
package com.mivovia.top.framework.client.bean;

public class OneLoginBean {
    private int code;
    private Data data;
    private String msg;
    private long timeStamp;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * timeStamp is a long and reads as 0 when absent.
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    public static class Data {
        private String accessToken;
        private String avatar;
        private String mobile;
        private String qqNickname;
        private String realName;
        /**
         * userId is an int while username is a String; a missing id reads as 0 and cannot be told
         * apart from a real id of 0.
         */
        private int userId;
        private String username;
        private String wxNickname;

        public String getAccessToken() {
            return accessToken;
        }

        public String getAvatar() {
            return avatar;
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
    }
}

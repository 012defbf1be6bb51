/*
 * Holds two counted groups, invite and resp, each given as a name, a route URL and a user count,
 * plus a route URL for the rules, all wrapped in code and msg. Every field is a string with only a
 * getter.
 */
package com.mivovia.top.framework.client.bean;

public class InviteUserCountBean {
    private int code;
    private DataBean data;
    private String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {
        private String inviteName;
        private String inviteRouteUrl;
        /**
         * Counts are strings, so they are shown as received and must be parsed before any
         * arithmetic.
         */
        private String inviteUserCount;
        private String respName;
        private String respRouteUrl;
        private String respUserCount;
        private String ruleRouteUrl;

        public String getInviteName() {
            return inviteName;
        }

        public String getInviteRouteUrl() {
            return inviteRouteUrl;
        }

        public String getInviteUserCount() {
            return inviteUserCount;
        }

        public String getRespName() {
            return respName;
        }

        public String getRespRouteUrl() {
            return respRouteUrl;
        }

        public String getRespUserCount() {
            return respUserCount;
        }

        public String getRuleRouteUrl() {
            return ruleRouteUrl;
        }
    }
}

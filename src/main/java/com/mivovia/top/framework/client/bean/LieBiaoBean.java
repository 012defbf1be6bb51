/*
 * Response bean with a code, a message and a DataBean listing invited users. Each entry carries a
 * mark, a play-count description, a rank ID and a real name, plus colour strings paired with the
 * play count and the rank ID. All values are Strings read through getters.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class LieBiaoBean {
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
        private List<InviteUserListBean> inviteUserList;

        public List<InviteUserListBean> getInviteUserList() {
            return inviteUserList;
        }

        public static class InviteUserListBean {
            private String mark;
            private String playCountDesc;
            /**
             * Colour kept as text beside playCountDesc; this class does not parse it, so its
             * format is whatever the source supplied.
             */
            private String playCountDescColor;
            /**
             * rankId is a String here, unlike the int rank IDs in LearningRankIndexBean, so values
             * from the two cannot be compared without conversion.
             */
            private String rankId;
            private String rankIdColor;
            private String realName;

            public String getMark() {
                return mark;
            }

            public String getPlayCountDesc() {
                return playCountDesc;
            }

            public String getPlayCountDescColor() {
                return playCountDescColor;
            }

            public String getRankId() {
                return rankId;
            }

            public String getRankIdColor() {
                return rankIdColor;
            }

            public String getRealName() {
                return realName;
            }
        }
    }
}

/*
 * Holds a ranking-users response. The envelope's DataBean carries a rankDetailsId, a size count, a
 * single me entry and a userList, and both me and every userList element are MeBean instances with
 * an avatar, names, an index, its description, an increase and a contents string. A second nested
 * class, UserListBean, declares the same eight fields and accessors, yet DataBean's getters and
 * setters take and return only MeBean. Everything is a plain field, so nothing here ties size to
 * userList.size() or checks that me appears in the list.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class RankUserListBean {

    /**
     * Primitive envelope fields, so an unset bean reports code 0, success false and timeStamp 0L.
     */
    private int code;
    private DataBean data;
    private String msg;
    private boolean success;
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

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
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

    public static class DataBean {

        private MeBean me;
        private int rankDetailsId;
        /**
         * Stored separately from userList. It holds whatever was set rather than a count taken
         * from the list, so the two can disagree.
         */
        private int size;
        /**
         * The element type is MeBean, the same type as me, so code reading either one uses the
         * same accessors.
         */
        private List<MeBean> userList;

        public MeBean getMe() {
            return me;
        }

        public int getRankDetailsId() {
            return rankDetailsId;
        }

        public int getSize() {
            return size;
        }

        public List<MeBean> getUserList() {
            return userList;
        }

        public void setMe(MeBean me) {
            this.me = me;
        }

        public void setRankDetailsId(int rankDetailsId) {
            this.rankDetailsId = rankDetailsId;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setUserList(List<MeBean> userList) {
            this.userList = userList;
        }

        /**
         * Per-user row. Its int fields read 0 when unset and its string fields read null.
         */
        public static class MeBean {

            private String avatar;
            private String contents;
            /**
             * Plain int with no sign check, so negative values are stored exactly as given.
             */
            private int increase;
            /**
             * index and indexDesc are set separately, and nothing here keeps the description in
             * step with the number.
             */
            private int index;
            private String indexDesc;
            private String realName;
            private int userId;
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public String getContents() {
                return contents;
            }

            public int getIncrease() {
                return increase;
            }

            public int getIndex() {
                return index;
            }

            public String getIndexDesc() {
                return indexDesc;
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

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setContents(String contents) {
                this.contents = contents;
            }

            public void setIncrease(int increase) {
                this.increase = increase;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setIndexDesc(String indexDesc) {
                this.indexDesc = indexDesc;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * Matches MeBean field for field, but as its own static class. Neither type extends the
         * other, so an instance of one cannot go into a list typed for the other.
         */
        public static class UserListBean {

            private String avatar;
            private String contents;
            private int increase;
            private int index;
            private String indexDesc;
            private String realName;
            private int userId;
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public String getContents() {
                return contents;
            }

            public int getIncrease() {
                return increase;
            }

            public int getIndex() {
                return index;
            }

            public String getIndexDesc() {
                return indexDesc;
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

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setContents(String contents) {
                this.contents = contents;
            }

            public void setIncrease(int increase) {
                this.increase = increase;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public void setIndexDesc(String indexDesc) {
                this.indexDesc = indexDesc;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}

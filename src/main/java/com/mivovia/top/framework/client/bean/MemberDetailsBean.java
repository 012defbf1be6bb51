/*
 * Holds status fields (code, msg, success, timeStamp) around one member profile object, which in
 * turn holds a list of video entries. Every method only stores or returns a field, and with no
 * declared constructors all fields start as 0, false or null.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

public class MemberDetailsBean {

    private int code;
    /**
     * Null until setData is called, so check it before reaching vidList or the profile fields, or
     * a NullPointerException follows.
     */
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

        private String avatar;
        private String intro;
        /**
         * memberId, studentId and userId are three independent ints defaulting to 0; nothing here
         * keeps them consistent or rejects 0.
         */
        private int memberId;
        private String motto;
        /**
         * intro, privateIntro and teamIntro are separate strings, and none falls back to another
         * when null.
         */
        private String privateIntro;
        private String realName;
        private int studentId;
        private String teamIntro;
        /**
         * type and typeDesc are set separately, so changing type does not update the description
         * text.
         */
        private int type;
        private String typeDesc;
        private int userId;
        /**
         * A null list means setVidList never ran or was passed null; an empty list is kept
         * distinct.
         */
        private List<VidListBean> vidList;

        public String getAvatar() {
            return avatar;
        }

        public String getIntro() {
            return intro;
        }

        public int getMemberId() {
            return memberId;
        }

        public String getMotto() {
            return motto;
        }

        public String getPrivateIntro() {
            return privateIntro;
        }

        public String getRealName() {
            return realName;
        }

        public int getStudentId() {
            return studentId;
        }

        public String getTeamIntro() {
            return teamIntro;
        }

        public int getType() {
            return type;
        }

        public String getTypeDesc() {
            return typeDesc;
        }

        public int getUserId() {
            return userId;
        }

        /**
         * Returns the stored list itself, so edits through it change this profile's videos.
         */
        public List<VidListBean> getVidList() {
            return vidList;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setMemberId(int memberId) {
            this.memberId = memberId;
        }

        public void setMotto(String motto) {
            this.motto = motto;
        }

        public void setPrivateIntro(String privateIntro) {
            this.privateIntro = privateIntro;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public void setTeamIntro(String teamIntro) {
            this.teamIntro = teamIntro;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeDesc(String typeDesc) {
            this.typeDesc = typeDesc;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setVidList(List<VidListBean> vidList) {
            this.vidList = vidList;
        }

        /**
         * One video entry: a string vid alongside an int resourceId, plus a title, a logo URL and
         * the seconds4LogoUrl int.
         */
        public static class VidListBean {

            private String logoUrl;
            private int resourceId;
            /**
             * Stored as given with no range check, so negative values pass through unchanged.
             */
            private int seconds4LogoUrl;
            private String title;
            /**
             * vid and resourceId are separate fields, one text and one int, and neither is derived
             * from the other.
             */
            private String vid;

            public String getLogoUrl() {
                return logoUrl;
            }

            public int getResourceId() {
                return resourceId;
            }

            public int getSeconds4LogoUrl() {
                return seconds4LogoUrl;
            }

            public String getTitle() {
                return title;
            }

            public String getVid() {
                return vid;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setResourceId(int resourceId) {
                this.resourceId = resourceId;
            }

            public void setSeconds4LogoUrl(int seconds4LogoUrl) {
                this.seconds4LogoUrl = seconds4LogoUrl;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }
        }
    }
}

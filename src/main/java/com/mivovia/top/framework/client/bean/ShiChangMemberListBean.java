/*
 * Holds one result envelope of status fields (code, msg, success, timeStamp) around a DataBean
 * payload. The payload carries a list of MemberListBean entries, and each entry has its own list
 * of VidListBean entries. The classes are plain holders: every getter returns the stored field and
 * every setter replaces it, with no checks, copying or derived values. Until set, int and long
 * fields read 0, booleans read false, and references such as data, memberList and vidList are
 * null, so callers walking the tree must guard each level.
 */
package com.mivovia.top.framework.client.bean;

import java.util.List;

/**
 * 师长团列表
 */
public class ShiChangMemberListBean {
    private int code;
    /**
     * Null until setData is called; getData hands back this same object, so changes made through
     * it show in this bean.
     */
    private DataBean data;
    private String msg;
    /**
     * Stored apart from code; nothing here keeps success and code consistent, so reading one tells
     * a caller nothing about the other.
     */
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
        private String introDesc;
        /**
         * Kept as given and never checked against memberList: a bean with memberCount 10 and a
         * three-entry list reports both values unchanged.
         */
        private int memberCount;
        /**
         * getMemberList returns this very list, not a copy, so adding or removing entries through
         * it changes the bean's contents.
         */
        private List<MemberListBean> memberList;

        public String getIntroDesc() {
            return introDesc;
        }

        public int getMemberCount() {
            return memberCount;
        }

        public List<MemberListBean> getMemberList() {
            return memberList;
        }

        public void setIntroDesc(String introDesc) {
            this.introDesc = introDesc;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public void setMemberList(List<MemberListBean> memberList) {
            this.memberList = memberList;
        }

        /**
         * One entry of memberList; its fields are independent and none is computed from another.
         */
        public static class MemberListBean {
            private String avatar;
            private String intro;
            /**
             * memberId, studentId and userId are three separate ints, each 0 when never set, so 0
             * cannot be told apart from a missing value.
             */
            private int memberId;
            private String motto;
            private String privateIntro;
            private String realName;
            private int studentId;
            private String teamIntro;
            /**
             * type and typeDesc are set separately; changing type to 2 leaves typeDesc at whatever
             * text it held before.
             */
            private int type;
            private String typeDesc;
            private int userId;
            /**
             * Null until setVidList is called; an entry without VidListBean items may hold null or
             * an empty list, and callers should allow for both.
             */
            private  List<VidListBean> vidList;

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
             * Leaf of the tree: it holds only plain values, with no nested lists.
             */
            public static class VidListBean {
                private String logoUrl;
                private int resourceId;
                /**
                 * An int kept separately from logoUrl; setting one never touches the other.
                 */
                private int seconds4LogoUrl;
                private String title;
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
}

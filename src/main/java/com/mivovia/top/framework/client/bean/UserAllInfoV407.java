/*
 * Holds a user-profile result in memory: a top-level code, message and success flag plus one
 * DataBean with the profile fields. Both classes are plain holders with getters and setters and no
 * logic, so nothing is derived or validated. Each getter returns what its setter stored, or the
 * Java default if the setter was never called. That default is null for String, Long and Integer
 * fields and for data, false for the booleans, and 0 for code.
 */
package com.mivovia.top.framework.client.bean;

public class UserAllInfoV407 {

    /**
     * code, msg and success are independent fields. Nothing here derives success from code, so a
     * caller that checks only one sees only what was stored in that one.
     */
    private int code;
    private String msg;
    private boolean success;
    /**
     * Null until setData is called, so callers must check it before reading any profile field.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Static nested class with no constructor. An instance is attached to a response only through
     * setData.
     */
    public static class DataBean {

        /**
         * Boxed Long, so it can be null. Assigning getUserId() to a primitive long when it is null
         * throws NullPointerException during unboxing.
         */
        private Long userId;
        private String username;
        private String avatar;
        private String realName;
        /**
         * Integer rather than int, so an unset value stays null and distinct from 0. Nothing here
         * maps the number to any meaning.
         */
        private Integer userGender;
        private String userAddress;
        /**
         * Kept as a string. No date parsing or format check happens here.
         */
        private String userBirthdayString;
        private String wxQrcodeUrl;
        private String selfIntro;
        private String honour;
        private String attached;
        private String email;
        private String mobile;
        private String companyName;
        /**
         * All the stu-prefixed fields are String, including ones whose names suggest counts or
         * levels, such as stuTeamMemberCnt and stuFycLevel. Nothing here parses them, so any
         * arithmetic needs the caller to convert them first.
         */
        private String stuProvince;
        private String stuArea;
        private String stuRealName;
        private String stuBusinessDepartment;
        private String stuWorkingTitle;
        private String stuWorkingDate;
        private String stuFycLevel;
        private String stuFyc;
        private String stuTeamMemberCnt;
        private String stuTeamManager;
        /**
         * Primitive booleans default to false, so a value that was never set cannot be told apart
         * from an explicit false.
         */
        private boolean hasAvatarUnderReview;
        private boolean hasRealNameUnderReview;
        /**
         * Plain string. No code here ties it to either of the two under-review flags.
         */
        private String underReviewContent;
        /**
         * Separate from userId. Nothing in this class links or compares the two ids.
         */
        private Long studentId;
        /**
         * Boxed Integer that may be null. Unboxing a null here into an int throws
         * NullPointerException.
         */
        private Integer recordCount;
        private String submitTitle;
        private String submitContent;

        public Long getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getRealName() {
            return realName;
        }

        public Integer getUserGender() {
            return userGender;
        }

        public String getUserAddress() {
            return userAddress;
        }

        public String getUserBirthdayString() {
            return userBirthdayString;
        }

        public String getWxQrcodeUrl() {
            return wxQrcodeUrl;
        }

        public String getSelfIntro() {
            return selfIntro;
        }

        public String getHonour() {
            return honour;
        }

        public String getAttached() {
            return attached;
        }

        public String getEmail() {
            return email;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getStuProvince() {
            return stuProvince;
        }

        public String getStuArea() {
            return stuArea;
        }

        public String getStuRealName() {
            return stuRealName;
        }

        public String getStuBusinessDepartment() {
            return stuBusinessDepartment;
        }

        public String getStuWorkingTitle() {
            return stuWorkingTitle;
        }

        public String getStuWorkingDate() {
            return stuWorkingDate;
        }

        public String getStuFycLevel() {
            return stuFycLevel;
        }

        public String getStuFyc() {
            return stuFyc;
        }

        public String getStuTeamMemberCnt() {
            return stuTeamMemberCnt;
        }

        public String getStuTeamManager() {
            return stuTeamManager;
        }

        /**
         * Uses the is- prefix for a primitive boolean, so the bean property name is
         * hasAvatarUnderReview.
         */
        public boolean isHasAvatarUnderReview() {
            return hasAvatarUnderReview;
        }

        public boolean isHasRealNameUnderReview() {
            return hasRealNameUnderReview;
        }

        public String getUnderReviewContent() {
            return underReviewContent;
        }

        public Long getStudentId() {
            return studentId;
        }

        public Integer getRecordCount() {
            return recordCount;
        }

        public String getSubmitTitle() {
            return submitTitle;
        }

        public String getSubmitContent() {
            return submitContent;
        }

        /**
         * The setters take the same boxed types as the fields, so null is accepted for every Long
         * and Integer field and simply replaces the stored value.
         */
        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setUserGender(Integer userGender) {
            this.userGender = userGender;
        }

        public void setUserAddress(String userAddress) {
            this.userAddress = userAddress;
        }

        public void setUserBirthdayString(String userBirthdayString) {
            this.userBirthdayString = userBirthdayString;
        }

        public void setWxQrcodeUrl(String wxQrcodeUrl) {
            this.wxQrcodeUrl = wxQrcodeUrl;
        }

        public void setSelfIntro(String selfIntro) {
            this.selfIntro = selfIntro;
        }

        public void setHonour(String honour) {
            this.honour = honour;
        }

        public void setAttached(String attached) {
            this.attached = attached;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setStuProvince(String stuProvince) {
            this.stuProvince = stuProvince;
        }

        public void setStuArea(String stuArea) {
            this.stuArea = stuArea;
        }

        public void setStuRealName(String stuRealName) {
            this.stuRealName = stuRealName;
        }

        public void setStuBusinessDepartment(String stuBusinessDepartment) {
            this.stuBusinessDepartment = stuBusinessDepartment;
        }

        public void setStuWorkingTitle(String stuWorkingTitle) {
            this.stuWorkingTitle = stuWorkingTitle;
        }

        public void setStuWorkingDate(String stuWorkingDate) {
            this.stuWorkingDate = stuWorkingDate;
        }

        public void setStuFycLevel(String stuFycLevel) {
            this.stuFycLevel = stuFycLevel;
        }

        public void setStuFyc(String stuFyc) {
            this.stuFyc = stuFyc;
        }

        public void setStuTeamMemberCnt(String stuTeamMemberCnt) {
            this.stuTeamMemberCnt = stuTeamMemberCnt;
        }

        public void setStuTeamManager(String stuTeamManager) {
            this.stuTeamManager = stuTeamManager;
        }

        public void setHasAvatarUnderReview(boolean hasAvatarUnderReview) {
            this.hasAvatarUnderReview = hasAvatarUnderReview;
        }

        public void setHasRealNameUnderReview(boolean hasRealNameUnderReview) {
            this.hasRealNameUnderReview = hasRealNameUnderReview;
        }

        public void setUnderReviewContent(String underReviewContent) {
            this.underReviewContent = underReviewContent;
        }

        public void setStudentId(Long studentId) {
            this.studentId = studentId;
        }

        public void setRecordCount(Integer recordCount) {
            this.recordCount = recordCount;
        }

        public void setSubmitTitle(String submitTitle) {
            this.submitTitle = submitTitle;
        }

        public void setSubmitContent(String submitContent) {
            this.submitContent = submitContent;
        }
    }
}

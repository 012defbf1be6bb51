/*
 * Holds one member-page response as a tree of mutable beans. An envelope with status fields wraps
 * a DataBean, which carries a member-service block of styled text rows, a student profile and an
 * ordered list of page modules. Every class is a plain holder with paired getters and setters and
 * no validation or defaults beyond Java's 0, false and null. The one behaviour is in
 * ModuleListBean, which implements the adapter library's MultiItemEntity so each module reports
 * its moduleLayout as its item type. Callers walk the tree top-down and must null-check each
 * level, since nothing forces a nested object or list to be present.
 */
package com.mivovia.top.framework.client.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Status fields sit beside the payload held in data. No method ties success, code and msg
 * together, so a caller deciding whether data is usable must apply its own rule, for example
 * checking isSuccess() before reading getData().
 */
public class InstituteMemberBean {

    /**
     * Payload root. It stays null until set, so a reader must check it before calling any DataBean
     * getter, or a NullPointerException follows.
     */
    private DataBean data;
    /**
     * Status code as given to setCode. A fresh bean holds 0, which cannot be told apart from an
     * explicit 0 that was set on purpose.
     */
    private int code;
    private String msg;
    /**
     * Defaults to false, so a bean that was never filled reads as unsuccessful rather than
     * successful.
     */
    private boolean success;
    /**
     * Held as a long so that values above 2147483647, the int maximum, still fit. No unit is fixed
     * anywhere in this class.
     */
    private long timeStamp;

    /**
     * Returns the stored reference itself, not a copy, so changes made through the returned
     * DataBean are seen by every holder of this envelope.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Payload of the response: one member-service block, one student profile, a title, a route
     * string, two boolean flags and the ordered module list whose entries each report their own
     * item type.
     */
    public static class DataBean {

        /**
         * Null when absent. Nothing here links it to ifShowMemberService, so the flag can be true
         * while this object is null and callers should check both.
         */
        private MemberServiceBean memberService;
        private StudentInfoBean studentInfo;
        private String title;
        /**
         * Kept as an unparsed string; no format check is made when it is set or read.
         */
        private String wxCustomerRouteUrl;
        /**
         * Both boolean flags default to false when never set, so a missing flag and an explicit
         * false look the same.
         */
        private boolean ifMembership;
        private boolean ifShowMemberService;
        /**
         * Null, not empty, when never set. Element order is kept exactly as supplied, and each
         * element carries its own layout value, so reordering the list reorders the module types
         * too.
         */
        private List<ModuleListBean> moduleList;

        /**
         * Named "is" plus the field name, following the JavaBeans rule for a boolean property
         * called ifMembership; renaming either side changes the property name seen by
         * reflection-based tools.
         */
        public boolean isIfMembership() {
            return ifMembership;
        }

        public void setIfMembership(boolean ifMembership) {
            this.ifMembership = ifMembership;
        }

        public boolean isIfShowMemberService() {
            return ifShowMemberService;
        }

        public void setIfShowMemberService(boolean ifShowMemberService) {
            this.ifShowMemberService = ifShowMemberService;
        }

        public MemberServiceBean getMemberService() {
            return memberService;
        }

        public void setMemberService(MemberServiceBean memberService) {
            this.memberService = memberService;
        }

        public StudentInfoBean getStudentInfo() {
            return studentInfo;
        }

        public void setStudentInfo(StudentInfoBean studentInfo) {
            this.studentInfo = studentInfo;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getWxCustomerRouteUrl() {
            return wxCustomerRouteUrl;
        }

        public void setWxCustomerRouteUrl(String wxCustomerRouteUrl) {
            this.wxCustomerRouteUrl = wxCustomerRouteUrl;
        }

        /**
         * Returns the live list, not a copy, so adding or removing elements through it changes
         * what this DataBean holds.
         */
        public List<ModuleListBean> getModuleList() {
            return moduleList;
        }

        /**
         * Stores the given reference directly. Passing null clears the modules, and later
         * getModuleList calls return null rather than an empty list.
         */
        public void setModuleList(List<ModuleListBean> moduleList) {
            this.moduleList = moduleList;
        }

        /**
         * Member-service block: a mark with its own route string, a title, a count and two
         * collections of styled text rows. descList is a list of lists, because each DescListBean
         * wraps its own DescBean list, while nameList is flat.
         */
        public static class MemberServiceBean {

            private String mark;
            private String markRouteUrl;
            /**
             * Plain int, 0 when never set. Nothing in this class compares it with the sizes of
             * descList or nameList, so any limit it implies is applied by the caller.
             */
            private int showServiceCount;
            private String title;
            /**
             * Two levels of nesting: descList.get(i).getDesc().get(j) reaches one row, and both
             * the outer list and each inner desc list may be null.
             */
            private List<DescListBean> descList;
            /**
             * Flat list whose elements hold the same ten fields as DescBean but are a separate
             * type, so the two row classes cannot be passed for each other.
             */
            private List<NameListBean> nameList;

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getMarkRouteUrl() {
                return markRouteUrl;
            }

            public void setMarkRouteUrl(String markRouteUrl) {
                this.markRouteUrl = markRouteUrl;
            }

            public int getShowServiceCount() {
                return showServiceCount;
            }

            public void setShowServiceCount(int showServiceCount) {
                this.showServiceCount = showServiceCount;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public List<DescListBean> getDescList() {
                return descList;
            }

            public void setDescList(List<DescListBean> descList) {
                this.descList = descList;
            }

            public List<NameListBean> getNameList() {
                return nameList;
            }

            public void setNameList(List<NameListBean> nameList) {
                this.nameList = nameList;
            }

            /**
             * Groups a run of DescBean rows. The extra level lets one descList hold several
             * separate groups; for example, two groups of three rows arrive as a two-element
             * descList whose elements each hold a three-element desc list.
             */
            public static class DescListBean {
                private List<DescBean> desc;

                public List<DescBean> getDesc() {
                    return desc;
                }

                public void setDesc(List<DescBean> desc) {
                    this.desc = desc;
                }

                /**
                 * One styled text row. The first five fields describe the row text itself and the
                 * last five a highlighted part with an optional icon. Fields named with Color,
                 * plus highlightSize, are plain strings left unparsed; rowSize and type are ints
                 * that default to 0.
                 */
                public static class DescBean {

                    private String bgColor;
                    private boolean bold;
                    private String row;
                    /**
                     * An int here, while highlightSize is a String, so a caller comparing the two
                     * sizes must parse one of them first.
                     */
                    private int rowSize;
                    /**
                     * Integer tag stored as given. This class attaches no meaning to any value,
                     * and 0 is both the default and a value that could be set on purpose.
                     */
                    private int type;

                    /**
                     * The highlight fields are independent of row: nothing checks that
                     * highlightText occurs inside row or that a highlight colour is present when
                     * highlight text is.
                     */
                    private String highlightColor;
                    /**
                     * Stored as text, unlike rowSize, so a caller converting it to a number must
                     * handle null and non-numeric content.
                     */
                    private String highlightSize;
                    private String highlightText;
                    private String icon;
                    private String rowColor;

                    public String getBgColor() {
                        return bgColor;
                    }

                    public void setBgColor(String bgColor) {
                        this.bgColor = bgColor;
                    }

                    public boolean isBold() {
                        return bold;
                    }

                    public void setBold(boolean bold) {
                        this.bold = bold;
                    }

                    public String getRow() {
                        return row;
                    }

                    public void setRow(String row) {
                        this.row = row;
                    }

                    public int getRowSize() {
                        return rowSize;
                    }

                    public void setRowSize(int rowSize) {
                        this.rowSize = rowSize;
                    }

                    public int getType() {
                        return type;
                    }

                    public void setType(int type) {
                        this.type = type;
                    }

                    public String getHighlightColor() {
                        return highlightColor;
                    }

                    public void setHighlightColor(String highlightColor) {
                        this.highlightColor = highlightColor;
                    }

                    public String getHighlightSize() {
                        return highlightSize;
                    }

                    public void setHighlightSize(String highlightSize) {
                        this.highlightSize = highlightSize;
                    }

                    public String getHighlightText() {
                        return highlightText;
                    }

                    public void setHighlightText(String highlightText) {
                        this.highlightText = highlightText;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public String getRowColor() {
                        return rowColor;
                    }

                    public void setRowColor(String rowColor) {
                        this.rowColor = rowColor;
                    }
                }
            }

            /**
             * Same field set and accessors as DescBean, kept as its own class directly under
             * MemberServiceBean. If the two row shapes are meant to stay alike, a change to one
             * must be repeated in the other.
             */
            public static class NameListBean {

                private String bgColor;
                private boolean bold;
                private String row;
                private int rowSize;
                /**
                 * Integer tag with no meaning assigned here; an unset value reads as 0.
                 */
                private int type;

                private String highlightColor;
                private String highlightSize;
                private String highlightText;
                private String icon;
                private String rowColor;

                public String getBgColor() {
                    return bgColor;
                }

                public void setBgColor(String bgColor) {
                    this.bgColor = bgColor;
                }

                public boolean isBold() {
                    return bold;
                }

                public void setBold(boolean bold) {
                    this.bold = bold;
                }

                public String getRow() {
                    return row;
                }

                public void setRow(String row) {
                    this.row = row;
                }

                public int getRowSize() {
                    return rowSize;
                }

                public void setRowSize(int rowSize) {
                    this.rowSize = rowSize;
                }

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getHighlightColor() {
                    return highlightColor;
                }

                public void setHighlightColor(String highlightColor) {
                    this.highlightColor = highlightColor;
                }

                public String getHighlightSize() {
                    return highlightSize;
                }

                public void setHighlightSize(String highlightSize) {
                    this.highlightSize = highlightSize;
                }

                public String getHighlightText() {
                    return highlightText;
                }

                public void setHighlightText(String highlightText) {
                    this.highlightText = highlightText;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getRowColor() {
                    return rowColor;
                }

                public void setRowColor(String rowColor) {
                    this.rowColor = rowColor;
                }
            }
        }

        /**
         * Profile data for one student: string fields for avatar, background image, footer, intro
         * and mark, plus two numeric ids and two name fields.
         */
        public static class StudentInfoBean {

            private String avatar;
            private String backgroundImgUrl;
            private String footerUrl;
            private String intro;
            /**
             * Separate from MemberServiceBean.mark; this code never copies or compares one against
             * the other.
             */
            private String mark;
            /**
             * memberId and studentId are ints that default to 0. An id above 2147483647 cannot be
             * held, and 0 cannot be told apart from a missing id.
             */
            private int memberId;
            /**
             * realName and username are separate fields; neither falls back to the other when
             * null.
             */
            private String realName;
            private int studentId;
            private String username;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getBackgroundImgUrl() {
                return backgroundImgUrl;
            }

            public void setBackgroundImgUrl(String backgroundImgUrl) {
                this.backgroundImgUrl = backgroundImgUrl;
            }

            public String getFooterUrl() {
                return footerUrl;
            }

            public void setFooterUrl(String footerUrl) {
                this.footerUrl = footerUrl;
            }

            public String getIntro() {
                return intro;
            }

            public void setIntro(String intro) {
                this.intro = intro;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public int getMemberId() {
                return memberId;
            }

            public void setMemberId(int memberId) {
                this.memberId = memberId;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public int getStudentId() {
                return studentId;
            }

            public void setStudentId(int studentId) {
                this.studentId = studentId;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * One page module. Implementing MultiItemEntity is the hook a multi-type adapter from the
         * same library calls to read each item's type, so this class is where a module's layout
         * choice enters the list view.
         */
        public static class ModuleListBean implements MultiItemEntity {

            private String bannerUrl;
            /**
             * Optional left/right block; null when the module does not carry one.
             */
            private ConferenceTrackResponseBean conferenceTrackResponse;
            /**
             * Identifier stored as given; getItemType does not use it.
             */
            private int moduleId;
            /**
             * Doubles as the item type returned by getItemType, so its values must match the type
             * keys a multi-type adapter registers; a module with moduleLayout 3 is shown with
             * whatever layout the adapter mapped to 3.
             */
            private int moduleLayout;
            private String name;
            private String routeUrl;
            /**
             * Buttons for the lower part of the module. This list and topButton both default to
             * null and use different element classes even though most of their fields match.
             */
            private List<bottomButtonBean> bottomButton;
            private List<TopButtonBean> topButton;

            public String getBannerUrl() {
                return bannerUrl;
            }

            public void setBannerUrl(String bannerUrl) {
                this.bannerUrl = bannerUrl;
            }

            public ConferenceTrackResponseBean getConferenceTrackResponse() {
                return conferenceTrackResponse;
            }

            public void setConferenceTrackResponse(ConferenceTrackResponseBean conferenceTrackResponse) {
                this.conferenceTrackResponse = conferenceTrackResponse;
            }

            public int getModuleId() {
                return moduleId;
            }

            public void setModuleId(int moduleId) {
                this.moduleId = moduleId;
            }

            /**
             * Returns the same value as getItemType; both read the moduleLayout field.
             */
            public int getModuleLayout() {
                return moduleLayout;
            }


            /**
             * Also changes what getItemType reports, since both read the same field.
             */
            public void setModuleLayout(int moduleLayout) {
                this.moduleLayout = moduleLayout;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Route kept as an unparsed string; no check is made on its form.
             */
            public String getRouteUrl() {
                return routeUrl;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }

            /**
             * Returns the live list, or null when never set; callers must null-check before
             * iterating.
             */
            public List<bottomButtonBean> getBottomButton() {
                return bottomButton;
            }

            public void setBottomButton(List<bottomButtonBean> bottomButton) {
                this.bottomButton = bottomButton;
            }

            public List<TopButtonBean> getTopButton() {
                return topButton;
            }

            public void setTopButton(List<TopButtonBean> topButton) {
                this.topButton = topButton;
            }

            /**
             * Required by MultiItemEntity. Returns moduleLayout unchanged, so a module whose
             * layout was never set reports type 0, the same as one explicitly given layout 0.
             */
            @Override
            public int getItemType() {
                return moduleLayout;
            }

            /**
             * Two-sided block: each side has text, a description and its own route string. The
             * sides are independent, and any of the six fields may be null.
             */
            public static class ConferenceTrackResponseBean {

                private String leftDesc;
                private String leftRouteUrl;
                private String leftText;
                private String rightDesc;
                private String rightRouteUrl;
                private String rightText;

                public String getLeftDesc() {
                    return leftDesc;
                }

                public void setLeftDesc(String leftDesc) {
                    this.leftDesc = leftDesc;
                }

                public String getLeftRouteUrl() {
                    return leftRouteUrl;
                }

                public void setLeftRouteUrl(String leftRouteUrl) {
                    this.leftRouteUrl = leftRouteUrl;
                }

                public String getLeftText() {
                    return leftText;
                }

                public void setLeftText(String leftText) {
                    this.leftText = leftText;
                }

                public String getRightDesc() {
                    return rightDesc;
                }

                public void setRightDesc(String rightDesc) {
                    this.rightDesc = rightDesc;
                }

                public String getRightRouteUrl() {
                    return rightRouteUrl;
                }

                public void setRightRouteUrl(String rightRouteUrl) {
                    this.rightRouteUrl = rightRouteUrl;
                }

                public String getRightText() {
                    return rightText;
                }

                public void setRightText(String rightText) {
                    this.rightText = rightText;
                }
            }

            /**
             * Left/right button pair for the lower part of a module, with titles, badges, icons
             * and a nested prompt object. Unlike TopButtonBean it has no leftButtonBjColor, so
             * only the right button carries a BjColor value here.
             */
            public static class bottomButtonBean {
                private String leftBadgeColor;
                private String leftBadgeContent;
                private String leftButtonIcon;
                private String leftButtonRouteUrl;
                private String leftButtonSubText;
                private String leftButtonText;
                private String leftButtonTextColor;
                private String rightBadgeColor;
                private String rightBadgeContent;
                private String rightButtonBjColor;
                private String rightButtonIcon;
                private String rightButtonRouteUrl;
                private String rightButtonSubText;
                private String rightButtonText;
                private String rightButtonTextColor;
                private String subTitle;
                private String title;
                /**
                 * Typed as this class's own nested toastInfoBean, which is distinct from
                 * TopButtonBean.toastInfoBean despite the identical name and fields; an instance
                 * of one cannot be passed to the other's setter.
                 */
                private toastInfoBean toastInfo;
                private String topTitle;

                public String getLeftBadgeColor() {
                    return leftBadgeColor;
                }

                public void setLeftBadgeColor(String leftBadgeColor) {
                    this.leftBadgeColor = leftBadgeColor;
                }

                public String getLeftBadgeContent() {
                    return leftBadgeContent;
                }

                public void setLeftBadgeContent(String leftBadgeContent) {
                    this.leftBadgeContent = leftBadgeContent;
                }

                public String getLeftButtonIcon() {
                    return leftButtonIcon;
                }

                public void setLeftButtonIcon(String leftButtonIcon) {
                    this.leftButtonIcon = leftButtonIcon;
                }

                public String getLeftButtonRouteUrl() {
                    return leftButtonRouteUrl;
                }

                public void setLeftButtonRouteUrl(String leftButtonRouteUrl) {
                    this.leftButtonRouteUrl = leftButtonRouteUrl;
                }

                public String getLeftButtonSubText() {
                    return leftButtonSubText;
                }

                public void setLeftButtonSubText(String leftButtonSubText) {
                    this.leftButtonSubText = leftButtonSubText;
                }

                public String getLeftButtonText() {
                    return leftButtonText;
                }

                public void setLeftButtonText(String leftButtonText) {
                    this.leftButtonText = leftButtonText;
                }

                public String getLeftButtonTextColor() {
                    return leftButtonTextColor;
                }

                public void setLeftButtonTextColor(String leftButtonTextColor) {
                    this.leftButtonTextColor = leftButtonTextColor;
                }

                public String getRightBadgeColor() {
                    return rightBadgeColor;
                }

                public void setRightBadgeColor(String rightBadgeColor) {
                    this.rightBadgeColor = rightBadgeColor;
                }

                public String getRightBadgeContent() {
                    return rightBadgeContent;
                }

                public void setRightBadgeContent(String rightBadgeContent) {
                    this.rightBadgeContent = rightBadgeContent;
                }

                public String getRightButtonBjColor() {
                    return rightButtonBjColor;
                }

                public void setRightButtonBjColor(String rightButtonBjColor) {
                    this.rightButtonBjColor = rightButtonBjColor;
                }

                public String getRightButtonIcon() {
                    return rightButtonIcon;
                }

                public void setRightButtonIcon(String rightButtonIcon) {
                    this.rightButtonIcon = rightButtonIcon;
                }

                public String getRightButtonRouteUrl() {
                    return rightButtonRouteUrl;
                }

                public void setRightButtonRouteUrl(String rightButtonRouteUrl) {
                    this.rightButtonRouteUrl = rightButtonRouteUrl;
                }

                public String getRightButtonSubText() {
                    return rightButtonSubText;
                }

                public void setRightButtonSubText(String rightButtonSubText) {
                    this.rightButtonSubText = rightButtonSubText;
                }

                public String getRightButtonText() {
                    return rightButtonText;
                }

                public void setRightButtonText(String rightButtonText) {
                    this.rightButtonText = rightButtonText;
                }

                public String getRightButtonTextColor() {
                    return rightButtonTextColor;
                }

                public void setRightButtonTextColor(String rightButtonTextColor) {
                    this.rightButtonTextColor = rightButtonTextColor;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Returns null when no prompt was set, so callers must check before reading any of
                 * its text.
                 */
                public toastInfoBean getToastInfo() {
                    return toastInfo;
                }

                public void setToastInfo(toastInfoBean toastInfo) {
                    this.toastInfo = toastInfo;
                }

                public String getTopTitle() {
                    return topTitle;
                }

                public void setTopTitle(String topTitle) {
                    this.topTitle = topTitle;
                }

                /**
                 * Reads type, which is declared below its accessors; Java field order does not
                 * affect access, and an unset value reads as 0.
                 */
                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * Defaults to 0; no code in this class branches on its value.
                 */
                private int type;

                /**
                 * Text for a confirm/cancel prompt plus four share fields ending in V3. All eight
                 * are strings that stay null when never set.
                 */
                public static class toastInfoBean {

                    private String cancelText;
                    private String confirmText;
                    private String content;
                    private String shareContentV3;
                    /**
                     * Link kept as plain text with no check on its form.
                     */
                    private String shareLinkV3;
                    private String shareLogoV3;
                    private String shareTitleV3;
                    private String title;

                    public String getCancelText() {
                        return cancelText;
                    }

                    public void setCancelText(String cancelText) {
                        this.cancelText = cancelText;
                    }

                    public String getConfirmText() {
                        return confirmText;
                    }

                    public void setConfirmText(String confirmText) {
                        this.confirmText = confirmText;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public String getShareContentV3() {
                        return shareContentV3;
                    }

                    public void setShareContentV3(String shareContentV3) {
                        this.shareContentV3 = shareContentV3;
                    }

                    public String getShareLinkV3() {
                        return shareLinkV3;
                    }

                    public void setShareLinkV3(String shareLinkV3) {
                        this.shareLinkV3 = shareLinkV3;
                    }

                    public String getShareLogoV3() {
                        return shareLogoV3;
                    }

                    public void setShareLogoV3(String shareLogoV3) {
                        this.shareLogoV3 = shareLogoV3;
                    }

                    public String getShareTitleV3() {
                        return shareTitleV3;
                    }

                    public void setShareTitleV3(String shareTitleV3) {
                        this.shareTitleV3 = shareTitleV3;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }

            /**
             * Button pair for the upper part of a module. Its fields match bottomButtonBean plus
             * leftButtonBjColor, so here both sides carry a BjColor value.
             */
            public static class TopButtonBean {

                private String leftBadgeColor;
                private String leftBadgeContent;
                /**
                 * Present only in this class, not in bottomButtonBean, so code that treats both
                 * button classes alike cannot rely on this field.
                 */
                private String leftButtonBjColor;
                private String leftButtonIcon;
                private String leftButtonRouteUrl;
                private String leftButtonSubText;
                private String leftButtonText;
                private String leftButtonTextColor;
                private String rightBadgeColor;
                private String rightBadgeContent;
                private String rightButtonBjColor;
                private String rightButtonIcon;
                private String rightButtonRouteUrl;
                private String rightButtonSubText;
                private String rightButtonText;
                private String rightButtonTextColor;
                private String subTitle;
                private String title;
                /**
                 * Resolves to the toastInfoBean nested in this class, not the one inside
                 * bottomButtonBean.
                 */
                private toastInfoBean toastInfo;
                private String topTitle;

                public String getLeftBadgeColor() {
                    return leftBadgeColor;
                }

                public void setLeftBadgeColor(String leftBadgeColor) {
                    this.leftBadgeColor = leftBadgeColor;
                }

                public String getLeftBadgeContent() {
                    return leftBadgeContent;
                }

                public void setLeftBadgeContent(String leftBadgeContent) {
                    this.leftBadgeContent = leftBadgeContent;
                }

                public String getLeftButtonBjColor() {
                    return leftButtonBjColor;
                }

                public void setLeftButtonBjColor(String leftButtonBjColor) {
                    this.leftButtonBjColor = leftButtonBjColor;
                }

                public String getLeftButtonIcon() {
                    return leftButtonIcon;
                }

                public void setLeftButtonIcon(String leftButtonIcon) {
                    this.leftButtonIcon = leftButtonIcon;
                }

                public String getLeftButtonRouteUrl() {
                    return leftButtonRouteUrl;
                }

                public void setLeftButtonRouteUrl(String leftButtonRouteUrl) {
                    this.leftButtonRouteUrl = leftButtonRouteUrl;
                }

                public String getLeftButtonSubText() {
                    return leftButtonSubText;
                }

                public void setLeftButtonSubText(String leftButtonSubText) {
                    this.leftButtonSubText = leftButtonSubText;
                }

                public String getLeftButtonText() {
                    return leftButtonText;
                }

                public void setLeftButtonText(String leftButtonText) {
                    this.leftButtonText = leftButtonText;
                }

                public String getLeftButtonTextColor() {
                    return leftButtonTextColor;
                }

                public void setLeftButtonTextColor(String leftButtonTextColor) {
                    this.leftButtonTextColor = leftButtonTextColor;
                }

                public String getRightBadgeColor() {
                    return rightBadgeColor;
                }

                public void setRightBadgeColor(String rightBadgeColor) {
                    this.rightBadgeColor = rightBadgeColor;
                }

                public String getRightBadgeContent() {
                    return rightBadgeContent;
                }

                public void setRightBadgeContent(String rightBadgeContent) {
                    this.rightBadgeContent = rightBadgeContent;
                }

                public String getRightButtonBjColor() {
                    return rightButtonBjColor;
                }

                public void setRightButtonBjColor(String rightButtonBjColor) {
                    this.rightButtonBjColor = rightButtonBjColor;
                }

                public String getRightButtonIcon() {
                    return rightButtonIcon;
                }

                public void setRightButtonIcon(String rightButtonIcon) {
                    this.rightButtonIcon = rightButtonIcon;
                }

                public String getRightButtonRouteUrl() {
                    return rightButtonRouteUrl;
                }

                public void setRightButtonRouteUrl(String rightButtonRouteUrl) {
                    this.rightButtonRouteUrl = rightButtonRouteUrl;
                }

                public String getRightButtonSubText() {
                    return rightButtonSubText;
                }

                public void setRightButtonSubText(String rightButtonSubText) {
                    this.rightButtonSubText = rightButtonSubText;
                }

                public String getRightButtonText() {
                    return rightButtonText;
                }

                public void setRightButtonText(String rightButtonText) {
                    this.rightButtonText = rightButtonText;
                }

                public String getRightButtonTextColor() {
                    return rightButtonTextColor;
                }

                public void setRightButtonTextColor(String rightButtonTextColor) {
                    this.rightButtonTextColor = rightButtonTextColor;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * Returns null when no prompt was set; callers must check before reading its text.
                 */
                public toastInfoBean getToastInfo() {
                    return toastInfo;
                }

                public void setToastInfo(toastInfoBean toastInfo) {
                    this.toastInfo = toastInfo;
                }

                public String getTopTitle() {
                    return topTitle;
                }

                public void setTopTitle(String topTitle) {
                    this.topTitle = topTitle;
                }

                /**
                 * Returns 0 when type was never set.
                 */
                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                /**
                 * Declared after its accessors, which Java allows; it defaults to 0.
                 */
                private int type;

                /**
                 * Separate copy of the prompt and share fields. Edits to
                 * bottomButtonBean.toastInfoBean do not carry over to this class, and the reverse
                 * holds too.
                 */
                public static class toastInfoBean {

                    private String cancelText;
                    private String confirmText;
                    private String content;
                    private String shareContentV3;
                    private String shareLinkV3;
                    private String shareLogoV3;
                    private String shareTitleV3;
                    private String title;

                    public String getCancelText() {
                        return cancelText;
                    }

                    public void setCancelText(String cancelText) {
                        this.cancelText = cancelText;
                    }

                    public String getConfirmText() {
                        return confirmText;
                    }

                    public void setConfirmText(String confirmText) {
                        this.confirmText = confirmText;
                    }

                    public String getContent() {
                        return content;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public String getShareContentV3() {
                        return shareContentV3;
                    }

                    public void setShareContentV3(String shareContentV3) {
                        this.shareContentV3 = shareContentV3;
                    }

                    /**
                     * Link kept as plain text with no check on its form, matching the
                     * bottom-button variant.
                     */
                    public String getShareLinkV3() {
                        return shareLinkV3;
                    }

                    public void setShareLinkV3(String shareLinkV3) {
                        this.shareLinkV3 = shareLinkV3;
                    }

                    public String getShareLogoV3() {
                        return shareLogoV3;
                    }

                    public void setShareLogoV3(String shareLogoV3) {
                        this.shareLogoV3 = shareLogoV3;
                    }

                    public String getShareTitleV3() {
                        return shareTitleV3;
                    }

                    public void setShareTitleV3(String shareTitleV3) {
                        this.shareTitleV3 = shareTitleV3;
                    }

                    /**
                     * Title of the prompt; it is independent of the share title held in
                     * shareTitleV3.
                     */
                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }
            }
        }
    }
}

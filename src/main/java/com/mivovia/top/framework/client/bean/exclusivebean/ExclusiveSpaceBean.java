/*
 * Holds a tree of plain mutable values with no behavior of its own. The root carries a code, a
 * message, a success flag and a timestamp, plus one DataBean. That DataBean points to an
 * AgreementBean, a MenuBean with two MenuButtonBean slots, a list of ParentModuleBean and a
 * UserInfoBean. Every method only reads or writes one field: nothing validates, copies, sorts or
 * derives a value, and each field holds Java's default (0, false or null) until its setter runs.
 * All nested classes are static, so each can be built alone; BannerItem, KZKTItem,
 * OnlineCourseItem, MenuListItem and OfflineCourseItem hang off no typed DataBean field. Setters
 * may run in any order and any number of times; the last write wins.
 */
package com.mivovia.top.framework.client.bean.exclusivebean;

import java.util.List;

/**
 * Root of the tree. Its scalar fields and data are independent: nothing ties success to a
 * particular code value or requires data to be non-null when success is true, so a reader has to
 * check each one itself.
 */
public class ExclusiveSpaceBean {

    /**
     * A primitive int, so an unset code and an explicit 0 both read back as 0; the class cannot
     * tell them apart.
     */
    private int code;
    /**
     * Null until setData runs, and no setter rejects null, so a chain such as
     * getData().getUserInfo() needs a null check at each step.
     */
    private DataBean data;
    private String msg;
    /**
     * Defaults to false, so a freshly constructed bean reads as unsuccessful until
     * setSuccess(true) is called.
     */
    private boolean success;
    /**
     * Held as a long rather than an int, so values above 2,147,483,647 (the int maximum) fit
     * without overflow; this class does not fix a unit for it.
     */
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

    /**
     * Uses the JavaBeans is-prefix form for booleans, so bean introspection sees a property named
     * success rather than isSuccess.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Keeps the reference as given, so later changes to that DataBean object show through this
     * root; passing null clears it.
     */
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

    /**
     * Payload node: its object fields start null and productId starts at 0. One DataBean can be
     * shared by several roots, because setData stores the reference rather than a copy.
     */
    public static class DataBean {

        private AgreementBean agreement;
        private MenuBean menu;
        /**
         * The element type is fixed to ParentModuleBean, unlike the open List<?> inside each
         * element. Order is the list's own order, since nothing sorts it by sortCode.
         */
        private List<ParentModuleBean> parentModuleList;
        private int productId;
        private UserInfoBean userInfo;

        public AgreementBean getAgreement() {
            return agreement;
        }

        public MenuBean getMenu() {
            return menu;
        }

        /**
         * Returns the stored list itself, not a copy, so if that list is modifiable, adding or
         * removing through the result changes this bean's contents.
         */
        public List<ParentModuleBean> getParentModuleList() {
            return parentModuleList;
        }

        public int getProductId() {
            return productId;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setAgreement(AgreementBean agreement) {
            this.agreement = agreement;
        }

        public void setMenu(MenuBean menu) {
            this.menu = menu;
        }

        /**
         * Keeps the caller's list object, so the caller changing that list afterwards also changes
         * what getParentModuleList returns.
         */
        public void setParentModuleList(List<ParentModuleBean> parentModuleList) {
            this.parentModuleList = parentModuleList;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

    }

    /**
     * Strings and flags with no cross-checks. signStatus and signStatusDesc are set separately, so
     * nothing keeps the number and its text in step.
     */
    public static class AgreementBean {

        private boolean agreeIdCard;
        private String agreeLinkUrl;
        private String agreeTitle;
        private String alertText;
        private String signRejectText;
        /**
         * No enumerated range applies here: any int, negatives included, is stored as given, and 0
         * is also what an unset value reads as.
         */
        private int signStatus;
        private String signStatusDesc;
        private String userSignedLinkUrl;

        public String getAgreeLinkUrl() {
            return agreeLinkUrl;
        }

        public String getAgreeTitle() {
            return agreeTitle;
        }

        public String getAlertText() {
            return alertText;
        }

        public String getSignRejectText() {
            return signRejectText;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public String getSignStatusDesc() {
            return signStatusDesc;
        }

        public String getUserSignedLinkUrl() {
            return userSignedLinkUrl;
        }

        public boolean isAgreeIdCard() {
            return agreeIdCard;
        }

        public void setAgreeIdCard(boolean agreeIdCard) {
            this.agreeIdCard = agreeIdCard;
        }

        public void setAgreeLinkUrl(String agreeLinkUrl) {
            this.agreeLinkUrl = agreeLinkUrl;
        }

        public void setAgreeTitle(String agreeTitle) {
            this.agreeTitle = agreeTitle;
        }

        public void setAlertText(String alertText) {
            this.alertText = alertText;
        }

        public void setSignRejectText(String signRejectText) {
            this.signRejectText = signRejectText;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }

        public void setSignStatusDesc(String signStatusDesc) {
            this.signStatusDesc = signStatusDesc;
        }

        public void setUserSignedLinkUrl(String userSignedLinkUrl) {
            this.userSignedLinkUrl = userSignedLinkUrl;
        }
    }

    /**
     * Holds two button slots of the same MenuButtonBean type. Either may be null independently,
     * and one MenuButtonBean object may be set into both slots.
     */
    public static class MenuBean {

        private MenuButtonBean leftButton;
        private MenuButtonBean rightButton;

        public MenuButtonBean getLeftButton() {
            return leftButton;
        }

        public MenuButtonBean getRightButton() {
            return rightButton;
        }

        public void setLeftButton(MenuButtonBean leftButton) {
            this.leftButton = leftButton;
        }

        public void setRightButton(MenuButtonBean rightButton) {
            this.rightButton = rightButton;
        }
    }

    /**
     * All fields are Strings kept verbatim, with no color or URL parsing, so a malformed value
     * only shows up wherever it is later interpreted.
     */
    public static class MenuButtonBean {

        private String bgColor;
        private String content;
        private String icon;
        private String routeUrl;
        private String title;

        public String getBgColor() {
            return bgColor;
        }

        public String getContent() {
            return content;
        }

        public String getIcon() {
            return icon;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setBgColor(String bgColor) {
            this.bgColor = bgColor;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * showMore and the two showMore strings are independent fields. showMore may be false while
     * showMoreText is non-null, or true while both strings are null.
     */
    public static class ParentModuleBean {

        /**
         * Declared as List<?>, so the element type is unknown at compile time. Reading gives
         * Object-typed elements that need a cast or an instanceof test, and only null can be added
         * through getItemList. No declaration here ties this list to the item classes further
         * down.
         */
        private List<?> itemList;
        private int moduleId;
        private String moduleName;
        private boolean showMore;
        private String showMoreRouteUrl;
        private String showMoreText;
        /**
         * Stored but not applied: neither this class nor DataBean orders parentModuleList by it,
         * so any sorting falls to the reader. Equal codes are allowed.
         */
        private int sortCode;

        public List<?> getItemList() {
            return itemList;
        }

        public int getModuleId() {
            return moduleId;
        }

        public String getModuleName() {
            return moduleName;
        }

        public String getShowMoreRouteUrl() {
            return showMoreRouteUrl;
        }

        public String getShowMoreText() {
            return showMoreText;
        }

        public int getSortCode() {
            return sortCode;
        }

        public boolean isShowMore() {
            return showMore;
        }

        /**
         * Accepts a List of any element type, for example a List<BannerItem> or a List<String>,
         * because the wildcard lets either compile without conversion.
         */
        public void setItemList(List<?> itemList) {
            this.itemList = itemList;
        }

        public void setModuleId(int moduleId) {
            this.moduleId = moduleId;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public void setShowMore(boolean showMore) {
            this.showMore = showMore;
        }

        public void setShowMoreRouteUrl(String showMoreRouteUrl) {
            this.showMoreRouteUrl = showMoreRouteUrl;
        }

        public void setShowMoreText(String showMoreText) {
            this.showMoreText = showMoreText;
        }

        public void setSortCode(int sortCode) {
            this.sortCode = sortCode;
        }
    }

    /**
     * Apart from level, every field is a String. The paired gradient start and end values are
     * stored independently, with no check that both are present.
     */
    public static class UserInfoBean {

        private String avatar;
        private String backgroundImage;
        private String borderGradientEnd;
        private String borderGradientStart;
        private String btnBgGradientEnd;
        private String btnBgGradientStart;
        private String buttonFontColor;
        /**
         * The only numeric field in this class. It defaults to 0, which cannot be told apart from
         * an explicit level of 0.
         */
        private int level;
        private String realName;
        private String routeUrl;
        private String subTitle;
        private String subtitleFontColor;
        private String title;
        private String titleFontColor;

        public String getAvatar() {
            return avatar;
        }

        public String getBackgroundImage() {
            return backgroundImage;
        }

        public String getBorderGradientEnd() {
            return borderGradientEnd;
        }

        public String getBorderGradientStart() {
            return borderGradientStart;
        }

        public String getBtnBgGradientEnd() {
            return btnBgGradientEnd;
        }

        public String getBtnBgGradientStart() {
            return btnBgGradientStart;
        }

        public String getButtonFontColor() {
            return buttonFontColor;
        }

        public int getLevel() {
            return level;
        }

        public String getRealName() {
            return realName;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getSubtitleFontColor() {
            return subtitleFontColor;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleFontColor() {
            return titleFontColor;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBackgroundImage(String backgroundImage) {
            this.backgroundImage = backgroundImage;
        }

        public void setBorderGradientEnd(String borderGradientEnd) {
            this.borderGradientEnd = borderGradientEnd;
        }

        public void setBorderGradientStart(String borderGradientStart) {
            this.borderGradientStart = borderGradientStart;
        }

        public void setBtnBgGradientEnd(String btnBgGradientEnd) {
            this.btnBgGradientEnd = btnBgGradientEnd;
        }

        public void setBtnBgGradientStart(String btnBgGradientStart) {
            this.btnBgGradientStart = btnBgGradientStart;
        }

        public void setButtonFontColor(String buttonFontColor) {
            this.buttonFontColor = buttonFontColor;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public void setSubtitleFontColor(String subtitleFontColor) {
            this.subtitleFontColor = subtitleFontColor;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleFontColor(String titleFontColor) {
            this.titleFontColor = titleFontColor;
        }
    }
    /**
     * The smallest item type, holding an image string and a route string that stay null until set.
     * No field in the root or DataBean is declared with this type.
     */
    public static class BannerItem {

        private String imageUrl;
        private String routeUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }
    }
    /**
     * A flat item of ints and Strings with no nested objects. It shares many field names with
     * OnlineCourseItem but no supertype, so code handling both must treat them as separate
     * classes.
     */
    public static class KZKTItem {

        /**
         * action, liveStatus, productType and status are plain ints with no named constants or
         * range checks here, and each reads as 0 when unset.
         */
        private int action;
        private String backgroundColor;
        private String btnText;
        private String fontColor;
        private String footerUrl;
        private int goodsId;
        private String intro;
        private int liveStatus;
        private String logoUrl;
        private String mark;
        private int productId;
        private String productName;
        private int productType;
        private String routeUrl;
        /**
         * The same kind of ordering value as in ParentModuleBean, and likewise nothing in this
         * class sorts by it.
         */
        private int sortCode;
        private int status;
        private String title;
        private String toast;

        public int getAction() {
            return action;
        }

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getFooterUrl() {
            return footerUrl;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getIntro() {
            return intro;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getMark() {
            return mark;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductType() {
            return productType;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public int getSortCode() {
            return sortCode;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getToast() {
            return toast;
        }

        public void setAction(int action) {
            this.action = action;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public void setFooterUrl(String footerUrl) {
            this.footerUrl = footerUrl;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setSortCode(int sortCode) {
            this.sortCode = sortCode;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setToast(String toast) {
            this.toast = toast;
        }
    }
    /**
     * Close to KZKTItem, but it adds playCount and tabList and lacks action, btnText, sortCode,
     * status and title.
     */
    public static class OnlineCourseItem {

        private String backgroundColor;
        private String fontColor;
        private String footerUrl;
        private int goodsId;
        private String intro;
        private int liveStatus;
        private String logoUrl;
        private String mark;
        /**
         * An int stored with no bound check, negatives included, so counts above 2,147,483,647
         * cannot be represented.
         */
        private int playCount;
        private int productId;
        private String productName;
        private int productType;
        private String routeUrl;
        /**
         * List<Object> takes elements of any type and, unlike List<?>, also allows adding any
         * object through getTabList; a reader has to cast each element.
         */
        private List<Object> tabList;
        private String toast;

        public String getBackgroundColor() {
            return backgroundColor;
        }

        public String getFontColor() {
            return fontColor;
        }

        public String getFooterUrl() {
            return footerUrl;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getIntro() {
            return intro;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getMark() {
            return mark;
        }

        public int getPlayCount() {
            return playCount;
        }

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public int getProductType() {
            return productType;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public List<Object> getTabList() {
            return tabList;
        }

        public String getToast() {
            return toast;
        }

        public void setBackgroundColor(String backgroundColor) {
            this.backgroundColor = backgroundColor;
        }

        public void setFontColor(String fontColor) {
            this.fontColor = fontColor;
        }

        public void setFooterUrl(String footerUrl) {
            this.footerUrl = footerUrl;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        /**
         * List<Object> is not a supertype of List<String>, so a List<String> cannot be passed here
         * directly, whereas ParentModuleBean.setItemList would take it.
         */
        public void setTabList(List<Object> tabList) {
            this.tabList = tabList;
        }

        public void setToast(String toast) {
            this.toast = toast;
        }
    }
    /**
     * The element type of OfflineCourseItem.menuList, and the only item class that another class
     * in this file refers to by type.
     */
    public static class MenuListItem {

        private String badge;
        private String badgeBackgroundColor;
        private String badgeFontColor;
        /**
         * Spelled clickAble in the field and both accessors, so the boolean getter is isClickAble
         * and the bean property is clickAble; renaming one of them alone breaks that pairing.
         */
        private boolean clickAble;
        /**
         * clickType and clickAble are separate fields; nothing here makes clickType irrelevant
         * when clickAble is false.
         */
        private int clickType;
        private String icon;
        private String linkUrl;
        private String menuTitle;
        private int productId;
        private int sortCode;
        private String toastMsg;

        public String getBadge() {
            return badge;
        }

        public String getBadgeBackgroundColor() {
            return badgeBackgroundColor;
        }

        public String getBadgeFontColor() {
            return badgeFontColor;
        }

        public int getClickType() {
            return clickType;
        }

        public String getIcon() {
            return icon;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public String getMenuTitle() {
            return menuTitle;
        }

        public int getProductId() {
            return productId;
        }

        public int getSortCode() {
            return sortCode;
        }

        public String getToastMsg() {
            return toastMsg;
        }

        public boolean isClickAble() {
            return clickAble;
        }

        public void setBadge(String badge) {
            this.badge = badge;
        }

        public void setBadgeBackgroundColor(String badgeBackgroundColor) {
            this.badgeBackgroundColor = badgeBackgroundColor;
        }

        public void setBadgeFontColor(String badgeFontColor) {
            this.badgeFontColor = badgeFontColor;
        }

        public void setClickAble(boolean clickAble) {
            this.clickAble = clickAble;
        }

        public void setClickType(int clickType) {
            this.clickType = clickType;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public void setMenuTitle(String menuTitle) {
            this.menuTitle = menuTitle;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setSortCode(int sortCode) {
            this.sortCode = sortCode;
        }

        public void setToastMsg(String toastMsg) {
            this.toastMsg = toastMsg;
        }
    }
    /**
     * The only item class whose fields are typed with other classes of this file: one nested
     * BookBean and a list of MenuListItem, both null until set.
     */
    public static class OfflineCourseItem {

        private String bgGradientEnd;
        private String bgGradientStart;
        /**
         * BookBean is the static nested class below. Outside code names it as
         * ExclusiveSpaceBean.OfflineCourseItem.BookBean.
         */
        private BookBean booking;
        private int goodsId;
        private String goodsName;
        /**
         * Because the boolean is named hasNext, its getter is isHasNext; it defaults to false.
         */
        private boolean hasNext;
        private String liveAddress;
        private int liveSts;
        private String liveStsDesc;
        private String logMark;
        /**
         * The reference is stored and returned unchanged, and its order is not adjusted by each
         * MenuListItem's sortCode.
         */
        private List<MenuListItem> menuList;
        private int productId;
        private String routeUrl;
        private String seriesNumber;
        private String showTime;
        /**
         * ticketId, goodsId, productId and userId are ints, while BookBean.orderId is a long, so
         * identifiers beyond the int range fit only the latter.
         */
        private int ticketId;
        private String title;
        private String titleNote;
        private int userId;

        public String getBgGradientEnd() {
            return bgGradientEnd;
        }

        public String getBgGradientStart() {
            return bgGradientStart;
        }

        public BookBean getBooking() {
            return booking;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getLiveAddress() {
            return liveAddress;
        }

        public int getLiveSts() {
            return liveSts;
        }

        public String getLiveStsDesc() {
            return liveStsDesc;
        }

        public String getLogMark() {
            return logMark;
        }

        public List<MenuListItem> getMenuList() {
            return menuList;
        }

        public int getProductId() {
            return productId;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public String getSeriesNumber() {
            return seriesNumber;
        }

        public String getShowTime() {
            return showTime;
        }

        public int getTicketId() {
            return ticketId;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleNote() {
            return titleNote;
        }

        public int getUserId() {
            return userId;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setBgGradientEnd(String bgGradientEnd) {
            this.bgGradientEnd = bgGradientEnd;
        }

        public void setBgGradientStart(String bgGradientStart) {
            this.bgGradientStart = bgGradientStart;
        }

        public void setBooking(BookBean booking) {
            this.booking = booking;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public void setLiveAddress(String liveAddress) {
            this.liveAddress = liveAddress;
        }

        public void setLiveSts(int liveSts) {
            this.liveSts = liveSts;
        }

        public void setLiveStsDesc(String liveStsDesc) {
            this.liveStsDesc = liveStsDesc;
        }

        public void setLogMark(String logMark) {
            this.logMark = logMark;
        }

        public void setMenuList(List<MenuListItem> menuList) {
            this.menuList = menuList;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setSeriesNumber(String seriesNumber) {
            this.seriesNumber = seriesNumber;
        }

        public void setShowTime(String showTime) {
            this.showTime = showTime;
        }

        public void setTicketId(int ticketId) {
            this.ticketId = ticketId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleNote(String titleNote) {
            this.titleNote = titleNote;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        /**
         * Each numeric amount sits next to a String description that is set separately, with no
         * check that the two agree.
         */
        public static class BookBean {

            private String bookingExpTime;
            /**
             * bookingType and roomType have matching ...Desc strings, while signStatus has none in
             * this class. All three are raw ints.
             */
            private int bookingType;
            private String bookingTypeDesc;
            private String currentBookingDesc;
            private String currentBookingFontColor;
            /**
             * hasBooked and startBooking are independent booleans, both false by default, so an
             * unfilled BookBean reads as neither booked nor started.
             */
            private boolean hasBooked;
            private int hotelAmount;
            private String hotelAmountDesc;
            /**
             * No range check applies, and nothing derives leftAmount from orderAmount or
             * hotelAmount, so leftAmount need not equal any difference of the other two.
             */
            private int leftAmount;
            private String leftAmountDesc;
            private int orderAmount;
            private String orderAmountDesc;
            /**
             * A long like the root timeStamp, so an id such as 3,000,000,000 fits here but would
             * overflow an int field such as ticketId.
             */
            private long orderId;
            private int roomType;
            private String roomTypeDesc;
            private String seatColor;
            private String seatInfo;
            private int signStatus;
            private boolean startBooking;

            public String getBookingExpTime() {
                return bookingExpTime;
            }

            public int getBookingType() {
                return bookingType;
            }

            public String getBookingTypeDesc() {
                return bookingTypeDesc;
            }

            public String getCurrentBookingDesc() {
                return currentBookingDesc;
            }

            public String getCurrentBookingFontColor() {
                return currentBookingFontColor;
            }

            public int getHotelAmount() {
                return hotelAmount;
            }

            public String getHotelAmountDesc() {
                return hotelAmountDesc;
            }

            public int getLeftAmount() {
                return leftAmount;
            }

            public String getLeftAmountDesc() {
                return leftAmountDesc;
            }

            public int getOrderAmount() {
                return orderAmount;
            }

            public String getOrderAmountDesc() {
                return orderAmountDesc;
            }

            public long getOrderId() {
                return orderId;
            }

            public int getRoomType() {
                return roomType;
            }

            public String getRoomTypeDesc() {
                return roomTypeDesc;
            }

            public String getSeatColor() {
                return seatColor;
            }

            public String getSeatInfo() {
                return seatInfo;
            }

            public int getSignStatus() {
                return signStatus;
            }

            public boolean isHasBooked() {
                return hasBooked;
            }

            public boolean isStartBooking() {
                return startBooking;
            }

            public void setBookingExpTime(String bookingExpTime) {
                this.bookingExpTime = bookingExpTime;
            }

            public void setBookingType(int bookingType) {
                this.bookingType = bookingType;
            }

            public void setBookingTypeDesc(String bookingTypeDesc) {
                this.bookingTypeDesc = bookingTypeDesc;
            }

            public void setCurrentBookingDesc(String currentBookingDesc) {
                this.currentBookingDesc = currentBookingDesc;
            }

            public void setCurrentBookingFontColor(String currentBookingFontColor) {
                this.currentBookingFontColor = currentBookingFontColor;
            }

            public void setHasBooked(boolean hasBooked) {
                this.hasBooked = hasBooked;
            }

            public void setHotelAmount(int hotelAmount) {
                this.hotelAmount = hotelAmount;
            }

            public void setHotelAmountDesc(String hotelAmountDesc) {
                this.hotelAmountDesc = hotelAmountDesc;
            }

            public void setLeftAmount(int leftAmount) {
                this.leftAmount = leftAmount;
            }

            public void setLeftAmountDesc(String leftAmountDesc) {
                this.leftAmountDesc = leftAmountDesc;
            }

            public void setOrderAmount(int orderAmount) {
                this.orderAmount = orderAmount;
            }

            public void setOrderAmountDesc(String orderAmountDesc) {
                this.orderAmountDesc = orderAmountDesc;
            }

            public void setOrderId(long orderId) {
                this.orderId = orderId;
            }

            public void setRoomType(int roomType) {
                this.roomType = roomType;
            }

            public void setRoomTypeDesc(String roomTypeDesc) {
                this.roomTypeDesc = roomTypeDesc;
            }

            public void setSeatColor(String seatColor) {
                this.seatColor = seatColor;
            }

            public void setSeatInfo(String seatInfo) {
                this.seatInfo = seatInfo;
            }

            public void setSignStatus(int signStatus) {
                this.signStatus = signStatus;
            }

            public void setStartBooking(boolean startBooking) {
                this.startBooking = startBooking;
            }
        }

    }
}

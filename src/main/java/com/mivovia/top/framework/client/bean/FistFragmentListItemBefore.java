/*
 * Mutable data holder for one entry of a list, with nested holder types for the entry's
 * sub-collections: stages with goods, classes with stages, modules and resources, and a toast or
 * share dialog. Callers fill an instance through its setters or public fields and read it back
 * through the getters; apart from ModuleListBean.getItemType, no method computes, checks or
 * converts a value. Several list fields take element types nested in FirstChildFragmentBean rather
 * than the look-alike classes declared here. Fields left unset stay null, 0 or false, so readers
 * must handle those defaults.
 */
package com.mivovia.top.framework.client.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * No constructor is declared, so Java supplies the no-argument one, which sets every reference
 * field to null and every int, long, double and boolean to zero or false. No method validates what
 * it stores, so an empty string, a negative id or a null list is kept as given and the reader must
 * cope.
 */
public class FistFragmentListItemBefore {
    /**
     * These seven fields are public and also have accessors, so code can assign them directly and
     * skip the setters. Both routes write the same field, so a later direct assignment silently
     * overrides a value set through a setter, and the reverse.
     */
    public String title;
    public String subTitle;
    public String articleIcon;
    public String sentenceIcon;
    public String sentenceContent;
    public String sentenceTitle;
    public String sentenceRouteUrl;
    /**
     * The element type articleList is declared outside this file. The field keeps whatever list
     * reference setArticleList last received, or null if it was never called.
     */
    private List<articleList> articleList;
    /**
     * The elements are FirstChildFragmentBean's nested ClassListBean, a different class from the
     * ClassListBean declared later in this file, despite the same simple name. A field added to
     * the local class will not appear on these elements.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean> classList;
    private String authorName;
    private String logoUrl;

    private String avatar;
    private String realName;
    /**
     * Stored as the caller's list, not a copy, so adding to it later through either reference
     * changes what getAvatarList returns.
     */
    private List<String> avatarList;
    /**
     * Both are primitives and read 0 when never set, so a reader that scales or divides by width
     * or height must treat 0 as missing rather than as a real size.
     */
    private int width;
    private int height;
    /**
     * All four badge values are kept as raw strings. Nothing here parses a color or checks that an
     * image string is non-empty, so a bad value only fails where it is used.
     */
    private String badgeColor;
    private String badgeBgColor;
    private String badgeContent;
    private String badgeImg;
    private int skeletonId;
    private int itemId;
    private String routeUrl;
    private String bannerImg;
    private String backgroundImg;
    private String titleColor;
    private String subTitleColor;
    private String backgroundColor;
    /**
     * Boxed Boolean, so it has three states: null when unset, true and false. Unboxing it in a
     * condition such as if (item.getHasWelfare()) throws NullPointerException in the null case, so
     * compare with Boolean.TRUE.equals instead.
     */
    private Boolean hasWelfare;
    private String welfareTitle;
    private String btnText;
    private String btnTextRouteUrl;
    /**
     * Integer rather than int, so both stay null until set. Assigning either to an int, or
     * comparing it with ==, unboxes it and throws NullPointerException while it is null.
     */
    private Integer welfareStatus;
    private Integer welfareId;
    /**
     * Boxed Double, null when unset. It is kept apart from the int process field of ItemListDTO1,
     * and nothing converts between the two.
     */
    private Double welfareProcess;
    private int sentenceId;
    private String content;
    private String mark;
    /**
     * Primitive flags such as this one read false when never set, so there is no way to tell an
     * unset flag from an explicit false. The boxed hasWelfare can make that difference.
     */
    private boolean student;
    private int productId;
    private int currentClassId;
    private String classGroupName;
    private int reviewId;
    private String popImg;
    private String introLogo;
    private String introLogoName;
    private int productType;
    /**
     * Primitive boolean, false by default. Nothing here links it to classList, so it may be true
     * while classList is null or empty, and the reverse.
     */
    private boolean showClassList;
    private boolean liked;
    /**
     * Sits beside the tabName string and the tabList list declared further down. This class keeps
     * all three separately and never checks that they match.
     */
    private int tabId;
    private int goodsId;
    private boolean hasContent;
    private String createTime;
    private boolean reviewIconShow;
    /**
     * The day, hour and minute parts are boxed and start as null, while leftSeconds, declared
     * further down, is a primitive long that starts at 0. A reader combining them must null-check
     * the first three but cannot tell an unset leftSeconds from zero.
     */
    private Integer leftHours;
    private Integer leftMinutes;
    private Integer leftDays;
    private String showMoreText;
    private String showMoreRouteUrl;
    private String username;
    /**
     * userId is boxed and can be null, unlike the primitive ids above such as itemId and goodsId,
     * which read 0 when unset.
     */
    private Integer userId;

    public String getArticleIcon() {
        return articleIcon;
    }

    /**
     * Returns the stored reference itself, so a caller that adds or removes elements changes this
     * bean's list, and the result is null if nothing was set.
     */
    public List<articleList> getArticleList() {
        return articleList;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getAvatarList() {
        return avatarList;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public String getBadgeBgColor() {
        return badgeBgColor;
    }

    public String getBadgeColor() {
        return badgeColor;
    }

    public String getBadgeContent() {
        return badgeContent;
    }

    public String getBadgeImg() {
        return badgeImg;
    }

    public String getBannerImg() {
        return bannerImg;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getBtnTextRouteUrl() {
        return btnTextRouteUrl;
    }

    public String getClassGroupName() {
        return classGroupName;
    }

    /**
     * Elements are typed as FirstChildFragmentBean's ClassListBean, so isIsSelected, getStageList
     * and similar are called on that class, not on this file's ClassListBean.
     */
    public List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean> getClassList() {
        return classList;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getCurrentClassId() {
        return currentClassId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    /**
     * Returns the boxed value unchanged, which may be null. See the hasWelfare field for how to
     * test it without unboxing.
     */
    public Boolean getHasWelfare() {
        return hasWelfare;
    }

    public int getHeight() {
        return height;
    }

    public String getIntroLogo() {
        return introLogo;
    }

    public String getIntroLogoName() {
        return introLogoName;
    }

    public int getItemId() {
        return itemId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getMark() {
        return mark;
    }

    public String getPopImg() {
        return popImg;
    }

    public int getProductId() {
        return productId;
    }

    public int getProductType() {
        return productType;
    }

    public String getRealName() {
        return realName;
    }

    public int getReviewId() {
        return reviewId;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public int getSentenceId() {
        return sentenceId;
    }

    public String getShowMoreRouteUrl() {
        return showMoreRouteUrl;
    }

    public String getShowMoreText() {
        return showMoreText;
    }

    public int getSkeletonId() {
        return skeletonId;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSubTitleColor() {
        return subTitleColor;
    }

    public int getTabId() {
        return tabId;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getUsername() {
        return username;
    }

    /**
     * May return null. Auto-unboxing into an int, or an int parameter, throws NullPointerException
     * in that case.
     */
    public Integer getUserId() {
        return userId;
    }

    public Integer getWelfareId() {
        return welfareId;
    }

    /**
     * Returns null when never set, so arithmetic on the result needs a null check first.
     */
    public Double getWelfareProcess() {
        return welfareProcess;
    }

    /**
     * Returns the boxed status, possibly null. Use equals rather than == to compare it with
     * another Integer, because == on two Integers compares object references.
     */
    public Integer getWelfareStatus() {
        return welfareStatus;
    }

    public String getWelfareTitle() {
        return welfareTitle;
    }

    public int getWidth() {
        return width;
    }

    /**
     * The getter name comes from the is-prefix convention for a boolean field that is itself named
     * hasContent.
     */
    public boolean isHasContent() {
        return hasContent;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isReviewIconShow() {
        return reviewIconShow;
    }

    public boolean isShowClassList() {
        return showClassList;
    }

    public boolean isStudent() {
        return student;
    }

    /**
     * Every setter below stores its argument directly, without trimming, range checks or null
     * checks, so the bean holds exactly what the caller passed.
     */
    public void setArticleIcon(String articleIcon) {
        this.articleIcon = articleIcon;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list are seen
     * through getArticleList.
     */
    public void setArticleList(List<articleList> articleList) {
        this.articleList = articleList;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setAvatarList(List<String> avatarList) {
        this.avatarList = avatarList;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public void setBadgeBgColor(String badgeBgColor) {
        this.badgeBgColor = badgeBgColor;
    }

    public void setBadgeColor(String badgeColor) {
        this.badgeColor = badgeColor;
    }

    public void setBadgeContent(String badgeContent) {
        this.badgeContent = badgeContent;
    }

    public void setBadgeImg(String badgeImg) {
        this.badgeImg = badgeImg;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setBtnTextRouteUrl(String btnTextRouteUrl) {
        this.btnTextRouteUrl = btnTextRouteUrl;
    }

    public void setClassGroupName(String classGroupName) {
        this.classGroupName = classGroupName;
    }

    /**
     * Accepts only lists of FirstChildFragmentBean's nested ClassListBean. A list of the
     * ClassListBean declared in this file will not compile here.
     */
    public void setClassList(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ClassListBean> classList) {
        this.classList = classList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrentClassId(int currentClassId) {
        this.currentClassId = currentClassId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setHasContent(boolean hasContent) {
        this.hasContent = hasContent;
    }

    /**
     * Accepts null, which puts hasWelfare back in its unset state.
     */
    public void setHasWelfare(Boolean hasWelfare) {
        this.hasWelfare = hasWelfare;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIntroLogo(String introLogo) {
        this.introLogo = introLogo;
    }

    public void setIntroLogoName(String introLogoName) {
        this.introLogoName = introLogoName;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public void setPopImg(String popImg) {
        this.popImg = popImg;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setReviewIconShow(boolean reviewIconShow) {
        this.reviewIconShow = reviewIconShow;
    }

    public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setSentenceId(int sentenceId) {
        this.sentenceId = sentenceId;
    }

    public void setShowClassList(boolean showClassList) {
        this.showClassList = showClassList;
    }

    public void setShowMoreRouteUrl(String showMoreRouteUrl) {
        this.showMoreRouteUrl = showMoreRouteUrl;
    }

    public void setShowMoreText(String showMoreText) {
        this.showMoreText = showMoreText;
    }

    public void setSkeletonId(int skeletonId) {
        this.skeletonId = skeletonId;
    }

    public void setStudent(boolean student) {
        this.student = student;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setSubTitleColor(String subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public void setTabId(int tabId) {
        this.tabId = tabId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setWelfareId(Integer welfareId) {
        this.welfareId = welfareId;
    }

    /**
     * Takes any Double, including null or NaN. No range is enforced, so a caller expecting a
     * fraction or a percentage must check it itself.
     */
    public void setWelfareProcess(Double welfareProcess) {
        this.welfareProcess = welfareProcess;
    }

    public void setWelfareStatus(Integer welfareStatus) {
        this.welfareStatus = welfareStatus;
    }

    public void setWelfareTitle(String welfareTitle) {
        this.welfareTitle = welfareTitle;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * These sentence accessors read and write the public sentence fields declared near the top of
     * the class, so direct field access and these methods see the same values.
     */
    public String getSentenceContent() {
        return sentenceContent;
    }

    public void setSentenceContent(String sentenceContent) {
        this.sentenceContent = sentenceContent;
    }

    public String getSentenceIcon() {
        return sentenceIcon;
    }

    public void setSentenceIcon(String sentenceIcon) {
        this.sentenceIcon = sentenceIcon;
    }

    public String getSentenceRouteUrl() {
        return sentenceRouteUrl;
    }

    public void setSentenceRouteUrl(String sentenceRouteUrl) {
        this.sentenceRouteUrl = sentenceRouteUrl;
    }

    public String getSentenceTitle() {
        return sentenceTitle;
    }

    public void setSentenceTitle(String sentenceTitle) {
        this.sentenceTitle = sentenceTitle;
    }

    /**
     * Elements are FirstChildFragmentBean's nested ReviewList, not the ReviewList class declared
     * later in this file.
     */
    public List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ReviewList> getReviewList() {
        return reviewList;
    }

    public void setReviewList(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ReviewList> reviewList) {
        this.reviewList = reviewList;
    }

    /**
     * Declared after its accessors. Field position does not matter in Java, and the field starts
     * as null like the others.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.ReviewList> reviewList;

    public String getReviewIconList() {
        return reviewIconList;
    }

    public void setReviewIconList(String reviewIconList) {
        this.reviewIconList = reviewIconList;
    }

    /**
     * Holds a single String, not a collection. Nothing in this class splits or parses it.
     */
    private String reviewIconList;

    public Integer getLeftDays() {
        return leftDays;
    }

    public void setLeftDays(Integer leftDays) {
        this.leftDays = leftDays;
    }

    public Integer getLeftHours() {
        return leftHours;
    }

    public void setLeftHours(Integer leftHours) {
        this.leftHours = leftHours;
    }

    public Integer getLeftMinutes() {
        return leftMinutes;
    }

    public void setLeftMinutes(Integer leftMinutes) {
        this.leftMinutes = leftMinutes;
    }

    /**
     * Returns a long that is 0 when unset, unlike the boxed day, hour and minute getters, which
     * return null in that case.
     */
    public long getLeftSeconds() {
        return leftSeconds;
    }

    public void setLeftSeconds(long leftSeconds) {
        this.leftSeconds = leftSeconds;
    }

    /**
     * Primitive long, so it can hold second counts beyond the int range and has no null state.
     */
    private long leftSeconds;

    public String getIntroUrl() {
        return introUrl;
    }

    public void setIntroUrl(String introUrl) {
        this.introUrl = introUrl;
    }

    /**
     * Kept separate from intro, introText and introRouteUrl. No method here derives one from
     * another.
     */
    private String introUrl;

    public String getLeftButtonRouteUrl() {
        return leftButtonRouteUrl;
    }

    public void setLeftButtonRouteUrl(String leftButtonRouteUrl) {
        this.leftButtonRouteUrl = leftButtonRouteUrl;
    }

    /**
     * The left-button route is stored here, and its text, colors and footer URL are stored further
     * down. Nothing here requires all of them to be set together.
     */
    private String leftButtonRouteUrl;

    public String getRightButtonRouteUrl() {
        return rightButtonRouteUrl;
    }

    public void setRightButtonRouteUrl(String rightButtonRouteUrl) {
        this.rightButtonRouteUrl = rightButtonRouteUrl;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Declared after its accessors. It starts null, like the other reference fields.
     */
    private String intro;

    /**
     * Backs getRightButtonRouteUrl and setRightButtonRouteUrl, which appear above this
     * declaration.
     */
    private String rightButtonRouteUrl;


    /**
     * A display string kept as given. This class does no number or currency formatting.
     */
    private String priceDesc;

    public String getPriceDesc() {
        return priceDesc;
    }

    public void setPriceDesc(String priceDesc) {
        this.priceDesc = priceDesc;
    }

    /**
     * The same field name appears in ItemListDTO1 and GoodsList, but those are separate fields on
     * separate objects, and setting one does not set the others.
     */
    private String fontColor;

    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    /**
     * footerUrl is also declared in ItemListDTO1, GoodsList and XtStageListBean. Each level keeps
     * its own value.
     */
    private String footerUrl;
    /**
     * Unlike most list fields here, the elements are this file's own nested ItemListDTO1, so
     * changes to that class apply directly to these elements.
     */
    private List<ItemListDTO1> itemList;

    public String getFooterUrl() {
        return footerUrl;
    }

    public void setFooterUrl(String footerUrl) {
        this.footerUrl = footerUrl;
    }

    public List<ItemListDTO1> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemListDTO1> itemList) {
        this.itemList = itemList;
    }

    /**
     * Elements are FirstChildFragmentBean's nested GoodsList, not the GoodsList declared in this
     * file.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsList;
    private String goodsMark;
    private String goodsName;
    private String goodsRouteUrl;
    private String introLogoPosition;
    private String introRouteUrl;
    private String introText;
    private String leftBadgeColor;
    private String leftBadgeContent;
    /**
     * This field and rightButtonBjColor keep their names as written. The getters and setters use
     * the same spelling, so renaming one means renaming its accessor pair as well.
     */
    private String leftButtonBjColor;
    private String leftButtonFooterUrl;
    private String leftButtonText;
    private String leftButtonTextColor;
    private String priceColor;
    private String productName;
    /**
     * Stored as given. Nothing here relates it to reviewId, reviewList or reviewIconShow.
     */
    private String reviewLabelText;
    private String rightBadgeColor;
    private String rightBadgeContent;
    private String rightButtonBjColor;
    private String rightButtonFooterUrl;
    private String rightButtonText;
    private String rightButtonTextColor;
    private String stageRouteUrl;
    /**
     * Elements come from FirstChildFragmentBean's nested TabListDTO. The TabListDTO declared in
     * this file has the same fields but is a different type.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.TabListDTO> tabList;
    /**
     * A single nested object, not a list, typed as FirstChildFragmentBean's toastInfoBean. It
     * stays null until setToastInfo is called, so readers must null-check it before calling its
     * getters.
     */
    private FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.toastInfoBean toastInfo;
    private String topTitle;

    /**
     * Returns the stored list itself, so changes made through it reach this bean.
     */
    public List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.GoodsList> goodsList) {
        this.goodsList = goodsList;
    }

    public String getGoodsMark() {
        return goodsMark;
    }

    public void setGoodsMark(String goodsMark) {
        this.goodsMark = goodsMark;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsRouteUrl() {
        return goodsRouteUrl;
    }

    public void setGoodsRouteUrl(String goodsRouteUrl) {
        this.goodsRouteUrl = goodsRouteUrl;
    }

    public String getIntroLogoPosition() {
        return introLogoPosition;
    }

    public void setIntroLogoPosition(String introLogoPosition) {
        this.introLogoPosition = introLogoPosition;
    }

    public String getIntroRouteUrl() {
        return introRouteUrl;
    }

    public void setIntroRouteUrl(String introRouteUrl) {
        this.introRouteUrl = introRouteUrl;
    }

    public String getIntroText() {
        return introText;
    }

    public void setIntroText(String introText) {
        this.introText = introText;
    }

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

    public String getLeftButtonFooterUrl() {
        return leftButtonFooterUrl;
    }

    public void setLeftButtonFooterUrl(String leftButtonFooterUrl) {
        this.leftButtonFooterUrl = leftButtonFooterUrl;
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

    public String getPriceColor() {
        return priceColor;
    }

    public void setPriceColor(String priceColor) {
        this.priceColor = priceColor;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getReviewLabelText() {
        return reviewLabelText;
    }

    public void setReviewLabelText(String reviewLabelText) {
        this.reviewLabelText = reviewLabelText;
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

    public String getRightButtonFooterUrl() {
        return rightButtonFooterUrl;
    }

    public void setRightButtonFooterUrl(String rightButtonFooterUrl) {
        this.rightButtonFooterUrl = rightButtonFooterUrl;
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

    public String getStageRouteUrl() {
        return stageRouteUrl;
    }

    public void setStageRouteUrl(String stageRouteUrl) {
        this.stageRouteUrl = stageRouteUrl;
    }

    public List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.TabListDTO> getTabList() {
        return tabList;
    }

    public void setTabList(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.TabListDTO> tabList) {
        this.tabList = tabList;
    }

    /**
     * May return null. Check it before reading any title, content or share field from the result.
     */
    public FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.toastInfoBean getToastInfo() {
        return toastInfo;
    }

    public void setToastInfo(FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.toastInfoBean toastInfo) {
        this.toastInfo = toastInfo;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    /**
     * Holder for one element of itemList. Like the outer class, it has only a default constructor
     * and plain accessors, so every int field reads 0 and every String null until set.
     */
    public static class ItemListDTO1 {
        private int goodsId;
        private int productId;
        private int productType;
        private String logoUrl;
        private String mark;
        private String processDesc;
        private String moreIntro;
        /**
         * round and itemCount are plain ints with no range checks, so 0 may mean either unset or a
         * real zero.
         */
        private int round;
        private int itemCount;
        private String intro;
        private int subjectId;
        private String routeUrl;
        private String footerUrl;

        private String backgroundColor;
        private String introColor;

        private String fontColor;
        /**
         * The numeric process and the text processDesc are stored independently. Setting one
         * leaves the other unchanged, so a caller updating progress must set both to keep them in
         * step.
         */
        private int process;
        private String productName;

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

        public String getIntroColor() {
            return introColor;
        }

        public int getItemCount() {
            return itemCount;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getMark() {
            return mark;
        }

        public String getMoreIntro() {
            return moreIntro;
        }

        public int getProcess() {
            return process;
        }

        public String getProcessDesc() {
            return processDesc;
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

        public int getRound() {
            return round;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public int getSubjectId() {
            return subjectId;
        }

        /**
         * The wildcard type lets callers read elements only as Object, so each use needs a cast
         * that the compiler cannot check.
         */
        public List<?> getTabList() {
            return tabList;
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

        public void setIntroColor(String introColor) {
            this.introColor = introColor;
        }

        public void setItemCount(int itemCount) {
            this.itemCount = itemCount;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setMoreIntro(String moreIntro) {
            this.moreIntro = moreIntro;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public void setProcessDesc(String processDesc) {
            this.processDesc = processDesc;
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

        public void setRound(int round) {
            this.round = round;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        /**
         * Accepts a list of any element type. Nothing here enforces what the list holds, so a
         * wrong element type only fails at a later cast.
         */
        public void setTabList(List<?> tabList) {
            this.tabList = tabList;
        }

        /**
         * Declared after its accessors and null by default. getTabList returns null until
         * setTabList is called.
         */
        private List<?> tabList;
    }

    /**
     * Holder with a level, a route, a tab id and a tab name. The outer tabList field is typed with
     * FirstChildFragmentBean's TabListDTO, so instances of this class cannot be put in that list.
     */
    public static class TabListDTO {
        /**
         * A plain int that is 0 when unset. This class gives it no range and no meaning.
         */
        private int level;
        private String routeUrl;
        private int tabId;
        private String tabName;

        public int getLevel() {
            return level;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public int getTabId() {
            return tabId;
        }

        public String getTabName() {
            return tabName;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setTabId(int tabId) {
            this.tabId = tabId;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }
    }

    /**
     * Holder for review text, avatar and route. The outer reviewList field uses
     * FirstChildFragmentBean's ReviewList type, not this one.
     */
    public static class ReviewList {
        private String avatar;
        private String reviewContent;
        private String reviewTitle;
        private String routeUrl;

        public String getAvatar() {
            return avatar;
        }

        public String getReviewContent() {
            return reviewContent;
        }

        public String getReviewTitle() {
            return reviewTitle;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setReviewContent(String reviewContent) {
            this.reviewContent = reviewContent;
        }

        public void setReviewTitle(String reviewTitle) {
            this.reviewTitle = reviewTitle;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }
    }

    /**
     * Holder for one goods entry, with ids, display strings and a toast string. It is a distinct
     * type from the FirstChildFragmentBean GoodsList that the outer goodsList field holds.
     */
    public static class GoodsList {
        private String backgroundColor;
        private String fontColor;
        private String footerUrl;
        private int goodsId;
        private String intro;
        private String logoUrl;
        private String mark;
        private int productId;
        private String productName;
        private int productType;
        private String routeUrl;
        /**
         * A plain String, unlike the outer toastInfo, which is a nested object with several
         * fields.
         */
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

        public void setToast(String toast) {
            this.toast = toast;
        }
    }

    /**
     * Elements are FirstChildFragmentBean's nested XtStageListBean, so the nested XtStageListBean
     * declared next is not the element type of this list.
     */
    private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.XtStageListBean> xtStageList;

    public List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.XtStageListBean> getXtStageList() {
        return xtStageList;
    }

    public void setXtStageList(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.XtStageListBean> xtStageList) {
        this.xtStageList = xtStageList;
    }

    /**
     * Holder for one stage with its goods, texts, guide image and display flags. Its own goodsList
     * field points at FirstChildFragmentBean's nested GoodsListBean type.
     */
    public static class XtStageListBean {
        private int stageId;
        private String stageName;
        private String guideToast;
        /**
         * status and expandType are plain ints read as 0 when unset. No constant or check here
         * limits which values they may take.
         */
        private int status;
        private int expandType;
        private String markIcon;
        private String mark;
        private String btnText;
        private String routeUrl;
        private String footerUrl;
        private String moreBtnText;
        private String guideImgUrl;

        /**
         * A primitive double that is 0.0 until set. A caller that computes a size from it must
         * handle 0.0, for example by dividing only when the value is greater than zero.
         */
        private double guideImgWidth2Height;

        public double getGuideImgWidth2Height() {
            return guideImgWidth2Height;
        }

        public void setGuideImgWidth2Height(double guideImgWidth2Height) {
            this.guideImgWidth2Height = guideImgWidth2Height;
        }

        /**
         * Typed as
         * FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.XtStageListBean.GoodsListBean,
         * not the GoodsListBean nested just below in this class, so the two must be kept in step
         * by hand if the shape changes.
         */
        private List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.XtStageListBean.GoodsListBean> goodsList;

        public int getStageId() {
            return stageId;
        }

        public String getStageName() {
            return stageName;
        }

        public String getGuideToast() {
            return guideToast;
        }

        public int getStatus() {
            return status;
        }

        public int getExpandType() {
            return expandType;
        }

        public String getMarkIcon() {
            return markIcon;
        }

        public String getMark() {
            return mark;
        }

        public String getBtnText() {
            return btnText;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public String getFooterUrl() {
            return footerUrl;
        }

        public String getMoreBtnText() {
            return moreBtnText;
        }

        public String getGuideImgUrl() {
            return guideImgUrl;
        }

        /**
         * Returns the stored reference, or null when unset.
         */
        public List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.XtStageListBean.GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setStageId(int stageId) {
            this.stageId = stageId;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }

        public void setGuideToast(String guideToast) {
            this.guideToast = guideToast;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setExpandType(int expandType) {
            this.expandType = expandType;
        }

        public void setMarkIcon(String markIcon) {
            this.markIcon = markIcon;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public void setFooterUrl(String footerUrl) {
            this.footerUrl = footerUrl;
        }

        public void setMoreBtnText(String moreBtnText) {
            this.moreBtnText = moreBtnText;
        }

        public void setGuideImgUrl(String guideImgUrl) {
            this.guideImgUrl = guideImgUrl;
        }

        public void setGoodsList(List<FirstChildFragmentBean.DataDTO.SkeletonListDTO.ItemListDTO.XtStageListBean.GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * Holder with an id, a name, a logo, a mark and a route. It has no link to the outer goods
         * fields or to GoodsList.
         */
        public static class GoodsListBean {
            private int goodsId;
            private String goodsName;
            private String logoUrl;
            private String mark;
            private String routeUrl;

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public String getMark() {
                return mark;
            }

            public String getRouteUrl() {
                return routeUrl;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public void setRouteUrl(String routeUrl) {
                this.routeUrl = routeUrl;
            }
        }
    }

    public String getPlayCountDesc() {
        return playCountDesc;
    }

    public void setPlayCountDesc(String playCountDesc) {
        this.playCountDesc = playCountDesc;
    }

    /**
     * Both count descriptions are kept as ready-made strings. This class stores no count number
     * behind them.
     */
    private String playCountDesc;
    private String leftTimesDesc;

    public String getLeftTimesDesc() {
        return leftTimesDesc;
    }

    public void setLeftTimesDesc(String leftTimesDesc) {
        this.leftTimesDesc = leftTimesDesc;
    }

    /**
     * The learning title, icon and route below are three independent fields. Setting one does not
     * set or clear the others.
     */
    public String getLearningTitle() {
        return learningTitle;
    }

    public void setLearningTitle(String learningTitle) {
        this.learningTitle = learningTitle;
    }

    private String learningTitle;

    public String getLearningIcon() {
        return learningIcon;
    }

    public void setLearningIcon(String learningIcon) {
        this.learningIcon = learningIcon;
    }

    private String learningIcon;

    public String getLearningRouteUrl() {
        return learningRouteUrl;
    }

    public void setLearningRouteUrl(String learningRouteUrl) {
        this.learningRouteUrl = learningRouteUrl;
    }

    private String learningRouteUrl;

    /**
     * A free-form string. Nothing in this class ties it to any of the numeric status fields.
     */
    public String getStateDesc() {
        return stateDesc;
    }

    public void setStateDesc(String stateDesc) {
        this.stateDesc = stateDesc;
    }

    private String stateDesc;

    /**
     * The tab name is kept apart from tabId and tabList. Keeping them consistent is up to the
     * caller.
     */
    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    /**
     * Declared after its accessors, and null until setTabName is called.
     */
    private String tabName;

    /**
     * Holder for one class with a banner, ids, a selection flag, an off-state image and toast, and
     * a list of stages. The outer classList field holds FirstChildFragmentBean's ClassListBean
     * instead of this type.
     */
    public static class ClassListBean {
        private String bannerRouteUrl;
        private String bannerUrl;
        private int bookingTopicId;
        private int classId;
        private String className;
        private int currentStageId;
        /**
         * The accessor names isIsSelected and setIsSelected come from the field name already
         * starting with is. Code that finds properties by accessor name sees the property as
         * isSelected.
         */
        private boolean isSelected;

        private String offImg;
        private String offToast;
        private int status;

        /**
         * Unlike the outer lists, its element type is StageListBean, nested in this same class, so
         * edits to StageListBean apply directly to these elements.
         */
        private List<StageListBean> stageList;

        public String getBannerRouteUrl() {
            return bannerRouteUrl;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public int getBookingTopicId() {
            return bookingTopicId;
        }

        public int getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public int getCurrentStageId() {
            return currentStageId;
        }

        public String getOffImg() {
            return offImg;
        }

        public String getOffToast() {
            return offToast;
        }

        /**
         * Returns the list itself, or null when unset, and never an empty list by default.
         */
        public List<StageListBean> getStageList() {
            return stageList;
        }

        public int getStatus() {
            return status;
        }

        public boolean isIsSelected() {
            return isSelected;
        }

        public void setBannerRouteUrl(String bannerRouteUrl) {
            this.bannerRouteUrl = bannerRouteUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public void setBookingTopicId(int bookingTopicId) {
            this.bookingTopicId = bookingTopicId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setCurrentStageId(int currentStageId) {
            this.currentStageId = currentStageId;
        }

        /**
         * Sets only this object's flag. Selecting one class does not clear isSelected on any other
         * ClassListBean, so a caller keeping a single selection must clear the others itself.
         */
        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public void setOffImg(String offImg) {
            this.offImg = offImg;
        }

        public void setOffToast(String offToast) {
            this.offToast = offToast;
        }

        public void setStageList(List<StageListBean> stageList) {
            this.stageList = stageList;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Holder for one stage: badge strings, an intro image, a booking class id, its own
         * selection and off-state fields, and a list of modules.
         */
        public static class StageListBean {
            private int stageId;
            private String stageName;
            private String badgeContent;
            private String badgeBgColor;
            private String badgeColor;
            private String introImg;
            /**
             * A plain int, 0 when unset. It is separate from the enclosing ClassListBean's classId
             * and bookingTopicId, and nothing here checks that they agree.
             */
            private int bookingClassId;

            public String getBadgeBgColor() {
                return badgeBgColor;
            }

            public String getBadgeColor() {
                return badgeColor;
            }

            public String getBadgeContent() {
                return badgeContent;
            }

            public int getBookingClassId() {
                return bookingClassId;
            }

            public String getIntroImg() {
                return introImg;
            }

            /**
             * Returns the module list as stored, possibly null. Its elements are ModuleListBean
             * objects, each able to give an item type for a multi-type list.
             */
            public List<ModuleListBean> getModuleList() {
                return moduleList;
            }

            public String getOffImg() {
                return offImg;
            }

            public String getOffToast() {
                return offToast;
            }

            public int getStageId() {
                return stageId;
            }

            public String getStageName() {
                return stageName;
            }

            public int getStatus() {
                return status;
            }

            public boolean isIsSelected() {
                return isSelected;
            }

            public void setBadgeBgColor(String badgeBgColor) {
                this.badgeBgColor = badgeBgColor;
            }

            public void setBadgeColor(String badgeColor) {
                this.badgeColor = badgeColor;
            }

            public void setBadgeContent(String badgeContent) {
                this.badgeContent = badgeContent;
            }

            public void setBookingClassId(int bookingClassId) {
                this.bookingClassId = bookingClassId;
            }

            public void setIntroImg(String introImg) {
                this.introImg = introImg;
            }

            /**
             * Like the class-level flag, it sets only this stage. Other stages' flags stay as they
             * were.
             */
            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }

            public void setModuleList(List<ModuleListBean> moduleList) {
                this.moduleList = moduleList;
            }

            public void setOffImg(String offImg) {
                this.offImg = offImg;
            }

            public void setOffToast(String offToast) {
                this.offToast = offToast;
            }

            public void setStageId(int stageId) {
                this.stageId = stageId;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * These four fields are declared after the accessors that use them. Their offImg,
             * offToast and status are separate from the same-named fields on the enclosing
             * ClassListBean.
             */
            private boolean isSelected;
            private String offImg;
            private String offToast;
            private int status;

            /**
             * Null until setModuleList is called. The multi-type item type of each element comes
             * from that element's moduleLayout.
             */
            private List<ModuleListBean> moduleList;

            /**
             * Holder for one module with icon, name, intro, layout, resource type, a show-more
             * switch and its resources. Implementing MultiItemEntity lets an adapter from that
             * library place modules of different layouts in one list.
             */
            public static class ModuleListBean implements MultiItemEntity {
                private int moduleId;
                private String moduleIcon;
                private String moduleName;
                private String moduleIntro;
                /**
                 * Backs both getModuleLayout and getItemType, so this one int is both the stored
                 * layout code and the list item type. It is 0 until set.
                 */
                private int moduleLayout;
                private int resourceType;
                /**
                 * Stored independently of showMoreText and showMoreRouteUrl, so it may be true
                 * while those are null.
                 */
                private boolean showMore;

                public boolean isShowMore() {
                    return showMore;
                }

                public String getShowMoreRouteUrl() {
                    return showMoreRouteUrl;
                }

                public String getShowMoreText() {
                    return showMoreText;
                }

                private String showMoreRouteUrl;
                private String showMoreText;
                private List<ResourceListBean> resourceList;
                /**
                 * Stored as given. Nothing in this class orders modules by it, so a caller wanting
                 * that order must sort the list itself.
                 */
                private int sortCode;

                // The adapter picks the item layout from the module layout
                @Override
                public int getItemType() {
                    // Because this returns the same field as getModuleLayout, calling
                    // setModuleLayout also changes the item type the adapter sees for this module.
                    return moduleLayout;
                }

                public int getModuleId() {
                    return moduleId;
                }

                public String getModuleIcon() {
                    return moduleIcon;
                }

                public String getModuleIntro() {
                    return moduleIntro;
                }

                /**
                 * Returns the same value as getItemType.
                 */
                public int getModuleLayout() {
                    return moduleLayout;
                }

                public String getModuleName() {
                    return moduleName;
                }

                public int getResourceType() {
                    return resourceType;
                }

                public List<ResourceListBean> getResourceList() {
                    return resourceList;
                }

                public int getSortCode() {
                    return sortCode;
                }

                public void setModuleId(int moduleId) {
                    this.moduleId = moduleId;
                }

                public void setModuleIcon(String moduleIcon) {
                    this.moduleIcon = moduleIcon;
                }

                public void setModuleIntro(String moduleIntro) {
                    this.moduleIntro = moduleIntro;
                }

                /**
                 * Changing this value also changes getItemType, because both read moduleLayout.
                 */
                public void setModuleLayout(int moduleLayout) {
                    this.moduleLayout = moduleLayout;
                }

                public void setModuleName(String moduleName) {
                    this.moduleName = moduleName;
                }

                public void setResourceType(int resourceType) {
                    this.resourceType = resourceType;
                }

                public void setShowMore(boolean showMore) {
                    this.showMore = showMore;
                }

                public void setShowMoreText(String showMoreText) {
                    this.showMoreText = showMoreText;
                }

                public void setShowMoreRouteUrl(String showMoreRouteUrl) {
                    this.showMoreRouteUrl = showMoreRouteUrl;
                }

                public void setSortCode(int sortCode) {
                    this.sortCode = sortCode;
                }

                /**
                 * Keeps the caller's list reference without copying it.
                 */
                public void setResourceList(List<ResourceListBean> resourceList) {
                    this.resourceList = resourceList;
                }

                /**
                 * Holder for one resource under a module: media URLs, text, author fields, images,
                 * a PDF, ids, layout and type codes, and a show-line flag. Setters and getters
                 * come in two blocks, but each pair touches one field.
                 */
                public static class ResourceListBean {
                    private String audioUrl;
                    private String authorPosition;
                    private String avatar;
                    private String content;
                    /**
                     * A plain int that reads 0 when unset. Its unit is not stated in this class.
                     */
                    private int duration;
                    /**
                     * Kept separately from imgUrl. A resource may carry both, one or neither, and
                     * nothing here picks between them.
                     */
                    private List<String> imgList;
                    private String imgUrl;
                    /**
                     * The field is named isShowline, while its accessors are isShowline and
                     * setShowline, so code that matches accessors to fields by name finds a
                     * property named showline.
                     */
                    private boolean isShowline;
                    private String mark;
                    /**
                     * This moduleLayout belongs to the resource and is independent of the
                     * enclosing ModuleListBean's moduleLayout. Setting one does not copy to the
                     * other.
                     */
                    private int moduleLayout;
                    private String pdfName;
                    private String pdfRouteUrl;
                    private String pdfUrl;
                    private String position;
                    private String realName;
                    private int resourceId;
                    /**
                     * resourceLayout and resourceType are plain ints defaulting to 0, with no
                     * allowed values defined here.
                     */
                    private int resourceLayout;
                    private int resourceType;
                    private String routeUrl;
                    private String title;
                    private String videoUrl;

                    public void setAudioUrl(String audioUrl) {
                        this.audioUrl = audioUrl;
                    }

                    public void setAuthorPosition(String authorPosition) {
                        this.authorPosition = authorPosition;
                    }

                    public void setAvatar(String avatar) {
                        this.avatar = avatar;
                    }

                    public void setContent(String content) {
                        this.content = content;
                    }

                    public void setDuration(int duration) {
                        this.duration = duration;
                    }

                    public void setImgList(List<String> imgList) {
                        this.imgList = imgList;
                    }

                    public void setImgUrl(String imgUrl) {
                        this.imgUrl = imgUrl;
                    }

                    public void setMark(String mark) {
                        this.mark = mark;
                    }

                    public void setModuleLayout(int moduleLayout) {
                        this.moduleLayout = moduleLayout;
                    }

                    public void setPdfName(String pdfName) {
                        this.pdfName = pdfName;
                    }

                    public void setPdfRouteUrl(String pdfRouteUrl) {
                        this.pdfRouteUrl = pdfRouteUrl;
                    }

                    public void setPdfUrl(String pdfUrl) {
                        this.pdfUrl = pdfUrl;
                    }

                    public void setPosition(String position) {
                        this.position = position;
                    }

                    public void setRealName(String realName) {
                        this.realName = realName;
                    }

                    public void setResourceId(int resourceId) {
                        this.resourceId = resourceId;
                    }

                    public void setResourceLayout(int resourceLayout) {
                        this.resourceLayout = resourceLayout;
                    }

                    public void setResourceType(int resourceType) {
                        this.resourceType = resourceType;
                    }

                    public void setRouteUrl(String routeUrl) {
                        this.routeUrl = routeUrl;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public void setVideoUrl(String videoUrl) {
                        this.videoUrl = videoUrl;
                    }

                    public String getAudioUrl() {
                        return audioUrl;
                    }

                    public String getAuthorPosition() {
                        return authorPosition;
                    }

                    public String getAvatar() {
                        return avatar;
                    }

                    public String getContent() {
                        return content;
                    }

                    public int getDuration() {
                        return duration;
                    }

                    public List<String> getImgList() {
                        return imgList;
                    }

                    public String getImgUrl() {
                        return imgUrl;
                    }

                    public String getMark() {
                        return mark;
                    }

                    public int getModuleLayout() {
                        return moduleLayout;
                    }

                    public String getPdfName() {
                        return pdfName;
                    }

                    public String getPdfRouteUrl() {
                        return pdfRouteUrl;
                    }

                    public String getPdfUrl() {
                        return pdfUrl;
                    }

                    public String getPosition() {
                        return position;
                    }

                    public String getRealName() {
                        return realName;
                    }

                    public int getResourceId() {
                        return resourceId;
                    }

                    public int getResourceLayout() {
                        return resourceLayout;
                    }

                    public int getResourceType() {
                        return resourceType;
                    }

                    public String getRouteUrl() {
                        return routeUrl;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getVideoUrl() {
                        return videoUrl;
                    }

                    /**
                     * Getter for the isShowline field. It follows the is-prefix convention for
                     * booleans.
                     */
                    public boolean isShowline() {
                        return isShowline;
                    }

                    /**
                     * The parameter name differs from the field name, so the assignment needs no
                     * this qualifier.
                     */
                    public void setShowline(boolean showline) {
                        isShowline = showline;
                    }

                }
            }
        }
    }

    /**
     * Holder for a dialog's title, content and confirm and cancel texts, plus four share fields.
     * The outer toastInfo field is typed with FirstChildFragmentBean's toastInfoBean, not this
     * class.
     */
    public static class toastInfoBean {
        private String cancelText;
        private String confirmText;
        private String content;
        /**
         * The four share fields are kept as given, and nothing here checks that a share link or
         * logo is present before a share is offered.
         */
        private String shareContentV3;
        private String shareLinkV3;
        private String shareLogoV3;
        private String shareTitleV3;
        private String title;

        public String getCancelText() {
            return cancelText;
        }

        public String getConfirmText() {
            return confirmText;
        }

        public String getContent() {
            return content;
        }

        public String getShareContentV3() {
            return shareContentV3;
        }

        public String getShareLinkV3() {
            return shareLinkV3;
        }

        public String getShareLogoV3() {
            return shareLogoV3;
        }

        public String getShareTitleV3() {
            return shareTitleV3;
        }

        public String getTitle() {
            return title;
        }

        public void setCancelText(String cancelText) {
            this.cancelText = cancelText;
        }

        public void setConfirmText(String confirmText) {
            this.confirmText = confirmText;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setShareContentV3(String shareContentV3) {
            this.shareContentV3 = shareContentV3;
        }

        public void setShareLinkV3(String shareLinkV3) {
            this.shareLinkV3 = shareLinkV3;
        }

        public void setShareLogoV3(String shareLogoV3) {
            this.shareLogoV3 = shareLogoV3;
        }

        public void setShareTitleV3(String shareTitleV3) {
            this.shareTitleV3 = shareTitleV3;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}

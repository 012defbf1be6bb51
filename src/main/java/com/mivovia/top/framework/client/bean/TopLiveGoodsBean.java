/*
 * Holds a parsed live-goods reply as plain mutable objects. An outer envelope carries a status
 * code, a message, a success flag and a time stamp, and wraps one DataBean. DataBean owns the
 * payload: scalar fields plus lists and sub-objects for courses, rooms, intro videos, menu titles,
 * recommendations, download options, sharing, a record mark and a top text banner. Values go in
 * through setters or, as RecordInfo.objectFromData shows, through Gson writing fields directly,
 * and come out through getters. Apart from that one parsing helper there is no logic, so nothing
 * is checked, copied or kept in step between fields.
 */
package com.mivovia.top.framework.client.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Reply envelope around a single DataBean. The code, success and msg fields are stored
 * independently, so a success of true says nothing here about the value of code, and callers must
 * read whichever one they rely on.
 */
public class TopLiveGoodsBean {

  /**
   * As a primitive, this reads 0 when never set, so an absent code cannot be told apart from a
   * real 0.
   */
  private int code;
  /**
   * Stays null until setData is called or a parser fills it, so chained calls such as
   * getData().getGoodsId() need a null check first.
   */
  private TopLiveGoodsBean.DataBean data;
  private String msg;
  private boolean success;
  /**
   * A long, so values above Integer.MAX_VALUE (2147483647) fit without overflow. The unit is not
   * fixed by this code.
   */
  private long timeStamp;

  public int getCode() {
    return code;
  }

  /**
   * Returns the stored DataBean itself, not a copy, so changes made through it are seen by every
   * holder of this envelope.
   */
  public TopLiveGoodsBean.DataBean getData() {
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

  public void setData(TopLiveGoodsBean.DataBean data) {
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
   * Payload of the reply. Being static, it holds no reference to an enclosing TopLiveGoodsBean and
   * can be created on its own. Each nested type below is also declared inside it, so outside code
   * names them as DataBean.X.
   */
  public static class DataBean {

    private String authorAvatar;
    private String authorName;
    private String blueLogoUrl;
    /**
     * Like every primitive field in this class, an unset value reads 0 or false. A missing key and
     * an explicit zero look the same to callers.
     */
    private int categoryId;
    private String currentChecked;
    private DownloadConfig downloadConfig;
    /**
     * Time values are kept as raw text and never parsed here. Any comparison, for example checking
     * expiry, has to parse them first, and a malformed string only fails at that point.
     */
    private String effTime;
    private String expTime;
    private String giftOffText;
    private boolean giftSwitch;
    private int goodsCount;
    private int goodsId;
    private String goodsName;
    private String goodsRightsExpTime;
    /**
     * goodsStatus and goodsStatusDesc are separate fields. Changing one through its setter leaves
     * the other as it was, so a caller changing the status must update the text too.
     */
    private int goodsStatus;
    private String goodsStatusDesc;
    /**
     * The list fields start as null, not empty, and stay null unless a list is set. Code looping
     * over them must handle null as well as size 0.
     */
    private List<IntroListBean> introList;
    /**
     * These flags are ints, not booleans, and no setter limits them to particular values. Any
     * integer passes through unchanged.
     */
    private int isAgenda;
    private int isLike;
    private int isPoster;
    private List<LiveCourseListBean> liveCourseList;
    private String logoUrl;
    private int productId;
    private String productIntroDesc;
    private String productIntroPic;
    private String productIntroSmallPic;
    private String productName;
    private String productPic;
    private int productType;
    private RecordInfo recordInfo;
    private int reviewCount;
    private int reviewFree;
    private int roomId;
    private List<RoomListBean> roomList;
    private int stageId;
    private String systemReviews;
    private List<TitleListBean> titleList;
    private String updateTime;
    private int userId;
    private String watchDesc;
    private List<newGuessListBean> guessBlueList;//猜你喜欢列表
    private boolean hasRights;
    /**
     * The three guessList fields sit beside guessBlueList but are not linked to it. A null or
     * empty list leaves the title, intro and type as they were.
     */
    private String guessListTitle;
    private String guessListIntro;
    private int guessListType;
    private LiveShareBean liveShare;//分享数据
    /**
     * The type comes from ClassDetails, so a change to that nested class changes the shape of this
     * bean as well.
     */
    private ClassDetails.DataBean.ScrollMsgBean scrollMsg;//滚动广播

    /**
     * These accessors appear before the field they use, which Java allows because field order does
     * not matter to methods.
     */
    public TopBottomTextInfoDTO getTopBottomTextInfo() {
      return topBottomTextInfo;
    }

    public void setTopBottomTextInfo(TopBottomTextInfoDTO topBottomTextInfo) {
      this.topBottomTextInfo = topBottomTextInfo;
    }

    /**
     * Declared after its accessors. It defaults to null, so getTopBottomTextInfo returns null
     * until the setter or a parser fills it.
     */
    private DataBean.TopBottomTextInfoDTO topBottomTextInfo;

    public String getAuthorAvatar() {
      return authorAvatar;
    }

    public String getAuthorName() {
      return authorName;
    }

    public String getBlueLogoUrl() {
      return blueLogoUrl;
    }

    public int getCategoryId() {
      return categoryId;
    }

    public String getCurrentChecked() {
      return currentChecked;
    }

    public DownloadConfig getDownloadConfig() {
      return downloadConfig;
    }

    public String getEffTime() {
      return effTime;
    }

    public String getExpTime() {
      return expTime;
    }

    public String getGiftOffText() {
      return giftOffText;
    }

    public int getGoodsCount() {
      return goodsCount;
    }

    public int getGoodsId() {
      return goodsId;
    }

    public String getGoodsName() {
      return goodsName;
    }

    public String getGoodsRightsExpTime() {
      return goodsRightsExpTime;
    }

    public int getGoodsStatus() {
      return goodsStatus;
    }

    public String getGoodsStatusDesc() {
      return goodsStatusDesc;
    }

    /**
     * Returns the live list, not a copy. Adding or removing entries through it changes this bean's
     * data directly.
     */
    public List<newGuessListBean> getGuessBlueList() {
      return guessBlueList;
    }

    public List<IntroListBean> getIntroList() {
      return introList;
    }

    public int getIsAgenda() {
      return isAgenda;
    }

    public int getIsLike() {
      return isLike;
    }

    public int getIsPoster() {
      return isPoster;
    }

    public List<LiveCourseListBean> getLiveCourseList() {
      return liveCourseList;
    }

    public String getLogoUrl() {
      return logoUrl;
    }

    public int getProductId() {
      return productId;
    }

    public String getProductIntroDesc() {
      return productIntroDesc;
    }

    public String getProductIntroPic() {
      return productIntroPic;
    }

    public String getProductIntroSmallPic() {
      return productIntroSmallPic;
    }

    public String getProductName() {
      return productName;
    }

    public String getProductPic() {
      return productPic;
    }

    public int getProductType() {
      return productType;
    }

    public RecordInfo getRecordInfo() {
      return recordInfo;
    }

    public int getReviewCount() {
      return reviewCount;
    }

    public int getReviewFree() {
      return reviewFree;
    }

    public int getRoomId() {
      return roomId;
    }

    public List<RoomListBean> getRoomList() {
      return roomList;
    }

    public int getStageId() {
      return stageId;
    }

    public String getSystemReviews() {
      return systemReviews;
    }

    public List<TitleListBean> getTitleList() {
      return titleList;
    }

    public String getUpdateTime() {
      return updateTime;
    }

    public int getUserId() {
      return userId;
    }

    public String getWatchDesc() {
      return watchDesc;
    }

    public String getGuessListTitle() {
      return guessListTitle;
    }

    public String getGuessListIntro() {
      return guessListIntro;
    }

    public int getGuessListType() {
      return guessListType;
    }

    /**
     * The boolean field hasRights gets an is- prefixed accessor, giving the doubled name
     * isHasRights. The field name itself is hasRights.
     */
    public boolean isHasRights() {
      return hasRights;
    }

    public LiveShareBean getLiveShare() {
      return liveShare;
    }

    public ClassDetails.DataBean.ScrollMsgBean getScrollMsg() {
      return scrollMsg;
    }

    /**
     * giftSwitch and giftOffText are independent. Turning the switch off does not fill in the
     * text, and setting the text does not change the switch.
     */
    public boolean isGiftSwitch() {
      return giftSwitch;
    }

    public void setAuthorAvatar(String authorAvatar) {
      this.authorAvatar = authorAvatar;
    }

    public void setAuthorName(String authorName) {
      this.authorName = authorName;
    }

    public void setBlueLogoUrl(String blueLogoUrl) {
      this.blueLogoUrl = blueLogoUrl;
    }

    public void setCategoryId(int categoryId) {
      this.categoryId = categoryId;
    }

    public void setCurrentChecked(String currentChecked) {
      this.currentChecked = currentChecked;
    }

    public void setDownloadConfig(DownloadConfig downloadConfig) {
      this.downloadConfig = downloadConfig;
    }

    public void setEffTime(String effTime) {
      this.effTime = effTime;
    }

    public void setExpTime(String expTime) {
      this.expTime = expTime;
    }

    public void setGiftOffText(String giftOffText) {
      this.giftOffText = giftOffText;
    }

    public void setGiftSwitch(boolean giftSwitch) {
      this.giftSwitch = giftSwitch;
    }

    public void setGoodsCount(int goodsCount) {
      this.goodsCount = goodsCount;
    }

    public void setGoodsId(int goodsId) {
      this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
      this.goodsName = goodsName;
    }

    public void setGoodsRightsExpTime(String goodsRightsExpTime) {
      this.goodsRightsExpTime = goodsRightsExpTime;
    }

    public void setGoodsStatus(int goodsStatus) {
      this.goodsStatus = goodsStatus;
    }

    public void setGoodsStatusDesc(String goodsStatusDesc) {
      this.goodsStatusDesc = goodsStatusDesc;
    }

    /**
     * Stores the caller's list reference as given. Later changes the caller makes to that list
     * show up in this bean, and passing null clears the field.
     */
    public void setGuessBlueList(List<newGuessListBean> guessBlueList) {
      this.guessBlueList = guessBlueList;
    }

    public void setIntroList(List<IntroListBean> introList) {
      this.introList = introList;
    }

    public void setIsAgenda(int isAgenda) {
      this.isAgenda = isAgenda;
    }

    public void setIsLike(int isLike) {
      this.isLike = isLike;
    }

    public void setIsPoster(int isPoster) {
      this.isPoster = isPoster;
    }

    public void setLiveCourseList(List<LiveCourseListBean> liveCourseList) {
      this.liveCourseList = liveCourseList;
    }

    public void setLogoUrl(String logoUrl) {
      this.logoUrl = logoUrl;
    }

    public void setProductId(int productId) {
      this.productId = productId;
    }

    public void setProductIntroDesc(String productIntroDesc) {
      this.productIntroDesc = productIntroDesc;
    }

    public void setProductIntroPic(String productIntroPic) {
      this.productIntroPic = productIntroPic;
    }

    public void setProductIntroSmallPic(String productIntroSmallPic) {
      this.productIntroSmallPic = productIntroSmallPic;
    }

    public void setProductName(String productName) {
      this.productName = productName;
    }

    public void setProductPic(String productPic) {
      this.productPic = productPic;
    }

    public void setProductType(int productType) {
      this.productType = productType;
    }

    public void setRecordInfo(RecordInfo recordInfo) {
      this.recordInfo = recordInfo;
    }

    public void setReviewCount(int reviewCount) {
      this.reviewCount = reviewCount;
    }

    public void setReviewFree(int reviewFree) {
      this.reviewFree = reviewFree;
    }

    public void setRoomId(int roomId) {
      this.roomId = roomId;
    }

    public void setRoomList(List<RoomListBean> roomList) {
      this.roomList = roomList;
    }

    public void setStageId(int stageId) {
      this.stageId = stageId;
    }

    public void setSystemReviews(String systemReviews) {
      this.systemReviews = systemReviews;
    }

    public void setTitleList(List<TitleListBean> titleList) {
      this.titleList = titleList;
    }

    public void setUpdateTime(String updateTime) {
      this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
      this.userId = userId;
    }

    public void setWatchDesc(String watchDesc) {
      this.watchDesc = watchDesc;
    }

    public void setHasRights(boolean hasRights) {
      this.hasRights = hasRights;
    }

    public void setGuessListTitle(String guessListTitle) {
      this.guessListTitle = guessListTitle;
    }

    public void setGuessListIntro(String guessListIntro) {
      this.guessListIntro = guessListIntro;
    }

    public void setGuessListType(int guessListType) {
      this.guessListType = guessListType;
    }

    public void setLiveShare(LiveShareBean liveShare) {
      this.liveShare = liveShare;
    }

    public void setScrollMsg(ClassDetails.DataBean.ScrollMsgBean scrollMsg) {
      this.scrollMsg = scrollMsg;
    }

    /**
     * Small holder for a mark string and a prevent value. It can be built from JSON with
     * objectFromData without going through the enclosing bean.
     */
    public static class RecordInfo {

      private String mark;
      /**
       * Boxed Integer rather than int, so it is null when never set or when the key is absent.
       * Callers must check for null before unboxing, or the unboxing throws a
       * NullPointerException.
       */
      private Integer prevent;

      public String getMark() {
        return mark;
      }

      public void setMark(String mark) {
        this.mark = mark;
      }

      public Integer getPrevent() {
        return prevent;
      }

      public void setPrevent(Integer prevent) {
        this.prevent = prevent;
      }

      /**
       * Builds a new Gson for each call and binds JSON keys to fields by their exact names, mark
       * and prevent, skipping unknown keys. For example, {"mark":"a","prevent":1} gives mark "a"
       * and prevent 1, while {"mark":"a"} leaves prevent null. A null or empty string yields null
       * instead of an object. Malformed JSON throws Gson's JsonSyntaxException, which this method
       * does not catch. Renaming either field silently stops it from being filled.
       */
      public static RecordInfo objectFromData(String str) {
        return new Gson().fromJson(str, RecordInfo.class);
      }

    }

    /**
     * One recommendation entry for guessBlueList, with display colors, text, links, ids and an
     * optional list of tabs. The lowercase class name is used as it stands wherever this type is
     * referenced.
     */
    public static class newGuessListBean {

      /**
       * Colors are plain strings with no format check. A bad value is only caught by whatever code
       * turns it into a color.
       */
      private String backgroundColor;
      private String fontColor;
      private String footerUrl;
      private String intro;
      private String logoUrl;
      private String mark;
      private String productName;
      private String routeUrl;
      private int goodsId;
      private int productId;
      private int productType;
      private List<TabList> tabList;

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


      /**
       * May be null when no tabs were set. It returns the live list, so edits through it change
       * this entry.
       */
      public List<TabList> getTabList() {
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


      public void setTabList(List<TabList> tabList) {
        this.tabList = tabList;
      }

      /**
       * Pairs a tab label with its route string. Both default to null and neither is checked for
       * being empty.
       */
      public static class TabList {

        private String routeUrl;
        private String tabName;

        public String getRouteUrl() {
          return routeUrl;
        }

        public String getTabName() {
          return tabName;
        }

        public void setRouteUrl(String routeUrl) {
          this.routeUrl = routeUrl;
        }

        public void setTabName(String tabName) {
          this.tabName = tabName;
        }
      }
    }

    /**
     * Only this nested type implements Serializable. Its fields are all strings or primitives, so
     * default Java serialization covers them. Adding a field of a non-serializable type would make
     * serialization throw NotSerializableException. DataBean itself is not Serializable, so only
     * single course entries can be serialized this way.
     */
    public static class LiveCourseListBean implements Serializable {

      private String audioUrl;
      private String authorImg;
      private String authorName;
      /**
       * An int, while playTime is a long. Values above Integer.MAX_VALUE fit in playTime but not
       * here.
       */
      private int breakPoint;
      private int categoryId;
      private String categoryName;
      private String channelId;
      private int itemFree;
      private int itemId;
      private String itemName;
      private String pdfurl;
      private long playTime;
      private int roomId;
      /**
       * The field name keeps its is- prefix, while the accessors are isShowTitle and setShowTitle.
       * Any binding by field name uses isShowTitle as the key.
       */
      private boolean isShowTitle;
      private String videoTime;
      private String videoUrl;
      /**
       * watchCount and watchCountDesc are stored separately. Setting the number does not rewrite
       * the description, so both must be set together to stay consistent.
       */
      private int watchCount;
      private String watchCountDesc;
      private int goodsId;
      /**
       * A mutable flag with its own setter, meant to be changed after loading. Because it sits in
       * a Serializable class, it is written out along with the other fields.
       */
      private boolean isclicked;
      private int productId;

      public String getAudioUrl() {
        return audioUrl;
      }

      public String getAuthorImg() {
        return authorImg;
      }

      public String getAuthorName() {
        return authorName;
      }

      public int getBreakPoint() {
        return breakPoint;
      }

      public int getCategoryId() {
        return categoryId;
      }

      public String getCategoryName() {
        return categoryName;
      }

      public String getChannelId() {
        return channelId;
      }

      public int getItemFree() {
        return itemFree;
      }

      public int getItemId() {
        return itemId;
      }

      public String getItemName() {
        return itemName;
      }

      public String getPdfurl() {
        return pdfurl;
      }

      public long getPlayTime() {
        return playTime;
      }

      public int getRoomId() {
        return roomId;
      }

      public boolean isShowTitle() {
        return isShowTitle;
      }

      public String getVideoTime() {
        return videoTime;
      }

      public String getVideoUrl() {
        return videoUrl;
      }

      public int getWatchCount() {
        return watchCount;
      }

      public String getWatchCountDesc() {
        return watchCountDesc;
      }

      public int getGoodsId() {
        return goodsId;
      }

      public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
      }

      public void setAuthorImg(String authorImg) {
        this.authorImg = authorImg;
      }

      public void setAuthorName(String authorName) {
        this.authorName = authorName;
      }

      public void setBreakPoint(int breakPoint) {
        this.breakPoint = breakPoint;
      }

      public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
      }

      public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
      }

      public void setChannelId(String channelId) {
        this.channelId = channelId;
      }

      public void setItemFree(int itemFree) {
        this.itemFree = itemFree;
      }

      public void setItemId(int itemId) {
        this.itemId = itemId;
      }

      public void setItemName(String itemName) {
        this.itemName = itemName;
      }

      public void setPdfurl(String pdfurl) {
        this.pdfurl = pdfurl;
      }

      public void setPlayTime(long playTime) {
        this.playTime = playTime;
      }

      public void setRoomId(int roomId) {
        this.roomId = roomId;
      }

      /**
       * Assigns the field without this. because the parameter name showTitle differs from the
       * field name isShowTitle.
       */
      public void setShowTitle(boolean showTitle) {
        isShowTitle = showTitle;
      }

      public void setVideoTime(String videoTime) {
        this.videoTime = videoTime;
      }

      public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
      }

      public void setWatchCount(int watchCount) {
        this.watchCount = watchCount;
      }

      public void setWatchCountDesc(String watchCountDesc) {
        this.watchCountDesc = watchCountDesc;
      }

      public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
      }

      /**
       * The accessor name doubles the prefix, isIsclicked, because the field is already named
       * isclicked.
       */
      public boolean isIsclicked() {
        return isclicked;
      }

      public void setIsclicked(boolean isclicked) {
        this.isclicked = isclicked;
      }

      public int getProductId() {
        return productId;
      }

      public void setProductId(int productId) {
        this.productId = productId;
      }
    }

    /**
     * Download options. The three booleans allowDownload, emailDownload and wxDownload are
     * independent fields, so nothing here stops emailDownload or wxDownload from being true while
     * allowDownload is false.
     */
    public static class DownloadConfig {

      private boolean allowDownload;
      private String copyrightInfo;
      private String copyrightTitle;
      /**
       * An int with no range check, and it is not tied to the boolean flags. Its values are passed
       * through as received.
       */
      private int downloadType;
      private boolean emailDownload;
      private String emailDownloadDesc;
      private boolean wxDownload;
      private String wxDownloadDesc;
      private String wxDownloadUrl;

      public boolean isAllowDownload() {
        return allowDownload;
      }

      public String getCopyrightInfo() {
        return copyrightInfo;
      }

      public String getCopyrightTitle() {
        return copyrightTitle;
      }

      public int getDownloadType() {
        return downloadType;
      }

      public boolean isEmailDownload() {
        return emailDownload;
      }

      public String getEmailDownloadDesc() {
        return emailDownloadDesc;
      }

      public boolean isWxDownload() {
        return wxDownload;
      }

      public String getWxDownloadDesc() {
        return wxDownloadDesc;
      }

      public String getWxDownloadUrl() {
        return wxDownloadUrl;
      }

      public void setAllowDownload(boolean allowDownload) {
        this.allowDownload = allowDownload;
      }

      public void setCopyrightInfo(String copyrightInfo) {
        this.copyrightInfo = copyrightInfo;
      }

      public void setCopyrightTitle(String copyrightTitle) {
        this.copyrightTitle = copyrightTitle;
      }

      public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
      }

      public void setEmailDownload(boolean emailDownload) {
        this.emailDownload = emailDownload;
      }

      public void setEmailDownloadDesc(String emailDownloadDesc) {
        this.emailDownloadDesc = emailDownloadDesc;
      }

      public void setWxDownload(boolean wxDownload) {
        this.wxDownload = wxDownload;
      }

      public void setWxDownloadDesc(String wxDownloadDesc) {
        this.wxDownloadDesc = wxDownloadDesc;
      }

      public void setWxDownloadUrl(String wxDownloadUrl) {
        this.wxDownloadUrl = wxDownloadUrl;
      }
    }

    /**
     * One intro video entry with a title, a picture and a video field, all strings that default to
     * null.
     */
    public static class IntroListBean {

      private String productIntroTrialTitle;
      private String productIntroTrialVidPPic;
      private String productIntroVid;
      public String getProductIntroTrialTitle() {
        return productIntroTrialTitle;
      }

      public String getProductIntroTrialVidPPic() {
        return productIntroTrialVidPPic;
      }

      public String getProductIntroVid() {
        return productIntroVid;
      }

      public void setProductIntroTrialTitle(String productIntroTrialTitle) {
        this.productIntroTrialTitle = productIntroTrialTitle;
      }

      public void setProductIntroTrialVidPPic(String productIntroTrialVidPPic) {
        this.productIntroTrialVidPPic = productIntroTrialVidPPic;
      }

      public void setProductIntroVid(String productIntroVid) {
        this.productIntroVid = productIntroVid;
      }
    }

    /**
     * One live room entry. Several paired fields, such as status and statusName or playCount and
     * playCountDesc, are stored apart and never derived from each other.
     */
    public static class RoomListBean {

      private String authorImg;
      private String authorName;
      private String btnName;
      private String effTime;
      private String expTime;
      /**
       * Kept as a string, unlike the int roomId, so it is stored without any numeric conversion.
       */
      private String blvChannelId;
      private String roomName;
      private String showTime;
      private String statusName;
      /**
       * playCount and playCountDesc are independent. Updating the count leaves the description
       * stale until it is set as well.
       */
      private int playCount;
      private String playCountDesc;
      private int replayType;
      private int roomId;
      /**
       * The numeric status is not checked against statusName. Each setter changes only its own
       * field.
       */
      private int status;

      public String getAuthorImg() {
        return authorImg;
      }

      public String getAuthorName() {
        return authorName;
      }

      public String getBtnName() {
        return btnName;
      }

      public String getEffTime() {
        return effTime;
      }

      public String getExpTime() {
        return expTime;
      }

      public String getBlvChannelId() {
        return blvChannelId;
      }

      public String getRoomName() {
        return roomName;
      }

      public String getShowTime() {
        return showTime;
      }

      public String getStatusName() {
        return statusName;
      }

      public int getPlayCount() {
        return playCount;
      }

      public String getPlayCountDesc() {
        return playCountDesc;
      }

      public int getReplayType() {
        return replayType;
      }

      public int getRoomId() {
        return roomId;
      }

      public int getStatus() {
        return status;
      }

      public void setAuthorImg(String authorImg) {
        this.authorImg = authorImg;
      }

      public void setAuthorName(String authorName) {
        this.authorName = authorName;
      }

      public void setBtnName(String btnName) {
        this.btnName = btnName;
      }

      public void setEffTime(String effTime) {
        this.effTime = effTime;
      }

      public void setExpTime(String expTime) {
        this.expTime = expTime;
      }

      public void setBlvChannelId(String blvChannelId) {
        this.blvChannelId = blvChannelId;
      }

      public void setRoomName(String roomName) {
        this.roomName = roomName;
      }

      public void setShowTime(String showTime) {
        this.showTime = showTime;
      }

      public void setStatusName(String statusName) {
        this.statusName = statusName;
      }

      public void setPlayCount(int playCount) {
        this.playCount = playCount;
      }

      public void setPlayCountDesc(String playCountDesc) {
        this.playCountDesc = playCountDesc;
      }

      public void setReplayType(int replayType) {
        this.replayType = replayType;
      }

      public void setRoomId(int roomId) {
        this.roomId = roomId;
      }

      public void setStatus(int status) {
        this.status = status;
      }

    }

    /**
     * One menu title with a numeric code and a show flag. An unset show reads false, so an entry
     * whose flag was never set reads as hidden.
     */
    public static class TitleListBean {

      private int menuCode;
      private boolean show;
      private String title;

      public int getMenuCode() {
        return menuCode;
      }

      public boolean isShow() {
        return show;
      }

      public String getTitle() {
        return title;
      }

      public void setMenuCode(int menuCode) {
        this.menuCode = menuCode;
      }

      public void setShow(boolean show) {
        this.show = show;
      }

      public void setTitle(String title) {
        this.title = title;
      }
    }

    /**
     * Nested in DataBean, since its closing brace comes before TopBottomTextInfoDTO, so it is
     * named DataBean.LiveShareBean. It carries its own productType, separate from
     * DataBean.productType, and nothing keeps the two equal.
     */
    public static class LiveShareBean {

    /**
     * This message is separate from the envelope's msg. A filled errMsg does not change success or
     * code in the outer bean.
     */
    private String errMsg;
    private String linkUrlPoster;
    private int productType;
    private String shareContentV3;
    private String shareLinkV3;
    private String shareLogoV3;
    private String shareTitleV3;

    public String getErrMsg() {
      return errMsg;
    }

    public String getLinkUrlPoster() {
      return linkUrlPoster;
    }

    public int getProductType() {
      return productType;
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

    public void setErrMsg(String errMsg) {
      this.errMsg = errMsg;
    }

    public void setLinkUrlPoster(String linkUrlPoster) {
      this.linkUrlPoster = linkUrlPoster;
    }

    public void setProductType(int productType) {
      this.productType = productType;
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
  }

    /**
     * Declared inside DataBean, which is why the field at 115 is typed
     * DataBean.TopBottomTextInfoDTO. It holds the text, colors and route for a banner.
     */
    public static class TopBottomTextInfoDTO {


      private String boldColor;
      /**
       * checkRight defaults to false when unset, and it is not linked to DataBean.hasRights. The
       * two must be read separately.
       */
      private boolean checkRight;
      private String routeUrl;
      private String topBgColor;
      private String topColor;
      private String topText;
      /**
       * A plain int with no range check. Unset reads 0, which cannot be told apart from an
       * explicit 0.
       */
      private int type;

      public String getBoldColor() {
        return boldColor;
      }

      public boolean isCheckRight() {
        return checkRight;
      }

      public String getRouteUrl() {
        return routeUrl;
      }

      public String getTopBgColor() {
        return topBgColor;
      }

      public String getTopColor() {
        return topColor;
      }

      public String getTopText() {
        return topText;
      }

      public int getType() {
        return type;
      }

      public void setBoldColor(String boldColor) {
        this.boldColor = boldColor;
      }

      public void setCheckRight(boolean checkRight) {
        this.checkRight = checkRight;
      }

      public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
      }

      public void setTopBgColor(String topBgColor) {
        this.topBgColor = topBgColor;
      }

      public void setTopColor(String topColor) {
        this.topColor = topColor;
      }

      public void setTopText(String topText) {
        this.topText = topText;
      }

      public void setType(int type) {
        this.type = type;
      }
    }
  }
}

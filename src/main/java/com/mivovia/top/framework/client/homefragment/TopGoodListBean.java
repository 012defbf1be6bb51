/*
 * Models a JSON reply as an outer status envelope around a Data payload, which in turn nests one
 * ProductsGoodsTopLive object and five lists, one of them typed as LivingList. Each level has an
 * objectFromData method that parses a JSON string straight into that class with Gson, so any level
 * can be read on its own. Gson fills fields by their names, not through the getters, and leaves a
 * field at its Java default (0, false or null) when its key is absent. The getters and setters
 * only read and write those fields.
 */
package com.mivovia.top.framework.client.homefragment;

import com.google.gson.Gson;

import java.util.List;

public class TopGoodListBean {

  /**
   * code, success and msg are plain copies of the envelope keys; nothing here relates them to
   * data, so a caller has to test success or code before relying on the payload.
   */
  private int code;
  private boolean success;
  /**
   * Null when the reply has no data key or the key holds JSON null, so check it before reading
   * from it.
   */
  private Data data;
  private String msg;
  /**
   * A long holds values up to about 9.2e18, while an int would stop at 2147483647.
   */
  private long timeStamp;

  /**
   * Uses a fresh Gson on each call; malformed JSON throws JsonSyntaxException, and a null string
   * returns null.
   */
  public static TopGoodListBean objectFromData(String str) {

    return new Gson().fromJson(str, TopGoodListBean.class);
  }

  /**
   * Returns 0 when the key was absent, which cannot be told apart from a real code of 0.
   */
  public int getCode() {
    return code;
  }

  public void setCode(int code) {
    this.code = code;
  }

  public boolean isSuccess() {
    return success;
  }

  public void setSuccess(boolean success) {
    this.success = success;
  }

  public Data getData() {
    return data;
  }

  public void setData(Data data) {
    this.data = data;
  }

  public String getMsg() {
    return msg;
  }

  public void setMsg(String msg) {
    this.msg = msg;
  }

  public long getTimeStamp() {
    return timeStamp;
  }

  public void setTimeStamp(long timeStamp) {
    this.timeStamp = timeStamp;
  }

  /**
   * Holds product text fields, sale and purchase flags, counted sections that each have a title,
   * one top live object and five lists.
   */
  public static class Data {

    private int userId;
    private String productTitle;
    private String productIntroTitle;
    private String productIntroDesc;
    private String productIntroSmallPic;
    private String productIntroPic;
    /**
     * onSale and buyComplete are independent booleans; a key missing from the reply reads as
     * false.
     */
    private boolean onSale;
    private boolean buyComplete;
    /**
     * onSaleIsTrue and onSaleIsFalse are separate strings kept next to onSale, and nothing in this
     * class chooses between them.
     */
    private String onSaleIsTrue;
    private String onSaleIsFalse;
    private String alertText;
    private String alertLink;
    /**
     * Each count is an int stored beside its own title. A count is not derived from the size of
     * the matching list, so livingCount and livingList.size() can differ.
     */
    private int livingCount;
    private String livingTitle;
    private int playbackCount;
    private String playbackTitle;
    private int freeLivingCount;
    private String freeLivingTitle;
    /**
     * isLike is an int rather than a boolean, so the JSON has to carry a number here; a true or
     * false value makes Gson fail the parse.
     */
    private int isLike;
    private ProductsGoodsTopLive productsGoodsTopLive;
    /**
     * With a wildcard type Gson has no element class, so JSON objects in this list come back as
     * maps and numbers come back as Double rather than as typed beans.
     */
    private List<?> introList;
    /**
     * Unlike the wildcard lists, this list is typed, so Gson parses each element into a
     * LivingList.
     */
    private List<LivingList> livingList;
    private List<?> playbackList;
    private List<?> freeLivingList;
    private List<?> teacherList;

    /**
     * Parses only the payload, for a caller that already holds the inner data object as a string.
     */
    public static Data objectFromData(String str) {

      return new Gson().fromJson(str, Data.class);
    }

    public int getUserId() {
      return userId;
    }

    public void setUserId(int userId) {
      this.userId = userId;
    }

    public String getProductTitle() {
      return productTitle;
    }

    public void setProductTitle(String productTitle) {
      this.productTitle = productTitle;
    }

    public String getProductIntroTitle() {
      return productIntroTitle;
    }

    public void setProductIntroTitle(String productIntroTitle) {
      this.productIntroTitle = productIntroTitle;
    }

    public String getProductIntroDesc() {
      return productIntroDesc;
    }

    public void setProductIntroDesc(String productIntroDesc) {
      this.productIntroDesc = productIntroDesc;
    }

    public String getProductIntroSmallPic() {
      return productIntroSmallPic;
    }

    public void setProductIntroSmallPic(String productIntroSmallPic) {
      this.productIntroSmallPic = productIntroSmallPic;
    }

    public String getProductIntroPic() {
      return productIntroPic;
    }

    public void setProductIntroPic(String productIntroPic) {
      this.productIntroPic = productIntroPic;
    }

    public boolean isOnSale() {
      return onSale;
    }

    public void setOnSale(boolean onSale) {
      this.onSale = onSale;
    }

    public boolean isBuyComplete() {
      return buyComplete;
    }

    public void setBuyComplete(boolean buyComplete) {
      this.buyComplete = buyComplete;
    }

    public String getOnSaleIsTrue() {
      return onSaleIsTrue;
    }

    public void setOnSaleIsTrue(String onSaleIsTrue) {
      this.onSaleIsTrue = onSaleIsTrue;
    }

    public String getOnSaleIsFalse() {
      return onSaleIsFalse;
    }

    public void setOnSaleIsFalse(String onSaleIsFalse) {
      this.onSaleIsFalse = onSaleIsFalse;
    }

    public String getAlertText() {
      return alertText;
    }

    public void setAlertText(String alertText) {
      this.alertText = alertText;
    }

    public String getAlertLink() {
      return alertLink;
    }

    public void setAlertLink(String alertLink) {
      this.alertLink = alertLink;
    }

    public int getLivingCount() {
      return livingCount;
    }

    public void setLivingCount(int livingCount) {
      this.livingCount = livingCount;
    }

    public String getLivingTitle() {
      return livingTitle;
    }

    public void setLivingTitle(String livingTitle) {
      this.livingTitle = livingTitle;
    }

    public int getPlaybackCount() {
      return playbackCount;
    }

    public void setPlaybackCount(int playbackCount) {
      this.playbackCount = playbackCount;
    }

    public String getPlaybackTitle() {
      return playbackTitle;
    }

    public void setPlaybackTitle(String playbackTitle) {
      this.playbackTitle = playbackTitle;
    }

    public int getFreeLivingCount() {
      return freeLivingCount;
    }

    public void setFreeLivingCount(int freeLivingCount) {
      this.freeLivingCount = freeLivingCount;
    }

    public String getFreeLivingTitle() {
      return freeLivingTitle;
    }

    public void setFreeLivingTitle(String freeLivingTitle) {
      this.freeLivingTitle = freeLivingTitle;
    }

    public int getIsLike() {
      return isLike;
    }

    public void setIsLike(int isLike) {
      this.isLike = isLike;
    }

    /**
     * Null when the reply has no productsGoodsTopLive key.
     */
    public ProductsGoodsTopLive getProductsGoodsTopLive() {
      return productsGoodsTopLive;
    }

    public void setProductsGoodsTopLive(ProductsGoodsTopLive productsGoodsTopLive) {
      this.productsGoodsTopLive = productsGoodsTopLive;
    }

    /**
     * Returns the stored list itself, so a change a caller makes to it is seen by every holder of
     * this Data.
     */
    public List<?> getIntroList() {
      return introList;
    }

    public void setIntroList(List<?> introList) {
      this.introList = introList;
    }

    public List<LivingList> getLivingList() {
      return livingList;
    }

    public void setLivingList(List<LivingList> livingList) {
      // Stores the given list as it is, including null.
      this.livingList = livingList;
    }

    public List<?> getPlaybackList() {
      return playbackList;
    }

    public void setPlaybackList(List<?> playbackList) {
      this.playbackList = playbackList;
    }

    public List<?> getFreeLivingList() {
      return freeLivingList;
    }

    public void setFreeLivingList(List<?> freeLivingList) {
      this.freeLivingList = freeLivingList;
    }

    public List<?> getTeacherList() {
      return teacherList;
    }

    public void setTeacherList(List<?> teacherList) {
      this.teacherList = teacherList;
    }

    /**
     * Describes one live item: product and goods ids and names, a status code with its text, and
     * play counts.
     */
    public static class ProductsGoodsTopLive {

      private int productId;
      private String productName;
      private int goodsId;
      private String goodsName;
      private String logoUrl;
      private String liveLink;
      /**
       * liveSts is the numeric status and liveStsDesc is its text; they come from separate keys,
       * and nothing here keeps them in step.
       */
      private int liveSts;
      private String liveVid;
      private String liveStsDesc;
      /**
       * playCount is the raw number and playCountDesc is a separate string; neither is computed
       * from the other.
       */
      private int playCount;
      private String showTime;
      private String playCountDesc;
      private String authorName;
      private int guideId;

      /**
       * showTime is kept as the raw string from the JSON, and no date parsing happens here.
       */
      public String getShowTime() {
        return showTime;
      }

      public void setShowTime(String showTime) {
        this.showTime = showTime;
      }

      /**
       * Applies the same parsing rules as the outer objectFromData, to this nested object alone.
       */
      public static ProductsGoodsTopLive objectFromData(String str) {

        return new Gson().fromJson(str, ProductsGoodsTopLive.class);
      }

      public int getProductId() {
        return productId;
      }

      public void setProductId(int productId) {
        this.productId = productId;
      }

      public String getProductName() {
        return productName;
      }

      public void setProductName(String productName) {
        this.productName = productName;
      }

      public int getGoodsId() {
        return goodsId;
      }

      public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
      }

      public String getGoodsName() {
        return goodsName;
      }

      public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
      }

      public String getLogoUrl() {
        return logoUrl;
      }

      public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
      }

      public String getLiveLink() {
        return liveLink;
      }

      public void setLiveLink(String liveLink) {
        this.liveLink = liveLink;
      }

      public int getLiveSts() {
        return liveSts;
      }

      public void setLiveSts(int liveSts) {
        this.liveSts = liveSts;
      }

      public String getLiveVid() {
        return liveVid;
      }

      public void setLiveVid(String liveVid) {
        this.liveVid = liveVid;
      }

      public String getLiveStsDesc() {
        return liveStsDesc;
      }

      public void setLiveStsDesc(String liveStsDesc) {
        this.liveStsDesc = liveStsDesc;
      }

      public int getPlayCount() {
        return playCount;
      }

      public void setPlayCount(int playCount) {
        this.playCount = playCount;
      }

      public String getPlayCountDesc() {
        return playCountDesc;
      }

      public void setPlayCountDesc(String playCountDesc) {
        this.playCountDesc = playCountDesc;
      }

      public String getAuthorName() {
        return authorName;
      }

      public void setAuthorName(String authorName) {
        this.authorName = authorName;
      }

      public int getGuideId() {
        return guideId;
      }

      public void setGuideId(int guideId) {
        this.guideId = guideId;
      }
    }

    /**
     * Describes one entry of livingList; Gson builds one instance for each element of the JSON
     * array.
     */
    public static class LivingList {

      private int goodsId;
      private String goodsName;
      private String logoUrl;
      /**
       * goodsPrice is an int, so a fractional price in the JSON, such as 9.9, fails the parse
       * instead of being rounded.
       */
      private int goodsPrice;
      private String author;
      private String avatar;
      private int playCount;
      private String playCountDesc;
      /**
       * status, isFree and isAlert are ints, not booleans, and a missing key reads as 0.
       */
      private int status;
      private int isFree;
      /**
       * hasRights, isLearning and changed are booleans, and a missing key reads as false.
       */
      private boolean hasRights;
      /**
       * Gson matches the key isLearning to this field name, not to the getter isIsLearning, so
       * renaming the field changes which key is read.
       */
      private boolean isLearning;
      private boolean changed;
      private String statusName;
      private String showTime;
      /**
       * effTime and expTime stay strings, like showTime, so any comparison between them has to
       * parse them first.
       */
      private String effTime;
      private String expTime;
      private int roomId;
      /**
       * blvChannelId is a String, so a numeric value under this key is read in as its text, while
       * roomId, being an int, needs a whole number.
       */
      private String blvChannelId;
      private int replayType;
      private int productType;
      private String alertContent;
      private int isAlert;
      private int blvChannelType;

      /**
       * Parses a single list entry on its own, with the same null and error behavior as the outer
       * method.
       */
      public static LivingList objectFromData(String str) {

        return new Gson().fromJson(str, LivingList.class);
      }

      public int getGoodsId() {
        return goodsId;
      }

      public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
      }

      public String getGoodsName() {
        return goodsName;
      }

      public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
      }

      public String getLogoUrl() {
        return logoUrl;
      }

      public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
      }

      public int getGoodsPrice() {
        return goodsPrice;
      }

      public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
      }

      public String getAuthor() {
        return author;
      }

      public void setAuthor(String author) {
        this.author = author;
      }

      public String getAvatar() {
        return avatar;
      }

      public void setAvatar(String avatar) {
        this.avatar = avatar;
      }

      public int getPlayCount() {
        return playCount;
      }

      public void setPlayCount(int playCount) {
        this.playCount = playCount;
      }

      public String getPlayCountDesc() {
        return playCountDesc;
      }

      public void setPlayCountDesc(String playCountDesc) {
        this.playCountDesc = playCountDesc;
      }

      public int getStatus() {
        return status;
      }

      public void setStatus(int status) {
        this.status = status;
      }

      public int getIsFree() {
        return isFree;
      }

      public void setIsFree(int isFree) {
        this.isFree = isFree;
      }

      public boolean isHasRights() {
        return hasRights;
      }

      public void setHasRights(boolean hasRights) {
        this.hasRights = hasRights;
      }

      public boolean isIsLearning() {
        return isLearning;
      }

      public void setIsLearning(boolean isLearning) {
        this.isLearning = isLearning;
      }

      public boolean isChanged() {
        return changed;
      }

      public void setChanged(boolean changed) {
        this.changed = changed;
      }

      public String getStatusName() {
        return statusName;
      }

      public void setStatusName(String statusName) {
        this.statusName = statusName;
      }

      public String getShowTime() {
        return showTime;
      }

      public void setShowTime(String showTime) {
        this.showTime = showTime;
      }

      public String getEffTime() {
        return effTime;
      }

      public void setEffTime(String effTime) {
        this.effTime = effTime;
      }

      public String getExpTime() {
        return expTime;
      }

      public void setExpTime(String expTime) {
        this.expTime = expTime;
      }

      public int getRoomId() {
        return roomId;
      }

      public void setRoomId(int roomId) {
        this.roomId = roomId;
      }

      public String getBlvChannelId() {
        return blvChannelId;
      }

      public void setBlvChannelId(String blvChannelId) {
        this.blvChannelId = blvChannelId;
      }

      /**
       * replayType, productType and blvChannelType are raw int codes, and this class gives no
       * names for their values.
       */
      public int getReplayType() {
        return replayType;
      }

      public void setReplayType(int replayType) {
        this.replayType = replayType;
      }

      public int getProductType() {
        return productType;
      }

      public void setProductType(int productType) {
        this.productType = productType;
      }

      public String getAlertContent() {
        return alertContent;
      }

      public void setAlertContent(String alertContent) {
        this.alertContent = alertContent;
      }

      public int getIsAlert() {
        return isAlert;
      }

      public void setIsAlert(int isAlert) {
        this.isAlert = isAlert;
      }

      public int getBlvChannelType() {
        return blvChannelType;
      }

      public void setBlvChannelType(int blvChannelType) {
        this.blvChannelType = blvChannelType;
      }
    }
  }
}

/*
 * Holds a class-detail result as a tree of mutable plain objects: the outer object carries a
 * status code, a message, a success flag and a long time stamp next to one DataBean. DataBean
 * links one ResourceBean, one ShareInfoBean and a list of ReviewsBean, and each review can carry
 * its own list of ReplyListBean, so replies sit exactly one level below reviews. No type here
 * computes, validates or cross-checks anything, because every member is a field with a plain
 * getter and setter. No order of calls is required, and any field never set keeps its Java default
 * of 0, false or null.
 */
package net.torlevo.android.player.demo.bean;

import java.util.List;

/**
 * 课堂管理模块 班级详情
 */
public class ManagerClassDetails {
  /**
   * Stored exactly as given; nothing in this class relates code to success, so the two can
   * disagree and a caller has to choose which one to test.
   */
  private int code;
  /**
   * Null until setData is called, and no nested level is created eagerly, so a chain such as
   * getData().getResource().getTitle() needs a null guard at each step.
   */
  private DataBean data;
  private String msg;
  private boolean success;
  /**
   * A long, unlike the int ids nested below, so values past the int range fit here; this code
   * fixes no unit for it.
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
   * Returns false when setSuccess was never called, so an object built without that call reads as
   * unsuccessful.
   */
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

  /**
   * Static nested with only the implicit no-argument constructor, so it can be built as new
   * ManagerClassDetails.DataBean() without an outer instance.
   */
  public static class DataBean {
    /**
     * Read through isIsOwner and written through setIsOwner; code that looks up accessors by name
     * will not find a getter named isOwner.
     */
    private boolean isOwner;
    private ResourceBean resource;
    /**
     * Kept apart from reviews: nothing ties reviewTotal to reviews.size(), so reviewTotal 25 next
     * to a list of 10 entries is a valid state here.
     */
    private int reviewTotal;
    /**
     * May be null, empty or hold the same ReviewsBean twice; nothing here checks for any of these.
     */
    private List<ReviewsBean> reviews;
    private ShareInfoBean shareInfo;
    private boolean showShare;
    private String title;
    private int userId;

    public ResourceBean getResource() {
      return resource;
    }

    public int getReviewTotal() {
      return reviewTotal;
    }

    public List<ReviewsBean> getReviews() {
      return reviews;
    }

    public ShareInfoBean getShareInfo() {
      return shareInfo;
    }

    public String getTitle() {
      return title;
    }

    public int getUserId() {
      return userId;
    }

    public boolean isIsOwner() {
      return isOwner;
    }

    public boolean isShowShare() {
      return showShare;
    }

    public void setIsOwner(boolean isOwner) {
      this.isOwner = isOwner;
    }

    public void setResource(ResourceBean resource) {
      this.resource = resource;
    }

    public void setReviewTotal(int reviewTotal) {
      this.reviewTotal = reviewTotal;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list, or to the
     * one getReviews returns, show up in this bean.
     */
    public void setReviews(List<ReviewsBean> reviews) {
      this.reviews = reviews;
    }

    public void setShareInfo(ShareInfoBean shareInfo) {
      this.shareInfo = shareInfo;
    }

    public void setShowShare(boolean showShare) {
      this.showShare = showShare;
    }

    public void setTitle(String title) {
      this.title = title;
    }

    public void setUserId(int userId) {
      this.userId = userId;
    }

    /**
     * One resource's display data: text, media addresses, counters and per-user flags, all plain
     * fields with no rule linking any of them.
     */
    public static class ResourceBean {
      private int agreeCount;
      /**
       * The media addresses audioUrl, videoUrl, imgUrl, imgList, pdfUrl and pdfRouteUrl all sit
       * side by side, and nothing here ties which of them is filled to resourceType or
       * resourceLayout.
       */
      private String audioUrl;
      private String avatar;
      private String content;
      private String declaration;
      /**
       * A bare int with no unit fixed by this class; 0 when unset, so an unset duration cannot be
       * told apart from a zero one.
       */
      private int duration;
      private String imgUrl;
      private String mark;
      /**
       * moduleLayout, resourceLayout and resourceType are ints accepted without checking against
       * any set of allowed values.
       */
      private int moduleLayout;
      private String pdfName;
      private String pdfRouteUrl;
      private String pdfUrl;
      private String position;
      private String realName;
      private String reject;
      private int resourceId;
      private int resourceLayout;
      private int resourceType;
      /**
       * Independent of both DataBean.reviewTotal and the size of DataBean.reviews, so the three
       * counts can differ.
       */
      private int reviewsCount;
      private String routeUrl;
      private int shareCount;
      private String title;
      private String videoUrl;
      private boolean userHasLiked;
      private boolean userHasShare;
      /**
       * Held next to the single imgUrl; neither is derived from the other, so one may be set while
       * the other stays null.
       */
      private List<String> imgList;

      public int getAgreeCount() {
        return agreeCount;
      }

      public String getAudioUrl() {
        return audioUrl;
      }

      public String getAvatar() {
        return avatar;
      }

      public String getContent() {
        return content;
      }

      public String getDeclaration() {
        return declaration;
      }

      public int getDuration() {
        return duration;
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

      public String getReject() {
        return reject;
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

      public int getReviewsCount() {
        return reviewsCount;
      }

      public String getRouteUrl() {
        return routeUrl;
      }

      public int getShareCount() {
        return shareCount;
      }

      public String getTitle() {
        return title;
      }

      public String getVideoUrl() {
        return videoUrl;
      }

      public boolean isUserHasLiked() {
        return userHasLiked;
      }

      public boolean isUserHasShare() {
        return userHasShare;
      }

      public void setAgreeCount(int agreeCount) {
        this.agreeCount = agreeCount;
      }

      public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
      }

      public void setAvatar(String avatar) {
        this.avatar = avatar;
      }

      public void setContent(String content) {
        this.content = content;
      }

      public void setDeclaration(String declaration) {
        this.declaration = declaration;
      }

      public void setDuration(int duration) {
        this.duration = duration;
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

      public void setReject(String reject) {
        this.reject = reject;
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

      public void setReviewsCount(int reviewsCount) {
        this.reviewsCount = reviewsCount;
      }

      public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
      }

      public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
      }

      public void setTitle(String title) {
        this.title = title;
      }

      public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
      }

      public void setUserHasLiked(boolean userHasLiked) {
        this.userHasLiked = userHasLiked;
      }

      public void setUserHasShare(boolean userHasShare) {
        this.userHasShare = userHasShare;
      }

      public List<String> getImgList() {
        return imgList;
      }

      /**
       * Stores the reference given, so the list remains shared with the caller.
       */
      public void setImgList(List<String> imgList) {
        this.imgList = imgList;
      }
    }

    /**
     * errMsg here is distinct from the outer msg, and both may be filled at the same time.
     */
    public static class ShareInfoBean {
      private String errMsg;
      private String linkUrlPoster;
      /**
       * An int taken as given; 0 when unset.
       */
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
     * One review entry, whose replies live in replyList; it shares its fields with ReplyListBean,
     * but the two types have no common parent, so code handling both must treat them separately.
     */
    public static class ReviewsBean {
      private int agreeCount;
      private String avatar;
      private String content;
      /**
       * Kept as text and never parsed, so sorting reviews by this value compares characters rather
       * than times.
       */
      private String createTime;
      private boolean hasPermissionDelete;
      /**
       * parentReviewId, reviewId, srcReviewId and srcUserId are plain ints; 0 is what an unset id
       * reads as, so 0 cannot mark a real id distinct from a missing one.
       */
      private int parentReviewId;
      private String realName;
      private int reviewId;
      private String srcRealName;
      private int srcReviewId;
      private int srcUserId;
      /**
       * status is an int stored without any check on its value.
       */
      private int status;
      private String tip;
      private boolean userHasLiked;
      private int userId;
      /**
       * Null until setReplyList is called, and it may be empty; nothing checks that the replies
       * point back to this review's id.
       */
      private List<ReplyListBean> replyList;

      public int getAgreeCount() {
        return agreeCount;
      }

      public String getAvatar() {
        return avatar;
      }

      public String getContent() {
        return content;
      }

      public String getCreateTime() {
        return createTime;
      }

      public int getParentReviewId() {
        return parentReviewId;
      }

      public String getRealName() {
        return realName;
      }

      public int getReviewId() {
        return reviewId;
      }

      public String getSrcRealName() {
        return srcRealName;
      }

      public int getSrcReviewId() {
        return srcReviewId;
      }

      public int getSrcUserId() {
        return srcUserId;
      }

      public int getStatus() {
        return status;
      }

      public String getTip() {
        return tip;
      }

      public int getUserId() {
        return userId;
      }

      /**
       * Only a stored flag; this class enforces no permission, so any check must happen where it
       * is read.
       */
      public boolean isHasPermissionDelete() {
        return hasPermissionDelete;
      }

      public boolean isUserHasLiked() {
        return userHasLiked;
      }

      public void setAgreeCount(int agreeCount) {
        this.agreeCount = agreeCount;
      }

      public void setAvatar(String avatar) {
        this.avatar = avatar;
      }

      public void setContent(String content) {
        this.content = content;
      }

      public void setCreateTime(String createTime) {
        this.createTime = createTime;
      }

      public void setHasPermissionDelete(boolean hasPermissionDelete) {
        this.hasPermissionDelete = hasPermissionDelete;
      }

      public void setParentReviewId(int parentReviewId) {
        this.parentReviewId = parentReviewId;
      }

      public void setRealName(String realName) {
        this.realName = realName;
      }

      public void setReviewId(int reviewId) {
        this.reviewId = reviewId;
      }

      public void setSrcRealName(String srcRealName) {
        this.srcRealName = srcRealName;
      }

      public void setSrcReviewId(int srcReviewId) {
        this.srcReviewId = srcReviewId;
      }

      public void setSrcUserId(int srcUserId) {
        this.srcUserId = srcUserId;
      }

      public void setStatus(int status) {
        this.status = status;
      }

      public void setTip(String tip) {
        this.tip = tip;
      }

      public void setUserHasLiked(boolean userHasLiked) {
        this.userHasLiked = userHasLiked;
      }

      public void setUserId(int userId) {
        this.userId = userId;
      }

      public List<ReplyListBean> getReplyList() {
        return replyList;
      }

      /**
       * Stores the caller's list reference, so replies added to that list later appear here as
       * well.
       */
      public void setReplyList(List<ReplyListBean> replyList) {
        this.replyList = replyList;
      }

      /**
       * Same fields as ReviewsBean minus replyList, which ends the nesting: a reply cannot hold
       * replies of its own.
       */
      public static class ReplyListBean {
        private int agreeCount;
        private String avatar;
        private String content;
        private String createTime;
        private boolean hasPermissionDelete;
        private int parentReviewId;
        private String realName;
        /**
         * reviewId and the related id fields are plain ints with no uniqueness or range check.
         */
        private int reviewId;
        private String srcRealName;
        private int srcReviewId;
        private int srcUserId;
        private int status;
        private String tip;
        private boolean userHasLiked;
        private int userId;

        public int getAgreeCount() {
          return agreeCount;
        }

        public String getAvatar() {
          return avatar;
        }

        public String getContent() {
          return content;
        }

        /**
         * Returned as the raw string that was set, with no parsing or formatting.
         */
        public String getCreateTime() {
          return createTime;
        }

        public int getParentReviewId() {
          return parentReviewId;
        }

        public String getRealName() {
          return realName;
        }

        public int getReviewId() {
          return reviewId;
        }

        public String getSrcRealName() {
          return srcRealName;
        }

        public int getSrcReviewId() {
          return srcReviewId;
        }

        public int getSrcUserId() {
          return srcUserId;
        }

        public int getStatus() {
          return status;
        }

        public String getTip() {
          return tip;
        }

        public int getUserId() {
          return userId;
        }

        public boolean isHasPermissionDelete() {
          return hasPermissionDelete;
        }

        /**
         * false when setUserHasLiked was never called.
         */
        public boolean isUserHasLiked() {
          return userHasLiked;
        }

        public void setAgreeCount(int agreeCount) {
          this.agreeCount = agreeCount;
        }

        public void setAvatar(String avatar) {
          this.avatar = avatar;
        }

        public void setContent(String content) {
          this.content = content;
        }

        public void setCreateTime(String createTime) {
          this.createTime = createTime;
        }

        public void setHasPermissionDelete(boolean hasPermissionDelete) {
          this.hasPermissionDelete = hasPermissionDelete;
        }

        public void setParentReviewId(int parentReviewId) {
          this.parentReviewId = parentReviewId;
        }

        public void setRealName(String realName) {
          this.realName = realName;
        }

        public void setReviewId(int reviewId) {
          this.reviewId = reviewId;
        }

        public void setSrcRealName(String srcRealName) {
          this.srcRealName = srcRealName;
        }

        public void setSrcReviewId(int srcReviewId) {
          this.srcReviewId = srcReviewId;
        }

        public void setSrcUserId(int srcUserId) {
          this.srcUserId = srcUserId;
        }

        public void setStatus(int status) {
          this.status = status;
        }

        public void setTip(String tip) {
          this.tip = tip;
        }

        public void setUserHasLiked(boolean userHasLiked) {
          this.userHasLiked = userHasLiked;
        }

        /**
         * Like every setter in this file, overwrites the old value with no range check, so
         * negative or zero ids are accepted.
         */
        public void setUserId(int userId) {
          this.userId = userId;
        }
      }
    }
  }
}

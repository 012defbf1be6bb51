/*
 * Realm-stored record of one downloadable course item, holding catalog fields (names, text, media
 * and trial URLs, free and download flags) and local download state (byte totals, byte progress,
 * finished flags). The String primary key allows one stored object per key value. Each accessor
 * only reads or writes a public field with no checks. Several fields have two accessor spellings
 * (underscore and camel-case setters, is- and get- forms), and both act on the same field, so
 * whichever is called last decides the stored value.
 */
package com.mivovia.top.framework.client.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * As a RealmObject, its field list is the stored schema, so adding, renaming or retyping a field
 * needs a Realm schema migration.
 */
public class DownLoadCourseModle extends RealmObject {
    /**
     * Realm refuses a plain insert of a second object with an existing primary key and replaces it
     * on an insert-or-update, so the format of this string decides which records collide.
     */
    @PrimaryKey
    public String itemIduserId;            //主键：itemId+userId
    /**
     * createTime is a boxed Long that can be null, while updateTime is a String.
     */
    public Long createTime;
    public String updateTime;
    public int itemId;                     //条目id
    public int productId;                  //商品id
    public int goodsId;
    public int userId;
    public int chapterId;                  //章节id
    public int sortCode;
    public String itemDesc;
    public String itemIntro;               //条目简介
    public String itemName;                //条目名
    public String textContent;             //文本内容
    public String pdfUrl;
    public String audioUrl;
    public String videoUrl;
    public String videoUrlTrail;           //视频试看路径
    public String audioUrlTrail;           //音频试看路径
    /**
     * These state flags are stored as ints, not booleans; nothing in this class restricts their
     * range.
     */
    public int chooseState;                //选中状态
    public int videoFree;                  //视频是否免费
    public int videoDownload;              //是否可以video下载
    public int audioDownload;              //是否可以audio下载
    public int audioFree;                  //音频是否免费
    public int videoDowned;                //已经下载完成
    public int audioDowned;                //已经下载完成
    public boolean hasRights;              //是否具有权益

    public int runningTime;                //时长
    public boolean isdownloaded;           //是否已下载完成
    /**
     * Byte counts are long so files over 2 GiB fit. Both totals default to 0, so a caller dividing
     * progress by total, such as 50,000,000 of 200,000,000 bytes for 25%, must handle a zero
     * total.
     */
    public long videoTotal;                //视频总字节
    public long audioTotal;                //音频总字节
    public long videoPercent;              //视频进度字节
    public long audioPercent;              //音频进度字节

    /**
     * Realm needs this public no-argument constructor to create managed instances.
     */
    public DownLoadCourseModle() {
    }

    public boolean isHasRights() {
        return hasRights;
    }

    public void setHasRights(boolean hasRights) {
        this.hasRights = hasRights;
    }

    public int getVideoDowned() {
        return videoDowned;
    }

    public void setVideoDowned(int videoDowned) {
        this.videoDowned = videoDowned;
    }

    public int getAudioDowned() {
        return audioDowned;
    }

    public void setAudioDowned(int audioDowned) {
        this.audioDowned = audioDowned;
    }

    public int getVideoDownload() {
        return videoDownload;
    }

    public void setVideoDownload(int videoDownload) {
        this.videoDownload = videoDownload;
    }

    public int getAudioDownload() {
        return audioDownload;
    }

    public void setAudioDownload(int audioDownload) {
        this.audioDownload = audioDownload;
    }

    public int getVideoFree() {
        return videoFree;
    }

    public void setVideoFree(int videoFree) {
        this.videoFree = videoFree;
    }

    public int getAudioFree() {
        return audioFree;
    }

    public void setAudioFree(int audioFree) {
        this.audioFree = audioFree;
    }

    public String getAudioUrlTrail() {
        return audioUrlTrail;
    }

    public void setAudioUrlTrail(String audioUrlTrail) {
        this.audioUrlTrail = audioUrlTrail;
    }

    public String getVideoUrlTrail() {
        return videoUrlTrail;
    }

    public void setVideoUrlTrail(String videoUrlTrail) {
        this.videoUrlTrail = videoUrlTrail;
    }


    /**
     * isdownloaded is a separate field from the int flags videoDowned and audioDowned, and nothing
     * in this class keeps them in agreement.
     */
    public boolean isIsdownloaded() {
        return isdownloaded;
    }

    public void setIsdownloaded(boolean isdownloaded) {
        this.isdownloaded = isdownloaded;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getItemIduserId() {
        return itemIduserId;
    }

    public void setItemIduserId(String itemIduserId) {
        this.itemIduserId = itemIduserId;
    }

    /**
     * The underscore-named accessors read and write the camel-case fields videoTotal, audioTotal,
     * videoPercent and audioPercent.
     */
    public long getVideo_total() {
        return videoTotal;
    }

    public void setVideo_total(long videoTotal) {
        this.videoTotal = videoTotal;
    }

    public long getAudio_total() {
        return audioTotal;
    }

    public void setAudio_total(long audioTotal) {
        this.audioTotal = audioTotal;
    }

    public long getVideo_percent() {
        return videoPercent;
    }

    public void setVideo_percent(long videoPercent) {
        this.videoPercent = videoPercent;
    }

    public long getAudio_percent() {
        return audioPercent;
    }

    public void setAudio_percent(long audioPercent) {
        this.audioPercent = audioPercent;
    }


    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getRunningTime() {
        return runningTime;
    }

    public void setRunningTime(int runningTime) {
        this.runningTime = runningTime;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getSortCode() {
        return sortCode;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getChooseState() {
        return chooseState;
    }

    public void setChooseState(int chooseState) {
        this.chooseState = chooseState;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    /**
     * Returns the boxed value, which is null until set; assigning it to a long unboxes it and
     * throws NullPointerException when it is null.
     */
    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    public String getItemIntro() {
        return itemIntro;
    }

    public void setItemIntro(String itemIntro) {
        this.itemIntro = itemIntro;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    // The names MyRealmHelper calls, next to the underscore and is- forms above.
    public void setAudioPercent(long audioPercent) {
        this.audioPercent = audioPercent;
    }

    public void setAudioTotal(long audioTotal) {
        this.audioTotal = audioTotal;
    }

    /**
     * Returns the same field as isHasRights.
     */
    public boolean getHasRights() {
        return hasRights;
    }

    /**
     * setVideoPercent and setVideoTotal write the same fields as setVideo_percent and
     * setVideo_total, so the last call of either wins.
     */
    public void setVideoPercent(long videoPercent) {
        this.videoPercent = videoPercent;
    }

    public void setVideoTotal(long videoTotal) {
        this.videoTotal = videoTotal;
    }
}

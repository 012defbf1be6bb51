/*
 * Realm-stored summary of one downloaded goods package, combining catalog details (name, logo URL,
 * author, category, stage, product type, expiry) with aggregate download figures (item and
 * download counts, video, audio and total sizes, download time). Each accessor reads or writes one
 * public field without checks, so values are stored exactly as the caller sets them.
 */
package com.mivovia.top.framework.client.realm;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;

/**
 * As a RealmObject, its field list is the stored schema, and changing a field needs a Realm
 * migration.
 */
public class DownLoadGoodsModle extends RealmObject {

    /**
     * One stored object per distinct key string; a plain insert of an existing key fails unless
     * the write uses an update mode.
     */
    @PrimaryKey
    public String goodsIduserId;           //主键：goodsId+userId
    /**
     * createTime is a String here, unlike the Long createTime of DownLoadCourseModle, so the two
     * cannot be compared on it without conversion.
     */
    public String createTime;
    public String updateTime;
    public int userId;
    public int productId;
    public String goodsName;
    public int goodsId;
    public String goodsLogoUrl;
    public String author;
    public String category;
    /**
     * categorySortCode is a String while sortCode is an int, so ordering by categorySortCode is
     * lexical: "10" sorts before "9".
     */
    public String categorySortCode;
    public String expireDate;
    @Index
    public String stageName;               //阶段名称
    public int stageId;
    public int downloadCount;              //下载数
    public int itemCount;                  //条目数
    public int productType;
    public int sortCode;                   //排序

    public long downLoadTime;              //下载时间
    /**
     * allFileSize is stored on its own and is not computed from videoSize and audioSize. A caller
     * changing either size must update it too to keep them consistent, for example 300 + 100 = 400
     * bytes.
     */
    public long videoSize;                 //视频总大小
    public long audioSize;                 //音频总大小
    public long allFileSize;               //总大小

    /**
     * Public no-argument constructor, which Realm requires for creating and reading managed
     * objects.
     */
    public DownLoadGoodsModle() {
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCategorySortCode() {
        return categorySortCode;
    }

    public void setCategorySortCode(String categorySortCode) {
        this.categorySortCode = categorySortCode;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }


    public long getDownLoadTime() {
        return downLoadTime;
    }

    public void setDownLoadTime(long downLoadTime) {
        this.downLoadTime = downLoadTime;
    }

    public String getGoodsIduserId() {
        return goodsIduserId;
    }

    public void setGoodsIduserId(String goodsIduserId) {
        this.goodsIduserId = goodsIduserId;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public long getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    public long getAudioSize() {
        return audioSize;
    }

    public void setAudioSize(long audioSize) {
        this.audioSize = audioSize;
    }

    public long getAllFileSize() {
        return allFileSize;
    }

    public void setAllFileSize(long allFileSize) {
        this.allFileSize = allFileSize;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /**
     * downloadCount and itemCount are separate stored counters; nothing in this class ties one to
     * the other.
     */
    public int getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public String getStageName() {
        return stageName;
    }

    public void setStageName(String stageName) {
        this.stageName = stageName;
    }

    public int getSortCode() {
        return sortCode;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsLogoUrl() {
        return goodsLogoUrl;
    }

    public void setGoodsLogoUrl(String goodsLogoUrl) {
        this.goodsLogoUrl = goodsLogoUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

}

/*
 * Defines the Realm-persisted goods row. It holds a string primary key plus names, logo URLs,
 * sizes, counts, ids, text and long timestamps, a rights flag and a deletion flag, with stageName
 * indexed for lookups. On managed instances, Realm's generated proxy subclass overrides every
 * realmGet$/realmSet$ pair. The getX/setX methods forward to those pairs, so one call works on
 * both stored and unmanaged objects. The constructor injects the proxy's Realm context first, and
 * each setter on a managed instance needs an open write transaction.
 */
package com.mivovia.top.framework.client.realm1;

import io.realm.RealmObject;
import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.com_mivovia_top_framework_client_realm1_GoodsModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class GoodsModel extends RealmObject
        implements com_mivovia_top_framework_client_realm1_GoodsModelRealmProxyInterface {

    /**
     * Realm stores one row per value of this key. copyToRealmOrUpdate with an existing value
     * overwrites all fields of that row, and the key cannot change once the object is managed.
     */
    @PrimaryKey
    public String goodsIduserId;    //加入主键
    public String goodsName;
    public String logoUrl;
    /**
     * audioSize, videoSize and allFileSize are independent longs, and nothing here derives
     * allFileSize from the other two. A writer that changes one size must update the total as well
     * if the two should agree.
     */
    public long audioSize;
    public String updateTime;
    public int productId;
    public String lastUpdateTime;
    public int sortCode;
    public int productType;
    public long createTime;
    /**
     * hasRights and isDeleted are false on a new unmanaged instance, so a row stored without
     * setting them reads as having no rights and not deleted.
     */
    public boolean hasRights;
    public int stageId;
    public int goodsId;
    public String category;
    public boolean isDeleted;
    public String appVersion;
    /**
     * categorySortCode is text while sortCode above is an int, so sorting on it is lexical: "10"
     * comes before "9".
     */
    public String categorySortCode;
    public long videoSize;
    /**
     * itemCount and downloadItemCount are set separately, and nothing here keeps downloadItemCount
     * at or below itemCount. A ratio built from them must guard against itemCount being 0.
     */
    public int itemCount;
    public int downloadItemCount;
    /**
     * The index speeds equality queries on stageName at the cost of extra storage and slower
     * writes to this field.
     */
    @Index
    public String stageName;
    public String author;
    public long allFileSize;
    /**
     * expDate, like updateTime and lastUpdateTime, is free-form text, so Realm cannot compare it
     * as a date.
     */
    public String expDate;
    public int categoryId;
    public int userId;
    /**
     * A second logo URL kept alongside logoUrl. Both are plain strings and are null when never
     * set.
     */
    public String blueLogoUrl;

    public GoodsModel() {
        // Managed proxies bind their Realm context on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public long realmGet$allFileSize() {
        return allFileSize;
    }

    @Override
    public String realmGet$appVersion() {
        return appVersion;
    }

    @Override
    public long realmGet$audioSize() {
        return audioSize;
    }

    @Override
    public String realmGet$author() {
        return author;
    }

    @Override
    public String realmGet$blueLogoUrl() {
        return blueLogoUrl;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public int realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public String realmGet$categorySortCode() {
        return categorySortCode;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public int realmGet$downloadItemCount() {
        return downloadItemCount;
    }

    @Override
    public String realmGet$expDate() {
        return expDate;
    }

    @Override
    public int realmGet$goodsId() {
        return goodsId;
    }

    @Override
    public String realmGet$goodsIduserId() {
        return goodsIduserId;
    }

    @Override
    public String realmGet$goodsName() {
        return goodsName;
    }

    @Override
    public boolean realmGet$hasRights() {
        return hasRights;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public int realmGet$itemCount() {
        return itemCount;
    }

    @Override
    public String realmGet$lastUpdateTime() {
        return lastUpdateTime;
    }

    @Override
    public String realmGet$logoUrl() {
        return logoUrl;
    }

    @Override
    public int realmGet$productId() {
        return productId;
    }

    @Override
    public int realmGet$productType() {
        return productType;
    }

    @Override
    public int realmGet$sortCode() {
        return sortCode;
    }

    @Override
    public int realmGet$stageId() {
        return stageId;
    }

    @Override
    public String realmGet$stageName() {
        return stageName;
    }

    @Override
    public String realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public long realmGet$videoSize() {
        return videoSize;
    }

    @Override
    public void realmSet$allFileSize(long allFileSize) {
        this.allFileSize = allFileSize;
    }

    @Override
    public void realmSet$appVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    @Override
    public void realmSet$audioSize(long audioSize) {
        this.audioSize = audioSize;
    }

    @Override
    public void realmSet$author(String author) {
        this.author = author;
    }

    @Override
    public void realmSet$blueLogoUrl(String blueLogoUrl) {
        this.blueLogoUrl = blueLogoUrl;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$categoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void realmSet$categorySortCode(String categorySortCode) {
        this.categorySortCode = categorySortCode;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$downloadItemCount(int downloadItemCount) {
        this.downloadItemCount = downloadItemCount;
    }

    @Override
    public void realmSet$expDate(String expDate) {
        this.expDate = expDate;
    }

    @Override
    public void realmSet$goodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void realmSet$goodsIduserId(String goodsIduserId) {
        this.goodsIduserId = goodsIduserId;
    }

    @Override
    public void realmSet$goodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    @Override
    public void realmSet$hasRights(boolean hasRights) {
        this.hasRights = hasRights;
    }

    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$itemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    public void realmSet$lastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public void realmSet$logoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Override
    public void realmSet$productId(int productId) {
        this.productId = productId;
    }

    @Override
    public void realmSet$productType(int productType) {
        this.productType = productType;
    }

    @Override
    public void realmSet$sortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    @Override
    public void realmSet$stageId(int stageId) {
        this.stageId = stageId;
    }

    @Override
    public void realmSet$stageName(String stageName) {
        this.stageName = stageName;
    }

    @Override
    public void realmSet$updateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$videoSize(long videoSize) {
        this.videoSize = videoSize;
    }

    // Plain accessors as MyRealmHelper calls them; they go through realmGet$/realmSet$ like the
    // rest of the app does.
    public void setAllFileSize(long allFileSize) {
        realmSet$allFileSize(allFileSize);
    }

    public void setBlueLogoUrl(String blueLogoUrl) {
        realmSet$blueLogoUrl(blueLogoUrl);
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public void setDownloadItemCount(int downloadItemCount) {
        realmSet$downloadItemCount(downloadItemCount);
    }

    public void setExpDate(String expDate) {
        realmSet$expDate(expDate);
    }

    public void setGoodsName(String goodsName) {
        realmSet$goodsName(goodsName);
    }

    public void setItemCount(int itemCount) {
        realmSet$itemCount(itemCount);
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        realmSet$lastUpdateTime(lastUpdateTime);
    }

    public void setLogoUrl(String logoUrl) {
        realmSet$logoUrl(logoUrl);
    }

    /**
     * productId, productType and goodsId are independent ints. Setting one updates neither the
     * others nor the primary key string.
     */
    public void setProductId(int productId) {
        realmSet$productId(productId);
    }

    public void setProductType(int productType) {
        realmSet$productType(productType);
    }

    // Getters as the downloaded-course adapters call them.
    public String getGoodsName() {
        return realmGet$goodsName();
    }

    public int getItemCount() {
        return realmGet$itemCount();
    }

    /**
     * Both counts are int, so dividing this by getItemCount truncates in integer arithmetic: 3 /
     * 12 gives 0, while 3 * 100 / 12 gives 25.
     */
    public int getDownloadItemCount() {
        return realmGet$downloadItemCount();
    }

    public long getAllFileSize() {
        return realmGet$allFileSize();
    }

    public String getBlueLogoUrl() {
        return realmGet$blueLogoUrl();
    }

    /**
     * Returns the int sortCode, not categorySortCode, so ordering by this value is numeric.
     */
    public int getSortCode() {
        return realmGet$sortCode();
    }

    public int getProductType() {
        return realmGet$productType();
    }

    public int getGoodsId() {
        return realmGet$goodsId();
    }

    /**
     * getStageId and getCategoryId return only the ids. The matching stageName and category text
     * are stored separately and are not kept in step with them here.
     */
    public int getStageId() {
        return realmGet$stageId();
    }

    public int getCategoryId() {
        return realmGet$categoryId();
    }

    public int getProductId() {
        return realmGet$productId();
    }
}

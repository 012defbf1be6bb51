/*
 * Defines a Realm-persisted category row with a string primary key. It holds an ordering number, a
 * goods count, text fields, ids for user, stage, product and category, a long creation time and a
 * deletion flag. Managed instances are Realm proxy subclasses that override every
 * realmGet$/realmSet$ pair. The setters and getCategoryName forward to those pairs, so they reach
 * the database or the Java field as the instance requires. The constructor binds a proxy to its
 * Realm context before any accessor runs.
 */
package com.mivovia.top.framework.client.realm1;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_mivovia_top_framework_client_realm1_CategoryModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class CategoryModel extends RealmObject
        implements com_mivovia_top_framework_client_realm1_CategoryModelRealmProxyInterface {

    /**
     * Unique within the Realm. A later copyToRealmOrUpdate with the same value replaces this row,
     * and the value cannot be altered once the object is managed.
     */
    @PrimaryKey
    public String PidUidCaid;    //加入主键
    /**
     * A plain int with no ordering applied in this class. Callers that want categories in order
     * must sort their queries on it.
     */
    public int sortCode;
    public int downloadGoodsCount;
    public String categoryDesc;
    /**
     * lastUpdateTime is text while createTime below is a long, so the two cannot be compared
     * without parsing. Keep each in the form its readers expect.
     */
    public String lastUpdateTime;
    public String categoryName;
    public int userId;
    public int stageId;
    public long createTime;
    public int productId;
    /**
     * Soft-delete flag, false on a new instance. Setting it leaves the row in Realm, so queries
     * that should hide such rows must filter on it.
     */
    public boolean isDeleted;
    public int categoryId;

    public CategoryModel() {
        // Managed proxies bind their Realm context on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$PidUidCaid() {
        return PidUidCaid;
    }

    @Override
    public String realmGet$categoryDesc() {
        return categoryDesc;
    }

    @Override
    public int realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public String realmGet$categoryName() {
        return categoryName;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public int realmGet$downloadGoodsCount() {
        return downloadGoodsCount;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public String realmGet$lastUpdateTime() {
        return lastUpdateTime;
    }

    @Override
    public int realmGet$productId() {
        return productId;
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
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$PidUidCaid(String pidUidCaid) {
        PidUidCaid = pidUidCaid;
    }

    @Override
    public void realmSet$categoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    @Override
    public void realmSet$categoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void realmSet$categoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$downloadGoodsCount(int downloadGoodsCount) {
        this.downloadGoodsCount = downloadGoodsCount;
    }

    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$lastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public void realmSet$productId(int productId) {
        this.productId = productId;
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
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    // Plain accessors as MyRealmHelper calls them; they go through realmGet$/realmSet$ like the
    // rest of the app does.
    public void setCategoryDesc(String categoryDesc) {
        realmSet$categoryDesc(categoryDesc);
    }

    public void setCategoryId(int categoryId) {
        realmSet$categoryId(categoryId);
    }

    public void setCategoryName(String categoryName) {
        realmSet$categoryName(categoryName);
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public void setDownloadGoodsCount(int downloadGoodsCount) {
        realmSet$downloadGoodsCount(downloadGoodsCount);
    }

    public void setIsDeleted(boolean isDeleted) {
        realmSet$isDeleted(isDeleted);
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        realmSet$lastUpdateTime(lastUpdateTime);
    }

    /**
     * Reassigning the primary key is only accepted before the object is managed; afterwards Realm
     * throws.
     */
    public void setPidUidCaid(String pidUidCaid) {
        realmSet$PidUidCaid(pidUidCaid);
    }

    public void setProductId(int productId) {
        realmSet$productId(productId);
    }

    public void setSortCode(int sortCode) {
        realmSet$sortCode(sortCode);
    }

    public void setStageId(int stageId) {
        realmSet$stageId(stageId);
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    // Getters as the downloaded-course adapters call them.
    public String getCategoryName() {
        return realmGet$categoryName();
    }
}

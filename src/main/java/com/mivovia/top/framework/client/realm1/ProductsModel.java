/*
 * Holds one product row for Realm in the same pattern as the item model. Public fields serve as
 * columns, and the generated-interface realmGet$/realmSet$ pairs are overridden by the managed
 * proxy subclass. The constructor binds that proxy to its Realm context before use. Unlike the
 * item model, every column here, the primary key included, has a plain set* method forwarding to
 * realmSet$, and none has a plain getter.
 */
package com.mivovia.top.framework.client.realm1;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_mivovia_top_framework_client_realm1_ProductsModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ProductsModel extends RealmObject
        implements com_mivovia_top_framework_client_realm1_ProductsModelRealmProxyInterface {
    /**
     * Realm names the column exactly after the field, capital letter included, so queries must
     * spell it "ProductIduserId"; ProductName below works the same way. The value must be unique
     * within the table; an insert-or-update call replaces a row with an equal key.
     */
    @PrimaryKey
    public String ProductIduserId;
    /**
     * Required int columns such as productId and userId never hold null and read as 0 on an
     * unmanaged instance until set.
     */
    public int productId;
    public String ProductName;
    public int userId;
    /**
     * Two independent counts; nothing here keeps goodsDownloadCount at or below goodsCount.
     */
    public int goodsCount;
    public int goodsDownloadCount;
    public boolean isDeleted;
    /**
     * Both lastUpdateTime and expTime below are text while createTime is a long, so this class
     * performs no ordering or expiry check on them.
     */
    public String lastUpdateTime;
    public int sortCode;
    public boolean hasRights;
    public long createTime;
    public int productType;
    public int layoutType;
    public String logoUrl;
    public String blueLogoUrl;
    public String expTime;
    /**
     * A long, so totals above Integer.MAX_VALUE (2,147,483,647) fit here, unlike in the int
     * columns.
     */
    public long allFileSize;
    public String appVersion;

    /**
     * An instance from new skips the branch and keeps its values in these fields. Only the proxy
     * subclass Realm creates for a stored row is bound to a Realm and row here.
     */
    public ProductsModel() {
        // managed proxies need their Realm context before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters return fields for an unmanaged instance; on a managed object the proxy override
     * reads the column.
     */
    @Override
    public String realmGet$ProductIduserId() {
        return ProductIduserId;
    }

    @Override
    public String realmGet$ProductName() {
        return ProductName;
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
    public String realmGet$blueLogoUrl() {
        return blueLogoUrl;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public String realmGet$expTime() {
        return expTime;
    }

    @Override
    public int realmGet$goodsCount() {
        return goodsCount;
    }

    @Override
    public int realmGet$goodsDownloadCount() {
        return goodsDownloadCount;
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
    public String realmGet$lastUpdateTime() {
        return lastUpdateTime;
    }

    @Override
    public int realmGet$layoutType() {
        return layoutType;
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
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$ProductIduserId(String productIduserId) {
        // No this. is needed: Java names are case-sensitive, so the lowercase parameter does not
        // shadow the capitalised field.
        ProductIduserId = productIduserId;
    }

    /**
     * On a managed object this write, like every realmSet$, needs an open write transaction on the
     * owning thread, or Realm throws IllegalStateException.
     */
    @Override
    public void realmSet$ProductName(String productName) {
        ProductName = productName;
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
    public void realmSet$blueLogoUrl(String blueLogoUrl) {
        this.blueLogoUrl = blueLogoUrl;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$expTime(String expTime) {
        this.expTime = expTime;
    }

    @Override
    public void realmSet$goodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    @Override
    public void realmSet$goodsDownloadCount(int goodsDownloadCount) {
        this.goodsDownloadCount = goodsDownloadCount;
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
    public void realmSet$lastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public void realmSet$layoutType(int layoutType) {
        this.layoutType = layoutType;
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
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    // Plain accessors as MyRealmHelper calls them; they go through realmGet$/realmSet$ like the
    // rest of the app does.
    public void setAllFileSize(long allFileSize) {
        // Forwarding to realmSet$ makes the write reach the database when this object is a managed
        // proxy; assigning the field would not.
        realmSet$allFileSize(allFileSize);
    }

    public void setAppVersion(String appVersion) {
        realmSet$appVersion(appVersion);
    }

    public void setBlueLogoUrl(String blueLogoUrl) {
        realmSet$blueLogoUrl(blueLogoUrl);
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public void setExpTime(String expTime) {
        realmSet$expTime(expTime);
    }

    public void setGoodsCount(int goodsCount) {
        realmSet$goodsCount(goodsCount);
    }

    public void setGoodsDownloadCount(int goodsDownloadCount) {
        realmSet$goodsDownloadCount(goodsDownloadCount);
    }

    public void setHasRights(boolean hasRights) {
        realmSet$hasRights(hasRights);
    }

    public void setIsDeleted(boolean isDeleted) {
        realmSet$isDeleted(isDeleted);
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        realmSet$lastUpdateTime(lastUpdateTime);
    }

    public void setLayoutType(int layoutType) {
        realmSet$layoutType(layoutType);
    }

    public void setLogoUrl(String logoUrl) {
        realmSet$logoUrl(logoUrl);
    }

    public void setProductId(int productId) {
        realmSet$productId(productId);
    }

    /**
     * Realm rejects a primary key change on a managed object, so this only works on an unmanaged
     * instance before it is copied in.
     */
    public void setProductIduserId(String productIduserId) {
        realmSet$ProductIduserId(productIduserId);
    }

    public void setProductName(String productName) {
        realmSet$ProductName(productName);
    }

    public void setProductType(int productType) {
        realmSet$productType(productType);
    }

    public void setSortCode(int sortCode) {
        realmSet$sortCode(sortCode);
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }
}

/*
 * Defines a Realm-persisted summary row keyed by a single string. It holds user and product ids,
 * two goods counts, a product type, timestamps stored as text, a product name and logo, and two
 * long values. On managed instances, Realm's generated proxy subclass overrides each
 * realmGet$/realmSet$ pair. The getX/setX methods forward to those pairs, so the same call reads
 * or writes the database on a managed copy and the Java field on an unmanaged one. Writes on a
 * managed instance must run inside a Realm write transaction.
 */
package com.mivovia.top.framework.client.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_mivovia_top_framework_client_realm_DownLoadSystemModleRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DownLoadSystemModle extends RealmObject
        implements com_mivovia_top_framework_client_realm_DownLoadSystemModleRealmProxyInterface {
    /**
     * Realm holds one row per value of this key. copyToRealmOrUpdate with a value already stored
     * overwrites that row, and once the object is managed the key cannot be reassigned.
     */
    @PrimaryKey
    public String  ProductIduserId;//主键
    public int userId;
    public int ProductId;
    /**
     * goodsDownloadCount and goodsCount are independent ints. Nothing in this class keeps the
     * first at or below the second, so any such rule rests with the code that sets them.
     */
    public int goodsDownloadCount;
    public int goodsCount;
    public int productType;
    /**
     * updateTime and expireDate are free-form strings, so Realm cannot compare them as times. Any
     * ordering or expiry check depends on the text format used when they were written.
     */
    public String  updateTime;
    public String  expireDate;
    public String  ProductName;
    public String  ProductLogo;
    /**
     * Held as long rather than int, so totals above 2,147,483,647 do not overflow. Both long
     * fields start at 0 on a new unmanaged instance.
     */
    public long allFileSize;
    public long sysDownloadTime;

    public DownLoadSystemModle() {
        // Managed proxies bind their Realm context on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$ProductId() {
        return ProductId;
    }

    @Override
    public String realmGet$ProductIduserId() {
        return ProductIduserId;
    }

    @Override
    public String realmGet$ProductLogo() {
        return ProductLogo;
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
    public String realmGet$expireDate() {
        return expireDate;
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
    public int realmGet$productType() {
        return productType;
    }

    @Override
    public long realmGet$sysDownloadTime() {
        return sysDownloadTime;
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
    public void realmSet$ProductId(int productId) {
        ProductId = productId;
    }

    @Override
    public void realmSet$ProductIduserId(String productIduserId) {
        ProductIduserId = productIduserId;
    }

    @Override
    public void realmSet$ProductLogo(String productLogo) {
        ProductLogo = productLogo;
    }

    @Override
    public void realmSet$ProductName(String productName) {
        ProductName = productName;
    }

    @Override
    public void realmSet$allFileSize(long allFileSize) {
        this.allFileSize = allFileSize;
    }

    @Override
    public void realmSet$expireDate(String expireDate) {
        this.expireDate = expireDate;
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
    public void realmSet$productType(int productType) {
        this.productType = productType;
    }

    @Override
    public void realmSet$sysDownloadTime(long sysDownloadTime) {
        this.sysDownloadTime = sysDownloadTime;
    }

    @Override
    public void realmSet$updateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    // Plain accessors as MyRealmHelper calls them; they go through realmGet$/realmSet$ like the
    // rest of the app does.
    public void setAllFileSize(long allFileSize) {
        realmSet$allFileSize(allFileSize);
    }

    public String getExpireDate() {
        return realmGet$expireDate();
    }

    public void setExpireDate(String expireDate) {
        realmSet$expireDate(expireDate);
    }

    public int getGoodsCount() {
        return realmGet$goodsCount();
    }

    public void setGoodsCount(int goodsCount) {
        realmSet$goodsCount(goodsCount);
    }

    public int getGoodsDownloadCount() {
        return realmGet$goodsDownloadCount();
    }

    public void setGoodsDownloadCount(int goodsDownloadCount) {
        realmSet$goodsDownloadCount(goodsDownloadCount);
    }

    public void setProductId(int productId) {
        realmSet$ProductId(productId);
    }

    /**
     * Only usable before the object is managed, because Realm refuses to change a stored primary
     * key. Later upserts must pass the same value to reach the same row.
     */
    public void setProductIduserId(String productIduserId) {
        realmSet$ProductIduserId(productIduserId);
    }

    public String getProductLogo() {
        return realmGet$ProductLogo();
    }

    public void setProductLogo(String productLogo) {
        realmSet$ProductLogo(productLogo);
    }

    public String getProductName() {
        return realmGet$ProductName();
    }

    public void setProductName(String productName) {
        realmSet$ProductName(productName);
    }

    public void setProductType(int productType) {
        realmSet$productType(productType);
    }

    public void setSysDownloadTime(long sysDownloadTime) {
        realmSet$sysDownloadTime(sysDownloadTime);
    }

    public String getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(String updateTime) {
        realmSet$updateTime(updateTime);
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }
}

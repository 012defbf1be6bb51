/*
 * Holds one stage row for Realm, following the same pattern as the product model. Columns are
 * public fields, the generated realmGet$/realmSet$ pairs are overridden by the managed proxy, and
 * a plain set* method forwards to realmSet$ for every column. The constructor binds managed
 * proxies to their context; unmanaged instances just keep values in the fields.
 */
package com.mivovia.top.framework.client.realm1;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_mivovia_top_framework_client_realm1_StageModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class StageModel extends RealmObject
        implements com_mivovia_top_framework_client_realm1_StageModelRealmProxyInterface {
    /**
     * The column takes the field's exact spelling, so queries must use "PIdUIdStaId". Realm keeps
     * the value unique within the table, and nothing in this class derives it from productId,
     * userId or stageId.
     */
    @PrimaryKey
    public String PIdUIdStaId;
    public int stageId;
    public String stageName;
    public int userId;
    public int productId;
    public boolean isDeleted;
    public String lastUpdateTime;
    public int sortCode;
    /**
     * A required int, 0 on an unmanaged instance; this class does not recompute it from any other
     * table.
     */
    public int downloadGoodsCount;
    public long createTime;
    public String defaultLogo;

    /**
     * Only the proxy subclass for a stored row passes this check; an instance made with new keeps
     * its values in memory.
     */
    public StageModel() {
        // managed proxies need their Realm context before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * These getters return the fields; a managed proxy overrides each one to read the stored
     * column.
     */
    @Override
    public String realmGet$PIdUIdStaId() {
        return PIdUIdStaId;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public String realmGet$defaultLogo() {
        return defaultLogo;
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
    public String realmGet$stageName() {
        return stageName;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    /**
     * On a managed object Realm rejects a changed primary key, and every realmSet$ there needs an
     * open write transaction on the owning thread.
     */
    @Override
    public void realmSet$PIdUIdStaId(String PIdUIdStaId) {
        this.PIdUIdStaId = PIdUIdStaId;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$defaultLogo(String defaultLogo) {
        this.defaultLogo = defaultLogo;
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
    public void realmSet$stageName(String stageName) {
        this.stageName = stageName;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    // Plain accessors as MyRealmHelper calls them; they go through realmGet$/realmSet$ like the
    // rest of the app does.
    public void setCreateTime(long createTime) {
        // Each plain setter forwards to realmSet$, so managed proxies write the column instead of
        // a Java field.
        realmSet$createTime(createTime);
    }

    public void setDefaultLogo(String defaultLogo) {
        realmSet$defaultLogo(defaultLogo);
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
     * The parameter differs from the field only in its first letter, and it goes straight to
     * realmSet$ with no checks on null or duplicates.
     */
    public void setPIdUIdStaId(String pIdUIdStaId) {
        realmSet$PIdUIdStaId(pIdUIdStaId);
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

    public void setStageName(String stageName) {
        realmSet$stageName(stageName);
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }
}

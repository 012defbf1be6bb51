/*
 * Declares matching get and set accessors for a stored category row holding ids, name,
 * description, sort order, a download count, a deleted flag and timestamps. Realm routes each
 * field access through them, and a set on a managed row needs an open write transaction.
 */
package io.realm;

/**
 * Accessor pairs for each persisted field of CategoryModel, in the realmGet$/realmSet$ form the
 * model implements.
 */
public interface com_mivovia_top_framework_client_realm1_CategoryModelRealmProxyInterface {

    /**
     * PidUidCaid is a String while the other ids are int; its name and case must stay as stored.
     */
    public String realmGet$PidUidCaid();
    public void realmSet$PidUidCaid(String value);
    public String realmGet$categoryDesc();
    public void realmSet$categoryDesc(String value);
    public int realmGet$categoryId();
    public void realmSet$categoryId(int value);
    public String realmGet$categoryName();
    public void realmSet$categoryName(String value);
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public int realmGet$downloadGoodsCount();
    public void realmSet$downloadGoodsCount(int value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public String realmGet$lastUpdateTime();
    public void realmSet$lastUpdateTime(String value);
    public int realmGet$productId();
    public void realmSet$productId(int value);
    public int realmGet$sortCode();
    public void realmSet$sortCode(int value);
    public int realmGet$stageId();
    public void realmSet$stageId(int value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
}

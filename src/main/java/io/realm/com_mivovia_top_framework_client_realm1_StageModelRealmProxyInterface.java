/*
 * Declares matching get and set accessors for a stored stage row with ids, name, default logo, a
 * download count, sort order, a deleted flag and times; Realm sends field reads and writes through
 * them.
 */
package io.realm;

/**
 * Accessor pairs for each persisted field of StageModel, in the realmGet$/realmSet$ form the model
 * implements.
 */
public interface com_mivovia_top_framework_client_realm1_StageModelRealmProxyInterface {

    /**
     * PIdUIdStaId is the only String id, and its mixed case is part of the stored name; a set on a
     * managed row needs a write transaction.
     */
    public String realmGet$PIdUIdStaId();
    public void realmSet$PIdUIdStaId(String value);
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public String realmGet$defaultLogo();
    public void realmSet$defaultLogo(String value);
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
    public String realmGet$stageName();
    public void realmSet$stageName(String value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
}

package io.realm;

/**
 * Accessor pairs for each persisted field of DownItemInfo, in the realmGet$/realmSet$ form the
 * model implements.
 */
public interface com_mivovia_top_framework_client_realm1_DownItemInfoRealmProxyInterface {

    public int realmGet$categoryId();
    public void realmSet$categoryId(int value);
    public int realmGet$goodsId();
    public void realmSet$goodsId(int value);
    public int realmGet$productId();
    public void realmSet$productId(int value);
    public int realmGet$stageId();
    public void realmSet$stageId(int value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
}

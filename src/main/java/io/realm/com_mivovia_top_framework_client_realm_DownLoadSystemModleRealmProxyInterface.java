/*
 * Declares paired realmGet$/realmSet$ accessors for a stored product download record: ids, logo
 * and name, a total file size, goods counts, a type code, a download time and date strings.
 */
package io.realm;

/**
 * Accessor pairs for each persisted field of DownLoadSystemModle, in the realmGet$/realmSet$ form
 * the model implements.
 */
public interface com_mivovia_top_framework_client_realm_DownLoadSystemModleRealmProxyInterface {

    /**
     * The case of ProductId and the other capitalized names is part of the stored name, so
     * renaming ProductId to productId is a schema change.
     */
    public int realmGet$ProductId();
    public void realmSet$ProductId(int value);
    public String realmGet$ProductIduserId();
    public void realmSet$ProductIduserId(String value);
    public String realmGet$ProductLogo();
    public void realmSet$ProductLogo(String value);
    public String realmGet$ProductName();
    public void realmSet$ProductName(String value);
    public long realmGet$allFileSize();
    public void realmSet$allFileSize(long value);
    public String realmGet$expireDate();
    public void realmSet$expireDate(String value);
    public int realmGet$goodsCount();
    public void realmSet$goodsCount(int value);
    public int realmGet$goodsDownloadCount();
    public void realmSet$goodsDownloadCount(int value);
    public int realmGet$productType();
    public void realmSet$productType(int value);
    /**
     * sysDownloadTime is a primitive long, while expireDate and updateTime are Strings.
     */
    public long realmGet$sysDownloadTime();
    public void realmSet$sysDownloadTime(long value);
    public String realmGet$updateTime();
    public void realmSet$updateTime(String value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
}

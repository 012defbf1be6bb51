/*
 * Declares paired realmGet$/realmSet$ accessors for a stored product row: ids, names and logo
 * URLs, a total file size, goods counts, type and layout codes, rights and deleted flags, and time
 * strings. Realm routes field access through them, and a set on a managed row must run in a write
 * transaction.
 */
package io.realm;

/**
 * Accessor pairs for each persisted field of ProductsModel, in the realmGet$/realmSet$ form the
 * model implements.
 */
public interface com_mivovia_top_framework_client_realm1_ProductsModelRealmProxyInterface {

    /**
     * ProductIduserId and ProductName start with a capital letter; the accessor names must match
     * the stored names exactly, case included.
     */
    public String realmGet$ProductIduserId();
    public void realmSet$ProductIduserId(String value);
    public String realmGet$ProductName();
    public void realmSet$ProductName(String value);
    public long realmGet$allFileSize();
    public void realmSet$allFileSize(long value);
    public String realmGet$appVersion();
    public void realmSet$appVersion(String value);
    public String realmGet$blueLogoUrl();
    public void realmSet$blueLogoUrl(String value);
    /**
     * createTime is a primitive long, while expTime and lastUpdateTime are Strings.
     */
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public String realmGet$expTime();
    public void realmSet$expTime(String value);
    public int realmGet$goodsCount();
    public void realmSet$goodsCount(int value);
    public int realmGet$goodsDownloadCount();
    public void realmSet$goodsDownloadCount(int value);
    public boolean realmGet$hasRights();
    public void realmSet$hasRights(boolean value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public String realmGet$lastUpdateTime();
    public void realmSet$lastUpdateTime(String value);
    public int realmGet$layoutType();
    public void realmSet$layoutType(int value);
    public String realmGet$logoUrl();
    public void realmSet$logoUrl(String value);
    public int realmGet$productId();
    public void realmSet$productId(int value);
    public int realmGet$productType();
    public void realmSet$productType(int value);
    public int realmGet$sortCode();
    public void realmSet$sortCode(int value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
}

/*
 * Declares paired realmGet$/realmSet$ accessors for a stored goods row: ids for goods, product,
 * stage, category and user, names and logo URLs, file sizes, counts, rights and deleted flags, and
 * several date and version strings. On a managed object Realm reads and writes the database
 * through these, so setters there must run inside a write transaction. On an unmanaged object they
 * only touch the Java fields.
 */
package io.realm;

/**
 * Accessor pairs for each persisted field of GoodsModel, in the realmGet$/realmSet$ form the model
 * implements.
 */
public interface com_mivovia_top_framework_client_realm1_GoodsModelRealmProxyInterface {

    /**
     * allFileSize, audioSize and videoSize are 64-bit longs, so sizes beyond 2147483647 fit
     * without overflow.
     */
    public long realmGet$allFileSize();
    public void realmSet$allFileSize(long value);
    public String realmGet$appVersion();
    public void realmSet$appVersion(String value);
    public long realmGet$audioSize();
    public void realmSet$audioSize(long value);
    public String realmGet$author();
    public void realmSet$author(String value);
    public String realmGet$blueLogoUrl();
    public void realmSet$blueLogoUrl(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public int realmGet$categoryId();
    public void realmSet$categoryId(int value);
    /**
     * categorySortCode is a String although sortCode is an int, so if rows are sorted by this
     * field, text order puts "10" before "9".
     */
    public String realmGet$categorySortCode();
    public void realmSet$categorySortCode(String value);
    /**
     * createTime is a primitive long while expDate, lastUpdateTime and updateTime are Strings, so
     * time values come in two forms.
     */
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public int realmGet$downloadItemCount();
    public void realmSet$downloadItemCount(int value);
    public String realmGet$expDate();
    public void realmSet$expDate(String value);
    public int realmGet$goodsId();
    public void realmSet$goodsId(int value);
    public String realmGet$goodsIduserId();
    public void realmSet$goodsIduserId(String value);
    public String realmGet$goodsName();
    public void realmSet$goodsName(String value);
    public boolean realmGet$hasRights();
    public void realmSet$hasRights(boolean value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public int realmGet$itemCount();
    public void realmSet$itemCount(int value);
    public String realmGet$lastUpdateTime();
    public void realmSet$lastUpdateTime(String value);
    public String realmGet$logoUrl();
    public void realmSet$logoUrl(String value);
    public int realmGet$productId();
    public void realmSet$productId(int value);
    public int realmGet$productType();
    public void realmSet$productType(int value);
    public int realmGet$sortCode();
    public void realmSet$sortCode(int value);
    public int realmGet$stageId();
    public void realmSet$stageId(int value);
    public String realmGet$stageName();
    public void realmSet$stageName(String value);
    public String realmGet$updateTime();
    public void realmSet$updateTime(String value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public long realmGet$videoSize();
    public void realmSet$videoSize(long value);
}

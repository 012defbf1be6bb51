/*
 * Declares paired realmGet$/realmSet$ accessors for a stored item row: ids, video and audio URLs
 * with download flags, sizes and progress values, names, text content and timestamps. Realm calls
 * these in place of direct field access. On a managed object a getter reads the database and a
 * setter writes it, and each setter requires an open write transaction.
 */
package io.realm;

/**
 * Accessor pairs for each persisted field of ItemModel, in the realmGet$/realmSet$ form its proxy
 * implements.
 */
public interface ItemModelRealmProxyInterface {

    /**
     * Both methods of a pair must keep one type. Changing the list or a type changes the stored
     * schema and needs a Realm migration.
     */
    public String realmGet$itemIduserId();
    public void realmSet$itemIduserId(String value);
    public int realmGet$productId();
    public void realmSet$productId(int value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public int realmGet$stageId();
    public void realmSet$stageId(int value);
    public int realmGet$categoryId();
    public void realmSet$categoryId(int value);
    public int realmGet$goodsId();
    public void realmSet$goodsId(int value);
    public int realmGet$itemId();
    public void realmSet$itemId(int value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
    /**
     * vedioHasDownload and vedioSize are spelled as stored; renaming either is a schema change
     * that requires a migration.
     */
    public boolean realmGet$vedioHasDownload();
    public void realmSet$vedioHasDownload(boolean value);
    public long realmGet$videoPercent();
    public void realmSet$videoPercent(long value);
    public long realmGet$vedioSize();
    public void realmSet$vedioSize(long value);
    public String realmGet$audioUrl();
    public void realmSet$audioUrl(String value);
    public boolean realmGet$audioHasDownload();
    public void realmSet$audioHasDownload(boolean value);
    public long realmGet$audioSize();
    public void realmSet$audioSize(long value);
    public long realmGet$audioPercent();
    public void realmSet$audioPercent(long value);
    public boolean realmGet$hasDown();
    public void realmSet$hasDown(boolean value);
    /**
     * createTime is a primitive long here, so it cannot be null and reads as 0 when never set.
     */
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public String realmGet$itemName();
    public void realmSet$itemName(String value);
    public String realmGet$categoryName();
    public void realmSet$categoryName(String value);
    public boolean realmGet$isDeleted();
    public void realmSet$isDeleted(boolean value);
    public String realmGet$lastUpdateTime();
    public void realmSet$lastUpdateTime(String value);
    public int realmGet$sortCode();
    public void realmSet$sortCode(int value);
    public int realmGet$runningTime();
    public void realmSet$runningTime(int value);
    public String realmGet$pdfUrl();
    public void realmSet$pdfUrl(String value);
    public String realmGet$textContent();
    public void realmSet$textContent(String value);
    public String realmGet$itemIntro();
    public void realmSet$itemIntro(String value);
    public String realmGet$itemDesc();
    public void realmSet$itemDesc(String value);
    public int realmGet$chooseState();
    public void realmSet$chooseState(int value);
}

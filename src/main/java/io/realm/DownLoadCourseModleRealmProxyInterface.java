/*
 * Declares a getter and a setter for each stored value of a downloadable course record, covering
 * ids, media URLs, per-media flags and counters, text fields and timestamps. Realm routes field
 * reads and writes through these realmGet$ and realmSet$ methods, so on a managed object each call
 * reads or writes the database row. A set call on a managed object must run inside a write
 * transaction or Realm throws IllegalStateException.
 */
package io.realm;

/**
 * Accessor pairs for each persisted field of DownLoadCourseModle, in the realmGet$/realmSet$ form
 * its proxy implements.
 */
public interface DownLoadCourseModleRealmProxyInterface {

    /**
     * Getters and setters come in pairs of the same type. Adding, removing or retyping a pair
     * alters the stored schema, which Realm opens only after a migration.
     */
    public String realmGet$itemIduserId();
    public void realmSet$itemIduserId(String value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public int realmGet$itemId();
    public void realmSet$itemId(int value);
    public String realmGet$itemName();
    public void realmSet$itemName(String value);
    public int realmGet$goodsId();
    public void realmSet$goodsId(int value);
    public int realmGet$productId();
    public void realmSet$productId(int value);
    public int realmGet$chapterId();
    public void realmSet$chapterId(int value);
    public int realmGet$sortCode();
    public void realmSet$sortCode(int value);
    public int realmGet$runningTime();
    public void realmSet$runningTime(int value);
    public String realmGet$videoUrl();
    public void realmSet$videoUrl(String value);
    public String realmGet$audioUrl();
    public void realmSet$audioUrl(String value);
    public String realmGet$videoUrlTrail();
    public void realmSet$videoUrlTrail(String value);
    public String realmGet$audioUrlTrail();
    public void realmSet$audioUrlTrail(String value);
    public int realmGet$videoFree();
    public void realmSet$videoFree(int value);
    public int realmGet$audioFree();
    public void realmSet$audioFree(int value);
    public int realmGet$videoDownload();
    public void realmSet$videoDownload(int value);
    public int realmGet$audioDownload();
    public void realmSet$audioDownload(int value);
    public int realmGet$videoDowned();
    public void realmSet$videoDowned(int value);
    public int realmGet$audioDowned();
    public void realmSet$audioDowned(int value);
    public String realmGet$pdfUrl();
    public void realmSet$pdfUrl(String value);
    public String realmGet$textContent();
    public void realmSet$textContent(String value);
    public String realmGet$itemIntro();
    public void realmSet$itemIntro(String value);
    public String realmGet$itemDesc();
    public void realmSet$itemDesc(String value);
    public String realmGet$updateTime();
    public void realmSet$updateTime(String value);
    public boolean realmGet$hasRights();
    public void realmSet$hasRights(boolean value);
    public boolean realmGet$isdownloaded();
    public void realmSet$isdownloaded(boolean value);
    /**
     * createTime is the only boxed Long here, so it can be null; unboxing a null result into a
     * long throws NullPointerException.
     */
    public Long realmGet$createTime();
    public void realmSet$createTime(Long value);
    /**
     * The percent and total values are 64-bit longs, unlike the int values above, so they hold
     * values past 2147483647.
     */
    public long realmGet$videoPercent();
    public void realmSet$videoPercent(long value);
    public long realmGet$videoTotal();
    public void realmSet$videoTotal(long value);
    public long realmGet$audioPercent();
    public void realmSet$audioPercent(long value);
    public long realmGet$audioTotal();
    public void realmSet$audioTotal(long value);
    public int realmGet$chooseState();
    public void realmSet$chooseState(int value);
}

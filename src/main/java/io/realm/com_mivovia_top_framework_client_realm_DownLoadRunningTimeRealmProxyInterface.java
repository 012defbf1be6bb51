/*
 * Declares paired accessors for a stored record of ids, a date string and float running time,
 * speed and watch time; Realm routes field access through them.
 */
package io.realm;

/**
 * Accessor pairs for each persisted field of DownLoadRunningTime, in the realmGet$/realmSet$ form
 * the model implements.
 */
public interface com_mivovia_top_framework_client_realm_DownLoadRunningTimeRealmProxyInterface {

    public String realmGet$date();
    public void realmSet$date(String value);
    public int realmGet$goodsId();
    public void realmSet$goodsId(int value);
    public String realmGet$prodgoodsuserId();
    public void realmSet$prodgoodsuserId(String value);
    public int realmGet$productId();
    public void realmSet$productId(int value);
    /**
     * runningTime, speed and watchTime are float, so they keep only about seven significant
     * digits.
     */
    public float realmGet$runningTime();
    public void realmSet$runningTime(float value);
    public float realmGet$speed();
    public void realmSet$speed(float value);
    public int realmGet$stageId();
    public void realmSet$stageId(int value);
    public int realmGet$userId();
    public void realmSet$userId(int value);
    public float realmGet$watchTime();
    public void realmSet$watchTime(float value);
}

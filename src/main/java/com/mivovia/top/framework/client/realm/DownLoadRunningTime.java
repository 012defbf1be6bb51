/*
 * Defines a Realm-persisted record that ties a string primary key to user, product, goods and
 * stage ids, a date string and three float measurements. Each persisted field is read and written
 * through a realmGet$/realmSet$ pair. On a plain instance these pairs touch the Java fields; on a
 * managed instance, Realm's generated proxy subclass overrides them to reach the database.
 * setWatchTime delegates to realmSet$watchTime, so callers get the same path in both cases.
 */
package com.mivovia.top.framework.client.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_mivovia_top_framework_client_realm_DownLoadRunningTimeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DownLoadRunningTime extends RealmObject
        implements com_mivovia_top_framework_client_realm_DownLoadRunningTimeRealmProxyInterface {
    /**
     * Realm allows one row per value of this key. copyToRealmOrUpdate with a value already present
     * overwrites that row instead of adding one, and a managed object's key cannot be changed
     * afterwards.
     */
    @PrimaryKey
    public String prodgoodsuserId;
    public int userId;
    public String date;
    /**
     * Stored as float, so values keep about seven significant digits. On a new unmanaged instance,
     * this field and the two floats below start at 0.
     */
    public float watchTime;
    public float runningTime;
    public float speed;
    public int stageId;
    public int productId;
    public int goodsId;

    public DownLoadRunningTime() {
        // Managed proxies bind their Realm context on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$date() {
        return date;
    }

    @Override
    public int realmGet$goodsId() {
        return goodsId;
    }

    @Override
    public String realmGet$prodgoodsuserId() {
        return prodgoodsuserId;
    }

    @Override
    public int realmGet$productId() {
        return productId;
    }

    @Override
    public float realmGet$runningTime() {
        return runningTime;
    }

    @Override
    public float realmGet$speed() {
        return speed;
    }

    @Override
    public int realmGet$stageId() {
        return stageId;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public float realmGet$watchTime() {
        return watchTime;
    }

    @Override
    public void realmSet$date(String date) {
        this.date = date;
    }

    @Override
    public void realmSet$goodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void realmSet$prodgoodsuserId(String prodgoodsuserId) {
        this.prodgoodsuserId = prodgoodsuserId;
    }

    @Override
    public void realmSet$productId(int productId) {
        this.productId = productId;
    }

    @Override
    public void realmSet$runningTime(float runningTime) {
        this.runningTime = runningTime;
    }

    @Override
    public void realmSet$speed(float speed) {
        this.speed = speed;
    }

    @Override
    public void realmSet$stageId(int stageId) {
        this.stageId = stageId;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$watchTime(float watchTime) {
        this.watchTime = watchTime;
    }

    // Plain accessors as MyRealmHelper calls them; they go through realmGet$/realmSet$ like the
    // rest of the app does.
    public void setWatchTime(float watchTime) {
        realmSet$watchTime(watchTime);
    }
}

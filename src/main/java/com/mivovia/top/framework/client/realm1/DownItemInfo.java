/*
 * Defines a Realm-persisted record keyed by a video URL that links that URL to user, stage,
 * category, goods and product ids. Its realmGet$/realmSet$ pairs are overridden by Realm's
 * generated proxy on managed instances, so reads and writes reach the database there and the Java
 * fields otherwise.
 */
package com.mivovia.top.framework.client.realm1;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_mivovia_top_framework_client_realm1_DownItemInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class DownItemInfo extends RealmObject
        implements com_mivovia_top_framework_client_realm1_DownItemInfoRealmProxyInterface {
    /**
     * Because the URL itself is the key, Realm keeps one row per URL. The same video recorded for
     * two users or two goods would share one row, and a later upsert overwrites the ids stored by
     * the earlier one.
     */
    @PrimaryKey
    public String  videoUrl;
    public int userId;
    public int stageId;
    public int categoryId;
    public int goodsId;
    public int productId;

    public DownItemInfo() {
        // Managed proxies bind their Realm context on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public int realmGet$goodsId() {
        return goodsId;
    }

    @Override
    public int realmGet$productId() {
        return productId;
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
    public String realmGet$videoUrl() {
        return videoUrl;
    }

    @Override
    public void realmSet$categoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void realmSet$goodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void realmSet$productId(int productId) {
        this.productId = productId;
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
    public void realmSet$videoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}

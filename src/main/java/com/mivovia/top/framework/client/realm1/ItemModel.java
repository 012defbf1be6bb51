/*
 * Holds one item row for Realm: the class extends RealmObject, and each column is a public field
 * with a realmGet$/realmSet$ pair from the generated proxy interface. On an instance made with
 * new, those pairs just read and write the fields here. For a managed row, Realm's proxy subclass
 * overrides them to reach the stored columns, so the constructor first binds such a proxy to its
 * context. The plain set* methods at the end forward to realmSet$ rather than assigning fields.
 * The media columns form two parallel groups, video then audio, each with a size, a done flag, a
 * progress value and a resume point.
 */
package com.mivovia.top.framework.client.realm1;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_mivovia_top_framework_client_realm1_ItemModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ItemModel extends RealmObject
        implements com_mivovia_top_framework_client_realm1_ItemModelRealmProxyInterface {
    /**
     * Realm keeps this primary key unique within the ItemModel table. Inserting a second object
     * with an equal string fails, while an insert-or-update call replaces the stored row. It is a
     * separate column from userId and itemId, and nothing in this class derives it from them.
     */
    @PrimaryKey
    public String itemIduserId;
    /**
     * Primitive columns like this one are required in Realm and can never hold null. On an
     * unmanaged instance they start at Java's default of 0, or false for booleans, until set.
     */
    public int userId;
    public int itemId;

    public String itemName;


    /**
     * Stored as text, unlike the long columns createTime and watchTime; this class neither parses
     * nor compares it.
     */
    public String lastUpdateTime;
    public String audioUrl;

    public String videoUrl;

    public boolean hasDown;//是否选中artile下载

    public String itemDesc;
    public int sortCode;
    public int goodsId;
    public int productId;
    public int stageId;
    public int categoryId;

    public String pdfUrl;

    public long createTime;
    public String itemIntro;

    public boolean isDeleted;
    public long watchTime;
    public int runningTime;

    public long vedioSize;//视频大小
    public boolean vedioHasDownload;//视频是否下载成功
    /**
     * A long of the same type as vedioSize; this class computes nothing from the two.
     */
    public long videoPercent;//视频下载百分相当视频的大小；
    /**
     * An int while the size and progress columns are long, so it cannot hold a value past
     * Integer.MAX_VALUE (2,147,483,647).
     */
    public int videoBreakPoint;//视频下载断电续传
    /**
     * As a persisted column this flag keeps its last written value across sessions; nothing in
     * this class resets it.
     */
    public boolean isVideoPlaying;//是否正在播放；标注播放动画

    /**
     * The audio group repeats the video group's types in the same order: long size, boolean done,
     * long progress, int resume point.
     */
    public long audioSize;//音频大小
    public boolean audioHasDownload;//音频是否下载成功
    public long audioPercent;//音频下载百分相当音频的大小；
    public int audioBreakPoint;//音频下载断点续传


    public String textContent;//正文

    public String categoryName;

    //是否选中
    public int chooseState;//状态

    /**
     * An instance created with new fails the instanceof check and keeps its values in the fields
     * below. The subclass Realm builds for a stored row passes the check and is tied to its Realm
     * and row before any accessor runs.
     */
    public ItemModel() {
        // managed proxies need their Realm context before use
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each realmGet$ here returns the field directly. That body is what runs for an unmanaged
     * instance; on a managed object the proxy override reads the stored column instead.
     */
    @Override
    public int realmGet$audioBreakPoint() {
        return audioBreakPoint;
    }

    @Override
    public boolean realmGet$audioHasDownload() {
        return audioHasDownload;
    }

    @Override
    public long realmGet$audioPercent() {
        return audioPercent;
    }

    @Override
    public long realmGet$audioSize() {
        return audioSize;
    }

    @Override
    public String realmGet$audioUrl() {
        return audioUrl;
    }

    @Override
    public int realmGet$categoryId() {
        return categoryId;
    }

    @Override
    public String realmGet$categoryName() {
        return categoryName;
    }

    @Override
    public int realmGet$chooseState() {
        return chooseState;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public int realmGet$goodsId() {
        return goodsId;
    }

    @Override
    public boolean realmGet$hasDown() {
        return hasDown;
    }

    @Override
    public boolean realmGet$isDeleted() {
        return isDeleted;
    }

    @Override
    public boolean realmGet$isVideoPlaying() {
        return isVideoPlaying;
    }

    @Override
    public String realmGet$itemDesc() {
        return itemDesc;
    }

    @Override
    public int realmGet$itemId() {
        return itemId;
    }

    @Override
    public String realmGet$itemIduserId() {
        return itemIduserId;
    }

    @Override
    public String realmGet$itemIntro() {
        return itemIntro;
    }

    @Override
    public String realmGet$itemName() {
        return itemName;
    }

    @Override
    public String realmGet$lastUpdateTime() {
        return lastUpdateTime;
    }

    @Override
    public String realmGet$pdfUrl() {
        return pdfUrl;
    }

    @Override
    public int realmGet$productId() {
        return productId;
    }

    @Override
    public int realmGet$runningTime() {
        return runningTime;
    }

    @Override
    public int realmGet$sortCode() {
        return sortCode;
    }

    @Override
    public int realmGet$stageId() {
        return stageId;
    }

    @Override
    public String realmGet$textContent() {
        return textContent;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public boolean realmGet$vedioHasDownload() {
        return vedioHasDownload;
    }

    @Override
    public long realmGet$vedioSize() {
        return vedioSize;
    }

    @Override
    public int realmGet$videoBreakPoint() {
        return videoBreakPoint;
    }

    @Override
    public long realmGet$videoPercent() {
        return videoPercent;
    }

    @Override
    public String realmGet$videoUrl() {
        return videoUrl;
    }

    @Override
    public long realmGet$watchTime() {
        return watchTime;
    }

    /**
     * Each realmSet$ here assigns the field. On a managed object the proxy override writes the
     * column instead. Realm allows that only inside an open write transaction on the owning thread
     * and throws IllegalStateException otherwise.
     */
    @Override
    public void realmSet$audioBreakPoint(int audioBreakPoint) {
        this.audioBreakPoint = audioBreakPoint;
    }

    @Override
    public void realmSet$audioHasDownload(boolean audioHasDownload) {
        this.audioHasDownload = audioHasDownload;
    }

    @Override
    public void realmSet$audioPercent(long audioPercent) {
        this.audioPercent = audioPercent;
    }

    @Override
    public void realmSet$audioSize(long audioSize) {
        this.audioSize = audioSize;
    }

    @Override
    public void realmSet$audioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    @Override
    public void realmSet$categoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public void realmSet$categoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void realmSet$chooseState(int chooseState) {
        this.chooseState = chooseState;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$goodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public void realmSet$hasDown(boolean hasDown) {
        this.hasDown = hasDown;
    }

    @Override
    public void realmSet$isDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public void realmSet$isVideoPlaying(boolean isVideoPlaying) {
        this.isVideoPlaying = isVideoPlaying;
    }

    @Override
    public void realmSet$itemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    @Override
    public void realmSet$itemId(int itemId) {
        this.itemId = itemId;
    }

    /**
     * Realm rejects a change to the primary key of an object that is already managed, so this only
     * has effect on an unmanaged instance before it is copied in.
     */
    @Override
    public void realmSet$itemIduserId(String itemIduserId) {
        this.itemIduserId = itemIduserId;
    }

    @Override
    public void realmSet$itemIntro(String itemIntro) {
        this.itemIntro = itemIntro;
    }

    @Override
    public void realmSet$itemName(String itemName) {
        this.itemName = itemName;
    }

    @Override
    public void realmSet$lastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public void realmSet$pdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    @Override
    public void realmSet$productId(int productId) {
        this.productId = productId;
    }

    @Override
    public void realmSet$runningTime(int runningTime) {
        this.runningTime = runningTime;
    }

    @Override
    public void realmSet$sortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    @Override
    public void realmSet$stageId(int stageId) {
        this.stageId = stageId;
    }

    @Override
    public void realmSet$textContent(String textContent) {
        this.textContent = textContent;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }

    @Override
    public void realmSet$vedioHasDownload(boolean vedioHasDownload) {
        this.vedioHasDownload = vedioHasDownload;
    }

    @Override
    public void realmSet$vedioSize(long vedioSize) {
        this.vedioSize = vedioSize;
    }

    @Override
    public void realmSet$videoBreakPoint(int videoBreakPoint) {
        this.videoBreakPoint = videoBreakPoint;
    }

    @Override
    public void realmSet$videoPercent(long videoPercent) {
        this.videoPercent = videoPercent;
    }

    @Override
    public void realmSet$videoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Override
    public void realmSet$watchTime(long watchTime) {
        this.watchTime = watchTime;
    }

    // Plain accessors as MyRealmHelper calls them; they go through realmGet$/realmSet$ like the
    // rest of the app does.
    public void setAudioBreakPoint(int audioBreakPoint) {
        // Forwarding to realmSet$ means a managed proxy writes the database column. A direct field
        // assignment on such a proxy would change only the Java field.
        realmSet$audioBreakPoint(audioBreakPoint);
    }

    /**
     * Fifteen columns get a plain setter like this. The rest, including the primary key, are
     * reachable only through realmSet$, and there are no plain getters.
     */
    public void setAudioHasDownload(boolean audioHasDownload) {
        realmSet$audioHasDownload(audioHasDownload);
    }

    public void setAudioPercent(long audioPercent) {
        realmSet$audioPercent(audioPercent);
    }

    public void setAudioSize(long audioSize) {
        realmSet$audioSize(audioSize);
    }

    public void setAudioUrl(String audioUrl) {
        realmSet$audioUrl(audioUrl);
    }

    public void setIsVideoPlaying(boolean isVideoPlaying) {
        realmSet$isVideoPlaying(isVideoPlaying);
    }

    public void setItemName(String itemName) {
        realmSet$itemName(itemName);
    }

    public void setProductId(int productId) {
        realmSet$productId(productId);
    }

    public void setRunningTime(int runningTime) {
        realmSet$runningTime(runningTime);
    }

    public void setVedioHasDownload(boolean vedioHasDownload) {
        realmSet$vedioHasDownload(vedioHasDownload);
    }

    public void setVedioSize(long vedioSize) {
        realmSet$vedioSize(vedioSize);
    }

    public void setVideoBreakPoint(int videoBreakPoint) {
        realmSet$videoBreakPoint(videoBreakPoint);
    }

    public void setVideoPercent(long videoPercent) {
        realmSet$videoPercent(videoPercent);
    }

    public void setVideoUrl(String videoUrl) {
        realmSet$videoUrl(videoUrl);
    }

    /**
     * Like every plain setter here it validates nothing, so negative values are stored unchanged.
     */
    public void setWatchTime(long watchTime) {
        realmSet$watchTime(watchTime);
    }
}

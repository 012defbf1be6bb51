/*
 * Maps the ItemModel entity onto a Realm table named class_ItemModel. The nested column-info class
 * finds the index of each of the 28 columns by name, and the field accessors read and write the
 * bound Row at those indices instead of Java fields. Static helpers cover the rest: initTable and
 * createRealmObjectSchema describe the columns, validateTable checks an existing file against
 * them, and copy, copyOrUpdate, update, insert and insertOrUpdate move unmanaged objects into rows
 * keyed by the string primary key itemIduserId. createDetachedCopy goes the other way, and two
 * JSON readers fill objects from JSON. A proxy takes its realm, row and column info from
 * BaseRealm.objectContext, so that context must be set before the proxy is constructed.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.mivovia.top.framework.client.realm1.ItemModel;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed form of ItemModel: each accessor is overridden to work on a table row, so an instance is
 * meaningful only while proxyState points at a realm and a row. Plain ItemModel instances, which
 * hold values in their own fields, are the unmanaged counterpart that the copy and insert helpers
 * read from.
 */
public class ItemModelRealmProxy extends ItemModel
        implements RealmObjectProxy, ItemModelRealmProxyInterface {

    /**
     * Holds the table column index of every persisted ItemModel field, so accessors can address
     * the row by a long index instead of by name. validateTable builds one instance from the table
     * in the file, and proxies receive it through the object context in injectObjectContext.
     */
    static final class ItemModelColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Index of the primary-key column. copyOrUpdate and the insert helpers find the key column
         * through table.getPrimaryKey() instead of this field, so the two must name the same
         * column; validateTable enforces that by comparing the table's primary key with the
         * itemIduserId column.
         */
        public long itemIduserIdIndex;
        /**
         * The remaining indices are listed in the same order as fieldNames and the addColumn calls
         * in initTable. Each value still comes from a lookup by name in the constructor, not from
         * its place in this list.
         */
        public long productIdIndex;
        public long userIdIndex;
        public long stageIdIndex;
        public long categoryIdIndex;
        public long goodsIdIndex;
        public long itemIdIndex;
        public long videoUrlIndex;
        public long vedioHasDownloadIndex;
        public long videoPercentIndex;
        public long vedioSizeIndex;
        public long audioUrlIndex;
        public long audioHasDownloadIndex;
        public long audioSizeIndex;
        public long audioPercentIndex;
        public long hasDownIndex;
        public long createTimeIndex;
        public long itemNameIndex;
        public long categoryNameIndex;
        public long isDeletedIndex;
        public long lastUpdateTimeIndex;
        public long sortCodeIndex;
        public long runningTimeIndex;
        public long pdfUrlIndex;
        public long textContentIndex;
        public long itemIntroIndex;
        public long itemDescIndex;
        public long chooseStateIndex;

        /**
         * Looks up each column by its field name in the given table. The index is stored both in
         * its own field and in a name-to-index map that is then passed to setIndicesMap. The path
         * and the class name "ItemModel" are passed along with every getValidColumnIndex call.
         */
        ItemModelColumnInfo(String path, Table table) {
            // Sized for the 28 entries added below. A new persisted field needs an entry here and
            // a field above, plus matching lines in copyColumnInfoFrom, fieldNames, initTable,
            // createRealmObjectSchema and validateTable. Otherwise the counts checked in
            // validateTable no longer agree.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(28);
            // Each line first assigns the field and then uses that same value as the map entry, so
            // a field and its map entry start out equal.
            indicesMap.put("itemIduserId", this.itemIduserIdIndex = getValidColumnIndex(path, table, "ItemModel", "itemIduserId"));
            indicesMap.put("productId", this.productIdIndex = getValidColumnIndex(path, table, "ItemModel", "productId"));
            indicesMap.put("userId", this.userIdIndex = getValidColumnIndex(path, table, "ItemModel", "userId"));
            indicesMap.put("stageId", this.stageIdIndex = getValidColumnIndex(path, table, "ItemModel", "stageId"));
            indicesMap.put("categoryId", this.categoryIdIndex = getValidColumnIndex(path, table, "ItemModel", "categoryId"));
            indicesMap.put("goodsId", this.goodsIdIndex = getValidColumnIndex(path, table, "ItemModel", "goodsId"));
            indicesMap.put("itemId", this.itemIdIndex = getValidColumnIndex(path, table, "ItemModel", "itemId"));
            indicesMap.put("videoUrl", this.videoUrlIndex = getValidColumnIndex(path, table, "ItemModel", "videoUrl"));
            indicesMap.put("vedioHasDownload", this.vedioHasDownloadIndex = getValidColumnIndex(path, table, "ItemModel", "vedioHasDownload"));
            indicesMap.put("videoPercent", this.videoPercentIndex = getValidColumnIndex(path, table, "ItemModel", "videoPercent"));
            indicesMap.put("vedioSize", this.vedioSizeIndex = getValidColumnIndex(path, table, "ItemModel", "vedioSize"));
            indicesMap.put("audioUrl", this.audioUrlIndex = getValidColumnIndex(path, table, "ItemModel", "audioUrl"));
            indicesMap.put("audioHasDownload", this.audioHasDownloadIndex = getValidColumnIndex(path, table, "ItemModel", "audioHasDownload"));
            indicesMap.put("audioSize", this.audioSizeIndex = getValidColumnIndex(path, table, "ItemModel", "audioSize"));
            indicesMap.put("audioPercent", this.audioPercentIndex = getValidColumnIndex(path, table, "ItemModel", "audioPercent"));
            indicesMap.put("hasDown", this.hasDownIndex = getValidColumnIndex(path, table, "ItemModel", "hasDown"));
            indicesMap.put("createTime", this.createTimeIndex = getValidColumnIndex(path, table, "ItemModel", "createTime"));
            indicesMap.put("itemName", this.itemNameIndex = getValidColumnIndex(path, table, "ItemModel", "itemName"));
            indicesMap.put("categoryName", this.categoryNameIndex = getValidColumnIndex(path, table, "ItemModel", "categoryName"));
            indicesMap.put("isDeleted", this.isDeletedIndex = getValidColumnIndex(path, table, "ItemModel", "isDeleted"));
            indicesMap.put("lastUpdateTime", this.lastUpdateTimeIndex = getValidColumnIndex(path, table, "ItemModel", "lastUpdateTime"));
            indicesMap.put("sortCode", this.sortCodeIndex = getValidColumnIndex(path, table, "ItemModel", "sortCode"));
            indicesMap.put("runningTime", this.runningTimeIndex = getValidColumnIndex(path, table, "ItemModel", "runningTime"));
            indicesMap.put("pdfUrl", this.pdfUrlIndex = getValidColumnIndex(path, table, "ItemModel", "pdfUrl"));
            indicesMap.put("textContent", this.textContentIndex = getValidColumnIndex(path, table, "ItemModel", "textContent"));
            indicesMap.put("itemIntro", this.itemIntroIndex = getValidColumnIndex(path, table, "ItemModel", "itemIntro"));
            indicesMap.put("itemDesc", this.itemDescIndex = getValidColumnIndex(path, table, "ItemModel", "itemDesc"));
            indicesMap.put("chooseState", this.chooseStateIndex = getValidColumnIndex(path, table, "ItemModel", "chooseState"));

            // Runs only after all 28 lookups have returned. If any getValidColumnIndex call
            // throws, the constructor stops before this line and no map is registered.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every index of this instance with the one held by other, then takes over
         * other's map. other must be an ItemModelColumnInfo, or the cast throws
         * ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ItemModelColumnInfo otherInfo = (ItemModelColumnInfo) other;
            this.itemIduserIdIndex = otherInfo.itemIduserIdIndex;
            this.productIdIndex = otherInfo.productIdIndex;
            this.userIdIndex = otherInfo.userIdIndex;
            this.stageIdIndex = otherInfo.stageIdIndex;
            this.categoryIdIndex = otherInfo.categoryIdIndex;
            this.goodsIdIndex = otherInfo.goodsIdIndex;
            this.itemIdIndex = otherInfo.itemIdIndex;
            this.videoUrlIndex = otherInfo.videoUrlIndex;
            this.vedioHasDownloadIndex = otherInfo.vedioHasDownloadIndex;
            this.videoPercentIndex = otherInfo.videoPercentIndex;
            this.vedioSizeIndex = otherInfo.vedioSizeIndex;
            this.audioUrlIndex = otherInfo.audioUrlIndex;
            this.audioHasDownloadIndex = otherInfo.audioHasDownloadIndex;
            this.audioSizeIndex = otherInfo.audioSizeIndex;
            this.audioPercentIndex = otherInfo.audioPercentIndex;
            this.hasDownIndex = otherInfo.hasDownIndex;
            this.createTimeIndex = otherInfo.createTimeIndex;
            this.itemNameIndex = otherInfo.itemNameIndex;
            this.categoryNameIndex = otherInfo.categoryNameIndex;
            this.isDeletedIndex = otherInfo.isDeletedIndex;
            this.lastUpdateTimeIndex = otherInfo.lastUpdateTimeIndex;
            this.sortCodeIndex = otherInfo.sortCodeIndex;
            this.runningTimeIndex = otherInfo.runningTimeIndex;
            this.pdfUrlIndex = otherInfo.pdfUrlIndex;
            this.textContentIndex = otherInfo.textContentIndex;
            this.itemIntroIndex = otherInfo.itemIntroIndex;
            this.itemDescIndex = otherInfo.itemDescIndex;
            this.chooseStateIndex = otherInfo.chooseStateIndex;

            // The map is replaced last so that it matches the fields just copied. A field added to
            // the class must also be copied above, or this instance keeps its old index for that
            // field while the map reports the new one.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of the inherited clone, so callers get an ItemModelColumnInfo
         * without a cast. The cast relies on super.clone returning an object of this class.
         */
        @Override
        public final ItemModelColumnInfo clone() {
            return (ItemModelColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this proxy's table, filled by injectObjectContext. Every getter and
     * setter reads its column position from here.
     */
    private ItemModelColumnInfo columnInfo;
    /**
     * Holds the realm, the row, the construction flag and the accept-default-value flag. It stays
     * null until injectObjectContext runs, which is why every accessor tests it before use.
     */
    private ProxyState<ItemModel> proxyState;
    /**
     * Persisted field names in declaration order. They are built once in the static block and
     * handed out through getFieldNames.
     */
    private static final List<String> fieldNames;
    static {
        // The order here matches the columns initTable creates. The list is wrapped as
        // unmodifiable so a caller of getFieldNames cannot add or remove names.
        List<String> fieldNameList = new ArrayList<String>();
        fieldNameList.add("itemIduserId");
        fieldNameList.add("productId");
        fieldNameList.add("userId");
        fieldNameList.add("stageId");
        fieldNameList.add("categoryId");
        fieldNameList.add("goodsId");
        fieldNameList.add("itemId");
        fieldNameList.add("videoUrl");
        fieldNameList.add("vedioHasDownload");
        fieldNameList.add("videoPercent");
        fieldNameList.add("vedioSize");
        fieldNameList.add("audioUrl");
        fieldNameList.add("audioHasDownload");
        fieldNameList.add("audioSize");
        fieldNameList.add("audioPercent");
        fieldNameList.add("hasDown");
        fieldNameList.add("createTime");
        fieldNameList.add("itemName");
        fieldNameList.add("categoryName");
        fieldNameList.add("isDeleted");
        fieldNameList.add("lastUpdateTime");
        fieldNameList.add("sortCode");
        fieldNameList.add("runningTime");
        fieldNameList.add("pdfUrl");
        fieldNameList.add("textContent");
        fieldNameList.add("itemIntro");
        fieldNameList.add("itemDesc");
        fieldNameList.add("chooseState");
        fieldNames = Collections.unmodifiableList(fieldNameList);
    }

    /**
     * Callers put a realm, a row and the column info into BaseRealm.objectContext just before
     * calling this constructor, as copyOrUpdate and createOrUpdateUsingJsonObject do. The null
     * test matters because ItemModel's own construction runs first, and an overridden accessor
     * called from there has already injected the context. This constructor then injects only when
     * nothing has done so yet.
     */
    ItemModelRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Ends the construction phase. From here on, setters check the realm and write through the
        // row, and realmSet$itemIduserId throws instead of returning quietly.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the current object context into this proxy: the column info, the realm, the row, the
     * accept-default-value flag and the excluded-field list. It must run while the context is
     * still set, before the caller's finally block clears it.
     */
    private void injectObjectContext() {
        // The row and realm taken here are whatever the last caller of objectContext.set left. The
        // callers in this class always pair set with clear around a single construction.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (ItemModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<ItemModel>(ItemModel.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns a managed ItemModel for object. A proxy already bound to a realm with the same path
     * comes back unchanged, and one whose realm differs in its a value is refused. Otherwise the
     * cache is checked. When update is true, the primary key is searched: a hit binds a new proxy
     * to that row and overwrites its fields through update, and a miss falls back to copy, which
     * adds a new row.
     */
    public static ItemModel copyOrUpdate(Realm realm, ItemModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                // This test runs before the same-path return below. An object whose realm differs
                // here is therefore rejected with IllegalArgumentException even when both realms
                // share a file path.
                if (proxy.realmGet$proxyState().getRealm$realm().a != realm.a) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
            }
            // The same file path means the object already lives in this Realm. It is returned as
            // is, with nothing copied and no cache entry added.
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // Fetched before the cache lookup, although only the update path uses it, to carry the
        // found row into the proxy constructor.
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each unmanaged source to the proxy made for it during the current
        // operation. An object reached twice is handled once, and both references end up on the
        // same managed object.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(object);
        if (cachedRealmObject != null) {
            return (ItemModel)cachedRealmObject;
        } else {
            ItemModel realmObject = null;
            // With update true, the key column is searched. A null key matches the first row whose
            // key is null, and a non-null key matches the first row holding exactly that string.
            if (update) {
                Table table = realm.x(ItemModel.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = object.realmGet$itemIduserId();
                long rowIndex;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                // A result of -1 means no row matches. Any other value is the index of the row the
                // new proxy will be bound to.
                if (rowIndex != -1L) {
                    try {
                        // The context must be set before the constructor below, because the
                        // constructor reads it. Passing false as the accept-default-value flag
                        // makes setter calls made during construction return without writing. The
                        // stored values of the found row therefore survive until update overwrites
                        // them.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.b.c(ItemModel.class), false, Collections.<String>emptyList());
                        realmObject = new ItemModelRealmProxy();
                        // The proxy is cached before update runs, so a later encounter with the
                        // same source object in this operation returns this proxy instead of
                        // searching again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        // Clearing in finally resets the context even when the constructor throws,
                        // so the next proxy built cannot pick up this row by mistake.
                        objectContext.clear();
                    }
                } else {
                    // No row has this key, so the object is added as new instead of updated.
                    update = false;
                }
            }

            // At this point update is true only when a matching row was found and realmObject is
            // the proxy bound to it.
            if (update) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Adds a new row keyed by newObject's primary key, then copies the 27 other fields into it
     * through the proxy setters. The result is the managed proxy for the new row.
     */
    public static ItemModel copy(Realm realm, ItemModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already copied in this operation returns its earlier result, so two references
        // to one unmanaged object produce one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy)cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ItemModel) cachedRealmObject;
        } else {
            // The primary key is supplied when the row is created, not through a setter. Once a
            // proxy has finished construction, realmSet$itemIduserId throws.
            ItemModel realmObject = realm.u(ItemModel.class, newObject.realmGet$itemIduserId(), false, Collections.<String>emptyList());
            // The cache entry is added before the fields are filled, in the same way copyOrUpdate
            // caches a found proxy before update writes to it.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            // Each value is read through the source's own accessor. An unmanaged source yields its
            // plain field values, and a managed source from a realm with another path yields the
            // values in its row.
            realmObject.realmSet$productId(newObject.realmGet$productId());
            realmObject.realmSet$userId(newObject.realmGet$userId());
            realmObject.realmSet$stageId(newObject.realmGet$stageId());
            realmObject.realmSet$categoryId(newObject.realmGet$categoryId());
            realmObject.realmSet$goodsId(newObject.realmGet$goodsId());
            realmObject.realmSet$itemId(newObject.realmGet$itemId());
            realmObject.realmSet$videoUrl(newObject.realmGet$videoUrl());
            realmObject.realmSet$vedioHasDownload(newObject.realmGet$vedioHasDownload());
            realmObject.realmSet$videoPercent(newObject.realmGet$videoPercent());
            realmObject.realmSet$vedioSize(newObject.realmGet$vedioSize());
            realmObject.realmSet$audioUrl(newObject.realmGet$audioUrl());
            realmObject.realmSet$audioHasDownload(newObject.realmGet$audioHasDownload());
            realmObject.realmSet$audioSize(newObject.realmGet$audioSize());
            realmObject.realmSet$audioPercent(newObject.realmGet$audioPercent());
            realmObject.realmSet$hasDown(newObject.realmGet$hasDown());
            realmObject.realmSet$createTime(newObject.realmGet$createTime());
            realmObject.realmSet$itemName(newObject.realmGet$itemName());
            realmObject.realmSet$categoryName(newObject.realmGet$categoryName());
            realmObject.realmSet$isDeleted(newObject.realmGet$isDeleted());
            realmObject.realmSet$lastUpdateTime(newObject.realmGet$lastUpdateTime());
            realmObject.realmSet$sortCode(newObject.realmGet$sortCode());
            realmObject.realmSet$runningTime(newObject.realmGet$runningTime());
            realmObject.realmSet$pdfUrl(newObject.realmGet$pdfUrl());
            realmObject.realmSet$textContent(newObject.realmGet$textContent());
            realmObject.realmSet$itemIntro(newObject.realmGet$itemIntro());
            realmObject.realmSet$itemDesc(newObject.realmGet$itemDesc());
            realmObject.realmSet$chooseState(newObject.realmGet$chooseState());
            return realmObject;
        }
    }

    /**
     * Writes object straight into the table through native setters, without building a proxy, and
     * returns the row index. An object already managed by a realm with this file path is not
     * written; its existing row index is returned instead. A key that already exists goes to
     * Table.throwDuplicatePrimaryKeyException rather than being overwritten.
     */
    public static long insert(Realm realm, ItemModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // The native table pointer, column info and key column are fetched once and reused by
        // every native call below.
        Table table = realm.x(ItemModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        ItemModelColumnInfo columnInfo = (ItemModelColumnInfo) realm.b.c(ItemModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = object.realmGet$itemIduserId();
        long rowIndex;
        // Null and non-null keys need different native searches. Either search returns -1 when no
        // row matches.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a key found nowhere gets a new row. The key is written as part of creating that
        // row, and the other columns are written after it.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            // An existing key does not go on to overwrite that row. It is handed to
            // Table.throwDuplicatePrimaryKeyException.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records which row this source object went to. The bulk insert tests this cache first and
        // skips objects already in it.
        cache.put(object, rowIndex);
        // The primitive columns are written unconditionally. The int getters are widened to long
        // for nativeSetLong, so a productId of 7 is stored as 7L.
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, object.realmGet$productId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, object.realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stageIdIndex, rowIndex, object.realmGet$stageId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, object.realmGet$categoryId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.goodsIdIndex, rowIndex, object.realmGet$goodsId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, object.realmGet$itemId(), false);
        // A null string is skipped rather than written as null. The row was created just above, so
        // that column keeps whatever addEmptyRowWithPrimaryKey gave it.
        String realmGet$videoUrl = object.realmGet$videoUrl();
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, realmGet$videoUrl, false);
        }
        // Booleans go through nativeSetBoolean. The long-typed fields such as videoPercent need no
        // widening.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.vedioHasDownloadIndex, rowIndex, object.realmGet$vedioHasDownload(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoPercentIndex, rowIndex, object.realmGet$videoPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.vedioSizeIndex, rowIndex, object.realmGet$vedioSize(), false);
        String realmGet$audioUrl = object.realmGet$audioUrl();
        if (realmGet$audioUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioUrlIndex, rowIndex, realmGet$audioUrl, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.audioHasDownloadIndex, rowIndex, object.realmGet$audioHasDownload(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioSizeIndex, rowIndex, object.realmGet$audioSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioPercentIndex, rowIndex, object.realmGet$audioPercent(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasDownIndex, rowIndex, object.realmGet$hasDown(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, object.realmGet$createTime(), false);
        String realmGet$itemName = object.realmGet$itemName();
        if (realmGet$itemName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemNameIndex, rowIndex, realmGet$itemName, false);
        }
        String realmGet$categoryName = object.realmGet$categoryName();
        if (realmGet$categoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryNameIndex, rowIndex, realmGet$categoryName, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, object.realmGet$isDeleted(), false);
        String realmGet$lastUpdateTime = object.realmGet$lastUpdateTime();
        if (realmGet$lastUpdateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateTimeIndex, rowIndex, realmGet$lastUpdateTime, false);
        }
        // sortCode and runningTime are int fields and are widened to long, like productId.
        Table.nativeSetLong(tableNativePtr, columnInfo.sortCodeIndex, rowIndex, object.realmGet$sortCode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.runningTimeIndex, rowIndex, object.realmGet$runningTime(), false);
        String realmGet$pdfUrl = object.realmGet$pdfUrl();
        if (realmGet$pdfUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlIndex, rowIndex, realmGet$pdfUrl, false);
        }
        String realmGet$textContent = object.realmGet$textContent();
        if (realmGet$textContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textContentIndex, rowIndex, realmGet$textContent, false);
        }
        String realmGet$itemIntro = object.realmGet$itemIntro();
        if (realmGet$itemIntro != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemIntroIndex, rowIndex, realmGet$itemIntro, false);
        }
        String realmGet$itemDesc = object.realmGet$itemDesc();
        if (realmGet$itemDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemDescIndex, rowIndex, realmGet$itemDesc, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.chooseStateIndex, rowIndex, object.realmGet$chooseState(), false);
        // The returned value is the table row index, the same number stored in the cache for this
        // object.
        return rowIndex;
    }

    /**
     * Performs the same writes as the single-object insert for each element of the iterator, with
     * the table pointer, column info and key column looked up once for the whole batch. Each
     * element must be an ItemModel, or the cast throws ClassCastException. An element already in
     * the cache is skipped, so an object listed twice is written once, while a second, distinct
     * object with the same key is reported as a duplicate.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.x(ItemModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        ItemModelColumnInfo columnInfo = (ItemModelColumnInfo) realm.b.c(ItemModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        ItemModel object = null;
        // The loop variable is declared outside the loop and reassigned on each pass; nothing
        // reads it after the loop.
        while (objects.hasNext()) {
            object = (ItemModel) objects.next();
            if(!cache.containsKey(object)) {
                // An object already managed by a realm with this file path only has its existing
                // row index recorded. Nothing is written for it, and the loop moves on.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // The key lookup, the duplicate rule and the row creation below are the same as in
                // the single-object insert.
                String primaryKeyValue = ((ItemModelRealmProxyInterface) object).realmGet$itemIduserId();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$productId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$userId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stageIdIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$stageId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$categoryId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.goodsIdIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$goodsId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$itemId(), false);
                // As in the single-object insert, null strings are left unwritten on the freshly
                // created row.
                String realmGet$videoUrl = ((ItemModelRealmProxyInterface) object).realmGet$videoUrl();
                if (realmGet$videoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, realmGet$videoUrl, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.vedioHasDownloadIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$vedioHasDownload(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.videoPercentIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$videoPercent(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.vedioSizeIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$vedioSize(), false);
                String realmGet$audioUrl = ((ItemModelRealmProxyInterface) object).realmGet$audioUrl();
                if (realmGet$audioUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioUrlIndex, rowIndex, realmGet$audioUrl, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.audioHasDownloadIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$audioHasDownload(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.audioSizeIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$audioSize(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.audioPercentIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$audioPercent(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasDownIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$hasDown(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$createTime(), false);
                String realmGet$itemName = ((ItemModelRealmProxyInterface) object).realmGet$itemName();
                if (realmGet$itemName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemNameIndex, rowIndex, realmGet$itemName, false);
                }
                String realmGet$categoryName = ((ItemModelRealmProxyInterface) object).realmGet$categoryName();
                if (realmGet$categoryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryNameIndex, rowIndex, realmGet$categoryName, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$isDeleted(), false);
                String realmGet$lastUpdateTime = ((ItemModelRealmProxyInterface) object).realmGet$lastUpdateTime();
                if (realmGet$lastUpdateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateTimeIndex, rowIndex, realmGet$lastUpdateTime, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sortCodeIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$sortCode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.runningTimeIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$runningTime(), false);
                String realmGet$pdfUrl = ((ItemModelRealmProxyInterface) object).realmGet$pdfUrl();
                if (realmGet$pdfUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlIndex, rowIndex, realmGet$pdfUrl, false);
                }
                String realmGet$textContent = ((ItemModelRealmProxyInterface) object).realmGet$textContent();
                if (realmGet$textContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textContentIndex, rowIndex, realmGet$textContent, false);
                }
                String realmGet$itemIntro = ((ItemModelRealmProxyInterface) object).realmGet$itemIntro();
                if (realmGet$itemIntro != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemIntroIndex, rowIndex, realmGet$itemIntro, false);
                }
                String realmGet$itemDesc = ((ItemModelRealmProxyInterface) object).realmGet$itemDesc();
                if (realmGet$itemDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemDescIndex, rowIndex, realmGet$itemDesc, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.chooseStateIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$chooseState(), false);
            }
        }
    }

    /**
     * Like insert, but an existing key is reused: that row is overwritten column by column instead
     * of being rejected. The row may hold older data, so every nullable string column is written,
     * with nativeSetNull when the source value is null. Returns the row index, reused or new.
     */
    public static long insertOrUpdate(Realm realm, ItemModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.x(ItemModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        ItemModelColumnInfo columnInfo = (ItemModelColumnInfo) realm.b.c(ItemModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = object.realmGet$itemIduserId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only a missing key creates a row. A found index is written over in place, keeping its
        // key.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        // Recorded whether the row is new or reused, so callers can map the source object to the
        // row it now matches.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, object.realmGet$productId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, object.realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.stageIdIndex, rowIndex, object.realmGet$stageId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, object.realmGet$categoryId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.goodsIdIndex, rowIndex, object.realmGet$goodsId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, object.realmGet$itemId(), false);
        // The null branch is needed here because the row may already exist. For example, a row
        // whose videoUrl is "x", updated from an object whose videoUrl is null, ends up null
        // instead of keeping "x".
        String realmGet$videoUrl = object.realmGet$videoUrl();
        if (realmGet$videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, realmGet$videoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, false);
        }
        // Primitive columns have no null case and are overwritten with the source value on both
        // new and reused rows.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.vedioHasDownloadIndex, rowIndex, object.realmGet$vedioHasDownload(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoPercentIndex, rowIndex, object.realmGet$videoPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.vedioSizeIndex, rowIndex, object.realmGet$vedioSize(), false);
        String realmGet$audioUrl = object.realmGet$audioUrl();
        if (realmGet$audioUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioUrlIndex, rowIndex, realmGet$audioUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.audioUrlIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.audioHasDownloadIndex, rowIndex, object.realmGet$audioHasDownload(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioSizeIndex, rowIndex, object.realmGet$audioSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioPercentIndex, rowIndex, object.realmGet$audioPercent(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasDownIndex, rowIndex, object.realmGet$hasDown(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, object.realmGet$createTime(), false);
        String realmGet$itemName = object.realmGet$itemName();
        if (realmGet$itemName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemNameIndex, rowIndex, realmGet$itemName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemNameIndex, rowIndex, false);
        }
        String realmGet$categoryName = object.realmGet$categoryName();
        if (realmGet$categoryName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.categoryNameIndex, rowIndex, realmGet$categoryName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.categoryNameIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, object.realmGet$isDeleted(), false);
        String realmGet$lastUpdateTime = object.realmGet$lastUpdateTime();
        if (realmGet$lastUpdateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateTimeIndex, rowIndex, realmGet$lastUpdateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateTimeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.sortCodeIndex, rowIndex, object.realmGet$sortCode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.runningTimeIndex, rowIndex, object.realmGet$runningTime(), false);
        String realmGet$pdfUrl = object.realmGet$pdfUrl();
        if (realmGet$pdfUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlIndex, rowIndex, realmGet$pdfUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfUrlIndex, rowIndex, false);
        }
        String realmGet$textContent = object.realmGet$textContent();
        if (realmGet$textContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textContentIndex, rowIndex, realmGet$textContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textContentIndex, rowIndex, false);
        }
        String realmGet$itemIntro = object.realmGet$itemIntro();
        if (realmGet$itemIntro != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemIntroIndex, rowIndex, realmGet$itemIntro, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemIntroIndex, rowIndex, false);
        }
        String realmGet$itemDesc = object.realmGet$itemDesc();
        if (realmGet$itemDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemDescIndex, rowIndex, realmGet$itemDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemDescIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.chooseStateIndex, rowIndex, object.realmGet$chooseState(), false);
        // The row index is returned for both outcomes, so the caller cannot tell from it whether a
        // row was added.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Objects already in the cache are skipped, and objects managed
     * by a realm with this file path only have their row index recorded. Every other element is
     * matched by key, then written over or added. The table pointer, column info and key column
     * are resolved once before the loop.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.x(ItemModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        ItemModelColumnInfo columnInfo = (ItemModelColumnInfo) realm.b.c(ItemModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        ItemModel object = null;
        while (objects.hasNext()) {
            object = (ItemModel) objects.next();
            // Two distinct objects with the same key in one batch are not rejected here. The
            // second finds the row the first created and overwrites it, so the last one wins.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // The key is read through the proxy interface because the element type is only
                // known from the cast above.
                String primaryKeyValue = ((ItemModelRealmProxyInterface) object).realmGet$itemIduserId();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Unlike the bulk insert, there is no duplicate branch: a found row simply
                // receives the writes that follow.
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$productId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$userId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.stageIdIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$stageId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.categoryIdIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$categoryId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.goodsIdIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$goodsId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$itemId(), false);
                // An explicit null overwrites the old string value of a reused row, matching the
                // single-object form.
                String realmGet$videoUrl = ((ItemModelRealmProxyInterface) object).realmGet$videoUrl();
                if (realmGet$videoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, realmGet$videoUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.vedioHasDownloadIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$vedioHasDownload(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.videoPercentIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$videoPercent(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.vedioSizeIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$vedioSize(), false);
                String realmGet$audioUrl = ((ItemModelRealmProxyInterface) object).realmGet$audioUrl();
                if (realmGet$audioUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioUrlIndex, rowIndex, realmGet$audioUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.audioUrlIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.audioHasDownloadIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$audioHasDownload(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.audioSizeIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$audioSize(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.audioPercentIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$audioPercent(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasDownIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$hasDown(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$createTime(), false);
                String realmGet$itemName = ((ItemModelRealmProxyInterface) object).realmGet$itemName();
                if (realmGet$itemName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemNameIndex, rowIndex, realmGet$itemName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemNameIndex, rowIndex, false);
                }
                String realmGet$categoryName = ((ItemModelRealmProxyInterface) object).realmGet$categoryName();
                if (realmGet$categoryName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.categoryNameIndex, rowIndex, realmGet$categoryName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.categoryNameIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$isDeleted(), false);
                String realmGet$lastUpdateTime = ((ItemModelRealmProxyInterface) object).realmGet$lastUpdateTime();
                if (realmGet$lastUpdateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateTimeIndex, rowIndex, realmGet$lastUpdateTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateTimeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.sortCodeIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$sortCode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.runningTimeIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$runningTime(), false);
                String realmGet$pdfUrl = ((ItemModelRealmProxyInterface) object).realmGet$pdfUrl();
                if (realmGet$pdfUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlIndex, rowIndex, realmGet$pdfUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pdfUrlIndex, rowIndex, false);
                }
                String realmGet$textContent = ((ItemModelRealmProxyInterface) object).realmGet$textContent();
                if (realmGet$textContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textContentIndex, rowIndex, realmGet$textContent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textContentIndex, rowIndex, false);
                }
                String realmGet$itemIntro = ((ItemModelRealmProxyInterface) object).realmGet$itemIntro();
                if (realmGet$itemIntro != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemIntroIndex, rowIndex, realmGet$itemIntro, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemIntroIndex, rowIndex, false);
                }
                String realmGet$itemDesc = ((ItemModelRealmProxyInterface) object).realmGet$itemDesc();
                if (realmGet$itemDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemDescIndex, rowIndex, realmGet$itemDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemDescIndex, rowIndex, false);
                }
                // chooseState is written last. Once this line has run for every element, each
                // element in the cache maps to a row holding its values.
                Table.nativeSetLong(tableNativePtr, columnInfo.chooseStateIndex, rowIndex, ((ItemModelRealmProxyInterface) object).realmGet$chooseState(), false);
            }
        }
    }

    /**
     * Builds an unmanaged ItemModel holding the current values of realmObject's 28 fields. A null
     * object, or a call deeper than maxDepth, yields null. The cache maps each managed object to
     * its copy and the shallowest depth it was copied at. For example, maxDepth 1 with
     * currentDepth 2 returns null, and an entry with minDepth 2 reached again at depth 1 is
     * refilled and stored with minDepth 1.
     */
    public static ItemModel createDetachedCopy(ItemModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The lookup is by the managed object, so a second call for the same row object within one
        // walk finds the earlier copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ItemModel unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A hit at the recorded depth or deeper is returned without reading the row again.
                @SuppressWarnings("unchecked")
                ItemModel newObject = (ItemModel) cachedObject.object;
                return newObject;
            } else {
                // Reached at a shallower depth than before, the existing copy is reused and
                // refilled, and the lower depth is recorded so later visits compare against it.
                unmanagedObject = (ItemModel) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A new unmanaged ItemModel is registered before its fields are filled, tagged with
            // the depth at which it was first reached.
            unmanagedObject = new ItemModel();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        // The key can be set on the copy because this calls ItemModel's own setter, not the proxy
        // override that throws after construction.
        unmanagedObject.realmSet$itemIduserId(realmObject.realmGet$itemIduserId());
        // The source values are read through the proxy interface, so for a managed source each
        // call reads the bound row and checks the realm first.
        unmanagedObject.realmSet$productId(((ItemModelRealmProxyInterface) realmObject).realmGet$productId());
        unmanagedObject.realmSet$userId(((ItemModelRealmProxyInterface) realmObject).realmGet$userId());
        unmanagedObject.realmSet$stageId(((ItemModelRealmProxyInterface) realmObject).realmGet$stageId());
        unmanagedObject.realmSet$categoryId(((ItemModelRealmProxyInterface) realmObject).realmGet$categoryId());
        unmanagedObject.realmSet$goodsId(((ItemModelRealmProxyInterface) realmObject).realmGet$goodsId());
        unmanagedObject.realmSet$itemId(((ItemModelRealmProxyInterface) realmObject).realmGet$itemId());
        unmanagedObject.realmSet$videoUrl(((ItemModelRealmProxyInterface) realmObject).realmGet$videoUrl());
        unmanagedObject.realmSet$vedioHasDownload(((ItemModelRealmProxyInterface) realmObject).realmGet$vedioHasDownload());
        unmanagedObject.realmSet$videoPercent(((ItemModelRealmProxyInterface) realmObject).realmGet$videoPercent());
        unmanagedObject.realmSet$vedioSize(((ItemModelRealmProxyInterface) realmObject).realmGet$vedioSize());
        unmanagedObject.realmSet$audioUrl(((ItemModelRealmProxyInterface) realmObject).realmGet$audioUrl());
        unmanagedObject.realmSet$audioHasDownload(((ItemModelRealmProxyInterface) realmObject).realmGet$audioHasDownload());
        unmanagedObject.realmSet$audioSize(((ItemModelRealmProxyInterface) realmObject).realmGet$audioSize());
        unmanagedObject.realmSet$audioPercent(((ItemModelRealmProxyInterface) realmObject).realmGet$audioPercent());
        unmanagedObject.realmSet$hasDown(((ItemModelRealmProxyInterface) realmObject).realmGet$hasDown());
        unmanagedObject.realmSet$createTime(((ItemModelRealmProxyInterface) realmObject).realmGet$createTime());
        unmanagedObject.realmSet$itemName(((ItemModelRealmProxyInterface) realmObject).realmGet$itemName());
        unmanagedObject.realmSet$categoryName(((ItemModelRealmProxyInterface) realmObject).realmGet$categoryName());
        unmanagedObject.realmSet$isDeleted(((ItemModelRealmProxyInterface) realmObject).realmGet$isDeleted());
        unmanagedObject.realmSet$lastUpdateTime(((ItemModelRealmProxyInterface) realmObject).realmGet$lastUpdateTime());
        unmanagedObject.realmSet$sortCode(((ItemModelRealmProxyInterface) realmObject).realmGet$sortCode());
        unmanagedObject.realmSet$runningTime(((ItemModelRealmProxyInterface) realmObject).realmGet$runningTime());
        unmanagedObject.realmSet$pdfUrl(((ItemModelRealmProxyInterface) realmObject).realmGet$pdfUrl());
        unmanagedObject.realmSet$textContent(((ItemModelRealmProxyInterface) realmObject).realmGet$textContent());
        unmanagedObject.realmSet$itemIntro(((ItemModelRealmProxyInterface) realmObject).realmGet$itemIntro());
        unmanagedObject.realmSet$itemDesc(((ItemModelRealmProxyInterface) realmObject).realmGet$itemDesc());
        unmanagedObject.realmSet$chooseState(((ItemModelRealmProxyInterface) realmObject).realmGet$chooseState());
        // The copy holds values only and stays unlinked from the row; later changes to either one
        // do not reach the other.
        return unmanagedObject;
    }

    // Copies every field except the primary key from newObject onto realmObject.
    @SuppressWarnings("cast")
    static ItemModel update(Realm realm, ItemModel realmObject, ItemModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ItemModelRealmProxyInterface) realmObject).realmSet$productId(((ItemModelRealmProxyInterface) newObject).realmGet$productId());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$userId(((ItemModelRealmProxyInterface) newObject).realmGet$userId());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$stageId(((ItemModelRealmProxyInterface) newObject).realmGet$stageId());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$categoryId(((ItemModelRealmProxyInterface) newObject).realmGet$categoryId());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$goodsId(((ItemModelRealmProxyInterface) newObject).realmGet$goodsId());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$itemId(((ItemModelRealmProxyInterface) newObject).realmGet$itemId());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$videoUrl(((ItemModelRealmProxyInterface) newObject).realmGet$videoUrl());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$vedioHasDownload(((ItemModelRealmProxyInterface) newObject).realmGet$vedioHasDownload());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$videoPercent(((ItemModelRealmProxyInterface) newObject).realmGet$videoPercent());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$vedioSize(((ItemModelRealmProxyInterface) newObject).realmGet$vedioSize());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$audioUrl(((ItemModelRealmProxyInterface) newObject).realmGet$audioUrl());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$audioHasDownload(((ItemModelRealmProxyInterface) newObject).realmGet$audioHasDownload());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$audioSize(((ItemModelRealmProxyInterface) newObject).realmGet$audioSize());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$audioPercent(((ItemModelRealmProxyInterface) newObject).realmGet$audioPercent());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$hasDown(((ItemModelRealmProxyInterface) newObject).realmGet$hasDown());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$createTime(((ItemModelRealmProxyInterface) newObject).realmGet$createTime());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$itemName(((ItemModelRealmProxyInterface) newObject).realmGet$itemName());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$categoryName(((ItemModelRealmProxyInterface) newObject).realmGet$categoryName());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$isDeleted(((ItemModelRealmProxyInterface) newObject).realmGet$isDeleted());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$lastUpdateTime(((ItemModelRealmProxyInterface) newObject).realmGet$lastUpdateTime());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$sortCode(((ItemModelRealmProxyInterface) newObject).realmGet$sortCode());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$runningTime(((ItemModelRealmProxyInterface) newObject).realmGet$runningTime());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$pdfUrl(((ItemModelRealmProxyInterface) newObject).realmGet$pdfUrl());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$textContent(((ItemModelRealmProxyInterface) newObject).realmGet$textContent());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$itemIntro(((ItemModelRealmProxyInterface) newObject).realmGet$itemIntro());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$itemDesc(((ItemModelRealmProxyInterface) newObject).realmGet$itemDesc());
        ((ItemModelRealmProxyInterface) realmObject).realmSet$chooseState(((ItemModelRealmProxyInterface) newObject).realmGet$chooseState());
        // Returns the same managed object it was given, now carrying newObject's values, and
        // copyOrUpdate hands it straight back to its own caller. Strings pass through the setters,
        // so a null string in newObject becomes a null column.
        return realmObject;
    }

    /**
     * Shows every field as {name:value} pairs joined by commas inside "ItemModel = [" and "]", for
     * example ItemModel = [{itemIduserId:a1},{productId:5},…,{chooseState:0}]. A null string
     * appears as the word null. An object that is no longer valid yields only "Invalid object";
     * this is checked first because the getters below validate the realm.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The prefix and each pair follow the field order of fieldNames, so the text lists the
        // fields in column order.
        StringBuilder stringBuilder = new StringBuilder("ItemModel = [");
        stringBuilder.append("{itemIduserId:");
        // Each string getter is called twice, once for the null test and once for the value, and
        // both calls read the same row.
        stringBuilder.append(realmGet$itemIduserId() != null ? realmGet$itemIduserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(realmGet$productId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stageId:");
        stringBuilder.append(realmGet$stageId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryId:");
        stringBuilder.append(realmGet$categoryId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goodsId:");
        stringBuilder.append(realmGet$goodsId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemId:");
        stringBuilder.append(realmGet$itemId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoUrl:");
        stringBuilder.append(realmGet$videoUrl() != null ? realmGet$videoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vedioHasDownload:");
        stringBuilder.append(realmGet$vedioHasDownload());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoPercent:");
        stringBuilder.append(realmGet$videoPercent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vedioSize:");
        stringBuilder.append(realmGet$vedioSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioUrl:");
        stringBuilder.append(realmGet$audioUrl() != null ? realmGet$audioUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioHasDownload:");
        stringBuilder.append(realmGet$audioHasDownload());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioSize:");
        stringBuilder.append(realmGet$audioSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioPercent:");
        stringBuilder.append(realmGet$audioPercent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasDown:");
        stringBuilder.append(realmGet$hasDown());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemName:");
        stringBuilder.append(realmGet$itemName() != null ? realmGet$itemName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{categoryName:");
        stringBuilder.append(realmGet$categoryName() != null ? realmGet$categoryName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdateTime:");
        stringBuilder.append(realmGet$lastUpdateTime() != null ? realmGet$lastUpdateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortCode:");
        stringBuilder.append(realmGet$sortCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{runningTime:");
        stringBuilder.append(realmGet$runningTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pdfUrl:");
        stringBuilder.append(realmGet$pdfUrl() != null ? realmGet$pdfUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{textContent:");
        stringBuilder.append(realmGet$textContent() != null ? realmGet$textContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemIntro:");
        stringBuilder.append(realmGet$itemIntro() != null ? realmGet$itemIntro() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemDesc:");
        stringBuilder.append(realmGet$itemDesc() != null ? realmGet$itemDesc() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chooseState:");
        stringBuilder.append(realmGet$chooseState());
        stringBuilder.append("}");
        // The closing bracket follows chooseState directly, with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns the state without injecting it. Because the constructor injects it when it is null,
     * it is set once construction has finished. copyOrUpdate and the insert helpers read the realm
     * and row from it.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Builds the hash from the same three parts that equals compares: realm path, table name and
     * row index, so equal proxies hash alike. In int arithmetic, with path hash P and table hash
     * T, row 5 gives ((17*31 + P)*31 + T)*31 + 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        // The row index is read each time hashCode runs, so the hash follows the index the row
        // currently reports.
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. For row 4294967299, rowIndex >>> 32 is 1 and the
        // XOR gives 4294967298, which truncates to 2. Small indices pass through unchanged, so row
        // 5 adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same concrete class and point at the same row index
     * of the same table name, in realms with the same path. Field values are not compared. A plain
     * ItemModel is not equal to a proxy, because the class check fails first.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class test uses getClass, so even a subclass of this proxy would not compare equal
        // to it.
        if (o == null || getClass() != o.getClass()) return false;

        ItemModelRealmProxy aItemModel = (ItemModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aItemModel.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal, while one null and one non-null
        // path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aItemModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, after path and table name match, so rows with the same index in different
        // tables stay unequal.
        if (proxyState.getRow$realm().getIndex() != aItemModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Name of the underlying table: the class name with a class_ prefix. initTable and
     * validateTable use the same literal.
     */
    public static String getTableName() {
        return "class_ItemModel";
    }

    /**
     * Returns the shared unmodifiable list, the same instance on every call.
     */
    public static List<String> getFieldNames() {
        return fieldNames;
    }

    /**
     * Fills a managed ItemModel from a JSONObject. With update true and a row already holding the
     * JSON key, that row is bound to a new proxy and changed in place; otherwise a new object is
     * created with that key. Only keys present in the JSON touch the object: an absent key leaves
     * the column alone, and an explicit null clears a string column but throws for a primitive
     * one. For example, {"itemIduserId":"a1","productId":5,"videoUrl":null} gives key a1,
     * productId 5 and videoUrl null, with everything else untouched.
     */
    @SuppressWarnings("cast")
    public static ItemModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        ItemModel obj = null;
        if (update) {
            Table table = realm.x(ItemModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            // JSONObject.isNull is true both for a JSON null and for a missing key. Without the
            // key, the update search therefore looks for a row whose key is null.
            if (json.isNull("itemIduserId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("itemIduserId"));
            }
            // Only a found row sets obj. When none is found, obj stays null and the creation
            // branch below runs even though update was requested.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Same set, construct and clear sequence as in copyOrUpdate. The false flag
                    // keeps setter calls made during construction from overwriting the stored row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.b.c(ItemModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ItemModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // The creation branch, unlike the search above, tells a missing key (rejected) apart from
        // an explicit null key (used as the key).
        if (obj == null) {
            if (json.has("itemIduserId")) {
                if (json.isNull("itemIduserId")) {
                    obj = (io.realm.ItemModelRealmProxy) realm.u(ItemModel.class, null, true, Collections.<String>emptyList());
                } else {
                    obj = (io.realm.ItemModelRealmProxy) realm.u(ItemModel.class, json.getString("itemIduserId"), true, Collections.<String>emptyList());
                }
            } else {
                // Reached only when the key is absent and no row was bound above. With update
                // true, a JSON object lacking the key is accepted if some row already has a null
                // key, and that row is updated.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'itemIduserId'.");
            }
        }
        // Each primitive field follows the same rule: absent means untouched, null throws, and a
        // value is set. Fields are applied in this fixed order, so an exception for a null
        // primitive comes after the earlier fields have already been written to obj.
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'productId' to null.");
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$productId((int) json.getInt("productId"));
            }
        }
        // The int fields are read with getInt, which truncates a fractional JSON number, so 12.7
        // is stored as 12.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("stageId")) {
            if (json.isNull("stageId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stageId' to null.");
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$stageId((int) json.getInt("stageId"));
            }
        }
        if (json.has("categoryId")) {
            if (json.isNull("categoryId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'categoryId' to null.");
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$categoryId((int) json.getInt("categoryId"));
            }
        }
        if (json.has("goodsId")) {
            if (json.isNull("goodsId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'goodsId' to null.");
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$goodsId((int) json.getInt("goodsId"));
            }
        }
        if (json.has("itemId")) {
            if (json.isNull("itemId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'itemId' to null.");
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$itemId((int) json.getInt("itemId"));
            }
        }
        // String fields accept null and store it. This clears any earlier value when obj is bound
        // to an existing row.
        if (json.has("videoUrl")) {
            if (json.isNull("videoUrl")) {
                ((ItemModelRealmProxyInterface) obj).realmSet$videoUrl(null);
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$videoUrl((String) json.getString("videoUrl"));
            }
        }
        // Boolean fields are read with getBoolean, which also accepts the strings "true" and
        // "false" regardless of case.
        if (json.has("vedioHasDownload")) {
            if (json.isNull("vedioHasDownload")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'vedioHasDownload' to null.");
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$vedioHasDownload((boolean) json.getBoolean("vedioHasDownload"));
            }
        }
        // The long-typed fields are read with getLong, so values beyond the int range, such as
        // 3000000000, are kept whole.
        if (json.has("videoPercent")) {
            if (json.isNull("videoPercent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoPercent' to null.");
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$videoPercent((long) json.getLong("videoPercent"));
            }
        }
        if (json.has("vedioSize")) {
            if (json.isNull("vedioSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'vedioSize' to null.");
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$vedioSize((long) json.getLong("vedioSize"));
            }
        }
        if (json.has("audioUrl")) {
            if (json.isNull("audioUrl")) {
                ((ItemModelRealmProxyInterface) obj).realmSet$audioUrl(null);
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$audioUrl((String) json.getString("audioUrl"));
            }
        }
        if (json.has("audioHasDownload")) {
            if (json.isNull("audioHasDownload")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'audioHasDownload' to null.");
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$audioHasDownload((boolean) json.getBoolean("audioHasDownload"));
            }
        }
        if (json.has("audioSize")) {
            if (json.isNull("audioSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'audioSize' to null.");
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$audioSize((long) json.getLong("audioSize"));
            }
        }
        if (json.has("audioPercent")) {
            if (json.isNull("audioPercent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'audioPercent' to null.");
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$audioPercent((long) json.getLong("audioPercent"));
            }
        }
        if (json.has("hasDown")) {
            if (json.isNull("hasDown")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasDown' to null.");
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$hasDown((boolean) json.getBoolean("hasDown"));
            }
        }
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        // itemName, categoryName and the other string fields share the videoUrl rule: null clears,
        // and a value is stored through getString.
        if (json.has("itemName")) {
            if (json.isNull("itemName")) {
                ((ItemModelRealmProxyInterface) obj).realmSet$itemName(null);
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$itemName((String) json.getString("itemName"));
            }
        }
        if (json.has("categoryName")) {
            if (json.isNull("categoryName")) {
                ((ItemModelRealmProxyInterface) obj).realmSet$categoryName(null);
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$categoryName((String) json.getString("categoryName"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        if (json.has("lastUpdateTime")) {
            if (json.isNull("lastUpdateTime")) {
                ((ItemModelRealmProxyInterface) obj).realmSet$lastUpdateTime(null);
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$lastUpdateTime((String) json.getString("lastUpdateTime"));
            }
        }
        // sortCode and runningTime are int fields like productId, and a JSON null for them throws.
        if (json.has("sortCode")) {
            if (json.isNull("sortCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sortCode' to null.");
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$sortCode((int) json.getInt("sortCode"));
            }
        }
        if (json.has("runningTime")) {
            if (json.isNull("runningTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'runningTime' to null.");
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$runningTime((int) json.getInt("runningTime"));
            }
        }
        if (json.has("pdfUrl")) {
            if (json.isNull("pdfUrl")) {
                ((ItemModelRealmProxyInterface) obj).realmSet$pdfUrl(null);
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$pdfUrl((String) json.getString("pdfUrl"));
            }
        }
        if (json.has("textContent")) {
            if (json.isNull("textContent")) {
                ((ItemModelRealmProxyInterface) obj).realmSet$textContent(null);
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$textContent((String) json.getString("textContent"));
            }
        }
        if (json.has("itemIntro")) {
            if (json.isNull("itemIntro")) {
                ((ItemModelRealmProxyInterface) obj).realmSet$itemIntro(null);
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$itemIntro((String) json.getString("itemIntro"));
            }
        }
        if (json.has("itemDesc")) {
            if (json.isNull("itemDesc")) {
                ((ItemModelRealmProxyInterface) obj).realmSet$itemDesc(null);
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$itemDesc((String) json.getString("itemDesc"));
            }
        }
        // chooseState is the last field checked. Keys not named in this method are ignored,
        // because only known names are looked up.
        if (json.has("chooseState")) {
            if (json.isNull("chooseState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'chooseState' to null.");
            } else {
                ((ItemModelRealmProxyInterface) obj).realmSet$chooseState((int) json.getInt("chooseState"));
            }
        }
        // Returns the proxy whether it was bound to an existing row or newly created.
        return obj;
    }

    /**
     * Reads one JSON object from the stream into an unmanaged ItemModel, then passes it to
     * realm.copyToRealm, so the Realm is touched only after the whole object has been read. Keys
     * may appear in any order, and unknown keys are skipped. A null on a primitive field throws
     * IllegalArgumentException, and a null string stays null. Unlike the JSONObject form, there is
     * no update flag.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static ItemModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain ItemModel, not a proxy, so its setters store values in the object itself and the
        // primary key can be set freely.
        ItemModel obj = new ItemModel();
        // Set as soon as the key name appears, even with a null value. So {"itemIduserId":null}
        // passes the check below, while {} does not.
        boolean jsonHasPrimaryKey = false;
        // beginObject requires the next token to be an object start. The loop below consumes every
        // name and value, so endObject then finds the closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("itemIduserId")) {
                // peek looks at the next token without consuming it. A null must then be consumed
                // with skipValue before the reader can move on.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ItemModelRealmProxyInterface) obj).realmSet$itemIduserId(null);
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$itemIduserId((String) reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("productId")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before throwing, so the reader is left just past
                    // this value when the exception propagates.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'productId' to null.");
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$productId((int) reader.nextInt());
                }
            } else if (name.equals("userId")) {
                // Like productId, the other int fields use nextInt, which throws
                // NumberFormatException for a value that does not fit an int, such as 3000000000.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$userId((int) reader.nextInt());
                }
            } else if (name.equals("stageId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'stageId' to null.");
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$stageId((int) reader.nextInt());
                }
            } else if (name.equals("categoryId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'categoryId' to null.");
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$categoryId((int) reader.nextInt());
                }
            } else if (name.equals("goodsId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'goodsId' to null.");
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$goodsId((int) reader.nextInt());
                }
            } else if (name.equals("itemId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'itemId' to null.");
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$itemId((int) reader.nextInt());
                }
            } else if (name.equals("videoUrl")) {
                // String fields take nextString, which also returns a JSON number as its text, so
                // 42 would be stored as "42".
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ItemModelRealmProxyInterface) obj).realmSet$videoUrl(null);
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$videoUrl((String) reader.nextString());
                }
            } else if (name.equals("vedioHasDownload")) {
                // nextBoolean accepts only a JSON true or false token. A quoted "true" makes it
                // throw IllegalStateException.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'vedioHasDownload' to null.");
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$vedioHasDownload((boolean) reader.nextBoolean());
                }
            } else if (name.equals("videoPercent")) {
                // The long-typed fields use nextLong, so a large value such as 3000000000 is read
                // without overflow.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoPercent' to null.");
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$videoPercent((long) reader.nextLong());
                }
            } else if (name.equals("vedioSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'vedioSize' to null.");
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$vedioSize((long) reader.nextLong());
                }
            } else if (name.equals("audioUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ItemModelRealmProxyInterface) obj).realmSet$audioUrl(null);
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$audioUrl((String) reader.nextString());
                }
            } else if (name.equals("audioHasDownload")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'audioHasDownload' to null.");
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$audioHasDownload((boolean) reader.nextBoolean());
                }
            } else if (name.equals("audioSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'audioSize' to null.");
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$audioSize((long) reader.nextLong());
                }
            } else if (name.equals("audioPercent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'audioPercent' to null.");
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$audioPercent((long) reader.nextLong());
                }
            } else if (name.equals("hasDown")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasDown' to null.");
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$hasDown((boolean) reader.nextBoolean());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$createTime((long) reader.nextLong());
                }
            } else if (name.equals("itemName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ItemModelRealmProxyInterface) obj).realmSet$itemName(null);
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$itemName((String) reader.nextString());
                }
            } else if (name.equals("categoryName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ItemModelRealmProxyInterface) obj).realmSet$categoryName(null);
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$categoryName((String) reader.nextString());
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$isDeleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("lastUpdateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ItemModelRealmProxyInterface) obj).realmSet$lastUpdateTime(null);
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$lastUpdateTime((String) reader.nextString());
                }
            } else if (name.equals("sortCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sortCode' to null.");
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$sortCode((int) reader.nextInt());
                }
            } else if (name.equals("runningTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'runningTime' to null.");
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$runningTime((int) reader.nextInt());
                }
            } else if (name.equals("pdfUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ItemModelRealmProxyInterface) obj).realmSet$pdfUrl(null);
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$pdfUrl((String) reader.nextString());
                }
            } else if (name.equals("textContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ItemModelRealmProxyInterface) obj).realmSet$textContent(null);
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$textContent((String) reader.nextString());
                }
            } else if (name.equals("itemIntro")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ItemModelRealmProxyInterface) obj).realmSet$itemIntro(null);
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$itemIntro((String) reader.nextString());
                }
            } else if (name.equals("itemDesc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ItemModelRealmProxyInterface) obj).realmSet$itemDesc(null);
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$itemDesc((String) reader.nextString());
                }
            } else if (name.equals("chooseState")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'chooseState' to null.");
                } else {
                    ((ItemModelRealmProxyInterface) obj).realmSet$chooseState((int) reader.nextInt());
                }
            } else {
                // An unknown name is skipped together with its whole value, nested objects
                // included, so extra keys are ignored.
                reader.skipValue();
            }
        }
        // Consumes the closing brace of this object. Any data after it in the stream stays unread
        // for the caller.
        reader.endObject();
        // Checked after the whole object has been read, because the key may appear anywhere among
        // the names.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'itemIduserId'.");
        }
        // Only here does the data reach the Realm. The result is the managed copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Adds the ItemModel class to realmSchema with one property per persisted field. If the schema
     * already has that class, the existing entry is returned as found, without comparing its
     * properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ItemModel")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ItemModel");
            // Of the three flags, only this property has the first two set, and its third is
            // clear. Every integer and boolean property below has only the third flag set, and
            // every string property has none, the same split as the nullable flags initTable gives
            // the columns.
            realmObjectSchema.add(new Property("itemIduserId", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("productId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("userId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("stageId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("categoryId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("goodsId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("itemId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("videoUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("vedioHasDownload", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("videoPercent", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("vedioSize", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("audioUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("audioHasDownload", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("audioSize", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("audioPercent", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("hasDown", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("createTime", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("itemName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("categoryName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("isDeleted", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("lastUpdateTime", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("sortCode", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("runningTime", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("pdfUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("textContent", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("itemIntro", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("itemDesc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("chooseState", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        // An existing entry is returned even if its properties differ from those listed above.
        return realmSchema.get("ItemModel");
    }

    /**
     * Creates class_ItemModel with its 28 columns when the file lacks it. An existing table is
     * returned as found, and its layout is left for validateTable to check. The third addColumn
     * argument marks a column nullable: true for the primary key and every string column, and
     * false for every integer and boolean column.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ItemModel")) {
            Table table = sharedRealm.getTable("class_ItemModel");
            // The primary key column is created nullable, which validateTable later requires.
            table.addColumn(RealmFieldType.STRING, "itemIduserId", true);
            table.addColumn(RealmFieldType.INTEGER, "productId", false);
            table.addColumn(RealmFieldType.INTEGER, "userId", false);
            table.addColumn(RealmFieldType.INTEGER, "stageId", false);
            table.addColumn(RealmFieldType.INTEGER, "categoryId", false);
            table.addColumn(RealmFieldType.INTEGER, "goodsId", false);
            table.addColumn(RealmFieldType.INTEGER, "itemId", false);
            table.addColumn(RealmFieldType.STRING, "videoUrl", true);
            table.addColumn(RealmFieldType.BOOLEAN, "vedioHasDownload", false);
            table.addColumn(RealmFieldType.INTEGER, "videoPercent", false);
            table.addColumn(RealmFieldType.INTEGER, "vedioSize", false);
            table.addColumn(RealmFieldType.STRING, "audioUrl", true);
            table.addColumn(RealmFieldType.BOOLEAN, "audioHasDownload", false);
            table.addColumn(RealmFieldType.INTEGER, "audioSize", false);
            table.addColumn(RealmFieldType.INTEGER, "audioPercent", false);
            table.addColumn(RealmFieldType.BOOLEAN, "hasDown", false);
            table.addColumn(RealmFieldType.INTEGER, "createTime", false);
            table.addColumn(RealmFieldType.STRING, "itemName", true);
            table.addColumn(RealmFieldType.STRING, "categoryName", true);
            table.addColumn(RealmFieldType.BOOLEAN, "isDeleted", false);
            table.addColumn(RealmFieldType.STRING, "lastUpdateTime", true);
            table.addColumn(RealmFieldType.INTEGER, "sortCode", false);
            table.addColumn(RealmFieldType.INTEGER, "runningTime", false);
            table.addColumn(RealmFieldType.STRING, "pdfUrl", true);
            table.addColumn(RealmFieldType.STRING, "textContent", true);
            table.addColumn(RealmFieldType.STRING, "itemIntro", true);
            table.addColumn(RealmFieldType.STRING, "itemDesc", true);
            table.addColumn(RealmFieldType.INTEGER, "chooseState", false);
            // The search index is added before the column is made the primary key, and
            // validateTable checks for both.
            table.addSearchIndex(table.getColumnIndex("itemIduserId"));
            table.setPrimaryKey("itemIduserId");
            return table;
        }
        // Reached when the table already exists; none of the column setup above runs.
        return sharedRealm.getTable("class_ItemModel");
    }

    /**
     * Checks that the file's class_ItemModel table matches this class, and returns the column info
     * built from it. Each mismatch throws RealmMigrationNeededException with the file path: a
     * missing table, too few columns, too many unless allowExtraColumns, or for any field a
     * missing column, a wrong type or a wrong nullability. The key column must also be the table's
     * primary key and carry a search index.
     */
    public static ItemModelColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ItemModel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ItemModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ItemModel");
        final long columnCount = table.getColumnCount();
        // For example, 27 columns always throws. With 30 columns, it throws unless
        // allowExtraColumns is set, in which case the surplus is only logged at debug level and
        // checking goes on with the 28 known names.
        if (columnCount != 28) {
            if (columnCount < 28) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 28 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 28 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 28 but was " + columnCount);
            }
        }
        // Maps every column name present, extra ones included, to its type, so each expected field
        // can be checked by name below.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks so their nullability tests can use its indices. It is
        // returned only if every check passes.
        final ItemModelColumnInfo columnInfo = new ItemModelColumnInfo(sharedRealm.getPath(), table);

        if (!columnTypes.containsKey("itemIduserId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'itemIduserId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("itemIduserId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'itemIduserId' in existing Realm file.");
        }
        // Unlike the primitive columns, this string key column must be nullable.
        if (!table.isColumnNullable(columnInfo.itemIduserIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'itemIduserId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Compares the table's primary-key column with the position of itemIduserId. A primary key
        // on any other column fails.
        if (table.getPrimaryKey() != table.getColumnIndex("itemIduserId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'itemIduserId' in existing Realm file. Add @PrimaryKey.");
        }
        // The key column must also carry a search index, matching what initTable creates.
        if (!table.hasSearchIndex(table.getColumnIndex("itemIduserId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'itemIduserId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // Integer and boolean fields must exist, have the right type and not be nullable. Each
        // field is checked in that order: presence, type, nullability.
        if (!columnTypes.containsKey("productId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'productId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.productIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productId' does support null values in the existing Realm file. Use corresponding boxed type for field 'productId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'userId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userId' does support null values in the existing Realm file. Use corresponding boxed type for field 'userId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("stageId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'stageId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stageId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'stageId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.stageIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'stageId' does support null values in the existing Realm file. Use corresponding boxed type for field 'stageId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("categoryId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'categoryId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("categoryId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'categoryId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.categoryIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'categoryId' does support null values in the existing Realm file. Use corresponding boxed type for field 'categoryId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("goodsId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'goodsId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("goodsId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'goodsId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.goodsIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'goodsId' does support null values in the existing Realm file. Use corresponding boxed type for field 'goodsId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("itemId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'itemId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("itemId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'itemId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.itemIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'itemId' does support null values in the existing Realm file. Use corresponding boxed type for field 'itemId' or migrate using RealmObjectSchema.setNullable().");
        }
        // String fields are the reverse case: here a column that is not nullable throws.
        if (!columnTypes.containsKey("videoUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'videoUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("videoUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'videoUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.videoUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'videoUrl' is required. Either set @Required to field 'videoUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("vedioHasDownload")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'vedioHasDownload' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vedioHasDownload") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'vedioHasDownload' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.vedioHasDownloadIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'vedioHasDownload' does support null values in the existing Realm file. Use corresponding boxed type for field 'vedioHasDownload' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("videoPercent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'videoPercent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The long-typed fields are stored in INTEGER columns too; only the Java type named in the
        // message differs from the int fields.
        if (columnTypes.get("videoPercent") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'videoPercent' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.videoPercentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'videoPercent' does support null values in the existing Realm file. Use corresponding boxed type for field 'videoPercent' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("vedioSize")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'vedioSize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vedioSize") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'vedioSize' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.vedioSizeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'vedioSize' does support null values in the existing Realm file. Use corresponding boxed type for field 'vedioSize' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("audioUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'audioUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audioUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'audioUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.audioUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'audioUrl' is required. Either set @Required to field 'audioUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("audioHasDownload")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'audioHasDownload' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audioHasDownload") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'audioHasDownload' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.audioHasDownloadIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'audioHasDownload' does support null values in the existing Realm file. Use corresponding boxed type for field 'audioHasDownload' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("audioSize")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'audioSize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audioSize") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'audioSize' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.audioSizeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'audioSize' does support null values in the existing Realm file. Use corresponding boxed type for field 'audioSize' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("audioPercent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'audioPercent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audioPercent") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'audioPercent' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.audioPercentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'audioPercent' does support null values in the existing Realm file. Use corresponding boxed type for field 'audioPercent' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("hasDown")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'hasDown' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hasDown") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'hasDown' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.hasDownIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'hasDown' does support null values in the existing Realm file. Use corresponding boxed type for field 'hasDown' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'createTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.createTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'createTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("itemName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'itemName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("itemName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'itemName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.itemNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'itemName' is required. Either set @Required to field 'itemName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("categoryName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'categoryName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("categoryName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'categoryName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.categoryNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'categoryName' is required. Either set @Required to field 'categoryName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isDeleted")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isDeleted' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isDeleted") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isDeleted' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isDeletedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isDeleted' does support null values in the existing Realm file. Use corresponding boxed type for field 'isDeleted' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastUpdateTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastUpdateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastUpdateTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'lastUpdateTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastUpdateTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastUpdateTime' is required. Either set @Required to field 'lastUpdateTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sortCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sortCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sortCode") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'sortCode' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sortCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sortCode' does support null values in the existing Realm file. Use corresponding boxed type for field 'sortCode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("runningTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'runningTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("runningTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'runningTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.runningTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'runningTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'runningTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("pdfUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'pdfUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("pdfUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'pdfUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.pdfUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'pdfUrl' is required. Either set @Required to field 'pdfUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("textContent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'textContent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("textContent") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'textContent' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.textContentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'textContent' is required. Either set @Required to field 'textContent' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("itemIntro")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'itemIntro' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("itemIntro") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'itemIntro' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.itemIntroIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'itemIntro' is required. Either set @Required to field 'itemIntro' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("itemDesc")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'itemDesc' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("itemDesc") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'itemDesc' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.itemDescIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'itemDesc' is required. Either set @Required to field 'itemDesc' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("chooseState")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chooseState' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("chooseState") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'chooseState' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.chooseStateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'chooseState' does support null values in the existing Realm file. Use corresponding boxed type for field 'chooseState' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every field has passed. The caller receives indices it can hand on to
        // proxies.
        return columnInfo;
    }

    /**
     * Every getter follows this order: inject the context if the state is still null, validate the
     * realm, then read the row at the stored column index. The key comes back as stored, null
     * included.
     */
    @Override
    public String realmGet$itemIduserId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.itemIduserIdIndex);
    }

    /**
     * The key can be assigned only while the proxy is under construction, and even then the call
     * does nothing. Afterwards it always throws RealmException, after the realm check. The key is
     * fixed when the row is created, as in copy and the JSON readers.
     */
    @Override
    public void realmSet$itemIduserId(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Returns without writing, unlike the other setters, even when default values are
        // accepted. A key assigned during ItemModel's construction therefore never reaches the
        // row.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'itemIduserId' cannot be changed after object was created.");
    }

    /**
     * Stored as a long and narrowed to int on read. Values written by the int setter read back
     * unchanged; for example, -5 stored as -5L reads back as -5.
     */
    @Override
    public int realmGet$productId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.productIdIndex);
    }

    /**
     * During construction, the value is written only when the object context allowed default
     * values; otherwise the call is dropped so the bound row keeps its value. After construction,
     * the write goes through the row once the realm has been validated.
     */
    @Override
    public void realmSet$productId(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // copyOrUpdate and createOrUpdateUsingJsonObject bind existing rows with this flag
            // false, so initial values assigned while building the proxy cannot overwrite stored
            // data.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Writes through the row's table using the row index, passing true as the last
            // argument where the native calls in the insert helpers pass false.
            row.getTable().setLong(columnInfo.productIdIndex, row.getIndex(), value, true);
            return;
        }
        // Outside construction, the realm is validated before the write, in the same way the
        // getters validate before reading.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.productIdIndex, value);
    }

    /**
     * Same narrowing as productId: a stored long wider than an int, such as 4294967297, would read
     * back as 1.
     */
    @Override
    public int realmGet$userId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * Same two-phase rule as realmSet$productId, applied to the userId column.
     */
    @Override
    public void realmSet$userId(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.userIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
    }

    /**
     * Reads stageId with the same inject, validate and narrow steps as the other int getters.
     */
    @Override
    public int realmGet$stageId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.stageIdIndex);
    }

    /**
     * Dropped during construction unless defaults are accepted; otherwise written to the stageId
     * column, through the table while under construction and through the row afterwards.
     */
    @Override
    public void realmSet$stageId(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.stageIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.stageIdIndex, value);
    }

    /**
     * Reads categoryId as a long and narrows it to int.
     */
    @Override
    public int realmGet$categoryId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.categoryIdIndex);
    }

    /**
     * Two-phase write of categoryId, following the same rule as the other int setters.
     */
    @Override
    public void realmSet$categoryId(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.categoryIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.categoryIdIndex, value);
    }

    /**
     * Reads goodsId as a long and narrows it to int; the column is not nullable, so there is no
     * null case.
     */
    @Override
    public int realmGet$goodsId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.goodsIdIndex);
    }

    /**
     * Two-phase write of goodsId. Under construction, the row is addressed through its table and
     * index.
     */
    @Override
    public void realmSet$goodsId(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.goodsIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.goodsIdIndex, value);
    }

    /**
     * Reads itemId as a long and narrows it to int.
     */
    @Override
    public int realmGet$itemId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.itemIdIndex);
    }

    /**
     * Two-phase write of itemId, the last int field before the first string column.
     */
    @Override
    public void realmSet$itemId(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.itemIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.itemIdIndex, value);
    }

    /**
     * Returns null when the column holds null, which this column allows; validateTable ensures it
     * is nullable.
     */
    @Override
    public String realmGet$videoUrl() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.videoUrlIndex);
    }

    /**
     * Strings need a null branch, because null is stored with setNull rather than setString. Both
     * phases split the same way, so a null assigned during construction, with defaults accepted,
     * clears the column.
     */
    @Override
    public void realmSet$videoUrl(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Null is written with setNull. Both branches return, so setString is reached only
            // with a real value.
            if (value == null) {
                row.getTable().setNull(columnInfo.videoUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.videoUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction the same split applies, but through the Row instead of the table.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.videoUrlIndex, value);
    }

    /**
     * Booleans come back as stored. The column is not nullable, so there is no null case.
     */
    @Override
    public boolean realmGet$vedioHasDownload() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.vedioHasDownloadIndex);
    }

    /**
     * Two-phase write of a boolean, with the same accept-default-value gate as the int setters.
     */
    @Override
    public void realmSet$vedioHasDownload(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.vedioHasDownloadIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.vedioHasDownloadIndex, value);
    }

    /**
     * The long-typed fields need no narrowing; the stored value is returned whole, so 3000000000
     * reads back unchanged.
     */
    @Override
    public long realmGet$videoPercent() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.videoPercentIndex);
    }

    /**
     * Two-phase write of videoPercent. The long value is stored as given, without conversion.
     */
    @Override
    public void realmSet$videoPercent(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.videoPercentIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.videoPercentIndex, value);
    }

    /**
     * Reads vedioSize as a full long.
     */
    @Override
    public long realmGet$vedioSize() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.vedioSizeIndex);
    }

    /**
     * Two-phase write of vedioSize, following the same rule as videoPercent.
     */
    @Override
    public void realmSet$vedioSize(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.vedioSizeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.vedioSizeIndex, value);
    }

    /**
     * Returns audioUrl as stored, possibly null.
     */
    @Override
    public String realmGet$audioUrl() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.audioUrlIndex);
    }

    /**
     * Same null split as realmSet$videoUrl, in both the construction and the normal phase.
     */
    @Override
    public void realmSet$audioUrl(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.audioUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.audioUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.audioUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.audioUrlIndex, value);
    }

    /**
     * Returns audioHasDownload from its non-nullable boolean column.
     */
    @Override
    public boolean realmGet$audioHasDownload() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.audioHasDownloadIndex);
    }

    /**
     * Two-phase boolean write of audioHasDownload.
     */
    @Override
    public void realmSet$audioHasDownload(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.audioHasDownloadIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.audioHasDownloadIndex, value);
    }

    /**
     * Reads audioSize as a full long.
     */
    @Override
    public long realmGet$audioSize() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.audioSizeIndex);
    }

    /**
     * Two-phase write of audioSize.
     */
    @Override
    public void realmSet$audioSize(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.audioSizeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.audioSizeIndex, value);
    }

    /**
     * Reads audioPercent as a full long.
     */
    @Override
    public long realmGet$audioPercent() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.audioPercentIndex);
    }

    /**
     * Two-phase write of audioPercent.
     */
    @Override
    public void realmSet$audioPercent(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.audioPercentIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.audioPercentIndex, value);
    }

    /**
     * Returns hasDown from its non-nullable boolean column.
     */
    @Override
    public boolean realmGet$hasDown() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasDownIndex);
    }

    /**
     * Two-phase boolean write of hasDown.
     */
    @Override
    public void realmSet$hasDown(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasDownIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasDownIndex, value);
    }

    /**
     * createTime is a long column and is returned whole.
     */
    @Override
    public long realmGet$createTime() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createTimeIndex);
    }

    /**
     * Two-phase write of createTime, dropped under construction unless defaults are accepted.
     */
    @Override
    public void realmSet$createTime(long value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createTimeIndex, value);
    }

    /**
     * Returns itemName as stored, null included.
     */
    @Override
    public String realmGet$itemName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.itemNameIndex);
    }

    /**
     * Null-aware two-phase write of itemName: setNull for null and setString otherwise.
     */
    @Override
    public void realmSet$itemName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.itemNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.itemNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.itemNameIndex, value);
    }

    /**
     * Returns categoryName as stored, null included.
     */
    @Override
    public String realmGet$categoryName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.categoryNameIndex);
    }

    /**
     * Null-aware two-phase write of categoryName.
     */
    @Override
    public void realmSet$categoryName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.categoryNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.categoryNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.categoryNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.categoryNameIndex, value);
    }

    /**
     * Returns isDeleted from its non-nullable boolean column.
     */
    @Override
    public boolean realmGet$isDeleted() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedIndex);
    }

    /**
     * Two-phase boolean write of isDeleted.
     */
    @Override
    public void realmSet$isDeleted(boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isDeletedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDeletedIndex, value);
    }

    /**
     * lastUpdateTime lives in a nullable string column, unlike createTime, so it is returned as
     * text or null.
     */
    @Override
    public String realmGet$lastUpdateTime() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastUpdateTimeIndex);
    }

    /**
     * Null-aware two-phase write of lastUpdateTime.
     */
    @Override
    public void realmSet$lastUpdateTime(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastUpdateTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.lastUpdateTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastUpdateTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lastUpdateTimeIndex, value);
    }

    /**
     * Reads sortCode as a long and narrows it to int.
     */
    @Override
    public int realmGet$sortCode() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortCodeIndex);
    }

    /**
     * Two-phase write of sortCode.
     */
    @Override
    public void realmSet$sortCode(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sortCodeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sortCodeIndex, value);
    }

    /**
     * Reads runningTime as a long and narrows it to int.
     */
    @Override
    public int realmGet$runningTime() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.runningTimeIndex);
    }

    /**
     * Two-phase write of runningTime.
     */
    @Override
    public void realmSet$runningTime(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.runningTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.runningTimeIndex, value);
    }

    /**
     * Returns pdfUrl as stored, null included.
     */
    @Override
    public String realmGet$pdfUrl() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pdfUrlIndex);
    }

    /**
     * Null-aware two-phase write of pdfUrl.
     */
    @Override
    public void realmSet$pdfUrl(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.pdfUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.pdfUrlIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.pdfUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.pdfUrlIndex, value);
    }

    /**
     * Returns textContent as stored, null included.
     */
    @Override
    public String realmGet$textContent() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.textContentIndex);
    }

    /**
     * Null-aware two-phase write of textContent.
     */
    @Override
    public void realmSet$textContent(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.textContentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.textContentIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.textContentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.textContentIndex, value);
    }

    /**
     * Returns itemIntro as stored, null included.
     */
    @Override
    public String realmGet$itemIntro() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.itemIntroIndex);
    }

    /**
     * Null-aware two-phase write of itemIntro.
     */
    @Override
    public void realmSet$itemIntro(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.itemIntroIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.itemIntroIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemIntroIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.itemIntroIndex, value);
    }

    /**
     * Returns itemDesc as stored, null included.
     */
    @Override
    public String realmGet$itemDesc() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.itemDescIndex);
    }

    /**
     * Null-aware two-phase write of itemDesc, the last string column.
     */
    @Override
    public void realmSet$itemDesc(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.itemDescIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.itemDescIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemDescIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.itemDescIndex, value);
    }

    /**
     * Reads chooseState, the last column, as a long narrowed to int.
     */
    @Override
    public int realmGet$chooseState() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.chooseStateIndex);
    }

    /**
     * Two-phase write of chooseState. As with every setter except the key's, it is a no-op during
     * construction when the object context did not accept default values.
     */
    @Override
    public void realmSet$chooseState(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.chooseStateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.chooseStateIndex, value);
    }
}

/*
 * Maps the DownLoadCourseModle model onto a Realm table named "class_DownLoadCourseModle" with 32
 * columns, keyed by the nullable string itemIduserId. initTable and createRealmObjectSchema define
 * that layout. validateTable checks an existing file against it and returns the column-index
 * holder that every proxy instance reads from. Each proxy instance is tied to one row: its
 * constructor pulls realm, row and column info from BaseRealm.objectContext, which callers must
 * fill just before construction and clear just after, and every realmGet$/realmSet$ pair then
 * reads or writes that row. The static methods bring data in from JSON objects, JSON streams,
 * unmanaged models and direct native inserts, and createDetachedCopy brings it back out.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.mivovia.top.framework.client.realm.DownLoadCourseModle;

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
 * Managed subclass of the model: it implements the accessor interface so each read and write goes
 * to the bound row instead of a Java field. Identity is row-based, so equals and hashCode look at
 * realm path, table name and row index, not at field values.
 */
public class DownLoadCourseModleRealmProxy extends DownLoadCourseModle
        implements RealmObjectProxy, DownLoadCourseModleRealmProxyInterface {

    /**
     * Holds the column position of every persisted field for one validated table, plus a
     * name-to-index map handed to the ColumnInfo base through setIndicesMap. Proxies reach it
     * through the object context, and clone and copyColumnInfoFrom let it be duplicated or
     * refreshed in place.
     */
    static final class DownLoadCourseModleColumnInfo extends ColumnInfo implements Cloneable {

        /**
         * Each of these 32 fields is a column position, not a value: accessors pass it to Row and
         * Table calls to pick the column. The constructor assigns every one of them, so each
         * instance it builds carries real positions.
         */
        public long itemIduserIdIndex;
        public long userIdIndex;
        public long itemIdIndex;
        public long itemNameIndex;
        public long goodsIdIndex;
        public long productIdIndex;
        public long chapterIdIndex;
        public long sortCodeIndex;
        public long runningTimeIndex;
        public long videoUrlIndex;
        public long audioUrlIndex;
        public long videoUrlTrailIndex;
        public long audioUrlTrailIndex;
        public long videoFreeIndex;
        public long audioFreeIndex;
        public long videoDownloadIndex;
        public long audioDownloadIndex;
        public long videoDownedIndex;
        public long audioDownedIndex;
        public long pdfUrlIndex;
        public long textContentIndex;
        public long itemIntroIndex;
        public long itemDescIndex;
        public long updateTimeIndex;
        public long hasRightsIndex;
        public long isdownloadedIndex;
        public long createTimeIndex;
        public long videoPercentIndex;
        public long videoTotalIndex;
        public long audioPercentIndex;
        public long audioTotalIndex;
        public long chooseStateIndex;

        /**
         * Resolves all 32 columns by name in table order, each through getValidColumnIndex with
         * the realm path and the class name "DownLoadCourseModle", and records every result twice:
         * in the matching field and in a map keyed by the field name. The map keys are the same
         * strings listed in FIELD_NAMES.
         */
        DownLoadCourseModleColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(32);
            // The assignment inside put stores the index in the field and hands the same value to
            // the map, so the field and the map entry can't drift apart.
            indicesMap.put("itemIduserId", itemIduserIdIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "itemIduserId"));
            indicesMap.put("userId", userIdIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "userId"));
            indicesMap.put("itemId", itemIdIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "itemId"));
            indicesMap.put("itemName", itemNameIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "itemName"));
            indicesMap.put("goodsId", goodsIdIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "goodsId"));
            indicesMap.put("productId", productIdIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "productId"));
            indicesMap.put("chapterId", chapterIdIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "chapterId"));
            indicesMap.put("sortCode", sortCodeIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "sortCode"));
            indicesMap.put("runningTime", runningTimeIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "runningTime"));
            indicesMap.put("videoUrl", videoUrlIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "videoUrl"));
            indicesMap.put("audioUrl", audioUrlIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "audioUrl"));
            indicesMap.put("videoUrlTrail", videoUrlTrailIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "videoUrlTrail"));
            indicesMap.put("audioUrlTrail", audioUrlTrailIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "audioUrlTrail"));
            indicesMap.put("videoFree", videoFreeIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "videoFree"));
            indicesMap.put("audioFree", audioFreeIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "audioFree"));
            indicesMap.put("videoDownload", videoDownloadIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "videoDownload"));
            indicesMap.put("audioDownload", audioDownloadIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "audioDownload"));
            indicesMap.put("videoDowned", videoDownedIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "videoDowned"));
            indicesMap.put("audioDowned", audioDownedIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "audioDowned"));
            indicesMap.put("pdfUrl", pdfUrlIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "pdfUrl"));
            indicesMap.put("textContent", textContentIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "textContent"));
            indicesMap.put("itemIntro", itemIntroIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "itemIntro"));
            indicesMap.put("itemDesc", itemDescIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "itemDesc"));
            indicesMap.put("updateTime", updateTimeIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "updateTime"));
            indicesMap.put("hasRights", hasRightsIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "hasRights"));
            indicesMap.put("isdownloaded", isdownloadedIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "isdownloaded"));
            indicesMap.put("createTime", createTimeIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "createTime"));
            indicesMap.put("videoPercent", videoPercentIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "videoPercent"));
            indicesMap.put("videoTotal", videoTotalIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "videoTotal"));
            indicesMap.put("audioPercent", audioPercentIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "audioPercent"));
            indicesMap.put("audioTotal", audioTotalIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "audioTotal"));
            indicesMap.put("chooseState", chooseStateIndex = getValidColumnIndex(path, table, "DownLoadCourseModle", "chooseState"));

            // Handed over only after all 32 entries are in, so the base class receives a complete
            // map.
            setIndicesMap(indicesMap);
        }

        /**
         * Narrows the parent clone result to this type, so callers get the concrete index fields
         * without a cast of their own.
         */
        @Override
        public final DownLoadCourseModleColumnInfo clone() {
            return (DownLoadCourseModleColumnInfo) super.clone();
        }

        /**
         * Overwrites this instance in place from another one, field by field, so any proxy already
         * holding this object uses the new positions on its next access. The argument must be a
         * DownLoadCourseModleColumnInfo; anything else fails the cast with ClassCastException
         * before any field changes.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final DownLoadCourseModleColumnInfo src = (DownLoadCourseModleColumnInfo) other;
            this.itemIduserIdIndex = src.itemIduserIdIndex;
            this.userIdIndex = src.userIdIndex;
            this.itemIdIndex = src.itemIdIndex;
            this.itemNameIndex = src.itemNameIndex;
            this.goodsIdIndex = src.goodsIdIndex;
            this.productIdIndex = src.productIdIndex;
            this.chapterIdIndex = src.chapterIdIndex;
            this.sortCodeIndex = src.sortCodeIndex;
            this.runningTimeIndex = src.runningTimeIndex;
            this.videoUrlIndex = src.videoUrlIndex;
            this.audioUrlIndex = src.audioUrlIndex;
            this.videoUrlTrailIndex = src.videoUrlTrailIndex;
            this.audioUrlTrailIndex = src.audioUrlTrailIndex;
            this.videoFreeIndex = src.videoFreeIndex;
            this.audioFreeIndex = src.audioFreeIndex;
            this.videoDownloadIndex = src.videoDownloadIndex;
            this.audioDownloadIndex = src.audioDownloadIndex;
            this.videoDownedIndex = src.videoDownedIndex;
            this.audioDownedIndex = src.audioDownedIndex;
            this.pdfUrlIndex = src.pdfUrlIndex;
            this.textContentIndex = src.textContentIndex;
            this.itemIntroIndex = src.itemIntroIndex;
            this.itemDescIndex = src.itemDescIndex;
            this.updateTimeIndex = src.updateTimeIndex;
            this.hasRightsIndex = src.hasRightsIndex;
            this.isdownloadedIndex = src.isdownloadedIndex;
            this.createTimeIndex = src.createTimeIndex;
            this.videoPercentIndex = src.videoPercentIndex;
            this.videoTotalIndex = src.videoTotalIndex;
            this.audioPercentIndex = src.audioPercentIndex;
            this.audioTotalIndex = src.audioTotalIndex;
            this.chooseStateIndex = src.chooseStateIndex;

            // The indices map is taken from the source as well, keeping it in step with the fields
            // just copied.
            setIndicesMap(src.getIndicesMap());
        }
    }

    /**
     * Column positions this proxy uses for every row access; assigned only by injectObjectContext,
     * from the context's column info.
     */
    private DownLoadCourseModleColumnInfo columnInfo;
    /**
     * Per-instance link to the realm and the bound row; null until injectObjectContext runs, which
     * is why each accessor starts with a null check.
     */
    private ProxyState<DownLoadCourseModle> proxyState;
    /**
     * The 32 persisted field names in column order, shared by every caller of getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled in the same order as the columns in initTable and the properties in
        // createRealmObjectSchema; the unmodifiableList wrapper makes any add or remove through
        // getFieldNames throw UnsupportedOperationException.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("itemIduserId");
        fieldNames.add("userId");
        fieldNames.add("itemId");
        fieldNames.add("itemName");
        fieldNames.add("goodsId");
        fieldNames.add("productId");
        fieldNames.add("chapterId");
        fieldNames.add("sortCode");
        fieldNames.add("runningTime");
        fieldNames.add("videoUrl");
        fieldNames.add("audioUrl");
        fieldNames.add("videoUrlTrail");
        fieldNames.add("audioUrlTrail");
        fieldNames.add("videoFree");
        fieldNames.add("audioFree");
        fieldNames.add("videoDownload");
        fieldNames.add("audioDownload");
        fieldNames.add("videoDowned");
        fieldNames.add("audioDowned");
        fieldNames.add("pdfUrl");
        fieldNames.add("textContent");
        fieldNames.add("itemIntro");
        fieldNames.add("itemDesc");
        fieldNames.add("updateTime");
        fieldNames.add("hasRights");
        fieldNames.add("isdownloaded");
        fieldNames.add("createTime");
        fieldNames.add("videoPercent");
        fieldNames.add("videoTotal");
        fieldNames.add("audioPercent");
        fieldNames.add("audioTotal");
        fieldNames.add("chooseState");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Package-private: proxies are built by the static methods below after they fill
     * BaseRealm.objectContext. proxyState may already be set when this body runs, because an
     * overridden accessor called from the superclass constructor injects the context first;
     * proxyState has no field initializer, so that value survives into this constructor.
     */
    DownLoadCourseModleRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Ends the construction phase: from here on, setters skip the default-value branch and
        // write through checkIfValid and the Row.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies realm, row, column info, the accept-default flag and the exclude list from the
     * context into this instance. The context has to be filled before the proxy is constructed, as
     * createOrUpdateUsingJsonObject and copyOrUpdate do, and those callers clear it in a finally
     * block afterwards.
     */
    @SuppressWarnings("cast")
    private void injectObjectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context's column info must be this class's holder or the cast fails; copyOrUpdate
        // and createOrUpdateUsingJsonObject supply realm.b.c(DownLoadCourseModle.class) for it.
        this.columnInfo = (DownLoadCourseModleColumnInfo) context.getColumnInfo();
        // A fresh ProxyState for the model class with this proxy as owner; the four setters below
        // fill it from the context.
        this.proxyState = new ProxyState<DownLoadCourseModle>(DownLoadCourseModle.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called during construction write their value or drop
        // it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the primary key string of the bound row; the column is nullable, so null is a
     * possible result.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$itemIduserId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // checkIfValid runs before every row read in this class, so a realm that fails the check
        // stops the call before the Row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.itemIduserIdIndex);
    }

    /**
     * The key can only be given when the row is made: during construction any value is dropped,
     * and after it every call throws, even one passing the key the row already has.
     */
    @Override
    public void realmSet$itemIduserId(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // checkIfValid comes first, so if it fails, that failure is what the caller sees instead
        // of the RealmException below.
        proxyState.getRealm$realm().checkIfValid();
        // Primary key fields are not allowed to be changed after they are set.
        throw new RealmException("Primary key field 'itemIduserId' cannot be changed after object was created.");
    }

    /**
     * Reads the INTEGER column as a long and narrows it with an int cast; a stored value outside
     * int range wraps, e.g. 4294967298 comes back as 2.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$userId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * Writes userId on one of three paths: dropped during construction when defaults are not
     * accepted, written through the Table by row index during construction otherwise, and written
     * through the Row after construction. The int widens to long without loss, e.g. -5 is stored
     * as -5.
     */
    @Override
    public void realmSet$userId(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // Handles calls made while the proxy is still being built, before setConstructionFinished;
        // no checkIfValid is done on this path.
        if (proxyState.isUnderConstruction()) {
            // Without accept-default, values assigned in the model constructor don't reach the
            // row, so the row keeps the value it was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the Table with the row's index rather than through the Row, passing
            // true as the last argument where the insert paths below pass false.
            row.getTable().setLong(columnInfo.userIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction the value goes straight to the Row; the column is non-nullable, and
        // this primitive setter has no null branch.
        proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
    }

    /**
     * Same int narrowing as userId; values written through the int setter fit in an int, so they
     * read back unchanged, e.g. -1 reads -1.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$itemId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.itemIdIndex);
    }

    /**
     * Same three-path write as realmSet$userId, aimed at itemIdIndex; both JSON readers throw on a
     * JSON null for this field before reaching here, since an int can't carry null.
     */
    @Override
    public void realmSet$itemId(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.itemIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.itemIdIndex, value);
    }

    /**
     * itemName lives in a nullable string column, so a cleared cell reads back as null, which
     * toString prints as the text null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$itemName() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.itemNameIndex);
    }

    /**
     * Nullable string setter: both write paths split on null, using setNull instead of setString,
     * so passing null clears the cell rather than failing.
     */
    @Override
    public void realmSet$itemName(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction a null goes to Table.setNull with the same row index and true
            // flag that a non-null write uses.
            if (value == null) {
                row.getTable().setNull(columnInfo.itemNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.itemNameIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // After construction a null clears the cell through Row.setNull; validateTable has made
        // sure this column accepts null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.itemNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.itemNameIndex, value);
    }

    /**
     * Reads goodsId narrowed to int; validateTable requires a non-nullable INTEGER column here, so
     * there is no null case to handle.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$goodsId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.goodsIdIndex);
    }

    /**
     * Three-path write for goodsId; the JSON readers refuse a JSON null for it, and the insert
     * paths bypass this setter and write the column with Table.nativeSetLong.
     */
    @Override
    public void realmSet$goodsId(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.goodsIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.goodsIdIndex, value);
    }

    /**
     * Like userId, the stored long is cast to int, so values written by this class's int setter
     * round-trip unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$productId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.productIdIndex);
    }

    /**
     * Three-path write for productId; copy and update call it with the value read from the source
     * object.
     */
    @Override
    public void realmSet$productId(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.productIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.productIdIndex, value);
    }

    /**
     * Reads chapterId; copy, update and createDetachedCopy call this on the source to fill another
     * object.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$chapterId() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.chapterIdIndex);
    }

    /**
     * During construction the value is dropped or routed to the Table depending on the
     * accept-default flag; afterwards it goes straight to the Row.
     */
    @Override
    public void realmSet$chapterId(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.chapterIdIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.chapterIdIndex, value);
    }

    /**
     * Reads sortCode through the same int narrowing as the other integer fields.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$sortCode() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortCodeIndex);
    }

    /**
     * Writes sortCode; the int is widened to the column's 64-bit storage, so any int value
     * round-trips through the getter.
     */
    @Override
    public void realmSet$sortCode(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.sortCodeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.sortCodeIndex, value);
    }

    /**
     * Reads runningTime as an int from its non-nullable INTEGER column.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$runningTime() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.runningTimeIndex);
    }

    /**
     * Writes runningTime on the same three paths as the other int fields; the value is stored as
     * given, with no range check.
     */
    @Override
    public void realmSet$runningTime(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.runningTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.runningTimeIndex, value);
    }

    /**
     * Reads videoUrl from a nullable string column; null means no value was stored or it was
     * cleared.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$videoUrl() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.videoUrlIndex);
    }

    /**
     * Nullable string setter for videoUrl: null clears the cell on both paths, any other string is
     * stored as given, including an empty one.
     */
    @Override
    public void realmSet$videoUrl(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        // Writes made while the proxy is still being built take this branch.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.videoUrlIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.videoUrlIndex, row.getIndex(), value, true);
            return;
        }

        // From here the realm is checked before the cell is touched, on both the null and the
        // string branch.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.videoUrlIndex, value);
    }

    /**
     * Reads audioUrl; like the other string getters it may return null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$audioUrl() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.audioUrlIndex);
    }

    /**
     * Setter for audioUrl with the same null handling as videoUrl: setNull for null, setString
     * otherwise.
     */
    @Override
    public void realmSet$audioUrl(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads videoUrlTrail from its nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$videoUrlTrail() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.videoUrlTrailIndex);
    }

    /**
     * Setter for videoUrlTrail; during construction the Table is addressed by column index and the
     * row's own index.
     */
    @Override
    public void realmSet$videoUrlTrail(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.videoUrlTrailIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.videoUrlTrailIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.videoUrlTrailIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.videoUrlTrailIndex, value);
    }

    /**
     * Reads audioUrlTrail; a null cell comes back as null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$audioUrlTrail() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.audioUrlTrailIndex);
    }

    /**
     * Setter for audioUrlTrail; createOrUpdateUsingJsonObject passes null here for an explicit
     * JSON null instead of throwing.
     */
    @Override
    public void realmSet$audioUrlTrail(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.audioUrlTrailIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.audioUrlTrailIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.audioUrlTrailIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.audioUrlTrailIndex, value);
    }

    /**
     * Reads videoFree as an int; the column is non-nullable, so a value is always present.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$videoFree() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.videoFreeIndex);
    }

    /**
     * Writes videoFree on the three paths shared by the int fields.
     */
    @Override
    public void realmSet$videoFree(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.videoFreeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.videoFreeIndex, value);
    }

    /**
     * Reads audioFree narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$audioFree() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.audioFreeIndex);
    }

    /**
     * Writes audioFree; a JSON null for this field is rejected by both JSON readers before this
     * point.
     */
    @Override
    public void realmSet$audioFree(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.audioFreeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.audioFreeIndex, value);
    }

    /**
     * Reads videoDownload as an int from a non-nullable INTEGER column.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$videoDownload() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.videoDownloadIndex);
    }

    /**
     * Writes videoDownload; after construction the write goes to the Row only after checkIfValid.
     */
    @Override
    public void realmSet$videoDownload(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.videoDownloadIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.videoDownloadIndex, value);
    }

    /**
     * Reads audioDownload narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$audioDownload() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.audioDownloadIndex);
    }

    /**
     * Writes audioDownload on the same three paths as the other int fields.
     */
    @Override
    public void realmSet$audioDownload(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.audioDownloadIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.audioDownloadIndex, value);
    }

    /**
     * Reads videoDowned as an int; validateTable requires this column to be non-nullable.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$videoDowned() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.videoDownedIndex);
    }

    /**
     * Writes videoDowned; while defaults are not accepted, a value assigned during construction is
     * discarded.
     */
    @Override
    public void realmSet$videoDowned(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.videoDownedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.videoDownedIndex, value);
    }

    /**
     * Reads audioDowned as an int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$audioDowned() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.audioDownedIndex);
    }

    /**
     * Writes audioDowned; copy, update and createDetachedCopy all move it through this setter.
     */
    @Override
    public void realmSet$audioDowned(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.audioDownedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.audioDownedIndex, value);
    }

    /**
     * Reads pdfUrl from a nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$pdfUrl() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.pdfUrlIndex);
    }

    /**
     * Setter for pdfUrl; null clears the cell, any other string replaces it.
     */
    @Override
    public void realmSet$pdfUrl(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads textContent; the column is a nullable string, so null is a valid result.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$textContent() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.textContentIndex);
    }

    /**
     * Setter for textContent with the same null-or-string split on both the construction path and
     * the normal path.
     */
    @Override
    public void realmSet$textContent(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads itemIntro from its nullable string column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$itemIntro() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.itemIntroIndex);
    }

    /**
     * Setter for itemIntro; null is stored as a null cell, not as an empty string.
     */
    @Override
    public void realmSet$itemIntro(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads itemDesc; may be null.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$itemDesc() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.itemDescIndex);
    }

    /**
     * Setter for itemDesc; the construction path writes through the Table, the normal path through
     * the Row.
     */
    @Override
    public void realmSet$itemDesc(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * Reads updateTime, which is kept as plain text in a nullable string column; nothing here
     * parses or checks its format.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$updateTime() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.updateTimeIndex);
    }

    /**
     * Setter for updateTime; any string is stored as given, and null clears it.
     */
    @Override
    public void realmSet$updateTime(String value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.updateTimeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.updateTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.updateTimeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.updateTimeIndex, value);
    }

    /**
     * Reads hasRights from a non-nullable BOOLEAN column, so the result is always true or false.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$hasRights() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasRightsIndex);
    }

    /**
     * Writes hasRights on the three paths used by the primitive fields, with setBoolean instead of
     * setLong.
     */
    @Override
    public void realmSet$hasRights(boolean value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // During construction the boolean goes through Table.setBoolean with the row index and
            // the true flag.
            row.getTable().setBoolean(columnInfo.hasRightsIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasRightsIndex, value);
    }

    /**
     * Reads isdownloaded from its non-nullable BOOLEAN column.
     */
    @Override
    @SuppressWarnings("cast")
    public boolean realmGet$isdownloaded() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isdownloadedIndex);
    }

    /**
     * Writes isdownloaded; a JSON null for it is refused by both JSON readers.
     */
    @Override
    public void realmSet$isdownloaded(boolean value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isdownloadedIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isdownloadedIndex, value);
    }

    /**
     * Reads createTime, the one nullable number: a null cell returns null, anything else is boxed
     * into a Long.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$createTime() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // isNull is checked first, so a null cell comes back as null instead of being read with
        // getLong.
        if (proxyState.getRow$realm().isNull(columnInfo.createTimeIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.createTimeIndex);
    }

    /**
     * Boxed setter: null clears the cell on both paths, any other value is written with setLong.
     */
    @Override
    public void realmSet$createTime(Long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.createTimeIndex, row.getIndex(), true);
                return;
            }
            // value has passed the null test above, so unboxing it for setLong can't throw
            // NullPointerException.
            row.getTable().setLong(columnInfo.createTimeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.createTimeIndex);
            return;
        }
        // Same unboxing after the null check, on the normal path.
        proxyState.getRow$realm().setLong(columnInfo.createTimeIndex, value);
    }

    /**
     * Reads videoPercent as a full long, with no narrowing, unlike the int fields.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$videoPercent() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.videoPercentIndex);
    }

    /**
     * Writes videoPercent as a 64-bit value on the usual three paths.
     */
    @Override
    public void realmSet$videoPercent(long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.videoPercentIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.videoPercentIndex, value);
    }

    /**
     * Reads videoTotal as a long.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$videoTotal() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.videoTotalIndex);
    }

    /**
     * Writes videoTotal; both JSON readers obtain it as a long before calling this.
     */
    @Override
    public void realmSet$videoTotal(long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.videoTotalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.videoTotalIndex, value);
    }

    /**
     * Reads audioPercent as a long from its non-nullable INTEGER column.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$audioPercent() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.audioPercentIndex);
    }

    /**
     * Writes audioPercent on the usual three paths.
     */
    @Override
    public void realmSet$audioPercent(long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.audioPercentIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.audioPercentIndex, value);
    }

    /**
     * Reads audioTotal as a long.
     */
    @Override
    @SuppressWarnings("cast")
    public long realmGet$audioTotal() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.audioTotalIndex);
    }

    /**
     * Writes audioTotal; the construction branch depends on the same accept-default flag as every
     * other setter.
     */
    @Override
    public void realmSet$audioTotal(long value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.audioTotalIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.audioTotalIndex, value);
    }

    /**
     * Reads chooseState, the last column, narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public int realmGet$chooseState() {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.chooseStateIndex);
    }

    /**
     * Writes chooseState on the three paths shared by the int fields.
     */
    @Override
    public void realmSet$chooseState(int value) {
        if (proxyState == null) {
            // Called from model's constructor
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.chooseStateIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.chooseStateIndex, value);
    }

    /**
     * Turns one org.json object into a managed object. With update true it first looks for a row
     * whose key equals the JSON key and binds a new proxy to it; otherwise it uses the object
     * realm.u returns for the key. Every field present in the JSON is then applied through the
     * setters, so absent fields keep their current or initial values, and a JSON null on a
     * non-nullable field throws IllegalArgumentException after earlier fields were already
     * written.
     */
    @SuppressWarnings("cast")
    public static DownLoadCourseModle createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passed to realm.u on the non-update path; it names no field.
        final List<String> excludeFields = Collections.emptyList();
        DownLoadCourseModle obj = null;
        if (update) {
            // The key lookup uses the Table from realm.x and that table's primary-key column.
            Table table = realm.x(DownLoadCourseModle.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            // org.json's isNull is true both for an explicit null and for a missing key, so with
            // update on and no key in the JSON this searches for a row whose key is null.
            if (json.isNull("itemIduserId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // Exact string match on the key column; a result of -1 means no row holds this
                // key.
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("itemIduserId"));
            }
            // -1 leaves obj null, so the create path below runs.
            if (rowIndex != -1L) {
                // The context is filled, the proxy built and the context cleared in finally, so
                // the context doesn't keep this row for a later construction even if the
                // constructor throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.b.c(DownLoadCourseModle.class), false, Collections.<String> emptyList());
                    obj = new DownLoadCourseModleRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the key.
        if (obj == null) {
            // Checked only here, so with update on, a JSON without the key fails only after the
            // null-key search found nothing.
            if (!json.has("itemIduserId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'itemIduserId'.");
            }
            if (json.isNull("itemIduserId")) {
                // An explicit JSON null key is handed to realm.u as null; the key column is
                // nullable.
                obj = (DownLoadCourseModleRealmProxy) realm.u(DownLoadCourseModle.class, null, true, excludeFields);
            } else {
                obj = (DownLoadCourseModleRealmProxy) realm.u(DownLoadCourseModle.class, json.getString("itemIduserId"), true, excludeFields);
            }
        }
        // Example: {"userId":7} sets 7, {"userId":null} throws, and no userId entry at all leaves
        // the field untouched.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                // Thrown part-way through: fields set before this point stay written on obj.
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("itemId")) {
            if (json.isNull("itemId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'itemId' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$itemId((int) json.getInt("itemId"));
            }
        }
        // Nullable strings accept an explicit JSON null and clear the field instead of throwing.
        if (json.has("itemName")) {
            if (json.isNull("itemName")) {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$itemName(null);
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$itemName((String) json.getString("itemName"));
            }
        }
        if (json.has("goodsId")) {
            if (json.isNull("goodsId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'goodsId' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$goodsId((int) json.getInt("goodsId"));
            }
        }
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'productId' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$productId((int) json.getInt("productId"));
            }
        }
        if (json.has("chapterId")) {
            if (json.isNull("chapterId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'chapterId' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$chapterId((int) json.getInt("chapterId"));
            }
        }
        if (json.has("sortCode")) {
            if (json.isNull("sortCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sortCode' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$sortCode((int) json.getInt("sortCode"));
            }
        }
        if (json.has("runningTime")) {
            if (json.isNull("runningTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'runningTime' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$runningTime((int) json.getInt("runningTime"));
            }
        }
        if (json.has("videoUrl")) {
            if (json.isNull("videoUrl")) {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$videoUrl(null);
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$videoUrl((String) json.getString("videoUrl"));
            }
        }
        if (json.has("audioUrl")) {
            if (json.isNull("audioUrl")) {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$audioUrl(null);
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$audioUrl((String) json.getString("audioUrl"));
            }
        }
        if (json.has("videoUrlTrail")) {
            if (json.isNull("videoUrlTrail")) {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$videoUrlTrail(null);
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$videoUrlTrail((String) json.getString("videoUrlTrail"));
            }
        }
        if (json.has("audioUrlTrail")) {
            if (json.isNull("audioUrlTrail")) {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$audioUrlTrail(null);
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$audioUrlTrail((String) json.getString("audioUrlTrail"));
            }
        }
        if (json.has("videoFree")) {
            if (json.isNull("videoFree")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoFree' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$videoFree((int) json.getInt("videoFree"));
            }
        }
        if (json.has("audioFree")) {
            if (json.isNull("audioFree")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'audioFree' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$audioFree((int) json.getInt("audioFree"));
            }
        }
        if (json.has("videoDownload")) {
            if (json.isNull("videoDownload")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoDownload' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$videoDownload((int) json.getInt("videoDownload"));
            }
        }
        if (json.has("audioDownload")) {
            if (json.isNull("audioDownload")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'audioDownload' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$audioDownload((int) json.getInt("audioDownload"));
            }
        }
        if (json.has("videoDowned")) {
            if (json.isNull("videoDowned")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoDowned' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$videoDowned((int) json.getInt("videoDowned"));
            }
        }
        if (json.has("audioDowned")) {
            if (json.isNull("audioDowned")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'audioDowned' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$audioDowned((int) json.getInt("audioDowned"));
            }
        }
        if (json.has("pdfUrl")) {
            if (json.isNull("pdfUrl")) {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$pdfUrl(null);
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$pdfUrl((String) json.getString("pdfUrl"));
            }
        }
        if (json.has("textContent")) {
            if (json.isNull("textContent")) {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$textContent(null);
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$textContent((String) json.getString("textContent"));
            }
        }
        if (json.has("itemIntro")) {
            if (json.isNull("itemIntro")) {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$itemIntro(null);
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$itemIntro((String) json.getString("itemIntro"));
            }
        }
        if (json.has("itemDesc")) {
            if (json.isNull("itemDesc")) {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$itemDesc(null);
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$itemDesc((String) json.getString("itemDesc"));
            }
        }
        if (json.has("updateTime")) {
            if (json.isNull("updateTime")) {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$updateTime(null);
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$updateTime((String) json.getString("updateTime"));
            }
        }
        // Booleans follow the same rule as the ints: present and null throws, present and non-null
        // is read with getBoolean.
        if (json.has("hasRights")) {
            if (json.isNull("hasRights")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasRights' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$hasRights((boolean) json.getBoolean("hasRights"));
            }
        }
        if (json.has("isdownloaded")) {
            if (json.isNull("isdownloaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isdownloaded' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$isdownloaded((boolean) json.getBoolean("isdownloaded"));
            }
        }
        // createTime is the one nullable number: a JSON null clears it, otherwise getLong supplies
        // the value, boxed for the Long setter.
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$createTime(null);
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        // The four progress and total fields are read as full longs with getLong, unlike the int
        // fields above.
        if (json.has("videoPercent")) {
            if (json.isNull("videoPercent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoPercent' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$videoPercent((long) json.getLong("videoPercent"));
            }
        }
        if (json.has("videoTotal")) {
            if (json.isNull("videoTotal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoTotal' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$videoTotal((long) json.getLong("videoTotal"));
            }
        }
        if (json.has("audioPercent")) {
            if (json.isNull("audioPercent")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'audioPercent' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$audioPercent((long) json.getLong("audioPercent"));
            }
        }
        if (json.has("audioTotal")) {
            if (json.isNull("audioTotal")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'audioTotal' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$audioTotal((long) json.getLong("audioTotal"));
            }
        }
        if (json.has("chooseState")) {
            if (json.isNull("chooseState")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'chooseState' to null.");
            } else {
                ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$chooseState((int) json.getInt("chooseState"));
            }
        }
        // Returns either the proxy bound to the matched row or the object realm.u returned.
        return obj;
    }

    /**
     * Reads one JSON object from an Android JsonReader into a fresh unmanaged model, then hands it
     * to copyToRealm. Unlike createOrUpdateUsingJsonObject it does no key lookup, and it checks
     * for the key only after the whole object has been consumed. JsonReader needs API level 11,
     * hence the TargetApi annotation.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static DownLoadCourseModle createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values collect in an unmanaged object first, so a failure while reading stops before
        // copyToRealm and leaves no row behind.
        DownLoadCourseModle obj = new DownLoadCourseModle();
        // beginObject expects the reader to be positioned at the start of an object.
        reader.beginObject();
        // Set when the key name is seen, even with a null value, so {"itemIduserId":null} counts
        // as having the key.
        boolean hasItemIduserId = false;
        while (reader.hasNext()) {
            // Names are matched with equals, exactly and case-sensitively, so a name like "UserId"
            // falls to the skip branch.
            String name = reader.nextName();
            if (name.equals("itemIduserId")) {
                // peek looks at the next token without consuming it; skipValue then consumes the
                // null so the reader moves on to the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$itemIduserId(null);
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$itemIduserId((String) reader.nextString());
                }
                hasItemIduserId = true;
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null was already consumed, so the reader is past this value when the
                    // exception leaves the method, with the object only partly read.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$userId((int) reader.nextInt());
                }
            } else if (name.equals("itemId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'itemId' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$itemId((int) reader.nextInt());
                }
            } else if (name.equals("itemName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$itemName(null);
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$itemName((String) reader.nextString());
                }
            } else if (name.equals("goodsId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'goodsId' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$goodsId((int) reader.nextInt());
                }
            } else if (name.equals("productId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'productId' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$productId((int) reader.nextInt());
                }
            } else if (name.equals("chapterId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'chapterId' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$chapterId((int) reader.nextInt());
                }
            } else if (name.equals("sortCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sortCode' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$sortCode((int) reader.nextInt());
                }
            } else if (name.equals("runningTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'runningTime' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$runningTime((int) reader.nextInt());
                }
            } else if (name.equals("videoUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$videoUrl(null);
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$videoUrl((String) reader.nextString());
                }
            } else if (name.equals("audioUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$audioUrl(null);
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$audioUrl((String) reader.nextString());
                }
            } else if (name.equals("videoUrlTrail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$videoUrlTrail(null);
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$videoUrlTrail((String) reader.nextString());
                }
            } else if (name.equals("audioUrlTrail")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$audioUrlTrail(null);
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$audioUrlTrail((String) reader.nextString());
                }
            } else if (name.equals("videoFree")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoFree' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$videoFree((int) reader.nextInt());
                }
            } else if (name.equals("audioFree")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'audioFree' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$audioFree((int) reader.nextInt());
                }
            } else if (name.equals("videoDownload")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoDownload' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$videoDownload((int) reader.nextInt());
                }
            } else if (name.equals("audioDownload")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'audioDownload' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$audioDownload((int) reader.nextInt());
                }
            } else if (name.equals("videoDowned")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoDowned' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$videoDowned((int) reader.nextInt());
                }
            } else if (name.equals("audioDowned")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'audioDowned' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$audioDowned((int) reader.nextInt());
                }
            } else if (name.equals("pdfUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$pdfUrl(null);
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$pdfUrl((String) reader.nextString());
                }
            } else if (name.equals("textContent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$textContent(null);
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$textContent((String) reader.nextString());
                }
            } else if (name.equals("itemIntro")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$itemIntro(null);
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$itemIntro((String) reader.nextString());
                }
            } else if (name.equals("itemDesc")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$itemDesc(null);
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$itemDesc((String) reader.nextString());
                }
            } else if (name.equals("updateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$updateTime(null);
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$updateTime((String) reader.nextString());
                }
            } else if (name.equals("hasRights")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasRights' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$hasRights((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isdownloaded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isdownloaded' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$isdownloaded((boolean) reader.nextBoolean());
                }
            } else if (name.equals("createTime")) {
                // createTime accepts a JSON null here as well, matching its nullable column.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$createTime(null);
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$createTime((long) reader.nextLong());
                }
            } else if (name.equals("videoPercent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoPercent' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$videoPercent((long) reader.nextLong());
                }
            } else if (name.equals("videoTotal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoTotal' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$videoTotal((long) reader.nextLong());
                }
            } else if (name.equals("audioPercent")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'audioPercent' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$audioPercent((long) reader.nextLong());
                }
            } else if (name.equals("audioTotal")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'audioTotal' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$audioTotal((long) reader.nextLong());
                }
            } else if (name.equals("chooseState")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'chooseState' to null.");
                } else {
                    ((DownLoadCourseModleRealmProxyInterface) obj).realmSet$chooseState((int) reader.nextInt());
                }
            } else {
                // Values under unknown names are skipped, including nested objects or arrays, so
                // extra JSON properties are ignored.
                reader.skipValue();
            }
        }
        // endObject consumes the closing brace, leaving the reader just after this object.
        reader.endObject();
        // Checked only after the loop, so a missing key is reported after all other fields were
        // read.
        if (!hasItemIduserId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'itemIduserId'.");
        }
        // The caller gets the managed copy, not obj; obj itself stays unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns the schema entry for "DownLoadCourseModle", creating it with 32 properties only when
     * the schema doesn't contain it yet.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("DownLoadCourseModle")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("DownLoadCourseModle");
            // Only the key property has its first two flags true; the third flag is true for
            // exactly the fields that initTable adds as non-nullable columns, so the two layouts
            // agree field by field.
            realmObjectSchema.add(new Property("itemIduserId", RealmFieldType.STRING, true, true, false));
            // Primitive int fields have the third flag true, matching their non-nullable INTEGER
            // columns.
            realmObjectSchema.add(new Property("userId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("itemId", RealmFieldType.INTEGER, false, false, true));
            // Nullable string fields have all three flags false.
            realmObjectSchema.add(new Property("itemName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("goodsId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("productId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("chapterId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("sortCode", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("runningTime", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("videoUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("audioUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("videoUrlTrail", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("audioUrlTrail", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("videoFree", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("audioFree", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("videoDownload", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("audioDownload", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("videoDowned", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("audioDowned", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("pdfUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("textContent", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("itemIntro", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("itemDesc", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("updateTime", RealmFieldType.STRING, false, false, false));
            // BOOLEAN fields follow the primitive pattern with the third flag true.
            realmObjectSchema.add(new Property("hasRights", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("isdownloaded", RealmFieldType.BOOLEAN, false, false, true));
            // createTime is INTEGER but has the third flag false, like the nullable strings,
            // matching its Long field.
            realmObjectSchema.add(new Property("createTime", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.add(new Property("videoPercent", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("videoTotal", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("audioPercent", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("audioTotal", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("chooseState", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        // An existing entry is returned unchanged; its properties are not compared with the list
        // above.
        return realmSchema.get("DownLoadCourseModle");
    }

    /**
     * Creates the table and its 32 columns only when the shared realm lacks it; an existing table
     * is returned as it is, and checking its layout is left to validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_DownLoadCourseModle")) {
            Table table = sharedRealm.getTable("class_DownLoadCourseModle");
            // The boolean is the nullable flag: true for the key, the strings and createTime,
            // false for the ints, longs and booleans.
            table.addColumn(RealmFieldType.STRING, "itemIduserId", true);
            table.addColumn(RealmFieldType.INTEGER, "userId", false);
            table.addColumn(RealmFieldType.INTEGER, "itemId", false);
            table.addColumn(RealmFieldType.STRING, "itemName", true);
            table.addColumn(RealmFieldType.INTEGER, "goodsId", false);
            table.addColumn(RealmFieldType.INTEGER, "productId", false);
            table.addColumn(RealmFieldType.INTEGER, "chapterId", false);
            table.addColumn(RealmFieldType.INTEGER, "sortCode", false);
            table.addColumn(RealmFieldType.INTEGER, "runningTime", false);
            table.addColumn(RealmFieldType.STRING, "videoUrl", true);
            table.addColumn(RealmFieldType.STRING, "audioUrl", true);
            table.addColumn(RealmFieldType.STRING, "videoUrlTrail", true);
            table.addColumn(RealmFieldType.STRING, "audioUrlTrail", true);
            table.addColumn(RealmFieldType.INTEGER, "videoFree", false);
            table.addColumn(RealmFieldType.INTEGER, "audioFree", false);
            table.addColumn(RealmFieldType.INTEGER, "videoDownload", false);
            table.addColumn(RealmFieldType.INTEGER, "audioDownload", false);
            table.addColumn(RealmFieldType.INTEGER, "videoDowned", false);
            table.addColumn(RealmFieldType.INTEGER, "audioDowned", false);
            table.addColumn(RealmFieldType.STRING, "pdfUrl", true);
            table.addColumn(RealmFieldType.STRING, "textContent", true);
            table.addColumn(RealmFieldType.STRING, "itemIntro", true);
            table.addColumn(RealmFieldType.STRING, "itemDesc", true);
            table.addColumn(RealmFieldType.STRING, "updateTime", true);
            table.addColumn(RealmFieldType.BOOLEAN, "hasRights", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isdownloaded", false);
            table.addColumn(RealmFieldType.INTEGER, "createTime", true);
            table.addColumn(RealmFieldType.INTEGER, "videoPercent", false);
            table.addColumn(RealmFieldType.INTEGER, "videoTotal", false);
            table.addColumn(RealmFieldType.INTEGER, "audioPercent", false);
            table.addColumn(RealmFieldType.INTEGER, "audioTotal", false);
            table.addColumn(RealmFieldType.INTEGER, "chooseState", false);
            // The search index goes on the key column before it is made the primary key;
            // validateTable later requires both.
            table.addSearchIndex(table.getColumnIndex("itemIduserId"));
            table.setPrimaryKey("itemIduserId");
            return table;
        }
        // Returned without changes, whatever columns the table already has.
        return sharedRealm.getTable("class_DownLoadCourseModle");
    }

    /**
     * Checks an existing table against the 32-column layout and returns the column-index holder
     * the proxies use. Each mismatch throws RealmMigrationNeededException carrying the realm path:
     * a missing table, too few columns, too many unless allowExtraColumns, and per field a missing
     * column, a wrong type or the wrong nullability, plus the key's primary-key and index
     * settings.
     */
    public static DownLoadCourseModleColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_DownLoadCourseModle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'DownLoadCourseModle' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_DownLoadCourseModle");
        // Example: 31 columns throws; 33 columns throws when allowExtraColumns is false and only
        // logs when it is true, after which the per-field checks still run.
        final long columnCount = table.getColumnCount();
        if (columnCount != 32) {
            if (columnCount < 32) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 32 but was " + columnCount);
            }
            if (allowExtraColumns) {
                // %1$d is a positional placeholder filled with columnCount.
                RealmLog.debug("Field count is more than expected - expected 32 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 32 but was " + columnCount);
            }
        }
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        // Name-to-type map over every column, extra ones included, so each field below is found by
        // name whatever its position.
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks because the nullability checks use its indices; it is
        // returned only if every check passes.
        final DownLoadCourseModleColumnInfo columnInfo = new DownLoadCourseModleColumnInfo(sharedRealm.getPath(), table);

        // Each field gets three checks in order, present, right type, right nullability, and the
        // first failure throws.
        if (!columnTypes.containsKey("itemIduserId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'itemIduserId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("itemIduserId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'itemIduserId' in existing Realm file.");
        }
        // The key column must be nullable, matching initTable and the null-key lookups in the copy
        // and insert paths.
        if (!table.isColumnNullable(columnInfo.itemIduserIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'itemIduserId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // Compares positions: the table's primary-key column must be the itemIduserId column.
        if (table.getPrimaryKey() != table.getColumnIndex("itemIduserId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'itemIduserId' in existing Realm file. Add @PrimaryKey.");
        }
        // The key must also carry a search index, as initTable gives it.
        if (!table.hasSearchIndex(table.getColumnIndex("itemIduserId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'itemIduserId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'userId' in existing Realm file.");
        }
        // Primitive fields need a non-nullable column, so a nullable one fails here.
        if (table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userId' does support null values in the existing Realm file. Use corresponding boxed type for field 'userId' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("itemName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'itemName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("itemName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'itemName' in existing Realm file.");
        }
        // String fields are the reverse: their column must be nullable.
        if (!table.isColumnNullable(columnInfo.itemNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'itemName' is required. Either set @Required to field 'itemName' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("productId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'productId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.productIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productId' does support null values in the existing Realm file. Use corresponding boxed type for field 'productId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("chapterId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'chapterId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("chapterId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'chapterId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.chapterIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'chapterId' does support null values in the existing Realm file. Use corresponding boxed type for field 'chapterId' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("videoUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'videoUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("videoUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'videoUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.videoUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'videoUrl' is required. Either set @Required to field 'videoUrl' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("videoUrlTrail")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'videoUrlTrail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("videoUrlTrail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'videoUrlTrail' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.videoUrlTrailIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'videoUrlTrail' is required. Either set @Required to field 'videoUrlTrail' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("audioUrlTrail")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'audioUrlTrail' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audioUrlTrail") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'audioUrlTrail' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.audioUrlTrailIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'audioUrlTrail' is required. Either set @Required to field 'audioUrlTrail' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("videoFree")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'videoFree' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("videoFree") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'videoFree' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.videoFreeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'videoFree' does support null values in the existing Realm file. Use corresponding boxed type for field 'videoFree' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("audioFree")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'audioFree' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audioFree") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'audioFree' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.audioFreeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'audioFree' does support null values in the existing Realm file. Use corresponding boxed type for field 'audioFree' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("videoDownload")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'videoDownload' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("videoDownload") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'videoDownload' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.videoDownloadIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'videoDownload' does support null values in the existing Realm file. Use corresponding boxed type for field 'videoDownload' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("audioDownload")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'audioDownload' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audioDownload") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'audioDownload' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.audioDownloadIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'audioDownload' does support null values in the existing Realm file. Use corresponding boxed type for field 'audioDownload' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("videoDowned")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'videoDowned' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("videoDowned") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'videoDowned' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.videoDownedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'videoDowned' does support null values in the existing Realm file. Use corresponding boxed type for field 'videoDowned' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("audioDowned")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'audioDowned' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audioDowned") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'audioDowned' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.audioDownedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'audioDowned' does support null values in the existing Realm file. Use corresponding boxed type for field 'audioDowned' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("updateTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'updateTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("updateTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'updateTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.updateTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'updateTime' is required. Either set @Required to field 'updateTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("hasRights")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'hasRights' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Booleans need a BOOLEAN column that is non-nullable.
        if (columnTypes.get("hasRights") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'hasRights' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.hasRightsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'hasRights' does support null values in the existing Realm file. Use corresponding boxed type for field 'hasRights' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isdownloaded")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'isdownloaded' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isdownloaded") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'isdownloaded' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.isdownloadedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'isdownloaded' does support null values in the existing Realm file. Use corresponding boxed type for field 'isdownloaded' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // createTime is the only INTEGER field whose column must be nullable.
        if (columnTypes.get("createTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Long' for field 'createTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.createTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createTime' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'createTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("videoPercent")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'videoPercent' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The long fields sit in INTEGER columns just like the int fields; only the getters
        // differ, narrowing the int ones.
        if (columnTypes.get("videoPercent") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'videoPercent' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.videoPercentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'videoPercent' does support null values in the existing Realm file. Use corresponding boxed type for field 'videoPercent' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("videoTotal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'videoTotal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("videoTotal") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'videoTotal' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.videoTotalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'videoTotal' does support null values in the existing Realm file. Use corresponding boxed type for field 'videoTotal' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("audioTotal")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'audioTotal' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("audioTotal") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'audioTotal' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.audioTotalIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'audioTotal' does support null values in the existing Realm file. Use corresponding boxed type for field 'audioTotal' or migrate using RealmObjectSchema.setNullable().");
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
        // Reached only when all 32 fields passed, so every index in the holder points at a column
        // of the right type and nullability.
        return columnInfo;
    }

    /**
     * The prefixed name that initTable and validateTable also use.
     */
    public static String getTableName() {
        return "class_DownLoadCourseModle";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns a managed object for the given model. A source already managed by a realm at the
     * same path comes back unchanged, and a proxy whose realm's a field differs from this realm's
     * is rejected. Otherwise, with update on and a row holding the same key, that row is
     * overwritten through update; with update off or no matching row, copy handles it. The cache
     * maps source objects to the managed objects made for them.
     */
    @SuppressWarnings("cast")
    public static DownLoadCourseModle copyOrUpdate(Realm realm, DownLoadCourseModle object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Compares the a field of the source proxy's realm with this realm's and throws when they
        // differ; only proxies with a realm reach that comparison.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the object already belongs to this realm file, so it is returned without
        // copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        // Read once here and used for the proxy construction below.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this chain returns its earlier result, so each source maps
        // to one managed object.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DownLoadCourseModle) cachedRealmObject;
        }
        DownLoadCourseModle realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.x(DownLoadCourseModle.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex;
            // The key is read through the accessor interface, which works for unmanaged and proxy
            // sources alike.
            Object primaryKeyValue = ((DownLoadCourseModleRealmProxyInterface) object).realmGet$itemIduserId();
            if (primaryKeyValue == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, (String) primaryKeyValue);
            }
            if (rowIndex != -1L) {
                try {
                    // The context must hold this row while the proxy is constructed; finally
                    // clears it even if the constructor throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.b.c(DownLoadCourseModle.class), false, Collections.<String> emptyList());
                    realmObject = new DownLoadCourseModleRealmProxy();
                    // Cached before update runs, so the mapping is in place for the rest of the
                    // chain.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row with this key, so the update path is dropped and copy runs instead.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Takes the object realm.u returns for the source's key, caches it and copies the other 31
     * fields onto it through its setters. A source already in the cache returns its earlier result
     * instead.
     */
    public static DownLoadCourseModle copy(Realm realm, DownLoadCourseModle newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DownLoadCourseModle) cachedRealmObject;
        }
        // The key is passed to realm.u rather than set afterwards, because the key setter throws
        // once construction has ended.
        DownLoadCourseModle realmObject = realm.u(DownLoadCourseModle.class, ((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$itemIduserId(), false, Collections.<String> emptyList());
        // Cached before any field is copied, so the mapping exists even if a later setter throws.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$userId(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$userId());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$itemId(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$itemId());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$itemName(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$itemName());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$goodsId(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$goodsId());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$productId(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$productId());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$chapterId(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$chapterId());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$sortCode(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$sortCode());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$runningTime(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$runningTime());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$videoUrl(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$videoUrl());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$audioUrl(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$audioUrl());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$videoUrlTrail(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$videoUrlTrail());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$audioUrlTrail(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$audioUrlTrail());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$videoFree(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$videoFree());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$audioFree(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$audioFree());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$videoDownload(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$videoDownload());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$audioDownload(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$audioDownload());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$videoDowned(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$videoDowned());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$audioDowned(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$audioDowned());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$pdfUrl(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$pdfUrl());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$textContent(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$textContent());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$itemIntro(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$itemIntro());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$itemDesc(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$itemDesc());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$updateTime(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$updateTime());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$hasRights(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$hasRights());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$isdownloaded(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$isdownloaded());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$createTime(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$createTime());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$videoPercent(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$videoPercent());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$videoTotal(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$videoTotal());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$audioPercent(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$audioPercent());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$audioTotal(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$audioTotal());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$chooseState(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$chooseState());
        // Returns the object from realm.u; the source object is only read.
        return realmObject;
    }

    /**
     * Builds an unmanaged DownLoadCourseModle holding the managed object's current values. Returns
     * null when realmObject is null or currentDepth exceeds maxDepth, e.g. depth 3 with a maximum
     * of 2. The cache keeps one unmanaged copy per managed object along with the smallest depth at
     * which it was reached.
     */
    public static DownLoadCourseModle createDetachedCopy(DownLoadCourseModle realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DownLoadCourseModle unmanagedObject;
        // Example: an object cached at minDepth 2 and met again at depth 3 returns the cached copy
        // as it is; met at depth 1, it is refilled and its minDepth becomes 1.
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DownLoadCourseModle)cachedObject.object;
            }
            // The same instance is refilled below, so earlier references to it see the fresh
            // values.
            unmanagedObject = (DownLoadCourseModle)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new DownLoadCourseModle();
            // A new copy is cached before being filled, recording the depth at which it was first
            // reached.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$itemIduserId(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$itemIduserId());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$userId(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$userId());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$itemId(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$itemId());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$itemName(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$itemName());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$goodsId(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$goodsId());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$productId(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$productId());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$chapterId(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$chapterId());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$sortCode(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$sortCode());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$runningTime(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$runningTime());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$videoUrl(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$videoUrl());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$audioUrl(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$audioUrl());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$videoUrlTrail(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$videoUrlTrail());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$audioUrlTrail(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$audioUrlTrail());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$videoFree(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$videoFree());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$audioFree(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$audioFree());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$videoDownload(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$videoDownload());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$audioDownload(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$audioDownload());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$videoDowned(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$videoDowned());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$audioDowned(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$audioDowned());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$pdfUrl(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$pdfUrl());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$textContent(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$textContent());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$itemIntro(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$itemIntro());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$itemDesc(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$itemDesc());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$updateTime(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$updateTime());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$hasRights(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$hasRights());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$isdownloaded(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$isdownloaded());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$createTime(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$createTime());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$videoPercent(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$videoPercent());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$videoTotal(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$videoTotal());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$audioPercent(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$audioPercent());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$audioTotal(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$audioTotal());
        ((DownLoadCourseModleRealmProxyInterface) unmanagedObject).realmSet$chooseState(((DownLoadCourseModleRealmProxyInterface) realmObject).realmGet$chooseState());
        // Every field, the key included, was set from the managed object's getters.
        return unmanagedObject;
    }

    /**
     * Copies every field except the key from newObject onto realmObject through the setters and
     * returns realmObject. The key is left out because the row already holds it and its setter
     * throws after construction.
     */
    static DownLoadCourseModle update(Realm realm, DownLoadCourseModle realmObject, DownLoadCourseModle newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$userId(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$userId());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$itemId(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$itemId());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$itemName(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$itemName());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$goodsId(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$goodsId());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$productId(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$productId());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$chapterId(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$chapterId());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$sortCode(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$sortCode());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$runningTime(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$runningTime());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$videoUrl(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$videoUrl());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$audioUrl(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$audioUrl());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$videoUrlTrail(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$videoUrlTrail());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$audioUrlTrail(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$audioUrlTrail());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$videoFree(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$videoFree());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$audioFree(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$audioFree());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$videoDownload(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$videoDownload());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$audioDownload(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$audioDownload());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$videoDowned(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$videoDowned());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$audioDowned(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$audioDowned());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$pdfUrl(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$pdfUrl());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$textContent(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$textContent());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$itemIntro(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$itemIntro());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$itemDesc(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$itemDesc());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$updateTime(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$updateTime());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$hasRights(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$hasRights());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$isdownloaded(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$isdownloaded());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$createTime(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$createTime());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$videoPercent(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$videoPercent());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$videoTotal(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$videoTotal());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$audioPercent(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$audioPercent());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$audioTotal(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$audioTotal());
        ((DownLoadCourseModleRealmProxyInterface) realmObject).realmSet$chooseState(((DownLoadCourseModleRealmProxyInterface) newObject).realmGet$chooseState());
        return realmObject;
    }

    /**
     * Writes one object straight into the table with native setters, without building a proxy, and
     * returns its row index. A proxy already in this realm just returns its own row index; a key
     * already present in the table throws through Table.throwDuplicatePrimaryKeyException.
     */
    public static long insert(Realm realm, DownLoadCourseModle object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        // Table pointer, column info from realm.b.c and key column are read once and used by every
        // native call below.
        Table table = realm.x(DownLoadCourseModle.class);
        long tableNativePtr = table.getNativeTablePointer();
        DownLoadCourseModleColumnInfo columnInfo = (DownLoadCourseModleColumnInfo) realm.b.c(DownLoadCourseModle.class);
        long pkColumnIndex = table.getPrimaryKey();
        DownLoadCourseModleRealmProxyInterface source = (DownLoadCourseModleRealmProxyInterface) object;
        String primaryKeyValue = source.realmGet$itemIduserId();
        long rowIndex;
        // A null key is looked up with nativeFindFirstNull because the key column is nullable.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Only an unmatched key gets a row; for insert a matched key is a duplicate.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached under the source object before the fields are written.
        cache.put(object, rowIndex);
        // Primitive fields are written unconditionally; the ints widen to long.
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, source.realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, source.realmGet$itemId(), false);
        String itemName = source.realmGet$itemName();
        // A null string is skipped, so the cell keeps whatever value addEmptyRowWithPrimaryKey
        // gave it just above.
        if (itemName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemNameIndex, rowIndex, itemName, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.goodsIdIndex, rowIndex, source.realmGet$goodsId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, source.realmGet$productId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.chapterIdIndex, rowIndex, source.realmGet$chapterId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortCodeIndex, rowIndex, source.realmGet$sortCode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.runningTimeIndex, rowIndex, source.realmGet$runningTime(), false);
        String videoUrl = source.realmGet$videoUrl();
        if (videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, videoUrl, false);
        }
        String audioUrl = source.realmGet$audioUrl();
        if (audioUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioUrlIndex, rowIndex, audioUrl, false);
        }
        String videoUrlTrail = source.realmGet$videoUrlTrail();
        if (videoUrlTrail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlTrailIndex, rowIndex, videoUrlTrail, false);
        }
        String audioUrlTrail = source.realmGet$audioUrlTrail();
        if (audioUrlTrail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioUrlTrailIndex, rowIndex, audioUrlTrail, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoFreeIndex, rowIndex, source.realmGet$videoFree(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioFreeIndex, rowIndex, source.realmGet$audioFree(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoDownloadIndex, rowIndex, source.realmGet$videoDownload(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioDownloadIndex, rowIndex, source.realmGet$audioDownload(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoDownedIndex, rowIndex, source.realmGet$videoDowned(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioDownedIndex, rowIndex, source.realmGet$audioDowned(), false);
        String pdfUrl = source.realmGet$pdfUrl();
        if (pdfUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlIndex, rowIndex, pdfUrl, false);
        }
        String textContent = source.realmGet$textContent();
        if (textContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textContentIndex, rowIndex, textContent, false);
        }
        String itemIntro = source.realmGet$itemIntro();
        if (itemIntro != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemIntroIndex, rowIndex, itemIntro, false);
        }
        String itemDesc = source.realmGet$itemDesc();
        if (itemDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemDescIndex, rowIndex, itemDesc, false);
        }
        String updateTime = source.realmGet$updateTime();
        if (updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, updateTime, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasRightsIndex, rowIndex, source.realmGet$hasRights(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isdownloadedIndex, rowIndex, source.realmGet$isdownloaded(), false);
        // Read as a Number and written with longValue only when non-null.
        Number createTime = source.realmGet$createTime();
        if (createTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, createTime.longValue(), false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoPercentIndex, rowIndex, source.realmGet$videoPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoTotalIndex, rowIndex, source.realmGet$videoTotal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioPercentIndex, rowIndex, source.realmGet$audioPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioTotalIndex, rowIndex, source.realmGet$audioTotal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.chooseStateIndex, rowIndex, source.realmGet$chooseState(), false);
        // The index of the row made above.
        return rowIndex;
    }

    /**
     * Batch form of insert: table, pointer, column info and key column are looked up once for all
     * objects. Objects already in the cache are skipped, same-realm proxies only have their row
     * index cached, and every other object gets a new row. An existing key throws, stopping the
     * loop; rows written for earlier objects are not undone here.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.x(DownLoadCourseModle.class);
        long tableNativePtr = table.getNativeTablePointer();
        DownLoadCourseModleColumnInfo columnInfo = (DownLoadCourseModleColumnInfo) realm.b.c(DownLoadCourseModle.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            DownLoadCourseModle object = (DownLoadCourseModle) objects.next();
            // The cache check makes an object that appears twice in the iterator, or one already
            // written by an earlier call sharing this cache, count once.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A proxy already in this realm keeps its row; only its index is recorded.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                DownLoadCourseModleRealmProxyInterface source = (DownLoadCourseModleRealmProxyInterface) object;
                String primaryKeyValue = source.realmGet$itemIduserId();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    // Throws for a key already in the table, including one written earlier in this
                    // same batch.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, source.realmGet$userId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, source.realmGet$itemId(), false);
                String itemName = source.realmGet$itemName();
                if (itemName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemNameIndex, rowIndex, itemName, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.goodsIdIndex, rowIndex, source.realmGet$goodsId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, source.realmGet$productId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.chapterIdIndex, rowIndex, source.realmGet$chapterId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sortCodeIndex, rowIndex, source.realmGet$sortCode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.runningTimeIndex, rowIndex, source.realmGet$runningTime(), false);
                String videoUrl = source.realmGet$videoUrl();
                if (videoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, videoUrl, false);
                }
                String audioUrl = source.realmGet$audioUrl();
                if (audioUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioUrlIndex, rowIndex, audioUrl, false);
                }
                String videoUrlTrail = source.realmGet$videoUrlTrail();
                if (videoUrlTrail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoUrlTrailIndex, rowIndex, videoUrlTrail, false);
                }
                String audioUrlTrail = source.realmGet$audioUrlTrail();
                if (audioUrlTrail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioUrlTrailIndex, rowIndex, audioUrlTrail, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.videoFreeIndex, rowIndex, source.realmGet$videoFree(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.audioFreeIndex, rowIndex, source.realmGet$audioFree(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.videoDownloadIndex, rowIndex, source.realmGet$videoDownload(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.audioDownloadIndex, rowIndex, source.realmGet$audioDownload(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.videoDownedIndex, rowIndex, source.realmGet$videoDowned(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.audioDownedIndex, rowIndex, source.realmGet$audioDowned(), false);
                String pdfUrl = source.realmGet$pdfUrl();
                if (pdfUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlIndex, rowIndex, pdfUrl, false);
                }
                String textContent = source.realmGet$textContent();
                if (textContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textContentIndex, rowIndex, textContent, false);
                }
                String itemIntro = source.realmGet$itemIntro();
                if (itemIntro != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemIntroIndex, rowIndex, itemIntro, false);
                }
                String itemDesc = source.realmGet$itemDesc();
                if (itemDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemDescIndex, rowIndex, itemDesc, false);
                }
                String updateTime = source.realmGet$updateTime();
                if (updateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, updateTime, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasRightsIndex, rowIndex, source.realmGet$hasRights(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isdownloadedIndex, rowIndex, source.realmGet$isdownloaded(), false);
                Number createTime = source.realmGet$createTime();
                if (createTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, createTime.longValue(), false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.videoPercentIndex, rowIndex, source.realmGet$videoPercent(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.videoTotalIndex, rowIndex, source.realmGet$videoTotal(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.audioPercentIndex, rowIndex, source.realmGet$audioPercent(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.audioTotalIndex, rowIndex, source.realmGet$audioTotal(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.chooseStateIndex, rowIndex, source.realmGet$chooseState(), false);
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is reused and overwritten instead of
     * raising a duplicate error. Because that row may hold older data, null strings and a null
     * createTime are written as explicit nulls rather than skipped.
     */
    public static long insertOrUpdate(Realm realm, DownLoadCourseModle object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.x(DownLoadCourseModle.class);
        long tableNativePtr = table.getNativeTablePointer();
        DownLoadCourseModleColumnInfo columnInfo = (DownLoadCourseModleColumnInfo) realm.b.c(DownLoadCourseModle.class);
        long pkColumnIndex = table.getPrimaryKey();
        DownLoadCourseModleRealmProxyInterface source = (DownLoadCourseModleRealmProxyInterface) object;
        String primaryKeyValue = source.realmGet$itemIduserId();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A matched key falls through with its row index, and every column below is overwritten.
        if (rowIndex == -1L) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, source.realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, source.realmGet$itemId(), false);
        String itemName = source.realmGet$itemName();
        if (itemName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemNameIndex, rowIndex, itemName, false);
        } else {
            // Clears any older value; insert can skip this step only because its rows are new.
            Table.nativeSetNull(tableNativePtr, columnInfo.itemNameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.goodsIdIndex, rowIndex, source.realmGet$goodsId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, source.realmGet$productId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.chapterIdIndex, rowIndex, source.realmGet$chapterId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortCodeIndex, rowIndex, source.realmGet$sortCode(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.runningTimeIndex, rowIndex, source.realmGet$runningTime(), false);
        String videoUrl = source.realmGet$videoUrl();
        if (videoUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, videoUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, false);
        }
        String audioUrl = source.realmGet$audioUrl();
        if (audioUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioUrlIndex, rowIndex, audioUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.audioUrlIndex, rowIndex, false);
        }
        String videoUrlTrail = source.realmGet$videoUrlTrail();
        if (videoUrlTrail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.videoUrlTrailIndex, rowIndex, videoUrlTrail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlTrailIndex, rowIndex, false);
        }
        String audioUrlTrail = source.realmGet$audioUrlTrail();
        if (audioUrlTrail != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.audioUrlTrailIndex, rowIndex, audioUrlTrail, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.audioUrlTrailIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoFreeIndex, rowIndex, source.realmGet$videoFree(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioFreeIndex, rowIndex, source.realmGet$audioFree(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoDownloadIndex, rowIndex, source.realmGet$videoDownload(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioDownloadIndex, rowIndex, source.realmGet$audioDownload(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoDownedIndex, rowIndex, source.realmGet$videoDowned(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioDownedIndex, rowIndex, source.realmGet$audioDowned(), false);
        String pdfUrl = source.realmGet$pdfUrl();
        if (pdfUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlIndex, rowIndex, pdfUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.pdfUrlIndex, rowIndex, false);
        }
        String textContent = source.realmGet$textContent();
        if (textContent != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textContentIndex, rowIndex, textContent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textContentIndex, rowIndex, false);
        }
        String itemIntro = source.realmGet$itemIntro();
        if (itemIntro != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemIntroIndex, rowIndex, itemIntro, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemIntroIndex, rowIndex, false);
        }
        String itemDesc = source.realmGet$itemDesc();
        if (itemDesc != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.itemDescIndex, rowIndex, itemDesc, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.itemDescIndex, rowIndex, false);
        }
        String updateTime = source.realmGet$updateTime();
        if (updateTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, updateTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasRightsIndex, rowIndex, source.realmGet$hasRights(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isdownloadedIndex, rowIndex, source.realmGet$isdownloaded(), false);
        Number createTime = source.realmGet$createTime();
        if (createTime != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, createTime.longValue(), false);
        } else {
            // Same explicit null for createTime, so a reused row doesn't keep an old timestamp
            // value.
            Table.nativeSetNull(tableNativePtr, columnInfo.createTimeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoPercentIndex, rowIndex, source.realmGet$videoPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.videoTotalIndex, rowIndex, source.realmGet$videoTotal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioPercentIndex, rowIndex, source.realmGet$audioPercent(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.audioTotalIndex, rowIndex, source.realmGet$audioTotal(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.chooseStateIndex, rowIndex, source.realmGet$chooseState(), false);
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: objects are matched by key and overwritten or given a new row,
     * with no duplicate error. Cached objects are skipped and same-realm proxies only have their
     * row index recorded.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.x(DownLoadCourseModle.class);
        long tableNativePtr = table.getNativeTablePointer();
        DownLoadCourseModleColumnInfo columnInfo = (DownLoadCourseModleColumnInfo) realm.b.c(DownLoadCourseModle.class);
        long pkColumnIndex = table.getPrimaryKey();
        while (objects.hasNext()) {
            DownLoadCourseModle object = (DownLoadCourseModle) objects.next();
            // Objects already in the cache are not written a second time.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                DownLoadCourseModleRealmProxyInterface source = (DownLoadCourseModleRealmProxyInterface) object;
                String primaryKeyValue = source.realmGet$itemIduserId();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    // Only keys not in the table get a new row; a key repeated within the batch
                    // reuses the row from its first occurrence, and the later object's values win.
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, source.realmGet$userId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.itemIdIndex, rowIndex, source.realmGet$itemId(), false);
                String itemName = source.realmGet$itemName();
                if (itemName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemNameIndex, rowIndex, itemName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemNameIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.goodsIdIndex, rowIndex, source.realmGet$goodsId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, source.realmGet$productId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.chapterIdIndex, rowIndex, source.realmGet$chapterId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sortCodeIndex, rowIndex, source.realmGet$sortCode(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.runningTimeIndex, rowIndex, source.realmGet$runningTime(), false);
                String videoUrl = source.realmGet$videoUrl();
                if (videoUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, videoUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlIndex, rowIndex, false);
                }
                String audioUrl = source.realmGet$audioUrl();
                if (audioUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioUrlIndex, rowIndex, audioUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.audioUrlIndex, rowIndex, false);
                }
                String videoUrlTrail = source.realmGet$videoUrlTrail();
                if (videoUrlTrail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.videoUrlTrailIndex, rowIndex, videoUrlTrail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.videoUrlTrailIndex, rowIndex, false);
                }
                String audioUrlTrail = source.realmGet$audioUrlTrail();
                if (audioUrlTrail != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.audioUrlTrailIndex, rowIndex, audioUrlTrail, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.audioUrlTrailIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.videoFreeIndex, rowIndex, source.realmGet$videoFree(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.audioFreeIndex, rowIndex, source.realmGet$audioFree(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.videoDownloadIndex, rowIndex, source.realmGet$videoDownload(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.audioDownloadIndex, rowIndex, source.realmGet$audioDownload(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.videoDownedIndex, rowIndex, source.realmGet$videoDowned(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.audioDownedIndex, rowIndex, source.realmGet$audioDowned(), false);
                String pdfUrl = source.realmGet$pdfUrl();
                if (pdfUrl != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.pdfUrlIndex, rowIndex, pdfUrl, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.pdfUrlIndex, rowIndex, false);
                }
                String textContent = source.realmGet$textContent();
                if (textContent != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.textContentIndex, rowIndex, textContent, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.textContentIndex, rowIndex, false);
                }
                String itemIntro = source.realmGet$itemIntro();
                if (itemIntro != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemIntroIndex, rowIndex, itemIntro, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemIntroIndex, rowIndex, false);
                }
                String itemDesc = source.realmGet$itemDesc();
                if (itemDesc != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.itemDescIndex, rowIndex, itemDesc, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.itemDescIndex, rowIndex, false);
                }
                String updateTime = source.realmGet$updateTime();
                if (updateTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, updateTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.updateTimeIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasRightsIndex, rowIndex, source.realmGet$hasRights(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isdownloadedIndex, rowIndex, source.realmGet$isdownloaded(), false);
                Number createTime = source.realmGet$createTime();
                if (createTime != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, createTime.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.createTimeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.videoPercentIndex, rowIndex, source.realmGet$videoPercent(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.videoTotalIndex, rowIndex, source.realmGet$videoTotal(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.audioPercentIndex, rowIndex, source.realmGet$audioPercent(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.audioTotalIndex, rowIndex, source.realmGet$audioTotal(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.chooseStateIndex, rowIndex, source.realmGet$chooseState(), false);
            }
        }
    }

    /**
     * Builds a one-line dump of all 32 fields in column order, each wrapped as {name:value} and
     * separated by commas. With key "k1", userId 3 and a null itemName it starts
     * "DownLoadCourseModle = [{itemIduserId:k1},{userId:3},{itemName:null},". An object that fails
     * RealmObject.isValid gives only "Invalid object".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first, so none of the getters below run on an object that isn't valid.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("DownLoadCourseModle = [");
        stringBuilder.append("{itemIduserId:");
        // A null string prints as the text null; each such getter is called twice, once for the
        // test and once for the value.
        stringBuilder.append(realmGet$itemIduserId() != null ? realmGet$itemIduserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemId:");
        stringBuilder.append(realmGet$itemId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{itemName:");
        stringBuilder.append(realmGet$itemName() != null ? realmGet$itemName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goodsId:");
        stringBuilder.append(realmGet$goodsId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(realmGet$productId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chapterId:");
        stringBuilder.append(realmGet$chapterId());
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
        stringBuilder.append("{videoUrl:");
        stringBuilder.append(realmGet$videoUrl() != null ? realmGet$videoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioUrl:");
        stringBuilder.append(realmGet$audioUrl() != null ? realmGet$audioUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoUrlTrail:");
        stringBuilder.append(realmGet$videoUrlTrail() != null ? realmGet$videoUrlTrail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioUrlTrail:");
        stringBuilder.append(realmGet$audioUrlTrail() != null ? realmGet$audioUrlTrail() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoFree:");
        stringBuilder.append(realmGet$videoFree());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioFree:");
        stringBuilder.append(realmGet$audioFree());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoDownload:");
        stringBuilder.append(realmGet$videoDownload());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioDownload:");
        stringBuilder.append(realmGet$audioDownload());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoDowned:");
        stringBuilder.append(realmGet$videoDowned());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioDowned:");
        stringBuilder.append(realmGet$audioDowned());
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
        stringBuilder.append("{updateTime:");
        stringBuilder.append(realmGet$updateTime() != null ? realmGet$updateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasRights:");
        stringBuilder.append(realmGet$hasRights());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isdownloaded:");
        stringBuilder.append(realmGet$isdownloaded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        // createTime is boxed, so it gets the same null test as the strings.
        stringBuilder.append(realmGet$createTime() != null ? realmGet$createTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoPercent:");
        stringBuilder.append(realmGet$videoPercent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoTotal:");
        stringBuilder.append(realmGet$videoTotal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioPercent:");
        stringBuilder.append(realmGet$audioPercent());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{audioTotal:");
        stringBuilder.append(realmGet$audioTotal());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chooseState:");
        stringBuilder.append(realmGet$chooseState());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes this instance's state; the static helpers use it to reach the realm and row of a
     * proxy source.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the 17 and 31 multipliers; these are the
     * three values equals compares, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        // A null string contributes 0.
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XORing its high and low halves; row 5 gives 5,
        // and row 4294967297, which is 2^32 + 1, gives 1 ^ 1 = 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same row: same realm
     * path, same table name, same row index. Field values are not compared, so two different rows
     * holding identical data are unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so only objects of exactly this proxy class can match;
        // this method returns false for an unmanaged DownLoadCourseModle.
        if (o == null || getClass() != o.getClass()) return false;

        DownLoadCourseModleRealmProxy aDownLoadCourseModle = (DownLoadCourseModleRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aDownLoadCourseModle.proxyState.getRealm$realm().getPath();
        // Null-safe: two null paths count as equal, one null and one non-null do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aDownLoadCourseModle.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: same realm file and table but a different row index means a different
        // object.
        if (proxyState.getRow$realm().getIndex() != aDownLoadCourseModle.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}

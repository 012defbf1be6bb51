/*
 * Backs the ProductsModel entity with a row in a Realm table named class_ProductsModel, where each
 * realmGet$ and realmSet$ accessor reads or writes one of 17 columns of the row held in
 * proxyState, using indices cached in ProductsModelColumnInfo. Static helpers declare the schema
 * and table, check an existing table against the expected columns, and move data in from JSON or
 * unmanaged objects (copy, update, insert, insertOrUpdate) and back out as detached copies.
 * Proxies are built by putting a realm, row and column info in BaseRealm.objectContext, calling
 * the constructor, which picks that context up, and clearing the context in a finally block.
 * ProductIduserId is the primary key and cannot change once an object is built.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.mivovia.top.framework.client.realm1.ProductsModel;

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
 * Replaces the model's field storage with a Realm row: each accessor override reads or writes a
 * column of the row held in proxyState instead of calling the superclass accessor. equals and
 * hashCode identify an object by realm path, table name and row index, not by field values. An
 * instance is only usable once the constructor has taken a realm and row from
 * BaseRealm.objectContext.
 */
public class ProductsModelRealmProxy extends com.mivovia.top.framework.client.realm1.ProductsModel
        implements RealmObjectProxy, ProductsModelRealmProxyInterface {

    /**
     * Caches the column index of all 17 persisted fields of one ProductsModel table, so an
     * accessor finds its column with a field read instead of a lookup by name. validateTable
     * builds one from a checked table; injectContext takes whichever instance a caller put in the
     * object context, which copyOrUpdate and createOrUpdateUsingJsonObject fetch from
     * realm.schema. The indices are only valid for the table they were read from, and
     * copyColumnInfoFrom refreshes an instance in place.
     */
    static final class ProductsModelColumnInfo extends ColumnInfo
            implements Cloneable {

        /**
         * Column of the primary key. validateTable uses this index to check that the key column is
         * nullable, while its primary key and search index checks look the column up by name
         * through table.getColumnIndex.
         */
        public long productIduserIdIndex;
        /**
         * Each field from here down holds the index of one column. productNameIndex maps to the
         * column spelled ProductName and productIduserIdIndex to ProductIduserId, so for those two
         * the Java field name and the column name differ in the case of the first letter.
         */
        public long userIdIndex;
        public long productIdIndex;
        public long productNameIndex;
        public long logoUrlIndex;
        public long blueLogoUrlIndex;
        public long productTypeIndex;
        public long hasRightsIndex;
        public long expTimeIndex;
        public long lastUpdateTimeIndex;
        public long createTimeIndex;
        public long isDeletedIndex;
        public long sortCodeIndex;
        public long appVersionIndex;
        public long goodsDownloadCountIndex;
        public long allFileSizeIndex;
        public long goodsCountIndex;

        /**
         * Resolves every column by name with getValidColumnIndex and stores each result twice: in
         * its typed field for the accessors, and in indicesMap under the column name for lookups
         * by name. A field added to the model needs an entry here and in FIELD_NAMES, initTable,
         * createRealmObjectSchema and validateTable, whose expected count of 17 must move with it.
         */
        ProductsModelColumnInfo(String path, Table table) {
            // HashMap rounds the requested 17 up to a table of 32 slots with a resize threshold of
            // 24, so the 17 puts below do not trigger a resize.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(17);
            this.productIduserIdIndex = getValidColumnIndex(path, table, "ProductsModel", "ProductIduserId");
            indicesMap.put("ProductIduserId", this.productIduserIdIndex);
            this.userIdIndex = getValidColumnIndex(path, table, "ProductsModel", "userId");
            indicesMap.put("userId", this.userIdIndex);
            this.productIdIndex = getValidColumnIndex(path, table, "ProductsModel", "productId");
            indicesMap.put("productId", this.productIdIndex);
            this.productNameIndex = getValidColumnIndex(path, table, "ProductsModel", "ProductName");
            indicesMap.put("ProductName", this.productNameIndex);
            this.logoUrlIndex = getValidColumnIndex(path, table, "ProductsModel", "logoUrl");
            indicesMap.put("logoUrl", this.logoUrlIndex);
            this.blueLogoUrlIndex = getValidColumnIndex(path, table, "ProductsModel", "blueLogoUrl");
            indicesMap.put("blueLogoUrl", this.blueLogoUrlIndex);
            this.productTypeIndex = getValidColumnIndex(path, table, "ProductsModel", "productType");
            indicesMap.put("productType", this.productTypeIndex);
            this.hasRightsIndex = getValidColumnIndex(path, table, "ProductsModel", "hasRights");
            indicesMap.put("hasRights", this.hasRightsIndex);
            this.expTimeIndex = getValidColumnIndex(path, table, "ProductsModel", "expTime");
            indicesMap.put("expTime", this.expTimeIndex);
            this.lastUpdateTimeIndex = getValidColumnIndex(path, table, "ProductsModel", "lastUpdateTime");
            indicesMap.put("lastUpdateTime", this.lastUpdateTimeIndex);
            this.createTimeIndex = getValidColumnIndex(path, table, "ProductsModel", "createTime");
            indicesMap.put("createTime", this.createTimeIndex);
            this.isDeletedIndex = getValidColumnIndex(path, table, "ProductsModel", "isDeleted");
            indicesMap.put("isDeleted", this.isDeletedIndex);
            this.sortCodeIndex = getValidColumnIndex(path, table, "ProductsModel", "sortCode");
            indicesMap.put("sortCode", this.sortCodeIndex);
            this.appVersionIndex = getValidColumnIndex(path, table, "ProductsModel", "appVersion");
            indicesMap.put("appVersion", this.appVersionIndex);
            this.goodsDownloadCountIndex = getValidColumnIndex(path, table, "ProductsModel", "goodsDownloadCount");
            indicesMap.put("goodsDownloadCount", this.goodsDownloadCountIndex);
            this.allFileSizeIndex = getValidColumnIndex(path, table, "ProductsModel", "allFileSize");
            indicesMap.put("allFileSize", this.allFileSizeIndex);
            this.goodsCountIndex = getValidColumnIndex(path, table, "ProductsModel", "goodsCount");
            indicesMap.put("goodsCount", this.goodsCountIndex);

            // Hands the finished name-to-index map to the ColumnInfo superclass; getIndicesMap
            // returns it, which is how copyColumnInfoFrom passes it on to another instance.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites every typed index with the other instance's value in place, so code already
         * holding this object sees the new indices without being given a new object. The cast
         * throws ClassCastException if other was built for a different model class.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final ProductsModelColumnInfo otherInfo = (ProductsModelColumnInfo) other;
            this.productIduserIdIndex = otherInfo.productIduserIdIndex;
            this.userIdIndex = otherInfo.userIdIndex;
            this.productIdIndex = otherInfo.productIdIndex;
            this.productNameIndex = otherInfo.productNameIndex;
            this.logoUrlIndex = otherInfo.logoUrlIndex;
            this.blueLogoUrlIndex = otherInfo.blueLogoUrlIndex;
            this.productTypeIndex = otherInfo.productTypeIndex;
            this.hasRightsIndex = otherInfo.hasRightsIndex;
            this.expTimeIndex = otherInfo.expTimeIndex;
            this.lastUpdateTimeIndex = otherInfo.lastUpdateTimeIndex;
            this.createTimeIndex = otherInfo.createTimeIndex;
            this.isDeletedIndex = otherInfo.isDeletedIndex;
            this.sortCodeIndex = otherInfo.sortCodeIndex;
            this.appVersionIndex = otherInfo.appVersionIndex;
            this.goodsDownloadCountIndex = otherInfo.goodsDownloadCountIndex;
            this.allFileSizeIndex = otherInfo.allFileSizeIndex;
            this.goodsCountIndex = otherInfo.goodsCountIndex;

            // Takes over the other instance's name map too, keeping lookups by name consistent
            // with the typed fields just copied; this line obtains the map through getIndicesMap
            // and does not copy it itself.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the superclass clone to this type so a caller gets the typed index fields
         * without casting; what is copied is decided by the superclass clone.
         */
        @Override
        public final ProductsModelColumnInfo clone() {
            return (ProductsModelColumnInfo) super.clone();
        }

    }
    /**
     * Set only by injectContext and read by every accessor for its column index; it must describe
     * the same table that the row in proxyState comes from.
     */
    private ProductsModelColumnInfo columnInfo;
    /**
     * Has no initializer. If an overridden accessor runs while the superclass constructor is still
     * executing, it finds this null and calls injectContext; with no initializer to run
     * afterwards, that injected state survives into the constructor body. The null check at the
     * top of every accessor and in the constructor depends on this.
     */
    private ProxyState<com.mivovia.top.framework.client.realm1.ProductsModel> proxyState;
    /**
     * Column names in the same order in which initTable adds the columns and
     * createRealmObjectSchema declares the properties. Wrapped with Collections.unmodifiableList
     * so getFieldNames can hand out the one shared list without callers being able to change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("ProductIduserId");
        fieldNames.add("userId");
        fieldNames.add("productId");
        fieldNames.add("ProductName");
        fieldNames.add("logoUrl");
        fieldNames.add("blueLogoUrl");
        fieldNames.add("productType");
        fieldNames.add("hasRights");
        fieldNames.add("expTime");
        fieldNames.add("lastUpdateTime");
        fieldNames.add("createTime");
        fieldNames.add("isDeleted");
        fieldNames.add("sortCode");
        fieldNames.add("appVersion");
        fieldNames.add("goodsDownloadCount");
        fieldNames.add("allFileSize");
        fieldNames.add("goodsCount");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Requires BaseRealm.objectContext to be filled first, because injectContext copies the realm,
     * row, column info and flags from it; copyOrUpdate and createOrUpdateUsingJsonObject set the
     * context, call this constructor, then clear the context in a finally block. Until
     * setConstructionFinished runs, isUnderConstruction is true and every setter takes its
     * construction branch.
     */
    ProductsModelRealmProxy() {
        // Skips injection when an accessor already injected the context during the superclass
        // constructor, so the state is not rebuilt and construction-time writes stay on the same
        // ProxyState.
        if (proxyState == null) {
            injectContext();
        }
        // From here on the setters check the realm and write through the row, and
        // realmSet$ProductIduserId throws instead of ignoring the call.
        proxyState.setConstructionFinished();
    }

    /**
     * Builds a fresh ProxyState from the current object context: the realm, the row, the
     * acceptDefaultValue flag and the excluded field list. The context's column info is cast to
     * ProductsModelColumnInfo, so a context prepared for another model class makes this throw
     * ClassCastException.
     */
    private void injectContext() {
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ProductsModelColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<com.mivovia.top.framework.client.realm1.ProductsModel>(com.mivovia.top.framework.client.realm1.ProductsModel.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue is what every setter's construction branch consults to decide whether
        // a value reaches the row or is dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key column of this row; a null cell comes back as null because
     * validateTable requires this column to be nullable. Like every getter here it first injects
     * the context if needed, then calls checkIfValid on the realm before touching the row.
     */
    @SuppressWarnings("cast")
    public String realmGet$ProductIduserId() {
        if (proxyState == null) {
            injectContext();
        }
        // The realm check comes before the row read, so a read on a realm that checkIfValid
        // rejects fails there and never reaches the row.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productIduserIdIndex);
    }

    /**
     * Ignores every call while the object is under construction, because the key was already fixed
     * when the row was created, for example by createObjectInternal in copy. After construction
     * any call, even one passing the current key or null, ends in RealmException once the realm
     * check has run.
     */
    public void realmSet$ProductIduserId(String value) {
        if (proxyState == null) {
            injectContext();
        }
        if (!proxyState.isUnderConstruction()) {
            // This is technically a primary key change so we just informing the user in the right way.
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'ProductIduserId' cannot be changed after object was created.");
        }
    }

    /**
     * The userId column stores a long and the cast to int keeps only the low 32 bits. Values
     * written by realmSet$userId fit in an int and round-trip, but a stored 4294967297 would read
     * back as 1.
     */
    @SuppressWarnings("cast")
    public int realmGet$userId() {
        if (proxyState == null) {
            injectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * Setter shape shared by every non-key field: inject the context if needed, then either the
     * construction branch or the checked row write.
     */
    public void realmSet$userId(int value) {
        if (proxyState == null) {
            injectContext();
        }
        // Construction branch. With acceptDefaultValue false the value is dropped, so assignments
        // made while the object is being built leave the row as it is; with it true the value is
        // written through the table at this row's index.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Writes through the row's table at row.getIndex() with the final flag set to true,
            // and without the checkIfValid call that the branch below makes.
            row.getTable().setLong(columnInfo.userIdIndex, row.getIndex(), value, true);
            return;
        }
        // Normal path after construction: the realm is checked first, then the row is written; the
        // int widens to the long column without loss.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
    }

    /**
     * Same long-to-int narrowing as userId, so a stored value outside the int range would wrap.
     */
    @SuppressWarnings("cast")
    public int realmGet$productId() {
        if (proxyState == null) {
            injectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.productIdIndex);
    }

    /**
     * Follows the userId setter pattern; JSON import and copy pass it values that are already
     * ints.
     */
    public void realmSet$productId(int value) {
        if (proxyState == null) {
            injectContext();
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
     * String getter; a null cell comes back as null since validateTable requires the column to be
     * nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$ProductName() {
        if (proxyState == null) {
            injectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.productNameIndex);
    }

    /**
     * Nullable string setter: in both the construction branch and the normal branch, null goes to
     * setNull and any other value to setString, rather than null being handed to setString.
     */
    public void realmSet$ProductName(String value) {
        if (proxyState == null) {
            injectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // A construction-time null clears the cell through the table at this row's index, with
            // the same final flag as the string write.
            if (value == null) {
                row.getTable().setNull(columnInfo.productNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.productNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction a null clears the column; validateTable already required this column
        // to be nullable, so the write matches the table.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.productNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.productNameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$logoUrl() {
        if (proxyState == null) {
            injectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.logoUrlIndex);
    }

    /**
     * Same nullable-string pattern as realmSet$ProductName, applied to the logoUrl column.
     */
    public void realmSet$logoUrl(String value) {
        if (proxyState == null) {
            injectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.logoUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.logoUrlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.logoUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.logoUrlIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$blueLogoUrl() {
        if (proxyState == null) {
            injectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.blueLogoUrlIndex);
    }

    /**
     * Same nullable-string pattern as realmSet$ProductName, applied to the blueLogoUrl column.
     */
    public void realmSet$blueLogoUrl(String value) {
        if (proxyState == null) {
            injectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.blueLogoUrlIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.blueLogoUrlIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.blueLogoUrlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.blueLogoUrlIndex, value);
        }
    }

    /**
     * int field read from a long column with the same low-32-bit narrowing as userId.
     */
    @SuppressWarnings("cast")
    public int realmGet$productType() {
        if (proxyState == null) {
            injectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.productTypeIndex);
    }

    /**
     * Non-nullable int setter; both JSON import paths reject a JSON null for this field before it
     * gets here.
     */
    public void realmSet$productType(int value) {
        if (proxyState == null) {
            injectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.productTypeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.productTypeIndex, value);
    }

    /**
     * Boolean column read directly; the cast changes nothing and no narrowing applies.
     */
    public boolean realmGet$hasRights() {
        if (proxyState == null) {
            injectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.hasRightsIndex);
    }

    /**
     * Boolean setter; its construction branch uses the table-level setBoolean at this row's index,
     * just as the int setters use setLong.
     */
    public void realmSet$hasRights(boolean value) {
        if (proxyState == null) {
            injectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.hasRightsIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.hasRightsIndex, value);
    }

    /**
     * The expiry time is held as a string; this class stores and returns it as is and checks no
     * format.
     */
    @SuppressWarnings("cast")
    public String realmGet$expTime() {
        if (proxyState == null) {
            injectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.expTimeIndex);
    }

    /**
     * Nullable string setter following the realmSet$ProductName pattern.
     */
    public void realmSet$expTime(String value) {
        if (proxyState == null) {
            injectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.expTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.expTimeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.expTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.expTimeIndex, value);
        }
    }

    /**
     * Stored as a string like expTime, while createTime uses a long column; this class does no
     * conversion between the two.
     */
    @SuppressWarnings("cast")
    public String realmGet$lastUpdateTime() {
        if (proxyState == null) {
            injectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastUpdateTimeIndex);
    }

    public void realmSet$lastUpdateTime(String value) {
        if (proxyState == null) {
            injectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastUpdateTimeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lastUpdateTimeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastUpdateTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lastUpdateTimeIndex, value);
        }
    }

    /**
     * Read as a full long with no narrowing, unlike userId, so any 64-bit value round-trips.
     */
    public long realmGet$createTime() {
        if (proxyState == null) {
            injectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.createTimeIndex);
    }

    /**
     * Long setter with no narrowing in either branch.
     */
    public void realmSet$createTime(long value) {
        if (proxyState == null) {
            injectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.createTimeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createTimeIndex, value);
    }

    /**
     * Reads the flag column; this class only stores the flag and does not remove the row when it
     * is true.
     */
    public boolean realmGet$isDeleted() {
        if (proxyState == null) {
            injectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isDeletedIndex);
    }

    /**
     * Boolean setter following the hasRights pattern.
     */
    public void realmSet$isDeleted(boolean value) {
        if (proxyState == null) {
            injectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isDeletedIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.isDeletedIndex, value);
    }

    /**
     * int read from a long column, narrowed like userId.
     */
    @SuppressWarnings("cast")
    public int realmGet$sortCode() {
        if (proxyState == null) {
            injectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortCodeIndex);
    }

    /**
     * int setter following the userId pattern.
     */
    public void realmSet$sortCode(int value) {
        if (proxyState == null) {
            injectContext();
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
     * Nullable string column; a null cell comes back as null.
     */
    @SuppressWarnings("cast")
    public String realmGet$appVersion() {
        if (proxyState == null) {
            injectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.appVersionIndex);
    }

    /**
     * Nullable string setter following the realmSet$ProductName pattern.
     */
    public void realmSet$appVersion(String value) {
        if (proxyState == null) {
            injectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.appVersionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.appVersionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.appVersionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.appVersionIndex, value);
        }
    }

    /**
     * int read from a long column, narrowed like userId.
     */
    @SuppressWarnings("cast")
    public int realmGet$goodsDownloadCount() {
        if (proxyState == null) {
            injectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.goodsDownloadCountIndex);
    }

    /**
     * int setter following the userId pattern.
     */
    public void realmSet$goodsDownloadCount(int value) {
        if (proxyState == null) {
            injectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.goodsDownloadCountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.goodsDownloadCountIndex, value);
    }

    /**
     * Long read without narrowing, so sizes past the int range survive.
     */
    @SuppressWarnings("cast")
    public long realmGet$allFileSize() {
        if (proxyState == null) {
            injectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.allFileSizeIndex);
    }

    /**
     * Long setter; a value such as 3000000000, past the int maximum of 2147483647, is stored
     * intact, unlike in the int fields.
     */
    public void realmSet$allFileSize(long value) {
        if (proxyState == null) {
            injectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.allFileSizeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.allFileSizeIndex, value);
    }

    /**
     * int read from a long column, narrowed like userId.
     */
    @SuppressWarnings("cast")
    public int realmGet$goodsCount() {
        if (proxyState == null) {
            injectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.goodsCountIndex);
    }

    /**
     * int setter following the userId pattern.
     */
    public void realmSet$goodsCount(int value) {
        if (proxyState == null) {
            injectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.goodsCountIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.goodsCountIndex, value);
    }

    /**
     * Returns the existing schema entry named ProductsModel without comparing it with the
     * properties below; only when the entry is absent does it create one and declare the 17
     * properties in FIELD_NAMES order. A field change must be made here and in initTable together.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("ProductsModel")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("ProductsModel");
            // The flag pattern matches initTable: only ProductIduserId has the first two flags
            // set, only the int, long and boolean properties have the third, and the other string
            // properties have all three false.
            realmObjectSchema.add(new Property("ProductIduserId", RealmFieldType.STRING, true, true, false));
            realmObjectSchema.add(new Property("userId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("productId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("ProductName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("logoUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("blueLogoUrl", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("productType", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("hasRights", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("expTime", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("lastUpdateTime", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("createTime", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("isDeleted", RealmFieldType.BOOLEAN, false, false, true));
            realmObjectSchema.add(new Property("sortCode", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("appVersion", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("goodsDownloadCount", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("allFileSize", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("goodsCount", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("ProductsModel");
    }

    /**
     * Creates class_ProductsModel and its columns only when the table does not exist yet; an
     * existing table is returned unchanged, and its shape is checked separately by validateTable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_ProductsModel")) {
            Table table = sharedRealm.getTable("class_ProductsModel");
            // The third argument matches what validateTable later expects from isColumnNullable:
            // true for each string column, the key included, and false for each int, long and
            // boolean column.
            table.addColumn(RealmFieldType.STRING, "ProductIduserId", true);
            table.addColumn(RealmFieldType.INTEGER, "userId", false);
            table.addColumn(RealmFieldType.INTEGER, "productId", false);
            table.addColumn(RealmFieldType.STRING, "ProductName", true);
            table.addColumn(RealmFieldType.STRING, "logoUrl", true);
            table.addColumn(RealmFieldType.STRING, "blueLogoUrl", true);
            table.addColumn(RealmFieldType.INTEGER, "productType", false);
            table.addColumn(RealmFieldType.BOOLEAN, "hasRights", false);
            table.addColumn(RealmFieldType.STRING, "expTime", true);
            table.addColumn(RealmFieldType.STRING, "lastUpdateTime", true);
            table.addColumn(RealmFieldType.INTEGER, "createTime", false);
            table.addColumn(RealmFieldType.BOOLEAN, "isDeleted", false);
            table.addColumn(RealmFieldType.INTEGER, "sortCode", false);
            table.addColumn(RealmFieldType.STRING, "appVersion", true);
            table.addColumn(RealmFieldType.INTEGER, "goodsDownloadCount", false);
            table.addColumn(RealmFieldType.INTEGER, "allFileSize", false);
            table.addColumn(RealmFieldType.INTEGER, "goodsCount", false);
            // Both the search index and the primary key go on ProductIduserId; validateTable
            // rejects a table where either is missing.
            table.addSearchIndex(table.getColumnIndex("ProductIduserId"));
            table.setPrimaryKey("ProductIduserId");
            return table;
        }
        return sharedRealm.getTable("class_ProductsModel");
    }

    /**
     * Checks an existing class_ProductsModel table against what the accessors assume and returns a
     * ProductsModelColumnInfo built from it. Every failure throws RealmMigrationNeededException
     * with the realm path: missing table, too few columns, extra columns unless allowed, or a
     * field that is absent, of the wrong type or of the wrong nullability.
     */
    public static ProductsModelColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_ProductsModel")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'ProductsModel' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_ProductsModel");
        // Example with 17 expected: 16 columns throws; 18 columns throws when allowExtraColumns is
        // false, and when true is only logged at debug level, after which the checks below look
        // only at the 17 named columns.
        final long columnCount = table.getColumnCount();
        if (columnCount != 17) {
            if (columnCount < 17) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 17 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 17 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 17 but was " + columnCount);
            }
        }
        // Maps the name of every column, extras included, to its type, so each field is checked by
        // name regardless of its position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability checks read their column
        // indices from it.
        final ProductsModelColumnInfo columnInfo = new ProductsModelColumnInfo(sharedRealm.getPath(), table);

        // Each field is checked for presence, then type, then nullability; for the key, the
        // primary key and search index checks follow.
        if (!columnTypes.containsKey("ProductIduserId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ProductIduserId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ProductIduserId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ProductIduserId' in existing Realm file.");
        }
        // The key column must be nullable, as initTable creates it; a non-nullable key column
        // fails here.
        if (!table.isColumnNullable(columnInfo.productIduserIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'ProductIduserId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The table's primary key column index must equal the index of the ProductIduserId column.
        if (table.getPrimaryKey() != table.getColumnIndex("ProductIduserId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'ProductIduserId' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("ProductIduserId"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'ProductIduserId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'userId' in existing Realm file.");
        }
        // int, long and boolean fields must be non-nullable, since their getters return primitives
        // and have no value to give for a null cell.
        if (table.isColumnNullable(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'userId' does support null values in the existing Realm file. Use corresponding boxed type for field 'userId' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("ProductName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'ProductName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ProductName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'ProductName' in existing Realm file.");
        }
        // String fields must be nullable, because their setters write setNull when handed null.
        if (!table.isColumnNullable(columnInfo.productNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'ProductName' is required. Either set @Required to field 'ProductName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("logoUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'logoUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("logoUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'logoUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.logoUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'logoUrl' is required. Either set @Required to field 'logoUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("blueLogoUrl")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'blueLogoUrl' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("blueLogoUrl") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'blueLogoUrl' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.blueLogoUrlIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'blueLogoUrl' is required. Either set @Required to field 'blueLogoUrl' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("productType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'productType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("productType") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'productType' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.productTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'productType' does support null values in the existing Realm file. Use corresponding boxed type for field 'productType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("hasRights")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'hasRights' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("hasRights") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'boolean' for field 'hasRights' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.hasRightsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'hasRights' does support null values in the existing Realm file. Use corresponding boxed type for field 'hasRights' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("expTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'expTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expTime") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'expTime' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.expTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'expTime' is required. Either set @Required to field 'expTime' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("createTime")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'createTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // createTime is a long field but uses the same INTEGER column type as the int fields; only
        // the message text differs.
        if (columnTypes.get("createTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'createTime' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.createTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'createTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'createTime' or migrate using RealmObjectSchema.setNullable().");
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
        if (!columnTypes.containsKey("sortCode")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sortCode' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sortCode") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'sortCode' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.sortCodeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sortCode' does support null values in the existing Realm file. Use corresponding boxed type for field 'sortCode' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("appVersion")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'appVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("appVersion") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'appVersion' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.appVersionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'appVersion' is required. Either set @Required to field 'appVersion' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("goodsDownloadCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'goodsDownloadCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("goodsDownloadCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'goodsDownloadCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.goodsDownloadCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'goodsDownloadCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'goodsDownloadCount' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("allFileSize")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'allFileSize' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("allFileSize") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'long' for field 'allFileSize' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.allFileSizeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'allFileSize' does support null values in the existing Realm file. Use corresponding boxed type for field 'allFileSize' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("goodsCount")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'goodsCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("goodsCount") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'goodsCount' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.goodsCountIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'goodsCount' does support null values in the existing Realm file. Use corresponding boxed type for field 'goodsCount' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every field passed; the indices inside were read from this table.
        return columnInfo;
    }

    /**
     * Table name shared with initTable and validateTable: the model name with a class_ prefix.
     */
    public static String getTableName() {
        return "class_ProductsModel";
    }

    /**
     * Returns the shared unmodifiable list; an attempt to change it throws
     * UnsupportedOperationException.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Turns one JSONObject into a managed object. With update true it first looks for a row whose
     * key equals the JSON key and, if found, writes the JSON fields onto that row; otherwise it
     * creates a row keyed by the JSON value. Fields absent from the JSON keep the row's current
     * values.
     */
    @SuppressWarnings("cast")
    public static ProductsModel createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty exclusion list, so createObjectInternal leaves no field out.
        final List<String> excludeFields = Collections.emptyList();
        com.mivovia.top.framework.client.realm1.ProductsModel obj = null;
        if (update) {
            Table table = realm.getTable(com.mivovia.top.framework.client.realm1.ProductsModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing, so with update true and no
            // key in the JSON this searches for a row whose key is null.
            if (json.isNull("ProductIduserId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("ProductIduserId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The context is set, the proxy built over the found row, and the context
                    // cleared in finally, so a failing constructor does not leave stale realm and
                    // row values for the next proxy built from the context.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.mivovia.top.framework.client.realm1.ProductsModel.class), false, Collections.<String> emptyList());
                    obj = new io.realm.ProductsModelRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched. Example: update false and no key throws
        // below; update true, no key in the JSON and an existing row with a null key, that row is
        // updated instead of throwing.
        if (obj == null) {
            if (json.has("ProductIduserId")) {
                if (json.isNull("ProductIduserId")) {
                    // A JSON null key creates a row whose key is null, which the nullable key
                    // column allows.
                    obj = (io.realm.ProductsModelRealmProxy) realm.createObjectInternal(com.mivovia.top.framework.client.realm1.ProductsModel.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.ProductsModelRealmProxy) realm.createObjectInternal(com.mivovia.top.framework.client.realm1.ProductsModel.class, json.getString("ProductIduserId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ProductIduserId'.");
            }
        }
        // Each field is applied only when its name is present. A JSON null for an int, long or
        // boolean field throws IllegalArgumentException, but a newly created row and fields
        // applied before it are already written by then.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            } else {
                ((ProductsModelRealmProxyInterface) obj).realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("productId")) {
            if (json.isNull("productId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'productId' to null.");
            } else {
                ((ProductsModelRealmProxyInterface) obj).realmSet$productId((int) json.getInt("productId"));
            }
        }
        // Nullable string fields take a JSON null as null, clearing the column.
        if (json.has("ProductName")) {
            if (json.isNull("ProductName")) {
                ((ProductsModelRealmProxyInterface) obj).realmSet$ProductName(null);
            } else {
                ((ProductsModelRealmProxyInterface) obj).realmSet$ProductName((String) json.getString("ProductName"));
            }
        }
        if (json.has("logoUrl")) {
            if (json.isNull("logoUrl")) {
                ((ProductsModelRealmProxyInterface) obj).realmSet$logoUrl(null);
            } else {
                ((ProductsModelRealmProxyInterface) obj).realmSet$logoUrl((String) json.getString("logoUrl"));
            }
        }
        if (json.has("blueLogoUrl")) {
            if (json.isNull("blueLogoUrl")) {
                ((ProductsModelRealmProxyInterface) obj).realmSet$blueLogoUrl(null);
            } else {
                ((ProductsModelRealmProxyInterface) obj).realmSet$blueLogoUrl((String) json.getString("blueLogoUrl"));
            }
        }
        if (json.has("productType")) {
            if (json.isNull("productType")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'productType' to null.");
            } else {
                ((ProductsModelRealmProxyInterface) obj).realmSet$productType((int) json.getInt("productType"));
            }
        }
        // getBoolean accepts a JSON boolean or the strings true and false in any case; anything
        // else throws JSONException.
        if (json.has("hasRights")) {
            if (json.isNull("hasRights")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'hasRights' to null.");
            } else {
                ((ProductsModelRealmProxyInterface) obj).realmSet$hasRights((boolean) json.getBoolean("hasRights"));
            }
        }
        if (json.has("expTime")) {
            if (json.isNull("expTime")) {
                ((ProductsModelRealmProxyInterface) obj).realmSet$expTime(null);
            } else {
                ((ProductsModelRealmProxyInterface) obj).realmSet$expTime((String) json.getString("expTime"));
            }
        }
        if (json.has("lastUpdateTime")) {
            if (json.isNull("lastUpdateTime")) {
                ((ProductsModelRealmProxyInterface) obj).realmSet$lastUpdateTime(null);
            } else {
                ((ProductsModelRealmProxyInterface) obj).realmSet$lastUpdateTime((String) json.getString("lastUpdateTime"));
            }
        }
        // getLong keeps the full range for createTime, while the int fields go through getInt.
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                ((ProductsModelRealmProxyInterface) obj).realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        if (json.has("isDeleted")) {
            if (json.isNull("isDeleted")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
            } else {
                ((ProductsModelRealmProxyInterface) obj).realmSet$isDeleted((boolean) json.getBoolean("isDeleted"));
            }
        }
        if (json.has("sortCode")) {
            if (json.isNull("sortCode")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sortCode' to null.");
            } else {
                ((ProductsModelRealmProxyInterface) obj).realmSet$sortCode((int) json.getInt("sortCode"));
            }
        }
        if (json.has("appVersion")) {
            if (json.isNull("appVersion")) {
                ((ProductsModelRealmProxyInterface) obj).realmSet$appVersion(null);
            } else {
                ((ProductsModelRealmProxyInterface) obj).realmSet$appVersion((String) json.getString("appVersion"));
            }
        }
        if (json.has("goodsDownloadCount")) {
            if (json.isNull("goodsDownloadCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'goodsDownloadCount' to null.");
            } else {
                ((ProductsModelRealmProxyInterface) obj).realmSet$goodsDownloadCount((int) json.getInt("goodsDownloadCount"));
            }
        }
        if (json.has("allFileSize")) {
            if (json.isNull("allFileSize")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'allFileSize' to null.");
            } else {
                ((ProductsModelRealmProxyInterface) obj).realmSet$allFileSize((long) json.getLong("allFileSize"));
            }
        }
        if (json.has("goodsCount")) {
            if (json.isNull("goodsCount")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'goodsCount' to null.");
            } else {
                ((ProductsModelRealmProxyInterface) obj).realmSet$goodsCount((int) json.getInt("goodsCount"));
            }
        }
        // The result is the proxy, either wrapped around the found row or newly created.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a new unmanaged ProductsModel and then hands it to
     * copyToRealm; unlike the JSONObject variant it takes no update flag and does no lookup by key
     * itself.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static com.mivovia.top.framework.client.realm1.ProductsModel createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, not a proxy, so the setter calls below go to the model class
        // itself and nothing touches the realm until copyToRealm.
        com.mivovia.top.framework.client.realm1.ProductsModel obj = new com.mivovia.top.framework.client.realm1.ProductsModel();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("ProductIduserId")) {
                // A null token must be consumed with skipValue, otherwise the next nextName would
                // meet the null value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductsModelRealmProxyInterface) obj).realmSet$ProductIduserId(null);
                } else {
                    ((ProductsModelRealmProxyInterface) obj).realmSet$ProductIduserId((String) reader.nextString());
                }
                // Set even for a null key, so a JSON null key passes the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // The null value is consumed first, then the error is raised with the reader
                    // still inside the object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
                } else {
                    ((ProductsModelRealmProxyInterface) obj).realmSet$userId((int) reader.nextInt());
                }
            } else if (name.equals("productId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'productId' to null.");
                } else {
                    ((ProductsModelRealmProxyInterface) obj).realmSet$productId((int) reader.nextInt());
                }
            } else if (name.equals("ProductName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductsModelRealmProxyInterface) obj).realmSet$ProductName(null);
                } else {
                    ((ProductsModelRealmProxyInterface) obj).realmSet$ProductName((String) reader.nextString());
                }
            } else if (name.equals("logoUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductsModelRealmProxyInterface) obj).realmSet$logoUrl(null);
                } else {
                    ((ProductsModelRealmProxyInterface) obj).realmSet$logoUrl((String) reader.nextString());
                }
            } else if (name.equals("blueLogoUrl")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductsModelRealmProxyInterface) obj).realmSet$blueLogoUrl(null);
                } else {
                    ((ProductsModelRealmProxyInterface) obj).realmSet$blueLogoUrl((String) reader.nextString());
                }
            } else if (name.equals("productType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'productType' to null.");
                } else {
                    ((ProductsModelRealmProxyInterface) obj).realmSet$productType((int) reader.nextInt());
                }
            } else if (name.equals("hasRights")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'hasRights' to null.");
                } else {
                    ((ProductsModelRealmProxyInterface) obj).realmSet$hasRights((boolean) reader.nextBoolean());
                }
            } else if (name.equals("expTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductsModelRealmProxyInterface) obj).realmSet$expTime(null);
                } else {
                    ((ProductsModelRealmProxyInterface) obj).realmSet$expTime((String) reader.nextString());
                }
            } else if (name.equals("lastUpdateTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductsModelRealmProxyInterface) obj).realmSet$lastUpdateTime(null);
                } else {
                    ((ProductsModelRealmProxyInterface) obj).realmSet$lastUpdateTime((String) reader.nextString());
                }
            } else if (name.equals("createTime")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    ((ProductsModelRealmProxyInterface) obj).realmSet$createTime((long) reader.nextLong());
                }
            } else if (name.equals("isDeleted")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isDeleted' to null.");
                } else {
                    ((ProductsModelRealmProxyInterface) obj).realmSet$isDeleted((boolean) reader.nextBoolean());
                }
            } else if (name.equals("sortCode")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sortCode' to null.");
                } else {
                    ((ProductsModelRealmProxyInterface) obj).realmSet$sortCode((int) reader.nextInt());
                }
            } else if (name.equals("appVersion")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ProductsModelRealmProxyInterface) obj).realmSet$appVersion(null);
                } else {
                    ((ProductsModelRealmProxyInterface) obj).realmSet$appVersion((String) reader.nextString());
                }
            } else if (name.equals("goodsDownloadCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'goodsDownloadCount' to null.");
                } else {
                    ((ProductsModelRealmProxyInterface) obj).realmSet$goodsDownloadCount((int) reader.nextInt());
                }
            } else if (name.equals("allFileSize")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'allFileSize' to null.");
                } else {
                    ((ProductsModelRealmProxyInterface) obj).realmSet$allFileSize((long) reader.nextLong());
                }
            } else if (name.equals("goodsCount")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'goodsCount' to null.");
                } else {
                    ((ProductsModelRealmProxyInterface) obj).realmSet$goodsCount((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped together with their whole value, nested objects and
                // arrays included, so extra JSON keys are tolerated.
                reader.skipValue();
            }
        }
        // The key check runs only after the whole object is read, so ProductIduserId may appear at
        // any position in the object.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'ProductIduserId'.");
        }
        // What happens when a row with this key already exists is left to copyToRealm.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed object for object: object itself, an earlier result from cache, an
     * existing row updated from object, or a newly copied row. With update true the key decides
     * between update and copy; with update false copy is used.
     */
    @SuppressWarnings("cast")
    public static com.mivovia.top.framework.client.realm1.ProductsModel copyOrUpdate(Realm realm, com.mivovia.top.framework.client.realm1.ProductsModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy attached to a realm on another thread is rejected; one on the same thread and
        // with the same file path is already managed here and is returned as is.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before paths, so a same-path proxy from another thread
                // is rejected rather than returned.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread but a different path falls through and is copied into this realm
                // like an unmanaged object.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to the managed results of this copy run, so the same source
        // met twice yields one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.mivovia.top.framework.client.realm1.ProductsModel) cachedRealmObject;
        }

        com.mivovia.top.framework.client.realm1.ProductsModel realmObject = null;
        // Local flag so a missing row can switch this call to copy while the original update value
        // is still passed on to copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.mivovia.top.framework.client.realm1.ProductsModel.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // Looks up the row by the source object's key; a null key searches for the row whose
            // key is null.
            String value = ((ProductsModelRealmProxyInterface) object).realmGet$ProductIduserId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            // No matching row: canUpdate drops to false and the call ends in copy, which creates
            // the row.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.mivovia.top.framework.client.realm1.ProductsModel.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.ProductsModelRealmProxy();
                    // Cached before update writes the fields, so a lookup of the same source
                    // during that work returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // update overwrites the found row; copy creates a new one.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates the row with the source's key through createObjectInternal, records it in cache,
     * then copies the other 16 fields through the setters; the key is not set again because the
     * row already carries it.
     */
    public static com.mivovia.top.framework.client.realm1.ProductsModel copy(Realm realm, com.mivovia.top.framework.client.realm1.ProductsModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        // Returns the earlier copy of the same source instead of creating a second row.
        if (cachedRealmObject != null) {
            return (com.mivovia.top.framework.client.realm1.ProductsModel) cachedRealmObject;
        }
        com.mivovia.top.framework.client.realm1.ProductsModel realmObject = realm.createObjectInternal(com.mivovia.top.framework.client.realm1.ProductsModel.class, ((ProductsModelRealmProxyInterface) newObject).realmGet$ProductIduserId(), false, Collections.<String>emptyList());
        // Recorded before the fields are copied, so a repeated lookup of newObject during the copy
        // finds this object rather than creating a duplicate.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$userId(((ProductsModelRealmProxyInterface) newObject).realmGet$userId());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$productId(((ProductsModelRealmProxyInterface) newObject).realmGet$productId());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$ProductName(((ProductsModelRealmProxyInterface) newObject).realmGet$ProductName());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$logoUrl(((ProductsModelRealmProxyInterface) newObject).realmGet$logoUrl());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$blueLogoUrl(((ProductsModelRealmProxyInterface) newObject).realmGet$blueLogoUrl());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$productType(((ProductsModelRealmProxyInterface) newObject).realmGet$productType());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$hasRights(((ProductsModelRealmProxyInterface) newObject).realmGet$hasRights());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$expTime(((ProductsModelRealmProxyInterface) newObject).realmGet$expTime());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$lastUpdateTime(((ProductsModelRealmProxyInterface) newObject).realmGet$lastUpdateTime());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$createTime(((ProductsModelRealmProxyInterface) newObject).realmGet$createTime());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$isDeleted(((ProductsModelRealmProxyInterface) newObject).realmGet$isDeleted());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$sortCode(((ProductsModelRealmProxyInterface) newObject).realmGet$sortCode());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$appVersion(((ProductsModelRealmProxyInterface) newObject).realmGet$appVersion());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$goodsDownloadCount(((ProductsModelRealmProxyInterface) newObject).realmGet$goodsDownloadCount());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$allFileSize(((ProductsModelRealmProxyInterface) newObject).realmGet$allFileSize());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$goodsCount(((ProductsModelRealmProxyInterface) newObject).realmGet$goodsCount());
        return realmObject;
    }

    /**
     * Writes object into a new row through native table calls without creating a proxy, and
     * returns the row index. A proxy of a realm with the same path is not written again; its
     * current row index is returned.
     */
    public static long insert(Realm realm, com.mivovia.top.framework.client.realm1.ProductsModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy row = (RealmObjectProxy) object;
            // Managed objects are recognised by comparing file paths, not realm instances.
            if (row.realmGet$proxyState().getRealm$realm() != null && row.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return row.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.mivovia.top.framework.client.realm1.ProductsModel.class);
        // Native pointer fetched once and passed to each static native setter below.
        long tableNativePtr = table.getNativeTablePointer();
        ProductsModelColumnInfo columnInfo = (ProductsModelColumnInfo) realm.schema.getColumnInfo(com.mivovia.top.framework.client.realm1.ProductsModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((ProductsModelRealmProxyInterface) object).realmGet$ProductIduserId();
        // Key lookup; a null key searches for a row whose key is null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A new key adds a row holding only the key; a key already in the table goes to
        // throwDuplicatePrimaryKeyException instead of the row being reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row index for this object so later steps of the same run can find it.
        cache.put(object, Long.valueOf(rowIndex));
        // Null strings are skipped, leaving the column as addEmptyRowWithPrimaryKey created it;
        // only insertOrUpdate writes nulls explicitly.
        String realmGet$productNameTemp = ((ProductsModelRealmProxyInterface) object).realmGet$ProductName();
        if (realmGet$productNameTemp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$productNameTemp, false);
        }
        String realmGet$logoUrlTemp = ((ProductsModelRealmProxyInterface) object).realmGet$logoUrl();
        if (realmGet$logoUrlTemp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrlTemp, false);
        }
        String realmGet$blueLogoUrlTemp = ((ProductsModelRealmProxyInterface) object).realmGet$blueLogoUrl();
        if (realmGet$blueLogoUrlTemp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.blueLogoUrlIndex, rowIndex, realmGet$blueLogoUrlTemp, false);
        }
        // Primitive columns are written unconditionally, since their getters cannot return null.
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$productId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productTypeIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$productType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasRightsIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$hasRights(), false);
        String realmGet$expTimeTemp = ((ProductsModelRealmProxyInterface) object).realmGet$expTime();
        if (realmGet$expTimeTemp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expTimeIndex, rowIndex, realmGet$expTimeTemp, false);
        }
        String realmGet$lastUpdateTimeTemp = ((ProductsModelRealmProxyInterface) object).realmGet$lastUpdateTime();
        if (realmGet$lastUpdateTimeTemp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateTimeIndex, rowIndex, realmGet$lastUpdateTimeTemp, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$createTime(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortCodeIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$sortCode(), false);
        String realmGet$appVersionTemp = ((ProductsModelRealmProxyInterface) object).realmGet$appVersion();
        if (realmGet$appVersionTemp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appVersionIndex, rowIndex, realmGet$appVersionTemp, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.goodsDownloadCountIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$goodsDownloadCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.allFileSizeIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$allFileSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.goodsCountIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$goodsCount(), false);
        return rowIndex;
    }

    /**
     * Inserts every model from the iterator with the steps of the single insert, looking up table,
     * pointer, column info and key column once. Objects already in cache are skipped, so an object
     * repeated in the iterator is inserted only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.mivovia.top.framework.client.realm1.ProductsModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductsModelColumnInfo columnInfo = (ProductsModelColumnInfo) realm.schema.getColumnInfo(com.mivovia.top.framework.client.realm1.ProductsModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.mivovia.top.framework.client.realm1.ProductsModel object = null;
        while (objects.hasNext()) {
            // The cast expects each element to be a ProductsModel; any other type throws
            // ClassCastException.
            object = (com.mivovia.top.framework.client.realm1.ProductsModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy row = (RealmObjectProxy) object;
                    if (row.realmGet$proxyState().getRealm$realm() != null && row.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A same-path proxy is not written again; its existing row index goes into
                        // cache and the loop moves on.
                        cache.put(object, Long.valueOf(row.realmGet$proxyState().getRow$realm().getIndex()));
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((ProductsModelRealmProxyInterface) object).realmGet$ProductIduserId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Same duplicate-key handling as the single insert.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // The row index is cached before the fields are written.
                cache.put(object, Long.valueOf(rowIndex));
                String realmGet$productNameTemp = ((ProductsModelRealmProxyInterface) object).realmGet$ProductName();
                if (realmGet$productNameTemp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$productNameTemp, false);
                }
                String realmGet$logoUrlTemp = ((ProductsModelRealmProxyInterface) object).realmGet$logoUrl();
                if (realmGet$logoUrlTemp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrlTemp, false);
                }
                String realmGet$blueLogoUrlTemp = ((ProductsModelRealmProxyInterface) object).realmGet$blueLogoUrl();
                if (realmGet$blueLogoUrlTemp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.blueLogoUrlIndex, rowIndex, realmGet$blueLogoUrlTemp, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$userId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$productId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.productTypeIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$productType(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasRightsIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$hasRights(), false);
                String realmGet$expTimeTemp = ((ProductsModelRealmProxyInterface) object).realmGet$expTime();
                if (realmGet$expTimeTemp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expTimeIndex, rowIndex, realmGet$expTimeTemp, false);
                }
                String realmGet$lastUpdateTimeTemp = ((ProductsModelRealmProxyInterface) object).realmGet$lastUpdateTime();
                if (realmGet$lastUpdateTimeTemp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateTimeIndex, rowIndex, realmGet$lastUpdateTimeTemp, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$createTime(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$isDeleted(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sortCodeIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$sortCode(), false);
                String realmGet$appVersionTemp = ((ProductsModelRealmProxyInterface) object).realmGet$appVersion();
                if (realmGet$appVersionTemp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appVersionIndex, rowIndex, realmGet$appVersionTemp, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.goodsDownloadCountIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$goodsDownloadCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.allFileSizeIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$allFileSize(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.goodsCountIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$goodsCount(), false);
            }
        }
    }

    /**
     * Writes object into the row with the same key, adding one if none exists, and returns the row
     * index. Unlike insert, an existing key is not an error and every column is rewritten from
     * object.
     */
    public static long insertOrUpdate(Realm realm, com.mivovia.top.framework.client.realm1.ProductsModel object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy row = (RealmObjectProxy) object;
            if (row.realmGet$proxyState().getRealm$realm() != null && row.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return row.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(com.mivovia.top.framework.client.realm1.ProductsModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductsModelColumnInfo columnInfo = (ProductsModelColumnInfo) realm.schema.getColumnInfo(com.mivovia.top.framework.client.realm1.ProductsModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = ((ProductsModelRealmProxyInterface) object).realmGet$ProductIduserId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // No duplicate branch: a found row is reused and overwritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
        }
        cache.put(object, Long.valueOf(rowIndex));
        // Null strings are written as null rather than skipped, because a reused row would
        // otherwise keep its old value. Example: a stored logoUrl with an incoming null ends as
        // null.
        String realmGet$productNameTemp = ((ProductsModelRealmProxyInterface) object).realmGet$ProductName();
        if (realmGet$productNameTemp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$productNameTemp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.productNameIndex, rowIndex, false);
        }
        String realmGet$logoUrlTemp = ((ProductsModelRealmProxyInterface) object).realmGet$logoUrl();
        if (realmGet$logoUrlTemp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrlTemp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, false);
        }
        String realmGet$blueLogoUrlTemp = ((ProductsModelRealmProxyInterface) object).realmGet$blueLogoUrl();
        if (realmGet$blueLogoUrlTemp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.blueLogoUrlIndex, rowIndex, realmGet$blueLogoUrlTemp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.blueLogoUrlIndex, rowIndex, false);
        }
        // Primitive columns are overwritten unconditionally.
        Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$userId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$productId(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.productTypeIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$productType(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.hasRightsIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$hasRights(), false);
        String realmGet$expTimeTemp = ((ProductsModelRealmProxyInterface) object).realmGet$expTime();
        if (realmGet$expTimeTemp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expTimeIndex, rowIndex, realmGet$expTimeTemp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expTimeIndex, rowIndex, false);
        }
        String realmGet$lastUpdateTimeTemp = ((ProductsModelRealmProxyInterface) object).realmGet$lastUpdateTime();
        if (realmGet$lastUpdateTimeTemp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateTimeIndex, rowIndex, realmGet$lastUpdateTimeTemp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateTimeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$createTime(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$isDeleted(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sortCodeIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$sortCode(), false);
        String realmGet$appVersionTemp = ((ProductsModelRealmProxyInterface) object).realmGet$appVersion();
        if (realmGet$appVersionTemp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.appVersionIndex, rowIndex, realmGet$appVersionTemp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.appVersionIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.goodsDownloadCountIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$goodsDownloadCount(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.allFileSizeIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$allFileSize(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.goodsCountIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$goodsCount(), false);
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, sharing the table lookups across the iterator and skipping
     * objects already in cache.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.mivovia.top.framework.client.realm1.ProductsModel.class);
        long tableNativePtr = table.getNativeTablePointer();
        ProductsModelColumnInfo columnInfo = (ProductsModelColumnInfo) realm.schema.getColumnInfo(com.mivovia.top.framework.client.realm1.ProductsModel.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.mivovia.top.framework.client.realm1.ProductsModel object = null;
        while (objects.hasNext()) {
            object = (com.mivovia.top.framework.client.realm1.ProductsModel) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy row = (RealmObjectProxy) object;
                    if (row.realmGet$proxyState().getRealm$realm() != null && row.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Same-path proxies are recorded with their current row index and not
                        // written again.
                        cache.put(object, Long.valueOf(row.realmGet$proxyState().getRow$realm().getIndex()));
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                String primaryKeyValue = ((ProductsModelRealmProxyInterface) object).realmGet$ProductIduserId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A matching key reuses the row; there is no duplicate-key error here.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(primaryKeyValue, false);
                }
                cache.put(object, Long.valueOf(rowIndex));
                // Same explicit null writes as the single insertOrUpdate.
                String realmGet$productNameTemp = ((ProductsModelRealmProxyInterface) object).realmGet$ProductName();
                if (realmGet$productNameTemp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.productNameIndex, rowIndex, realmGet$productNameTemp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.productNameIndex, rowIndex, false);
                }
                String realmGet$logoUrlTemp = ((ProductsModelRealmProxyInterface) object).realmGet$logoUrl();
                if (realmGet$logoUrlTemp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, realmGet$logoUrlTemp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.logoUrlIndex, rowIndex, false);
                }
                String realmGet$blueLogoUrlTemp = ((ProductsModelRealmProxyInterface) object).realmGet$blueLogoUrl();
                if (realmGet$blueLogoUrlTemp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.blueLogoUrlIndex, rowIndex, realmGet$blueLogoUrlTemp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.blueLogoUrlIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$userId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.productIdIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$productId(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.productTypeIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$productType(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.hasRightsIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$hasRights(), false);
                String realmGet$expTimeTemp = ((ProductsModelRealmProxyInterface) object).realmGet$expTime();
                if (realmGet$expTimeTemp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expTimeIndex, rowIndex, realmGet$expTimeTemp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.expTimeIndex, rowIndex, false);
                }
                String realmGet$lastUpdateTimeTemp = ((ProductsModelRealmProxyInterface) object).realmGet$lastUpdateTime();
                if (realmGet$lastUpdateTimeTemp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lastUpdateTimeIndex, rowIndex, realmGet$lastUpdateTimeTemp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastUpdateTimeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$createTime(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isDeletedIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$isDeleted(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sortCodeIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$sortCode(), false);
                String realmGet$appVersionTemp = ((ProductsModelRealmProxyInterface) object).realmGet$appVersion();
                if (realmGet$appVersionTemp != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.appVersionIndex, rowIndex, realmGet$appVersionTemp, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.appVersionIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.goodsDownloadCountIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$goodsDownloadCount(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.allFileSizeIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$allFileSize(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.goodsCountIndex, rowIndex, ((ProductsModelRealmProxyInterface) object).realmGet$goodsCount(), false);
            }
        }
    }

    /**
     * Copies realmObject into an unmanaged ProductsModel whose fields hold plain values. cache
     * maps each source to its copy and the shallowest depth it was copied at; null is returned
     * when realmObject is null or currentDepth is past maxDepth.
     */
    public static com.mivovia.top.framework.client.realm1.ProductsModel createDetachedCopy(com.mivovia.top.framework.client.realm1.ProductsModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Example: currentDepth 2 with maxDepth 1 returns null; currentDepth 1 with maxDepth 1
        // goes on.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.mivovia.top.framework.client.realm1.ProductsModel standaloneObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: cached at minDepth 1 and met again at depth 2, the cached copy is
                // returned as is; cached at minDepth 3 and met at depth 1, the lines below refill
                // that same copy and lower minDepth to 1.
                return (com.mivovia.top.framework.client.realm1.ProductsModel) cachedObject.object;
            } else {
                standaloneObject = (com.mivovia.top.framework.client.realm1.ProductsModel) cachedObject.object;
                // The same instance is refilled, so earlier references to the copy see the
                // refreshed values.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            standaloneObject = new com.mivovia.top.framework.client.realm1.ProductsModel();
            // Cached before filling, so a later encounter of the same source returns this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        }
        ((ProductsModelRealmProxyInterface)standaloneObject).realmSet$ProductIduserId(((ProductsModelRealmProxyInterface)realmObject).realmGet$ProductIduserId());
        ((ProductsModelRealmProxyInterface)standaloneObject).realmSet$userId(((ProductsModelRealmProxyInterface)realmObject).realmGet$userId());
        ((ProductsModelRealmProxyInterface)standaloneObject).realmSet$productId(((ProductsModelRealmProxyInterface)realmObject).realmGet$productId());
        ((ProductsModelRealmProxyInterface)standaloneObject).realmSet$ProductName(((ProductsModelRealmProxyInterface)realmObject).realmGet$ProductName());
        ((ProductsModelRealmProxyInterface)standaloneObject).realmSet$logoUrl(((ProductsModelRealmProxyInterface)realmObject).realmGet$logoUrl());
        ((ProductsModelRealmProxyInterface)standaloneObject).realmSet$blueLogoUrl(((ProductsModelRealmProxyInterface)realmObject).realmGet$blueLogoUrl());
        ((ProductsModelRealmProxyInterface)standaloneObject).realmSet$productType(((ProductsModelRealmProxyInterface)realmObject).realmGet$productType());
        ((ProductsModelRealmProxyInterface)standaloneObject).realmSet$hasRights(((ProductsModelRealmProxyInterface)realmObject).realmGet$hasRights());
        ((ProductsModelRealmProxyInterface)standaloneObject).realmSet$expTime(((ProductsModelRealmProxyInterface)realmObject).realmGet$expTime());
        ((ProductsModelRealmProxyInterface)standaloneObject).realmSet$lastUpdateTime(((ProductsModelRealmProxyInterface)realmObject).realmGet$lastUpdateTime());
        ((ProductsModelRealmProxyInterface)standaloneObject).realmSet$createTime(((ProductsModelRealmProxyInterface)realmObject).realmGet$createTime());
        ((ProductsModelRealmProxyInterface)standaloneObject).realmSet$isDeleted(((ProductsModelRealmProxyInterface)realmObject).realmGet$isDeleted());
        ((ProductsModelRealmProxyInterface)standaloneObject).realmSet$sortCode(((ProductsModelRealmProxyInterface)realmObject).realmGet$sortCode());
        ((ProductsModelRealmProxyInterface)standaloneObject).realmSet$appVersion(((ProductsModelRealmProxyInterface)realmObject).realmGet$appVersion());
        ((ProductsModelRealmProxyInterface)standaloneObject).realmSet$goodsDownloadCount(((ProductsModelRealmProxyInterface)realmObject).realmGet$goodsDownloadCount());
        ((ProductsModelRealmProxyInterface)standaloneObject).realmSet$allFileSize(((ProductsModelRealmProxyInterface)realmObject).realmGet$allFileSize());
        ((ProductsModelRealmProxyInterface)standaloneObject).realmSet$goodsCount(((ProductsModelRealmProxyInterface)realmObject).realmGet$goodsCount());
        return standaloneObject;
    }

    /**
     * Copies every field except the key from newObject onto the managed realmObject through its
     * setters; the key is skipped because realmObject has finished construction and
     * realmSet$ProductIduserId would throw. realm and cache are not used.
     */
    static com.mivovia.top.framework.client.realm1.ProductsModel update(Realm realm, com.mivovia.top.framework.client.realm1.ProductsModel realmObject, com.mivovia.top.framework.client.realm1.ProductsModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$userId(((ProductsModelRealmProxyInterface) newObject).realmGet$userId());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$productId(((ProductsModelRealmProxyInterface) newObject).realmGet$productId());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$ProductName(((ProductsModelRealmProxyInterface) newObject).realmGet$ProductName());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$logoUrl(((ProductsModelRealmProxyInterface) newObject).realmGet$logoUrl());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$blueLogoUrl(((ProductsModelRealmProxyInterface) newObject).realmGet$blueLogoUrl());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$productType(((ProductsModelRealmProxyInterface) newObject).realmGet$productType());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$hasRights(((ProductsModelRealmProxyInterface) newObject).realmGet$hasRights());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$expTime(((ProductsModelRealmProxyInterface) newObject).realmGet$expTime());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$lastUpdateTime(((ProductsModelRealmProxyInterface) newObject).realmGet$lastUpdateTime());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$createTime(((ProductsModelRealmProxyInterface) newObject).realmGet$createTime());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$isDeleted(((ProductsModelRealmProxyInterface) newObject).realmGet$isDeleted());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$sortCode(((ProductsModelRealmProxyInterface) newObject).realmGet$sortCode());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$appVersion(((ProductsModelRealmProxyInterface) newObject).realmGet$appVersion());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$goodsDownloadCount(((ProductsModelRealmProxyInterface) newObject).realmGet$goodsDownloadCount());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$allFileSize(((ProductsModelRealmProxyInterface) newObject).realmGet$allFileSize());
        ((ProductsModelRealmProxyInterface) realmObject).realmSet$goodsCount(((ProductsModelRealmProxyInterface) newObject).realmGet$goodsCount());
        return realmObject;
    }

    /**
     * Builds a readable dump of all 17 fields, for example ProductsModel =
     * [{ProductIduserId:null},{userId:0},...]; each getter runs its realm check again.
     */
    @Override
    public String toString() {
        // An invalid object gives the fixed text instead of reading columns that checkIfValid
        // would reject.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ProductsModel = [");
        stringBuilder.append("{ProductIduserId:");
        // A null string prints as the text null.
        stringBuilder.append(realmGet$ProductIduserId() != null ? realmGet$ProductIduserId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productId:");
        stringBuilder.append(realmGet$productId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ProductName:");
        stringBuilder.append(realmGet$ProductName() != null ? realmGet$ProductName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{logoUrl:");
        stringBuilder.append(realmGet$logoUrl() != null ? realmGet$logoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{blueLogoUrl:");
        stringBuilder.append(realmGet$blueLogoUrl() != null ? realmGet$blueLogoUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{productType:");
        stringBuilder.append(realmGet$productType());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hasRights:");
        stringBuilder.append(realmGet$hasRights());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expTime:");
        stringBuilder.append(realmGet$expTime() != null ? realmGet$expTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdateTime:");
        stringBuilder.append(realmGet$lastUpdateTime() != null ? realmGet$lastUpdateTime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isDeleted:");
        stringBuilder.append(realmGet$isDeleted());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sortCode:");
        stringBuilder.append(realmGet$sortCode());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{appVersion:");
        stringBuilder.append(realmGet$appVersion() != null ? realmGet$appVersion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goodsDownloadCount:");
        stringBuilder.append(realmGet$goodsDownloadCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{allFileSize:");
        stringBuilder.append(realmGet$allFileSize());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{goodsCount:");
        stringBuilder.append(realmGet$goodsCount());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm and row binding; copyOrUpdate, insert and insertOrUpdate read it to
     * compare realm paths and threads.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the identity used by equals, namely realm path, table name and row index, so two
     * proxies of the same row hash alike whatever their field values. It reads proxyState without
     * checking the realm.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Start value 17 with multiplier 31; a null path or table name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int: rowIndex 5 gives 5, and rowIndex 4294967296 gives
        // (int)(4294967296 ^ 1), which is 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same realm path, same table name,
     * same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain ProductsModel is not equal to a proxy even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;

        ProductsModelRealmProxy aProductsModel = (ProductsModelRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aProductsModel.proxyState.getRealm$realm().getPath();
        // Null-tolerant comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aProductsModel.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, once realm and table agree.
        if (proxyState.getRow$realm().getIndex() != aProductsModel.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}

/*
 * Brings an older on-device Realm database up to the current table layout by adding missing tables
 * and fields in place. Realm calls migrate with the stored schema version and the target version.
 * The first matching branch of an if/else chain on oldVersion (below 3, exactly 3, up to 5, up to
 * 6, otherwise) does every change needed from that starting point, instead of chaining step by
 * step. Each branch checks before it creates or adds, so a table or field already present is left
 * alone. A shared step after the chain adds blueLogoUrl for every oldVersion up to 6, and any
 * exception is reported to Bugly and swallowed.
 */
package com.mivovia.top.framework.client.realm1;

import com.tencent.bugly.crashreport.CrashReport;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Set;

/**
 * Has no fields and keeps no state between calls, so its behaviour depends only on the two version
 * numbers and the schema it is handed.
 */
public class Migration  implements RealmMigration {
    /**
     * Only oldVersion picks the branch; newVersion only decides, inside each branch, whether
     * DownLoadRunningTime gets the watchTime and date columns (at 7 or above). For example,
     * oldVersion 4 with newVersion 7 skips the first two tests, runs the "up to 5" branch, and
     * then runs the shared blueLogoUrl step.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // One try covers the whole migration. An exception in any step skips every step after it,
        // including the shared blueLogoUrl step, and the method still returns normally.
        try {
            // Every create and addField below changes this same schema object at once. Later
            // schema.get calls in the same run therefore see tables made earlier in the run, which
            // the blueLogoUrl and break-point steps rely on.
            RealmSchema schema = realm.getSchema();

            // 按旧版本号补齐缺少的表和字段
            if (oldVersion < 3) {

                // 下载记录加下载成功时间字段
                RealmObjectSchema duplan = schema.get("DownLoadSystemModle");
                // DownLoadSystemModle is read without a null check, so this branch expects that
                // table to exist already. The contains test is needed because Realm throws if
                // addField names a field that is already there.
                if (!duplan.getFieldNames().contains("sysDownloadTime")) {
                    // Realm makes a primitive long column required, so rows already in the table
                    // get 0 for it.
                    duplan.addField("sysDownloadTime",long.class);
                }
                // Like DownLoadSystemModle, DownLoadGoodsModle is expected to exist already; its
                // field names are read once and used for all three checks below.
                RealmObjectSchema downplan = schema.get("DownLoadGoodsModle");
                // One lookup is enough because the three names added below are all different, so
                // no addition can change the outcome of a later check.
                Set<String> gnames = downplan.getFieldNames();
                if (!gnames.contains("downLoadTime")) {
                    downplan.addField("downLoadTime", long.class);
                }
                // A String column is nullable, so existing download rows get null here rather than
                // a default value.
                if (!gnames.contains("categorySortCode")) {
                    downplan.addField("categorySortCode", String.class);
                }
                if (!gnames.contains("sortCode")) {
                    // Existing rows get 0 for sortCode, the default for a required int column.
                    downplan.addField("sortCode", int.class);
                }


                // Only this branch creates CategoryModel, StageModel and DownItemInfo or touches
                // the two download tables. The later branches expect a version-3 or newer database
                // to have them already.
                if (schema.get("CategoryModel") == null) {
                    // The String primary key means every row needs a distinct value in that first
                    // field. A new table has no rows, so declaring the key here cannot fail on
                    // duplicates.
                    schema.create("CategoryModel")
                            .addField("PidUidCaid", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("productId", int.class)
                            .addField("userId", int.class)
                            .addField("stageId", int.class)
                            .addField("categoryId", int.class)
                            .addField("sortCode", int.class)
                            .addField("downloadGoodsCount", int.class)
                            .addField("categoryName", String.class)
                            .addField("categoryDesc", String.class)
                            .addField("createTime", long.class)
                            .addField("isDeleted", boolean.class)
                            .addField("lastUpdateTime", String.class);
                }

                // The reference is kept because the else branch reuses it to add the two newer
                // fields to an existing table.
                RealmObjectSchema pduct = schema.get("ProductsModel");
                if (pduct == null) {
                    // Created without blueLogoUrl. The ProductsModel step after the GoodsModel
                    // block adds that column, whether the table was made here or already existed.
                    schema.create("ProductsModel")
                            .addField("ProductIduserId", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("userId", int.class)
                            .addField("productId", int.class)
                            .addField("ProductName", String.class)
                            .addField("logoUrl", String.class)
                            .addField("productType", int.class)
                            .addField("hasRights", boolean.class)
                            .addField("expTime", String.class)
                            .addField("lastUpdateTime", String.class)
                            .addField("createTime", long.class)
                            .addField("isDeleted", boolean.class)
                            .addField("sortCode", int.class)
                            .addField("appVersion", String.class)
                            .addField("goodsDownloadCount", int.class)
                            .addField("allFileSize", long.class)
                            .addField("layoutType", int.class)
                            .addField("goodsCount", int.class)
                    ;
                } else {
                    // Only layoutType and blueLogoUrl are back-filled on an existing table. Any
                    // other field in the create list above is taken to be there already.
                    Set<String> pductname = pduct.getFieldNames();
                    if (!pductname.contains("layoutType")) {
                        pduct.addField("layoutType", int.class);
                    }
                    // Adding blueLogoUrl here means the check at 227 finds it and does nothing for
                    // a table that already existed.
                    if (!pductname.contains("blueLogoUrl")){
                        pduct.addField("blueLogoUrl", String.class);
                    }
                }

                // StageModel follows the same keyed layout as CategoryModel: a composite String
                // primary key followed by ids, ordering and bookkeeping fields.
                if (schema.get("StageModel") == null) {
                    schema.create("StageModel")
                            .addField("PIdUIdStaId", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("productId", int.class)
                            .addField("userId", int.class)
                            .addField("stageId", int.class)
                            .addField("stageName", String.class)
                            .addField("defaultLogo", String.class)
                            .addField("sortCode", int.class)
                            .addField("downloadGoodsCount", int.class)
                            .addField("createTime", long.class)
                            .addField("isDeleted", boolean.class)
                            .addField("lastUpdateTime", String.class)
                    ;
                }

                // 用于下载的表中 加一个视频的url地址
                if (schema.get("DownItemInfo") == null) {
                    // DownItemInfo is the only table this file creates without a primary key, so
                    // Realm lets it hold several rows with the same values.
                    schema.create("DownItemInfo")
                            .addField("videoUrl", String.class)
                            .addField("productId", int.class)
                            .addField("userId", int.class)
                            .addField("goodsId", int.class)
                            .addField("stageId", int.class)
                            .addField("categoryId", int.class)
                    ;
                }

                // A freshly created ItemModel lacks videoBreakPoint, audioBreakPoint,
                // isVideoPlaying and watchTime. The block after the ProductsModel step adds them,
                // so after this branch the table always has all four.
                if (schema.get("ItemModel") == null) {
                    // In these columns the size and progress fields are long and runningTime is
                    // int. The watchTime added later is long here but float in
                    // DownLoadRunningTime, so code reading either must use the matching type.
                    schema.create("ItemModel")
                            .addField("itemIduserId", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("productId", int.class)
                            .addField("userId", int.class)
                            .addField("goodsId", int.class)
                            .addField("stageId", int.class)
                            .addField("categoryId", int.class)
                            .addField("itemId", int.class)
                            .addField("videoUrl", String.class)
                            .addField("vedioHasDownload", boolean.class)
                            .addField("videoPercent", long.class)
                            .addField("vedioSize", long.class)
                            .addField("audioUrl", String.class)
                            .addField("audioHasDownload", boolean.class)
                            .addField("audioSize", long.class)
                            .addField("audioPercent", long.class)
                            .addField("hasDown", boolean.class)
                            .addField("isDeleted", boolean.class)
                            .addField("createTime", long.class)
                            .addField("itemName", String.class)
                            .addField("categoryName", String.class)
                            .addField("lastUpdateTime", String.class)
                            .addField("sortCode", int.class)
                            .addField("runningTime", int.class)
                            .addField("pdfUrl", String.class)
                            .addField("textContent", String.class)
                            .addField("itemIntro", String.class)
                            .addField("itemDesc", String.class)
                            .addField("chooseState", int.class);
                }

                // Same pattern as ProductsModel: create with the full list when absent, otherwise
                // only back-fill blueLogoUrl.
                RealmObjectSchema goodsSchema = schema.get("GoodsModel");
                if (goodsSchema == null) {
                    // A freshly created GoodsModel has no blueLogoUrl; the step after all branches
                    // adds it, as it does for ProductsModel.
                    schema.create("GoodsModel")
                            .addField("goodsIduserId", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("productId", int.class)
                            .addField("userId", int.class)
                            .addField("stageId", int.class)
                            .addField("categoryId", int.class)
                            .addField("goodsId", int.class)
                            .addField("goodsName", String.class)
                            .addField("logoUrl", String.class)
                            .addField("productType", int.class)
                            .addField("hasRights", boolean.class)
                            .addField("expDate", String.class)
                            .addField("lastUpdateTime", String.class)
                            .addField("createTime", long.class)
                            .addField("isDeleted", boolean.class)
                            .addField("sortCode", int.class)
                            .addField("author", String.class)
                            .addField("updateTime", String.class)
                            .addField("downloadItemCount", int.class)
                            .addField("itemCount", int.class)
                            .addField("videoSize", long.class)
                            .addField("audioSize", long.class)
                            .addField("allFileSize", long.class)
                            .addField("appVersion", String.class)
                            .addField("category", String.class)
                            .addField("stageName", String.class, FieldAttribute.INDEXED)
                            .addField("categorySortCode", String.class);
                } else {
                    // For an existing GoodsModel, blueLogoUrl is the only field added. Columns in
                    // the create list, such as stageName and its index, are assumed present.
                    Set<String> goodsnames = goodsSchema.getFieldNames();
                    if (!goodsnames.contains("blueLogoUrl")){
                        goodsSchema.addField("blueLogoUrl", String.class);
                    }
                }


                // 使用时间采集表
                if (newVersion >=7 ) {
                    // With a target of 7 or higher the table ends with nine fields. For example,
                    // oldVersion 2 with newVersion 7 creates it with watchTime and date, while
                    // newVersion 6 creates it with seven fields, and a later 6-to-7 run enters the
                    // "up to 6" branch and adds the other two.
                    if (schema.get("DownLoadRunningTime") == null) {
                        schema.create("DownLoadRunningTime")
                                .addField("prodgoodsuserId", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("productId", int.class)
                                .addField("userId", int.class)
                                .addField("stageId", int.class)
                                .addField("speed", float.class)
                                .addField("goodsId", int.class)
                                .addField("runningTime", float.class)
                                .addField("watchTime", float.class)
                                .addField("date",String.class);
                    } else {
                        // This lookup repeats the one in the null test; the table is known to
                        // exist in this else.
                        RealmObjectSchema da = schema.get("DownLoadRunningTime");
                        Set<String> daname = da.getFieldNames();
                        // watchTime is float here; existing usage rows get 0 for it.
                        if (!daname.contains("watchTime")) {
                            da.addField("watchTime", float.class);
                        }
                        // date is stored as a String, so existing rows get null rather than a
                        // parsed value.
                        if (!daname.contains("date")) {
                            da.addField("date", String.class);
                        }
                    }
                } else {
                    // With a target below 7, an existing DownLoadRunningTime is left as it is, and
                    // a new one gets only the seven older fields.
                    if (schema.get("DownLoadRunningTime") == null) {
                        schema.create("DownLoadRunningTime")
                                .addField("prodgoodsuserId", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("productId", int.class)
                                .addField("userId", int.class)
                                .addField("stageId", int.class)
                                .addField("speed", float.class)
                                .addField("goodsId", int.class)
                                .addField("runningTime", float.class)
                        ;
                    }

                }

                RealmObjectSchema productsSchema = schema.get("ProductsModel");
                Set<String> productsFields = productsSchema.getFieldNames();
                if (!productsFields.contains("blueLogoUrl")){
                    productsSchema.addField("blueLogoUrl", String.class);
                }

                // ItemModel was created above if missing, so this test only matters if that code
                // changes. Each of the four fields is checked on its own, so a table already
                // holding some of them gets only the rest.
                RealmObjectSchema itemSchema = schema.get("ItemModel");
                if (itemSchema != null) {
                    Set<String> itemnames = itemSchema.getFieldNames();
                    if (!itemnames.contains("videoBreakPoint")) {
                        // Break points are int columns, so every existing item starts at 0.
                        itemSchema.addField("videoBreakPoint", int.class);
                    }
                    if (!itemnames.contains("audioBreakPoint")) {
                        itemSchema.addField("audioBreakPoint", int.class);
                    }
                    if (!itemnames.contains("isVideoPlaying")) {
                        // isVideoPlaying is a required boolean, so existing items read false.
                        itemSchema.addField("isVideoPlaying", boolean.class);
                    }
                    if (!itemnames.contains("watchTime")) {
                        // watchTime here is a long column; existing rows get 0.
                        itemSchema.addField("watchTime", long.class);

                    }
                }

            }else if (oldVersion == 3) {

                // 使用时间采集表
                if (newVersion >=7 ) {
                    // The branch for a version-3 database leaves the tables only the first branch
                    // handles untouched. It makes sure DownLoadRunningTime, ProductsModel,
                    // GoodsModel and ItemModel exist with their newer fields.
                    if (schema.get("DownLoadRunningTime") == null) {
                        schema.create("DownLoadRunningTime")
                                .addField("prodgoodsuserId", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("productId", int.class)
                                .addField("userId", int.class)
                                .addField("stageId", int.class)
                                .addField("speed", float.class)
                                .addField("goodsId", int.class)
                                .addField("runningTime", float.class)
                                .addField("watchTime", float.class)
                                .addField("date",String.class);
                    } else {
                        // Existing table: the watchTime and date checks run on their own, so a
                        // table holding one of them gets only the other.
                        RealmObjectSchema da = schema.get("DownLoadRunningTime");
                        Set<String> daname = da.getFieldNames();
                        if (!daname.contains("watchTime")) {
                            da.addField("watchTime", float.class);
                        }
                        if (!daname.contains("date")) {
                            da.addField("date", String.class);
                        }
                    }
                } else {
                    // Below version 7 as target, a missing table is created without watchTime and
                    // date.
                    if (schema.get("DownLoadRunningTime") == null) {
                        schema.create("DownLoadRunningTime")
                                .addField("prodgoodsuserId", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("productId", int.class)
                                .addField("userId", int.class)
                                .addField("stageId", int.class)
                                .addField("speed", float.class)
                                .addField("goodsId", int.class)
                                .addField("runningTime", float.class)
                               ;
                    }

                }

                // Unlike the first branch, this branch has no ProductsModel blueLogoUrl step of
                // its own. A table created here gets that column only from the shared step at the
                // end.
                RealmObjectSchema pduct = schema.get("ProductsModel");
                if (pduct == null) {
                    schema.create("ProductsModel")
                            .addField("ProductIduserId", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("userId", int.class)
                            .addField("productId", int.class)
                            .addField("ProductName", String.class)
                            .addField("logoUrl", String.class)
                            .addField("productType", int.class)
                            .addField("hasRights", boolean.class)
                            .addField("expTime", String.class)
                            .addField("lastUpdateTime", String.class)
                            .addField("createTime", long.class)
                            .addField("isDeleted", boolean.class)
                            .addField("sortCode", int.class)
                            .addField("appVersion", String.class)
                            .addField("goodsDownloadCount", int.class)
                            .addField("allFileSize", long.class)
                            .addField("layoutType", int.class)
                            .addField("goodsCount", int.class)
                    ;
                } else {
                    // An existing ProductsModel gets layoutType and blueLogoUrl here, so the
                    // shared step later finds nothing left to add.
                    Set<String> pductname = pduct.getFieldNames();
                    if (!pductname.contains("layoutType")) {
                        pduct.addField("layoutType", int.class);
                    }
                    if (!pductname.contains("blueLogoUrl")){
                        pduct.addField("blueLogoUrl", String.class);
                    }
                }



                // A GoodsModel created here lacks blueLogoUrl until the shared step adds it; an
                // existing one gets it in the else below.
                RealmObjectSchema goodsSchema = schema.get("GoodsModel");
                if (goodsSchema == null) {
                    schema.create("GoodsModel")
                            .addField("goodsIduserId", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("productId", int.class)
                            .addField("userId", int.class)
                            .addField("stageId", int.class)
                            .addField("categoryId", int.class)
                            .addField("goodsId", int.class)
                            .addField("goodsName", String.class)
                            .addField("logoUrl", String.class)
                            .addField("productType", int.class)
                            .addField("hasRights", boolean.class)
                            .addField("expDate", String.class)
                            .addField("lastUpdateTime", String.class)
                            .addField("createTime", long.class)
                            .addField("isDeleted", boolean.class)
                            .addField("sortCode", int.class)
                            .addField("author", String.class)
                            .addField("updateTime", String.class)
                            .addField("downloadItemCount", int.class)
                            .addField("itemCount", int.class)
                            .addField("videoSize", long.class)
                            .addField("audioSize", long.class)
                            .addField("allFileSize", long.class)
                            .addField("appVersion", String.class)
                            .addField("category", String.class)
                            .addField("stageName", String.class,FieldAttribute.INDEXED)
                            .addField("categorySortCode",String.class);
                } else {
                    // Only blueLogoUrl is added to an existing GoodsModel; every other column is
                    // taken to be present from version 3.
                    Set<String> goodsnames = goodsSchema.getFieldNames();
                    if (!goodsnames.contains("blueLogoUrl")){
                        goodsSchema.addField("blueLogoUrl", String.class);
                    }
                }

                // Same full ItemModel layout as in the first branch, without the four fields the
                // next block adds.
                if (schema.get("ItemModel") == null) {
                    schema.create("ItemModel")
                            .addField("itemIduserId", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("productId", int.class)
                            .addField("userId", int.class)
                            .addField("goodsId", int.class)
                            .addField("stageId", int.class)
                            .addField("categoryId", int.class)
                            .addField("itemId", int.class)
                            .addField("videoUrl", String.class)
                            .addField("vedioHasDownload", boolean.class)
                            .addField("videoPercent", long.class)
                            .addField("vedioSize", long.class)
                            .addField("audioUrl", String.class)
                            .addField("audioHasDownload", boolean.class)
                            .addField("audioSize", long.class)
                            .addField("audioPercent", long.class)
                            .addField("hasDown", boolean.class)
                            .addField("isDeleted", boolean.class)
                            .addField("createTime", long.class)
                            .addField("itemName", String.class)
                            .addField("categoryName", String.class)
                            .addField("lastUpdateTime", String.class)
                            .addField("sortCode", int.class)
                            .addField("runningTime", int.class)
                            .addField("pdfUrl", String.class)
                            .addField("textContent", String.class)
                            .addField("itemIntro", String.class)
                            .addField("itemDesc", String.class)
                            .addField("chooseState", int.class);
                }

                // After the create above this lookup finds the table, so the four newer item
                // fields are added whether ItemModel is new or old.
                RealmObjectSchema itemSchema = schema.get("ItemModel");
                if (itemSchema != null) {
                    Set<String> itemnames = itemSchema.getFieldNames();
                    if (!itemnames.contains("videoBreakPoint")) {
                        itemSchema.addField("videoBreakPoint", int.class);
                    }
                    if (!itemnames.contains("audioBreakPoint")) {
                        itemSchema.addField("audioBreakPoint", int.class);
                    }
                    if (!itemnames.contains("isVideoPlaying")) {
                        itemSchema.addField("isVideoPlaying", boolean.class);
                    }
                    if (!itemnames.contains("watchTime")) {
                        itemSchema.addField("watchTime", long.class);

                    }
                }
            } else if (oldVersion <= 5) {

                // Reached only for oldVersion 4 or 5, because lower values were taken by the two
                // earlier tests. Like the first branch, it has its own ProductsModel blueLogoUrl
                // step.
                RealmObjectSchema pduct = schema.get("ProductsModel");
                if (pduct == null) {
                    schema.create("ProductsModel")
                            .addField("ProductIduserId", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("userId", int.class)
                            .addField("productId", int.class)
                            .addField("ProductName", String.class)
                            .addField("logoUrl", String.class)
                            .addField("productType", int.class)
                            .addField("hasRights", boolean.class)
                            .addField("expTime", String.class)
                            .addField("lastUpdateTime", String.class)
                            .addField("createTime", long.class)
                            .addField("isDeleted", boolean.class)
                            .addField("sortCode", int.class)
                            .addField("appVersion", String.class)
                            .addField("goodsDownloadCount", int.class)
                            .addField("allFileSize", long.class)
                            .addField("layoutType", int.class)
                            .addField("goodsCount", int.class)
                    ;
                } else {
                    // layoutType and blueLogoUrl are each checked separately, so a table holding
                    // one gets only the other.
                    Set<String> pductname = pduct.getFieldNames();
                    if (!pductname.contains("layoutType")) {
                        pduct.addField("layoutType", int.class);
                    }
                    if (!pductname.contains("blueLogoUrl")){
                        pduct.addField("blueLogoUrl", String.class);
                    }
                }


                // 使用时间采集表
                if (newVersion >=7 ) {
                    // Same newVersion split as in the other branches: watchTime and date are only
                    // part of the table for targets of 7 or more.
                    if (schema.get("DownLoadRunningTime") == null) {
                        schema.create("DownLoadRunningTime")
                                .addField("prodgoodsuserId", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("productId", int.class)
                                .addField("userId", int.class)
                                .addField("stageId", int.class)
                                .addField("speed", float.class)
                                .addField("goodsId", int.class)
                                .addField("runningTime", float.class)
                                .addField("watchTime", float.class)
                                .addField("date",String.class);
                    } else {
                        // The table is known to exist here, so the lookup needs no null check.
                        RealmObjectSchema da = schema.get("DownLoadRunningTime");
                        Set<String> daname = da.getFieldNames();
                        if (!daname.contains("watchTime")) {
                            da.addField("watchTime", float.class);
                        }
                        if (!daname.contains("date")) {
                            da.addField("date", String.class);
                        }
                    }
                } else {
                    // A target below 7 leaves an existing table as it is.
                    if (schema.get("DownLoadRunningTime") == null) {
                        schema.create("DownLoadRunningTime")
                                .addField("prodgoodsuserId", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("productId", int.class)
                                .addField("userId", int.class)
                                .addField("stageId", int.class)
                                .addField("speed", float.class)
                                .addField("goodsId", int.class)
                                .addField("runningTime", float.class)
                        ;
                    }

                }

                // Always finds the table, which the ProductsModel block at the start of this
                // branch creates if missing. This is what gives a freshly created ProductsModel
                // its blueLogoUrl in this branch.
                RealmObjectSchema productsSchema = schema.get("ProductsModel");
                Set<String> productsFields = productsSchema.getFieldNames();
                if (!productsFields.contains("blueLogoUrl")){
                    productsSchema.addField("blueLogoUrl", String.class);
                }


                // A GoodsModel created here relies on the shared step at the end for blueLogoUrl.
                RealmObjectSchema goodsSchema = schema.get("GoodsModel");
                if (goodsSchema == null) {
                    schema.create("GoodsModel")
                            .addField("goodsIduserId", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("productId", int.class)
                            .addField("userId", int.class)
                            .addField("stageId", int.class)
                            .addField("categoryId", int.class)
                            .addField("goodsId", int.class)
                            .addField("goodsName", String.class)
                            .addField("logoUrl", String.class)
                            .addField("productType", int.class)
                            .addField("hasRights", boolean.class)
                            .addField("expDate", String.class)
                            .addField("lastUpdateTime", String.class)
                            .addField("createTime", long.class)
                            .addField("isDeleted", boolean.class)
                            .addField("sortCode", int.class)
                            .addField("author", String.class)
                            .addField("updateTime", String.class)
                            .addField("downloadItemCount", int.class)
                            .addField("itemCount", int.class)
                            .addField("videoSize", long.class)
                            .addField("audioSize", long.class)
                            .addField("allFileSize", long.class)
                            .addField("appVersion", String.class)
                            .addField("category", String.class)
                            .addField("stageName", String.class,FieldAttribute.INDEXED)
                            .addField("categorySortCode",String.class);
                } else {
                    // For an existing GoodsModel the only change is blueLogoUrl.
                    Set<String> goodsnames = goodsSchema.getFieldNames();
                    if (!goodsnames.contains("blueLogoUrl")){
                        goodsSchema.addField("blueLogoUrl", String.class);
                    }
                }

                // Creates the item table if a version-4 or version-5 database has none.
                if (schema.get("ItemModel") == null) {
                    schema.create("ItemModel")
                            .addField("itemIduserId", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("productId", int.class)
                            .addField("userId", int.class)
                            .addField("goodsId", int.class)
                            .addField("stageId", int.class)
                            .addField("categoryId", int.class)
                            .addField("itemId", int.class)
                            .addField("videoUrl", String.class)
                            .addField("vedioHasDownload", boolean.class)
                            .addField("videoPercent", long.class)
                            .addField("vedioSize", long.class)
                            .addField("audioUrl", String.class)
                            .addField("audioHasDownload", boolean.class)
                            .addField("audioSize", long.class)
                            .addField("audioPercent", long.class)
                            .addField("hasDown", boolean.class)
                            .addField("isDeleted", boolean.class)
                            .addField("createTime", long.class)
                            .addField("itemName", String.class)
                            .addField("categoryName", String.class)
                            .addField("lastUpdateTime", String.class)
                            .addField("sortCode", int.class)
                            .addField("runningTime", int.class)
                            .addField("pdfUrl", String.class)
                            .addField("textContent", String.class)
                            .addField("itemIntro", String.class)
                            .addField("itemDesc", String.class)
                            .addField("chooseState", int.class);
                }

                // Adds the four newer item fields, which also completes a table just created
                // above.
                RealmObjectSchema itemSchema = schema.get("ItemModel");
                if (itemSchema != null) {
                    Set<String> itemnames = itemSchema.getFieldNames();
                    if (!itemnames.contains("videoBreakPoint")) {
                        itemSchema.addField("videoBreakPoint", int.class);
                    }
                    if (!itemnames.contains("audioBreakPoint")) {
                        itemSchema.addField("audioBreakPoint", int.class);
                    }
                    if (!itemnames.contains("isVideoPlaying")) {
                        itemSchema.addField("isVideoPlaying", boolean.class);
                    }
                    if (!itemnames.contains("watchTime")) {
                        itemSchema.addField("watchTime", long.class);

                    }
                }
            }
            else if (oldVersion <= 6)
            {


                // Reached only for oldVersion 6. The steps match the "up to 5" branch but run in
                // another order: GoodsModel first, then ProductsModel, usage time and items. No
                // step here depends on another's result.
                RealmObjectSchema goodsSchema = schema.get("GoodsModel");
                if (goodsSchema == null) {
                    schema.create("GoodsModel")
                            .addField("goodsIduserId", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("productId", int.class)
                            .addField("userId", int.class)
                            .addField("stageId", int.class)
                            .addField("categoryId", int.class)
                            .addField("goodsId", int.class)
                            .addField("goodsName", String.class)
                            .addField("logoUrl", String.class)
                            .addField("productType", int.class)
                            .addField("hasRights", boolean.class)
                            .addField("expDate", String.class)
                            .addField("lastUpdateTime", String.class)
                            .addField("createTime", long.class)
                            .addField("isDeleted", boolean.class)
                            .addField("sortCode", int.class)
                            .addField("author", String.class)
                            .addField("updateTime", String.class)
                            .addField("downloadItemCount", int.class)
                            .addField("itemCount", int.class)
                            .addField("videoSize", long.class)
                            .addField("audioSize", long.class)
                            .addField("allFileSize", long.class)
                            .addField("appVersion", String.class)
                            .addField("category", String.class)
                            .addField("stageName", String.class,FieldAttribute.INDEXED)
                            .addField("categorySortCode",String.class);
                } else {
                    // An existing GoodsModel gets blueLogoUrl here; a new one gets it in the
                    // shared step.
                    Set<String> goodsnames = goodsSchema.getFieldNames();
                    if (!goodsnames.contains("blueLogoUrl")){
                        goodsSchema.addField("blueLogoUrl", String.class);
                    }
                }

                // There is no separate ProductsModel blueLogoUrl step in this branch, so a table
                // created here depends on the shared step for that column.
                RealmObjectSchema pduct = schema.get("ProductsModel");
                if (pduct == null) {
                    schema.create("ProductsModel")
                            .addField("ProductIduserId", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("userId", int.class)
                            .addField("productId", int.class)
                            .addField("ProductName", String.class)
                            .addField("logoUrl", String.class)
                            .addField("productType", int.class)
                            .addField("hasRights", boolean.class)
                            .addField("expTime", String.class)
                            .addField("lastUpdateTime", String.class)
                            .addField("createTime", long.class)
                            .addField("isDeleted", boolean.class)
                            .addField("sortCode", int.class)
                            .addField("appVersion", String.class)
                            .addField("goodsDownloadCount", int.class)
                            .addField("allFileSize", long.class)
                            .addField("layoutType", int.class)
                            .addField("goodsCount", int.class)
                    ;
                } else {
                    // layoutType is checked as well, so a version-6 table without it still gets
                    // it.
                    Set<String> pductname = pduct.getFieldNames();
                    if (!pductname.contains("layoutType")) {
                        pduct.addField("layoutType", int.class);
                    }
                    if (!pductname.contains("blueLogoUrl")){
                        pduct.addField("blueLogoUrl", String.class);
                    }
                }


                // 使用时间采集表
                if (newVersion >=7 ) {
                    // This is the path that finishes a DownLoadRunningTime table created by an
                    // earlier migration with a target below 7: the else below adds watchTime and
                    // date when newVersion reaches 7.
                    if (schema.get("DownLoadRunningTime") == null) {
                        schema.create("DownLoadRunningTime")
                                .addField("prodgoodsuserId", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("productId", int.class)
                                .addField("userId", int.class)
                                .addField("stageId", int.class)
                                .addField("speed", float.class)
                                .addField("goodsId", int.class)
                                .addField("runningTime", float.class)
                                .addField("watchTime", float.class)
                                .addField("date",String.class);
                    } else {
                        // The two fields are tested separately, so the step works whether both are
                        // missing or only one is.
                        RealmObjectSchema da = schema.get("DownLoadRunningTime");
                        Set<String> daname = da.getFieldNames();
                        if (!daname.contains("watchTime")) {
                            da.addField("watchTime", float.class);
                        }
                        if (!daname.contains("date")) {
                            da.addField("date", String.class);
                        }
                    }
                } else {
                    // For a target below 7, a missing table gets only the seven older fields.
                    if (schema.get("DownLoadRunningTime") == null) {
                        schema.create("DownLoadRunningTime")
                                .addField("prodgoodsuserId", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("productId", int.class)
                                .addField("userId", int.class)
                                .addField("stageId", int.class)
                                .addField("speed", float.class)
                                .addField("goodsId", int.class)
                                .addField("runningTime", float.class)
                        ;
                    }

                }



                // Same ItemModel layout as in the other branches; the break-point fields come from
                // the next block.
                if (schema.get("ItemModel") == null) {
                    schema.create("ItemModel")
                            .addField("itemIduserId", String.class, FieldAttribute.PRIMARY_KEY)
                            .addField("productId", int.class)
                            .addField("userId", int.class)
                            .addField("goodsId", int.class)
                            .addField("stageId", int.class)
                            .addField("categoryId", int.class)
                            .addField("itemId", int.class)
                            .addField("videoUrl", String.class)
                            .addField("vedioHasDownload", boolean.class)
                            .addField("videoPercent", long.class)
                            .addField("vedioSize", long.class)
                            .addField("audioUrl", String.class)
                            .addField("audioHasDownload", boolean.class)
                            .addField("audioSize", long.class)
                            .addField("audioPercent", long.class)
                            .addField("hasDown", boolean.class)
                            .addField("isDeleted", boolean.class)
                            .addField("createTime", long.class)
                            .addField("itemName", String.class)
                            .addField("categoryName", String.class)
                            .addField("lastUpdateTime", String.class)
                            .addField("sortCode", int.class)
                            .addField("runningTime", int.class)
                            .addField("pdfUrl", String.class)
                            .addField("textContent", String.class)
                            .addField("itemIntro", String.class)
                            .addField("itemDesc", String.class)
                            .addField("chooseState", int.class);
                }

                // Adds the four newer item fields, whether ItemModel is new or old.
                RealmObjectSchema itemSchema = schema.get("ItemModel");
                if (itemSchema != null) {
                    Set<String> itemnames = itemSchema.getFieldNames();
                    if (!itemnames.contains("videoBreakPoint")) {
                        itemSchema.addField("videoBreakPoint", int.class);
                    }
                    if (!itemnames.contains("audioBreakPoint")) {
                        itemSchema.addField("audioBreakPoint", int.class);
                    }
                    if (!itemnames.contains("isVideoPlaying")) {
                        itemSchema.addField("isVideoPlaying", boolean.class);
                    }
                    if (!itemnames.contains("watchTime")) {
                        itemSchema.addField("watchTime", long.class);

                    }
                }
            }

            else {

                // 使用时间采集表
                if (newVersion >=7 ) {
                    // Reached for oldVersion 7 and above. This branch never creates ItemModel, so
                    // the item fields below are only added when that table already exists.
                    if (schema.get("DownLoadRunningTime") == null) {
                        schema.create("DownLoadRunningTime")
                                .addField("prodgoodsuserId", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("productId", int.class)
                                .addField("userId", int.class)
                                .addField("stageId", int.class)
                                .addField("speed", float.class)
                                .addField("goodsId", int.class)
                                .addField("runningTime", float.class)
                                .addField("watchTime", float.class)
                                .addField("date",String.class);



                        // Needs the null check: nothing in this branch guarantees ItemModel
                        // exists, and a null schema here would throw at getFieldNames.
                        RealmObjectSchema itemSchema = schema.get("ItemModel");
                        if (itemSchema != null) {
                            Set<String> itemnames = itemSchema.getFieldNames();
                            if (!itemnames.contains("videoBreakPoint")) {
                                itemSchema.addField("videoBreakPoint", int.class);
                            }
                            if (!itemnames.contains("audioBreakPoint")) {
                                itemSchema.addField("audioBreakPoint", int.class);
                            }
                            if (!itemnames.contains("isVideoPlaying")) {
                                itemSchema.addField("isVideoPlaying", boolean.class);
                            }
                            if (!itemnames.contains("watchTime")) {
                                itemSchema.addField("watchTime", long.class);

                            }
                        }


                    } else {
                        // DownLoadRunningTime exists in this else, so it is only topped up with
                        // watchTime and date.
                        RealmObjectSchema da = schema.get("DownLoadRunningTime");
                        Set<String> daname = da.getFieldNames();
                        if (!daname.contains("watchTime")) {
                            da.addField("watchTime", float.class);
                        }
                        if (!daname.contains("date")) {
                            da.addField("date", String.class);
                        }


                        // Same guarded item update as in the create path; the four fields are
                        // added only if the item table is present.
                        RealmObjectSchema itemSchema = schema.get("ItemModel");
                        if (itemSchema != null) {
                            Set<String> itemnames = itemSchema.getFieldNames();
                            if (!itemnames.contains("videoBreakPoint")) {
                                itemSchema.addField("videoBreakPoint", int.class);
                            }
                            if (!itemnames.contains("audioBreakPoint")) {
                                itemSchema.addField("audioBreakPoint", int.class);
                            }
                            if (!itemnames.contains("isVideoPlaying")) {
                                itemSchema.addField("isVideoPlaying", boolean.class);
                            }
                            if (!itemnames.contains("watchTime")) {
                                itemSchema.addField("watchTime", long.class);

                            }
                        }

                    }

                } else
                {
                    // With newVersion below 7 in this branch, only a missing DownLoadRunningTime
                    // is created, and ItemModel and the other tables are not touched.
                    if (schema.get("DownLoadRunningTime") == null) {
                        schema.create("DownLoadRunningTime")
                                .addField("prodgoodsuserId", String.class, FieldAttribute.PRIMARY_KEY)
                                .addField("productId", int.class)
                                .addField("userId", int.class)
                                .addField("stageId", int.class)
                                .addField("speed", float.class)
                                .addField("goodsId", int.class)
                                .addField("runningTime", float.class)
                        ;
                    }

                }


            }

            // GoodsModel and ProductsModel created by the branches above lack blueLogoUrl.
            if (oldVersion <= 6) {
                // Every branch taken for oldVersion up to 6 has made sure GoodsModel and
                // ProductsModel exist, so this step only adds the column where it is still
                // missing. For example, oldVersion 3 with no ProductsModel creates it at 291 and
                // adds blueLogoUrl here; an existing table that already got it finds the name and
                // nothing changes.
                RealmObjectSchema goodsBlue = schema.get("GoodsModel");
                if (goodsBlue != null && !goodsBlue.getFieldNames().contains("blueLogoUrl")) {
                    goodsBlue.addField("blueLogoUrl", String.class);
                }
                // ProductsModel gets the same null and field-name check as GoodsModel above.
                RealmObjectSchema productsBlue = schema.get("ProductsModel");
                if (productsBlue != null && !productsBlue.getFieldNames().contains("blueLogoUrl")) {
                    productsBlue.addField("blueLogoUrl", String.class);
                }
            }

        }catch (Exception e){
            // Sends the exception to Bugly as a caught error. The exception is not rethrown, so
            // Realm sees migrate return normally with whatever changes ran before the failure.
            CrashReport.postCatchedException(e);
            // Also prints the stack trace for local debugging; nothing here rolls back schema
            // changes already made in this run.
            e.printStackTrace();
        }
    }
}

/*
 * Data access for a course download catalogue kept in Realm: products, stages, categories, goods,
 * items, downloaded goods, course and package rows, item download info and watch-time rows, nearly
 * all filtered by user id. Every method goes through the one Realm instance opened in the
 * constructor on the calling thread, so calls must stay on that thread and end with closeRealm.
 * Writes come in two styles: executeTransactionAsync upserts that return at once and run on a
 * background thread, and synchronous begin/commit blocks that, when a transaction is already open
 * on the instance, write into it and commit it. Most reads return detached copies through
 * copyFromRealm, while the few that return RealmResults or findFirst objects stay managed and are
 * usable only until closeRealm. The saveDate and writeToDate families turn server course data,
 * given as beans or as JSON parsed with org.json and Gson, into model objects with string keys
 * built from ids, and pass them to the add methods.
 */
package com.mivovia.top.framework.client.realm;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.bean.KeChengMULUBean;
import com.mivovia.top.framework.client.bean.PackageMapBean;
import com.mivovia.top.framework.client.bean.UnPackageBean;
import com.mivovia.top.framework.client.realm1.CategoryModel;
import com.mivovia.top.framework.client.realm1.DownItemInfo;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.realm1.StageModel;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyRealmHelper {
    /**
     * Shared by every method. Realm instances are confined to the thread that opened them, so this
     * helper must be used only from the thread that constructed it.
     */
    private Realm mRealm;
    public static final String DB_NAME = "myRealm.realm";

    /**
     * getDefaultInstance opens or reuses the default Realm configuration and counts one reference
     * for this helper. One closeRealm call releases that reference.
     */
    public MyRealmHelper(Context context) {
        mRealm = Realm.getDefaultInstance();
    }
    /**判断是否关闭数据库链接*/
    public boolean isClosed() {
        // Returns true after closeRealm. Any further query or write through mRealm then throws
        // IllegalStateException, so callers can check here before reusing a helper.
        return mRealm.isClosed();
    }

    /**关闭数据库链接*/
    public void closeRealm() {
          // Invalidates every managed object and RealmResults this helper has handed out, for
          // example from queryItemModelRealmResults or queryAllCourseModleByVid. Copies made with
          // copyFromRealm stay readable.
          mRealm.close();
    }
    /**异步添加一条ProductsModel数据*/
    public void addProductsModel(final ProductsModel productsModel) {
        // copyToRealmOrUpdate inserts the object, or replaces the stored row that has the same
        // primary key. It does this inside a transaction that runs on Realm's background executor.
        // The method returns before that happens, so a query made right after the call may not see
        // the row yet.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                realm.copyToRealmOrUpdate(productsModel);
            }
        },  new Realm.Transaction.OnSuccess() {
            // The success and error callbacks run on the calling thread's Looper. Both bodies are
            // empty, so the caller gets no signal either way.
            @Override
            public void onSuccess() {
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
            }
        });
    }
    /**添加一条ProductsModel数据*/
    public void addProductsModel2(ProductsModel productsModel) {
        // When a write transaction is already open on mRealm, the upsert joins it, and the commit
        // also ends that transaction, including any writes the outer code made before this call.
        // Otherwise a transaction is opened and committed around this one upsert. In both cases
        // the row is committed before the method returns.
        if(mRealm.isInTransaction()){
            mRealm.copyToRealmOrUpdate(productsModel);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            mRealm.copyToRealmOrUpdate(productsModel);
            mRealm.commitTransaction();
        }
    }
    /**异步添加一组StageModel数据*/
    public void addStageModelList(final ArrayList<StageModel> stageModels) {
        // All rows of the list go into one background transaction. If any upsert throws, the
        // transaction is cancelled and none of the list is stored. The list is read when the
        // transaction runs on the background thread, not when this method is called.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                realm.copyToRealmOrUpdate(stageModels);
            }
        },  new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
            }
        });
    }
    /**添加一条StageModel数据*/
    public void addStageModel1(StageModel stageModels) {
        // Synchronous single-row upsert with the same open-transaction handling as
        // addProductsModel2. saveDate1 calls it once per stage.
        if(mRealm.isInTransaction()){
            mRealm.copyToRealmOrUpdate(stageModels);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            mRealm.copyToRealmOrUpdate(stageModels);
            mRealm.commitTransaction();
        }
    }
    /**添加一条StageModel数据*/
    public void addStageModel2(StageModel stageModels) {
        // Same steps as addStageModel1.
        if(mRealm.isInTransaction()){
            mRealm.copyToRealmOrUpdate(stageModels);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            mRealm.copyToRealmOrUpdate(stageModels);
            mRealm.commitTransaction();
        }
    }
    /**异步添加一条StageModel数据*/
    public void addStageModel(StageModel stageModel) {
        // Single-row form of addStageModelList: one background transaction for one StageModel,
        // returning before the write is done.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(stageModel);
            }
        },  new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
            }
        });
    }
    /**添加一条GoodsModel数据*/
    public void addGoodsModel(GoodsModel goodsModel) {
        // Synchronous upsert of one GoodsModel. On return the row is committed and visible to
        // queries on this instance.
        if(mRealm.isInTransaction()){
            mRealm.copyToRealmOrUpdate(goodsModel);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            mRealm.copyToRealmOrUpdate(goodsModel);
            mRealm.commitTransaction();
        }
    }
    /**添加一条DownLoadSystemModle数据*/
    public void addSystemCourse(DownLoadSystemModle downLoadSystemModle) {
        // Synchronous upsert of one DownLoadSystemModle, with the same open-transaction handling
        // as addProductsModel2.
        if(mRealm.isInTransaction()){
            mRealm.copyToRealmOrUpdate(downLoadSystemModle);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            mRealm.copyToRealmOrUpdate(downLoadSystemModle);
            mRealm.commitTransaction();
        }
    }

    /**异步添加一条DownLoadSystemModle数据，成功后记录IsFirstLogin*/
    public void addSystemCourse1(final DownLoadSystemModle downLoadSystemModle, SharedPreferences share) {
        // Background upsert of one package row, used by writeToDate. The SharedPreferences passed
        // in is touched only from the success callback.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(downLoadSystemModle);
            }
        },  new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Reached only after the background transaction commits, on the calling thread's
                // Looper. IsFirstLogin therefore becomes true only once a package row is stored;
                // on failure the preference is left as it was.
                SharedPreferences.Editor edit = share.edit();
                edit.putBoolean(Constant.IsFirstLogin,true);
                // commit() writes the preference synchronously, before the callback returns.
                edit.commit();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**异步添加一条DownLoadSystemModle数据*/
    public void addSystemCoursesyc(DownLoadSystemModle downLoadSystemModle) {
        // Background upsert of one package row with no follow-up work. writeToDateFacetoFace and
        // writeToDateSysPackage call it before queueing their goods and course lists.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(downLoadSystemModle);
            }
        },  new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**添加一条CategoryModel数据*/
    public void addCategoryModel(CategoryModel categoryModel) {
        // Synchronous upsert of one CategoryModel. saveDate1 calls it once per category, so each
        // category is committed separately.
        if(mRealm.isInTransaction()){
            mRealm.copyToRealmOrUpdate(categoryModel);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            mRealm.copyToRealmOrUpdate(categoryModel);
            mRealm.commitTransaction();
        }

    }
    /**异步添加一组CategoryModel数据*/
    public void addCategoryModelList(final ArrayList<CategoryModel> categoryModels) {
        // One background transaction for a whole list of categories. saveDate, saveDate2 and
        // updateDate1 call it once per stage, and an empty list still schedules a transaction that
        // writes nothing.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                realm.copyToRealmOrUpdate(categoryModels);
            }
        },  new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**添加一条ItemModel数据*/
    public void addItemModel(ItemModel itemModel) {
        // Synchronous upsert of one ItemModel, committed before return.
        if(mRealm.isInTransaction()){
            mRealm.copyToRealmOrUpdate(itemModel);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            mRealm.copyToRealmOrUpdate(itemModel);
            mRealm.commitTransaction();
        }

    }
    /**异步添加一组ItemModel数据*/
    public void addItemModelList(final ArrayList<ItemModel> itemModel) {
        // One background transaction for a list of ItemModel rows. If one row fails, the whole
        // batch is cancelled.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                realm.copyToRealmOrUpdate(itemModel);
            }
        },  new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
            }
        });
    }
    /**添加一条DownLoadCourseModle数据**/
    public void addItem(DownLoadCourseModle downLoadCourseModle) {
        // Synchronous upsert of one DownLoadCourseModle row, committed before return.
        if(mRealm.isInTransaction()){
            mRealm.copyToRealmOrUpdate(downLoadCourseModle);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            mRealm.copyToRealmOrUpdate(downLoadCourseModle);
            mRealm.commitTransaction();
        }
    }
    /**异步添加一组DownLoadCourseModle数据**/
    public void addItem1(final ArrayList<DownLoadCourseModle> downLoadCourseModle) {
        // One background transaction for all course rows collected by a writeToDate method. Rows
        // that share a primary key end up as a single row, and the later one in the list wins.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                realm.copyToRealmOrUpdate(downLoadCourseModle);
            }
        },  new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
            }
        });

    }
    /**异步添加一组DownLoadGoodsModle数据*/
    public void addCourseList(final ArrayList<DownLoadGoodsModle> downLoadGoodsModle) {
        // One background transaction for the goods rows a writeToDate method builds. It is queued
        // before the matching addItem1 call, but each runs as its own transaction, so one can fail
        // while the other is stored.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(downLoadGoodsModle);
            }
        },  new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**异步添加一条DownLoadGoodsModle数据*/
    public void addCourseAsync(DownLoadGoodsModle downLoadGoodsModle) {
        // Background upsert of one DownLoadGoodsModle row, returning before the write is done.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(downLoadGoodsModle);
            }
        },  new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
            }
        });
    }

    /**添加一条DownItemInfo数据*/
    public void addDownItemInfo(DownItemInfo downItemInfo) {
        // Synchronous upsert of one DownItemInfo row. deletAll later removes such rows by video
        // url and ids.
        if(mRealm.isInTransaction()){
            mRealm.copyToRealmOrUpdate(downItemInfo);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            mRealm.copyToRealmOrUpdate(downItemInfo);
            mRealm.commitTransaction();
        }
    }

    /**添加一条DownLoadGoodsModle数据*/
    public void addCourse(DownLoadGoodsModle downLoadGoodsModle) {
        // Synchronous upsert of one DownLoadGoodsModle row, committed before return.
        if(mRealm.isInTransaction()){
            mRealm.copyToRealmOrUpdate(downLoadGoodsModle);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            mRealm.copyToRealmOrUpdate(downLoadGoodsModle);
            mRealm.commitTransaction();
        }
    }

    /**添加一条DownLoadRunningTime数据*/
    public void addRunningTime (DownLoadRunningTime downLoadRunningTime) {
        // Synchronous upsert of one DownLoadRunningTime row. queryRunningTime and
        // updateRunningTime find it again by prodgoodsuserId together with the product and goods
        // ids.
        if(mRealm.isInTransaction()){
            mRealm.copyToRealmOrUpdate(downLoadRunningTime);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            mRealm.copyToRealmOrUpdate(downLoadRunningTime);
            mRealm.commitTransaction();
        }
    }

    /**查询商品下的ItemModel（托管结果）*/
    public RealmResults<ItemModel> queryItemModelRealmResults(int productId,int goodsId,int userId){
        // Returns live results, not a copy. They follow later changes to the table and are usable
        // only on this thread before closeRealm; deleteItem expects results of this kind.
        return mRealm.where(ItemModel.class)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("userId",userId)
                .findAll();
    }
    /**按itemId查询ItemModel（托管结果）*/
    public RealmResults<ItemModel> queryItemModelRealmResults1(int productId,int goodsId,int itemId,int userId){
        // Narrows the previous query by itemId. The results are still live, and when nothing
        // matches they are empty rather than null.
        return mRealm.where(ItemModel.class)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId).equalTo("userId",userId).equalTo("itemId",itemId)
                .findAll();
    }

    /**按产品类型获取DownLoadSystemModle数据*/
    public List<DownLoadSystemModle> queryAllSystemModlebytype(int type,int userId){
        // copyFromRealm detaches every row, so the list outlives closeRealm and changes made to it
        // are not saved. When nothing matches, the list is empty.
        RealmResults<DownLoadSystemModle> downLoadstageModles = mRealm.where(DownLoadSystemModle.class)
                .equalTo("productType",type)
                .equalTo("userId",userId)
                .findAll();
        return mRealm.copyFromRealm(downLoadstageModles);
    }
    /**按产品类型和产品获取第一条DownLoadSystemModle数据*/
    public DownLoadSystemModle queryAllSystemModlebytypefirst(int type,int userId,int productId){
        // Returns a managed row or null. DownLoadSystemModle queries use the field name
        // "ProductId" with a capital P, unlike the other models, and Realm matches field names
        // exactly.
        return  mRealm.where(DownLoadSystemModle.class)
                .equalTo("productType",type)
                .equalTo("ProductId",productId)
                .equalTo("userId",userId)
                .findFirst();
    }
    /**按产品类型获取有下载的ProductsModel数据，按创建时间倒序*/
    public List<ProductsModel> queryAllProductsModelbytypeSort1(int type){
        // Not filtered by user, so rows of every user come back. distinct keeps one row per
        // ProductIduserId value, and the results are then sorted so the newest createTime comes
        // first.
        RealmResults<ProductsModel> productsModels = mRealm.where(ProductsModel.class)
                .equalTo("productType",type)
                .greaterThan("goodsDownloadCount",0)
                .distinct("ProductIduserId")
                .findAll()
                .sort("createTime", Sort.DESCENDING);
        return mRealm.copyFromRealm(productsModels);
    }

    /**按产品类型获取ProductsModel数据*/
    public List<ProductsModel> queryAllProductsModelbytype(int type,int userId){
        // All products of one type for one user, unsorted, as detached copies.
        RealmResults<ProductsModel> productsModels = mRealm.where(ProductsModel.class)
                .equalTo("productType",type)
                .equalTo("userId",userId)
                .findAll();
        return mRealm.copyFromRealm(productsModels);
    }

    /**
     * Same filter as the previous method plus goodsDownloadCount above 0, so only products with at
     * least one downloaded goods remain. The newest createTime comes first.
     */
    public List<ProductsModel> queryAllProductsModelbytypeSort(int type,int userId){
        RealmResults<ProductsModel> productsModels = mRealm.where(ProductsModel.class)
                .equalTo("productType",type)
                .equalTo("userId",userId)
                .greaterThan("goodsDownloadCount",0)
                .findAll().sort("createTime", Sort.DESCENDING);
        return mRealm.copyFromRealm(productsModels);
    }

    /**按产品ID获取ProductsModel数据*/
    public List<ProductsModel> queryAllProductsModel(int productId,int userId){
        // Returns a list rather than one row because several rows can share productId and userId,
        // for instance when keys with and without the product type were both saved.
        RealmResults<ProductsModel> productsModels = mRealm.where(ProductsModel.class)
                .equalTo("productId",productId)
                .equalTo("userId",userId)
                .findAll();
        return mRealm.copyFromRealm(productsModels);
    }
    /**获取用户全部已下载的DownLoadGoodsModle数据*/
    public List<DownLoadGoodsModle> queryAllDownLoadGoodsModle(int userId){
        // Keeps rows of the listed product types whose downloadCount is above 0, one per
        // goodsIduserId, with the newest downLoadTime first. writeToDate builds that key as
        // goodsId followed by the user id: goods 101 for user 45 gives "10145". The distinct step
        // therefore leaves one row per goods.
        RealmResults<DownLoadGoodsModle> downLoadGoodsModles = mRealm.where(DownLoadGoodsModle.class)
                .equalTo("userId",userId)
                .in("productType",new Integer[]{1,2,3,4,8})
                .greaterThan("downloadCount",0)
                .distinct("goodsIduserId")
                .findAll().sort("downLoadTime", Sort.DESCENDING);
        return mRealm.copyFromRealm(downLoadGoodsModles);
    }

    /**
     * Same shape as queryAllDownLoadGoodsModle(int) but over GoodsModel. It uses its own product
     * type list, requires downloadItemCount above 0, keeps one row per goodsIduserId and puts the
     * newest createTime first.
     */
    public List<GoodsModel> queryDKJPGoodsModel(int userId){
        RealmResults<GoodsModel> goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("userId",userId)
                .in("productType",new Integer[]{1,2,16})
                .greaterThan("downloadItemCount",0)
                .distinct("goodsIduserId")
                .findAll().sort("createTime", Sort.DESCENDING);
        return mRealm.copyFromRealm(goodsModels);
    }
    /**获取用户全部已下载的DownLoadGoodsModle数据*/
    public List<DownLoadGoodsModle> queryDKJPDownLoadGoodsModle(int userId){
        // Same filters, distinct step and sort as queryAllDownLoadGoodsModle(int userId), so both
        // return the same rows.
        RealmResults<DownLoadGoodsModle> downLoadGoodsModles = mRealm.where(DownLoadGoodsModle.class)
                .equalTo("userId",userId)
                .in("productType",new Integer[]{1,2,3,4,8})
                .greaterThan("downloadCount",0)
                .distinct("goodsIduserId")
                .findAll().sort("downLoadTime", Sort.DESCENDING);
        return mRealm.copyFromRealm(downLoadGoodsModles);
    }

    /**按产品获取DownLoadSystemModle数据*/
    public List<DownLoadSystemModle> queryAllDownLoadSystemModle(int pid,int userId){
        // Matches "ProductId" exactly. An empty list means no package row is stored for this
        // product and user.
        RealmResults<DownLoadSystemModle> downLoadstageModles = mRealm.where(DownLoadSystemModle.class)
                .equalTo("ProductId",pid)
                .equalTo("userId",userId)
                .findAll();
        return mRealm.copyFromRealm(downLoadstageModles);
    }
    /**获取产品类型为4的DownLoadSystemModle数据*/
    public List<DownLoadSystemModle> queryAllDownLoadSystemModle1(){
        // No user filter: package rows of every user with product type 4 are returned.
        RealmResults<DownLoadSystemModle> downLoadstageModles = mRealm.where(DownLoadSystemModle.class)
                .equalTo("productType",4)
                .findAll();
        return mRealm.copyFromRealm(downLoadstageModles);
    }
    /**按产品获取DownLoadGoodsModle数据*/
    public List<DownLoadGoodsModle> queryAllDownLoadSpaceModle(int pid,int userId){
        // Every DownLoadGoodsModle row of one product and user, downloaded or not, unsorted.
        RealmResults<DownLoadGoodsModle> downLoadstageModles = mRealm.where(DownLoadGoodsModle.class)
                .equalTo("productId",pid)
                .equalTo("userId",userId)
                .findAll();
        return mRealm.copyFromRealm(downLoadstageModles);
    }

/*****************高端*************************************************************************************************************************************************/
    /**按产品类型获取已下载商品*/
    public List<GoodsModel> queryGaoduanGoodsModle(int userId,int type){
        // Goods of one product type that have at least one downloaded item, one per goodsIduserId,
        // with the newest createTime first.
        RealmResults<GoodsModel> goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("userId",userId)
                .equalTo("productType",type)
                .greaterThan("downloadItemCount",0)
                .distinct("goodsIduserId")
                .findAll()
                .sort("createTime", Sort.DESCENDING);
        return mRealm.copyFromRealm(goodsModels);
    }
    /**按产品类型和产品获取已下载商品*/
    public List<GoodsModel> queryGaoduanGoodsModlepro(int userId,int type,int pid){
        // Same as queryGaoduanGoodsModle with the product id added to the filter.
        RealmResults<GoodsModel> goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("userId",userId)
                .equalTo("productType",type)
                .equalTo("productId",pid)
                .greaterThan("downloadItemCount",0)
                .distinct("goodsIduserId")
                .findAll()
                .sort("createTime", Sort.DESCENDING);
        return mRealm.copyFromRealm(goodsModels);
    }

    /**获取全部下载商品*/
    public List<GoodsModel> queryAllDownGoodsModle(int userId){
        // All downloaded goods of the user across the listed product types, one per goodsIduserId,
        // newest first. The two-argument overload below filters by product instead.
        RealmResults<GoodsModel> goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("userId",userId)
                .in("productType",new Integer[]{1,2,3,4,8,13,15,16})
                .greaterThan("downloadItemCount",0)
                .distinct("goodsIduserId")
                .findAll().sort("createTime", Sort.DESCENDING);
        return mRealm.copyFromRealm(goodsModels);
    }
    /**获取产品下全部下载商品*/
    public List<GoodsModel> queryAllDownGoodsModle(int productId,int userId){
        // Two-int overload: the first argument is the product id, not a user id. The result is
        // neither deduplicated nor sorted.
        RealmResults<GoodsModel> goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("productId",productId)
                .equalTo("userId",userId)
                .greaterThan("downloadItemCount",0)
                .findAll();
        return mRealm.copyFromRealm(goodsModels);
    }
    /**获取阶段下全部下载商品*/
    public List<GoodsModel> queryAllGoodsGDByPGSUId(int productId,int userId,int goodsId){
        // The third argument, named goodsId, is compared with stageId. Results are ordered by
        // sortCode ascending.
        RealmResults<GoodsModel> goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("productId",productId)
                .equalTo("stageId",goodsId)
                .equalTo("userId",userId)
                .greaterThan("downloadItemCount",0)
                .findAll()
                .sort("sortCode", Sort.ASCENDING);
        return mRealm.copyFromRealm(goodsModels);
    }
    /**获取阶段下全部下载商品*/
    public List<GoodsModel> queryAllGoodsModleByPGSUId(int productId,int userId,int stageId){
        // Same query as queryAllGoodsGDByPGSUId; here the parameter is named stageId.
        RealmResults<GoodsModel> goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("productId",productId)
                .equalTo("stageId",stageId)
                .equalTo("userId",userId)
                .greaterThan("downloadItemCount",0)
                .findAll()
                .sort("sortCode", Sort.ASCENDING);
        return mRealm.copyFromRealm(goodsModels);
    }
    /**获取阶段下全部下载商品*/
    public List<GoodsModel> queryAlldownModleByPGSUId(int productId,int userId,int goodsId){
        // Same filters as queryAllGoodsModleByPGSUId without the sortCode ordering, so rows come
        // in Realm's own order.
        RealmResults<GoodsModel> goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("productId",productId)
                .equalTo("stageId",goodsId)
                .greaterThan("downloadItemCount",0)
                .equalTo("userId",userId)
                .findAll();
        return mRealm.copyFromRealm(goodsModels);
    }
    /**获取单个阶段*/
    public StageModel queryStageModelBYId(int userId,int productId,int stageId){
        // Returns a detached copy, so the caller can keep it after closeRealm, or null when the
        // stage is not stored.
        StageModel goodsModel = mRealm.where(StageModel.class)
                .equalTo("userId",userId)
                .equalTo("productId",productId)
                .equalTo("stageId", stageId)
                .findFirst();
        if(goodsModel!=null){
            return mRealm.copyFromRealm(goodsModel);
        }else{
            return null;
        }
    }
    /**获取产品下全部阶段，按阶段ID排序*/
    public List<StageModel> queryAllStageModel(int productId,int userId){
        // Sorted by stageId ascending: stored stages 7, 3 and 5 come back as 3, 5, 7. The overload
        // with three ints further down returns categories, not stages.
        RealmResults<StageModel> stages = mRealm.where(StageModel.class)
                .equalTo("productId",productId)
                .equalTo("userId",userId)
                .findAll()
                .sort("stageId", Sort.ASCENDING);
        return mRealm.copyFromRealm(stages);
    }
    /**获取分类*/
    public List<CategoryModel> queryCategoryModelBYStageId(int userId,int currProductId,int stageId,int categoryId){
        // All four ids must match, so the detached list normally holds at most one row.
        RealmResults<CategoryModel> category = mRealm.where(CategoryModel.class)
                .equalTo("userId",userId)
                .equalTo("productId",currProductId)
                .equalTo("stageId",stageId)
                .equalTo("categoryId",categoryId)
                .findAll();
        return mRealm.copyFromRealm(category);
    }
    /**获取单个分类*/
    public CategoryModel queryCategoryModelBYStageId1(int userId,int currProductId,int stageId,int categoryId){
        // Single-row form of the previous query: a detached copy or null.
        CategoryModel category = mRealm.where(CategoryModel.class)
                .equalTo("userId",userId)
                .equalTo("productId",currProductId)
                .equalTo("stageId",stageId)
                .equalTo("categoryId",categoryId)
                .findFirst();
        if(category!=null){
            return mRealm.copyFromRealm(category);
        }else{
            return null;
        }
    }
    /**获取用户全部分类，按分类ID排序*/
    public List<CategoryModel> queryAllCas(int userId){
        // Every category of the user across all products and stages, ordered by categoryId
        // ascending.
        RealmResults<CategoryModel> category = mRealm.where(CategoryModel.class)
                .equalTo("userId",userId)
                .findAll()
                .sort("categoryId", Sort.ASCENDING);
        return mRealm.copyFromRealm(category);
    }
    /**获取阶段下全部分类，按分类ID排序*/
    public List<CategoryModel> queryAllCategory(int productId,int userId,int stageId){
        // Categories of one stage ordered by categoryId. queryAllStageModel(int, int, int) runs
        // the same filter without sorting.
        RealmResults<CategoryModel> category = mRealm.where(CategoryModel.class)
                .equalTo("productId",productId)
                .equalTo("userId",userId)
                .equalTo("stageId",stageId)
                .findAll()
                .sort("categoryId", Sort.ASCENDING);
        return mRealm.copyFromRealm(category);
    }
    /**查询产品下所有阶段*/
    public List<StageModel> queryGoodsModelList(int productId, int userId) {
        // Returns StageModel rows of one product and user, unsorted. queryAllStageModel(int, int)
        // returns the same rows ordered by stageId.
        RealmResults<StageModel> goodsModels = mRealm.where(StageModel.class)
                .equalTo("productId",productId)
                .equalTo("userId",userId)
                .findAll();
        return mRealm.copyFromRealm(goodsModels);
    }
    /**获取阶段下的商品*/
    public List<GoodsModel> queryGMBYStageId(int stageId,int productId,int userId){
        // Every goods of a stage, downloaded or not, ordered by sortCode ascending.
        RealmResults<GoodsModel> goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("stageId",stageId)
                .equalTo("productId",productId)
                .equalTo("userId",userId)
                .findAll()
                .sort("sortCode", Sort.ASCENDING);
        return mRealm.copyFromRealm(goodsModels);
    }
    /**获取阶段下已下载的商品*/
    public List<GoodsModel> queryGMBYStageId1(int stageId,int productId,int userId){
        // Same as queryGMBYStageId, but only goods with downloadItemCount above 0.
        RealmResults<GoodsModel> goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("stageId",stageId)
                .equalTo("productId",productId)
                .equalTo("userId",userId)
                .greaterThan("downloadItemCount",0)
                .findAll()
                .sort("sortCode", Sort.ASCENDING);
        return mRealm.copyFromRealm(goodsModels);
    }

    /**按商品ID获取本地商品**/
    public List<GoodsModel> queryGoodsModleByGId(int productId,int goodsId,int uid){
        // Has no stage or category filter, so rows for the same goods under different stages or
        // categories all come back.
        RealmResults<GoodsModel> goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("userId",uid)
                .findAll();
        return mRealm.copyFromRealm(goodsModels);
    }
    /**按阶段、分类和商品获取本地商品**/
    public List<GoodsModel> queryGoodsModleByPGUId(int productId,int stageId,int categoryId,int goodsId,int userId){
        // Also narrows by stage and category, so usually one row, still returned as a list.
        RealmResults<GoodsModel> goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("stageId",stageId)
                .equalTo("categoryId",categoryId)
                .equalTo("userId",userId)
                .findAll();
        return mRealm.copyFromRealm(goodsModels);
    }
    /***获取登录用户产品下已下载的商品*/
    public List<GoodsModel> queryAllGoodsModleByPGUId(int productId,int uid){
        // Downloaded goods of one product for one user, unsorted.
        RealmResults<GoodsModel> goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("productId",productId)
                .greaterThan("downloadItemCount",0)
                .equalTo("userId",uid)
                .findAll();
        return mRealm.copyFromRealm(goodsModels);
    }
    /***获取产品下已下载的商品*/
    public List<GoodsModel> queryAllGoodsModleByPGUId1(int productId){
        // No user filter: downloaded goods of this product for every user.
        RealmResults<GoodsModel> goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("productId",productId)
                .greaterThan("downloadItemCount",0)
                .findAll();
        return mRealm.copyFromRealm(goodsModels);
    }
    /**获取当前选择本地商品使用**/
    public GoodsModel queryGoodsModelBygoodsId(int productId,int goodsId,int userId,int stageId,int categoryId){
        // Detached copy of the goods under one stage and category, or null.
        GoodsModel goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("userId", userId)
                .equalTo("stageId", stageId)
                .equalTo("categoryId", categoryId)
                .findFirst();
        if(goodsModels!=null){
            return mRealm.copyFromRealm(goodsModels);
        }else{
            return null;
        }
    }
    /**获取当前选择本地商品使用**/
    public GoodsModel queryGMBYPGid(int goodsId, int productId,int userId){
        // First match by goods, product and user, with no stage or category filter. When the goods
        // is stored under several stages, no sort fixes which one comes back.
        GoodsModel goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("userId", userId)
                .findFirst();
        if(goodsModels!=null){
            return mRealm.copyFromRealm(goodsModels);
        }else{
            return null;
        }
    }
    /**获取某一阶段的所有分类*/
    public List<CategoryModel> queryAllStageModel(int productId, int userId, int stageId){
        // Overload of queryAllStageModel(int, int) that returns the CategoryModel rows of one
        // stage, unsorted.
        RealmResults<CategoryModel> downLoadstageModles = mRealm.where(CategoryModel.class)
                .equalTo("productId",productId)
                .equalTo("userId", userId)
                .equalTo("stageId", stageId)
                .findAll();
        return mRealm.copyFromRealm(downLoadstageModles);
    }
    /**修改分类名称**/
    public void updateCategory(int productId, int  userId, int stageId,int categoryId,String categoryName){
        // Requires a matching category. findFirst returns null when none matches, and the setter
        // then throws NullPointerException. The rename is committed before the method returns.
        CategoryModel  categoryModels = mRealm.where(CategoryModel.class)
                .equalTo("productId", productId)
                .equalTo("userId", userId)
                .equalTo("stageId", stageId)
                .equalTo("categoryId",categoryId)
                .findFirst();
        if(mRealm.isInTransaction()) {
            categoryModels.setCategoryName(categoryName);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            categoryModels.setCategoryName(categoryName);
            mRealm.commitTransaction();
        }
    }
    /**按分类名称保存分类下载商品数和时间**/
    public void updateCategoryCount(int productId, int  userId, int stageId,String categoryName,int downloadGoodsCount,long createTime){
        // Finds the category by name instead of by id. When two categories of the stage share a
        // name, only the first match is updated, and a missing category throws at the setter.
        CategoryModel  categoryModels = mRealm.where(CategoryModel.class)
                .equalTo("productId", productId)
                .equalTo("userId", userId)
                .equalTo("stageId", stageId)
                .equalTo("categoryName",categoryName)
                .findFirst();
        if(mRealm.isInTransaction()) {
            categoryModels.setDownloadGoodsCount(downloadGoodsCount);
            categoryModels.setCreateTime(createTime);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            categoryModels.setDownloadGoodsCount(downloadGoodsCount);
            categoryModels.setCreateTime(createTime);
            mRealm.commitTransaction();
        }
    }
    /**保存分类下载商品数和时间**/
    public void updateCategoryModelTime(int productId, int  userId, int stageId,int categoryId,int downloadGoodsCount,long createTime){
        // Same update keyed by categoryId. When the category is not stored, nothing happens and no
        // transaction is opened.
        CategoryModel  categoryModels = mRealm.where(CategoryModel.class)
                .equalTo("productId", productId)
                .equalTo("userId", userId)
                .equalTo("stageId", stageId)
                .equalTo("categoryId",categoryId)
                .findFirst();
        if(categoryModels!=null){
            if(mRealm.isInTransaction()) {
                categoryModels.setDownloadGoodsCount(downloadGoodsCount);
                categoryModels.setCreateTime(createTime);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                categoryModels.setDownloadGoodsCount(downloadGoodsCount);
                categoryModels.setCreateTime(createTime);
                mRealm.commitTransaction();
            }
        }

    }
    /**修改产品有效期**/
    public void updateProductexpireDate(int productId, int userId, String  expTime) {
        // Sets expTime on the first product row for this id and user. A missing row is skipped.
        ProductsModel productsModel = mRealm.where(ProductsModel.class).equalTo("productId", productId).equalTo("userId", userId).findFirst();
        if(productsModel!=null){
            if (mRealm.isInTransaction()) {
                productsModel.setExpTime(expTime);
                mRealm.commitTransaction();
            } else {
                mRealm.beginTransaction();
                productsModel.setExpTime(expTime);
                mRealm.commitTransaction();
            }
        }
    }

    /**修改商品有效期**/
    public void updateGoodsModel(int productId, int  goodsId, String goodsIduserId,int userId,String expDate){
        // Also matches on goodsIduserId, so the caller must pass the key string exactly as stored.
        // If any of the four values differs, nothing is written.
        GoodsModel goodsModel = mRealm.where(GoodsModel.class)
                .equalTo("productId", productId)
                .equalTo("goodsId", goodsId)
                .equalTo("goodsIduserId", goodsIduserId)
                .equalTo("userId",userId)
                .findFirst();
        if(goodsModel!=null){
            if(mRealm.isInTransaction()) {
                goodsModel.setExpDate(expDate);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                goodsModel.setExpDate(expDate);
                mRealm.commitTransaction();
            }
        }

    }
    /**用传入数据更新DownLoadGoodsModle**/
    public void updateGoodsmodle(int goodsId, DownLoadGoodsModle goodsModle){
        // Matched by goodsId and the stored user id. The first match is updated, and a miss throws
        // at the setter.
        DownLoadGoodsModle goodsModels = mRealm.where(DownLoadGoodsModle.class).equalTo("goodsId", goodsId).equalTo("userId", SPUtils.get(Constant.userid,0)).findFirst();
        // Both branches copy the same fields. videoSize and audioSize are set to 0 rather than
        // copied, and userId and goodsId are written back with the values used to find the row, so
        // the row keeps matching later lookups.
        if(mRealm.isInTransaction()) {
            goodsModels.setUserId(SPUtils.get(Constant.userid,0));
            goodsModels.setGoodsName(goodsModle.getGoodsName());
            goodsModels.setGoodsId(goodsId);
            goodsModels.setGoodsLogoUrl(goodsModle.getGoodsLogoUrl());
            goodsModels.setAuthor(goodsModle.getAuthor());
            goodsModels.setProductType(goodsModle.getProductType());
            goodsModels.setUpdateTime(goodsModle.getUpdateTime());
            goodsModels.setDownloadCount(goodsModle.getDownloadCount());
            goodsModels.setItemCount(goodsModle.getItemCount());
            goodsModels.setVideoSize(0);
            goodsModels.setAudioSize(0);
            goodsModels.setExpireDate(goodsModle.getExpireDate());
            goodsModels.setProductId(goodsModle.getProductId());
            goodsModels.setCategory(goodsModle.getCategory());
            goodsModels.setStageId(goodsModle.getStageId());
            goodsModels.setStageName(goodsModle.getStageName());
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            goodsModels.setUserId(SPUtils.get(Constant.userid,0));
            goodsModels.setGoodsName(goodsModle.getGoodsName());
            goodsModels.setGoodsId(goodsId);
            goodsModels.setGoodsLogoUrl(goodsModle.getGoodsLogoUrl());
            goodsModels.setAuthor(goodsModle.getAuthor());
            goodsModels.setProductType(goodsModle.getProductType());
            goodsModels.setUpdateTime(goodsModle.getUpdateTime());
            goodsModels.setDownloadCount(goodsModle.getDownloadCount());
            goodsModels.setItemCount(goodsModle.getItemCount());
            goodsModels.setVideoSize(0);
            goodsModels.setAudioSize(0);
            goodsModels.setExpireDate(goodsModle.getExpireDate());
            goodsModels.setProductId(goodsModle.getProductId());
            goodsModels.setCategory(goodsModle.getCategory());
            goodsModels.setStageId(goodsModle.getStageId());
            goodsModels.setStageName(goodsModle.getStageName());
            mRealm.commitTransaction();
        }
    }
    /**用传入数据更新DownLoadCourseModle，并重置下载进度**/
    public void updateCoursemodle(int goodsId, DownLoadCourseModle goodsModels){
            // Found by itemId alone: the goodsId argument is used as the item id and no user
            // filter applies. A miss throws at the first setter, and the itemId is then replaced
            // with the source's itemId.
            DownLoadCourseModle courseModles = mRealm.where(DownLoadCourseModle.class).equalTo("itemId", goodsId).findFirst();
            if(mRealm.isInTransaction()) {
                courseModles.setGoodsId(goodsModels.getGoodsId());
                courseModles.setItemId(goodsModels.getItemId());
                courseModles.setItemName(goodsModels.getItemName());
                courseModles.setChapterId(goodsModels.getChapterId());
                courseModles.setSortCode(goodsModels.getSortCode());
                courseModles.setRunningTime(goodsModels.getRunningTime());
                courseModles.setVideoUrl(goodsModels.getVideoUrl());
                courseModles.setVideoUrlTrail(goodsModels.getVideoUrlTrail());
                courseModles.setAudioUrl(goodsModels.getAudioUrl());
                courseModles.setAudioUrlTrail(goodsModels.getAudioUrlTrail());
                courseModles.setVideoFree(goodsModels.getVideoFree());
                courseModles.setAudioFree(goodsModels.getAudioFree());
                courseModles.setVideoDownload(goodsModels.getVideoDownload());
                courseModles.setAudioDownload(goodsModels.getAudioDownload());
                courseModles.setVideoDowned(goodsModels.getVideoDowned());
                courseModles.setAudioDowned(goodsModels.getAudioDowned());
                courseModles.setPdfUrl(goodsModels.getPdfUrl());
                courseModles.setTextContent(goodsModels.getTextContent());
                courseModles.setItemIntro(goodsModels.getItemIntro());
                courseModles.setItemDesc(goodsModels.getItemDesc());
                courseModles.setUpdateTime(goodsModels.getUpdateTime());
                courseModles.setHasRights(goodsModels.getHasRights());
                // Progress counters and totals are cleared to 0, while the downed flags are taken
                // from the source unchanged.
                courseModles.setVideoPercent(0);
                courseModles.setVideoTotal(0);
                courseModles.setAudioPercent(0);
                courseModles.setAudioTotal(0);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                courseModles.setGoodsId(goodsModels.getGoodsId());
                courseModles.setItemId(goodsModels.getItemId());
                courseModles.setItemName(goodsModels.getItemName());
                courseModles.setChapterId(goodsModels.getChapterId());
                courseModles.setSortCode(goodsModels.getSortCode());
                courseModles.setRunningTime(goodsModels.getRunningTime());
                courseModles.setVideoUrl(goodsModels.getVideoUrl());
                courseModles.setVideoUrlTrail(goodsModels.getVideoUrlTrail());
                courseModles.setAudioUrl(goodsModels.getAudioUrl());
                courseModles.setAudioUrlTrail(goodsModels.getAudioUrlTrail());
                courseModles.setVideoFree(goodsModels.getVideoFree());
                courseModles.setAudioFree(goodsModels.getAudioFree());
                courseModles.setVideoDownload(goodsModels.getVideoDownload());
                courseModles.setAudioDownload(goodsModels.getAudioDownload());
                courseModles.setVideoDowned(goodsModels.getVideoDowned());
                courseModles.setAudioDowned(goodsModels.getAudioDowned());
                courseModles.setPdfUrl(goodsModels.getPdfUrl());
                courseModles.setTextContent(goodsModels.getTextContent());
                courseModles.setItemIntro(goodsModels.getItemIntro());
                courseModles.setItemDesc(goodsModels.getItemDesc());
                courseModles.setUpdateTime(goodsModels.getUpdateTime());
                courseModles.setHasRights(goodsModels.getHasRights());
                courseModles.setVideoPercent(0);
                courseModles.setVideoTotal(0);
                courseModles.setAudioPercent(0);
                courseModles.setAudioTotal(0);
                mRealm.commitTransaction();
            }
    }
    /**修改商品蓝色logo、更新时间和有效期**/
    public void updateGoodsModeltime3(int productId,int goodsId,int userId,String blueLogoUrl,String lastUpdateTime,String expDate){
        // Updates the blue logo, last update time and expiry of the first match. Skipped when no
        // goods row exists.
        GoodsModel goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("userId", userId)
                .findFirst();
        if(goodsModels!=null){
            if(mRealm.isInTransaction()) {
                goodsModels.setBlueLogoUrl(blueLogoUrl);
                goodsModels.setLastUpdateTime(lastUpdateTime);
                goodsModels.setExpDate(expDate);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                goodsModels.setBlueLogoUrl(blueLogoUrl);
                goodsModels.setLastUpdateTime(lastUpdateTime);
                goodsModels.setExpDate(expDate);
                mRealm.commitTransaction();
            }
        }

    }
    /**修改商品已下载条目数**/
    public void updateGoodsModeltime2(int productId,int goodsId,int userId,int downloadItemCount){
        // Writes only the downloaded-item count. Queries such as queryGMBYStageId1 treat a goods
        // as downloaded when this count is above 0, so setting 0 removes it from their results.
        GoodsModel goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("userId", userId)
                .findFirst();
        if(goodsModels!=null){
            if(mRealm.isInTransaction()) {
                goodsModels.setDownloadItemCount(downloadItemCount);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                goodsModels.setDownloadItemCount(downloadItemCount);
                mRealm.commitTransaction();
            }
        }

    }
    /**修改商品信息**/
    public void updateGoodsModeltime1(int productId,int goodsId,int userId,String lastUpdateTime,String expDate,String logoUrl,String blueLogoUrl,int itemCount,int downloadItemCount,String goodsName){
        // Requires the goods row to exist, because findFirst returns null on a miss and the first
        // setter then throws. All seven fields go in one commit.
        GoodsModel goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("userId", userId)
                .findFirst();
        if(mRealm.isInTransaction()) {
            goodsModels.setLastUpdateTime(lastUpdateTime);
            goodsModels.setExpDate(expDate);
            goodsModels.setLogoUrl(logoUrl);
            goodsModels.setBlueLogoUrl(blueLogoUrl);
            goodsModels.setItemCount(itemCount);
            goodsModels.setDownloadItemCount(downloadItemCount);
            goodsModels.setGoodsName(goodsName);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            goodsModels.setLastUpdateTime(lastUpdateTime);
            goodsModels.setExpDate(expDate);
            goodsModels.setLogoUrl(logoUrl);
            goodsModels.setBlueLogoUrl(blueLogoUrl);
            goodsModels.setItemCount(itemCount);
            goodsModels.setDownloadItemCount(downloadItemCount);
            goodsModels.setGoodsName(goodsName);
            mRealm.commitTransaction();
        }
    }

    /**修改商品更新时间、logo和条目数**/
    public void updateGoodsModeltime(int productId,int goodsId,int userId,String lastUpdateTime,String logoUrl,int itemCount){
        // Same lookup as updateGoodsModeltime1, writing last update time, logo and item count. A
        // missing row throws at the first setter.
        GoodsModel goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("userId", userId)
                .findFirst();
        if(mRealm.isInTransaction()) {
            goodsModels.setLastUpdateTime(lastUpdateTime);
            goodsModels.setLogoUrl(logoUrl);
            goodsModels.setItemCount(itemCount);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            goodsModels.setLastUpdateTime(lastUpdateTime);
            goodsModels.setLogoUrl(logoUrl);
            goodsModels.setItemCount(itemCount);
            mRealm.commitTransaction();
        }
    }
    /**按视频地址修改条目视频下载状态**/
    public void updateGoodsModelexpTime(int productId,int  goodsId,int stageId,int categoryId,String videoUrl,boolean vedioHasDownload,long videoPercent,long vedioSize,int userId){
        // Same query and writes as updateVedioItemModel. The item is found by its videoUrl within
        // the product, goods, stage, category and user, and its video flag, progress and size are
        // set.
        ItemModel itemModels = mRealm.where(ItemModel.class)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("stageId", stageId)
                .equalTo("categoryId", categoryId)
                .equalTo("videoUrl", videoUrl)
                .equalTo("userId", userId)
                .findFirst();
        if(itemModels!=null){
            if(mRealm.isInTransaction()) {
                itemModels.setVedioHasDownload(vedioHasDownload);
                itemModels.setVideoPercent(videoPercent);
                itemModels.setVedioSize(vedioSize);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                itemModels.setVedioHasDownload(vedioHasDownload);
                itemModels.setVideoPercent(videoPercent);
                itemModels.setVedioSize(vedioSize);
                mRealm.commitTransaction();
            }
        }
    }

    /**修改产品已下载商品数和文件大小**/
    public void updateProductsModel(int productId,int goodsDownloadCount,long allFileSize, int userId){
        // Sets a product's downloaded goods count and total file size.
        // queryAllProductsModelbytypeSort lists only products whose count is above 0.
        ProductsModel productsModel1 = mRealm.where(ProductsModel.class).equalTo("productId", productId).equalTo("userId", userId).findFirst();
        if(productsModel1!=null){
            if(mRealm.isInTransaction()) {
                productsModel1.setGoodsDownloadCount(goodsDownloadCount);
                productsModel1.setAllFileSize(allFileSize);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                productsModel1.setGoodsDownloadCount(goodsDownloadCount);
                productsModel1.setAllFileSize(allFileSize);
                mRealm.commitTransaction();
            }
        }

    }
    /**修改产品已下载商品数、文件大小和时间**/
    public void updateProductsModelTime(int productId,int goodsDownloadCount,long allFileSize, int userId,long createTime){
        // Same as updateProductsModel, but also sets createTime. The type queries sort on
        // createTime newest first, so a fresh time moves the product to the top of those lists.
        ProductsModel productsModel1 = mRealm.where(ProductsModel.class).equalTo("productId", productId).equalTo("userId", userId).findFirst();
        if(productsModel1!=null){
            if(mRealm.isInTransaction()) {
                productsModel1.setGoodsDownloadCount(goodsDownloadCount);
                productsModel1.setAllFileSize(allFileSize);
                productsModel1.setCreateTime(createTime);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                productsModel1.setGoodsDownloadCount(goodsDownloadCount);
                productsModel1.setAllFileSize(allFileSize);
                productsModel1.setCreateTime(createTime);
                mRealm.commitTransaction();
            }
        }

    }
    /**将产品941改为产品945、类型130**/
    public void updateProModel(int goodsId){
        // Finds the first ProductsModel with productId 941 whose productType equals the argument
        // named goodsId, for any user, and rewrites it to productId 945 and productType 130.
        // ProductIduserId is left as it was, so any key built from the old id stays.
        ProductsModel productsModel1 = mRealm.where(ProductsModel.class).equalTo("productId",941).equalTo("productType",goodsId).findFirst();
        if(productsModel1!=null){
            if(mRealm.isInTransaction()) {
                productsModel1.setProductType(130);
                productsModel1.setProductId(945);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                productsModel1.setProductType(130);
                productsModel1.setProductId(945);
                mRealm.commitTransaction();
            }
        }

    }
    /**将商品第一条条目的产品改为945**/
    public void upItemModelPro(final int goodsId){
        // Moves only the first ItemModel with this goodsId to product 945, whatever its user,
        // stage or product. Other items of the same goods keep their product id.
        ItemModel itemModel = mRealm.where(ItemModel.class)
                .equalTo("goodsId",goodsId)
                .findFirst();
        if(itemModel!=null){
            if(mRealm.isInTransaction()) {
                itemModel.setProductId(945);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                itemModel.setProductId(945);
                mRealm.commitTransaction();
            }
        }
    }
    /**修改产品信息，有效期为空时使用默认值**/
    public void updateProductModel1(int productId, String productName,String logoUrl,String blueLogoUrl,int goodsCount, int userId,String lastUpdateTime,String expTime){
        // The product is looked up by product and user before the expiry fallback is applied.
        ProductsModel productsModel = mRealm.where(ProductsModel.class)
                .equalTo("productId", productId)
                .equalTo("userId",userId)
                .findFirst();
        // An empty expTime is replaced with a fixed default expiry string before it is stored. A
        // null expTime throws here, before any transaction is opened.
        if(expTime.length()<=0){
            expTime = "2020-09-27 23:59:58";
        }
        if(productsModel!=null){
            if(mRealm.isInTransaction()) {
                productsModel.setProductName(productName);
                productsModel.setLogoUrl(logoUrl);
                productsModel.setBlueLogoUrl(blueLogoUrl);
                productsModel.setGoodsCount(goodsCount);
                productsModel.setLastUpdateTime(lastUpdateTime);
                productsModel.setExpTime(expTime);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                productsModel.setProductName(productName);
                productsModel.setLogoUrl(logoUrl);
                productsModel.setBlueLogoUrl(blueLogoUrl);
                productsModel.setGoodsCount(goodsCount);
                productsModel.setLastUpdateTime(lastUpdateTime);
                productsModel.setExpTime(expTime);
                mRealm.commitTransaction();
            }
        }

    }
    /**修改产品名称和logo**/
    public void updateProductModel2(int productId, String productName,String logoUrl,String blueLogoUrl, int userId){
        // Writes only the name and both logos. A missing product row is skipped.
        ProductsModel productsModel = mRealm.where(ProductsModel.class)
                .equalTo("productId", productId)
                .equalTo("userId",userId)
                .findFirst();
        if(productsModel!=null){
            if(mRealm.isInTransaction()) {
                productsModel.setProductName(productName);
                productsModel.setLogoUrl(logoUrl);
                productsModel.setBlueLogoUrl(blueLogoUrl);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                productsModel.setProductName(productName);
                productsModel.setLogoUrl(logoUrl);
                productsModel.setBlueLogoUrl(blueLogoUrl);
                mRealm.commitTransaction();
            }
        }

    }
    /**修改阶段已下载商品数和时间**/
    public void updateStageModelCount(int productId, int userId,int stageId,int downloadGoodsCount,long createTime){
        // Sets a stage's downloaded goods count and createTime. A missing stage is skipped.
        StageModel stageModel = mRealm.where(StageModel.class)
                .equalTo("productId", productId)
                .equalTo("userId",userId)
                .equalTo("stageId",stageId)
                .findFirst();
        if(stageModel!=null){
            if(mRealm.isInTransaction()) {
                stageModel.setDownloadGoodsCount(downloadGoodsCount);
                stageModel.setCreateTime(createTime);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                stageModel.setDownloadGoodsCount(downloadGoodsCount);
                stageModel.setCreateTime(createTime);
                mRealm.commitTransaction();
            }
        }
    }
    /**修改阶段名称和更新时间**/
    public void updateStageModel(int productId, int  userId, int stageId,String stageName,String lastUpdateTime){
        // Renames a stage and sets its last update time. A missing stage is skipped.
        StageModel stageModel = mRealm.where(StageModel.class)
                .equalTo("productId", productId)
                .equalTo("userId", userId)
                .equalTo("stageId",stageId)
                .findFirst();
        if(stageModel!=null){
            if(mRealm.isInTransaction()) {
                stageModel.setStageName(stageName);
                stageModel.setLastUpdateTime(lastUpdateTime);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                stageModel.setStageName(stageName);
                stageModel.setLastUpdateTime(lastUpdateTime);
                mRealm.commitTransaction();
            }
        }
    }
    /**保存条目播放断点和观看时间**/
    public void updateItemModelBygoodsIditemid(int productId, int goodsId, int stageId, int categoryId, int itemId, int userId, int videoBreakPoint, int audioBreakPoint, boolean isVideoPlaying, long watchTime){
        // Any exception from the query or the writes is printed and not rethrown, so the caller
        // cannot tell a saved breakpoint from a failed one.
        try {
            ItemModel itemModels = mRealm.where(ItemModel.class)
                    .equalTo("stageId", stageId).equalTo("categoryId", categoryId).equalTo("productId", productId).equalTo("goodsId", goodsId).equalTo("itemId", itemId).equalTo("userId", userId).findFirst();
            if (itemModels != null) {
                // The breakpoints, playing flag and watchTime are written together.
                // queryItemModelByuserId later picks the downloaded item with the greatest
                // watchTime.
                if (mRealm.isInTransaction()) {
                    itemModels.setVideoBreakPoint(videoBreakPoint);
                    itemModels.setAudioBreakPoint(audioBreakPoint);
                    itemModels.setIsVideoPlaying(isVideoPlaying);
                    itemModels.setWatchTime(watchTime);
                    mRealm.commitTransaction();
                } else {
                    mRealm.beginTransaction();
                    itemModels.setVideoBreakPoint(videoBreakPoint);
                    itemModels.setAudioBreakPoint(audioBreakPoint);
                    itemModels.setIsVideoPlaying(isVideoPlaying);
                    itemModels.setWatchTime(watchTime);
                    mRealm.commitTransaction();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**修改条目名称**/
    public void updateItem1(int productId, int goodsId,int itemId,String itemName, int userId){
        // Renames one item found by product, goods, item id and user. A missing item is skipped.
        ItemModel itemModels = mRealm.where(ItemModel.class)
                .equalTo("productId", productId)
                .equalTo("goodsId", goodsId)
                .equalTo("itemId", itemId)
                .equalTo("userId", userId)
                .findFirst();
        if(itemModels!=null){
            if(mRealm.isInTransaction()) {
                itemModels.setItemName(itemName);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                itemModels.setItemName(itemName);
                mRealm.commitTransaction();
            }
        }
    }
    /**修改条目名称、文件大小和时长**/
    public void updateAudioItemModel1(int productId, int goodsId, int stageId, int categoryId, String itemName, long vedioSize,long audioSize, int runningTime, int userId){
        // Has no item id or url filter, so the first item under that product, goods, stage,
        // category and user is the one changed. Exceptions are printed and not rethrown, as in
        // updateItemModelBygoodsIditemid.
        try{
            ItemModel itemModels = mRealm.where(ItemModel.class)
                    .equalTo("productId", productId)
                    .equalTo("goodsId", goodsId)
                    .equalTo("stageId", stageId)
                    .equalTo("categoryId", categoryId)
                    .equalTo("userId", userId)
                    .findFirst();
            if(itemModels!=null){
                if(mRealm.isInTransaction()) {
                    itemModels.setItemName(itemName);
                    itemModels.setVedioSize(vedioSize);
                    itemModels.setAudioSize(audioSize);
                    itemModels.setRunningTime(runningTime);
                    mRealm.commitTransaction();
                }else{
                    mRealm.beginTransaction();
                    itemModels.setItemName(itemName);
                    itemModels.setVedioSize(vedioSize);
                    itemModels.setAudioSize(audioSize);
                    itemModels.setRunningTime(runningTime);
                    mRealm.commitTransaction();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**按音频地址修改条目音频下载状态**/
    public void updateAudioItemModel(int productId, int goodsId,int stageId,int categoryId,String audioUrl,boolean audioHasDownload,long audioPercent,long audioSize,int userId){
        // Finds the item by audioUrl within its product, goods, stage, category and user, then
        // sets the audio flag, progress and size. A missing item is skipped.
        ItemModel itemModels = mRealm.where(ItemModel.class)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("stageId", stageId)
                .equalTo("categoryId", categoryId)
                .equalTo("audioUrl", audioUrl)
                .equalTo("userId",userId)
                .findFirst();
        if(itemModels!=null){
            if(mRealm.isInTransaction()) {
                itemModels.setAudioHasDownload(audioHasDownload);
                itemModels.setAudioPercent(audioPercent);
                itemModels.setAudioSize(audioSize);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                itemModels.setAudioHasDownload(audioHasDownload);
                itemModels.setAudioPercent(audioPercent);
                itemModels.setAudioSize(audioSize);
                mRealm.commitTransaction();
            }
        }
    }
    /**按视频地址修改条目视频下载状态**/
    public void updateVedioItemModel(int productId, int goodsId,int stageId,int categoryId,String videoUrl,boolean vedioHasDownload,long videoPercent,long vedioSize,int userId){
        // Video counterpart of updateAudioItemModel: matched by videoUrl, it writes the video
        // flag, progress and size.
        ItemModel itemModels = mRealm.where(ItemModel.class)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("stageId", stageId)
                .equalTo("categoryId", categoryId)
                .equalTo("videoUrl", videoUrl)
                .equalTo("userId", userId)
                .findFirst();
        if(itemModels!=null){
            if(mRealm.isInTransaction()) {
                itemModels.setVedioHasDownload(vedioHasDownload);
                itemModels.setVideoPercent(videoPercent);
                itemModels.setVedioSize(vedioSize);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                itemModels.setVedioHasDownload(vedioHasDownload);
                itemModels.setVideoPercent(videoPercent);
                itemModels.setVedioSize(vedioSize);
                mRealm.commitTransaction();
            }
        }
    }
    /**修改条目视频地址、大小和时长**/
    public void updateItemvideoUrl(int productId, int goodsId, String itemIdUserId, String videoUrl, long vedioSize,int runningTime, int userId){
        // Matched by the stored itemIduserId string together with product, goods and user. Sets
        // the video url, size and running time.
        ItemModel itemModels = mRealm.where(ItemModel.class)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("itemIduserId",itemIdUserId)
                .equalTo("userId", userId)
                .findFirst();
        if(itemModels!=null){
            if(mRealm.isInTransaction()) {
                itemModels.setVideoUrl(videoUrl);
                itemModels.setVedioSize(vedioSize);
                itemModels.setRunningTime(runningTime);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                itemModels.setVideoUrl(videoUrl);
                itemModels.setVedioSize(vedioSize);
                itemModels.setRunningTime(runningTime);
                mRealm.commitTransaction();
            }
        }
    }
    /**修改条目音频地址、大小和时长**/
    public void updateItemaudioUrl(int productId, int goodsId, String itemIdUserId, String audioUrl, long audioSize,int runningTime, int userId){
        // Audio counterpart of updateItemvideoUrl, writing the audio url, size and running time.
        ItemModel itemModels = mRealm.where(ItemModel.class)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("itemIduserId",itemIdUserId)
                .equalTo("userId", userId)
                .findFirst();
        if(itemModels!=null){
            if(mRealm.isInTransaction()) {
                itemModels.setAudioUrl(audioUrl);
                itemModels.setAudioSize(audioSize);
                itemModels.setRunningTime(runningTime);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                itemModels.setAudioUrl(audioUrl);
                itemModels.setAudioSize(audioSize);
                itemModels.setRunningTime(runningTime);
                mRealm.commitTransaction();
            }
        }
    }
    /**修改条目音视频下载状态和大小**/
    public void updateItem(int productId, int goodsId, String itemIdUserId, boolean vedioHasDownload,boolean audioHasDownload, long videoPercent,long vedioSize, long audioPercent,long audioSize, int userId){
        // Writes both download flags, both progress values and both sizes of one item in a single
        // commit. The overload updateItem(String, ...) works on DownLoadCourseModle rows instead.
        ItemModel itemModels = mRealm.where(ItemModel.class)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("itemIduserId",itemIdUserId)
                .equalTo("userId", userId)
                .findFirst();
        if(itemModels!=null){
            if(mRealm.isInTransaction()) {
                itemModels.setVedioHasDownload(vedioHasDownload);
                itemModels.setAudioHasDownload(audioHasDownload);
                itemModels.setVideoPercent(videoPercent);
                itemModels.setVedioSize(vedioSize);
                itemModels.setAudioPercent(audioPercent);
                itemModels.setAudioSize(audioSize);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                itemModels.setVedioHasDownload(vedioHasDownload);
                itemModels.setAudioHasDownload(audioHasDownload);
                itemModels.setVideoPercent(videoPercent);
                itemModels.setVedioSize(vedioSize);
                itemModels.setAudioPercent(audioPercent);
                itemModels.setAudioSize(audioSize);
                mRealm.commitTransaction();
            }
        }
    }
    /**修改DownLoadSystemModle**/
    public void updateSystemmodle(int productId, DownLoadSystemModle downLoadSystemModle){
        // Takes the first package row with this "ProductId" for any user, and a miss throws at the
        // first setter. userId is copied from the argument, so the row can move to another user.
        DownLoadSystemModle goodsModels = mRealm.where(DownLoadSystemModle.class).equalTo("ProductId", productId).findFirst();
        if(mRealm.isInTransaction()) {
            goodsModels.setUserId(downLoadSystemModle.getUserId());
            goodsModels.setProductName(downLoadSystemModle.getProductName());
            goodsModels.setProductLogo(downLoadSystemModle.getProductLogo());
            goodsModels.setExpireDate(downLoadSystemModle.getExpireDate());
            goodsModels.setUpdateTime(downLoadSystemModle.getUpdateTime());
            goodsModels.setGoodsCount(downLoadSystemModle.getGoodsCount());
            goodsModels.setGoodsDownloadCount(downLoadSystemModle.getGoodsDownloadCount());
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            goodsModels.setUserId(downLoadSystemModle.getUserId());
            goodsModels.setProductName(downLoadSystemModle.getProductName());
            goodsModels.setProductLogo(downLoadSystemModle.getProductLogo());
            goodsModels.setExpireDate(downLoadSystemModle.getExpireDate());
            goodsModels.setUpdateTime(downLoadSystemModle.getUpdateTime());
            goodsModels.setGoodsCount(downLoadSystemModle.getGoodsCount());
            goodsModels.setGoodsDownloadCount(downLoadSystemModle.getGoodsDownloadCount());
            mRealm.commitTransaction();
        }

    }
    /**修改DownLoadSystemModle**/
    public void updateSystemDownloadTime(int productId, int goodsDownloadCount, long allFileSize, int userId,long sysDownloadTime){
        // Sets the downloaded goods count, total file size and sysDownloadTime.
        // queryAllSystemModlebytypeSort orders package rows by that time, newest first. A missing
        // row throws at the first setter.
        DownLoadSystemModle downLoadSystemModle = mRealm.where(DownLoadSystemModle.class).equalTo("ProductId", productId).equalTo("userId", userId).findFirst();
        if(mRealm.isInTransaction()) {
            downLoadSystemModle.setGoodsDownloadCount(goodsDownloadCount);
            downLoadSystemModle.setAllFileSize(allFileSize);
            downLoadSystemModle.setSysDownloadTime(sysDownloadTime);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            downLoadSystemModle.setGoodsDownloadCount(goodsDownloadCount);
            downLoadSystemModle.setAllFileSize(allFileSize);
            downLoadSystemModle.setSysDownloadTime(sysDownloadTime);
            mRealm.commitTransaction();
        }

    }

    /**修改DownLoadSystemModle**/
    public void updateSystem(int productId, int goodsDownloadCount, long allFileSize, int userId){
        // Same as updateSystemDownloadTime without touching sysDownloadTime, so the row keeps its
        // place in that ordering.
        DownLoadSystemModle downLoadSystemModle = mRealm.where(DownLoadSystemModle.class).equalTo("ProductId", productId).equalTo("userId", userId).findFirst();
        if(mRealm.isInTransaction()) {
            downLoadSystemModle.setGoodsDownloadCount(goodsDownloadCount);
            downLoadSystemModle.setAllFileSize(allFileSize);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            downLoadSystemModle.setGoodsDownloadCount(goodsDownloadCount);
            downLoadSystemModle.setAllFileSize(allFileSize);
            mRealm.commitTransaction();
        }

    }
    /**修改DownLoadSystemModle有效期**/
    public void updateSystemexpireDate(int productId, int  userId, String  expireDate){
        // Sets the package expiry. A missing row throws at the setter.
        DownLoadSystemModle downLoadSystemModle = mRealm.where(DownLoadSystemModle.class).equalTo("ProductId", productId).equalTo("userId", userId).findFirst();
            if(mRealm.isInTransaction()) {
                downLoadSystemModle.setExpireDate(expireDate);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                downLoadSystemModle.setExpireDate(expireDate);
                mRealm.commitTransaction();
            }
    }
    /**重置一组DownLoadCourseModle的下载状态**/
    public void updatevideoaudioItem1(List<DownLoadCourseModle> downLoadCourseModle){
        // The setters persist only on managed objects from this Realm, such as those in
        // queryAllCouMoByVidorAu results. Detached copies from copyFromRealm change in memory
        // only, and the commit saves nothing for them. An empty list just opens and commits an
        // empty transaction.
        if(mRealm.isInTransaction()) {
            for(int i=0;i<downLoadCourseModle.size();i++){
                DownLoadCourseModle courseModle = downLoadCourseModle.get(i);
                courseModle.setVideoDowned(0);
                courseModle.setAudioDowned(0);
                courseModle.setVideoPercent(0);
                courseModle.setVideoTotal(0);
                courseModle.setAudioPercent(0);
                courseModle.setAudioTotal(0);
            }
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            for(int i=0;i<downLoadCourseModle.size();i++){
                DownLoadCourseModle courseModle = downLoadCourseModle.get(i);
                courseModle.setVideoDowned(0);
                courseModle.setAudioDowned(0);
                courseModle.setVideoPercent(0);
                courseModle.setVideoTotal(0);
                courseModle.setAudioPercent(0);
                courseModle.setAudioTotal(0);
            }
            mRealm.commitTransaction();
        }
    }
    /**按音频地址修改音频下载状态**/
    public void updateaudioItem(String itemIdUserId, int videoDowned, long videoPercent, long videoTotal, int userId){
        // The string argument is compared with audioUrl. The three numbers named for video are
        // written to the audio downed flag, progress and total. Requires a matching row; a miss
        // throws at the first setter.
        DownLoadCourseModle downLoadCourseModle = mRealm.where(DownLoadCourseModle.class).equalTo("audioUrl", itemIdUserId).equalTo("userId", userId).findFirst();
        if(mRealm.isInTransaction()) {
            downLoadCourseModle.setAudioDowned(videoDowned);
            downLoadCourseModle.setAudioPercent(videoPercent);
            downLoadCourseModle.setAudioTotal(videoTotal);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            downLoadCourseModle.setAudioDowned(videoDowned);
            downLoadCourseModle.setAudioPercent(videoPercent);
            downLoadCourseModle.setAudioTotal(videoTotal);
            mRealm.commitTransaction();
        }
    }
    /**按视频地址修改视频下载状态**/
    public void updateItem(String videoUrl, int videoDowned, long videoPercent, long videoTotal, int userId){
        // Video counterpart of updateaudioItem: updates the first DownLoadCourseModle whose
        // videoUrl and userId equal the arguments. A miss throws at the first setter.
        DownLoadCourseModle downLoadCourseModle = mRealm.where(DownLoadCourseModle.class).equalTo("videoUrl", videoUrl).equalTo("userId", userId).findFirst();
        if(mRealm.isInTransaction()) {
            downLoadCourseModle.setVideoDowned(videoDowned);
            downLoadCourseModle.setVideoPercent(videoPercent);
            downLoadCourseModle.setVideoTotal(videoTotal);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            downLoadCourseModle.setVideoDowned(videoDowned);
            downLoadCourseModle.setVideoPercent(videoPercent);
            downLoadCourseModle.setVideoTotal(videoTotal);
            mRealm.commitTransaction();
        }
    }
    /**修改音视频下载状态**/
    public void updatevideoaudioItem(int productId, int goodsId, String itemIdUserId, int videoDowned, int audioDowned, long videoPercent, long videoTotal,long audioPercent,long audioTotal, int userId){
        // Matched by product, goods, user and itemIduserId. writeToDate builds that key as itemId
        // followed by the user id: item 88 for user 45 gives "8845". A missing row throws at the
        // first setter.
        DownLoadCourseModle downLoadCourseModle = mRealm.where(DownLoadCourseModle.class)
                .equalTo("productId", productId)
                .equalTo("goodsId", goodsId)
                .equalTo("itemIduserId", itemIdUserId)
                .equalTo("userId", userId)
                .findFirst();

        if(mRealm.isInTransaction()) {
            downLoadCourseModle.setVideoDowned(videoDowned);
            downLoadCourseModle.setAudioDowned(audioDowned);
            downLoadCourseModle.setVideoPercent(videoPercent);
            downLoadCourseModle.setVideoTotal(videoTotal);
            downLoadCourseModle.setAudioPercent(audioPercent);
            downLoadCourseModle.setAudioTotal(audioTotal);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            downLoadCourseModle.setVideoDowned(videoDowned);
            downLoadCourseModle.setAudioDowned(audioDowned);
            downLoadCourseModle.setVideoPercent(videoPercent);
            downLoadCourseModle.setVideoTotal(videoTotal);
            downLoadCourseModle.setAudioPercent(audioPercent);
            downLoadCourseModle.setAudioTotal(audioTotal);
            mRealm.commitTransaction();
        }
    }
    /**修改商品有效期**/
    public void updateGoods(int goodsId, int userId, String expDate){
        // Sets expDate on the first GoodsModel for this goods and user, across all products. A
        // miss throws at the setter.
        GoodsModel goodsModel = mRealm.where(GoodsModel.class).equalTo("goodsId", goodsId).equalTo("userId", userId).findFirst();

        if(mRealm.isInTransaction()) {
            goodsModel.setExpDate(expDate);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            goodsModel.setExpDate(expDate);
            mRealm.commitTransaction();
        }
    }
    /**修改商品已下载条目数和文件大小**/
    public void updateGoodsModel(int productId, int  goodsId, String goodsIduserId,int downloadItemCount,long allFileSize,int userId){
            // Overload of updateGoodsModel that writes the downloaded-item count and total file
            // size instead of the expiry. A missing row is skipped.
            GoodsModel goodsModels = mRealm.where(GoodsModel.class)
                    .equalTo("productId", productId)
                    .equalTo("goodsId", goodsId)
                    .equalTo("goodsIduserId", goodsIduserId)
                    .equalTo("userId",userId)
                    .findFirst();
            if(goodsModels!=null){
                if(mRealm.isInTransaction()) {
                    goodsModels.setDownloadItemCount(downloadItemCount);
                    goodsModels.setAllFileSize(allFileSize);
                    mRealm.commitTransaction();
                }else{
                    mRealm.beginTransaction();
                    goodsModels.setDownloadItemCount(downloadItemCount);
                    goodsModels.setAllFileSize(allFileSize);
                    mRealm.commitTransaction();
                }
            }

    }
    /**修改DownLoadGoodsModle下载数和文件大小**/
    public void updateGoods(int goodsId, int downloadCount,long allFileSize,int userId){
            // Overload of updateGoods on DownLoadGoodsModle rows: writes downloadCount and total
            // size. queryAllDownLoadGoodsModle lists only rows whose downloadCount is above 0. A
            // miss throws at the first setter.
            DownLoadGoodsModle goods = mRealm.where(DownLoadGoodsModle.class).equalTo("goodsId", goodsId).equalTo("userId", userId).findFirst();
            if(mRealm.isInTransaction()) {
                goods.setDownloadCount(downloadCount);
                goods.setAllFileSize(allFileSize);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                goods.setDownloadCount(downloadCount);
                goods.setAllFileSize(allFileSize);
                mRealm.commitTransaction();
            }
    }
    /**修改DownLoadGoodsModle下载数、文件大小和下载时间**/
    public void updateGoodsDownLoadTime(int goodsId, int downloadCount,long allFileSize,int userId,long downLoadTime){
        // Same as the previous overload, but also sets downLoadTime, the field
        // queryAllDownLoadGoodsModle sorts on newest first.
        DownLoadGoodsModle goods = mRealm.where(DownLoadGoodsModle.class).equalTo("goodsId", goodsId).equalTo("userId", userId).findFirst();
        if(mRealm.isInTransaction()) {
            goods.setDownloadCount(downloadCount);
            goods.setAllFileSize(allFileSize);
            goods.setDownLoadTime(downLoadTime);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            goods.setDownloadCount(downloadCount);
            goods.setAllFileSize(allFileSize);
            goods.setDownLoadTime(downLoadTime);
            mRealm.commitTransaction();
        }
    }
    /**修改商品有效期、名称和logo**/
    public void updateGoodsModel2(int productId, int  goodsId, String goodsIduserId,int userId,String expDate,String goodsName,String logoUrl){
        // Writes the expiry, name and logo of a goods found by its four identifying values. A
        // missing row is skipped.
        GoodsModel goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("productId", productId)
                .equalTo("goodsId", goodsId)
                .equalTo("goodsIduserId", goodsIduserId)
                .equalTo("userId",userId)
                .findFirst();
        if(goodsModels!=null){
            if(mRealm.isInTransaction()) {
                goodsModels.setExpDate(expDate);
                goodsModels.setGoodsName(goodsName);
                goodsModels.setLogoUrl(logoUrl);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                goodsModels.setExpDate(expDate);
                goodsModels.setGoodsName(goodsName);
                goodsModels.setLogoUrl(logoUrl);
                mRealm.commitTransaction();
            }
        }
    }
    /**修改商品已下载条目数、文件大小和时间**/
    public void updateGoodsModelTime(int productId, int  goodsId,int stageId,int categoryId, int downloadItemCount,long allFileSize,int userId,long createTime){
        // Writes the downloaded-item count, total size and createTime of the goods under one stage
        // and category. createTime is the sort key of the newest-first goods queries.
        GoodsModel   goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("productId", productId)
                .equalTo("goodsId", goodsId)
                .equalTo("stageId", stageId)
                .equalTo("categoryId", categoryId)
                .equalTo("userId",userId)
                .findFirst();
        if(goodsModels!=null){
            if(mRealm.isInTransaction()) {
                goodsModels.setDownloadItemCount(downloadItemCount);
                goodsModels.setAllFileSize(allFileSize);
                goodsModels.setCreateTime(createTime);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                goodsModels.setDownloadItemCount(downloadItemCount);
                goodsModels.setAllFileSize(allFileSize);
                goodsModels.setCreateTime(createTime);
                mRealm.commitTransaction();
            }
        }
    }

    /**修改商品有效期**/
    public void updateGoodsExptime1(int productId, int  goodsId,int userId,String expDate){
        // Sets the expiry of the goods for one product and user. A missing row is skipped.
        GoodsModel goodsModels = mRealm.where(GoodsModel.class)
                .equalTo("productId", productId)
                .equalTo("goodsId", goodsId)
                .equalTo("userId",userId)
                .findFirst();
        if(goodsModels!=null){
            if(mRealm.isInTransaction()) {
                goodsModels.setExpDate(expDate);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                goodsModels.setExpDate(expDate);
                mRealm.commitTransaction();
            }
        }
    }

    /**按视频地址获取DownLoadCourseModle（托管对象）*/
    public DownLoadCourseModle queryAllCourseModleByVid(String url) {
        // Returns a managed row or null, matched by video url only and for any user. It is live
        // and usable only until closeRealm.
        return mRealm.where(DownLoadCourseModle.class).equalTo("videoUrl", url).findFirst();
    }
    /**获取阶段下已下载的商品*/
    public List<GoodsModel> queryAllGoodsModel(int productId,int uid,int stageid) {
        // Downloaded goods of one stage, ordered by sortCode ascending.
        RealmResults<GoodsModel> results = mRealm.where(GoodsModel.class)
                .equalTo("productId",productId)
                .equalTo("userId", uid)
                .equalTo("stageId", stageid)
                .greaterThan("downloadItemCount",0)
                .findAll()
                .sort("sortCode", Sort.ASCENDING);
        return mRealm.copyFromRealm(results);
    }
    /**获取产品下已下载的商品*/
    public List<GoodsModel> queryAlldownGoodsModel(int productId,int uid) {
        // Same rows as queryAlldownGoodsModleByPGUId and queryAllGoodsModleByPGUId, unsorted.
        RealmResults<GoodsModel> results = mRealm.where(GoodsModel.class).equalTo("productId",productId).equalTo("userId",uid).greaterThan("downloadItemCount",0).findAll();
        return mRealm.copyFromRealm(results);
    }

    /**获取产品下已下载的商品*/
    public List<GoodsModel> queryAlldownGoodsModleByPGUId(int productId,int userId) {
        // Downloaded goods of one product and user, unsorted, as detached copies.
        RealmResults<GoodsModel> results = mRealm.where(GoodsModel.class)
                .equalTo("productId",productId)
                .equalTo("userId",userId)
                .greaterThan("downloadItemCount",0)
                .findAll();
        return mRealm.copyFromRealm(results);
    }
    /**获取分类下已下载的商品*/
    public List<GoodsModel> queryAlldownGoodsModleBySPGUId(int productId, int stageId, int categoryId, int userId) {
        // Downloaded goods of one category within a stage, ordered by sortCode ascending.
        RealmResults<GoodsModel> results = mRealm.where(GoodsModel.class)
                .equalTo("productId",productId)
                .equalTo("userId",userId)
                .equalTo("stageId",stageId)
                .equalTo("categoryId",categoryId)
                .greaterThan("downloadItemCount", 0)
                .findAll()
                .sort("sortCode", Sort.ASCENDING);
        return mRealm.copyFromRealm(results);
    }
    /**删除用户全部DownLoadRunningTime数据*/
    public void deletDownRunningAll(int userid) {
        // Runs in the background and returns before the rows are gone. With no callbacks, neither
        // completion nor failure reaches the caller. userid is captured when this method is
        // called.
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The query uses the background Realm passed to execute, not mRealm, because a
                // Realm instance cannot be used on another thread.
                RealmResults<DownLoadRunningTime> downLoadRunningTimeRealmResults = realm.where(DownLoadRunningTime.class).equalTo("userId",userid).findAll();
                downLoadRunningTimeRealmResults.deleteAllFromRealm();
            }
        });
    }
    /**查询DownItemInfo*/
    public List<DownItemInfo> queryDownItemInfoBYId(String playId,int userId,int productId,int goodsId,int stageId,int categoryId) {
        // The playId argument is compared with videoUrl, and all six values must match.
        RealmResults<DownItemInfo> downItemInfo = mRealm.where(DownItemInfo.class)
                .equalTo("videoUrl", playId)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("stageId",stageId)
                .equalTo("categoryId",categoryId)
                .equalTo("userId",userId)
                .findAll();
        return mRealm.copyFromRealm(downItemInfo);
    }
    /**按视频地址查询DownItemInfo*/
    public List<DownItemInfo> queryDownItemInfoBYId1(String playId,int userId) {
        // Looser form of the previous query: only the video url and user must match, so rows under
        // any product, goods, stage or category come back.
        RealmResults<DownItemInfo> downItemInfo = mRealm.where(DownItemInfo.class)
                .equalTo("videoUrl", playId)
                .equalTo("userId",userId)
                .findAll();
        return mRealm.copyFromRealm(downItemInfo);
    }
    /**获取商品下的DownLoadCourseModle*/
    public List<DownLoadCourseModle> queryCoursedownModleBygoodsId(int productId,int goodsId,int userId) {
        // Every course row of one goods for one user, as detached copies.
        RealmResults<DownLoadCourseModle> goodsModels = mRealm.where(DownLoadCourseModle.class)
                .equalTo("productId",productId)
                .equalTo("goodsId", goodsId)
                .equalTo("userId",userId)
                .findAll();
        return mRealm.copyFromRealm(goodsModels);
    }
    /**按视频或音频地址获取DownLoadCourseModle（托管结果）*/
    public List<DownLoadCourseModle> queryAllCouMoByVidorAu(String url) {
        // Returns live results typed as a List, matched on either url and for every user. They
        // must not be used after closeRealm.
        return mRealm.where(DownLoadCourseModle.class).equalTo("videoUrl", url).or().equalTo("audioUrl",url).findAll();
    }
    /**按用户和视频或音频地址获取DownLoadCourseModle（托管对象）*/
    public DownLoadCourseModle queryAllCouMoByVidorAuuserId(String url,int userId) {
        // beginGroup and endGroup make the test userId AND (videoUrl OR audioUrl). Without them it
        // would combine as (userId AND videoUrl) OR audioUrl and could return another user's row.
        // Returns a managed row or null.
        return mRealm.where(DownLoadCourseModle.class).equalTo("userId",userId).beginGroup().equalTo("videoUrl", url).or().equalTo("audioUrl",url).endGroup().findFirst();
    }

    /**按产品获取DownLoadSystemModle数据*/
    public List<DownLoadSystemModle> queryAllSystemModlebyProduct(int productid,int userId) {
        // Package rows of one product and user as a detached list. Same filter as
        // queryAllDownLoadSystemModle.
        RealmResults<DownLoadSystemModle> downLoadSystemModles = mRealm.where(DownLoadSystemModle.class)
                        .equalTo("ProductId",productid)
                        .equalTo("userId",userId)
                        .findAll();
        return mRealm.copyFromRealm(downLoadSystemModles);
    }
    /**获取产品下所有阶段*/
    public List<StageModel> queryAllStage(int productid,int userId) {
        // Stages of one product and user, unsorted, detached.
        RealmResults<StageModel> stages = mRealm.where(StageModel.class).equalTo("productId",productid).equalTo("userId",userId).findAll();
        return mRealm.copyFromRealm(stages);
    }
    /**获取分类下商品的条目*/
    public List<ItemModel> queryItemModelBygoodsId(int productId, int goodsId, int stageId, int categoryId, int userId) {
        // Every item of one goods under a stage and category, detached.
        RealmResults<ItemModel> results = mRealm.where(ItemModel.class)
                .equalTo("stageId",stageId)
                .equalTo("categoryId",categoryId)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("userId",userId)
                .findAll();
        return mRealm.copyFromRealm(results);
    }

    /**按视频或音频地址获取条目（托管结果）*/
    public List<ItemModel> queryItemModelPGVId(int productId, int goodsId,String videoUrl , int userId,int stageId,int categoryId) {
        // The group makes the filter the ids AND (videoUrl OR audioUrl), so one url argument finds
        // an item by either its video or its audio address. The RealmResults are returned live and
        // managed, unlike the copies most other reads return.
        RealmResults<ItemModel> results = mRealm.where(ItemModel.class).equalTo("userId",userId)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("stageId",stageId)
                .equalTo("categoryId",categoryId).beginGroup()
                .equalTo("videoUrl",videoUrl)
                .or()
                .equalTo("audioUrl",videoUrl) .endGroup()
                .findAll();
        return results;
    }
    /**获取商品下的条目*/
    public List<ItemModel> queryItemModelByPGUId(int productId, int goodsId, int userId) {
        // Items of one goods for one user across every stage and category.
        RealmResults<ItemModel> results = mRealm.where(ItemModel.class)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("userId",userId)
                .findAll();
        return mRealm.copyFromRealm(results);
    }
    /**获取商品下的条目（不区分用户）*/
    public List<ItemModel> queryItemModelBygoodsId1(int productId, int goodsId) {
        // No user, stage or category filter: items of this goods for every user.
        RealmResults<ItemModel> results = mRealm.where(ItemModel.class).equalTo("productId",productId).equalTo("goodsId",goodsId).findAll();
        return mRealm.copyFromRealm(results);
    }
    /**获取单个条目*/
    public ItemModel queryItemModelBygoodsIditemid(int productId,int goodsId, int stageId, int categoryId, int itemId, int userId) {
        // Stage, category, product, goods, item and user must all match, so the same itemId under
        // another stage or user is not found.
        ItemModel modle = mRealm.where(ItemModel.class)
                .equalTo("stageId",stageId)
                .equalTo("categoryId",categoryId)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("itemId",itemId)
                .equalTo("userId",userId)
                .findFirst();
        // Returns a detached copy, or null when no item matches.
        if(modle!=null){
            return mRealm.copyFromRealm(modle);
        }else{
            return null;
        }
    }
    /**获取用户最近观看的已下载条目*/
    public ItemModel queryItemModelByuserId(int userId) {
        // The group keeps the OR between the two download flags inside, so the filter is (video
        // downloaded OR audio downloaded) AND userId. Sorting by watchTime descending puts the
        // most recently watched item first: watch times 100, 300 and 200 give the 300 item.
        RealmResults<ItemModel> results = mRealm.where(ItemModel.class)
                .beginGroup()
                .equalTo("vedioHasDownload",true)
                .or().equalTo("audioHasDownload",true)
                .endGroup().equalTo("userId",userId)
                .findAll()
                .sort("watchTime", Sort.DESCENDING);
        // An empty result returns null here, because first() throws on empty results.
        if(results.isEmpty()){
            return null;
        }else{
            // Only this first row is detached and returned. The rest of the live results are not
            // used.
            ItemModel modle = (ItemModel) results.first();
            return mRealm.copyFromRealm(modle);
        }

    }
    /**获取商品下的DownLoadCourseModle*/
    public List<DownLoadCourseModle> queryCourseModleBygoodsId(int productId, int goodsId, int userId) {

        // Same query as queryCoursedownModleBygoodsId.
        RealmResults<DownLoadCourseModle> goodsModels = mRealm.where(DownLoadCourseModle.class)
                .equalTo("productId",productId)
                .equalTo("goodsId", goodsId)
                .equalTo("userId",userId)
                .findAll();
        return mRealm.copyFromRealm(goodsModels);
    }
    /**获取阶段下已下载的DownLoadGoodsModle*/
    public List<DownLoadGoodsModle> queryGoodsModleBYStageId(int stageId, int productId,int userId) {
        // Goods rows of one stage whose downloadCount is above 0, unsorted.
        RealmResults<DownLoadGoodsModle> goodsModels = mRealm.where(DownLoadGoodsModle.class)
                .equalTo("stageId",stageId)
                .equalTo("productId",productId)
                .equalTo("userId",userId)
                .greaterThan("downloadCount",0)
                .findAll();
        return mRealm.copyFromRealm(goodsModels);
    }
    /**获取阶段下的DownLoadGoodsModle*/
    public List<DownLoadGoodsModle> queryGoodsModleBYStageId1(int stageId, int productId,int userId) {
        // Every goods row of a stage, downloaded or not, ordered by sortCode ascending.
        // writeToDate sets sortCode from categorySortCode only when the server sends one.
        RealmResults<DownLoadGoodsModle> goodsModels = mRealm.where(DownLoadGoodsModle.class)
                .equalTo("stageId",stageId)
                .equalTo("productId",productId)
                .equalTo("userId",userId)
                .findAll()
                .sort("sortCode", Sort.ASCENDING);
        return mRealm.copyFromRealm(goodsModels);
    }
    /**按分类名称获取阶段下已下载的DownLoadGoodsModle*/
    public List<DownLoadGoodsModle> queryGoodsModleBYStageCN(int stageId, int productId,int userId,String category) {
        // The category string is compared exactly, as the writeToDate methods store it from the
        // goods' category. The unPackageList path stores an empty string there.
        RealmResults<DownLoadGoodsModle> goodsModels = mRealm.where(DownLoadGoodsModle.class)
                .equalTo("stageId",stageId)
                .equalTo("productId",productId)
                .equalTo("userId",userId)
                .equalTo("category",category)
                .greaterThan("downloadCount",0)
                .findAll();
        return mRealm.copyFromRealm(goodsModels);
    }
    /**按商品ID获取DownLoadGoodsModle*/
    public List<DownLoadGoodsModle> queryGoodsModleBygoodsId(int goodsId,int userId) {
        // All goods rows with this goods id and user, across products.
        RealmResults<DownLoadGoodsModle> goodsModels = mRealm.where(DownLoadGoodsModle.class).equalTo("goodsId",goodsId).equalTo("userId", userId).findAll();
        return mRealm.copyFromRealm(goodsModels);
    }
    /**按商品ID获取单个DownLoadGoodsModle*/
    public DownLoadGoodsModle queryGoodsModleBygoodsId1(int goodsId, int userId) {
        // Returns a detached copy, or null when no row matches.
        DownLoadGoodsModle downLoadGoodsModle = mRealm.where(DownLoadGoodsModle.class).equalTo("goodsId",goodsId).equalTo("userId", userId).findFirst();
        if(downLoadGoodsModle!=null){
            return mRealm.copyFromRealm(downLoadGoodsModle);
        }else{
            return null;
        }
    }
    /**获取产品下已下载的DownLoadGoodsModle*/
    public List<DownLoadGoodsModle> queryAllDownLoadGoodsModle(int productid,int userId) {
        // Overload of queryAllDownLoadGoodsModle(int userId) that narrows to one product, with no
        // type filter, distinct step or sort.
        RealmResults<DownLoadGoodsModle> downLoadstageModles = mRealm.where(DownLoadGoodsModle.class)
                .equalTo("productId",productid)
                .equalTo("userId",userId)
                .greaterThan("downloadCount",0)
                .findAll();
        return mRealm.copyFromRealm(downLoadstageModles);
    }
    /**页面叠加查询*/
    public List<ProductsModel> queryAllSystemModlebyType(int type,int userId) {
        // One ProductsModel per ProductIduserId of the given type and user, newest createTime
        // first. Unlike queryAllProductsModelbytypeSort, it keeps products with no downloads.
        RealmResults<ProductsModel> downLoadstageModles = mRealm.where(ProductsModel.class)
                .equalTo("productType",type)
                .equalTo("userId",userId)
                .distinct("ProductIduserId")
                .findAll()
                .sort("createTime", Sort.DESCENDING);
        return mRealm.copyFromRealm(downLoadstageModles);
    }
    /**页面叠加查询*/
    public List<DownLoadSystemModle> queryAllSystemModlebytypeSort(int productid,int userId) {
        // Keeps package rows of the listed product types for the user, one per ProductIduserId.
        // They are ordered newest first by sysDownloadTime, the time updateSystemDownloadTime
        // sets.
        RealmResults<DownLoadSystemModle> downLoadstageModles = mRealm.where(DownLoadSystemModle.class)
                .in("productType",new Integer[]{3,4,8})
                .equalTo("userId",userId)
                .distinct("ProductIduserId")
                .findAll()
                .sort("sysDownloadTime", Sort.DESCENDING);
        return mRealm.copyFromRealm(downLoadstageModles);
    }
    /**按产品类型和产品获取ProductsModel（托管对象）*/
    public ProductsModel queryProductsModlebytype(int type,int userId,int productId) {
        // Returns a managed ProductsModel or null. Changes to it need a transaction on this Realm,
        // and it cannot be used after closeRealm.
        return mRealm.where(ProductsModel.class)
                .equalTo("productType",type)
                .equalTo("productId",productId)
                .equalTo("userId",userId)
                .findFirst();
    }
    /**获取产品下按阶段名称去重的DownLoadGoodsModle*/
    public List<DownLoadGoodsModle> querySystemStageList(int productId,int userId) {
        // distinct on stageName keeps one goods row per stage name, so the result works as a list
        // of stages. It is then sorted by stageId ascending.
        RealmResults<DownLoadGoodsModle> downLoadGoodsModles = mRealm.where(DownLoadGoodsModle.class)
                .equalTo("productId",productId)
                .equalTo("userId",userId)
                .distinct("stageName")
                .findAll()
                .sort("stageId");
        return mRealm.copyFromRealm(downLoadGoodsModles);
    }

    /**修改条目音视频下载状态**/
    public void updateVAItem(int productId, int goodsId, int stageId, int categoryId, String itemIdUserId,boolean vedioHasDownload, boolean audioHasDownload, long videoPercent, long vedioSize,long audioPercent,long audioSize, int userId){

        // Matched on all six values, including the stored itemIduserId. Writes both flags and both
        // progress values in one commit; a missing item is skipped.
        ItemModel itemModels = mRealm.where(ItemModel.class)
                .equalTo("productId",productId)
                .equalTo("goodsId",goodsId)
                .equalTo("stageId", stageId)
                .equalTo("categoryId", categoryId)
                .equalTo("itemIduserId",itemIdUserId)
                .equalTo("userId", userId)
                .findFirst();
        if(itemModels!=null){
            if(mRealm.isInTransaction()) {
                itemModels.setVedioHasDownload(vedioHasDownload);
                itemModels.setAudioHasDownload(audioHasDownload);
                itemModels.setVideoPercent(videoPercent);
                itemModels.setAudioPercent(audioPercent);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                itemModels.setVedioHasDownload(vedioHasDownload);
                itemModels.setAudioHasDownload(audioHasDownload);
                itemModels.setVideoPercent(videoPercent);
                itemModels.setAudioPercent(audioPercent);
                mRealm.commitTransaction();
            }
        }

    }

    /**
     * Returns a managed row or null. playId is compared with prodgoodsuserId and koeId with
     * goodsId. The date string must match exactly, so a row stored under another date is not
     * found.
     */
    public DownLoadRunningTime queryRunningTime(String playId, int productId, int koeId, int userId,String date) {

        DownLoadRunningTime results = mRealm.where(DownLoadRunningTime.class)
                .equalTo("prodgoodsuserId", playId)
                .equalTo("productId",productId)
                .equalTo("goodsId",koeId)
                .equalTo("date",date)
                .equalTo("userId",userId)
                .findFirst();
        return  results;
    }
    /**
     * Every running-time row of the user, detached, in no set order.
     */
    public List<DownLoadRunningTime> queryRunningTimes(int  userId) {
        RealmResults<DownLoadRunningTime> goodsModels = mRealm.where(DownLoadRunningTime.class)
                .equalTo("userId",userId)
                .findAll();
        return mRealm.copyFromRealm(goodsModels);
    }

    /**修改观看时长*/
    public void updateRunningTime(String playId,int productId, int koeId,int userId,int stageId,float runningTime) {

        // Unlike queryRunningTime, this filters on stageId and not on date. When rows for several
        // dates match, only the first one gets the new watch time. A missing row is skipped.
        DownLoadRunningTime results = mRealm.where(DownLoadRunningTime.class)
                .equalTo("prodgoodsuserId", playId)
                .equalTo("productId",productId)
                .equalTo("goodsId",koeId).equalTo("userId", userId).equalTo("stageId",stageId)
                .findFirst();
        if(results!=null){
            if(mRealm.isInTransaction()) {
                results.setWatchTime(runningTime);
                mRealm.commitTransaction();
            }else{
                mRealm.beginTransaction();
                results.setWatchTime(runningTime);
                mRealm.commitTransaction();
            }
        }
    }
    /**将类型13的商品改为产品945、类型130*/
    public void upGoproductId(int goodsId, int productId) {
        // Moves the first productType 13 goods with these ids to productId 945 and productType
        // 130. A miss throws at the first setter.
        GoodsModel goodsModel = mRealm.where(GoodsModel.class)
                .equalTo("productType",13)
                .equalTo("goodsId",goodsId)
                .equalTo("productId",productId)
                .findFirst();
        if(mRealm.isInTransaction()) {
            goodsModel.setProductId(945);
            goodsModel.setProductType(130);
            mRealm.commitTransaction();
        }else{
            mRealm.beginTransaction();
            goodsModel.setProductId(945);
            goodsModel.setProductType(130);
            mRealm.commitTransaction();
        }

    }
    /**
     * Deletes every DownItemInfo row that matches the url and ids, inside one synchronous
     * transaction; typeid is compared with categoryId. No match deletes nothing.
     * executeTransaction cancels the transaction if the body throws.
     */
    public  void  deletAll(String uri,int proid,int goodsId,int stageId,int typeid,int userid) {
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<DownItemInfo> results = mRealm.where(DownItemInfo.class).equalTo("videoUrl", uri)
                        .equalTo("productId", proid)
                        .equalTo("goodsId", goodsId)
                        .equalTo("stageId", stageId)
                        .equalTo("categoryId", typeid)
                        .equalTo("userId", userid)
                        .findAll();
                results.deleteAllFromRealm();
            }
        });
    }


    /**删除结果中的第一条条目**/
    public void deleteItem(RealmResults<ItemModel> downLoadCourseModle){
        // Deletes only the first row of the given live results, such as those from
        // queryItemModelRealmResults. The results must come from this Realm on this thread, and
        // empty results delete nothing.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                downLoadCourseModle.deleteFirstFromRealm();
            }
        });
    }
    /**删除单个条目**/
    public void deleteItemone(ItemModel downLoadCourseModle){
        // The item must be a managed object of this Realm. A detached copy from copyFromRealm
        // cannot be deleted this way.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                downLoadCourseModle.deleteFromRealm();
            }
        });
    }

    /**删除单个阶段**/
    public void deleteStageModelone(int uid, int pid, int sid){
        // The lookup runs inside the transaction, so finding and deleting the stage happen
        // together. A missing stage leaves the transaction empty.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                StageModel stageModel = mRealm.where(StageModel.class).equalTo("userId", uid).equalTo("productId", pid).equalTo("stageId", sid).findFirst();
                if(stageModel!=null){
                    stageModel.deleteFromRealm();
                }

            }
        });
    }

    /**删除单个分类**/
    public void deleteCategoryModelone(int uid, int pid, int sid,int cid){
        // Same pattern as deleteStageModelone, for one category found by user, product, stage and
        // category ids.
        mRealm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                CategoryModel  categoryModels = realm.where(CategoryModel.class)
                        .equalTo("userId", uid)
                        .equalTo("productId", pid)
                        .equalTo("stageId", sid)
                        .equalTo("categoryId",cid)
                        .findFirst();
                if(categoryModels!=null){
                    categoryModels.deleteFromRealm();
                }

            }
        });
    }

    /**保存课程目录的产品、阶段和分类（主键含产品类型）*/
    public void saveDate(KeChengMULUBean.DataBean bean) {
        // One timestamp is taken up front and shared by the product, every stage and every
        // category, so they all get the same createTime.
        long currentTimeMillis = System.currentTimeMillis();
        // The user id is read through SPUtils with 0 as the default argument. It goes into every
        // key and every userId field below.
        int userId = SPUtils.get(Constant.userid, 0);
        String userIdStr = "" + userId;
        int productId = bean.getProductId();
        int productType = bean.getProductType();
        ProductsModel productsModel = new ProductsModel();
        // The leading empty string makes + concatenate instead of add: product type 3, product 12
        // and user 45 give "31245". Without it, 3 + 12 would first add to 15. This key differs
        // from the product-plus-user form used by saveDate1 and saveDate2, so the same product
        // saved both ways is stored as two rows.
        productsModel.setProductIduserId("" + productType + productId + userIdStr);
        productsModel.setUserId(userId);
        productsModel.setProductId(productId);
        productsModel.setLayoutType(bean.getLayoutType());
        productsModel.setProductName(bean.getProductName());
        productsModel.setLogoUrl(bean.getLogoUrl());
        productsModel.setBlueLogoUrl(bean.getBlueLogoUrl());
        productsModel.setProductType(bean.getProductType());
        productsModel.setHasRights(bean.isHasRights());
        productsModel.setExpTime(bean.getExpireDate());
        productsModel.setLastUpdateTime(bean.getUpdateTime());
        productsModel.setCreateTime(currentTimeMillis);
        productsModel.setIsDeleted(false);
        productsModel.setSortCode(0);
        productsModel.setAppVersion("");
        productsModel.setGoodsDownloadCount(0);
        productsModel.setGoodsCount(bean.getGoodsCount());
        productsModel.setAllFileSize(0L);
        // Queued as its own background transaction. The stage and category writes below are
        // separate transactions, so a failure in one does not undo the others.
        addProductsModel(productsModel);
        List<KeChengMULUBean.DataBean.StageListBean> stageList = bean.getStageList();
        ArrayList<StageModel> stageModels = new ArrayList<>();
        // stageList must not be null here, because size() is called without a check. categoryList
        // is checked below.
        for (int i = 0; i < stageList.size(); i++) {
            KeChengMULUBean.DataBean.StageListBean stageBean = stageList.get(i);
            int stageId = stageBean.getStageId();
            List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryList = stageBean.getCategoryList();
            StageModel stageModel = new StageModel();
            // Stage key is type, product, user and stageId joined with "_". For example, 3, 12,
            // 45 and 7 give "3_12_45_7".
            stageModel.setPIdUIdStaId("" + productType + "_" + productId + "_" + userIdStr + "_" + stageId);
            // The stage rows are collected here and written together after the loop, while each
            // stage's categories are queued inside the loop.
            stageModel.setProductId(productId);
            stageModel.setUserId(userId);
            stageModel.setStageId(stageId);
            stageModel.setStageName(stageBean.getStageName());
            stageModel.setDefaultLogo("");
            stageModel.setSortCode(0);
            stageModel.setDownloadGoodsCount(0);
            stageModel.setCreateTime(currentTimeMillis);
            stageModel.setIsDeleted(false);
            stageModel.setLastUpdateTime(bean.getUpdateTime());
            stageModels.add(stageModel);
            if (categoryList != null && categoryList.size() > 0) {
                ArrayList<CategoryModel> categoryModels = new ArrayList<>();
                for (int j = 0; j < categoryList.size(); j++) {
                    KeChengMULUBean.DataBean.StageListBean.CategoryListBean categoryBean = categoryList.get(j);
                    CategoryModel categoryModel = new CategoryModel();
                    // Same layout as the stage key with the category id appended: type 3, product
                    // 12, user 45, stage 7 and category 2 give "3_12_45_7_2".
                    categoryModel.setPidUidCaid("" + productType + "_" + productId + "_" + userIdStr + "_" + stageId + "_" + categoryBean.getCategoryId());
                    categoryModel.setProductId(productId);
                    categoryModel.setUserId(userId);
                    categoryModel.setStageId(stageId);
                    categoryModel.setCategoryId(categoryBean.getCategoryId());
                    categoryModel.setCategoryDesc(categoryBean.getCategoryDesc());
                    categoryModel.setCategoryName(categoryBean.getCategoryName());
                    categoryModel.setSortCode(0);
                    categoryModel.setDownloadGoodsCount(0);
                    categoryModel.setCreateTime(currentTimeMillis);
                    categoryModel.setIsDeleted(false);
                    categoryModel.setLastUpdateTime(stageBean.getUpdateTime());
                    categoryModels.add(categoryModel);
                }
                // One background transaction per stage that has categories. Stages without
                // categories schedule none.
                addCategoryModelList(categoryModels);
            }
        }
        // All stages go in one transaction, queued after the category transactions of every stage.
        addStageModelList(stageModels);
    }

    /**同步保存课程目录的产品、阶段和分类，使用指定的创建时间*/
    public void saveDate1(KeChengMULUBean.DataBean bean, long createTime, int reserved1, int reserved2) {
        // A null bean does nothing. Every row is written synchronously in its own commit, so all
        // rows are stored on return. Any exception is printed and stops the remaining rows, while
        // rows already committed stay.
        if (bean != null) {
            try {
                int userId = SPUtils.get(Constant.userid, 0);
                String userIdStr = "" + userId;
                int productId = bean.getProductId();
                ProductsModel productsModel = new ProductsModel();
                // Key without the product type: product 12 and user 45 give "1245", because the
                // int is concatenated with the String.
                productsModel.setProductIduserId(productId + userIdStr);
                productsModel.setLayoutType(bean.getLayoutType());
                productsModel.setUserId(userId);
                productsModel.setProductId(productId);
                productsModel.setProductName(bean.getProductName());
                productsModel.setLogoUrl(bean.getLogoUrl());
                productsModel.setProductType(bean.getProductType());
                productsModel.setHasRights(bean.isHasRights());
                productsModel.setExpTime(bean.getExpireDate());
                productsModel.setLastUpdateTime(bean.getUpdateTime());
                productsModel.setCreateTime(createTime);
                productsModel.setIsDeleted(false);
                productsModel.setSortCode(0);
                productsModel.setAppVersion("");
                productsModel.setGoodsDownloadCount(0);
                productsModel.setGoodsCount(bean.getGoodsCount());
                productsModel.setAllFileSize(0L);
                // Synchronous, so the product row is committed before any stage is built.
                addProductsModel2(productsModel);
                List<KeChengMULUBean.DataBean.StageListBean> stageList = bean.getStageList();
                if (stageList != null && stageList.size() > 0) {
                    for (int i = 0; i < stageList.size(); i++) {
                        KeChengMULUBean.DataBean.StageListBean stageBean = stageList.get(i);
                        int stageId = stageBean.getStageId();
                        StageModel stageModel = new StageModel();
                        stageModel.setPIdUIdStaId(productId + "_" + userIdStr + "_" + stageId);
                        stageModel.setProductId(productId);
                        stageModel.setUserId(userId);
                        stageModel.setStageId(stageId);
                        stageModel.setStageName(stageBean.getStageName());
                        stageModel.setDefaultLogo("");
                        stageModel.setSortCode(0);
                        stageModel.setDownloadGoodsCount(0);
                        stageModel.setCreateTime(createTime);
                        stageModel.setIsDeleted(false);
                        stageModel.setLastUpdateTime(bean.getUpdateTime());
                        // Each stage is committed on its own before its categories are written.
                        addStageModel1(stageModel);
                        List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryList = stageBean.getCategoryList();
                        if (categoryList != null && categoryList.size() > 0) {
                            for (int j = 0; j < categoryList.size(); j++) {
                                KeChengMULUBean.DataBean.StageListBean.CategoryListBean categoryBean = categoryList.get(j);
                                CategoryModel categoryModel = new CategoryModel();
                                // Category key without the type: product 12, user 45, stage 7 and
                                // category 2 give "12_45_7_2".
                                categoryModel.setPidUidCaid(productId + "_" + userIdStr + "_" + stageId + "_" + categoryBean.getCategoryId());
                                categoryModel.setProductId(productId);
                                categoryModel.setUserId(userId);
                                categoryModel.setStageId(stageId);
                                categoryModel.setCategoryId(categoryBean.getCategoryId());
                                categoryModel.setCategoryDesc(categoryBean.getCategoryDesc());
                                categoryModel.setCategoryName(categoryBean.getCategoryName());
                                categoryModel.setSortCode(0);
                                categoryModel.setDownloadGoodsCount(0);
                                categoryModel.setCreateTime(createTime);
                                categoryModel.setIsDeleted(false);
                                categoryModel.setLastUpdateTime(stageBean.getUpdateTime());
                                addCategoryModel(categoryModel);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**保存课程目录的产品、阶段和分类（主键不含产品类型）*/
    public void saveDate2(KeChengMULUBean.DataBean bean) {
        // Builds the same rows as saveDate, but with keys that leave out the product type, and
        // queues them with the same async add methods.
        long currentTimeMillis = System.currentTimeMillis();
        int userId = SPUtils.get(Constant.userid, 0);
        String userIdStr = "" + userId;
        int productId = bean.getProductId();
        ProductsModel productsModel = new ProductsModel();
        // Same product key as saveDate1: product 12 and user 45 give "1245".
        productsModel.setProductIduserId(productId + userIdStr);
        productsModel.setLayoutType(bean.getLayoutType());
        productsModel.setUserId(userId);
        productsModel.setProductId(productId);
        productsModel.setProductName(bean.getProductName());
        productsModel.setLogoUrl(bean.getLogoUrl());
        productsModel.setProductType(bean.getProductType());
        productsModel.setHasRights(bean.isHasRights());
        productsModel.setExpTime(bean.getExpireDate());
        productsModel.setLastUpdateTime(bean.getUpdateTime());
        productsModel.setCreateTime(currentTimeMillis);
        productsModel.setIsDeleted(false);
        productsModel.setSortCode(0);
        productsModel.setAppVersion("");
        productsModel.setGoodsDownloadCount(0);
        productsModel.setGoodsCount(bean.getGoodsCount());
        productsModel.setAllFileSize(0L);
        addProductsModel(productsModel);
        List<KeChengMULUBean.DataBean.StageListBean> stageList = bean.getStageList();
        ArrayList<StageModel> stageModels = new ArrayList<>();
        // Both stageList and every stage's categoryList must be non-null, because size() is called
        // on each without a check.
        for (int i = 0; i < stageList.size(); i++) {
            KeChengMULUBean.DataBean.StageListBean stageBean = stageList.get(i);
            int stageId = stageBean.getStageId();
            List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryList = stageBean.getCategoryList();
            StageModel stageModel = new StageModel();
            stageModel.setPIdUIdStaId(productId + "_" + userIdStr + "_" + stageId);
            stageModel.setProductId(productId);
            stageModel.setUserId(userId);
            stageModel.setStageId(stageId);
            stageModel.setStageName(stageBean.getStageName());
            stageModel.setDefaultLogo("");
            stageModel.setSortCode(0);
            stageModel.setDownloadGoodsCount(0);
            stageModel.setCreateTime(currentTimeMillis);
            stageModel.setIsDeleted(false);
            stageModel.setLastUpdateTime(bean.getUpdateTime());
            stageModels.add(stageModel);
            ArrayList<CategoryModel> categoryModels = new ArrayList<>();
            for (int j = 0; j < categoryList.size(); j++) {
                KeChengMULUBean.DataBean.StageListBean.CategoryListBean categoryBean = categoryList.get(j);
                CategoryModel categoryModel = new CategoryModel();
                categoryModel.setPidUidCaid(productId + "_" + userIdStr + "_" + stageId + "_" + categoryBean.getCategoryId());
                categoryModel.setProductId(productId);
                categoryModel.setUserId(userId);
                categoryModel.setStageId(stageId);
                categoryModel.setCategoryId(categoryBean.getCategoryId());
                categoryModel.setCategoryDesc(categoryBean.getCategoryDesc());
                categoryModel.setCategoryName(categoryBean.getCategoryName());
                categoryModel.setSortCode(0);
                categoryModel.setDownloadGoodsCount(0);
                categoryModel.setCreateTime(currentTimeMillis);
                categoryModel.setIsDeleted(false);
                categoryModel.setLastUpdateTime(stageBean.getUpdateTime());
                categoryModels.add(categoryModel);
            }
            // Unlike saveDate, this queues a category transaction for every stage, even when the
            // list is empty.
            addCategoryModelList(categoryModels);
        }
        addStageModelList(stageModels);
    }

    /**更新课程目录的产品、阶段和分类（主键含产品类型）*/
    public void updateDate1(KeChengMULUBean.DataBean bean) {
        // Uses the saveDate key format, so it replaces rows that saveDate stored for the same
        // type, product and user.
        long currentTimeMillis = System.currentTimeMillis();
        int userId = SPUtils.get(Constant.userid, 0);
        String userIdStr = "" + userId;
        int productId = bean.getProductId();
        int productType = bean.getProductType();
        ProductsModel productsModel = new ProductsModel();
        productsModel.setProductIduserId("" + productType + productId + userIdStr);
        productsModel.setLayoutType(bean.getLayoutType());
        productsModel.setUserId(userId);
        productsModel.setProductId(productId);
        productsModel.setProductName(bean.getProductName());
        productsModel.setLogoUrl(bean.getLogoUrl());
        productsModel.setProductType(bean.getProductType());
        productsModel.setHasRights(bean.isHasRights());
        productsModel.setExpTime(bean.getExpireDate());
        productsModel.setLastUpdateTime(bean.getUpdateTime());
        productsModel.setCreateTime(currentTimeMillis);
        productsModel.setIsDeleted(false);
        productsModel.setSortCode(0);
        productsModel.setAppVersion("");
        // copyToRealmOrUpdate replaces every field of a matching row. The downloaded count and
        // file size go back to 0, and fields not set here, such as the blue logo, take the fresh
        // object's values.
        productsModel.setGoodsDownloadCount(0);
        productsModel.setGoodsCount(bean.getGoodsCount());
        productsModel.setAllFileSize(0L);
        addProductsModel(productsModel);
        List<KeChengMULUBean.DataBean.StageListBean> stageList = bean.getStageList();
        ArrayList<StageModel> stageModels = new ArrayList<>();
        for (int i = 0; i < stageList.size(); i++) {
            KeChengMULUBean.DataBean.StageListBean stageBean = stageList.get(i);
            int stageId = stageBean.getStageId();
            List<KeChengMULUBean.DataBean.StageListBean.CategoryListBean> categoryList = stageBean.getCategoryList();
            StageModel stageModel = new StageModel();
            stageModel.setPIdUIdStaId("" + productType + "_" + productId + "_" + userIdStr + "_" + stageId);
            stageModel.setProductId(productId);
            stageModel.setUserId(userId);
            stageModel.setStageId(stageId);
            stageModel.setStageName(stageBean.getStageName());
            stageModel.setDefaultLogo("");
            stageModel.setSortCode(0);
            stageModel.setDownloadGoodsCount(0);
            stageModel.setCreateTime(currentTimeMillis);
            stageModel.setIsDeleted(false);
            stageModel.setLastUpdateTime(bean.getUpdateTime());
            stageModels.add(stageModel);
            ArrayList<CategoryModel> categoryModels = new ArrayList<>();
            for (int j = 0; j < categoryList.size(); j++) {
                KeChengMULUBean.DataBean.StageListBean.CategoryListBean categoryBean = categoryList.get(j);
                CategoryModel categoryModel = new CategoryModel();
                categoryModel.setPidUidCaid("" + productType + "_" + productId + "_" + userIdStr + "_" + stageId + "_" + categoryBean.getCategoryId());
                categoryModel.setProductId(productId);
                categoryModel.setUserId(userId);
                categoryModel.setStageId(stageId);
                categoryModel.setCategoryId(categoryBean.getCategoryId());
                categoryModel.setCategoryDesc(categoryBean.getCategoryDesc());
                categoryModel.setCategoryName(categoryBean.getCategoryName());
                categoryModel.setSortCode(0);
                categoryModel.setDownloadGoodsCount(0);
                categoryModel.setCreateTime(currentTimeMillis);
                categoryModel.setIsDeleted(false);
                categoryModel.setLastUpdateTime(stageBean.getUpdateTime());
                categoryModels.add(categoryModel);
            }
            addCategoryModelList(categoryModels);
        }
        // Stages are queued last, after each stage's category batch.
        addStageModelList(stageModels);
    }

    /**解析下载数据JSON（unPackageList和packageMap）并写入数据库*/
    public void writeToDate(String json, SharedPreferences preferences) {
        // The user id is read once and used for every key built below. The packageMap path reads
        // it again for the goods userId.
        int userId = SPUtils.get(Constant.userid, 0);
        String userIdStr = "" + userId;
        try {
            // data, packageMap and unPackageList are all looked up before any write, so a missing
            // key throws JSONException here and nothing is stored. The casts throw
            // ClassCastException when data or packageMap is not an object, and that propagates to
            // the caller.
            JSONObject data = (JSONObject) new JSONObject(json).get("data");
            JSONObject packageMap = (JSONObject) data.get("packageMap");
            JSONArray unPackageList = data.getJSONArray("unPackageList");
            if (unPackageList != null) {
                ArrayList<UnPackageBean> unPackageBeans = new ArrayList<>();
                for (int i = 0; i < unPackageList.length(); i++) {
                    // Each array element is turned back into text and mapped to UnPackageBean with
                    // Gson.
                    String itemJson = unPackageList.getJSONObject(i).toString();
                    unPackageBeans.add(new Gson().fromJson(itemJson, UnPackageBean.class));
                }
                ArrayList<DownLoadGoodsModle> goodsModles = new ArrayList<>();
                ArrayList<DownLoadCourseModle> courseModles = new ArrayList<>();
                for (int i = 0; i < unPackageBeans.size(); i++) {
                    UnPackageBean bean = unPackageBeans.get(i);
                    UnPackageBean.GoodsBean goods = bean.getGoods();
                    List<UnPackageBean.GoodsBean.ItemsListBean> itemsList = goods.getItemsList();
                    // Goods with an empty item list are skipped entirely, so no goods or course
                    // rows are written for them.
                    if (itemsList.size() > 0) {
                        DownLoadGoodsModle goodsModle = new DownLoadGoodsModle();
                        // Goods key is goodsId followed by the user id: goods 101 for user 45
                        // gives "10145".
                        goodsModle.setGoodsIduserId(goods.getGoodsId() + userIdStr);
                        goodsModle.setUserId(userId);
                        goodsModle.setGoodsName(goods.getGoodsName());
                        goodsModle.setGoodsId(goods.getGoodsId());
                        goodsModle.setProductId(bean.getProductId());
                        goodsModle.setGoodsLogoUrl(goods.getGoodsLogoUrl());
                        goodsModle.setAuthor(goods.getAuthor());
                        goodsModle.setProductType(bean.getProductType());
                        goodsModle.setUpdateTime(bean.getUpdateTime());
                        goodsModle.setDownloadCount(goods.getDownloadCount());
                        // The item count comes from the length of the received list.
                        goodsModle.setItemCount(itemsList.size());
                        goodsModle.setVideoSize(goods.getDownloadVideoFileSize());
                        goodsModle.setAudioSize(goods.getDownloadAudioFileSize());
                        // Total size is the sum of the downloaded video and audio sizes: 3000 and
                        // 1200 give 4200.
                        goodsModle.setAllFileSize(goods.getDownloadVideoFileSize() + goods.getDownloadAudioFileSize());
                        // On this path the expiry, category, stage id and stage name are stored
                        // blank or 0. An existing row with the same key has those fields replaced.
                        goodsModle.setExpireDate("");
                        goodsModle.setCategory("");
                        goodsModle.setStageId(0);
                        goodsModle.setStageName("");
                        String categorySortCode = goods.getCategorySortCode();
                        // sortCode is set only for a non-empty categorySortCode, which must then
                        // be a decimal integer. Otherwise Integer.parseInt throws
                        // NumberFormatException, which is not a JSONException and is not caught
                        // below.
                        if (categorySortCode != null && !TextUtils.isEmpty(categorySortCode)) {
                            goodsModle.setSortCode(Integer.parseInt(categorySortCode));
                        }
                        goodsModles.add(goodsModle);
                        for (int j = 0; j < itemsList.size(); j++) {
                            // Read once per item, so items of one goods can get slightly different
                            // createTime values.
                            long currentTimeMillis = System.currentTimeMillis();
                            UnPackageBean.GoodsBean.ItemsListBean item = itemsList.get(j);
                            int videoDowned = item.getVideoDowned();
                            int audioDowned = item.getAudioDowned();
                            // 已下载的条目以文件大小作为下载进度
                            long videoPercent = videoDowned == 1 ? item.getVideoFileSize() : 0L;
                            // For example, audioDowned 1 with an audio file size of 2048 stores
                            // 2048 as both progress and total, so the item reads as complete. Any
                            // other audioDowned value stores 0 progress.
                            long audioPercent = audioDowned == 1 ? item.getAudioFileSize() : 0L;
                            DownLoadCourseModle courseModle = new DownLoadCourseModle();
                            // Course key is itemId followed by the user id: item 88 for user 45
                            // gives "8845".
                            courseModle.setItemIduserId(item.getItemId() + userIdStr);
                            courseModle.setProductId(bean.getProductId());
                            courseModle.setCreateTime(currentTimeMillis);
                            courseModle.setUserId(userId);
                            courseModle.setGoodsId(goods.getGoodsId());
                            courseModle.setItemId(item.getItemId());
                            courseModle.setItemName(item.getItemName());
                            courseModle.setChapterId(item.getChapterId());
                            courseModle.setSortCode(item.getSortCode());
                            courseModle.setRunningTime(item.getRunningTime());
                            courseModle.setVideoUrl(item.getVideoUrl());
                            courseModle.setVideoUrlTrail(item.getVideoUrl());
                            courseModle.setAudioUrl(item.getAudioUrl());
                            courseModle.setAudioUrlTrail(item.getAudioUrlTrail());
                            courseModle.setVideoFree(item.getVideoFree());
                            courseModle.setAudioFree(item.getAudioFree());
                            courseModle.setVideoDownload(item.getVideoDownload());
                            courseModle.setAudioDownload(item.getAudioDownload());
                            courseModle.setVideoDowned(videoDowned);
                            courseModle.setAudioDowned(audioDowned);
                            courseModle.setPdfUrl(item.getPdfUrl());
                            courseModle.setTextContent(item.getTextContent());
                            courseModle.setItemIntro(item.getItemIntro());
                            courseModle.setItemDesc(item.getItemDesc());
                            courseModle.setUpdateTime(item.getUpdateTime());
                            courseModle.setHasRights(item.isHasRights());
                            courseModle.setVideoPercent(videoPercent);
                            courseModle.setVideoTotal(item.getVideoFileSize());
                            courseModle.setAudioPercent(audioPercent);
                            courseModle.setAudioTotal(item.getAudioFileSize());
                            courseModles.add(courseModle);
                        }
                    }
                }
                // Goods and course rows go in two separate background transactions, queued before
                // any packageMap rows.
                addCourseList(goodsModles);
                addItem1(courseModles);
            }
            if (packageMap != null) {
                // Each value in packageMap holds one package object. The keys themselves are used
                // only to fetch those values.
                Iterator<String> keys = packageMap.keys();
                while (keys.hasNext()) {
                    // The cast assumes every value is a JSON object. A JSONException here ends the
                    // loop, and packages already handled stay queued.
                    JSONObject packageJson = (JSONObject) packageMap.get(keys.next());
                    if (packageJson != null) {
                        String packageStr = packageJson.toString();
                        PackageMapBean bean = new Gson().fromJson(packageStr, PackageMapBean.class);
                        // Packages with an empty updateTime are skipped. A null updateTime does
                        // not equal "", so such a package is still written.
                        if (!"".equals(bean.getUpdateTime())) {
                            DownLoadSystemModle systemModle = new DownLoadSystemModle();
                            // Package key: product 12 for user 45 gives "1245".
                            systemModle.setProductIduserId(bean.getProductId() + userIdStr);
                            systemModle.setProductId(bean.getProductId());
                            systemModle.setUserId(userId);
                            systemModle.setAllFileSize(bean.getDownloadProductFileSize());
                            systemModle.setProductName(bean.getProductName());
                            systemModle.setProductType(bean.getProductType());
                            systemModle.setProductLogo(bean.getLogoUrl());
                            systemModle.setExpireDate(bean.getExpireDate());
                            systemModle.setUpdateTime(bean.getUpdateTime());
                            systemModle.setGoodsCount(bean.getGoodsCount());
                            systemModle.setGoodsDownloadCount(bean.getGoodsDownloadCount());
                            List<PackageMapBean.StageListBean> stageList = bean.getStageList();
                            // Each package gets its own lists, handed to its own async writes.
                            ArrayList<DownLoadGoodsModle> goodsModles = new ArrayList<>();
                            ArrayList<DownLoadCourseModle> courseModles = new ArrayList<>();
                            // Walks stages, then goods, then items. stageId and stageName come
                            // from the enclosing stage, and the expiry from the package.
                            for (int i = 0; i < stageList.size(); i++) {
                                List<PackageMapBean.StageListBean.GoodsListBean> goodsList = stageList.get(i).getGoodsList();
                                for (int j = 0; j < goodsList.size(); j++) {
                                    PackageMapBean.StageListBean.GoodsListBean goods = goodsList.get(j);
                                    List<PackageMapBean.StageListBean.GoodsListBean.ItemsListBean> itemsList = goods.getItemsList();
                                    DownLoadGoodsModle goodsModle = new DownLoadGoodsModle();
                                    int goodsId = goods.getGoodsId();
                                    goodsModle.setGoodsIduserId(goodsId + userIdStr);
                                    goodsModle.setUserId(SPUtils.get(Constant.userid, 0));
                                    goodsModle.setGoodsName(goods.getGoodsName());
                                    goodsModle.setGoodsId(goodsId);
                                    goodsModle.setGoodsLogoUrl(goods.getGoodsLogoUrl());
                                    goodsModle.setAuthor(goods.getAuthor());
                                    goodsModle.setProductType(bean.getProductType());
                                    goodsModle.setUpdateTime(goods.getUpdateTime());
                                    goodsModle.setDownloadCount(goods.getDownloadCount());
                                    // Item count again comes from the length of the received list.
                                    goodsModle.setItemCount(itemsList.size());
                                    goodsModle.setVideoSize(goods.getDownloadVideoFileSize());
                                    goodsModle.setAudioSize(goods.getDownloadAudioFileSize());
                                    goodsModle.setAllFileSize(goods.getDownloadVideoFileSize() + goods.getDownloadAudioFileSize());
                                    goodsModle.setExpireDate(bean.getExpireDate());
                                    goodsModle.setProductId(bean.getProductId());
                                    goodsModle.setCategory(goods.getCategory());
                                    goodsModle.setStageId(stageList.get(i).getStageId());
                                    goodsModle.setStageName(stageList.get(i).getStageName());
                                    String categorySortCode = goods.getCategorySortCode();
                                    if (categorySortCode != null && !TextUtils.isEmpty(categorySortCode)) {
                                        goodsModle.setSortCode(Integer.parseInt(categorySortCode));
                                    }
                                    goodsModles.add(goodsModle);
                                    for (int k = 0; k < itemsList.size(); k++) {
                                        long currentTimeMillis = System.currentTimeMillis();
                                        PackageMapBean.StageListBean.GoodsListBean.ItemsListBean item = itemsList.get(k);
                                        int videoDowned = item.getVideoDowned();
                                        int audioDowned = item.getAudioDowned();
                                        // 已下载的条目以文件大小作为下载进度
                                        long videoPercent = videoDowned == 1 ? item.getVideoFileSize() : 0L;
                                        // With audioDowned 0, the progress is 0 while the total
                                        // still holds the file size, for instance 0 of 5000.
                                        long audioPercent = audioDowned == 1 ? item.getAudioFileSize() : 0L;
                                        DownLoadCourseModle courseModle = new DownLoadCourseModle();
                                        courseModle.setItemIduserId(item.getItemId() + userIdStr);
                                        courseModle.setCreateTime(currentTimeMillis);
                                        courseModle.setGoodsId(goodsId);
                                        courseModle.setUserId(userId);
                                        courseModle.setItemId(item.getItemId());
                                        courseModle.setItemName(item.getItemName());
                                        courseModle.setChapterId(item.getChapterId());
                                        courseModle.setSortCode(item.getSortCode());
                                        courseModle.setRunningTime(item.getRunningTime());
                                        courseModle.setVideoUrl(item.getVideoUrl());
                                        courseModle.setVideoUrlTrail(item.getVideoUrl());
                                        courseModle.setAudioUrl(item.getAudioUrl());
                                        courseModle.setAudioUrlTrail(item.getAudioUrlTrail());
                                        courseModle.setVideoFree(item.getVideoFree());
                                        courseModle.setAudioFree(item.getAudioFree());
                                        courseModle.setProductId(bean.getProductId());
                                        courseModle.setVideoDownload(item.getVideoDownload());
                                        courseModle.setAudioDownload(item.getAudioDownload());
                                        courseModle.setVideoDowned(videoDowned);
                                        courseModle.setAudioDowned(audioDowned);
                                        courseModle.setPdfUrl(item.getPdfUrl());
                                        courseModle.setTextContent(item.getTextContent());
                                        courseModle.setItemIntro(item.getItemIntro());
                                        courseModle.setItemDesc(item.getItemDesc());
                                        courseModle.setUpdateTime(item.getUpdateTime());
                                        courseModle.setHasRights(item.isHasRights());
                                        // isdownloaded starts false for every course row on this
                                        // path.
                                        courseModle.setIsdownloaded(false);
                                        courseModle.setVideoPercent(videoPercent);
                                        courseModle.setVideoTotal(item.getVideoFileSize());
                                        courseModle.setAudioPercent(audioPercent);
                                        courseModle.setAudioTotal(item.getAudioFileSize());
                                        courseModles.add(courseModle);
                                    }
                                }
                            }
                            // Three background transactions per package: goods, course rows, then
                            // the package row. The package row's success sets IsFirstLogin in the
                            // preferences passed in.
                            addCourseList(goodsModles);
                            addItem1(courseModles);
                            addSystemCourse1(systemModle, preferences);
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught. It is printed and reported through Bugly's
            // CrashReport, and writes already queued still run.
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    /**解析指定产品的packageMap数据并写入数据库（面授）*/
    public void writeToDateFacetoFace(String json, String productKey) {
        // Reads only the package under productKey. unPackageList and the other packages are not
        // read.
        int userId = SPUtils.get(Constant.userid, 0);
        String userIdStr = "" + userId;
        JSONObject packageJson;
        try {
            // Each step throws JSONException when a key is missing. productKey is turned into a
            // string, so a null key would look up the text "null".
            packageJson = (JSONObject) ((JSONObject) ((JSONObject) new JSONObject(json).get("data")).get("packageMap"))
                    .get("" + productKey);
        } catch (JSONException e) {
            // A parse failure is reported to Bugly and leaves packageJson null, so nothing is
            // written.
            CrashReport.postCatchedException(e);
            e.printStackTrace();
            packageJson = null;
        }
        // Unlike writeToDate, no updateTime check is made here.
        if (packageJson != null) {
            String packageStr = packageJson.toString();
            PackageMapBean bean = new Gson().fromJson(packageStr, PackageMapBean.class);
            DownLoadSystemModle systemModle = new DownLoadSystemModle();
            systemModle.setProductIduserId(bean.getProductId() + userIdStr);
            systemModle.setProductId(bean.getProductId());
            systemModle.setUserId(userId);
            systemModle.setAllFileSize(bean.getDownloadProductFileSize());
            systemModle.setProductName(bean.getProductName());
            systemModle.setProductType(bean.getProductType());
            systemModle.setProductLogo(bean.getLogoUrl());
            systemModle.setExpireDate(bean.getExpireDate());
            systemModle.setUpdateTime(bean.getUpdateTime());
            systemModle.setGoodsCount(bean.getGoodsCount());
            systemModle.setGoodsDownloadCount(bean.getGoodsDownloadCount());
            // The package row is queued first, then goods and course rows, each in its own
            // background transaction. No preference is written on success.
            addSystemCoursesyc(systemModle);
            List<PackageMapBean.StageListBean> stageList = bean.getStageList();
            ArrayList<DownLoadGoodsModle> goodsModles = new ArrayList<>();
            ArrayList<DownLoadCourseModle> courseModles = new ArrayList<>();
            for (int i = 0; i < stageList.size(); i++) {
                List<PackageMapBean.StageListBean.GoodsListBean> goodsList = stageList.get(i).getGoodsList();
                for (int j = 0; j < goodsList.size(); j++) {
                    PackageMapBean.StageListBean.GoodsListBean goods = goodsList.get(j);
                    List<PackageMapBean.StageListBean.GoodsListBean.ItemsListBean> itemsList = goods.getItemsList();
                    DownLoadGoodsModle goodsModle = new DownLoadGoodsModle();
                    int goodsId = goods.getGoodsId();
                    goodsModle.setGoodsIduserId(goodsId + userIdStr);
                    goodsModle.setUserId(userId);
                    goodsModle.setGoodsName(goods.getGoodsName());
                    goodsModle.setGoodsId(goodsId);
                    goodsModle.setGoodsLogoUrl(goods.getGoodsLogoUrl());
                    goodsModle.setAuthor(goods.getAuthor());
                    goodsModle.setProductType(bean.getProductType());
                    goodsModle.setUpdateTime(goods.getUpdateTime());
                    goodsModle.setDownloadCount(goods.getDownloadCount());
                    goodsModle.setItemCount(itemsList.size());
                    goodsModle.setVideoSize(goods.getDownloadVideoFileSize());
                    goodsModle.setAudioSize(goods.getDownloadAudioFileSize());
                    goodsModle.setAllFileSize(goods.getDownloadVideoFileSize() + goods.getDownloadAudioFileSize());
                    goodsModle.setExpireDate(bean.getExpireDate());
                    goodsModle.setProductId(bean.getProductId());
                    goodsModle.setCategory(goods.getCategory());
                    goodsModle.setStageId(stageList.get(i).getStageId());
                    goodsModle.setStageName(stageList.get(i).getStageName());
                    String categorySortCode = goods.getCategorySortCode();
                    if (categorySortCode != null && !TextUtils.isEmpty(categorySortCode)) {
                        goodsModle.setSortCode(Integer.parseInt(categorySortCode));
                    }
                    goodsModles.add(goodsModle);
                    for (int k = 0; k < itemsList.size(); k++) {
                        long currentTimeMillis = System.currentTimeMillis();
                        PackageMapBean.StageListBean.GoodsListBean.ItemsListBean item = itemsList.get(k);
                        DownLoadCourseModle courseModle = new DownLoadCourseModle();
                        courseModle.setItemIduserId(item.getItemId() + userIdStr);
                        courseModle.setCreateTime(currentTimeMillis);
                        courseModle.setGoodsId(goodsId);
                        courseModle.setUserId(userId);
                        courseModle.setItemId(item.getItemId());
                        courseModle.setItemName(item.getItemName());
                        courseModle.setChapterId(item.getChapterId());
                        courseModle.setSortCode(item.getSortCode());
                        courseModle.setRunningTime(item.getRunningTime());
                        courseModle.setVideoUrl(item.getVideoUrl());
                        courseModle.setVideoUrlTrail(item.getVideoUrl());
                        courseModle.setAudioUrl(item.getAudioUrl());
                        courseModle.setAudioUrlTrail(item.getAudioUrlTrail());
                        courseModle.setVideoFree(item.getVideoFree());
                        courseModle.setAudioFree(item.getAudioFree());
                        courseModle.setProductId(bean.getProductId());
                        courseModle.setVideoDownload(item.getVideoDownload());
                        courseModle.setAudioDownload(item.getAudioDownload());
                        // The downed flags are copied from the server, while progress is set to 0
                        // below for every item, whatever the flags say.
                        courseModle.setVideoDowned(item.getVideoDowned());
                        courseModle.setAudioDowned(item.getAudioDowned());
                        courseModle.setPdfUrl(item.getPdfUrl());
                        courseModle.setTextContent(item.getTextContent());
                        courseModle.setItemIntro(item.getItemIntro());
                        courseModle.setItemDesc(item.getItemDesc());
                        courseModle.setUpdateTime(item.getUpdateTime());
                        courseModle.setHasRights(item.isHasRights());
                        courseModle.setVideoPercent(0L);
                        courseModle.setVideoTotal(item.getVideoFileSize());
                        courseModle.setAudioPercent(0L);
                        courseModle.setAudioTotal(item.getAudioFileSize());
                        courseModles.add(courseModle);
                    }
                }
            }
            // Goods and course lists are queued as two background transactions after the package
            // row.
            addCourseList(goodsModles);
            addItem1(courseModles);
        }
    }

    /**解析指定产品的packageMap数据并写入数据库（体系课程包）*/
    public void writeToDateSysPackage(String json, String productKey) {
        // Same flow as writeToDateFacetoFace, except that a parse failure is only printed, not
        // reported, and course rows also get isdownloaded false.
        int userId = SPUtils.get(Constant.userid, 0);
        String userIdStr = "" + userId;
        JSONObject packageJson;
        try {
            packageJson = (JSONObject) ((JSONObject) ((JSONObject) new JSONObject(json).get("data")).get("packageMap"))
                    .get("" + productKey);
        } catch (JSONException e) {
            e.printStackTrace();
            packageJson = null;
        }
        // A missing data, packageMap or product key ends the method with nothing written.
        if (packageJson == null) {
            return;
        }
        String packageStr = packageJson.toString();
        PackageMapBean bean = new Gson().fromJson(packageStr, PackageMapBean.class);
        DownLoadSystemModle systemModle = new DownLoadSystemModle();
        systemModle.setProductIduserId(bean.getProductId() + userIdStr);
        systemModle.setProductId(bean.getProductId());
        systemModle.setUserId(userId);
        systemModle.setAllFileSize(bean.getDownloadProductFileSize());
        systemModle.setProductName(bean.getProductName());
        systemModle.setProductType(bean.getProductType());
        systemModle.setProductLogo(bean.getLogoUrl());
        systemModle.setExpireDate(bean.getExpireDate());
        systemModle.setUpdateTime(bean.getUpdateTime());
        systemModle.setGoodsCount(bean.getGoodsCount());
        systemModle.setGoodsDownloadCount(bean.getGoodsDownloadCount());
        // The package row goes first, in its own background transaction.
        addSystemCoursesyc(systemModle);
        List<PackageMapBean.StageListBean> stageList = bean.getStageList();
        ArrayList<DownLoadGoodsModle> goodsModles = new ArrayList<>();
        ArrayList<DownLoadCourseModle> courseModles = new ArrayList<>();
        for (int i = 0; i < stageList.size(); i++) {
            List<PackageMapBean.StageListBean.GoodsListBean> goodsList = stageList.get(i).getGoodsList();
            for (int j = 0; j < goodsList.size(); j++) {
                PackageMapBean.StageListBean.GoodsListBean goods = goodsList.get(j);
                List<PackageMapBean.StageListBean.GoodsListBean.ItemsListBean> itemsList = goods.getItemsList();
                DownLoadGoodsModle goodsModle = new DownLoadGoodsModle();
                int goodsId = goods.getGoodsId();
                goodsModle.setGoodsIduserId(goodsId + userIdStr);
                goodsModle.setUserId(userId);
                goodsModle.setGoodsName(goods.getGoodsName());
                goodsModle.setGoodsId(goodsId);
                goodsModle.setGoodsLogoUrl(goods.getGoodsLogoUrl());
                goodsModle.setAuthor(goods.getAuthor());
                goodsModle.setProductType(bean.getProductType());
                goodsModle.setUpdateTime(goods.getUpdateTime());
                goodsModle.setDownloadCount(goods.getDownloadCount());
                goodsModle.setItemCount(itemsList.size());
                goodsModle.setVideoSize(goods.getDownloadVideoFileSize());
                goodsModle.setAudioSize(goods.getDownloadAudioFileSize());
                goodsModle.setAllFileSize(goods.getDownloadVideoFileSize() + goods.getDownloadAudioFileSize());
                goodsModle.setExpireDate(bean.getExpireDate());
                goodsModle.setProductId(bean.getProductId());
                goodsModle.setCategory(goods.getCategory());
                goodsModle.setStageId(stageList.get(i).getStageId());
                goodsModle.setStageName(stageList.get(i).getStageName());
                String categorySortCode = goods.getCategorySortCode();
                if (categorySortCode != null && !TextUtils.isEmpty(categorySortCode)) {
                    // parseInt throws NumberFormatException on a non-numeric categorySortCode, and
                    // no catch in this method handles it.
                    int sortCode = Integer.parseInt(categorySortCode);
                    goodsModle.setSortCode(sortCode);
                }
                goodsModles.add(goodsModle);
                for (int k = 0; k < itemsList.size(); k++) {
                    long currentTimeMillis = System.currentTimeMillis();
                    PackageMapBean.StageListBean.GoodsListBean.ItemsListBean item = itemsList.get(k);
                    DownLoadCourseModle courseModle = new DownLoadCourseModle();
                    courseModle.setItemIduserId(item.getItemId() + userIdStr);
                    courseModle.setCreateTime(currentTimeMillis);
                    courseModle.setUserId(userId);
                    courseModle.setGoodsId(goodsId);
                    courseModle.setItemId(item.getItemId());
                    courseModle.setItemName(item.getItemName());
                    courseModle.setChapterId(item.getChapterId());
                    courseModle.setSortCode(item.getSortCode());
                    courseModle.setRunningTime(item.getRunningTime());
                    courseModle.setVideoUrl(item.getVideoUrl());
                    courseModle.setVideoUrlTrail(item.getVideoUrl());
                    courseModle.setAudioUrl(item.getAudioUrl());
                    courseModle.setAudioUrlTrail(item.getAudioUrlTrail());
                    courseModle.setVideoFree(item.getVideoFree());
                    courseModle.setAudioFree(item.getAudioFree());
                    courseModle.setProductId(bean.getProductId());
                    courseModle.setVideoDownload(item.getVideoDownload());
                    courseModle.setAudioDownload(item.getAudioDownload());
                    courseModle.setVideoDowned(item.getVideoDowned());
                    // Progress starts at 0 for every item below, regardless of the downed flags.
                    courseModle.setAudioDowned(item.getAudioDowned());
                    courseModle.setPdfUrl(item.getPdfUrl());
                    courseModle.setTextContent(item.getTextContent());
                    courseModle.setItemIntro(item.getItemIntro());
                    courseModle.setItemDesc(item.getItemDesc());
                    courseModle.setUpdateTime(item.getUpdateTime());
                    courseModle.setHasRights(item.isHasRights());
                    courseModle.setIsdownloaded(false);
                    courseModle.setVideoPercent(0L);
                    courseModle.setVideoTotal(item.getVideoFileSize());
                    courseModle.setAudioPercent(0L);
                    courseModle.setAudioTotal(item.getAudioFileSize());
                    courseModles.add(courseModle);
                }
            }
        }
        // Two more background transactions. The method returns before any of the three writes is
        // done.
        addCourseList(goodsModles);
        addItem1(courseModles);
    }

}

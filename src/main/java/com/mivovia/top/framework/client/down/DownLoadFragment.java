/*
 * Shows the signed-in user's downloaded courses in a pull-to-refresh list, or a login prompt or an
 * empty notice instead. getData is the single reload path: it reads download records from a SQLite
 * helper and keeps the unfinished ones, then queries Realm for products of several type sorts. For
 * each product it walks goods and items to count downloaded items and sum their sizes, writes
 * those totals back through the Realm helper, and collects products with at least one downloaded
 * goods. The two result lists are handed to the adapter once and later refilled in place before
 * notifyDataSetChanged. Reloads come from resume, visibility changes, pull-to-refresh and EventBus
 * events, registered in onStart and removed in onDestroy.
 */
package com.mivovia.top.framework.client.down;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.CloseActivityBean;
import com.mivovia.top.framework.client.bean.DownPositionEvent;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.bean.RefreshStudyTime;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own pull-to-refresh listener and as the click listener for the login panel.
 */
public class DownLoadFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    private PullToRefreshRecyclerView recyclerView;
    private TextView emptyText;
    private AlreadyDownLoadAdapter adapter;
    /**
     * Set in onCreateView and never cleared; lifecycle and visibility callbacks check it so
     * getData does not run before the view fields are assigned.
     */
    private boolean viewCreated = false;
    /**
     * Rebuilt by getData: products with at least one downloaded goods. The same list object goes
     * to the adapter constructor, so it is cleared and refilled rather than reassigned.
     */
    List<ProductsModel> downloadedProducts = new ArrayList<>();
    /**
     * Goods returned by queryDKJPGoodsModel, copied in as they are without counting; shares the
     * adapter hand-off and in-place refill rules of downloadedProducts.
     */
    List<GoodsModel> downloadedGoods = new ArrayList<>();
    /**
     * Refilled by getData with unfinished SQLite download records; in this class only its size is
     * checked.
     */
    private List<TorlevoDownloadInfo> downloadInfos = new ArrayList<>();
    private LinearLayout emptyLayout;
    private LinearLayout loginLayout;
    /**
     * Created lazily in initView or getData and closed in onDestroy if still open.
     */
    private MyRealmHelper realmHelper;
    private SharedPreferences preferences;
    /**
     * Computes a whole-number percent as getPercent() * 100 / getTotal() using integer division
     * and sorts each record by it. Exactly 100 goes to the finished list, 1 through 99 to the
     * unfinished one, and records with total 0, a computed 0, or more than 100 go to neither.
     * Example: 999 of 1000 gives 99 and stays unfinished; 1000 of 1000 gives 100. A null list
     * returns null, not an empty list.
     */
    private List<TorlevoDownloadInfo> filterByFinished(List<TorlevoDownloadInfo> downloadInfos, boolean finished) {
        if (downloadInfos == null) {
            return null;
        }

        List<TorlevoDownloadInfo> resultDownloadInfos = new ArrayList<>();

        for (TorlevoDownloadInfo downloadInfo : downloadInfos) {
            long percent = downloadInfo.getPercent();
            long total = downloadInfo.getTotal();
            int downloadPercent = 0;
            // A zero total leaves the percent at 0, which skips the division by zero and also
            // drops the record from both results.
            if (total != 0) {
                downloadPercent = (int) (percent * 100 / total);
            }
            if (downloadPercent == 100) {
                if (finished) {
                    resultDownloadInfos.add(downloadInfo);
                }
            } else if (0 < downloadPercent && downloadPercent < 100) {
                if (!finished) {
                    resultDownloadInfos.add(downloadInfo);
                }
            }
        }

        return resultDownloadInfos;
    }

    /**
     * Binds views, configures the list and sets the first visibility state from the login flag
     * only; whether anything was downloaded is decided later in getData.
     */
    private void initView(View inflate) {
        preferences = getContext().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        recyclerView = (PullToRefreshRecyclerView) inflate.findViewById(R.id.recyclerview);
        emptyLayout = (LinearLayout) inflate.findViewById(R.id.ll_nothing1);
        emptyText = (TextView) inflate.findViewById(R.id.tv_wushuju);
        loginLayout = (LinearLayout) inflate.findViewById(R.id.ll_login);
        loginLayout.setOnClickListener(this);
        // A new view hierarchy has a new RecyclerView, so the old adapter is dropped and the next
        // updateAdapter builds and attaches a fresh one.
        adapter = null;
        if (realmHelper == null) {
            realmHelper = new MyRealmHelper(getContext());
        }
        recyclerView.setPullRefreshEnabled(true);
        // Load-more stays off, which is why onRecyclerViewLoadMore is empty.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshAndLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Couples scrolling to the app's floating video window: scrolling down hides it, scrolling
        // up, a zero vertical delta or coming to rest shows it again.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState是当前RecyclerView滑动的状态
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Re-shows only when a window exists, is currently hidden, and the application
                    // still holds a video view, so a closed player is not brought back.
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }

            //dx > 0时为向右滚动,dx < 0时为向左滚动,dy > 0时为向下滚动,dy < 0时为向上滚动
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of zero counts with upward scrolling and may show the window.
                if (dy <= 0) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                } else if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                    FloatWindow.get().hide();
                }
            }
        });
        // Logged in: hide both panels and show the list; getData then chooses between list and
        // empty panel. Logged out: show only the login panel.
        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
            if (loginLayout != null) {
                loginLayout.setVisibility(View.GONE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
            if (loginLayout != null) {
                loginLayout.setVisibility(View.VISIBLE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The flag is set here so visibility callbacks arriving after this point may call getData.
     */
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        View inflate = inflater.inflate(R.layout.fragment_down_load, container, false);
        initView(inflate);
        return inflate;
    }

    /**
     * Leaves viewCreated and the view fields untouched; the next onCreateView assigns new views
     * over them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
    /**
     * Rebuilds both result lists and the panel visibility from storage. Each item's downloaded
     * state and size feed goods totals, goods totals feed product totals, and these are written
     * back to Realm, so the call also updates stored counts, not only the screen.
     */
    private void getData() {
        // Cleared first so repeated reloads do not stack duplicate records.
        downloadInfos.clear();
        //筛选出未完成的
        downloadInfos.addAll(filterByFinished(TorlevoDownloadSQLiteHelper.getInstance(getContext()).getAll(), false));
        // With no unfinished records, a header row present in the list is reported to the adapter
        // as removed at position 0.
        if (downloadInfos.size() > 0) {
            recyclerView.getHeadersCount();
        } else {
            if (recyclerView.getHeadersCount() > 0) {
                adapter.notifyItemRemoved(0);
            }
        }
        // Realm data is read only for a signed-in user; otherwise the code falls through to the
        // login panel branch at the end.
        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            if (realmHelper == null) {
                realmHelper = new MyRealmHelper(getContext());
            }
            // Every Realm query and update below is scoped to this user id, which defaults to 0
            // when none is stored.
            int userid = SPUtils.get(Constant.userid, 0);
            // Cleared before refilling so the adapter sees only this pass's results.
            downloadedProducts.clear();
            downloadedGoods.clear();
            // Products come from seven type sorts. They are processed in the order 13, 130, 3, 8,
            // 4, 10, 18, and that order, not the query order here, decides their order in
            // downloadedProducts.
            List<ProductsModel> GdSystemModles1 = realmHelper.queryAllProductsModelbytypeSort(13, userid);
            List<ProductsModel> GdSystemModles2 = realmHelper.queryAllProductsModelbytypeSort(130, userid);
            List<ProductsModel> downLoadSystemModles1 = realmHelper.queryAllProductsModelbytypeSort(3, userid);
            List<ProductsModel> downLoadSystemModles3 = realmHelper.queryAllProductsModelbytypeSort(8, userid);
            List<ProductsModel> downLoadSystemModles5 = realmHelper.queryAllProductsModelbytypeSort(18, userid);
            List<ProductsModel> downLoadSystemModles2 = realmHelper.queryAllProductsModelbytypeSort(4, userid);
            List<ProductsModel> downLoadSystemModles4 = realmHelper.queryAllProductsModelbytypeSort(10, userid);
            List<GoodsModel> downLoadGoodsModles = realmHelper.queryDKJPGoodsModel(userid);
            downloadedGoods.addAll(downLoadGoodsModles);
            // Same walk as the following blocks: for each product, fetch its goods, then each
            // goods' items. An item counts as downloaded if its video or its audio is; its size
            // adds the video size and the audio size separately. Example: item A with video 100
            // and audio 20 both downloaded and item B with only audio 30 give 2 downloaded items
            // and a goods size of 150.
            if (GdSystemModles1.size() > 0) {
                for (int i = 0; i < GdSystemModles1.size(); i++) {
                    ProductsModel productsModel = GdSystemModles1.get(i);
                    int pid = productsModel.realmGet$productId();
                    List<GoodsModel> goodsModels = realmHelper.queryAllGoodsModleByPGUId(pid, userid);
                    int dowloadGoodsNum = 0;
                    long dowsize = 0;
                    for (int j = 0; j < goodsModels.size(); j++) {
                        GoodsModel goodsModel = goodsModels.get(j);
                        int gid = goodsModel.realmGet$goodsId();
                        // Items are looked up with the goods' stage and category ids as well as
                        // product, goods and user.
                        List<ItemModel> itemModles = realmHelper.queryItemModelBygoodsId(pid, gid, goodsModel.realmGet$stageId(), goodsModel.realmGet$categoryId(), userid);
                        int dowloadItemNum = 0;
                        long goodsdowsize = 0;
                        for (int k = 0; k < itemModles.size(); k++) {
                            ItemModel itemModel = itemModles.get(k);
                            if (itemModel.realmGet$vedioHasDownload() || itemModel.realmGet$audioHasDownload()) {
                                dowloadItemNum++;
                            }
                            if (itemModel.realmGet$vedioHasDownload()) {
                                goodsdowsize = goodsdowsize + itemModel.realmGet$vedioSize();
                                // dowsize is the product-wide sum and keeps growing across all
                                // goods of the product, while goodsdowsize restarts for each
                                // goods.
                                dowsize = dowsize + itemModel.realmGet$vedioSize();
                            }
                            if (itemModel.realmGet$audioHasDownload()) {
                                goodsdowsize = goodsdowsize + itemModel.realmGet$audioSize();
                                dowsize = dowsize + itemModel.realmGet$audioSize();
                            }
                        }
                        // Stores this goods' downloaded-item count and size, identified by
                        // product, goods and the goods' goodsIduserId value.
                        realmHelper.updateGoodsModel(pid, gid, goodsModel.realmGet$goodsIduserId(), dowloadItemNum, goodsdowsize, userid);
                        if (dowloadItemNum > 0) {
                            dowloadGoodsNum++;
                        }
                        // Runs inside the goods loop, so the product is updated once per goods
                        // with running totals and the last call leaves the final ones; a product
                        // with no goods receives no update here.
                        realmHelper.updateProductsModel(pid, dowloadGoodsNum, dowsize, userid);
                    }
                    // A product is listed only if at least one of its goods had a downloaded item.
                    if (dowloadGoodsNum > 0) {
                        downloadedProducts.add(GdSystemModles1.get(i));
                    }
                }
            }
            // Sort 130 repeats the sort 13 walk unchanged: stage and category lookup, update
            // inside the goods loop.
            if (GdSystemModles2.size() > 0) {
                for (int i = 0; i < GdSystemModles2.size(); i++) {
                    ProductsModel productsModel = GdSystemModles2.get(i);
                    int pid = productsModel.realmGet$productId();
                    List<GoodsModel> goodsModels = realmHelper.queryAllGoodsModleByPGUId(pid, userid);
                    int dowloadGoodsNum = 0;
                    long dowsize = 0;
                    for (int j = 0; j < goodsModels.size(); j++) {
                        GoodsModel goodsModel = goodsModels.get(j);
                        int gid = goodsModel.realmGet$goodsId();
                        List<ItemModel> itemModles = realmHelper.queryItemModelBygoodsId(pid, gid, goodsModel.realmGet$stageId(), goodsModel.realmGet$categoryId(), userid);
                        int dowloadItemNum = 0;
                        long goodsdowsize = 0;
                        for (int k = 0; k < itemModles.size(); k++) {
                            ItemModel itemModel = itemModles.get(k);
                            if (itemModel.realmGet$vedioHasDownload() || itemModel.realmGet$audioHasDownload()) {
                                dowloadItemNum++;
                            }
                            if (itemModel.realmGet$vedioHasDownload()) {
                                goodsdowsize = goodsdowsize + itemModel.realmGet$vedioSize();
                                dowsize = dowsize + itemModel.realmGet$vedioSize();
                            }
                            if (itemModel.realmGet$audioHasDownload()) {
                                goodsdowsize = goodsdowsize + itemModel.realmGet$audioSize();
                                dowsize = dowsize + itemModel.realmGet$audioSize();
                            }
                        }
                        realmHelper.updateGoodsModel(pid, gid, goodsModel.realmGet$goodsIduserId(), dowloadItemNum, goodsdowsize, userid);
                        if (dowloadItemNum > 0) {
                            dowloadGoodsNum++;
                        }
                        realmHelper.updateProductsModel(pid, dowloadGoodsNum, dowsize, userid);
                    }
                    if (dowloadGoodsNum > 0) {
                        downloadedProducts.add(GdSystemModles2.get(i));
                    }
                }
            }
            // Sort 3 repeats the sort 13 walk unchanged.
            if (downLoadSystemModles1.size() > 0) {
                for (int i = 0; i < downLoadSystemModles1.size(); i++) {
                    ProductsModel productsModel = downLoadSystemModles1.get(i);
                    int pid = productsModel.realmGet$productId();
                    List<GoodsModel> goodsModels = realmHelper.queryAllGoodsModleByPGUId(pid, userid);
                    int dowloadGoodsNum = 0;
                    long dowsize = 0;
                    for (int j = 0; j < goodsModels.size(); j++) {
                        GoodsModel goodsModel = goodsModels.get(j);
                        int gid = goodsModel.realmGet$goodsId();
                        List<ItemModel> itemModles = realmHelper.queryItemModelBygoodsId(pid, gid, goodsModel.realmGet$stageId(), goodsModel.realmGet$categoryId(), userid);
                        int dowloadItemNum = 0;
                        long goodsdowsize = 0;
                        for (int k = 0; k < itemModles.size(); k++) {
                            ItemModel itemModel = itemModles.get(k);
                            if (itemModel.realmGet$vedioHasDownload() || itemModel.realmGet$audioHasDownload()) {
                                dowloadItemNum++;
                            }
                            if (itemModel.realmGet$vedioHasDownload()) {
                                goodsdowsize = goodsdowsize + itemModel.realmGet$vedioSize();
                                dowsize = dowsize + itemModel.realmGet$vedioSize();
                            }
                            if (itemModel.realmGet$audioHasDownload()) {
                                goodsdowsize = goodsdowsize + itemModel.realmGet$audioSize();
                                dowsize = dowsize + itemModel.realmGet$audioSize();
                            }
                        }
                        realmHelper.updateGoodsModel(pid, gid, goodsModel.realmGet$goodsIduserId(), dowloadItemNum, goodsdowsize, userid);
                        if (dowloadItemNum > 0) {
                            dowloadGoodsNum++;
                        }
                        realmHelper.updateProductsModel(pid, dowloadGoodsNum, dowsize, userid);
                    }
                    if (dowloadGoodsNum > 0) {
                        downloadedProducts.add(downLoadSystemModles1.get(i));
                    }
                }
            }
            // Sort 8 keeps the stage and category item lookup but writes through the Time variants
            // of the update methods.
            if (downLoadSystemModles3.size() > 0) {
                for (int i = 0; i < downLoadSystemModles3.size(); i++) {
                    ProductsModel productsModel = downLoadSystemModles3.get(i);
                    // The product's createTime is read and passed back into
                    // updateProductsModelTime along with the new totals.
                    long sysDownloadTime = productsModel.realmGet$createTime();
                    int pid = productsModel.realmGet$productId();
                    List<GoodsModel> goodsModels = realmHelper.queryAllGoodsModleByPGUId(pid, userid);
                    int dowloadGoodsNum = 0;
                    long dowsize = 0;
                    for (int j = 0; j < goodsModels.size(); j++) {
                        GoodsModel goodsModel = goodsModels.get(j);
                        int gid = goodsModel.realmGet$goodsId();
                        // Likewise the goods' createTime is passed into updateGoodsModelTime.
                        long godsdownloadTime = goodsModel.realmGet$createTime();
                        List<ItemModel> itemModles = realmHelper.queryItemModelBygoodsId(pid, gid, goodsModel.realmGet$stageId(), goodsModel.realmGet$categoryId(), userid);
                        int dowloadItemNum = 0;
                        long goodsdowsize = 0;
                        for (int k = 0; k < itemModles.size(); k++) {
                            ItemModel itemModel = itemModles.get(k);
                            if (itemModel.realmGet$vedioHasDownload() || itemModel.realmGet$audioHasDownload()) {
                                dowloadItemNum++;
                            }
                            if (itemModel.realmGet$vedioHasDownload()) {
                                goodsdowsize = goodsdowsize + itemModel.realmGet$vedioSize();
                                dowsize = dowsize + itemModel.realmGet$vedioSize();
                            }
                            if (itemModel.realmGet$audioHasDownload()) {
                                goodsdowsize = goodsdowsize + itemModel.realmGet$audioSize();
                                dowsize = dowsize + itemModel.realmGet$audioSize();
                            }
                        }
                        // This variant identifies the goods by stage and category ids instead of
                        // goodsIduserId.
                        realmHelper.updateGoodsModelTime(pid, gid, goodsModel.realmGet$stageId(), goodsModel.realmGet$categoryId(), dowloadItemNum, goodsdowsize, userid, godsdownloadTime);
                        if (dowloadItemNum > 0) {
                            dowloadGoodsNum++;
                        }
                        // As with sorts 13, 130 and 3, this runs once per goods with running
                        // totals.
                        realmHelper.updateProductsModelTime(pid, dowloadGoodsNum, dowsize, userid, sysDownloadTime);
                    }
                    if (dowloadGoodsNum > 0) {
                        downloadedProducts.add(downLoadSystemModles3.get(i));
                    }
                }
            }
            // Sort 4 differs from the blocks above in two ways: items are fetched by product,
            // goods and user only, and the product update follows the goods loop.
            if (downLoadSystemModles2.size() > 0) {
                for (int i = 0; i < downLoadSystemModles2.size(); i++) {
                    ProductsModel productsModel = downLoadSystemModles2.get(i);
                    int pid = productsModel.realmGet$productId();
                    long sysDownloadTime = productsModel.realmGet$createTime();
                    List<GoodsModel> goodsModels = realmHelper.queryAllGoodsModleByPGUId(pid, userid);
                    int dowloadGoodsNum = 0;
                    long dowsize = 0;
                    for (int j = 0; j < goodsModels.size(); j++) {
                        GoodsModel goodsModel = goodsModels.get(j);
                        int gid = goodsModel.realmGet$goodsId();
                        long godsdownloadTime = goodsModel.realmGet$createTime();
                        // No stage or category filter in this lookup.
                        List<ItemModel> itemModles = realmHelper.queryItemModelByPGUId(pid, gid, userid);
                        long goodsdowsize = 0;
                        int dowloadItemNum = 0;
                        for (int k = 0; k < itemModles.size(); k++) {
                            ItemModel itemModel = itemModles.get(k);
                            if (itemModel.realmGet$vedioHasDownload() || itemModel.realmGet$audioHasDownload()) {
                                dowloadItemNum++;
                            }
                            if (itemModel.realmGet$vedioHasDownload()) {
                                goodsdowsize = goodsdowsize + itemModel.realmGet$vedioSize();
                                dowsize = dowsize + itemModel.realmGet$vedioSize();
                            }
                            if (itemModel.realmGet$audioHasDownload()) {
                                goodsdowsize = goodsdowsize + itemModel.realmGet$audioSize();
                                dowsize = dowsize + itemModel.realmGet$audioSize();
                            }
                        }
                        realmHelper.updateGoodsModelTime(pid, gid, goodsModel.realmGet$stageId(), goodsModel.realmGet$categoryId(), dowloadItemNum, goodsdowsize, userid, godsdownloadTime);
                        if (dowloadItemNum > 0) {
                            dowloadGoodsNum++;
                        }
                    }
                    // Called once per product after all goods are counted, so a product with no
                    // goods is still written with 0 goods and size 0.
                    realmHelper.updateProductsModelTime(pid, dowloadGoodsNum, dowsize, userid, sysDownloadTime);
                    if (dowloadGoodsNum > 0) {
                        downloadedProducts.add(downLoadSystemModles2.get(i));
                    }
                }
            }
            // Sort 10 repeats the sort 4 walk unchanged.
            if (downLoadSystemModles4.size() > 0) {
                for (int i = 0; i < downLoadSystemModles4.size(); i++) {
                    ProductsModel productsModel = downLoadSystemModles4.get(i);
                    int pid = productsModel.realmGet$productId();
                    long sysDownloadTime = productsModel.realmGet$createTime();
                    List<GoodsModel> goodsModels = realmHelper.queryAllGoodsModleByPGUId(pid, userid);
                    int dowloadGoodsNum = 0;
                    long dowsize = 0;
                    for (int j = 0; j < goodsModels.size(); j++) {
                        GoodsModel goodsModel = goodsModels.get(j);
                        int gid = goodsModel.realmGet$goodsId();
                        long godsdownloadTime = goodsModel.realmGet$createTime();
                        List<ItemModel> itemModles = realmHelper.queryItemModelByPGUId(pid, gid, userid);
                        long goodsdowsize = 0;
                        int dowloadItemNum = 0;
                        for (int k = 0; k < itemModles.size(); k++) {
                            ItemModel itemModel = itemModles.get(k);
                            if (itemModel.realmGet$vedioHasDownload() || itemModel.realmGet$audioHasDownload()) {
                                dowloadItemNum++;
                            }
                            if (itemModel.realmGet$vedioHasDownload()) {
                                goodsdowsize = goodsdowsize + itemModel.realmGet$vedioSize();
                                dowsize = dowsize + itemModel.realmGet$vedioSize();
                            }
                            if (itemModel.realmGet$audioHasDownload()) {
                                goodsdowsize = goodsdowsize + itemModel.realmGet$audioSize();
                                dowsize = dowsize + itemModel.realmGet$audioSize();
                            }
                        }
                        realmHelper.updateGoodsModelTime(pid, gid, goodsModel.realmGet$stageId(), goodsModel.realmGet$categoryId(), dowloadItemNum, goodsdowsize, userid, godsdownloadTime);
                        if (dowloadItemNum > 0) {
                            dowloadGoodsNum++;
                        }
                    }
                    realmHelper.updateProductsModelTime(pid, dowloadGoodsNum, dowsize, userid, sysDownloadTime);
                    if (dowloadGoodsNum > 0) {
                        downloadedProducts.add(downLoadSystemModles4.get(i));
                    }
                }
            }
            // Sort 18 repeats the sort 4 walk unchanged and is processed last.
            if (downLoadSystemModles5.size() > 0) {
                for (int i = 0; i < downLoadSystemModles5.size(); i++) {
                    ProductsModel productsModel = downLoadSystemModles5.get(i);
                    int pid = productsModel.realmGet$productId();
                    long sysDownloadTime = productsModel.realmGet$createTime();
                    List<GoodsModel> goodsModels = realmHelper.queryAllGoodsModleByPGUId(pid, userid);
                    int dowloadGoodsNum = 0;
                    long dowsize = 0;
                    for (int j = 0; j < goodsModels.size(); j++) {
                        GoodsModel goodsModel = goodsModels.get(j);
                        int gid = goodsModel.realmGet$goodsId();
                        long godsdownloadTime = goodsModel.realmGet$createTime();
                        List<ItemModel> itemModles = realmHelper.queryItemModelByPGUId(pid, gid, userid);
                        long goodsdowsize = 0;
                        int dowloadItemNum = 0;
                        for (int k = 0; k < itemModles.size(); k++) {
                            ItemModel itemModel = itemModles.get(k);
                            if (itemModel.realmGet$vedioHasDownload() || itemModel.realmGet$audioHasDownload()) {
                                dowloadItemNum++;
                            }
                            if (itemModel.realmGet$vedioHasDownload()) {
                                goodsdowsize = goodsdowsize + itemModel.realmGet$vedioSize();
                                dowsize = dowsize + itemModel.realmGet$vedioSize();
                            }
                            if (itemModel.realmGet$audioHasDownload()) {
                                goodsdowsize = goodsdowsize + itemModel.realmGet$audioSize();
                                dowsize = dowsize + itemModel.realmGet$audioSize();
                            }
                        }
                        realmHelper.updateGoodsModelTime(pid, gid, goodsModel.realmGet$stageId(), goodsModel.realmGet$categoryId(), dowloadItemNum, goodsdowsize, userid, godsdownloadTime);
                        if (dowloadItemNum > 0) {
                            dowloadGoodsNum++;
                        }
                    }
                    realmHelper.updateProductsModelTime(pid, dowloadGoodsNum, dowsize, userid, sysDownloadTime);
                    if (dowloadGoodsNum > 0) {
                        downloadedProducts.add(downLoadSystemModles5.get(i));
                    }
                }
            }
            // The empty notice shows only when both the plain goods list and the product list are
            // empty.
            if (downloadedGoods.size() == 0 && downloadedProducts.size() == 0) {
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.VISIBLE);
                }
                emptyText.setText("暂无已下载课程");
                if (loginLayout != null) {
                    loginLayout.setVisibility(View.GONE);
                }
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.GONE);
                }
                if (loginLayout != null) {
                    loginLayout.setVisibility(View.GONE);
                }
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    // The adapter is created or notified only on this path, when there is
                    // something to show.
                    updateAdapter();
                }
            }
        } else {
            // Logged out: same panel state as the logged-out case in initView.
            if (emptyLayout != null) {
                emptyLayout.setVisibility(View.GONE);
            }
            if (loginLayout != null) {
                loginLayout.setVisibility(View.VISIBLE);
            }
            if (recyclerView != null) {
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The first call creates the adapter over the two shared lists and attaches it. Later calls
     * notify a full data change and end whichever indicator is active, load-more first, otherwise
     * refresh. A newly created adapter does not end a refresh here; onRecyclerViewRefresh ends it
     * after getData returns.
     */
    private void updateAdapter() {
        if (adapter == null) {
            adapter = new AlreadyDownLoadAdapter(null, downloadedProducts, downloadedGoods, LayoutInflater.from(getActivity()), getActivity(), false);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }
        }
    }


    /**
     * Delivered on the main thread. Only message 1 is handled: when logged in it reloads only if
     * both lists are empty, so already loaded data is not reread; when logged out it shows the
     * login panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DownPositionEvent event) {
        if (event.getMessage() == 1) {
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (downloadedProducts.size() == 0 && downloadedGoods.size() == 0) {
                    getData();
                }
            } else {
                if (emptyLayout != null) {
                    emptyLayout.setVisibility(View.GONE);
                }
                if (loginLayout != null) {
                    loginLayout.setVisibility(View.VISIBLE);
                }
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reloads on every event of this type. EventBus registration happens in onStart, which the
     * fragment lifecycle runs after onCreateView, so the view fields are assigned when these
     * handlers run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CloseActivityBean event) {
        getData();
    }

    /**
     * Reloads on resume only when the fragment is marked visible to the user and its view exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && viewCreated) {
            getData();
        }
    }

    /**
     * The isRegistered check matters because EventBus throws if the same subscriber registers
     * twice, and onStart can run several times.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters and closes the Realm helper only here, so events keep arriving and Realm stays
     * open while the fragment is stopped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (realmHelper != null && !realmHelper.isClosed()) {
            realmHelper.closeRealm();
        }
    }

    /**
     * This hint can be set before onCreateView, so viewCreated keeps getData from touching
     * unassigned views.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint() && viewCreated) {
            getData();
        }
    }

    /**
     * Any study-time refresh event reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void RefreshStudyTime(RefreshStudyTime event) {
        getData();
    }

    /**
     * Runs a full reload, then always stops the refresh indicator, including when getData hid the
     * list or created a new adapter.
     */
    @Override
    public void onRecyclerViewRefresh() {
        //下拉刷新
        getData();
        if (recyclerView != null) {
            recyclerView.refreshComplete();
        }
    }

    /**
     * Never triggered, since load-more is disabled in initView.
     */
    @Override
    public void onRecyclerViewLoadMore() {

    }

    /**
     * Only the login panel uses this listener; its click opens the login flow through
     * AppUtils.goToOneLogin.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_login:
                AppUtils.goToOneLogin(getContext(), getActivity());
                break;
            default:
                break;
        }
    }


}

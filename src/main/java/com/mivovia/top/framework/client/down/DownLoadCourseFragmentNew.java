/*
 * Shows the signed-in user's offline course content as one list, with a horizontal strip of
 * subject tabs that filter it by product type or product id. loadDownloads builds three lists that
 * are handed to AlreadyDownLoadAdapter: unfinished video downloads read from SQLite and checked
 * against PolyvDownloaderManager, and products and goods read from Realm. For each product,
 * loadDownloads first recounts its downloaded items and their sizes and writes those totals back
 * to Realm. An edit mode, started and cancelled through RankEditBean events on EventBus, shows a
 * bottom bar for select-all and for deleting selected entries after a confirm dialog. The fragment
 * also controls buttons owned by its parent StudyDataFragment and the global FloatWindow, based on
 * login state, visibility and edit mode.
 */
package com.mivovia.top.framework.client.down;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.bean.RefreshEvent;
import com.allen.library.utils.SPUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.CourseTabAdapter1;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.CloseActivityBean;
import com.mivovia.top.framework.client.bean.CurrDownLoadPrecentBean;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.bean.XueKeSubjectBean;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.eventbean.RankEditBean;
import com.mivovia.top.framework.client.newstudydata.StudyDataFragment;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ItemModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.widget.CenterLinearLayoutManager;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be hosted inside a StudyDataFragment, because initView casts the parent fragment and later
 * code writes straight to that parent's tv_manager_down, tv_manager_study, lin_edit, lin_opt and
 * tv_meneger_title views.
 */
public class DownLoadCourseFragmentNew extends Fragment implements View.OnClickListener, PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {
    private RecyclerView tabRecyclerView;
    private CourseTabAdapter1 tabAdapter;
    private CenterLinearLayoutManager tabLayoutManager;
    private RecyclerView listRecyclerView;
    /**
     * Rebuilt after every load, because loadDownloads sets this to null before refreshListAdapter
     * runs.
     */
    private AlreadyDownLoadAdapter downloadAdapter;
    private TextView emptyText;
    private MyRealmHelper realmHelper;
    private int subjectId;
    private String subjectName;
    /**
     * Read from the "subjectList" argument; each entry supplies one tab plus the productTypes and
     * productIds filter strings used for that tab.
     */
    List<XueKeSubjectBean.DataBean.SubjectListBean> subjectList;
    private boolean viewCreated = false;
    /**
     * Gates the parent-button updates in initView and setUserVisibleHint; while it is false, a
     * visible hint makes setUserVisibleHint load the data itself.
     */
    private boolean prepared = false;
    private SharedPreferences preferences;
    /**
     * These three lists are passed by reference into AlreadyDownLoadAdapter, so loadDownloads
     * clears and refills the same objects instead of replacing them.
     */
    List<ProductsModel> selectedProducts = new ArrayList<>();
    List<GoodsModel> selectedGoods = new ArrayList<>();
    /**
     * Unfinished video downloads for the list: either only the ones currently downloading or, when
     * none are, the paused ones.
     */
    private List<TorlevoDownloadInfo> downloadInfos = new ArrayList<>();
    /**
     * Mirrors the last setUserVisibleHint value; loads in onResume and the parent's manager button
     * depend on it.
     */
    private boolean visible = false;

    LinearLayout optLayout;
    TextView selectSizeText, deleteText;
    ImageView checkAllImage;
    /**
     * Tracks the check-all toggle; updateSelectState also sets it when the selected count equals
     * the number of products plus goods.
     */
    private boolean selectAll = false;
    /**
     * While true, tab clicks are ignored and scrolling does not bring the floating video window
     * back.
     */
    private boolean editMode = false;
    /**
     * Comma-separated filter strings for the current tab; when both are empty, no filter applies
     * and every downloaded product and goods entry is listed.
     */
    private String productTypes = "";
    private String productIds = "";

    private StudyDataFragment studyFragment;

    /**
     * Binds views, takes the first subject as the initial tab, and wires the scroll, check-all and
     * delete handlers; it does not load data, which happens later from onResume,
     * setUserVisibleHint or events.
     */
    private void initView(View view) {
        Bundle arguments = getArguments();

        // The cast throws ClassCastException if the parent is any other fragment type.
        studyFragment = (StudyDataFragment) getParentFragment();

        subjectList = (List<XueKeSubjectBean.DataBean.SubjectListBean>) arguments.getSerializable("subjectList");

        optLayout = (LinearLayout) view.findViewById(R.id.lin_opt);

        selectSizeText = (TextView) view.findViewById(R.id.tv_select_size);
        deleteText = (TextView) view.findViewById(R.id.tv_delete);
        checkAllImage = (ImageView) view.findViewById(R.id.iv_checkall);

        tabRecyclerView = (RecyclerView) view.findViewById(R.id.reTab);

        preferences = getContext().getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);

        listRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        emptyText = (TextView) view.findViewById(R.id.tv_wushuju);

        // Clearing the adapter here makes the first refreshListAdapter call build a new one
        // instead of calling notifyDataSetChanged.
        downloadAdapter = null;

        if (realmHelper == null) {
            realmHelper = new MyRealmHelper(getContext());
        }
        // With at least one subject, the first tab's ids and filters become the current state, so
        // the first load is already filtered to that subject.
        if (subjectList != null && subjectList.size() > 0) {
            tabRecyclerView.setVisibility(View.VISIBLE);
            subjectId = subjectList.get(0).getSubjectId();
            subjectName = subjectList.get(0).getSubjectName();
            productTypes = subjectList.get(0).getProductTypes();
            productIds = subjectList.get(0).getProductIds();

            tabLayoutManager = new CenterLinearLayoutManager(getContext());
            tabLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            tabRecyclerView.setLayoutManager(tabLayoutManager);

            tabAdapter = new CourseTabAdapter1();
            tabAdapter.setList(subjectList);
            tabRecyclerView.setAdapter(tabAdapter);

            // Tab clicks go through onSubjectTabClick, which ignores them in edit mode and
            // otherwise reloads with the clicked subject's filters.
            tabAdapter.setOnItemClickListener((adapter, view1, position) -> {
                onSubjectTabClick(adapter, view1, position);
            });
        } else {
            tabRecyclerView.setVisibility(View.GONE);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        listRecyclerView.setLayoutManager(layoutManager);
        // Hides the floating video window while the list scrolls down and shows it again on upward
        // scroll or when scrolling stops, but only outside edit mode.
        listRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dy of zero or less is upward or no movement, which counts as a reason to show
                // the window again.
                if (dy <= 0) {
                    Log.i("isEdit" + dy, editMode + "");
                    if (!editMode) {

                        // The window is shown again only if it exists, is hidden, and the
                        // application still holds a video view to show in it.
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    }
                } else {
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i("isEdit" + newState, editMode + "");
                // Reaching the idle state re-shows the window under the same conditions as upward
                // scrolling, so a downward fling that ends still gets the window back.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !editMode) {
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }
        });
        //未登录或没有学科时，隐藏顶部选项卡
        if (SPUtils.get(Constant.IsAlreadyLogin, false) && subjectList != null && subjectList.size() > 0) {
            if (tabRecyclerView != null) {
                tabRecyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            if (tabRecyclerView != null) {
                tabRecyclerView.setVisibility(View.GONE);
            }
            // Signed-out users or users with no subjects also lose the parent's manage-downloads
            // button, so edit mode cannot be entered from here.
            if (studyFragment != null) {
                studyFragment.tv_manager_down.setVisibility(View.GONE);
            }
        }
        // When already visible and prepared, this page claims the parent's toolbar: its
        // manage-downloads button is shown if signed in, and the study-manage button is hidden.
        if (visible && prepared) {
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                studyFragment.tv_manager_down.setVisibility(View.VISIBLE);
            }
            studyFragment.tv_manager_study.setVisibility(View.GONE);
        }
        // Toggles selection of every entry through the adapter, then updates the check image, the
        // count label and the delete button to match the new state.
        checkAllImage.setOnClickListener(v -> {
            if (downloadAdapter != null) {
                downloadAdapter.setIsSelectAll(!selectAll);
            }
            // The image is chosen from the value before the flip below: if selectAll was false,
            // the checked image is shown because everything is about to be selected.
            checkAllImage.setImageResource(selectAll ? R.mipmap.checkwxz : R.mipmap.checkxz);
            // This is an assignment, not a comparison: selectAll is flipped here and the branch
            // tests the new value, so turning select-all on shows the adapter's selected count and
            // turning it off shows zero.
            if (selectAll = !selectAll) {
                selectSizeText.setText("已选择" + downloadAdapter.getSelectSize() + "条");
            } else {
                selectSizeText.setText("已选择0条");
            }
            // The delete button uses the active colour and background only while select-all is on;
            // otherwise it shows the inactive grey look.
            deleteText.setTextColor(Color.parseColor(selectAll ? "#1B6FDB" : "#C2C2C2"));
            deleteText.setBackgroundResource(selectAll ? R.drawable.shape_select2 : R.drawable.shape_select1);
        });
        // Opens a confirm dialog; only its yes button deletes the adapter's selected entries and
        // resets the bottom bar.
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View inflate = getLayoutInflater().inflate(R.layout.dialog_delet_layout, null);
                TextView no = inflate.findViewById(R.id.tv_no);
                TextView yes = inflate.findViewById(R.id.tv_yes);
                // The dialog is built from the inflated layout, and setView is called on it again
                // before the button handlers are attached.
                AlertDialog dialog = DialogUtils.ShowDialog315(inflate, getContext());
                dialog.setView(inflate);
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Exceptions from the deletion and the UI reset are caught and printed, so
                        // a failure leaves the dialog dismissed but the list possibly stale.
                        try {
                            dialog.dismiss();
                            if (downloadAdapter != null) {
                                downloadAdapter.deleteSelectedItems();
                            }
                            selectSizeText.setText("已选择0条");
                            deleteText.setTextColor(Color.parseColor("#C2C2C2"));
                            deleteText.setBackgroundResource(R.drawable.shape_select1);
                            checkAllImage.setImageResource(R.mipmap.checkwxz);
                            // After deletion, if neither the product list nor the goods list has
                            // entries left, edit mode ends: the adapter leaves edit mode, both
                            // bottom bars are swapped back, and the manage button is hidden.
                            if (selectedProducts.size() == 0 && selectedGoods.size() == 0) {
                                if (downloadAdapter != null) {
                                    downloadAdapter.setIsStartEdit(false);
                                }
                                optLayout.setVisibility(View.GONE);
                                studyFragment.lin_edit.setVisibility(View.GONE);
                                studyFragment.lin_opt.setVisibility(View.VISIBLE);
                                // This fragment is itself subscribed to RankEditBean, so its own
                                // CANCEL branch in onEdit runs along with any other subscribers,
                                // such as the parent.
                                EventBus.getDefault().post(RankEditBean.CANCEL);
                                studyFragment.tv_manager_down.setVisibility(View.GONE);
                                editMode = false;
                                // Reloads with the current tab's filters so the list and the
                                // manage button reflect what is left after the delete.
                                loadDownloads(productTypes, productIds);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                dialog.show();
            }
        });


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set here but read nowhere in this class.
        viewCreated = true;
        View view = inflater.inflate(R.layout.fragment_download_course, container, false);
        initView(view);
        return view;
    }

    /**
     * Rebuilds all three list sources for the given filters and then hands them to
     * refreshListAdapter. Products are recounted from their items and written back to Realm. The
     * whole body is wrapped in try/catch, so any failure stops the rebuild part-way and only
     * prints a stack trace.
     */
    private void loadDownloads(String productTypes, String productIds) {
        try {
            List<TorlevoDownloadInfo> unfinishedDownloads = null;
            // Dropping the old adapter makes refreshListAdapter create a new one bound to the
            // refilled lists, carrying the current editMode.
            this.downloadAdapter = null;
            selectedProducts.clear();
            selectedGoods.clear();
            downloadInfos.clear();
            try {
                TorlevoDownloadSQLiteHelper sqLiteHelper = TorlevoDownloadSQLiteHelper.getInstance(getContext());
                // Only SQLite records whose progress is below 100 percent are kept (see
                // filterByProgress); finished downloads never enter this list.
                unfinishedDownloads = filterByProgress(sqLiteHelper.getAll(), false);
                // A one-time cleanup for the app's version-8 data migration: when upgrading from
                // below 8 to 8, every unfinished download's file and database row is deleted.
                if (MyApplication.getInstance().MigrationoldVersion < 8 && MyApplication.getInstance().MigrationewVersion == 8 && !MyApplication.getInstance().isAlreadyMigraVersion) {
                    // The flag is set before the deletions, so the cleanup runs at most once per
                    // process even if a deletion throws partway through.
                    MyApplication.getInstance().isAlreadyMigraVersion = true;
                    if (unfinishedDownloads.size() > 0) {
                        for (int i = 0; i < unfinishedDownloads.size(); i++) {
                            TorlevoDownloadInfo torlevoDownloadInfo = unfinishedDownloads.get(i);
                            PolyvDownloaderManager.clearTorlevoDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate(), torlevoDownloadInfo.getFileType()).deleteVideo();
                            sqLiteHelper.delete(torlevoDownloadInfo);
                        }
                        // Emptying the list after deletion means the code below adds no download
                        // entries on this pass.
                        unfinishedDownloads.clear();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            List<TorlevoDownloadInfo> torlevoDownloadInfo = unfinishedDownloads;

            // Active downloads are shown first. If the user is signed out, each active download
            // found instead triggers stopAll, and nothing is added.
            if (torlevoDownloadInfo.size() > 0) {
                for (int i = 0; i < torlevoDownloadInfo.size(); i++) {
                    if (PolyvDownloaderManager.getTorlevoDownloader(torlevoDownloadInfo.get(i).getVid(), torlevoDownloadInfo.get(i).getBitrate(), torlevoDownloadInfo.get(i).getFileType()).isDownloading()) {
                        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                            downloadInfos.add(torlevoDownloadInfo.get(i));
                        } else {
                            PolyvDownloaderManager.stopAll();
                        }
                    }
                }
                // If nothing is actively downloading, all unfinished but idle downloads are listed
                // instead. For example, with three unfinished records and one running, only the
                // running one is shown; with none running, all three are shown.
                if (downloadInfos.size() == 0) {
                    for (int i = 0; i < torlevoDownloadInfo.size(); i++) {
                        if (!PolyvDownloaderManager.getTorlevoDownloader(torlevoDownloadInfo.get(i).getVid(), torlevoDownloadInfo.get(i).getBitrate(), torlevoDownloadInfo.get(i).getFileType()).isDownloading() && SPUtils.get(Constant.IsAlreadyLogin, false) == true) {
                            downloadInfos.add(torlevoDownloadInfo.get(i));
                        }
                    }
                }

            }
            Log.i("DownLoadFragment", "downloadInfos:" + downloadInfos.size());

            // Realm products and goods are queried only for a signed-in user; otherwise only the
            // parent's manage button is hidden.
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (realmHelper == null) {
                    realmHelper = new MyRealmHelper(getContext());
                }
                // The user id defaults to 0 when no id is stored, and every Realm query and update
                // below is scoped by it.
                int userID = SPUtils.get(Constant.userid, 0);
                Log.i("useriddd: ", userID + "");
                // Products are read per product type. They are appended to selectedProducts in the
                // order 13, 130, 3, 8, 4, 10, 18, which is the order the blocks below process
                // them, not the order of these queries.
                List<ProductsModel> downLoadSystemModles1 = realmHelper.queryAllProductsModelbytypeSort(13, userID);
                List<ProductsModel> downLoadSystemModles1_2s = realmHelper.queryAllProductsModelbytypeSort(130, userID);
                List<ProductsModel> downLoadSystemModles2 = realmHelper.queryAllProductsModelbytypeSort(3, userID);
                List<ProductsModel> downLoadSystemModles3 = realmHelper.queryAllProductsModelbytypeSort(8, userID);
                List<ProductsModel> downLoadSystemModles5 = realmHelper.queryAllProductsModelbytypeSort(18, userID);
                List<ProductsModel> downLoadSystemModles4 = realmHelper.queryAllProductsModelbytypeSort(4, userID);
                List<ProductsModel> downLoadSystemModles6 = realmHelper.queryAllProductsModelbytypeSort(10, userID);
                List<GoodsModel> downLoadGoodsModles = realmHelper.queryDKJPGoodsModel(userID);
                Log.i("downLoadGoodsModles: ", productTypes.isEmpty() + "" + productIds.isEmpty());


                // Goods entries are included if both filters are empty, or if their product type
                // or product id string appears in the matching comma-separated filter.
                if (productTypes.isEmpty() && productIds.isEmpty()) {
                    selectedGoods.addAll(downLoadGoodsModles);
                } else {
                    // split on an empty string gives one empty element, so with productTypes "3,8"
                    // and productIds "" the id list is [""]. That list matches no numeric id, and
                    // a goods entry of type 8 is still selected through the type list.
                    String[] typeParts = productTypes.split(",");
                    String[] idParts = productIds.split(",");
                    Log.i("downLoadGoodsModles: ", productIds.isEmpty() + "");
                    List<String> typeList = Arrays.asList(typeParts);
                    Log.i("downLoadGoodsModles: fff", productIds.isEmpty() + "");
                    List<String> idList = Arrays.asList(idParts);
                    for (int i = 0; i < downLoadGoodsModles.size(); i++) {
                        if (typeList.contains(downLoadGoodsModles.get(i).realmGet$productType() + "") || idList.contains(downLoadGoodsModles.get(i).realmGet$productId() + "")) {
                            selectedGoods.add(downLoadGoodsModles.get(i));
                        }
                    }
                }


                Log.i("GdSystemModles1: ", downLoadSystemModles1.size() + "");
                Log.i("GdSystemModles2: ", downLoadSystemModles1_2s.size() + "");
                Log.i("downLoadGoodsModles: ", selectedGoods.size() + "");
                Log.i("downLoadSystemModles1 :", downLoadSystemModles2.size() + "");
                Log.i("downLoadSystemModles2 :", downLoadSystemModles4.size() + "");
                Log.i("downLoadSystemModles3 :", downLoadSystemModles3.size() + "");
                Log.i("downLoadSystemModles4 :", downLoadSystemModles6.size() + "");
                Log.i("downLoadSystemModles5 :", downLoadSystemModles5.size() + "");

                // Type 13 products: every goods entry is recounted from its items, and the totals
                // are written back to Realm before the product is considered for the list.
                if (downLoadSystemModles1.size() > 0) {
                    for (int i = 0; i < downLoadSystemModles1.size(); i++) {
                        long sysDownloadTime = downLoadSystemModles1.get(i).realmGet$createTime();
                        Log.i("sysDownloadTime", sysDownloadTime + "");
                        int productId = downLoadSystemModles1.get(i).realmGet$productId();
                        Log.i("DownPositionEventproductId", productId + "");
                        // The goods entries of this product for the current user; the items under
                        // each one are fetched with its stage and category ids as well.
                        List<GoodsModel> goodsModels = realmHelper.queryAllGoodsModleByPGUId(productId, userID);
                        int goodsDownloadCount = 0;
                        long productSizeCount = 0;
                        for (int j = 0; j < goodsModels.size(); j++) {
                            GoodsModel goodsModel = goodsModels.get(j);
                            int goodsId = goodsModel.realmGet$goodsId();
                            int stageId = goodsModel.realmGet$stageId();
                            int categoryId = goodsModel.realmGet$categoryId();
                            List<ItemModel> course = realmHelper.queryItemModelBygoodsId(productId, goodsId, stageId, categoryId, userID);
                            int courseCount = 0;
                            long sizeCount = 0;
                            for (int k = 0; k < course.size(); k++) {
                                ItemModel itemModel = course.get(k);
                                boolean videoDownload = itemModel.realmGet$vedioHasDownload();
                                boolean audioDownload = itemModel.realmGet$audioHasDownload();
                                // An item counts once if its video or its audio is downloaded;
                                // courseCount is the number of such items in this goods entry.
                                if (videoDownload || audioDownload) {
                                    courseCount++;
                                }
                                // Sizes of both downloaded media are summed. For example, item A
                                // with video 100 and audio 20 downloaded plus item B with nothing
                                // gives courseCount 1 and sizeCount 120, and 120 also goes into
                                // productSizeCount.
                                if (videoDownload) {
                                    long size = itemModel.realmGet$vedioSize();
                                    sizeCount += size;
                                    productSizeCount += size;
                                }
                                if (audioDownload) {
                                    long size = itemModel.realmGet$audioSize();
                                    sizeCount += size;
                                    productSizeCount += size;
                                }

                            }
                            // Stores this goods entry's downloaded-item count and byte total in
                            // Realm, keyed by product, goods, the goods' user key and user id.
                            realmHelper.updateGoodsModel(productId, goodsId, goodsModel.realmGet$goodsIduserId(), courseCount, sizeCount, userID);
                            // goodsDownloadCount counts goods entries with at least one downloaded
                            // item; it is the product's count written to Realm and the test for
                            // listing the product.
                            if (courseCount > 0) {
                                goodsDownloadCount++;
                            }
                            // Called inside the goods loop with running totals, so the last call
                            // carries the final totals; a product with no goods entries gets no
                            // update in this block.
                            realmHelper.updateProductsModel(productId, goodsDownloadCount, productSizeCount, userID);
                        }
                        int productDownloadCount = goodsDownloadCount;
                        // A product is listed only if at least one of its goods entries has a
                        // download, and then only if it passes the same type-or-id filter used for
                        // goods.
                        if (productDownloadCount > 0) {
                            if (productTypes.isEmpty() && productIds.isEmpty()) {
                                selectedProducts.add(downLoadSystemModles1.get(i));
                            } else {
                                String[] typeParts = productTypes.split(",");
                                String[] idParts = productIds.split(",");
                                Log.i("downLoadGoodsModles: ", productIds.isEmpty() + "");
                                List<String> typeList = Arrays.asList(typeParts);
                                Log.i("downLoadGoodsModles: fff", productIds.isEmpty() + "");
                                List<String> idList = Arrays.asList(idParts);

                                if (typeList.contains(downLoadSystemModles1.get(i).realmGet$productType() + "") || idList.contains(downLoadSystemModles1.get(i).realmGet$productId() + "")) {
                                    selectedProducts.add(downLoadSystemModles1.get(i));
                                }
                            }

                        }
                    }
                }
                // Type 130 products follow exactly the same recount, write-back and filtering as
                // the type 13 block.
                if (downLoadSystemModles1_2s.size() > 0) {
                    for (int i = 0; i < downLoadSystemModles1_2s.size(); i++) {
                        long sysDownloadTime = downLoadSystemModles1_2s.get(i).realmGet$createTime();
                        Log.i("sysDownloadTime", sysDownloadTime + "");
                        Log.i("userId", downLoadSystemModles1_2s.get(i).realmGet$userId() + "");
                        int productId = downLoadSystemModles1_2s.get(i).realmGet$productId();
                        Log.i("DownPositionEventproductId", productId + "");
                        List<GoodsModel> goodsModels = realmHelper.queryAllGoodsModleByPGUId(productId, userID);
                        int goodsDownloadCount = 0;
                        long productSizeCount = 0;
                        for (int j = 0; j < goodsModels.size(); j++) {
                            GoodsModel goodsModel = goodsModels.get(j);
                            int goodsId = goodsModel.realmGet$goodsId();
                            int stageId = goodsModel.realmGet$stageId();
                            int categoryId = goodsModel.realmGet$categoryId();
                            List<ItemModel> course = realmHelper.queryItemModelBygoodsId(productId, goodsId, stageId, categoryId, userID);
                            int courseCount = 0;
                            long sizeCount = 0;
                            for (int k = 0; k < course.size(); k++) {
                                ItemModel itemModel = course.get(k);
                                boolean videoDownload = itemModel.realmGet$vedioHasDownload();
                                boolean audioDownload = itemModel.realmGet$audioHasDownload();
                                if (videoDownload || audioDownload) {
                                    courseCount++;
                                }
                                if (videoDownload) {
                                    long size = itemModel.realmGet$vedioSize();
                                    sizeCount += size;
                                    productSizeCount += size;
                                }
                                if (audioDownload) {
                                    long size = itemModel.realmGet$audioSize();
                                    sizeCount += size;
                                    productSizeCount += size;
                                }

                            }
                            realmHelper.updateGoodsModel(productId, goodsId, goodsModel.realmGet$goodsIduserId(), courseCount, sizeCount, userID);
                            if (courseCount > 0) {
                                goodsDownloadCount++;
                            }
                            realmHelper.updateProductsModel(productId, goodsDownloadCount, productSizeCount, userID);
                        }
                        int productDownloadCount = goodsDownloadCount;
                        if (productDownloadCount > 0) {
                            if (productTypes.isEmpty() && productIds.isEmpty()) {
                                selectedProducts.add(downLoadSystemModles1_2s.get(i));
                            } else {
                                String[] typeParts = productTypes.split(",");
                                String[] idParts = productIds.split(",");
                                Log.i("downLoadGoodsModles: ", productIds.isEmpty() + "");
                                List<String> typeList = Arrays.asList(typeParts);
                                Log.i("downLoadGoodsModles: fff", productIds.isEmpty() + "");
                                List<String> idList = Arrays.asList(idParts);
                                if (typeList.contains(downLoadSystemModles1_2s.get(i).realmGet$productType() + "") || idList.contains(downLoadSystemModles1_2s.get(i).realmGet$productId() + "")) {
                                    selectedProducts.add(downLoadSystemModles1_2s.get(i));
                                }
                            }

                        }
                    }
                }
                // Type 3 products use the same recount as type 13; this block only adds logging of
                // the filter lists and of whether this product matches them.
                if (downLoadSystemModles2.size() > 0) {
                    for (int i = 0; i < downLoadSystemModles2.size(); i++) {
                        Log.i("sysDownloadTime", downLoadSystemModles2.get(i).realmGet$blueLogoUrl() + "");
                        int productId = downLoadSystemModles2.get(i).realmGet$productId();
                        Log.i("DownPositionEventproductId", productId + "");
                        List<GoodsModel> goodsModels = realmHelper.queryAllGoodsModleByPGUId(productId, userID);
                        int goodsDownloadCount = 0;
                        long productSizeCount = 0;
                        for (int j = 0; j < goodsModels.size(); j++) {
                            GoodsModel goodsModel = goodsModels.get(j);
                            int goodsId = goodsModel.realmGet$goodsId();
                            int stageId = goodsModel.realmGet$stageId();
                            int categoryId = goodsModel.realmGet$categoryId();
                            List<ItemModel> course = realmHelper.queryItemModelBygoodsId(productId, goodsId, stageId, categoryId, userID);
                            int courseCount = 0;
                            long sizeCount = 0;
                            for (int k = 0; k < course.size(); k++) {
                                ItemModel itemModel = course.get(k);
                                boolean videoDownload = itemModel.realmGet$vedioHasDownload();
                                boolean audioDownload = itemModel.realmGet$audioHasDownload();
                                if (videoDownload || audioDownload) {
                                    courseCount++;
                                }
                                if (videoDownload) {
                                    long size = itemModel.realmGet$vedioSize();
                                    sizeCount += size;
                                    productSizeCount += size;
                                }
                                if (audioDownload) {
                                    long size = itemModel.realmGet$audioSize();
                                    sizeCount += size;
                                    productSizeCount += size;
                                }

                            }
                            realmHelper.updateGoodsModel(productId, goodsId, goodsModel.realmGet$goodsIduserId(), courseCount, sizeCount, userID);
                            if (courseCount > 0) {
                                goodsDownloadCount++;
                            }
                            realmHelper.updateProductsModel(productId, goodsDownloadCount, productSizeCount, userID);
                        }
                        int productDownloadCount = goodsDownloadCount;
                        Log.i("goodsDownloadCount:", productDownloadCount + "");

                        if (productDownloadCount > 0) {
                            if (productTypes.isEmpty() && productIds.isEmpty()) {
                                selectedProducts.add(downLoadSystemModles2.get(i));
                            } else {
                                String[] typeParts = productTypes.split(",");
                                String[] idParts = productIds.split(",");
                                List<String> typeList = Arrays.asList(typeParts);

                                if (typeList.size() > 0) {
                                    for (int j = 0; j < typeList.size(); j++) {
                                        Log.i("downLoadGoodsModlesType: ", typeList.get(j));
                                    }
                                }
                                Log.i("downLoadGoodsModles: fff", idParts.toString());
                                List<String> idList = Arrays.asList(idParts);

                                if (idList.size() > 0) {
                                    for (int j = 0; j < idList.size(); j++) {
                                        Log.i("downLoadGoodsModlesID: ", idList.get(j));
                                    }
                                }
                                Log.i("downLoadGoodsModlesID: ", idList.contains(downLoadSystemModles2.get(i).realmGet$productId() + "") + "");
                                Log.i("downLoadGoodsModlesType: ", typeList.contains(downLoadSystemModles2.get(i).realmGet$productType() + "") + "");
                                if (typeList.contains(downLoadSystemModles2.get(i).realmGet$productType() + "") || idList.contains(downLoadSystemModles2.get(i).realmGet$productId() + "")) {
                                    selectedProducts.add(downLoadSystemModles2.get(i));
                                }
                            }

                        }
                    }
                }
                // Type 8 products use the same stage- and category-scoped item query, but write
                // back through the Time update variants. Those variants take the goods' and
                // product's createTime and key the goods update by stage and category.
                if (downLoadSystemModles3.size() > 0) {
                    for (int i = 0; i < downLoadSystemModles3.size(); i++) {
                        long sysDownloadTime = downLoadSystemModles3.get(i).realmGet$createTime();
                        Log.i("sysDownloadTime", sysDownloadTime + "");
                        int productId = downLoadSystemModles3.get(i).realmGet$productId();
                        Log.i("DownPositionEventproductId", productId + "");
                        List<GoodsModel> goodsModels = realmHelper.queryAllGoodsModleByPGUId(productId, userID);
                        int goodsDownloadCount = 0;
                        long productSizeCount = 0;
                        for (int j = 0; j < goodsModels.size(); j++) {
                            GoodsModel goodsModel = goodsModels.get(j);
                            int goodsId = goodsModel.realmGet$goodsId();
                            // The goods' own createTime is read so it can be passed to
                            // updateGoodsModelTime with the counts.
                            long sysGoodsDownloadTime = goodsModel.realmGet$createTime();
                            int stageId = goodsModel.realmGet$stageId();
                            int categoryId = goodsModel.realmGet$categoryId();
                            List<ItemModel> course = realmHelper.queryItemModelBygoodsId(productId, goodsId, stageId, categoryId, userID);
                            int courseCount = 0;
                            long sizeCount = 0;
                            for (int k = 0; k < course.size(); k++) {
                                ItemModel itemModel = course.get(k);
                                boolean videoDownload = itemModel.realmGet$vedioHasDownload();
                                boolean audioDownload = itemModel.realmGet$audioHasDownload();
                                if (videoDownload || audioDownload) {
                                    courseCount++;
                                }
                                if (videoDownload) {
                                    long size = itemModel.realmGet$vedioSize();
                                    sizeCount += size;
                                    productSizeCount += size;
                                }
                                if (audioDownload) {
                                    long size = itemModel.realmGet$audioSize();
                                    sizeCount += size;
                                    productSizeCount += size;
                                }


                            }
                            realmHelper.updateGoodsModelTime(productId, goodsId, goodsModel.realmGet$stageId(), goodsModel.realmGet$categoryId(), courseCount, sizeCount, userID, sysGoodsDownloadTime);

                            if (courseCount > 0) {
                                goodsDownloadCount++;
                            }
                            // As with type 13, the product update sits inside the goods loop, so
                            // the final iteration's running totals are the ones that remain.
                            realmHelper.updateProductsModelTime(productId, goodsDownloadCount, productSizeCount, userID, sysDownloadTime);
                        }
                        int productDownloadCount = goodsDownloadCount;
                        if (productDownloadCount > 0) {
                            if (productTypes.isEmpty() && productIds.isEmpty()) {
                                selectedProducts.add(downLoadSystemModles3.get(i));
                            } else {
                                String[] typeParts = productTypes.split(",");
                                String[] idParts = productIds.split(",");
                                Log.i("downLoadGoodsModles: ", productIds.isEmpty() + "");
                                List<String> typeList = Arrays.asList(typeParts);
                                Log.i("downLoadGoodsModles: fff", productIds.isEmpty() + "");
                                List<String> idList = Arrays.asList(idParts);
                                if (typeList.contains(downLoadSystemModles3.get(i).realmGet$productType() + "") || idList.contains(downLoadSystemModles3.get(i).realmGet$productId() + "")) {
                                    selectedProducts.add(downLoadSystemModles3.get(i));
                                }
                            }

                        }
                    }
                }
                // Type 4 products differ from the earlier blocks: items are looked up only by
                // product, goods and user, without stage or category. The product update runs once
                // after the goods loop, so a product with no goods entries is still written with
                // zero counts.
                if (downLoadSystemModles4.size() > 0) {
                    for (int i = 0; i < downLoadSystemModles4.size(); i++) {
                        int productId = downLoadSystemModles4.get(i).realmGet$productId();
                        long sysDownloadTime = downLoadSystemModles4.get(i).realmGet$createTime();
                        Log.i("DownPositionEventproductId", productId + "");
                        List<GoodsModel> goodsModels = realmHelper.queryAllGoodsModleByPGUId(productId, userID);
                        int goodsDownloadCount = 0;
                        long productSizeCount = 0;
                        for (int j = 0; j < goodsModels.size(); j++) {
                            GoodsModel goodsModel = goodsModels.get(j);
                            int goodsId = goodsModel.realmGet$goodsId();
                            long sysGoodsDownloadTime = goodsModel.realmGet$createTime();
                            // Item lookup here has no stage or category scoping, unlike the type
                            // 13, 130, 3 and 8 blocks.
                            List<ItemModel> course = realmHelper.queryItemModelByPGUId(productId, goodsId, userID);
                            Log.i("courseModles：", course.size() + "");
                            int courseCount = 0;
                            long sizeCount = 0;
                            for (int k = 0; k < course.size(); k++) {
                                ItemModel itemModel = course.get(k);
                                boolean videoDownload = itemModel.realmGet$vedioHasDownload();
                                boolean audioDownload = itemModel.realmGet$audioHasDownload();
                                if (videoDownload || audioDownload) {
                                    courseCount++;
                                }
                                if (videoDownload) {
                                    long size = itemModel.realmGet$vedioSize();
                                    sizeCount += size;
                                    productSizeCount += size;
                                }
                                if (audioDownload) {
                                    long size = itemModel.realmGet$audioSize();
                                    sizeCount += size;
                                    productSizeCount += size;
                                }


                            }
                            realmHelper.updateGoodsModelTime(productId, goodsId, goodsModel.realmGet$stageId(), goodsModel.realmGet$categoryId(), courseCount, sizeCount, userID, sysGoodsDownloadTime);

                            if (courseCount > 0) {
                                goodsDownloadCount++;
                            }

                        }
                        // A single product write with the final goods count and total size,
                        // stamped with the product's createTime.
                        realmHelper.updateProductsModelTime(productId, goodsDownloadCount, productSizeCount, userID, sysDownloadTime);
                        int productDownloadCount = goodsDownloadCount;
                        if (productDownloadCount > 0) {
                            if (productTypes.isEmpty() && productIds.isEmpty()) {
                                selectedProducts.add(downLoadSystemModles4.get(i));
                            } else {
                                String[] typeParts = productTypes.split(",");
                                String[] idParts = productIds.split(",");
                                Log.i("downLoadGoodsModles: ", productIds.isEmpty() + "");
                                List<String> typeList = Arrays.asList(typeParts);
                                Log.i("downLoadGoodsModles: fff", productIds.isEmpty() + "");
                                List<String> idList = Arrays.asList(idParts);
                                if (typeList.contains(downLoadSystemModles4.get(i).realmGet$productType() + "") || idList.contains(downLoadSystemModles4.get(i).realmGet$productId() + "")) {
                                    selectedProducts.add(downLoadSystemModles4.get(i));
                                }
                            }
                        }
                    }
                }
                // Type 10 products are handled exactly like type 4: unscoped item query, Time
                // update variants, and one product write after the loop.
                if (downLoadSystemModles6.size() > 0) {
                    for (int i = 0; i < downLoadSystemModles6.size(); i++) {
                        int productId = downLoadSystemModles6.get(i).realmGet$productId();
                        long sysDownloadTime = downLoadSystemModles6.get(i).realmGet$createTime();
                        Log.i("DownPositionEventproductId", productId + "");
                        List<GoodsModel> goodsModels = realmHelper.queryAllGoodsModleByPGUId(productId, userID);
                        int goodsDownloadCount = 0;
                        long productSizeCount = 0;
                        for (int j = 0; j < goodsModels.size(); j++) {
                            GoodsModel goodsModel = goodsModels.get(j);
                            int goodsId = goodsModel.realmGet$goodsId();
                            long sysGoodsDownloadTime = goodsModel.realmGet$createTime();
                            List<ItemModel> course = realmHelper.queryItemModelByPGUId(productId, goodsId, userID);
                            Log.i("courseModles：", course.size() + "");
                            int courseCount = 0;
                            long sizeCount = 0;
                            for (int k = 0; k < course.size(); k++) {
                                ItemModel itemModel = course.get(k);
                                boolean videoDownload = itemModel.realmGet$vedioHasDownload();
                                boolean audioDownload = itemModel.realmGet$audioHasDownload();
                                if (videoDownload || audioDownload) {
                                    courseCount++;
                                }
                                if (videoDownload) {
                                    long size = itemModel.realmGet$vedioSize();
                                    sizeCount += size;
                                    productSizeCount += size;
                                }
                                if (audioDownload) {
                                    long size = itemModel.realmGet$audioSize();
                                    sizeCount += size;
                                    productSizeCount += size;
                                }


                            }
                            realmHelper.updateGoodsModelTime(productId, goodsId, goodsModel.realmGet$stageId(), goodsModel.realmGet$categoryId(), courseCount, sizeCount, userID, sysGoodsDownloadTime);
                            if (courseCount > 0) {
                                goodsDownloadCount++;
                            }
                        }
                        realmHelper.updateProductsModelTime(productId, goodsDownloadCount, productSizeCount, userID, sysDownloadTime);
                        int productDownloadCount = goodsDownloadCount;
                        if (productDownloadCount > 0) {
                            if (productTypes.isEmpty() && productIds.isEmpty()) {
                                selectedProducts.add(downLoadSystemModles6.get(i));
                            } else {
                                String[] typeParts = productTypes.split(",");
                                String[] idParts = productIds.split(",");
                                Log.i("downLoadGoodsModles: ", productIds.isEmpty() + "");
                                List<String> typeList = Arrays.asList(typeParts);
                                Log.i("downLoadGoodsModles: fff", productIds.isEmpty() + "");
                                List<String> idList = Arrays.asList(idParts);
                                if (typeList.contains(downLoadSystemModles6.get(i).realmGet$productType() + "") || idList.contains(downLoadSystemModles6.get(i).realmGet$productId() + "")) {
                                    selectedProducts.add(downLoadSystemModles6.get(i));
                                }
                            }
                        }
                    }
                }
                // Type 18 products, again handled the same way as type 4.
                if (downLoadSystemModles5.size() > 0) {
                    for (int i = 0; i < downLoadSystemModles5.size(); i++) {
                        int productId = downLoadSystemModles5.get(i).realmGet$productId();
                        long sysDownloadTime = downLoadSystemModles5.get(i).realmGet$createTime();
                        Log.i("DownPositionEventproductId", productId + "");
                        List<GoodsModel> goodsModels = realmHelper.queryAllGoodsModleByPGUId(productId, userID);
                        int goodsDownloadCount = 0;
                        long productSizeCount = 0;
                        for (int j = 0; j < goodsModels.size(); j++) {
                            GoodsModel goodsModel = goodsModels.get(j);
                            int goodsId = goodsModel.realmGet$goodsId();
                            long sysGoodsDownloadTime = goodsModel.realmGet$createTime();
                            List<ItemModel> course = realmHelper.queryItemModelByPGUId(productId, goodsId, userID);
                            Log.i("courseModles：", course.size() + "");
                            int courseCount = 0;
                            long sizeCount = 0;
                            for (int k = 0; k < course.size(); k++) {
                                ItemModel itemModel = course.get(k);
                                boolean videoDownload = itemModel.realmGet$vedioHasDownload();
                                boolean audioDownload = itemModel.realmGet$audioHasDownload();
                                if (videoDownload || audioDownload) {
                                    courseCount++;
                                }
                                if (videoDownload) {
                                    long size = itemModel.realmGet$vedioSize();
                                    sizeCount += size;
                                    productSizeCount += size;
                                }
                                if (audioDownload) {
                                    long size = itemModel.realmGet$audioSize();
                                    sizeCount += size;
                                    productSizeCount += size;
                                }


                            }
                            realmHelper.updateGoodsModelTime(productId, goodsId, goodsModel.realmGet$stageId(), goodsModel.realmGet$categoryId(), courseCount, sizeCount, userID, sysGoodsDownloadTime);
                            if (courseCount > 0) {
                                goodsDownloadCount++;
                            }
                        }
                        realmHelper.updateProductsModelTime(productId, goodsDownloadCount, productSizeCount, userID, sysDownloadTime);
                        int productDownloadCount = goodsDownloadCount;
                        if (productDownloadCount > 0) {
                            if (productTypes.isEmpty() && productIds.isEmpty()) {
                                selectedProducts.add(downLoadSystemModles5.get(i));
                            } else {
                                String[] typeParts = productTypes.split(",");
                                String[] idParts = productIds.split(",");
                                Log.i("downLoadGoodsModles: ", productIds.isEmpty() + "");
                                List<String> typeList = Arrays.asList(typeParts);
                                Log.i("downLoadGoodsModles: fff", productIds.isEmpty() + "");
                                List<String> idList = Arrays.asList(idParts);
                                if (typeList.contains(downLoadSystemModles5.get(i).realmGet$productType() + "") || idList.contains(downLoadSystemModles5.get(i).realmGet$productId() + "")) {
                                    selectedProducts.add(downLoadSystemModles5.get(i));
                                }
                            }
                        }
                    }
                }


            } else {
                // Signed out: no Realm entries are loaded, so only the download list can have
                // entries, and the parent's manage button is hidden.
                if (studyFragment != null && studyFragment.tv_manager_down != null) {
                    studyFragment.tv_manager_down.setVisibility(View.GONE);
                }
            }
            Log.i("downloadInfos：", downloadInfos.size() + "");
            // With nothing to show, the manage button is hidden. The list is still made visible
            // and refreshed, so the adapter receives the empty lists rather than keeping old rows.
            if (downloadInfos.size() == 0 && selectedGoods.size() == 0 && selectedProducts.size() == 0) {
                if (studyFragment != null) {
                    Log.i("tv_manager：", selectedProducts.size() + "");
                    studyFragment.tv_manager_down.setVisibility(View.GONE);
                }
                if (listRecyclerView != null) {
                    listRecyclerView.setVisibility(View.VISIBLE);
                    refreshListAdapter();
                }
            } else {
                // The parent's manage button is shown only for a signed-in user while this page is
                // the visible one; otherwise it is hidden even though there is content.
                if (SPUtils.get(Constant.IsAlreadyLogin, false) && visible) {
                    if (studyFragment != null) {
                        studyFragment.tv_manager_down.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (studyFragment != null) {
                        studyFragment.tv_manager_down.setVisibility(View.GONE);
                    }
                }
                if (listRecyclerView != null) {
                    listRecyclerView.setVisibility(View.VISIBLE);
                    refreshListAdapter();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //按照下载进度筛选下载信息
    private List<TorlevoDownloadInfo> filterByProgress(List<TorlevoDownloadInfo> infos, boolean isFinish) {
        // A null input gives null back, not an empty list.
        if (infos == null) {
            return null;
        }
        List<TorlevoDownloadInfo> torlevoDownloadInfoList = new ArrayList<>();
        for (TorlevoDownloadInfo downloadInfo : infos) {
            // getPercent is used as the downloaded amount and getTotal as the full size, so
            // progress is a whole percentage of the two.
            long downloadedSize = downloadInfo.getPercent();
            long totalSize = downloadInfo.getTotal();
            int progress;
            // A total of zero gives progress 0, so records without a known size count as
            // unfinished.
            if (totalSize != 0) {
                // Integer division truncates. For example, 199 of 200 gives 99, which is
                // unfinished, and only 200 of 200 reaches exactly 100.
                progress = (int) (downloadedSize * 100 / totalSize);
            } else {
                progress = 0;
            }
            // With isFinish true only records at exactly 100 are kept; with false, those from 0 to
            // 99 are kept. A value outside 0 to 100 is dropped in both cases.
            if (progress == 100) {
                if (isFinish) {
                    torlevoDownloadInfoList.add(downloadInfo);
                }
            } else if (progress >= 0 && progress < 100) {
                if (!isFinish) {
                    torlevoDownloadInfoList.add(downloadInfo);
                }
            }
        }
        return torlevoDownloadInfoList;
    }

    /**
     * Switches the current tab: scrolls the strip to it, marks it selected, takes its subject ids
     * and filter strings, and reloads the list.
     */
    private void onSubjectTabClick(BaseQuickAdapter adapter, View view, int position) {
        try {

            // Tabs are locked during edit mode so the selection being edited is not replaced by
            // another subject's entries.
            if (editMode) {
                return;
            }
            tabLayoutManager.smoothScrollToPosition(tabRecyclerView, new RecyclerView.State(), position);
            subjectId = ((XueKeSubjectBean.DataBean.SubjectListBean) tabAdapter.getData().get(position)).getSubjectId();
            subjectName = ((XueKeSubjectBean.DataBean.SubjectListBean) tabAdapter.getData().get(position)).getSubjectName();
            tabAdapter.setSelectPos(position);
            productTypes = ((XueKeSubjectBean.DataBean.SubjectListBean) tabAdapter.getData().get(position)).getProductTypes();
            productIds = ((XueKeSubjectBean.DataBean.SubjectListBean) tabAdapter.getData().get(position)).getProductIds();
            loadDownloads(productTypes, productIds);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Syncs the check-all image, count label and delete button with the adapter's current
     * selection; registered in refreshListAdapter as the adapter's select callback.
     */
    private void updateSelectState() {
        int selectSize = 0;
        try {
            // If the adapter is null or throws, the exception is caught and selectSize stays 0, so
            // the labels below still update and show nothing selected.
            selectSize = downloadAdapter.getSelectSize();
            Log.i("selectSize:", selectSize + "");
            // Select-all is inferred when the selected count equals products plus goods; download
            // entries are not part of this total. For example, two products and one goods entry
            // with three selected sets selectAll to true.
            if (selectSize == (selectedProducts.size() + selectedGoods.size())) {
                selectAll = true;
                checkAllImage.setImageResource(R.mipmap.checkxz);
            } else {
                selectAll = false;
                checkAllImage.setImageResource(R.mipmap.checkwxz);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The delete button looks active whenever at least one entry is selected, independent of
        // select-all.
        selectSizeText.setText("已选择" + selectSize + "条");
        deleteText.setTextColor(Color.parseColor(selectSize > 0 ? "#1B6FDB" : "#C2C2C2"));
        deleteText.setBackgroundResource(selectSize > 0 ? R.drawable.shape_select2 : R.drawable.shape_select1);
    }

    /**
     * Binds the shared lists to the list view. Because loadDownloads always clears the adapter
     * first, calls from there take the creation branch.
     */
    private void refreshListAdapter() {

        if (downloadAdapter == null) {
            downloadAdapter = new AlreadyDownLoadAdapter(downloadInfos, selectedProducts, selectedGoods, LayoutInflater.from(getActivity()), getActivity(), editMode);
            listRecyclerView.setAdapter(downloadAdapter);
        } else {
            // When an adapter already exists, it is told the shared lists changed and is synced
            // with the current editMode.
            downloadAdapter.notifyDataSetChanged();
            if (editMode) {
                downloadAdapter.setIsStartEdit(true);
            } else {
                downloadAdapter.setIsStartEdit(false);
            }
        }
        // The select callback is set again on every call, so a freshly created adapter also
        // reports selection changes to updateSelectState.
        downloadAdapter.setOnSelectListener(() -> updateSelectState());

    }

    /**
     * Reacts to edit start and cancel posted on EventBus, on the main thread. Any selection in the
     * adapter is cleared first, whatever the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEdit(RankEditBean event) {
        AlreadyDownLoadAdapter alreadyDownLoadAdapter = downloadAdapter;
        if (alreadyDownLoadAdapter != null) {
            alreadyDownLoadAdapter.setIsSelectAll(false);
        }
        Log.i("xiazai:", event.name() + "");
        switch (event) {
            case START_EDIT:
                // Only the visible page enters edit mode, so a START_EDIT posted while another tab
                // of the parent is shown is ignored here.
                if (visible) {
                    if (studyFragment != null && studyFragment.tv_meneger_title != null) {
                        studyFragment.tv_meneger_title.setText("删除下载课程");
                    }
                    // Active or queued downloads are stopped before editing so entries being
                    // deleted are not still being written.
                    if (downloadInfos.size() > 0) {
                        PolyvDownloaderManager.stopAll();
                    }
                    if (downloadAdapter != null) {
                        downloadAdapter.setIsStartEdit(true);
                    }
                    checkAllImage.setSelected(false);
                    checkAllImage.setImageResource(R.mipmap.checkwxz);
                    // The floating video window is hidden for the whole edit session, and the
                    // scroll listener will not re-show it while editMode is true.
                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                        FloatWindow.get().hide();
                    }
                    editMode = true;
                    optLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Cancel is applied even when not visible, resetting editMode, the bottom bar and the
            // adapter's edit state.
            case CANCEL:
                editMode = false;
                selectSizeText.setText("已选择0条");
                deleteText.setTextColor(Color.parseColor( "#C2C2C2"));
                deleteText.setBackgroundResource( R.drawable.shape_select1);
                checkAllImage.setSelected(false);
                checkAllImage.setImageResource(R.mipmap.checkwxz);
                if (downloadAdapter != null) {
                    downloadAdapter.setIsStartEdit(false);
                }
                optLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Undoes the registration made in onStart and closes the Realm helper if it is still open.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration is checked first so unregistering a fragment that never reached onStart
        // does not fail.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        MyRealmHelper myRealmHelper = realmHelper;
        if (myRealmHelper != null && !myRealmHelper.isClosed()) {
            realmHelper.closeRealm();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    /**
     * Reloads only when this page is the visible one, so hidden pages do not rerun the Realm
     * recount. Tab visibility is then reapplied from login state and subjects.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (visible) {
            loadDownloads(productTypes, productIds);
        }

        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            if (subjectList != null && subjectList.size() > 0) {
                // The null checks cover a call that arrives before initView has bound the view.
                if (tabRecyclerView != null)
                    tabRecyclerView.setVisibility(View.VISIBLE);

            } else {
                if (tabRecyclerView != null)
                    tabRecyclerView.setVisibility(View.GONE);
            }
        } else {
            if (tabRecyclerView != null)
                tabRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Registers for EventBus events when started. Unregistering happens only in onDestroy, so
     * events still arrive while the fragment is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        try {
            if (event.getMessage() != 0) {
                switch (event.getMessage()) {

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh reruns the full load with the current tab's filters.
     */
    @Override
    public void onRecyclerViewRefresh() {
        this.loadDownloads(productTypes, productIds);
    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    /**
     * Tracks page visibility inside the parent and moves the parent's manage buttons to match.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        Log.i("下载VisibleHint" + isVisibleToUser, "isprepared:" + prepared);
        // Becoming visible while prepared shows the manage-downloads button if signed in and hides
        // the study-manage button; becoming hidden while prepared hides the manage-downloads
        // button.
        if (isVisibleToUser && prepared) {
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                studyFragment.tv_manager_down.setVisibility(View.VISIBLE);
            }
            studyFragment.tv_manager_study.setVisibility(View.GONE);
        } else {
            if (prepared) {
                studyFragment.tv_manager_down.setVisibility(View.GONE);
            }
        }
        if (!isVisibleToUser && prepared) {
            if (prepared) {
                studyFragment.tv_manager_down.setVisibility(View.GONE);
            }
        }
        // When not prepared, a visible hint triggers its own load and tab-visibility update
        // instead of relying on the parent-button path above.
        if (isVisibleToUser && !prepared) {
            loadDownloads(productTypes, productIds);

            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (subjectList != null && subjectList.size() > 0) {
                    // tabRecyclerView can still be null here when the hint arrives before
                    // onCreateView.
                    if (tabRecyclerView != null)
                        tabRecyclerView.setVisibility(View.VISIBLE);

                } else {
                    if (tabRecyclerView != null)
                        tabRecyclerView.setVisibility(View.GONE);
                }
            } else {
                if (tabRecyclerView != null)
                    tabRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Any CloseActivityBean event causes a full reload with the current filters, including the
     * Realm recount and write-back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CloseActivityBean messageEvent) {
        loadDownloads(productTypes, productIds);
    }

    /**
     * Every CurrDownLoadPrecentBean event also runs the full reload, so frequent progress events
     * each rebuild the adapter and rewrite Realm totals.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCurrDownLoad(CurrDownLoadPrecentBean messageEvent) {
        loadDownloads(productTypes, productIds);
    }
}

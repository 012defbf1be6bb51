/*
 * Lists the current user's downloaded goods and checks that each one is still valid before opening
 * it. On every onResume, the records for the user id stored in SPUtils are reloaded from Realm
 * into goodsModels, which the adapter shares. The screen then shows either the list or the empty
 * view. A tap opens DownLoadedDetailsActivity directly only when the stored-time check passes and
 * the item's local expiry is still ahead; otherwise checkRights asks the server. A valid server
 * answer writes the new expiry into the matching local records before opening the details, and an
 * expired one offers a dialog that leads to PayOrderActivity.
 */
package com.mivovia.top.framework.client.down;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.RightsBean;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RecentDownActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;

    /**
     * Stays null until onResume first finds at least one record; refreshList creates it once and
     * reuses it afterwards.
     */
    private RecentDownAdapter adapter = null;

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced. Click handlers and checkRights read items from it by position.
     */
    List<GoodsModel> goodsModels = new ArrayList<>();

    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;


    /**
     * Opened lazily in onResume or checkRights whenever it is null or closed, and closed in
     * onDestroy.
     */
    MyRealmHelper realmHelper;

    /**
     * Asks the server for the rights to productId. The position is used to index goodsModels only
     * when the response arrives, to pick the extras for the details screen. A network error only
     * shows a toast. A non-200 code or null data does nothing, and any exception while handling
     * the response is printed and swallowed.
     */
    private void checkRights(int productId, int position) {

        HashMap<String, Integer> map = new HashMap<>();
        map.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class).queryRights(map).compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast("系统检测到该课程异常，请打开网络后再试试");
                    }

                    @Override
                    protected void onSuccess(String response) {


                        try {
                            RightsBean  rightsBean =new Gson().fromJson(response,RightsBean.class);

                            if (rightsBean.getCode()==200){


                                RightsBean.DataBean  dataBean= rightsBean.getData();
                                if (dataBean!=null){

                                    // Falls back to 0 when no user id is stored.
                                    int userId= SPUtils.get(Constant.userid,0);


                                    // prefer the server's timestamp, fall back to the device clock
                                    Long  curentTime =0l;
                                    if (rightsBean.getTimeStamp()!=0){
                                        curentTime=rightsBean.getTimeStamp();
                                    }else {
                                        curentTime=System.currentTimeMillis();
                                    }

                                    String  expDate =dataBean.getExpTime();
                                    // Converts the server's expTime string to epoch millis so it
                                    // can be compared with the chosen current time.
                                    long  expDateStamp= TimeUtiles.dateToMillis(expDate);


                                    // The comparison is strict, so a current time exactly equal to
                                    // the expiry still counts as valid.
                                    if (curentTime>expDateStamp){


                                        // Builds a custom-layout dialog: tv_no only dismisses it,
                                        // and tv_yes dismisses it and opens the payment screen for
                                        // this product.
                                        final AlertDialog dialog = new AlertDialog.Builder(RecentDownActivity.this).create();
                                        final View sv = getLayoutInflater().inflate(R.layout.layout_dialog, null);

                                        TextView noTextView = (TextView) sv.findViewById(R.id.tv_no);
                                        TextView yesTextView = (TextView) sv.findViewById(R.id.tv_yes);
                                        dialog.setView(sv);
                                        noTextView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });
                                        yesTextView.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();


                                                Intent intent =new Intent(RecentDownActivity.this, PayOrderActivity.class);
                                                intent.putExtra("productId",productId);
                                                intent.putExtra("priceId",0);
                                                intent.putExtra("orderType",1);

                                                // The "tag" extra is added only when a floating
                                                // window exists and is currently showing.
                                                if (FloatWindow.get()!=null){
                                                    if (FloatWindow.get().isShowing()){
                                                        intent.putExtra("tag", "hide");
                                                    }
                                                }


                                                startActivity(intent);

                                            }
                                        });
                                        dialog.show();
                                    }else {

                                        // Reopens the helper if it was never created or has
                                        // already been closed, so the update below can run.
                                        if (realmHelper==null) {
                                            realmHelper=new MyRealmHelper(RecentDownActivity.this);
                                        }else if (realmHelper.isClosed()){

                                            realmHelper=new MyRealmHelper(RecentDownActivity.this);
                                        }


                                        // Writes the server expiry into every downloaded record of
                                        // this product for this user. A later tap can then pass
                                        // the local expiry check in onResume's listener without a
                                        // network call, provided the stored-time condition also
                                        // holds.
                                        List<GoodsModel>  goodsModelList =realmHelper.queryAllDownGoodsModle(productId,userId);
                                        for (int i = 0; i < goodsModelList.size(); i++) {
                                            GoodsModel  goodsModel =goodsModelList.get(i);
                                            realmHelper.updateGoodsModel(goodsModel.realmGet$productId(),goodsModel.realmGet$goodsId(),
                                                    goodsModel.realmGet$goodsIduserId(),userId,expDate);

                                        }


                                        // The extras come from goodsModels at the tapped position,
                                        // not from the records just updated.
                                        Intent intent = new Intent(RecentDownActivity.this, DownLoadedDetailsActivity.class);
                                        intent.putExtra("productId", goodsModels.get(position).realmGet$productId());

                                        intent.putExtra("productType", goodsModels.get(position).realmGet$productType());
                                        intent.putExtra("stageId", goodsModels.get(position).realmGet$stageId());
                                        intent.putExtra("categoryId", goodsModels.get(position).realmGet$categoryId());
                                        intent.putExtra("goodsId", goodsModels.get(position).realmGet$goodsId());
                                        startActivity(intent);


                                    }

                                    }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();

                        }


                    }


                });


    }

    /**
     * Left empty because init disables pull-to-refresh.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    /**
     * Left empty because init disables load-more.
     */
    @Override
    public void onRecyclerViewLoadMore() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recent_down;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Both gestures are disabled, but the listener is still registered to satisfy the
        // interface.
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setRefreshAndLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

    }

    /**
     * Data loading happens in onResume instead, so the list is rebuilt each time the screen
     * returns to the foreground.
     */
    @Override
    public void intData() {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the helper only if it is still open, since it may have been recreated or already
        // closed.
        if (realmHelper!=null&&!realmHelper.isClosed()){

            realmHelper.closeRealm();
        }
    }

    private void refreshList() {
        // The first call creates the adapter over goodsModels. Later calls only notify it, because
        // the same list was refilled, and then end any load-more or refresh indicator that is
        // still running.
        if (null == adapter) {
            adapter = new RecentDownAdapter(goodsModels, getLayoutInflater(), RecentDownActivity.this);
            recyclerview.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
            if (null == recyclerview) {
                return;
            }
            if (recyclerview.isLoading()) {
                recyclerview.loadMoreComplete();
            } else if (recyclerview.isRefreshing()) {
                recyclerview.refreshComplete();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the floating window while this screen is visible.
        if (FloatWindow.get()!=null){
            if (FloatWindow.get().isShowing()){
                FloatWindow.get().hide();
            }
        }
        // Clearing before addAll keeps the previous resume's records from being duplicated.
        goodsModels.clear();
        int userId = SPUtils.get(Constant.userid, 0);
        if (realmHelper == null || realmHelper.isClosed()) {
            realmHelper = new MyRealmHelper(RecentDownActivity.this);
        }
        // This overload filters by user only; checkRights uses the overload that also filters by
        // productId.
        List<GoodsModel> models = realmHelper.queryAllDownGoodsModle(userId);
        goodsModels.addAll(models);

        // Exceptions from the view updates or the adapter setup are reported through CrashReport
        // and printed. The click listener's body runs later, outside this try.
        try {
            if (goodsModels.size() > 0) {


                llNothing.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);

                refreshList();
                // The listener is replaced on every resume and reads goodsModels at click time.
                adapter.setOnitemClickLintener(new RecentDownAdapter.OnitemClick() {
                    @Override
                    public void onItemClick(int poision) {
                        //查询用户是否有有效期

                        long   currentTime=System.currentTimeMillis();
                        long   NetCustomDate;



                        // NetTime is stored as a millisecond string; a missing or empty value
                        // falls back to the device clock.
                        String NettTIme =SPUtils.get(Constant.NetTime,"");
                        if (NettTIme!=null&&!TextUtils.isEmpty(NettTIme)){
                            NetCustomDate=Long.parseLong(NettTIme);
                        }else {
                            NetCustomDate=System.currentTimeMillis();
                        }

                        // Example: with no stored NetTime, NetCustomDate is read after
                        // currentTime, so it is greater than or equal to currentTime. The
                        // condition is then false and checkRights always runs. With a stored
                        // NetTime earlier than the device clock, the local expiry decides.
                        if (NetCustomDate<currentTime){

                            String expDate = goodsModels.get(poision).realmGet$expDate();

                            // A missing or empty local expiry always goes to the server check.
                            if (expDate != null && expDate.length() > 0) {

                                long expDateTime = TimeUtiles.dateToMillis(expDate);

                                // An expiry already in the past goes to the server. Otherwise the
                                // details screen opens directly with the item's five ids.
                                if (currentTime > expDateTime) {
                                    checkRights(goodsModels.get(poision).realmGet$productId(), poision);
                                } else {
                                    Intent intent = new Intent(RecentDownActivity.this, DownLoadedDetailsActivity.class);
                                    intent.putExtra("productId", goodsModels.get(poision).realmGet$productId());

                                    intent.putExtra("productType", goodsModels.get(poision).realmGet$productType());
                                    intent.putExtra("stageId", goodsModels.get(poision).realmGet$stageId());
                                    intent.putExtra("categoryId", goodsModels.get(poision).realmGet$categoryId());
                                    intent.putExtra("goodsId", goodsModels.get(poision).realmGet$goodsId());
                                    startActivity(intent);
                                }
                            } else {


                                checkRights(goodsModels.get(poision).realmGet$productId(), poision);
                            }
                        }else {

                            checkRights(goodsModels.get(poision).realmGet$productId(), poision);
                        }



                    }
                });
            } else {
                // With no records, ll_nothing is shown and the list hidden; no adapter is created,
                // so no click listener is installed.
                llNothing.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
            }
        } catch (Exception  e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();

        }

    }


    /**
     * The back icon simply closes this screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}

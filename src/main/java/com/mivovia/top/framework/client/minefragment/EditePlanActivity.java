/*
 * Lets the user swap the changeable rows of a product's study plan for alternative topics and then
 * submit the swaps. The intent extras give the product id and the number of changes left. On
 * start, two requests run side by side: one fills the plan rows in detailsList, the other fills
 * the pool of alternatives in changeRecords. Picking an alternative moves that record out of the
 * pool into the row's "Cha" fields and marks the row changed. Cancelling puts the record back into
 * the pool. The change button collects the changed rows into one update request and asks for
 * confirmation. On success it posts a XueXiPlan event and closes.
 */
package com.mivovia.top.framework.client.minefragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.torlevo.livecloudclass.modules.data.UpdetailsListBean;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.ChangeListBean;
import com.mivovia.top.framework.client.bean.DetailsListBean;
import com.mivovia.top.framework.client.bean.Updatedeta;
import com.mivovia.top.framework.client.bean.XueXiPlan;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.ScreenUtil;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts the plan list and handles clicks on the back icon, the rule bar and the change button. The
 * refresh and load-more callbacks stay idle because init turns both features off.
 */
public class EditePlanActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener {
    private PullToRefreshRecyclerView recyclerView;
    private ImageView backIcon;
    private TextView ruleTextView;
    /**
     * Plan rows shown by EditablePlanAdapter. The adapter is built on this same list instance, so
     * contents are replaced in place and never reassigned. Each row holds its pending replacement
     * in the "Cha" fields and a hasChanged flag.
     */
    private List<DetailsListBean.Data.DetailsList> detailsList = new ArrayList<>();
    /**
     * Pool of topics that can still be picked. Records move between this list and the rows' Cha
     * fields. After each move the list is re-sorted by goodsId.
     */
    private List<ChangeListBean.Data.Records> changeRecords = new ArrayList<>();
    private RelativeLayout ruleLayout;
    /**
     * Rule from the last successful details response. It is null until then, which is why the rule
     * dialog checks it.
     */
    private DetailsListBean.Data.Rule rule;
    private int productId;
    /**
     * Read from the intent extra "planEditLeftCount" (default 0). It is used only to choose the
     * wording of the confirmation message.
     */
    private int leftChangeCount;
    private EditablePlanAdapter adapter;
    private TextView changeButton;
    /**
     * Reused in two ways: the cancel handler treats it as a flag (0 or 1), while the change button
     * stores the full number of changed rows in it.
     */
    private int changedCount = 0;
    /**
     * goodsId confirmed in the picker dialog. 0 means nothing was chosen, so a record whose
     * goodsId is 0 can never be applied.
     */
    private int selectedGoodsId;

    /**
     * Receives XueXiPlan events on the main thread while registered, that is, from onStart until
     * onDestroy. The body does nothing, including for the event this activity posts itself after a
     * successful submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(XueXiPlan xuexi) {

    }

    /**
     * Loads the plan rows for productId. Code 200 replaces the rows and the rule. Code 401 runs
     * the app's 401 handling, opens login and closes the activity. Code 911 is ignored, and any
     * other code shows the server message. Parsing or field errors are caught and only printed.
     */
    private void getData() {
        Map<String, Object> map = new HashMap();
        map.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class).showDetailsList(map)
                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (loading_dialog != null) {
                            loading_dialog.hide();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            if (loading_dialog != null) {
                                loading_dialog.hide();
                            }
                            DetailsListBean detailsListBean = new Gson().fromJson(response, DetailsListBean.class);
                            if (detailsListBean.getCode() == 200) {
                                DetailsListBean.Data data = detailsListBean.getData();
                                if (data != null) {
                                    rule = data.getRule();
                                    if (ruleTextView != null) {
                                        ruleTextView.setText(rule.getRuleTitle() + "");
                                    }
                                    // Clear and addAll keep the list instance the adapter holds,
                                    // so the adapter sees the new rows.
                                    detailsList.clear();
                                    List<DetailsListBean.Data.DetailsList> plansList = data.getDetailsList();
                                    detailsList.addAll(plansList);
                                    // The first successful load builds the adapter and attaches
                                    // its listeners.
                                    refreshAdapter();
                                }
                            } else if (detailsListBean.getCode() == 911) {

                            } else if (detailsListBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(EditePlanActivity.this, activity);
                                finish();
                            } else {
                                ToastUtils.showToast(detailsListBean.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // The same tag string is cancelled in onDestroy, which drops pending requests
                    // when the activity closes.
                    @Override
                    protected String setTag() {
                        return "取消网络请求EditePlanActivity";
                    }
                });
    }

    /**
     * Loads the pool of alternative topics for productId. It handles response codes the same way
     * as getData. No adapter is refreshed because the pool is shown only when the picker dialog
     * opens later.
     */
    private void loadTargetDetails() {
        Map<String, Object> map = new HashMap();
        map.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class).targetDetailsList(map)
                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        if (loading_dialog != null) {
                            loading_dialog.hide();
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            if (loading_dialog != null) {
                                loading_dialog.hide();
                            }
                            ChangeListBean changeListBean = new Gson().fromJson(response, ChangeListBean.class);
                            if (changeListBean.getCode() == 200) {
                                ChangeListBean.Data data = changeListBean.getData();
                                if (data != null) {
                                    // The pool is replaced in place, keeping the reference that
                                    // showChangeDialog and the cancel handler rely on.
                                    changeRecords.clear();
                                    List<ChangeListBean.Data.Records> myCollectList = data.getRecords();
                                    changeRecords.addAll(myCollectList);
                                }
                            } else if (changeListBean.getCode() == 911) {

                            } else if (changeListBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(EditePlanActivity.this, activity);
                                finish();
                            } else {
                                ToastUtils.showToast(changeListBean.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求EditePlanActivity";
                    }
                });
    }

    /**
     * The first call creates the adapter and wires the row-tap and cancel listeners. Later calls
     * only end a running refresh or load-more. They notify the adapter only when the list reports
     * it was refreshing.
     */
    private void refreshAdapter() {
        if (adapter == null) {
            adapter = new EditablePlanAdapter(detailsList, LayoutInflater.from(this), this);
            recyclerView.setAdapter(adapter);
            adapter.setOnitemClickLintener(new EditablePlanAdapter.OnitemClick() {
                @Override
                public void onItemClick(int position) {
                    // Only rows with changeable == 1 can be swapped. For any other row, the row's
                    // own toast text is shown instead.
                    if (detailsList.get(position).getChangeable() == 1) {
                        // An empty pool shows a toast instead of opening an empty picker.
                        if(changeRecords.size()>0){
                            showChangeDialog(changeRecords, position);
                        }else {
                            ToastUtils.showToast("暂无可调换专题");
                        }

                    } else {
                        ToastUtils.showToast(detailsList.get(position).getToast() + "");
                    }
                }
            });
            // Undo for a row: the row's pending replacement is rebuilt as a Records and returned
            // to the pool, then the row is marked unchanged.
            adapter.setOnitemQXClickLintener(new EditablePlanAdapter.OnitemClickQuXiao() {
                @Override
                public void onItemClickQuxiao(int position) {
                    //点击取消修改
                    ChangeListBean.Data.Records daiRecord = new ChangeListBean.Data.Records();
                    daiRecord.setChangeable(detailsList.get(position).getChachangeable());
                    daiRecord.setCity(detailsList.get(position).getChacity());
                    daiRecord.setEffTime(detailsList.get(position).getChaeffTime());
                    daiRecord.setGoodsId(detailsList.get(position).getChagoodsId());
                    daiRecord.setGoodsName(detailsList.get(position).getChagoodsName());
                    daiRecord.setToast(detailsList.get(position).getChatoast());
                    daiRecord.setShowTime(detailsList.get(position).getChashowTime());
                    // This overrides the value copied two lines earlier, so a record returned to
                    // the pool always has changeable 0.
                    daiRecord.setChangeable(0);
                    changeRecords.add(daiRecord);
                    // Only city, goodsId, showTime and the flag are reset. The other Cha fields
                    // keep their old values, but the change button reads only hasChanged and
                    // Chagoodsid.
                    detailsList.get(position).setChacity("");
                    detailsList.get(position).setChagoodsId(0);
                    detailsList.get(position).setChashowTime("");
                    detailsList.get(position).setHasChanged(false);
                    // Sorts the pool ascending by goodsId. For example, ids 7, 3, 5 become 3, 5,
                    // 7, so a returned record lands in id order instead of at the end.
                    Collections.sort(changeRecords, new Comparator<ChangeListBean.Data.Records>() {
                        @Override
                        public int compare(ChangeListBean.Data.Records record1, ChangeListBean.Data.Records record2) {
                            if (record1.getGoodsId() > record2.getGoodsId()) {
                                return 1;
                            } else if (record1.getGoodsId() == record2.getGoodsId()) {
                                return 0;
                            } else {
                                return -1;
                            }
                        }
                    });
                    adapter.notifyDataSetChanged();
                    changedCount = 0;
                    // The loop stops at the first changed row, so changedCount ends as 0 or 1. It
                    // only decides which of the two button colors to show.
                    for (int i = 0; i < detailsList.size(); i++) {
                        if (detailsList.get(i).isHasChanged()) {
                            changedCount++;
                            break;
                        }
                    }
                    if (changedCount > 0) {
                        changeButton.setBackgroundColor(getResources().getColor(R.color.text1B6FDB));
                    } else {
                        changeButton.setBackgroundColor(getResources().getColor(R.color.text999));
                    }
                }
            });

            // Ends a running load-more first, otherwise a running refresh, so the list's progress
            // state does not stay stuck.
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                }
            }
        } else {
            if (recyclerView != null) {
                if (recyclerView.isLoading()) {
                    recyclerView.loadMoreComplete();
                } else if (recyclerView.isRefreshing()) {
                    recyclerView.refreshComplete();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Empty because pull-to-refresh is disabled in init.
     */
    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    /**
     * Besides returning the layout, it stores the intent extras. A missing extra leaves the value
     * at 0.
     */
    @Override
    public int getLayoutId() {
        Intent intent = getIntent();
        productId = intent.getIntExtra("productId", 0);
        leftChangeCount = intent.getIntExtra("planEditLeftCount", 0);
        return R.layout.activity_edite_plan;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        backIcon = findViewById(R.id.iv_back);
        backIcon.setOnClickListener(this);
        ruleTextView = findViewById(R.id.tv_gg);
        changeButton = findViewById(R.id.tv_change);
        changeButton.setOnClickListener(this);
        ruleLayout = findViewById(R.id.rl_gg);
        // A method reference to onClick, equivalent to passing this.
        ruleLayout.setOnClickListener(this::onClick);

        recyclerView = findViewById(R.id.recyclerview);
        // Reset so that the first getData success builds a new adapter bound to this recyclerView.
        adapter = null;
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(llm);
        // Both are off, so the OnRefreshAndLoadMoreListener callbacks are never needed.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.setRefreshAndLoadMoreListener(this);

    }

    @Override
    public void intData() {

        // Both requests share loading_dialog. They may finish in either order, and whichever
        // finishes first hides the dialog.
        getData();
        loadTargetDetails();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_gg:
                // Rule dialog: each rule line is added with a trailing newline. For example, ["A",
                // "B"] becomes "A\nB\n". When rule is still null the text is empty.
                View gcFgm = getLayoutInflater().inflate(R.layout.dialog_rule, null);
                Dialog gcfragmentDialog = DialogUtils.ShowDialog315(gcFgm, this);
                TextView tvRu = (TextView) gcFgm.findViewById(R.id.tv_rule);
                ImageView ivClose = (ImageView) gcFgm.findViewById(R.id.iv_close_dia);

                String ruless = "";
                if (rule != null) {
                    for (int i = 0; i < rule.getRuleText().size(); i++) {
                        ruless = ruless + rule.getRuleText().get(i) + "\n";
                    }
                }

                tvRu.setText("" + ruless);
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gcfragmentDialog.dismiss();
                    }
                });
                gcfragmentDialog.show();
                // Gravity and size are applied to the dialog window after show(). The result is
                // bottom-anchored and full width, with a fixed height of 1500 pixels.
                Window dialogWindow = gcfragmentDialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = 1500;
                dialogWindow.setAttributes(lp);
                break;
            case R.id.tv_change:
                // Counts every changed row here, without stopping early. Each one becomes an entry
                // pairing the row's orderDetailsId with its pending Chagoodsid.
                changedCount = 0;
                UpdetailsListBean updetailsListBean = new UpdetailsListBean();
                updetailsListBean.setProductId(productId);
                // The user id comes from SPUtils with a default of 0.
                updetailsListBean.setUserId((int) SPUtils.get(Constant.userid, 0));
                List<UpdetailsListBean.DetailsList> lsit = new ArrayList<>();
                for (int i = 0; i < detailsList.size(); i++) {
                    if (detailsList.get(i).isHasChanged()) {
                        changedCount++;
                        UpdetailsListBean.DetailsList changedDetail = new UpdetailsListBean.DetailsList();
                        changedDetail.setOrderDetailsId(detailsList.get(i).getOrderDetailsId());
                        changedDetail.setGoodsId(detailsList.get(i).getChagoodsId());
                        lsit.add(changedDetail);
                    }
                }
                updetailsListBean.setDetailsList(lsit);
                // With no changed rows, only a toast is shown and no request or dialog is created.
                if (changedCount < 1) {
                    ToastUtils.showToast("请选择修改期次");
                } else {
                    View view = this.getLayoutInflater().inflate(R.layout.dialog_xxjh_layout, null);
                    TextView title = view.findViewById(R.id.tv_title);
                    TextView content = view.findViewById(R.id.tv_content);
                    TextView tvNo = view.findViewById(R.id.tv_no);
                    TextView tvYes = view.findViewById(R.id.tv_yes);
                    tvNo.setText("取消");
                    title.setText("温馨提示");
                    tvYes.setText("确认");
                    // For example, with leftChangeCount 3 and two changed rows, the message
                    // includes both numbers. With 1 or fewer changes left, the other message,
                    // without the remaining count, is used.
                    if (leftChangeCount > 1) {
                        content.setText("本次共调换" + changedCount + "个专题，还剩余" + leftChangeCount + "次变更机会。\n是否确认？");
                    } else {
                        content.setText("本次共调换" + changedCount + "个专题，确认后不可再变更学习计划。\n是否确认？");
                    }
                    AlertDialog alertDialog = DialogUtils.ShowDialog315(view, this);
                    tvNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    });
                    tvYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                            // The request object was built when the change button was tapped. It
                            // is sent only after the user confirms.
                            submitPlanUpdate(updetailsListBean);
                        }
                    });
                    alertDialog.show();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Picker for replacing the row at position. Its only caller passes changeRecords, so adding,
     * removing and sorting recordList here change the pool directly. The same Records objects also
     * keep their chosen flags between openings.
     */
    private void showChangeDialog(final List<ChangeListBean.Data.Records> recordList, final int position) {
        View gcFgm = getLayoutInflater().inflate(R.layout.dialog_zhunti_list, null);
        Dialog gcfragmentDialog = DialogUtils.ShowDialog315(gcFgm, this);
        PullToRefreshRecyclerView recy = gcFgm.findViewById(R.id.recyclerview);
        TextView tv_qr = gcFgm.findViewById(R.id.tv_queren);
        ImageView ivClose = (ImageView) gcFgm.findViewById(R.id.iv_close_dia);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gcfragmentDialog.dismiss();
            }
        });
        // The picker adapter shares recordList, so changes to chosen flags show after
        // notifyDataSetChanged.
        ChangelistAdapter changelistAdapter = new ChangelistAdapter(recordList, LayoutInflater.from(this), this);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(RecyclerView.VERTICAL);
        recy.setLayoutManager(llm);
        recy.setPullRefreshEnabled(false);
        recy.setLoadMoreEnabled(false);
        recy.setAdapter(changelistAdapter);
        changelistAdapter.setOnitemClickLintener(new ChangelistAdapter.OnitemClick() {
            @Override
            public void onItemClick(int position) {
                // Single selection: tapping the chosen item unselects it, and tapping another item
                // selects it and clears all others. This position parameter is the picker row and
                // hides the outer plan-row position inside this listener.
                if (recordList.get(position).isChosed()) {
                    recordList.get(position).setChosed(false);
                } else {
                    recordList.get(position).setChosed(true);
                    for (int i = 0; i < recordList.size(); i++) {
                        if (i == position) {
                            recordList.get(i).setChosed(true);
                        } else {
                            recordList.get(i).setChosed(false);
                        }

                    }
                }
                changelistAdapter.notifyDataSetChanged();
            }
        });
        tv_qr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm body runs only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    selectedGoodsId = 0;
                    // Takes the goodsId of the chosen record. Single selection leaves at most one,
                    // and 0 means none.
                    for (int i = 0; i < recordList.size(); i++) {
                        if (recordList.get(i).isChosed()) {
                            selectedGoodsId = recordList.get(i).getGoodsId();
                        }
                    }

                    if (selectedGoodsId != 0) {
                        if (changeButton != null) {
                            changeButton.setBackgroundColor(getResources().getColor(R.color.text1B6FDB));
                        }
                        //添加选择的修改历史
                        if (detailsList.get(position).isHasChanged()) {
                            ChangeListBean.Data.Records daiRecord = new ChangeListBean.Data.Records();
                            daiRecord.setChangeable(detailsList.get(position).getChachangeable());
                            daiRecord.setCity(detailsList.get(position).getChacity());
                            daiRecord.setEffTime(detailsList.get(position).getChaeffTime());
                            daiRecord.setGoodsId(detailsList.get(position).getChagoodsId());
                            daiRecord.setGoodsName(detailsList.get(position).getChagoodsName());
                            daiRecord.setToast(detailsList.get(position).getChatoast());
                            daiRecord.setShowTime(detailsList.get(position).getChashowTime());
                            daiRecord.setChangeable(0);
                            recordList.add(daiRecord);
                        }
                        // Copies the first pool record with the selected goodsId into the row's
                        // Cha fields and removes it. Removing inside the loop is fine because the
                        // loop breaks right after.
                        for (int i = 0; i < recordList.size(); i++) {
                            if (recordList.get(i).getGoodsId() == selectedGoodsId) {
                                detailsList.get(position).setChashowTime(recordList.get(i).getShowTime());
                                detailsList.get(position).setChagoodsId(recordList.get(i).getGoodsId());
                                detailsList.get(position).setChagoodsName(recordList.get(i).getGoodsName());
                                detailsList.get(position).setHasChanged(true);
                                detailsList.get(position).setChacity(recordList.get(i).getCity());
                                detailsList.get(position).setChaorderDetailsId(recordList.get(i).getOrderDetailsId());
                                detailsList.get(position).setChachangeable(recordList.get(i).getChangeable());
                                detailsList.get(position).setChaeffTime(recordList.get(i).getEffTime());
                                detailsList.get(position).setChaselectable(recordList.get(i).getSelectable());
                                detailsList.get(position).setChatoast(recordList.get(i).getToast());
                                recordList.remove(i);
                                break;
                            }

                        }
                        // Example: the pool is [3, 5, 7], the row had 4 and 5 is chosen. After
                        // re-adding 4 it is [3, 5, 7, 4], after removing 5 it is [3, 7, 4], and
                        // sorting gives [3, 4, 7].
                        Collections.sort(recordList, new Comparator<ChangeListBean.Data.Records>() {
                            @Override
                            public int compare(ChangeListBean.Data.Records record1, ChangeListBean.Data.Records record2) {
                                if (record1.getGoodsId() > record2.getGoodsId()) {
                                    return 1;
                                } else if (record1.getGoodsId() == record2.getGoodsId()) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            }
                        });
                        // Redraws the main plan list so the row shows its new topic, then closes
                        // the picker.
                        adapter.notifyDataSetChanged();
                        gcfragmentDialog.dismiss();
                    } else {
                        ToastUtils.showToast("请选择修改期次");
                    }
                }

            }
        });
        gcfragmentDialog.show();
        Window dialogWindow = gcfragmentDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is 530 dp converted to pixels for this screen.
        lp.height = ScreenUtil.dp2Px(530, this);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Sends the collected changes without a loading dialog. On code 200 it shows the message,
     * posts XueXiPlan for subscribers and closes. Any other code only shows the message, and
     * request errors are ignored.
     */
    private void submitPlanUpdate(UpdetailsListBean updetailsListBean) {
        RxHttpUtils.createApi(AndroidApi.class).UpdateDetailsList(updetailsListBean)
                .compose(Transformer.<String>switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected void onSuccess(String response) {
                        try {
                            Updatedeta updatedeta = new Gson().fromJson(response, Updatedeta.class);
                            if (updatedeta.getCode() == 200) {
                                ToastUtils.showToast(updatedeta.getMsg());
                                EventBus.getDefault().post(new XueXiPlan());
                                finish();
                            } else {
                                ToastUtils.showToast(updatedeta.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Registration happens in onStart, so the check avoids unregistering an activity that was
        // never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels pending requests carrying this activity's tag, so their callbacks do not run
        // against a destroyed activity.
        RxHttpUtils.cancel("取消网络请求EditePlanActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //隐藏悬浮窗
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws when the same subscriber registers twice, and onStart runs on every
        // return to the foreground, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

}

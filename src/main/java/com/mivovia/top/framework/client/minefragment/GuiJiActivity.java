/*
 * Shows a grid of tickets for one product, fetched from the server, and opens a detail dialog when
 * a ticket is tapped. The product id arrives as the "productId" intent extra. init sets up the
 * list and calls getData, whose success callback stores the teacher and ticket list in fields and
 * then calls refreshTicketList to build the adapter. The adapter and the item dialog both read the
 * same ticketMaps list. The request carries a tag string that onDestroy reuses to cancel it, and
 * onResume hides the floating window whenever it is showing.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.GuiJiBean;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuiJiActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener{
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.recyclerview)
    PullToRefreshRecyclerView recyclerview;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_zhuanzeng)
    TextView tv_zhuanzeng;

    /**
     * Id of the product whose tickets are listed; 0 when the intent carries no "productId" extra.
     */
    private int productId;
    /**
     * Set from the response data alongside ticketMaps on each successful call.
     */
    private GuiJiBean.DataBean.TeacherBean teacher;
    /**
     * Ticket list from the last successful response. The adapter is built around this list and the
     * item dialog indexes it by adapter position, so both must see the same list.
     */
    private List<GuiJiBean.DataBean.TicketMapBean> ticketMaps;

    @Override
    public int getLayoutId() {
        // Read here so that init and getData can use the id; a missing extra yields 0.
        productId = getIntent().getIntExtra("productId",0);
        return R.layout.activity_gui_ji;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        adapter = null;
        // Five cells per row, laid out vertically. Both pull gestures are switched off, so this
        // screen loads its data once, from init.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(this,5);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        recyclerview.setRefreshAndLoadMoreListener(this);
        // Only the exact id 2001 hides the button; every other id, including the default 0, leaves
        // it visible.
        if (productId == 2001){//该商品不允许转增
            tv_zhuanzeng.setVisibility(View.GONE);
        }else {//其他活动允许转增
            tv_zhuanzeng.setVisibility(View.VISIBLE);
        }
        getData(productId);

    }

    @Override
    public void intData() {

    }
    private void getData(int productId){
        // The request sends productId as its only parameter.
        Map<String, Object> params = new HashMap<>();
        params.put("productId", productId);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .queryTicketMap(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Shows the observer's error text as a toast and leaves the list as it
                        // was.
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            // Parses the raw response string with Gson. A malformed body or a null
                            // access lands in the catch below, which only logs it, so the screen
                            // stays empty and no toast appears.
                            GuiJiBean guiJiBean = new Gson().fromJson(s, GuiJiBean.class);
                            // Only code 200 counts as success; any other code shows the server's
                            // msg text. A 200 response with null data updates nothing and shows no
                            // message.
                            if (guiJiBean.getCode() == 200){
                                GuiJiBean.DataBean data = guiJiBean.getData();
                                if (data != null){
                                    teacher = data.getTeacher();
                                    ticketMaps = data.getTicketMap();
                                    refreshTicketList();
                                }
                            }else {
                                ToastUtils.showToast(guiJiBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    protected String setTag() {
                        // Tag for this request; onDestroy builds the same string to cancel it.
                        return "取消网络请求"+GuiJiActivity.class.getSimpleName();
                    }
                });
    }

    /**
     * Null until the first successful response; refreshTicketList uses the null check to decide
     * whether to build the adapter.
     */
    private GuiJiAdapter adapter;
    /**
     * The first call builds the adapter around ticketMaps, attaches it, installs the item-click
     * dialog and ends any running load-more or refresh indicator. Later calls keep the existing
     * adapter and notify it of changed data only when a refresh was in progress.
     */
    private void refreshTicketList(){
        if (adapter == null) {
            // The adapter keeps a reference to the list ticketMaps holds at this moment. That list
            // must be non-null, because the adapter reads its size.
            adapter = new GuiJiAdapter(ticketMaps,LayoutInflater.from(this),this);
            recyclerview.setAdapter(adapter);
            adapter.setOnitemClickLintener(new GuiJiAdapter.OnitemClick(){

                @Override
                public void onItemClick(int position) {
                    try {
                        View inflate = getLayoutInflater().inflate(R.layout.dialog_guiji_layout, null);
                        TextView tv_name = inflate.findViewById(R.id.tv_name);
                        TextView tv_time = inflate.findViewById(R.id.tv_time);
                        TextView tv_dizhi = inflate.findViewById(R.id.tv_dizhi);
                        TextView tv_zhuangtai = inflate.findViewById(R.id.tv_zhuangtai);
                        TextView tv_zhidao = inflate.findViewById(R.id.tv_zhidao);
                        tv_name.setText(ticketMaps.get(position).getGoodsName());
                        tv_time.setText("时间："+ticketMaps.get(position).getShowTime());
                        tv_dizhi.setText("地址："+ticketMaps.get(position).getLiveAddress());
                        // The status picks only the text colour; the text itself always comes from
                        // getTicketStsDesc. Status 1 uses fk39323, 2 uses fk34C759, 4 uses
                        // fkA27C59, and 3, -10 and any other value use fk999999. For example, a
                        // ticket with status 4 shows its description in fkA27C59.
                        int ticketSts = ticketMaps.get(position).getTicketSts();
                        if (ticketSts == 1){
                            tv_zhuangtai.setText(ticketMaps.get(position).getTicketStsDesc());
                            tv_zhuangtai.setTextColor(getResources().getColor(R.color.fk39323));
                        }else if (ticketSts == 2){
                            tv_zhuangtai.setText(ticketMaps.get(position).getTicketStsDesc());
                            tv_zhuangtai.setTextColor(getResources().getColor(R.color.fk34C759));
                        }else if (ticketSts == 3){
                            tv_zhuangtai.setText(ticketMaps.get(position).getTicketStsDesc());
                            tv_zhuangtai.setTextColor(getResources().getColor(R.color.fk999999));
                        }else if (ticketSts == 4){
                            tv_zhuangtai.setText(ticketMaps.get(position).getTicketStsDesc());
                            tv_zhuangtai.setTextColor(getResources().getColor(R.color.fkA27C59));
                        }else if(ticketSts == -10){
                            tv_zhuangtai.setText(ticketMaps.get(position).getTicketStsDesc());
                            tv_zhuangtai.setTextColor(getResources().getColor(R.color.fk999999));
                        }else{
                            tv_zhuangtai.setText(ticketMaps.get(position).getTicketStsDesc());
                            tv_zhuangtai.setTextColor(getResources().getColor(R.color.fk999999));
                        }
                        // DialogUtils.ShowDialog315 builds the dialog from the inflated view. The
                        // zhidao button only dismisses it, and show runs after that listener is
                        // set.
                        AlertDialog dialog = DialogUtils.ShowDialog315(inflate, GuiJiActivity.this);
                        tv_zhidao.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });
            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                }
            }
        } else {
            if (recyclerview != null) {
                if (recyclerview.isLoading()) {
                    recyclerview.loadMoreComplete();
                } else if (recyclerview.isRefreshing()) {
                    recyclerview.refreshComplete();
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request tagged with the string that setTag returns in getData; the two
        // strings must stay identical to match.
        RxHttpUtils.cancel("取消网络请求"+GuiJiActivity.class.getSimpleName());
    }

    public void getAppDetailSettingIntent(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the global floating window each time this screen comes to the front; the check
        // skips the call when get() returns null.
        if (null != FloatWindow.get() && FloatWindow.get().isShowing()){
            FloatWindow.get().hide();
        }
    }

    @OnClick({R.id.iv_back, })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}

/*
 * Loads all of the user's coupons in one request and shows them in one list, with the unused
 * coupons first and the used ones after them. There is no paging: each successful response creates
 * a new adapter and replaces the old one. The request is tagged, and onDestroy cancels it by that
 * tag, so a response cannot arrive after the activity is gone.
 */
package com.mivovia.top.framework.client.minefragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.MyTicketAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.MyTicketBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 课程抵用券: the unused tickets, then the used ones, each group under its own header.
 */
public class MyTicketActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_ticket;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void intData() {
        // Sends an empty parameter map, so there is no filter or page number, and shows the base
        // activity's loading dialog while the request runs.
        RxHttpUtils.createApi(AndroidApi.class).getMyCoupons(new HashMap<>())
                .compose(Transformer.<String>switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // On failure only the error text is shown; an adapter that is already set
                        // stays in place.
                        ToastUtils.showToast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(String s) {
                        MyTicketBean bean = new Gson().fromJson(s, MyTicketBean.class);
                        if (bean.getCode() != 200 || bean.getData() == null) {
                            ToastUtils.showToast(bean.getMsg());
                            return;
                        }
                        // The adapter draws every row from the joined list and starts the second
                        // header where the first group ends.
                        List<MyTicketBean.DataBean.TicketListBean> first = bean.getData().getTicketList();
                        // Copies the unused list before appending to it, so the list passed as
                        // first still holds only the unused tickets; for example, 3 unused and 2
                        // used give 5 rows, and first keeps 3.
                        List<MyTicketBean.DataBean.TicketListBean> tickets = new ArrayList<>(first);
                        tickets.addAll(bean.getData().getUsedTicketList());
                        // The empty placeholder shows only when both groups are empty.
                        llNothing.setVisibility(tickets.isEmpty() ? View.VISIBLE : View.GONE);
                        recyclerView.setAdapter(new MyTicketAdapter(tickets, first, getLayoutInflater(), "", "", MyTicketActivity.this, MyTicketActivity.this));
                    }

                    @Override
                    protected String setTag() {
                        // The same tag that RxHttpUtils.cancel uses in onDestroy.
                        return "取消网络请求MyTicketActivity";
                    }
                });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxHttpUtils.cancel("取消网络请求MyTicketActivity");
    }
}

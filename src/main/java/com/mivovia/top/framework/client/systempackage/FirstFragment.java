/*
 * Shows the products of one source, given by an id and a type, in a vertical list. requestData
 * fetches a JSON answer, parses it, and sorts each product into one of three category buckets. It
 * then joins the buckets in a fixed order into the list the adapter was built on in init. An empty
 * product list swaps the list for a default image, and tapping a row opens an app link built from
 * that row's product and goods ids.
 */
package com.mivovia.top.framework.client.systempackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseFragment;
import com.mivovia.top.framework.client.bean.XTBaoBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes its data through a constructor, hence the lint suppression; the constructor also keeps the
 * ids in the arguments, so a fragment re-created through the no-argument constructor gets them
 * back, with its host activity as context.
 */
@SuppressLint("ValidFragment")
public class FirstFragment extends BaseFragment {

    @BindView(R.id.rcycleview)
    RecyclerView rcycleview;
    @BindView(R.id.iv_noclass)
    ImageView ivNoclass;
    private StudyRecycleAdapter studyAdapter;

    /**
     * Backs the adapter created in init; after each successful answer it holds the three
     * categories' items in display order.
     */
    private List<XTBaoBean.DataBean.ProductListBean> allItems=new ArrayList<>();
    /**
     * Per-category buffers, refilled on each answer and merged into allItems.
     */
    private List<XTBaoBean.DataBean.ProductListBean> mainReportList=new ArrayList<>();
    private List<XTBaoBean.DataBean.ProductListBean> modelShareList=new ArrayList<>();
    private List<XTBaoBean.DataBean.ProductListBean> studyFeelingList=new ArrayList<>();

    private Context context;
    /**
     * Sent unchanged as the two query parameters of getXTKe; restored from the arguments when the
     * fragment is re-created.
     */
    private int sourceType, sourceId;
    private XTBaoBean xtBaoData;
    private List<XTBaoBean.DataBean.ProductListBean> productList;

    public FirstFragment() {
    }

    @SuppressLint("ValidFragment")
    public FirstFragment(Context context,int sourceId,int sourceType) {
        this.context = context;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        Bundle bundle = new Bundle();
        bundle.putInt("sourceId", sourceId);
        bundle.putInt("sourceType", sourceType);
        setArguments(bundle);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (context == null) {
            context = getActivity();
            sourceId = getArguments().getInt("sourceId");
            sourceType = getArguments().getInt("sourceType");
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_first;
    }

    @Override
    public void init() {

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcycleview.setLayoutManager(manager);
        rcycleview.addItemDecoration(new SpaceItemDecoration(3));
        // onSuccess calls studyAdapter and rcycleview, so this must have run before any response
        // arrives.
        studyAdapter = new StudyRecycleAdapter(allItems, getActivity(), 0);
        rcycleview.setAdapter(studyAdapter);
    }

    @Override
    public void requestData() {
        RxHttpUtils.createApi(AndroidApi.class)
                .getXTKe(sourceId,sourceType)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @RequiresApi(api = Build.VERSION_CODES.N)

                    @Override
                    protected void onSuccess(String s) {
                        // All four lists are cleared first, so a repeated request replaces the
                        // previous result instead of appending to it.
                        allItems.clear();
                        mainReportList.clear();
                        modelShareList.clear();
                        studyFeelingList.clear();
                        xtBaoData = new Gson().fromJson(s,XTBaoBean.class);
                        // An answer with another code carries no data; it is shown as a failed
                        // request over the emptied list.
                        if (xtBaoData.getCode() != 200) {
                            studyAdapter.notifyDataSetChanged();
                            onError(xtBaoData.getMsg());
                            return;
                        }
                        // Only items whose category equals one of the three strings below are
                        // kept; any other category is left out of the display.
                        productList = xtBaoData.getData().getProductList();
                        if (productList.size() > 0) {
                            for (int i = 0; i < productList.size(); i++) {
                                if (productList.get(i).getCategory().equals("主旨报告")){
                                    mainReportList.add(productList.get(i));
                                }
                                if (productList.get(i).getCategory().equals("典范分享")){
                                    modelShareList.add(productList.get(i));
                                }
                                if (productList.get(i).getCategory().equals("学习感悟")){
                                    studyFeelingList.add(productList.get(i));
                                }
                            }

                            // The two inserts at index 0 build the order first bucket, second,
                            // third. For example, 2, 1 and 3 items give positions 0–1, then 2,
                            // then 3–5.
                            allItems.addAll(studyFeelingList);
                            allItems.addAll(0, modelShareList);
                            allItems.addAll(0, mainReportList);
                            studyAdapter.notifyDataSetChanged();

                        }else {
                            // Only this branch changes visibility, so it shows the logo from the
                            // same answer in place of the list.
                            rcycleview.setVisibility(View.GONE);
                            ivNoclass.setVisibility(View.VISIBLE);
                            Glide.with(context).load(xtBaoData.getData().getDefaultLogo()).into(ivNoclass);
                        }

                        // The listener is set again on every successful answer. The position is
                        // looked up in allItems, so it must match the adapter's row order.
                        studyAdapter.setOnItemClick(new StudyRecycleAdapter.onItemClick() {
                            @Override
                            public void OnitemClick(int position) {
                                AppLinksUtil.getlinkport("toppps://goods?productId=" + allItems.get(position).getProductId() + "&goodsId=" + allItems.get(position).getGoodsId(), context);
                            }
                        });

                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // Also reached from onSuccess with the server's message for non-200 codes,
                        // not only for transport failures.
                        ToastUtils.showToast(errorMsg.toString());

                    }
                });
    }

    /**
     * Adds gaps between rows of the list above.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }


        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // Every row gets `spacing` at its bottom and at its left, with spacing 3 from init.
            outRect.left = outRect.bottom = spacing;

            int pos = parent.getChildLayoutPosition(view);

            // Rows at even layout positions lose the left gap. Position 0 gets left 0 and position
            // 1 gets left 3, so the left inset alternates down the vertical list.
            if (pos % 2 == 0) {

                outRect.left = 0;
            }

        }
    }

}

/*
 * Lists the courses of one stage, fetched by the productId and stageIndex arguments. init builds
 * the list and gives the adapter the fragment's products list. requestData later clears and
 * refills that same list and notifies the adapter. When the stage returns no courses, it instead
 * hides the list and loads the default logo into the placeholder view. Request errors only show a
 * toast.
 */
package com.mivovia.top.framework.client.model;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseFragment;
import com.mivovia.top.framework.client.bean.XTBaoBean;
import com.mivovia.top.framework.client.systempackage.StudyRecycleAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * One stage tab of the model (典范) package page: the stage's courses, or the default logo when
 * the stage has none. Arguments: productId, stageIndex.
 */
public class ModelFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private ImageView noClassView;
    /**
     * Shared with the adapter, so it is cleared and refilled in place rather than reassigned.
     */
    private List<XTBaoBean.DataBean.ProductListBean> products = new ArrayList<>();
    private StudyRecycleAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first;
    }

    @Override
    public void init() {
        recyclerView = mainView.findViewById(R.id.rcycleview);
        noClassView = mainView.findViewById(R.id.iv_noclass);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new StudyRecycleAdapter(products, getActivity(), 0);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void requestData() {
        // Needs init to have run, since the callback uses adapter, recyclerView and noClassView.
        // Both argument keys are read with Bundle.getInt, so a missing key yields 0.
        RxHttpUtils.createApi(AndroidApi.class)
                .getXTKe(getArguments().getInt("productId"), getArguments().getInt("stageIndex"))
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String s) {
                        // A response without a data object throws here, and addAll below also
                        // needs a non-null product list.
                        XTBaoBean.DataBean data = new Gson().fromJson(s, XTBaoBean.class).getData();
                        products.clear();
                        products.addAll(data.getProductList());
                        // For a non-empty result, such as one with 3 products, only the adapter is
                        // notified. For 0 products, the list is hidden and the logo URL from the
                        // same response fills the placeholder.
                        if (products.size() > 0) {
                            adapter.notifyDataSetChanged();
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            noClassView.setVisibility(View.VISIBLE);
                            // Glide is bound to the fragment's activity field, so the image load
                            // follows that host's lifecycle.
                            Glide.with(activity).load(data.getDefaultLogo()).into(noClassView);
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }
}

/*
 * Shows the downloaded goods for one product and stage, grouped by category. On the left is a
 * category list and on the right a recycler list with a title header. onCreateView reads productId
 * and stageIndex from the arguments, then initView keeps only the categories that have at least
 * one downloaded goods row. It wires the category click handler, builds the goods adapter over
 * displayedGoods and calls loadGoods to fill it. Filtering always refills displayedGoods in place
 * and notifies the adapter. selectedIndex tells MyAdapter which category row to highlight.
 */
package com.mivovia.top.framework.client.down;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.CategoryModel;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//卓越 课程 课件
@SuppressLint("ValidFragment")
public class DownZhuoYueFragment extends Fragment implements View.OnClickListener {
    private ListView listView;
    private PullToRefreshRecyclerView recyclerView;
    /**
     * allGoods holds every goods row for the product, user and stage. displayedGoods is the subset
     * handed to the recycler adapter by reference, so it is cleared and refilled, never
     * reassigned.
     */
    private List<GoodsModel> allGoods = new ArrayList<>();
    private List<GoodsModel> displayedGoods = new ArrayList<>();
    private MyAdapter myAdapter;
    private DownZYcycleAdapter goodsAdapter;
    private String tag = "ZhuoYueFragment";
    private MyRealmHelper realmHelper;
    private int productId;
    private String categoryDesc = "";
    private int stageIndex;
    private TextView titleView;
    private List<CategoryModel> categories = new ArrayList<>();
    /**
     * Index into categories of the highlighted row. It starts at 0 to match loadGoods, which shows
     * the first category's goods.
     */
    private int selectedIndex = 0;

    private void initView(View inflate) {
        // Fields outlive the view, so the list is emptied before each rebuild to avoid duplicate
        // categories when the view is recreated.
        categories.clear();
        realmHelper = new MyRealmHelper(getContext());
        listView = inflate.findViewById(R.id.listview);
        recyclerView = inflate.findViewById(R.id.rcycleview);
        View headLayout = LayoutInflater.from(getContext()).inflate(R.layout.head_zy_layout, null);
        titleView = (TextView) headLayout.findViewById(R.id.title);
        recyclerView.addHeaderView(headLayout);
        //查询左侧分类列表
        List<CategoryModel> categoryList = realmHelper.queryAllStageModel(productId, (int) SPUtils.get(Constant.userid, 0), stageIndex);
        // A category survives only if the downloaded-goods query for its stage and category
        // returns a row. For example, categories with 2, 0 and 5 downloads keep the first and
        // third.
        for (int i = 0; i < categoryList.size(); i++) {
            final int categoryId = categoryList.get(i).realmGet$categoryId();
            final int stageId = categoryList.get(i).realmGet$stageId();
            List<GoodsModel> goodsModelList = realmHelper.queryAlldownGoodsModleBySPGUId(productId, stageId, categoryId, (int) SPUtils.get(Constant.userid, 0));
            if (goodsModelList.size() > 0) {
                categories.add(categoryList.get(i));
            }
        }
        // With no surviving category, categoryDesc stays "" and the title and list adapter are
        // left unset.
        if (categories.size() > 0) {
            categoryDesc = categories.get(0).realmGet$categoryDesc();
            titleView.setText("" + categoryDesc);
            if (categories.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                myAdapter = new MyAdapter(categories);
                listView.setAdapter(myAdapter);
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Rebuilds displayedGoods from allGoods by the clicked categoryId. It then
                        // moves selectedIndex and redraws the category list so the highlight
                        // follows. goodsAdapter is assigned later in initView, but clicks only
                        // arrive after initView returns.
                        displayedGoods.clear();
                        int categoryId = categories.get(position).realmGet$categoryId();
                        categoryDesc = categories.get(position).realmGet$categoryDesc();
                        titleView.setText("" + categoryDesc);

                        for (int i = 0; i < allGoods.size(); i++) {
                            if (allGoods.get(i).realmGet$categoryId() == categoryId) {
                                displayedGoods.add(allGoods.get(i));
                            }
                        }
                        goodsAdapter.notifyDataSetChanged();
                        selectedIndex = position;
                        myAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                listView.setVisibility(View.GONE);
            }
        }
        // Records an analytics event each time the view is created.
        Map<String, Object> map = new HashMap<>();
        map.put("ChName", "期次");
        MobclickAgent.onEventObject(getContext(), "SystemCourse_Period", map);


        // The adapter receives the categoryDesc value of this moment, either the first category's
        // description or "". Later clicks only change titleView.
        goodsAdapter = new DownZYcycleAdapter(displayedGoods, getActivity(), categoryDesc);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(goodsAdapter);
        // Must come after goodsAdapter is created, because loadGoods calls notifyDataSetChanged on
        // it.
        loadGoods(productId, stageIndex);

    }

    /**
     * Reloads allGoods from the database, then picks what to show. With fewer than two categories
     * it shows every row unfiltered; otherwise it shows only the first category's rows. For
     * example, categories with ids 3 and 7 and goods with ids 3, 7, 3 display the two goods with
     * id 3.
     */
    private void loadGoods(int productId, int stageIndex) {
        allGoods.clear();
        List<GoodsModel> goodsModels = realmHelper.queryAllGoodsModel(productId, (int) SPUtils.get(Constant.userid, 0), stageIndex);
        allGoods.addAll(goodsModels);
        displayedGoods.clear();
        if (categories.size() < 2) {
            displayedGoods.addAll(goodsModels);
            if (categories.size() > 0) {
                categoryDesc = categories.get(0).realmGet$categoryDesc();
                titleView.setText("" + categoryDesc);
            }
            goodsAdapter.notifyDataSetChanged();
        } else {
            int categoryId = categories.get(0).realmGet$categoryId();

            for (int i = 0; i < allGoods.size(); i++) {
                if (allGoods.get(i).realmGet$categoryId() == categoryId) {
                    displayedGoods.add(allGoods.get(i));
                }
            }
            goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The fragment must be created with an arguments Bundle. A missing key reads as 0.
        Bundle bundle = getArguments();
        productId = bundle.getInt("productId");
        stageIndex = bundle.getInt("stageIndex");
        View view = inflater.inflate(R.layout.down_fragment_zhuo_yue, container, false);
        initView(view);

        return view;
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Shares the fragment's categories list by reference and reads the outer selectedIndex to
     * style each row.
     */
    public class MyAdapter extends BaseAdapter {
        private List<CategoryModel> categories;

        public MyAdapter(List<CategoryModel> categories) {
            this.categories = categories;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int position) {
            return categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every id is 0; the click handler works from position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder1 holder1;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_layout4, null);
                holder1 = new ViewHolder1();
                holder1.divider = convertView.findViewById(R.id.view);
                holder1.indicator = (TextView) convertView.findViewById(R.id.tv_indicator);
                convertView.setTag(holder1);
            } else {
                holder1 = (ViewHolder1) convertView.getTag();
            }
            holder1.indicator.setText(categories.get(position).realmGet$categoryName());
            // Each branch sets divider visibility, text colour and background together, because a
            // recycled row keeps whatever the previous position set.
            if (selectedIndex == position) {
                holder1.divider.setVisibility(View.VISIBLE);
                holder1.indicator.setTextColor(getResources().getColor(R.color.text1B6FDB));
                holder1.indicator.setBackgroundResource(R.color.backgroud1);
            } else {
                holder1.divider.setVisibility(View.GONE);
                holder1.indicator.setTextColor(getResources().getColor(R.color.text666));
                holder1.indicator.setBackgroundResource(R.color.baF8F8F8);
            }
            return convertView;

        }

        private class ViewHolder1 {
            TextView indicator;
            View divider;

        }
    }
}

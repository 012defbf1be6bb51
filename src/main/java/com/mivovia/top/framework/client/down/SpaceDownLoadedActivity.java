/*
 * Shows what one product has downloaded for the current user: a left list of stages and a right
 * list of goods in the selected stage, both read from Realm through MyRealmHelper. The two
 * ListView adapters hold the activity's own stages and goods lists, which are cleared and refilled
 * in place, so each reload is followed only by notifyDataSetChanged. onResume rebuilds the stage
 * list through loadData and then loads the goods of the stage at selectedStageIndex. Tapping a
 * stage reloads its goods, and tapping a goods row opens DownLoadedDetailsActivity with that row's
 * ids. The activity finishes on CloseActivityBean or FinishYemian events and closes Realm in
 * onDestroy.
 */
package com.mivovia.top.framework.client.down;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.utils.SPUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.CloseActivityBean;
import com.mivovia.top.framework.client.bean.FinishYemian;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.realm1.StageModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpaceDownLoadedActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.listview1)
    ListView listview1;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private MyAdapter goodsAdapter;
    private MyAdapter1 stageAdapter;
    /**
     * Taken from the "ProductId" extra, or 0 when absent; it filters the product query and also
     * every goods query in loadGoodsByStage.
     */
    private int productId;

    /**
     * The same list object is held by stageAdapter; loadData only adds a stage that has at least
     * one goods row.
     */
    private List<StageModel> stages = new ArrayList<>();
    private int selectedTabNumber = 1;
    /**
     * Index into stages of the highlighted row, read by MyAdapter1.getView; loadData resets it to
     * 0 when a reload leaves fewer stages.
     */
    private int selectedStageIndex = 0;
    /**
     * The same list object is held by goodsAdapter, so it is cleared and refilled rather than
     * replaced.
     */
    private List<GoodsModel> goods = new ArrayList<>();
    private List<ProductsModel> products = new ArrayList<>();
    /**
     * Can be replaced by loadData or loadGoodsByStage when it is null or has been closed.
     */
    private MyRealmHelper realmHelper;

    /**
     * Besides returning the layout, this reads the product id from the intent and opens the Realm
     * helper.
     */
    @Override
    public int getLayoutId() {
        productId = getIntent().getIntExtra("ProductId", 0);
        realmHelper = new MyRealmHelper(this);
        return R.layout.activity_off_line_couse;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber is registered twice, so registration runs only
        // when it is not already registered.
        if (!EventBus.getDefault().isRegistered(this)) {//加上判断
            EventBus.getDefault().register(this);
        }
        stageAdapter = new MyAdapter1(stages);
        listview1.setAdapter(stageAdapter);
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Storing the position first lets the redraw from notifyDataSetChanged move the
                // highlight; tapping the third row, for example, sets selectedStageIndex to 2
                // before that stage's goods are queried.
                selectedTabNumber = position + 1;
                selectedStageIndex = position;
                stageAdapter.notifyDataSetChanged();
                loadGoodsByStage(stages.get(position).realmGet$stageId());
            }
        });

        goodsAdapter = new MyAdapter(goods);
        listview.setAdapter(goodsAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The details screen gets the activity's productId, while the type, stage,
                // category and goods ids come from the tapped row.
                Intent intent = new Intent(SpaceDownLoadedActivity.this, DownLoadedDetailsActivity.class);
                intent.putExtra("productId", productId);
                intent.putExtra("productType", goods.get(position).realmGet$productType());
                intent.putExtra("stageId", goods.get(position).realmGet$stageId());
                intent.putExtra("categoryId", goods.get(position).realmGet$categoryId());
                intent.putExtra("goodsId", goods.get(position).realmGet$goodsId());
                startActivity(intent);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Realm is closed only while open, and unregistering stops EventBus from delivering events
        // to a finished activity.
        super.onDestroy();
        //结束查询，关闭realm
        if (realmHelper != null) {
            if (!realmHelper.isClosed()) {
                realmHelper.closeRealm();
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void intData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    // 重写onResume()方法
    @Override
    protected void onResume() {
        // An open floating window is hidden, then the data is reloaded so that returning from the
        // details screen shows the current download counts.
        super.onResume();
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
        loadData();
    }

    /**
     * 加载数据
     */
    private void loadData() {
        try {
            // A closed helper cannot be queried, so a new one is created when the old one is
            // missing or closed.
            if (realmHelper == null) {
                realmHelper = new MyRealmHelper(this);
            } else {
                if (realmHelper.isClosed()) {
                    realmHelper = new MyRealmHelper(this);
                }
            }
            // With no stored user id, the queries run for user 0.
            int userId = (int) SPUtils.get(Constant.userid, 0);
            products.clear();
            stages.clear();
            // Only the first product found is used, for the title and for the id passed to the
            // stage and goods queries.
            List<ProductsModel> downLoadSystemModles1 = realmHelper.queryAllProductsModel(productId, userId);
            products.addAll(downLoadSystemModles1);
            if (products.size() > 0) {
                ProductsModel productdownLoadSystemModle = products.get(0);
                tvTitle.setText(productdownLoadSystemModle.realmGet$ProductName());
                int systemId = productdownLoadSystemModle.realmGet$productId();

                List<StageModel> downLoadGoodsModles = realmHelper.queryGoodsModelList(systemId, userId);
                // A stage whose goods query returns an empty list is left out, so the stage list
                // shows only stages with downloaded goods.
                for (int j = 0; j < downLoadGoodsModles.size(); j++) {
                    List<GoodsModel> downLoadGoods = realmHelper.queryAllGoodsModleByPGSUId(systemId, userId, downLoadGoodsModles.get(j).realmGet$stageId());
                    if (downLoadGoods.size() > 0) {
                        stages.add(downLoadGoodsModles.get(j));
                    }
                }
            }
            // For example, if stage 3 was selected and the reload finds only 2 stages, the
            // selection falls back to stage 0.
            if (selectedStageIndex >= stages.size()) {
                selectedStageIndex = 0;
            }
            stageAdapter.notifyDataSetChanged();
            // The selected stage's goods are shown after each reload, so the highlighted row and
            // the shown goods stay the same after resume.
            if (stages.size() > 0) {
                loadGoodsByStage(stages.get(selectedStageIndex).realmGet$stageId());
            }
        } catch (Exception e) {
            // A failure is only printed, so the lists can stay cleared and the screen shows empty
            // lists.
            e.printStackTrace();
        }
    }

    /**
     * 加载标签项目
     */
    private void loadGoodsByStage(int stageId) {
        // Goods are cleared before the query, so a failed query leaves the right-hand list empty.
        try {
            goods.clear();
            int userId = (int) SPUtils.get(Constant.userid, 0);
            if (realmHelper == null) {
                realmHelper = new MyRealmHelper(this);
            } else {
                if (realmHelper.isClosed()) {
                    realmHelper = new MyRealmHelper(this);
                }
            }
            // The query uses the activity's productId, the current user id and the given stage id.
            List<GoodsModel> downLoadGoods = realmHelper.queryAllGoodsModleByPGSUId(productId, userId, stageId);
            goods.addAll(downLoadGoods);
            goodsAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any CloseActivityBean posted on EventBus closes this screen on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CloseActivityBean event) {
        finish();
    }

    //监听页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void FinishYemianEvent(FinishYemian event) {
            finish();
    }


    /**
     * Renders one goods row per entry of the shared goods list; item ids are not used and are
     * always 0.
     */
    public class MyAdapter extends BaseAdapter {
        List<GoodsModel> goodsList;

        public MyAdapter(List<GoodsModel> list) {
            this.goodsList = list;
        }

        @Override
        public int getCount() {
            return goodsList.size();
        }

        @Override
        public Object getItem(int position) {
            return goodsList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHoder = null;
            // A layout is inflated only when the ListView offers no recycled view; the found
            // TextViews are cached in the view's tag for reuse.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_layout3, null);
                viewHoder = new ViewHolder();
                viewHoder.titleText = (TextView) convertView.findViewById(R.id.tv_contenttitle);
                viewHoder.authorText = (TextView) convertView.findViewById(R.id.tv_author);
                viewHoder.downloadCountText = (TextView) convertView.findViewById(R.id.tv_downloadcount);
                viewHoder.allCountText = (TextView) convertView.findViewById(R.id.tv_allcount);
                convertView.setTag(viewHoder);
            } else {
                viewHoder = (ViewHolder) convertView.getTag();
            }
            viewHoder.titleText.setText(goodsList.get(position).realmGet$goodsName());
            viewHoder.authorText.setText("讲师：" + goodsList.get(position).realmGet$author());
            // For a goods row with 3 of 10 sections downloaded, the texts read "已下载3节" in blue and
            // "共10节 | "; with 0 downloaded the first text is grey.
            int downloadItemCount = goodsList.get(position).realmGet$downloadItemCount();
            viewHoder.downloadCountText.setText("已下载" + downloadItemCount + "节");
            if (downloadItemCount > 0) {
                viewHoder.downloadCountText.setTextColor(getResources().getColor(R.color.text1B6FDB));
            } else {
                viewHoder.downloadCountText.setTextColor(getResources().getColor(R.color.text666));
            }
            viewHoder.allCountText.setText("共" + goodsList.get(position).realmGet$itemCount() + "节 | ");

            return convertView;
        }

        private class ViewHolder {
            TextView titleText;
            TextView authorText;
            TextView downloadCountText;
            TextView allCountText;
        }
    }

    /**
     * Renders the stage names and marks the row at the activity's selectedStageIndex.
     */
    public class MyAdapter1 extends BaseAdapter {

        List<StageModel> stages;

        public MyAdapter1(List<StageModel> stages) {
            this.stages = stages;
        }

        @Override
        public int getCount() {
            return stages.size();
        }

        @Override
        public Object getItem(int position) {
            return stages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder1 holder = null;
            if (view == null) {
                view = getLayoutInflater().inflate(R.layout.item_layout2, null);
                holder = new ViewHolder1();
                holder.divider = view.findViewById(R.id.view);
                holder.indicatorText = (TextView) view.findViewById(R.id.tv_indicator);
                view.setTag(holder);
            } else {
                holder = (ViewHolder1) view.getTag();
            }

            holder.indicatorText.setText(stages.get(position).realmGet$stageName());

            // Every branch sets both the divider and the colours, so a recycled view never keeps
            // the highlight of its previous row.
            if (selectedStageIndex == position) {
                holder.divider.setVisibility(View.VISIBLE);
                holder.indicatorText.setTextColor(getResources().getColor(R.color.text1B6FDB));
                holder.indicatorText.setBackgroundResource(R.color.E9F1FC);
            } else {
                holder.divider.setVisibility(View.GONE);
                holder.indicatorText.setTextColor(getResources().getColor(R.color.text111));
                holder.indicatorText.setBackgroundResource(R.color.backgroud1);
            }

            return view;
        }

        private class ViewHolder1 {
            TextView indicatorText;
            View divider;
        }

    }
}

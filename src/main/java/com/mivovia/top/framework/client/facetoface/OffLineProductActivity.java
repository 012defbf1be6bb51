/*
 * Shows the face-to-face product list from the server and lets the user open a product's courses
 * or go to payment. getData fetches the list, parses it with Gson and refills the shared products
 * list. It then rebinds the adapter and the item click handler. A failed fetch keeps the list
 * visible when products are already loaded; otherwise it shows the no-network panel. Scroll and
 * touch listeners show or hide the app's FloatWindow as the user scrolls. init relies on
 * getLayoutId having created realmHelper first, and onDestroy closes Realm, unregisters from
 * EventBus and cancels the requests tagged with this screen's cancel string.
 */
package com.mivovia.top.framework.client.facetoface;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.PayOrderActivity;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.OffLineBean;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class OffLineProductActivity extends BaseActivity {
    /**
     * Created in getLayoutId rather than in a field initializer, used by init and
     * loadDownloadedList, and closed in onDestroy if still open.
     */
    MyRealmHelper realmHelper;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Taken in init from the first locally stored type-4 product; it stays empty when the local
     * query returns nothing.
     */
    private String lastUpdateTime = "";

    /**
     * The one list instance shared by the adapter, the item click handler and getData; getData
     * clears and refills it in place rather than replacing it.
     */
    private List<OffLineBean.DataBean.OffLineProductListBean> products = new ArrayList<>();
    private MyAdapter adapter;
    private JSONObject json;
    /**
     * Shared across all rows: getView reassigns it on every call before using it, so it only ever
     * holds the holder of the row being bound.
     */
    private MyAdapter.ViewHolder holder;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;

    /**
     * Sends the package product id to the downloaded-list endpoint and, on success, hands the raw
     * response to the Realm helper to store under that id.
     */
    private void loadDownloadedList(final int productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("packageProductId", productId);
        RxHttpUtils.createApi( AndroidApi.class).getAlreadyDownloadedList( map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg.toString());
                    }

                    @Override
                    protected void onSuccess(String response) {
                        // The int id is turned into a String key by concatenating it with an empty
                        // string.
                        realmHelper.writeToDateFacetoFace(response, productId + "");
                    }

                    @Override
                    protected String setTag() {
                        // Must match the tag passed to RxHttpUtils.cancel in onDestroy, or this
                        // request would not be cancelled when the screen closes.
                        return "取消网络请求OffLineProductActivity";
                    }
                });
    }

    /**
     * Fetches the product list with an empty parameter map and shows a loading dialog through the
     * scheduler transformer.
     */
    public void getData() {
        HashMap<String, String> map = new HashMap<>();
        RxHttpUtils.createApi( AndroidApi.class).getOffLineProducts( map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // With products already shown, a failure only toasts and keeps the old
                        // list visible; with none loaded, the no-network panel replaces the list.
                        // Each view reference is null-checked before use.
                        if (products != null) {
                            if (products.size() > 0) {
                                ToastUtils.showToast(errorMsg.toString());
                                if (llNowifi != null) {
                                    llNowifi.setVisibility(View.GONE);
                                }
                                if (listview != null) {
                                    listview.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (llNowifi != null) {
                                    llNowifi.setVisibility(View.VISIBLE);
                                }
                                if (listview != null) {
                                    listview.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String response) {
                        if (listview != null) {
                            listview.setVisibility(View.VISIBLE);
                        }
                        if (llNowifi != null) {
                            llNowifi.setVisibility(View.GONE);
                        }
                        // Same show and updateY(1, 0.9f) call as in onResume, so the floating
                        // window reappears after each successful load.
                        if (FloatWindow.get() != null) {
                            FloatWindow.get().show();
                            FloatWindow.get().updateY(1, 0.9f);
                        }
                        OffLineBean offLineBean = new Gson().fromJson( response,  OffLineBean.class);
                        // Only code 200 refreshes the list; 401 goes to the token and login
                        // handling, and any other code just shows the server message.
                        if (offLineBean.getCode() == 200) {
                            // Emptying the list and notifying the old adapter first means a
                            // response with null data leaves the screen showing no items rather
                            // than stale ones.
                            products.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            OffLineBean.DataBean data = offLineBean.getData();
                            if (data != null) {
                                // A null product list from the server leaves the list empty.
                                if (data.getOffLineProductList() != null) {
                                    products.addAll(data.getOffLineProductList());
                                }
                                // A new adapter is built on each success, but it wraps the same
                                // products list, so later clear and addAll calls still reach it.
                                adapter = new MyAdapter(products);
                                listview.setAdapter(adapter);
                                listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                        // The tap is acted on only when AppUtils.isFastClick
                                        // returns true; otherwise it is ignored.
                                        if (AppUtils.isFastClick()) {
                                            // The footer added in init occupies the position just
                                            // after the last product, so with 3 products a footer
                                            // tap gives i = 3 and is skipped here.
                                            if (i < products.size()) {
                                                int productId = products.get(i).getProductId();
                                                // Products the user has rights to open the course
                                                // screen. Others go to PayOrderActivity with priceId
                                                // 0 and orderType 3, plus a "hide" tag only while
                                                // the floating window is showing.
                                                if (products.get(i).isHasRights()) {
                                                    Intent taskIntent = new Intent( OffLineProductActivity.this, OffLineCouseActivity.class);
                                                    taskIntent.putExtra( "productId",  productId);
                                                    startActivity(taskIntent);
                                                } else {
                                                    Intent intent = new Intent(OffLineProductActivity.this, PayOrderActivity.class);
                                                    intent.putExtra("productId", productId);
                                                    intent.putExtra("priceId", 0);
                                                    intent.putExtra("orderType", 3);
                                                    if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                                        intent.putExtra("tag", "hide");
                                                    }
                                                    startActivity(intent);
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        }else {
                            if (offLineBean.getCode() == 401) {
                                //非法token
                                AppUtils.dealNet401();
                                AppUtils.checkTokenToLogin(OffLineProductActivity.this, OffLineProductActivity.this, offLineBean.getMsg());
                            } else {
                                ToastUtils.showToast(offLineBean.getMsg());
                            }
                            return;
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求OffLineProductActivity";
                    }
                });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        List<ProductsModel> productsModels = realmHelper.queryAllProductsModelbytype(4, SPUtils.get( Constant.userid,  0));
        if (productsModels.size() > 0) {
            lastUpdateTime = productsModels.get(0).realmGet$lastUpdateTime();
        }
        // The footer is added once here and stays after the last row whenever getData sets a new
        // adapter.
        View footView = getLayoutInflater().inflate(R.layout.footer_offline_layout, null);
        // 设置一个FootView
        listview.addFooterView( footView);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                //滚动状态改变时调用方法，参数scrollState有三种状态
                //0：不滚动
                //1：正在滚动
                //2：用户手指滚动后又抬起手指，但页面由于惯性还在滚动
                switch (scrollState) {
                    // On reaching idle, the floating window is re-shown only if it is hidden and
                    // the application currently holds a video view.
                    case SCROLL_STATE_IDLE:
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                            if (MyApplication.getInstance().torlevoVideoView != null) {
                                FloatWindow.get().show();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        listview.setOnTouchListener(new View.OnTouchListener() {
            // These fields live on the single listener instance, so they carry over from one event
            // to the next and across gestures.
            boolean firstTouch = true;
            boolean touchActive = false;
            float lastY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent e) {
                // The first event of each gesture seeds lastY, so the first move is measured from
                // where the finger went down.
                if (firstTouch || e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    //第一次进入时获取y值
                    lastY = e.getY();
                    firstTouch = false;
                }

                switch (e.getAction()) {
                    case MotionEvent.ACTION_MOVE: {
                        //手向上滑动
                        if (e.getY() - lastY < 0) {
                            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                FloatWindow.get().hide();
                            }

                        }
                        //手向下滑动
                        else {
                            if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                                FloatWindow.get().show();
                            }
                        }
                        // Updating lastY on every move makes the direction depend on the latest
                        // step only, so reversing mid-gesture flips show and hide straight away.
                        lastY = e.getY();
                        break;
                    }
                }
                // Returning false leaves the event unconsumed, so the ListView still scrolls and
                // delivers item clicks.
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes Realm only if it was created and is still open.
        if (realmHelper != null) {
            if (!realmHelper.isClosed()) {
                realmHelper.closeRealm();
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels any in-flight getData or loadDownloadedList request by its shared tag.
        RxHttpUtils.cancel("取消网络请求OffLineProductActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Brings the floating window back and repositions it each time the screen returns to the
        // foreground.
        if (FloatWindow.get() != null) {
            FloatWindow.get().show();
            FloatWindow.get().updateY(1, 0.9f);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_jiejue,R.id.tv_reload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reload:
                // The reload button retries the same fetch that filled the list.
                getData();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_jiejue:
                startActivity(new Intent(this, WifiStateActivity.class));
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Only message 4 triggers a refetch; every other message is ignored.
        switch (refreshEvent.getMessage()) {
            case 4:
                //重新获取数据
                getData();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Creating the helper here is a side effect that init depends on, because init queries
        // realmHelper without a null check.
        realmHelper = new MyRealmHelper(this);
        return R.layout.activity_off_line_product;
    }

    @Override
    public void intData() {

        // Starts the first network load; until it returns, the list has no adapter.
        getData();
    }

    /**
     * Binds each product to a row; it reads the activity's products list directly, so changes show
     * up after notifyDataSetChanged.
     */
    public class MyAdapter extends BaseAdapter {

        List<OffLineBean.DataBean.OffLineProductListBean> items;

        public MyAdapter(List<OffLineBean.DataBean.OffLineProductListBean> items) {

            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so the long id passed to the click handler is not used to
            // pick a product; the position is used instead.
            return 0;
        }

        /**
         * Inflates a row and caches its views in a ViewHolder stored as the view's tag only when
         * convertView is null; recycled rows get their holder back from the tag.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            /*
             判断如果缓存对象为空,就重新初始化,否则就直接取出来复用
             */

            if (convertView == null) {
                /*
                加载布局文件为view对象
                 */
                convertView = getLayoutInflater().inflate(R.layout.item_offline_layout, null);

                /*
                初始化ViewHolder对象
                 */
                holder = new MyAdapter.ViewHolder();

                /*
                获取控件的引用
                 */
                holder.titleView = (TextView)convertView.findViewById(R.id.contenttitle);
                holder.classNameView = (TextView)convertView.findViewById(R.id.tv_classname);
                holder.priceView = (TextView)convertView.findViewById(R.id.tv_price);
                holder.logoView = (ImageView)convertView.findViewById(R.id.iv_product);
                holder.actionView = (TextView)convertView.findViewById(R.id.tv_gotoopen);
                holder.statusView = (ImageView)convertView.findViewById(R.id.iv_status);
                /*
                打上标记
                 */
                convertView.setTag(holder);
            } else {
                holder = (MyAdapter.ViewHolder) convertView.getTag();
            }
            holder.titleView.setText(items.get(position).getSpaceName());
            holder.classNameView.setText(items.get(position).getClassName());
            // The raw price goes to CountUtil.divint with 100 and 0, and the int it returns is
            // shown between "¥" and "元".
            int i = CountUtil.divint(items.get(position).getPrice(), 100, 0);
            holder.priceView.setText("¥" + i + "元");
            // Rows the user has rights to get the "去学习" label and owned icon with the price
            // hidden; others show "去开通", the other icon and the price. Both branches set every
            // field, so a recycled row keeps nothing from its last product.
            if (items.get(position).isHasRights()==true) {
                holder.actionView.setText("去学习");
                holder.statusView.setBackgroundResource(R.mipmap.ykt);
                holder.priceView.setVisibility(View.GONE);
            } else {
                holder.actionView.setText("去开通");
                holder.statusView.setBackgroundResource(R.mipmap.wkt);
                holder.priceView.setVisibility(View.VISIBLE);
            }
            // The logo is requested through Glide on every bind, including for recycled rows, so
            // the image always matches the current position.
            Glide.with(OffLineProductActivity.this).load(items.get(position).getLogoUrl()).into(holder.logoView);
            return convertView;
        }

        private class ViewHolder {
            TextView titleView;
            TextView classNameView;
            TextView priceView;
            ImageView logoView;
            TextView actionView;
            ImageView statusView;
        }
    }
}

/*
 * Shows the signed-in user's recently bought items in a pull-to-refresh list, and switches among
 * four views: the list, an empty view, a login prompt and a no-network view. Each entry point
 * checks the IsAlreadyLogin flag read through SPUtils, then either shows the login prompt or leads
 * to getData. These entry points are the lazy loadData, a pull refresh, a resume after a login was
 * started, and a RefreshEvent or DownPositionEvent whose message is 0. getData fetches one JSON
 * response and merges five product lists from it into boughtItems, and updateAdapter shows them
 * and ends the pull indicator. Tapping an item opens a detail activity chosen by whether the item
 * is a package and by its product type.
 */
package com.mivovia.top.framework.client.studyfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.RecentBoughtAdapter;
import com.mivovia.top.framework.client.base.LazyLoadFragment;
import com.mivovia.top.framework.client.bean.DownPositionEvent;
import com.mivovia.top.framework.client.bean.RecentBoughtBean;
import com.mivovia.top.framework.client.facetoface.OffLineCouseActivity;
import com.mivovia.top.framework.client.homefragment.TopRoomPackagActivity;
import com.mivovia.top.framework.client.live.LiveDetailsActivity;
import com.mivovia.top.framework.client.mainplayer.MainPlayerActivity;
import com.mivovia.top.framework.client.model.ModelDetailActivity;
import com.mivovia.top.framework.client.systempackage.XiTongKeChengActivity;
import com.mivovia.top.framework.client.toplivepackage.TopLiveListActivity1;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * class note：最近购买
 */

public class BoughtFragment extends LazyLoadFragment
        implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener{
    /**
     * List widget for the bought items; initView turns pull refresh on, turns load-more off and
     * makes this fragment its refresh listener.
     */
    private PullToRefreshRecyclerView pullRecyclerView;
    /**
     * Merged result of the last successful load. Item taps index into it by position, and onError
     * checks whether it is empty to choose between a toast and the no-network view.
     */
    private ArrayList<RecentBoughtBean.DataBean.OnLineProductListBean> boughtItems = new ArrayList<>();
    /**
     * Built lazily by updateAdapter when it is null. initView and the DownPositionEvent handler
     * reset it to null, so the next successful load builds a new adapter and attaches it.
     */
    private RecentBoughtAdapter recentBoughtAdapter;
    /**
     * Shown only when a 200 response with data merges into zero items; every other outcome hides
     * it.
     */
    private LinearLayout emptyLayout;
    private TextView loginText;
    private LinearLayout loginLayout;
    private TextView reloadText;
    private TextView solveText;
    /**
     * Shown when a request fails and nothing is loaded, and when the server answers with a code
     * other than 200 or 401.
     */
    private LinearLayout noWifiLayout;

    private boolean viewCreated = false;
    /**
     * Set when the login button is tapped, and read by onResume to re-check the login flag after
     * coming back. Nothing here sets it back to false, so every later resume repeats that check.
     */
    private boolean returnedFromLogin = false;
    private boolean loginStateApplied = false;
    private boolean userVisible = false;
    private boolean resumed = false;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        // The container is passed only for layout parameters, with attachToRoot false, because the
        // fragment machinery adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_bought, container, false);
        // Views are looked up and wired before the view is returned, so loadData and the event
        // handlers find them. Those methods still null-check most of the views.
        initView(view);
        return view;
    }

    private void initView(View view) {
        pullRecyclerView = (PullToRefreshRecyclerView) view.findViewById(R.id.recyclerview);
        emptyLayout = (LinearLayout) view.findViewById(R.id.ll_nothing);
        // Six views get this fragment as their click listener. onClick acts only on tv_login,
        // tv_reload and tv_jiejue, so taps on the three layouts match no case and do nothing.
        emptyLayout.setOnClickListener(this);
        loginText = (TextView) view.findViewById(R.id.tv_login);
        loginText.setOnClickListener(this);
        loginLayout = (LinearLayout) view.findViewById(R.id.ll_login);
        loginLayout.setOnClickListener(this);
        reloadText = (TextView) view.findViewById(R.id.tv_reload);
        reloadText.setOnClickListener(this);
        solveText = (TextView)view.findViewById(R.id.tv_jiejue);
        solveText.setOnClickListener(this);
        noWifiLayout = (LinearLayout) view.findViewById(R.id.ll_nowifi);
        noWifiLayout.setOnClickListener(this);
        // Cleared for each new view, so the first load after a view is recreated builds a fresh
        // adapter for the new list widget instead of keeping the old one.
        recentBoughtAdapter = null;
        LinearLayoutManager myLinearLayoutManager = new LinearLayoutManager(getContext());
        myLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        pullRecyclerView.setLayoutManager(myLinearLayoutManager);
        pullRecyclerView.setPullRefreshEnabled(true);
        // Load-more is off because getData brings the whole list in one response, and
        // onRecyclerViewLoadMore does nothing.
        pullRecyclerView.setLoadMoreEnabled(false);
        pullRecyclerView.setRefreshAndLoadMoreListener(this);

    }

    @Override
    protected void loadData() {
        // LazyLoadFragment hook. When logged in, the list is shown and setAutoRefresh is called on
        // it; getData itself runs from onRecyclerViewRefresh. When logged out, only the login
        // prompt is shown and no request is sent.
        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            if (loginLayout != null) {
                loginLayout.setVisibility(View.GONE);
            }
            if (pullRecyclerView != null) {
                pullRecyclerView.setVisibility(View.VISIBLE);
            }
            pullRecyclerView.setAutoRefresh();
        } else {
            if (loginLayout != null) {
                loginLayout.setVisibility(View.VISIBLE);
            }
            if (pullRecyclerView != null) {
                pullRecyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRecyclerViewRefresh() {
        // Refresh callback from the widget. The login flag is read again on each pull, so a
        // logged-out user gets the login prompt instead of a request.
        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            if (loginLayout != null) {
                loginLayout.setVisibility(View.GONE);
            }
            getData();
        } else {
            if (loginLayout != null) {
                loginLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRecyclerViewLoadMore() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Only the three text views below have a case.
        switch (v.getId()) {
            case R.id.tv_login:
                // Set before leaving for the login flow, so that onResume shows either the list or
                // the login prompt to match the flag after the user comes back.
                returnedFromLogin = true;
                AppUtils.goToOneLogin(getContext(), getActivity());
                break;
            case R.id.tv_reload:
                // Retry from the no-network view. It calls getData directly, so the pull indicator
                // is not started for this request.
                getData();
                break;
            case R.id.tv_jiejue:
                // Opens WifiStateActivity from the no-network view; nothing is reloaded when the
                // user returns from it.
                startActivity(new Intent(getContext(), WifiStateActivity.class));
                break;
        }
    }

    public void getData() {

        // Empty parameter map, so this fragment adds no request parameters of its own.
        final HashMap<String, Integer> map = new HashMap<>();
        // The body is received as a raw String and parsed with Gson in onSuccess. The observer's
        // setTag value links this request to the RxHttpUtils.cancel call in onDestroy.
        RxHttpUtils.createApi(AndroidApi.class)
                .getRecentBought(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {

                        // If items from an earlier load are still held, a failure only shows a
                        // toast. With nothing loaded, the no-network layout is shown instead, and
                        // the list is hidden.
                        if (null != boughtItems && boughtItems.size() > 0) {
                            ToastUtils.showToast("网络好像已经断开");
                        } else {
                            if (noWifiLayout != null) {
                                noWifiLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        if (loginLayout != null) {
                            loginLayout.setVisibility(View.GONE);
                        }
                        if (emptyLayout != null) {
                            emptyLayout.setVisibility(View.GONE);
                        }
                        // When old items exist, the list stays visible so they remain on screen.
                        // In every case the active load-more or refresh indicator is ended, so the
                        // pull gesture does not stay stuck.
                        if (pullRecyclerView != null) {
                            if (boughtItems == null || boughtItems.size() <= 0)
                                pullRecyclerView.setVisibility(View.GONE);
                            if (pullRecyclerView.isLoading()) {
                                pullRecyclerView.loadMoreComplete();
                            } else if (pullRecyclerView.isRefreshing()) {
                                pullRecyclerView.refreshComplete();
                            }
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {

                        // Any exception thrown below is caught and printed, and the handler stops
                        // at that point without further view changes.
                        try {
                            if(noWifiLayout != null) {
                                noWifiLayout.setVisibility(View.GONE);
                            }
                            // Cleared before the code is checked, so the list is empty after a 401
                            // or any other code too. For example, a 500 followed by a network
                            // failure shows the no-network view rather than a toast, because
                            // onError then finds no items.
                            boughtItems.clear();
                            Gson gson = new Gson();
                            RecentBoughtBean recentBoughtBean = gson.fromJson(s, RecentBoughtBean.class);
                            // The branches are: 200 fills the list, 401 signs the user out and
                            // shows the login prompt, and any other code shows the no-network view
                            // with the server message.
                            if (recentBoughtBean.getCode() == 200) {
                                if (loginLayout != null) {
                                    loginLayout.setVisibility(View.GONE);
                                }
                                RecentBoughtBean.DataBean data = recentBoughtBean.getData();
                                // A 200 response without data leaves boughtItems empty and skips
                                // updateAdapter. In that case the empty, list and no-network views
                                // stay as they were, apart from the no-network view hidden above.
                                if (data != null) {
                                    List<RecentBoughtBean.DataBean.OnLineProductListBean> productPackages = data.getOnLineProductPackageList();
                                    List<RecentBoughtBean.DataBean.OnLineProductListBean> onlineProducts = data.getOnLineProductList();
                                    List<RecentBoughtBean.DataBean.OnLineProductListBean> likedProducts = data.getMyLikeProductList();
                                    List<RecentBoughtBean.DataBean.OnLineProductListBean> offlineProducts = data.getOffLineProductList();
                                    List<RecentBoughtBean.DataBean.OnLineProductListBean> topLivePackages = data.getMyBuyTopLivePackageList();
                                    // The order of these addAll calls sets the row order. For
                                    // example, with 2 top live packages, 1 product package and 3
                                    // online products, the first online product is at position 3.
                                    boughtItems.addAll(topLivePackages);
                                    boughtItems.addAll(productPackages);
                                    boughtItems.addAll(onlineProducts);
                                    boughtItems.addAll(likedProducts);
                                    boughtItems.addAll(offlineProducts);
                                    // With zero merged items, the empty view replaces the list;
                                    // otherwise the list is shown and the empty view hidden.
                                    if (boughtItems.size() == 0) {
                                        if (emptyLayout != null) {
                                            emptyLayout.setVisibility(View.VISIBLE);
                                        }
                                        if (pullRecyclerView != null) {
                                            pullRecyclerView.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (emptyLayout != null) {
                                            emptyLayout.setVisibility(View.GONE);
                                        }
                                        if (pullRecyclerView != null) {
                                            pullRecyclerView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                    // Must come before setOnitemClickLintener, because on the
                                    // first load recentBoughtAdapter is still null until
                                    // updateAdapter builds it.
                                    updateAdapter();
                                    try {
                                        // The listener is attached again after every successful
                                        // load that has data, so it always reads the current
                                        // boughtItems.
                                        recentBoughtAdapter.setOnitemClickLintener(new RecentBoughtAdapter.OnitemClick() {
                                            @Override
                                            public void onItemClick(int position) {
                                                // Navigation runs only when AppUtils.isFastClick()
                                                // returns true; otherwise the tap is ignored.
                                                if (AppUtils.isFastClick()) {
                                                    // Package items are routed by product type 3, 4, 8,
                                                    // 13 or 16, and a package of any other type opens
                                                    // nothing. Type 8 passes the id under the key
                                                    // ProductId and the others use productId, so each
                                                    // target activity must read its own key.
                                                    if (boughtItems.get(position).isPackageX()) {
                                                        if (boughtItems.get(position).getProductType() == 3) {
                                                            Intent intent = new Intent(getContext(), XiTongKeChengActivity.class);
                                                            intent.putExtra("productId", boughtItems.get(position).getProductId());
                                                            getContext().startActivity(intent);
                                                        } else if (boughtItems.get(position).getProductType() == 4) {
                                                            Intent intent = new Intent(getContext(), OffLineCouseActivity.class);
                                                            intent.putExtra("productId", boughtItems.get(position).getProductId());
                                                            getContext().startActivity(intent);
                                                        } else if (boughtItems.get(position).getProductType() == 8) {
                                                            Intent intent = new Intent(getContext(), ModelDetailActivity.class);
                                                            intent.putExtra("ProductId", boughtItems.get(position).getProductId());
                                                            getContext().startActivity(intent);
                                                        } else if (boughtItems.get(position).getProductType() == 13) {
                                                            Intent intent = new Intent(getContext(), TopLiveListActivity1.class);
                                                            intent.putExtra("productId", boughtItems.get(position).getProductId());
                                                            getContext().startActivity(intent);
                                                        } else if (boughtItems.get(position).getProductType() == 16) {
                                                            Intent intent = new Intent(getContext(), TopRoomPackagActivity.class);
                                                            intent.putExtra("productId", boughtItems.get(position).getProductId());
                                                            getContext().startActivity(intent);
                                                        }
                                                    } else {
                                                        // For items that are not packages, type 6 opens
                                                        // LiveDetailsActivity with the id and type. Every
                                                        // other type opens MainPlayerActivity with ProductId
                                                        // and GoodsId.
                                                        if (boughtItems.get(position).getProductType() == 6) {
                                                            Intent intent = new Intent(getContext(), LiveDetailsActivity.class);
                                                            intent.putExtra("ProductId", boughtItems.get(position).getProductId());
                                                            intent.putExtra("ProductType", boughtItems.get(position).getProductType());
                                                            getContext().startActivity(intent);
                                                        } else {
                                                            Intent intent = new Intent(getContext(), MainPlayerActivity.class);
                                                            intent.putExtra("ProductId", boughtItems.get(position).getProductId());
                                                            intent.putExtra("GoodsId", boughtItems.get(position).getGoodsId());
                                                            getContext().startActivity(intent);
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            } else if (recentBoughtBean.getCode() == 401) {
                                // Stored values are cleared before checkTokenToLogin1 runs, so any
                                // SPUtils read made after this point finds the cleared values. The
                                // view then falls back to the login prompt with the list hidden.
                                AppUtils.dealNet401();
                                SPUtils.clearAll();
                                AppUtils.checkTokenToLogin1(getContext(), getActivity(), recentBoughtBean.getMsg());
                                if(noWifiLayout != null) {
                                    noWifiLayout.setVisibility(View.GONE);
                                }
                                if (loginLayout != null) {
                                    loginLayout.setVisibility(View.VISIBLE);
                                }
                                if (emptyLayout != null) {
                                    emptyLayout.setVisibility(View.GONE);
                                }
                                if (pullRecyclerView != null) {
                                    pullRecyclerView.setVisibility(View.GONE);
                                    if (pullRecyclerView.isLoading()) {
                                        pullRecyclerView.loadMoreComplete();
                                    } else if (pullRecyclerView.isRefreshing()) {
                                        pullRecyclerView.refreshComplete();
                                    }
                                }
                            } else {
                                // Any code other than 200 or 401 ends the indicator and shows the
                                // no-network view. The server message is shown as a toast, so the
                                // retry button can be used from there.
                                if (pullRecyclerView != null) {
                                    if (pullRecyclerView.isLoading()) {
                                        pullRecyclerView.loadMoreComplete();
                                    } else if (pullRecyclerView.isRefreshing()) {
                                        pullRecyclerView.refreshComplete();
                                    }
                                }
                                if (emptyLayout != null) {
                                    emptyLayout.setVisibility(View.GONE);
                                }
                                if (loginLayout != null) {
                                    loginLayout.setVisibility(View.GONE);
                                }
                                if(noWifiLayout != null) {
                                    noWifiLayout.setVisibility(View.VISIBLE);
                                }
                                ToastUtils.showToast(recentBoughtBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        // The same string is passed to RxHttpUtils.cancel in onDestroy. Both must
                        // stay equal for that cancel to reach this request.
                        return "关闭网络BoughtFragment";
                    }
                });
    }

    private void updateAdapter() {
        if (recentBoughtAdapter == null) {
            // First load: the adapter is built over boughtItems and attached to the list, and only
            // then is the pull indicator ended. Later loads take the else branch and only notify
            // the adapter.
            recentBoughtAdapter = new RecentBoughtAdapter(boughtItems, LayoutInflater.from(getActivity()), getContext());
            pullRecyclerView.setAdapter(recentBoughtAdapter);
            if (pullRecyclerView != null) {
                if (pullRecyclerView.isLoading()) {
                    pullRecyclerView.loadMoreComplete();
                } else if (pullRecyclerView.isRefreshing()) {
                    pullRecyclerView.refreshComplete();
                }
            }

        } else {
            // When an adapter already exists, it is notified on every path, after the loading
            // indicator is ended.
            if (pullRecyclerView != null) {
                if (pullRecyclerView.isLoading()) {
                    pullRecyclerView.loadMoreComplete();
                } else if (pullRecyclerView.isRefreshing()) {
                    pullRecyclerView.refreshComplete();
                }
            }
            recentBoughtAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Runs only after the login button was tapped. It repeats the loadData login check, so a
        // user who logged in sees the list refresh on return, and one who backed out still sees
        // the login prompt.
        if (returnedFromLogin) {
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (loginLayout != null) {
                    loginLayout.setVisibility(View.GONE);
                }
                if (pullRecyclerView != null) {
                    pullRecyclerView.setVisibility(View.VISIBLE);
                }
                pullRecyclerView.setAutoRefresh();
            } else {
                if (loginLayout != null) {
                    loginLayout.setVisibility(View.VISIBLE);
                }
                if (pullRecyclerView != null) {
                    pullRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only here and not in onStop, so after the first onStart the fragment keeps
        // receiving events until it is destroyed. The isRegistered check keeps unregister from
        // being called when registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Cancels the request that carries the tag returned by setTag, so its observer does not
        // touch this fragment after destruction.
        RxHttpUtils.cancel("关闭网络BoughtFragment");
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times over the fragment's life. The isRegistered check avoids a
        // second register call, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread, so views can be changed directly. Only message 0 is acted on,
     * and it repeats the loadData login check, which leads to a refresh when logged in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent messageEvent) {

        if (messageEvent.getMessage() == 0) {
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                if (loginLayout != null) {
                    loginLayout.setVisibility(View.GONE);
                }
                if (pullRecyclerView != null) {
                    pullRecyclerView.setVisibility(View.VISIBLE);
                }
                pullRecyclerView.setAutoRefresh();
            } else {
                if (loginLayout != null) {
                    loginLayout.setVisibility(View.VISIBLE);
                }
                if (pullRecyclerView != null) {
                    pullRecyclerView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DownPositionEvent messageEvent) {

        // Only message 0 is acted on. When logged in, the adapter is dropped and getData is called
        // directly, so the next successful load builds and attaches a fresh adapter without
        // starting the pull indicator.
        if (messageEvent.getMessage() == 0) {
            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                recentBoughtAdapter = null;
                getData();
            } else {
                if (loginLayout != null) {
                    loginLayout.setVisibility(View.VISIBLE);
                }
                if (pullRecyclerView != null) {
                    pullRecyclerView.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Only records the hint in userVisible; the superclass call above receives the hint first.
		userVisible = isVisibleToUser;
	}

	private void applyLoginState() {
		if(userVisible && resumed) {
			if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
				if (loginLayout != null) {
					loginLayout.setVisibility(View.GONE);
				}
				if (pullRecyclerView != null) {
					pullRecyclerView.setVisibility(View.VISIBLE);
				}
				pullRecyclerView.setAutoRefresh();
			} else {
				if (loginLayout != null) {
					loginLayout.setVisibility(View.VISIBLE);
				}
				if (pullRecyclerView != null) {
					pullRecyclerView.setVisibility(View.GONE);
				}
			}
			loginStateApplied = true;
		}
	}

}

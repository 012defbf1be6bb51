/*
 * Loads a list of invited users from the institute invite-user API and shows it in a vertical
 * list, with a name search box above it. The initial load and the "search cleared" reload go
 * through getData, and the search button goes through searchInvitedUsers. Both send a realName
 * parameter, parse the JSON reply with Gson and replace the shared inviteUsers list in place. They
 * then call updateList, which builds the adapter when it was reset to null or notifies it
 * otherwise. A shared request tag lets onDestroy cancel either request, and a scroll listener
 * shows or hides the app's floating video window.
 */
package com.mivovia.top.framework.client.market_insight;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.LieBiaoBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiebiaoFragment extends Fragment implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener, View.OnClickListener   {
    PullToRefreshRecyclerView refreshRecyclerView;
    /**
     * Backing list for the adapter, refilled in place (clear then addAll) by both request
     * callbacks.
     */
    List<LieBiaoBean.DataBean.InviteUserListBean> inviteUsers = new ArrayList<>();
    private LieBiaoAdapter adapter;
    private RelativeLayout searchLayout;
    private ImageView searchIcon, deleteIcon;
    private EditText searchEdit;
    private TextView searchButton;
    private LinearLayout emptyLayout;
    private ImageView emptyIcon;
    private TextView emptyText;

    /**
     * Sent by getData as the realName filter; the search path passes its own name, and the shown
     * code never assigns this field, so getData sends the empty initial value.
     */
    private String realName = "";

    /**
     * Fetches the list with the current realName and, on success, switches between the list and
     * the empty-state view before refreshing the adapter. An error reply only shows a toast and
     * leaves the current list as it is.
     */
    private void getData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("realName", realName);
        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getInstituteInviteUserList(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        try {
                            ToastUtils.showToast(errorMsg);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            LieBiaoBean tuiguang;
                            // A null or malformed reply makes fromJson or getCode throw, and the
                            // catch below only logs it.
                            tuiguang = new Gson().fromJson(s, LieBiaoBean.class);

                            if (tuiguang.getCode() == 200) {
                                LieBiaoBean.DataBean data = tuiguang.getData();
                                // A null data block changes nothing on screen: the list, the empty
                                // view and the adapter are left as they were.
                                if (null != data) {
                                    List<LieBiaoBean.DataBean.InviteUserListBean> newlist = data.getInviteUserList();
                                    // A missing inviteUserList is shown as an empty list.
                                    if (newlist == null) {
                                        newlist = new ArrayList<>();
                                    }
                                    // For example, an empty list hides the RecyclerView and shows
                                    // the "no guests" icon and text, while three entries hide the
                                    // empty layout instead.
                                    if (newlist.size() > 0) {
                                        emptyLayout.setVisibility(View.GONE);
                                        refreshRecyclerView.setVisibility(View.VISIBLE);
                                    } else {
                                        refreshRecyclerView.setVisibility(View.GONE);
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        emptyIcon.setImageResource(R.mipmap.noddjl);
                                        emptyText.setText("暂无参会嘉宾");
                                    }
                                    // Cleared and refilled rather than reassigned, so any holder
                                    // of this same list object sees the new rows.
                                    inviteUsers.clear();
                                    inviteUsers.addAll(newlist);
                                    updateList();
                                }
                            } else {
                                // A code other than 200 shows the server's msg and keeps the old
                                // list.
                                ToastUtils.showToast(tuiguang.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected String setTag() {
                        // Tag for this request and the search request; onDestroy cancels it.
                        return "取消网络请求,,";
                    }

                });
    }


    /**
     * 隐藏键盘
     *
     * @param view
     */
    private void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /**
     * 初始化view
     */
    private void initView(View view) {
        refreshRecyclerView=view.findViewById(R.id.recyclerview);
        deleteIcon = view.findViewById(R.id.iv_delete);
        searchLayout = view.findViewById(R.id.rl_search);
        searchIcon = view.findViewById(R.id.iv_search);
        searchEdit = view.findViewById(R.id.et_search);
        searchButton = view.findViewById(R.id.tv_sousuo);
        emptyLayout = view.findViewById(R.id.ll_nothing);
        emptyIcon = view.findViewById(R.id.iv_nothing);
        emptyText = view.findViewById(R.id.tv_nothing);

        deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers afterTextChanged below, which reloads the full list.
                searchEdit.setText("");
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for an Enter key event consumes it, so the hardware Enter key
                // does nothing here. Any other action returns false and gets the default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reaching empty text, by typing or by the delete icon, hides the icon and
                // keyboard and reloads with getData. The adapter is set to null first so
                // updateList attaches a new one instead of notifying the old one.
                if (s.toString().length() == 0) {
                    deleteIcon.setVisibility(View.GONE);
                    adapter = null;
                    hideKeyboard(searchEdit);
                    getData();

                } else {
                    deleteIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        refreshRecyclerView.setLayoutManager(manager);
        //禁用下拉刷新
        refreshRecyclerView.setPullRefreshEnabled(false);

        //禁用加载更多
        refreshRecyclerView.setLoadMoreEnabled(false);

        refreshRecyclerView.setRefreshAndLoadMoreListener(this);
        refreshRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the floating window is shown again, but only if it exists,
                // is hidden, and the application still holds a torlevoVideoView.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//处于停止状态
                    if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                        FloatWindow.get().show();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    // "dy>0"上滑,"dy<0"下滑,"dy==0"停止。
                    if (dy <= 0) {
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                        }
                    } else {
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed first, so "  Li " searches for "Li", while "   " counts as
                // empty and only shows the prompt toast.
                if (!TextUtils.isEmpty(searchEdit.getText().toString().trim())) {
                    hideKeyboard(searchEdit);

                    String name = searchEdit.getText().toString().trim();
                    // Resetting the adapter makes updateList build and attach a new one for the
                    // search results.
                    adapter = null;
                    searchInvitedUsers(name);

                } else {
                    ToastUtils.showToast("请输入名字进行搜索");
                }
            }
        });

        getData();

    }
    /**
     * 搜索
     *
     * @param realName
     */
    private void searchInvitedUsers(String realName) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("realName", realName);

        RxHttpUtils
                .createApi(NewAndroidApi.class)
                .getInstituteInviteUserList(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        try {
                            ToastUtils.showToast(errorMsg);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onSuccess(String s) {
                        try {
                            LieBiaoBean tuiguang;


                            tuiguang = new Gson().fromJson(s, LieBiaoBean.class);

                            if (tuiguang.getCode() == 200) {

                                LieBiaoBean.DataBean data = tuiguang.getData();
                                if (null != data) {
                                    List<LieBiaoBean.DataBean.InviteUserListBean> newlist = data.getInviteUserList();
                                    if (newlist == null) {
                                        newlist = new ArrayList<>();
                                    }
                                    if (newlist.size() > 0) {
                                        emptyLayout.setVisibility(View.GONE);
                                        refreshRecyclerView.setVisibility(View.VISIBLE);
                                    } else {
                                        refreshRecyclerView.setVisibility(View.GONE);
                                        emptyLayout.setVisibility(View.VISIBLE);
                                        emptyIcon.setImageResource(R.mipmap.search_src);
                                        emptyText.setText("没有查询到，换个名字再试试");
                                    }
                                    inviteUsers.clear();
                                    inviteUsers.addAll(newlist);
                                    updateList();
                                }
                            } else {
                                ToastUtils.showToast(tuiguang.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求,,";
                    }
                });
    }

    /**
     * A null adapter is rebuilt and attached, which shows the current inviteUsers. An existing
     * adapter is notified of the changed list on every path, after the indicator is closed.
     */
    private void updateList() {
        if (adapter == null) {

            adapter = new LieBiaoAdapter(inviteUsers, LayoutInflater.from(getContext()), getActivity());
            refreshRecyclerView.setAdapter(adapter);

            // Both branches close whichever indicator is active, load-more taking precedence over
            // refresh.
            if (refreshRecyclerView != null) {
                if (refreshRecyclerView.isLoading()) {
                    refreshRecyclerView.loadMoreComplete();
                } else if (refreshRecyclerView.isRefreshing()) {
                    refreshRecyclerView.refreshComplete();
                }
            }
        } else {
            if (refreshRecyclerView != null) {
                if (refreshRecyclerView.isLoading()) {
                    refreshRecyclerView.loadMoreComplete();
                } else if (refreshRecyclerView.isRefreshing()) {
                    refreshRecyclerView.refreshComplete();
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getArguments();
        // Inflated with attachToRoot false, since the fragment framework attaches the returned
        // view itself.
        View view = inflater.inflate(R.layout.fragment_liebiao, container ,false);

        initView(view);

        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }



    boolean visibleHint = false;

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Uses the same tag string both observers return from setTag, so an in-flight list or
        // search request is cancelled with the fragment.
        RxHttpUtils.cancel("取消网络请求,,");
        super.onDestroy();
    }

    @Override
    public void onRecyclerViewRefresh() {

    }

    @Override
    public void onRecyclerViewLoadMore() {

    }
}

/*
 * Lists unfinished downloads from the local download database, or shows an empty panel or a login
 * prompt, depending on the stored login flag. The same reload runs from initView when the view is
 * built, from onResume, from setUserVisibleHint once the view exists, and from a DownPositionEvent
 * with message 1. Each reload clears downloadInfos, refills it through filterDownloadInfos and
 * hands it to refreshAdapter. Tapping the login panel starts the login flow through AppUtils.
 */
package com.mivovia.top.framework.client.down;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.allen.library.utils.SPUtils;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.DownPositionEvent;
import com.mivovia.top.framework.client.bean.TorlevoDownloadInfo;
import com.mivovia.top.framework.client.database.TorlevoDownloadSQLiteHelper;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DownLoadingFragment extends Fragment implements View.OnClickListener {

    private LinearLayout llNothing;

    private TextView tv1;
    private ListView listView;
    private TorlevoDownloadListViewAdapter listAdapter;
    /**
     * Shared with the adapter, so every reload refills this list in place.
     */
    private List<TorlevoDownloadInfo> downloadInfos = new ArrayList<>();
    private int goodsId;
    private int productId;
    private int productType;
    private int currentPosition;
    /**
     * Set in onCreateView. setUserVisibleHint checks it because the hint can arrive before the
     * views below are looked up, while they are still null.
     */
    private boolean viewCreated = false;
    private MyRealmHelper realmHelper;
    private LinearLayout llLogin;
    /**
     * Uses the same progress rule as the activity, percent*100/total with total 0 counting as 0,
     * but unfinished rows must fall between 0 and 99. For example, percent 150 of total 100 gives
     * 150, and that row is dropped in both modes. Null input returns null.
     */
    private List<TorlevoDownloadInfo> filterDownloadInfos(List<TorlevoDownloadInfo> infos,
                                                        boolean filterCompletedVideo) {
        if (infos == null)
            return null;

        List<TorlevoDownloadInfo> filterInfos = new ArrayList<>();
        int progress;

        for (TorlevoDownloadInfo info : infos) {
            long total = info.getTotal();
            long percent = info.getPercent();

            progress = 0;
            if (total != 0) {
                progress = (int) (percent * 100 / total);
            }

            if (progress == 100) {
                if (filterCompletedVideo) {
                    filterInfos.add(info);
                }
            } else if (progress >= 0 && progress < 100) {
                if (!filterCompletedVideo) {
                    filterInfos.add(info);
                }
            }
        }

        return filterInfos;
    }

    /**
     * Builds the adapter over downloadInfos once and binds it to listView; otherwise it only
     * notifies. It passes getActivity as the context, so it needs the fragment to be attached.
     */
    private void refreshAdapter() {
        if (listAdapter == null) {
            listAdapter = new TorlevoDownloadListViewAdapter(downloadInfos, 0, 0, 0, 0, getActivity(), listView,tv1, realmHelper, true);
            listView.setAdapter(listAdapter);
        } else {
            listAdapter.notifyDataSetChanged();
        }
    }

    public DownLoadingFragment() {
    }

    /**
     * Finds the views and, when logged in, loads the unfinished rows and shows either the empty
     * panel or the list. When logged out, no visibility is changed here, and the layout defaults
     * stay until onResume.
     */
    private void initView(View view) {
        listView = view.findViewById(R.id.lv_download);
        llNothing=(LinearLayout) view.findViewById(R.id.ll_nothing);
        llNothing.setOnClickListener(this);
        llLogin=(LinearLayout) view.findViewById(R.id.ll_login);
        llLogin.setOnClickListener(this);
        tv1=(TextView) view.findViewById(R.id.tv1);
        tv1.setOnClickListener(this);
        realmHelper = new MyRealmHelper(getActivity());
        if((Boolean) SPUtils.get(Constant.IsAlreadyLogin,false)){
        downloadInfos.clear();
        downloadInfos.addAll(filterDownloadInfos(TorlevoDownloadSQLiteHelper.getInstance(getContext()).getAll(), false));
        try {
            if (downloadInfos.size() == 0) {
                llNothing.setVisibility(View.VISIBLE);
                llLogin.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
            } else {
                llNothing.setVisibility(View.GONE);
                llLogin.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                refreshAdapter();
            }
        } catch (Exception e) {
            //bugly上报错问题反馈
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    }

    /**
     * On message 1 it reloads exactly as onResume does. When logged in it shows the list with a
     * fresh adapter, or the empty panel; when logged out it shows only the login panel. Other
     * messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(DownPositionEvent downPositionEvent) {
        if (downPositionEvent.getMessage() == 1) {
            if((Boolean)SPUtils.get(Constant.IsAlreadyLogin,false)){
                listView.setVisibility(View.VISIBLE);
                if((Boolean) SPUtils.get(Constant.IsAlreadyLogin,false)){
                    downloadInfos.clear();
                    // Nulling the adapter forces refreshAdapter to create and bind a new one
                    // instead of notifying the old one.
                    listAdapter=null;
                    downloadInfos.addAll(filterDownloadInfos(TorlevoDownloadSQLiteHelper.getInstance(getContext()).getAll(), false));
                    try {
                        if (downloadInfos.size() == 0) {
                            llNothing.setVisibility(View.VISIBLE);
                            llLogin.setVisibility(View.GONE);
                            listView.setVisibility(View.GONE);
                        } else {
                            llNothing.setVisibility(View.GONE);
                            llLogin.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            refreshAdapter();
                        }
                    } catch (Exception e) {
                        //bugly上报错问题反馈
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }
                }
            }else {
                llLogin.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                llNothing.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Only the login panel reacts; taps on the empty panel and tv1 reach this method but fall to
     * default.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_login:
                AppUtils.goToOneLogin(getContext(), getActivity());
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before initView so any later visibility callback may touch the views.
        viewCreated = true;
        View view = inflater.inflate(R.layout.fragment_downloading, container, false);
        initView(view);

        return view;
    }

    @Override
    public void onResume() {
        // Reloads each time the fragment resumes, so rows that reached 100 in the meantime drop
        // out of the list.
        super.onResume();
        try {
            if ((Boolean)SPUtils.get(Constant.IsAlreadyLogin,false)){
                llLogin.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                if((Boolean) SPUtils.get(Constant.IsAlreadyLogin,false)){
                    downloadInfos.clear();
                    listAdapter=null;
                    downloadInfos.addAll(filterDownloadInfos(TorlevoDownloadSQLiteHelper.getInstance(getContext()).getAll(), false));
                    try {
                        if (downloadInfos.size() == 0) {
                            llNothing.setVisibility(View.VISIBLE);
                            llLogin.setVisibility(View.GONE);
                            listView.setVisibility(View.GONE);
                        } else {
                            llNothing.setVisibility(View.GONE);
                            llLogin.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            refreshAdapter();
                        }
                    } catch (Exception e) {
                        //bugly上报错问题反馈
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }
                }
            }else {
                // Logged out: only the login prompt is shown.
                llLogin.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                llNothing.setVisibility(View.GONE);
            }

        }  catch (Exception e) {
            //bugly上报错问题反馈
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            if(getUserVisibleHint()  && viewCreated ){
                if((Boolean)SPUtils.get(Constant.IsAlreadyLogin,false)){
                    listView.setVisibility(View.VISIBLE);
                    if((Boolean) SPUtils.get(Constant.IsAlreadyLogin,false)){
                        downloadInfos.clear();
                        listAdapter=null;
                        downloadInfos.addAll(filterDownloadInfos(TorlevoDownloadSQLiteHelper.getInstance(getContext()).getAll(), false));
                        try {
                            if (downloadInfos.size() == 0) {
                                llNothing.setVisibility(View.VISIBLE);
                                llLogin.setVisibility(View.GONE);
                                listView.setVisibility(View.GONE);
                            } else {
                                llNothing.setVisibility(View.GONE);
                                llLogin.setVisibility(View.GONE);
                                listView.setVisibility(View.VISIBLE);
                                refreshAdapter();
                            }
                        } catch (Exception e) {
                            //bugly上报错问题反馈
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }
                    }
                }else {
                    llLogin.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                    llNothing.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {
            //bugly上报错问题反馈
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }



}

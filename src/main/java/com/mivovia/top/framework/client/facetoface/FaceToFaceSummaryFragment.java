/*
 * Shows a course summary tab inside FaceToFacePlayerActivity. The tab has a header with the
 * author, a collect toggle, a download button and an expandable intro, then the first chapter's
 * items in a ListView, then a footer. Course JSON comes first from the "classDetails" fragment
 * argument in onActivityCreated, and later from the network when a RefreshEvent with message 4
 * arrives; both paths fill the same fields and rebuild the adapter. findIdAndNew has to run before
 * either load, because it looks up every view those loads write to. Item taps post PosEvent,
 * incoming ChangeItemEvent moves the highlight, and scroll, touch, resume and visibility callbacks
 * show or hide the shared FloatWindow.
 */
package com.mivovia.top.framework.client.facetoface;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.adapter.TorlevoCurriculumListViewAdapter3;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.ChangeItemEvent;
import com.mivovia.top.framework.client.bean.ClassDetails;
import com.mivovia.top.framework.client.bean.PosEvent;
import com.mivovia.top.framework.client.bean.ShoucangBean;
import com.mivovia.top.framework.client.bean.YanSeEvent;
import com.mivovia.top.framework.client.down.ChooseDownActivity;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.utils.TorlevoVlmsHelper;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.utils.ContextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceToFaceSummaryFragment extends Fragment implements View.OnClickListener {
    /**
     * Host activity, cast from getContext() in onCreateView. It stays null before then, and both
     * load methods do nothing while it is null. Its public goodsId, productId, categoryId, stageId
     * and videoView feed the collect, download and reload actions.
     */
    private FaceToFacePlayerActivity activity;
    private LinearLayout centerLayout;
    private ProgressBar loadingBar;
    private TextView emptyText;
    private TextView reloadText;
    private PopupWindow popupWindow;

    private LinearLayout selectLayout;
    private ListView courseList;
    private TextView authorNameText;
    private TextView authorIntroText;
    private TextView collectText;
    private ImageView avatarImage;
    private ImageView collectIcon;



    /**
     * Inflated only once, so when the fragment's view is recreated the same view tree is returned
     * again.
     */
    private View rootView;
    /**
     * Kept across view recreation so findIdAndNew reuses the same header instead of inflating a
     * new one each time.
     */
    private View headerView;
    private ClassDetails classDetails;
    private ClassDetails.DataBean courseData;
    /**
     * Copied from the loaded data. It stays false until a load succeeds, so the download button
     * shows the buy-first toast until then.
     */
    private boolean hasRights;

    private TorlevoVlmsHelper helper;

    /**
     * Holds only the first chapter's item list. List position p (after the header) maps to index p
     * - 1 here.
     */
    private List<ClassDetails.DataBean.ChapterListBean.ItemListBean> items = new ArrayList<>();
    private List<ClassDetails.DataBean.GuessListBean> guessList = new ArrayList<>();
    public int itemposition = 0;
    /**
     * Passed to the constructor of each new list adapter.
     */
    int position = 0;

    private TorlevoCurriculumListViewAdapter3 courseAdapter;
    /**
     * Mirrors the current collect state. It decides whether a tap on the collect row sends 0
     * (remove) or 1 (add), and it changes only after the server answers with code 200.
     */
    private boolean liked = false;
    /**
     * Loaded from the course data and forwarded to the download screen as the "productType" extra.
     */
    private int productType;


    /**
     * Builds the page from the JSON string passed in the "classDetails" argument. It runs only
     * while attached to an activity. Any failure, such as a missing argument, bad JSON or an empty
     * chapter list, is caught and printed, and the reload view is shown.
     */
    private void getCurriculumDetail1() {
        if (activity != null) {
            try {
                // The progress bar is hidden before parsing starts. On failure only the reload
                // text is visible.
                loadingBar.setVisibility(View.GONE);
                items.clear();
                // A missing argument bundle throws here and ends in the catch below.
                Object classDetail = getArguments().get("classDetails");
                Gson gson = new Gson();

                classDetails = gson.fromJson((String) classDetail, ClassDetails.class);
                courseData = classDetails.getData();
                if (courseData != null) {
                    // get(0) throws on an empty chapter list, and that also ends in the catch
                    // block, which shows the reload view.
                    items.addAll(courseData.getChapterList().get(0).getItemList());
                    hasRights = courseData.isHasRights();
                    // The label text, its colour and the icon are all switched together with
                    // liked, so the three stay consistent.
                    if (courseData.isLiked()) {
                        liked = true;
                        collectText.setText("已收藏");
                        collectText.setTextColor(getContext().getResources().getColor(R.color.textF36A0C));
                        collectIcon.setImageResource(R.mipmap.soucang);
                    } else {
                        liked = false;
                        collectText.setText("收藏");
                        collectText.setTextColor(getContext().getResources().getColor(R.color.text666));
                        collectIcon.setImageResource(R.mipmap.sc);
                    }
                    guessList.clear();
                    guessList.addAll(courseData.getGuessList());
                    productType = courseData.getProductType();
                    Glide.with(getContext()).load(courseData.getAvatar()).apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(getActivity()))).into(avatarImage);
                    authorIntroText.setText(courseData.getAuthorIntro());
                    authorNameText.setText(courseData.getAuthor());
                    // A new adapter is built on every load. The header and footer were already
                    // added in findIdAndNew, so they appear around the new adapter.
                    courseAdapter = new TorlevoCurriculumListViewAdapter3(classDetails.getData(), getContext(), position);
                    courseList.setAdapter(courseAdapter);
                    // Must follow setAdapter, because the click listener reads courseAdapter and
                    // courseData when an item is tapped.
                    bindItemClick();
                }
            } catch (Exception e) {
                e.printStackTrace();
                reloadText.setVisibility(View.VISIBLE);
            }
        }
    }



    /**
     * Looks up the list, header and footer views and attaches all listeners. Every later load
     * writes into the fields set here, so onActivityCreated calls it first. The header and footer
     * checks make a repeated call safe for the list.
     */
    private void findIdAndNew() {
        centerLayout = (LinearLayout) rootView.findViewById(R.id.ll_center);
        loadingBar = (ProgressBar) rootView.findViewById(R.id.pb_loading);
        emptyText = (TextView) rootView.findViewById(R.id.tv_empty);
        reloadText = (TextView) rootView.findViewById(R.id.tv_reload);
        selectText = (TextView) rootView.findViewById(R.id.tv_selbit);
        selectLayout = (LinearLayout) rootView.findViewById(R.id.ll_selbit);

        reloadText.setOnClickListener(this);
        selectLayout.setOnClickListener(this);
        courseList = (ListView) rootView.findViewById(R.id.lv_cur);
        // When a scroll comes to rest, the floating player is shown again, but only if the
        // application still holds a video view.
        courseList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case SCROLL_STATE_TOUCH_SCROLL:

                        break;
                    case SCROLL_STATE_FLING:

                        break;
                    case SCROLL_STATE_IDLE:
                        // Same placement rule as in onResume and setUserVisibleHint: updateY gets
                        // 0.9f when the loaded data grants rights, else 0.85f. It also gets 0.85f
                        // while courseData is still null.
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null) {
                            FloatWindow.get().show();
                            if (courseData!=null&&courseData.isHasRights()){
                                FloatWindow.get().updateY(1,0.9f);
                            }else {
                                FloatWindow.get().updateY(1,0.85f);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        // Hide the floating player while scrolling up, show it again when scrolling down
        courseList.setOnTouchListener(new View.OnTouchListener() {
            // These fields live in the anonymous listener, so they carry over between touch events
            // for the life of the list.
            boolean firstTouch=true;
            boolean movedUp=false;
            float lastY=0;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (firstTouch||event.getAction()==MotionEvent.ACTION_DOWN){
                    lastY=event.getY();
                    firstTouch=false;
                }
                // Only ACTION_MOVE events are compared. The first event, and each ACTION_DOWN,
                // sets lastY, so the first move is measured from where that touch started.
                if (event.getAction()==MotionEvent.ACTION_MOVE){
                    float nowY=event.getY();
                    // Screen y grows downward, so a smaller y means the finger moved up. For
                    // example, lastY 500 and nowY 480 hides the floating window.
                    if (nowY<lastY){
                        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                            FloatWindow.get().hide();
                        }
                        if (!movedUp){
                            movedUp=true;

                        }
                    }else {
                        // Shows the floating player on a downward drag only when the video held by
                        // the application belongs to a different goods or product than this page.
                        // That check needs courseData, so nothing is shown until details have
                        // loaded.
                        if (FloatWindow.get() != null && !FloatWindow.get().isShowing() && MyApplication.getInstance().torlevoVideoView != null&&MyApplication.getInstance().getClassDetails()!=null&&courseData!=null&&MyApplication.getInstance().getClassDetails().getData()!=null&&(MyApplication.getInstance().getClassDetails().getData().getGoodsId()!=courseData.getGoodsId()||MyApplication.getInstance().getClassDetails().getData().getProductId()!=courseData.getProductId())){
                            FloatWindow.get().show();
                            if (courseData!=null&&courseData.isHasRights()){
                                FloatWindow.get().updateY(1,0.9f);
                            }else {
                                FloatWindow.get().updateY(1,0.85f);
                            }
                        }
                    }
                    // lastY is updated on every move, so each step is compared with the one before
                    // it rather than with the touch start. Going 500→480 hides the window, then
                    // 480→490 can show it again.
                    lastY=nowY;
                }
                // Returning false lets the ListView still receive the event and scroll normally.
                return false;
            }
        });


        if (this.headerView == null) {
            this.headerView = getLayoutInflater().inflate(R.layout.head_layout3, null);
        }
        View headerView = this.headerView;
        authorNameText = headerView.findViewById(R.id.tv_author_name);
        authorIntroText = headerView.findViewById(R.id.tv_author_dec);
        TextView tv_zhankai = headerView.findViewById(R.id.tv_zhankai);
        collectText = headerView.findViewById(R.id.soucang);
        LinearLayout ll_xiazai = headerView.findViewById(R.id.ll_xiazai);
        LinearLayout ll_shoucang = headerView.findViewById(R.id.ll_shoucang);
        LinearLayout ll_zhankai = headerView.findViewById(R.id.ll_zhankai);
        avatarImage = headerView.findViewById(R.id.iv_userimg);
        collectIcon = headerView.findViewById(R.id.iv_shoucang);
        ImageView iv_zhankai = headerView.findViewById(R.id.iv_zhankai);
        // Runs on the first pre-draw only, because it removes itself. It shows the expand row when
        // the intro lays out in more than 3 lines. Returning false cancels that one drawing pass.
        authorIntroText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (authorIntroText != null) {
                    if (authorIntroText.getLayout().getLineCount() > 3) {
                        ll_zhankai.setVisibility(View.VISIBLE);
                    } else {
                        ll_zhankai.setVisibility(View.GONE);
                    }
                    authorIntroText.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return false;
            }
        });
        tv_zhankai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's own text serves as its state. While expanded, any number of lines
                // is allowed; collapsing goes back to 2 lines with an end ellipsis.
                if (!tv_zhankai.getText().equals("收起")) {
                    authorIntroText.setMaxLines(Integer.MAX_VALUE);
                    authorIntroText.setEllipsize(null);
                    iv_zhankai.setImageResource(R.mipmap.toprow_blue);
                    tv_zhankai.setText("收起");
                } else {
                    authorIntroText.setMaxLines(2);
                    authorIntroText.setEllipsize(TextUtils.TruncateAt.END);
                    iv_zhankai.setImageResource(R.mipmap.right_row_blue);
                    tv_zhankai.setText("展开");
                }
            }
        });

        ll_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored login flag gates the action. A user who is not logged in is sent to
                // the login flow, and nothing else happens.
                if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    AppUtils.goToOneLogin(getContext(), getActivity());
                } else if (courseData != null) {
                    // Sends the opposite of the current state. The UI changes only inside
                    // toShoucang's success branch.
                    if (liked) {
                        toShoucang(activity.goodsId, 0, courseData.getProductId());
                    } else {
                        toShoucang(activity.goodsId, 1, courseData.getProductId());
                    }
                }
            }
        });

        ll_xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes ahead only when AppUtils.isFastClick() returns true.
                if (AppUtils.isFastClick()) {
                    if (!(boolean) SPUtils.get(Constant.IsAlreadyLogin, false)) {
                        AppUtils.goToOneLogin(getContext(), getActivity());
                    } else if (hasRights) {
                        Intent intent = new Intent(getContext(), ChooseDownActivity.class);
                        intent.putExtra("goodsId", activity.goodsId);
                        intent.putExtra("productType", productType);
                        intent.putExtra("productId", activity.productId);
                        intent.putExtra("categoryId", activity.categoryId);
                        intent.putExtra("stageId", activity.stageId);
                        intent.putExtra("CurrentPosition", 1);
                        // The "hide" tag is added only while the host player is playing.
                        if (activity.videoView.isPlayState()) {
                            intent.putExtra("tag", "hide");
                        }
                        getContext().startActivity(intent);
                    } else {
                        ToastUtils.showToast("请先去购买，再下载");
                    }
                }

            }
        });
        // Header and footer are added only when the list has none, so a repeated call does not
        // stack them. Both are attached before any adapter is set by the load methods.
        if (courseList.getHeaderViewsCount() == 0) {
            courseList.addHeaderView(headerView);
        }
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.foot_layout, null);
        if (courseList.getFooterViewsCount()==0){
            courseList.addFooterView(footerView);
        }


        curriculums = new ArrayList<>();
        // Created here and released in onDestroy, so onDestroy relies on findIdAndNew having run.
        helper = new TorlevoVlmsHelper();

    }

    /**
     * Posts goodsId, like (0 removes, 1 adds) and productId to the collect API. With code 200 it
     * shows the server message, stores the logged-in flag and switches label, colour, icon and
     * liked to match status. Code 401 goes to token handling. Any other code just shows the
     * message. Parse errors are only printed.
     */
    private void toShoucang(int goodsId, int status, int productId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("goodsId", goodsId);
        map.put("like", status);
        map.put("productId", productId);
        RxHttpUtils.createApi(AndroidApi.class).Shoucang(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String response) {
                        try {
                            ShoucangBean shoucangBean = new Gson().fromJson(response, ShoucangBean.class);
                            if (shoucangBean.getCode() == 200) {
                                ToastUtils.showToast(shoucangBean.getMsg());
                                // A successful collect call means the session is valid, so the
                                // login flag is set again.
                                SPUtils.put(Constant.IsAlreadyLogin, true);
                                if (status == 0) {
                                    liked = false;
                                    collectText.setText("收藏");
                                    collectText.setTextColor(getContext().getResources().getColor(R.color.text666));
                                    collectIcon.setImageResource(R.mipmap.sc);
                                } else {
                                    liked = true;
                                    collectText.setText("已收藏");
                                    collectText.setTextColor(getContext().getResources().getColor(R.color.textF36A0C));
                                    collectIcon.setImageResource(R.mipmap.soucang);
                                }


                            } else if (shoucangBean.getCode() == 401) {
                                AppUtils.dealNet401();
                                AppUtils.checkTokenToLogin(getContext(), activity, shoucangBean.getMsg());
                            } else {
                                ToastUtils.showToast(shoucangBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    /**
     * Parent view for showAtLocation. The selector popup opens only when this and popupWindow are
     * both set.
     */
    private View popupAnchor;
    private TextView hdText;
    private TextView sdText;
    private TextView fluText;
    private TextView speedText;
    private TextView qualityText;
    private TextView titleText;
    private TextView selectText;
    /**
     * Starts at 3, the same value setQuality maps to the hd label.
     */
    private int quality = 3;
    private FooterAdapter.ViewHolder holder;
    private List<TorlevoVlmsHelper.CurriculumsDetail> curriculums;

    /**
     * Stores the chosen quality and copies the matching option's text into the selector label: 1
     * flu, 2 sd, 3 hd. Any other value is stored without changing the label. The popup is
     * dismissed in every case.
     */
    private void setQuality(int quality) {
        this.quality = quality;
        switch (quality) {
            case 1:
                selectText.setText(fluText.getText());
                break;
            case 2:
                selectText.setText(sdText.getText());
                break;
            case 3:
                selectText.setText(hdText.getText());
                break;
            default:
                break;
        }
        popupWindow.dismiss();
    }

    /**
     * Network version of getCurriculumDetail1. It is triggered by RefreshEvent 4 and has the same
     * first-chapter rule. Unlike the local load, it has no try/catch, so malformed data throws
     * inside onSuccess; data without chapters is skipped.
     */
    private void loadDetails(int productId, int goodsId) {
        if (activity != null) {
            RxHttpUtils.createApi(AndroidApi.class).getKedetails(productId, goodsId).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
                @Override
                protected void onSuccess(String s) {
                    // Hidden before parsing, so it stays hidden even when the parsed data is
                    // skipped.
                    loadingBar.setVisibility(View.GONE);
                    items.clear();
                    Gson gson = new Gson();//创建Gson对象
                    classDetails = gson.fromJson(s, ClassDetails.class);
                    courseData = classDetails.getData();
                    // Unlike the argument path, empty data is checked here instead of caught, so
                    // nothing on screen changes when there are no chapters.
                    if (courseData != null && courseData.getChapterList() != null && !courseData.getChapterList().isEmpty()) {
                        items.addAll(courseData.getChapterList().get(0).getItemList());
                        hasRights = courseData.isHasRights();
                        if (courseData.isLiked()) {
                            liked = true;
                            collectText.setText("已收藏");
                            collectText.setTextColor(getContext().getResources().getColor(R.color.textF36A0C));
                            collectIcon.setImageResource(R.mipmap.soucang);
                        } else {
                            liked = false;
                            collectText.setText("收藏");
                            collectText.setTextColor(getContext().getResources().getColor(R.color.text666));
                            collectIcon.setImageResource(R.mipmap.sc);
                        }
                        guessList.clear();
                        guessList.addAll(courseData.getGuessList());
                        productType = courseData.getProductType();
                        Glide.with(getContext()).load(courseData.getAvatar()).apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(getActivity()))).into(avatarImage);
                        authorIntroText.setText(courseData.getAuthorIntro());
                        authorNameText.setText(courseData.getAuthor());
                        courseAdapter = new TorlevoCurriculumListViewAdapter3(classDetails.getData(), getContext(), position);
                        courseList.setAdapter(courseAdapter);
                        bindItemClick();
                    }
                }

                @Override
                protected void onError(String errorMsg) {
                    // Network errors only show a toast; the reload view is not shown on this path.
                    ToastUtils.showToast(errorMsg.toString());
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void StopEvent(ChangeItemEvent event) {

        try {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setIsclicked(false);
            }
            items.get(event.getMessage()).setIsclicked(true);
            courseAdapter.notifyDataSetChanged();
            EventBus.getDefault().post(new YanSeEvent(1));
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
    }

    /**
     * Opens the system app-details settings page for this package. NEW_TASK lets the settings
     * screen start in its own task.
     */
    public void getAppDetailSettingIntent() {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", ContextUtil.getPackageName(), null));
        startActivity(localIntent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Order matters: views must be looked up before the argument JSON is bound to them.
        findIdAndNew();
        getCurriculumDetail1();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_hd:
                setQuality(3);
                break;
            case R.id.tv_sd:
                setQuality(2);
                break;
            case R.id.tv_flu:
                setQuality(1);
                break;
            case R.id.rl_bot:
                break;
            case R.id.tv_reload:
                // Reload parses the same fragment argument again; it does not go to the network.
                loadingBar.setVisibility(View.VISIBLE);
                reloadText.setVisibility(View.GONE);
                getCurriculumDetail1();
                break;
            case R.id.ll_selbit:
                int[] location = new int[2];
                selectText.getLocationOnScreen(location);
                int labelWidth = selectText.getMeasuredWidth();
                int labelHeight = selectText.getMeasuredHeight();
                // Popup origin is the label's screen position plus three quarters of its size,
                // using integer division. A label at (100, 200) with size 80×40 gives (160, 230).
                if (popupWindow != null && popupAnchor != null) {
                    popupWindow.showAtLocation(popupAnchor, Gravity.NO_GRAVITY, location[0] + labelWidth * 3 / 4,
                            location[1] + labelHeight * 3 / 4);
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Sets viewReady so later setUserVisibleHint calls may touch the floating window. The cast
        // throws ClassCastException if the host is any other activity.
        super.onCreateView(inflater, container, savedInstanceState);
        viewReady=true;
        activity = (FaceToFacePlayerActivity) getContext();
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.torlevo_fragment_tab_cur3, container, false);
        }
        // Registered on every view creation. onDestroyView unregisters, so each view lifetime has
        // exactly one registration.
        EventBus.getDefault().register(this);
        return rootView;
    }



    /**
     * Adapter for the "guess" product list: name, intro, author, a rounded logo and the play count
     * formatted by CountUtil. The row holder is kept in the outer fragment's holder field.
     */
    public class FooterAdapter extends BaseAdapter {


        List<ClassDetails.DataBean.GuessListBean> guessList;
        public FooterAdapter(List<ClassDetails.DataBean.GuessListBean> guessList) {
            this.guessList=guessList;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Row fields are filled only in the branch that inflates a new view; the else branch
            // just takes the holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_footer_layout, null);
                holder = new ViewHolder();
                holder.productName =  convertView.findViewById(R.id.contenttitle);
                holder.productIntro = convertView.findViewById(R.id.tv_content);
                holder.playCountText = convertView.findViewById(R.id.checktimes);
                holder.productImage = convertView.findViewById(R.id.iv_product);
                holder.authorNameText = convertView.findViewById(R.id.tv_name);
                holder.titleLabel = convertView.findViewById(R.id.tv_title);
                // The section title shows only on the first row, so it appears once above the
                // list.
                if (position == 0) {
                    holder.titleLabel.setVisibility(View.VISIBLE);
                } else {
                    holder.titleLabel.setVisibility(View.GONE);
                }
                holder.productName.setText(guessList.get(position).getProductName());
                holder.productIntro.setText(guessList.get(position).getProductIntro());
                holder.authorNameText.setText(guessList.get(position).getAuthor());
                Glide.with(getContext()).load(guessList.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).transform(new GlideRoundTransform(getContext()))).into(holder.productImage);
                holder.playCountText.setText(CountUtil.TransferCountplay(guessList.get(position).getPlayCount()));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            return convertView;
        }

        @Override
        public int getCount() {
            return guessList.size();
        }

        @Override
        public Object getItem(int position) {
            return guessList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        private class ViewHolder {
            TextView productName;
            TextView playCountText;
            TextView authorNameText;
            ImageView productImage;
            TextView productIntro;
            TextView titleLabel;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // helper is created in findIdAndNew, so this relies on that method having run during
        // onActivityCreated.
        helper.destroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check avoids an error if the view is destroyed without registration
        // having happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume the floating player is shown, placed with the same 0.9f/0.85f rule used
        // elsewhere.
        if (FloatWindow.get() != null) {
            FloatWindow.get().show();
            if (courseData!=null&&courseData.isHasRights()){
                FloatWindow.get().updateY(1,0.9f);
            }else {
                FloatWindow.get().updateY(1,0.85f);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Only message 4 starts a network reload, using the host activity's current productId and
        // goodsId.
        if (event.getMessage()==4){
            loadDetails(activity.productId,activity.goodsId);
        }
    }

    /**
     * setUserVisibleHint can arrive before onCreateView. This flag keeps that early call away from
     * the floating window until a view exists.
     */
    private boolean viewReady=false;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Acts only when the tab becomes visible after its view exists, then places the floating
        // player with the usual rights-based rule.
        if (getUserVisibleHint()&&viewReady){
            if (FloatWindow.get() != null) {
                FloatWindow.get().show();
                if (courseData!=null&&courseData.isHasRights()){
                    FloatWindow.get().updateY(1,0.9f);
                }else {
                    FloatWindow.get().updateY(1,0.85f);
                }
            }
        }
    }

    private int pendingIndex;
    int defaultMode = 2;

    private void bindItemClick() {
        // Header and footer clicks also reach this listener, so positions are range-checked before
        // they are mapped to items.
        courseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // position 0 is the header view
                if (position>0&&position<=items.size()){
                    for (int i = 0; i < items.size(); i++) {
                        if (i==position-1){
                            items.get(i).setIsclicked(true);
                        }else {
                            items.get(i).setIsclicked(false);
                        }
                    }
                    // With rights, the chosen index goes out as PosEvent. Without rights, the
                    // toast depends on the stored login flag, and the item stays highlighted
                    // anyway.
                    if (courseData.isHasRights()) {
                        EventBus.getDefault().post(new PosEvent(position-1));
                    }else {
                        if ((boolean) (SPUtils.get(Constant.IsAlreadyLogin, false))) {
                            ToastUtils.showToast("请先购买");
                        }else {
                            ToastUtils.showToast("请先登录");
                        }
                    }
                }
                // Runs on every click, including header and footer taps, so the list always
                // redraws with the current flags.
                courseAdapter.notifyDataSetChanged();
            }
        });
    }


}

/*
 * Shows one note with its replies in a paged list, and lets the user like the note or a reply,
 * reply to the note, and edit or delete their own note. getLayoutId reads the note id from the
 * intent. Each onResume calls getReplyDetail, which fills the header view and the first page of
 * replies. The list's load-more callback calls getMoreData, which appends later pages into the
 * same recordsBeans list the adapter shows. data, recordsBeans, currentpage, hasRights and adapter
 * are shared by these paths. Every request carries one tag string, and onDestroy cancels by that
 * tag.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newui;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.AndroidApi;
import com.easefun.polyv.livecloudclass.modules.data.AppLinksUtilZB;
import com.easefun.polyv.livecloudclass.modules.data.AppUtils;
import com.easefun.polyv.livecloudclass.modules.data.BaseActivity;
import com.easefun.polyv.livecloudclass.modules.data.BaseBean;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyv.livecloudclass.modules.data.DianZanBean;
import com.easefun.polyv.livecloudclass.modules.data.ReplyDetailBean;
import com.easefun.polyv.livecloudclass.modules.data.ZBBianjireFresh;
import com.easefun.polyv.livecloudclass.modules.data.playerNote;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters.PlayDetailsReplyAdapter;
import com.easefun.polyv.livecloudclass.modules.widget.GlideCircleTransform;
import com.easefun.polyv.livecloudclass.modules.widget.PullToRefreshRecyclerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the list's refresh and load-more listener in init; only the load-more
 * callback does any work.
 */
public class HFReplyDetailsPlayActivity extends BaseActivity implements PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener {

    PullToRefreshRecyclerView rcycleview;
    ImageView iv_back;
    TextView et_reply;


    private View headview;

    ImageView iv_userimg;
    TextView tv_name;
    private TextView tv_mybianji;
    private TextView tv_myshanchu;
    private TextView tv_wtgtip;
    TextView tv_time;
    TextView content;
    TextView zhankai;
    ImageView iv_content;
    TextView tv_coursename;
    TextView lianxishuliang;
    TextView tv_replycount;
    LinearLayout ll_content;
    /**
     * Backing list handed to the adapter's constructor, so changes here show after
     * notifyDataSetChanged. getReplyDetail clears and refills it, getMoreData appends to it, and
     * the like listeners index into it by adapter position.
     */
    private ArrayList<ReplyDetailBean.DataBean.ReplyListBean> recordsBeans = new ArrayList<>();
    PlayDetailsReplyAdapter adapter;
    /**
     * Holds the reply list from the most recent successful response, either the detail's reply
     * list or a page's records.
     */
    private List<ReplyDetailBean.DataBean.ReplyListBean> replyList;

    /**
     * Read from the "noteId" extra, defaulting to 0. It is sent with the detail request, the page
     * request and the reply link.
     */
    private int noteId;
    /**
     * Null until the first successful detail response. The like button, the reply box, and the
     * edit and delete actions read it.
     */
    private ReplyDetailBean.DataBean data;
    private boolean IsFromMainPlayer = false;
    private String noReviewText;
    /**
     * Copied from the detail response. It decides whether tapping the reply box opens the reply
     * link or shows a toast, and it is passed to each new adapter.
     */
    private boolean hasRights;
    /**
     * Set only after a like on the note succeeds. data.isUserHasLiked() keeps its old value until
     * the next detail load, so this flag blocks a second like in the meantime.
     */
    private boolean noteLiked;
    LinearLayout ll_headnothing;
    LinearLayout llNothing;
    RelativeLayout rlBottom;
    ImageView ivDianzan;
    TextView tvDianzancishu;

    private int productId;
    private int goodsId;
    /**
     * Next page for getMoreData. It starts at 2 because the detail response already carries the
     * first page of replies. Each detail load resets it to 2, and each successful page adds 1.
     * Example: after the detail load the first load-more asks for current=2, then 3.
     */
    private int currentpage = 2;

    @Override
    public int getLayoutId() {
        // The intent extras are read here instead of in init; noReviewText stays null when the
        // extra is absent.
        noteId = getIntent().getIntExtra("noteId", 0);
        noReviewText = getIntent().getStringExtra("noReviewText");
        return R.layout.activity_replay_details_hf;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        llNothing = (LinearLayout) findViewById(R.id.ll_nothing);
        iv_back = findViewById(R.id.iv_back);
        rcycleview = findViewById(R.id.rcycleview);
        et_reply = findViewById(R.id.et_reply);
        ivDianzan = findViewById(R.id.iv_dianzan);
        tvDianzancishu = findViewById(R.id.tv_dianzancishu);
        rlBottom = (RelativeLayout) findViewById(R.id.rl_bottom);

        // The list is vertical with pull-to-refresh turned off and load-more turned on. This
        // activity receives the load-more callbacks.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的
        rcycleview.setLayoutManager(mLayoutManager);
        rcycleview.setPullRefreshEnabled(false);
        rcycleview.setLoadMoreEnabled(true);
        rcycleview.setRefreshAndLoadMoreListener(this);
        // The note itself is shown as a header view above the reply list, so all of its views are
        // looked up from headview.
        headview = LayoutInflater.from(this).inflate(R.layout.zbhead_item_details_reply_layout, null);
        iv_userimg = (ImageView) headview.findViewById(R.id.iv_userimg);
        ll_headnothing = (LinearLayout) headview.findViewById(R.id.ll_headnothing);
        tv_name = (TextView) headview.findViewById(R.id.tv_name);
        tv_mybianji = (TextView) headview.findViewById(R.id.tv_mybianji);
        tv_myshanchu = (TextView) headview.findViewById(R.id.tv_myshanchu);
        tv_wtgtip = (TextView) headview.findViewById(R.id.tv_wtgtip);
        tv_time = (TextView) headview.findViewById(R.id.tv_time);
        content = (TextView) headview.findViewById(R.id.content);
        zhankai = (TextView) headview.findViewById(R.id.zhankai);
        iv_content = (ImageView) headview.findViewById(R.id.iv_content);
        tv_coursename = (TextView) headview.findViewById(R.id.tv_coursename);
        lianxishuliang = (TextView) headview.findViewById(R.id.lianxishuliang);
        tv_replycount = (TextView) headview.findViewById(R.id.tv_replycount);
        ll_content = (LinearLayout) headview.findViewById(R.id.ll_content);
        rcycleview.addHeaderView(headview);
        // Back arrow just closes the activity.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();


            }
        });


        // Logged-out users get no response. With rights, it builds a link from noteId and the note
        // author's user id and hands it to AppLinksUtilZB.getlinkport. Without rights, it shows
        // noReviewText when that is non-empty and a fixed message otherwise.
        et_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    if (hasRights) {
                        String url = "toppps://replyCommite?noteId=" + noteId + "&replyUserId=" + data.getUserId();
                        AppLinksUtilZB.getlinkport(url, HFReplyDetailsPlayActivity.this);
                        int replyNoteId = data.getUserId();
                        String linkString = "";
                        linkString = replyNoteId + "";
                    } else {
                        if (!TextUtils.isEmpty(noReviewText)) {
                            ToastUtils.showToast(noReviewText);
                        } else {
                            ToastUtils.showToast("请先购买再留言。");
                        }
                    }
                }
            }
        });
        // Liking the note is handled entirely by goToDianzan.
        ivDianzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToDianzan();

            }
        });
        // Acts only when AppUtils.isFastClick() returns true. It opens CommitNoteActivity with the
        // note id as "reviewId" and the current text as "NoteContent". The reload in onResume then
        // shows any edit on return.
        tv_mybianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(HFReplyDetailsPlayActivity.this, CommitNoteActivity.class);
                    intent.putExtra("reviewId", data.getNoteId());
                    intent.putExtra("NoteContent", data.getNoteContent());
                    startActivity(intent);
                }

            }
        });
        // Builds a confirm dialog from a custom layout, also guarded by isFastClick. The no button
        // only dismisses it; the yes button dismisses it and then deletes the note through
        // deletMynote.
        tv_myshanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    View dialogView = getLayoutInflater().inflate(R.layout.hfdialog_delet_layout, null);
                    TextView tv_no = dialogView.findViewById(R.id.tv_no);
                    TextView tv_yes = dialogView.findViewById(R.id.tv_yes);
                    final AlertDialog builder = DialogUtils.ShowDialog315(dialogView, HFReplyDetailsPlayActivity.this);
                    builder.setView(dialogView);
                    tv_no.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                        }
                    });
                    tv_yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            builder.dismiss();
                            deletMynote(data.getNoteId());
                        }
                    });
                    builder.show();
                }
            }
        });
    }

    /**
     * Left empty; loading happens in onResume through getReplyDetail.
     */
    @Override
    public void intData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with exactly this string, which every request on this
        // screen uses.
        RxHttpUtils.cancel("取消网络请求ReplyDetailsPlayActivity");
    }

    /**
     * Does nothing when logged out. It also does nothing until data has been loaded by
     * getReplyDetail().
     */
    private void goToDianzan() {
        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
            if (data == null) {
                return;
            }
            // Checks both the server flag from the last detail load and the local noteLiked flag,
            // so a like made on this screen counts even before the data is reloaded.
            if (data.isUserHasLiked() || noteLiked) {
                ToastUtils.showToast("您已经点过赞了哦");
                return;
            }
            // The request body carries only the note id under the key "noteId".
            HashMap<String, Integer> map = new HashMap<>();
            map.put("noteId", data.getNoteId());
            RxHttpUtils.createApi(AndroidApi.class).PushDianZan(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
                @Override
                protected void onSuccess(String responseBody) {
                    try {
                        DianZanBean bean = new Gson().fromJson(responseBody, DianZanBean.class);
                        // On code 200 it marks the note liked locally. It shows the like count
                        // returned by the server and switches the icon and text color. It then
                        // posts a playerNote event with the note id so other EventBus subscribers
                        // can react.
                        if (bean.getCode() == 200) {
                            ToastUtils.showToast("感谢您的认可");
                            noteLiked = true;
                            ivDianzan.setImageResource(R.drawable.dzfx);
                            tvDianzancishu.setText(bean.getData().getAgreeCount() + "");
                            tvDianzancishu.setTextColor(getResources().getColor(R.color.textF36A0C));
                            EventBus.getDefault().post(new playerNote(data.getNoteId()));
                        } else {
                            // Code 401 gets no toast; any other non-200 code shows the server
                            // message. Parse failures fall through to the catch and are only
                            // printed.
                            if (bean.getCode() != 401) {
                                ToastUtils.showToast(bean.getMsg());
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                protected void onError(String errorMsg) {
                    ToastUtils.showToast(errorMsg);
                }

                @Override
                protected String setTag() {
                    return "取消网络请求ReplyDetailsPlayActivity";
                }
            });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail reloads on every resume, including the first one. Returning from the edit
        // screen therefore refreshes the header and resets the reply list to its first page.
        getReplyDetail();
        // The "tag" extra picks the float window state. When true, an existing hidden window is
        // shown; when false or absent, a showing window is hidden. Both branches do nothing when
        // FloatWindow.get() returns null.
        if (getIntent().getBooleanExtra("tag", false)) {
            if (FloatWindow.get() != null && !FloatWindow.get().isShowing()) {
                FloatWindow.get().show();
            }
        } else {
            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
    }

    private void getReplyDetail() {
        // Clearing adapter means the success path below builds a new adapter over recordsBeans and
        // sets it on the list, unless a page response has set adapter in the meantime.
        adapter = null;
        // The stored user id (0 when none is saved) is sent with the note id, and the same stored
        // value is compared with the note author below.
        int userid = SPUtils.get(Constant.userid, 0);
        HashMap<String, Object> map = new HashMap<>();
        map.put("noteId", noteId);
        map.put("userId", userid);
        RxHttpUtils
                .createApi(AndroidApi.class)
                .reviewsAnswerDetails(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String responseBody) {
                        try {
                            String jMessage = "huifang" + responseBody;
                            ReplyDetailBean bean = new Gson().fromJson(responseBody, ReplyDetailBean.class);
                            if (bean.getCode() == 200) {
                                data = bean.getData();
                                if (data != null) {

                                    // A count of 0 or less shows the fixed placeholder label
                                    // instead of a number.
                                    if (data.getAgreeCount() > 0) {
                                        tvDianzancishu.setText(data.getAgreeCount() + "");
                                    } else {
                                        tvDianzancishu.setText("赞");
                                    }
                                    // Glide loads the avatar cropped to a circle, using one
                                    // default drawable for both placeholder and error. The product
                                    // logo below uses its own default drawable the same way.
                                    Glide.with(HFReplyDetailsPlayActivity.this)
                                            .load(data.getAvatar())
                                            .apply(new RequestOptions().placeholder(R.drawable.txmoren).error(R.drawable.txmoren).transform(new GlideCircleTransform(HFReplyDetailsPlayActivity.this)))
                                            .into(iv_userimg);
                                    Glide.with(HFReplyDetailsPlayActivity.this)
                                            .load(data.getProductLogo())
                                            .apply(new RequestOptions().placeholder(R.drawable.top1).error(R.drawable.top1))
                                            .into(iv_content);
                                    tv_name.setText(data.getRealName());
                                    // Owner-only controls depend on the note status. Status 5
                                    // shows the reject text and the delete button and hides edit
                                    // and the bottom bar. Status 6 does the same but keeps edit
                                    // visible. Status 10 hides the tip, edit and delete buttons
                                    // and shows the bottom bar. Any other status leaves edit
                                    // visible from the line above and the rest unchanged.
                                    if (data.getUserId() == SPUtils.get(Constant.userid, 0)) {
                                        tv_mybianji.setVisibility(View.VISIBLE);
                                        if (data.getStatus() == 5) {
                                            tv_mybianji.setVisibility(View.GONE);
                                            tv_wtgtip.setVisibility(View.VISIBLE);
                                            tv_wtgtip.setText(data.getRejectText() + "");
                                            rlBottom.setVisibility(View.GONE);
                                            tv_myshanchu.setVisibility(View.VISIBLE);
                                        } else if (data.getStatus() == 6) {
                                            tv_mybianji.setVisibility(View.VISIBLE);
                                            tv_wtgtip.setVisibility(View.VISIBLE);
                                            tv_wtgtip.setText(data.getRejectText() + "");
                                            rlBottom.setVisibility(View.GONE);
                                            tv_myshanchu.setVisibility(View.VISIBLE);
                                        } else if (data.getStatus() == 10) {
                                            tv_mybianji.setVisibility(View.GONE);
                                            tv_wtgtip.setVisibility(View.GONE);
                                            rlBottom.setVisibility(View.VISIBLE);
                                            tv_myshanchu.setVisibility(View.GONE);
                                        }
                                    } else {
                                        tv_mybianji.setVisibility(View.GONE);
                                        tv_myshanchu.setVisibility(View.GONE);
                                        tv_wtgtip.setVisibility(View.GONE);
                                    }
                                    content.setText(data.getNoteContent());
                                    zhankai.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                    tv_coursename.setText(data.getProductName());
                                    tv_time.setText(data.getTimeBefore());
                                    tv_replycount.setText(data.getReplyCount() + "条回复");
                                    // The summary is built from the product's review count and the
                                    // ReviewBizName preference, falling back to the literal
                                    // default when the preference is unset.
                                    lianxishuliang.setText("共有" + data.getProductReviewCount() + "个精彩" + SPUtils.get(Constant.ReviewBizName, "留言"));
                                    // Runs once, just before content is next drawn, when its
                                    // layout and line count are known. More than 3 lines shows the
                                    // toggle, so 5 lines shows it and 3 lines hides it. The
                                    // listener removes itself, and returning false cancels that
                                    // one draw pass.
                                    content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                                        @Override
                                        public boolean onPreDraw() {
                                            int lineCount = content.getLayout().getLineCount();

                                            if (lineCount > 3) {
                                                zhankai.setVisibility(View.VISIBLE);
                                            } else {
                                                zhankai.setVisibility(View.GONE);
                                            }
                                            content.getViewTreeObserver().removeOnPreDrawListener(this);
                                            return false;
                                        }
                                    });
                                    // Replaces any listener set by an earlier load. When the label
                                    // reads 展开, it lifts the limit to 100 lines and changes the
                                    // label to 收起; otherwise it goes back to 3 lines. With no
                                    // replies, the expanded state shows the header's empty view
                                    // and the collapsed state shows the screen-level one.
                                    zhankai.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (zhankai.getText().equals("展开")) {
                                                content.setMaxLines(100);
                                                zhankai.setText("收起");
                                                if (recordsBeans.size() == 0) {
                                                    ll_headnothing.setVisibility(View.VISIBLE);
                                                    llNothing.setVisibility(View.GONE);
                                                }
                                            } else {
                                                content.setMaxLines(3);
                                                zhankai.setText("展开");
                                                if (recordsBeans.size() == 0) {
                                                    ll_headnothing.setVisibility(View.GONE);
                                                    llNothing.setVisibility(View.VISIBLE);
                                                }
                                            }
                                        }
                                    });
                                    ll_content.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (AppUtils.isFastClick()) {
                                                int clickedProductId = productId;
                                            }
                                        }
                                    });
                                    // Set before the adapter is built below, because the
                                    // constructor takes this value.
                                    hasRights = data.isHasRights();

                                    // Icon and count color follow the server's liked flag. This
                                    // also resets a like made locally before the reload to the
                                    // server's view.
                                    if (data.isUserHasLiked()) {
                                        if (ivDianzan != null) {
                                            ivDianzan.setImageResource(R.drawable.dzfx);
                                        }
                                        if (tvDianzancishu != null) {
                                            tvDianzancishu.setTextColor(getResources().getColor(R.color.textF36A0C));
                                        }
                                    } else {
                                        if (ivDianzan != null) {
                                            ivDianzan.setImageResource(R.drawable.dzhfgray);
                                        }
                                        if (tvDianzancishu != null) {
                                            tvDianzancishu.setTextColor(getResources().getColor(R.color.text666));
                                        }
                                    }
                                    if (et_reply != null) {
                                        // The reply box hint joins the author's name with the
                                        // ReviewBizName preference, which defaults to an empty
                                        // string.
                                        et_reply.setText("回复" + data.getRealName() + SPUtils.get(Constant.ReviewBizName, ""));
                                    }

                                    // Resets paging for a fresh first page. It empties the shared
                                    // list, points the next load at page 2, and clears the list's
                                    // no-more flag so load-more can run again.
                                    recordsBeans.clear();
                                    currentpage = 2;
                                    rcycleview.setNoMoreDate(false);
                                    replyList = data.getReplyList();
                                    // When the response has no reply list, recordsBeans stays
                                    // empty and no adapter or listener is set up in this pass.
                                    if (replyList != null) {
                                        recordsBeans.addAll(replyList);
                                        ll_headnothing.setVisibility(View.GONE);
                                        llNothing.setVisibility(View.GONE);
                                        // The empty view is chosen by the toggle's label, the same
                                        // rule the toggle click uses. Example: zero replies with
                                        // the label reading 展开 shows llNothing and hides the
                                        // header's empty view.
                                        if (zhankai.getText().equals("收起")) {
                                            if (recordsBeans.size() == 0) {
                                                ll_headnothing.setVisibility(View.VISIBLE);
                                                llNothing.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (recordsBeans.size() == 0) {
                                                ll_headnothing.setVisibility(View.GONE);
                                                llNothing.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        // A new adapter is set on the list. If adapter is still
                                        // set, it is refreshed only while the list is mid
                                        // load-more or mid refresh, and that load state is ended
                                        // first.
                                        if (adapter == null) {
                                            adapter = new PlayDetailsReplyAdapter(recordsBeans, LayoutInflater.from(HFReplyDetailsPlayActivity.this), HFReplyDetailsPlayActivity.this, hasRights);
                                            if (rcycleview != null) {
                                                rcycleview.setAdapter(adapter);
                                            }
                                        } else {
                                            if (rcycleview != null) {
                                                if (rcycleview.isLoading()) {
                                                    rcycleview.loadMoreComplete();
                                                    adapter.notifyDataSetChanged();
                                                } else if (rcycleview.isRefreshing()) {
                                                    rcycleview.refreshComplete();
                                                    adapter.notifyDataSetChanged();
                                                }
                                            }
                                        }
                                        // Likes on a reply look the reply up in recordsBeans by
                                        // position and skip replies already marked liked. The
                                        // reply id is sent under the key "noteId". On code 200 the
                                        // reply is marked liked, its count is set from the
                                        // response and the list is redrawn. On 401
                                        // SPUtils.clearAll() wipes the stored preferences; any
                                        // other code shows the server message.
                                        adapter.setOnDianzanLintener(new PlayDetailsReplyAdapter.OnDianzanClick() {
                                            @Override
                                            public void onDianzanClick(int position) {
                                                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                    if (recordsBeans.get(position).isUserHasLiked()) {
                                                        ToastUtils.showToast("您已经点过赞了哦");


                                                    } else {
                                                        HashMap<String, Integer> map = new HashMap<>();
                                                        map.put("noteId", recordsBeans.get(position).getReplyId());
                                                        RxHttpUtils.createApi(AndroidApi.class).PushDianZan(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
                                                            @Override
                                                            protected void onSuccess(String responseBody) {
                                                                DianZanBean bean = new Gson().fromJson(responseBody, DianZanBean.class);
                                                                if (bean.getCode() == 200) {
                                                                    ToastUtils.showToast("感谢您的认可");
                                                                    recordsBeans.get(position).setUserHasLiked(true);
                                                                    recordsBeans.get(position).setAgreeCount(bean.getData().getAgreeCount());
                                                                    adapter.notifyDataSetChanged();
                                                                } else {
                                                                    if (bean.getCode() != 401) {
                                                                        ToastUtils.showToast(bean.getMsg());
                                                                    } else {
                                                                        SPUtils.clearAll();
                                                                    }
                                                                }

                                                            }

                                                            @Override
                                                            protected void onError(String errorMsg) {
                                                                ToastUtils.showToast(errorMsg);
                                                            }

                                                            @Override
                                                            protected String setTag() {
                                                                return "取消网络请求ReplyDetailsPlayActivity";
                                                            }
                                                        });

                                                    }
                                                }
                                            }
                                        });
                                    }
                                }
                            } else {
                                // A failed detail load shows the server message unless the code is
                                // 401. The network onError below is empty, so the screen keeps
                                // whatever it showed before.
                                if (bean.getCode() != 401) {
                                    ToastUtils.showToast(bean.getMsg());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onError(String errorMsg) {

                    }

                    @Override
                    protected String setTag() {
                        return "取消网络请求ReplyDetailsPlayActivity";
                    }
                });
    }

    @Override
    public void onRecyclerViewRefresh() {
    }

    @Override
    public void onRecyclerViewLoadMore() {
        getMoreData();
    }

    private void getMoreData() {
        // Asks for 10 replies of page currentpage. Unlike the detail request, it sends no user id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("noteId", noteId);
        map.put("current", currentpage);
        map.put("pageSize", 10);
        RxHttpUtils.createApi(AndroidApi.class).reviewsAnswerList(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onSuccess(String responseBody) {
                try {
                    String jMessage = "more" + responseBody;
                    ReplyDetailBean bean = new Gson().fromJson(responseBody, ReplyDetailBean.class);
                    if (bean.getCode() == 200) {
                        // The page response is kept apart from data, so data still holds the
                        // note detail.
                        ReplyDetailBean.DataBean pageData = bean.getData();
                        if (pageData != null) {
                            // Records from each page are appended, and the page counter advances
                            // after every successful page, even an empty one. Example: page 2
                            // returns 10 replies, so recordsBeans grows by 10 and the next load
                            // asks for page 3.
                            replyList = pageData.getRecords();

                            recordsBeans.addAll(replyList);
                            currentpage = currentpage + 1;
                            // An adapter is built here if none exists, as happens when the detail
                            // response had no reply list.
                            if (adapter == null) {
                                adapter = new PlayDetailsReplyAdapter(recordsBeans, LayoutInflater.from(HFReplyDetailsPlayActivity.this), HFReplyDetailsPlayActivity.this, hasRights);
                                if (rcycleview != null) {
                                    rcycleview.setAdapter(adapter);
                                }
                            } else {
                                if (rcycleview != null) {
                                    // While a load-more is running it ends that state and redraws.
                                    // An empty page also sets the list's no-more flag, which stops
                                    // further load-more requests until the next detail load clears
                                    // it.
                                    if (rcycleview.isLoading()) {
                                        rcycleview.loadMoreComplete();
                                        adapter.notifyDataSetChanged();
                                        if (replyList.size() == 0) {
                                            rcycleview.setNoMoreDate(true);
                                        }
                                    } else if (rcycleview.isRefreshing()) {
                                        rcycleview.refreshComplete();
                                    }

                                }
                            }
                            // Registers the same reply-like handler as getReplyDetail and replaces
                            // the previous one. The one difference is that a 401 here only skips
                            // the toast and leaves stored preferences alone.
                            adapter.setOnDianzanLintener(new PlayDetailsReplyAdapter.OnDianzanClick() {
                                @Override
                                public void onDianzanClick(int position) {
                                    if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                        if (recordsBeans.get(position).isUserHasLiked()) {
                                            ToastUtils.showToast("您已经点过赞了哦");


                                        } else {
                                            HashMap<String, Integer> map = new HashMap<>();
                                            map.put("noteId", recordsBeans.get(position).getReplyId());
                                            RxHttpUtils.createApi(AndroidApi.class).PushDianZan(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
                                                @Override
                                                protected void onSuccess(String responseBody) {
                                                    DianZanBean bean = new Gson().fromJson(responseBody, DianZanBean.class);
                                                    if (bean.getCode() == 200) {
                                                        ToastUtils.showToast("感谢您的认可");
                                                        recordsBeans.get(position).setUserHasLiked(true);
                                                        recordsBeans.get(position).setAgreeCount(bean.getData().getAgreeCount());
                                                        adapter.notifyDataSetChanged();
                                                    } else {
                                                        if (bean.getCode() != 401) {
                                                            ToastUtils.showToast(bean.getMsg());
                                                        }
                                                    }

                                                }

                                                @Override
                                                protected void onError(String errorMsg) {
                                                    ToastUtils.showToast(errorMsg);
                                                }

                                                @Override
                                                protected String setTag() {
                                                    return "取消网络请求ReplyDetailsPlayActivity";
                                                }
                                            });

                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        // A page response with a non-200 code shows the server message unless the
                        // code is 401. The load-more state is not ended on this path.
                        if (bean.getCode() != 401) {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onError(String errorMsg) {
                // A network failure ends the load-more state so the list can ask again, then shows
                // the error.
                if (rcycleview != null && rcycleview.isLoading()) {
                    rcycleview.loadMoreComplete();
                }
                ToastUtils.showToast(errorMsg);
            }

            @Override
            protected String setTag() {
                return "取消网络请求ReplyDetailsPlayActivity";
            }
        });
    }

    /**
     * Deletes the note with the given id through deleteReviews. On code 200 it posts a
     * ZBBianjireFresh event for other subscribers and closes this screen. Any other code, or a
     * network error, shows a toast and the screen stays open.
     */
    private void deletMynote(int reviewId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("reviewId", reviewId);
        RxHttpUtils.createApi(AndroidApi.class).deleteReviews(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onSuccess(String responseBody) {
                try {
                    BaseBean bean = new Gson().fromJson(responseBody, BaseBean.class);
                    if (bean.getCode() == 200) {
                        EventBus.getDefault().post(new ZBBianjireFresh());
                        finish();
                    } else {
                        ToastUtils.showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }

            @Override
            protected String setTag() {
                return "取消网络请求ReplyDetailsPlayActivity";
            }
        });
    }

    /**
     * Sends the same delete request as deletMynote. On success it posts the same event but stays
     * open and reloads the detail, which resets the reply list to its first page.
     */
    private void deletMyreplay(int reviewId) {
        HashMap<String, Integer> map = new HashMap<>();
        map.put("reviewId", reviewId);
        RxHttpUtils.createApi(AndroidApi.class).deleteReviews(map).compose(Transformer.switchSchedulers()).subscribe(new CommonObserver<String>() {
            @Override
            protected void onSuccess(String responseBody) {
                try {
                    BaseBean bean = new Gson().fromJson(responseBody, BaseBean.class);
                    if (bean.getCode() == 200) {
                        EventBus.getDefault().post(new ZBBianjireFresh());
                        getReplyDetail();
                    } else {
                        ToastUtils.showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onError(String errorMsg) {
                ToastUtils.showToast(errorMsg);
            }

            @Override
            protected String setTag() {
                return "取消网络请求ReplyDetailsPlayActivity";
            }
        });
    }


}

/*
 * Shows the message board for one goods and product pair inside the live-class player: a
 * pull-to-refresh list of everyone's notes, with a header list of the current user's own replies
 * above it. Two requests feed the screen. getQuestionsDetail pages the main list into allList, and
 * getmyProductsReviews replaces MyreviewList. Refresh, delete, a sort switch, EventBus notices and
 * a resume after a refresh notice reset page to 1 and fire one or both requests. Like, share and
 * delete clicks from either adapter pass login or confirmation checks, then call the server, and
 * success updates or refetches the lists. The host must be a PLVLCCloudClassActivity, and the
 * arguments must carry productId, goodsId and systemReviews, because initView reads them before
 * the first requests run.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newpages;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.bean.RefreshEvent;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.AndroidApi;
import com.easefun.polyv.livecloudclass.modules.data.AppLinksUtilZB;
import com.easefun.polyv.livecloudclass.modules.data.AppUtils;
import com.easefun.polyv.livecloudclass.modules.data.BaseBean;
import com.easefun.polyv.livecloudclass.modules.data.BianjireFresh;
import com.easefun.polyv.livecloudclass.modules.data.Constant;
import com.easefun.polyv.livecloudclass.modules.data.DetailsNoteBean;
import com.easefun.polyv.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyv.livecloudclass.modules.data.DianZanBean;
import com.easefun.polyv.livecloudclass.modules.data.MyHFReviewsBean;
import com.easefun.polyv.livecloudclass.modules.data.SwitchNoteBean;
import com.easefun.polyv.livecloudclass.modules.data.ZBBianjireFresh;
import com.easefun.polyv.livecloudclass.modules.data.ZBReviewShareBean;
import com.easefun.polyv.livecloudclass.modules.data.playerNote;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters.DetailsNoteAdapter;
import com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters.MyHFReviewsAdapter;
import com.easefun.polyv.livecloudclass.modules.widget.PullToRefreshRecyclerView;
import com.easefun.polyv.livecloudclass.scenes.PLVLCCloudClassActivity;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//直播播放器 - 互动，练习tab - 留言模块
public class MainPlayNoteFragment1 extends Fragment {
    /**
     * Main list driven by the note adapter; it also hosts the inflated header view that contains
     * header_recycleview, so both lists scroll together.
     */
    private PullToRefreshRecyclerView rcycleview;
    private TextView etTalk;
    private View popwview;
    private PopupWindow popupWindow;
    private TextView tvNoNotetitle, tvNoCelltitle, tvInfo;
    /**
     * Empty-state block; only getQuestionsDetail shows it, on page 1 when both that page and
     * MyreviewList are empty, and either request hides it again when it finds entries.
     */
    private LinearLayout llNothing;
    private RelativeLayout rl_head;
    private TextView tv_head_liuyan_title, tv_head_notetitle, tv_head_celltitle;
    private TextView tv_liuyan_title, tv_liuyan_tag;
    /**
     * Route opened by the header adapter's more click; it stays null until getmyProductsReviews
     * succeeds, and the click handler ignores taps until then.
     */
    private String moreUrl;
    /**
     * Every note fetched since the last page-1 response, in fetch order. This is the adapter's
     * backing list, so it is cleared and refilled in place rather than replaced, and click
     * handlers index into it by adapter position.
     */
    private List<DetailsNoteBean.DataBean.NoteListBean> allList = new ArrayList<>();
    /**
     * Created on the first successful page after initView nulls it, then reused and only notified.
     */
    DetailsNoteAdapter adapter;
    /**
     * Notes of the latest page response alone; reassigned on each success and used to detect an
     * empty last page.
     */
    private List<DetailsNoteBean.DataBean.NoteListBean> list = new ArrayList<>();
    private RecyclerView header_recycleview;
    private RelativeLayout rlBottom;
    private MyHFReviewsAdapter myreviewsadapter;
    /**
     * Host activity, cast from getContext() in initView and setUserVisibleHint; its goodsId,
     * productId, systemReviews and reviewFree fields are read directly.
     */
    PLVLCCloudClassActivity torlevoPlayerActivity;
    /**
     * Set in onCreateView before initView, so setUserVisibleHint only loads once the views exist.
     */
    private boolean isPrepared = false;
    private ImageView iv_userimg;
    /**
     * Label defaults; the server's review config overwrites them and they are then persisted
     * through SPUtils, which is where the display code reads them back.
     */
    private String reviewMainTitle = "精选留言";
    private String reviewQuestionTitle = "TOP官方";
    private String reviewAndAnswer = "留言回复";
    private String reviewBizName = "留言";
    /**
     * Optional notice from the replies response; a non-empty message makes the bottom bar ask for
     * confirmation before opening the composer.
     */
    private MyHFReviewsBean.DataBean.MessageTipBean messageTip;
    /**
     * Sent as the sort parameter of the note list and handed to the adapter; only SwitchNoteBean
     * events change it.
     */
    private int sort = 0;//排序方式
    /**
     * Taken from the fragment arguments; passed to the note adapter and shown in the empty state,
     * while the header line uses the activity's own systemReviews instead.
     */
    private String systemReviews;
    //播放页传输参数
    private int productId;
    /**
     * Copied from the arguments in initView and used for the note list request and the composer
     * link.
     */
    private int goodsId;
    /**
     * Filled by getShare just before goshare opens the share sheet; shareUrl does nothing unless
     * all four are non-empty.
     */
    private String shareContentV3, shareLinkV3, shareTitleV3, shareLogoV3;//分享数据集合

    /**
     * Set by a RefreshEvent and consumed in onResume, so a notice received while away causes one
     * reload on return.
     */
    private boolean refresh = false;//判断是否需要刷新

    /**
     * Only errors are reported; appending an empty string turns a null message into the text null
     * instead of throwing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showToast(throwable.getMessage() + "");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }

    };


    /**
     * 删除留言
     *
     * @param reviewId
     */
    private void deletMynote(int reviewId, int position) {
        // The server takes just the review id. On a 200 code both lists are refetched, the note
        // list from page 1, so the deleted entry disappears from whichever list held it. Any other
        // code shows the server message, and a parse failure is only logged.
        HashMap<String, Integer> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("reviewId", reviewId);
        RxHttpUtils.createApi(AndroidApi.class).deleteReviews(stringObjectHashMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String jsonObject) {
                        try {
                            BaseBean baseBean = null;
                            baseBean = new Gson().fromJson(jsonObject, BaseBean.class);

                            if (baseBean.getCode() == 200) {
                                getmyProductsReviews();//我的回复刷新
                                page = 1;
                                getQuestionsDetail();
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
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
                        // This is the tag cancelled in `onDestroy`.
                        return "关闭联网MainPlayNoteFragment";
                    }
                });
    }

    /**
     * 设置不同颜色
     */
    private void setDataColorForm(String dataIn, TextView dataOut, String color) {
        // Strips every # and colours each #...# pair in the remaining text. The matcher scans the
        // original string while dataIn is rewritten one pair at a time, so each start index is
        // found in text with the earlier pairs already stripped. Example: a#bc#d#e# shows abcde.
        // The first match, #bc#, sits at 1, so bc is coloured over 1 to 3 and dataIn becomes
        // abcd#e#. Then #e# is found at 4, and e is coloured over 4 to 5.
        try {
            String substring = dataIn;
            // Without any #, the text is set unchanged and no span is built.
            if (dataIn.contains("#")) {
                substring = dataIn.replace("#", "");
                SpannableString spannableString = new SpannableString(substring);
                //匹配str中的#：#.+?#  或者 (#.+?#)
                Pattern p = Pattern.compile("(#.+?#)");
                Matcher m = p.matcher(dataIn);
                while (m.find()) {
                    //获取需要处理变色的数据
                    String var = m.group(0);
                    int index = dataIn.indexOf(var);
                    //去掉两端的#
                    var = var.replaceFirst("#", "");
                    var = var.replaceFirst("#", "");
                    //去除需要处理变色的字符串
                    dataIn = dataIn.replaceFirst(Pattern.quote(m.group(0)), Matcher.quoteReplacement(var));
                    // Color.parseColor throws on a malformed colour. The catch then leaves the
                    // view with whatever text it already had, which is why the caller sets the
                    // plain message first.
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), index, index + var.length(), 0);
                }
                dataOut.setText(spannableString);
            } else {
                dataOut.setText(dataIn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 查询分享内容
     */
    private void getShare(int noteId) {
        // Fetches the share title, link, text and logo for one note, and opens the share sheet
        // only when data is present. A 401 code is passed over without a toast; other failure
        // codes show the server message.
        HashMap<String, Object> signParam = new HashMap<>();
        signParam.put("noteId", noteId);
        RxHttpUtils.createApi(AndroidApi.class).queryReviewShare(signParam)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String jsonObject) {
                        ZBReviewShareBean zbReviewShareBean = null;
                        try {
                            zbReviewShareBean = new Gson().fromJson(jsonObject, ZBReviewShareBean.class);

                            if (zbReviewShareBean.getCode() == 200) {
                                if (zbReviewShareBean.getData() != null) {
                                    ZBReviewShareBean.DataBean data = zbReviewShareBean.getData();
                                    shareContentV3 = data.getShareContentV3();
                                    shareLinkV3 = data.getShareLinkV3();
                                    shareTitleV3 = data.getShareTitleV3();
                                    shareLogoV3 = data.getShareLogoV3();
                                    // goshare runs only after all four fields are stored, since
                                    // shareUrl reads them when a platform is tapped.
                                    goshare();
                                } else {
                                    ToastUtils.showToast("暂无分享内容");
                                }
                            } else if (zbReviewShareBean.getCode() != 401) {
                                ToastUtils.showToast(zbReviewShareBean.getMsg());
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

    //更多留言
    private void getmyProductsReviews() {
        // The IDs are read from the hosting activity, not from the fragment arguments.
        // `torlevoPlayerActivity` must therefore be set before this runs.
        HashMap<String, Object> headParam = new HashMap<>();

        headParam.put("goodsId", torlevoPlayerActivity.goodsId);
        headParam.put("productId", torlevoPlayerActivity.productId);
        String params = "s" + torlevoPlayerActivity.goodsId + "," + torlevoPlayerActivity.productId;
        RxHttpUtils.createApi(AndroidApi.class).getmyProductsReviewshf(headParam)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String jsonObject) {
                        try {
                            MyHFReviewsBean myReviewsBean = null;
                            myReviewsBean = new Gson().fromJson(jsonObject, MyHFReviewsBean.class);
                            // Non-200 codes are ignored here, with no toast and no spinner change.
                            if (myReviewsBean.getCode() == 200) {
                                MyHFReviewsBean.DataBean data = myReviewsBean.getData();
                                moreUrl = data.getRouteUrl();
                                messageTip = data.getMessageTip();
                                List<MyHFReviewsBean.DataBean.ReviewListBean> noteList = data.getReviewList();

                                // The header list is replaced on each success. This request never
                                // shows the empty view; it only hides it when the user has
                                // replies, leaving the decision to show it to getQuestionsDetail.
                                MyreviewList.clear();
                                MyreviewList.addAll(noteList);
                                myreviewsadapter.notifyDataSetChanged();
                                if (MyreviewList.size() > 0) {
                                    if (llNothing != null)
                                        llNothing.setVisibility(View.GONE);
                                    if (rcycleview != null)
                                        rcycleview.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    @Override
                    protected String setTag() {
                        return "关闭联网MainPlayNoteFragment";
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        // On failure only the pull-to-refresh spinner is stopped, and the header
                        // list keeps its previous entries.
                        if (rcycleview != null)
                            rcycleview.refreshComplete();
                    }
                });
    }

    /**
     * Next page number to request for the main list; a response for page 1 replaces allList. Every
     * full reload trigger resets it to 1, and only a successful non-null page advances it.
     */
    int page = 1;

    /**
     * 获取留言
     */
    private void getQuestionsDetail() {
        // The page being requested is captured because another trigger may reset page before this
        // response arrives. The response is handled as this page and sets page to the one after
        // it.
        final int requestPage = page;
        HashMap<String, Integer> params = new HashMap<>();
        params.put("current", page);
        params.put("goodsId", goodsId);
        params.put("productId", productId);
        params.put("sort", sort);
        // Pages hold ten notes; a load-more that returns an empty page marks the list as having no
        // more data.
        params.put("size", 10);
        RxHttpUtils.createApi(AndroidApi.class).getNoteList(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {

                    @Override
                    protected void onError(String errorMsg) {
                        // Both spinners are stopped, so a failed refresh or load-more does not
                        // stay stuck.
                        if (rcycleview != null) {
                            if (rcycleview.isLoading())
                                rcycleview.loadMoreComplete();
                            rcycleview.refreshComplete();
                        }

                    }

                    @Override
                    protected void onSuccess(String jsonObject) {
                        try {
                            DetailsNoteBean myNoteBean = null;
                            myNoteBean = new Gson().fromJson(jsonObject, DetailsNoteBean.class);


                            if (myNoteBean.getCode() == 200) {
                                DetailsNoteBean.DataBean data = myNoteBean.getData();
                                DetailsNoteBean.DataBean.ReviewConfig reviewConfig = data.getReviewConfig();

                                // Without a review config, the current labels are kept and written
                                // again, whether they are the defaults or earlier server values.
                                if (reviewConfig != null) {
                                    reviewMainTitle = reviewConfig.getReviewMainTitle();
                                    reviewQuestionTitle = reviewConfig.getReviewQuestionTitle();
                                    reviewAndAnswer = reviewConfig.getReviewAndAnswer();
                                    reviewBizName = reviewConfig.getReviewBizName();
                                }

                                // These are written even when unchanged; the text views below read
                                // them back from SPUtils with fallback defaults rather than from
                                // the fields.
                                SPUtils.put(Constant.ReviewAndAnswer, reviewAndAnswer);
                                SPUtils.put(Constant.ReviewQuestionTitle, reviewQuestionTitle);
                                SPUtils.put(Constant.ReviewMainTitle, reviewMainTitle);
                                SPUtils.put(Constant.ReviewBizName, reviewBizName);
                                // Reads the activity's systemReviews, not the argument copy. It
                                // must be non-null; otherwise the exception lands in the catch
                                // below, and the rest of this response, spinner handling included,
                                // is skipped.
                                if (torlevoPlayerActivity.systemReviews.length() > 0) {
                                    rl_head.setVisibility(View.VISIBLE);
                                    tv_head_liuyan_title.setText(SPUtils.get(Constant.ReviewQuestionTitle, "TOP官方") + "");
                                    tv_head_celltitle.setVisibility(View.VISIBLE);
                                    tv_head_celltitle.setText(torlevoPlayerActivity.systemReviews + "");
                                } else {
                                    tv_head_celltitle.setVisibility(View.GONE);
                                    rl_head.setVisibility(View.GONE);
                                }
                                tv_liuyan_title.setText(SPUtils.get(Constant.ReviewQuestionTitle, "TOP官方") + "");
                                // A null page falls through to the else branch, which only stops
                                // the spinners and leaves allList and page untouched.
                                list = data.getNoteList();
                                if (list != null) {
                                    if (llNothing != null)
                                        llNothing.setVisibility(View.GONE);
                                    // Page 1 replaces the whole list and decides the empty state;
                                    // later pages append. Example: page 1 with ten notes shows
                                    // them and sets page to 2, and a load-more then fetches page
                                    // 2, appends its notes and sets page to 3.
                                    if (requestPage == 1) {
                                        // MyreviewList holds whatever the parallel replies request
                                        // has stored so far; if that response arrives later with
                                        // entries, it hides the empty view again.
                                        if (list.size() == 0 && MyreviewList.size() == 0) {
                                            if (llNothing != null) {
                                                llNothing.setVisibility(View.VISIBLE);
                                                tvInfo.setText("还没有人发表" + SPUtils.get(Constant.ReviewBizName, "留言") + "哦，快来发表吧！");
                                            }
                                            if (rcycleview != null)
                                                rcycleview.setVisibility(View.GONE);
                                            if (tvNoCelltitle != null)
                                                tvNoCelltitle.setText(systemReviews + "");
                                        } else {
                                            if (rcycleview != null)
                                                rcycleview.setVisibility(View.VISIBLE);
                                            if (llNothing != null)
                                                llNothing.setVisibility(View.GONE);

                                        }
                                        allList.clear();
                                        allList.addAll(list);

                                    } else {
                                        allList.addAll(list);
                                    }
                                    page = requestPage + 1;

                                    // The first successful page after initView creates and
                                    // attaches the adapter. Later pages reuse it, pushing the
                                    // current sort into it before notifying.
                                    if (adapter == null) {
                                        adapter = new DetailsNoteAdapter(allList, LayoutInflater.from(getActivity()), getActivity(), systemReviews, "", sort);
                                        if (rcycleview != null) {
                                            rcycleview.setAdapter(adapter);
                                            if (rcycleview.isRefreshing())
                                                rcycleview.refreshComplete();
                                        }
                                    } else {
                                        if (rcycleview != null) {
                                            adapter.sort = sort;
                                            adapter.notifyDataSetChanged();
                                            //判断是上拉加载更多还是下拉刷新
                                            if (rcycleview.isLoading()) {
                                                rcycleview.loadMoreComplete();
                                                //最后一页
                                                if (list == null || list.size() == 0) {
                                                    rcycleview.setNoMoreDate(true);
                                                }
                                            } else if (rcycleview.isRefreshing()) {
                                                rcycleview.refreshComplete();
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                    // Listeners are attached again on every successful page. Each
                                    // reads allList at click time by position, so it acts on the
                                    // current contents.
                                    adapter.setOnDianzanLintener(new DetailsNoteAdapter.OnDianzanClick() {
                                        @Override
                                        public void onDianzanClick(int position) {
                                            // A like is sent only when logged in and the note is
                                            // not already liked. A repeat tap on a liked note does
                                            // nothing here, whereas the header list shows a toast.
                                            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                if (!allList.get(position).isUserHasLiked()) {
                                                    goToDianZan(allList.get(position).getNoteId(), position);
                                                }
                                            } else {
                                                ToastUtils.showToast("请先去登录");
                                            }

                                        }
                                    });
                                    adapter.setOnitemClickShareLintener(new DetailsNoteAdapter.OnitemClickShare() {
                                        @Override
                                        public void onItemClick(int position) {
                                            if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                                getShare(allList.get(position).getNoteId());
                                            } else {
                                                ToastUtils.showToast("请先去登录");
                                            }
                                        }
                                    });
                                    adapter.setOnitemClickDeleteLintener(new DetailsNoteAdapter.OnitemClickDelete() {
                                        @Override
                                        public void onItemClickDelete(int position) {
                                            //删除确认弹窗布局
                                            View dialog315View = getLayoutInflater().inflate(R.layout.hfdialog_delet_layout, null);
                                            //取消
                                            TextView tvNo = dialog315View.findViewById(R.id.tv_no);
                                            //确定
                                            TextView tvYes = dialog315View.findViewById(R.id.tv_yes);
                                            //引用共布局
                                            AlertDialog dialog315 = DialogUtils.ShowDialog315(dialog315View, getContext());
                                            // The dialog is built by DialogUtils and its view is
                                            // set again here. Confirming dismisses it first and
                                            // then deletes by the note id at that position; cancel
                                            // only dismisses.
                                            dialog315.setView(dialog315View);
                                            tvNo.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog315.dismiss();
                                                }
                                            });
                                            tvYes.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog315.dismiss();
                                                    deletMynote(allList.get(position).getNoteId(), position);

                                                }
                                            });
                                            dialog315.show();
                                        }
                                    });
                                } else {
                                    if (rcycleview != null)
                                    {//判断是上拉加载更多还是下拉刷新
                                        if (rcycleview.isLoading()) {
                                            rcycleview.loadMoreComplete();
                                            //最后一页
                                            if (list == null || list.size() == 0) {
                                                rcycleview.setNoMoreDate(true);
                                            }

                                        } else if (rcycleview.isRefreshing()) {
                                            rcycleview.refreshComplete();
                                        }
                                    }
                                }

                            } else if (myNoteBean.getCode() == 401) {
                                // A 401 code hands the message to the login check instead of
                                // showing a toast.
                                AppUtils.checkTokenToLogin(getContext(), getActivity(), myNoteBean.getMsg());
                            } else {
                                ToastUtils.showToast(myNoteBean.getMsg());
                            }
                            // For any non-200 code the active spinner is stopped here, since the
                            // branches above handle spinners only on a 200.
                            if (myNoteBean.getCode() != 200 && rcycleview != null) {
                                if (rcycleview.isLoading()) {
                                    rcycleview.loadMoreComplete();
                                } else if (rcycleview.isRefreshing()) {
                                    rcycleview.refreshComplete();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                    @Override
                    protected String setTag() {
                        return "关闭联网MainPlayNoteFragment";
                    }
                });
    }


    /**
     * Hides the floating window if it is showing, then builds the share sheet. Each platform
     * button dismisses the sheet before calling shareUrl with its platform; cancel only dismisses.
     * The order matters: popwview must exist before initPopupWindow wraps it, and popupWindow must
     * exist before backgroundAlpha attaches its dismiss listener.
     */
    private void goshare() {
        if (FloatWindow.get() != null) {
            if (FloatWindow.get().isShowing()) {
                FloatWindow.get().hide();
            }
        }
        // A fresh sheet view and window are built on every share, replacing the previous
        // popupWindow reference.
        popwview = LayoutInflater.from(getContext()).inflate(R.layout.hfpop_layout, null);
        TextView tvWx = popwview.findViewById(R.id.tv_wx);
        TextView tvQQ = popwview.findViewById(R.id.tv_qq);
        TextView tvPyq = popwview.findViewById(R.id.tv_pyq);
        TextView tvQuxiao = popwview.findViewById(R.id.tv_quxiao);
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareUrl(SHARE_MEDIA.QQ);
            }
        });
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareUrl(SHARE_MEDIA.WEIXIN);
            }
        });
        tvPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        initPopupWindow();
        popupWindow.showAtLocation(popwview, Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    private void initPopupWindow() {
        // Full width and content height; it is focusable and given a background drawable, so
        // touches outside and the back key can dismiss it.
        popupWindow = new PopupWindow(popwview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        ColorDrawable cd = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(cd);

    }

    /**
     * 点赞
     *
     * @param noteId
     */
    private void goToDianZan(int noteId, int position) {
        // position is a mode flag as well as an index. A negative value means the like came from
        // the header list, which is then refetched. Otherwise every allList entry with this note
        // id is marked liked and its count is raised by one locally, for example from 4 to 5,
        // without a refetch.
        HashMap<String, Integer> signMap = new HashMap<>();
        signMap.put("noteId", noteId);
        RxHttpUtils.createApi(AndroidApi.class).PushDianZan(signMap)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String jsonObject) {

                        DianZanBean dianZanBean = new Gson().fromJson(jsonObject, DianZanBean.class);
                        if (dianZanBean.getCode() == 200) {
                            if (position < 0) {
                                getmyProductsReviews();//我的回复刷新
                            } else {
                                for (DetailsNoteBean.DataBean.NoteListBean note : allList) {
                                    if (note.getNoteId() == noteId) {
                                        note.setUserHasLiked(true);
                                        note.setAgreeCount(note.getAgreeCount() + 1);
                                    }
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else if (dianZanBean.getCode() == 401) {
                            // A 401 code goes to the login check; other failures show the server
                            // message.
                            AppUtils.checkTokenToLogin(getContext(), getActivity(), dianZanBean.getMsg());
                        } else {
                            ToastUtils.showToast(dianZanBean.getMsg());
                        }

                    }

                    @Override
                    protected void onError(String errorMsg) {

                        ToastUtils.showToast(errorMsg);
                    }
                });
    }

    private void initView(View view) {

        // Arguments must be present, since productId, goodsId and systemReviews are read from the
        // bundle without a null check.
        Bundle bundle = getArguments();
        productId = bundle.getInt("productId");
        goodsId = bundle.getInt("goodsId");
        systemReviews = bundle.getString("systemReviews");

        rcycleview = view.findViewById(R.id.rcycleview);
        tvNoNotetitle = view.findViewById(R.id.tv_no_notetitle);
        tvNoCelltitle = view.findViewById(R.id.tv_no_celltitle);
        tvInfo = view.findViewById(R.id.tv_info);
        llNothing = view.findViewById(R.id.ll_nothing);
        etTalk = view.findViewById(R.id.et_talk);
        rlBottom = view.findViewById(R.id.rl_bottom);
        // The header layout, holding the replies list and the top notice, is inflated separately
        // and added as the main list's header.
        View head_view = LayoutInflater.from(getContext()).inflate(R.layout.hfhead_liuyan_layout, null);
        rl_head = head_view.findViewById(R.id.rl_head);
        header_recycleview = head_view.findViewById(R.id.header_recycleview);
        tv_head_liuyan_title = head_view.findViewById(R.id.tv_head_liuyan_title);
        tv_head_notetitle = head_view.findViewById(R.id.tv_head_notetitle);
        tv_head_celltitle = head_view.findViewById(R.id.tv_head_celltitle);
        rcycleview.addHeaderView(head_view);
        // The bottom bar opens the compose link. It requires the activity's reviewFree to be
        // non-zero, and when messageTip carries text the user must first confirm a dialog whose
        // #-marked parts are coloured red.
        rlBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isFastClick()) {
                    if (torlevoPlayerActivity.reviewFree == 0) {
                        ToastUtils.showToast("请先去购买再来写留言吧~");
                        return;
                    }
                    if (messageTip != null)
                        if (messageTip.getMessage() != null && messageTip.getMessage().length() > 0) {
                            //留言提示弹窗布局
                            View dialog315View = getLayoutInflater().inflate(R.layout.hfdialog_liuyantip_layout, null);
                            //取消
                            TextView tvNo = dialog315View.findViewById(R.id.tv_no);
                            //确定
                            TextView tvYes = dialog315View.findViewById(R.id.tv_yes);
                            TextView tvContent = dialog315View.findViewById(R.id.tv_content);
                            tvContent.setText(messageTip.getMessage() + "");
                            //颜色处理
                            setDataColorForm(messageTip.getMessage() + "", tvContent, "#FF0000");
                            //引用共布局
                            AlertDialog dialog315 = DialogUtils.ShowDialog315(dialog315View, getContext());
                            dialog315.setView(dialog315View);
                            tvNo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog315.dismiss();
                                }
                            });
                            tvYes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog315.dismiss();
                                    if (AppUtils.isFastClick()) {
                                        // Confirming opens the same compose link as the no-tip
                                        // path below.
                                        AppLinksUtilZB.getlinkport("toppps://reviewCommite?goodsId=" + goodsId + "&productId=" + productId, getContext());
                                    }
                                }
                            });
                            dialog315.show();
                            return;
                        }
                    // Reached when there is no tip message to confirm.
                    AppLinksUtilZB.getlinkport("toppps://reviewCommite?goodsId=" + goodsId + "&productId=" + productId, getContext());
                }
            }
        });
        iv_userimg = view.findViewById(R.id.iv_userimg);
        tv_liuyan_title = view.findViewById(R.id.tv_liuyan_title);
        tv_liuyan_tag = view.findViewById(R.id.tv_liuyan_tag);

        // Set here, before the first getmyProductsReviews call below, which reads ids from it; the
        // bottom-bar listener above only reads it on click.
        torlevoPlayerActivity = (PLVLCCloudClassActivity) getContext();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        header_recycleview.setLayoutManager(manager);
        // The header adapter shares MyreviewList, so getmyProductsReviews refills that list in
        // place and notifies.
        myreviewsadapter = new MyHFReviewsAdapter(MyreviewList, LayoutInflater.from(getActivity()), getContext(), getActivity());
        if (header_recycleview != null)
            header_recycleview.setAdapter(myreviewsadapter);

        myreviewsadapter.setOnMoreLintener(new MyHFReviewsAdapter.OnMoreClick() {
            @Override
            public void onOnMoreClick(int position) {
                // Ignored until a replies response has supplied moreUrl.
                if (AppUtils.isFastClick() && moreUrl != null) {
                    AppLinksUtilZB.getlinkport(moreUrl, getContext());
                }
            }
        });
        myreviewsadapter.setOnitemClickShareLintener(new MyHFReviewsAdapter.OnitemClickShare() {
            @Override
            public void onItemClick(int position) {
                // Sharing from the header list needs login, but shows no toast when logged out,
                // unlike the main list.
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    getShare(MyreviewList.get(position).getNoteId());
                }
            }
        });
        myreviewsadapter.setOnDianzanLintener(new MyHFReviewsAdapter.OnDianzanClick() {
            @Override
            public void onDianzanClick(int position) {
                if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                    // The header list reports an already-given like with a toast, and otherwise
                    // likes with position -1, so goToDianZan refetches this list.
                    if (MyreviewList.get(position).isUserHasLiked()) {
                        ToastUtils.showToast("您已经点过赞了哦");
                    } else {
                        goToDianZan(MyreviewList.get(position).getNoteId(), -1);
                    }
                } else {
                    ToastUtils.showToast("请先去登录");
                }

            }
        });
        // Same confirm flow as the main list, passing the header entry's note id.
        myreviewsadapter.setOnDeleteLintener(new MyHFReviewsAdapter.OnDeleteClick() {
            @Override
            public void onDeleteClick(int position) {
                //删除确认弹窗布局
                View dialog315View = getLayoutInflater().inflate(R.layout.hfdialog_delet_layout, null);
                //取消
                TextView tvNo = dialog315View.findViewById(R.id.tv_no);
                //确定
                TextView tvYes = dialog315View.findViewById(R.id.tv_yes);
                //引用共布局
                AlertDialog dialog315 = DialogUtils.ShowDialog315(dialog315View, getContext());
                dialog315.setView(dialog315View);
                tvNo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog315.dismiss();
                    }
                });
                tvYes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog315.dismiss();
                        deletMynote(MyreviewList.get(position).getNoteId(), position);

                    }
                });
                dialog315.show();
            }
        });

        // Cleared so that, when the view is recreated, the next successful page builds a new
        // adapter for the new list instead of notifying one bound to the old view.
        adapter = null;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcycleview.setLayoutManager(layoutManager);

        rcycleview.setPullRefreshEnabled(true);
        rcycleview.setLoadMoreEnabled(true);
        // Refresh resets to page 1 before loading. Load-more keeps page, which the last response
        // set to the next page number, and also refetches the header list.
        rcycleview.setRefreshAndLoadMoreListener(new PullToRefreshRecyclerView.OnRefreshAndLoadMoreListener() {


            @Override
            public void onRecyclerViewRefresh() {
                page = 1;
                getmyProductsReviews();//我的回复
                getQuestionsDetail();//所有回复详情-刷新

            }

            @Override
            public void onRecyclerViewLoadMore() {
                getQuestionsDetail();//所有回复数据
                getmyProductsReviews();//我的回复
            }
        });
        // Initial load of both lists, with the main list from page 1.
        page = 1;
        getmyProductsReviews();//我的回复
        getQuestionsDetail();

    }

    /**
     * Dims the whole activity window while the share sheet shows, and the dismiss listener
     * restores full opacity however the sheet closes. popupWindow must already exist, so this runs
     * after initPopupWindow.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);
            }
        });
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View ketchUpView = inflater.inflate(R.layout.torlevo_fragment_tab_talk1, container, false);
        isPrepared = true;
        // initView starts the first requests itself, so every view creation refetches both lists.
        initView(ketchUpView);
        return ketchUpView;
    }

    /**
     * Backing list of the header replies adapter; getmyProductsReviews refills it in place, and
     * the header click handlers read it by position.
     */
    private List<MyHFReviewsBean.DataBean.ReviewListBean> MyreviewList = new ArrayList<>();

    /**
     * EventBus picks this overload by its BianjireFresh parameter; it reloads both lists from page
     * 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BianjireFreshEvent(BianjireFresh freshEvent) {
        page = 1;
        getmyProductsReviews();//我的回复刷新
        getQuestionsDetail();
    }

    // 监听发表信息，新增我的留言
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BianjireFreshEvent(ZBBianjireFresh freshEvent) {

        // Only the header replies are refetched; the main list keeps its loaded pages.
        getmyProductsReviews();//我的回复刷新
    }

    //监听刷新通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Only flags the reload; it happens in onResume, when the page is back in front.
        refresh = true;//代表可以刷新
    }

    //收到刷新通知后，回到页面时重新加载
    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before requesting, so one notice gives one reload.
        if (refresh) {
            page = 1;
            refresh = false;
            getQuestionsDetail();
            getmyProductsReviews();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and the check prevents a second
        // registration. Unregistering waits for onDestroy, so events still arrive while the
        // fragment is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // This cancels the requests tagged with this string, which are the note list, the
        // user's replies and a pending delete.
        RxHttpUtils.cancel("关闭联网MainPlayNoteFragment");
    }

    /**
     * 页面可见且列表为空时加载留言
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Loads only when visible, after the view exists and while nothing is loaded. The activity
        // is resolved first because getQuestionsDetail reads its systemReviews.
        if (getUserVisibleHint() && isPrepared) {//是否可见
            HashMap<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("ChName", "练习页tab");

            if (allList.size() == 0) {
                if (torlevoPlayerActivity == null)
                    torlevoPlayerActivity = (PLVLCCloudClassActivity) getContext();

                page = 1;
                getQuestionsDetail();
            }
        }
    }

    // 开始分享
    public void shareUrl(SHARE_MEDIA share_media) {
        try {
            // If any of the four share fields is empty, nothing is shared and no message appears.
            if (!TextUtils.isEmpty(shareLinkV3) && !TextUtils.isEmpty(shareTitleV3) && !TextUtils.isEmpty(shareContentV3) && !TextUtils.isEmpty(shareLogoV3)) {
                UMWeb web = new UMWeb(shareLinkV3);
                web.setTitle(shareTitleV3);
                web.setThumb(new UMImage(getContext(), R.drawable.top1));
                web.setThumb(new UMImage(getContext(), shareLogoV3));
                web.setDescription(shareContentV3);

                new ShareAction(getActivity())
                        .withMedia(web)
                        .setPlatform(share_media)
                        .setCallback(shareListener)
                        .share();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or starting the share shows a generic toast.
            ToastUtils.showToast("暂不能分享");
        }
    }

    //切换回复刷新通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SwitchNoteBean(SwitchNoteBean switchNoteBean) {
        //切换排序
        sort = switchNoteBean.getSort();
        // The new sort reaches an existing adapter on the next successful page through
        // adapter.sort; both lists reload from page 1.
        page = 1;
        getQuestionsDetail();
        getmyProductsReviews();
    }

    // 监听点赞数据处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(playerNote bean) {
        // Entries in `allList`, every page fetched so far, are updated here, and each match
        // gains one like.
        int Noteid = bean.getMessage();
        for (int i = 0; i < allList.size(); i++) {
            if (allList.get(i).getNoteId() == Noteid) {
                allList.get(i).setUserHasLiked(true);
                int agreeCount = allList.get(i).getAgreeCount();
                allList.get(i).setAgreeCount(agreeCount + 1);
            }
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

}

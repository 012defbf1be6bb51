/*
 * Handles the string response of a class-details request for MainPlayerActivity. It parses the
 * JSON with Gson into ClassDetails and, for code 200, copies the fields onto the activity, toggles
 * views, sets up the marquee and page tabs, syncs local Realm records for users with rights,
 * attaches the video view and starts playback. The observer keeps only two ids and the activity
 * reference, and writes everything else straight into the activity's fields. Later steps read
 * fields that earlier steps set, such as classData, itemList, hasRights and itemIndex, so the
 * order of steps in onSuccess matters. Realm writes go to worker threads that hold a class-wide
 * lock, one at a time.
 */
package com.mivovia.top.framework.client.mainplayer;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.MyApplication;
import com.mivovia.top.framework.client.bean.ClassDetails;
import com.mivovia.top.framework.client.player.TorlevoPlayerPreviewView;
import com.mivovia.top.framework.client.realm.MyRealmHelper;
import com.mivovia.top.framework.client.realm1.GoodsModel;
import com.mivovia.top.framework.client.realm1.ProductsModel;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.CountUtil;
import com.google.gson.Gson;
import com.pelrinex.thirdpart.blankj.utilcode.util.ScreenUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.List;

/**
 * Made for one request, with the ids that the share callback, the database lookups and the
 * floating-window check read later.
 */
class ClassDetailsObserver extends CommonObserver<String> {

    /**
     * Compared with the goods id of the ClassDetails held by the application to decide whether
     * playback resumes a floating-window session; also passed to loadShareInfo and the goods
     * query.
     */
    final int goodsId;
    /**
     * Key for both the products query and the goods query, and passed to loadShareInfo.
     */
    final int pguId;
    /**
     * The observer reads and writes this activity's fields directly instead of returning data, so
     * all results land as activity state.
     */
    final MainPlayerActivity playerActivity;

    ClassDetailsObserver(MainPlayerActivity playerActivity, int goodsId, int pguId) {
        this.playerActivity = playerActivity;
        this.goodsId = goodsId;
        this.pguId = pguId;
    }

    /**
     * Shows the message as a toast, then, when the activity has an error view, shows it over
     * videoView with the code 20003 passed as is.
     */
    @Override
        protected void onError(String errorMsg) {
            ToastUtils.showToast(errorMsg.toString());
            if (playerActivity.playErrorView!=null) {
                playerActivity.playErrorView.show(20003, playerActivity.videoView);
            }
        }
        /**
         * The whole body sits in one try, so any exception stops the remaining steps, leaves the
         * activity partly updated and is sent to the crash reporter. Codes other than 200 and 930
         * only hide the error view and store classDetails.
         */
        @Override
        protected void onSuccess(String response) {
            try {
                // Hidden first, so a later successful response clears an error shown by an earlier
                // failed one, even if parsing fails afterwards.
                playerActivity.playErrorView.hide();
                // Stored on the activity whatever the response code is.
                playerActivity.classDetails = new Gson().fromJson(response, ClassDetails.class);
                if (playerActivity.classDetails.getCode() == 200) {
                    playerActivity.classData = playerActivity.classDetails.getData();
                    playerActivity.requirePlayInfo = playerActivity.classData.getRequirePlayInfo();
                    playerActivity.pdfType = playerActivity.classData.getPdfType();

                    // With no record info, prevent and showTVBtn keep their previous values and
                    // the views below keep their current visibility.
                    ClassDetails.DataBean.RecordInfo recordInfo = playerActivity.classData.getRecordInfo();
                    if (recordInfo != null) {
                        playerActivity.prevent = recordInfo.getPrevent();
                        playerActivity.showTVBtn = recordInfo.isShowTVBtn();
                        // The cover image, more button and bottom bar are shown or hidden
                        // together.
                        if (!playerActivity.showTVBtn) {
                            playerActivity.coverImage.setVisibility(View.GONE);
                            playerActivity.ivMore.setVisibility(View.GONE);
                            playerActivity.llBottom.setVisibility(View.GONE);
                        } else {
                            playerActivity.coverImage.setVisibility(View.VISIBLE);
                            playerActivity.ivMore.setVisibility(View.VISIBLE);
                            playerActivity.llBottom.setVisibility(View.VISIBLE);
                        }
                        // Only prevent == 1 hides the poster and the download button; any other
                        // value shows them. The same value gates the dialog near the end of this
                        // method.
                        if (playerActivity.prevent == 1) {
                            playerActivity.posterImage.setVisibility(View.GONE);
                            playerActivity.ivDownload.setVisibility(View.GONE);

                        } else {
                            playerActivity.posterImage.setVisibility(View.VISIBLE);
                            playerActivity.ivDownload.setVisibility(View.VISIBLE);
                        }

                    }

                    //跑马灯信息
                    playerActivity.scrollMsg = playerActivity.classData.getScrollMsg();
                    playerActivity.reviewFree = playerActivity.classData.getReviewFree();
                    playerActivity.productType = playerActivity.classData.getProductType();
                    playerActivity.stageId = playerActivity.classData.getStageId();
                    playerActivity.categoryId = playerActivity.classData.getCategoryId();
                    //权益
                    playerActivity.hasRights = playerActivity.classData.isHasRights();

                    // Called for every code-200 response, before any rights or audit checks.
                    playerActivity.loadRecommendList();
                    // The marquee is set up only when a scroll message exists, is enabled and has
                    // non-empty content; otherwise the container visibility, colors and the
                    // pending heartbeat message are left as they were.
                    if (playerActivity.scrollMsg != null && playerActivity.scrollMsg.isScrollStatus() && playerActivity.scrollMsg.getContent() != null && playerActivity.scrollMsg.getContent().length() > 0) {
                        // The orientation at response time picks which container shows; the other
                        // is hidden, and a null container is skipped.
                        if (ScreenUtils.isLandscape()) {
                            if (playerActivity.landscapeScrollLayout != null)
                                playerActivity.landscapeScrollLayout.setVisibility(View.VISIBLE);
                            if (playerActivity.marqueeContainer != null)
                                playerActivity.marqueeContainer.setVisibility(View.GONE);
                        } else {
                            if (playerActivity.marqueeContainer != null)
                                playerActivity.marqueeContainer.setVisibility(View.VISIBLE);
                            if (playerActivity.landscapeScrollLayout != null)
                                playerActivity.landscapeScrollLayout.setVisibility(View.GONE);
                        }
                        playerActivity.cacheKey = playerActivity.scrollMsg.getRouteUrl();
                        playerActivity.lastScrollId = playerActivity.scrollMsg.getScrollId();

                        // The landscape text is set here; the portrait text is set after the
                        // colors.
                        playerActivity.landscapeMarquee.setText(playerActivity.scrollMsg.getContent());
                        // The text color goes only to the landscape marquee. Color.parseColor
                        // throws IllegalArgumentException on a string it cannot parse, which
                        // reaches the outer catch and skips every later step.
                        if (playerActivity.scrollMsg.getTextColor() != null && playerActivity.scrollMsg.getTextColor().length() > 0) {
                            playerActivity.landscapeMarquee.setTextColor(Color.parseColor(playerActivity.scrollMsg.getTextColor()));
                        }
                        // One background color is applied to both marquees, the landscape layout's
                        // drawable and the portrait container.
                        if (playerActivity.scrollMsg.getBackgroundColor() != null && playerActivity.scrollMsg.getBackgroundColor().length() > 0) {
                            playerActivity.portraitMarquee.setMarqueeBackgroundColor(Color.parseColor(playerActivity.scrollMsg.getBackgroundColor()));
                            playerActivity.landscapeMarquee.setMarqueeBackgroundColor(Color.parseColor(playerActivity.scrollMsg.getBackgroundColor()));
                            // The cast needs the landscape layout's background to be a
                            // GradientDrawable; any other drawable throws ClassCastException into
                            // the outer catch.
                            GradientDrawable myGrad = (GradientDrawable) playerActivity.landscapeScrollLayout.getBackground();
                            myGrad.setColor(Color.parseColor(playerActivity.scrollMsg.getBackgroundColor()));
                            playerActivity.landscapeScrollLayout.setBackground(myGrad);

                            playerActivity.marqueeContainer.setBackgroundColor(Color.parseColor(playerActivity.scrollMsg.getBackgroundColor()));
                        }

                        playerActivity.portraitMarquee.setText(playerActivity.scrollMsg.getContent());
                        // Speed 1 maps to 150, 2 to 250 and 3 to 300 on both marquees; any other
                        // value leaves the previous speed.
                        if (playerActivity.scrollMsg.getScrollSpeed() == 1) {
                            playerActivity.portraitMarquee.setMarqueeSpeed(150);
                            playerActivity.landscapeMarquee.setMarqueeSpeed(150);
                        } else if (playerActivity.scrollMsg.getScrollSpeed() == 2) {
                            playerActivity.portraitMarquee.setMarqueeSpeed(250);
                            playerActivity.landscapeMarquee.setMarqueeSpeed(250);
                        } else if (playerActivity.scrollMsg.getScrollSpeed() == 3) {
                            playerActivity.portraitMarquee.setMarqueeSpeed(300);
                            playerActivity.landscapeMarquee.setMarqueeSpeed(300);
                        }


                        // A positive duration cancels any pending message 2 and schedules a new
                        // one after 1000 ms, so at most one is queued; zero or less only cancels
                        // it.
                        playerActivity.maxHeartbeat = playerActivity.scrollMsg.getDuration();
                        if (playerActivity.maxHeartbeat > 0) {
                            if (playerActivity.uiHandler != null) {
                                playerActivity.uiHandler.removeMessages(2);
                                playerActivity.uiHandler.sendEmptyMessageDelayed(2, 1000);
                            }
                        } else {
                            if (playerActivity.uiHandler != null) {
                                playerActivity.uiHandler.removeMessages(2);
                            }
                        }


                    }

                    // The media controller's flag mirrors hasRights on every response, so losing
                    // rights clears it too.
                    if (playerActivity.hasRights) {
                        playerActivity.mediaController.isHasRight = true;
                    } else {
                        playerActivity.mediaController.isHasRight = false;
                    }

                    playerActivity.alertList = playerActivity.classData.getAlertList();
                    // The count is replaced only when positive, so a response with zero keeps the
                    // count from an earlier response.
                    if (playerActivity.classData.getReviewsCount() > 0) {
                        playerActivity.reviewsCount = playerActivity.classData.getReviewsCount();
                    }
                    String bizName;
                    // With a count of 5, the label is the stored review name followed by "(5)";
                    // the literal default is used when no name is stored.
                    if (playerActivity.reviewsCount > 0) {
                        bizName = SPUtils.get(Constant.ReviewBizName, "留言") + "(" + playerActivity.reviewsCount + ")";
                    } else {
                        bizName = SPUtils.get(Constant.ReviewBizName, "留言");
                    }
                    playerActivity.systemReviews = playerActivity.classData.getSystemReviews();
                    //课程章节列表
                    if (playerActivity.classData.getChapterList() != null && playerActivity.classData.getChapterList().size() > 0) {
                        playerActivity.itemList = playerActivity.classData.getChapterList().get(0).getItemList();
                        if (playerActivity.itemList.size() > 0) {
                            playerActivity.pdfUrl = playerActivity.itemList.get(0).getPdfUrl();
                        }
                    }


                    //分享信息
                    ClassDetails.DataBean.ShareBean shareBean = playerActivity.classDetails.getData().getShare();
                    // Copies the share content, title, link, logo and poster link, in that order,
                    // into the five activity fields below; without share info those fields keep
                    // their old values.
                    if (shareBean != null) {
                        playerActivity.playValue = shareBean.getShareContentV3();
                        playerActivity.shareTitle = shareBean.getShareTitleV3();
                        playerActivity.shareLink = shareBean.getShareLinkV3();
                        playerActivity.messageText = shareBean.getShareLogoV3();
                        playerActivity.chapterName = shareBean.getLinkUrlPoster();
                    }

                    // Has its own catch, so a failure while building the pages still lets pricing,
                    // sync and playback run.
                    try {
                        playerActivity.auditNode = playerActivity.classData.getAuditNode();
                        // An audit status of 0 turns the preview view into a holding screen
                        // showing the audit logo, with the start button hidden. This branch
                        // returns after setting up the pages, so pricing, Realm sync, playback,
                        // the dialog and loadRecordInfo are all skipped.
                        if (playerActivity.auditNode != null && playerActivity.auditNode.getAuditStatus() == 0) {
                            playerActivity.firstStartView.setVisibility(View.VISIBLE);
                            playerActivity.firstStartView.mStartBtn.setVisibility(View.GONE);
                            playerActivity.firstStartView.mPreviewImage1.setVisibility(View.VISIBLE);
                            // The same image is used as placeholder and on load error.
                            Glide.with(playerActivity).load(playerActivity.auditNode.getAuditLogo()).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1)).into(playerActivity.firstStartView.mPreviewImage1);
                            // In this state the preview's start action closes the activity rather
                            // than starting playback.
                            playerActivity.firstStartView.setCallback2(new TorlevoPlayerPreviewView.Callback2() {
                                @Override
                                public void onClickStart2() {

                                    playerActivity.finish();

                                }

                            });
                            playerActivity.firstStartView.setCallShare(new TorlevoPlayerPreviewView.CallShare() {
                                @Override
                                public void onClickcallShare() {
                                    // Ignores rapid repeat taps. A user who is not logged in is
                                    // sent to login; product type 12 gets a toast and no share.
                                    // Otherwise a visible floating window is hidden before share
                                    // info loads for this observer's ids.
                                    if (AppUtils.isFastClick()) {
                                        if (SPUtils.get(Constant.IsAlreadyLogin, false)) {
                                            //分享内容
                                            if (playerActivity.productType == 12) {
                                                ToastUtils.showToast("该课程暂不支持分享");
                                                return;
                                            }
                                            if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
                                                FloatWindow.get().hide();
                                            }
                                            playerActivity.loadShareInfo(goodsId, pguId);
                                        } else {
                                            AppUtils.goToOneLogin(playerActivity.activity, playerActivity.activity);
                                        }
                                    }
                                }

                            });
                            // Cleared before rebuilding, so repeated responses do not pile up
                            // titles.
                            playerActivity.pageTitles.clear();

                            // The PDF tab is added only when pdfStatus is 1; the reviews tab is
                            // always added.
                            if (playerActivity.auditNode.getPdfStatus() == 1) {
                                playerActivity.pageTitles.add("课件（PDF）");
                            }
                            playerActivity.pageTitles.add(bizName);

                            // setupPages receives the raw response string, not the parsed object.
                            playerActivity.setupPages(response);
                            return;
                        } else {
                            // Outside the audit state there are always three titles, in a fixed
                            // order.
                            playerActivity.pageTitles.clear();
                            playerActivity.pageTitles.add("简介");
                            playerActivity.pageTitles.add("课件（PDF）");
                            playerActivity.pageTitles.add(bizName);

                            playerActivity.setupPages(response);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    try {
                        // Applies only to product types below 3. num is the result of
                        // CountUtil.divint(unitAmount, 100, 0). A value of 0 disables the
                        // controller's iv_maizeng button. A value of 999999 without rights returns
                        // early, which skips Realm sync, playback, the dialog and loadRecordInfo.
                        if (playerActivity.classData.getProductType()<3) {
                            int num = CountUtil.divint(playerActivity.classData.getUnitAmount(), 100, 0);
                            if (num == 0) {
                                playerActivity.mediaController.iv_maizeng.setEnabled(false);
                            } else if (num == 999999) {
                                if (!playerActivity.hasRights) {
                                    return;
                                }
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                    // Local records are created or refreshed only for users with rights.
                    if (playerActivity.hasRights) {
                        try {
                            // For package goods the products record keyed by pguId and user
                            // decides the catalogue call. With no record it calls getMULU(false);
                            // with a null blueLogoUrl it calls getMULU(true); otherwise it calls
                            // getMULU(true) only when the stored update time differs from the
                            // server's.
                            if (playerActivity.classData.isIsPackageGoods()) {
                                // A user id that is not stored reads as 0.
                                int userid = SPUtils.get(Constant.userid, 0);
                                List<ProductsModel> pRealmLists = playerActivity.realmHelper2.queryAllProductsModel(pguId, userid);
                                if (pRealmLists.size() == 0) {
                                    playerActivity.getMULU(false);
                                } else {
                                    if (pRealmLists.get(0).realmGet$blueLogoUrl() == null) {
                                        playerActivity.getMULU(true);
                                    } else {

                                        if (!pRealmLists.get(0).realmGet$lastUpdateTime().equals(playerActivity.classData.getUpdateTime())) {
                                            playerActivity.getMULU(true);
                                        }
                                    }
                                }
                            }

                            int userid = SPUtils.get(Constant.userid, 0);

                            // Goods rows are keyed by pguId, stage, category, goodsId and user.
                            List<GoodsModel> realmLists = playerActivity.realmHelper2.queryGoodsModleByPGUId(pguId, playerActivity.stageId, playerActivity.classData.getCategoryId(), goodsId, userid);
                            // With no row the goods are saved; with a null blueLogoUrl only the
                            // time is updated; with a different update time the items are synced
                            // against the found rows; with a matching time nothing is written.
                            if (realmLists.size() == 0) {
                                // The lambda reads playerActivity.classData when the worker runs,
                                // not now, so a newer response that replaces classData first would
                                // be the one saved.
                                runRealmWork(() -> playerActivity.saveGoodsAndItems(playerActivity.classData));
                            } else {
                                if (realmLists.get(0).realmGet$blueLogoUrl() == null) {
                                    runRealmWork(() -> playerActivity.updateGoodsTime(playerActivity.classData));
                                } else if (!realmLists.get(0).realmGet$lastUpdateTime().equals(playerActivity.classData.getUpdateTime())) {
                                    runRealmWork(() -> playerActivity.syncGoodsItems(playerActivity.classData, realmLists));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // With no floating window, the video view is moved into videoContainer.
                    // removeAllViews also removes any other children of its old parent.
                    if (FloatWindow.get() == null) {
                        ViewGroup vp = (ViewGroup) playerActivity.videoView.getParent();
                        if (vp != null) {
                            vp.removeAllViews();
                        }
                        // The view fills its new container and is centred horizontally.
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                        playerActivity.videoView.setLayoutParams(layoutParams);
                        playerActivity.videoContainer.addView(playerActivity.videoView);
                        // initView runs after the video view is attached and before myPlay.
                        playerActivity.initView();
                        try {

                            // Takes the restricted path when the current item is not free, the
                            // user has no rights, and the first item either is not marked free or
                            // has no trial time. That path plays the current itemIndex with only
                            // the sixth flag set.
                            if (playerActivity.itemList.get(playerActivity.itemIndex).getVideoFree() != 1 && !playerActivity.hasRights && (playerActivity.itemList.get(0).getVideoFree() != 0 || playerActivity.itemList.get(0).getTryTime() <= 0)) {
                                playerActivity.myPlay(playerActivity.itemList.get(playerActivity.itemIndex).getVideoUrl(), 0, false, false, playerActivity.itemIndex, true, false, false);
                            } else {

                                // The server index counts from 1, so currentPlayItemIndex 3
                                // selects itemList entry 2; the resume point comes from that item.
                                playerActivity.itemIndex = playerActivity.classData.getCurrentPlayItemIndex() - 1;
                                playerActivity.breakPoint = playerActivity.itemList.get(playerActivity.itemIndex).getBreakPoint();

                                // A locked orientation plays with the same flags as the restricted
                                // path; otherwise autoStart is set and the third and seventh flags
                                // are also true.
                                if (playerActivity.isOrientationLocked) {
                                    playerActivity.myPlay(playerActivity.itemList.get(playerActivity.itemIndex).getVideoUrl(), 0, false, false, playerActivity.itemIndex, true, false, false);

                                } else {
                                    playerActivity.autoStart = true;
                                    playerActivity.myPlay(playerActivity.itemList.get(playerActivity.itemIndex).getVideoUrl(), 0, true, false, playerActivity.itemIndex, true, true, false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // With a floating window, the goods id decides the path. For different
                        // goods the current itemIndex is played with the fourth flag true, and
                        // both orientation branches make the same call. If the application holds
                        // no ClassDetails, neither branch runs and nothing is played.
                        if (MyApplication.getInstance().getClassDetails() != null && goodsId != MyApplication.getInstance().getClassDetails().getData().getGoodsId()) {
                            if (playerActivity.isOrientationLocked) {
                                playerActivity.myPlay(playerActivity.itemList.get(playerActivity.itemIndex).getVideoUrl(), 0, false, true, playerActivity.itemIndex, true, false, false);
                            } else {
                                playerActivity.myPlay(playerActivity.itemList.get(playerActivity.itemIndex).getVideoUrl(), 0, false, true, playerActivity.itemIndex, true, false, false);
                            }
                        } else if (MyApplication.getInstance().getClassDetails() != null && goodsId == MyApplication.getInstance().getClassDetails().getData().getGoodsId()) {
                            // For the same goods, the item saved by the application picks
                            // itemIndex. The loop does not break, so the last matching id wins,
                            // and with no match itemIndex stays unchanged.
                            ClassDetails.DataBean.ChapterListBean.ItemListBean itemListBean = MyApplication.getInstance().getItemListBean();
                            for (int i = 0; i < playerActivity.itemList.size(); i++) {
                                if (playerActivity.itemList.get(i).getItemId() == itemListBean.getItemId()) {
                                    playerActivity.itemIndex = i;
                                }
                            }
                            // The application-held state is cleared so a later response does not
                            // take this resume path again.
                            MyApplication.getInstance().setItemListBean(null);
                            MyApplication.getInstance().setClassDetails(null);
                            ViewGroup vp = (ViewGroup) playerActivity.videoView.getParent();
                            if (vp != null) {
                                vp.removeAllViews();
                            }
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                            playerActivity.videoView.setLayoutParams(layoutParams);
                            playerActivity.videoContainer.addView(playerActivity.videoView);
                            playerActivity.initView();
                            // autoStart is cleared for the resumed session, while the third and
                            // fourth flags of myPlay are true.
                            playerActivity.autoStart = false;

                            playerActivity.myPlay(playerActivity.itemList.get(playerActivity.itemIndex).getVideoUrl(), 0, true, true, playerActivity.itemIndex, true, false, false);
                        }
                    }

                    // Shown only when prevent is 1 and isTOUPing() is true. Any dialog already
                    // showing is dismissed first, so only one stays on screen.
                    if (playerActivity.prevent == 1 && playerActivity.isTOUPing()) {
                        if (playerActivity.alertDialog != null && playerActivity.alertDialog.isShowing()) {
                            playerActivity.alertDialog.dismiss();
                        }
                        playerActivity.alertDialog = new AlertDialog.Builder(playerActivity, R.style.dialog).create();
                        View view = LayoutInflater.from(playerActivity).inflate(R.layout.dialog_tishi_tp_layout, null);
                        TextView yes = view.findViewById(R.id.tv_yes);

                        ImageView iv_close = view.findViewById(R.id.iv_close);
                        playerActivity.alertDialog.setView(view);

                        // Not cancelable, so only the yes button's listener closes it.
                        playerActivity.alertDialog.setCancelable(false);
                        yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                playerActivity.alertDialog.dismiss();
                            }
                        });
                        // Skipped while the activity is finishing, since showing a dialog on a
                        // finishing activity can fail with a window token error.
                        if (!playerActivity.isFinishing()) {
                            playerActivity.alertDialog.show();
                        }
                    }

                    // Runs last, after playback has been set up, and only when pendingState is 1.
                    if (playerActivity.pendingState == 1) {
                        playerActivity.loadRecordInfo();
                    }
                } else if (playerActivity.classDetails.getCode() == 930) {
                    ToastUtils.showToast("" + playerActivity.classDetails.getMsg());
                    playerActivity.finish();
                }
            } catch (Exception e) {
                // Reported to the crash reporter as a caught exception, so the app keeps running
                // with whatever state was set before the failure.
                CrashReport.postCatchedException(e);
                e.printStackTrace();
            }
        }

        /**
         * Runs work on a new worker thread that opens its own MyRealmHelper and closes it when
         * done. This is because Realm instances cannot be shared across threads. All workers write
         * the same realmHelper field on the activity, one worker at a time.
         */
        private void runRealmWork(final Runnable work) {
            // Each call starts a new thread, with no ordering relative to the main thread beyond
            // the lock below.
            new Thread() {
                public void run() {
                    super.run();
                    // The lock is the class object, so workers from every observer instance wait
                    // on the same lock, including those started by other activities.
                    synchronized (ClassDetailsObserver.class) {
                        // A new helper replaces the field each time, so code that reads
                        // activity.realmHelper while a worker runs sees that worker's instance.
                        playerActivity.realmHelper = new MyRealmHelper(playerActivity);
                        work.run();
                        // Closed only when still present and open, so work that already closed or
                        // cleared the helper does not trigger a second close.
                        if (playerActivity.realmHelper != null) {
                            if (!playerActivity.realmHelper.isClosed()) {
                                playerActivity.realmHelper.closeRealm();
                            }
                        }
                    }
                }
            }.start();
        }
    }

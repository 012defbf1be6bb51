/*
 * Shows a learning-plan page for one product. It fetches the plan from the server, fills a header
 * with the contract row, notice, next in-person session and plan-edit status, and builds two
 * tabbed fragments from the returned filter lists. getData is the single loader. It runs from
 * intData, pull-to-refresh, the reload button, an EventBus XueXiPlan event and, when needRefresh
 * is set, onResume, and each run clears and rebuilds the tab lists. Fields that getData fills
 * (sign status, links, nearlyTicket, teacher, share, reminderKey) are read later by click handlers
 * and dialogs, so those handlers show data from the last successful load. Calendar reminders are
 * tracked in SharedPreferences as a semicolon-joined key string, and poster sharing renders a
 * dialog to a bitmap that is saved or sent through the share SDK.
 */
package com.mivovia.top.framework.client.minefragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.activity.WifiStateActivity;
import com.mivovia.top.framework.client.adapter.CommonTabPagerAdapter;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.PlanCenterBean;
import com.mivovia.top.framework.client.bean.XueXiPlan;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.TimeUtiles;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements TabPagerListener by serving fragments from the shared list, and OnRefreshListener so
 * a pull on the SwipeRefreshLayout reloads the page.
 */
public class GoodsListActivity extends BaseActivity implements CommonTabPagerAdapter.TabPagerListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_guiji)
    TextView tvGuiji;
    @BindView(R.id.ll_nowifi)
    LinearLayout llNowifi;
    @BindView(R.id.tv_jiejue)
    TextView tvJiejue;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.fanhui1)
    ImageView fanhui1;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_my_list)
    TextView tvMyList;
    @BindView(R.id.tv_xx_tip)
    TextView tvXxTip;
    @BindView(R.id.tv_check_list)
    TextView tvCheckList;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.tv_ms_tip)
    TextView tvMsTip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_ms_msg)
    TextView tvMsMsg;
    @BindView(R.id.ll_ms_nearly)
    LinearLayout llMsNearly;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.ll_bottombar)
    LinearLayout llBottombar;
    @BindView(R.id.rl_gongao)
    TextView rlGongao;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_guwen)
    TextView tv_guwen;
    @BindView(R.id.rl_hetong)
    LinearLayout rl_hetong;
    @BindView(R.id.tv_hetong)
    TextView tv_hetong;
    @BindView(R.id.tv_sharejihua)
    TextView tv_sharejihua;
    @BindView(R.id.tv_planeditcount)
    TextView tv_planeditcount;

    /**
     * Link opened when the notice bar is tapped. It is set from the server response, and an empty
     * or null value shows a placeholder toast instead.
     */
    private String alertLink;

    /**
     * Server flag that decides whether the agreement screen is opened with isSignIDCard 1 for sign
     * statuses 0 and -10.
     */
    private boolean agreeIdCard;
    /**
     * Product whose plan is loaded. It comes from the launching intent and defaults to 0 when the
     * extra is absent.
     */
    private int productId;
    /**
     * Fragments backing the pager, in tab order. The same list object is handed to MyPagerAdapter,
     * so clearing it in getData also empties the adapter's view of it until it is refilled.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles in the same order as fragments, and also shared by reference with MyPagerAdapter.
     */
    private ArrayList<String> tabTitles = new ArrayList<>();
    /**
     * One Bundle built per load and given to both tab fragments, so each fragment receives both
     * filter lists.
     */
    private Bundle filterArgs;
    /**
     * Intent extra that suppresses the automatic sign dialog when it is non-zero; 0 (the default)
     * lets the dialog appear for sign statuses 0 and -10.
     */
    private int returnActivity;
    /**
     * Remaining plan edits reported by the server. It drives the button label, its colour and
     * whether the edit screen can open.
     */
    private int planEditLeftCount;
    /**
     * Whether editing is currently open. It also switches between the two bottom bars.
     */
    private boolean planEditChangeable;

    @Override
    public int getLayoutId() {
        // The intent extras are read here, so productId and returnActivity are set whenever the
        // layout id is requested.
        productId = getIntent().getIntExtra("productId", 0);
        returnActivity = getIntent().getIntExtra("returnActivity", 0);
        return R.layout.activity_goodslist;
    }

    /**
     * Next in-person session from the last load, or null. It feeds the session card, the calendar
     * reminder and the ticket screens.
     */
    private PlanCenterBean.DataBean.NearlyTicketBean nearlyTicket;
    private SharedPreferences prefs;
    /**
     * Semicolon-terminated list of reminder keys already added to the calendar, e.g. "12345;678;".
     * It is kept in memory and in prefs under Constant.HASTIXING.
     */
    private String reminderRecord;
    private String userSignedLinkUrl;
    private int ticketId;
    private int goodsId;
    /**
     * Key for the current session, built as productId followed by goodsId as text. It starts empty
     * so the containment check is harmless before a load.
     */
    private String reminderKey = "";
    private String signRejectText;
    /**
     * Contract status from the server. 11 hides the contract row, 10 opens the signed PDF, 5 opens
     * the agreement PDF, and 0 and -10 prompt the user to sign.
     */
    private int signStatus;
    private String agreementUrl;
    private String planLinkUrl;
    private PlanCenterBean.DataBean.TeacherBean teacher;
    private PlanCenterBean.DataBean.ShareBean share;
    /**
     * Calendar read and write permissions, checked together before a reminder is inserted.
     */
    private String[] calendarPermissions;

    List<String> tabTitleList = new ArrayList<>();

    @Override
    public void init(Bundle savedInstanceState) {
        // 初始化权限申请列表
        calendarPermissions = new String[]{
                android.Manifest.permission.READ_CALENDAR,
                android.Manifest.permission.WRITE_CALENDAR,
        };

        // Reminder state lives in this private preferences file, and the record is read once here.
        // ishaspermission keeps the in-memory copy in step after each write.
        prefs = activity.getSharedPreferences("Toppps_Android", Context.MODE_PRIVATE);
        reminderRecord = prefs.getString(Constant.HASTIXING, "");

        swipeRefresh.setColorSchemeResources(R.color.text1B6FDB);
        swipeRefresh.setProgressBackgroundColorSchemeResource(android.R.color.white);
        //下拉刷新
        swipeRefresh.setOnRefreshListener(this);

        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0). Once the
        // bar collapses even slightly the swipe is disabled, so a downward scroll inside the
        // collapsed layout moves content instead of starting a reload.
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset == 0) {
                    swipeRefresh.setEnabled(true);
                } else {
                    swipeRefresh.setEnabled(false);
                }
            }
        });
    }

    /**
     * Builds the poster dialog from the share data of the last load. Nothing happens when share is
     * null, and a missing poster image shows an error toast instead. Each action button dismisses
     * the dialog first, then snapshots the poster ScrollView and either saves it or sends it to a
     * share target.
     */
    private void showShareDialog() {
        if (share != null) {
            String sharecontent = share.getContent();
            String shareImg = share.getImg();
            String sharelink = share.getLinkUrl();
            String shareTitle = share.getTitle();
            String posterContent = share.getPosterContent();//分享的海报内容
            String posterPicture = share.getPosterPicture();//分享的海报
            String shareRealName = share.getShareRealName();//分享人的真实姓名
            // The poster image is required. Without it no dialog is built, even if the text and
            // link are present.
            if (posterPicture != null && !TextUtils.isEmpty(posterPicture)) {
                View myDialog = getLayoutInflater().inflate(R.layout.dialog_fxjihua_layout, null);
                AlertDialog dialog = DialogUtils.ShowDialogfenx(myDialog, GoodsListActivity.this);
                ImageView iv_picture = (ImageView) myDialog.findViewById(R.id.iv_picture);
                ImageView iv_qr_code = (ImageView) myDialog.findViewById(R.id.iv_qr_code);
                TextView tv_name = (TextView) myDialog.findViewById(R.id.tv_name);
                TextView tv_poscontent = (TextView) myDialog.findViewById(R.id.tv_poscontent);
                TextView tv_save_local = (TextView) myDialog.findViewById(R.id.tv_save_local);
                TextView tv_share_wx = (TextView) myDialog.findViewById(R.id.tv_share_wx);
                TextView tv_share_pyq = (TextView) myDialog.findViewById(R.id.tv_share_pyq);
                TextView tv_quxiao = (TextView) myDialog.findViewById(R.id.tv_quxiao);
                LinearLayout ll_fx = (LinearLayout) myDialog.findViewById(R.id.ll_fx);
                ScrollView sc = (ScrollView) myDialog.findViewById(R.id.sc);
                if (iv_picture != null) {
                    AppUtils.LoadInterImage1(this, posterPicture, iv_picture, 70);
                }
                if (tv_name != null) {
                    tv_name.setText("我是" + shareRealName);
                }
                if (tv_poscontent != null) {
                    tv_poscontent.setText("" + posterContent);
                }

                // The QR code encodes the share link at 660 by 660 pixels and is kept in qrBitmap.
                // An empty link leaves the QR view as inflated.
                if (sharelink != null && iv_qr_code != null) {
                    if (!TextUtils.isEmpty(sharelink)) {
                        qrBitmap = createQrCode(sharelink, 660, 660);
                        iv_qr_code.setImageBitmap(qrBitmap);
                    }

                }


                tv_save_local.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The snapshot is taken from sc after dismissal. The view tree still
                        // exists, so it can be drawn to a canvas off-screen.
                        dialog.dismiss();
                        try {
                            snapshot = snapshotView(sc);
                            saveBitmapToGallery(snapshot);
                        } catch (IOException e) {
                            // Save failures are reported to the crash service and not shown to the
                            // user here; saveBitmapToGallery shows its own failure toast.
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }
                    }
                });

                tv_share_wx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                        try {
                            snapshot = snapshotView(sc);
                            // Sharing runs only when the snapshot succeeded. snapshotView returns
                            // null on any drawing error.
                            if (snapshot != null) {
                                shareUrl(SHARE_MEDIA.WEIXIN, snapshot);
                            }
                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }

                    }
                });

                tv_share_pyq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        try {
                            snapshot = snapshotView(sc);
                            // Same snapshot path as the chat share, but sent to the moments
                            // timeline target.
                            shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE, snapshot);
                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }

                    }
                });

                tv_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                // Listeners are attached before show, so every button works from the first frame.
                dialog.show();
            } else {
                ToastUtils.showToast("内容异常，暂不能分享~");

            }

        }

    }

    // 设置二维码
    private Bitmap qrBitmap;
    /**
     * Most recent poster snapshot. It is overwritten by each save or share tap.
     */
    private Bitmap snapshot;

    /**
     * 生成一个二维码图片
     *
     * @param url    二维码对应的字符串内容
     * @param width  期望生成图片的宽度
     * @param height 期望生成图片的高度
     * @return Bitmap
     */
    private Bitmap createQrCode(String url, int width, int height) {
        // Encodes url into a width by height bitmap, or returns null when ZXing cannot encode it.
        QRCodeWriter writer = new QRCodeWriter();
        // 把输入的文本转为二维码

        Map hst = new HashMap();

        // UTF-8 is set so non-ASCII characters in the link encode correctly.
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

        try {
            // ZXing scales the code to the requested size. Each BitMatrix cell answers whether
            // that pixel is a dark module.
            BitMatrix martix = writer.encode(url,
                    BarcodeFormat.QR_CODE, width, height, hst);

            // 二维矩阵转为一维像素数组
            int[] pixels = new int[width * height];

            // Row-major fill: pixel (x, y) goes to index y*width + x. For width 660, the point
            // x=3, y=2 lands at 2*660+3 = 1323.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (martix.get(x, y)) {
                        // Dark modules get 0x00000000. RGB_565 has no alpha channel, so this
                        // becomes opaque black, and 0xffffffff becomes white.
                        pixels[y * width + x] = 0x00000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }

            // RGB_565 uses two bytes per pixel, so a 660 by 660 code takes about 871 KB, against
            // about 1.7 MB in ARGB_8888.
            Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width,
                    height, Bitmap.Config.RGB_565);

            return bitmap;
        } catch (WriterException e) {
            // The failure is reported to the crash service, and the method falls through to return
            // null.
            CrashReport.postCatchedException(e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将ScrollView中的内容截图保存到图片
     *
     * @param scrollView
     * @return
     */
    public Bitmap snapshotView(ScrollView scrollView) {
        // Renders the whole scroll content, including parts scrolled out of view, onto a white
        // background. Any exception, such as a zero width or height rejected by createBitmap,
        // returns null.
        Bitmap bitmap = null;
        try {
            int h = 0;

            // 获取scrollView实际高度
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                // Summing the child heights gives the full content height, not the visible height.
                // A ScrollView holding one 1800-pixel child at width 1080 yields a 1080 by 1800
                // bitmap.
                h += scrollView.getChildAt(i).getHeight();
            }

            bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
            final Canvas canvas = new Canvas(bitmap);
            // The white fill comes first so transparent areas of the layout come out white in the
            // saved JPEG and the shared image.
            canvas.drawColor(Color.WHITE);
            scrollView.draw(canvas);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return bitmap;
    }

    /**
     * 保存图片到相册
     *
     * @param bitmap
     */
    private void saveBitmapToGallery(Bitmap bitmap) throws IOException {
        // Writes the bitmap to the public Pictures directory, then asks the media scanner to index
        // it. Success and failure are both reported by toast, and the outer catch handles the
        // rethrown write error.
        try {
            // 获取系统相册路径
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            // The name is the current time in milliseconds, e.g. 1700000000000.jpg, so repeated
            // saves do not overwrite each other.
            File file = new File(dir.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");

            // 将位图压缩到文件
            // JPEG at quality 100. The stream is closed on every path, and a partial file is
            // removed when writing fails.
            try (OutputStream os = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
            } catch (IOException e) {
                // The rethrow sends control to the outer catch, which shows the failure toast. The
                // media-scan broadcast and the success toast are skipped.
                file.delete();
                throw e;
            }

            // 通知系统相册更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

            // Reached only after the file was fully written and the scan broadcast was sent.
            ToastUtils.showToast("图片保存成功");

        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showToast("图片保存失败");
        }
    }

    /**
     * Builds the contract prompt for the given status. Status 0 asks for a first signature. Any
     * other value is shown as a rejection, with the server's reason when present. The button leads
     * to the agreement screen and then closes this activity.
     */
    private void showSignDialog(int signStatus) {
        View myDialog = getLayoutInflater().inflate(R.layout.dialog_heyue_layout, null);
        ImageView iv_close = (ImageView) myDialog.findViewById(R.id.iv_close);
        TextView tv_checkup = (TextView) myDialog.findViewById(R.id.tv_checkup);
        TextView tv_content = (TextView) myDialog.findViewById(R.id.tv_content);


        AlertDialog dialog = DialogUtils.ShowDialog315(myDialog, this);
        if (signStatus == 0) {
            tv_checkup.setText("马上签署");
            String source = "您好，请签署《走向未来的30个高端专题学习章程》，以免影响您的课程学习权益。";
            SpannableStringBuilder style = new SpannableStringBuilder(source);
            // The span starts at a fixed character offset and ends at length-1 (end exclusive), so
            // the trailing full stop keeps the default colour. Changing the wording means
            // recounting this offset.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 25, style.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_content.setText(style);

        } else {
            tv_checkup.setText("重新签署");
            if (signRejectText != null && !TextUtils.isEmpty(signRejectText)) {
                // The reason is inserted before the final full stop. Its colour span starts at a
                // fixed offset that matches this prefix text.
                String source = "很抱歉，您的《走向未来的30个高端专题学习章程》未通过审核，原因：" + signRejectText + "。";
                SpannableStringBuilder style = new SpannableStringBuilder(source);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF0000")), 33, style.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_content.setText(style);
            } else {
                tv_content.setText("很抱歉，您的《走向未来的30个高端专题学习章程》未通过审核。");
            }

        }
        tv_checkup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The signStatus parameter shadows the field. The branch below follows the same
                // rules as the rl_hetong click handler, so the two should be changed together.
                if (signStatus != 11) {
                    Intent intent = new Intent(GoodsListActivity.this, AgreementPdfActivity.class);


                    // 10 opens the user's already signed PDF. 5, 0 and -10 open the agreement PDF,
                    // and 0 and -10 also request the ID-card step when agreeIdCard is set.
                    if (signStatus == 10) {
                        intent.putExtra("AgreementPDF", userSignedLinkUrl);
                        intent.putExtra("isSignIDCard", 0);
                    } else if (signStatus == 5) {
                        intent.putExtra("AgreementPDF", agreementUrl);
                        intent.putExtra("isSignIDCard", 0);
                    } else if (signStatus == 0) {
                        if (agreeIdCard) {
                            intent.putExtra("AgreementPDF", agreementUrl);
                            intent.putExtra("isSignIDCard", 1);
                        } else {
                            intent.putExtra("AgreementPDF", agreementUrl);
                            intent.putExtra("isSignIDCard", 0);
                        }
                    } else if (signStatus == -10) {
                        if (agreeIdCard) {
                            intent.putExtra("AgreementPDF", agreementUrl);
                            intent.putExtra("isSignIDCard", 1);
                        } else {
                            intent.putExtra("AgreementPDF", agreementUrl);
                            intent.putExtra("isSignIDCard", 0);
                        }
                    }
                    // lastactivity and signStatus tell the agreement screen where it came from,
                    // and finish() closes this page.
                    intent.putExtra("lastactivity", "XueXiPlanActivity");
                    intent.putExtra("productId", productId);
                    intent.putExtra("signStatus", signStatus);
                    startActivity(intent);
                    finish();
                }


            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the advisor's name and number, and on confirm opens the dialer with that number.
     * teacher.getUsername() is used as the phone number. Nothing is shown when the last load
     * returned no teacher.
     */
    private void showCallDialog() {
        if (teacher != null) {
            View myDialog = getLayoutInflater().inflate(R.layout.dialog_call_layout, null);
            TextView tv_teacher = (TextView) myDialog.findViewById(R.id.tv_teacher);
            TextView tv_quxiao = (TextView) myDialog.findViewById(R.id.tv_quxiao);
            TextView tv_zhidao = (TextView) myDialog.findViewById(R.id.tv_zhidao);
            AlertDialog dialog = DialogUtils.ShowDialog315(myDialog, this);
            tv_teacher.setText(teacher.getRealName() + ":" + teacher.getUsername());
            tv_quxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            tv_zhidao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // ACTION_DIAL only pre-fills the dialer. The CALL_PHONE check decides whether
                    // to dial directly or to show the permission-explanation dialog first.
                    if (XXPermissions.isGranted(GoodsListActivity.this, android.Manifest.permission.CALL_PHONE)) {
                        String phoneNumber = teacher.getUsername();
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + phoneNumber));
                        startActivity(intent);
                    } else {
                        DialogUtils.DialogPerssion(activity, GoodsListActivity.this, "申请拨打电话权限", "申请拨打电话权限是为了您可以给学习顾问拨打电话。", new String[]{android.Manifest.permission.CALL_PHONE});
                        // This check runs right after the explanation dialog is shown, so the
                        // dialer opens here only if the permission is already granted at that
                        // moment.
                        if (XXPermissions.isGranted(GoodsListActivity.this, android.Manifest.permission.CALL_PHONE)) {
                            String phoneNumber = teacher.getUsername();
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + phoneNumber));
                            startActivity(intent);
                        }
                    }


                }
            });
            dialog.show();
        }

    }

    /**
     * Requests the plan centre for productId and the stored user id (0 if none). The schedulers
     * transformer runs the request off the main thread and delivers results on it, with
     * loading_dialog shown while it runs. Each branch below settles which of the four panels (no
     * network, nothing, content, bottom bar) is visible.
     */
    private void getData(int productId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("userId", SPUtils.get(Constant.userid, 0));
        RxHttpUtils.createApi(AndroidApi.class)
                .getmyPlanCenter(map)
                .compose(Transformer.switchSchedulers(loading_dialog))
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // Both the loading dialog and the refresh spinner are cleared on every
                        // result, so a failed pull-to-refresh does not leave the spinner running.
                        if (loading_dialog != null) {
                            loading_dialog.hide();
                        }
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                        ToastUtils.showToast(errorMsg);
                        // Network failure shows only the no-network panel, which has the reload
                        // and troubleshooting buttons.
                        llNowifi.setVisibility(View.VISIBLE);
                        llNothing.setVisibility(View.GONE);
                        coordinator.setVisibility(View.GONE);
                        llBottombar.setVisibility(View.GONE);

                    }

                    @Override
                    protected void onSuccess(String data) {
                        // Any exception while parsing or binding switches the page to the
                        // no-network panel, as a network error does.
                        try {
                            if (loading_dialog != null) {
                                loading_dialog.hide();
                            }
                            if (swipeRefresh.isRefreshing()) {
                                swipeRefresh.setRefreshing(false);
                            }

                            Gson gson = new Gson();
                            // The response arrives as raw JSON text and is parsed here. A
                            // malformed body throws and lands in the catch below.
                            PlanCenterBean planCenterBean = gson.fromJson(data, PlanCenterBean.class);
                            // Code 200 is success, 911 means there is no plan to show, 401 sends
                            // the user to login, and any other code only shows the server message
                            // and leaves the panels as they were.
                            if (planCenterBean.getCode() == 200) {
                                tvGuiji.setVisibility(View.VISIBLE);
                                // The three lists are cleared before they are refilled, so
                                // repeated loads do not add duplicate tabs or fragments.
                                fragments.clear();
                                tabTitles.clear();
                                tabTitleList.clear();
                                llNowifi.setVisibility(View.GONE);
                                llNothing.setVisibility(View.GONE);
                                coordinator.setVisibility(View.VISIBLE);
                                llBottombar.setVisibility(View.VISIBLE);
                                PlanCenterBean.DataBean bean = planCenterBean.getData();
                                if (bean != null) {
                                    signStatus = bean.getSignStatus();
                                    agreeIdCard = bean.isAgreeIdCard();
                                    // Every status except 11 shows the contract row with the
                                    // server's agreement title. Appending "" turns a null title
                                    // into the text "null" instead of throwing.
                                    if (signStatus != 11) {
                                        rl_hetong.setVisibility(View.VISIBLE);
                                        tv_hetong.setText(bean.getAgreeTitle() + "");
                                    } else {
                                        rl_hetong.setVisibility(View.GONE);
                                    }

                                    if (bean.getAlertText() != null && !TextUtils.isEmpty(bean.getAlertText())) {
                                        rlGongao.setVisibility(View.VISIBLE);
                                        // The " | " suffix is display text appended after the
                                        // notice.
                                        rlGongao.setText(bean.getAlertText() + " | ");
                                    } else {
                                        rlGongao.setVisibility(View.GONE);
                                    }
                                    if (tvTitle != null) {
                                        tvTitle.setText(bean.getShowName() + "");
                                    }

                                    planEditLeftCount = bean.getPlanEditLeftCount();
                                    planEditChangeable = bean.isPlanEditChangeable();

                                    // When editing is open, the main bottom bar is shown and
                                    // ll_bottom is hidden. Otherwise they swap.
                                    if (planEditChangeable) {
                                        ll_bottom.setVisibility(View.GONE);
                                        llBottombar.setVisibility(View.VISIBLE);

                                    } else {
                                        ll_bottom.setVisibility(View.VISIBLE);
                                        llBottombar.setVisibility(View.GONE);
                                    }
                                    if (tv_planeditcount != null) {
                                        tv_planeditcount.setText("修改计划（剩余可修改" + planEditLeftCount + "次）");
                                        // The button is blue only when edits remain and editing is
                                        // open. Both other cases are grey, although the label
                                        // still shows the count.
                                        if (planEditLeftCount > 0) {
                                            if (planEditChangeable) {
                                                tv_planeditcount.setBackgroundColor(getResources().getColor(R.color.text1B6FDB));
                                            } else {
                                                tv_planeditcount.setBackgroundColor(getResources().getColor(R.color.text999));
                                            }
                                        } else {
                                            tv_planeditcount.setBackgroundColor(getResources().getColor(R.color.text999));

                                        }


                                    }


                                    signRejectText = bean.getSignRejectText();
                                    planLinkUrl = bean.getPlanLinkUrl();

                                    agreementUrl = bean.getAgreeLinkUrl();//用户签署的PDF
                                    userSignedLinkUrl = bean.getUserSignedLinkUrl();//用户已签署的PDF


                                    alertLink = bean.getAlertLink();
                                    tvMyList.setText(bean.getTitle2() + "");
                                    tvXxTip.setText(bean.getTitleNote2() + "");
                                    tvCheckList.setText(bean.getPlanLinkTitle() + "");


                                    nearlyTicket = bean.getNearlyTicket();
                                    share = bean.getShare();
                                    teacher = bean.getTeacher();

                                    // A session card appears only for a ticket with a positive
                                    // goodsId. Its ids are stored for the ticket screens, and
                                    // reminderKey is rebuilt for it.
                                    if (nearlyTicket != null && nearlyTicket.getGoodsId() > 0) {
                                        goodsId = nearlyTicket.getGoodsId();
                                        ticketId = nearlyTicket.getTicketId();
                                        tvMsTip.setText(bean.getTitleNote1() + "");
                                        tvMsMsg.setText(bean.getTitle1() + "");
//时间、地址没有，就写一个：时间：时间待定。地址：地址待定。
                                        llMsNearly.setVisibility(View.VISIBLE);

                                        if (nearlyTicket.getShowTime() != null && !TextUtils.isEmpty(nearlyTicket.getShowTime())) {
                                            tvTime.setText("时间：" + nearlyTicket.getShowTime());
                                        } else {
                                            tvTime.setText("时间：时间待定");
                                        }
                                        if (nearlyTicket.getLiveAddress() != null && !TextUtils.isEmpty(nearlyTicket.getLiveAddress())) {
                                            tvDizhi.setText("地址：" + nearlyTicket.getLiveAddress());
                                        } else {
                                            tvDizhi.setText("地址：地址待定");
                                        }
                                        tvName.setText(nearlyTicket.getGoodsName());


                                        String goodsid = goodsId + "";
                                        // String concatenation, not addition: productId 12 and
                                        // goodsId 345 give "12345".
                                        reminderKey = productId + goodsid;


                                        // Live status 1 offers a reminder plus a view button.
                                        // Status 2 offers ticket checking only. Other values keep
                                        // the buttons' previous visibility and text.
                                        if (nearlyTicket.getLiveSts() == 1) {
                                            tvLeft.setVisibility(View.VISIBLE);
                                            tvRight.setVisibility(View.VISIBLE);
                                            tvRight.setText("查看");
                                            // The reminder record is a ";"-joined string from
                                            // SharedPreferences. Membership is an exact match
                                            // against one of its entries.
                                            if ((";" + reminderRecord).contains(";" + reminderKey + ";")) {
                                                // With record "678;12345;", the prefixed
                                                // ";678;12345;" contains ";12345;", so the label
                                                // reads "已提醒".
                                                tvLeft.setText("已提醒");
                                            } else {

                                                tvLeft.setText("提醒");
                                            }
                                        } else if (nearlyTicket.getLiveSts() == 2) {
                                            tvLeft.setVisibility(View.VISIBLE);
                                            tvRight.setVisibility(View.GONE);
                                            tvLeft.setText("验票");
                                        }

                                    } else {
                                        llMsNearly.setVisibility(View.GONE);
                                    }

                                    // Tab 0 is the offline-ticket tab and tab 1 the online-goods
                                    // tab, matching the fragment order added below.
                                    tabTitles.add(0, bean.getOffLineTicketTitle());
                                    tabTitleList.add(0, bean.getOffLineTicketTitle());
                                    tabTitles.add(1, bean.getOnLineGoodsTitle());
                                    tabTitleList.add(1, bean.getOnLineGoodsTitle());
                                    List<PlanCenterBean.DataBean.OnFilterListBean> onFilterList = bean.getOnFilterList();
                                    List<PlanCenterBean.DataBean.OffFilterListBean> offFilterList = bean.getOffFilterList();


                                    MianShouFragment mianShouFragment = new MianShouFragment();
                                    // 将所需数据放入Bundle
                                    filterArgs = new Bundle();
                                    // The cast assumes the list implementation returned by Gson is
                                    // Serializable, which holds for its ArrayList result.
                                    filterArgs.putSerializable("offFilterList", (Serializable) offFilterList);
                                    mianShouFragment.setArguments(filterArgs);


//        面授
                                    fragments.add(mianShouFragment);
//        线下
                                    XianXiaFragment fragment = new XianXiaFragment();
                                    // Because filterArgs is the same Bundle given to the first
                                    // fragment, this put also adds onFilterList to that fragment's
                                    // arguments.
                                    filterArgs.putSerializable("onFilterList", (Serializable) onFilterList);
                                    fragment.setArguments(filterArgs);
                                    fragments.add(fragment);


                                    LogUtil.e("hasright", tabTitleList.size() + "");
                                    // A new adapter is set on every load, and setupWithViewPager
                                    // rebuilds the tabs from its page titles.
                                    viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
                                    tabLayout.setupWithViewPager(viewpager);

                                    LogUtil.e("userSignedLinkUrl", "userSignedLinkUrl:" + userSignedLinkUrl + "agreeLinkUrl:" + agreementUrl);

                                    // The sign prompt opens on its own only for statuses 0 and
                                    // -10, and only when the page was not opened with a non-zero
                                    // returnActivity.
                                    if ((signStatus == 0 || signStatus == -10) && returnActivity == 0) {
                                        showSignDialog(signStatus);
                                    }

                                }
                            } else if (planCenterBean.getCode() == 911) {
                                // Code 911 shows the empty panel and hides the history button as
                                // well as the content.
                                ToastUtils.showToast(planCenterBean.getMsg());
                                llNowifi.setVisibility(View.GONE);
                                tvGuiji.setVisibility(View.GONE);
                                llNothing.setVisibility(View.VISIBLE);
                                coordinator.setVisibility(View.GONE);
                                llBottombar.setVisibility(View.GONE);
                            } else if (planCenterBean.getCode() == 401) {
                                // On 401 the session is handled by AppUtils, the login flow is
                                // started, and this page is closed.
                                AppUtils.dealNet401();
                                AppUtils.goToOneLogin(GoodsListActivity.this, activity);
                                finish();
                            } else {
                                ToastUtils.showToast(planCenterBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            llNowifi.setVisibility(View.VISIBLE);
                            llNothing.setVisibility(View.GONE);
                            coordinator.setVisibility(View.GONE);
                            llBottombar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected String setTag() {
                        // This tag matches the one cancelled in onDestroy, so a request still in
                        // flight is dropped when the page closes.
                        return "取消网络请求XueXiPlanActivity";
                    }
                });
    }

    @Override
    public Fragment getFragment(int position) {
        // Throws IndexOutOfBoundsException if asked for a position before getData has filled the
        // list.
        return fragments.get(position);
    }

    @Override
    public void intData() {
        // Initial load, using the productId read from the intent.
        getData(productId);
    }


    /**
     * Opens the system app-details settings page for this package. FLAG_ACTIVITY_NEW_TASK lets the
     * given context start it even if it is not an activity.
     */
    public void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        context.startActivity(localIntent);
    }

    /**
     * Adds the next session to the calendar when both calendar permissions are granted. Otherwise
     * it shows the permission-explanation dialog, and the user has to tap the reminder again after
     * granting. The caller checks that nearlyTicket is not null.
     */
    public void ishaspermission() {
        if (XXPermissions.isGranted(this, calendarPermissions)) {
            // effTime and expTime are the ticket's date strings converted to epoch milliseconds
            // for the event start and end.
            long effTime = TimeUtiles.dateToMillis(nearlyTicket.getEffTime());
            long expTime = TimeUtiles.dateToMillis(nearlyTicket.getExpTime());
            AppUtils.checkAndAddCalendarAccount(GoodsListActivity.this);
            // The record is updated only if the insert reports success, so a failed insert leaves
            // the label at "提醒" and allows another try.
            if (AppUtils.insertCalendarEvent(GoodsListActivity.this, nearlyTicket.getGoodsName(), "前往“TOP论坛”APP观看", effTime, expTime, 30)) {
                SharedPreferences.Editor editor = prefs.edit();
                // commit() writes synchronously. The same suffix is applied to the in-memory copy,
                // so the prefs value and reminderRecord stay equal, e.g. "678;" becomes
                // "678;12345;".
                editor.putString(Constant.HASTIXING, reminderRecord + reminderKey + ";");
                editor.commit();
                reminderRecord = reminderRecord + reminderKey + ";";
                if (tvLeft != null) {
                    tvLeft.setText("已提醒");
                }
                ToastUtils.showToast("日历提醒添加成功");
            }

        } else {
            try {
                DialogUtils.DialogPerssion(this, GoodsListActivity.this, "申请日历权限", "申请日历权限是为了您可以把面授开始时间添加到日程提醒。", new String[]{
                        android.Manifest.permission.READ_CALENDAR,
                        android.Manifest.permission.WRITE_CALENDAR,

                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Share callbacks. Only cancellation gives feedback, a toast. Start, success and error are
     * ignored.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast("取消了");
        }
    };

    /*
      分享图片
      */
    public void shareUrl(SHARE_MEDIA plat, Bitmap bmimage) {
        // The same bitmap serves as both image and thumbnail. SCALE compression lets the SDK
        // shrink it to the target's size limits.
        UMImage image = new UMImage(this, bmimage);
        UMImage thumb = new UMImage(this, bmimage);
        //缩略图
        image.setThumb(thumb);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        new ShareAction(this).withMedia(image)
                .setPlatform(plat)//传入平台

                .setCallback(shareListener)//回调监听器
                .share();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK, which needs them to finish share flows started in
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the registration in onStart, and cancelling by tag stops
        // the plan request so it cannot update views after the activity is gone.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        RxHttpUtils.cancel("取消网络请求XueXiPlanActivity");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the reminder label from the record, since a reminder may have been added while
        // the page was in the background. This runs only for live status 1, the state in which
        // tvLeft shows the reminder text.
        if (nearlyTicket != null && nearlyTicket.getLiveSts() == 1) {
            if ((";" + reminderRecord).contains(";" + reminderKey + ";")) {
                tvLeft.setText("已提醒");
            } else {
                tvLeft.setText("提醒");
            }
        }
        // A reload on resume happens only when needRefresh is true.
        if (needRefresh) {
            getData(productId);
        }
    }

    /**
     * Defaults to false, so onResume does not reload by default.
     */
    boolean needRefresh = false;

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered guard prevents a duplicate-registration error when onStart runs
            // again after onStop.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Any XueXiPlan event posted on the bus reloads the page on the main thread. The event's
     * contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(XueXiPlan bean) {
        getData(productId);
    }

    @OnClick({R.id.fanhui, R.id.fanhui1, R.id.iv_back, R.id.tv_reload, R.id.tv_jiejue,
            R.id.tv_guiji, R.id.tv_call, R.id.tv_guwen, R.id.tv_check_list,
            R.id.tv_left, R.id.tv_right, R.id.rl_gongao, R.id.rl_hetong, R.id.tv_share, R.id.tv_sharejihua, R.id.tv_planeditcount})
    public void onViewClicked(View view) {
        // Most branches proceed only when AppUtils.isFastClick() returns true. Back, reload and
        // the notice bar act on every tap.
        switch (view.getId()) {
            case R.id.rl_hetong:
                // This branch follows the same status-to-extras rules as showSignDialog, and then
                // finishes this activity.
                if (signStatus != 11) {
                    Intent intent = new Intent(GoodsListActivity.this, AgreementPdfActivity.class);


                    if (signStatus == 10) {
                        intent.putExtra("AgreementPDF", userSignedLinkUrl);
                        intent.putExtra("isSignIDCard", 0);
                    } else if (signStatus == 5) {
                        intent.putExtra("AgreementPDF", agreementUrl);
                        intent.putExtra("isSignIDCard", 0);
                    } else if (signStatus == 0) {
                        if (agreeIdCard) {
                            intent.putExtra("AgreementPDF", agreementUrl);
                            intent.putExtra("isSignIDCard", 1);
                        } else {
                            intent.putExtra("AgreementPDF", agreementUrl);
                            intent.putExtra("isSignIDCard", 0);
                        }
                    } else if (signStatus == -10) {
                        if (agreeIdCard) {
                            intent.putExtra("AgreementPDF", agreementUrl);
                            intent.putExtra("isSignIDCard", 1);
                        } else {
                            intent.putExtra("AgreementPDF", agreementUrl);
                            intent.putExtra("isSignIDCard", 0);
                        }
                    }
                    intent.putExtra("lastactivity", "XueXiPlanActivity");
                    intent.putExtra("productId", productId);
                    intent.putExtra("signStatus", signStatus);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.tv_planeditcount:
                if (AppUtils.isFastClick()) {
                    // Edits remaining and editing open leads to the edit screen. Edits remaining
                    // but closed shows a "not started" toast. No edits left shows an
                    // information-only dialog.
                    if (planEditLeftCount > 0) {
                        if (planEditChangeable) {
                            Intent intent = new Intent(GoodsListActivity.this, EditePlanActivity.class);
                            intent.putExtra("productId", productId);
                            intent.putExtra("planEditLeftCount", planEditLeftCount);
                            startActivity(intent);
                        }else {
                            ToastUtils.showToast("暂未开始，敬请期待。");
                        }

                    } else {
                        View myDialog = getLayoutInflater().inflate(R.layout.dialog_xxjh_layout, null);
                        TextView tv_title = (TextView) myDialog.findViewById(R.id.tv_title);
                        TextView tv_content = (TextView) myDialog.findViewById(R.id.tv_content);
                        TextView tv_no = (TextView) myDialog.findViewById(R.id.tv_no);
                        TextView tv_yes = (TextView) myDialog.findViewById(R.id.tv_yes);
                        View dividerView = myDialog.findViewById(R.id.view);
                        // The cancel button and its divider are hidden, which leaves a single
                        // acknowledge button.
                        tv_no.setVisibility(View.GONE);
                        dividerView.setVisibility(View.GONE);
                        tv_yes.setText("我知道了");
                        tv_content.setText("非常抱歉，您的修改计划次数已用完，暂不支持修改~");
                        AlertDialog dialog = DialogUtils.ShowDialog315(myDialog, this);
                        tv_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                }


                break;
            case R.id.fanhui:
            case R.id.iv_back:
            case R.id.fanhui1:
                finish();
                break;
            case R.id.tv_share:
            case R.id.tv_sharejihua:
                if (AppUtils.isFastClick()) {
                    showShareDialog();
                }
                break;
            case R.id.tv_reload:
                getData(productId);
                break;
            case R.id.tv_guwen:
            case R.id.tv_call:
                // The detail activity starts on every tap, before the fast-click check. The call
                // dialog only opens when the check passes.
                startActivity(new Intent(GoodsListActivity.this, CanXunBookDetailActivity.class));
                if (AppUtils.isFastClick()) {
                    showCallDialog();
                }
                break;
            case R.id.tv_jiejue:
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(GoodsListActivity.this, WifiStateActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.tv_guiji:
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(GoodsListActivity.this, GuiJiActivity.class);
                    intent.putExtra("productId", productId);
                    startActivity(intent);
                }

                break;
            case R.id.tv_check_list:
                if (AppUtils.isFastClick()) {
                    if (!TextUtils.isEmpty(planLinkUrl)) {
                        // The plan link is passed to AppLinksUtil to open. An empty or null link
                        // shows a placeholder toast.
                        AppLinksUtil.getlinkport(planLinkUrl, this);
                    } else {
                        ToastUtils.showToast("敬请期待~");
                    }
                }
                break;
            case R.id.tv_left:
                if (AppUtils.isFastClick()) {
                    // The current label text acts as the button's state. getData, onResume and
                    // ishaspermission set it to "提醒", "已提醒" or "验票", and each label leads to a
                    // different action.
                    String trim = tvLeft.getText().toString().trim();
                    if ("提醒".equals(trim)) {
                        if (nearlyTicket != null) {
                            ishaspermission();
                        }

                    } else if ("已提醒".equals(trim)) {

                        ToastUtils.showToast("已添加到日历提醒");
                    } else if ("验票".equals(trim)) {
                        Intent intent = new Intent(GoodsListActivity.this, TicketDetailsActivity.class);
                        // goodsId and ticketId come from the last loaded session. They stay 0 if
                        // no session has been loaded.
                        intent.putExtra("goodsId", goodsId);
                        intent.putExtra("productId", productId);
                        intent.putExtra("ticketId", ticketId);
                        startActivity(intent);


                    }
                }
                break;
            case R.id.tv_right:
                if (AppUtils.isFastClick()) {
                    Intent intent = new Intent(GoodsListActivity.this, TicketDetailsActivity.class);
                    intent.putExtra("goodsId", goodsId);
                    intent.putExtra("productId", productId);
                    intent.putExtra("ticketId", ticketId);
                    startActivity(intent);
                }

                break;
            case R.id.rl_gongao:
                // The notice bar opens alertLink from the last load. An empty or null link shows
                // the same placeholder toast as the plan link.
                if (alertLink != null && !TextUtils.isEmpty(alertLink)) {
                    AppLinksUtil.getlinkport(alertLink, GoodsListActivity.this);
                } else {
                    ToastUtils.showToast("敬请期待~");
                }
                break;
        }
    }


    /**
     * Pager adapter over the activity's fragment and title lists, held by reference. The
     * state-saving adapter type keeps only nearby pages alive and saves the state of the others.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        ArrayList<Fragment> fragments;
        ArrayList<String> tabTitles;

        public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> tabTitles) {
            super(fm);
            this.fragments = fragments;
            this.tabTitles = tabTitles;
        }

        @Override
        public int getCount() {
            // The page count follows the fragments list. Titles are assumed to have the same size,
            // and getData adds both in pairs.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the text that setupWithViewPager puts on each tab.
            return tabTitles.get(position);
        }


    }

    @Override
    public void onRefresh() {
        // The pull-to-refresh gesture reloads through the same path as every other refresh, and
        // getData stops the spinner on any result.
        getData(productId);
    }

}

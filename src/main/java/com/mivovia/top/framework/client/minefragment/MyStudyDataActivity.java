/*
 * Shows a learning-statistics screen. From intData it requests the learning index, parses the JSON
 * reply with Gson, fills summary text views whose values carry #-wrapped highlights, and draws one
 * of two line-chart series picked by two tabs. The share text, QR content, background URL and
 * three of the info blocks are kept in fields, so the share dialog opened later from the share
 * button can build a poster from them without another request. The poster's scroll view is
 * snapshotted into a bitmap, which is then either written to the public Pictures folder after a
 * media-image permission check or passed to the UMeng share SDK for QQ, WeChat or WeChat Moments.
 * The activity registers with EventBus in onStart and unregisters in onDestroy, and a posted
 * CloseActivity event finishes it.
 */
package com.mivovia.top.framework.client.minefragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.allen.library.utils.ToastUtils;
import com.allen.library.view.floatwindow.FloatWindow;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.AndroidApi;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.base.BaseActivity;
import com.mivovia.top.framework.client.bean.LearnDetailsBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.TimeUtils;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;
import com.mivovia.top.framework.client.widget.MyScrollView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hjq.permissions.XXPermissions;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 学习数据
 */
public class MyStudyDataActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Tab for the first chart series, data1List; its text is replaced by title1 from the response
     * when that is present.
     */
    @BindView(R.id.tv_qitian)
    TextView tvQitian;
    /**
     * Tab for the second chart series, data2List; getData hides it when the response has no
     * title2.
     */
    @BindView(R.id.tv_dayu)
    TextView tvDayu;
    @BindView(R.id.tv_lj_title)
    TextView tvLjTitle;
    @BindView(R.id.tv_bg_title)
    TextView tvBgTitle;
    @BindView(R.id.lineChart)
    LineChart mLineChart;
    @BindView(R.id.tv_jilu)
    TextView tvJilu;
    @BindView(R.id.rl_baogao)
    RelativeLayout rlBaogao;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_today_time)
    TextView tvTodayTime;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_continuous)
    TextView tvContinuous;
    @BindView(R.id.tv_continuous_time)
    TextView tvContinuousTime;
    @BindView(R.id.tv_leiji)
    TextView tvLeiji;
    @BindView(R.id.tv_leiji_time)
    TextView tvLeijiTime;
    @BindView(R.id.tv_label_course)
    TextView tvLabelCourse;
    @BindView(R.id.tv_sum_course)
    TextView tvSumCourse;
    @BindView(R.id.tv_label_day)
    TextView tvLabelDay;
    @BindView(R.id.tv_sum_day)
    TextView tvSumDay;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;
    @BindView(R.id.tv_month_time)
    TextView tv_month_time;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_productname)
    TextView tvProductname;
    @BindView(R.id.tv_week_time)
    TextView tvWeekTime;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Unlike the other info blocks, todayInfo, weekInfo and totalDaysInfo are kept as fields
     * because showShareDialog reads them again to fill the poster; they stay null until a load
     * succeeds.
     */
    private LearnDetailsBean.Data.TodayInfo todayInfo;
    private LearnDetailsBean.Data.WeekInfo weekInfo;
    private LearnDetailsBean.Data.TotalDaysInfo totalDaysInfo;
    /**
     * Set from the load response: shareQrCode is encoded into the poster's QR image, shareText
     * fills the poster caption, and learningRulesLink is opened by the tv_jilu click.
     */
    private String shareQrCode, shareText, learningRulesLink;
    /**
     * Poster background URL, loaded by Glide with R.mipmap.xuexibag as both placeholder and error
     * image.
     */
    private String shareBackgroundImgUrl;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.ll_bg_title)
    LinearLayout llBgTitle;
    /**
     * Points for the two chart tabs, taken from the response's data1 and data2 lists. Before a
     * successful load they are null; the chart methods then throw inside their own catch and leave
     * the chart unchanged.
     */
    private List<LearnDetailsBean.Data.Data1> data1List;
    private List<LearnDetailsBean.Data.Data2> data2List;
    private PopupWindow popupWindow;
    private View shareView;

    /**
     * Permission set that is checked before saving the poster and is passed to the
     * permission-request dialog when it is not granted.
     */
    private String permissions[];
    /**
     * Latest poster snapshot; every save or share replaces it, and onDestroy recycles it.
     */
    private Bitmap shareBitmap;
    /**
     * QR image for the poster, rebuilt each time the dialog opens with a non-empty shareQrCode.
     */
    private Bitmap qrCodeBitmap;

    @Override
    public void init(Bundle savedInstanceState) {
        // READ_MEDIA_IMAGES is the only permission checked before the poster is written to shared
        // storage.
        permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_study_data;
    }

    @Override
    public void intData() {
        // Only starts the request; every view on the page is filled later, in the response
        // handler.
        getData();
    }

    /**
     * Handles header, tab and entry-row clicks. A tab click swaps the text color and bottom
     * drawable between the two tabs and redraws the chart from the matching list. The three
     * navigation actions run only when AppUtils.isFastClick() returns true. The API 26 requirement
     * comes from showShareDialog, which this method calls.
     */
    @OnClick({R.id.iv_back, R.id.tv_qitian, R.id.tv_dayu, R.id.rl_baogao, R.id.tv_share,R.id.tv_jilu})
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_qitian:
                tvQitian.setSelected(true);
                tvQitian.setTextColor(Color.parseColor("#1B6FDB"));
                tvDayu.setTextColor(Color.parseColor("#666666"));
                // Only the bottom drawable slot is set (left, top and right are 0), so indicator3
                // sits under the active tab's text and indicator4 under the inactive tab's text.
                tvQitian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.indicator3);
                tvDayu.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.indicator4);
                showChartData1();
                break;
            case R.id.tv_dayu:
                tvDayu.setSelected(true);
                tvQitian.setTextColor(Color.parseColor("#666666"));
                tvDayu.setTextColor(Color.parseColor("#1B6FDB"));
                tvQitian.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.indicator4);
                tvDayu.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.indicator3);
                showChartData2();
                break;
            case R.id.rl_baogao:
                if (AppUtils.isFastClick()) {
                    startActivity(new Intent(this, StudyDataDetailActivity.class));

                }

                break;
            case R.id.tv_share:
                if (AppUtils.isFastClick()) {
                    AppUtils.actionLog("分享预览","",40);
                    showShareDialog();

                }


                break;
            case R.id.tv_jilu:
                if (AppUtils.isFastClick()) {
                    // learningRulesLink is null until a load succeeds, and it is passed to
                    // AppLinksUtil as it is.
                    AppLinksUtil.getlinkport(learningRulesLink, this);

                }

                break;
        }
    }

    /**
     * Requests the learning index with an empty parameter map. On code 200 with a data object it
     * caches the share fields, fills every statistic view, stores both chart lists and draws the
     * first tab. Any other code shows the server message as a toast. A parse or view exception is
     * reported to CrashReport, and the screen keeps whatever it already showed.
     */
    private void getData() {
        Map<String, Integer> map = new HashMap<>();

        RxHttpUtils
                .createApi(AndroidApi.class)
                .learningIndex(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onError(String errorMsg) {
                        // A failed request only shows a toast; nothing retries, and the views keep
                        // their layout defaults or earlier values.
                        ToastUtils.showToast("好像已经断开网络");

                    }

                    @Override
                    protected void onSuccess(String result) {

                        try {
                            Gson gson = new Gson();
                            LearnDetailsBean learnDetailsBean = gson.fromJson(result, LearnDetailsBean.class);
                            if (200 == learnDetailsBean.getCode()) {
                                LearnDetailsBean.Data data = learnDetailsBean.getData();
                                if (data != null) {
                                    shareQrCode = data.getShareQrCode();
                                    shareText = data.getShareText();
                                    learningRulesLink = data.getLearningRulesLink();
                                    shareBackgroundImgUrl = data.getShareBackgroundImgUrl();

                                    // Appending "" turns a null getter result into the text "null"
                                    // instead of throwing.
                                    tvData.setText(data.getTodayDate() + "");
                                    tvTip.setText(data.getProverb() + "");

                                    String title1 = data.getTitle1();//时间段一
                                    String title2 = data.getTitle2();//时间段二
                                    String title3 = data.getTitle3();//累计时间轴信息

                                    // TextUtils.isEmpty already covers null. When title1 is
                                    // missing, the tab keeps its layout text.
                                    if (title1 != null && !TextUtils.isEmpty(title1)) {
                                        tvQitian.setText(title1 + "");
                                    }
                                    // Without title2 the second tab is hidden, so only data1List
                                    // can be viewed.
                                    if (title2 != null && !TextUtils.isEmpty(title2)) {
                                        tvDayu.setVisibility(View.VISIBLE);
                                        tvDayu.setText(title2 + "");
                                    } else {
                                        tvDayu.setVisibility(View.GONE);
                                    }
                                    if (title3 != null && !TextUtils.isEmpty(title3)) {
                                        tvLjTitle.setText(title3 + "");
                                    }

                                    //今日数据
                                    todayInfo = data.getTodayInfo();
                                    if (todayInfo != null) {
                                        String value = todayInfo.getValue();
                                        // The label and value are replaced only when the value is
                                        // non-empty. The value goes through setDataColorForm,
                                        // which removes the # markers and highlights the parts
                                        // they wrapped.
                                        if (value != null && !TextUtils.isEmpty(value)) {
                                            tvToday.setText(todayInfo.getLable() + "");
                                            setDataColorForm(value, tvTodayTime);
                                        }
                                    }

                                    //本周数据
                                    weekInfo = data.getWeekInfo();
                                    if (weekInfo != null) {
                                        String value = weekInfo.getValue();
                                        if (value != null && !TextUtils.isEmpty(value)) {
                                            tvWeek.setText(weekInfo.getLable() + "");
                                            setDataColorForm(value, tvWeekTime);
                                        }
                                    }

                                    //本月数据
                                    LearnDetailsBean.Data.MonInfo monInfo = data.getMonInfo();
                                    if (monInfo != null) {
                                        String value = monInfo.getValue();
                                        if (value != null && !TextUtils.isEmpty(value)) {
                                            tv_month.setText(monInfo.getLable() + "");
                                            setDataColorForm(value, tv_month_time);
                                        }
                                    }

                                    //连续学习天数
                                    LearnDetailsBean.Data.LearningDays learningDays = data.getLearningDays();
                                    if (learningDays != null) {
                                        String value = learningDays.getValue();
                                        if (value != null && !TextUtils.isEmpty(value)) {
                                            tvContinuous.setText(learningDays.getLable() + "");
                                            setDataColorForm(value, tvContinuousTime);
                                        }
                                    }

                                    //累积学习时长(时分)
                                    LearnDetailsBean.Data.TotalTimeInfo totalTimeInfo = data.getTotalTimeInfo();
                                    if (totalTimeInfo != null) {
                                        String value = totalTimeInfo.getValue();
                                        if (value != null && !TextUtils.isEmpty(value)) {
                                            tvLeiji.setText(totalTimeInfo.getLable() + "");
                                            setDataColorForm(value, tvLeijiTime);
                                        }
                                    }
                                    //累计课程数量
                                    LearnDetailsBean.Data.TotalProductInfo totalProductInfo = data.getTotalProductInfo();
                                    if (totalProductInfo != null) {
                                        String value = totalProductInfo.getValue();
                                        if (value != null && !TextUtils.isEmpty(value)) {
                                            tvLabelCourse.setText(totalProductInfo.getLable() + "");
                                            setDataColorForm(value, tvSumCourse);
                                        }
                                    }
                                    //累计学习天数 totalDaysInfo
                                    totalDaysInfo = data.getTotalDaysInfo();
                                    if (totalDaysInfo != null) {
                                        // Unlike the other blocks, this label is set even when the
                                        // value is empty.
                                        tvLabelDay.setText(totalDaysInfo.getLable() + "");
                                        String value = totalDaysInfo.getValue();
                                        if (value != null && !TextUtils.isEmpty(value)) {
                                            setDataColorForm(value, tvSumDay);
                                        }
                                    }

                                    // Both lists are stored before drawing, so a later tab click
                                    // can switch to data2List without another request. Only the
                                    // selected state of the first tab is set here; its colors and
                                    // indicator stay as in the layout.
                                    data1List = data.getData1();
                                    data2List = data.getData2();
                                    tvQitian.setSelected(true);
                                    showChartData1();

                                }


                            } else {
                                ToastUtils.showToast(learnDetailsBean.getMsg());
                            }


                        } catch (Exception e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    protected String setTag() {
                        // Tag string handed to the RxHttpUtils observer for this request.
                        return "取消网络请求MineFragment";
                    }

                });
    }


    /**
     * 根据返回值适配文字
     */
    private void setDataColorForm(String msg, TextView tv) {
        try {


            String desc = msg;
            String substring = desc.replace("#", "");
            SpannableString ss = new SpannableString(substring);
            // The lazy pattern makes each #...# pair one match, and it scans the original string.
            // Example: "共#12#小时#30#分" is shown as "共12小时30分". The first match "#12#" is at index 1
            // of desc, desc becomes "共12小时#30#分", and the span covers 1..3. The second match is
            // then at index 5 of the updated desc, which is also its index in the shown text, so
            // its span covers 5..7.
            Pattern compile = Pattern.compile("(#.+?#)");
            Matcher m = compile.matcher(desc);
            while (m.find()) {
                String var = m.group(0);//所找到的子串

                // Searching desc rather than the original keeps the index aligned with the shown
                // text, because the markers of pairs already handled have been removed. A repeated
                // value also lands correctly: in "#1#天#1#时" the second "#1#" is found at 2, since
                // the first one is already stripped.
                int index = desc.indexOf(var);
                // Drops both markers, so "#12#" becomes "12", and the length of the result sets
                // the span end.
                String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                // var is quoted, so matched text holding regex metacharacters is replaced as
                // written.
                desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                // Highlighted parts are drawn at 1.4 times the normal size in the accent blue.
                // Flag 0 gives default span behavior.
                ss.setSpan(new RelativeSizeSpan(1.4f), index, index + realVar.length(), 0);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), index, index + realVar.length(), 0);
            }

            // If anything above throws, the exception is printed and the view keeps its previous
            // text.
            tv.setText(ss);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 根据返回值适配文字
     */
    private void setDataColorForm1(String msg, TextView tv) {
        try {


            String desc = msg;
            String substring = desc.replace("#", "");
            SpannableString ss = new SpannableString(substring);
            // Same stripping and span placement as setDataColorForm, but the text between markers
            // must contain no whitespace, and highlights use dark #111111 instead of blue. This
            // variant styles the value views in the share dialog.
            Pattern compile = Pattern.compile("#(\\d+|\\S+)#");
            Matcher m = compile.matcher(desc);
            while (m.find()) {
                String var = m.group(0);//所找到的子串

                int index = desc.indexOf(var);
                String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                ss.setSpan(new RelativeSizeSpan(1.4f), index, index + realVar.length(), 0);
                ss.setSpan(new ForegroundColorSpan(Color.parseColor("#111111")), index, index + realVar.length(), 0);
            }

            tv.setText(ss);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 合并两个bitmap为一个bitmap
     *
     * @param background 背景图
     * @param foreground 叠加在中间的图
     * @return 合成后的bitmap
     */
    private static Bitmap overlayBitmap(Bitmap background, Bitmap foreground) {
        // A missing or zero-size background gives null. A missing or zero-size foreground gives
        // the background object itself, unchanged.
        if (background == null) {
            return null;
        }
        if (foreground == null) {
            return background;
        }

        int bgWidth = background.getWidth();
        int bgHeight = background.getHeight();

        int fgWidth = foreground.getWidth();
        int fgHeight = foreground.getHeight();
        if (bgWidth == 0 || bgHeight == 0) {
            return null;
        }
        if (fgWidth == 0 || fgHeight == 0) {
            return background;
        }
        // The scale makes the foreground one fifth of the background's width. Example: a 1000x1500
        // background with a 400x400 foreground gives 1000/5/400 = 0.5. The foreground is drawn at
        // (300,550), and scaling by 0.5 about (500,750) maps it to x 400..600 and y 650..850,
        // still centered.
        float scaleRatio = bgWidth * 1.0f / 5 / fgWidth;
        Bitmap newmap = Bitmap.createBitmap(bgWidth, bgHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas cv = new Canvas(newmap);
            cv.drawBitmap(background, 0, 0, null);       //在 0，0坐标开始画入  背景图
            // The scale is applied about the background center, so the foreground, drawn centered
            // at full size on the next line, shrinks toward the center and stays centered.
            cv.scale(scaleRatio, scaleRatio, bgWidth / 2, bgHeight / 2);
            cv.drawBitmap(foreground, (bgWidth - fgWidth) / 2, (bgHeight - fgHeight) / 2, null);

            cv.save();//保存
            cv.restore();//存储
        } catch (Exception e) {
            e.getStackTrace();
            newmap = null;
        }


        return newmap;
    }

    /**
     * Encodes url as a QR code into a width by height bitmap, with black for set modules and white
     * for the rest. Returns null, after reporting to CrashReport, when ZXing cannot encode the
     * content.
     */
    private Bitmap createQrCode(String url, int width, int height) {

        QRCodeWriter writer = new QRCodeWriter();

        //文字类型需要被编码，不然扫描出来的结果有乱码，
        Map<EncodeHintType, String> map = new HashMap<>();
        map.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            //生成矩阵
            BitMatrix bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, map);

            //开始利用二维码数据创建Bitmap图片，分别设为黑（黑白图若无特殊要求，一般均为黑色）
            //白两色
            int[] pixels = new int[width * height];
            // Pixels are stored row by row at index y*width+x, so for width 600 the point (3,2) is
            // at 1203. A set module is written as 0 and an unset one as opaque white.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width + x] = 0;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }
            }
            // RGB_565 keeps no alpha, so the 0 pixels come out black and the white ones stay
            // white.
            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            CrashReport.postCatchedException(e);
            e.printStackTrace();
            return null;
        }
    }

    /**
     * X-axis labels for entries whose x values are the list indices 0..n-1, so (int) value
     * indexes labels. Values the axis asks for outside that range get an empty label.
     */
    private static ValueFormatter indexLabels(final List<String> labels) {
        return new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The cast truncates, so an axis value of 2.7 shows labels[2].
                int index = (int) value;
                if (index < 0 || index >= labels.size()) {
                    return "";
                }
                return labels.get(index);
            }
        };
    }

    /**
     * 展示折线图信息1
     */
    private void showChartData1() {
        // Draws data1List. Point i gets x = i and y = its value, and the same index picks its
        // label, which is what indexLabels relies on. Each call replaces the chart data and
        // replays a one-second vertical animation. Any exception, including a null list before the
        // first load, is only printed.
        try {


            List<Entry> entries = new ArrayList<>();
            final List<String> labels = new ArrayList<>();


            for (int i = 0; i < data1List.size(); i++) {
                String lable = data1List.get(i).getLable();
                labels.add(lable + "");
                entries.add(new Entry(i, data1List.get(i).getValue()));
            }

            XAxis xAxis1 = mLineChart.getXAxis();
            xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
            mLineChart.getDescription().setEnabled(false);
            mLineChart.setNoDataText("暂无数据");
            mLineChart.setDrawGridBackground(false);
            // 是否可以缩放
            mLineChart.setScaleEnabled(false);
            //隐藏左边的轴线
            mLineChart.getAxisLeft().setEnabled(false);
            //去掉右边的轴线
            mLineChart.getAxisRight().setEnabled(false);
            //不显示图例
            mLineChart.getLegend().setEnabled(false);

            XAxis xAxis = mLineChart.getXAxis();
            xAxis.setDrawAxisLine(true);//是否绘制坐标线 即含0刻度的粗线
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴数据在底部，默认是顶部
            xAxis.setTextColor(Color.parseColor("#999999"));
            xAxis.setTextSize(10f);
            xAxis.setGridColor(Color.parseColor("#EBEBEB"));//竖线颜色
            xAxis.setGridLineWidth(1f);
            xAxis.setDrawGridLines(true);//绘制格栅线 label处的竖线
            xAxis.setValueFormatter(indexLabels(labels));

            // The left axis was disabled above, so it draws no line or labels. setAxisMinimum(0)
            // still fixes the bottom of the value range at zero, so the line and its fill start
            // from zero and not from the smallest value.
            YAxis yLeftAxis = mLineChart.getAxisLeft();
            yLeftAxis.setDrawAxisLine(true);
            yLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            yLeftAxis.setDrawGridLines(false);
            yLeftAxis.setTextColor(Color.parseColor("#999999"));
            yLeftAxis.setTextSize(11f);
            yLeftAxis.setAxisMinimum(0);

            LineDataSet lineSet = new LineDataSet(entries, "学习数据");
            //设置圆形的颜色
            lineSet.setCircleColor(Color.parseColor("#1B6FDB"));

            //设置线的颜色
            lineSet.setColor(Color.parseColor("#1B6FDB"));

            // Point labels are drawn because setDrawValues(true) is set, and their text comes from
            // MyValueFormatter.
            lineSet.setValueFormatter(new MyValueFormatter());
            lineSet.setLineWidth(2f);//线条宽度
            lineSet.setDrawCircleHole(true);//设置是否有空洞  就是设置空心点
            lineSet.setDrawValues(true);//显示点对应的值
            lineSet.setValueTextSize(10f);
            lineSet.setValueTextColor(Color.parseColor("#111111"));
            lineSet.setDrawFilled(true);//设置点与点之间的曲线部分是否为填充区域
            lineSet.setFillColor(Color.parseColor("#C3D8FF"));
            // The chart holds a single data set; setData replaces whichever tab's data was shown
            // before.
            LineData lineData = new LineData(lineSet);
            mLineChart.setData(lineData);

            mLineChart.setHighlightPerDragEnabled(false);//设置点击时不显示指示线性
            mLineChart.setHighlightPerTapEnabled(false);//设置是否允许显示某一点的Value
            mLineChart.getDescription().setEnabled(false);
            // Points rise from the axis over 1000 ms, repeated on every tab switch.
            mLineChart.animateY(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 展示折线图信息2
     */
    private void showChartData2() {
        // Same chart setup as showChartData1, fed from data2List for the second tab. The source
        // list and the order of the two grid calls are the only differences.
        try {
            List<Entry> entries = new ArrayList<>();
            final List<String> labels = new ArrayList<>();


            for (int i = 0; i < data2List.size(); i++) {
                String lable = data2List.get(i).getLable();
                labels.add(lable + "");
                entries.add(new Entry(i, data2List.get(i).getValue()));
            }

            XAxis xAxis1 = mLineChart.getXAxis();
            xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
            mLineChart.getDescription().setEnabled(false);
            mLineChart.setNoDataText("暂无数据");
            mLineChart.setDrawGridBackground(false);
            // 是否可以缩放
            mLineChart.setScaleEnabled(false);
            //隐藏左边的轴线
            mLineChart.getAxisLeft().setEnabled(false);
            //去掉右边的轴线
            mLineChart.getAxisRight().setEnabled(false);
            //不显示图例
            mLineChart.getLegend().setEnabled(false);


            XAxis xAxis = mLineChart.getXAxis();
            xAxis.setDrawAxisLine(true);//是否绘制坐标线 即含0刻度的粗线
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴数据在底部，默认是顶部
            xAxis.setTextColor(Color.parseColor("#999999"));
            xAxis.setTextSize(10f);
            xAxis.setGridColor(Color.parseColor("#EBEBEB"));//竖线颜色
            xAxis.setDrawGridLines(true);//绘制格栅线 label处的竖线
            xAxis.setGridLineWidth(1f);
            xAxis.setValueFormatter(indexLabels(labels));

            YAxis yLeftAxis = mLineChart.getAxisLeft();
            yLeftAxis.setDrawAxisLine(true);
            yLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
            yLeftAxis.setDrawGridLines(false);
            yLeftAxis.setTextColor(Color.parseColor("#999999"));
            yLeftAxis.setTextSize(11f);
            yLeftAxis.setAxisMinimum(0);

            LineDataSet lineSet = new LineDataSet(entries, "学习数据");
            //设置圆形的颜色
            lineSet.setCircleColor(Color.parseColor("#1B6FDB"));

            //设置线的颜色
            lineSet.setColor(Color.parseColor("#1B6FDB"));

            lineSet.setValueFormatter(new MyValueFormatter());
            lineSet.setLineWidth(2f);//线条宽度
            lineSet.setDrawCircleHole(true);//设置是否有空洞  就是设置空心点
            lineSet.setDrawValues(true);//显示点对应的值
            lineSet.setValueTextSize(10f);
            lineSet.setValueTextColor(Color.parseColor("#111111"));
            lineSet.setDrawFilled(true);//设置点与点之间的曲线部分是否为填充区域
            lineSet.setFillColor(Color.parseColor("#C3D8FF"));
            LineData lineData = new LineData(lineSet);
            mLineChart.setData(lineData);

            mLineChart.setHighlightPerDragEnabled(false);//设置点击时不显示指示线性
            mLineChart.setHighlightPerTapEnabled(false);//设置是否允许显示某一点的Value
            mLineChart.getDescription().setEnabled(false);
            mLineChart.animateY(1000);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 保存bitmap到本地
     */
    private void saveBitmapToGallery(Bitmap bitmap) throws IOException {
        //选择sd目录
        File sdcard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        //图片名称
        File downloadFile = new File(sdcard.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
        // The file name is the current epoch milliseconds plus .jpg, so repeated saves get
        // distinct names unless made within the same millisecond. Compression uses JPEG at quality
        // 100.
        OutputStream out = new FileOutputStream(downloadFile);
        // Compression is skipped for a null or recycled bitmap, but the file is still created,
        // flushed and closed.
        if (null != bitmap && !bitmap.isRecycled()) {//bitmap不为空并且没被回收时再盛放到流中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        out.flush();
        out.close();
        //通知gallery刷新媒体文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(downloadFile);
        intent.setData(uri);
        sendBroadcast(intent);

        ToastUtils.showToast("图片保存成功");
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void showShareDialog() {
        try {
            View view = getLayoutInflater().inflate(R.layout.dialog_learndata_layout, null);
            final AlertDialog dialog = DialogUtils.ShowDialogfenx(view, this);
            ImageView ivpicture = view.findViewById(R.id.iv_picture);
            ImageView ivuserimg = view.findViewById(R.id.iv_userimg);
            ImageView ivqrCode = view.findViewById(R.id.iv_qr_code);
            TextView tvname = view.findViewById(R.id.tv_name);
            TextView tvPoscontent = view.findViewById(R.id.tv_poscontent);
            // These locals shadow the bound fields of the same names, so everything set below goes
            // into the dialog layout and not into the page.
            TextView tvToday = view.findViewById(R.id.tv_today);
            TextView tvTodayTime = view.findViewById(R.id.tv_today_time);
            TextView tvWeek = view.findViewById(R.id.tv_week);
            TextView tvWeekTime = view.findViewById(R.id.tv_week_time);
            TextView tvLeiji = view.findViewById(R.id.tv_leiji);
            TextView tvLeijiTime = view.findViewById(R.id.tv_leiji_time);
            TextView tvYue = view.findViewById(R.id.tv_yue);
            TextView tvRi = view.findViewById(R.id.tv_ri);
            TextView tvNian = view.findViewById(R.id.tv_nian);

            TextView tvQq = view.findViewById(R.id.tv_qq);
            TextView tvSaveLocal = view.findViewById(R.id.tv_save_local);
            TextView tvShareWx = view.findViewById(R.id.tv_share_wx);
            TextView tvSharePyq = view.findViewById(R.id.tv_share_pyq);
            TextView tvQuxiao = view.findViewById(R.id.tv_quxiao);
            RelativeLayout llFx = view.findViewById(R.id.ll_fx);
            final ScrollView sc = view.findViewById(R.id.sc);
            // Day, month and year come from TimeUtils and go into three separate views; the year
            // is read from the current Date.
            String day = TimeUtils.getDay1();
            String month = TimeUtils.getMonthUs();
            int year = TimeUtils.getYear(new Date());

            tvNian.setText(year + "");
            tvRi.setText(day + "");
            tvYue.setText(month);
            // The real name is preferred, and an empty one falls back to the user name. Both
            // default to "" when missing from preferences.
            String name = SPUtils.get(Constant.realName, "");
            String username = SPUtils.get(Constant.userName, "");
            if (!TextUtils.isEmpty(name)) {
                tvname.setText(name + "");
            } else {
                tvname.setText(username + "");
            }
            String Useravatar = SPUtils.get(Constant.Useravatar, "");
            tvPoscontent.setText(shareText + "");
            // The avatar is cropped by GlideCircleTransform, with txmoren as both placeholder and
            // error image, so an empty stored URL still shows an image.
            Glide.with(this).load(Useravatar).apply(new RequestOptions().placeholder(R.mipmap.txmoren).error(R.mipmap.txmoren).transform(new GlideCircleTransform(this))).into(ivuserimg);
            Glide.with(this).load(shareBackgroundImgUrl).apply(new RequestOptions().placeholder(R.mipmap.xuexibag).error(R.mipmap.xuexibag)).into(ivpicture);

            //今日数据
            if (todayInfo != null) {
                // These blocks come from the last successful load. Before one, todayInfo, weekInfo
                // and totalDaysInfo are null and these sections keep the layout's text.
                String value = todayInfo.getValue();
                if (value != null && !TextUtils.isEmpty(value)) {
                    setDataColorForm1(value, tvTodayTime);
                    tvToday.setText(todayInfo.getLable() + "");
                }
            }

            //本周数据
            if (weekInfo != null) {
                String value = weekInfo.getValue();
                if (value != null && !TextUtils.isEmpty(value)) {
                    setDataColorForm1(value, tvWeekTime);
                    tvWeek.setText(weekInfo.getLable() + "");
                }
            }
            //累计学习天数
            if (totalDaysInfo != null) {
                String value = totalDaysInfo.getValue();
                if (value != null && !TextUtils.isEmpty(value)) {
                    // On the poster the third box shows total learning days, while the page's own
                    // tvLeiji shows total time.
                    setDataColorForm1(value, tvLeijiTime);
                    tvLeiji.setText(totalDaysInfo.getLable() + "");
                }
            }


            // The QR image is built only for a non-empty shareQrCode, at 600 by 600 pixels.
            // Otherwise iv_qr_code keeps its layout content.
            if (shareQrCode != null && !TextUtils.isEmpty(shareQrCode)) {
                //二维码
                qrCodeBitmap = createQrCode(shareQrCode, 600, 600);
                ivqrCode.setImageBitmap(qrCodeBitmap);
            }

            tvSaveLocal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Saving needs the permissions set in init. If they are not granted,
                    // DialogUtils.DialogPerssion shows the reason text instead, and nothing is
                    // written.
                    if (XXPermissions.isGranted(activity, permissions)) {
                        AppUtils.actionLog("分享图片保存","",40);
                        try {
                            // An IOException while opening or writing the file is reported to
                            // CrashReport; the success toast comes after the write, so it is not
                            // shown then.
                            shareBitmap = snapshotView(sc);
                            saveBitmapToGallery(shareBitmap);
                        } catch (IOException e) {
                            CrashReport.postCatchedException(e);
                            e.printStackTrace();
                        }

                    } else {
                        DialogUtils.DialogPerssion(activity, MyStudyDataActivity.this, "该功能需开启相册和视频权限", "申请相册和视频权限是为了您可以把图片保存到您的手机相册内。", permissions);
                    }
                }
            });

            tvQq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    try {
                        AppUtils.actionLog("分享第三方","",40);
                        shareBitmap = snapshotView(sc);
                        // A null snapshot skips the share. snapshotView returns null for a
                        // zero-size view or a failed allocation.
                        if (shareBitmap != null) {
                            shareUrl(SHARE_MEDIA.QQ, shareBitmap);
                        }
                    } catch (Exception e) {
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }

                }
            });
            tvShareWx.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    try {
                        AppUtils.actionLog("分享第三方","",40);
                        shareBitmap = snapshotView(sc);
                        if (shareBitmap != null) {
                            shareUrl(SHARE_MEDIA.WEIXIN, shareBitmap);
                        }
                    } catch (Exception e) {
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }


                }
            });
            tvSharePyq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    try {
                        AppUtils.actionLog("分享第三方","",40);
                        shareBitmap = snapshotView(sc);
                        // Shares the snapshot to the WEIXIN_CIRCLE target.
                        shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE, shareBitmap);

                    } catch (Exception e) {
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }
                }
            });


            tvQuxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus, guarded because registration happens in onStart. It then
        // recycles the last poster snapshot to free its pixel memory and asks for garbage
        // collection.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        try {
            // shareBitmap is set to null after recycling, so no later code in this activity can
            // draw the recycled bitmap.
            if (shareBitmap != null && !shareBitmap.isRecycled()) {
                shareBitmap.recycle();
                shareBitmap = null;
            }
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen resumes, a showing FloatWindow instance is hidden; nothing in this
        // activity shows it again.
        if (FloatWindow.get() != null && FloatWindow.get().isShowing()) {
            FloatWindow.get().hide();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after each return from the background, while unregistering waits for
        // onDestroy. EventBus throws when the same subscriber registers twice, hence the
        // isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * 分享功能
     *
     * @param shareMedia 分享平台
     * @param bitmap     分享的图片
     */
    public void shareUrl(SHARE_MEDIA shareMedia, Bitmap bitmap) {
        // Wraps the bitmap as a UMImage, uses the same bitmap as its thumbnail compressed with
        // SCALE, and starts the share to the chosen platform. Outcomes go to shareListener. If
        // building or starting the share throws, a toast is shown instead.
        try {
            UMImage image = new UMImage(MyStudyDataActivity.this, bitmap);//图片来源
            image.setThumb(new UMImage(MyStudyDataActivity.this, bitmap));
            image.compressStyle = UMImage.CompressStyle.SCALE;//缩略图的压缩方式
            new ShareAction(MyStudyDataActivity.this)
                    .withMedia(image)
                    .setPlatform(shareMedia)//传入平台
                    .setCallback(shareListener)//回调监听器
                    .share();


        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast("暂不能分享");
        }

    }

    /**
     * The result, error and cancel callbacks each hide llShare when it is bound, and the start
     * callback does nothing. Errors also show the throwable's message in a toast.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            if (llShare != null) {

                llShare.setVisibility(View.GONE);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showToast("失败" + throwable.getMessage());

            if (llShare != null) {
                llShare.setVisibility(View.GONE);
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            if (llShare != null) {
                llShare.setVisibility(View.GONE);
            }
        }

    };


    /**
     * View快照
     */

    public Bitmap snapshotView(ScrollView scrollView) {
        // Renders the whole scrollable content, not only the visible part, onto a white RGB_565
        // bitmap. The height is the sum of the children's heights and the width is the scroll
        // view's own width. A zero width or height makes Bitmap.createBitmap throw; that is caught
        // and null is returned, as for any other failure.
        Bitmap bitmap = null;
        try {
            int h = 0;

            // 获取 scrollview实际高度
            for (int i = 0; i < scrollView.getChildCount(); i++) {

                // A ScrollView usually has one child, but summing over every child keeps the
                // height right whatever count the layout gives.
                h += scrollView.getChildAt(i).getHeight();

            }

            // 创建对应大小的bitmap

            bitmap = Bitmap.createBitmap(scrollView.getWidth(), h,
                    Bitmap.Config.RGB_565);
            final Canvas canvas = new Canvas(bitmap);
            // RGB_565 has no alpha and a new bitmap starts black, so the white fill makes
            // transparent areas of the layout come out white.
            canvas.drawColor(Color.WHITE);
            scrollView.draw(canvas);
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }

        return bitmap;
    }

    /**
     * Finishes this screen when a CloseActivity event is posted. Delivery happens on the main
     * thread, and only between registration in onStart and unregistration in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(CloseActivity activity) {
        finish();
    }
}

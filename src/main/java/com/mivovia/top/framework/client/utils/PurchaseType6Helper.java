/*
 * Turns a relative path with an optional query into a request for server-defined dialog content,
 * then shows that content as a dialog with a row of buttons built at runtime. handle normalises
 * the query, fetches the dialog through NewAndroidApi and, on a successful response, passes the
 * data to showPurchaseType6Dialog. Each button click goes through handleButtonAction. That method
 * may first send a course-upgrade tracking request, then follows the button's routeUrl either as
 * an app link or by calling handle again with the new path, and finally dismisses the dialog. All
 * methods are static and share no state.
 */
package com.mivovia.top.framework.client.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.DialogResponse;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买类型=6弹窗跳转处理工具类
 * 处理detailPath，发起请求获取弹窗信息，显示支持多按钮的弹窗
 */
public class PurchaseType6Helper {
    
    private static final String TAG = "PurchaseType6Helper";
    
    /**
     * 处理purchaseType=6的弹窗跳转
     * @param detailPath 弹窗请求路径
     * @param context Context
     */
    public static void handle(String detailPath, Context context) {
        // An empty path gives nothing to request, so the call does nothing.
        if (TextUtils.isEmpty(detailPath)) {
            return;
        }
        
        // The dialog is built on an Activity, so any other Context, such as an application
        // context, is ignored without error.
        if (!(context instanceof Activity)) {
            return;
        }
        
        final Activity activity = (Activity) context;
        
        try {
            // 解析路径，提取路径和查询参数
            String[] pathParts = detailPath.split("\\?");
            // Only the text before the first '?' is the path, and only the text between the first
            // and a possible second '?' is read as the query.
            String path = pathParts[0];
            java.util.Map<String, Object> params = new java.util.HashMap<>();
            
            if (pathParts.length > 1) {
                String queryString = pathParts[1];
                String[] paramPairs = queryString.split("&");
                for (String pair : paramPairs) {
                    String[] keyValue = pair.split("=");
                    // A pair must split into exactly two parts, so 'a=' (split drops the trailing
                    // empty part), 'a=b=c' and a bare 'a' are all skipped.
                    if (keyValue.length == 2) {
                        try {
                            // Only values are decoded here; keys are kept as written.
                            String decodedValue = URLDecoder.decode(keyValue[1], "UTF-8");
                            params.put(keyValue[0], decodedValue);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            
            // 构建完整的请求路径（包含查询参数）
            String requestPath = path;
            // Example: '/x?id=5&t=a%20b' gives path '/x' and params {id=5, t=a b}, which
            // buildQueryString turns back into a query, so requestPath is '/x?' plus both pairs in
            // HashMap order. When no pair survives, the bare path is sent.
            if (!params.isEmpty()) {
                String queryString = buildQueryString(params);
                requestPath = path + "?" + queryString;
            }
            
            // 发起请求获取弹窗信息
            String finalRequestPath = requestPath;
            // The call returns at once and the dialog appears later from the observer, which keeps
            // using the activity captured above.
            RxHttpUtils.createApi(NewAndroidApi.class)
                .getDialogByPath(finalRequestPath)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String result) {
                        try {
                            Gson gson = new Gson();
                            DialogResponse response = gson.fromJson(result, DialogResponse.class);
                            
                            // The dialog is shown only when the body parses and reports both code
                            // 200 and success; a JSON error is swallowed by the catch below and no
                            // dialog appears.
                            if (response != null && response.getCode() == 200 && response.isSuccess()) {
                                DialogResponse.DialogData dialogData = response.getData();
                                showPurchaseType6Dialog(activity, dialogData);
                            }
                        } catch (Exception e) {
                        }
                    }
                    
                    // Request failures are dropped, so the user sees nothing.
                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
                
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 构建查询字符串
     */
    private static String buildQueryString(java.util.Map<String, Object> params) {
        // Values are re-encoded when appended; e.g. {id=5, t=a b} gives "id=5&t=a%20b" in either
        // order.
        StringBuilder query = new StringBuilder();
        for (java.util.Map.Entry<String, Object> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append("&");
            }
            query.append(entry.getKey()).append("=").append(android.net.Uri.encode(String.valueOf(entry.getValue())));
        }
        return query.toString();
    }
    
    /**
     * 处理按钮点击动作
     * @param activity Activity
     * @param button 按钮数据
     * @param dialog 弹窗对象（用于关闭弹窗）
     */
    private static void handleButtonAction(Activity activity, DialogResponse.ButtonData button, Dialog dialog) {
        // Both are needed: without the activity no route can be followed, and without the button
        // there is no action.
        if (activity == null || button == null) {
            return;
        }
        
        try {
            int actionType = button.getActionType();
            String routeUrl = button.getRouteUrl();
            
            // 如果actionType为1，上报课程升级购买
            if (actionType == 1) {
                // Tracking runs before navigation, and its outcome does not affect the navigation.
                trackCourseUpgradeBuy(button, routeUrl);
            }
            
            // 处理routeUrl跳转
            if (!TextUtils.isEmpty(routeUrl)) {
                // 处理协议链接（如 toppps://）
                if (routeUrl.startsWith("toppps://")) {
                    // Links with the app's own scheme go to AppLinksUtil, while paths starting
                    // with '/' recurse into handle, which requests the next dialog. Any other
                    // routeUrl is ignored, though the dialog still closes.
                    AppLinksUtil.getlinkport(routeUrl, activity);
                }
                else if (routeUrl.startsWith("/")) {
                    // 内部跳转路径
                    handle(routeUrl, activity);
                }
            }
            
            // 关闭弹窗
            if (dialog != null && dialog.isShowing()) {
                // The next dialog from handle arrives asynchronously, after this one has been
                // dismissed; a null or already hidden dialog skips this step.
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 解析routeUrl中的参数
     * @param routeUrl 路由URL
     * @return 查询参数Map
     */
    private static Map<String, String> parseRouteUrlParams(String routeUrl) {
        // Always returns a map, never null; an empty or query-less routeUrl yields an empty map.
        Map<String, String> params = new HashMap<>();
        if (TextUtils.isEmpty(routeUrl)) {
            return params;
        }
        
        try {
            // 提取查询参数部分；'?'在末尾时按整串解析
            int queryIndex = routeUrl.indexOf('?');
            if (queryIndex == -1) {
                return params;
            }
            
            String queryString = routeUrl;
            if (queryIndex < routeUrl.length() - 1) {
                queryString = routeUrl.substring(queryIndex + 1);
            }
            // Example: 'p?productId=12&flag' gives {productId=12}, because 'flag' has no '=' and
            // is dropped.
            String[] pairs = queryString.split("&");
            
            for (String pair : pairs) {
                String[] keyValue = pair.split("=");
                if (keyValue.length == 2) {
                    try {
                        // Unlike handle, this decodes keys as well as values.
                        String key = java.net.URLDecoder.decode(keyValue[0], "UTF-8");
                        String value = java.net.URLDecoder.decode(keyValue[1], "UTF-8");
                        params.put(key, value);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        }
        
        return params;
    }
    
    /**
     * 显示购买类型=6的弹窗
     */
    private static void showPurchaseType6Dialog(Activity activity, DialogResponse.DialogData dialogData) {
        // Nothing is shown when the response carried no data object.
        if (activity == null || dialogData == null) {
            return;
        }
        
        try {
            // 创建弹窗
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_purchase_type6, null);
            // The views below are looked up in dialogView, the view passed to ShowDialog315, so
            // every change lands on the dialog's own content.
            AlertDialog dialog = DialogUtils.ShowDialog315(dialogView, activity);
            
            // 设置标题
            TextView titleText = dialogView.findViewById(R.id.tv_title);
            // An empty title or content leaves the layout's own text in place.
            if (!TextUtils.isEmpty(dialogData.getTitle())) {
                titleText.setText(dialogData.getTitle());
            }
            
            // 设置内容
            TextView contentText = dialogView.findViewById(R.id.tv_content);
            if (!TextUtils.isEmpty(dialogData.getContent())) {
                // The content goes through AppUtils.setTextColorForm with a fixed highlight colour
                // instead of plain setText.
                AppUtils.setTextColorForm(dialogData.getContent(), contentText, "#FF6600", false);
            }
            
            // 设置按钮
            LinearLayout buttonContainer = dialogView.findViewById(R.id.button_container);
            // The container is cleared first, so only the generated buttons end up in it.
            buttonContainer.removeAllViews();
            
            // 动态生成按钮
            if (dialogData.getButtonList() != null && dialogData.getButtonList().size() > 0) {
                List<DialogResponse.ButtonData> buttons = dialogData.getButtonList();
                
                // 使用数组来保存对话框引用，以便在回调中使用
                final Dialog[] dialogHolder = {dialog};
                
                for (int i = 0; i < buttons.size(); i++) {
                    DialogResponse.ButtonData button = buttons.get(i);
                    
                    // 如果不是第一个按钮，添加分隔线
                    if (i > 0) {
                        // n buttons get n-1 dividers, each 1px wide and as tall as the row, placed
                        // between neighbouring buttons.
                        View divider = new View(activity);
                        divider.setBackgroundColor(Color.parseColor("#E8E8E8"));
                        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                            1, LinearLayout.LayoutParams.MATCH_PARENT);
                        buttonContainer.addView(divider, dividerParams);
                    }
                    
                    // 创建按钮
                    TextView buttonView = new TextView(activity);
                    buttonView.setText(button.getText());
                    buttonView.setGravity(android.view.Gravity.CENTER);
                    buttonView.setTextSize(15);
                    
                    // 设置样式
                    android.graphics.drawable.GradientDrawable buttonBg = new android.graphics.drawable.GradientDrawable();
                    // A missing or malformed getBgColor leaves the background uncoloured instead
                    // of aborting the dialog.
                    try {
                        buttonBg.setColor(Color.parseColor(button.getBgColor()));
                    } catch (Exception e) {
                    }
                    
                    // 计算按钮高度（单位：dp）
                    int buttonHeightDp = 44;
                    // The 44dp height is converted with the screen density; for example, density
                    // 2.0 gives an 88px height and, below, a 12px corner radius.
                    int buttonHeightPx = (int) (buttonHeightDp * activity.getResources().getDisplayMetrics().density);
                    
                    // 获取弹窗圆角半径（单位：px）
                    int dialogRadius = (int) (6 * activity.getResources().getDisplayMetrics().density);
                    
                    // 设置圆角 - 只处理左下角和右下角
                    // 当只有一个按钮时，左下角和右下角都需要圆角
                    // 当有多个按钮时，第一个按钮需要左下角圆角，最后一个按钮需要右下角圆角
                    float[] cornerRadii = new float[8];
                    // The eight values are x/y radius pairs for the top-left, top-right,
                    // bottom-right and bottom-left corners. The top pairs stay 0 from array
                    // initialisation, so only bottom corners are rounded. With three buttons, the
                    // middle one matches no branch and keeps all corners square.
                    if (buttons.size() == 1) {
                        // 只有一个按钮，左下角和右下角都需要圆角
                        cornerRadii[4] = dialogRadius; // 右下角 x
                        cornerRadii[5] = dialogRadius; // 右下角 y
                        cornerRadii[6] = dialogRadius; // 左下角 x
                        cornerRadii[7] = dialogRadius; // 左下角 y
                    } else if (i == 0) {
                        // 有多个按钮时，第一个按钮（最左边）左下角需要圆角
                        cornerRadii[6] = dialogRadius; // 左下角 x
                        cornerRadii[7] = dialogRadius; // 左下角 y
                    } else if (i == buttons.size() - 1) {
                        // 有多个按钮时，最后一个按钮（最右边）右下角需要圆角
                        cornerRadii[4] = dialogRadius; // 右下角 x
                        cornerRadii[5] = dialogRadius; // 右下角 y
                    }
                    buttonBg.setCornerRadii(cornerRadii);
                    buttonView.setBackground(buttonBg);
                    
                    // 设置文字颜色
                    // 如果textColor为空，使用默认颜色 #1B6FDB
                    if (TextUtils.isEmpty(button.getTextColor())) {
                        buttonView.setTextColor(Color.parseColor("#1B6FDB"));
                    } else {
                        try {
                            // A malformed colour string makes Color.parseColor throw
                            // IllegalArgumentException, which leads to the fallback below.
                            buttonView.setTextColor(Color.parseColor(button.getTextColor()));
                        } catch (Exception e) {
                            // 如果解析失败，使用默认颜色
                            buttonView.setTextColor(Color.parseColor("#1B6FDB"));
                        }
                    }
                    
                    // 设置布局参数
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, buttonHeightPx, 1.0f);
                    // Width 0 with weight 1 splits the row's width equally among the buttons,
                    // after the dividers take their share.
                    buttonView.setLayoutParams(params);
                    
                    // 设置点击事件
                    final DialogResponse.ButtonData currentButton = button;
                    // currentButton fixes this iteration's button for the listener.
                    buttonView.setOnClickListener(v -> {
                        handleButtonAction(activity, currentButton, dialogHolder[0]);
                    });
                    
                    buttonContainer.addView(buttonView);
                }
            }
            
            // 设置视图及点击外部是否可关闭
            dialog.setView(dialogView);
            // When isCloseOnMask is false, neither a back press nor an outside tap can cancel the
            // dialog; only a button closes it.
            dialog.setCancelable(dialogData.isCloseOnMask());
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * 触发课程升级购买追踪上报
     * @param button 按钮数据，包含productId等参数
     */
    private static void trackCourseUpgradeBuy(DialogResponse.ButtonData button, String routeUrl) {
        try {
            // Values set on the button take precedence; the routeUrl query fills only the ones
            // that are still null.
            Integer productId = button.getProductId();
            Integer goodsId = button.getGoodsId();
            Integer orderType = button.getOrderType();
            
            // 如果参数不完整，尝试从routeUrl中解析
            if ((productId == null || goodsId == null || orderType == null) && !TextUtils.isEmpty(routeUrl)) {
                Map<String, String> urlParams = parseRouteUrlParams(routeUrl);
                
                if (productId == null && urlParams.containsKey("productId")) {
                    try {
                        // Example: with productId null and routeUrl '/p?productId=12&orderType=x',
                        // productId becomes 12, while orderType fails to parse and stays null.
                        productId = Integer.parseInt(urlParams.get("productId"));
                    } catch (NumberFormatException e) {
                    }
                }
                
                if (goodsId == null && urlParams.containsKey("goodsId")) {
                    try {
                        goodsId = Integer.parseInt(urlParams.get("goodsId"));
                    } catch (NumberFormatException e) {
                    }
                }
                
                if (orderType == null && urlParams.containsKey("orderType")) {
                    try {
                        orderType = Integer.parseInt(urlParams.get("orderType"));
                    } catch (NumberFormatException e) {
                    }
                }
            }
            
            // productId是必需字段
            if (productId == null) {
                // Without productId nothing is sent; goodsId and orderType are optional and left
                // out of the body when null.
                return;
            }
            
            java.util.Map<String, Object> params = new java.util.HashMap<>();
            params.put("productId", productId);
            if (goodsId != null) {
                params.put("goodsId", goodsId);
            }
            if (orderType != null) {
                params.put("orderType", orderType);
            }
            
            // Both callbacks are empty, so the response and any error are discarded.
            RxHttpUtils.createApi(NewAndroidApi.class)
                .courseUpgradeBuyTrack(params)
                .compose(Transformer.switchSchedulers())
                .subscribe(new CommonObserver<String>() {
                    @Override
                    protected void onSuccess(String result) {
                    }
                    
                    @Override
                    protected void onError(String errorMsg) {
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

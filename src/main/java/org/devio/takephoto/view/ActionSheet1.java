/*
 * Shows a bottom-anchored dialog built like ActionSheet's, but from a layout with an extra video
 * row, and reports the tapped row as an int code through a callback. The video row and the view
 * with id view are shown only when both boolean flags are true; otherwise the gallery, camera and
 * cancel rows remain. Each row's handler reports its code and then dismisses, while back presses
 * and outside taps cancel and reach only the optional cancel listener.
 */
package org.devio.takephoto.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.devio.takephoto.R;

public class ActionSheet1 {
    public static final int CHOOSE_PICTURE = 100;            // 从相册中选择
    public static final int TAKE_PICTURE = 200;            // 拍照
    /**
     * 400 comes after CANCEL's 300; the codes only need to be distinct so the callback can tell
     * the rows apart.
     */
    public static final int CHOOSE_VIDEO = 400;            // 选择视频
    public static final int CANCEL = 300;            // 取消

    /**
     * A separate type from ActionSheet.OnActionSheetSelected, so a listener written for one sheet
     * cannot be passed to the other.
     */
    public interface OnActionSheetSelected {
        void onClick(int witchButton);
    }

    /**
     * @param actionSheetSelected
     *        选择接口
     * @param cancelListener
     *        取消监听器
     * @param isshou
     *        与 isshou1 同时为 true 时显示视频选项
     */
    public static Dialog showSheet(Context context, final OnActionSheetSelected actionSheetSelected, final DialogInterface.OnCancelListener cancelListener, boolean isshou, boolean isshou1) {
        final Dialog dlg = new Dialog(context, R.style.ActionSheet);
        LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_action_sheet1, null);
        // Far beyond any screen width, so the sheet stretches across the whole window.
        final int cFullFillWidth = 10000;
        layout.setMinimumWidth(cFullFillWidth);

        View view = layout.findViewById(R.id.view);
        TextView txtPicture = (TextView) layout.findViewById(R.id.picTextView);
        TextView txtCamara = (TextView) layout.findViewById(R.id.camTextView);
        TextView txtCancel = (TextView) layout.findViewById(R.id.cancelTextView);
        TextView txtVideo = (TextView) layout.findViewById(R.id.videoTextView);

        // Example: isshou true and isshou1 false give both views GONE, leaving gallery, camera and
        // cancel. Setting both states explicitly makes the result independent of the layout's
        // defaults.
        if (isshou && isshou1) {
            txtVideo.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        } else {
            txtVideo.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        }
        // Attached even when the row is hidden; a GONE view receives no taps, so CHOOSE_VIDEO is
        // reported only when the row is shown.
        txtVideo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                actionSheetSelected.onClick(CHOOSE_VIDEO);
                dlg.dismiss();
            }
        });

        // 从相册中选取
        txtPicture.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                actionSheetSelected.onClick(CHOOSE_PICTURE);
                dlg.dismiss();
            }
        });

        // 拍摄照片
        txtCamara.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                actionSheetSelected.onClick(TAKE_PICTURE);
                dlg.dismiss();
            }
        });

        // 取消
        txtCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View clickedView) {
                // Dismiss does not fire cancelListener, so the Cancel row is reported only through
                // this callback.
                actionSheetSelected.onClick(CANCEL);
                dlg.dismiss();
            }
        });

        // 获取窗口属性
        WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
        // Bottom gravity anchors the window to the bottom edge, with the offsets measured from it.
        lp.x = 0;
        final int cMakeBottom = -1000;
        lp.y = cMakeBottom;
        lp.gravity = Gravity.BOTTOM;
        dlg.onWindowAttributesChanged(lp);
        dlg.setCanceledOnTouchOutside(true);

        // Without a listener, back presses and outside taps close the sheet unreported.
        if (cancelListener != null)
            dlg.setOnCancelListener(cancelListener);

        // 设置布局
        dlg.setContentView(layout);
        // Shown immediately; returning the dialog lets the caller dismiss it later.
        dlg.show();
        return dlg;
    }

}

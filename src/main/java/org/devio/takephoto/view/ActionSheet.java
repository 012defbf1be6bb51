/*
 * Shows a bottom-anchored dialog offering gallery, camera and cancel choices, and reports the
 * tapped row as an int code through a callback. showSheet shows all three rows; showSheet1 hides
 * the camera row and the view with id view. Both build the dialog in the same order: inflate the
 * layout, attach click handlers that report a code and then dismiss, anchor the window at the
 * bottom, set the content and show it. Back presses and outside taps cancel the dialog and reach
 * only the optional cancel listener, not the selection callback.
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

public class ActionSheet {
	
	/**
	 * Codes passed to OnActionSheetSelected.onClick; each row reports exactly one of them, so they
	 * must stay distinct.
	 */
	public static final int	CHOOSE_PICTURE	= 100;			// 从相册中选择
	public static final int	TAKE_PICTURE	= 200;			// 拍照
	public static final int	CANCEL			= 300;			// 取消
	/**
	 * Receives CHOOSE_PICTURE, TAKE_PICTURE or CANCEL; must be non-null because every click
	 * handler calls it without a check.
	 */
	public interface OnActionSheetSelected {
		void onClick(int witchButton);
	}

	/**
	 * @param actionSheetSelected
	 *        选择接口
	 * @param cancelListener
	 *        取消监听器
	 */
	public static Dialog showSheet(Context context, final OnActionSheetSelected actionSheetSelected, final DialogInterface.OnCancelListener cancelListener) {
		final Dialog dlg = new Dialog(context, R.style.ActionSheet);
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_action_sheet, null);
		// Far wider than any screen, so the layout asks for all the width the dialog window allows
		// and the sheet spans the full width.
		final int cFullFillWidth = 10000;
		layout.setMinimumWidth(cFullFillWidth);

		TextView txtPicture = (TextView) layout.findViewById(R.id.picTextView);
		TextView txtCamara = (TextView) layout.findViewById(R.id.camTextView);
		TextView txtCancel = (TextView) layout.findViewById(R.id.cancelTextView);

		// 从相册中选取
		txtPicture.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View clickedView) {
				// The callback runs before dismiss, so the dialog is still showing while it runs.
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
				// Dismiss does not fire the cancel listener, so a tap on the Cancel row is
				// reported only here, as CANCEL.
				actionSheetSelected.onClick(CANCEL);
				dlg.dismiss();
			}
		});

		// 获取窗口属性
		WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
		// Bottom gravity anchors the window to the bottom edge; x 0 leaves it horizontally
		// unshifted and y is measured from that edge.
		lp.x = 0;
		final int cMakeBottom = -1000;
		lp.y = cMakeBottom;
		lp.gravity = Gravity.BOTTOM;
		// Applies the edited attributes to the dialog's window.
		dlg.onWindowAttributesChanged(lp);
		// An outside touch cancels rather than just dismisses, so it goes to cancelListener if one
		// was given.
		dlg.setCanceledOnTouchOutside(true);

		// With a null cancelListener, back-press and outside-touch cancels close the sheet without
		// any report.
		if (cancelListener != null)
			dlg.setOnCancelListener(cancelListener);

		// 设置布局
		dlg.setContentView(layout);
		// Shows at once; the returned dialog lets the caller close it from code.
		dlg.show();
		return dlg;
	}

	/**
	 * 只显示相册选择和取消
	 *
	 * @param actionSheetSelected
	 *        选择接口
	 * @param cancelListener
	 *        取消监听器
	 */
	public static Dialog showSheet1(Context context, final OnActionSheetSelected actionSheetSelected, final DialogInterface.OnCancelListener cancelListener) {
		final Dialog dlg = new Dialog(context, R.style.ActionSheet);
		LinearLayout layout = (LinearLayout) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_action_sheet, null);
		final int cFullFillWidth = 10000;
		layout.setMinimumWidth(cFullFillWidth);
		View view = layout.findViewById(R.id.view);
		TextView txtPicture = (TextView) layout.findViewById(R.id.picTextView);
		TextView txtCamara = (TextView) layout.findViewById(R.id.camTextView);
		TextView txtCancel = (TextView) layout.findViewById(R.id.cancelTextView);
		// Hiding the camera row together with the view with id view leaves only the gallery and
		// cancel rows visible; GONE also frees their space.
		txtCamara.setVisibility(View.GONE);
		view.setVisibility(View.GONE);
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
				// Same as in showSheet: Cancel reports through the callback, while outside taps
				// and back go to cancelListener.
				actionSheetSelected.onClick(CANCEL);
				dlg.dismiss();
			}
		});

		// 获取窗口属性
		WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
		lp.x = 0;
		final int cMakeBottom = -1000;
		lp.y = cMakeBottom;
		lp.gravity = Gravity.BOTTOM;
		dlg.onWindowAttributesChanged(lp);
		dlg.setCanceledOnTouchOutside(true);

		if (cancelListener != null)
			dlg.setOnCancelListener(cancelListener);

		// 设置布局
		dlg.setContentView(layout);
		dlg.show();
		return dlg;
	}

}

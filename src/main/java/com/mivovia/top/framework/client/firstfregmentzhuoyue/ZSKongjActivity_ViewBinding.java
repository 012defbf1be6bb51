/*
 * Connects the views of the ZSKongjActivity layout to the activity's fields and sends clicks on
 * four of them to the activity's onClick. The two-argument constructor looks up every view by id
 * under a root view and stores it in the matching activity field. The four clickable views also
 * get a debouncing listener and are kept in this object's own fields. unbind reverses this: it
 * nulls every activity field and detaches those four listeners, and it may run only once per
 * binding.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ZSKongjActivity_ViewBinding implements Unbinder {
	private ZSKongjActivity activity;
	/**
	 * The four clickable views are held here rather than read back from the activity, because
	 * unbind nulls the activity fields before it detaches the listeners.
	 */
	private View myspaceView;
	private View backView;
	private View reloadView;
	private View jiejueView;
	
	/**
	 * Uses the window's decor view as the search root, so the activity's content must already be
	 * set; otherwise the required lookups find nothing and throw.
	 */
	@UiThread
	public ZSKongjActivity_ViewBinding(ZSKongjActivity activity) {
		this(activity, activity.getWindow().getDecorView());
	}
	
	@Override
	@CallSuper
	public void unbind() {
		ZSKongjActivity activity = this.activity;
		if (activity == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Setting the field to null marks the binding as cleared, so any later unbind call throws
		// at the check above.
		this.activity = null;
		activity.ivBg = null;
		activity.ivUserimg = null;
		activity.tvName = null;
		activity.tvMark = null;
		activity.tvTitletag = null;
		activity.llNologin = null;
		activity.iv_bacg = null;
		activity.tvMyspace = null;
		activity.rlLogin = null;
		activity.tvSubtitle = null;
		activity.ivBack = null;
		activity.tvAcTitle = null;
		activity.toolbar = null;
		activity.collapsing = null;
		activity.recyclerview = null;
		activity.appbar = null;
		activity.llNothing = null;
		activity.tvReload = null;
		activity.tvJiejue = null;
		activity.llNowifi = null;
		
		// Removing each listener drops the anonymous object that captures the activity, so the
		// views no longer reach it after unbind.
		myspaceView.setOnClickListener(null);
		myspaceView = null;
		backView.setOnClickListener(null);
		backView = null;
		reloadView.setOnClickListener(null);
		reloadView = null;
		jiejueView.setOnClickListener(null);
		jiejueView = null;
	}
	
	/**
	 * Every lookup is required: a missing id, or a view of another type under that id, makes the
	 * ButterKnife helper throw, naming the field in the given message string.
	 */
	@UiThread
	public ZSKongjActivity_ViewBinding(final ZSKongjActivity activity, View source) {
		this.activity = activity;
		
		activity.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
		activity.ivUserimg = Utils.findRequiredViewAsType(source, R.id.iv_userimg, "field 'ivUserimg'", ImageView.class);
		activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
		activity.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
		activity.tvTitletag = Utils.findRequiredViewAsType(source, R.id.tv_titletag, "field 'tvTitletag'", TextView.class);
		activity.llNologin = Utils.findRequiredViewAsType(source, R.id.ll_nologin, "field 'llNologin'", LinearLayout.class);
		activity.iv_bacg = Utils.findRequiredViewAsType(source, R.id.iv_bacg, "field 'iv_bacg'", ImageView.class);
		// Clickable views are fetched as a plain View first, so the same reference can be cast
		// into the typed field and also kept for attaching and later removing the listener.
		View tv_myspace = Utils.findRequiredView(source, R.id.tv_myspace, "field 'tvMyspace' and method 'onClick'");
		activity.tvMyspace = Utils.castView(tv_myspace, R.id.tv_myspace, "field 'tvMyspace'", TextView.class);
		this.myspaceView = tv_myspace;
		// ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
		// re-enables it after the first, so a quick double tap reaches doClick once.
		tv_myspace.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				// All four views forward to the same activity.onClick with the clicked view, so
				// that method has to tell them apart by the view it receives.
				activity.onClick(clickedView);
			}
		});
		activity.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
		activity.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
		View iv_back = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
		activity.ivBack = Utils.castView(iv_back, R.id.iv_back, "field 'ivBack'", ImageView.class);
		this.backView = iv_back;
		iv_back.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				activity.onClick(clickedView);
			}
		});
		activity.tvAcTitle = Utils.findRequiredViewAsType(source, R.id.tv_ac_title, "field 'tvAcTitle'", TextView.class);
		activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		activity.collapsing = Utils.findRequiredViewAsType(source, R.id.collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
		activity.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
		activity.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
		activity.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
		View tv_reload = Utils.findRequiredView(source, R.id.tv_reload, "field 'tvReload' and method 'onClick'");
		activity.tvReload = Utils.castView(tv_reload, R.id.tv_reload, "field 'tvReload'", TextView.class);
		this.reloadView = tv_reload;
		tv_reload.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				activity.onClick(clickedView);
			}
		});
		View tv_jiejue = Utils.findRequiredView(source, R.id.tv_jiejue, "field 'tvJiejue' and method 'onClick'");
		activity.tvJiejue = Utils.castView(tv_jiejue, R.id.tv_jiejue, "field 'tvJiejue'", TextView.class);
		this.jiejueView = tv_jiejue;
		tv_jiejue.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				activity.onClick(clickedView);
			}
		});
		activity.llNowifi = Utils.findRequiredViewAsType(source, R.id.ll_nowifi, "field 'llNowifi'", LinearLayout.class);
	}
}

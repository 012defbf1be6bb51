/*
 * Butter Knife binding for SpaceLivePackagActivity. The constructor finds each required view under
 * the given root and writes it into the matching activity field. tv_quanbu, tv_huifang, iv_back,
 * iv_share and iv_shouqi also get a debouncing click listener that calls the activity's
 * onViewClicked with the tapped view. Those five views are kept for unbinding. The other bindings
 * carry no listener. unbind reverses all of this once. Any missing or wrongly typed view makes
 * construction throw.
 */
package com.mivovia.top.framework.client.kongzhong;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.widget.BottomPurchaseBar;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public class SpaceLivePackagActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, so a second unbind throws.
   */
  private SpaceLivePackagActivity target;

  /**
   * Clickable views are stored so their listeners can be removed after the activity's fields are
   * nulled.
   */
  private View viewTvQuanbu;

  private View viewTvHuifang;

  private View viewIvBack;

  private View viewIvShare;

  private View viewIvShouqi;

  @UiThread
  public SpaceLivePackagActivity_ViewBinding(SpaceLivePackagActivity target) {
    // Binds against the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceLivePackagActivity_ViewBinding(final SpaceLivePackagActivity target, View source) {
    this.target = target;

    View view;
    // Display-only views are found and cast in one step. iv must be a RoundedCornersImageView.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedCornersImageView.class);
    target.tvProductname = Utils.findRequiredViewAsType(source, R.id.tv_productname, "field 'tvProductname'", TextView.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.recyclerViewChoose = Utils.findRequiredViewAsType(source, R.id.recyclerView_choose, "field 'recyclerViewChoose'", RecyclerView.class);
    // tv_quanbu and tv_huifang share onViewClicked with the other three clickable views. That
    // method receives the tapped view and must tell them apart itself.
    view = Utils.findRequiredView(source, R.id.tv_quanbu, "field 'tvQuanbu' and method 'onViewClicked'");
    target.tvQuanbu = Utils.castView(view, R.id.tv_quanbu, "field 'tvQuanbu'", TextView.class);
    viewTvQuanbu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Forwarded through DebouncingOnClickListener, so rapid repeated taps reach onViewClicked
        // once.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_huifang, "field 'tvHuifang' and method 'onViewClicked'");
    target.tvHuifang = Utils.castView(view, R.id.tv_huifang, "field 'tvHuifang'", TextView.class);
    viewTvHuifang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This list is cast to the custom PullToRefreshRecyclerView, while recyclerView_choose above
    // is a plain RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", PullToRefreshRecyclerView.class);
    target.rb_shoucang = Utils.findRequiredViewAsType(source, R.id.rb_shoucang, "field 'rb_shoucang'", RadioButton.class);
    target.iv0 = Utils.findRequiredViewAsType(source, R.id.iv0, "field 'iv0'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The description strings use the field name iv_share exactly as declared, so errors name it
    // the same way.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shouqi, "field 'ivShouqi' and method 'onViewClicked'");
    // iv_shouqi is cast to TextView, so the layout must declare it as a TextView or a subclass.
    target.ivShouqi = Utils.castView(view, R.id.iv_shouqi, "field 'ivShouqi'", TextView.class);
    viewIvShouqi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining views are display-only. Each is still required, so removing one from the
    // layout breaks binding.
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tvNothing'", TextView.class);
    target.tv_showtime = Utils.findRequiredViewAsType(source, R.id.tv_showtime, "field 'tv_showtime'", TextView.class);
    target.tvMyList = Utils.findRequiredViewAsType(source, R.id.tv_my_list, "field 'tvMyList'", TextView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llSharePic = Utils.findRequiredViewAsType(source, R.id.ll_share_pic, "field 'llSharePic'", LinearLayout.class);
    target.tvSaveLocal = Utils.findRequiredViewAsType(source, R.id.tv_save_local, "field 'tvSaveLocal'", TextView.class);
    target.tvSharePyq = Utils.findRequiredViewAsType(source, R.id.tv_share_pyq, "field 'tvSharePyq'", TextView.class);
    target.tvShareWx = Utils.findRequiredViewAsType(source, R.id.tv_share_wx, "field 'tvShareWx'", TextView.class);
    target.tv_youxiao = Utils.findRequiredViewAsType(source, R.id.tv_youxiao, "field 'tv_youxiao'", TextView.class);
    target.contenttitle = Utils.findRequiredViewAsType(source, R.id.contenttitle, "field 'contenttitle'", TextView.class);
    target.rb_maizeng = Utils.findRequiredViewAsType(source, R.id.rb_maizeng, "field 'rb_maizeng'", RadioButton.class);
    target.iv_baground = Utils.findRequiredViewAsType(source, R.id.iv_baground, "field 'iv_baground'", ImageView.class);
    // bottom_purchase_bar must be a BottomPurchaseBar.
    target.bottomPurchaseBar = Utils.findRequiredViewAsType(source, R.id.bottom_purchase_bar, "field 'bottomPurchaseBar'", BottomPurchaseBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceLivePackagActivity target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here. A field added there needs a matching line
    // here.
    target.iv = null;
    target.tvProductname = null;
    target.appbar = null;
    target.recyclerViewChoose = null;
    target.tvQuanbu = null;
    target.tvHuifang = null;
    target.recyclerview = null;
    target.rb_shoucang = null;
    target.iv0 = null;
    target.ivBack = null;
    target.iv_share = null;
    target.tvTitle = null;
    target.ivShouqi = null;
    target.llNothing = null;
    target.tvNothing = null;
    target.tv_showtime = null;
    target.tvMyList = null;
    target.llShare = null;
    target.llSharePic = null;
    target.tvSaveLocal = null;
    target.tvSharePyq = null;
    target.tvShareWx = null;
    target.tv_youxiao = null;
    target.contenttitle = null;
    target.rb_maizeng = null;
    target.iv_baground = null;
    target.bottomPurchaseBar = null;

    // Listeners are detached from the five stored views before those references are dropped.
    viewTvQuanbu.setOnClickListener(null);
    viewTvQuanbu = null;
    viewTvHuifang.setOnClickListener(null);
    viewTvHuifang = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvShouqi.setOnClickListener(null);
    viewIvShouqi = null;
  }
}

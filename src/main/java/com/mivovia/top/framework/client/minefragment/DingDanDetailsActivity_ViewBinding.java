/*
 * Looks up each child view of a detail screen's layout by resource id and stores it in the
 * matching field of the activity, checking its expected type. It also sends clicks on the back
 * image and the tuikuan text to the activity's single onClick method. The constructors do all the
 * lookups at once and fail if any view is absent, so the layout must be inflated before one of
 * them runs. unbind reverses the work: it nulls every field it set and detaches both click
 * listeners, and it may run only once per binding.
 */
package com.mivovia.top.framework.client.minefragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mivovia.top.framework.client.R;

public class DingDanDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields were filled; unbind sets it to null and later checks it to detect
     * a second call.
     */
    private DingDanDetailsActivity activity;
    /**
     * The back view is kept here so that unbind can remove its click listener.
     */
    private View backView;
    /**
     * Kept for the same reason as backView, so its listener can be detached.
     */
    private View refundView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * window; setContentView must already have run, or the required lookups throw.
     */
    @UiThread
    public DingDanDetailsActivity_ViewBinding(DingDanDetailsActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * source is the root searched for every id; a missing id or a view of the wrong class throws
     * immediately, so one absent view in the layout stops the whole binding.
     */
    @UiThread
    public DingDanDetailsActivity_ViewBinding(final DingDanDetailsActivity target, View source) {
        this.activity = target;

        View view;
        // The lookup and the cast are split because this view is needed twice, as a typed field
        // and as the holder of a click listener; the description string only feeds the error
        // message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Stored in a field rather than a local so that unbind can reach it later.
        backView = view;
        // The debouncing listener ignores a click that arrives right after another one was
        // handled, which keeps a double tap from running onClick twice.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Both clickable views call the same onClick, so the activity must tell them apart
                // by the view's id.
                target.onClick(v);
            }
        });
        // findRequiredViewAsType does the lookup and the class check in one call, for views that
        // only need a field.
        target.iv_content = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'iv_content'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_timelimit = Utils.findRequiredViewAsType(source, R.id.tv_timelimit, "field 'tv_timelimit'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.tv_hotel = Utils.findRequiredViewAsType(source, R.id.tv_hotel, "field 'tv_hotel'", TextView.class);
        target.tv_roomtype = Utils.findRequiredViewAsType(source, R.id.tv_roomtype, "field 'tv_roomtype'", TextView.class);
        target.tv_check_in_time = Utils.findRequiredViewAsType(source, R.id.tv_check_in_time, "field 'tv_check_in_time'", TextView.class);
        target.tv_check_out_time = Utils.findRequiredViewAsType(source, R.id.tv_check_out_time, "field 'tv_check_out_time'", TextView.class);
        target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
        target.tv_tipinfo = Utils.findRequiredViewAsType(source, R.id.tv_tipinfo, "field 'tv_tipinfo'", TextView.class);
        target.tv_hoteladdress = Utils.findRequiredViewAsType(source, R.id.tv_hoteladdress, "field 'tv_hoteladdress'", TextView.class);
        target.rl_name = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rl_name'", RelativeLayout.class);
        target.ll_tipinfo = Utils.findRequiredViewAsType(source, R.id.ll_tipinfo, "field 'll_tipinfo'", LinearLayout.class);
        target.rl_check_out = Utils.findRequiredViewAsType(source, R.id.rl_check_out, "field 'rl_check_out'", RelativeLayout.class);
        target.rl_check_in = Utils.findRequiredViewAsType(source, R.id.rl_check_in, "field 'rl_check_in'", RelativeLayout.class);
        target.rl_roomtype = Utils.findRequiredViewAsType(source, R.id.rl_roomtype, "field 'rl_roomtype'", RelativeLayout.class);
        target.rl_hotel = Utils.findRequiredViewAsType(source, R.id.rl_hotel, "field 'rl_hotel'", RelativeLayout.class);
        target.ll_info = Utils.findRequiredViewAsType(source, R.id.ll_info, "field 'll_info'", LinearLayout.class);
        target.rl_tipinfo = Utils.findRequiredViewAsType(source, R.id.rl_tipinfo, "field 'rl_tipinfo'", RelativeLayout.class);
        target.tvPagetitle = Utils.findRequiredViewAsType(source, R.id.tv_pagetitle, "field 'tvPagetitle'", TextView.class);
        target.rlHoteladdress = Utils.findRequiredViewAsType(source, R.id.rl_hoteladdress, "field 'rlHoteladdress'", RelativeLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.rlType = Utils.findRequiredViewAsType(source, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        // togo is bound as an ImageView, so the layout element with this id must be an ImageView
        // or a subclass.
        target.togo = Utils.findRequiredViewAsType(source, R.id.togo, "field 'togo'", ImageView.class);
        target.tvTaocan = Utils.findRequiredViewAsType(source, R.id.tv_taocan, "field 'tvTaocan'", TextView.class);
        target.llTaocan = Utils.findRequiredViewAsType(source, R.id.ll_taocan, "field 'llTaocan'", LinearLayout.class);
        target.llTuangou = Utils.findRequiredViewAsType(source, R.id.ll_tuangou, "field 'llTuangou'", LinearLayout.class);
        target.ivStutas = Utils.findRequiredViewAsType(source, R.id.iv_stutas, "field 'ivStutas'", ImageView.class);
        target.tvStutas = Utils.findRequiredViewAsType(source, R.id.tv_stutas, "field 'tvStutas'", TextView.class);

        target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_orderId, "field 'tvOrderId'", TextView.class);
        target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
        target.rlCreatetime = Utils.findRequiredViewAsType(source, R.id.rl_createtime, "field 'rlCreatetime'", RelativeLayout.class);
        target.tvPaytype = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tvPaytype'", TextView.class);
        target.tvBookamount = Utils.findRequiredViewAsType(source, R.id.tv_bookamount, "field 'tvBookamount'", TextView.class);
        target.tvHotelamount = Utils.findRequiredViewAsType(source, R.id.tv_hotelamount, "field 'tvHotelamount'", TextView.class);
        target.tvPayamount = Utils.findRequiredViewAsType(source, R.id.tv_payamount, "field 'tvPayamount'", TextView.class);
        target.llDingdan = Utils.findRequiredViewAsType(source, R.id.ll_dingdan, "field 'llDingdan'", LinearLayout.class);
        // The tuikuan text is bound the same way as the back image: a typed field plus a debounced
        // listener that forwards to onClick.
        view = Utils.findRequiredView(source, R.id.tv_tuikuan, "field 'tvTuikuan' and method 'onClick'");
        target.tvTuikuan = Utils.castView(view, R.id.tv_tuikuan, "field 'tvTuikuan'", TextView.class);
        refundView = view;
        refundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlTotalamount = Utils.findRequiredViewAsType(source, R.id.rl_totalamount, "field 'rlTotalamount'", RelativeLayout.class);
        // view1 is bound as a plain View with no cast, so any view type with this id is accepted.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.tvTitle0 = Utils.findRequiredViewAsType(source, R.id.tv_title0, "field 'tvTitle0'", TextView.class);
        target.llTuikuan = Utils.findRequiredViewAsType(source, R.id.ll_tuikuan, "field 'llTuikuan'", LinearLayout.class);
        target.tvTkxx = Utils.findRequiredViewAsType(source, R.id.tv_tkxx, "field 'tvTkxx'", TextView.class);
        target.tvHotelType = Utils.findRequiredViewAsType(source, R.id.tv_hotel_type, "field 'tvHotelType'", TextView.class);
        target.llTuikuan1 = Utils.findRequiredViewAsType(source, R.id.ll_tuikuan1, "field 'llTuikuan1'", LinearLayout.class);

    }

    /**
     * Must be called at most once; the activity's fields are unusable afterward, so no code should
     * touch them after this point.
     */
    @Override
    @CallSuper
    public void unbind() {
        DingDanDetailsActivity target = this.activity;
        // A second call finds activity already null and throws, which exposes a double unbind
        // instead of hiding it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the state reads as unbound even while the rest of the method is still
        // running.
        this.activity = null;

        // Every field set in the constructor is nulled here; a field added to the constructor
        // needs a matching line, or the activity keeps a reference to that view.
        target.ivBack = null;
        target.iv_content = null;
        target.tv_title = null;
        target.tv_timelimit = null;
        target.tv_address = null;
        target.tv_hotel = null;
        target.tv_roomtype = null;
        target.tv_check_in_time = null;
        target.tv_check_out_time = null;
        target.tv_username = null;
        target.tv_tipinfo = null;
        target.tv_hoteladdress = null;
        target.rl_name = null;
        target.ll_tipinfo = null;
        target.rl_check_out = null;
        target.rl_check_in = null;
        target.rl_roomtype = null;
        target.rl_hotel = null;
        target.ll_info = null;
        target.rl_tipinfo = null;
        target.tvPagetitle = null;
        target.rlHoteladdress = null;
        target.tvType = null;
        target.rlType = null;
        target.togo = null;
        target.tvTaocan = null;
        target.llTaocan = null;
        target.llTuangou = null;
        target.ivStutas = null;
        target.tvStutas = null;
        target.tvOrderId = null;
        target.tvCreatetime = null;
        target.rlCreatetime = null;
        target.tvPaytype = null;
        target.tvBookamount = null;
        target.tvHotelamount = null;
        target.tvPayamount = null;
        target.llDingdan = null;
        target.tvTuikuan = null;
        target.rlTotalamount = null;
        target.view1 = null;
        target.tvTitle0 = null;
        target.llTuikuan = null;
        target.tvTkxx = null;
        target.tvHotelType = null;
        target.llTuikuan1 = null;
        // Removing the listeners drops the anonymous classes that capture target, so the views no
        // longer point back at the activity.
        backView.setOnClickListener(null);
        backView = null;
        // Same as backView: the listener captures target, so it is removed and the field is
        // cleared.
        refundView.setOnClickListener(null);
        refundView = null;
    }
}

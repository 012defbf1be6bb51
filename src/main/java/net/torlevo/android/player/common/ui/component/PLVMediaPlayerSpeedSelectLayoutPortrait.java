/*
 * Portrait panel that lets the user pick a playback speed: it builds one tappable label per
 * supported rate, sets the chosen rate on the player obtained from the local provider, then asks
 * the control view model to close the float menu. Once attached, it observes the player's speed
 * and the control view state, and both feed onViewStateChanged. That method uses remembered last
 * values so that label highlighting reruns only when the speed changed and visibility reruns only
 * when the view state changed. Tapping the close icon or the panel itself also closes the menu.
 */
package net.torlevo.android.player.common.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.pelrinex.foundationsdk.component.collection.PLVSequenceWrapper;
import com.pelrinex.foundationsdk.component.livedata.PLVLiveDataExt;
import com.pelrinex.foundationsdk.component.remember.PLVRememberState;
import com.pelrinex.foundationsdk.component.remember.PLVRememberStateCompareResult;
import com.pelrinex.foundationsdk.ext.PLVViewGroupExt;
import com.pelrinex.foundationsdk.utils.PLVFormatUtils;
import com.pelrinex.foundationsdk.utils.PLVSugarUtil;
import com.pelrinex.thirdpart.blankj.utilcode.util.ConvertUtils;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import net.torlevo.android.player.business.scene.common.player.IPLVMediaPlayer;
import net.torlevo.android.player.common.R;
import net.torlevo.android.player.common.ui.localprovider.PLVMediaPlayerLocalProvider;
import net.torlevo.android.player.common.ui.viewmodel.PLVMediaPlayerControlViewModel;
import net.torlevo.android.player.common.ui.viewmodel.action.PLVMediaPlayerControlAction;
import net.torlevo.android.player.common.ui.viewmodel.viewstate.PLVMediaPlayerControlViewState;
import net.torlevo.android.player.core.api.IPLVMediaPlayerControl;

/**
 * 播放器倍速选择界面-竖屏
 */
public class PLVMediaPlayerSpeedSelectLayoutPortrait extends LinearLayout implements View.OnClickListener {

    // <editor-fold defaultState="collapsed" desc="定义">
    private static final List<Float> SUPPORT_SPEED_LIST = PLVSugarUtil.listOf(0.5f, 1f, 1.5f, 2f);
    /**
     * Latest speed from the player's LiveData; it stays null until the first emission, and
     * onUpdateCurrentSpeed does nothing while it is null.
     */
    protected Float currentSpeed = null;

    /**
     * Latest control view state; while it is null, onChangeVisibility leaves the current
     * visibility unchanged.
     */
    protected PLVMediaPlayerControlViewState currentControlViewState = null;

    //关闭按钮
    private ImageView speedSelectCloseIv;
    //选择倍速界面
    private LinearLayout speedSelectContainer;
    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="初始化">
    public PLVMediaPlayerSpeedSelectLayoutPortrait(@NonNull Context context) {
        super(context);
        inflate(context);
    }

    public PLVMediaPlayerSpeedSelectLayoutPortrait(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context);
    }

    public PLVMediaPlayerSpeedSelectLayoutPortrait(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context);
    }

    /**
     * Inflates the layout into this view, looks up the close icon and container, then builds the
     * speed labels.
     */
    private void inflate(Context context) {
        // 使用本包R的LayoutId
        LayoutInflater.from(getContext()).inflate(R.layout.plv_media_player_ui_component_speed_select_layout_port, this);

        speedSelectCloseIv = findViewById(R.id.plv_media_player_speed_select_close_iv);
        speedSelectContainer = findViewById(R.id.plv_media_player_speed_select_container);

        // Must run after speedSelectContainer is assigned, because every label is added to that
        // container.
        initSpeedSelectLayout();

        // Registering the root as its own listener makes taps on the panel background close the
        // menu through onClick.
        setOnClickListener(this);
        speedSelectCloseIv.setOnClickListener(this);
    }

    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="工具">

    private void closeLayout() {
        // If no control view model is provided for this view, the close request is silently
        // dropped.
        PLVMediaPlayerControlViewModel localControlViewModel = PLVMediaPlayerLocalProvider.localControlViewModel.on(this).current();
        if (null == localControlViewModel) {
            return;
        }
        localControlViewModel.requestControl(PLVMediaPlayerControlAction.closeFloatMenuLayout());
    }
    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="逻辑1：初始化选择倍速界面">

    protected void initSpeedSelectLayout() {
        // Labels are appended in list order (0.5, 1, 1.5, 2), and each keeps its Float speed as a
        // tag so the highlight pass can match it later.
        PLVSequenceWrapper.wrap(SUPPORT_SPEED_LIST)
                .map(new Function1<Float, TextView>() {
                    @Override
                    public TextView invoke(final Float speed) {
                        TextView textView = new TextView(getContext());
                        // One decimal place, so 1f shows as "1.0x" and 1.5f as "1.5x"; the default
                        // locale decides the decimal separator.
                        textView.setText(String.format(Locale.getDefault(), "%.1fx", speed));
                        textView.setTextSize(17F);
                        // This tag is the value onUpdateCurrentSpeed compares against
                        // currentSpeed.
                        textView.setTag(speed);
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The player is looked up at click time. If none is available, the
                                // speed is not changed, but the layout still closes.
                                IPLVMediaPlayerControl nullableLocalMediaPlayer = PLVMediaPlayerLocalProvider.localMediaPlayer.on(PLVMediaPlayerSpeedSelectLayoutPortrait.this).current();
                                if (nullableLocalMediaPlayer != null) {
                                    nullableLocalMediaPlayer.setSpeed(speed);
                                }
                                closeLayout();
                            }
                        });
                        return textView;
                    }
                })
                .forEach(new PLVSugarUtil.Consumer<TextView>() {
                    @Override
                    public void accept(TextView textView) {
                        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                        // Each label has 24dp on both sides, so adjacent labels sit 48dp apart.
                        params.leftMargin = ConvertUtils.dp2px((24F));
                        params.rightMargin = ConvertUtils.dp2px(24F);
                        speedSelectContainer.addView(textView, params);
                    }
                });
    }
    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="逻辑2：监听当前播放器状态">

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Returns early in layout preview, so no player or view model lookups happen there.
        if (isInEditMode()) {
            return;
        }
        // 监听当前播放倍速
        IPLVMediaPlayer localMediaPlayer = PLVSugarUtil.requireNotNull(PLVMediaPlayerLocalProvider.localMediaPlayer.on(this).current());
        // Because of the requireNotNull above, attaching without a provided player fails. The
        // observation ends automatically when the view detaches.
        PLVLiveDataExt.observeUntilViewDetached(localMediaPlayer.getStateListenerRegistry().getSpeed(), this, new Observer<Float>() {
            @Override
            public void onChanged(@Nullable Float newSpeed) {
                currentSpeed = newSpeed;
                onViewStateChanged();
            }
        });


        // 监听当前播放器视图状态
        PLVMediaPlayerControlViewModel controlViewModel = (PLVMediaPlayerControlViewModel) PLVSugarUtil.requireNotNull(PLVMediaPlayerLocalProvider.localControlViewModel.on(this).current());
        // Attaching without a provided control view model also fails, because of requireNotNull.
        // Each emission is stored, and then both remembered checks run.
        PLVLiveDataExt.observeUntilViewDetached(controlViewModel.getControlViewStateLiveData(), this, new Observer<PLVMediaPlayerControlViewState>() {
            @Override
            public void onChanged(@Nullable PLVMediaPlayerControlViewState newControlViewState) {
                currentControlViewState = newControlViewState;
                onViewStateChanged();
            }
        });
    }

    /**
     * Colours the label whose tag equals currentSpeed exactly and colours every other label white.
     * For example, at 1.5 the "1.5x" label is coloured and the rest are white; a speed outside the
     * list leaves all labels white. The loop stops at the first child that is not a TextView.
     */
    protected void onUpdateCurrentSpeed() {
        if (currentSpeed == null) {
            return;
        }
        for (View childView : PLVViewGroupExt.children(speedSelectContainer)) {
            if (!(childView instanceof TextView)) {
                return;
            }
            if (childView.getTag() instanceof Float && ((Float) childView.getTag()).floatValue() == currentSpeed.floatValue()) {
                ((TextView) childView).setTextColor(PLVFormatUtils.parseColor("#3F76FC"));
            } else {
                ((TextView) childView).setTextColor(Color.WHITE);
            }
        }
    }

    protected void onViewStateChanged() {
        // Each key keeps its own last value for this view. compareLastAndSet stores the new value
        // and runs the callback only when it differs from the stored one. A view-state emission
        // therefore does not recolour the labels, and a speed emission does not re-evaluate
        // visibility.
        PLVRememberState.rememberStateOf(this, "onUpdateCurrentSpeed").compareLastAndSet(currentSpeed).ifNotEquals(new PLVSugarUtil.Consumer<PLVRememberStateCompareResult>() {
            @Override
            public void accept(PLVRememberStateCompareResult plvRememberStateCompareResult) {
                onUpdateCurrentSpeed();
            }
        });
        PLVRememberState.rememberStateOf(this, "onChangeVisibility").compareLastAndSet(currentControlViewState).ifNotEquals(new PLVSugarUtil.Consumer<PLVRememberStateCompareResult>() {
            @Override
            public void accept(PLVRememberStateCompareResult plvRememberStateCompareResult) {
                onChangeVisibility();
            }
        });
    }
    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="逻辑3：根据ViewState改变UI显示">

    protected void onChangeVisibility() {
        // Shown only when the speed-select flag is set and no overlay layout is visible. For
        // example, if the flag is true but an overlay is visible, the panel becomes GONE.
        if (currentControlViewState == null) {
            return;
        }
        boolean isShow = currentControlViewState.speedSelectLayoutVisible
                && !currentControlViewState.isOverlayLayoutVisible();
        setVisibility(isShow ? VISIBLE : GONE);
    }
    // </editor-fold>

    // <editor-fold defaultState="collapsed" desc="逻辑4：事件">

    @Override
    public void onClick(View view) {
        // The close icon and the root view both lead to closeLayout; clicks from any other view
        // with a different id are ignored.
        int childId = view.getId();
        if (childId == speedSelectCloseIv.getId()) {
            closeLayout();
        } else if (childId == getId()) {
            closeLayout();
        }
    }
    // </editor-fold>
}

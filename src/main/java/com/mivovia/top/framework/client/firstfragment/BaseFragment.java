/*
 * Tracks whether a fragment is really visible to the user and reports each change through
 * onVisibilityChanged, which subclasses override. That method forwards the state to nested child
 * fragments of the same type. The shared visible flag is updated by hidden changes, resume, pause
 * and the user-visible hint. All of them except pause fire only when the new value differs from
 * the stored one. Subclasses supply the layout id and bind views in initView.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

public abstract class BaseFragment extends MySimpleImmersionFragment implements View.OnClickListener {


    protected boolean visible;
    protected boolean isResume;
    protected boolean isCreateView;
    protected Activity activity;
    protected Context mContext;

    protected abstract int getContentViewResourceId();

    protected abstract void initView(View view);

    /**
     * Returns true only on API 23 or later when WRITE_EXTERNAL_STORAGE is not granted
     * (PERMISSION_GRANTED is 0), that is, when a runtime request is still needed. mContext must
     * already be set by onAttach.
     */
    public boolean checkSdcardPermission() {
        int permission = this.mContext.getPackageManager().checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", this.mContext.getPackageName());
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && permission != 0;
    }

    /**
     * Walks up the parent chain and returns false at the first ancestor that is not shown or has
     * its user-visible hint off. Returns true when there is no parent at all.
     */
    protected boolean checkParentFragmentVisible() {
        Fragment fragment = this.getParentFragment();
        while (fragment != null) {
            if (!fragment.isVisible() || !fragment.getUserVisibleHint()) {
                return false;
            }
            fragment = fragment.getParentFragment();
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        activity = getActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewResourceId(), null);
        // initView runs before onViewCreated, so isCreateView is still false here and no child
        // propagation can happen from inside it.
        initView(view);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        boolean visible = !hidden;
        // The XOR is true only when the stored and new flags differ, so repeated hide or show
        // calls don't fire duplicate events.
        if (this.visible ^ visible) {
            this.visible = visible;
            this.onVisibilityChanged(this.visible);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Always reports false on pause and clears this.visible, so the next resume compares
        // against a cleared flag.
        this.visible = false;
        this.onVisibilityChanged(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visible on resume only if this fragment is shown, its hint is on and every ancestor
        // passes the same test.
        boolean visible = isVisible() && this.getUserVisibleHint() && checkParentFragmentVisible();
        if (this.visible ^ visible) {
            // Stores the computed value; the XOR above only guarantees the two differ.
            this.visible = visible;
            this.onVisibilityChanged(visible);
        }

        this.isResume = true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isCreateView = true;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * {@link #onResume()} 和 {@link #onPause()} 中均有调用。 子类可以重写该方法完成状态统计功能。
     * 仅有当Fragment可以被用户看到时才需要传递visibilityChanged事件，否则下级Fragment的visibilityChange事件将会失效。
     *
     * @param visibility 是否可见
     */
    public void onVisibilityChanged(boolean visibility) {
        // Children are touched only once the view exists and the fragment is added. Any exception
        // while walking them is logged and swallowed.
        if (isCreateView && isAdded()) {
            try {
                List<Fragment> fragments = getChildFragmentManager().getFragments();
                for (Fragment fragment : fragments) {
                    if (fragment instanceof BaseFragment) {
                        BaseFragment baseFragment = (BaseFragment) fragment;
                        // On show, only children that are themselves shown with their hint on get
                        // true, so a hidden child stays silent. On hide, every child is forced to
                        // false. Each child's call recurses into its own children.
                        if (visibility) {
                            if (baseFragment.isVisible() && baseFragment.getUserVisibleHint()) {
                                baseFragment.onVisibilityChanged(baseFragment.visible = baseFragment.isVisible());
                            }
                        } else {
                            baseFragment.onVisibilityChanged(baseFragment.visible = false);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Same change-only rule as onHiddenChanged, for hosts that drive visibility through the
        // hint.
        if (visible ^ isVisibleToUser) {
            visible = isVisibleToUser;
            onVisibilityChanged(visible);
        }
    }

    @Override
    public void initImmersionBar() {

    }
}

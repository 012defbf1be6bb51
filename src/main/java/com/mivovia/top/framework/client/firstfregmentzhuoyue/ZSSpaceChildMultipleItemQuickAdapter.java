/*
 * Binds a RecyclerView of module beans, each drawn with a layout chosen by its getModuleLayout
 * value. Types 6 to 9 have their own layouts, and every other type present in the constructor's
 * list shares a default layout. convert dispatches on the holder's view type to one binder per
 * type, which fills titles and images and attaches click handlers. Clicks open route URLs through
 * AppLinksUtil.getlinkport, most of them only when AppUtils.isFastClick() returns true. Types 6
 * and 9 bind nested RecyclerViews with their own adapters, and the stored Activity inflates the
 * type 8 permission dialog and converts the type 9 spacing.
 */
package com.mivovia.top.framework.client.firstfregmentzhuoyue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.easefun.torlevo.livecloudclass.modules.data.DialogUtils;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.BannerImageLoader;
import com.mivovia.top.framework.client.bean.ColorInfo;
import com.mivovia.top.framework.client.bean.ManagerClassInfo;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.DisplayUtil;
import com.mivovia.top.framework.client.widget.NewSLDSpaceItemDecoration1;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Items are ParentModuleListBean entries, and the base multi-item adapter picks each row's layout
 * from the item's type. The constructor therefore has to register a layout for every type that can
 * appear.
 */
public class ZSSpaceChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<ManagerClassInfo.DataBean.ParentModuleListBean, BaseViewHolder> {
    private String title;
    private List<ManagerClassInfo.DataBean.ParentModuleListBean.TopicProductStageListBean.ModuleListBean> moduleList = new ArrayList<>();
    private List<ColorInfo> colorList = new ArrayList<>();
    private BannerImageLoader bannerImageLoader;

    /**
     * Held for its layout inflater in the type 8 permission dialog and for the dp-to-pixel
     * conversion in type 9.
     */
    private Activity activity;

    /**
     * Registers the view-type layouts before any binding. data must be non-null; it is only
     * scanned for layout values here, and the constructor does not store it.
     */
    public ZSSpaceChildMultipleItemQuickAdapter(List<ManagerClassInfo.DataBean.ParentModuleListBean> data, Activity mactivity) {
        activity = mactivity;

        addItemType(6, R.layout.item_space_layout_type6);
        addItemType(7, R.layout.item_space_layout_type7);
        addItemType(8, R.layout.item_space_layout_type8);
        addItemType(9, R.layout.item_space_layout_type9);

        for (int i = 0; i < data.size(); i++) {

            // Any layout value outside 6 to 9 gets the default layout under its own type number.
            // For example, data with layouts 6, 12 and 12 registers 6 to 9 plus 12, and the
            // repeated 12 maps to the same default layout again. Only values present in the list
            // given here are registered.
            if (data.get(i).getModuleLayout() != 6 && data.get(i).getModuleLayout() != 7 && data.get(i).getModuleLayout() != 8 && data.get(i).getModuleLayout() != 9) {
                addItemType(data.get(i).getModuleLayout(), R.layout.item_first_layout_typedefault);
            }
        }
    }

    /**
     * Dispatches on the holder's view type, which the base adapter takes from the item's layout
     * value, so every value other than 6 to 9 reaches convertDefault. The API-level annotation
     * matches the one on convertDefault.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ManagerClassInfo.DataBean.ParentModuleListBean item) {


        switch (helper.getItemViewType()) {
            case 6:

                convertType6(item.isShowMore(), helper, item);
                break;
            case 7:
                convertType7(item.isShowMore(), helper, item);
                break;
            case 8:
                convertType8(item.isShowMore(), helper, item);
                break;
            case 9:
                convertType9(item.isShowMore(), helper, item);
                break;
            default:
                convertDefault(item.isShowMore(), helper, item);
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void convertDefault(boolean showMore, BaseViewHolder holder, ManagerClassInfo.DataBean.ParentModuleListBean bean) {

    }


    /**
     * Type 6 is a titled block whose items are listed vertically in a nested RecyclerView. A new
     * LinearLayoutManager and ZSSpaceType6ContentAdapter are created on every bind, replacing
     * whatever the recycled holder held.
     */
    private void convertType6(boolean showMore, BaseViewHolder holder, ManagerClassInfo.DataBean.ParentModuleListBean bean) {
        RecyclerView recyclerView = holder.getView(R.id.header_zjxx_re);
        TextView textView = holder.getView(R.id.tv_zjxx_title);
        TextView textViewMore = holder.getView(R.id.tv_zjxx_more);
        final List<ManagerClassInfo.DataBean.ParentModuleListBean.ItemListBean> list = bean.getItemList();
        textView.setText(bean.getModuleName() + "");

        // The more-link shows only when isShowMore is true and its text is non-empty; otherwise it
        // is GONE. The click listener below is attached in both cases.
        if (bean.isShowMore() && !TextUtils.isEmpty(bean.getShowMoreText())) {
            textViewMore.setVisibility(View.VISIBLE);
            textViewMore.setText(bean.getShowMoreText() + "");
        } else {
            textViewMore.setVisibility(View.GONE);
        }


        textViewMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    AppLinksUtil.getlinkport(bean.getShowMoreRouteUrl(), getContext());
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        ZSSpaceType6ContentAdapter contentAdapter = new ZSSpaceType6ContentAdapter();
        contentAdapter.setList(list);
        recyclerView.setAdapter(contentAdapter);

        contentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {

                // position indexes the same list passed to setList, so tapping row n opens
                // list.get(n)'s route. This handler runs without an isFastClick check.
                AppLinksUtil.getlinkport(list.get(position).getRouteUrl(), getContext());
            }
        });

    }

    /**
     * Type 7 shows one or two entries side by side from the item list, which must be non-null.
     * With exactly one entry the right block is hidden, and with two or more only entries 0 and 1
     * are shown. With none, only the two header texts change.
     */
    private void convertType7(boolean showMore, BaseViewHolder holder, ManagerClassInfo.DataBean.ParentModuleListBean bean) {
        TextView titgleTv = holder.getView(R.id.tv_grzx_title);
        TextView tv_grzx_subtitleTv = holder.getView(R.id.tv_grzx_subtitle);

        ImageView iv_left = holder.getView(R.id.iv_left);
        ImageView iv_right = holder.getView(R.id.iv_right);

        LinearLayout ll_right = holder.getView(R.id.ll_right);//第二个tab布局隐藏控制
        LinearLayout ll_share = holder.getView(R.id.ll_share);//第一个tab控制

        TextView tv_title_left = holder.getView(R.id.tv_title_left);
        TextView tv_conent_left = holder.getView(R.id.tv_conent_left);

        TextView tv_title_right = holder.getView(R.id.tv_title_right);
        TextView tv_conent_right = holder.getView(R.id.tv_conent_right);

        titgleTv.setText(bean.getModuleName() + "");
        tv_grzx_subtitleTv.setText(bean.getModuleIntro() + "");

        final List<ManagerClassInfo.DataBean.ParentModuleListBean.ItemListBean> list_item = bean.getItemList();

        if (list_item.size() == 1) {
            //只有一个tab 隐藏第二个控件
            ll_right.setVisibility(View.GONE);
            // An empty icon URL skips the load and leaves whatever image the view already had.
            // Otherwise kt shows while loading and on error, results are cached on disk in every
            // form, and the memory cache is bypassed.
            if (!TextUtils.isEmpty(list_item.get(0).getIconUrl())) {
                Glide.with(getContext()).load(list_item.get(0).getIconUrl())
                        .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .skipMemoryCache(true).into(iv_left);
            }
            tv_title_left.setText(list_item.get(0).getTitle() + "");
            tv_conent_left.setText(list_item.get(0).getIntro() + "");
            //第一个tab
            ll_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isFastClick()) {
                        AppLinksUtil.getlinkport(list_item.get(0).getRouteUrl(), getContext());
                    }
                }
            });

        } else if (list_item.size() > 1) {
            //有两个2个及以上tab
            ll_right.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(list_item.get(0).getIconUrl())) {
                Glide.with(getContext()).load(list_item.get(0).getIconUrl())
                        .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .skipMemoryCache(true).into(iv_left);
            }
            tv_title_left.setText(list_item.get(0).getTitle() + "");
            tv_conent_left.setText(list_item.get(0).getIntro() + "");

            if (!TextUtils.isEmpty(list_item.get(1).getIconUrl())) {
                Glide.with(getContext()).load(list_item.get(1).getIconUrl())
                        .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .skipMemoryCache(true).into(iv_right);
            }
            tv_title_right.setText(list_item.get(1).getTitle() + "");
            tv_conent_right.setText(list_item.get(1).getIntro() + "");

            ll_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isFastClick()) {
                        AppLinksUtil.getlinkport(list_item.get(0).getRouteUrl(), getContext());
                    }
                }
            });
            // The right block opens entry 1's route.
            ll_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isFastClick()) {
                        AppLinksUtil.getlinkport(list_item.get(1).getRouteUrl(), getContext());
                    }
                }
            });

        }

    }

    /**
     * Type 8 shows a header with the module name and icon, a lead entry (index 0) as title, intro
     * and mark text, and two icon entries (indices 1 and 2). All binding and click wiring happens
     * only when the list holds more than two entries. Entries past index 2 are ignored.
     */
    private void convertType8(boolean showMore, BaseViewHolder holder, ManagerClassInfo.DataBean.ParentModuleListBean bean) {
        TextView msTitletv = holder.getView(R.id.tv_ms_title);
        TextView titletv = holder.getView(R.id.tv_title);
        ImageView mstagiviv = holder.getView(R.id.iv_ms_tag);
        TextView timetv = holder.getView(R.id.tv_time);
        TextView locationtv = holder.getView(R.id.tv_location);
        TextView title1tv = holder.getView(R.id.tv_title_left);
        TextView contif1tv = holder.getView(R.id.tv_conent_left);
        ImageView iv1 = holder.getView(R.id.iv_left);

        LinearLayout ll_mianshou3 = holder.getView(R.id.ll_mianshou3);
        LinearLayout ll_mianshou1 = holder.getView(R.id.ll_mianshou1);
        LinearLayout ll_mianshou2 = holder.getView(R.id.ll_mianshou2);

        TextView title2tv = holder.getView(R.id.tv_title_right);
        TextView contif2tv = holder.getView(R.id.tv_conent_right);
        ImageView iv2 = holder.getView(R.id.iv_right);

        msTitletv.setText(bean.getModuleName() + "");

        if (!TextUtils.isEmpty(bean.getModuleIcon())) {
            Glide.with(getContext()).load(bean.getModuleIcon())
                    .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .skipMemoryCache(true).into(mstagiviv);
        }

        List<ManagerClassInfo.DataBean.ParentModuleListBean.ItemListBean> list_item = bean.getItemList();
        // For example, a list of exactly two entries fails this check, so the entry views and
        // their listeners are left as the holder already had them.
        if (list_item.size() > 2) {
            titletv.setText(list_item.get(0).getTitle() + "");
            timetv.setText(list_item.get(0).getIntro() + "");
            locationtv.setText(list_item.get(0).getMark());

            title1tv.setText(list_item.get(1).getTitle() + "");
            contif1tv.setText(list_item.get(1).getIntro() + "");
            // These entry icons are requested without an empty-URL check, unlike the header icon
            // above. They use the same placeholder, error image and caching.
            Glide.with(getContext()).load(list_item.get(1).getIconUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .skipMemoryCache(true).into(iv1);

            title2tv.setText(list_item.get(2).getTitle() + "");
            contif2tv.setText(list_item.get(2).getIntro() + "");
            Glide.with(getContext()).load(list_item.get(2).getIconUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .skipMemoryCache(true).into(iv2);

            List<ManagerClassInfo.DataBean.ParentModuleListBean.ItemListBean> finalList_item2 = list_item;
            // The lead block (entry 0) opens its route directly.
            ll_mianshou1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isFastClick()) {
                        AppLinksUtil.getlinkport(finalList_item2.get(0).getRouteUrl(), getContext());
                    }
                }
            });
            // The middle block (entry 1) needs the media-image and camera permissions before its
            // route opens. If both are already granted, the route opens at once. Otherwise an
            // explanation dialog is shown, and its confirm button starts the request.
            ll_mianshou2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (AppUtils.isFastClick()) {

                        String requiredPermissions[] = new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.CAMERA};
                        // isGranted checks the whole array, so a single missing permission sends
                        // the user through the dialog.
                        if (XXPermissions.isGranted(getContext(), requiredPermissions)) {
                            AppLinksUtil.getlinkport(finalList_item2.get(1).getRouteUrl(), getContext());
                        }else {
                            // The dialog view is inflated from the stored Activity with no parent
                            // and handed to DialogUtils.ShowDialogPermission. Either button
                            // dismisses the returned Dialog.
                            LayoutInflater inflaters = activity.getLayoutInflater(); //调用Activity的getLayoutInflater()
                            View views = inflaters.inflate(R.layout.dialog_permission_layout, null); //加載layout下的布局
                            Dialog dialog = DialogUtils.ShowDialogPermission(views,getContext());

                            TextView tv_title = views.findViewById(R.id.tv_title);
                            TextView tv_content = views.findViewById(R.id.tv_content);
                            TextView tv_yes = views.findViewById(R.id.tv_yes);
                            TextView tv_no = views.findViewById(R.id.tv_no);
                            tv_title.setText("申请相机权限和存储权限");
                            tv_content.setText("为了您可以使扫一扫功能，需要访问您的拍摄照片和录制权限，您如果拒绝开启，将无法使用上述功能。");
                            tv_yes.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // This confirm handler uses isFastClick from the other
                                    // package's AppUtils, not the one imported for the rest of the
                                    // adapter.
                                    if (com.easefun.torlevo.livecloudclass.modules.data.AppUtils.isFastClick()) {
                                        dialog.dismiss();

                                        // Confirming the dialog requests the media-image and
                                        // camera permissions. On a grant, the route is opened.
                                        String requiredPermissions[] = new String[]{Manifest.permission.READ_MEDIA_IMAGES,
                                                Manifest.permission.CAMERA};

                                        XXPermissions.with(getContext())
                                                .permission(requiredPermissions)
                                                .request(new OnPermissionCallback() {

                                                    // Opens entry 1's route on this callback whatever
                                                    // the value of all.
                                                    @Override
                                                    public void onGranted(List<String> permissions, boolean all) {

                                                        AppLinksUtil.getlinkport(finalList_item2.get(1).getRouteUrl(), getContext());


                                                    }

                                                    @Override
                                                    public void onDenied(List<String> permissions, boolean never) {
                                                        // never marks a permanent denial. In that case the
                                                        // user is sent to the app's permission settings
                                                        // page, and any exception from that launch is only
                                                        // printed. Any other denial just shows a failure
                                                        // toast.
                                                        if (never) {
                                                            ToastUtils.showToast("被永久拒绝授权，请手动授予权限");
                                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                            try {
                                                                XXPermissions.startPermissionActivity(getContext(), permissions);
                                                            } catch (Exception e) {
                                                                e.printStackTrace();
                                                            }
                                                        } else {
                                                            ToastUtils.showToast("获取权限失败");
                                                        }
                                                    }
                                                });
                                    }
                                }
                            });
                            // Cancelling only closes the dialog, and no permission is requested.
                            tv_no.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                }
                            });

                        }
                    }
                }
            });
            List<ManagerClassInfo.DataBean.ParentModuleListBean.ItemListBean> finalList_item3 = list_item;
            // The right block opens entry 2's route.
            ll_mianshou3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (AppUtils.isFastClick()) {
                        AppLinksUtil.getlinkport(finalList_item3.get(2).getRouteUrl(), getContext());
                    }
                }
            });
        }


    }

    /**
     * Type 9 shows a banner, a horizontal row of stage tabs and a two-column grid of the selected
     * stage's modules. Tapping a tab marks it selected and swaps the grid's list to that stage's
     * modules, reusing the grid adapter when one exists.
     */
    private void convertType9(boolean showMore, BaseViewHolder holder, ManagerClassInfo.DataBean.ParentModuleListBean bean) {
        TextView stageTitle = holder.getView(R.id.tvTitle);
        RoundedCornersImageView roundedCornersImageView = holder.getView(R.id.iv_banner);
        RecyclerView recyclerStage = holder.getView(R.id.recyclerview_stage);
        RecyclerView recyclerContent = holder.getView(R.id.recyclerview_content);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerStage.setLayoutManager(manager);

        // GridLayoutManager extends LinearLayoutManager, so it fits the declared type. The 2 is
        // the column count, and the orientation makes the grid scroll vertically.
        LinearLayoutManager manager2 = new GridLayoutManager(getContext(), 2);
        manager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerContent.setLayoutManager(manager2);
        // The spacing is 15dp converted to pixels for the current screen density. The decoration
        // is added only on the first bind of this holder.
        if (recyclerContent.getItemDecorationCount() == 0) {
            recyclerContent.addItemDecoration(new NewSLDSpaceItemDecoration1(DisplayUtil.dip2px(activity, (float) 15)));
        }

        stageTitle.setText(bean.getModuleName() + "");
        // The banner load has no empty-URL guard. It uses the same placeholder, error image and
        // caching as the other loads.
        Glide.with(getContext()).load(bean.getBannerUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL))
                .skipMemoryCache(true).into(roundedCornersImageView);

        // The stage list must be non-null. Both the selection loop and the tab click handler read
        // it by index.
        List<ManagerClassInfo.DataBean.ParentModuleListBean.TopicProductStageListBean> list = bean.getTopicProductStageList();

        // Tapping the banner opens the module's banner route rather than any stage's.
        roundedCornersImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppUtils.isFastClick()) {
                    AppLinksUtil.getlinkport(bean.getBannerRouteUrl(), getContext());
                }
            }
        });

        // A new tab adapter is built on every bind, so the selection applied below belongs to this
        // list only.
        final ZYSpaceStagesTabAdapter stagesAdapter = new ZYSpaceStagesTabAdapter();
        recyclerStage.setAdapter(stagesAdapter);
        stagesAdapter.setList(list);

        // Every stage flagged selected calls setSelectPos and, if it has modules, gets a fresh
        // content adapter, so when several are flagged the last one wins. For example, flags
        // false, true, true select index 2 and show its modules. If no stage is flagged, or the
        // flagged one has no modules, the grid keeps whatever adapter the recycled holder already
        // had.
        for (int j = 0; j < list.size(); j++) {
            if (list.get(j).isIsSelected()) {
                stagesAdapter.setSelectPos(j);
                if (list.get(j).getModuleList() != null && list.get(j).getModuleList().size() > 0) {
                    ZYSpaceStagesContentAdapter contentAdapter = new ZYSpaceStagesContentAdapter();
                    recyclerContent.setAdapter(contentAdapter);
                    contentAdapter.setList(list.get(j).getModuleList());
                }

            }
        }

        // position is the tapped tab's index in the same list passed to the tab adapter, so it
        // picks that stage's module list.
        stagesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                try {
                    stagesAdapter.setSelectPos(position);
                    // The cast expects the grid to hold a ZYSpaceStagesContentAdapter, and this
                    // method sets no other adapter on it. When none is set yet, for instance when
                    // no stage was flagged on bind, one is created here.
                    ZYSpaceStagesContentAdapter rowAdapter = (ZYSpaceStagesContentAdapter) recyclerContent.getAdapter();
                    if (rowAdapter == null) {
                        rowAdapter = new ZYSpaceStagesContentAdapter();
                        recyclerContent.setAdapter(rowAdapter);
                        rowAdapter.setList(list.get(position).getModuleList());
                    } else {
                        rowAdapter.setList(list.get(position).getModuleList());
                        rowAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    // Any exception, including a failed cast or an out-of-range index, is rethrown
                    // unchecked, so it surfaces from the click instead of being swallowed.
                    throw new RuntimeException(e);
                }

            }
        });


    }


    private int itemIndex;

    private MediaPlayer mediaPlayer;

    public VideoView video;

    View contentView;

    private int position;
    private Uri uri;
    private AudioManager audioManager;


}

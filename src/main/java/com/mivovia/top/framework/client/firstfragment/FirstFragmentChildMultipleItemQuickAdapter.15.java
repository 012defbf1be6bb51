package com.mivovia.top.framework.client.firstfragment;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.allen.library.observer.CommonObserver;
import com.allen.library.utils.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FirstChildFragmentBean;
import com.mivovia.top.framework.client.bean.NewAndroidApi;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.widget.CenterLinearLayoutManager;
import com.mivovia.top.framework.client.widget.HorizontalRecyclerView;
import com.google.gson.Gson;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import net.torlevo.android.player.demo.bean.Constant;
import org.json.JSONObject;

public class FirstFragmentChildMultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<FirstChildFragmentBean.DataDTO.SkeletonListDTO, BaseViewHolder> {
    private RecyclerView recyclerView;
    AppCompatActivity activity;
    private String headerTitle;
    private int pageType;
    private Uri imageUri;
    String extraText;


    private void bindHeaderWithMore(boolean isHasMore, BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO item) {
        try {
            HorizontalRecyclerView heard_re = helper.getView(R.id.header_live_re);
            String headerText = item.getTitle();
            String  headerTextColor = item.getTitleColor();
            RelativeLayout rl_top_livetitle = helper.getView(R.id.rl_top_livetitle);
            TextView tv_mark = helper.getView(R.id.tv_mark);
            ImageView iv_logol = helper.getView(R.id.iv_logol);
            Glide.with(getContext()).load(item.getBackgroundImg()).into(iv_logol);
            // The empty-string concatenation turns a null subtitle into the text "null" rather
            // than throwing.
            helper.setText(R.id.tv_mark, "" + item.getSubTitle());
            rl_top_livetitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // isFastClick gates the log and navigation so a double tap does not open the
                    // link twice.
                    if (AppUtils.isFastClick()) {
                        AppUtils.aiRecLog(1,"",pageType,"留言查看更多",item.getSkeletonId(),1);
                        AppLinksUtil.getlinkport(item.getShowMoreRouteUrl(), getContext());
                    }
                }
            });
            // Visibility is set on both branches because recycled holders keep the state of the
            // item they showed before.
            if (isHasMore) {
                helper.setVisible(R.id.tv_liuyan_livemore, true);
                helper.setText(R.id.tv_liuyan_livemore, item.getShowMoreText());
            } else {
                helper.setVisible(R.id.tv_liuyan_livemore, false);
            }
            helper.setText(R.id.tv_title, item.getTitle());
            // Only a non-empty colour is applied, but a null titleColor throws here, and a
            // malformed one makes Color.parseColor throw; either way the catch skips the rest of
            // the binding, including the list setup.
            if (!item.getTitleColor().isEmpty()) {
                helper.setTextColor(R.id.tv_title, Color.parseColor(item.getTitleColor()));
                helper.setTextColor(R.id.tv_liuyan_livemore, Color.parseColor(item.getTitleColor()));
            }

            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            heard_re.setLayoutManager(manager);
            // A new Type12Adapter is built on every bind, so the click and footer listeners always
            // capture the current item.
            Type12Adapter adapter12 = new Type12Adapter(getContext());
            heard_re.setAdapter(adapter12);
            adapter12.setList(item.getItemList());
            adapter12.setOnItemClickListener((adapter, view, position) -> onReplyClick(adapter12, item,adapter,view,position));
            // Reaching the footer routes like the header click, but only when a route URL exists;
            // null or empty does nothing.
            heard_re.setOnFooterActionListener(new HorizontalRecyclerView.OnFooterActionListener() {
                @Override
                public void onFooterAction() {
                    String footerMoreText = item.getShowMoreRouteUrl();
                    if (footerMoreText!=null&&footerMoreText.length()>0){
                        AppLinksUtil.getlinkport(footerMoreText, getContext());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void openSecondItem(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View adapter) {
        if (AppUtils.isFastClick()) {
            // Reads the second item (index 1), so itemList must hold at least two entries; the log
            // carries the item id where other calls pass pageType.
            reportAiRecLog(1,"",item.getItemList().get(1).getItemId(),"查看金刚区",item.getSkeletonId(),1);
            AppLinksUtil.getlinkport(item.getItemList().get(1).getRouteUrl(), getContext());
        }
    }

    private void bindTabSelection(FirstChildFragmentBean.DataDTO.SkeletonListDTO item // 骨架数据对象，包含tabList，第三个元素是当前选中tab
            , TextView tv_more // 查看更多的文本控件
            , BaseViewHolder helper // BaseQuickAdapter的ViewHolder，用于操作视图
            , Type24ContentAdapter adapter // 课程列表适配器
            , Map map // 存储tab对应课程列表的映射
            , View adapterView // 当前选中tab的视图
    ) {
        // Hard-wired to the third tab (index 2); tabList needs at least three entries or this
        // throws IndexOutOfBoundsException before any colour or list is applied.
        bindShowMoreLink(item.getTabList().get(2).getShowMoreText(), item.getTabList().get(2).getShowMoreRouteUrl(), tv_more, item.getTabList().get(2).getProductId(), item.getSkeletonId());

        // 设置选中tab与其他tab的文字颜色
        helper.setTextColor(R.id.tv3, Color.parseColor("#1B6FDB"));
        helper.setTextColor(R.id.tv1, Color.parseColor("#333333"));
        helper.setTextColor(R.id.tv2, Color.parseColor("#333333"));

        // 设置当前选中tab的背景
        helper.getView(R.id.tv3).setBackground(getContext().getResources().getDrawable(R.mipmap.bacg29));

        // 设置其他tab的背景为非选中状态
        helper.getView(R.id.tv2).setBackground(getContext().getResources().getDrawable(R.drawable.bacg28));
        helper.getView(R.id.tv1).setBackground(getContext().getResources().getDrawable(R.drawable.bacg28));

        // 设置课程列表
        adapter.setList((Collection) map.get(item.getTabList().get(2).getTabId()));

        // 选中tab加粗，其余恢复常规
        helper.setTextBold(R.id.tv3);
        helper.setTextNormal(R.id.tv2);
        helper.setTextNormal(R.id.tv1);

        // 刷新适配器
        adapter.notifyDataSetChanged();
    }


    private void bindLiveSection3(boolean isHasMore, BaseViewHolder helper, FirstChildFragmentBean.DataDTO.SkeletonListDTO item) {
        try {
            // The cast to GradientDrawable assumes the layout gives R.id.ll a shape background;
            // any other drawable throws ClassCastException, which the surrounding catch swallows
            // and leaves the rest of the section unbound.
            GradientDrawable drawable = (GradientDrawable) helper.<LinearLayout>getView(R.id.ll).getBackground();
            drawable.setColor(Color.parseColor(item.getBackgroundColor()));

            RecyclerView liveRecycler = helper.getView(R.id.header_live_re);
            TextView title1 = helper.getView(R.id.tvTitle1);
            TextView title2 = helper.getView(R.id.tvTitle2);
            ImageView refreshIcon = helper.getView(R.id.iv_huan);

            helper.setTextColor(R.id.tvTitle1, Color.parseColor(item.getTitleColor()));
            helper.setTextColor(R.id.tvTitle2, Color.parseColor(item.getSubTitleColor()));

            TextView moreText = helper.getView(R.id.tv_top_livemore);
            moreText.setText(item.getShowMoreText());

            helper.getView(R.id.tv_user_set).setOnClickListener(v -> {
                openInterestSettings(item, v);
            });

            // Titles, the "more" link and the list are bound only when items exist; with none, the
            // views keep whatever a recycled holder last showed.
            if (item.getItemList() != null && item.getItemList().size() > 0) {
                // The empty-string concatenation shows "null" for missing titles instead of
                // throwing.
                title1.setText(item.getTitle() + "");
                title2.setText(item.getSubTitle() + "");
                helper.setTextColor(R.id.tvTitle1, Color.parseColor(item.getTitleColor()));
                helper.setTextColor(R.id.tvTitle2, Color.parseColor(item.getSubTitleColor()));

                // Both branches are set because a recycled holder could otherwise keep a "more"
                // link from a previous item.
                if (isHasMore) {
                    moreText.setVisibility(View.VISIBLE);
                } else {
                    moreText.setVisibility(View.GONE);
                }

                LinearLayoutManager manager = new CenterLinearLayoutManager(getContext());
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                liveRecycler.setLayoutManager(manager);

                Type13ContentAdapter contentAdapter = new Type13ContentAdapter();
                contentAdapter.setList(item.getItemList());

                // Repeats the call three lines up; the manager is already attached, so this has no
                // further effect.
                liveRecycler.setLayoutManager(manager);
                liveRecycler.setAdapter(contentAdapter);

                moreText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (AppUtils.isFastClick()) {
                            AppUtils.aiRecLog(3,"",0,"换一批",item.getSkeletonId(),1);
                            // Repeat count 1 means the icon spins twice: 2 × 1000 ms gives a 2 s
                            // linear rotation, started before the request returns.
                            ObjectAnimator rotation = ObjectAnimator.ofFloat(refreshIcon, "rotation", 0f, 360f);
                            rotation.setDuration(1000);
                            rotation.setInterpolator(new LinearInterpolator());
                            rotation.setRepeatCount(1);
                            rotation.start();
                            HashMap<String, Integer> hashMap = new HashMap<>();
                            hashMap.put("currentGoodsId", 0);
                            hashMap.put("currentProductId", 0);
                            // The stored user id must be an Integer; a value of another type
                            // throws ClassCastException inside this click handler, outside the
                            // method's try/catch.
                            hashMap.put("userId", (Integer) SPUtils.get(Constant.userid, 0));
                            RxHttpUtils
                                    .createApi(NewAndroidApi.class)
                                    .huanyipi(hashMap)
                                    .compose(Transformer.switchSchedulers())
                                    .subscribe(new CommonObserver<String>() {
                                        @Override
                                        protected void onSuccess(String data) {

                                            try {
                                                JSONObject jsonObject = new JSONObject(data);

                                                // Only code 200 replaces the list; any other code, a
                                                // parse failure, or a network error leaves the
                                                // current batch on screen.
                                                if (jsonObject.getInt("code") == 200) {
                                                    JSONObject js = jsonObject.getJSONObject("data");
                                                    Gson gson = new Gson();
                                                    FirstChildFragmentBean.DataDTO.SkeletonListDTO bean = gson.fromJson(js.toString(), FirstChildFragmentBean.DataDTO.SkeletonListDTO.class);
                                                    // The reply is parsed as a skeleton object but only
                                                    // its goodsList is used, replacing this adapter's
                                                    // contents directly.
                                                    contentAdapter.setList(bean.getGoodsList());
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        @Override
                                        protected void onError(String msg) {

                                        }
                                    });
                        }
                    }
                });

                contentAdapter.setOnItemClickListener((adapter, view, position) -> openCourseDetail(item, contentAdapter, adapter, view, position));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openFirstItem(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, View adapter) {
        if (AppUtils.isFastClick()) {
            // Reads the first item (index 0); an empty or null itemList throws here, because this
            // method has no try/catch.
            reportAiRecLog(1,"",item.getItemList().get(0).getItemId(),"查看金刚区",item.getSkeletonId(),1);
            AppLinksUtil.getlinkport(item.getItemList().get(0).getRouteUrl(), getContext());
        }
    }

    private void onCourseItemClick(FirstChildFragmentBean.DataDTO.SkeletonListDTO item, Type24ContentAdapter contentAdapter3, BaseQuickAdapter adapter, View view, int position) {
        if (AppUtils.isFastClick()) {
            // The log takes the goods id from item.getItemList() while the route comes from
            // contentAdapter3's data, so both lists must line up by position for the log to match
            // the opened course.
            AppUtils.aiRecLog(2,"",item.getItemList().get(position).getGoodsId(),"查看课程详情",item.getSkeletonId(),1);
            AppLinksUtil.getlinkport(contentAdapter3.getData().get(position).getRouteUrl(), getContext());
        }
    }
}

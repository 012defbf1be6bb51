/*
 * Binds a list of member-space modules into a RecyclerView in which each row's layout depends on
 * the module's layout code. The constructor registers a layout for each code found in the module
 * list. convert then sends each recycled holder to a binder chosen by its view type. The binders
 * fill titles, counts, images and nested lists from the module bean, and each tappable area passes
 * a route string to AppLinksUtil.getlinkport with the adapter's context. Count texts may carry
 * #...# markers, which setDataColorForm turns into enlarged, coloured spans.
 */
package com.mivovia.top.framework.client.huiyuanzhuanshu;

import android.app.Activity;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.InstituteMemberBean;
import com.mivovia.top.framework.client.firstfragment.ServicezhuantiAdapter;
import com.mivovia.top.framework.client.firstfregmentzhuoyue.ZYSpaceStagesContentAdapter;
import com.mivovia.top.framework.client.utils.AppLinksUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HYSpaceMultipleAdapter extends BaseMultiItemQuickAdapter<InstituteMemberBean.DataBean.ModuleListBean, BaseViewHolder> {

    private int playPosition;
    public VideoView video;
    private Uri videoUri;
    private ZYSpaceStagesContentAdapter stagesAdapter;
    private List<InstituteMemberBean.DataBean.ModuleListBean> moduleList = new ArrayList<>();
    private MediaPlayer mediaPlayer;
    private AudioManager audioManager;
    private String mediaUrl;
    /**
     * Host activity, handed to ServicezhuantiAdapter when the service module builds its nested
     * list.
     */
    private Activity activity;

    /**
     * Reads each module's layout code only to register layouts; super() receives no data, so the
     * rows themselves reach the adapter separately. Codes 1 to 4 get their own layouts. Any other
     * code is registered under its own value with the shared default layout, so an unknown code
     * such as 7 still has a layout to inflate.
     */
    public HYSpaceMultipleAdapter(List<InstituteMemberBean.DataBean.ModuleListBean> moduleList, Activity activity) {
        super();
        this.activity = activity;
        for(int i=0; i<moduleList.size(); i++) {
            // The same code can appear on several modules, so addItemType may be called more than
            // once with one key and the same layout.
            int layoutType = moduleList.get(i).getModuleLayout();
            //模块类型  1.banner  2.直播赛道模块 3.服务申请 4.全展示按钮 其他.默认模块
            if (layoutType == 1){
                addItemType(1, R.layout.item_service_layout_type1);
            }else if (layoutType == 2){
                addItemType(2, R.layout.item_service_layout_typ2);
            }else if (layoutType == 3){
                addItemType(3, R.layout.item_service_layout_type3);
            }else if (layoutType == 4){
                addItemType(4, R.layout.item_service_layout_type4);
            }else {
                addItemType(layoutType, R.layout.item_first_layout_typedefault);
            }
        }

    }

    /**
     * 绑定banner
     * */
    private void bindBannerItem(boolean isExpand, BaseViewHolder holder, InstituteMemberBean.DataBean.ModuleListBean item) {
        ImageView mImageBg=holder.getView(R.id.iv_banner);

        // Views are recycled, so both branches set the image and the listener. Without the else
        // branch, a holder reused for a module with no banner URL would keep the earlier picture
        // and still open the earlier route.
        if (!TextUtils.isEmpty(item.getBannerUrl())) {
            // The placeholder and the error image are the same resource, so a slow or failed load
            // shows it; disk caching is kept while the memory cache is skipped for this request.
            Glide.with(getContext()).load(item.getBannerUrl()).apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
            ).into(mImageBg);
            mImageBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppLinksUtil.getlinkport(item.getRouteUrl(), getContext());
                }
            });
        } else {
            // Clearing cancels any pending Glide load for this view and empties it, so an older
            // banner request cannot land here afterwards.
            Glide.with(getContext()).clear(mImageBg);
            mImageBg.setOnClickListener(null);
        }

    }

    /*直播赛道模块*/
    private void bindConferenceTrackItem(boolean isExpand, BaseViewHolder holder, InstituteMemberBean.DataBean.ModuleListBean item) {

        // The two counts come from the nested track response. The left and right halves each open
        // their own route, while the more link opens the module's route.
        InstituteMemberBean.DataBean.ModuleListBean.ConferenceTrackResponseBean  bean = item.getConferenceTrackResponse();
        LinearLayout lm_right = holder.getView(R.id.ll_right);
        LinearLayout l_left = holder.getView(R.id.ll_left);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_more = holder.getView(R.id.tv_more);
        TextView tv_left_count = holder.getView(R.id.tv_left_count);
        TextView tv_left_title = holder.getView(R.id.tv_left_title);
        TextView tv_right_count = holder.getView(R.id.tv_right_count);
        TextView tv_right_title = holder.getView(R.id.tv_right_title);

        // Appending an empty string turns any value into a String; a null getter result shows as
        // the text null.
        tv_title.setText(item.getName()+"");
        tv_left_title.setText(bean.getLeftDesc()+"");
        tv_right_title.setText(bean.getRightDesc()+"");
        // Counts go through setDataColorForm, so any #...# part of them is drawn larger in dark
        // grey.
        setDataColorForm(bean.getRightText()+"",tv_right_count,"#333333");
        setDataColorForm(bean.getLeftText()+"",tv_left_count,"#333333");

        // Listeners are replaced on every bind, so a tap always routes the module bound last to
        // this holder.
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLinksUtil.getlinkport(item.getRouteUrl(), getContext());
            }
        });

        l_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLinksUtil.getlinkport(bean.getLeftRouteUrl(), getContext());
            }
        });

        lm_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLinksUtil.getlinkport(bean.getRightRouteUrl(), getContext());
            }
        });

    }

    /*服务申请模块*/
    private void bindServiceLayoutItem(boolean isExpand, BaseViewHolder holder, InstituteMemberBean.DataBean.ModuleListBean item) {

        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_more = holder.getView(R.id.tv_more);

        RecyclerView mServicezhuantiRecyclerView = holder.getView(R.id.header_live_re);
        TextView tv_title_left = holder.getView(R.id.tv_title_left);
        TextView tv_conent_left = holder.getView(R.id.tv_conent_left);
        ImageView iv_left = holder.getView(R.id.iv_left);
        LinearLayout ll_share = holder.getView(R.id.ll_share);
        LinearLayout ll_stuty_plan = holder.getView(R.id.ll_stuty_plan);
        TextView tv_title_right = holder.getView(R.id.tv_title_right);
        TextView tv_conent_right = holder.getView(R.id.tv_conent_right);
        ImageView iv_guoji = holder.getView(R.id.iv_guoji);

        tv_title.setText(item.getName()+"");

        //顶部按钮列表  每个item 一张图一个名称
        List<InstituteMemberBean.DataBean.ModuleListBean.TopButtonBean>  topzhuantilist  = item.getTopButton();
        // A new nested adapter and vertical layout manager are built on each bind, so the nested
        // list always shows the current module's top buttons.
        ServicezhuantiAdapter mServicezhuantiAdapter = new ServicezhuantiAdapter(topzhuantilist, activity);

        LinearLayoutManager mFunctionLayoutManager = new LinearLayoutManager(getContext());
        mFunctionLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mServicezhuantiRecyclerView.setLayoutManager(mFunctionLayoutManager);
        mServicezhuantiRecyclerView.setAdapter(mServicezhuantiAdapter);

        //底部按钮
        List<InstituteMemberBean.DataBean.ModuleListBean.bottomButtonBean> bottomPanlist=item.getBottomButton();
        // Only the first bottom-button entry is used; it supplies both halves of the bottom row.
        if (bottomPanlist.size()>0){
            tv_title_left.setText(bottomPanlist.get(0).getLeftButtonText());
            tv_conent_left.setText(bottomPanlist.get(0).getLeftButtonSubText());
            tv_title_right.setText(bottomPanlist.get(0).getRightButtonText());
            tv_conent_right.setText(bottomPanlist.get(0).getRightButtonSubText());
            // The icons load with no placeholder; as for the banner, disk caching is kept and the
            // memory cache is skipped.
            Glide.with(getContext()).load(bottomPanlist.get(0).getLeftButtonIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(iv_left);
            Glide.with(getContext()).load(bottomPanlist.get(0).getRightButtonIcon()).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(iv_guoji);

            boolean  isSHowLeft=TextUtils.isEmpty(bottomPanlist.get(0).getLeftButtonText())==false;
            boolean  isShowRight=TextUtils.isEmpty(bottomPanlist.get(0).getRightButtonText())==false;

            // A half whose title is empty becomes INVISIBLE rather than GONE, so it keeps its
            // space and the other half stays in place. When both titles are empty, both halves
            // collapse with GONE, as they do when the list is empty.
            if (isSHowLeft){
                ll_share.setVisibility(View.VISIBLE);
            }else {
                ll_share.setVisibility(View.INVISIBLE);
            }
            if (isShowRight){
                ll_stuty_plan.setVisibility(View.VISIBLE);
            }else {
                ll_stuty_plan.setVisibility(View.INVISIBLE);
            }
            if (!isSHowLeft&&!isShowRight){
                ll_share.setVisibility(View.GONE);
                ll_stuty_plan.setVisibility(View.GONE);
            }
        }else {
            ll_share.setVisibility(View.GONE);
            ll_stuty_plan.setVisibility(View.GONE);
        }

        // These handlers read element 0 of the list when tapped, not when bound.
        ll_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLinksUtil.getlinkport(bottomPanlist.get(0).getLeftButtonRouteUrl(), getContext());
            }
        });

        ll_stuty_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLinksUtil.getlinkport(bottomPanlist.get(0).getRightButtonRouteUrl(), getContext());
            }
        });

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppLinksUtil.getlinkport(item.getRouteUrl(), getContext());
            }
        });



    }


    /*全展示按钮模块*/
    private void bindBottomButtonItem(boolean isExpand, BaseViewHolder holder, InstituteMemberBean.DataBean.ModuleListBean item) {

        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_title_left = holder.getView(R.id.tv_title_left);
        TextView tv_conent_left = holder.getView(R.id.tv_conent_left);
        LinearLayout ll_share = holder.getView(R.id.ll_share);
        LinearLayout ll_stuty_plan = holder.getView(R.id.ll_stuty_plan);
        TextView tv_title_right = holder.getView(R.id.tv_title_right);
        TextView tv_conent_right = holder.getView(R.id.tv_conent_right);

        tv_title.setText(item.getName()+"");

        //底部按钮
        List<InstituteMemberBean.DataBean.ModuleListBean.bottomButtonBean> bottomPanlist=item.getBottomButton();
        // Only the first entry is read here as well; this module sets texts and routes but loads
        // no icons and changes no visibility.
        if (bottomPanlist.size()>0){

            InstituteMemberBean.DataBean.ModuleListBean.bottomButtonBean  bean =bottomPanlist.get(0);

            tv_title_left.setText(bean.getLeftButtonText());
            tv_conent_left.setText(bean.getLeftButtonSubText());
            tv_title_right.setText(bean.getRightButtonText());
            tv_conent_right.setText(bean.getRightButtonSubText());

            ll_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppLinksUtil.getlinkport(bean.getLeftButtonRouteUrl(), getContext());
                }
            });

            ll_stuty_plan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppLinksUtil.getlinkport(bean.getRightButtonRouteUrl(), getContext());
                }
            });

        }

    }

    /*默认模块模块*/
    @RequiresApi(api = Build.VERSION_CODES.N)
    private void bindDefaultItem(boolean isExpand, BaseViewHolder holder, InstituteMemberBean.DataBean.ModuleListBean item) {

    }



    //处理富文本颜色
    private void setDataColorForm(String desc,TextView text,String color){

        // Each #...# part of desc loses its markers, and the inner text gets a 1.4x size span and
        // the given colour. Any exception, such as a colour string that Color.parseColor rejects,
        // falls back to the plain text of desc as it stands at that point, which may already have
        // some markers removed.
        try {
            if (desc.contains("#")) {

                // replace1 drops every '#', so a lone leftover marker disappears without
                // highlighting: a#b#c#d shows as abcd with only b styled.
                String replace1 = desc.replace("#", "");
                SpannableString styledText = new SpannableString(replace1);

                //高亮内容格式 #内容#

                String regex = "(#.+?#)";

                Pattern pattern = Pattern.compile(regex);
                // The matcher scans the original string, so later reassignments of desc do not
                // disturb the search.
                Matcher matcher = pattern.matcher(desc);

                while (matcher.find()) {
                    String var = matcher.group(0);
                    // indexOf runs on desc after the earlier markers were stripped, so index is
                    // the position in the marker-free text that styledText holds. For #3#人，#5#天
                    // the first match gives index 0 and desc becomes 3人，#5#天. The second match,
                    // #5#, is then found at 3, which is where 5 sits in 3人，5天.
                    int index = desc.indexOf(var);
                    String realVar = var.replaceFirst("#","").replaceFirst("#","");
                    // Quoting stops characters in the matched text, such as . or $, from being
                    // read as regex syntax or group references by replaceFirst.
                    desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    // Both spans run from index to index plus the inner length, for example 3 to 4
                    // for the 5 above.
                    styledText.setSpan(new RelativeSizeSpan(1.4f), index, index+realVar.length(),0);
                    styledText.setSpan(new ForegroundColorSpan(Color.parseColor(color)),index, index+realVar.length(), 0);
                }

                text.setText(styledText);
            }else {
                text.setText(desc);
            }

        }catch (Exception e){
            text.setText(desc+"");
            e.printStackTrace();
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(@NonNull BaseViewHolder holder, InstituteMemberBean.DataBean.ModuleListBean data) {

        switch (holder.getItemViewType()){

            case 1:
                bindBannerItem(true, holder, data);
                break;

            case 2:
                bindConferenceTrackItem(true,holder,data);
                break;

            case 3:
                bindServiceLayoutItem(true,holder,data);
                break;

            case 4:
                bindBottomButtonItem(true,holder,data);
                break;

            default:
                bindDefaultItem(true,holder,data);
                break;

        }


    }
}

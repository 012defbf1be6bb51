/*
 * Binds search-result goods into item_rank_list rows through BaseQuickAdapter, which calls convert
 * for each item shown. convert fills the title and intro through AppUtils.setTextColorForm and
 * loads the logo and an optional footer label. It also builds a horizontal LabelAdapter from the
 * item's tabs, and clicks on those labels reach openTabLink. The divider viewss is hidden on the
 * last row only.
 */
package com.mivovia.top.framework.client.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.NewSearchResultBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchResultChildAdapter extends BaseQuickAdapter<NewSearchResultBean.DataDTO.GoodsInfoDTO.GoodsListDTO, BaseViewHolder> {


    public SearchResultChildAdapter() {
        // Passes the single row layout to BaseQuickAdapter, which inflates it for each holder.
        super(R.layout.item_rank_list  );
    }

    private void openTabLink(NewSearchResultBean.DataDTO.GoodsInfoDTO.GoodsListDTO item, BaseQuickAdapter adapter, View view, int position) {
        // position is the index in the label list, which matches tabList because convert builds
        // the labels in tabList order. The tab's route URL goes to AppLinksUtil.getlinkport
        // together with the adapter context.
        NewSearchResultBean.DataDTO.GoodsInfoDTO.GoodsListDTO.Tabs tab = item.getTabList().get(position);
        AppLinksUtil.getlinkport(tab.getRouteUrl(),getContext());
    }

    /**
     * Removes every '#' from text and colours each "#…#" segment with #1B6FDB. For example,
     * "ab#cd#ef" is shown as "abcdef" with "cd" coloured at offsets 2 to 4. Text without '#' is
     * set unchanged.
     */
    private void highlightText(String text, TextView textView) {
        try{
            if(text.contains("#")){
                String substring=text.replace("#","").replace("#","");
                SpannableString spannableString =new SpannableString(substring);
                //设置正则表达式
                Pattern compile = Pattern.compile("(#.+?#)");
                //正则匹配
                Matcher mather = compile.matcher(text);
                // Offsets come from text after earlier markers have been removed, so they line up
                // with the stripped text; on any exception the raw string is shown instead.
                while (mather.find()){
                    //遍历找到每个匹配到的字符
                    String var=mather.group(0);
                    //获取开始位置
                    int index=text.indexOf(var);
                    //获取去除特殊字符后真实的关键字
                    String realVar=var.replaceFirst("#","").replaceFirst("#","");
                    //替换原内容
                    text = text.replaceFirst(Pattern.quote(var),Matcher.quoteReplacement(realVar));
                    //设置关键字高亮
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")),index,index+realVar.length(), 0);
                }
                //设置文本框的内容
                textView.setText(spannableString);
            }else{
                textView.setText(text);
            }
        }catch (Exception e){
            // On any exception, including a null text, the plain concatenated text is shown
            // instead of a span.
            textView.setText(""+text);
            e.printStackTrace();
        }
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewSearchResultBean.DataDTO.GoodsInfoDTO.GoodsListDTO item) {

        // The subtitle is first set plainly, and then both the title and the intro go through
        // AppUtils.setTextColorForm with the colour #1B6FDB.
        TextView tv_title=holder.getView(R.id.tv_title);
        TextView tv_subtitle=holder.getView(R.id.tv_subtitle);
        holder.setText(R.id.tv_subtitle,item.getIntro());
        AppUtils.setTextColorForm(item.getProductName(),tv_title,"#1B6FDB",false);
        AppUtils.setTextColorForm(item.getIntro(),tv_subtitle,"#1B6FDB",false);
        holder.setText(R.id.tv_size, item.getMark());
        RoundedCornersImageView iv = holder.getView(R.id.iv);
        ImageView iv_label=holder.getView(R.id.iv_label);
        // skipMemoryCache(true) makes Glide bypass its memory cache for this logo; kt is shown
        // while loading and on failure.
        Glide.with(getContext()).load(item.getLogoUrl()).apply(new RequestOptions()
                .placeholder(R.mipmap.kt)
                .error(R.mipmap.kt).skipMemoryCache(true)).into(iv);
        // The footer label is loaded only for a non-empty URL; otherwise iv_label is cleared so a
        // recycled row shows no label.
        if (item.getFooterUrl()!=null&&!item.getFooterUrl().isEmpty()){
            Glide.with(getContext()).load(item.getFooterUrl()).into(iv_label);

        }else{
            Glide.with(getContext()).clear(iv_label);
            iv_label.setImageDrawable(null);
        }

        // A new LinearLayoutManager and LabelAdapter are created on each bind, so the click lambda
        // captures the item being bound now.
        RecyclerView lin_label=holder.getView(R.id.lin_label);
        if (item.getTabList()!=null && item.getTabList().size()>0 ){
            lin_label.setVisibility(View.VISIBLE);
            List<String> labels=new ArrayList<>();
            labels.clear();
            for (int i= 0;i<item.getTabList().size();i++){
                labels.add(item.getTabList().get(i).getTabName());
            }
            LinearLayoutManager labelManage=new LinearLayoutManager(getContext());
            labelManage.setOrientation(LinearLayoutManager.HORIZONTAL);
            lin_label.setLayoutManager(labelManage);
            LabelAdapter labelAdapter=new LabelAdapter(labels);
            lin_label.setAdapter(labelAdapter);
            labelAdapter.setOnItemClickListener((adapter, view, position) -> {
                openTabLink(item,adapter,view,position);
            });

        }else{
            // INVISIBLE rather than GONE keeps the space of the label strip in the row layout.
            lin_label.setVisibility(View.INVISIBLE);
        }

        // 去除最后一条的下划线
        if (holder.getPosition() ==  getData().size() - 1) {//最后一条
            holder.findView(R.id.viewss).setVisibility(View.INVISIBLE);
        } else {
            holder.findView(R.id.viewss).setVisibility(View.VISIBLE);
        }

    }


}

/*
 * Shows a list of member entries in a RecyclerView, one inflated item_gaojilishi row per entry.
 * onCreateViewHolder builds an ActivityViewHolder that caches the row's views, and
 * onBindViewHolder fills them from the member at that position. The personal introduction is shown
 * with its label in bold and colour by setDataColorForm. Row taps go to the listener set with
 * setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.market_insight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.ShiChangMemberListBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GaojilishiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int totalCount;
    private RoundedCornersImageView roundedImage;
    private List<ShiChangMemberListBean.DataBean.MemberListBean> memberList;
    private Context context;
    private Activity activity;
    private LayoutInflater inflater;//创建排版工具

    /**
     * The list is kept by reference, not copied, so getItemCount and binding always read its
     * current contents; callers must notify the adapter after changing it.
     */
    public GaojilishiAdapter(List<ShiChangMemberListBean.DataBean.MemberListBean> dataList,LayoutInflater inflater,Context context) {
        this.totalCount = totalCount;
        this.memberList = dataList;
        this.context=context;
        this.activity=activity;
        this.inflater = inflater;
    }

    /**
     * 创建item
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false takes layout params from the RecyclerView but leaves attaching
        // the row to it.
        ActivityViewHolder containner = new ActivityViewHolder(inflater.inflate(R.layout.item_gaojilishi,parent,false));

        return containner;
    }

    /**
     * 绑定item数据
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast always holds because onCreateViewHolder only creates ActivityViewHolder.
        final ActivityViewHolder h= (ActivityViewHolder) holder;
        // Concatenating with "" makes a null name appear as the text "null" instead of throwing;
        // a null intro or motto is shown as empty text.
        h.nameText.setText(""+memberList.get(position).getRealName());
        h.addressText.setText(memberList.get(position).getIntro());
        h.mottoText.setText(memberList.get(position).getMotto());

        //拼接后的文字
        String grjieshao="#个人介绍#："+memberList.get(position).getPrivateIntro();
        // The raw intro is tested, not grjieshao, because the prefixed string is never empty.
        if(TextUtils.isEmpty(memberList.get(position).getPrivateIntro())){
            h.introText.setVisibility(View.GONE);
        }else {
            // Visibility is set in both branches because a recycled holder may still be hidden
            // from an earlier row.
            h.introText.setVisibility(View.VISIBLE);
            setDataColorForm(grjieshao,h.introText,"#342688");
        }

        // Types other than 1, 2 and 3 show no icon.
        if(memberList.get(position).getType()==1){
            h.typeImage.setImageResource(R.mipmap.lishi);
        }else if (memberList.get(position).getType()==2){
            h.typeImage.setImageResource(R.mipmap.gjlishi);
        }else if(memberList.get(position).getType()==3){
            h.typeImage.setImageResource(R.mipmap.fulishi);
        }else{
            // Clearing the icon stops a recycled holder from showing the previous row's type icon.
            h.typeImage.setImageDrawable(null);
        }
        // kt is shown if loading fails; the image is cached on disk but skipped in memory, so each
        // bind reloads it from disk or network.
        RequestOptions mRequestOption = new RequestOptions().error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(context).load(memberList.get(position).getAvatar()).apply(mRequestOption.skipMemoryCache(true)).into(h.avatarImage);


        // The listener is replaced on each bind and reports the position passed to that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a listener has been set.
                if (itemClickListener!=null){
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    /**
     * 获取数据条数
     */
    @Override
    public int getItemCount() {
        return memberList.size();
    }

    /**
     * 创建item的控件
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView nameText;
        ImageView avatarImage;
        ImageView typeImage;
        TextView addressText;
        TextView mottoText;
        TextView introText;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText=itemView.findViewById(R.id.tv_name);
            avatarImage=itemView.findViewById(R.id.iv_avatar);
            typeImage=itemView.findViewById(R.id.iv_type);
            addressText=itemView.findViewById(R.id.tv_dizhi);
            mottoText=itemView.findViewById(R.id.tv_zym);
            introText=itemView.findViewById(R.id.tv_grjieshao);
        }
    }

    private OnDianzanClick dianzanClickListener;
    public  void setOnDianzanLintener(OnDianzanClick dianzanClickListener) {
        this.dianzanClickListener = dianzanClickListener;
    }
    public interface OnDianzanClick{
        void  onDianzanClick(int position);
    }

    //增加点击事件
    private OnitemClick itemClickListener;
    public void setOnitemClickLintener(OnitemClick clickListener){
        this.itemClickListener=clickListener;
    }
    public interface OnitemClick{
        void  onItemClick(int position);
    }


    private OnitemClickShare shareClickListener;
    public void setOnitemClickShareLintener(OnitemClickShare clickListener){
        this.shareClickListener=clickListener;
    }
    public interface OnitemClickShare{
        void  onItemClick(int position);
    }
    public void setTotalData(int totalData){
        this.totalCount=totalData;
    }

    // 将 #...# 包裹的文字去掉井号并加粗着色
    private void setDataColorForm(String allData,TextView view,String color){
        try {
            // Text without '#' is shown as plain text.
            if (allData.contains("#")){
                String substring=allData.replace("#","");
                // The spannable holds the text with every '#' removed; spans are then placed on
                // offsets into that stripped text.
                SpannableString spannableString = new SpannableString(substring);
                Pattern pattern = Pattern.compile("(#.+?#)");
                // The matcher keeps scanning the original string even after allData is reassigned
                // below.
                Matcher matcher = pattern.matcher(allData);
                while (matcher.find()) {
                    String var = matcher.group(0);
                    // Earlier matches are already unwrapped in allData, so offsets line up with
                    // the stripped text when all '#' are paired: for "#a#b#c#", "#a#" gives index
                    // 0, allData becomes "ab#c#", and "#c#" then gives index 2, so "a" and "c" in
                    // "abc" are styled.
                    int index = allData.indexOf(var);//匹配的字符的起始下标
                    String realVar = var.replaceFirst("#","").replaceFirst("#","");//真实参数
                    // quote and quoteReplacement make regex symbols and '$' in the text match
                    // literally.
                    String desc1 = allData.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));//原始信息复制一份并替换模板中匹配的内容为真实参数
                    allData=desc1;
                    spannableString.setSpan(new StyleSpan(Typeface.BOLD), index, index + realVar.length(), 0);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), index, index + realVar.length(), 0);
                }
                view.setText(spannableString);
            }else {
                view.setText(allData);
            }
        }catch (Exception e){
            e.printStackTrace();
            view.setText(allData.replace("#",""));
        }
    }


}

/*
 * Shows a list of shopping-list entries as cards and fills each card from the entry at its
 * position: name, intro, struck-through original price, play count, button text and a logo that
 * Glide loads with rounded corners. Two helpers turn text with #-bracketed segments into styled
 * text. The current price gets those segments enlarged, and the service note gets them coloured or
 * is hidden when empty. A row tap reports its bound position to the listener from
 * setOnitemClickLintener, which is read at tap time, so it may be set before or after binding.
 */
package com.easefun.polyv.livecloudclass.modules.pagemenu.newadapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.data.shoppingCartListBean;
import com.easefun.polyv.livecloudclass.modules.widget.GlideRoundTransform;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * The list is kept as passed, not copied. getItemCount and every bind read it directly, so
     * edits made by the caller appear once the adapter is notified.
     */
    private List<shoppingCartListBean.DataBean.ShoppingListBean> activityBeans;

    private LayoutInflater mLayoutInflater;

    private Context context;

    private OnitemClick onitemClick;

    /**
     * Callback for row taps. The int is the adapter position captured when the row was bound, not
     * looked up at tap time.
     */
    public  interface OnitemClick {

        void onItemClick(int position);

    }

    public GoodsListAdapter(List<shoppingCartListBean.DataBean.ShoppingListBean> activityBeans,
                            LayoutInflater layoutInflater,
                            Context context) {


        this.activityBeans = activityBeans;
        this.context = context;
        this.mLayoutInflater = layoutInflater;

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // Every row uses the same layout, so viewType is not consulted. attachToRoot is false
        // because RecyclerView attaches the view itself.
        return new ActivityViewHolder(mLayoutInflater.inflate(R.layout.item_goodlist_layout, parent, false));
    }

    //放大#包围的文字
    private void setDataColorForm(String colorstr,TextView textView,String color){
        // Removes every # for the shown text, then enlarges the inner text of each #…# pair 1.4
        // times. Positions come from a working copy that has earlier pairs already unwrapped, so
        // they line up with the #-free text. For example, "#A#-#B#" shows "A-B". The first pair
        // spans 0..1, the copy then becomes "A-#B#", and the second pair spans 2..3. Any
        // exception, including a null string failing at contains, falls back to plain text with #
        // removed.
        try {
            if (colorstr.contains("#")){
                String substring =colorstr.replace("#", "");
                SpannableString spanStr = new SpannableString(substring);
                // The lazy .+? closes each pair at the nearest #. So "#1#2#" matches only "#1#",
                // and the trailing # is removed from the text but gets no span.
                Pattern p = Pattern.compile("(#.+?#)");//正则表达式，取＃和＃之间的字符串
                Matcher m = p.matcher(colorstr);
                while (m.find()) {
                    String var = m.group(0);
                    // indexOf searches the partly unwrapped copy, where no # remains before this
                    // pair, so the index equals the start in the #-free spanStr.
                    int index = colorstr.indexOf(var);
                    // Drops the two bracketing marks, and the remaining inner text's length sets
                    // where the span ends.
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    // var and realVar are quoted, so bracketed text holding characters such as
                    // '(' or '$' is matched and inserted literally.
                    colorstr =colorstr.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    //这里可以修改文字变大的倍数
                    spanStr.setSpan(new RelativeSizeSpan(1.4f), index,
                            index + realVar.length(), 0);
                }
                textView.setText(spanStr);
            }else {
                textView.setText(colorstr);
            }
        }catch (Exception e){
            e.printStackTrace();
            // Replaces any partly styled text with plain text. For null input the view is given
            // null.
            textView.setText(colorstr != null ? colorstr.replace("#", "") : null);
        }
    }
    //给#包围的文字着色
    private void setDataColorForm2(String colorstr,TextView textView,String color){
        // Walks the pairs exactly as setDataColorForm does, but gives each inner segment a
        // foreground colour parsed from color, such as "#1B6FDB" for the service note. A string
        // Color.parseColor rejects throws inside the try and ends in the plain-text fallback.
        try {
            if (colorstr.contains("#")){
                String substring =colorstr.replace("#", "");
                SpannableString spanStr = new SpannableString(substring);
                Pattern p = Pattern.compile("(#.+?#)");//正则表达式，取＃和＃之间的字符串
                Matcher m = p.matcher(colorstr);
                while (m.find()) {
                    String var = m.group(0);
                    int index = colorstr.indexOf(var);
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    colorstr =colorstr.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    spanStr.setSpan(new ForegroundColorSpan(Color.parseColor(color)), index,
                            index + realVar.length(), 0);
                }
                textView.setText(spanStr);
            }else {
                textView.setText(colorstr);
            }
        }catch (Exception e){
            e.printStackTrace();
            // Any spans set before the failure are discarded, because plain text replaces the
            // SpannableString.
            textView.setText(colorstr != null ? colorstr.replace("#", "") : null);
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ActivityViewHolder.
        final ActivityViewHolder holderss = (ActivityViewHolder) holder;

        // Prefixing "" turns a null field into the visible text "null" instead of passing null to
        // setText.
        holderss.contenttitle.setText(""+activityBeans.get(position).getShoppingName());
        holderss.subtitle.setText(""+activityBeans.get(position).getIntro());
        // The strike-through flag is OR-ed into the existing paint flags, so binding a recycled
        // view again leaves it set just once.
        holderss.tv_yuanprice.setText(""+activityBeans.get(position).getOriginalPriceDesc());
        //删除线
        holderss.tv_yuanprice.getPaint().setFlags(holderss.tv_yuanprice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holderss.tv_size.setText(""+activityBeans.get(position).getPlayCountDesc());
        String zbprice=activityBeans.get(position).getCurrentPriceDesc();
        // The current price goes through setDataColorForm, so only its #-marked parts change size.
        setDataColorForm(zbprice,holderss.tv_zbprice,"#F36A0C");
        holderss.tv_goumai.setText(""+activityBeans.get(position).getButtonName());
        // A non-empty service note is shown with its #-marked parts in blue, while null or empty
        // hides the view. Both branches set visibility, so a recycled row never keeps the previous
        // entry's state.
        if (!TextUtils.isEmpty(activityBeans.get(position).getUserServiceDesc())){
            holderss.tv_tips.setVisibility(View.VISIBLE);
            String tvtips=activityBeans.get(position).getUserServiceDesc();
            setDataColorForm2(tvtips,holderss.tv_tips,"#1B6FDB");
        }else {
            holderss.tv_tips.setVisibility(View.GONE);
        }
        // A push status of 10 picks one card background, and every other value picks the other.
        // Both paths set it on each bind.
        if (activityBeans.get(position).getPushStatus()==10){
            holderss.ll_bac.setBackgroundResource(R.drawable.zbbacg3);
        }else {
            holderss.ll_bac.setBackgroundResource(R.drawable.zbbacg2);
        }
        // The same drawable serves as placeholder while loading and as the image on failure.
        // GlideRoundTransform is applied to the loaded logo.
        Glide.with(context).load(activityBeans.get(position).getLogoUrl()).placeholder(R.drawable.top1).error(R.drawable.top1).transform(new GlideRoundTransform(context)).into(holderss.iv);
        // A new listener is made per bind and captures position as bound. With no listener set, a
        // tap does nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onitemClick !=null){
                    onitemClick.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return activityBeans.size();
    }



    /**
     * Looks up each row's views once per inflation, so binding does not search the view tree
     * again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        ImageView iv;

        TextView contenttitle;

        TextView subtitle;

        TextView tv_zbprice;

        TextView tv_yuanprice;

        TextView tv_goumai,tv_size,tv_tips;

        LinearLayout ll_bac;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);

            ll_bac=itemView.findViewById(R.id.ll_bac);
            //封面图片
            iv=itemView.findViewById(R.id.iv1);
            //数量
            tv_size=itemView.findViewById(R.id.tv_size);
            //直播广告名称
            contenttitle=itemView.findViewById(R.id.contenttitle);
            // subtitle receives the entry's intro text.
            subtitle=itemView.findViewById(R.id.subtitle);
            //直播中的价格
            tv_zbprice=itemView.findViewById(R.id.tv_zbprice);
            //直播前的价格
            tv_yuanprice=itemView.findViewById(R.id.tv_yuanprice);
            //购买横幅
            tv_goumai=itemView.findViewById(R.id.tv_goumai);
            //提示
            tv_tips=itemView.findViewById(R.id.tv_tips);

        }


    }

    /**
     * Replaces any earlier listener. Passing null makes taps do nothing.
     */
    public void setOnitemClickLintener(OnitemClick onitemClickLintener) {

        onitemClick = onitemClickLintener;

    }

}

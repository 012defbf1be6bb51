/*
 * Adapter that binds member entries into item_lishi rows: real name, intro text, a motto prefixed
 * by a bold colored label, a type badge and a Glide-loaded avatar. setDataColorForm turns
 * '#'-wrapped segments into bold colored spans, and the motto label uses this format. Row clicks
 * pass the bound position to the OnitemClick listener registered through setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.market_insight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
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

public class LishiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private RoundedCornersImageView roundAvatar;
    private Context context;
    private Activity activity;
    private int totalCount = 0;
    private List<ShiChangMemberListBean.DataBean.MemberListBean> members;
    private LayoutInflater inflater;

    public LishiAdapter(List<ShiChangMemberListBean.DataBean.MemberListBean> members, LayoutInflater inflater, Context context) {
        this.totalCount = totalCount;
        this.members = members;
        this.context = context;
        this.activity = activity;
        this.inflater = inflater;
    }
    /**
     * Removes every '#' from desc1 and shows each #...# span in bold using the given color. For
     * example "#A#：b" is shown as "A：b" with "A" (index 0 to 1) styled. Any failure, such as a bad
     * color string, is logged and the text is shown plain with the '#' marks removed.
     */
    private void setDataColorForm(String desc1, TextView incomeTV, String red) {
        String var;
        int index;
        try {
            if (desc1.contains("#")) {
                // Display text with every '#' removed; the span offsets below are positions in
                // this stripped string.
                String substring = desc1.replace("#", "");
                SpannableString spannableString = new SpannableString(substring);
                // The reluctant .+? makes each pair match as short as possible, so "#A##B#" yields
                // "#A#" then "#B#". A lone '#' with no partner is removed but not styled.
                String pattern1 = "(#.+?#)";
                Pattern r = Pattern.compile(pattern1);
                Matcher m = r.matcher(desc1);

                while (m.find()) {
                    var = m.group(0);
                    // The matcher scans the original text, but indexOf runs on desc1 after the
                    // earlier pairs were unwrapped, so the index fits the stripped text. For
                    // example, "#A#：b#C#" gives "A" at 0, desc1 then becomes "A：b#C#", and "C" is
                    // found at 3, matching "A：bC".
                    index = desc1.indexOf(var);
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    // var and realVar are quoted so special characters inside the '#' pair are
                    // matched and inserted literally.
                    desc1 = desc1.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));

                    StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                    spannableString.setSpan(styleSpan, index, index + realVar.length(), 0);
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(red)), index, index + realVar.length(), 0);//设置颜色
                }
                incomeTV.setText(spannableString);
            } else {
                incomeTV.setText(desc1);
            }
        }catch (Exception e){
            e.printStackTrace();
            incomeTV.setText(desc1.replace("#", ""));
        }



    }

    //内部类
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView nameView;
        ImageView avatarView, typeIcon;
        TextView addressView, majorView, introView;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            avatarView = itemView.findViewById(R.id.iv_avatar);
            typeIcon = itemView.findViewById(R.id.iv_type);
            addressView = itemView.findViewById(R.id.tv_dizhi);
            majorView = itemView.findViewById(R.id.tv_zym);
            introView = itemView.findViewById(R.id.tv_grjieshao);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;

        // Concatenating with "" turns a null name or intro into the text "null" instead of
        // failing.
        activityViewHolder.nameView.setText(members.get(position).getRealName() + "");
        activityViewHolder.addressView.setText(members.get(position).getIntro() + "");
        // The label is wrapped in '#' so setDataColorForm shows it bold in #25292D, and the motto
        // after it stays plain.
        setDataColorForm("#个人签名#："+members.get(position).getMotto(),  activityViewHolder.majorView, "#25292D");

        // Types other than 1 to 3 show no icon.
        if(members.get(position).getType() == 1){
            activityViewHolder.typeIcon.setImageResource(R.mipmap.lishi);
        }else if(members.get(position).getType() == 2){
            activityViewHolder.typeIcon.setImageResource(R.mipmap.gjlishi);
        }else if(members.get(position).getType() == 3){
            activityViewHolder.typeIcon.setImageResource(R.mipmap.fulishi);
        }else{
            // Cleared explicitly so a recycled row does not keep the badge of a previous member.
            activityViewHolder.typeIcon.setImageDrawable(null);
        }

        // Loads the avatar from its URL with the memory cache skipped and all results cached on
        // disk, showing the kt image if loading fails.
        Glide.with(context)
                .load(members.get(position).getAvatar())
                .apply(new RequestOptions()
                        .error(R.mipmap.kt)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(true))
                .into(((ActivityViewHolder) holder).avatarView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    // The position is the one captured at bind time, and the listener is read at
                    // click time, so a listener set after binding still receives clicks.
                    itemClickListener.onItemClick(position);

                }
            }
        });
    }


    @Override
    public int getItemCount() {

        // The members list must be non-null, since its size is read directly.
        return members.size();

    }

    /**
     * 每个ITEM中内容的点击事件
     */
    public interface OnitemClick {
        public void onItemClick(int position);
    }

    private OnitemClick itemClickListener;

    public void setOnitemClickLintener(OnitemClick itemClickLintener) {
        this.itemClickListener = itemClickLintener;
    }


    /**
     * 每个ITEM中内容的点击事件
     */
    public interface OnitemClickShare {
        public void onItemClick(int position);
    }

    private OnitemClickShare shareClickListener;

    public void setOnitemClickShareLintener(OnitemClickShare itemClickLintener) {
        this.shareClickListener = itemClickLintener;
    }

    /**
     * 每个ITEM中内容的点击事件
     */
    public interface OnDianzanClick {
        public void onDianzanClick(int position);
    }

    private OnDianzanClick dianzanClickListener;

    public void setOnDianzanLintener(OnDianzanClick itemClickLintener) {
        this.dianzanClickListener = itemClickLintener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_lishi, parent, false));
    }

    public void setTotalData(int visitCount) {
        this.totalCount = visitCount;
    }

}

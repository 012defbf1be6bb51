/*
 * Binds a list of pending items to rows from item_my_dai_liuyan_layout, showing a name, a logo
 * loaded by Glide, and an intro and mark whose '#'-wrapped parts are coloured blue. The action
 * button opens the item's route URL through AppLinksUtil when the stored login flag is true, and
 * otherwise starts the login flow. Tapping the mark opens the package route URL. Row taps go, as
 * the bound position, to the listener set through setOnitemClickLintener.
 */
package com.mivovia.top.framework.client.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.utils.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.torlevo.livecloudclass.modules.data.Constant;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.LiuYanPendingList;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;
import com.mivovia.top.framework.client.utils.GlideRoundTransform1;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyDaiLiuYanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * context serves Glide, AppLinksUtil and the login helper; activity is passed only to the
     * login helper.
     */
    private Context context;
    private List<LiuYanPendingList.DataBean.PendingListBean> pendingList;
    private Activity activity;


    /**
     * The list is stored by reference, so binds and getItemCount see the caller's later changes
     * once the adapter is notified.
     */
    public MyDaiLiuYanAdapter(List<LiuYanPendingList.DataBean.PendingListBean> pendingList, LayoutInflater inflater, Context context, Activity activity) {
        this.pendingList = pendingList;
        this.context = context;
        this.activity = activity;
        this.inflater = inflater;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view1 = inflater.inflate(R.layout.item_my_dai_liuyan_layout, parent, false);
        ActivityViewHolder activityViewHolder = new ActivityViewHolder(view1);
        return activityViewHolder;
    }

    public void setOnitemClickLintener(OnitemClick onitemClickListener) {
        this.onItemClickListener = onitemClickListener;
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    private OnitemClick onItemClickListener;
    public void setOnDianzanLintener(OnDianzanClick onDianzanClickListener) {
        this.onDianzanClickListener = onDianzanClickListener;
    }
    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    private OnDianzanClick onDianzanClickListener;

    public void setOnDeleteLintener(OnDeleteClick onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }
    public interface OnDeleteClick {
        void onDeleteClick(int position);
    }

    private OnDeleteClick onDeleteClickListener;

    public void setOnitemClickShareLintener(OnitemClickShare onItemClickShareListener) {
        this.onItemClickShareListener = onItemClickShareListener;
    }

    public interface OnitemClickShare {
        void onItemClick(int position);
    }

    private OnitemClickShare onItemClickShareListener;

    private LayoutInflater inflater;


    /**
     * 设置高亮显示的内容
     * 包含在两个 # 号中的文字高亮显示
     */
    private void setDataColorForm(String sourceString, TextView textView,String color) {
        // Text without '#' is shown as it is. Text with '#' is shown with every '#' removed, even
        // when no pair matches: "A#B" becomes "AB" with no span.
        try {
            if (sourceString.contains("#")){
                String substring = sourceString.replace("#", "");
                String var = null;
                int index = 0;
                String realVar = null;
                String desc1 = sourceString;

                SpannableString ss = new SpannableString(substring);
                Pattern p = Pattern.compile("(#.+?#)");
                Matcher m = p.matcher(sourceString);
                while (m.find()) {
                    var = m.group(0);
                    // Earlier pairs are already stripped from desc1, so this index is where
                    // realVar begins in the '#'-free text. Tracing "x#yz#": the index is 1,
                    // realVar is "yz", and the span covers [1,3) of "xyz".
                    index = desc1.indexOf(var);
                    //去掉头部和尾部的两个#号
                    realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    // var and realVar are quoted so special characters inside the '#' pair are
                    // matched and inserted literally.
                    desc1 = desc1.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    // The colour string is parsed for each match; a malformed colour throws, and
                    // the catch shows the raw source text with no colouring.
                    ss.setSpan(new ForegroundColorSpan(Color.parseColor(color)),
                            index,
                            index + realVar.length(),
                            0);
                }
                textView.setText(ss);
            }else {
                textView.setText(sourceString);
            }

        } catch (Exception e) {
            textView.setText(sourceString+"");
            e.printStackTrace();
        }

    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ActivityViewHolder activityViewHolder=(ActivityViewHolder) holder;
        // The route opens only when AppUtils.isFastClick() returns true; the login check reads a
        // preference that defaults to false, so a missing flag leads to the login flow.
        activityViewHolder.buttonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppUtils.isFastClick()) {
                    if((boolean) SPUtils.get(Constant.IsAlreadyLogin,false)){
                        AppLinksUtil.getlinkport(pendingList.get(position).getRouteUrl(),context);
                    }else {
                        AppUtils.goToOneLogin(context,activity);
                    }
                }

            }
        });

        // Unlike the button, this tap opens the package route with no login check, and the same
        // isFastClick gate applies.
        activityViewHolder.markText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(AppUtils.isFastClick()) {
                    AppLinksUtil.getlinkport(pendingList.get(position).getPackageRouteUrl(),context);
                }

            }
        });
        activityViewHolder.nameText.setText(pendingList.get(position).getGoodsName());
        // Intro and mark both go through the '#' highlighter with the same fixed blue.
        setDataColorForm(pendingList.get(position).getIntro(), activityViewHolder.introText, "#1B6FDB");
        setDataColorForm(pendingList.get(position).getMark(), activityViewHolder.markText, "#1B6FDB");

        // The same image stands in while loading and when loading fails, and GlideRoundTransform1
        // is applied to the loaded image.
        Glide.with(context)
                .load(pendingList.get(position).getLogoUrl())
                .apply(new RequestOptions().placeholder(R.mipmap.top3).error(R.mipmap.top3)
                        .transform(new GlideRoundTransform1(context)))
                .into(activityViewHolder.avatarImage);
        // Row taps report the position captured at bind time, and they do nothing while no
        // listener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads the size of the caller's list directly.
        return pendingList.size();
    }

    /**
     * Caches the row's image and text views once, so binds do not look them up again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        RoundedCornersImageView avatarImage;
        TextView introText, markText, buttonText, nameText;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            avatarImage = itemView.findViewById(R.id.iv_userimg);
            introText = itemView.findViewById(R.id.tv_intro);
            markText = itemView.findViewById(R.id.tv_mark);
            buttonText = itemView.findViewById(R.id.tv_button);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }
}

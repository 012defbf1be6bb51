/*
 * Binds a list of premium video records into RecyclerView rows, one row per record with no extra
 * footer row. onCreateViewHolder inflates the row layout into an ActivityViewHolder.
 * onBindViewHolder fills the row's title, highlighted mark, subtitles, status button, avatars and
 * logo, then wires three click targets. Text holding #...# segments goes through setDataColorForm,
 * which strips the # marks and colors the enclosed words. The state and count subtitle is built by
 * saving the state text before the count overwrites the view. Status button clicks go to the
 * listener set through setOnitemClickLintener, and the other two click targets open route URLs.
 */
package com.mivovia.top.framework.client.market_insight;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.ZSVideoListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the caller's list by reference, and getItemCount and every bind read it as it is at that
 * moment.
 */
public class ZSAllListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * View type constants; onCreateViewHolder here builds the same row whatever type it is asked
     * for.
     */
    private final int typeItem = 0;

    private Context context;
    private final int typeFoot = 1;
    private List<ZSVideoListBean.DataBean.MyPremiumVideoListBean> dataList;



    /**
     * The inflater builds the rows, and the context feeds every Glide request and link routing
     * call.
     */
    public ZSAllListAdapter(List<ZSVideoListBean.DataBean.MyPremiumVideoListBean> dataList, LayoutInflater inflater, Context context) {
        this.dataList = dataList;
        this.context = context;
        this.inflater = inflater;
    }




    /**
     * 去掉文本中的#号，并将#...#之间的文字设置为指定颜色；不含#时直接显示原文
     */
    private void setDataColorForm(String desc2, TextView subtitles, String color) {
        // If Color.parseColor rejects the color string, the exception is caught here. The text
        // is then shown plain with the # marks removed.
        try {
            // Text without any # is set as is and no regex runs.
            if (desc2.contains("#")) {
                String desc3 = desc2.replace("#", "");
                // The span covers the text with every # removed, which is what the user sees, so
                // each match position must be mapped into this shorter string.
                SpannableString span = new SpannableString(desc3);
                String pattern = "(#.+?#)";
                Pattern markPattern = Pattern.compile(pattern);
                // Matching runs on the original text while desc2 itself is rewritten in the loop,
                // because the matcher keeps the string it was given.
                Matcher matcher = markPattern.matcher(desc2);
                while (matcher.find()) {
                    String pair = matcher.group(0);
                    // indexOf searches the rewritten desc2, where earlier pairs have lost their #
                    // marks, so the index already lines up with desc3. Example: in 共#3#人看过#5#次 the
                    // first pair is at 1 and desc2 becomes 共3人看过#5#次; the second pair is then
                    // found at 5, and 共3人看过5次 has 5 at index 5.
                    int index = desc2.indexOf(pair);
                    String tempVar = pair.replaceFirst("#", "");
                    String realVar = tempVar.replaceFirst("#", "");
                    // Each pair is replaced right after use, so a repeated pair such as a second
                    // #3# is found at its own place on the next pass. The quoting keeps regex
                    // characters and $ in the text literal.
                    desc2 = desc2.replaceFirst(Pattern.quote(pair), Matcher.quoteReplacement(realVar));
                    // Colors realVar.length() characters from index; a color string that
                    // Color.parseColor rejects throws into the catch below.
                    span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), index, index + realVar.length(), 0);
                }
                subtitles.setText(span);
            } else {
                subtitles.setText(desc2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            subtitles.setText(desc2.replace("#", ""));
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only ActivityViewHolder rows are bound, and any other holder is left as inflated.
        if (holder instanceof ActivityViewHolder) {
            ActivityViewHolder itemholder = (ActivityViewHolder) holder;
            itemholder.titleText.setText("" + dataList.get(position).getGoodsName());


            // setDataColorForm below sets this view again, so the text finally shown is the
            // highlighted mark.
            itemholder.reviewCountText.setText("" + dataList.get(position).getMark());
            String desc = dataList.get(position).getMark() + "";
            setDataColorForm(desc, itemholder.reviewCountText, "#186EDB");

            // Empty or null create-time text hides the line with GONE, which also frees its layout
            // space.
            if (!TextUtils.isEmpty(dataList.get(position).getCreateTimeDesc())) {
                itemholder.subtitle2Text.setVisibility(View.VISIBLE);
                itemholder.subtitle2Text.setText("" + dataList.get(position).getCreateTimeDesc());
            } else {
                itemholder.subtitle2Text.setVisibility(View.GONE);
            }

            // The subtitle shows when either the state or the count text is non-empty, and is
            // hidden with GONE when both are empty.
            if (!TextUtils.isEmpty(dataList.get(position).getStateDesc()) || (!TextUtils.isEmpty(dataList.get(position).getCountDesc()))) {
                itemholder.subtitleText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(dataList.get(position).getStateDesc())) {

                    String desc2 = dataList.get(position).getStateDesc() + "";
                    // Words between # in the state text are drawn red.
                    setDataColorForm(desc2, itemholder.subtitleText, "#FF0000");
                }

                if (!TextUtils.isEmpty(dataList.get(position).getCountDesc())) {

                    String desc4 = dataList.get(position).getCountDesc() + "";
                    // A state description set above stays in front of the count, a space between.
                    CharSequence stateText = TextUtils.isEmpty(dataList.get(position).getStateDesc()) ? "" : TextUtils.concat(itemholder.subtitleText.getText(), " ");
                    // This call replaces the view's text with the highlighted count, which is why
                    // the state text was saved just above.
                    setDataColorForm(desc4, itemholder.subtitleText, "#186EDB");
                    // TextUtils.concat keeps the spans of both parts, so red state words and blue
                    // count words both survive. With only a count, stateText is empty and the
                    // count stands alone.
                    itemholder.subtitleText.setText(TextUtils.concat(stateText, itemholder.subtitleText.getText()));

                }
            } else {
                itemholder.subtitleText.setVisibility(View.GONE);
            }

            // Status 1 and 2 give white text on bacg101, and 3 and 4 give grey text on bacg103.
            // Any other value sets nothing, so a recycled row keeps the button look of its
            // previous binding.
            int state = dataList.get(position).getStatus();
            if (state == 2) {
                itemholder.checkTimesText.setTextColor(Color.parseColor("#FFFFFF"));
                itemholder.checkTimesText.setText("去赠送");
                itemholder.checkTimesText.setBackgroundResource(R.drawable.bacg101);
            } else if (state == 1) {

                itemholder.checkTimesText.setTextColor(Color.parseColor("#FFFFFF"));
                itemholder.checkTimesText.setText("查看全部");
                itemholder.checkTimesText.setBackgroundResource(R.drawable.bacg101);
            } else if (state == 3) {
                itemholder.checkTimesText.setTextColor(Color.parseColor("#888D98"));
                itemholder.checkTimesText.setText("已赠送");
                itemholder.checkTimesText.setBackgroundResource(R.drawable.bacg103);
            } else if (state == 4) {
                itemholder.checkTimesText.setTextColor(Color.parseColor("#888D98"));
                itemholder.checkTimesText.setText("已过期");
                itemholder.checkTimesText.setBackgroundResource(R.drawable.bacg103);
            }

            // The mark area, avatars included, shows only when the mark text is non-empty.
            if (!TextUtils.isEmpty(dataList.get(position).getMark())) {
                itemholder.markLayout.setVisibility(View.VISIBLE);
                List<String> imgs = dataList.get(position).getAvatarList();
                // A list of one to three avatars fills that many image views, and a longer list
                // fills the first three. Each slot past the list's size is hidden so that a
                // recycled row shows no stale avatar.
                if (imgs.size() > 0) {
                    itemholder.imageLayout.setVisibility(View.VISIBLE);
                    if (imgs.size() == 1) {
                        itemholder.avatarImage1.setVisibility(View.VISIBLE);
                        itemholder.avatarImage2.setVisibility(View.GONE);
                        itemholder.avatarImage3.setVisibility(View.GONE);
                        Glide.with(context).load(imgs.get(0)).transform(new GlideCircleTransform(context)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(itemholder.avatarImage1);
                    } else if (imgs.size() == 2) {
                        itemholder.avatarImage1.setVisibility(View.VISIBLE);
                        itemholder.avatarImage2.setVisibility(View.VISIBLE);
                        itemholder.avatarImage3.setVisibility(View.GONE);
                        Glide.with(context).load(imgs.get(0)).transform(new GlideCircleTransform(context)).diskCacheStrategy(DiskCacheStrategy.ALL).into(itemholder.avatarImage1);
                        Glide.with(context).load(imgs.get(1)).transform(new GlideCircleTransform(context)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(itemholder.avatarImage2);
                    } else {
                        itemholder.avatarImage1.setVisibility(View.VISIBLE);
                        itemholder.avatarImage2.setVisibility(View.VISIBLE);
                        itemholder.avatarImage3.setVisibility(View.VISIBLE);
                        Glide.with(context).load(imgs.get(0)).transform(new GlideCircleTransform(context)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(itemholder.avatarImage1);
                        Glide.with(context).load(imgs.get(1)).transform(new GlideCircleTransform(context)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(itemholder.avatarImage2);
                        Glide.with(context).load(imgs.get(2)).transform(new GlideCircleTransform(context)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(itemholder.avatarImage3);
                    }

                } else {
                    itemholder.imageLayout.setVisibility(View.GONE);
                }


            } else {
                itemholder.markLayout.setVisibility(View.GONE);
            }
            // The logo shows top1 while loading and also when loading fails, with corners from
            // GlideRoundTransform.
            Glide.with(context).load(dataList.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).transform(new GlideRoundTransform(context))).into(itemholder.ivImage);


            // Each bind sets a new listener, so the captured position is the one from this
            // holder's latest bind.
            itemholder.checkTimesText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // Only the position is passed on, and nothing happens if no listener has
                        // been set.
                        itemClickListener.onItemClick(position);
                    }
                }
            });

            // Opens the record's route URL through AppLinksUtil; an empty or null URL does
            // nothing.
            itemholder.linkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(dataList.get(position).getRouteUrl())) {
                        AppLinksUtil.getlinkport(dataList.get(position).getRouteUrl(), context);
                    }
                }
            });

            // Works like the link above, but uses the mark's own route URL.
            itemholder.markLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(dataList.get(position).getMarkRouteUrl())) {
                        AppLinksUtil.getlinkport(dataList.get(position).getMarkRouteUrl(), context);
                    }
                }
            });

        }


    }

    @Override
    public int getItemCount() {
        // One row per record; no footer row is counted here.
        return dataList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // Every viewType gets the same row layout, and the parent is passed only for layout
        // parameters since attachToRoot is false.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_zs_list_layout, viewGroup, false));

    }


    /**
     * Null until setOnitemClickLintener is called, so the click handler checks it first.
     */
    private OnitemClick itemClickListener;

    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Called from the status button with the adapter position captured when the row was bound.
     */
    public interface OnitemClick {
        void onItemClick(int position);
    }


    /**
     * Looks up each child view once per inflation, so binding only sets content.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleText, reviewCountText;  //阅读数
        ImageView avatarImage1, avatarImage2, avatarImage3;
        RoundedCornersImageView ivImage, ivRedImage;
        TextView subtitleText, subtitle2Text;  //副标题
        TextView checkTimesText;
        RelativeLayout markLayout, imageLayout;
        View viewDivider;
        LinearLayout linkLayout;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            markLayout = itemView.findViewById(R.id.rl_mark);
            imageLayout = itemView.findViewById(R.id.rl_image);
            reviewCountText = itemView.findViewById(R.id.tv_reviewcount);
            checkTimesText = itemView.findViewById(R.id.checktimes);
            ivImage = itemView.findViewById(R.id.iv);
            ivRedImage = itemView.findViewById(R.id.ivred);
            subtitleText = itemView.findViewById(R.id.tv_subtitle);
            subtitle2Text = itemView.findViewById(R.id.tv_subtitle2);
            titleText = itemView.findViewById(R.id.contenttitle);
            viewDivider = itemView.findViewById(R.id.view);
            avatarImage1 = itemView.findViewById(R.id.iv1);
            avatarImage2 = itemView.findViewById(R.id.iv2);
            avatarImage3 = itemView.findViewById(R.id.iv3);
            linkLayout = itemView.findViewById(R.id.ll1);
        }
    }

    /**
     * Holds the footer text view found in a footer layout by tv_footer.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footerText;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            footerText = itemView.findViewById(R.id.tv_footer);
        }
    }

}

/*
 * Binds a list of premium video records into RecyclerView rows and adds one footer row after the
 * last record. getItemCount adds one to the list size and getItemViewType marks the last position
 * as the footer. onCreateViewHolder therefore inflates foot_layout there and item_zs_list_layout
 * everywhere else. onBindViewHolder fills only item rows with title, highlighted mark, subtitles,
 * status button, avatars and logo, and wires three click targets. setDataColorForm strips # marks
 * and colors each #...# segment, and the state and count subtitles are joined with their colors
 * kept.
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
 * Holds the caller's list by reference; the row count and every bind read it as it is at that
 * moment.
 */
public class ZSListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    /**
     * View types: 0 for record rows and 1 for the single footer row.
     */
    private final int typeItem = 0;

    private Context context;
    private final int typeFoot = 1;
    private List<ZSVideoListBean.DataBean.MyPremiumVideoListBean> dataList;


    /**
     * The inflater builds record rows, and the context feeds Glide, link routing and footer
     * inflation.
     */
    public ZSListAdapter(List<ZSVideoListBean.DataBean.MyPremiumVideoListBean> dataList, LayoutInflater inflater, Context context) {
        this.dataList = dataList;
        this.context = context;
        this.inflater = inflater;
    }


    /**
     * 去掉文本中的#号，并将#...#之间的文字设置为指定颜色
     */
    private void setDataColorForm(String desc2, TextView subtitles, String color) {
        // A bad color string throws inside this try. The caught exception then shows the text
        // plain with the # marks removed.
        try {
            // The span covers the text with every # removed. With no # at all, desc3 equals desc2,
            // the loop finds nothing and the text is shown uncolored.
            String desc3 = desc2.replace("#", "");
            SpannableString span = new SpannableString(desc3);
            String pattern = "(#.+?#)";
            Pattern markPattern = Pattern.compile(pattern);
            // The matcher keeps the original text even though desc2 is rewritten inside the loop.
            Matcher matcher = markPattern.matcher(desc2);
            while (matcher.find()) {
                String pair = matcher.group(0);
                // indexOf searches the rewritten desc2, where earlier pairs have lost their #
                // marks, so the index matches desc3. Example: for #A# and #B#, the first pair is
                // at 0 and desc2 becomes A and #B#; the second pair is then found at 6, where B
                // sits in A and B.
                int index = desc2.indexOf(pair);
                String tempVar = pair.replaceFirst("#", "");
                String realVar = tempVar.replaceFirst("#", "");
                // Replacing each pair after use lets a repeated pair be found at its own place
                // next time. The quoting keeps regex characters and $ in the text literal.
                desc2 = desc2.replaceFirst(Pattern.quote(pair), Matcher.quoteReplacement(realVar));
                // A color string rejected by Color.parseColor throws here and lands in the catch
                // below.
                span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), index, index + realVar.length(), 0);
            }
            subtitles.setText(span);
        } catch (Exception e) {
            e.printStackTrace();
            subtitles.setText(desc2.replace("#", ""));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The footer holder fails this check, so its view stays as inflated and dataList is never
        // indexed at the footer position, which has no record.
        if (holder instanceof ActivityViewHolder) {
            ActivityViewHolder itemholder = (ActivityViewHolder) holder;
            itemholder.titleText.setText("" + dataList.get(position).getGoodsName());

            // The mark goes straight to the highlighter. If highlighting fails, the mark is shown
            // plain with the # marks removed.
            String desc = dataList.get(position).getMark() + "";
            // The mark goes straight to the highlighter, blue for words between #.
            setDataColorForm(desc, itemholder.reviewCountText, "#186EDB");

            if (!TextUtils.isEmpty(dataList.get(position).getCreateTimeDesc())) {
                itemholder.subtitle2Text.setVisibility(View.VISIBLE);
                itemholder.subtitle2Text.setText("" + dataList.get(position).getCreateTimeDesc());
            } else {
                // INVISIBLE hides the time line but keeps its layout space, unlike GONE.
                itemholder.subtitle2Text.setVisibility(View.INVISIBLE);
            }

            // The subtitle shows when either the state or the count text is non-empty; otherwise
            // it is made INVISIBLE, so its space stays reserved.
            if (!TextUtils.isEmpty(dataList.get(position).getStateDesc()) || (!TextUtils.isEmpty(dataList.get(position).getCountDesc()))) {
                itemholder.subtitleText.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(dataList.get(position).getStateDesc())) {

                    String desc2 = dataList.get(position).getStateDesc() + "";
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
                    // count words both survive.
                    itemholder.subtitleText.setText(TextUtils.concat(stateText, itemholder.subtitleText.getText()));

                }
            } else {
                itemholder.subtitleText.setVisibility(View.INVISIBLE);
            }

            // Status 1 and 2 give white text on bacg101, and 3 and 4 give grey text on bacg103.
            // Any other value sets nothing, so a recycled row keeps its earlier button look.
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

            // The avatar list is read for every record row but used only when the mark text is
            // non-empty.
            List<String> imgs = dataList.get(position).getAvatarList();
            if (!TextUtils.isEmpty(dataList.get(position).getMark())) {
                itemholder.markLayout.setVisibility(View.VISIBLE);
                // Lists of one to three entries each hide the unused slots, and a longer list fills
                // the first three, so a recycled row does not keep avatars from an earlier binding.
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
            // The logo shows top1 while loading and when loading fails, with corners from
            // GlideRoundTransform.
            Glide.with(context).load(dataList.get(position).getLogoUrl()).apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).transform(new GlideRoundTransform(context))).into(itemholder.ivImage);


            // Each bind sets a new listener, so the captured position is the one from this
            // holder's latest bind.
            itemholder.checkTimesText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The type comes from getItemViewType below, so only the last position gets the footer.
        if (viewType == typeItem) {
            return new ActivityViewHolder(inflater.inflate(R.layout.item_zs_list_layout, viewGroup, false));
        } else if (viewType == typeFoot) {
            // Unlike record rows, the footer is inflated without a parent, so the layout_
            // attributes on the root of foot_layout are not applied.
            View footView = LayoutInflater.from(context).inflate(R.layout.foot_layout, null);
            return new FootViewHolder(footView);
        }
        // getItemViewType returns only typeItem or typeFoot, so this return is not reached for
        // this adapter's own types.
        return null;
    }

    @Override
    public int getItemCount() {
        // Example: 3 records give 4 rows, with positions 0 to 2 for records and 3 for the footer;
        // an empty list still gives 1 row, the footer alone.
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // position + 1 equals the count only at the last position.
        if (position + 1 == getItemCount()) {
            return typeFoot;
        } else {
            return typeItem;
        }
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
     * Holds the footer's text view, found by tv_footer in foot_layout.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footerText;

        public FootViewHolder(@NonNull View itemView) {
            super(itemView);
            footerText = itemView.findViewById(R.id.tv_footer);
        }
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

}

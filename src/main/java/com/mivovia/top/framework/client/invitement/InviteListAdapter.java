/*
 * Binds a list of invite-stage records to rows of one layout in a RecyclerView. Each bind fills a
 * row's text, its stage button, up to three circular avatars and a logo from the record at that
 * position. It also attaches click handlers that open the record's route URL through AppLinksUtil
 * or show its toast text. The mark line goes through setDataColorForm, and a tap on the mark
 * clears the record's hasDot flag and rebinds the row to hide its red dot. Row taps are passed on
 * to an optional OnitemClick listener with the bound position.
 */
package com.mivovia.top.framework.client.invitement;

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

import com.allen.library.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.RoundedCornersImageView;
import com.mivovia.top.framework.client.bean.InvitementListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.GlideRoundTransform;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InviteListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    /**
     * The list is kept as the caller passed it. Each bind reads it by position, and the mark click
     * writes hasDot back into it, so the caller's list and the screen share that state.
     */
    private List<InvitementListBean.DataBean.InviteStageListBean> inviteStages;
    private Context context;
    private final int headType = 0;
    private final int footType = 1;

    /**
     * inflater builds every row. context is used for Glide loads and for route navigation from the
     * click handlers.
     */
    public InviteListAdapter(List<InvitementListBean.DataBean.InviteStageListBean> inviteStages, LayoutInflater inflater, Context context) {
        this.inviteStages = inviteStages;
        this.context = context;
        this.inflater = inflater;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored. Every row gets an ActivityViewHolder over item_invite_list_layout,
        // so the instanceof check in onBindViewHolder passes for each holder made here.
        return new ActivityViewHolder(inflater.inflate(R.layout.item_invite_list_layout, parent, false));

    }

    // Text wrapped in #...# is shown without the markers and drawn in the given color.
    private void setDataColorForm(String desc, TextView tv, String color) {
        // Any exception lands in the catch, which then shows desc as it stands at that moment.
        // Examples are a color string that Color.parseColor rejects or a span range outside the
        // text. A null desc ends up as the text "null".
        try {
            if (desc.contains("#")) {
                // The display text drops every # at once, so span offsets must point into this
                // stripped string rather than into desc.
                String substring = desc.replace("#", "");
                SpannableString spannableString = new SpannableString(substring);
                String RegexStr = "(#.+?#)";
                Pattern pattern = Pattern.compile(RegexStr);
                Matcher matcher = pattern.matcher(desc);
                // The matcher scans the original desc while desc itself is rewritten, so indexOf
                // finds each segment in text whose earlier markers are already gone. For "Get #3#
                // seats #now#", the first match is at 4 and desc becomes "Get 3 seats #now#". The
                // second match is then found at 12, and 12..15 covers "now" in "Get 3 seats now".
                while (matcher.find()) {
                    String var = matcher.group(0);
                    int index = desc.indexOf(var);
                    // Removes the opening and the closing # of the matched segment, leaving the
                    // text to colour.
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    // quote and quoteReplacement stop regex characters, $ or \ inside the segment
                    // from being read as pattern or replacement syntax.
                    desc = desc.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("" + color + "")), index, index + realVar.length(), 0);

                }
                tv.setText(spannableString);
            } else {
                tv.setText(desc);
            }
        } catch (Exception e) {
            tv.setText("" + desc);
            e.printStackTrace();
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The whole bind is in one try. An exception, such as a null avatar list, is only logged,
        // and every later step of this bind is skipped, including the click listeners.
        try {
            if (holder instanceof ActivityViewHolder) {
                ((ActivityViewHolder) holder).titleView.setText(inviteStages.get(position).getGoodsName() + "");
                ((ActivityViewHolder) holder).authorNameView.setText(inviteStages.get(position).getShowTime() + " | " + inviteStages.get(position).getShowCity());
                // getMark() + "" turns a null mark into the text "null". The check below hides
                // markLayout whenever the mark is null or empty.
                setDataColorForm(inviteStages.get(position).getMark() + "", ((ActivityViewHolder) holder).reviewCountView, "#1B6FDB");
                // Both branches set visibility because holders are reused. Setting only one case
                // would let a recycled row keep its earlier state.
                if (inviteStages.get(position).isHasDot()) {
                    ((ActivityViewHolder) holder).redDotImage.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).redDotImage.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(inviteStages.get(position).getMark())) {
                    ((ActivityViewHolder) holder).markLayout.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).markLayout.setVisibility(View.GONE);
                }
                // Status 1, 2 and 3 each set the stage button's text color, label and background.
                // Any other value leaves the button as the holder's previous bind left it.
                int stageStatus = inviteStages.get(position).getStageStatus();
                if (stageStatus == 2) {
                    ((ActivityViewHolder) holder).checkTimesView.setTextColor(Color.parseColor("#FFFFFF"));
                    ((ActivityViewHolder) holder).checkTimesView.setText("待开放");
                    ((ActivityViewHolder) holder).checkTimesView.setBackgroundResource(R.drawable.bacg102);
                } else if (stageStatus == 1) {
                    ((ActivityViewHolder) holder).checkTimesView.setTextColor(Color.parseColor("#FFFFFF"));
                    ((ActivityViewHolder) holder).checkTimesView.setText("可邀请");
                    ((ActivityViewHolder) holder).checkTimesView.setBackgroundResource(R.drawable.bacg101);
                } else if (stageStatus == 3) {
                    ((ActivityViewHolder) holder).checkTimesView.setTextColor(Color.parseColor("#888D98"));
                    ((ActivityViewHolder) holder).checkTimesView.setText("已结束");
                    ((ActivityViewHolder) holder).checkTimesView.setBackgroundResource(R.drawable.bacg103);
                }
                // The avatar list must not be null, since size() is called on it. An empty list
                // hides imageLayout.
                List<String> avatarList = inviteStages.get(position).getAvatarList();
                if (avatarList.size() > 0) {
                    ((ActivityViewHolder) holder).imageLayout.setVisibility(View.VISIBLE);
                    // One or two avatars hide the unused slots. The last branch covers three or
                    // more and loads only the first three.
                    if (avatarList.size() == 1) {
                        ((ActivityViewHolder) holder).avatar1.setVisibility(View.VISIBLE);
                        ((ActivityViewHolder) holder).avatar2.setVisibility(View.GONE);
                        ((ActivityViewHolder) holder).avatar3.setVisibility(View.GONE);
                        // Each load fills a fixed slot with a circle-cropped image, so the list
                        // order decides which avatar sits in which slot.
                        Glide.with(context)
                                .load(avatarList.get(0))
                                .transform(new GlideCircleTransform(context))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true)

                                .into(((ActivityViewHolder) holder).avatar1);
                    } else if (avatarList.size() == 2) {
                        ((ActivityViewHolder) holder).avatar1.setVisibility(View.VISIBLE);
                        ((ActivityViewHolder) holder).avatar2.setVisibility(View.VISIBLE);
                        ((ActivityViewHolder) holder).avatar3.setVisibility(View.GONE);
                        Glide.with(context)
                                .load(avatarList.get(0))
                                .transform(new GlideCircleTransform(context))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)

                                .into(((ActivityViewHolder) holder).avatar1);
                        Glide.with(context)
                                .load(avatarList.get(1))
                                .transform(new GlideCircleTransform(context))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true)

                                .into(((ActivityViewHolder) holder).avatar2);
                    } else {
                        ((ActivityViewHolder) holder).avatar1.setVisibility(View.VISIBLE);
                        ((ActivityViewHolder) holder).avatar2.setVisibility(View.VISIBLE);
                        ((ActivityViewHolder) holder).avatar3.setVisibility(View.VISIBLE);
                        Glide.with(context)
                                .load(avatarList.get(0))
                                .transform(new GlideCircleTransform(context))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true)

                                .into(((ActivityViewHolder) holder).avatar1);
                        Glide.with(context)
                                .load(avatarList.get(1))
                                .transform(new GlideCircleTransform(context))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true)

                                .into(((ActivityViewHolder) holder).avatar2);
                        Glide.with(context)
                                .load(avatarList.get(2))
                                .transform(new GlideCircleTransform(context))
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .skipMemoryCache(true)

                                .into(((ActivityViewHolder) holder).avatar3);
                    }
                } else {
                    ((ActivityViewHolder) holder).imageLayout.setVisibility(View.GONE);
                }
                // The logo shows the top1 image while loading and after a failed load, with a
                // rounded-corner transform applied.
                Glide.with(context)
                        .load(inviteStages.get(position).getBlueLogoUrl())
                        .apply(new RequestOptions().placeholder(R.mipmap.top1).error(R.mipmap.top1).transform(new GlideRoundTransform(context)))
                        .into(((ActivityViewHolder) holder).logoImage);
                ((ActivityViewHolder) holder).checkTimesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // position is the value captured at bind time, not looked up again when
                        // clicked. A route URL takes priority over the toast, and if both are
                        // empty the tap does nothing.
                        if (inviteStages.get(position).getInviteStageDetailRouteUrl() != null && !TextUtils.isEmpty(inviteStages.get(position).getInviteStageDetailRouteUrl())) {
                            AppLinksUtil.getlinkport(inviteStages.get(position).getInviteStageDetailRouteUrl(), context);
                        } else if (inviteStages.get(position).getToast() != null && !TextUtils.isEmpty(inviteStages.get(position).getToast())) {
                            ToastUtils.showToast(inviteStages.get(position).getToast());
                        }
                    }
                });
                ((ActivityViewHolder) holder).contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same rule as the stage button, so a tap in contentLayout behaves like a
                        // tap on that button.
                        if (inviteStages.get(position).getInviteStageDetailRouteUrl() != null && !TextUtils.isEmpty(inviteStages.get(position).getInviteStageDetailRouteUrl())) {
                            AppLinksUtil.getlinkport(inviteStages.get(position).getInviteStageDetailRouteUrl(), context);
                        } else if (inviteStages.get(position).getToast() != null && !TextUtils.isEmpty(inviteStages.get(position).getToast())) {
                            ToastUtils.showToast(inviteStages.get(position).getToast());
                        }
                    }
                });
                ((ActivityViewHolder) holder).markLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a mark with a route URL reacts. hasDot is cleared in the shared
                        // list and the row is rebound before navigating, so the red dot is already
                        // hidden when the user returns.
                        if (inviteStages.get(position).getMarkRouteUrl() != null && !TextUtils.isEmpty(inviteStages.get(position).getMarkRouteUrl())) {
                            inviteStages.get(position).setHasDot(false);
                            notifyItemChanged(position);
                            AppLinksUtil.getlinkport(inviteStages.get(position).getMarkRouteUrl(), context);
                        }

                    }
                });
                // Taps taken by the child views with their own listeners above do not reach this
                // one. The listener field is read at click time, so a listener set after binding
                // still gets clicks.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(position);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // The list must not be null, and its size alone sets the row count.
        return inviteStages.size();
    }

    /**
     * Holds the footer label found by the id tv_footer.
     */
    public static class FootViewHolder extends RecyclerView.ViewHolder {
        TextView footerView;

        public FootViewHolder(View itemView) {
            super(itemView);
            footerView = itemView.findViewById(R.id.tv_footer);

        }
    }

    /**
     * Looks up the row's child views once per inflated row, so each bind can skip findViewById.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout markLayout;
        RelativeLayout imageLayout;
        TextView authorNameView;
        TextView reviewCountView;
        TextView titleView;
        RoundedCornersImageView logoImage;
        RoundedCornersImageView redDotImage;
        TextView checkTimesView;
        View lineView;
        View dividerView;
        ImageView avatar1;
        ImageView avatar2;
        ImageView avatar3;
        LinearLayout contentLayout;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            markLayout = itemView.findViewById(R.id.rl_mark);
            imageLayout = itemView.findViewById(R.id.rl_image);
            reviewCountView = itemView.findViewById(R.id.tv_reviewcount);
            checkTimesView = itemView.findViewById(R.id.checktimes);
            logoImage = itemView.findViewById(R.id.iv);
            redDotImage = itemView.findViewById(R.id.ivred);
            authorNameView = itemView.findViewById(R.id.tv_author_name);
            titleView = itemView.findViewById(R.id.contenttitle);
            lineView = itemView.findViewById(R.id.v_line);
            dividerView = itemView.findViewById(R.id.v_devider);
            avatar1 = itemView.findViewById(R.id.iv1);
            avatar2 = itemView.findViewById(R.id.iv2);
            avatar3 = itemView.findViewById(R.id.iv3);
            contentLayout = itemView.findViewById(R.id.ll1);
        }
    }

    /**
     * Null until setOnitemClickLintener is called, and row taps are ignored while it is null.
     */
    private OnitemClick onItemClickListener;

    /**
     * p is the adapter position captured when the row was bound.
     */
    public interface OnitemClick {
        void onItemClick(int p);
    }

    /**
     * Replaces any earlier listener, and passing null stops forwarding.
     */
    public void setOnitemClickLintener(OnitemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}

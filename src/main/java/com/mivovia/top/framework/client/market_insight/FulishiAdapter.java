/*
 * Binds member records into list rows: name, intro and motto text, optional team and personal
 * introductions with a highlighted label, an optional video cover, a type icon and an avatar.
 * onBindViewHolder reads every value from members at the bound position and loads both images with
 * Glide, showing R.mipmap.kt if a load fails. setDataColorForm removes the # marks from a string
 * and makes the text inside each #...# pair bold and colored. Taps on the row or its video area
 * pass the row position to the listener set through setOnitemClickLintener, when one is set.
 */
package com.mivovia.top.framework.client.market_insight;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.ShiChangMemberListBean;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FulishiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnitemClick itemClickListener;
    private OnitemClickShare shareClickListener;
    private OnDianzanClick likeClickListener;
    private Context context;
    private Activity activity;
    private LayoutInflater inflater;
    private int totalCount;
    /**
     * The adapter keeps this list object and reads it at bind time and in getItemCount, so edits
     * made by its owner need the usual RecyclerView notify calls.
     */
    private List<ShiChangMemberListBean.DataBean.MemberListBean> members;

    public FulishiAdapter(List<ShiChangMemberListBean.DataBean.MemberListBean> members, LayoutInflater inflater, Context context) {
        this.totalCount = totalCount;
        this.members = members;
        this.context = context;
        this.activity = activity;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
        // Prefixing with an empty string shows a null name as the text null rather than passing
        // null.
        activityViewHolder.name.setText("" + members.get(position).getRealName());
        activityViewHolder.address.setText(members.get(position).getIntro());
        activityViewHolder.motto.setText(members.get(position).getMotto());
        String privateIntroText = "#个人介绍#：" + members.get(position).getPrivateIntro();
        String teamIntroText = "#团队介绍#：" + members.get(position).getTeamIntro();
        // TextUtils.isEmpty covers both null and the empty string, so a missing intro hides the
        // view instead of showing the label alone. Both branches set visibility because a recycled
        // holder keeps the state of its previous row.
        if (!TextUtils.isEmpty(members.get(position).getTeamIntro())) {
            activityViewHolder.teamIntro.setVisibility(View.VISIBLE);
            setDataColorForm(teamIntroText, activityViewHolder.teamIntro, "#401E0E");
        } else {
            activityViewHolder.teamIntro.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(members.get(position).getPrivateIntro())) {
            activityViewHolder.privateIntro.setVisibility(View.VISIBLE);
            setDataColorForm(privateIntroText, activityViewHolder.privateIntro, "#401E0E");
        } else {
            activityViewHolder.privateIntro.setVisibility(View.GONE);
        }
        List<ShiChangMemberListBean.DataBean.MemberListBean.VidListBean> vidList1 = members.get(position).getVidList();
        // Only the first video's logo is loaded as the cover; with no videos the whole video area
        // is hidden.
        if (null != vidList1 && vidList1.size() > 0) {
            activityViewHolder.videoLayout.setVisibility(View.VISIBLE);
            // Disk caching is kept for all data while the memory cache is skipped for this load.
            Glide.with(context).load(vidList1.get(0).getLogoUrl()).apply(new RequestOptions().error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)).into(activityViewHolder.backgroundImage);
        } else {
            activityViewHolder.videoLayout.setVisibility(View.GONE);
        }
        // Only types 1, 2 and 3 set an icon. Any other type clears the icon.
        if (members.get(position).getType() == 1) {
            activityViewHolder.typeIcon.setImageResource(R.mipmap.lishi);
        } else if (members.get(position).getType() == 2) {
            activityViewHolder.typeIcon.setImageResource(R.mipmap.gjlishi);
        } else if (members.get(position).getType() == 3) {
            activityViewHolder.typeIcon.setImageResource(R.mipmap.fulishi);

        } else {
            // Clearing is needed because holders are recycled and would otherwise keep the
            // previous row's icon.
            activityViewHolder.typeIcon.setImageDrawable(null);
        }
        Glide.with(context).load(members.get(position).getAvatar()).apply(new RequestOptions().error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)).into(activityViewHolder.avatar);
        // Both the video area and the whole row report the same position, captured when the row
        // was bound, to itemClickListener.
        activityViewHolder.videoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != itemClickListener) {
                    itemClickListener.onItemClick(position);
                }
            }
        });

    }

    /**
     * Removes every # from text for display and styles the content of each #...# pair. For
     * "#团队介绍#：x" the display text is "团队介绍：x", the match sits at index 0 and its content has
     * length 4, so both spans cover 0 to 4. A bad color string or other failure falls back to
     * plain text.
     */
    private void setDataColorForm(String text, TextView listTitleView, String color) {
        try {
            if (text.contains("#")) {
                String sub = text.replace("#", "");
                SpannableString msp = new SpannableString(sub);

                // The lazy .+? stops at the nearest closing #, so "#a#b#c#" yields #a# and #c#,
                // never one span across the middle.
                Pattern p = Pattern.compile("(#.+?#)");
                Matcher m = p.matcher(text);
                // Each index is taken from text after the earlier pairs are removed, so it matches
                // the offset in the mark-free msp.
                while (m.find()) {
                    String var = m.group(0);
                    int index = text.indexOf(var);
                    String realVar = var.replaceFirst("#", "");
                    realVar = realVar.replaceFirst("#", "");
                    text = text.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                    msp.setSpan(new StyleSpan(Typeface.BOLD), index, index + realVar.length(), 0);
                    msp.setSpan(new ForegroundColorSpan(Color.parseColor(color)), index, index + realVar.length(), 0);
                }
                listTitleView.setText(msp);
            } else {
                listTitleView.setText(text);
            }
        } catch (Exception exception1) {
            listTitleView.setText("" + text);
            exception1.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the size of members at the moment it is asked.
        return members.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_fulishi, parent, false));
    }

    public void setOnDianzanLintener(OnDianzanClick listener) {
        likeClickListener = listener;
    }

    public void setOnitemClickLintener(OnitemClick listener) {
        itemClickListener = listener;
    }

    public void setOnitemClickShareLintener(OnitemClickShare listener) {
        shareClickListener = listener;
    }

    public void setTotalData(int count) {
        this.totalCount = count;
    }

    /**
     * item点击事件接口
     */
    public interface OnitemClick {
        public abstract void onItemClick(int pos);
    }

    /**
     * item分享点击事件接口
     */
    public interface OnitemClickShare {
        public abstract void onItemClick(int pos);
    }

    /**
     * 点赞点击事件接口
     */
    public interface OnDianzanClick {
        public abstract void onDianzanClick(int pos);
    }

    /**
     * Holds the row views found once in item_fulishi, so each binding does not look them up again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView avatar;
        TextView address;
        TextView motto;
        TextView teamIntro;
        TextView privateIntro;
        TextView payText;
        RelativeLayout videoLayout;
        LinearLayout itemLayout;
        ImageView backgroundImage;
        ImageView typeIcon;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            avatar = itemView.findViewById(R.id.iv_avatar);
            typeIcon = itemView.findViewById(R.id.iv_type);
            address = itemView.findViewById(R.id.tv_dizhi);
            motto = itemView.findViewById(R.id.tv_zym);
            payText = itemView.findViewById(R.id.tvzf);
            privateIntro = itemView.findViewById(R.id.tv_grjieshao);
            teamIntro = itemView.findViewById(R.id.tv_tdjieshao);
            backgroundImage = itemView.findViewById(R.id.iv_bg);
            itemLayout = itemView.findViewById(R.id.ll_item);
            videoLayout = itemView.findViewById(R.id.rl_vid);
        }
    }

}

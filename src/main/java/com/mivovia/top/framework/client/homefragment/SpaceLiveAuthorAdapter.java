/*
 * Binds a list of author entries into rows that show a circular avatar, a name and a description
 * folded to two lines. onCreateViewHolder inflates each row, and ActivityViewHolder looks up its
 * views once. onBindViewHolder then fills them from the entry at the bound position, resets the
 * fold state, and after layout decides whether the expand row is needed. The expand button
 * switches one row between two lines and no limit, using its own label text as the state. A row
 * tap is passed to the listener set through setOnitemClickLintener, if one has been set.
 */
package com.mivovia.top.framework.client.homefragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.LiveSpaceDetailBean;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.List;

/**
 * 直播专场
 */
public class SpaceLiveAuthorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held as given and read at call time by getItemCount and by each bind, so the row
     * count always follows its current size.
     */
    private List<LiveSpaceDetailBean.DataBean.DetailsBean.AuthorListBean> authorList;

    /**
     * Used only by onCreateViewHolder to inflate the row layout.
     */
    private LayoutInflater inflater;

    /**
     * Passed to Glide and to the circle transform when avatars load.
     */
    private Context context;

    private OnDianzanClick dianzanClickListener;

    /**
     * Receives row taps; it stays null until setOnitemClickLintener is called, and each tap checks
     * for null before calling it.
     */
    private OnitemClick itemClickListener;

    public interface OnDianzanClick {
        void onDianzanClick(int position);
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public SpaceLiveAuthorAdapter(List<LiveSpaceDetailBean.DataBean.DetailsBean.AuthorListBean> list, LayoutInflater inflater, Context context) {
        this.authorList = list;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        // Only the first row shows the section label; the else branch matters because a recycled
        // holder that last showed row 0 would otherwise keep the label visible.
        if (position == 0) {
            ((ActivityViewHolder) holder).authorLabel.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).authorLabel.setVisibility(View.GONE);
        }


        // The default avatar is both the placeholder while loading and the fallback on error, and
        // the loaded image is cropped to a circle.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.txmoren)
                .error(R.mipmap.txmoren)
                .transform(new GlideCircleTransform(context));
        // Loading into a reused avatar view replaces any earlier Glide request on that view, so a
        // recycled row cannot end up showing the previous author's image.
        Glide.with(context)
                .load(authorList.get(position).getAuthorImg())
                .apply(options).into(((ActivityViewHolder) holder).authorAvatar);

        ((ActivityViewHolder) holder).authorName.setText(authorList.get(position).getAuthorName());

        // Every bind starts collapsed, so a recycled row does not keep another author's expand state.
        // No ellipsis here: an ellipsized layout stops at two lines, and the count below must see all.
        ((ActivityViewHolder) holder).authorInfo.setMaxLines(2);
        ((ActivityViewHolder) holder).authorInfo.setEllipsize(null);
        ((ActivityViewHolder) holder).expandIcon.setImageResource(R.mipmap.right_row_blue);
        ((ActivityViewHolder) holder).expandButton.setText("展开");

        ((ActivityViewHolder) holder).authorInfo.setText(authorList.get(position).getAuthorDesc());

        ((ActivityViewHolder) holder).authorInfo.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Runs before the next draw, once the text is laid out under the two-line
                        // limit without ellipsis, so the layout still holds every line; a
                        // five-line description gives 5, which is above 2, so the expand row
                        // shows, while one or two lines hide it.
                        int lines = ((ActivityViewHolder) holder).authorInfo.getLayout().getLineCount();
                        if (lines > 2) {
                            ((ActivityViewHolder) holder).expandLayout.setVisibility(View.VISIBLE);
                        } else {
                            ((ActivityViewHolder) holder).expandLayout.setVisibility(View.GONE);
                        }
                        ((ActivityViewHolder) holder).authorInfo.getViewTreeObserver().removeOnPreDrawListener(this);
                        // The listener removes itself, so it runs once per bind; returning false
                        // cancels this frame so the next pass draws with the expand row's new
                        // visibility.
                        return false;
                    }
                });

        ((ActivityViewHolder) holder).expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any label other than the collapse text means the row is folded, so the tap lifts
                // the line limit; otherwise it folds back to two lines, this time ending with an
                // ellipsis.
                if (!((ActivityViewHolder) holder).expandButton.getText().equals("收起")) {
                    ((ActivityViewHolder) holder).authorInfo.setMaxLines(Integer.MAX_VALUE);
                    ((ActivityViewHolder) holder).authorInfo.setEllipsize(null);
                    ((ActivityViewHolder) holder).expandIcon.setImageResource(R.mipmap.toprow_blue);
                    ((ActivityViewHolder) holder).expandButton.setText("收起");
                } else {
                    ((ActivityViewHolder) holder).authorInfo.setMaxLines(2);
                    ((ActivityViewHolder) holder).authorInfo.setEllipsize(TextUtils.TruncateAt.END);
                    ((ActivityViewHolder) holder).expandIcon.setImageResource(R.mipmap.right_row_blue);
                    ((ActivityViewHolder) holder).expandButton.setText("展开");
                }
            }
        });


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (itemClickListener != null) {
                    // Reports the position this bind received, captured when the listener was set.
                    itemClickListener.onItemClick(position);
                }

            }
        });


    }

    @Override
    public int getItemCount() {
        // One row per author; an empty list gives no rows and no binds.
        return authorList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every view type gets the same layout; it is inflated with the parent for layout
        // parameters but not attached, which RecyclerView does itself.
        ActivityViewHolder holder = new ActivityViewHolder(inflater.inflate(R.layout.spacelive_author_layout, parent, false));
        return holder;
    }

    /**
     * Holds the row views found once at creation, so each bind reuses them without searching the
     * layout again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {


        TextView authorLabel;
        ImageView authorAvatar;
        TextView authorName;
        ImageView expandIcon;
        TextView expandButton;
        TextView authorInfo;
        LinearLayout expandLayout;


        public ActivityViewHolder(View itemView) {
            super(itemView);
            authorLabel = itemView.findViewById(R.id.tv_author);
            expandButton = itemView.findViewById(R.id.tv_zhankai);
            authorAvatar = itemView.findViewById(R.id.iv_author);
            expandIcon = itemView.findViewById(R.id.iv_zhankai);
            authorName = itemView.findViewById(R.id.tv_live_auhtor_name);
            authorInfo = itemView.findViewById(R.id.tv_author_info);
            expandLayout = itemView.findViewById(R.id.ll_zhankai);
        }
    }


    /**
     * Stores the listener, replacing any earlier one; passing null clears it.
     */
    public void setOnDianzanLintener(OnDianzanClick clickListener) {
        this.dianzanClickListener = clickListener;
    }

    /**
     * Stores the row-tap listener, replacing any earlier one; null turns taps off.
     */
    public void setOnitemClickLintener(OnitemClick clickListener) {
        this.itemClickListener = clickListener;
    }

}

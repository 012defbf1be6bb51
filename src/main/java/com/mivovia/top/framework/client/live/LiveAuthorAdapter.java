/*
 * Binds live-stream author entries into RecyclerView rows, each showing a circular-cropped avatar,
 * a name and a description, with a heading label shown only on the first row. Each bind resets the
 * description to two lines. A one-shot pre-draw listener then measures the laid-out text and shows
 * the expand control only when the text runs past two lines. Tapping the expand label switches
 * between full text and two ellipsized lines, using the label's current text as the state. Row
 * taps go by position to an optional callback set through a setter.
 */
package com.mivovia.top.framework.client.live;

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
import com.mivovia.top.framework.client.bean.LiveDetailsBean;
import com.mivovia.top.framework.client.widget.GlideCircleTransform;

import java.util.List;

public class LiveAuthorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private OnitemClick itemClickListener;
    private OnDianzanClick dianzanClickListener;
    private Context context;
    /**
     * The list is held by reference, not copied, and getItemCount reads its size, so it must be
     * non-null. Changes to it need the usual RecyclerView notify calls.
     */
    private List<LiveDetailsBean.DataBean.AuthorListBean> authorList;
    private LayoutInflater inflater;

    public LiveAuthorAdapter(List<LiveDetailsBean.DataBean.AuthorListBean> data, LayoutInflater inflater, Context context) {
        authorList = data;
        this.context = context;
        this.inflater = inflater;
    }

    @Override
    public int getItemCount() {
        return authorList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored. attachToRoot is false because
        // RecyclerView attaches the view itself.
        return new ActivityViewHolder(inflater.inflate(R.layout.live_author_layout, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The else branch matters because a recycled holder may have shown the heading in an
        // earlier row.
        if (position == 0) {
            ((ActivityViewHolder) holder).authorText.setVisibility(View.VISIBLE);
        } else {
            ((ActivityViewHolder) holder).authorText.setVisibility(View.GONE);
        }

        // Glide loads the avatar asynchronously and applies the circle transform before placing it
        // in the image view.
        Glide.with(context)
                .load(authorList.get(position).getAuthorImg())
                .apply(new RequestOptions()
                        .transform(new GlideCircleTransform(context)))
                .into(((ActivityViewHolder) holder).authorImage);
        ((ActivityViewHolder) holder).authorNameText.setText(authorList.get(position).getAuthorName());
        ((ActivityViewHolder) holder).authorInfoText.setText(authorList.get(position).getAuthorDesc());
        // Every bind starts collapsed, so a recycled row does not keep another author's expand state.
        // No ellipsis here: an ellipsized layout stops at two lines, and the count below must see all.
        ((ActivityViewHolder) holder).authorInfoText.setMaxLines(2);
        ((ActivityViewHolder) holder).authorInfoText.setEllipsize(null);
        ((ActivityViewHolder) holder).expandIcon.setImageResource(R.mipmap.right_row_blue);
        ((ActivityViewHolder) holder).expandText.setText("展开");
        //要是textview动态显示出来的。因为没有展示前，数据只能为0。
        ((ActivityViewHolder) holder).authorInfoText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Line count is only known once layout has run. With two max lines and no
                // ellipsis, the layout still reports the text's full count. A five-line
                // description gives 5, which is above 2, so the expand control appears; a two-line
                // one hides it.
                if (((ActivityViewHolder) holder).authorInfoText.getLayout().getLineCount() > 2) {
                    ((ActivityViewHolder) holder).expandLayout.setVisibility(View.VISIBLE);
                } else {
                    ((ActivityViewHolder) holder).expandLayout.setVisibility(View.GONE);
                }
                ((ActivityViewHolder) holder).authorInfoText.getViewTreeObserver().removeOnPreDrawListener(this);
                // Returning false cancels this single frame. The listener is already removed, so
                // the next frame draws with the expand control's visibility already set, and the
                // row never appears with the old visibility.
                return false;
            }
        });

        ((ActivityViewHolder) holder).expandText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label holds the state: it reads 收起 only while expanded. Any other text means
                // the row is collapsed, so this branch lifts the line cap and swaps the icon and
                // label. The else branch restores two lines with an end ellipsis.
                if (!((ActivityViewHolder) holder).expandText.getText().equals("收起")) {
                    ((ActivityViewHolder) holder).authorInfoText.setMaxLines(Integer.MAX_VALUE);
                    ((ActivityViewHolder) holder).authorInfoText.setEllipsize(null);
                    ((ActivityViewHolder) holder).expandIcon.setImageResource(R.mipmap.toprow_blue);
                    ((ActivityViewHolder) holder).expandText.setText("收起");
                } else {
                    ((ActivityViewHolder) holder).authorInfoText.setMaxLines(2);
                    ((ActivityViewHolder) holder).authorInfoText.setEllipsize(TextUtils.TruncateAt.END);
                    ((ActivityViewHolder) holder).expandIcon.setImageResource(R.mipmap.right_row_blue);
                    ((ActivityViewHolder) holder).expandText.setText("展开");

                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // position is the value captured when the row was bound; it is not looked up
                    // again at click time.
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Looks up the row's views once per inflated layout, so each bind reuses these fields instead
     * of searching again.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView authorText, authorNameText, authorInfoText, expandText;
        ImageView authorImage, expandIcon;
        LinearLayout expandLayout;

        public ActivityViewHolder(View itemView) {
            super(itemView);
            authorText = itemView.findViewById(R.id.tv_author);
            expandText = itemView.findViewById(R.id.tv_zhankai);
            authorImage = itemView.findViewById(R.id.iv_author);
            expandIcon = itemView.findViewById(R.id.iv_zhankai);
            authorNameText = itemView.findViewById(R.id.tv_live_auhtor_name);
            authorInfoText = itemView.findViewById(R.id.tv_author_info);
            expandLayout = itemView.findViewById(R.id.ll_zhankai);

        }
    }

    public void setOnDianzanLintener(OnDianzanClick listener) {
        dianzanClickListener = listener;
    }

    /**
     * Replaces any earlier listener. Passing null turns off row-tap callbacks, because the click
     * handler checks for null.
     */
    public void setOnitemClickLintener(OnitemClick listener) {
        itemClickListener = listener;
    }

    public interface OnDianzanClick {
        void onDianzanClick(int position);

    }

    public interface OnitemClick {
        void onItemClick(int position);

    }

}

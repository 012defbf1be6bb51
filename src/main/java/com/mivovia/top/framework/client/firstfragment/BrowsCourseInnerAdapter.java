/*
 * Binds one date group's footprint items to rows showing a title, logo, play description, intro
 * and package mark, with an optional selection checkbox. Tapping a row opens its route link
 * through AppLinksUtil unless the list is in selection mode. Tapping the mark opens the package
 * route. A checkbox change writes selected into the item, notifies the OnItemSelectListener
 * supplied by the outer adapter and rebinds the row. highlightMarkedText turns #-delimited
 * segments of the mark into blue spans and removes the # signs.
 */
package com.mivovia.top.framework.client.firstfragment;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.FootPrintListBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;
import com.mivovia.top.framework.client.utils.AppUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BrowsCourseInnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FootPrintListBean.DataBean.FootprintListBean> items;
    private OnitemClick itemClickListener;
    private onSelectListener selectListener;
    private Context context;
    private LayoutInflater inflater;
    private String productRouteUrl;
    private boolean selectable;
    private int type;
    /**
     * Set only by the constructor and may be null, which the checkbox handler checks before
     * calling it.
     */
    private final OnItemSelectListener itemSelectListener;

    public void setproductRouteUrl(String productRouteUrl) {
        this.productRouteUrl = productRouteUrl;
    }

    // 选择状态变化监听器
    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    public void setOnSelectListener(onSelectListener mSelectListener) {
        this.selectListener = mSelectListener;
    }

    public void setOnitemClickLintener(OnitemClick mitemClickListener) {
        this.itemClickListener = mitemClickListener;
    }

    public interface onSelectListener {
        void onSelect();
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }


    public BrowsCourseInnerAdapter(List<FootPrintListBean.DataBean.FootprintListBean> items,
                                   String productRouteUrl, int type, LayoutInflater inflater, Context context,
                                   boolean selectable, OnItemSelectListener mitemSelectListener) {
        this.productRouteUrl = productRouteUrl;
        this.type = type;
        this.selectable = selectable;
        this.items = items;
        this.context = context;
        this.inflater = inflater;
        this.itemSelectListener = mitemSelectListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityViewHolder(inflater.inflate(R.layout.item_brows_inner_content, parent, false));
    }

    /**
     * Builds the span text from the mark with every # removed, then walks the #...# segments found
     * in the original string. Each pass finds the segment in the progressively stripped text, so
     * its index already matches the span text. Example: "a#bc#d#e#" gives "abcde". "#bc#" is at 1
     * and colours "bc" (1..3), and text becomes "abcd#e#". "#e#" is then found at 4 and colours
     * "e" (4..5). Any exception, including a null mark, falls back to plain text without # signs,
     * or to "" for null.
     */
    private void highlightMarkedText(String text, TextView tvDesc) {
        try {
            String substring = text.replace("#", "");
            StringBuilder sb = new StringBuilder();
            sb.append("substring=");
            sb.append(substring);
            SpannableString spanText = new SpannableString(substring);
            // The lazy .+? ends each segment at the nearest following #, so two marked segments
            // are not swallowed into one match.
            Matcher mat = Pattern.compile("(#.+?#)").matcher(text);
            sb = new StringBuilder();
            sb.append("原始信息=");
            sb.append(text);
            String var = "";
            //循环找到字符串中读取到的特定“标记”
            while (mat.find()) {
                var = mat.group(0);
                sb = new StringBuilder();
                sb.append("var=");
                sb.append(var);
                int index = text.indexOf(var);
                sb = new StringBuilder();
                sb.append("index=");
                sb.append(index);
                // 去掉首次个#
                String realVar = var.replaceFirst("#", "");
                // 去掉第二个#，得到标记内的文本
                realVar = realVar.replaceFirst("#", "");
                sb = new StringBuilder();
                sb.append("realVar=");
                sb.append(realVar);
                // 把text中这个带“标记”的内容替换为去掉#的文本，使后续标记的位置与spanText一致
                text = text.replaceFirst(Pattern.quote(var), Matcher.quoteReplacement(realVar));
                sb = new StringBuilder();
                sb.append("desc1=");
                sb.append(text);
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#1B6FDB")), index, index + realVar.length(), 0);

            }

            tvDesc.setText(spanText);
        } catch (Exception e) {
            e.printStackTrace();
            tvDesc.setText(text == null ? "" : text.replace("#", ""));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (items.size() > 0) {
            ActivityViewHolder activityViewHolder = (ActivityViewHolder) holder;
            // Concatenating with "" shows a null name as the text "null" rather than throwing.
            activityViewHolder.titleView.setText(items.get(position).getGoodsName() + "");
            // The same drawable is used as placeholder and error image, and all variants are
            // cached on disk.
            Glide.with(context)
                    .load(items.get(position).getBlueLogoUrl())
                    .apply(new RequestOptions().placeholder(R.mipmap.kt).error(R.mipmap.kt).diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false))
                    .into(activityViewHolder.logoView);
            activityViewHolder.playDescView.setText(items.get(position).getPlayDesc() + "");
            activityViewHolder.introView.setText(items.get(position).getIntro() + "");
            highlightMarkedText(items.get(position).getPackageProductMark(), activityViewHolder.markView);
            // A null, empty or malformed intro color leaves the text color unchanged.
            if (!TextUtils.isEmpty(items.get(position).getIntroColor())) {
                try {
                    activityViewHolder.introView.setTextColor(Color.parseColor(items.get(position).getIntroColor()));
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }


            // An empty play description uses GONE to collapse its space, while an empty mark below
            // uses INVISIBLE so its space is kept.
            if (items.get(position).getPlayDesc() != null && items.get(position).getPlayDesc().length() > 0) {
                activityViewHolder.playDescView.setVisibility(View.VISIBLE);
            } else {
                activityViewHolder.playDescView.setVisibility(View.GONE);
            }

            if (items.get(position).getPackageProductMark() != null && items.get(position).getPackageProductMark().length() > 0) {
                activityViewHolder.markView.setVisibility(View.VISIBLE);
            } else {
                activityViewHolder.markView.setVisibility(View.INVISIBLE);
            }

            if (selectable) {
                StringBuilder sb = new StringBuilder();
                sb.append(selectable);
                sb.append("这里");
                activityViewHolder.editCheckBox.setVisibility(View.VISIBLE);
            } else {
                activityViewHolder.editCheckBox.setVisibility(View.GONE);
            }

            // 先移除复用ViewHolder上旧的监听器，避免setChecked触发到其他位置的项
            activityViewHolder.editCheckBox.setOnCheckedChangeListener(null);
            activityViewHolder.editCheckBox.setChecked(items.get(position).isSelected());

            // position is the bind-time index captured by the listener. Rebinding this row
            // replaces the listener with one for the current item.
            activityViewHolder.editCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    try {
                        // The item is updated before the callback so the outer adapter's recount
                        // already sees the new state.
                        items.get(position).setSelected(isChecked);
                        // 通知内部监听器状态变化
                        if (itemSelectListener != null) {
                            itemSelectListener.onItemSelected(position);
                        }
                        notifyItemChanged(position); // 刷新当前项以更新复选框状态
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            activityViewHolder.containerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action runs only when AppUtils.isFastClick returns true. In selection
                    // mode a row tap does nothing, so toggling is left to the checkbox.
                    if (AppUtils.isFastClick()) {
                        if (selectable) {
                            return;
                        } else {
                            String routeUrl = items.get(position).getRouteUrl();
                            AppLinksUtil.getlinkport(routeUrl, context);
                        }
                    }
                }
            });

            activityViewHolder.markView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String packageRouteUrl = items.get(position).getPackageRouteUrl();
                    // The mark's click ignores both selection mode and the click check, and opens
                    // the package route only when it is non-empty.
                    if(packageRouteUrl != null && packageRouteUrl.length() > 0){
                        AppLinksUtil.getlinkport(packageRouteUrl, context);
                    }

                }
            });
        }

    }


    @Override
    public int getItemCount() {
        // items must be non-null; with zero items no bind takes place.
        return items.size();
    }

    public static class ActivityViewHolder extends RecyclerView.ViewHolder {

        TextView introView, titleView, playDescView, markView;
        RelativeLayout containerLayout;
        ImageView logoView;
        CheckBox editCheckBox;


        public ActivityViewHolder(View itemView) {
            super(itemView);
            introView = (TextView) itemView.findViewById(R.id.tvintro);
            markView = (TextView) itemView.findViewById(R.id.tvmark);
            titleView = (TextView) itemView.findViewById(R.id.tvTitle);
            playDescView = (TextView) itemView.findViewById(R.id.tvplaydesc);
            containerLayout = (RelativeLayout) itemView.findViewById(R.id.ll);
            logoView = (ImageView) itemView.findViewById(R.id.iv_logo);
            editCheckBox = (CheckBox) itemView.findViewById(R.id.iv_edit);
        }
    }
}

/*
 * Shows a vertical list of purchase sections, each with a highlighted title and its own nested
 * list of options. Each bound row gets a fresh SysCoureseInnerAdapter over that section's option
 * list, along with the row's position, so an option tap reaches the shared
 * OnInnerItemSelectedListener as a section index plus an option index. Titles may wrap parts in
 * #…# pairs, which setHighlightedText strips and shows smaller and in a given colour.
 */
package com.mivovia.top.framework.client.systempackage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.Purchaseinfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SysCoureseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backs both getItemCount and onBindViewHolder, so positions handed to the inner adapters are
     * indexes into this list.
     */
    private List<Purchaseinfo.DataBean.SectionListBean> sections;
    private Context context;
    private LayoutInflater inflater;
    private OnitemClick itemClickListener;
    private OnInnerItemSelectedListener innerItemSelectedListener;

    /**
     * Receives the outer section position and the inner option position. For example, tapping the
     * third option of the second section reports (1, 2).
     */
    public interface OnInnerItemSelectedListener {
        void onInnerItemSelected(int sectionPosition, int innerPosition);
    }

    public SysCoureseAdapter(List<Purchaseinfo.DataBean.SectionListBean> sections, LayoutInflater inflater, Context context, OnInnerItemSelectedListener listener) {
        this.sections = sections;
        this.context = context;
        this.inflater = inflater;
        this.innerItemSelectedListener = listener;
    }

    /**
     * Builds the shown text from key with every # removed. Each #text# pair then gets a 0.8
     * relative size and the given colour over the unwrapped text.
     */
    private void setHighlightedText(String key, TextView content, String color) {
        // Any exception, such as a bad colour string in Color.parseColor, is only printed, and the
        // view's text is left as it was.
        try {
            // A key with a lone # such as "a#b" still takes this branch: the # is dropped but no
            // pair matches, so "ab" is shown with no spans.
            if(key.contains("#")){
                String substring = key.replace("#", "");//去掉所有#占位符

                SpannableString span = new SpannableString(substring);
                // The reluctant .+? makes each pair end at the next #, so "#x#y#z#" matches "#x#"
                // and then "#z#", not the whole string.
                Pattern pattern = Pattern.compile("(#.+?#)");//正则表达式，匹配占位符 #+文字+#
                Matcher matcher = pattern.matcher(key);
                while (matcher.find()) {//扫描目标字符串，查找与该模式匹配的下一个子字符串。
                    String var = matcher.group(0);//获取匹配到的具体字符串 #+文字+#
                    // The matcher keeps scanning the original key, but index is looked up in the
                    // reassigned key where earlier pairs are already unwrapped, so it equals the
                    // offset in substring. For example, in "a#bc#d" the index is 1 and "bc" spans
                    // 1 to 3 of "abcd". For the "#z#" match of "#x#y#z#", key is "xy#z#", so the
                    // index is 2, matching "z" in "xyz".
                    int index = key.indexOf(var);
                    String realVar = var.replaceFirst("#", "").replaceFirst("#", "");
                    // var and realVar are quoted so replaceFirst treats them as literal text.
                    key=key.replaceFirst(Pattern.quote(var),Matcher.quoteReplacement(realVar));//只替换第一个
                    span.setSpan(new RelativeSizeSpan(0.8f), index, index + realVar.length(), 0);
                    span.setSpan(new ForegroundColorSpan(Color.parseColor(color)), index, index + realVar.length(), 0);
                }
                content.setText(span);
            }else {
                content.setText(key);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The empty-string concatenation makes a null title show as the text "null" instead of
        // passing null on.
        String string = "" + sections.get(position).getSectionTitle();
        setHighlightedText(string, ((ActivityViewHolder) holder).titleView,"#1B6FDB");
        List<Purchaseinfo.DataBean.SectionListBean.OptionListBean> optionList = sections.get(position).getOptionList();
        
        // A new layout manager and inner adapter are created on every bind, so a recycled row
        // never keeps another section's options.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ((ActivityViewHolder) holder).innerRecycler.setLayoutManager(layoutManager);
        // The outer position is passed as the section index that the inner adapter reports back on
        // taps.
        SysCoureseInnerAdapter adapter = new SysCoureseInnerAdapter(optionList, LayoutInflater.from(context), context, position, innerItemSelectedListener);
        
        ((ActivityViewHolder) holder).innerRecycler.setAdapter(adapter);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_sys_course_layout, parent, false);
        return new ActivityViewHolder(view);
    }

    public interface OnitemClick {
        void onItemClick(int position);
    }

    public void setOnitemClickLintener(OnitemClick itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Both views are looked up once per inflated row and reused across binds.
     */
    public static class ActivityViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        RecyclerView innerRecycler;

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_name);
            innerRecycler = itemView.findViewById(R.id.recyclerinner);
        }
    }
}

/*
 * Draws search-result tabs. The tab whose row position equals selectedPos gets color "#1B6FDB",
 * bold text and a visible indicator vs; every other tab gets "#666666", normal weight and an
 * invisible indicator. setSelectPos stores the index and redraws every row, so the old and new
 * selection both update.
 */
package com.mivovia.top.framework.client.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.NewSearchResultBean;

public class SearchResultTabAdapter extends BaseQuickAdapter<NewSearchResultBean.DataDTO.TabListDTO, BaseViewHolder> {

    public SearchResultTabAdapter() {
        super(R.layout.item_search_result_tab);
    }


    /**
     * notifyDataSetChanged rebinds every row, so the previously selected tab loses its highlight
     * in the same pass; an index outside the list leaves no tab highlighted.
     */
    public void setSelectPos(int pos){
        selectedPos=pos;
        notifyDataSetChanged();
    }
    /**
     * Starts at 0, so the first tab is highlighted until setSelectPos is called.
     */
    private int selectedPos = 0;
    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewSearchResultBean.DataDTO.TabListDTO tabList) {
        holder.setText(R.id.tv,tabList.getTabName());
        TextView textView=holder.getView(R.id.tv);
        // Both branches set color, indicator and typeface, so a recycled row never keeps the other
        // state's look.
        if(selectedPos == holder.getPosition()){
            holder.setTextColor(R.id.tv, Color.parseColor("#1B6FDB"));
            holder.getView(R.id.vs).setVisibility(View.VISIBLE);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            holder.setTextColor(R.id.tv, Color.parseColor("#666666"));
            holder.getView(R.id.vs).setVisibility(View.INVISIBLE);
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }
}

/*
 * Shows each search-result group as a header holding the group's tab name and an optional "more"
 * link, above a vertical nested list of its goods. Each bind creates a new
 * SearchResultChildAdapter and fills it with the group's goods. A tap on a goods row sends that
 * item's routeUrl to AppLinksUtil.getlinkport. A tap on "more" passes the whole group to the
 * listener set with setOnMoreClickListener, which must be registered before the link can be
 * tapped.
 */
package com.mivovia.top.framework.client.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.NewSearchResultBean;
import com.mivovia.top.framework.client.utils.AppLinksUtil;

import java.util.List;

public class SearchResultContentAdapter  extends BaseQuickAdapter<NewSearchResultBean.DataDTO.GoodsInfoDTO, BaseViewHolder> {
    /**
     * Called directly by notifyMoreClick without a null check.
     */
    private OnMoreClickListener moreClickListener;
    public SearchResultContentAdapter(  ) {

        super(R.layout.item_search_content);
    }

    /**
     * The position indexes the same list that was passed to the child adapter through setList, so
     * it picks the tapped goods item.
     */
    private void  openGoodsLink(List<NewSearchResultBean.DataDTO.GoodsInfoDTO.GoodsListDTO> lists, BaseQuickAdapter adapter, View view, int position){
        AppLinksUtil.getlinkport(lists.get(position).getRouteUrl(),getContext());
    }
    @Override
    protected void convert(@NonNull BaseViewHolder holder, NewSearchResultBean.DataDTO.GoodsInfoDTO goodsInfoDTO) {
        holder.setText(R.id.tv_title,goodsInfoDTO.getTabName());

        // The header row is hidden when tabName is empty; tabName must not be null, or isEmpty
        // throws.
        holder.getView(R.id.lin_top).setVisibility(goodsInfoDTO.getTabName().isEmpty()?View.GONE:View.VISIBLE);
        if(goodsInfoDTO.isShowMore()){
            holder.getView(R.id.tv_more).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.tv_more).setVisibility(View.GONE);
        }
        // The click listener is attached whether or not "more" is visible; it only fires when the
        // link is shown.
        holder.getView(R.id.tv_more).setOnClickListener(view -> {
            notifyMoreClick(goodsInfoDTO,view);
        });
        List<NewSearchResultBean.DataDTO.GoodsInfoDTO.GoodsListDTO>  goodsList= goodsInfoDTO.getGoodsList();
        // A new child adapter and layout manager are set on every bind, so the nested list is
        // rebuilt each time the row is bound.
        SearchResultChildAdapter adapter=new SearchResultChildAdapter();
        RecyclerView recyclerView=holder.getView(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        adapter.setList(goodsList);
        adapter.setOnItemClickListener((adapterTemp, view, position) -> {
            openGoodsLink(goodsList,adapterTemp,view,position);
        });

    }
    /**
     * Forwards only the group; the clicked view is not passed on.
     */
    private void notifyMoreClick(NewSearchResultBean.DataDTO.GoodsInfoDTO goodAll, View view){
        moreClickListener.moreClick(goodAll);
    }
    public interface OnMoreClickListener{
        public void moreClick(NewSearchResultBean.DataDTO.GoodsInfoDTO dto);
    }

    public void setOnMoreClickListener(OnMoreClickListener listener){
        this.moreClickListener=listener;
    }

}

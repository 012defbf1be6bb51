/*
 * Builds one ViewPager page per price group, each showing the group's product name and a vertical
 * list of its goods. instantiateItem inflates the page, attaches a new XuanCoureseAdapter over the
 * group's goods list and adds the page to the container. destroyItem removes it again.
 */
package com.mivovia.top.framework.client.homefragment;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.mivovia.top.framework.client.R;
import com.mivovia.top.framework.client.bean.HuanGouBean;
import com.mivovia.top.framework.client.widget.PullToRefreshRecyclerView;

import java.util.List;

public class NetPagerAdapter extends PagerAdapter {

    //加载到viewpager上的数据
    private List<HuanGouBean.Data.PriceList> priceLists;
    private Activity activity;


    public NetPagerAdapter(List<HuanGouBean.Data.PriceList> priceLists, Activity activity) {
        this.priceLists = priceLists;
        this.activity = activity;
    }

    /**
     * Creates a fresh page and nested adapter each time the pager asks for one; nothing is cached
     * between calls.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        View view = LayoutInflater.from(activity).inflate(R.layout.item_main, container, false);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);
        TextView title = (TextView) view.findViewById(R.id.tv_qe_title);
        final PullToRefreshRecyclerView rc = (PullToRefreshRecyclerView) view.findViewById(R.id.listview);

        HuanGouBean.Data.PriceList braod = priceLists.get(position);
        // The empty-string prefix turns a null product name into the text "null" rather than
        // failing.
        title.setText("" + braod.getProductName());


        List<HuanGouBean.Data.PriceList.GoodsList> goodList = braod.getGoodsList();
        new StringBuilder().append("goodsList:").append(goodList.size());
        final XuanCoureseAdapter adapter = new XuanCoureseAdapter(goodList, LayoutInflater.from(activity), activity);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rc.setLayoutManager(manager);
        // Pull-to-refresh and load-more are both off, so the nested list shows only the goods it
        // was given.
        rc.setPullRefreshEnabled(false);
        rc.setLoadMoreEnabled(false);

        rc.setAdapter(adapter);
        // The page must be added to the container here and returned as the key that
        // isViewFromObject compares by identity.
        container.addView(view);
        return view;

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return priceLists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }


}

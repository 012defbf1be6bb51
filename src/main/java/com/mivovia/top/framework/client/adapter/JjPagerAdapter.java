/*
 * A ViewPager adapter with one page per string. Each page inflates item_pager_jj_test and shows
 * its string in the tv TextView. instantiateItem adds the view to the container and returns it as
 * the page key. isViewFromObject matches that key by identity, and destroyItem removes it from the
 * container.
 */
package com.mivovia.top.framework.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.mivovia.top.framework.client.R;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class JjPagerAdapter extends PagerAdapter {
    private List<String> data;
    private Context ctx;

    public JjPagerAdapter(List<String> data, Context ctx) {
        this.data = data;
        this.ctx = ctx;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The layout is inflated with a null parent, so the layout params of its root element are
        // not applied before addView.
        View v = LayoutInflater.from(ctx).inflate(R.layout.item_pager_jj_test, null);
        TextView tv = v.findViewById(R.id.tv);
        String s = data.get(position);
        tv.setText(s);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(@NonNull @NotNull ViewGroup container, int position, @NonNull @NotNull Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // The page count follows the list size. Changes to the list need notifyDataSetChanged to
        // reach the pager.
        return data.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }
}

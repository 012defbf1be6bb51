// Stand-in for CalendarView (Othershe): a pager of month grids between a start and an end month, with single-day choice.
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class CalendarView extends ViewPager {
    private int[] startDate = {1900, 1};
    private int[] endDate = {2049, 12};
    private int[] initDate = CalendarUtil.getCurrentDate();
    private int[] singleDate;
    private int disableStart = 0;
    private int disableEnd = Integer.MAX_VALUE;
    private Map<String, String> specifyMap = new HashMap<>();
    private OnPagerChangeListener pagerChangeListener;
    private OnSingleChooseListener singleChooseListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * The attribute set goes to ViewPager only, so the XML attributes the library reads for colors
     * and display have no effect; day colors and the chosen background are fixed below.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (pagerChangeListener != null) pagerChangeListener.onPagerChanged(monthOf(position));
            }
        });
    }

    private static int[] parse(String date) {
        String[] parts = date.split("\\.");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) result[i] = Integer.parseInt(parts[i]);
        return result;
    }

    private static int key(int[] d) {
        return d[0] * 10000 + d[1] * 100 + (d.length > 2 ? d[2] : 1);
    }

    public CalendarView setStartEndDate(String startDate, String endDate) {
        this.startDate = parse(startDate);
        this.endDate = parse(endDate);
        return this;
    }

    public CalendarView setDisableStartEndDate(String startDate, String endDate) {
        disableStart = key(parse(startDate));
        disableEnd = key(parse(endDate));
        return this;
    }

    public CalendarView setInitDate(String date) {
        initDate = parse(date);
        return this;
    }

    public CalendarView setSingleDate(String date) {
        singleDate = parse(date);
        return this;
    }

    /** Text shown under the days whose "y.M.d" key is in the map. */
    public CalendarView setSpecifyMap(HashMap<String, String> map) {
        specifyMap = map != null ? map : new HashMap<>();
        return this;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        pagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        singleChooseListener = listener;
    }

    private int[] monthOf(int position) {
        int months = startDate[0] * 12 + startDate[1] - 1 + position;
        return new int[]{months / 12, months % 12 + 1};
    }

    private int positionOf(int[] date) {
        return (date[0] - startDate[0]) * 12 + date[1] - startDate[1];
    }

    public void init() {
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return positionOf(endDate) + 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return POSITION_NONE;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = monthView(monthOf(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        setCurrentItem(positionOf(initDate), false);
    }

    public void lastMonth() {
        setCurrentItem(getCurrentItem() - 1);
    }

    public void nextMonth() {
        setCurrentItem(getCurrentItem() + 1);
    }

    /** Six weeks from the Sunday on or before the first of the month. */
    private View monthView(int[] month) {
        LinearLayout grid = new LinearLayout(getContext());
        grid.setOrientation(LinearLayout.VERTICAL);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(month[0], month[1] - 1, 1);
        c.add(Calendar.DAY_OF_MONTH, 1 - c.get(Calendar.DAY_OF_WEEK));
        int shown = month[0] * 12 + month[1];
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                int[] solar = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
                int months = solar[0] * 12 + solar[1];
                DateBean bean = new DateBean(solar, months < shown ? 0 : months > shown ? 2 : 1);
                String mark = specifyMap.get(solar[0] + "." + solar[1] + "." + solar[2]);
                boolean enabled = key(solar) >= disableStart && key(solar) <= disableEnd;
                boolean chosen = singleDate != null && bean.getType() == 1 && key(solar) == key(singleDate);
                TextView day = new TextView(getContext());
                day.setGravity(Gravity.CENTER);
                day.setPadding(0, pad, 0, pad);
                // Only the solar day and any specify text are drawn; the library can also show
                // lunar dates, holidays and solar terms, which are not drawn here.
                day.setText(mark == null ? String.valueOf(solar[2]) : solar[2] + "\n" + mark);
                day.setTextColor(chosen ? Color.WHITE : bean.getType() != 1 || !enabled ? Color.LTGRAY : Color.DKGRAY);
                if (chosen) day.setBackgroundColor(0xFF1B6FDB);
                if (enabled) day.setOnClickListener(v -> onDayClick(v, bean));
                row.addView(day, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            grid.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return grid;
    }

    private void onDayClick(View view, DateBean bean) {
        if (bean.getType() == 1) {
            singleDate = bean.getSolar();
            getAdapter().notifyDataSetChanged();
        } else {
            setCurrentItem(getCurrentItem() + (bean.getType() == 0 ? -1 : 1));
        }
        if (singleChooseListener != null) singleChooseListener.onSingleChoose(view, bean);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

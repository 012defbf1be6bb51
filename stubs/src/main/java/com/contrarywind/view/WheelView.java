// Stand-in for WheelView (contrarywind): a scrolling wheel of items, here over the platform NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Wraps a platform NumberPicker. Unlike the library's wheel, it fires the listener for each value
 * passed while scrolling and applies the centre colour to all items; setAdapter resets to item 0
 * and shows one blank item when empty.
 */
public class WheelView extends FrameLayout {
    private final NumberPicker picker;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener((p, oldIndex, index) -> {
            if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(index);
        });
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        int count = adapter.getItemsCount();
        String[] values = new String[Math.max(count, 1)];
        values[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = adapter.getItem(i);
            values[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(0);
    }

    public void setCurrentItem(int currentItem) {
        picker.setValue(currentItem);
    }

    public int getCurrentItem() {
        return picker.getValue();
    }

    public void setCyclic(boolean cyclic) {
        picker.setWrapSelectorWheel(cyclic);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public void setTextSize(float sp) {
        picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
    }

    public void setTextColorCenter(int color) {
        picker.setTextColor(color);
    }
}

// Stand-in for Android-PickerView: two linked wheels; the second lists the options of the first's choice.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * Shows two linked wheels, not the library's three: moving the first reloads the second at index
 * 0, and the third index reported is always 0.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options, "optionspicker");
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel1.setOnItemSelectedListener(index -> setSecond(index, 0));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        wheel1.setAdapter(new ArrayWheelAdapter<>(options1Items));
        setSecond(0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        wheel1.setCurrentItem(option1);
        setSecond(option1, option2);
    }

    private void setSecond(int option1, int option2) {
        wheel2.setVisibility(options2Items == null ? View.GONE : View.VISIBLE);
        if (options2Items == null) return;
        wheel2.setAdapter(new ArrayWheelAdapter<>(options2Items.get(option1)));
        wheel2.setCurrentItem(option2);
    }

    @Override
    protected void returnData(View clickView) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(), 0, clickView);
        }
    }
}

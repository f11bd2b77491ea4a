/*
 * Stand-in for com.bigkoo.pickerview.view.OptionsPickerView of Android-PickerView 4.1 (not served
 * by the registry): a picker of up to three option wheels. setPicker links them (the second lists
 * the options under the first's choice, the third those under the first two); setNPicker gives
 * three independent lists. returnData() (confirm) tells the OnOptionsSelectListener the chosen
 * index of each wheel. With the caller's layout, the wheels are its views with ids options1,
 * options2 and options3.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private static final String[] WHEEL_IDS = {"options1", "options2", "options3"};

    private final WheelView[] wheels = new WheelView[3];
    private final int[] selected = new int[3];

    private boolean linked;
    private List<T> items1;
    private List<List<T>> linkedItems2;
    private List<List<List<T>>> linkedItems3;
    private List<T> items2;
    private List<T> items3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions, pickerOptions.context);
        initView();
    }

    private void initView() {
        if (mPickerOptions.layoutRes != 0) {
            View custom = inflateCustomLayout();
            boolean any = false;
            for (int i = 0; i < 3; i++) {
                View view = findByName(custom, WHEEL_IDS[i]);
                if (view instanceof WheelView) {
                    wheels[i] = (WheelView) view;
                    any = true;
                }
            }
            if (!any) {
                System.arraycopy(addWheelRow(WHEEL_IDS), 0, wheels, 0, 3);
            }
        } else {
            addTitleBar();
            System.arraycopy(addWheelRow(WHEEL_IDS), 0, wheels, 0, 3);
        }
        for (int i = 0; i < 3; i++) {
            final int column = i;
            WheelView wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            styleWheel(wheel);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    selected[column] = index;
                    if (linked) {
                        for (int next = column + 1; next < 3; next++) {
                            selected[next] = 0;
                        }
                        refresh();
                    }
                }
            });
        }
        refresh();
    }

    /** Linked wheels: the second lists options2Items.get(first), the third options3Items.get(first).get(second). */
    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        items1 = options1Items;
        linkedItems2 = options2Items;
        linkedItems3 = options3Items;
        refresh();
    }

    /** Independent wheels. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        refresh();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refresh();
    }

    /** Like the library's wheel adapters, which hold the caller's lists: items added since setPicker show when it opens. */
    @Override
    public void show() {
        refresh();
        super.show();
    }

    private void refresh() {
        List<?> first = items1;
        List<?> second;
        List<?> third;
        if (linked) {
            second = pick(linkedItems2, selected[0]);
            List<List<T>> under = pick(linkedItems3, selected[0]);
            third = under == null ? null : pick(under, clamp(selected[1], second));
        } else {
            second = items2;
            third = items3;
        }
        List<?>[] lists = new List<?>[]{first, second, third};
        for (int i = 0; i < 3; i++) {
            selected[i] = clamp(selected[i], lists[i]);
            WheelView wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            boolean hasColumn = i == 0 || (linked ? (i == 1 ? linkedItems2 != null : linkedItems3 != null) : lists[i] != null);
            wheel.setVisibility(hasColumn ? View.VISIBLE : View.GONE);
            wheel.setItems(texts(lists[i]));
            wheel.setCurrentItem(selected[i]);
        }
    }

    private static <E> E pick(List<E> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    private static int clamp(int index, List<?> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(index, list.size() - 1));
    }

    private static List<String> texts(List<?> list) {
        List<String> texts = new ArrayList<>();
        if (list != null) {
            for (Object item : list) {
                texts.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
            }
        }
        return texts;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], clickView);
        }
    }
}

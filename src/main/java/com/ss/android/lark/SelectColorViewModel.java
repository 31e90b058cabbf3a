/*
 * Holds one LiveData per colour row id. Each is created on first request and kept for the
 * ViewModel's life, so every view asking for the same id observes the same instance.
 */
package com.ss.android.lark;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bytedance.ee.bear.sheet.selectcolor.SheetSelectColorData;

import java.util.HashMap;
import java.util.Map;

/**
 * The colour rows' data by row id, shared by the views of one activity.
 */
public class SelectColorViewModel extends ViewModel {
    private final Map<String, SelectColorData> data = new HashMap<>();

    public SelectColorData getSelectColorData(String id) {
        SelectColorData colorData = data.get(id);
        // On the first call for an id, an empty SelectColorData is stored; later calls return that
        // same object.
        if (colorData == null) {
            colorData = new SelectColorData();
            data.put(id, colorData);
        }
        return colorData;
    }

    public static class SelectColorData extends MutableLiveData<SheetSelectColorData> {
        public void updateValue(SheetSelectColorData value) {
            // setValue must run on the main thread, as LiveData requires, and it notifies active
            // observers.
            setValue(value);
        }
    }
}

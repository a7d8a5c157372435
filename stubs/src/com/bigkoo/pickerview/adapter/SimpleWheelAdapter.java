// Small stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview): written from this app's callers.
package com.bigkoo.pickerview.adapter;

import java.util.List;

/** The fork's list adapter for simple pickers; the same as ArrayWheelAdapter. */
public class SimpleWheelAdapter<T> extends ArrayWheelAdapter<T> {

    public SimpleWheelAdapter(List<T> items) {
        super(items);
    }
}

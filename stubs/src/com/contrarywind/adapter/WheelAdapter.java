// Small stand-in for Android-PickerView 4.1.9 (com.contrarywind wheel): written from this app's callers.
package com.contrarywind.adapter;

/** The entries a WheelView offers. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}

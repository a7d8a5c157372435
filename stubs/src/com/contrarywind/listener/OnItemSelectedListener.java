// Small stand-in for Android-PickerView 4.1.9 (com.contrarywind wheel): written from this app's callers.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}

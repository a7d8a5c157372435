// Small stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview): written from this app's callers.
package com.bigkoo.pickerview.listener;

/** Told whenever the user turns one of the WheelTime wheels. */
public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}

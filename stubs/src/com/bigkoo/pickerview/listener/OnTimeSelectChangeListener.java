// Small stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview): written from this app's callers.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}

/*
 * Callbacks that hand back an entered value with its position, a time string and a selection
 * index.
 */
package com.hz.constantdelight.ui.inner;

public interface IEditInfo {

      void getValue(String value, int position);

    void getTimeSelect(String time);

    void getSexSelect(int posi);
}

package com.hz.constantdelight.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.hz.constantdelight.R;
import com.hz.constantdelight.ui.inner.IEditInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** What the picker popups hand back on confirm. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PickerPopsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void timePopReturnsTheBirthdayFormattedAndNeverAfterToday() throws Exception {
        List<String> times = new ArrayList<>();
        TimePop pop = new TimePop(activity, new IEditInfo() {
            @Override
            public void getValue(String value, int position) {
            }

            @Override
            public void getTimeSelect(String time) {
                times.add(time);
            }

            @Override
            public void getSexSelect(int posi) {
            }
        });
        pop.show();
        pop.setSelectDate(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("1990-05-20"));
        pop.findViewById(R.id.tv_commit).performClick();

        pop.show();
        pop.setSelectDate(new Date(System.currentTimeMillis() + 400L * 24 * 3600 * 1000));
        pop.findViewById(R.id.tv_commit).performClick();

        assertEquals(2, times.size());
        assertEquals("1990年05月20日", times.get(0));
        SimpleDateFormat birthday = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        assertFalse("a later date is held to today", birthday.parse(times.get(1)).after(new Date()));
    }

    @Test
    public void doubleScrollPopOpensOnTheOldValuesAndReturnsBothWheels() {
        DoubleScrollSelectPop pop = new DoubleScrollSelectPop(activity);
        List<String> chosen = new ArrayList<>();
        pop.setData("体重", new ArrayList<>(Arrays.asList("64", "65", "66")), "65",
                new ArrayList<>(Arrays.asList(".0kg", ".5kg")), ".5kg", (first, second) -> {
                    chosen.add(first + second);
                    return kotlin.Unit.INSTANCE;
                });
        pop.show();
        pop.findViewById(R.id.tvCommit).performClick();
        assertEquals(Arrays.asList("65.5kg"), chosen);
    }
}

package com.hz.baserequest.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The resource pipeline: a committed binding class inflates its aapt-built layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DialogLoadingTipBindingTest {

    @Test
    public void inflatesIntoParentAndBindsContentWrap() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        DialogLoadingTipBinding binding = DialogLoadingTipBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent);
        assertSame(parent, binding.getRoot());
        assertSame(parent.getChildAt(0), binding.contentWrap);
    }
}

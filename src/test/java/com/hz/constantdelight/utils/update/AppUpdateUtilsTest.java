package com.hz.constantdelight.utils.update;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** checkVersion against this build's version name, 2.3.2. */
public class AppUpdateUtilsTest {

    @Test
    public void newerServerVersionNeedsUpdate() {
        assertTrue(AppUpdateUtils.checkVersion("2.3.3"));
        // parts compare as numbers, not as text
        assertTrue(AppUpdateUtils.checkVersion("2.10.0"));
    }

    @Test
    public void sameVersionNeedsNoUpdate() {
        assertFalse(AppUpdateUtils.checkVersion("2.3.2"));
        // a missing part counts as 0
        assertFalse(AppUpdateUtils.checkVersion("2.3.2.0"));
    }

    @Test
    public void olderServerVersionNeedsNoUpdate() {
        assertFalse(AppUpdateUtils.checkVersion("2.3.1"));
        assertFalse(AppUpdateUtils.checkVersion("1.99.99"));
    }
}

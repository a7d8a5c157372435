/*
 * Reads the selected server environment from the shared preferences; RetrofitHelper.getBaseUrl
 * picks its URL directory from this value.
 */
package com.hz.baserequest.utils;

import com.hz.baserequest.api.EnvironmentInfo;
import com.hz.baserequest.base.ShareContentProvider;

public class APKUtil {

    /** The environment chosen in the switch dialog (prefs "preference_current_environment"), online until one is chosen. */
    public static int getCurrentEnvironment() {
        // A changed value reaches requests only after RetrofitHelper.reset(), because the base URL
        // is read when the service is built.
        return PreferencesUtil.getInt(ShareContentProvider.getAppContent(),
                "preference_current_environment", EnvironmentInfo.ENVIRONMENT_ONLINE);
    }
}

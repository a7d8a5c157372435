/*
 * Keeps one shared login session to a device through the SDKGuider device manager. The login runs
 * on a ThreadUtils worker, and the result is delivered to the caller's LoginCallback on the main
 * looper, where 0 means success or already logged in. A failure reports the SDK's last error code
 * and schedules another attempt every 5 seconds until one succeeds. getDeviceInfo exposes the
 * logged-in DeviceItem only while the login flag is set, and logout releases the SDK user and
 * clears that flag.
 */
package com.pridadex.trainai.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pridadex.trainai.hk.Control.DevManageGuider;
import com.pridadex.trainai.hk.Control.SDKGuider;

public class HKCamera {
    private static HKCamera instance;
    private Context mContext;
    private volatile boolean login = false;
    private DevManageGuider.DeviceItem deviceInfo;
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The Context from the first call is kept; later callers get the same instance whatever
     * Context they pass.
     */
    public static synchronized HKCamera getInstance(Context context) {
        if (instance == null) {
            instance = new HKCamera(context);
        }
        return instance;
    }

    public HKCamera(Context context) {
        mContext = context;
    }

    public void login(String devName, String ip, String username, String password) {
        login(devName, ip, username, password, null);
    }

    public void login(String devName, String ip, String username, String password, LoginCallback loginCallback) {
        // When already logged in, the callback fires at once on the calling thread instead of via
        // the handler.
        if (login) {
            if (loginCallback != null) {
                loginCallback.loginState(0);
            }
            return;
        }
        // Dropping queued handler work cancels pending retries and results, so repeated calls do
        // not stack parallel retry loops.
        handler.removeCallbacksAndMessages(null);
        loginInThread(devName, ip, username, password, loginCallback);
    }

    private void loginInThread(String devName, String ip, String username, String password, LoginCallback loginCallback) {
        ThreadUtils.execute(() -> {
            DevManageGuider.DeviceItem item = SDKGuider.g_sdkGuider.m_comDMGuider.new DeviceItem();
            item.m_szDevName = devName;
            item.m_struNetInfo = SDKGuider.g_sdkGuider.m_comDMGuider.new DevNetInfo(devName, ip, username, password);
            boolean isLogin = SDKGuider.g_sdkGuider.m_comDMGuider.login_v40_jna_with_index(item);
            // The first successful result wins; a later attempt's item is discarded once the flag
            // is set.
            synchronized (HKCamera.class) {
                if (!login) {
                    login = isLogin;
                    deviceInfo = item;
                }
            }
            if (!login) {
                int err = SDKGuider.g_sdkGuider.GetLastError_jni();
                handler.post(() -> {
                    if (loginCallback != null) {
                        loginCallback.loginState(err);
                    }
                });
                // 登录失败后 5 秒重试
                handler.postDelayed(() -> {
                    // Rechecked because another attempt may have succeeded during the 5-second
                    // wait.
                    if (!login) {
                        login(devName, ip, username, password, loginCallback);
                    }
                }, 5000);
            } else {
                handler.post(() -> {
                    if (loginCallback != null) {
                        loginCallback.loginState(0);
                    }
                });
            }
        });
    }

    public DevManageGuider.DeviceItem getDeviceInfo() {
        if (!login) {
            return null;
        }
        return deviceInfo;
    }

    public void logout() {
        // The SDK logout is skipped when there is no item or its user ID is negative.
        if (deviceInfo != null && deviceInfo.m_lUserID >= 0) {
            SDKGuider.g_sdkGuider.m_comDMGuider.logout_jna(deviceInfo.m_lUserID);
        }
        synchronized (HKCamera.class) {
            login = false;
        }
    }

    public interface LoginCallback {
        void loginState(int errorCode);
    }
}

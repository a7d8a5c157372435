package com.hz.baserequest.base;

import android.app.Application;

/**
 * The application base of apps built on this module. Its context reaches the module through
 * ShareContentProvider, so it adds nothing of its own.
 */
public class BaseApplication extends Application {
}

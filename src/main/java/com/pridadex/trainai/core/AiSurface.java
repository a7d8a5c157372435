/*
 * Surface subclass whose two constructors only pass their argument to the matching platform
 * Surface constructor.
 */
package com.pridadex.trainai.core;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceControl;

/**
 * 手机app Surface
 *
 */
public class AiSurface extends Surface {
    /**
     * The public Surface(SurfaceControl) constructor needs API level 29 or later.
     */
    public AiSurface(SurfaceControl sc) {
        super(sc);
    }

    public AiSurface(SurfaceTexture st) {
        super(st);
    }
}

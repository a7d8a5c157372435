/*
 * Sets up an OpenGL ES 2.0 target on a SurfaceTexture. The constructor picks the default display,
 * a window-capable config, a context and a window surface, then makes them current on the calling
 * thread. GL drawing and swap must run on that thread, and destroy releases every handle, so an
 * instance is not usable after it.
 */
package com.pridadex.trainai.utils

import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface

class EGLHelper(private val surfaceTexture: SurfaceTexture) {
    private val eglDisplay: EGLDisplay
    private val eglConfig: EGLConfig
    private val eglContext: EGLContext
    private val eglSurface: EGLSurface

    init {
        // 获取EGL Display
        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)
        val version = IntArray(2)
        // Major and minor version are written into slots 0 and 1 of the same array, and the result
        // is not checked.
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1)

        // 配置属性
        val configAttribs = intArrayOf(
            EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
            EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT,
            EGL14.EGL_NONE
        )

        // 选择EGLConfig
        val configs = arrayOfNulls<EGLConfig>(1)
        val numConfigs = IntArray(1)
        EGL14.eglChooseConfig(eglDisplay, configAttribs, 0, configs, 0, configs.size, numConfigs, 0)
        // Only one config is requested. When none matches, construction fails with this exception.
        eglConfig = configs[0] ?: throw RuntimeException("Unable to find a suitable EGLConfig")

        // 创建EGLContext
        val contextAttribs = intArrayOf(
            EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
            EGL14.EGL_NONE
        )
        eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT, contextAttribs, 0)

        // 创建EGLSurface
        val surfaceAttribs = intArrayOf(EGL14.EGL_NONE)
        eglSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, surfaceTexture, surfaceAttribs, 0)

        // 激活EGLContext
        EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
    }

    fun swap() {
        EGL14.eglSwapBuffers(eglDisplay, eglSurface)
    }

    fun destroy() {
        // The context is released from the thread first, so the surface and context are freed at
        // once instead of being deferred while still current.
        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)
        EGL14.eglDestroySurface(eglDisplay, eglSurface)
        EGL14.eglDestroyContext(eglDisplay, eglContext)
        EGL14.eglTerminate(eglDisplay)
    }
}

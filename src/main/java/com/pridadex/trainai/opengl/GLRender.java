/*
 * Draws bitmap frames with OpenGL ES 2 onto EGL window surfaces, fitting each frame into the
 * target with black bars, and turning or mirroring it as chosen at init. init creates the display,
 * config, context and the default surface over the view's SurfaceTexture, then builds the shader
 * program, two textures and the vertex, texture-coordinate and index buffers that every later call
 * reads. render makes the given surface current, uploads the bitmap into the frame texture, draws
 * one quad and swaps. createEGLSurface and destroyEGLSurface add and remove extra targets that
 * share the same config and context, and releaseGl tears down what init built. init must come
 * first.
 */
package com.pridadex.trainai.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.view.Surface;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Draws the frames (camera bitmaps with the pose drawn on them) with OpenGL ES 2 on the view's
 * SurfaceTexture and, while recording, on the recorder's input surface. The frame is fitted into
 * the target keeping its aspect ratio. In portrait it is turned a quarter clockwise, and the front
 * camera's frame is mirrored, the same way GlTextureView turns the landmarks. Every call must come
 * from the thread that called init.
 */
public class GLRender {
    /**
     * Config attribute asked for with value 1 in init, so the chosen config can also back surfaces
     * created by createEGLSurface over a recorder's input surface.
     */
    private static final int EGL_RECORDABLE_ANDROID = 0x3142;

    /**
     * Positions pass through unchanged. The quad already spans clip space from -1 to 1, so
     * glViewport alone decides where and how large the frame appears.
     */
    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTexCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_Position = aPosition;\n" +
            "  vTexCoord = aTexCoord;\n" +
            "}\n";
    /**
     * uTexture is never set, so it keeps the default value 0 and samples texture unit 0, which
     * render activates before binding the 2D frame texture.
     */
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "varying vec2 vTexCoord;\n" +
            "uniform sampler2D uTexture;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(uTexture, vTexCoord);\n" +
            "}\n";

    // Corners top-left, bottom-left, bottom-right, top-right.
    private static final float[] VERTICES = {-1f, 1f, -1f, -1f, 1f, -1f, 1f, 1f};
    /**
     * Two triangles, (0,1,2) and (0,2,3), index the four VERTICES corners and together cover the
     * quad.
     */
    private static final short[] INDICES = {0, 1, 2, 0, 2, 3};

    /**
     * EGL_NO_CONTEXT marks the instance as not initialised. init checks it before releasing, and
     * releaseGl resets it.
     */
    private EGLDisplay eglDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext eglContext = EGL14.EGL_NO_CONTEXT;
    /**
     * Kept after init so that createEGLSurface makes extra surfaces compatible with the same
     * context.
     */
    private EGLConfig eglConfig;
    private EGLSurface defaultSurface = EGL14.EGL_NO_SURFACE;

    /**
     * GL names created in init and reused by every render call; they belong to eglContext and are
     * deleted in releaseGl.
     */
    private int program;
    private int positionHandle;
    private int texCoordHandle;
    private int cameraTexture;
    private int frameTexture;
    /**
     * Target size used by the four-argument render overload.
     */
    private int viewWidth;
    private int viewHeight;
    /**
     * Fixed at init. render swaps the bitmap's width and height when it is set, because the frame
     * is drawn turned a quarter.
     */
    private boolean portrait;

    /**
     * Built once in init. texCoordBuffer bakes in the orientation and mirroring, so changing
     * either needs a new init.
     */
    private FloatBuffer vertexBuffer;
    private FloatBuffer texCoordBuffer;
    private ShortBuffer indexBuffer;

    /**
     * Landscape, back camera.
     */
    public void init(Context context, SurfaceTexture surfaceTexture, int viewWidth, int viewHeight,
                     int recordWidth, int recordHeight) {
        // Same as the full init with portrait and isFront both false.
        init(context, surfaceTexture, viewWidth, viewHeight, recordWidth, recordHeight, false, false);
    }

    /**
     * Makes an EGL context current on this thread with surfaceTexture as the default surface, and
     * creates the camera's external texture and the frame texture.
     */
    public void init(Context context, SurfaceTexture surfaceTexture, int viewWidth, int viewHeight,
                     int recordWidth, int recordHeight, boolean portrait, boolean isFront) {
        // A repeated init first frees the previous program, textures, default surface and context,
        // so they are replaced rather than left alive.
        if (eglContext != EGL14.EGL_NO_CONTEXT) {
            releaseGl();
        }
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.portrait = portrait;

        eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // The major version goes to index 0 and the minor to index 1 of the same array.
        EGL14.eglInitialize(eglDisplay, version, 0, version, 1);
        int[] configAttribs = {
                EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT,
                EGL_RECORDABLE_ANDROID, 1,
                EGL14.EGL_NONE};
        // The array holds one entry, so the first config that EGL reports as matching the
        // attributes is the one used.
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        EGL14.eglChooseConfig(eglDisplay, configAttribs, 0, configs, 0, configs.length, numConfigs, 0);
        eglConfig = configs[0];
        // Client version 2 matches the EGL_OPENGL_ES2_BIT renderable type requested in the config.
        int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        eglContext = EGL14.eglCreateContext(eglDisplay, eglConfig, EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
        defaultSurface = EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, surfaceTexture, new int[]{EGL14.EGL_NONE}, 0);
        // The context must be current on this thread before any GLES20 call below, since those
        // calls act on the current context.
        EGL14.eglMakeCurrent(eglDisplay, defaultSurface, defaultSurface, eglContext);

        program = createProgram();
        positionHandle = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordHandle = GLES20.glGetAttribLocation(program, "aTexCoord");

        // textures[0] becomes the camera's external texture and textures[1] the frame texture that
        // render uploads bitmaps into.
        int[] textures = new int[2];
        GLES20.glGenTextures(2, textures, 0);
        cameraTexture = textures[0];
        frameTexture = textures[1];
        // Each target gets linear filtering and edge clamping. In ES 2, a non-power-of-two texture
        // such as a camera-sized bitmap is only complete with clamp-to-edge wrapping and a filter
        // without mipmaps.
        setupTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, cameraTexture);
        setupTexture(GLES20.GL_TEXTURE_2D, frameTexture);

        vertexBuffer = CommonUtils.toFloatBuffer(VERTICES);
        // Orientation and mirroring are decided here, once, from the init arguments.
        texCoordBuffer = CommonUtils.toFloatBuffer(textureCoordinates(portrait, isFront));
        indexBuffer = CommonUtils.toShortBuffer(INDICES);
    }

    /**
     * The external texture the camera preview streams into.
     */
    public int getTexture() {
        return cameraTexture;
    }

    /**
     * The surface over the view's SurfaceTexture. Passing it to render skips the presentation
     * timestamp.
     */
    public EGLSurface getDefaultEGLSurface() {
        return defaultSurface;
    }

    /**
     * Creates a window surface on another Surface with the shared display and config. The caller
     * holds it and hands it back to destroyEGLSurface.
     */
    public EGLSurface createEGLSurface(Surface surface) {
        return EGL14.eglCreateWindowSurface(eglDisplay, eglConfig, surface, new int[]{EGL14.EGL_NONE}, 0);
    }

    public void destroyEGLSurface(EGLSurface surface) {
        // Makes the default surface current first, so the surface being destroyed is not the
        // current one.
        EGL14.eglMakeCurrent(eglDisplay, defaultSurface, defaultSurface, eglContext);
        EGL14.eglDestroySurface(eglDisplay, surface);
    }

    /**
     * Draws on surface at the view size. transformMatrix is the camera texture's transform; the
     * frame comes as an upright bitmap, so it is not applied.
     */
    public void render(float[] transformMatrix, EGLSurface surface, Bitmap bitmap) {
        // Draws at the view size stored by init.
        render(transformMatrix, surface, bitmap, viewWidth, viewHeight);
    }

    /**
     * Draws one frame on surface, letterboxed into width x height. transformMatrix is not read.
     */
    public void render(float[] transformMatrix, EGLSurface surface, Bitmap bitmap, int width, int height) {
        // Making surface current sends the clear, the draw and the swap below to it, while
        // textures and the program stay shared through the one context.
        EGL14.eglMakeCurrent(eglDisplay, surface, surface, eglContext);
        // glClear ignores the viewport, so the whole surface turns black first, and the bars
        // around the fitted frame stay black.
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        // The turned frame is fitted into width x height and centred.
        float frameWidth = portrait ? bitmap.getHeight() : bitmap.getWidth();
        float frameHeight = portrait ? bitmap.getWidth() : bitmap.getHeight();
        // Example: a portrait frame from a 640x480 bitmap becomes 480 wide and 640 high. On
        // 1080x1920, scale = min(2.25, 3.0) = 2.25, giving 1080x1440 shown at offset (0, 240).
        float scale = Math.min(width / frameWidth, height / frameHeight);
        int showWidth = Math.round(frameWidth * scale);
        int showHeight = Math.round(frameHeight * scale);
        GLES20.glViewport((width - showWidth) / 2, (height - showHeight) / 2, showWidth, showHeight);

        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTexture);
        // The bitmap is uploaded into frameTexture on every call, so the texture always holds the
        // latest frame.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glEnableVertexAttribArray(positionHandle);
        // Two floats per corner, tightly packed (stride 0), in the same corner order as
        // texCoordBuffer.
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoordHandle);
        GLES20.glVertexAttribPointer(texCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        // Six indices make the two triangles of the quad.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, INDICES.length, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(texCoordHandle);

        // Only surfaces other than the default one, such as a recorder's, get a presentation time,
        // taken from System.nanoTime at draw.
        if (surface != defaultSurface) {
            EGLExt.eglPresentationTimeANDROID(eglDisplay, surface, System.nanoTime());
        }
        EGL14.eglSwapBuffers(eglDisplay, surface);
    }

    /**
     * Texture coordinates (0,0 is the bitmap's top-left) for the quad corners. Portrait takes
     * output (u, v) from frame (v, 1 - u), the front camera from (1 - v, 1 - u); landscape
     * mirrors u for the front camera.
     */
    private static float[] textureCoordinates(boolean portrait, boolean isFront) {
        // Corners in VERTICES order. Example for portrait on the back camera: the top-left corner
        // (0,0) maps to (v, 1-u) = (0,1), the bitmap's bottom-left, which is a quarter turn
        // clockwise. The front camera instead maps it to (1,1), mirroring the result.
        float[] corners = {0f, 0f, 0f, 1f, 1f, 1f, 1f, 0f};
        float[] coords = new float[corners.length];
        for (int i = 0; i < corners.length; i += 2) {
            float u = corners[i];
            float v = corners[i + 1];
            if (portrait) {
                coords[i] = isFront ? 1 - v : v;
                coords[i + 1] = 1 - u;
            } else {
                coords[i] = isFront ? 1 - u : u;
                coords[i + 1] = v;
            }
        }
        return coords;
    }

    /**
     * Re-makes this context current so the deletes reach its objects. It then detaches, destroys
     * the default surface and the context, and resets both handles so that a later init starts
     * fresh.
     */
    public void releaseGl() {
        EGL14.eglMakeCurrent(eglDisplay, defaultSurface, defaultSurface, eglContext);
        GLES20.glDeleteProgram(program);
        GLES20.glDeleteTextures(2, new int[]{cameraTexture, frameTexture}, 0);
        EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(eglDisplay, defaultSurface);
        EGL14.eglDestroyContext(eglDisplay, eglContext);
        defaultSurface = EGL14.EGL_NO_SURFACE;
        eglContext = EGL14.EGL_NO_CONTEXT;
    }

    /**
     * Leaves texture bound to target as a side effect.
     */
    private static void setupTexture(int target, int texture) {
        GLES20.glBindTexture(target, texture);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    /**
     * Compiles both shaders, attaches them and links. The returned name is what render passes to
     * glUseProgram.
     */
    private static int createProgram() {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}

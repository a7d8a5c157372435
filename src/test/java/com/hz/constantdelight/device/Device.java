/*
 * Supplies the hardware a phone has and Robolectric lacks, as shadows plus one content provider,
 * with executors from hardware() acting as the device's real-time threads. Camera frames, sensor
 * readings, location fixes and preview frames are produced on those threads and handed to the
 * app's thread through a Handler or ImageReader's native-event entry, each guarded so at most one
 * delivery waits at a time. Pixels come from view(), which caches one NV21 buffer per size and is
 * shared by the camera2 frames and the old Camera preview. CaptureSession's resetter shuts down
 * every hardware executor between tests, including those of sensors and location.
 */
package com.hz.constantdelight.device;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.content.res.Configuration;
import android.database.MatrixCursor;
import android.graphics.ImageFormat;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.location.Location;
import android.location.LocationManager;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaCodecInfo;
import android.media.MediaCodecInfo.CodecCapabilities;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewTreeObserver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * THE DEVICE: what a phone delivers to the app that the host (Robolectric) does not, as shadows
 * listed in robolectric.properties so that tests and the launcher run on the same device.
 * <ul>
 * <li>{@link Screen}, {@link Surfaces}: a TextureView gets its surface texture, a SurfaceView its
 * surface, when it is first drawn after layout.
 * <li>{@link Cameras}, {@link CaptureSession}, {@link Reader}: a back and a front camera with 16:9
 * preview sizes; a repeating capture request streams 30 frames a second of a YUV_420_888 image into
 * the ImageReaders it targets, which hand them out as Images with planes; {@link OldCamera}: the same
 * camera's preview through the old API, NV21. The camera sees plain grey, or the picture named by the
 * system property camera.picture; the pose stand-in (system property pose.landmarks.file) says where
 * the person is.
 * <li>{@link Sensors}: accelerometer, magnetometer and light sensor of a phone standing upright in
 * portrait (on its side in landscape) in a lit room, read out to registered listeners at their rate; a reading is dropped while
 * the last one is still undelivered.
 * <li>{@link Place}: the phone's location (system property location, "lat,lng").
 * <li>{@link Gallery}: the photo gallery in the media store (the start installs it).
 * <li>{@link Player}: every media source plays (one second long); {@link Recorder}: prepare()
 * writes the output file as a one-second MPEG-4 clip of grey H.264 frames (recording.mp4 beside
 * this class), which {@link Decoders}' H.264 decoder plays (Robolectric's codec passes frames on).
 * </ul>
 */
public final class Device {
    private Device() {
    }

    /** Real-time threads of the device's hardware (camera, sensors); they stop with the test. */
    private static final List<ScheduledExecutorService> HARDWARE = new ArrayList<>();

    private static synchronized ScheduledExecutorService hardware(String name) {
        // Daemon threads, so a schedule still running never keeps the JVM from exiting.
        ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "device-" + name);
            t.setDaemon(true);
            return t;
        });
        HARDWARE.add(thread);
        return thread;
    }

    private static synchronized void stopHardware() {
        // shutdownNow interrupts running ticks and drops scheduled ones; clearing the list lets
        // the stopped executors be collected.
        HARDWARE.forEach(ScheduledExecutorService::shutdownNow);
        HARDWARE.clear();
    }

    /**
     * A TextureView gets a SurfaceTexture at its first pre-draw with a non-zero size, and its
     * listener hears onSurfaceTextureAvailable with that size.
     */
    @Implements(TextureView.class)
    public static class Screen extends ShadowTextureView {
        @RealObject
        private TextureView view;

        @Implementation
        protected void onAttachedToWindow() {
            // @Direct runs TextureView's own onAttachedToWindow rather than this shadow, so the
            // real attach logic happens before the listener is added.
            reflector(TextureViewReflector.class, view).onAttachedToWindow();
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Passes before layout have zero size and keep the listener installed, so a
                    // later pass can still create the surface.
                    if (view.getWidth() > 0 && view.getHeight() > 0) {
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        // A view that already has a texture keeps it; no second texture is made
                        // and the listener is not told twice.
                        if (view.getSurfaceTexture() == null) {
                            SurfaceTexture surface = new SurfaceTexture(false);
                            // Written straight into mSurface through the reflector, so
                            // getSurfaceTexture returns it from now on.
                            reflector(TextureViewReflector.class, view).setSurface(surface);
                            TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
                            if (listener != null) {
                                listener.onSurfaceTextureAvailable(surface, view.getWidth(), view.getHeight());
                            }
                        }
                    }
                    // Returning true lets the draw go ahead.
                    return true;
                }
            });
        }
    }

    /**
     * A SurfaceView gets its surface when it is first drawn after layout and loses it when it leaves
     * the window; its holder's callbacks hear of both.
     */
    @Implements(SurfaceView.class)
    public static class Surfaces extends ShadowSurfaceView {
        @RealObject
        private SurfaceView view;
        /**
         * True between surfaceCreated and surfaceDestroyed, keeping the two paired across attach
         * and detach.
         */
        private boolean created;

        @Implementation
        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            FakeSurfaceHolder holder = getFakeSurfaceHolder();
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (view.getWidth() > 0 && view.getHeight() > 0) {
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (!created) {
                            created = true;
                            // The callbacks are copied first, so one that adds or removes
                            // callbacks while being notified cannot disturb the iteration.
                            new ArrayList<>(holder.getCallbacks()).forEach(callback -> callback.surfaceCreated(holder));
                            // surfaceChanged follows surfaceCreated, reporting RGBA_8888 and the
                            // view's size at this draw.
                            holder.emitSurfaceChanged(PixelFormat.RGBA_8888, view.getWidth(), view.getHeight());
                        }
                    }
                    return true;
                }
            });
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Removed at the first detach; a later attach registers both listeners afresh
                    // through onAttachedToWindow.
                    view.removeOnAttachStateChangeListener(this);
                    if (created) {
                        created = false;
                        new ArrayList<>(holder.getCallbacks()).forEach(callback -> callback.surfaceDestroyed(holder));
                    }
                }
            });
        }
    }

    /**
     * Reflector for the real TextureView: its unshadowed onAttachedToWindow and a setter for the
     * private mSurface field.
     */
    @ForType(TextureView.class)
    interface TextureViewReflector {
        @Direct
        void onAttachedToWindow();

        @Accessor("mSurface")
        void setSurface(SurfaceTexture surface);
    }

    @Implements(CameraManager.class)
    public static class Cameras extends ShadowCameraManager {
        @Implementation
        @Override
        protected String[] getCameraIdList() throws CameraAccessException {
            // Cameras are added on the first listing, only when none exist, so a test that added
            // its own keeps them and repeated calls add nothing twice. The back camera gets id
            // "0", the front "1".
            if (super.getCameraIdList().length == 0) {
                addCamera("0", camera(CameraCharacteristics.LENS_FACING_BACK));
                addCamera("1", camera(CameraCharacteristics.LENS_FACING_FRONT));
            }
            return super.getCameraIdList();
        }

        private static CameraCharacteristics camera(int facing) {
            CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            ShadowCameraCharacteristics shadow = org.robolectric.shadow.api.Shadow.extract(characteristics);
            shadow.set(CameraCharacteristics.LENS_FACING, facing);
            // Sensor orientation 270 for the front camera and 90 for the back, the angle apps use
            // to rotate frames upright.
            shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, facing == CameraCharacteristics.LENS_FACING_FRONT ? 270 : 90);
            StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
            // Heights use integer division: 1920 gives 1080, 1280 gives 720, 960 gives 540, 640
            // gives 360 and 320 gives 180, all exactly 16:9.
            for (int width : new int[]{1920, 1280, 960, 640, 320}) {
                sizes.addOutputSize(new Size(width, width * 9 / 16));
            }
            shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
            return characteristics;
        }
    }

    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    public static class CaptureSession extends ShadowCameraCaptureSessionImpl {
        /**
         * 1000 / 30 is 33 ms in integer arithmetic, about 30 frames a second; OldCamera's preview
         * uses the same period.
         */
        static final long FRAME_MILLIS = 1000 / 30;
        private ScheduledExecutorService stream;

        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback,
                                          Handler handler) throws CameraAccessException {
            // A new repeating request replaces the running one, so a session feeds one stream at a
            // time.
            stopStream();
            // Copied so that later changes to the request's targets do not change what the running
            // stream feeds.
            List<Surface> targets = new ArrayList<>(request.getTargets());
            stream = hardware("camera");
            // Every tick, each target that belongs to an ImageReader of this shadow gets a frame;
            // other surfaces, such as those of preview views, have no reader and get none.
            stream.scheduleAtFixedRate(() -> {
                for (Surface target : targets) {
                    Reader reader = Reader.of(target);
                    if (reader != null) {
                        reader.deliver();
                    }
                }
            }, 0, FRAME_MILLIS, TimeUnit.MILLISECONDS);
            // The superclass still records the request and supplies the return value.
            return super.setRepeatingRequest(request, callback, handler);
        }

        @Implementation
        protected void stopRepeating() {
            stopStream();
        }

        @Implementation
        @Override
        protected void close() {
            stopStream();
            super.close();
        }

        private void stopStream() {
            if (stream != null) {
                stream.shutdownNow();
                stream = null;
            }
        }

        /**
         * Robolectric calls this between tests; it stops every hardware thread, not only camera
         * streams.
         */
        @Resetter
        public static void reset() {
            stopHardware();
        }
    }

    /** An ImageReader fed by the device's camera. */
    @Implements(ImageReader.class)
    public static class Reader {
        /**
         * Maps each surface this shadow handed out to its reader, which is how a capture request's
         * target leads back to the reader; weak keys drop an entry once its surface is
         * unreachable. Guarded by Reader.class.
         */
        private static final Map<Surface, Reader> BY_SURFACE = new WeakHashMap<>();
        @RealObject
        private ImageReader reader;
        /**
         * Only the newest frame is held; one not yet acquired is replaced by the next delivery.
         */
        private Frame latest;

        static synchronized Reader of(Surface surface) {
            return BY_SURFACE.get(surface);
        }

        @Implementation
        protected Surface nativeGetSurface() {
            // A plain Surface is returned instead of a native one and registered, so
            // CaptureSession can find this reader from a request target.
            Surface surface = new Surface();
            synchronized (Reader.class) {
                BY_SURFACE.put(surface, this);
            }
            return surface;
        }

        @Implementation
        protected Image acquireLatestImage() {
            // The frame is handed out once: it is cleared, so a second acquire before the next
            // delivery returns null.
            synchronized (this) {
                Frame frame = latest;
                latest = null;
                return frame;
            }
        }

        @Implementation
        protected Image acquireNextImage() {
            // With only one frame held, the next image and the latest image are the same frame.
            return acquireLatestImage();
        }

        /** A new frame from the camera, announced to the reader's listener as the platform does. */
        void deliver() {
            // Only YUV_420_888 readers get frames; a reader of any other format never hears from
            // the camera.
            if (reader.getImageFormat() != ImageFormat.YUV_420_888) {
                return;
            }
            synchronized (this) {
                // Built under the lock because the app acquires on another thread; the timestamp
                // is elapsed realtime in nanoseconds.
                latest = new Frame(reader.getWidth(), reader.getHeight(), SystemClock.elapsedRealtimeNanos());
            }
            // postEventFromNative is the static method ImageReader's native side calls when a
            // frame arrives, so the reader's image-available listener is told through the reader's
            // own event path.
            ReflectionHelpers.callStaticMethod(ImageReader.class, "postEventFromNative",
                    ClassParameter.from(Object.class, new WeakReference<>(reader)));
        }
    }

    /** What the camera sees, as NV21 (the Y plane, then V and U interleaved) of that size, one per size. */
    private static final Map<Size, byte[]> VIEWS = new java.util.HashMap<>();

    /**
     * The picture named by the system property camera.picture fitted into the frame on mid grey, or
     * mid grey alone.
     */
    static synchronized byte[] view(int width, int height) {
        // Computed once per size and then shared: Frame wraps this very array, while OldCamera
        // clones it before handing it out. The method's lock keeps the HashMap single-threaded.
        return VIEWS.computeIfAbsent(new Size(width, height), size -> {
            // NV21 takes 1.5 bytes a pixel, a full Y plane plus quarter-size V and U: 1280 by 720
            // gives 921600 + 460800 = 1382400 bytes.
            byte[] nv21 = new byte[width * height * 3 / 2];
            // 128 everywhere is mid grey with neutral chroma, which is the whole picture when no
            // file is named.
            Arrays.fill(nv21, (byte) 128);
            String file = System.getProperty("camera.picture");
            if (file == null) {
                return nv21;
            }
            java.awt.image.BufferedImage picture;
            try {
                // An unreadable file surfaces as IllegalStateException on whichever thread first
                // asks for this size.
                picture = javax.imageio.ImageIO.read(new java.io.File(file));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // Fits the picture inside the frame keeping its aspect ratio: 1000 by 1000 into 1280
            // by 720 gives scale 0.72, a 720 by 720 image at left 280 and top 0, with grey bars at
            // the sides.
            double scale = Math.min((double) width / picture.getWidth(), (double) height / picture.getHeight());
            int w = (int) (picture.getWidth() * scale);
            int h = (int) (picture.getHeight() * scale);
            int left = (width - w) / 2;
            int top = (height - h) / 2;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Nearest-neighbour sampling: each frame pixel reads the picture pixel at its
                    // position divided by scale.
                    int rgb = picture.getRGB((int) (x / scale), (int) (y / scale));
                    int r = rgb >> 16 & 0xff;
                    int g = rgb >> 8 & 0xff;
                    int b = rgb & 0xff;
                    int px = left + x;
                    int py = top + y;
                    // The weights 77 + 150 + 29 sum to 256, so >> 8 keeps Y within 0 to 255: white
                    // gives 255 and black 0.
                    nv21[py * width + px] = (byte) ((77 * r + 150 * g + 29 * b) >> 8);
                    // One chroma pair per 2 by 2 block, taken from the pixel whose frame
                    // coordinates are both even.
                    if (px % 2 == 0 && py % 2 == 0) {
                        // Chroma row py/2 starts at width*height + (py/2)*width, and px is even,
                        // so V sits at an even index with U right after it: width 4, height 2,
                        // pixel (2,0) puts V at 8 + 0 + 2 = 10 and U at 11.
                        int vu = width * height + py / 2 * width + px;
                        // Each chroma weight set sums to zero, so grey input (r = g = b) gives
                        // exactly 128.
                        nv21[vu] = (byte) (((128 * r - 107 * g - 21 * b) >> 8) + 128);
                        nv21[vu + 1] = (byte) (((-43 * r - 85 * g + 128 * b) >> 8) + 128);
                    }
                }
            }
            return nv21;
        });
    }

    /** One YUV_420_888 camera frame: a Y plane and interleaved chroma planes of what the camera sees. */
    static final class Frame extends Image {
        private final int width;
        private final int height;
        private final long timestamp;
        /**
         * Ordered Y, U, V as YUV_420_888 lists its planes; all three are views of the one cached
         * array.
         */
        private final Plane[] planes;

        Frame(int width, int height, long timestamp) {
            this.width = width;
            this.height = height;
            this.timestamp = timestamp;
            // Image's validity flag, set here and cleared again by close().
            mIsImageValid = true;
            byte[] view = view(width, height);
            // The chroma area is the width*height/2 bytes after the Y plane; slice() makes its
            // index 0 the first V byte.
            ByteBuffer vu = ByteBuffer.wrap(view, width * height, width * height / 2).slice();
            planes = new Plane[]{
                    plane(width, 1, ByteBuffer.wrap(view, 0, width * height).slice()),
                    plane(width, 2, slice(vu, 1)),
                    plane(width, 2, slice(vu, 0))};
        }

        /**
         * duplicate leaves the shared buffer's position alone; the slice then begins at offset and
         * shares the bytes.
         */
        private static ByteBuffer slice(ByteBuffer buffer, int offset) {
            ByteBuffer b = buffer.duplicate();
            b.position(offset);
            return b.slice();
        }

        private static Plane plane(int rowStride, int pixelStride, ByteBuffer buffer) {
            return new Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return pixelStride;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return buffer;
                }
            };
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return timestamp;
        }

        public int getTransform() {
            return 0;
        }

        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public void close() {
            // Only marks the frame invalid; the array stays cached for later frames of the same
            // size.
            mIsImageValid = false;
        }
    }

    @Implements(SensorManager.class)
    public static class Sensors extends ShadowSensorManager {
        /**
         * The three sensors this device has; getDefaultSensor installs them together.
         */
        private static final int[] TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_LIGHT};

        @Implementation
        @Override
        protected Sensor getDefaultSensor(int type) {
            // No accelerometer means a manager with no sensors yet, so all three are added at the
            // first lookup of any type.
            if (super.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null) {
                for (int t : TYPES) {
                    addSensor(ShadowSensor.newInstance(t));
                }
            }
            return super.getDefaultSensor(type);
        }

        @Implementation
        @Override
        protected boolean registerListener(SensorEventListener listener, Sensor sensor, int rate) {
            return register(listener, sensor, rate, null);
        }

        @Implementation
        @Override
        protected boolean registerListener(SensorEventListener listener, Sensor sensor, int rate, Handler handler) {
            return register(listener, sensor, rate, handler);
        }

        private boolean register(SensorEventListener listener, Sensor sensor, int rate, Handler handler) {
            // The superclass records the listener, which hasListener checks on every tick; a null
            // sensor or refused registration starts no thread and returns false.
            if (sensor == null || !super.registerListener(listener, sensor, rate)) {
                return false;
            }
            // Events go to the caller's handler, or else to the main looper.
            Handler target = handler != null ? handler : new Handler(Looper.getMainLooper());
            // The named rates map to 5, 20, 66 or 200 ms; any other rate is read as microseconds,
            // so 10000 gives 10 ms. Math.max below keeps the period at least 5 ms, so rates under
            // 5000 cannot schedule a zero period.
            long period = rate == SensorManager.SENSOR_DELAY_FASTEST ? 5 : rate == SensorManager.SENSOR_DELAY_GAME ? 20
                    : rate == SensorManager.SENSOR_DELAY_UI ? 66 : rate == SensorManager.SENSOR_DELAY_NORMAL ? 200 : rate / 1000;
            ScheduledExecutorService readout = hardware("sensor");
            AtomicBoolean undelivered = new AtomicBoolean();
            readout.scheduleAtFixedRate(() -> {
                // Once the listener is unregistered, the readout stops itself at its next tick;
                // shutdown lets no further tick start.
                if (!hasListener(listener, sensor)) {
                    readout.shutdown();
                    return;
                }
                // as a sensor's event queue does: a reading is dropped while the last one waits
                if (!undelivered.compareAndSet(false, true)) {
                    return;
                }
                SensorEvent event = new SensorEvent(sensor, SensorManager.SENSOR_STATUS_ACCURACY_HIGH,
                        SystemClock.elapsedRealtimeNanos(), reading(sensor.getType()));
                // The flag is cleared when the posted event runs, whether or not the listener is
                // still there, so readout resumes after each delivery.
                target.post(() -> {
                    undelivered.set(false);
                    // Checked again at delivery, because the listener may unregister while the
                    // event waits in the queue.
                    if (hasListener(listener, sensor)) {
                        listener.onSensorChanged(event);
                    }
                });
            }, 0, Math.max(period, 5), TimeUnit.MILLISECONDS);
            return true;
        }

        /**
         * Held as the screen shown asks: upright in portrait, gravity along the screen's y axis; in
         * landscape on its left side and leaned back 5°, gravity along the x axis. The earth's field
         * ahead and down.
         */
        private static float[] reading(int type) {
            // Read at every reading, so a configuration change to landscape alters the next
            // reading.
            boolean landscape = RuntimeEnvironment.getApplication().getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE;
            float g = SensorManager.GRAVITY_EARTH, lean = (float) Math.toRadians(5);
            switch (type) {
                case Sensor.TYPE_ACCELEROMETER:
                    // Portrait gives (0, 9.81, 0); landscape leaned back 5 degrees gives x = g·cos
                    // 5° ≈ 9.77 and z = g·sin 5° ≈ 0.85.
                    return landscape ? new float[]{g * (float) Math.cos(lean), 0f, g * (float) Math.sin(lean)} : new float[]{0f, g, 0f};
                case Sensor.TYPE_MAGNETIC_FIELD:
                    // The horizontal part, -30, lies on the same axis as gravity (y in portrait, x
                    // in landscape) and z is -25 in both, a field of about 39 μT.
                    return landscape ? new float[]{-30f, 0f, -25f} : new float[]{0f, -30f, -25f};
                default:
                    // The light sensor and any other type report 300 in values[0], which for light
                    // is lux.
                    return new float[]{300f, 0f, 0f};
            }
        }
    }

    /**
     * The same back camera through the old API (android.hardware.Camera): its preview streams what the
     * camera sees, NV21 of the preview size, to the preview callback on the main thread.
     */
    @Implements(Camera.class)
    public static class OldCamera extends ShadowCamera {
        @RealObject
        private Camera camera;
        private ScheduledExecutorService stream;
        private Camera.PreviewCallback callback;
        /**
         * Whether the current callback is cleared after its first frame.
         */
        private boolean oneShot;

        @Implementation
        @Override
        protected void setPreviewCallback(Camera.PreviewCallback callback) {
            super.setPreviewCallback(callback);
            // Kept here as well, because this shadow, not the superclass, delivers the frames.
            this.callback = callback;
            oneShot = false;
        }

        @Implementation
        @Override
        protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
            super.setOneShotPreviewCallback(callback);
            this.callback = callback;
            oneShot = true;
        }

        @Implementation
        @Override
        protected void startPreview() {
            // Any earlier stream stops first, so calling startPreview twice still runs one stream.
            super.startPreview();
            stopStream();
            Handler main = new Handler(Looper.getMainLooper());
            AtomicBoolean undelivered = new AtomicBoolean();
            stream = hardware("camera");
            stream.scheduleAtFixedRate(() -> {
                // At most one frame waits on the main looper; ticks that come while it waits are
                // dropped.
                if (undelivered.compareAndSet(false, true)) {
                    main.post(() -> {
                        undelivered.set(false);
                        deliver();
                    });
                }
            }, 0, CaptureSession.FRAME_MILLIS, TimeUnit.MILLISECONDS);
        }

        private void deliver() {
            Camera.PreviewCallback target = callback;
            // A frame queued before stopPreview, or before the callback was cleared, is dropped
            // here.
            if (target == null || !isPreviewing()) {
                return;
            }
            if (oneShot) {
                // Goes through the overridden setter, so both this shadow's and the superclass's
                // callback are cleared before the frame is handed over; a one-shot callback that
                // registers itself again inside onPreviewFrame stays registered.
                setOneShotPreviewCallback(null);
            }
            Camera.Size size = camera.getParameters().getPreviewSize();
            // Cloned so a callback that writes into its buffer cannot change the cached picture
            // every frame of this size shares.
            target.onPreviewFrame(view(size.width, size.height).clone(), camera);
        }

        @Implementation
        @Override
        protected void stopPreview() {
            stopStream();
            super.stopPreview();
        }

        @Implementation
        @Override
        protected void release() {
            stopStream();
            super.release();
        }

        private void stopStream() {
            if (stream != null) {
                stream.shutdownNow();
                stream = null;
            }
        }
    }

    /**
     * Where the phone is: the system property location ("lat,lng"), by default a street near the
     * seeded stores; location and its GPS and network providers are on, and a fix comes every second to
     * the listeners.
     */
    @Implements(LocationManager.class)
    public static class Place extends ShadowLocationManager {
        /**
         * One executor per LocationManager shadow, started when the shadow is made; only the
         * resetter's stopHardware stops it.
         */
        private final ScheduledExecutorService fixes = hardware("location");

        /**
         * Whether the network provider has been switched on, which happens once per shadow at the
         * first provider check.
         */
        private boolean on;

        public Place() {
            Handler main = new Handler(Looper.getMainLooper());
            AtomicBoolean undelivered = new AtomicBoolean();
            // Once a second, unless the previous fix is still waiting, the main thread gets one
            // fix for each enabled provider among GPS and network.
            fixes.scheduleAtFixedRate(() -> {
                if (undelivered.compareAndSet(false, true)) {
                    main.post(() -> {
                        undelivered.set(false);
                        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                            // This check also performs the first-use switch-on, so the network
                            // provider is enabled by the first tick.
                            if (isProviderEnabled(provider)) {
                                simulateLocation(fix(provider));
                            }
                        }
                    });
                }
            }, 0, 1, TimeUnit.SECONDS);
        }

        @Implementation
        @Override
        protected boolean isProviderEnabled(String provider) {
            if (!on) {
                on = true;
                // Only the network provider is switched on here; GPS keeps whatever state the
                // superclass reports.
                setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
            }
            return super.isProviderEnabled(provider);
        }

        @Implementation
        @Override
        protected Location getLastKnownLocation(String provider) {
            Location last = super.getLastKnownLocation(provider);
            // With no recorded fix, an enabled provider answers with a fresh one; a disabled
            // provider returns the null it has.
            return last != null || !isProviderEnabled(provider) ? last : fix(provider);
        }

        private static Location fix(String provider) {
            // Read on every fix, so changing the property moves the phone from the next fix on;
            // the value is two numbers separated by a comma, spaces allowed around each.
            String[] latLng = System.getProperty("location", "30.259,120.155").split(",");
            Location location = new Location(provider);
            location.setLatitude(Double.parseDouble(latLng[0].trim()));
            location.setLongitude(Double.parseDouble(latLng[1].trim()));
            // 10 m accuracy; the time comes from the wall clock, the elapsed time from the
            // device's realtime clock.
            location.setAccuracy(10);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            return location;
        }
    }

    /**
     * The phone's photo gallery as the media store lists it: the image files of the folder named by
     * the system property gallery.dir (by default src/test/resources/gallery), then the pictures apps
     * add (a camera's), numbered from 1 in that order. Every query answers the images, in the columns
     * asked for, within the query's limit and offset; a picture is its own thumbnail; videos and audio
     * there are none.
     */
    public static final class Gallery extends ContentProvider {
        /**
         * Files apps have inserted, in insert order, listed after the folder's files; nothing in
         * this class removes them.
         */
        private static final List<File> ADDED = new ArrayList<>();

        public static synchronized List<File> pictures() {
            // The folder is listed again on every call, so files put there later appear; a missing
            // folder gives null and leaves only the added pictures.
            File[] files = new File(System.getProperty("gallery.dir", "src/test/resources/gallery")).listFiles(
                    f -> f.getName().matches("(?i).+\\.(png|jpe?g|webp|gif|bmp)"));
            List<File> all = new ArrayList<>(files == null ? new ArrayList<>() : Arrays.asList(files));
            // Sorting by path fixes the numbering, the nth file having id n; a file added to the
            // folder renumbers every later one, inserted pictures included.
            all.sort(null);
            all.addAll(ADDED);
            return all;
        }

        public static Uri uri(int number) {
            return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, number);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            args = args == null ? Bundle.EMPTY : args;
            // The limit is either the SQL limit text or built from QUERY_ARG_LIMIT and
            // QUERY_ARG_OFFSET, so limit 20 and offset 40 give "20 offset 40". It is appended to
            // the sort order as " limit …" for the other query to parse; with no limit the
            // trailing " limit " has no number and the pattern there ignores it.
            String limit = args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT, args.containsKey(ContentResolver.QUERY_ARG_LIMIT)
                    ? args.getInt(ContentResolver.QUERY_ARG_LIMIT) + " offset " + args.getInt(ContentResolver.QUERY_ARG_OFFSET) : "");
            return query(uri, projection, args.getString(ContentResolver.QUERY_ARG_SQL_SELECTION),
                    args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS),
                    args.getString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "") + " limit " + limit);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            List<File> pictures = pictures();
            // With no projection every listed column is returned; a given projection is copied
            // before its names are rewritten below.
            String[] columns = projection != null ? projection.clone() : new String[]{MediaStore.MediaColumns._ID,
                    MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DISPLAY_NAME,
                    MediaStore.MediaColumns.TITLE, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.WIDTH,
                    MediaStore.MediaColumns.HEIGHT, MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED, MediaStore.MediaColumns.DATE_TAKEN,
                    MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.MediaColumns.ORIENTATION, MediaStore.MediaColumns.DURATION};
            // Strips SQL aliases, keeping what follows "as": "count(*) AS count" becomes "count",
            // which value() answers with the number of pictures.
            for (int i = 0; i < columns.length; i++) columns[i] = columns[i].replaceFirst("(?i).*\\sas\\s+", "").trim();
            MatrixCursor cursor = new MatrixCursor(columns);
            List<String> asked = selectionArgs == null ? new ArrayList<>() : Arrays.asList(selectionArgs);
            String where = selection == null ? "" : selection;
            // Images are answered unless the path names video or audio, or the selection mentions
            // media_type without asking for 1, either as an argument "1" or as media_type = 1 in
            // the text.
            boolean images = !uri.getPath().matches(".*/(video|audio)(/.*)?")
                    && (!where.contains(MediaStore.Files.FileColumns.MEDIA_TYPE) || asked.contains("1")
                    || where.matches(".*media_type\\s*=\\s*1\\b.*"));
            // Group 1 is the count; group 4, after "offset" or a comma, is taken as the offset.
            java.util.regex.Matcher page = java.util.regex.Pattern.compile("(?i)limit\\s+(\\d+)(\\s*(offset\\s+|,\\s*)(\\d+))?")
                    .matcher(sortOrder == null ? "" : sortOrder);
            int offset = 0;
            // No limit means every matching picture is returned.
            int count = Integer.MAX_VALUE;
            if (page.find()) {
                count = Integer.parseInt(page.group(1));
                if (page.group(4) != null) offset = Integer.parseInt(page.group(4));
            }
            // A URI ending in a number asks for that one picture.
            String one = uri.getLastPathSegment();
            for (int i = 0; images && i < pictures.size(); i++) {
                File file = pictures.get(i);
                String bucket = String.valueOf(bucket(file));
                // Skipped when the URI names another picture, when the selection mentions image_id
                // without this picture's number among the arguments, or when it mentions bucket_id
                // without this picture's bucket; no other selection terms are applied.
                if (one != null && one.matches("\\d+") && Integer.parseInt(one) != i + 1
                        || where.contains("image_id") && !asked.contains(String.valueOf(i + 1))
                        || where.contains(MediaStore.MediaColumns.BUCKET_ID) && !asked.contains(bucket)) {
                    continue;
                }
                // The offset counts only rows that passed the filters: with offset 2 and count 3,
                // matches 1 and 2 are skipped and matches 3 to 5 returned.
                if (offset-- > 0) continue;
                if (count-- <= 0) break;
                Object[] row = new Object[columns.length];
                // Ids are 1-based positions in the full list, not in the page.
                for (int c = 0; c < columns.length; c++) row[c] = value(columns[c], i + 1, file, pictures.size());
                cursor.addRow(row);
            }
            return cursor;
        }

        private static int bucket(File file) {
            // The hash of the lower-cased folder path, so files in one folder share a bucket id
            // and a query filtering by that id computes the same value.
            return file.getAbsoluteFile().getParent().toLowerCase(java.util.Locale.ROOT).hashCode();
        }

        private static Object value(String column, int number, File file, int count) {
            switch (column) {
                case MediaStore.MediaColumns._ID:
                    return number;
                case MediaStore.MediaColumns.DATA:
                    return file.getAbsolutePath();
                case MediaStore.MediaColumns.MIME_TYPE:
                    return mime(file);
                case MediaStore.MediaColumns.DISPLAY_NAME:
                case MediaStore.MediaColumns.TITLE:
                    return file.getName();
                case MediaStore.MediaColumns.SIZE:
                    return file.length();
                case MediaStore.MediaColumns.WIDTH:
                case MediaStore.MediaColumns.HEIGHT:
                    try {
                        java.awt.image.BufferedImage image = javax.imageio.ImageIO.read(file);
                        // Decodes the whole image for each width or height cell; a format ImageIO
                        // cannot read reports 0.
                        return image == null ? 0 : column.equals(MediaStore.MediaColumns.WIDTH) ? image.getWidth() : image.getHeight();
                    } catch (IOException e) {
                        return 0;
                    }
                case MediaStore.MediaColumns.BUCKET_ID:
                    return bucket(file);
                case MediaStore.MediaColumns.BUCKET_DISPLAY_NAME:
                    return file.getAbsoluteFile().getParentFile().getName();
                case MediaStore.MediaColumns.DATE_ADDED:
                case MediaStore.MediaColumns.DATE_MODIFIED:
                    // Added and modified dates are in seconds, date taken in milliseconds,
                    // matching the units of those media store columns.
                    return file.lastModified() / 1000;
                case MediaStore.MediaColumns.DATE_TAKEN:
                    return file.lastModified();
                case MediaStore.Files.FileColumns.MEDIA_TYPE:
                    return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
                case MediaStore.MediaColumns.ORIENTATION:
                case MediaStore.MediaColumns.DURATION:
                    return 0;
                // The column left by stripping an alias such as count(*) AS count.
                case "count":
                    return count;
                // Any other column is null in the row.
                default:
                    return null;
            }
        }

        private static String mime(File file) {
            // The extension after the last dot, lower-cased; jpg becomes image/jpeg and others
            // pass through, so photo.PNG gives image/png.
            String extension = file.getName().replaceFirst(".*\\.", "").toLowerCase(java.util.Locale.ROOT);
            return "image/" + (extension.equals("jpg") ? "jpeg" : extension);
        }

        @Override
        public String getType(Uri uri) {
            List<File> pictures = pictures();
            String one = uri.getLastPathSegment();
            // Same numbering as query; only numbers up to the picture count get a type, others get
            // null.
            return one != null && one.matches("\\d+") && Integer.parseInt(one) <= pictures.size()
                    ? mime(pictures.get(Integer.parseInt(one) - 1)) : null;
        }

        /** A picture an app adds (a camera's): an empty file, written through openFile, listed from now on. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            values = values != null ? values : new ContentValues();
            String mime = values.getAsString(MediaStore.MediaColumns.MIME_TYPE) != null
                    ? values.getAsString(MediaStore.MediaColumns.MIME_TYPE) : "image/jpeg";
            String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) != null
                    ? values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) : "IMG_" + System.currentTimeMillis();
            // A name without an extension gets one from the MIME subtype: image/jpeg gives .jpg,
            // image/png gives .png.
            if (!name.contains(".")) name += "." + mime.replaceFirst(".*/", "").replace("jpeg", "jpg");
            try {
                // Each insert gets its own temporary folder, so two inserts with one name never
                // collide and each picture lands in a bucket of its own.
                File file = new File(Files.createTempDirectory("camera").toFile(), name);
                file.createNewFile();
                synchronized (Gallery.class) {
                    ADDED.add(file);
                }
                // The new picture is last, so its number is the list size; that number shifts if
                // files are later added to the gallery folder.
                return uri(pictures().size());
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            List<File> pictures = pictures();
            String one = uri.getLastPathSegment();
            // Only numbers from 1 to the picture count open a file; anything else is
            // FileNotFoundException.
            if (one == null || !one.matches("\\d+") || Integer.parseInt(one) < 1 || Integer.parseInt(one) > pictures.size()) {
                throw new FileNotFoundException(uri.toString());
            }
            // Mode strings such as "r" or "rw" go through parseMode; writing to an inserted
            // picture fills its empty file.
            return ParcelFileDescriptor.open(pictures.get(Integer.parseInt(one) - 1), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Deleting and updating change nothing and report 0 rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        /**
         * Any source gets a default MediaInfo before the shadow sets it, so no source fails for
         * lack of registered media info.
         */
        @Override
        public void doSetDataSource(DataSource dataSource) {
            if (getMediaInfo(dataSource) == null) {
                addMediaInfo(dataSource, new MediaInfo());
            }
            super.doSetDataSource(dataSource);
        }

        /**
         * One pending message per event: at the end of a looping source the shadow's restart and its
         * handler each schedule the next one, which left unchecked doubles the events every loop.
         */
        @Override
        public void postEventDelayed(MediaEvent event, long delay) {
            // Removes any queued message of code 1 carrying this same event before posting it
            // again, so at most one of each event is pending.
            ReflectionHelpers.<Handler>getField(this, "handler").removeMessages(1, event);
            super.postEventDelayed(event, delay);
        }
    }

    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        @Implementation
        @Override
        protected void prepare() {
            // With no output path set nothing is written and prepare continues as the shadow
            // would.
            if (getOutputPath() != null) {
                // Loaded from beside Device.class on the class path and written over the output
                // file on every prepare, before recording starts.
                try (InputStream clip = Device.class.getResourceAsStream("recording.mp4")) {
                    Files.write(Paths.get(getOutputPath()), clip.readAllBytes());
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            // Runs after the write, so the shadow's prepared state comes only once the file
            // exists.
            super.prepare();
        }
    }

    /** The phone's codecs: one H.264 video decoder, through which Robolectric's codec passes frames as they are. */
    @Implements(MediaCodecList.class)
    public static class Decoders extends ShadowMediaCodecList {
        /**
         * The list holds exactly one codec; getNewCodecInfoAt ignores its index and always builds
         * the same one.
         */
        @Implementation
        protected static int native_getCodecCount() {
            return 1;
        }

        @Implementation
        protected static MediaCodecInfo getNewCodecInfoAt(int index) {
            CodecProfileLevel level = new CodecProfileLevel();
            level.profile = CodecProfileLevel.AVCProfileBaseline;
            level.level = CodecProfileLevel.AVCLevel51;
            // Advertises AVC baseline profile up to level 5.1 at 1920 by 1080 with the flexible
            // YUV420 color format.
            return MediaCodecInfoBuilder.newBuilder().setName("device.avc.decoder").setCapabilities(
                    MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                            .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080))
                            .setProfileLevels(new CodecProfileLevel[]{level})
                            .setColorFormats(new int[]{CodecCapabilities.COLOR_FormatYUV420Flexible}).build()).build();
        }
    }
}

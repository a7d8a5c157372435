package com.hz.constantdelight.device;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewTreeObserver;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowCameraCaptureSessionImpl;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowTextureView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Accessor;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.IOException;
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

/**
 * THE DEVICE: what a phone delivers to the app that the host (Robolectric) does not, as shadows
 * listed in robolectric.properties so that tests and the launcher run on the same device.
 * <ul>
 * <li>{@link Screen}: a TextureView gets its surface texture when it is first drawn after layout.
 * <li>{@link Cameras}, {@link CaptureSession}, {@link Reader}: a back and a front camera with 16:9
 * preview sizes; a repeating capture request streams 30 frames a second of a plain grey YUV_420_888
 * image into the ImageReaders it targets, which hand them out as Images with planes. What the
 * camera sees is not drawn: the pose stand-in (system property pose.landmarks.file) says where the
 * person is.
 * <li>{@link Sensors}: accelerometer, magnetometer and light sensor of a phone standing upright in
 * portrait (on its side in landscape) in a lit room, read out to registered listeners at their rate.
 * <li>{@link Player}: every media source plays (one second long); {@link Recorder}: prepare()
 * creates the output file with the MPEG-4 file type box, as the platform's recorder starts it; no
 * encoder writes frames into it here.
 * </ul>
 */
public final class Device {
    private Device() {
    }

    /** Real-time threads of the device's hardware (camera, sensors); they stop with the test. */
    private static final List<ScheduledExecutorService> HARDWARE = new ArrayList<>();

    private static synchronized ScheduledExecutorService hardware(String name) {
        ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "device-" + name);
            t.setDaemon(true);
            return t;
        });
        HARDWARE.add(thread);
        return thread;
    }

    private static synchronized void stopHardware() {
        HARDWARE.forEach(ScheduledExecutorService::shutdownNow);
        HARDWARE.clear();
    }

    @Implements(TextureView.class)
    public static class Screen extends ShadowTextureView {
        @RealObject
        private TextureView view;

        @Implementation
        protected void onAttachedToWindow() {
            reflector(TextureViewReflector.class, view).onAttachedToWindow();
            view.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (view.getWidth() > 0 && view.getHeight() > 0) {
                        view.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (view.getSurfaceTexture() == null) {
                            SurfaceTexture surface = new SurfaceTexture(false);
                            reflector(TextureViewReflector.class, view).setSurface(surface);
                            TextureView.SurfaceTextureListener listener = view.getSurfaceTextureListener();
                            if (listener != null) {
                                listener.onSurfaceTextureAvailable(surface, view.getWidth(), view.getHeight());
                            }
                        }
                    }
                    return true;
                }
            });
        }
    }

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
            shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, facing == CameraCharacteristics.LENS_FACING_FRONT ? 270 : 90);
            StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
            for (int width : new int[]{1920, 1280, 960, 640, 320}) {
                sizes.addOutputSize(new Size(width, width * 9 / 16));
            }
            shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
            return characteristics;
        }
    }

    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl")
    public static class CaptureSession extends ShadowCameraCaptureSessionImpl {
        private static final long FRAME_MILLIS = 1000 / 30;
        private ScheduledExecutorService stream;

        @Implementation
        @Override
        protected int setRepeatingRequest(CaptureRequest request, CameraCaptureSession.CaptureCallback callback,
                                          Handler handler) throws CameraAccessException {
            stopStream();
            List<Surface> targets = new ArrayList<>(request.getTargets());
            stream = hardware("camera");
            stream.scheduleAtFixedRate(() -> {
                for (Surface target : targets) {
                    Reader reader = Reader.of(target);
                    if (reader != null) {
                        reader.deliver();
                    }
                }
            }, 0, FRAME_MILLIS, TimeUnit.MILLISECONDS);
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

        @Resetter
        public static void reset() {
            stopHardware();
        }
    }

    /** An ImageReader fed by the device's camera. */
    @Implements(ImageReader.class)
    public static class Reader {
        private static final Map<Surface, Reader> BY_SURFACE = new WeakHashMap<>();
        @RealObject
        private ImageReader reader;
        private Frame latest;

        static synchronized Reader of(Surface surface) {
            return BY_SURFACE.get(surface);
        }

        @Implementation
        protected Surface nativeGetSurface() {
            Surface surface = new Surface();
            synchronized (Reader.class) {
                BY_SURFACE.put(surface, this);
            }
            return surface;
        }

        @Implementation
        protected Image acquireLatestImage() {
            synchronized (this) {
                Frame frame = latest;
                latest = null;
                return frame;
            }
        }

        @Implementation
        protected Image acquireNextImage() {
            return acquireLatestImage();
        }

        /** A new frame from the camera, announced to the reader's listener as the platform does. */
        void deliver() {
            if (reader.getImageFormat() != ImageFormat.YUV_420_888) {
                return;
            }
            synchronized (this) {
                latest = new Frame(reader.getWidth(), reader.getHeight(), SystemClock.elapsedRealtimeNanos());
            }
            ReflectionHelpers.callStaticMethod(ImageReader.class, "postEventFromNative",
                    ClassParameter.from(Object.class, new WeakReference<>(reader)));
        }
    }

    /** One YUV_420_888 camera frame: a Y plane and interleaved chroma planes, all mid grey. */
    static final class Frame extends Image {
        private final int width;
        private final int height;
        private final long timestamp;
        private final Plane[] planes;

        Frame(int width, int height, long timestamp) {
            this.width = width;
            this.height = height;
            this.timestamp = timestamp;
            mIsImageValid = true;
            byte[] chroma = new byte[width * height / 2];
            Arrays.fill(chroma, (byte) 128);
            byte[] luma = new byte[width * height];
            Arrays.fill(luma, (byte) 128);
            ByteBuffer vu = ByteBuffer.wrap(chroma);
            planes = new Plane[]{
                    plane(width, 1, ByteBuffer.wrap(luma)),
                    plane(width, 2, slice(vu, 1)),
                    plane(width, 2, slice(vu, 0))};
        }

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
            mIsImageValid = false;
        }
    }

    @Implements(SensorManager.class)
    public static class Sensors extends ShadowSensorManager {
        private static final int[] TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_LIGHT};

        @Implementation
        @Override
        protected Sensor getDefaultSensor(int type) {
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
            if (sensor == null || !super.registerListener(listener, sensor, rate)) {
                return false;
            }
            Handler target = handler != null ? handler : new Handler(Looper.getMainLooper());
            long period = rate == SensorManager.SENSOR_DELAY_FASTEST ? 5 : rate == SensorManager.SENSOR_DELAY_GAME ? 20
                    : rate == SensorManager.SENSOR_DELAY_UI ? 66 : rate == SensorManager.SENSOR_DELAY_NORMAL ? 200 : rate / 1000;
            ScheduledExecutorService readout = hardware("sensor");
            readout.scheduleAtFixedRate(() -> {
                if (!hasListener(listener, sensor)) {
                    readout.shutdown();
                    return;
                }
                SensorEvent event = new SensorEvent(sensor, SensorManager.SENSOR_STATUS_ACCURACY_HIGH,
                        SystemClock.elapsedRealtimeNanos(), reading(sensor.getType()));
                target.post(() -> {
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
            boolean landscape = RuntimeEnvironment.getApplication().getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE;
            float g = SensorManager.GRAVITY_EARTH, lean = (float) Math.toRadians(5);
            switch (type) {
                case Sensor.TYPE_ACCELEROMETER:
                    return landscape ? new float[]{g * (float) Math.cos(lean), 0f, g * (float) Math.sin(lean)} : new float[]{0f, g, 0f};
                case Sensor.TYPE_MAGNETIC_FIELD:
                    return landscape ? new float[]{-30f, 0f, -25f} : new float[]{0f, -30f, -25f};
                default:
                    return new float[]{300f, 0f, 0f};
            }
        }
    }

    @Implements(MediaPlayer.class)
    public static class Player extends ShadowMediaPlayer {
        @Override
        public void doSetDataSource(DataSource dataSource) {
            if (getMediaInfo(dataSource) == null) {
                addMediaInfo(dataSource, new MediaInfo());
            }
            super.doSetDataSource(dataSource);
        }
    }

    @Implements(MediaRecorder.class)
    public static class Recorder extends ShadowMediaRecorder {
        /** The MPEG-4 file type box a recording starts with (brand isom, version 512). */
        private static final byte[] FILE_TYPE = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

        @Implementation
        @Override
        protected void prepare() {
            if (getOutputPath() != null) {
                try {
                    Files.write(Paths.get(getOutputPath()), FILE_TYPE);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
            super.prepare();
        }
    }
}

/*
 * Copies Java arrays into direct, native-byte-order NIO buffers, rewound to position zero so
 * readers start at the first element.
 */
package com.pridadex.trainai.opengl;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class CommonUtils {
    public static FloatBuffer toFloatBuffer(float[] data) {
        // Four bytes per float, so 12 floats allocate 48 bytes.
        FloatBuffer fb = ByteBuffer.allocateDirect(data.length * 4).
                order(ByteOrder.nativeOrder()).asFloatBuffer();
        // put leaves the position at the end, hence the rewind below.
        fb.put(data);
        ((Buffer) fb).position(0);
        return fb;
    }

    public static ShortBuffer toShortBuffer(short[] data) {
        ShortBuffer db = ByteBuffer.allocateDirect(data.length * 2).
                order(ByteOrder.nativeOrder()).asShortBuffer();
        db.put(data);
        ((Buffer) db).position(0);
        return db;
    }
}

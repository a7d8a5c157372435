/*
 * Turns camera frames and bitmaps into raw byte arrays and back. yuvToRgb copies a YUV_420_888
 * Image into one reused heap buffer laid out as NV21: the full Y plane, then V and U bytes
 * interleaved. The Bitmap overload hands that buffer to a RenderScript YUV-to-RGB intrinsic to
 * fill a bitmap. The buffer, pixelCount and both Allocations are sized from the first frame and
 * kept for later calls, so every frame must share the first frame's crop size. The bitmap helpers
 * pack and unpack ARGB ints as byte arrays of 4 or 3 bytes per pixel.
 */
package com.pridadex.trainai.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicYuvToRGB;
import android.renderscript.Type;

import java.nio.ByteBuffer;

/**
 * Copies the planes of a YUV_420_888 [Image] into a single byte buffer (Y, then interleaved V/U),
 * and converts between bitmaps and raw byte arrays.
 */
public class YuvToRgbConverter {

    /**
     * Created once per converter; the intrinsic writes U8_4 elements, four bytes per output pixel.
     */
    private RenderScript rs;
    private ScriptIntrinsicYuvToRGB scriptYuvToRgb;

    /**
     * Y-plane size in pixels, -1 until the first yuvToRgb call; imageToByteBuffer uses it as the
     * offset where chroma bytes start.
     */
    private int pixelCount = -1;
    /**
     * Heap buffer whose backing array is returned; it is reused, so each call overwrites the bytes
     * the previous caller received.
     */
    private ByteBuffer yuvBuffer;
    private Allocation inputAllocation;
    private Allocation outputAllocation;

    public YuvToRgbConverter(Context context) {
        rs = RenderScript.create(context);
        scriptYuvToRgb = ScriptIntrinsicYuvToRGB.create(rs, Element.U8_4(rs));
    }

    /**
     * Sizes the buffer from the first image's crop at 12 bits per pixel for YUV_420_888: a 640x480
     * crop gives 307200 pixels and 460800 bytes. Returns the buffer's backing array itself, not a
     * copy.
     */
    public byte[] yuvToRgb(Image image) {
        // Ensure that the intermediate output byte buffer is allocated
        if (yuvBuffer == null) {
            pixelCount = image.getCropRect().width() * image.getCropRect().height();
            int totalSize = pixelCount * ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888) / 8;
            yuvBuffer = ByteBuffer.allocate(totalSize);
        }

        imageToByteBuffer(image, yuvBuffer);

        return yuvBuffer.array();
    }

    /**
     * Converts the image to RGB into output, which must have the image's crop size. The
     * allocations are made from the first image and output, and reused for later frames.
     */
    public synchronized void yuvToRgb(Image image, Bitmap output) {
        byte[] yuv = yuvToRgb(image);
        // The input allocation is sized to the first frame's NV21 byte count and declared as NV21,
        // matching the layout imageToByteBuffer writes.
        if (inputAllocation == null) {
            Type yuvType = new Type.Builder(rs, Element.YUV(rs)).setYuvFormat(ImageFormat.NV21).create();
            inputAllocation = Allocation.createSized(rs, yuvType.getElement(), yuv.length);
        }
        if (outputAllocation == null) {
            outputAllocation = Allocation.createFromBitmap(rs, output);
        }
        // Upload the frame, bind it as the intrinsic's input, then run the kernel over the output;
        // this order lets the kernel see the current frame.
        inputAllocation.copyFrom(yuv);
        scriptYuvToRgb.setInput(inputAllocation);
        scriptYuvToRgb.forEach(outputAllocation);
        outputAllocation.copyTo(output);
    }

    /**
     * Reads 4 bytes per pixel as R, G, B, A. Returns null when there are no bytes, as for frames
     * that carry only a bitmap.
     */
    public static Bitmap convertRGBAToBitmap(byte[] data, int width, int height) {
        if (data == null) {
            return null;
        }
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // Masking each byte with 0xFF stops sign extension from spilling into higher bits:
            // R=0x10, G=0x20, B=0x30, A=0xFF pack to 0xFF102030. data needs at least
            // width*height*4 bytes.
            pixels[i] = (data[i * 4 + 3] & 0xFF) << 24 | (data[i * 4] & 0xFF) << 16
                    | (data[i * 4 + 1] & 0xFF) << 8 | (data[i * 4 + 2] & 0xFF);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * The reverse of convertRGBAToBitmap: 4 bytes per pixel as R, G, B, A.
     */
    public byte[] convertBitmapToRGBA(Bitmap bitmap) {
        return convertBitmapToRGBA(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()));
    }

    /**
     * Only the pixels inside rect, so the result is rect.width() x rect.height() pixels.
     */
    public byte[] convertBitmapToRGBA(Bitmap bitmap, Rect rect) {
        int[] pixels = new int[rect.width() * rect.height()];
        // Stride rect.width() packs rows tightly, so pixel (x, y) inside the rect lands at index
        // y*width+x.
        bitmap.getPixels(pixels, 0, rect.width(), rect.left, rect.top, rect.width(), rect.height());
        byte[] data = new byte[pixels.length * 4];
        for (int i = 0; i < pixels.length; i++) {
            // Each byte cast keeps the low 8 bits of its shift, taking R, G, B, A out of
            // 0xAARRGGBB.
            data[i * 4] = (byte) (pixels[i] >> 16);
            data[i * 4 + 1] = (byte) (pixels[i] >> 8);
            data[i * 4 + 2] = (byte) pixels[i];
            data[i * 4 + 3] = (byte) (pixels[i] >> 24);
        }
        return data;
    }

    /**
     * Copies each plane row by row into output.array(), which must be a heap buffer of at least
     * pixelCount*3/2 bytes. pixelCount must already be set, as yuvToRgb does. Planes past index 2
     * are skipped.
     */
    public void imageToByteBuffer(Image image, ByteBuffer output) {
        Rect cropRect = image.getCropRect();

        Image.Plane[] planes = image.getPlanes();

        if(planes.length >= 1) {
            Image.Plane plane0 = planes[0];
            int rowStride = plane0.getRowStride();
            byte[] rowBuffer0 = new byte[rowStride];

            byte[] rowBuffer = new byte[rowStride];   // 总是分配最大空间防止中途来回分配
            for (int i = 0; i < planes.length; i++) {
                int outputOffset, outputStride;
                // Plane 1 goes to odd offsets and plane 2 to even offsets after the Y block, so
                // the chroma block holds V first in each pair.
                if (i == 0) {  // y
                    outputOffset = 0;
                    outputStride = 1;
                } else if (i == 1) {   // u
                    outputOffset = pixelCount + 1;
                    outputStride = 2;
                } else if (i == 2) {  // v
                    outputOffset = pixelCount;
                    outputStride = 2;
                } else {
                    continue;
                }


                Image.Plane plane = planes[i];
                ByteBuffer buffer = plane.getBuffer();

                rowStride = plane.getRowStride();
                int pixelStride = plane.getPixelStride();

                Rect realCrop;
                if(i == 0) {
                    realCrop = cropRect;
                } else {
                    // chroma planes are subsampled by two in both directions
                    realCrop = new Rect(cropRect.left/2, cropRect.top/2, cropRect.right/2, cropRect.bottom/2);
                }

                int w = realCrop.width();
                int h = realCrop.height();
                // Bytes spanning w samples with no trailing padding. For a 320-wide chroma row
                // with pixelStride 2 this is 639, so the last row needs only 639 bytes, not a full
                // rowStride.
                int rowLen = pixelStride * (w - 1) + 1;

                // Move the buffer position to desired position.
                buffer.position(rowStride * realCrop.top + pixelStride * realCrop.left);

                for (int row = 0; row < h; row++) {
                    // Tightly packed samples bound for a contiguous target go straight into the
                    // output with one bulk get. Only the Y plane, with outputStride 1, can take
                    // this path.
                    if (pixelStride == 1 && outputStride == 1) {
                        buffer.get(output.array(), outputOffset, w);
                        outputOffset += w;
                    } else {
                        // 读取一行数据
                        buffer.get(rowBuffer, 0, rowLen);

                        // Takes every pixelStride-th byte and writes every outputStride-th slot,
                        // so U and V interleave into the shared chroma block.
                        for (int col = 0; col < w; col++) {
                            output.array()[outputOffset] = rowBuffer[col * pixelStride];
                            outputOffset += outputStride;
                        }
                    }
                    // Skips the row's padding, but not after the last row, where no further row
                    // follows.
                    if (row < h - 1) {
                        buffer.position(buffer.position() + rowStride - rowLen);
                    }
                }
            }
        }

    }

    /**
     * Writes 4 bytes per pixel in A, R, G, B order, unlike the R, G, B, A layout of
     * convertBitmapToRGBA.
     */
    public byte[] bitmapToRGB888(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        byte[] data = new byte[pixels.length * 4];

        int w = 0;
        for(int i = 0; i < pixels.length; i++) {
            data[w++] = (byte) ((pixels[i] >> 24 & 0xFF));
            data[w++] = (byte) ((pixels[i] >> 16) & 0xFF);
            data[w++] = (byte) ((pixels[i] >> 8) & 0xFF);
            data[w++] = (byte) ((pixels[i]) & 0xFF);
        }

        return data;
    }

    /**
     * Reads 3 bytes per pixel as R, G, B and forces alpha to 0xFF, so data needs at least w*h*3
     * bytes. For example, bytes 0x10, 0x20, 0x30 become 0xFF102030.
     */
    public Bitmap rgb888ToBitmap(byte[] data, int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        int[] pixels = new int[w * h];

        int r, g, b, pos = 0, i = 0;
        while (i < pixels.length) {
            r = data[pos++] & 0xFF;
            g = data[pos++] & 0xFF;
            b = data[pos++] & 0xFF;

            pixels[i++] = (0xFF << 24) | (r << 16) | (g << 8) | b;
        }

        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

        return bitmap;
    }
}

/*
 * Encodes text into square QR code bitmaps with zxing, and splits a URL's query string into a map.
 * The public overloads build a hint map with UTF-8, an error-correction level and a margin of 1 or
 * 0, then delegate to the map-taking overload. That overload renders the encoded matrix pixel by
 * pixel into an ARGB_8888 bitmap, or returns null when encoding fails.
 */
package com.hz.constantdelight.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述: zxing工具类
 */
public final class SimpleCodeUtil {

    private SimpleCodeUtil() {
    }

    /**
     * 创建二维码图片
     *
     * @param content   --要生成二维码的字符串
     * @param heightPix --生成二维码图片高宽
     * @return 生成的二维码Bitmap
     */
    public static Bitmap createQRCode(String content, int heightPix) {
        // Defaults to error-correction level M.
        return createQRCode(content, heightPix, ErrorCorrectionLevel.M);
    }

    public static Bitmap createQRCode(String content, int heightPix, ErrorCorrectionLevel quality) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, quality);
        // The margin is the quiet zone in QR modules. createQRCodeNoMargin sets it to 0.
        hints.put(EncodeHintType.MARGIN, 1);
        return createQRCode(content, heightPix, hints);
    }

    /**
     * 创建无边距的二维码图片
     *
     * @param content   要生成二维码的字符串
     * @param heightPix 生成二维码图片高宽
     * @param quality   容错级别
     * @return 生成的二维码Bitmap
     */
    public static Bitmap createQRCodeNoMargin(String content, int heightPix, ErrorCorrectionLevel quality) {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, quality);
        hints.put(EncodeHintType.MARGIN, 0);
        return createQRCode(content, heightPix, hints);
    }

    public static Bitmap createQRCode(String content, int heightPix, Map<EncodeHintType, ?> hints) {
        try {
            // Encodes into a heightPix by heightPix matrix, so the resulting bitmap is always
            // square.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, heightPix, heightPix, hints);
            // Row-major layout: pixel (x, y) sits at y * heightPix + x. For example, with
            // heightPix 200, (5, 2) maps to index 405.
            int[] pixels = new int[heightPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < heightPix; x++) {
                    boolean b = matrix.get(x, y);
                    if (b) {
                        // Set modules become opaque black and all other pixels opaque white.
                        pixels[y * heightPix + x] = 0xff000000;
                    } else {
                        pixels[y * heightPix + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(heightPix, heightPix, Bitmap.Config.ARGB_8888);
            // A stride of heightPix matches the row-major layout of pixels.
            bitmap.setPixels(pixels, 0, heightPix, 0, 0, heightPix, heightPix);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Only WriterException leads to null. Other exceptions propagate to the caller.
        return null;
    }

    public static Map<String, String> getQueryParams(String url) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        try {
            // A malformed URL, or one with no query string, ends in the catch and yields an empty
            // map. A failure partway through keeps the pairs already added.
            String[] params = new URL(url).getQuery().split("&");
            for (String param : params) {
                String[] p = param.split("=");
                // Only pairs that split into exactly two parts are kept. For "a=1&b&c=2=3&k=",
                // only a=1 survives. A repeated key keeps its last value.
                if (p.length == 2) {
                    paramsMap.put(URLDecoder.decode(p[0], "UTF-8"), URLDecoder.decode(p[1], "UTF-8"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramsMap;

    }
}

/*
 * Places a plain-text string on the system clipboard as its primary clip.
 */
package com.hz.constantdelight.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    /**
     * 复制内容到剪切板
     * @param copyCon
     */
    public static void inputClipboard(Context context, String copyCon){
        // The label only describes the clip; the text that is pasted later is copyCon.
        ClipData clipData=ClipData.newPlainText("courierNumber",copyCon);
        //获取系统剪贴板
        ClipboardManager clipboardManager= (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // This replaces whatever the clipboard held before.
        clipboardManager.setPrimaryClip(clipData);
    }
}

package com.hikvision.netsdk;

import android.view.Surface;

/**
 * Stand-in for the Hikvision camera SDK's live preview request (a network camera device SDK with
 * native code; not part of this build): which channel and stream to show, and where.
 */
public class NET_DVR_PREVIEWINFO_V20 {
    /** Channel number, as the device info's start channel (a byte) gives it. */
    public byte lChannel;
    public int dwStreamType;
    public Surface hHwnd;
}

/*
 * Static Java front end to a native RTSP player library, loaded when the class is first used.
 * startRtsp and startOtherRtsp map each URL to the player id returned by native code, so starting
 * the same URL again reuses its player. dPlayerId marks the default player, and every overload
 * without an id argument acts on it, so startRtsp must run before those overloads. The stop
 * methods end a native player and drop its URL entries from the shared map, so a later start of
 * that URL creates a new player.
 */
package com.hz.ai;

import android.view.Surface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HZPlayerLib {

    static{
        // If this load fails, the class cannot initialize and none of the native methods below can
        // be called.
        System.loadLibrary("hzplayer");
    }

    /**
     * Set only by startRtsp when it creates a new player; stays -1 until then, and the overloads
     * without an id pass this value to native code.
     */
    static public int dPlayerId = -1;
    /**
     * Holds one entry per URL and is shared by all callers; the stop methods search it by value to
     * remove the entries for a player id.
     */
    static public HashMap<String ,Integer> dPlayerMap = new HashMap<String,Integer>();
    /**
     * 当收到rtsp数据后回调此接口
     */
    public interface RGBFrameCallback {
        /**
         * An implementation receives a frame's bytes together with its width and height once it is
         * registered through addCallback.
         */
        void onRGBFrame(byte[] frameObj, int w, int h);
    }

    /**
     * 启动Rtsp拉流，并设为默认播放。
     * @param url rtsp地址。
     * @return 返回播放id
     */
    public static int startRtsp(String url) {
        // A known URL returns its stored id without calling native code and without changing the
        // default. For example, if startOtherRtsp("a") returned 3, a later startRtsp("a") also
        // returns 3 and dPlayerId stays as it was.
        if(dPlayerMap.containsKey(url)){
            return dPlayerMap.get(url);
        }else{
            dPlayerId = startNativeRtsp(url);
            dPlayerMap.put(url,dPlayerId);
            return dPlayerId;
        }
    }

    /**
     * 启动Rtsp拉流，不改变默认播放。
     * @param url rtsp地址。
     * @return 返回播放id
     */
    public static int startOtherRtsp(String url) {
        if(dPlayerMap.containsKey(url)){
            return dPlayerMap.get(url);
        }else{
            // The id is not written to dPlayerId, so the overloads without an id keep targeting
            // the previous default player.
            int playerId = startNativeRtsp(url);
            dPlayerMap.put(url,playerId);
            return playerId;
        }
    }

    /**
     * 停止默认rtsp播放。
     */
    public static void stopRtsp() {
        // The native player stops first. The iterator's remove then drops every entry whose value
        // matches, because removing directly from the map inside the loop would throw
        // ConcurrentModificationException.
        stopNativeRtsp(dPlayerId);
        for (Iterator<Map.Entry<String, Integer>> it = dPlayerMap.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Integer> entry = it.next();
            // equals compares the stored Integer with the autoboxed id, so the check goes by value
            // rather than by object identity.
            if (entry.getValue().equals(dPlayerId)) {
                it.remove();
            }
        }
    }

    /**
     * @param playerId
     *                  停止rtsp播放。
     */
    public static void stopRtsp(int playerId) {
        stopNativeRtsp(playerId);
        for (Iterator<Map.Entry<String, Integer>> it = dPlayerMap.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, Integer> entry = it.next();
            // Matches the given id in the same way as the default overload.
            if (entry.getValue().equals(playerId)) {
                it.remove();
            }
        }
    }

    /**
     * @param surface
     *          添加需要显示图像的前台SurFace
     */
    public static void addSurface(Surface surface){
        // Passes whatever dPlayerId currently holds, which is -1 if startRtsp has never created a
        // player.
        addNativeSurface(dPlayerId,surface);
    }
    /**
     * @param playerId
     *          添加需要显示图像的前台SurFace
     */
    public static void addSurface(int playerId,Surface surface){
        addNativeSurface(playerId,surface);
    }

    /**
     * @param surface
     *          删除前台SurFace
     */
    public static void removeSurface(Surface surface){
        removeNativeSurface(dPlayerId,surface);
    }
    /**
     * @param playerId
     *          删除前台SurFace
     */
    public static void removeSurface(int playerId,Surface surface){
        removeNativeSurface(playerId,surface);
    }

    /**
     * @param callback
     *          添加回调函数，当收到rtsp图像帧后，自动回调。
     */
    public static void addCallback(RGBFrameCallback callback){
        addNativeCallback(dPlayerId,callback);
    }
    /**
     * @param playerId
     *          添加回调函数，当收到rtsp图像帧后，自动回调。
     */
    public static void addCallback(int playerId,RGBFrameCallback callback){
        addNativeCallback(playerId,callback);
    }
    /**
     * @param callback
     *          删除回调函数
     */
    public static void removeCallback(RGBFrameCallback callback){
        removeNativeCallback(dPlayerId,callback);
    }
    /**
     * @param playerId
     *          删除回调函数
     */
    public static void removeCallback(int playerId ,RGBFrameCallback callback){
        removeNativeCallback(playerId,callback);
    }

    /**
     * @param callback
     *          删除回调函数
     */
    public static void removeSurface(RGBFrameCallback callback){
        // Like removeCallback, this removes a frame callback from the default player; it does not
        // remove a surface.
        removeNativeCallback(dPlayerId,callback);
    }
    /**
     * @param playerId
     *          删除回调函数
     */
    public static void removeSurface(int playerId ,RGBFrameCallback callback){
        removeNativeCallback(playerId,callback);
    }

    /**
     * 返回默认播放的视频分辨率。
     */
    public static int[] getVideoSize(){
        return getNativeVideoSize(dPlayerId);
    }

    /**
     * @param playerId  playerId,通过startRtsp接口返回 .
     *          返回视频分辨率。
     */
    public static int[] getVideoSize(int playerId){
        return getNativeVideoSize(playerId);
    }

    /**
     * @param playerId playerId,通过startRtsp接口返回 .
     * 返回连接状态
     */
    public static int getConnectState(int playerId){
        return getNativeConnectState(playerId);
    }

    /**
     * 启动rtsp拉流。
     * @param url rtsp地址。
     * @return 播放id。
     */
    public static native int startNativeRtsp(String url);

    /**
     * @param playerId playerId,通过startRtsp接口返回 .
     */
    public static native void stopNativeRtsp(int playerId);

    /**
     * @param target  添加需要显示图像的前台SurFace
     * @param playerId playerId,通过startRtsp接口返回 .
     */
    public static native void addNativeSurface(int playerId ,Surface target);

    /**
     * @param playerId playerId,通过startRtsp接口返回 .
     * @param target  删除播放界面
     */
    public static native void removeNativeSurface(int playerId ,Surface target);

    /**
     * @param playerId playerId,通过startRtsp接口返回 .
     * @param callback
     *   添加视频帧回调函数，当收到视频数据后会返回。
     */
    public static native void addNativeCallback(int playerId ,RGBFrameCallback callback);

    /**
     * @param playerId playerId,通过startRtsp接口返回 .
     *   删除视频帧回调函数。
     */
    public static native void removeNativeCallback(int playerId ,RGBFrameCallback callback);

    /**
     * @param playerId playerId,通过startRtsp接口返回 .
     *   返回播放视频的宽高。
     */
    public static native int[] getNativeVideoSize(int playerId);

    /**
     * @param playerId playerId,通过startRtsp接口返回 .
     *   返回拉流状态。
     */
    public static native int getNativeConnectState(int playerId);

    /**
     * No Java wrapper calls this, and calling it leaves dPlayerMap and dPlayerId unchanged.
     */
    public static native void releaseAll();
}

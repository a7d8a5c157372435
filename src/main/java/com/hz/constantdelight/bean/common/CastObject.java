/*
 * Immutable holder of three strings, set once through the private constructor; newInstance is the
 * only way to build one, and the final fields let any reader share an instance without it
 * changing.
 */
package com.hz.constantdelight.bean.common;

/**
 * The media handed to a cast device: its url, an id for this cast and the title shown on the
 * device.
 */
public class CastObject {

    public final String url;
    public final String id;
    public final String name;

    private CastObject(String url, String id, String name) {
        this.url = url;
        this.id = id;
        this.name = name;
    }

    public static CastObject newInstance(String url, String id, String name) {
        return new CastObject(url, id, name);
    }
}

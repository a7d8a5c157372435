/*
 * Lazily creates one Gson on the first getInstance call and returns that same object afterwards.
 */
package com.pridadex.trainai.utils;

import com.google.gson.Gson;

public class GsonUtils {
    private static Gson g;
    public static Gson getInstance(){
        if(g==null){
            g=new Gson();
        }
        return g;
    }
}

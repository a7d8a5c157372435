/*
 * Loads the native hcnetsdk library through JNA when first requested and returns that same binding
 * on later calls.
 */
package com.pridadex.trainai.hk.jna;

import com.sun.jna.Native;

public enum HCNetSDKJNAInstance{

	CLASS;

	private static HCNetSDKByJNA netSdk = null;
	
	public static HCNetSDKByJNA getInstance(){
		if(null == netSdk){
			synchronized(HCNetSDKByJNA.class)
			{
				netSdk = Native.loadLibrary("hcnetsdk",HCNetSDKByJNA.class);
			}
		}
		
		return netSdk;
	}
	
}

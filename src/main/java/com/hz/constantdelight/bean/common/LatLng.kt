package com.hz.constantdelight.bean.common

/**
 * A point in degrees; the callers pass store coordinates in BD-09.
 */
data class LatLng(val latitude: Double, val longitude: Double)

package com.hz.constantdelight.bean.common

/**
 * One store from open/storeInformationList. A missing coordinate reads as 0.0.
 */
data class LocationData(
    val name: String?,
    val latitude: Double,
    val longitude: Double
)

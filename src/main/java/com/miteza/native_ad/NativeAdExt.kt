/*
 * Gives the simple class name of the ad's event native, or empty when absent.
 */
package com.miteza.native_ad

fun NativeAd.adClassName(): String = getBaseNativeAd()?.eventNative?.javaClass?.simpleName.orEmpty()

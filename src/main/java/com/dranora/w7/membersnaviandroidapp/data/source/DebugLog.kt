/*
 * Each helper acts only while BuildConfig.DEBUG is true; ifDebug hands its receiver string to the
 * block, and one-argument d uses a fixed tag.
 */
package com.dranora.w7.membersnaviandroidapp.data.source

import android.util.Log
import com.dranora.w7.membersnaviandroidapp.BuildConfig

/**
 * Debug-build logging of the data layer.
 */
inline fun String.ifDebug(block: (String) -> Unit) {
    if (BuildConfig.DEBUG) block(this)
}

fun d(tag: String, msg: String) {
    if (BuildConfig.DEBUG) Log.d(tag, msg)
}

fun d(msg: String) = d("MembersNavi", msg)

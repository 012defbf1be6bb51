/*
 * String helpers for Base64 conversion, URL query editing and resource lookup.
 */
@file:JvmName("StringExtKt")

package com.pelrinex.foundationsdk.component.exts

import android.util.Base64
import androidx.annotation.StringRes
import com.pelrinex.foundationsdk.utils.PLVAppUtils
import java.nio.charset.Charset
import okhttp3.HttpUrl.Companion.toHttpUrl

fun String.decodeBase64(flags: Int = Base64.URL_SAFE or Base64.NO_WRAP): String {
    if (isEmpty()) return this
    // Default flags expect URL-safe, unwrapped input; decoded bytes are read as UTF-8.
    return String(Base64.decode(this.toByteArray(), flags), Charset.forName("UTF-8"))
}

/**
 * Base64 编码
 */
fun String.encodeToBase64(flags: Int = Base64.URL_SAFE or Base64.NO_WRAP): String {
    if (isEmpty()) return this
    return Base64.encodeToString(this.toByteArray(), flags)
}

/**
 * 设置多个参数，key 或 value 为空白字符串则不会生效
 */
fun String.setQueryParameter(vararg kvPairs: Pair<String, String>): String {
    // toHttpUrl throws IllegalArgumentException unless the string is a valid http or https URL.
    val httpUrl = this.toHttpUrl()
    val httpUrlBuilder = httpUrl.newBuilder()
    kvPairs.forEach {
        if (it.first.isNotBlank() && it.second.isNotBlank()) {
            // Replaces existing values for the key, so a repeated key keeps its last pair.
            httpUrlBuilder.setQueryParameter(it.first, it.second)
        }
    }
    return httpUrlBuilder.build().toString()
}

fun getString(@StringRes id: Int): String = PLVAppUtils.getString(id)!!

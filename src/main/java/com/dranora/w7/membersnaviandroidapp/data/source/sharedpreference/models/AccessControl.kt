/*
 * Holds the JSON lists of URL rules and receipt OCR entries, and any of these lists may be absent.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.models

import com.squareup.moshi.Json

data class AccessControl(
    @Json(name = "top") val top: List<Item>?,
    @Json(name = "browser") val browser: List<Item>?,
    @Json(name = "ignore") val ignore: List<Item>?,
    @Json(name = "receipt") val receipt: List<receiptOcr>?
)

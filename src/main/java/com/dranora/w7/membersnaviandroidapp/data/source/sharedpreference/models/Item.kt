/*
 * Holds one JSON URL rule. matchType uses match_type as an index, and a value outside 0..3 throws.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.models

import com.squareup.moshi.Json

data class Item(
    @Json(name = "match_type") val type: Int,
    @Json(name = "url") val url: String,
    @Json(name = "description") val description: String?
) {
    val matchType: MatchType
        get() = MatchType.values()[type]
}

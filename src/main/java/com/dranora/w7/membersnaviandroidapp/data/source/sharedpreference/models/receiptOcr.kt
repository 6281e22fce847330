/*
 * Holds one receipt OCR entry decoded from JSON: an optional name, optional synonyms that pair a
 * word with a position string, and a required type.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.models

import com.squareup.moshi.Json

data class receiptOcr(
    @Json(name = "name") var name: String?,
    @Json(name = "synonyms") var synonyms: List<synonymsOcr>?,
    @Json(name = "type") var type: String,
) {
    data class synonymsOcr(
        @Json(name = "word") var word: String,
        @Json(name = "position") var position: String
    )
}

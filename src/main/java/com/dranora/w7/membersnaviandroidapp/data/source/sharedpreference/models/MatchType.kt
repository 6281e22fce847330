/*
 * Kinds of URL match. Item.matchType picks one by its position, so the order matters.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.models

enum class MatchType {
    PERFECT_MATCHING, PREFIX_MATCH, BACKWORD_MATCH, AMBIGUOUS_MATCH
}

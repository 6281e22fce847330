/*
 * Defines the contract for subscribing to and unsubscribing from lists of topics. Success or
 * failure is reported through a callback that receives one topic at a time.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.firebase

interface FirebaseDataSource {

    fun subscribeTopics(
        topics: List<String>,
        onFinished: (
            isSuccessful: Boolean, topic: String
        ) -> Unit
    )

    fun unsubscribeTopics(
        topics: List<String>,
        onFinished: (
            isSuccessful: Boolean, topic: String
        ) -> Unit
    )



}

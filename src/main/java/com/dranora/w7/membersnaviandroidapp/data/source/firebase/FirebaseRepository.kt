/*
 * Defines a higher-level topic contract that changes, refreshes or clears subscriptions. Each
 * outcome is reported as one OnFinishedData value through an optional callback, which defaults to
 * null.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.firebase

interface FirebaseRepository {

    /**
     * トピックの変更を行う -> 登録（Subscribe）/解除（Unsubscribe）
     */
    fun onChangeTopics(
        topics: List<String>,
        onFinished: ((result: OnFinishedData) -> Unit)? = null,
    )

    /**
     * トピックの更新を行う
     */
    fun refreshTopics(
        onFinished: ((result: OnFinishedData) -> Unit)? = null,
    )

    /**
     * トピックの全解除
     */
    fun unsubscribeAllTopics(
        onFinished: ((result: OnFinishedData) -> Unit)? = null,
    )



    /**
     * Holds the result of a topic operation: the current list, plus the topics whose subscribe or
     * unsubscribe calls succeeded or failed.
     */
    data class OnFinishedData(
        val current: List<String>,
        val succeededToSubscribeList: List<String>,
        val failedToSubscribeList: List<String>,
        val succeededToUnsubscribeList: List<String>,
        val failedToUnsubscribeList: List<String>,
    )
}

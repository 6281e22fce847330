/*
 * Keeps the device's push topic subscriptions in step with a wanted topic list, storing three
 * lists through SharedPreferenceRepository: topics currently subscribed, topics waiting to be
 * subscribed and topics waiting to be unsubscribed. onChangeTopics, refreshTopics and
 * unsubscribeAllTopics each build or load those lists and pass them to _subscribeOrUnsubscribe,
 * which asks FirebaseDataSource to act on every pending topic. Each per-topic result is handled on
 * the main thread: the stored lists are reloaded, a succeeded topic leaves its pending list and
 * joins or leaves the current list, and the lists are saved again. Once every pending topic has
 * reported back, one OnFinishedData summarising the successes and failures goes to the optional
 * callback.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.firebase

import com.dranora.w7.membersnaviandroidapp.data.source.d
import com.dranora.w7.membersnaviandroidapp.data.source.firebase.FirebaseRepository.OnFinishedData
import com.dranora.w7.membersnaviandroidapp.data.source.ifDebug
import com.dranora.w7.membersnaviandroidapp.data.source.sharedpreference.SharedPreferenceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DefaultFirebaseRepository(
    private val dataSource: FirebaseDataSource
    , private val sharedPreferenceRepository: SharedPreferenceRepository
) : FirebaseRepository {
    /**
     * Built from the runtime class's simple name and passed as the first argument to every d call
     * in this class, including those in the inner SharedPreferenceData.
     */
    val TAG = this.javaClass.simpleName

    override fun onChangeTopics(
        newPushInfo: List<String>,
        onFinished: ((OnFinishedData) -> Unit)?
    ) {
        "onChangeTopics() called. /tid:${Thread.currentThread().id}".ifDebug {d(TAG, it)}

        // Taken as a copy so that later filtering works on a snapshot of the caller's list.
        val newTopics
                = newPushInfo.toList()

        val sharedPreferenceData
                = generateSharedPreferenceData()

        // Splits the wanted topics against the stored current list. For example, current [a, b]
        // and wanted [b, c] give duplicateList [b], subscribeList [c] and unsubscribeList [a].
        val duplicateList
                = newTopics.filter { it in sharedPreferenceData.current }.toMutableList()
        val subscribeList
                = newTopics.filter { it !in duplicateList }.toMutableList()
        val unsubscribeList
                = sharedPreferenceData.current.filter { it !in duplicateList }.toMutableList()

        // Topics already pending from an earlier call stay in the list and are added to, so
        // anything that did not finish before is tried again here.
        sharedPreferenceData.subscribing.addAll(subscribeList)
        // distinct returns a new list, so clearing the original and refilling it from that copy
        // removes repeats in place. The cleaned list is then saved before any network call starts.
        sharedPreferenceData.subscribing
            .distinct().also {
                    it2 ->
                sharedPreferenceData.subscribing.clear()
                sharedPreferenceData.subscribing.addAll(it2)
            }
        sharedPreferenceData.refreshSubscribing()


        sharedPreferenceData.unsubscribing.addAll(unsubscribeList)
        sharedPreferenceData.unsubscribing
            .distinct().also {
                    it2 ->
                sharedPreferenceData.unsubscribing.clear()
                sharedPreferenceData.unsubscribing.addAll(it2)
            }
        sharedPreferenceData.refreshUnsubscribing()

        ("onChangeTopics() called. process 3." +
                " /duplicateList:(${duplicateList.size})$duplicateList" +
                " /subscribeList:(${subscribeList.size})$subscribeList" +
                " /unsubscribeList:(${unsubscribeList.size})$unsubscribeList" +
                " ${sharedPreferenceData.toLogStr()}")
            .ifDebug{d(TAG, it)}

        // Returns right away; the subscribe and unsubscribe results reach onFinished later, from
        // the main thread.
        _subscribeOrUnsubscribe(sharedPreferenceData, onFinished)
    }

    /**
     * Requires spData's pending lists to match what is stored, because each result callback
     * reloads the stored lists rather than using spData.
     */
    private fun _subscribeOrUnsubscribe(
        spData: SharedPreferenceData,
        onFinished: ((OnFinishedData) -> Unit)?
    ) {
        fun callOnFinished(
            onFinished: ((OnFinishedData) -> Unit)?,
            data: OnFinishedData
        ) {
            // A null callback is allowed, and nothing is reported in that case.
            onFinished?.invoke(data)
        }

        CoroutineScope(Dispatchers.Main).launch {
            "_subscribeOrUnsubscribe() called. /tid:${Thread.currentThread().id}"
                .ifDebug { d(TAG, it) }

            // The number of per-topic results to wait for. With 2 topics to unsubscribe and 1 to
            // subscribe it is 3, and the callback whose increment brings currentCount to 3 sends
            // the summary.
            val maxCount = spData.unsubscribing.size + spData.subscribing.size
            var currentCount = 0
            // With nothing pending no data source call is made, so the result is reported at once
            // with the stored current list and four empty lists.
            if (maxCount == 0) {
                callOnFinished(
                    onFinished = onFinished,
                    data = OnFinishedData(
                        current = spData.current
                        , succeededToSubscribeList = emptyList()
                        , failedToSubscribeList = emptyList()
                        , succeededToUnsubscribeList = emptyList()
                        , failedToUnsubscribeList = emptyList()
                    )
                )
            } else {
                // Shared by both result handlers. Every handler runs in a coroutine on
                // Dispatchers.Main, so these lists and currentCount are only changed on the main
                // thread.
                val subscribeSuccess = ArrayList<String>()
                val subscribeFailed = ArrayList<String>()
                val unsubscribeSuccess = ArrayList<String>()
                val unsubscribeFailed = ArrayList<String>()

                // Both requests are started without waiting for each other, so their results can
                // interleave. Completion is detected by the shared count, not by which branch
                // finishes last.
                if (spData.unsubscribing.isNotEmpty()) {
                    dataSource.unsubscribeTopics(
                        spData.unsubscribing
                    ) { isSuccessful, topic ->
                        CoroutineScope(Dispatchers.Main).launch {
                            "dataSource.unsubscribeTopics finished. /tid:${Thread.currentThread().id}"
                                .ifDebug {d(TAG, it)}

                            // The stored lists are read again for each result so that changes
                            // saved by earlier results are kept. The subscribing list is not
                            // loaded, which is harmless because this handler never saves it.
                            val currentSharedPreferenceData
                                    = generateSharedPreferenceData(isGetSubscribe = false, isGetUnsubscribe = true)

                            currentCount++
                            if (isSuccessful) {
                                // A failed topic is left in the stored unsubscribing list, so a
                                // later refreshTopics will try it again.
                                if (topic in currentSharedPreferenceData.unsubscribing) {
                                    currentSharedPreferenceData.unsubscribing.remove(topic)
                                    currentSharedPreferenceData.refreshUnsubscribing()
                                }

                                if (topic in currentSharedPreferenceData.current) {
                                    currentSharedPreferenceData.current.remove(topic)
                                    currentSharedPreferenceData.refreshCurrent()
                                }

                                d(TAG, "_subscribeOrUnsubscribe() unsubscribed $topic /unsubscribing:(${currentSharedPreferenceData.unsubscribing.size})${currentSharedPreferenceData.unsubscribing}")
                                unsubscribeSuccess.add(topic)
                            } else {
                                unsubscribeFailed.add(topic)
                            }
                            // The current list in the summary is whatever was stored when the last
                            // result arrived.
                            if (currentCount >= maxCount) {
                                OnFinishedData(
                                    current = currentSharedPreferenceData.current
                                    , succeededToSubscribeList = subscribeSuccess
                                    , failedToSubscribeList = subscribeFailed
                                    , succeededToUnsubscribeList = unsubscribeSuccess
                                    , failedToUnsubscribeList = unsubscribeFailed
                                ).let {
                                    "_subscribeOrUnsubscribe() onFinished() 1. /ret:${it}"
                                        .ifDebug { d(TAG, it) }

                                    callOnFinished(
                                        onFinished = onFinished,
                                        data = it
                                    )
                                }
                            }
                        }
                    }
                }
                if (spData.subscribing.isNotEmpty()) {
                    dataSource.subscribeTopics(
                        spData.subscribing
                    ) { isSuccessful, topic ->
                        CoroutineScope(Dispatchers.Main).launch {
                            "dataSource.subscribeTopics finished. /tid:${Thread.currentThread().id}"
                                .ifDebug {d(TAG, it)}

                        // Loads current and subscribing only. The unsubscribing list stays empty
                        // and is never saved here, so the stored one is not overwritten.
                        val currentSharedPreferenceData
                                = generateSharedPreferenceData(isGetSubscribe = true, isGetUnsubscribe = false)

                            currentCount++
                            if (isSuccessful) {
                                if (topic in currentSharedPreferenceData.subscribing) {
                                    currentSharedPreferenceData.subscribing.remove(topic)
                                    currentSharedPreferenceData.refreshSubscribing()
                                }

                                // Checking first keeps current free of repeats when a topic was
                                // already subscribed.
                                if (topic in currentSharedPreferenceData.current) {
                                    d(TAG, "_subscribeOrUnsubscribe() NOT add current $topic /current:${currentSharedPreferenceData.current}")
                                } else {
                                    currentSharedPreferenceData.current.add(topic)
                                    currentSharedPreferenceData.refreshCurrent()
                                    d(TAG, "_subscribeOrUnsubscribe() add current $topic /current:${currentSharedPreferenceData.current} /tid:${Thread.currentThread().id}")
                                }

                                d(TAG, "_subscribeOrUnsubscribe() subscribed $topic /subscribing:(${currentSharedPreferenceData.subscribing.size})${currentSharedPreferenceData.subscribing}")
                                subscribeSuccess.add(topic)
                            } else {
                                subscribeFailed.add(topic)
                            }
                            // Same completion check as in the unsubscribe handler, so the summary
                            // is sent by whichever handler records the last result.
                            if (currentCount >= maxCount) {
                                OnFinishedData(
                                    current = currentSharedPreferenceData.current
                                    , succeededToSubscribeList = subscribeSuccess
                                    , failedToSubscribeList = subscribeFailed
                                    , succeededToUnsubscribeList = unsubscribeSuccess
                                    , failedToUnsubscribeList = unsubscribeFailed
                                ).let {
                                    "_subscribeOrUnsubscribe() onFinished() 2. /ret:${it}"
                                        .ifDebug { d(TAG, it) }

                                    callOnFinished(
                                        onFinished = onFinished,
                                        data = it
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * アプリ内に保持しているお知らせの登録情報を管理するデータ
     */
    inner class SharedPreferenceData(
        val current: MutableList<String>,
        val subscribing: MutableList<String>,
        val unsubscribing: MutableList<String>,
    ) {
        /**
         * Every new instance is passed to ifDebug for logging, including the one loaded again for
         * each per-topic result.
         */
        init {
            "SharedPreferenceData generated. ${log()}".ifDebug { d(TAG, it) }
        }

        private fun log()
            = "/current:(${current.size})$current /subscribing:(${subscribing.size})$subscribing /unsubscribing:(${unsubscribing.size})$unsubscribing"

        /**
         * Each refresh method writes one list back to the repository. Changes to the lists stay in
         * memory until the matching refresh is called.
         */
        fun refreshCurrent() {
            sharedPreferenceRepository.putTopics(
                topics = current,
            )
        }

        fun refreshSubscribing() {
            sharedPreferenceRepository.putTopicsInProcessOfSubscribing(
                subscribingTopics = subscribing
            )
        }

        fun refreshUnsubscribing() {
            sharedPreferenceRepository.putTopicsInProcessOfUnsubscribing(
                unsubscribingTopics = unsubscribing
            )
        }

        fun toLogStr()
            = "SharedPreferenceData is ${log()}"
    }


    /**
     * SharedPreferenceRepository に保存されている topic から SharedPreferenceData を生成
     */
    private fun generateSharedPreferenceData(
        isGetSubscribe: Boolean = true,
        isGetUnsubscribe: Boolean = true
    ): SharedPreferenceData {
        // Each list is copied with toMutableList, so changes here leave the repository's lists
        // alone until a refresh method saves them. A list that is not requested starts empty.
        val ret = SharedPreferenceData(
            current = sharedPreferenceRepository.topics.toMutableList()
            , subscribing = if (isGetSubscribe) {
                sharedPreferenceRepository.topicsInProcessOfSubscribing.toMutableList()
            } else ArrayList()
            , unsubscribing =  if (isGetUnsubscribe) {
                sharedPreferenceRepository.topicsInProcessOfUnsubscribing.toMutableList()
            } else ArrayList()
        )
        return ret
    }

    /**
     * Resends whatever is still stored as pending, such as topics whose earlier request failed,
     * without changing the wanted topics.
     */
    override fun refreshTopics(
        onFinished: ((OnFinishedData) -> Unit)?,
    ) {
        _subscribeOrUnsubscribe(
            spData = generateSharedPreferenceData()
            , onFinished = onFinished
        )
    }

    override fun unsubscribeAllTopics(
        onFinished: ((OnFinishedData) -> Unit)?,
    ) {
        val data = generateSharedPreferenceData()

        // Pending subscriptions are dropped and the empty list is saved before the unsubscribe run
        // starts.
        data.subscribing.clear()
        data.refreshSubscribing()

        // 登録済みの topic をすべて解除対象にする
        data.unsubscribing.addAll(data.current)
        // Removes repeats in place, in the same way as in onChangeTopics, when a topic was both
        // current and already pending unsubscription.
        data.unsubscribing.distinct().also {
            data.unsubscribing.clear()
            data.unsubscribing.addAll(it)
        }
        data.refreshUnsubscribing()

        _subscribeOrUnsubscribe(
            spData = data
            , onFinished = onFinished
        )
    }
}

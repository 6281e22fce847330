/*
 * Implements the topic data source on Firebase Cloud Messaging. It starts one subscribe or
 * unsubscribe task for each topic in the given list. Each task's completion listener passes its
 * success flag and its topic to callOnFinished. callOnFinished then runs the caller's callback
 * inside a coroutine launched from BindingAdapters.scope(). Results therefore arrive one per
 * topic, after the method has already returned. A caller that needs the whole batch must count the
 * callbacks against the list it passed.
 */
package com.dranora.w7.membersnaviandroidapp.data.source.firebase.common

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging
import com.dranora.w7.membersnaviandroidapp.data.source.firebase.FirebaseDataSource

import k2.BindingAdapters

import kotlinx.coroutines.launch

class CommonFirebaseDataSource(
    private val appContext: Context,
) : FirebaseDataSource {
    private val TAG = "CommonFirebaseDataSource"

    /**
     * @param   topics              トピック
     * @param   onFinished          終了コールバック [どういう処理を行うかを指定] -> Boolean:処理の成功・失敗、String:トピック
     *
     */
    override fun subscribeTopics(
        topics: List<String>,
        onFinished: (isSuccessful: Boolean, topic: String) -> Unit,
    ) {
        // An empty list starts no task, so onFinished is never called. A duplicate topic starts
        // its own task and gets its own callback, so three entries give three calls.
        topics.forEach { topic ->
            //　登録
            FirebaseMessaging.getInstance().subscribeToTopic(topic)
                .addOnCompleteListener { task ->
                    callOnFinished(
                        isSuccess = task.isSuccessful,
                        topic = topic,
                        onFinished = onFinished
                    )
                }
                .addOnCanceledListener {
                }
                .addOnFailureListener {
                }
                .addOnSuccessListener {
                }
        }
    }

    /**
     * @param   topics              トピック
     * @param   onFinished          終了コールバック [どういう処理を行うかを指定] -> Boolean:処理の成功・失敗、String:トピック
     *
     */
    override fun unsubscribeTopics(
        topics: List<String>,
        onFinished: (isSuccessful: Boolean, topic: String) -> Unit,
    ) {
        // Works the same way as subscribeTopics: one unsubscribe task and one callback for each
        // list entry, including duplicates.
        topics.forEach { topic ->
            //　登録をキャンセル
            FirebaseMessaging.getInstance().unsubscribeFromTopic(topic)
                .addOnCompleteListener { task ->
                    callOnFinished(
                        isSuccess = task.isSuccessful,
                        topic = topic,
                        onFinished = onFinished
                    )
                }
                .addOnCanceledListener {
                }
                .addOnFailureListener {
                }
                .addOnSuccessListener {
                }
        }

    }

    /**
     * 処理終了のコールバックを呼び出す
     *
     */
    private fun callOnFinished(
        isSuccess: Boolean,
        topic: String,
        onFinished: (isSuccessful: Boolean, topic: String) -> Unit,
    ) {
        // The callback runs in a launched coroutine rather than directly inside the task listener.
        BindingAdapters.scope().launch {
            onFinished(isSuccess,topic)
        }
    }
}

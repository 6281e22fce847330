/*
 * Builds Android Handlers bound to a Looper, either plain or asynchronous, and at load time wraps
 * an asynchronous main-looper Handler as a coroutine dispatcher. Which asynchronous Handler it
 * gets depends on the API level: a static factory found by reflection on newer versions, a hidden
 * constructor on older ones.
 */
@file:JvmName("MainLooperHelper")

package app.looper

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Any exception while building the dispatcher is swallowed, leaving this null.
 */
private val mainHandlerWrapper: HandlerDispatcher? = runCatching {
    createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher()
}.getOrNull()

@Volatile
private var choreographer: Choreographer? = null

fun createHandler(
    looper: Looper,
    async: Boolean,
): Handler {
    if (!async) {
        return Handler(looper)
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // The method is static, so it is invoked with a null receiver.
        return Handler::class.java.getDeclaredMethod(
            "createAsync", Looper::class.java
        ).invoke(null, looper) as Handler
    }
    // API 28未満は非公開コンストラクタで非同期Handlerを作る
    val constructor = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.java
        )
    } catch (ignored: NoSuchMethodException) {
        // If the hidden constructor is absent, the result is a plain synchronous Handler.
        return Handler(looper)
    }
    return constructor.newInstance(looper, null, true)
}

/*
 * Keeps a lazily created first-in, first-out queue of Runnables that callers drain one task at a
 * time with processNextTask. It also tracks a use count where each unconfined use adds 1 shl 32
 * and each other use adds 1. When decrementUse brings the count to zero or below after
 * shutdownRequested is set, it calls the overridable shutdown hook.
 */
package app.eventloop

import kotlinx.coroutines.CoroutineDispatcher

/**
 *　イベントループをサポートするためのクラス
 */
abstract class EventLoop : CoroutineDispatcher() {
    private var queue: ArrayDeque<Runnable>? = null

    // 执行队列中的下一个任务，队列为空时返回 false
    fun processNextTask(): Boolean {

        val queue = queue ?: return false

        val task = queue.removeFirstOrNull() ?: return false

        task.run()
        return true
    }

    fun enqueue(task: Runnable) {
        val queue = queue ?: ArrayDeque<Runnable>().also { queue = it }

        queue.addLast(task)

    }

    private var useCount = 0L // 使用计数，非受限使用计入高 32 位

    /**
     * True only while the count is at least one unconfined unit; for example, three other uses
     * give 3, which is below 4294967296, so the result is false.
     */
    val isUseActive get() = useCount >= unitFor(unconfined = true)

    fun decrementUse(unconfined: Boolean) {
        useCount -= unitFor(unconfined)
        if (useCount > 0) return
        // 没有剩余使用且已请求关闭时关闭循环
        if (shutdownRequested) shutdown()
    }

    private var shutdownRequested = false

    fun incrementUse(unconfined: Boolean) {
        useCount += unitFor(unconfined)
        if (!unconfined) shutdownRequested = true
    }

    fun unitFor(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L

    open fun shutdown() {
    }


}

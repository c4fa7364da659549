package executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The SDK's threads: one disk thread, a network pool, a background pool and the main thread. */
open class ExecutorProvider {
    private val diskIO = Executors.newSingleThreadExecutor()
    private val networkIO = Executors.newFixedThreadPool(3)
    private val background = Executors.newCachedThreadPool()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun diskIO(): Executor = diskIO

    fun networkIO(): Executor = networkIO

    fun backgroundExecutor(): Executor = background

    fun mainThread(): Executor = Executor { mainHandler.post(it) }

    fun timerHandler(): Handler = mainHandler
}

/*
 * WorkManager TaskExecutor that runs main-thread work by posting to a Handler on the main Looper,
 * and runs background work through a SerialExecutorImpl wrapping the executor passed in.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutorImpl;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class MainThreadExecutor implements TaskExecutor {
    private final SerialExecutorImpl backgroundExecutor;
    private final Executor mainExecutor;
    final Handler mainHandler;

    public MainThreadExecutor(Executor backgroundExecutor) {
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainHandler = handler;
        // Posting rather than running directly means a task submitted from the main thread still
        // runs later, after the current message finishes.
        this.mainExecutor = new Executor() {
            @Override // java.util.concurrent.Executor
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
        this.backgroundExecutor = new SerialExecutorImpl(backgroundExecutor);
    }

    @Override // TaskExecutor
    public Executor getMainThreadExecutor() {
        return this.mainExecutor;
    }

    @Override // TaskExecutor
    public SerialExecutorImpl getSerialTaskExecutor() {
        return this.backgroundExecutor;
    }
}

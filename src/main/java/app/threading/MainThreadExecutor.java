package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import executor.ExecutorWrapper;

/**
 * Supplies an executor that posts to the main looper, plus a wrapped background executor.
 */
public class MainThreadExecutor implements ActivityTracker {
    private final ExecutorWrapper backgroundExecutor;
    private final Executor mainExecutor;
    final Handler mainHandler;

    public MainThreadExecutor(Executor backgroundExecutor) {
        Handler handler = new Handler(Looper.getMainLooper());
        this.mainHandler = handler;
        this.mainExecutor = new Executor() {
            @Override // java.util.concurrent.Executor
            public void execute(Runnable command) {
                // The command is always queued, even when called on the main thread, so it never
                // runs inside the caller's stack.
                handler.post(command);
            }
        };
        this.backgroundExecutor = new ExecutorWrapper(backgroundExecutor);
    }

    @Override // threading.ActivityTracker
    public Executor getMainExecutor() {
        return this.mainExecutor;
    }

    @Override // threading.ActivityTracker
    public ExecutorWrapper getBackgroundExecutor() {
        return this.backgroundExecutor;
    }
}

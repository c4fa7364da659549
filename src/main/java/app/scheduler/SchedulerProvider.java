/*
 * Supplies the registry with a scheduled executor backed by one thread. ExecutorSetup.prepare runs
 * each time an executor is requested, before the pool is created.
 */
package app.scheduler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.executor.ExecutorSetup;

final class SchedulerProvider implements SchedulerRegistry.ExecutorProvider {

    // Single-threaded scheduler that callers cannot reconfigure.
    @Override
    public final ScheduledExecutorService createExecutor() {
        ExecutorSetup.prepare();
        return Executors.unconfigurableScheduledExecutorService(
                Executors.newScheduledThreadPool(1));
    }
}

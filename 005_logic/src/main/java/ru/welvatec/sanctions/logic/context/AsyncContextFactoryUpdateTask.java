package ru.welvatec.sanctions.logic.context;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Self-rescheduling poller. Each run schedules the next one periodInSeconds later on its own
 * single-thread executor.
 */
public class AsyncContextFactoryUpdateTask implements Runnable {
    private final WeakReference<SanctionsContextFactoryAsync> factoryReference;
    private final int periodInSeconds;
    private final ScheduledExecutorService executorService;

    public AsyncContextFactoryUpdateTask(WeakReference<SanctionsContextFactoryAsync> factoryReference, int periodInSeconds) {
        this.factoryReference = factoryReference;
        this.periodInSeconds = periodInSeconds;
        this.executorService = Executors.newSingleThreadScheduledExecutor();
    }

    private void scheduleUpdateTask() {
        executorService.schedule(this, periodInSeconds, TimeUnit.SECONDS);
    }

    @Override
    public void run() {
        SanctionsContextFactoryAsync factory = factoryReference.get();
        // The reference is weak, so the task does not keep the factory alive. Once the factory is
        // collected, the chain of runs stops and the executor's thread ends.
        if (factory == null) {
            executorService.shutdown();
        }
        else {
            try {
                factory.updateContext();
            }
            finally {
                // Rescheduling sits in finally, so polling continues even when updateContext
                // throws.
                scheduleUpdateTask();
            }
        }
    }
}

/*
 * Declares the scheduling contract: TaskType names the pool, and IScheduler runs one task, several
 * in parallel, or several in order, calling the Callback once it is done.
 */
package com.quatatix.vivatb.common.scheduler;

import com.quatatix.vivatb.common.function.Callback;

/**
 * Task scheduling contract of the SDK; SchedulerImpl is the implementation.
 */
public final class SchedulerFactory {

    /**
     * The class only groups nested types and cannot be instantiated.
     */
    private SchedulerFactory() {
    }

    /** Pool a task runs on. */
    public enum TaskType {
        TASK_IO,
        TASK_CPU,
        TASK_SIMPLE
    }

    public interface IScheduler {
        void init(Thread.UncaughtExceptionHandler handler);

        /**
         * Overloads without a TaskType leave the choice of pool to the implementation.
         */
        void execute(Runnable runnable, Callback callback);

        void execute(TaskType type, Runnable runnable, Callback callback);

        void executeParallel(Callback callback, Runnable... runnables);

        void executeParallel(TaskType type, Callback callback, Runnable... runnables);

        void executeSerial(Callback callback, Runnable... runnables);

        void executeSerial(TaskType type, Callback callback, Runnable... runnables);
    }
}

/*
 * Provides one process-wide scheduler that, after init, runs runnables on three fixed-size pools
 * chosen by task type: CPU, IO (the default) and a single-threaded "simple" pool. Work can run
 * serially as one pooled task or in parallel as one task per runnable. In both cases the optional
 * callback fires once after everything has finished, and it is posted to the main thread when the
 * work was submitted from the main thread. Calls made before init log an error and do nothing, not
 * even the callback.
 */
package com.quatatix.vivatb.release;

import android.os.Handler;
import android.os.Looper;

import com.quatatix.vivatb.common.function.Callback;
import com.quatatix.vivatb.common.logger.LogFactory;
import com.quatatix.vivatb.common.scheduler.SchedulerFactory;
import com.quatatix.vivatb.common.scheduler.SchedulerFactory.TaskType;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class SchedulerImpl implements SchedulerFactory.IScheduler {

	/**
	 * Gates every run method; init sets it only after all executors and the handler exist.
	 */
	public final AtomicBoolean initialized = new AtomicBoolean(false);
	public ExecutorService cpuExecutor;
	public ExecutorService ioExecutor;
	public ExecutorService simpleExecutor;
	public Handler mainHandler;

	public static final int QUEUE_CAPACITY = 100;
	/**
	 * Sizes the pools. With 8 processors, for example, the CPU pool has 9 threads and the IO pool
	 * 16. Each pool queues at most 100 waiting tasks, and beyond that ThreadPoolExecutor's default
	 * policy rejects with RejectedExecutionException.
	 */
	public static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

	public static final class InstanceHolder {
		public static final SchedulerImpl INSTANCE = new SchedulerImpl();
	}

	public SchedulerImpl() {
	}

	public static SchedulerFactory.IScheduler getInstance() {
		return SchedulerImpl.InstanceHolder.INSTANCE;
	}

	@Override
	public void init(final Thread.UncaughtExceptionHandler handler) {
		if (!this.initialized.get()) {
			final ThreadFactory factory = r -> {
				// The number comes from the current active thread count, not a per-pool counter.
				String threadName = String.format("SchedulerImpl-Thread-%d", Thread.activeCount());
				Thread thread = new Thread(r, threadName);
				if (handler != null) {
					thread.setUncaughtExceptionHandler(handler);
				}
				return thread;
			};
			this.cpuExecutor = new ThreadPoolExecutor(
					SchedulerImpl.CPU_COUNT + 1, SchedulerImpl.CPU_COUNT + 1,
					60L, TimeUnit.SECONDS,
					new ArrayBlockingQueue<>(SchedulerImpl.QUEUE_CAPACITY), factory);
			this.ioExecutor = new ThreadPoolExecutor(
					SchedulerImpl.CPU_COUNT * 2, SchedulerImpl.CPU_COUNT * 2,
					60L, TimeUnit.SECONDS,
					new ArrayBlockingQueue<>(SchedulerImpl.QUEUE_CAPACITY), factory);
			// One thread, so TASK_SIMPLE work runs one task at a time in submission order.
			this.simpleExecutor = new ThreadPoolExecutor(
					1, 1,
					0, TimeUnit.MILLISECONDS,
					new ArrayBlockingQueue<>(SchedulerImpl.QUEUE_CAPACITY), factory);
			this.mainHandler = new Handler(Looper.getMainLooper());
			this.initialized.set(true);
		}
	}

	@Override
	public void execute(final Runnable runnable,
						final Callback callback) {
		// Without a type, the work goes to the IO pool as a single serial task.
		this.executeSerial(TaskType.TASK_IO, callback, runnable);
	}

	@Override
	public void execute(final TaskType type,
						final Runnable runnable,
						final Callback callback) {
		this.executeSerial(type, callback, runnable);
	}

	@Override
	public void executeParallel(final Callback callback,
								final Runnable... runnables) {
		this.runParallel(this.selectExecutor(TaskType.TASK_IO), callback, runnables);
	}

	@Override
	public void executeParallel(final TaskType type,
								final Callback callback,
								final Runnable... runnables) {
		this.runParallel(this.selectExecutor(type), callback, runnables);
	}

	@Override
	public void executeSerial(final Callback callback,
							  final Runnable... runnables) {
		this.runSerial(this.selectExecutor(TaskType.TASK_IO), callback, runnables);
	}

	@Override
	public void executeSerial(final TaskType type,
							  final Callback callback,
							  final Runnable... runnables) {
		this.runSerial(this.selectExecutor(type), callback, runnables);
	}

	public final ExecutorService selectExecutor(TaskType taskType) {
		// TASK_IO and any other type fall through to the IO pool; a null type throws from the
		// switch.
		switch (taskType) {
			case TASK_CPU:
				return this.cpuExecutor;
			case TASK_SIMPLE:
				return this.simpleExecutor;
			default:
				return this.ioExecutor;
		}
	}

	public final void runParallel(final ExecutorService executor,
							 final Callback callback,
							 final Runnable... runnables) {
		if (!this.initialized.get()) {
			LogFactory.getLogger().e(() -> "SchedulerImpl:executeSerial; error: not init");
			return;
		}
		// A null or empty array skips the executor and calls the callback at once on the caller's
		// thread.
		if (runnables != null && runnables.length != 0) {
			final AtomicInteger completedCounter = new AtomicInteger(0);
			final int runnablesSize = runnables.length;
			// Captured at submit time: main-thread callers get the callback posted back to the
			// main thread, others get it on whichever worker finishes last.
			final boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
			for (final Runnable runnable : runnables) {
				executor.execute(() -> {
					try {
						runnable.run();
					} finally {
						int counter = completedCounter.incrementAndGet();
						if (counter == runnablesSize && callback != null) {
							if (isMainThread) {
								this.mainHandler.post(callback::onDone);
							} else {
								callback.onDone();
							}
						}
					}
				});
			}
		} else if (callback != null) {
			callback.onDone();
		}
	}

	public final void runSerial(final ExecutorService executor,
						   final Callback callback,
						   final Runnable... runnables) {
		if (!this.initialized.get()) {
			LogFactory.getLogger().e(() -> "SchedulerImpl:executeSerial; error: not init");
			return;
		}
		if (runnables != null && runnables.length != 0) {
			final boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
			// All runnables share one pooled task and run in array order. If one throws, the rest
			// are skipped, but the callback still fires.
			executor.execute(() -> {
				try {
					for (final Runnable runnable : runnables) {
						runnable.run();
					}
				} finally {
					if (callback != null) {
						if (isMainThread) {
							this.mainHandler.post(callback::onDone);
						} else {
							callback.onDone();
						}
					}
				}
			});
		} else if (callback != null) {
			callback.onDone();
		}
	}
}

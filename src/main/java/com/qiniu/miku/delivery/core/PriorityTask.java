/*
 * Wraps a Runnable with a priority and orders tasks with the higher priority first. Equal
 * priorities fall back to creation order from a global counter, so (2, seq 4) comes before (2, seq
 * 7).
 */
package com.qiniu.miku.delivery.core;

import java.util.concurrent.atomic.AtomicInteger;

public final class PriorityTask implements Runnable, Comparable {
    /**
     * AtomicInteger gives each task a unique, increasing sequence even when tasks are created on
     * several threads.
     */
    private final static AtomicInteger sequenceCounter = new AtomicInteger(1);
    private final Runnable task;
    private final int priority;
    private final int sequence;

    public PriorityTask(Runnable task, int priority) {
        this.task = task;
        this.priority = priority;
        this.sequence = sequenceCounter.getAndIncrement();
    }

    @Override
    public int compareTo(Object obj) {
        // Comparable is used without a type, so comparing against anything but a PriorityTask
        // throws ClassCastException.
        PriorityTask other = (PriorityTask) obj;
        return (this.priority == other.priority) ? Integer.compare(this.sequence, other.sequence)
                : (this.priority > other.priority) ? -1 : 1;
    }

    @Override
    public void run() {
        task.run();
    }
}

/*
 * Holds process-wide threading helpers: initialize puts a main-thread Handler and a 20-thread
 * scheduled pool into static fields, and each instance from getInstance forwards its calls to
 * those shared fields. initialize must run before execute, scheduleRepeating or postToMainThread,
 * because those read the static fields directly. getScheduler returns RxJava's io scheduler, not
 * the pool.
 */
package pl.wp.pocztao2.commons;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager {

    public static Handler mainHandler;
    public static ScheduledThreadPoolExecutor executor;

    public static synchronized void initialize() {

        mainHandler = new Handler(Looper.getMainLooper());

        executor = new ScheduledThreadPoolExecutor(20);
        // After a shutdown, periodic and delayed tasks that were already scheduled keep running
        // instead of being dropped.
        executor.setContinueExistingPeriodicTasksAfterShutdownPolicy(true);
        executor.setExecuteExistingDelayedTasksAfterShutdownPolicy(true);
    }

    public static ThreadManager getInstance() {

        // Returns a new object on each call; it holds no state of its own, so every copy acts on
        // the same static pool and Handler.
        return new ThreadManager();
    }

    public Scheduler getScheduler() {
        return Schedulers.io();
    }

    public void execute(final Runnable task) {
        executor.execute(task);
    }

    public ScheduledFuture scheduleRepeating(final Runnable task, long  delay, long period , final TimeUnit timeUnit) {

        // The delay is counted from the end of one run to the start of the next, so runs never
        // overlap. For example, delay 0 and period 5 seconds with a task that takes 2 seconds
        // start it at 0, 7 and 14 seconds.
        return executor.scheduleWithFixedDelay(task, delay, period, timeUnit);
    }

    public void postToMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }
}

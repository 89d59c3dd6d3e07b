// Stand-in for the IntelliJ Platform's AppExecutorUtil (host program); only the members this project calls.
package com.intellij.util.concurrency;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppExecutorUtil {
  private static final AtomicInteger threadCount = new AtomicInteger();
  private static final ThreadFactory threadFactory = runnable -> {
    Thread thread = new Thread(runnable, "ApplicationImpl pooled thread " + threadCount.incrementAndGet());
    thread.setDaemon(true);
    return thread;
  };
  // Shared pool for background work; idle threads end after a minute
  private static final ExecutorService appExecutorService = new ThreadPoolExecutor(
    0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS, new SynchronousQueue<>(), threadFactory);

  private AppExecutorUtil() {
  }

  public static ExecutorService getAppExecutorService() {
    return appExecutorService;
  }
}

/*
 * Sends crash reports through a transport: sendReport wraps a report's payload in a
 * HIGHEST-priority event and passes it on with a SendReportCallback that completes the caller's
 * task. The constructor sizes a one-thread executor's bounded queue from the config's event limit.
 * currentLevel turns the time the queue spends full or not full into a level from 0 to 100.
 */
package crashreport;

import android.os.SystemClock;
import android.util.Log;

import c4.e_2;

import i6.s1_2;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.android.gms.tasks.TaskCompletionSource;

import u2.o_2;

public final class ReportSender {

  public final double maxEvents;
  public final double decayRate;
  public final long intervalMillis;

  public final ArrayBlockingQueue<Runnable> queue;
  public final ThreadPoolExecutor executor;
  public final e_2 logger;
  public final o_2 transport;
  public final long startTime;
  public final int queueCapacity;

  public int eventCount;
  public long lastUpdate;

  public ReportSender(o_2 transport, m6.a_2 RateLimitConfig, e_2 logger) {
    double maxEvents = RateLimitConfig.d;
    // The config value f is multiplied by 1000 to give intervalMillis.
    long intervalMillis = RateLimitConfig.f * 1000L;

    this.maxEvents = maxEvents;
    this.decayRate = RateLimitConfig.e;
    this.intervalMillis = intervalMillis;

    this.transport = transport;
    this.logger = logger;
    this.startTime = SystemClock.elapsedRealtime();

    // The limit is truncated to an int; below 1, the ArrayBlockingQueue constructor throws
    // IllegalArgumentException.
    this.queueCapacity = (int) maxEvents;
    this.queue = new ArrayBlockingQueue<>(queueCapacity);
    // A single worker thread runs the tasks; with the default AbortPolicy, a task arriving while
    // the worker is busy and the queue is full is rejected with RejectedExecutionException.
    this.executor =
        new ThreadPoolExecutor(
            /*corePoolSize*/ 1,
            /*maxPoolSize*/ 1,
            /*keepAliveTime*/ 0,
            java.util.concurrent.TimeUnit.MILLISECONDS,
            queue);

    this.eventCount = 0;
    this.lastUpdate = 0;
  }

  // Rises while the queue is full and falls otherwise, one step per elapsed interval.
  public final int currentLevel() {
    // The first call only stamps the current time, so it computes zero steps. intervalMillis must
    // not be zero, or the division below throws ArithmeticException.
    if (lastUpdate == 0) {
      lastUpdate = System.currentTimeMillis();
    }
    // Example: with a 60000 ms interval, a stored level of 3 and 150000 ms elapsed, there are 2
    // steps; a full queue gives min(100, 5) = 5, otherwise max(0, 1) = 1.
    int newEvents = (int) ((System.currentTimeMillis() - lastUpdate) / intervalMillis);
    int level;
    if (queue.size() == queueCapacity) {
      level = Math.min(100, eventCount + newEvents);
    } else {
      level = Math.max(0, eventCount - newEvents);
    }
    // The timestamp resets only when the level changes, so an unchanged or clamped level keeps its
    // elapsed time running.
    if (eventCount != level) {
      eventCount = level;
      lastUpdate = System.currentTimeMillis();
    }
    return level;
  }

  public final void sendReport(g6.a_2 report, TaskCompletionSource taskSource) {
    String message = "Sending report through Google DataTransport: " + report.b;
    // Level 3 is Log.DEBUG, so the message is logged only when debug logging is enabled for that
    // tag.
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", message, null);
    }
    // True when the report is sent less than 2 seconds after this sender was built, measured on
    // elapsedRealtime, which also counts time spent in deep sleep.
    boolean implicitEvent = SystemClock.elapsedRealtime() - startTime < 2 * 1000;
    o_2 transport = this.transport;
    r2.c_2 priority = r2.c_2.HIGHEST;
    
    s1_2 p = report.a;
    r2.a_2 transportEvent = new r2.a_2(
		p, priority);

    transport.a(transportEvent, new SendReportCallback(this, taskSource, implicitEvent, report));
  }
}

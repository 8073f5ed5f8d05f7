/*
 * Completes a report's task once the transport calls back: an exception fails the task, and
 * otherwise the task gets the report as its result. If the report was sent within two seconds of
 * the sender's creation, it first starts a thread built from the sender and a one-count latch. It
 * then blocks for up to two seconds on that latch before completing.
 */
package crashreport;

import f.m0_2;

import g6.a_2;
import g6.w_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import r2.f_2;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class SendReportCallback implements f_2 {
  public final TaskCompletionSource taskSource;
  public final boolean wasRecent;
  public final a_2 report;
  public final ReportSender sender;

  public SendReportCallback(
      ReportSender sender,
      TaskCompletionSource taskSource,
      boolean wasRecent,
      a_2 report) {
    this.sender = sender;
    this.taskSource = taskSource;
    this.wasRecent = wasRecent;
    this.report = report;
  }

  @Override
  public final void e(Exception exception) {
    ReportSender sender = this.sender;
    // The failure path returns before any waiting, so a failed send never blocks the callback.
    if (exception != null) {
      taskSource.setException(exception);
      return;
    }

    if (wasRecent) {
      final CountDownLatch latch = new CountDownLatch(1);
      // The thread is never joined; the only wait is the bounded wait on the latch.
      Thread awaitThread = new Thread(new m0_2(sender, 12, latch));
      awaitThread.start();

      await(latch);
    }

    // The result is set both when the latch reaches zero and when the wait times out.
    taskSource.setResult(report);
  }
  
  /**
   * The unchecked generic cast lets any Throwable, even a checked one, escape from a method with
   * no throws clause, because T is inferred as a runtime type at the call.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T { throw (T) throwable; }

    // Waits up to two seconds, keeping on after interrupts and restoring the interrupt flag afterwards.
    private static void await(CountDownLatch latch) {
        try {
            ExecutorService executor = w_2.a;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            long timeout = 2L;

            boolean wasInterrupted = false;
            try {
                long waitNanos = timeUnit.toNanos(timeout);
                long startNanos = System.nanoTime();
                while (true) {
                    try {
                        latch.await(waitNanos, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException e) {
                        wasInterrupted = true;
                        long now = System.nanoTime();
                        // Only the time left is waited again: if an interrupt arrives after 0.5 of
                        // 2 seconds, the next wait is 1.5 seconds. Once that reaches zero or less,
                        // await returns at once and the loop ends.
                        waitNanos = waitNanos - (now - startNanos);
                        startNanos = now;
                    }
                }
            } finally {
                if (wasInterrupted) {
                    Thread.currentThread().interrupt();
                }
            }
        } catch (Throwable throwable) {
            rethrow(throwable);
        }
    }

}

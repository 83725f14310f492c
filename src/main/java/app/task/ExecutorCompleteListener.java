/*
 * Forwards every completion, success or failure, to an OnCompleteListener by handing a
 * NotifyRunnable to the main-thread executor; a null listener is checked under the lock and
 * skipped.
 */
package app.task;

import java.util.concurrent.Executor;


public final class ExecutorCompleteListener<ResultT> implements CompletionListener<ResultT> {

  public final Object lock = new Object();

  public final Executor executor;

  public final OnCompleteListener<ResultT> listener;

  public ExecutorCompleteListener(MainThreadExecutor executor, OnCompleteListener<ResultT> listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public void onComplete(Task<ResultT> task) {
    synchronized (lock) {
      if (listener == null) return;
    }
    executor.execute(new NotifyRunnable<>(this, task));
  }
}

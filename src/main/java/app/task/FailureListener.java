/*
 * Passes completions on only when the task failed. It then queues an OnFailureRunnable on the
 * executor, which hands the task's exception to the OnFailureListener; successful tasks are
 * ignored.
 */
package app.task;

import java.util.concurrent.Executor;

public final class FailureListener implements CompletionListener<Object> {

  public final Object lock = new Object();

  public final Executor executor;

  public final OnFailureListener failureListener;

  public FailureListener(Executor executor, OnFailureListener failureListener) {
    this.executor = executor;
    this.failureListener = failureListener;
  }

  @Override
  public void onComplete(Task task) {
    if (!task.isSuccessful()) {
      synchronized (lock) {
        if (failureListener == null) return;
      }
      executor.execute(new OnFailureRunnable(this, task));
    }
  }
}

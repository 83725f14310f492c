/*
 * Passes completions on only when the task succeeded. It then queues an OnSuccessRunnable on the
 * executor to deliver the result; failed tasks are ignored. Tasks.await pairs it with the direct
 * executor so its latch is released.
 */
package app.task;

import java.util.concurrent.Executor;

public final class SuccessListener<ResultT> implements CompletionListener<ResultT> {

  public final Object lock = new Object();

  public final Executor executor;

  public final OnSuccessListener<ResultT> successListener;

  public SuccessListener(Executor executor, OnSuccessListener<ResultT> successListener) {
    this.executor = executor;
    this.successListener = successListener;
  }

  @Override
  public void onComplete(Task<ResultT> task) {
    if (task.isSuccessful()) {
      synchronized (lock) {
        if (successListener == null) return;
      }
      executor.execute(new OnSuccessRunnable<>(this, task));
    }
  }
}

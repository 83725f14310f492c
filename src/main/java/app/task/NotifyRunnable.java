/*
 * Hands a finished task to an ExecutorCompleteListener's callback. The call is made under the
 * owner's lock and is skipped if the listener field is null when this runs.
 */
package app.task;

public final class NotifyRunnable<ResultT> implements Runnable {
  public final ExecutorCompleteListener<ResultT> owner;
  public final Task<ResultT> task;

  public NotifyRunnable(ExecutorCompleteListener<ResultT> owner, Task<ResultT> task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public void run() {
    synchronized (owner.lock) {
      if (owner.listener != null) owner.listener.onComplete(task);
    }
  }
}

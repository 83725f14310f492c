/*
 * Hands a failed task's exception to the owner's OnFailureListener, holding the owner's lock
 * during the call.
 */
package app.task;

public final class OnFailureRunnable implements Runnable {

  public final FailureListener owner;
  public final Task task;

  public OnFailureRunnable(FailureListener owner, Task task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public void run() {
    synchronized (owner.lock) {
      if (owner.failureListener != null) owner.failureListener.onFailure(task.getException());
    }
  }
}

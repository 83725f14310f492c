/*
 * Hands a task's result to the owner's OnSuccessListener under the owner's lock. It is created
 * only after SuccessListener has seen the task succeed.
 */
package app.task;

public final class OnSuccessRunnable<ResultT> implements Runnable {

  public final SuccessListener<ResultT> owner;
  public final Task<ResultT> task;

  public OnSuccessRunnable(SuccessListener<ResultT> owner, Task<ResultT> task) {
    this.owner = owner;
    this.task = task;
  }

  @Override
  public void run() {
    synchronized (owner.lock) {
      if (owner.successListener != null) owner.successListener.onSuccess(task.getResult());
    }
  }
}

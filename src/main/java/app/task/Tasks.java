package app.task;

import java.util.concurrent.ExecutionException;

/**
 * Helper methods related to {@link Task}s.
 */
public final class Tasks {

  /**
   * Blocks the current thread until the {@link Task} is complete. If the task has already completed
   * when this call is made, then it just returns the result or throws an exception.
   *
   * @param task the {@link Task}
   * @param <ResultT> the future result type
   * @return the future result value
   * @throws NullPointerException if the task is null
   * @throws ExecutionException if the task is completed due an exception
   * @throws InterruptedException if the current thread is interrupted while waiting for the task to
   *     complete
   */
  public static <ResultT> ResultT await(Task<ResultT> task)
          throws ExecutionException, InterruptedException {
    if (task == null) throw new NullPointerException("Task must not be null");

    // Check if Task is already complete
    synchronized (task.lock) {
      if (task.completed) {
        if (!task.isSuccessful()) throw new ExecutionException(task.getException());
        else return task.getResult();
      }
    }

    // Add listeners that will notify and lock the current thread until the Task completes
    BlockingListener blockingListener = new BlockingListener();
    DirectExecutor directExecutor = TaskExecutors.directExecutor;
    SuccessListener<Object> successListener = new SuccessListener<>(directExecutor, blockingListener);
    task.listeners.addListener(successListener);
    task.notifyIfComplete();
    FailureListener failureListener = new FailureListener(directExecutor, blockingListener);
    task.listeners.addListener(failureListener);
    task.notifyIfComplete();

    // Wait until the Task is completed
    blockingListener.latch.await();

    // Return or throw based on the Task status
    if (!task.isSuccessful()) throw new ExecutionException(task.getException());
    else return task.getResult();
  }

  /**
   * Creates a new completed {@link Task} with a result.
   *
   * @param result the result of the completed {@link Task}
   * @return the completed {@link Task}
   */
  public static <ResultT> Task<ResultT> forResult(ResultT result) {
    Task<ResultT> task = new Task<>();
    synchronized (task.lock) {
      if (task.completed) throw new IllegalStateException("Task is already complete");
      task.completed = true;
      task.result = result;
    }
    task.listeners.dispatch(task);
    return task;
  }

  /**
   * Creates a new completed {@link Task} with an exception.
   *
   * @param exception the {@link Exception} of the completed {@link Task}
   * @param <ResultT> the future result type
   * @return the completed {@link Task}
   */
  public static <ResultT> Task<ResultT> forException(TaskException exception) {
    Task<ResultT> task = new Task<>();
    synchronized (task.lock) {
      if (task.completed) throw new IllegalStateException("Task is already complete");
      task.completed = true;
      task.exception = exception;
    }
    task.listeners.dispatch(task);
    return task;
  }
}

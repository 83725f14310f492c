package app.task;

/**
 * Async task that represents a task with a future result.
 *
 * @param <ResultT> the type of the result of the task
 */
public final class Task<ResultT> {

  public final Object lock = new Object();

  public final ListenerQueue listeners = new ListenerQueue();

  public boolean completed;
  public ResultT result;
  public Exception exception;

  public Task() {}

  /**
   * Gets the result if it has been set. Can only be called after the {@link Task} has successfully
   * completed.
   *
   * @return the result of the future
   * @throws IllegalStateException if the task is not complete
   * @throws TaskException if the task failed
   */
  @SuppressWarnings({"TypeParameterUnusedInFormals"})
  public ResultT getResult() {
    synchronized (lock) {
      if (!completed) throw new IllegalStateException("Task is not yet complete");
      if (exception != null) throw new WrappedTaskException(exception);
      return result;
    }
  }

  /**
   * Returns the error that has completed this task. {@code null} if the task has not completed or
   * has completed with a success.
   *
   * <p>You can check if the task was successful using {@link #isSuccessful()}
   *
   * @return the completed error
   */
  public Exception getException() {
    synchronized (lock) {
      return exception;
    }
  }

  /**
   * Checks if this task has completed successfully.
   *
   * @return the result of this future
   */
  public boolean isSuccessful() {
    synchronized (lock) {
      return completed && exception == null;
    }
  }

  /**
   * Sets the result and marks it as complete
   *
   * @param result the result of the task
   * @throws IllegalStateException if the task is already complete
   */
  public void setResult(ResultT result) {
    synchronized (lock) {
      if (completed) throw new IllegalStateException("Task is already complete");
      this.completed = true;
      this.result = result;
    }
    listeners.dispatch(this);
  }

  /** Notify listeners if task has already completed */
  public void notifyIfComplete() {
    synchronized (lock) {
      if (!completed) return;
    }
    listeners.dispatch(this);
  }
}

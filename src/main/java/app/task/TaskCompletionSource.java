package app.task;


/**
 * Source used to create and control the completion of a {@link Task}.
 *
 * @param <ResultT> the type of the result of the tasks
 */
public final class TaskCompletionSource<ResultT> {

  public final Task<ResultT> task = new Task<>();

  /**
   * Initialize a new completion source.
   */
  public TaskCompletionSource() {}

  /**
   * Sets the result of the {@link Task}. Does nothing if the task is already complete.
   *
   * @param result the result value
   */
  public void setResult(ResultT result) {
    Task<ResultT> task = this.task;
    synchronized (task.lock) {
      if (task.completed) return;
      task.completed = true;
      task.result = result;
    }
    task.listeners.dispatch(task);
  }

  /**
   * Sets the exception of the {@link Task}. If the task is already complete then it will throw an
   * exception.
   *
   * @param exception the exception
   */
  public void setException(TaskFailureException exception) {
    Task<ResultT> task = this.task;
    synchronized (task.lock) {
      if (task.completed) throw new IllegalStateException("Task is already complete");
      task.completed = true;
      task.exception = exception;
    }
    task.listeners.dispatch(task);
  }

  /**
   * Sets the exception of the {@link Task}. Does nothing if the task is already complete.
   *
   * @param exception the exception
   */
  public void trySetException(Exception exception) {
    Task<ResultT> task = this.task;
    synchronized (task.lock) {
      if (task.completed) return;
      task.completed = true;
      task.exception = exception;
    }
    task.listeners.dispatch(task);
  }
}

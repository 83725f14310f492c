package app.task;

/**
 * A complete listener for a {@link Task}.
 *
 * @param <ResultT> the result type of the {@link Task}
 */
public interface OnCompleteListener<ResultT> {

  /**
   * Called when the {@link Task} is completed.
   *
   * @param task the completed {@link Task}
   */
  void onComplete(Task<ResultT> task);
}

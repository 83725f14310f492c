/*
 * Callback that receives the result a Task succeeded with.
 */
package app.task;

/**
 * A success listener for a {@link Task}.
 */
public interface OnSuccessListener<ResultT> {
  void onSuccess(ResultT result);
}

/*
 * Callback that receives the exception a Task failed with.
 */
package app.task;

/**
 * A failure listener for a {@link Task}.
 */
public interface OnFailureListener {
  void onFailure(Exception e);
}

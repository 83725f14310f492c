/*
 * Internal callback that ListenerQueue hands each completed task to.
 */
package app.task;

public interface CompletionListener<T> {
    void onComplete(Task<T> task);
}

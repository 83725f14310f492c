/*
 * Stores progress data for a work id on the task executor's background thread and returns a future
 * the caller can wait on. Progress is written only while the work spec is RUNNING. The future
 * succeeds in either case and fails only when a database call throws.
 */
package work.progress;

import android.content.Context;

import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkProgress;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

/**
 * Progress updater backed by the work database.
 */
public final class WorkProgressUpdater implements androidx.work.ProgressUpdater {

    public static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");

    public final WorkDatabase workDatabase;
    public final TaskExecutor taskExecutor;

    public WorkProgressUpdater(WorkDatabase workDatabase,
                               TaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }

    /**
     * On the background executor, stores the progress of a running work spec; other states only
     * log a warning. The future ends once that is done.
     */
    @Override
    public ListenableFuture<Void> updateProgress(Context context, UUID id, Data data) {
        SettableFuture<Void> future = SettableFuture.create();
        taskExecutor.executeOnBackgroundThread(() -> {
            try {
                WorkSpec workSpec = workDatabase.workSpecDao().getWorkSpec(id.toString());
                // A missing spec takes the same warning path as any state other than RUNNING, such
                // as ENQUEUED or SUCCEEDED.
                if (workSpec != null && workSpec.state == WorkInfo.State.RUNNING) {
                    // Keyed by the work id string, the same key used to read the spec.
                    workDatabase.workProgressDao().insert(new WorkProgress(id.toString(), data));
                } else {
                    Logger.get().warning(TAG, "Ignoring setProgressAsync(...). WorkSpec (" + id + ") is not in a RUNNING state.");
                }
                future.set(null);
            } catch (Throwable throwable) {
                // Passing the throwable to the future keeps a database error from being lost on
                // the executor thread.
                future.setException(throwable);
            }
        });
        return future;
    }
}

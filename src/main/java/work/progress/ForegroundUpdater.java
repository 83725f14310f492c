package work.progress;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.Logger;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.UUID;

/**
 * Holds what {@link ForegroundInfoTask} needs to handle {@code setForegroundAsync()} calls.
 */
public final class ForegroundUpdater implements androidx.work.ForegroundUpdater {

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    /**
     * ForegroundInfoTask starts the foreground work through this processor.
     */
    public final ForegroundProcessor taskExecutor;

    public final TaskExecutor workTaskExecutor;
    public final WorkSpecDao workSpecDao;

    public ForegroundUpdater(WorkDatabase workDatabase,
                             ForegroundProcessor taskExecutor,
                             TaskExecutor workTaskExecutor) {
        this.taskExecutor = taskExecutor;
        this.workTaskExecutor = workTaskExecutor;
        // Fetched once here and read by every ForegroundInfoTask.
        workSpecDao = workDatabase.workSpecDao();
    }

    /**
     * Runs a ForegroundInfoTask on the background executor; its future ends when the task has run.
     */
    @Override
    public ListenableFuture<Void> setForegroundAsync(Context context, UUID id, ForegroundInfo foregroundInfo) {
        SettableFuture<Void> future = SettableFuture.create();
        workTaskExecutor.executeOnBackgroundThread(new ForegroundInfoTask(this, future, id, foregroundInfo, context));
        return future;
    }
}

package work.progress;

import androidx.work.impl.WorkDatabase;

import executor.WorkTaskExecutor;

/**
 * Progress updater backed by the work database.
 */
public final class WorkProgressUpdater implements androidx.work.o {

    public static final String TAG = androidx.work.k_2.e("WorkProgressUpdater");

    public final WorkDatabase workDatabase;
    public final WorkTaskExecutor taskExecutor;

    /**
     * Only stores both references; nothing is read from the database during construction.
     */
    public WorkProgressUpdater(WorkDatabase workDatabase,
                               WorkTaskExecutor taskExecutor) {
        this.workDatabase = workDatabase;
        this.taskExecutor = taskExecutor;
    }
}

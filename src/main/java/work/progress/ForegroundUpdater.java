package work.progress;

import androidx.work.impl.WorkDatabase;

import executor.WorkTaskExecutor;
import model.WorkSpecDao;
import tasks.TaskExecutor;

/**
 * Holds what {@link ForegroundInfoTask} needs to handle {@code setForegroundAsync()} calls.
 */
public final class ForegroundUpdater implements androidx.work.h_2 {

    static {
        androidx.work.k_2.e("WMFgUpdater");
    }

    /**
     * ForegroundInfoTask casts this to WorkProcessor, so the executor passed in must be one.
     */
    public final TaskExecutor taskExecutor;

    public final WorkTaskExecutor workTaskExecutor;
    public final WorkSpecDao workSpecDao;

    public ForegroundUpdater(WorkDatabase workDatabase,
                             TaskExecutor taskExecutor,
                             WorkTaskExecutor workTaskExecutor) {
        this.taskExecutor = taskExecutor;
        this.workTaskExecutor = workTaskExecutor;
        // Fetched once here; ForegroundInfoTask casts it to WorkSpecDaoImpl, so n() must return
        // that type.
        workSpecDao = workDatabase.n();
    }
}

package app.install;

import android.content.Context;

import androidx.activity.b_2;

/**
 * Builds a UID/PID description when the class loads; the results are not kept.
 */
public final class ProcessLogInitializer  {
    static {
        String processInfo = b_2.d(39, "UID: [", android.os.Process.myUid(), "]  PID: [", android.os.Process.myPid()).append("] ")
                .toString();
        if ("SplitInstallInfoProvider".length() != 0) {
            processInfo.concat("SplitInstallInfoProvider");
        } else {
            new String(processInfo);
        }
    }

    public ProcessLogInitializer(Context appContext) {
        // appContext must not be null; a null context throws NullPointerException here.
        appContext.getPackageName();
    }
}

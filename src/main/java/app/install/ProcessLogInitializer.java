package app.install;

import android.content.Context;

/**
 * Builds a UID/PID description when the class loads; the results are not kept.
 */
public final class ProcessLogInitializer  {
    static {
        String processInfo = new StringBuilder(39).append("UID: [").append(android.os.Process.myUid()).append("]  PID: [").append(android.os.Process.myPid()).append("] ")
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

/*
 * On first load, builds a message of the form "UID: [n]  PID: [n] " from this process's uid and
 * pid; each construction reads the given Context's package name.
 */
package app.diagnostics;

import android.content.Context;

public final class ProcessInfo {

    private static final String tag = "SplitInstallInfoProvider";

    public ProcessInfo(Context context) {
        context.getPackageName();
    }

    static {
        int uid = android.os.Process.myUid();
        int pid = android.os.Process.myPid();
        // 39 is only the starting capacity.
        StringBuilder sb = new StringBuilder(39);
        sb.append("UID: [");
        sb.append(uid);
        sb.append("]  PID: [");
        sb.append(pid);
        sb.append("] ");
        String message = String.valueOf(sb.toString());
        // The message and the concatenation result are never used.
        if (tag.length() != 0) {
            message.concat(tag);
        }
    }
}

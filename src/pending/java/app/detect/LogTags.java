/*
 * Defines a zero flags constant; loading the class also looks up a logger named after it.
 */
package app.detect;

import java.util.logging.Logger;

public final class LogTags {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        Logger.getLogger(LogTags.class.getName());
    }
}

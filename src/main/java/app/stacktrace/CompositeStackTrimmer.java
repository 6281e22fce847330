/*
 * Shortens a stack trace longer than 1024 frames by trying each trimmer in turn and falling back
 * to a head-and-tail cut.
 */
package app.stacktrace;

public class CompositeStackTrimmer implements StackTraceTrimmer {

    public final StackTraceTrimmer[] trimmers;

    public final HeadTailStackTrimmer fallback;

    public CompositeStackTrimmer(int maxResultStackTraceLength, StackTraceTrimmer... trimmers) {
        this.trimmers = trimmers;
        // The fallback cuts to maxResultStackTraceLength, a limit separate from the 1024-frame
        // threshold.
        fallback = new HeadTailStackTrimmer(maxResultStackTraceLength);
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] originalStackTrace) {
        if (originalStackTrace.length <= 1024) {
            return originalStackTrace;
        }

        StackTraceElement[] deepCopy = originalStackTrace;

        // Each trimmer is tried on the original trace until one result is short enough.
        for (StackTraceTrimmer trimmer : trimmers) {
            if (deepCopy.length <= 1024) {
                break;
            }
            deepCopy = trimmer.trim(originalStackTrace);
        }

        // With 3000 frames, trimmers giving 2000 then 900 return the 900; with no trimmers, all
        // 3000 go to the fallback.
        return (deepCopy.length > 1024) ? fallback.trim(deepCopy) : deepCopy;
    }
}

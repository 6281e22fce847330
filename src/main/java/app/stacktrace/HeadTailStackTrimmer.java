/*
 * Cuts a trace to maxFrames by keeping frames from both ends.
 */
package app.stacktrace;

public class HeadTailStackTrimmer implements StackTraceTrimmer {

    public final int maxFrames;

    public HeadTailStackTrimmer(int maxFrames) {
        this.maxFrames = maxFrames;
    }

    @Override
    public StackTraceElement[] trim(StackTraceElement[] originalStackTrace) {
        // A trace already within the limit comes back as the same array.
        if (originalStackTrace.length <= maxFrames) {
            return originalStackTrace;
        }

        // Keep the first and the last frames, dropping the middle.
        final int headFrames = maxFrames - (maxFrames / 2);
        final int tailFrames = maxFrames - headFrames;

        StackTraceElement[] result = new StackTraceElement[maxFrames];
        System.arraycopy(originalStackTrace, 0, result, 0, headFrames);
        System.arraycopy(originalStackTrace, originalStackTrace.length - tailFrames, result, headFrames, tailFrames);

        return result;
    }
}

// Stand-in for a library's deferred flush: flushes a wrapped stream or writer when run.
package flush;

import java.io.Flushable;
import java.io.IOException;
import java.io.UncheckedIOException;

public class Flusher {
    private final Flushable target;

    public Flusher(Flushable target) {
        this.target = target;
    }

    /** Flushes the wrapped target; an I/O failure is rethrown unchecked. */
    public void flush() {
        try {
            target.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

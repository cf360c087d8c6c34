/*
 * Pairs a value with an ObjectCleaner built over this wrapper; close() clears that cleaner, and
 * the static handler, read within the package through a(), receives wrappers never closed.
 */
package b;

import java.io.Closeable;

/**
 * Holds a value that must be closed; one dropped unclosed is reported, through its ObjectCleaner, to
 * the handler set with a(b_2).
 */
public class j<T> implements Closeable {

    /**
     * Volatile so that other threads, the finalizer thread among them, see the latest handler;
     * null means no handler.
     */
    private static volatile b_2 handler;

    private final T value;
    private final ObjectCleaner cleaner;

    public j(T value) {
        this.value = value;
        this.cleaner = new ObjectCleaner(this);
    }

    public T g() {
        return value;
    }

    @Override
    public void close() {
        cleaner.clear();
    }

    static b_2 a() {
        return handler;
    }

    public static void a(b_2 handler) {
        j.handler = handler;
    }

    /**
     * Receives each j that was dropped unclosed, with the report made for it.
     */
    public interface b_2 {
        void a(j<?> reference, m leak);
    }
}

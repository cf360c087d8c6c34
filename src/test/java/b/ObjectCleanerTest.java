/*
 * Tests the leak report once through real collection, then by calling finalize() directly on
 * ObjectCleaners built over one closed j. Each handler filters by a value made unique with
 * System.nanoTime(), so wrappers dropped elsewhere are ignored, and the @After hook clears the
 * handler for later tests.
 */
package b;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

public class ObjectCleanerTest {

    @After
    public void removeHandler() {
        j.a(null);
    }

    /**
     * Its own method, so the new j is unreachable once this returns.
     */
    private static void drop(Object value) {
        new j<>(value);
    }

    @Test
    public void droppedUnclosedIsReportedNamingItsValue() throws InterruptedException {
        String value = "unclosed-" + System.nanoTime();
        BlockingQueue<m> reports = new LinkedBlockingQueue<>();
        j.a((reference, leak) -> {
            if (value.equals(reference.g()))
                reports.add(leak);
        });
        drop(value);
        m leak = null;
        for (int i = 0; i < 100 && leak == null; i++) {
            System.gc();
            System.runFinalization();
            leak = reports.poll(50, TimeUnit.MILLISECONDS);
        }
        assertNotNull(leak);
        assertTrue(leak.getMessage().contains(value));
    }

    @Test
    public void cleanerReportsOnlyWhenUnclearedWithAHandler() {
        String value = "cleaner-" + System.nanoTime();
        j<String> reference = new j<>(value);
        reference.close();
        Queue<j<?>> reported = new ConcurrentLinkedQueue<>();
        j.a((ref, leak) -> {
            if (value.equals(ref.g()))
                reported.add(ref);
        });

        ObjectCleaner cleared = new ObjectCleaner(reference);
        cleared.clear();
        cleared.finalize();
        assertTrue(reported.isEmpty());

        // Reports the very j it wraps even though that j was closed, because close() cleared only
        // the j's own cleaner.
        new ObjectCleaner(reference).finalize();
        assertSame(reference, reported.poll());

        j.a(null);
        // With no handler set, finalize must return normally.
        new ObjectCleaner(reference).finalize();

        IllegalStateException thrown = new IllegalStateException("handler failed");
        j.a((ref, leak) -> {
            throw thrown;
        });
        // The handler's exception must leave finalize unchanged; returning from the catch is the
        // pass path.
        try {
            new ObjectCleaner(reference).finalize();
        } catch (IllegalStateException caught) {
            assertSame(thrown, caught);
            return;
        }
        throw new AssertionError("finalize swallowed the handler's throwable");
    }
}

/*
 * Sets a printing handler, drops a closed and an unclosed j, prompts collection until a report
 * arrives, then removes the handler.
 */
package b;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/**
 * Shows package b's report: of two j's dropped, only the one never closed is reported. Run it with
 * mvn -q test -Dtest=LeakExample.
 */
public class LeakExample {

    @Test
    public void run() throws Exception {
        CountDownLatch reported = new CountDownLatch(1);
        j.a((reference, leak) -> {
            System.out.println(leak.getMessage());
            reported.countDown();
        });
        // Dropping happens in its own method, so no local here keeps either j reachable.
        drop();
        // Stops after 100 rounds without failing, so a missing report only means no output.
        for (int i = 0; i < 100 && !reported.await(50, TimeUnit.MILLISECONDS); i++) {
            System.gc();
            System.runFinalization();
        }
        j.a(null);
    }

    private static void drop() {
        j<String> closed = new j<>("closed connection");
        closed.close();
        new j<>("forgotten connection");
    }
}

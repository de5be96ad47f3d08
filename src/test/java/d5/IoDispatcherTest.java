/*
 * Checks that DefaultIoScheduler, used as a plain Executor, runs at most its parallelism of tasks
 * at once, all on DefaultDispatcher-worker threads. It also checks close, toString and
 * getExecutor.
 */
package d5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;

/** DefaultIoScheduler.INSTANCE is Dispatchers.IO as an Executor. */
public class IoDispatcherTest {
    @Test
    public void executeRunsTasksAtOnceOnTheIoPoolUpToItsParallelism() throws Exception {
        // Matches DefaultIoScheduler's default limit, so the test assumes
        // kotlinx.coroutines.io.parallelism is not set: with 8 processors the limit is 64 and 65
        // tasks are sent.
        int parallelism = Math.max(64, Runtime.getRuntime().availableProcessors());
        AtomicInteger running = new AtomicInteger();
        AtomicInteger onPool = new AtomicInteger();
        CountDownLatch release = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(parallelism + 1);
        for (int i = 0; i <= parallelism; i++) {
            DefaultIoScheduler.INSTANCE.execute(() -> {
                running.incrementAndGet();
                if (Thread.currentThread().getName().startsWith("DefaultDispatcher-worker-")) {
                    onPool.incrementAndGet();
                }
                try {
                    // Every task blocks here until release, holding its slot so the count of
                    // running tasks stays at the limit.
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                done.countDown();
            });
        }
        long deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10);
        // Waits up to 10 seconds for the limit to fill, then 200 ms more so an over-limit task
        // would have time to start.
        while (running.get() < parallelism && System.nanoTime() < deadline) {
            Thread.sleep(10);
        }
        Thread.sleep(200);
        // All but one run at once; the extra task waits for a free slot.
        assertEquals(parallelism, running.get());
        release.countDown();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // After release the queued task runs as well, so all parallelism + 1 tasks must have run
        // on pool threads.
        assertEquals(parallelism + 1, onPool.get());
    }

    @Test
    public void closeThrowsAndToStringIsDispatchersIo() {
        assertThrows(IllegalStateException.class, DefaultIoScheduler.INSTANCE::close);
        assertEquals("Dispatchers.IO", DefaultIoScheduler.INSTANCE.toString());
        assertEquals(DefaultIoScheduler.INSTANCE, DefaultIoScheduler.INSTANCE.getExecutor());
    }
}

/*
 * Checks that a tick run on a background thread only posts its owner's work: nothing runs until
 * Robolectric idles the main looper, and then the work runs once there.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTaskTest {

    @Test
    public void tickRunsOwnersWorkOnMainThread() throws Exception {
        List<Thread> ran = new ArrayList<>();
        AppTask task = new AppTask(() -> ran.add(Thread.currentThread()));
        // As the Timer would: run() on a background thread.
        Thread timer = new Thread(task);
        timer.start();
        timer.join();
        // Still empty after join, so the tick did not run the work on its own thread.
        assertEquals(0, ran.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ran.size());
        assertSame(Looper.getMainLooper().getThread(), ran.get(0));
    }
}

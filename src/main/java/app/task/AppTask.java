/*
 * Timer task that, when fired, wraps itself in a TaskRunnable and passes it to App.post.
 */
package app.task;

import com.fongmi.android.tv.App;

import java.util.TimerTask;

import host.TaskHost;
import runner.TaskRunnable;

public final class AppTask extends TimerTask {

    public final TaskHost owner;

    public AppTask(TaskHost owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Runs on the Timer's own background thread each time the schedule fires.
        App.post(new TaskRunnable(this, 21));
    }
}

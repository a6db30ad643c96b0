package serviceconnection;

import reviewtasks.ServiceTask;
import tasks.TaskSource;

/** Runs requests against the bound review service. */
public final class ServiceConnector {
    public final void execute(ServiceTask task, TaskSource source) {
        task.run();
    }
}

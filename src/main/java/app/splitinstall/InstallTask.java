package app.splitinstall;

import java.util.ArrayList;
import java.util.List;

/** Starts the install of a session's split APKs by their view intents. */
public final class InstallTask implements Runnable {
    public final SplitInstaller installer;
    public final long sessionId;
    public final ArrayList intents;
    public final ArrayList moduleNames;
    public final List pendingItems;

    public InstallTask(SplitInstaller installer, long sessionId, ArrayList intents, ArrayList moduleNames, List pendingItems) {
        this.installer = installer;
        this.sessionId = sessionId;
        this.intents = intents;
        this.moduleNames = moduleNames;
        this.pendingItems = pendingItems;
    }

    @Override
    public void run() {
        for (Object intent : intents) {
            ((android.content.Intent) intent).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            installer.context.startActivity((android.content.Intent) intent);
        }
    }
}

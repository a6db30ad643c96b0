package requests;

import java.util.List;

/**
 * A request to install feature modules.
 */
public final class InstallRequest {
    public final List<String> moduleNames;

    public InstallRequest(List<String> moduleNames) {
        this.moduleNames = moduleNames;
    }
}

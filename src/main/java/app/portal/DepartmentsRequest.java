/*
 * Lists departments using only the params and access token. run lets the base run go first and
 * returns if error is set. Otherwise it calls apiService.o and enqueues the call with a
 * DepartmentsAdapter, which reports through departmentsCallback.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalCallback.DepartmensCallback;

import java.util.HashMap;

/**
 * Departments List Api Call Wrapper
 *
 */
public final class DepartmentsRequest extends BaseRequest {

    public final DepartmensCallback departmentsCallback;

    public DepartmentsRequest(DeskApiClient apiClient, HashMap params, ZDPortalCallback portalCallback, DepartmensCallback departmensCallback) {
        super(apiClient, params, portalCallback);
        this.departmentsCallback = departmensCallback;
    }

    @Override
    public final void run() {
        super.run();
        // A set error comes from a failed SDK init or token fetch; no call follows.
        if (error != null) {
            return;
        }
        DeskApiClient.apiService.o(params, accessToken)
                .enqueue(new DepartmentsAdapter(this));
    }
}

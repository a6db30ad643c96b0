/*
 * Forwards a departments-list call's outcome to the owning request's departmentsCallback. On
 * success the result is cast to DepartmentsList and passed to onDepartmentsDownloaded. On failure
 * the ZDPortalException goes to onException.
 */
package app.portal;

import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.DepartmentsList;
import com.zoho.desk.asap.api.util.c_2;

/**
 * Departments List Api Call Wrapper
 *
 */
public final class DepartmentsAdapter extends c_2 {

    public final DepartmentsRequest owner;

    public DepartmentsAdapter(DepartmentsRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        owner.departmentsCallback.onDepartmentsDownloaded((DepartmentsList) result);
    }

    @Override
    public void onFailure(ZDPortalException exception) {
        owner.departmentsCallback.onException(exception);
    }
}

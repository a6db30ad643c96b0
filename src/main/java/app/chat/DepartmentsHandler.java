/*
 * Turns the portal's downloaded department list into the chat's department name or names. With a
 * configured department id only the matching department is kept; otherwise all are kept. A single
 * resulting name is stored as ChatTitle.departmentName, and any other count, zero or several, as
 * the departmentNames list. Download failures are ignored.
 */
package app.chat;

import android.content.Context;
import android.text.TextUtils;

import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.response.Department;
import com.zoho.desk.asap.api.response.DepartmentsList;
import com.zoho.desk.asap.api.util.ZohoDeskPrefUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import image.cache.ChatTitle;

public final class DepartmentsHandler implements ZDPortalCallback.DepartmensCallback {
    public final Context context;

    public DepartmentsHandler(Context context) {
        this.context = context;
    }

    @Override
    public final void onDepartmentsDownloaded(DepartmentsList departmentsList) {
        ZohoDeskPrefUtil instance = ZohoDeskPrefUtil.getInstance(this.context);
        ArrayList names = new ArrayList();
        ArrayList departments = new ArrayList();
        List<Department> data = departmentsList.getData();
        if (!TextUtils.isEmpty(instance.getDepartmentId())) {
            // Only the first department with the configured id is used
            for (Department department : data) {
                if (instance.getDepartmentId().equals(String.valueOf(department.getId()))) {
                    departments.add(department);
                    break;
                }
            }
        } else {
            departments.addAll(data);
        }
        Iterator it = departments.iterator();
        while (it.hasNext()) {
            names.add(((Department) it.next()).getName());
        }
        // A single name sets departmentName and leaves the stored list as it was.
        if (names.size() == 1) {
            ChatTitle.departmentName = (String) names.get(0);
        } else {
            ChatTitle.departmentNames = names;
        }
    }

    @Override
    public final void onException(ZDPortalException exception) {
    }
}

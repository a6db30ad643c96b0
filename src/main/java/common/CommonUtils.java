package common;

import helpers.DepartmentUtils;
import model.Department;
import utils.UnreadCounter;

/** The visitor chat's unread count on the launcher, and department names by id. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /** Shows the current unread count on the launcher and gives it. */
    public static int refreshUnreadCount() {
        DepartmentUtils.updateUnreadCount();
        return UnreadCounter.getUnreadCount();
    }

    public static String getDepartmentName(String departmentId) {
        Department department = departmentId == null ? null : DepartmentUtils.getDepartment(departmentId);
        return department != null ? department.name : null;
    }
}

package helpers;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Hashtable;

import image.cache.AppContext;
import markdown.MarkdownFormatter;
import model.Department;

/**
 * The visitor chat's departments, as the chat's settings (preference "departments" of
 * siq_session, a JSON list) give them, and the launcher's unread badge.
 */
public final class DepartmentUtils {
    private DepartmentUtils() {
    }

    /** The departments, all of them or only those with an operator online. */
    public static ArrayList<Department> getDepartments(boolean onlineOnly) {
        ArrayList<Department> departments = new ArrayList<>();
        SharedPreferences prefs = io.grpc.f_2.I();
        Object list = prefs == null ? null : MarkdownFormatter.parse(prefs.getString("departments", null));
        if (list instanceof ArrayList) {
            for (Object item : (ArrayList) list) {
                if (item instanceof Hashtable) {
                    Department department = new Department((Hashtable) item);
                    if (!onlineOnly || department.isAvailable()) {
                        departments.add(department);
                    }
                }
            }
        }
        return departments;
    }

    /** The department of that id, or null. */
    public static Department getDepartment(String id) {
        for (Department department : getDepartments(false)) {
            if (department.id.equals(id)) {
                return department;
            }
        }
        return null;
    }

    /** Shows the current unread count on the chat launcher. */
    public static void updateUnreadCount() {
        if (AppContext.chatNotificationChannel != null) {
            AppContext.chatNotificationChannel.updateLauncherBadge();
        }
    }
}

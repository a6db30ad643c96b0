package app.chat.helpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;

/** The app's own log lines, which an operator's log request (ViewClickDispatcher kind 28) offers to send. */
public final class BeaconHelper {
    private BeaconHelper() {
    }

    /** This process's log, one line each ending with a newline; empty where the log can't be read. */
    public static ArrayList getOptions() {
        ArrayList lines = new ArrayList();
        try {
            Process process = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "time", "--pid=" + android.os.Process.myPid()});
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    lines.add(line + "\n");
                }
            }
        } catch (Exception e) {
            return lines;
        }
        return lines;
    }
}

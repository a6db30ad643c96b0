package reporting;

import android.os.Bundle;

/** Reports a bundle of event data (EventReporter is one). */
public interface DialogNegativeClickListener {
    void reportData(Bundle data);
}

// Stand-in for the sliding drawer library's builder (library not served): the settings MainActivity reads to build the drawer.
package slidingrootnav;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public final class b_2 {
    public final Activity a;
    public ViewGroup b;
    public View c;
    public int d;
    public final ArrayList e = new ArrayList();
    public final ArrayList f = new ArrayList();
    public final ArrayList g = new ArrayList();
    public int h;
    public int i = Gravity.LEFT;
    public boolean j;
    public boolean k;
    public Bundle l;

    public b_2(Activity activity) {
        this.a = activity;
        this.h = Math.round(180 * activity.getResources().getDisplayMetrics().density);
    }
}

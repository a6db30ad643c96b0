// Stand-in for the sliding drawer library's hidden-menu guard (library not served): takes the touches meant for the menu while the menu is closed.
package overlay;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import slidingrootnav.d_2;

public final class MenuOverlayView extends View {
    public d_2 menuHost;

    public MenuOverlayView(Context context) {
        super(context);
    }

    public void setMenuHost(d_2 host) {
        this.menuHost = host;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return menuHost.isMenuClosed();
    }
}

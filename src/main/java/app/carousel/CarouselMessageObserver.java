/*
 * Reacts to LiveData emissions for the carousel activity. Kind 0 takes a new message, keeps only
 * the layouts whose type equals the activity's type, hands them to the pager adapter, and wires
 * the page listener and buttons. Other kinds only refresh the confirm button.
 */
package app.carousel;

import androidx.lifecycle.Observer;

import com.zoho.desk.conversation.carousel.ZDCarouselActivity;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.ArrayList;
import java.util.Iterator;

import app.ui3.TabPageChangeListener;

public final class CarouselMessageObserver implements Observer {

    public final int kind;
    public final ZDCarouselActivity activity;
    /**
     * Created on the first kind-0 emission and kept, so repeated emissions do not add more page
     * listeners to the pager.
     */
    private TabPageChangeListener pageChangeListener;

    /**
     * Kind 0 rebuilds the carousel from a newly emitted ZDMessage. Any other kind only refreshes
     * the confirm button.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                ZDMessage it = (ZDMessage) obj;
                ZDCarouselActivity activity = this.activity;

                activity.message = it;
                CarouselPagerAdapter carouselPagerAdapter = activity.pagerAdapter;
                String type = activity.type;
                carouselPagerAdapter.message = it;
                ArrayList<ZDLayoutDetail> arrayList = new ArrayList<>(it.getLayouts());
                ArrayList<ZDLayoutDetail> arrayList2 = new ArrayList<>();
                Iterator<ZDLayoutDetail> it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    ZDLayoutDetail next = it2.next();
                    // Exact string match; for example, with type IMAGE, a message holding IMAGE,
                    // VIDEO and IMAGE layouts leaves two pages.
                    if (next.getType().equals(type)) {
                        arrayList2.add(next);
                    }
                }
                carouselPagerAdapter.layouts = arrayList2;
                // Because the adapter reports every page position as changed, all pages are
                // rebuilt from the new list.
                carouselPagerAdapter.notifyDataSetChanged();
                activity.viewPager.postDelayed(new com.google.firebase.crashlytics.internal.common.f_2(this, 12), 1L);
                if (pageChangeListener == null) {
                    pageChangeListener = new TabPageChangeListener(this, 2);
                    activity.viewPager.addOnPageChangeListener(pageChangeListener);
                }
                // setOnClickListener replaces the earlier listener, so re-wiring on each emission
                // leaves one handler per button.
                activity.doneButton.setOnClickListener(new CarouselClickListener(activity, 0));
                activity.cancelButton.setOnClickListener(new CarouselClickListener(activity, 1));
                activity.backButton.setOnClickListener(new CarouselClickListener(activity, 2));

                activity.updateConfirmButton();
                return;
            default:
                this.activity.updateConfirmButton();
                return;
        }
    }

    public CarouselMessageObserver(ZDCarouselActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

}

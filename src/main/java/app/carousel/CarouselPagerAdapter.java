/*
 * Supplies one fragment per carousel layout to a ViewPager, choosing the fragment class by layout
 * type and labelling each page with its one-based index and the page count.
 */
package app.carousel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.ArrayList;

public final class CarouselPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Passed to every page fragment; the message observer sets it together with the layouts.
     */
    public ZDMessage message;
    public ArrayList<ZDLayoutDetail> layouts;

    @Override
    public final int getCount() {
        return this.layouts.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // Types must match exactly. VIDEO and AUDIO both open VideoCarouselFragment, which also
        // receives the type and index; IMAGE and any other type open CarouselImageFragment.
        if (this.layouts.get(position).getType().equals("IMAGE")) {
            // The label counts from one, so position 0 of three pages reads 1/3.
            return CarouselImageFragment.newInstance(this.layouts.get(position), this.message, (position + 1) + "/" + getCount());
        } else if (this.layouts.get(position).getType().equals("VIDEO")) {
            return VideoCarouselFragment.newInstance(this.layouts.get(position), this.message, (position + 1) + "/" + getCount(), this.layouts.get(position).getType(), position);
        } else if (this.layouts.get(position).getType().equals("AUDIO")) {
            return VideoCarouselFragment.newInstance(this.layouts.get(position), this.message, (position + 1) + "/" + getCount(), this.layouts.get(position).getType(), position);
        } else {
            return CarouselImageFragment.newInstance(this.layouts.get(position), this.message, (position + 1) + "/" + getCount());
        }
    }

    @Override
    public final int getItemPosition(Object obj) {
        // -2 is POSITION_NONE, so after notifyDataSetChanged every existing page is dropped and
        // recreated from the current list.
        return -2;
    }

    public CarouselPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 0);
        // Starts empty so getCount returns 0 until a message sets the list.
        this.layouts = new ArrayList<>();
    }

}

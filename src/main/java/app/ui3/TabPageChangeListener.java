/*
 * Reacts to a ViewPager page being selected, with kind choosing which screen the target belongs to
 * and target cast to match. Each case updates that screen for the new position: logging a title
 * item, refreshing tabs, pushing the position into a view model, updating the image viewer's
 * shared fields and toolbar, or restyling a two-tab bar. Scroll callbacks are left empty, so only
 * the settled selection counts.
 */
package app.ui3;

import com.zoho.livechat.android.R;
import android.graphics.PorterDuff;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.carousel.CarouselMessageObserver;
import app.chat.model.ThemeUtils;
import com.google.android.ads.mediationtestsuite.activities.HomeActivity;
import com.google.android.material.tabs.TabLayout;
import com.zoho.livechat.android.ViewChatImagesActivity;
import com.zoho.livechat.android.ui.activities.SalesIQActivity;
import utils.ChatUtils;
import kotlin.jvm.internal.Intrinsics;
import helpers.ActivityUtils;
import images.ChatImageItem;
import items.TitleItem;
import markdown.MarkdownParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class TabPageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
	public final int kind;
	public final Object target;

	public TabPageChangeListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void onPageScrollStateChanged(int state) {}

	@Override
	public void onPageSelected(int position) {
		switch (kind) {
		case 0:
			HomeActivity activity = (HomeActivity) target;
			// The position indexes activity.e.items directly, so pages and items must be in the
			// same order.
			TitleItem item = (TitleItem) activity.e.items.get(position);
			com.bumptech.glide.d_2.C(new com.google.android.ads.mediationtestsuite.utils.logging.c_2(item.viewType, 0), activity);
			return;
		case 1:
			// Relies on the ASK constant's ordinal matching that tab's page index; other pages do
			// nothing.
			if (position == com.melvinia.beacon.internal.presentation.ui.home.a_2.ASK.ordinal()) {
				TabLayout homeTabs = ((com.melvinia.beacon.internal.presentation.ui.home.HomeActivity) target).I().i;
				// Throws a NullPointerException if the binding's tab layout is null.
				Intrinsics.checkNotNull(homeTabs, "binding.homeTabs");
				ActivityUtils.refreshTabs(homeTabs);
			}
			return;
		case 2:
			CarouselMessageObserver observer = (CarouselMessageObserver) target;
			// setValue requires the main thread, which is where ViewPager delivers page callbacks.
			observer.activity.viewModel.statusData.setValue(Integer.valueOf(position));
			observer.activity.position = position;
			return;
		case 3:
			ArrayList items = ViewChatImagesActivity.l;
			// The shown image's id, path and time go into static fields of the activity class.
			ViewChatImagesActivity.j = ((ChatImageItem) items.get(position)).imageId;
			ViewChatImagesActivity.i = ((ChatImageItem) items.get(position)).imagePath;
			Long postedTime = ViewChatImagesActivity.k = ((ChatImageItem) items.get(position)).time;
			Toolbar toolbar = ViewChatImagesActivity.d;
			toolbar.setTitle(MarkdownParser.getInstance().parse(ChatUtils.prepareText(((ChatImageItem) items.get(position)).senderName)).toString());
			// The subtitle joins o's text for the time with a 12-hour clock time, so a 15:45 post
			// gives "…, 03:45 PM" in an English locale; SimpleDateFormat reads the Long as epoch
			// milliseconds.
			toolbar.setSubtitle(((ViewChatImagesActivity) target).o(postedTime) + ", " + new SimpleDateFormat("hh:mm aa").format(postedTime));
			return;
		default:
			SalesIQActivity salesIQActivity = (SalesIQActivity) target;
			// Rebuilds the options menu so it can change with the page.
			salesIQActivity.supportInvalidateOptionsMenu();
			TabLayout.Tab tabItem = salesIQActivity.c.getTabAt(position);
			ImageView tabIcon = tabItem.view.findViewById(R.id.siq_tab_icon);
			TextView tabText = tabItem.view.findViewById(R.id.siq_tab_text);
			tabText.setTypeface(io.grpc.f_2.o);
			tabIcon.setColorFilter(ThemeUtils.getAttrColor(R.attr.siq_tabbar_activetab_iconcolor, tabText.getContext()), PorterDuff.Mode.SRC_ATOP);
			tabText.setTextColor(ThemeUtils.getAttrColor(R.attr.siq_tabbar_activetab_textcolor, tabText.getContext()));

			// Only two tabs are handled here: the selected one gets the active colors above, and
			// the other is set back to the inactive ones; any other position restyles just the
			// selected tab.
			if (position == 0) {
				// The title prefers ChatUtils' conversation title and falls back to the string
				// resource when that is null.
				if (ChatUtils.getConversationTitle() != null && salesIQActivity.getSupportActionBar() != null) {
					salesIQActivity.getSupportActionBar().setTitle(ChatUtils.getConversationTitle());
				} else if (salesIQActivity.getSupportActionBar() != null) {
					salesIQActivity.getSupportActionBar().setTitle(salesIQActivity.c.getContext().getString(R.string.livechat_conversation_title));
				}

				TabLayout.Tab conversationTab = salesIQActivity.c.getTabAt(1);
				if (conversationTab != null && conversationTab.view != null) {
					ImageView conversationTabIcon = conversationTab.view.findViewById(R.id.siq_tab_icon);
					conversationTabIcon.setColorFilter(ThemeUtils.getAttrColor(R.attr.siq_tabbar_inactivetab_iconcolor, conversationTabIcon.getContext()), PorterDuff.Mode.SRC_ATOP);
					TextView conversationTabText = conversationTab.view.findViewById(R.id.siq_tab_text);
					conversationTabText.setTypeface(io.grpc.f_2.o);
					conversationTabText.setTextColor(ThemeUtils.getAttrColor(R.attr.siq_tabbar_inactivetab_textcolor, conversationTabIcon.getContext()));
				}
			} else if (position == 1) {
				TabLayout.Tab tabItem1 = salesIQActivity.c.getTabAt(0);
				if (tabItem1 != null && tabItem1.view != null) {
					ImageView imageView = tabItem1.view.findViewById(R.id.siq_tab_icon);
					imageView.setColorFilter(ThemeUtils.getAttrColor(R.attr.siq_tabbar_inactivetab_iconcolor, imageView.getContext()), PorterDuff.Mode.SRC_ATOP);
					TextView textView = tabItem1.view.findViewById(R.id.siq_tab_text);
					textView.setTypeface(io.grpc.f_2.o);
					textView.setTextColor(ThemeUtils.getAttrColor(R.attr.siq_tabbar_inactivetab_textcolor, imageView.getContext()));
				}
				salesIQActivity.s();
			}
			return;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
}

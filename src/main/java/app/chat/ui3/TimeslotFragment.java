/*
 * Full-screen dialog that lets the user pick a time slot, either from a single list for today or
 * from lists keyed by date. onActivityCreated parses the "data" argument into a CardInput and
 * builds one DaySlots row per date for a MultiTypeAdapter. When time zones are enabled, it also
 * shows and stores the current zone info. The Done menu item combines the chosen date and slot,
 * taken from the fields or from the adapter's extra string, into a serialized value and display
 * text. It passes both to the callback and closes the screen. onCreateView must run first, since
 * onActivityCreated writes into the views it finds.
 */
package app.chat.ui3;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.MultiTypeAdapter;
import app.chat.image.ImageChatHandler;
import app.chat.model.ThemeUtils;
import androidx.appcompat.app.ActionBar;
import model.CardInput;
import model.DaySlots;
import model.MessageExtras;
import com.zoho.livechat.android.R;
import text.StringUtils;
import io.grpc.f_2;
import ja.AppUtils;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import listeners.ResultCallback;
import app.chat.transfer.StyledTypefaceSpan;
import markdown.MarkdownFormatter;
import utils.ChatUtils;

public class TimeslotFragment extends DialogFragment {

    public Toolbar toolbar;
    public RelativeLayout timezoneLayout;
    public TextView tzTitle, tzValue;
    public RecyclerView timeslotList;
    /**
     * Parsed picker input. Type "timeslots" means one day of slots; any other type means slots
     * grouped by date.
     */
    public CardInput pickerData;
    public MultiTypeAdapter adapter;
    /**
     * The current choice. selectedDate is preset to today in timeslots mode, and on submit both
     * fields may be overwritten from the adapter's extra.
     */
    public String selectedDate, selectedSlot;
    /**
     * Receives the result on submit, where it is cast to ImageChatHandler.
     */
    public ResultCallback callback;
    /**
     * Current time zone info, filled only when the picker enables time zones. It is read for the
     * gmt, name and tz_name keys.
     */
    public Map timezoneInfo;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Drops the dialog title bar so the layout's own toolbar is the only header.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears items left by other menus before inflating the calendar menu, whose first item is
        // retitled below.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.siq_menu_calendar, menu);
        StyledTypefaceSpan fontStyle = new StyledTypefaceSpan(f_2.o);
        // Without a context the Done string cannot be loaded, so the item keeps its inflated
        // title.
        if (getContext() != null) {
            SpannableString item1 = new SpannableString(getContext().getString(R.string.livechat_widgets_done));
            item1.setSpan(fontStyle, 0, item1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            menu.getItem(0).setTitle(item1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.siq_submit) {
            // Submit goes ahead only with a complete pick: both fields are set, or the adapter's
            // extra is not empty. Otherwise the item falls through to the home check and then to
            // super.
            if ((selectedDate != null && selectedSlot != null) || (adapter != null && ((String) adapter.extra).length() > 0)) {
                Hashtable data = new Hashtable();
                data.put("type", pickerData.type);

                Hashtable<String, String> target = new Hashtable<>();
                // The tz key is added only when the picker shows time zones, and it uses the
                // stored gmt value.
                if (pickerData.timezoneEnabled) {
                    target.put("tz", ChatUtils.safeString(timezoneInfo.get("gmt")));
                }
                
                if (adapter != null && ((String) adapter.extra).length() > 0) {
                    // The extra is split on a space into the date at arr[0] and the slot at
                    // arr[1]. In timeslots mode only the slot is taken, because selectedDate
                    // already holds today.
                    String[] arr = ((String) adapter.extra).split(" ");

                    if (pickerData.type.equalsIgnoreCase("timeslots")) {
                        selectedSlot = arr[1];
                    } else {
                        selectedDate = arr[0];
                        selectedSlot = arr[1];
                    }
                }

                String display;
                // Example: in timeslots mode, slot "10:30am" is stored as "10:30am" and shown as
                // "10:30AM". In date mode, the date and slot are stored joined by a space, and
                // only the slot part is upper-cased for display.
                if (pickerData.type.equalsIgnoreCase("timeslots")) {
                    target.put("slot", selectedSlot);
                    display = selectedSlot.toUpperCase();
                } else {
                    target.put("slot", selectedDate + " " + selectedSlot);
                    display = selectedDate + " " + selectedSlot.toUpperCase();
                }

                // The target map is serialized to one string, so the payload carries only type and
                // value.
                data.put("value", MarkdownFormatter.serialize(target));

                if (pickerData.timezoneEnabled) {
                    // The readable zone name is appended after a comma for display only; the
                    // payload holds the gmt value instead.
                    display = StringUtils.concat(display, ", ", ChatUtils.safeString(timezoneInfo.get("tz_name")));
                }

                ((ImageChatHandler) callback).onSelected(display, data);
                getActivity().onBackPressed();
                return true;
            }
        }

        // The toolbar's up button closes the screen without reporting a choice.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.siq_dialog_fragment_timeslot, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.siq_dialog_toolbar);

        toolbar.setElevation(f_2.q(7.0F));

        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);

            // The cancel icon matches the theme mode: the light variant for "LIGHT" in any case,
            // and the dark one for any other value.
            if ("LIGHT".equalsIgnoreCase(ThemeUtils.getThemeMode(toolbar.getContext()))) {
                actionBar.setHomeAsUpIndicator(R.drawable.salesiq_vector_cancel_light);
            } else {
                actionBar.setHomeAsUpIndicator(R.drawable.salesiq_vector_cancel_dark);
            }
        }

        timezoneLayout = (RelativeLayout) view.findViewById(R.id.siq_timeslot_tz_parent);

        tzTitle = (TextView) view.findViewById(R.id.siq_tz_title);
        tzTitle.setTypeface(f_2.p);

        tzValue = (TextView) view.findViewById(R.id.siq_tz);
        tzValue.setTypeface(f_2.o);

        timeslotList = (RecyclerView) view.findViewById(R.id.siq_timeslot_list);

        // Opts into options-menu callbacks. This routes the Done and home items to
        // onOptionsItemSelected.
        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle extras = getArguments();

        // Without arguments nothing is parsed: pickerData stays null, the list gets no adapter,
        // and the time zone row keeps its layout visibility.
        if (extras != null) {
            String params = extras.getString("data");
            MessageExtras extraData = new MessageExtras((Hashtable) MarkdownFormatter.parseData(params));
            pickerData = extraData.input;
            // A missing title falls back to the default timeslot button text.
            if (pickerData.title == null) toolbar.setTitle(R.string.livechat_widgets_timeslot_button);
            else toolbar.setTitle(pickerData.title);
            // Treats the toolbar's first child as its title TextView so the font can be applied to
            // it.
            TextView titleView = (TextView) toolbar.getChildAt(0);
            titleView.setTypeface(f_2.o);

            ArrayList items = new ArrayList();

            // Timeslots mode shows a single day with all slots. That day is today, formatted as
            // dd/MM/yyyy in the default locale, and it also becomes selectedDate, so submit needs
            // only a slot.
            if (pickerData.type.equalsIgnoreCase("timeslots")) {
                Date date = new java.util.Date();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());

                selectedDate = sdf.format(date);
                items.add(new DaySlots(selectedDate, pickerData.slots));
            } else {
                // Other types get one row per key of slotsByDate, in that map's key iteration
                // order.
                ArrayList dates = new ArrayList(pickerData.slotsByDate.keySet());

                for (Object date : dates) {
                    String dt = String.valueOf(date);
                    items.add(new DaySlots(dt, (ArrayList) pickerData.slotsByDate.get(date)));
                }
            }

            adapter = new MultiTypeAdapter(items);
            timeslotList.setLayoutManager(new LinearLayoutManager(getContext()));
            timeslotList.setAdapter(adapter);

            if (pickerData.timezoneEnabled) {
                timezoneLayout.setVisibility(View.VISIBLE);
                tzTitle.setText(R.string.livechat_widgets_calendar_timezone);

                // Stored so that submit can read gmt and tz_name from the same snapshot.
                timezoneInfo = AppUtils.getCurrentTimeZoneInfo();

                // Shows the gmt value and the zone name separated by a space.
                tzValue.setText(ChatUtils.safeString(timezoneInfo.get("gmt")) + " " + ChatUtils.safeString(timezoneInfo.get("name")));

                timezoneLayout.setOnClickListener(new ActionClickListener(this, 4));
            } else {
                // GONE rather than invisible, so the row takes no space when time zones are off.
                timezoneLayout.setVisibility(View.GONE);
            }
        }
    }


}

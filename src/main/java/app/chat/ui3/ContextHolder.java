package app.chat.ui3;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;

import com.zoho.livechat.android.R;
import ja.AppUtils;
import listeners.ResultCallback;
import markdown.MarkdownFormatter;
import model.CardInput;
import model.MessageExtras;
import text.StringUtils;
import utils.ChatUtils;

/**
 * The calendar card's screen (date, date and time, or a "range-calendar" range): the card's input
 * rules, the chosen start and end (as dates and millis), the chosen time zone, and the rows the
 * pickers (PickerClickListener, DateSetListener, TimeSetListener) open from and write to. Done hands
 * the choice to callback.
 */
public class ContextHolder extends Fragment {
    public CardInput input;
    public ResultCallback callback;
    public Date fromDate = new Date();
    public Date toDate = fromDate;
    public long fromMillis = fromDate.getTime();
    public long toMillis = fromMillis;
    public Map timeZone;
    public View fromDateLayout;
    public View fromTimeLayout;
    public View toTimeLayout;
    public TextView fromDateText;
    public TextView fromTimeText;
    public TextView toDateText;
    public TextView toTimeText;
    public TextView timeZoneText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.siq_fragment_calendar, container, false);
        Toolbar toolbar = view.findViewById(R.id.siq_dialog_toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        setHasOptionsMenu(true);
        input = new MessageExtras((Hashtable) MarkdownFormatter.parseData(getArguments().getString("data"))).input;
        toolbar.setTitle(input.title == null ? getString(R.string.livechat_widgets_calendar_schedule) : input.title);
        boolean range = "range-calendar".equals(input.type);
        fromDateLayout = view.findViewById(R.id.siq_calendar_from_date);
        fromTimeLayout = view.findViewById(R.id.siq_calendar_from_time);
        View toDateLayout = view.findViewById(R.id.siq_calendar_to_date);
        toTimeLayout = view.findViewById(R.id.siq_calendar_to_time);
        View timeZoneLayout = view.findViewById(R.id.siq_calendar_tz);
        fromDateText = view.findViewById(R.id.siq_calendar_from_date_text);
        fromTimeText = view.findViewById(R.id.siq_calendar_from_time_text);
        toDateText = view.findViewById(R.id.siq_calendar_to_date_text);
        toTimeText = view.findViewById(R.id.siq_calendar_to_time_text);
        timeZoneText = view.findViewById(R.id.siq_calendar_tz_text);
        // a "date" card asks for the day alone; a range adds its end
        fromTimeLayout.setVisibility("date".equals(input.type) ? View.GONE : View.VISIBLE);
        toDateLayout.setVisibility(range ? View.VISIBLE : View.GONE);
        toTimeLayout.setVisibility(range ? View.VISIBLE : View.GONE);
        timeZoneLayout.setVisibility(input.timezoneEnabled ? View.VISIBLE : View.GONE);
        fromDateLayout.setOnClickListener(new PickerClickListener(this, 1));
        toDateLayout.setOnClickListener(new PickerClickListener(this, 2));
        fromTimeLayout.setOnClickListener(new PickerClickListener(this, 3));
        toTimeLayout.setOnClickListener(new PickerClickListener(this, 4));
        timeZoneLayout.setOnClickListener(new PickerClickListener(this, 0));
        if (input.timezoneEnabled) {
            timeZone = AppUtils.getCurrentTimeZoneInfo();
            timeZoneText.setText(ChatUtils.safeString(timeZone.get("gmt")) + " " + ChatUtils.safeString(timeZone.get("name")));
        }
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.siq_menu_calendar, menu);
        menu.getItem(0).setTitle(R.string.livechat_widgets_done);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Done goes ahead once every shown row is picked.
        if (item.getItemId() == R.id.siq_submit && fromDateText.length() > 0 && (fromTimeLayout.getVisibility() != View.VISIBLE || fromTimeText.length() > 0)
                && (toTimeLayout.getVisibility() != View.VISIBLE || (toDateText.length() > 0 && toTimeText.length() > 0))) {
            SimpleDateFormat format = new SimpleDateFormat(fromTimeLayout.getVisibility() == View.VISIBLE ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd", Locale.US);
            String value = format.format(new Date(fromMillis));
            if (toTimeLayout.getVisibility() == View.VISIBLE) {
                value = value + " - " + format.format(new Date(toMillis));
            }
            Hashtable data = new Hashtable();
            data.put("type", input.type);
            data.put("value", value);
            String display = value;
            // Like the time-slot card: the zone's name is shown, its "gmt" value is sent.
            if (input.timezoneEnabled) {
                data.put("tz", ChatUtils.safeString(timeZone.get("gmt")));
                display = StringUtils.concat(display, ", ", ChatUtils.safeString(timeZone.get("tz_name")));
            }
            callback.onSelected(display, data);
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** A new start drops an end that now lies before it. */
    public void onFromDateChanged() {
        if (toDate.before(fromDate)) {
            toDate = fromDate;
            toMillis = fromMillis;
            toDateText.setText("");
            toTimeText.setText("");
        }
        onRangeChanged();
    }

    /** Told when the end changes; the card reads the range when it is sent. */
    public void onRangeChanged() {
    }
}

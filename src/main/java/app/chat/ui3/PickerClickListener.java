/*
 * Opens a picker for a date or time range input held by a ContextHolder, chosen by mode. Mode 0
 * opens a timezone picker, modes 1 and 2 open date pickers for start and end, and mode 3 and any
 * other value open time pickers for start and end. Each picker starts at the holder's current
 * start or end value. The input's minDate and maxDate bound it, and when picking the end, the
 * start does too. Picked values come back through DateSetListener and TimeSetListener, which cast
 * this object back to reach the same holder.
 */
package app.chat.ui3;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.dispatch5.DispatchHandler;
import app.ui.widgets.BoundedTimePickerDialog;
import app.chat.model.ThemeUtils;
import utils.ChatUtils;

import java.util.Calendar;

public final class PickerClickListener implements View.OnClickListener {
    /**
     * Shared with DateSetListener and TimeSetListener, which write picked values into it; the
     * bounds computed here read its current start and end.
     */
    public final ContextHolder holder;
    public final int mode;

    public PickerClickListener(ContextHolder ch, int p) {
        mode = p;
        holder = ch;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                FragmentManager m = holder.getActivity().getSupportFragmentManager();
                TimezonePickerFragment tpfragment = new TimezonePickerFragment();
                // The fragment's listener is a DispatchHandler wrapping this listener with the
                // code 27, set before the fragment is handed on with android.R.id.content.
                tpfragment.listener = new DispatchHandler(this, 27);
                androidx.fragment.app.a_2 transaction = android.support.v4.media.session.a_2.c(m, m);
                transaction.f(android.R.id.content, tpfragment, null, 1);
                transaction.d(null);
                transaction.j();
                break;
            case 1:
                Calendar cal = Calendar.getInstance();
                // Year, month and day are read from fromDate, so the dialog opens on the current
                // start day.
                cal.setTime(holder.fromDate);
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog pickerDialog = new DatePickerDialog(holder.fromDateLayout.getContext(), ThemeUtils.getDialogTheme(holder.fromDateLayout.getContext()), new DateSetListener(this, 0), year, month, day);
                if (holder.input.minDate != null) {
                    Calendar c2 = Calendar.getInstance();
                    String minDate = holder.input.minDate;
                    long minDateTime;
                    // Values starting with "+" or "-" are day offsets from today.
                    if (minDate.startsWith("+") || minDate.startsWith("-")) {
                        // An offset keeps the current time of day, while an absolute value uses
                        // whatever time parseTime returns.
                        c2.add(Calendar.DATE, ChatUtils.parseDayOffset(minDate));
                        minDateTime = c2.getTimeInMillis();
                    } else {
                        minDateTime = ChatUtils.parseTime(minDate);
                    }
                    pickerDialog.getDatePicker().setMinDate(minDateTime);
                }
                if (holder.input.maxDate != null) {
                    Calendar c3 = Calendar.getInstance();
                    String maxDate = holder.input.maxDate;
                    long maxDateTime;
                    if (maxDate.startsWith("+") || maxDate.startsWith("-")) {
                        c3.add(Calendar.DATE, ChatUtils.parseDayOffset(maxDate));
                    } else {
                        c3.setTimeInMillis((ChatUtils.parseTime(maxDate)));
                    }
                    // In a range that may not end on its start day, the end picker's minimum is
                    // one day after the start, so the latest start moves back a day: a maxDate of
                    // "+10" makes today plus 9 the last start, which leaves today plus 10 for the
                    // end.
                    if (!holder.input.allowSameDay && "range-calendar".equals(holder.input.type)) {
                        c3.add(Calendar.DAY_OF_MONTH, -1);
                    }
                    maxDateTime = c3.getTimeInMillis();
                    pickerDialog.getDatePicker().setMaxDate(maxDateTime);
                }
                pickerDialog.show();
                break;
            case 2:
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(holder.toDate);
                int year1 = cal1.get(Calendar.YEAR);
                int month1 = cal1.get(Calendar.MONTH);
                int day1 = cal1.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog pickerDialog1 = new DatePickerDialog(holder.getContext(), new DateSetListener(this, 1), year1, month1, day1);
                // With same-day ranges the end may fall on the start's day; otherwise its earliest
                // day is the start plus one day.
                if (holder.input.allowSameDay) {
                    pickerDialog1.getDatePicker().setMinDate(holder.fromDate.getTime());
                } else {
                    Calendar c2 = Calendar.getInstance();
                    c2.setTime(holder.fromDate);
                    c2.add(Calendar.DATE, 1);
                    pickerDialog1.getDatePicker().setMinDate(c2.getTimeInMillis());
                }
                if (holder.input.maxDate != null) {
                    Calendar c3 = Calendar.getInstance();
                    long maxDateTime;
                    String maxDate = holder.input.maxDate;
                    if (maxDate.startsWith("+") || maxDate.startsWith("-")) {
                        c3.add(Calendar.DATE, ChatUtils.parseDayOffset(maxDate));
                        maxDateTime = c3.getTimeInMillis();
                    } else {
                        // Unlike the start picker, this maximum is not moved back a day.
                        maxDateTime = (ChatUtils.parseTime(maxDate));
                    }
                    pickerDialog1.getDatePicker().setMaxDate(maxDateTime);
                }
                pickerDialog1.show();
                break;
            case 3:
                Calendar startTime = Calendar.getInstance();
                startTime.setTimeInMillis(holder.fromMillis);
                int hour = startTime.get(Calendar.HOUR_OF_DAY);
                int minute = startTime.get(Calendar.MINUTE);
                BoundedTimePickerDialog timePickerDialog = new BoundedTimePickerDialog(holder.getContext(), ThemeUtils.getDialogTheme(holder.fromTimeLayout.getContext()), new TimeSetListener(this, 0), hour, minute);
                // Day-offset bounds carry no time of day, so only absolute minDate and maxDate
                // limit the time picker.
                if (holder.input.minDate != null && !holder.input.minDate.startsWith("+") && !holder.input.minDate.startsWith("-")) {
                    Calendar minTime = Calendar.getInstance();
                    minTime.setTimeInMillis((ChatUtils.parseTime(holder.input.minDate)));
                    int minHour = minTime.get(Calendar.HOUR_OF_DAY);
                    int minMinute = minTime.get(Calendar.MINUTE);
                    // Only hour and minute are copied. They are set only when the start's day is
                    // minDate's day.
                    if (minTime.get(Calendar.YEAR) == startTime.get(Calendar.YEAR) && minTime.get(Calendar.DAY_OF_YEAR) == startTime.get(Calendar.DAY_OF_YEAR)) {
                        timePickerDialog.minHour = minHour;
                        timePickerDialog.minMinute = minMinute;
                    }
                }
                if (holder.input.maxDate != null && !holder.input.maxDate.startsWith("+") && !holder.input.maxDate.startsWith("-")) {
                    Calendar maxTime = Calendar.getInstance();
                    long maxTimeInMillis;
                    maxTimeInMillis = (ChatUtils.parseTime(holder.input.maxDate));
                    if ("range-calendar".equals(holder.input.type)) {
                        // In a range, the start is capped one minute (60000 ms) before maxDate, to
                        // match the end picker's minimum of start plus one minute: a maxDate of
                        // 18:00 on the start's day caps the start at 17:59 and leaves 18:00 for
                        // the end.
                        maxTimeInMillis -= 60000;
                        maxTime.setTimeInMillis(maxTimeInMillis);
                    } else {
                        maxTime.setTimeInMillis(maxTimeInMillis);
                    }
                    int maxHour = maxTime.get(Calendar.HOUR_OF_DAY);
                    int maxMinute = maxTime.get(Calendar.MINUTE);
                    // As with the minimum, the cap applies only when the start falls on maxDate's
                    // day.
                    if (maxTime.get(Calendar.YEAR) == startTime.get(Calendar.YEAR) && maxTime.get(Calendar.DAY_OF_YEAR) == startTime.get(Calendar.DAY_OF_YEAR)) {
                        timePickerDialog.maxHour = maxHour;
                        timePickerDialog.maxMinute = maxMinute;
                    }
                }
                timePickerDialog.show();
                break;
            default:
                Calendar endTime = Calendar.getInstance();
                endTime.setTimeInMillis(holder.toMillis);
                int toHour = endTime.get(Calendar.HOUR_OF_DAY);
                int toMinute = endTime.get(Calendar.MINUTE);
                int endMonth = endTime.get(Calendar.MONTH);
                int endDay = endTime.get(Calendar.DAY_OF_MONTH);
                // The dialog opens at the current end's hour and minute; endMonth and endDay
                // decide which bounds apply below.
                BoundedTimePickerDialog timePickerDialog1 = new BoundedTimePickerDialog(holder.getContext(), ThemeUtils.getDialogTheme(holder.toTimeLayout.getContext()), new TimeSetListener(this, 1), toHour, toMinute);
                Calendar minTimef = Calendar.getInstance();
                // The earliest end is one minute after the start. A start at 09:15 gives 09:16,
                // while a start at 23:59 rolls over to 00:00 of the next day, which then bounds
                // only an end on that day.
                minTimef.setTimeInMillis(holder.fromMillis + 60000);
                // On the same day as the start, the end time must come after the start time.
                if (minTimef.get(Calendar.MONTH) == endMonth && minTimef.get(Calendar.DAY_OF_MONTH) == endDay) {
                    int minHour = minTimef.get(Calendar.HOUR_OF_DAY);
                    int minMinute = minTimef.get(Calendar.MINUTE);
                    timePickerDialog1.minHour = minHour;
                    timePickerDialog1.minMinute = minMinute;
                    // The upper time limit is applied only inside this same-day branch, on maxDate's day.
                    if (holder.input.maxDate != null && !holder.input.maxDate.startsWith("+") && !holder.input.maxDate.startsWith("-")) {
                        Calendar maxtime = Calendar.getInstance();
                        maxtime.setTimeInMillis((ChatUtils.parseTime(holder.input.maxDate)));
                        int maxHour = maxtime.get(Calendar.HOUR_OF_DAY);
                        int maxMinute = maxtime.get(Calendar.MINUTE);
                        // Compares year and day of year, whereas the minimum check above compares
                        // only month and day of month.
                        if (maxtime.get(Calendar.YEAR) == endTime.get(Calendar.YEAR) && maxtime.get(Calendar.DAY_OF_YEAR) == endTime.get(Calendar.DAY_OF_YEAR)) {
                            timePickerDialog1.maxHour = maxHour;
                            timePickerDialog1.maxMinute = maxMinute;
                        }
                    }
                }
                timePickerDialog1.show();
                break;
        }
    }

}

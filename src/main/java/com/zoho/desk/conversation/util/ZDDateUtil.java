package com.zoho.desk.conversation.util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the chat. A message's created time is kept as milliseconds since the epoch in a string;
 * dates picked in a card are dd/MM/yyyy, times hh:mm a.
 */
public final class ZDDateUtil {
    private ZDDateUtil() {
    }

    public static Date convertStringToDate(String millis) {
        try {
            return new Date(Long.parseLong(millis));
        } catch (NumberFormatException | NullPointerException e) {
            return new Date();
        }
    }

    public static String convertMillisToString(String millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(convertStringToDate(millis));
    }

    /** True when the two times fall on different days, so a date header goes between them. */
    public static boolean canShowDate(String previous, String current) {
        Calendar first = Calendar.getInstance();
        first.setTime(convertStringToDate(previous));
        Calendar second = Calendar.getInstance();
        second.setTime(convertStringToDate(current));
        return first.get(Calendar.YEAR) != second.get(Calendar.YEAR) || first.get(Calendar.DAY_OF_YEAR) != second.get(Calendar.DAY_OF_YEAR);
    }

    /** "Today", "Yesterday" or the date. */
    public static String relativeTime(Date date, Context context) {
        if (DateUtils.isToday(date.getTime())) {
            return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS).toString();
        }
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(), DateUtils.DAY_IN_MILLIS,
                DateUtils.FORMAT_SHOW_DATE).toString();
    }

    /** A local message's time: now, but never before the latest message it follows. */
    public static String getCurrentDateForDummyMessage(String latest) {
        long after = convertStringToDate(latest).getTime() + 1L;
        return String.valueOf(Math.max(System.currentTimeMillis(), after));
    }

    public static String getCurrentDateAsStringForTyping(String latest) {
        return getCurrentDateForDummyMessage(latest);
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new Date());
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat("hh:mm a", Locale.US).format(new Date());
    }

    /** "HH:mm" to "hh:mm a"; a time that does not parse is returned as it is. */
    public static String convertTimeString(String time) {
        try {
            return new SimpleDateFormat("hh:mm a", Locale.US).format(new SimpleDateFormat("HH:mm", Locale.US).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    public static DatePickerDialog getDatePickerDialog(Context context, Calendar calendar, DatePickerDialog.OnDateSetListener listener) {
        return new DatePickerDialog(context, listener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static TimePickerDialog getTimePickerDialog(Context context, Calendar calendar, TimePickerDialog.OnTimeSetListener listener) {
        return new TimePickerDialog(context, listener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
    }

    public static AlertDialog.Builder getAlertDialog(Context context) {
        return new AlertDialog.Builder(context);
    }
}

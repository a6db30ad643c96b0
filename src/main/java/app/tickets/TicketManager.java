/*
 * Holds one shared manager for ticket field settings, plus static helpers for the ticket screens.
 * Field lists are stored by key into a required map or an optional map, but only once the shared
 * instance is flagged initialized. The department variant takes its key from the stored
 * preferences. matchCondition turns each form condition into 1 or 0, and evaluateExpression
 * combines those numbers through an and/or expression with numbered placeholders. clearAllData
 * wipes stored tickets, repository caches and notifications, and the remaining helpers build
 * attachment request parameters and map channel names to icons.
 */
package app.tickets;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.JsonArray;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.asap_tickets.R;
import com.zoho.desk.asap.asap_tickets.callbacks.TicketRepository;
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase;
import com.zoho.desk.asap.asap_tickets.utils.ZDPTicketConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dao.TicketFormsDao;
import util.StringUtils;

public final class TicketManager {

    /**
     * Set on the first getInstance call and reused after that.
     */
    public static TicketManager instance;

    public ZDPortalCallback.CreateTicketCallback createTicketCallback;
    public ZDPTicketConfiguration ticketConfiguration;
    /**
     * Raw map from a key to a non-empty field list. The key is a department id when filled through
     * setDepartmentFieldList. It is filled when storeFieldList gets type 1, and a later call with
     * the same key replaces the earlier list.
     */
    public final HashMap requiredFieldLists = new HashMap<>();
    /**
     * Keyed the same way as requiredFieldLists, but filled when storeFieldList gets type 2.
     */
    public final HashMap optionalFieldLists = new HashMap<>();
    /**
     * Gates both field-list setters; while it is false they only log and store nothing.
     */
    public boolean initialized = false;
    public boolean allowCreate = false;
    public boolean allowEdit = false;
    /**
     * Read once when the manager is built, so it keeps whatever zone was the default at that
     * moment.
     */
    public final TimeZone timeZone = TimeZone.getDefault();

    /**
     * Builds the manager on the first call and returns the same object on every later one.
     */
    public static TicketManager getInstance() {
        if (instance == null) {
            instance = new TicketManager();
        }
        return instance;
    }

    /**
     * i2 picks the map: 1 stores into required, 2 into optional, and any other value is silently
     * ignored. The initialized check reads the shared instance, not this receiver. A null or empty
     * list is logged and dropped, so this can never clear an entry.
     */
    public final void storeFieldList(int i2, List list, String str) {
        TicketManager ticketManager = getInstance();
        if (!ticketManager.initialized) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal Tickets SDK is not yet initDesk.");
        }
        if (ticketManager.initialized) {
            if (list == null || list.isEmpty()) {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("Trying to set an empty list to Ticket fields List");
                return;
            }
            if (i2 == 1) {
                this.requiredFieldLists.put(str, list);
            } else if (i2 == 2) {
                this.optionalFieldLists.put(str, list);
            }
        }
    }

    public final void setDepartmentFieldList(List list, int i2) {
        String departmentId;
        TicketManager ticketManager = getInstance();
        if (!ticketManager.initialized) {
            ZohoDeskPortalSDK.Logger.checkAndLogMessage("Zoho Desk Portal Tickets SDK is not yet initDesk.");
        }
        if (ticketManager.initialized) {
            // Either the API singleton or its preference helper may be absent; both cases are
            // treated as having no department id.
            if (ZohoDeskAPIImpl.getInstance() == null || ZohoDeskAPIImpl.getInstance().getPrefUtil() == null) {
                departmentId = null;
            } else {
                departmentId = ZohoDeskAPIImpl.getInstance().getPrefUtil().getDepartmentId();
            }
            // TextUtils.isEmpty covers both null and "", so a missing id only logs a message and
            // stores no list.
            if (!TextUtils.isEmpty(departmentId)) {
                storeFieldList(i2, list, departmentId);
            } else {
                ZohoDeskPortalSDK.Logger.checkAndLogMessage("ASAP Mobile add-on is configured for all departments. So, you need to specify the department Id.");
            }
        }
    }

    // Wipes the local ticket tables, the in-memory repository caches and the notifications.
    public static void clearAllData(Context context) {
        DeskTicketsDatabase database = DeskTicketsDatabase.getInstance(context);
        database.ticketDao().deleteAll();
        database.ticketFieldsDao().deleteAll();
        TicketFormsDao formsDao = database.ticketFormsDao();
        // The forms table is cleared with a shared prepared statement inside its own transaction.
        // The finally block ends the transaction and hands the statement back even if the delete
        // throws.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) formsDao.deleteAllStatement).acquire();
        ((RoomDatabase) formsDao.database).beginTransaction();
        try {
            statement.executeUpdateDelete();
            ((RoomDatabase) formsDao.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) formsDao.database).endTransaction();
            ((SharedSQLiteStatement) formsDao.deleteAllStatement).release(statement);
        }
        TicketRepository ticketRepository = TicketRepository.getInstance(context);
        // A new MutableLiveData replaces the old holder instead of clearing its value, so the
        // repository starts again with an empty holder.
        ticketRepository.liveData = new MutableLiveData();
        ticketRepository.threadsByTicket.clear();
        ticketRepository.conversationsByTicket.clear();
        ticketRepository.commentsByTicket.clear();
        ticketRepository.attachmentsByTicket.clear();
        ticketRepository.draftsByTicket.clear();
        NotificationHelper.getInstance(context).cancelAll();
    }

    /**
     * Returns {"content": str, key: [ids]}, where the ids come from each non-null upload response
     * in hashMap. An empty or all-null map yields an empty array. Example: i2 = 1 with {0: upload
     * with id A, 1: null} gives {"content": str, "attachmentIds": [A]}; any other i2 uses the key
     * "uploads".
     */
    public static HashMap buildAttachmentParams(String str, HashMap hashMap, int i2) {
        HashMap params = StringUtils.hashMapOf("content", str);
        JsonArray jsonArray = new JsonArray();
        // The ids follow the HashMap's key iteration order.
        for (Integer num : (Set<Integer>) hashMap.keySet()) {
            if (hashMap.get(num) != null) {
                jsonArray.add(((ASAPAttachmentUploadResponse) hashMap.get(num)).getId());
            }
        }
        params.put(i2 == 1 ? "attachmentIds" : "uploads", jsonArray);
        return params;
    }

    /**
     * Handles only "is empty" and "is not empty"; any other operator gives 0. A null value counts
     * as empty, so ("is empty", null) gives 1 and ("is not empty", null) gives 0.
     */
    public static int checkEmptyCondition(String str, String str2) {
        // Throws a NullPointerException for a null operator before any comparison.
        str.getClass();
        if (!str.equals("is not empty")) {
            if (!str.equals("is empty")) {
                return 0;
            }
            if (TextUtils.isEmpty(str2)) {
                return 1;
            }
            return 0;
        }
        if (!TextUtils.isEmpty(str2)) {
            return 1;
        }
        return 0;
    }

    /**
     * Any operator other than '&' and '|' gives false.
     */
    public static boolean applyLogicalOperator(char operator, boolean left, boolean right) {
        if (operator == '&') {
            return left && right;
        }
        if (operator == '|') {
            return left || right;
        }
        return false;
    }

    // Replaces the numbered placeholders with their 1/0 results and evaluates the and/or expression.
    public static boolean evaluateExpression(String str, ArrayList arrayList) {
        // Each placeholder number n is replaced in one pass by the (n)th result, which must be
        // 0 or 1, so replaced values are never matched again.
        Matcher matcher = Pattern.compile("\\d+").matcher(str);
        StringBuffer replaced = new StringBuffer();
        while (matcher.find()) {
            String digits = matcher.group();
            // Runs of ten or more digits are not parsed, so they avoid int overflow. They get
            // index 0 and, like any number outside 1..size, are written back unchanged.
            int index = digits.length() < 10 ? Integer.parseInt(digits) : 0;
            String value = index >= 1 && index <= arrayList.size() ? String.valueOf(arrayList.get(index - 1)) : digits;
            matcher.appendReplacement(replaced, Matcher.quoteReplacement(value));
        }
        matcher.appendTail(replaced);
        str = replaced.toString();
        // The words become single-character operators so the scan can read one char per token.
        char[] charArray = str.replace("and", "&").replace("or", "|").toCharArray();
        Stack stack = new Stack();
        Stack stack2 = new Stack();
        // Two-stack evaluation: values go on stack, and operators and '(' go on stack2. Both
        // operators have equal precedence. On each new operator, every pending one down to the
        // nearest '(' is applied first, which gives left-to-right order. Example: "1 or 0 and 0"
        // reduces (1|0) when '&' arrives and ends as true & false = false.
        for (int i5 = 0; i5 < charArray.length; i5++) {
            char current = charArray[i5];
            if (current != '1' && current != '0') {
                if (current != '(') {
                    if (current != ')') {
                        if (current == '&' || current == '|') {
                            while (!stack2.isEmpty() && ((Character) stack2.peek()).charValue() != '(' && ((Character) stack2.peek()).charValue() != ')') {
                                // The first popped value is passed as left; this order has no
                                // effect because both operators are symmetric.
                                stack.push(Boolean.valueOf(applyLogicalOperator(((Character) stack2.pop()).charValue(), ((Boolean) stack.pop()).booleanValue(), ((Boolean) stack.pop()).booleanValue())));
                            }
                        } else {
                            // Spaces and any other characters are skipped.
                            continue;
                        }
                    } else {
                        // Expects a matching '(' on stack2, and pops and applies operators until
                        // it reaches it.
                        while (((Character) stack2.peek()).charValue() != '(') {
                            stack.push(Boolean.valueOf(applyLogicalOperator(((Character) stack2.pop()).charValue(), ((Boolean) stack.pop()).booleanValue(), ((Boolean) stack.pop()).booleanValue())));
                        }
                        // Discards the '(' itself.
                        stack2.pop();
                        continue;
                    }
                }
                // Reached for '(' and, after the reductions above, for '&' or '|'.
                stack2.push(Character.valueOf(charArray[i5]));
            } else {
                stack.push(Boolean.valueOf(charArray[i5] == '1'));
            }
        }
        // Applies whatever is left once the scan ends. Example: "(1 and 2) or 3" with results [1,
        // 0, 1] becomes "(1 & 0) | 1". The ')' reduces the group to false, then false | true gives
        // true.
        while (!stack2.isEmpty()) {
            stack.push(Boolean.valueOf(applyLogicalOperator(((Character) stack2.pop()).charValue(), ((Boolean) stack.pop()).booleanValue(), ((Boolean) stack.pop()).booleanValue())));
        }
        return ((Boolean) stack.pop()).booleanValue();
    }

    /**
     * Matching is exact and case-sensitive; null or any other name returns -1, which is not a
     * drawable id.
     */
    public static int getChannelIcon(String str) {
        if ("Phone".equals(str)) {
            return R.drawable.ic_channel_telephone;
        }
        if ("Twitter".equals(str)) {
            return R.drawable.ic_channel_twitter;
        }
        if ("Email".equals(str)) {
            return R.drawable.ic_channel_mail;
        }
        if ("Facebook".equals(str)) {
            return R.drawable.ic_channel_facebook;
        }
        if ("Web".equals(str)) {
            return R.drawable.ic_channel_web;
        }
        if ("Chat".equals(str)) {
            return R.drawable.ic_channel_chat;
        }
        if ("Forums".equals(str)) {
            return R.drawable.ic_channel_forum;
        }
        if ("Feedback Widget".equals(str)) {
            return R.drawable.ic_channel_feedback_widget;
        }
        return -1;
    }

    /**
     * str is the operator, str2 the field's value and str3 the value to compare with. The 1 or 0
     * result is the form evaluateExpression reads for a placeholder.
     */
    public static int matchCondition(String str, String str2, String str3) {
        str.getClass();
        switch (str) {
            case "ends with":
                // The first four cases call methods on str2 directly, so a null value throws.
                // "isn't" and "doesn't contain" test for empty first instead.
                if (str2.endsWith(str3)) {
                    return 1;
                }
                return 0;
            case "starts with":
                if (str2.startsWith(str3)) {
                    return 1;
                }
                return 0;
            case "contains":
                if (str2.contains(str3)) {
                    return 1;
                }
                return 0;
            case "is":
                if (str2.equals(str3)) {
                    return 1;
                }
                return 0;
            case "isn't":
                // An empty value never satisfies the negative operators: ("isn't", "", "x") gives
                // 0 even though "" differs from "x".
                if (TextUtils.isEmpty(str2) || str2.equals(str3)) {
                    return 0;
                }
                return 1;
            case "doesn't contain":
                if (TextUtils.isEmpty(str2) || str2.contains(str3)) {
                    return 0;
                }
                return 1;
            default:
                // Every other operator falls through here, including "is empty" and "is not
                // empty"; anything checkEmptyCondition does not know gives 0.
                return checkEmptyCondition(str, str2);
        }
    }
}

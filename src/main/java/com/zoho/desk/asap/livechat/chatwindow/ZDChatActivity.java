/*
 * Hosts the chat window. On creation it applies the desk theme and sets up an action bar titled
 * with the chat-with-us label. It then adds a ChatWindowFragment under the tag "chat", or shows
 * the one the fragment manager already holds. Back and the toolbar home item both run the default
 * back handling. Then, if a department list was loaded, it uses classes of the tickets module,
 * looked up by name at runtime, to prefill an empty subject and description for each department's
 * ticket form.
 */
package com.zoho.desk.asap.livechat.chatwindow;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import app.chat.image.ChatWindowFragment;

import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.api.response.Department;
import com.zoho.desk.asap.api.response.DepartmentsList;
import com.zoho.desk.asap.api.util.ZohoDeskAPIImpl;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.livechat.R;
import com.zoho.desk.asap.livechat.ZDPortalLiveChat;
import com.zoho.desk.conversation.util.ZDResourceUtil;
import com.zoho.desk.conversation.util.ZDUtil;

import java.util.ArrayList;
import java.util.List;

public class ZDChatActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DeskCommonUtil.getInstance().checkAndSetTheme(this);
        setContentView(R.layout.activity_g_c_main);

        Toolbar toolbar = findViewById(R.id.desk_toolbar);
        // When the theme already gives an action bar, the layout's own toolbar is hidden to avoid
        // two bars; otherwise that toolbar is installed as the action bar, so the calls below have
        // one to work on.
        if (getSupportActionBar() != null) {
            ZDUtil.setActionBarIcon(R.drawable.zd_baseline_arrow_back_24, getSupportActionBar(), ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHAT_WITH_US));
            toolbar.setVisibility(View.GONE);
        } else {
            setSupportActionBar(toolbar);
        }
        getSupportActionBar().show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ((TextView) findViewById(R.id.helpcenter_title)).setText(ZDResourceUtil.renderLabel(ZDResourceUtil.ZDResourceName.CHAT_WITH_US));
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The fragment manager restores its fragments after the activity is recreated, so looking
        // up the tag first keeps a second chat fragment from being stacked on the first.
        if (getSupportFragmentManager().findFragmentByTag("chat") == null) {
            ChatWindowFragment chatFragment = ZDPortalLiveChat.getChatFragment();
            transaction.add(R.id.placeholder, chatFragment, "chat");
        } else {
            transaction.show((ChatWindowFragment) getSupportFragmentManager().findFragmentByTag("chat"));
        }
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // Department list cached on the API singleton; when it was never fetched it is null and no
        // prefill is attempted.
        DepartmentsList departmentsList = ZohoDeskAPIImpl.getInstance().departmentList;
        if (departmentsList != null) {
            try {
                // Loading by class name leaves no compile-time link to the tickets module; when a
                // class is absent the exception reaches the outer catch and back navigation
                // carries on as normal.
                @SuppressLint("PrivateApi")
                Class preFillTicketDetailsCls = ZohoDeskPortalSDK.class.getClassLoader().loadClass("com.zoho.desk.asap.asap_tickets.utils.PreFillTicketField");
                @SuppressLint("PrivateApi")
                Class ticketSubmitCls = ZohoDeskPortalSDK.class.getClassLoader().loadClass("com.zoho.desk.asap.asap_tickets.ZDPortalSubmitTicket");
                // Both fields hold an empty string, so each department's ticket form starts with a
                // blank subject and a blank description.
                Object subjectField = preFillTicketDetailsCls.getConstructor(String.class, Object.class).newInstance("subject", "");
                Object descField = preFillTicketDetailsCls.getConstructor(String.class, Object.class).newInstance("description", "");
                List<Object> prefillls = new ArrayList<>();
                prefillls.add(subjectField);
                prefillls.add(descField);
                List<Department> departments = departmentsList.getData();
                for (Department department : departments) {
                    try {
                        // The Class object is passed as the receiver, which reflection ignores
                        // only for a static method; a failure for one department is logged and the
                        // loop continues with the next.
                        ticketSubmitCls.getDeclaredMethod("preFillTicketFields", List.class, String.class).invoke(ticketSubmitCls, prefillls, department.getId());
                    } catch (Exception ignore) {
                        ZohoDeskPortalSDK.Logger.checkAndLogMessage("No preFillTicketFields Method");
                    }
                }
            } catch (Exception e) {
                //ignore
            }
        }
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes through onBackPressed so it also runs the ticket prefill, not only
        // the navigation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

package com.zoho.desk.asap.asap_tickets;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;


import com.zoho.desk.asap.R;
import com.zoho.desk.asap.api.ZDPortalCallback;
import com.zoho.desk.asap.api.ZDPortalException;
import com.zoho.desk.asap.api.ZohoDeskPortalSDK;
import com.zoho.desk.asap.asap_tickets.entities.TicketConversationEntity;
import com.zoho.desk.asap.asap_tickets.localdata.DeskTicketsDatabase;
import com.zoho.desk.asap.asap_community.fragments.u_2;
import com.zoho.desk.asap.asap_tickets.activities.AddEditTicketActivity;
import com.zoho.desk.asap.asap_tickets.activities.TicketDetailsActivity;
import com.zoho.desk.asap.asap_tickets.activities.TicketReplyActivity;
import com.zoho.desk.asap.asap_tickets.activities.TicketsActivity;
import com.zoho.desk.asap.asap_tickets.fragments.TicketDetailsFragment;
import com.zoho.desk.asap.asap_tickets.fragments.TicketListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import helpcenter.HelpCenterServer;

import static com.zoho.desk.asap.HelpCenterTestSupport.await;
import static com.zoho.desk.asap.HelpCenterTestSupport.laidOut;
import static com.zoho.desk.asap.HelpCenterTestSupport.signIn;
import static com.zoho.desk.asap.HelpCenterTestSupport.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpCenterTicketsTest {

    public HelpCenterServer server;

    @Before
    public void setUp() throws Exception {
        server = com.zoho.desk.asap.HelpCenterTestSupport.start();
        publish(server, "tickets", Map.of("id", "501", "ticketNumber", "101", "subject", "Deleted photos missing", "status", "Open",
                "priority", "Medium", "userId", "u1", "modifiedTime", "2024-01-01T10:00:00.000Z"));
        publish(server, "ticketConversations", Map.of("id", "t1", "ticketId", "501", "type", "thread", "content", "<p>Which app version?</p>",
                "authorName", "Agent Bo", "direction", "out", "createdTime", "2024-01-01T10:00:00.000Z"));
        signIn(server, "tok-ana", Map.of("id", "u1", "fullName", "Ana", "emailId", "ana@example.com"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Opens ticket 501 as a link to it does, and waits for its conversation.
     */
    public static TicketDetailsFragment openTicket(Intent open, int messages) {
        TicketDetailsActivity details = Robolectric.buildActivity(TicketDetailsActivity.class, open).setup().get();
        await(() -> details.getSupportFragmentManager().findFragmentById(R.id.content_container) != null);
        TicketDetailsFragment fragment = (TicketDetailsFragment) details.getSupportFragmentManager().findFragmentById(R.id.content_container);
        await(() -> fragment.mConversationAdapter.w.size() == messages);
        return fragment;
    }

    public List<Map<String, Object>> entries(String type) {
        return server.list("ticketConversations").stream().filter(entry -> type.equals(entry.get("type"))).collect(java.util.stream.Collectors.toList());
    }

    /**
     * Writes in the reply screen the fragment opened and hands its result back.
     */
    public TicketReplyActivity writeAndSend(Activity details, String text) {
        Intent request = shadowOf(details).peekNextStartedActivityForResult().intent;
        TicketReplyActivity reply = Robolectric.buildActivity(TicketReplyActivity.class, request).setup().get();
        ((EditText) reply.findViewById(R.id.reply_content)).setText(text);
        reply.findViewById(R.id.reply_send).performClick();
        await(reply::isFinishing);
        shadowOf(details).receiveResult(request, shadowOf(reply).getResultCode(), shadowOf(reply).getResultIntent());
        return reply;
    }

    @Test
    public void listsTicketsOpensOneRepliesCommentsAndChangesItsPriority() {
        TicketsActivity tickets = Robolectric.buildActivity(TicketsActivity.class).setup().get();
        TicketListFragment list = (TicketListFragment) tickets.getSupportFragmentManager().findFragmentById(R.id.content_container);
        await(() -> list.mTicketsListAdapter.getSize() == 1);
        laidOut(list.mTicketsList).findViewHolderForAdapterPosition(0).itemView.performClick();
        TicketDetailsFragment fragment = openTicket(shadowOf(tickets).getNextStartedActivity(), 1);
        Activity details = fragment.getActivity();

        fragment.getView().findViewById(R.id.ticket_reply).performClick();
        writeAndSend(details, "Version 2.4");
        await(() -> fragment.mConversationAdapter.w.size() == 2);
        assertEquals("Version 2.4", entries("thread").get(1).get("content"));

        fragment.getView().findViewById(R.id.ticket_comment).performClick();
        writeAndSend(details, "It happens after a restart");
        await(() -> fragment.mConversationAdapter.w.size() == 3);
        fragment.openReply("comment", (com.zoho.desk.asap.asap_tickets.entities.TicketConversationEntity) fragment.mConversationAdapter.w.get(0), 0);
        writeAndSend(details, "It happens after every restart");
        await(() -> "It happens after every restart".equals(entries("comment").get(0).get("content")));
        assertEquals(3, fragment.mConversationAdapter.w.size());
        new u_2(0, fragment).onClick(null, 0);
        await(() -> entries("comment").isEmpty() && fragment.mConversationAdapter.w.size() == 2);

        ((Spinner) fragment.getView().findViewById(R.id.ticket_details_priority)).setSelection(2);
        await(() -> "High".equals(server.find("tickets", "501").get("priority")));
        await(() -> "High".equals(fragment.updatedPriority));

        // the kept tickets go with the user
        assertEquals(1, DeskTicketsDatabase.getInstance(tickets).ticketDao().getTickets().size());
        ZohoDeskPortalSDK.getInstance(tickets).logout();
        assertTrue(DeskTicketsDatabase.getInstance(tickets).ticketDao().getTickets().isEmpty());
    }

    @Test
    public void aMessagesAttachmentsOpenInTheViewer() throws Exception {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        Map<String, Object> photo = publish(server, "files?name=photo.png", png.toByteArray());
        Map<String, Object> log = publish(server, "files?name=log.txt", "crash at start".getBytes());
        publish(server, "ticketConversations", Map.of("id", "t2", "ticketId", "501", "type", "thread", "content", "Screenshots attached",
                "authorName", "Agent Bo", "direction", "out", "createdTime", "2024-01-02T10:00:00.000Z", "attachments", List.of(photo, log)));
        TicketDetailsFragment fragment = openTicket(new Intent().putExtra("ticketId", "501"), 2);
        Activity details = fragment.getActivity();
        laidOut(fragment.mConversationRecyclerView).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.conversation_attachments).performClick();

        com.zoho.desk.asap.common.activities.AttachmentsViewerActivity viewer = Robolectric.buildActivity(
                com.zoho.desk.asap.common.activities.AttachmentsViewerActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("photo.png", viewer.getSupportActionBar().getTitle().toString());
        await(() -> viewer.findViewById(R.id.attachment_image) != null && viewer.findViewById(R.id.attachment_image).getVisibility() == View.VISIBLE);
        ((androidx.viewpager.widget.ViewPager) viewer.findViewById(R.id.attachment_viewer_pager)).setCurrentItem(1, false);
        assertEquals("log.txt", viewer.getSupportActionBar().getTitle().toString());
        await(() -> {
            for (androidx.fragment.app.Fragment page : viewer.getSupportFragmentManager().getFragments()) {
                com.zoho.desk.asap.common.fragments.AttachmentFragment attachment = (com.zoho.desk.asap.common.fragments.AttachmentFragment) page;
                if ("log.txt".equals(attachment.attachment.getName()) && attachment.file != null) {
                    attachment.getView().findViewById(R.id.attachment_open).performClick();
                    return true;
                }
            }
            return false;
        });
        assertEquals(Intent.ACTION_VIEW, shadowOf(viewer).getNextStartedActivity().getAction());
    }

    @Test
    public void aTicketOnAChosenDepartmentsProductIsCreatedOnceItsRequiredFieldIsFilledIn() throws Exception {
        publish(server, "departments", Map.of("id", "d0", "nameInCustomerPortal", "Billing"));
        publish(server, "ticketForms", Map.of("departmentId", "d0", "form", Map.of("sections", List.of(Map.of("sectionName", "Ticket",
                "fields", List.of(Map.of("id", "f1", "apiName", "subject", "displayLabel", "Subject", "type", "Text", "isMandatory", true)))))));
        publish(server, "departments", Map.of("id", "d1", "nameInCustomerPortal", "Support"));
        publish(server, "products", Map.of("id", "p7", "productName", "Message Recovery", "departmentId", "d1"));
        publish(server, "ticketForms", Map.of("departmentId", "d1", "form", Map.of("sections", List.of(Map.of("sectionName", "Ticket",
                "fields", List.of(Map.of("id", "f1", "apiName", "subject", "displayLabel", "Subject", "type", "Text", "isMandatory", true),
                        Map.of("id", "f4", "apiName", "productId", "displayLabel", "Product", "type", "LookUp", "isMandatory", false)))))));
        AddEditTicketActivity form = Robolectric.buildActivity(AddEditTicketActivity.class).setup().get();
        await(() -> form.formReady && "d0".equals(form.y));
        assertEquals(null, form.p.findViewWithTag("f4"));
        // the second department's form has the product field
        form.q.getSpinner().setSelection(1);
        await(() -> form.formReady && form.p.findViewWithTag("f4") != null);
        Spinner products = ((com.zoho.desk.asap.common.utils.DeskLabelTextSpinner) form.p.findViewWithTag("f4").findViewById(R.id.picklist_spinner)).getSpinner();
        products.setSelection(1);
        await(() -> "Message Recovery".equals(((app.tickets.LabeledView) form.I.get("productId")).text));
        com.google.android.material.textfield.TextInputLayout subject = input(form, "f1");
        shadowOf(form).clickMenuItem(1);
        // the subject is required
        assertEquals("Subject is required", String.valueOf(subject.getError()));
        assertEquals(1, server.list("tickets").size());
        subject.getEditText().setText("App crashes on restore");
        shadowOf(form).clickMenuItem(1);
        await(() -> server.list("tickets").size() == 2);
        assertEquals("App crashes on restore", server.list("tickets").get(1).get("subject"));
        assertEquals("d1", server.list("tickets").get(1).get("departmentId"));
        assertEquals("p7", server.list("tickets").get(1).get("productId"));
    }

    @Test
    public void aTicketIsClosedAndItsNotificationOpensIt() {
        TicketDetailsFragment fragment = openTicket(new Intent().putExtra("ticketId", "501"), 1);
        Activity details = fragment.getActivity();
        fragment.getView().findViewById(R.id.ticket_close).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Closed".equals(fragment.mTicketDetailsResponse.getStatus()));
        assertEquals("Closed", server.find("tickets", "501").get("status"));
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.ticket_close).getVisibility());
        assertEquals(details.getString(R.string.DeskPortal_Toastmsg_ticket_closed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        android.app.Application app = RuntimeEnvironment.getApplication();
        boolean[] registered = new boolean[1];
        ZohoDeskPortalSDK.getInstance(app).enablePush("device-1", true, new ZDPortalCallback.PushRegisterCallback() {
            @Override
            public void onPushRegistered() {
                registered[0] = true;
            }

            @Override
            public void onException(ZDPortalException exception) {
            }
        });
        await(() -> registered[0]);
        assertEquals("device-1", server.list("pushDevices").get(0).get("deviceToken"));
        assertTrue(ZohoDeskPortalSDK.handleNotification(app, Map.of("msg", "Agent Bo replied",
                "addInfo", "{\"ticketNumber\":\"101\",\"ticketId\":\"501\",\"ticketSubject\":\"Deleted photos missing\"}"), android.R.drawable.ic_dialog_info));
        android.app.Notification shown = shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .getNotification("deskPortalNotificationTag", 101);
        assertEquals("Agent Bo replied", shadowOf(shown).getContentText().toString());
        Intent[] opens = shadowOf(shown.contentIntent).getSavedIntents();
        Intent open = opens[opens.length - 1];
        assertEquals(TicketDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Deleted photos missing", openTicket(open, 1).mTicketDetailsResponse.getSubject());
    }

    @Test
    public void aGuestCreatesATicketWithTheContactFields() throws Exception {
        ZohoDeskPortalSDK.getInstance(RuntimeEnvironment.getApplication()).logout();
        publish(server, "departments", Map.of("id", "d1", "name", "Support"));
        publish(server, "ticketForms", Map.of("departmentId", "d1", "form", Map.of("sections", List.of(Map.of("sectionName", "Ticket",
                "fields", List.of(Map.of("id", "f0", "apiName", "contactId", "displayLabel", "Name", "type", "Text", "isMandatory", true),
                        Map.of("id", "f2", "apiName", "email", "displayLabel", "Email", "type", "Email", "isMandatory", true),
                        Map.of("id", "f1", "apiName", "subject", "displayLabel", "Subject", "type", "Text", "isMandatory", true)))))));
        AddEditTicketActivity form = Robolectric.buildActivity(AddEditTicketActivity.class).setup().get();
        await(() -> form.formReady);
        for (String[] entry : new String[][]{{"f0", "Ana"}, {"f2", "ana@example.com"}, {"f1", "Restore fails"}}) {
            input(form, entry[0]).getEditText().setText(entry[1]);
        }
        // a file from the chooser is uploaded and goes with the ticket
        java.io.File log = new java.io.File(form.getCacheDir(), "log.txt");
        java.nio.file.Files.write(log.toPath(), "crash at start".getBytes());
        shadowOf(form).clickMenuItem(2);
        Intent choose = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("uri", android.net.Uri.fromFile(log).toString()));
        await(() -> form.attachmentList.size() == 1);
        String uploaded = ((com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse) form.attachmentList.values().iterator().next()).getId();
        assertEquals("crash at start", new String(server.files.get(uploaded)));
        shadowOf(form).clickMenuItem(1);
        await(() -> server.list("tickets").size() == 2);
        Map<String, Object> ticket = server.list("tickets").get(1);
        assertEquals(List.of(uploaded), ticket.get("uploads"));
        assertEquals("Ana", ticket.get("contactName"));
        assertEquals("ana@example.com", ticket.get("email"));
        assertEquals(null, ticket.get("userId"));
    }

    @Test
    public void aFileThatCannotBeReadToItsEndIsNotAttached() throws Exception {
        publish(server, "departments", Map.of("id", "d1", "name", "Support"));
        publish(server, "ticketForms", Map.of("departmentId", "d1", "form", Map.of("sections", List.of(Map.of("sectionName", "Ticket",
                "fields", List.of(Map.of("id", "f1", "apiName", "subject", "displayLabel", "Subject", "type", "Text", "isMandatory", true)))))));
        org.robolectric.android.controller.ContentProviderController.of(new com.zoho.desk.filechooser.HelpCenterFileChooserTest.DeviceMedia("log.txt", "text/plain", 20L)).create("media");
        android.net.Uri picked = android.content.ContentUris.withAppendedId(android.provider.MediaStore.Files.getContentUri("external"), 42);
        // the file's first 8 bytes are read, then reading it fails
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picked, () -> new java.io.InputStream() {
            int left = 8;

            @Override
            public int read() throws java.io.IOException {
                if (left-- > 0) {
                    return 'x';
                }
                throw new java.io.IOException("read failed");
            }
        });
        AddEditTicketActivity form = Robolectric.buildActivity(AddEditTicketActivity.class).setup().get();
        await(() -> form.formReady);
        shadowOf(form).clickMenuItem(2);
        Intent choose = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("uri", picked.toString()));
        await(() -> form.tobeUploadAttachmentIndex == 1);
        // no shortened copy is uploaded in its place
        assertEquals(0, form.attachmentsLinearLayout.getChildCount());
        assertTrue(form.attachmentListTobeUploaded.isEmpty() && form.attachmentList.isEmpty());
    }

    public static com.google.android.material.textfield.TextInputLayout input(AddEditTicketActivity form, String id) {
        View field = form.p.findViewWithTag(id);
        return field instanceof com.google.android.material.textfield.TextInputLayout ? (com.google.android.material.textfield.TextInputLayout) field
                : (com.google.android.material.textfield.TextInputLayout) ((android.view.ViewGroup) field).getChildAt(0);
    }

    @Test
    public void aTemplateFillsTheFormLayoutRulesShowAndRequireAFieldAndAValidationRuleRefuses() throws Exception {
        publish(server, "departments", Map.of("id", "d1", "name", "Support"));
        publish(server, "ticketForms", Map.of("departmentId", "d1", "form", Map.of("sections", List.of(Map.of("sectionName", "Ticket",
                "fields", List.of(Map.of("id", "f1", "apiName", "subject", "displayLabel", "Subject", "type", "Text", "isMandatory", true),
                        Map.of("id", "f3", "apiName", "phone", "displayLabel", "Phone", "type", "Text", "isMandatory", false)))))));
        publish(server, "layoutRules", Map.of("departmentId", "d1", "criteria", Map.of("fieldConditions",
                List.of(Map.of("fieldName", "subject", "condition", "contains", "value", "refund"))),
                "actions", Map.of("showFields", List.of("phone"), "mandatoryFields", List.of("phone"))));
        publish(server, "validationRules", Map.of("departmentId", "d1", "criteria", Map.of("fieldConditions",
                List.of(Map.of("fieldName", "phone", "condition", "starts with", "value", "000"))), "errorMessage", "Give a real phone number"));
        publish(server, "ticketTemplates", Map.of("id", "801", "ticketTemplateName", "Refund", "departmentId", "d1",
                "fields", Map.of("subject", "A refund please")));
        AddEditTicketActivity form = Robolectric.buildActivity(AddEditTicketActivity.class).setup().get();
        await(() -> form.formReady && form.r.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, form.p.findViewWithTag("f3").getVisibility());
        // the template fills the subject in, and the layout rule shows the phone, now required
        form.r.getSpinner().setSelection(form.r.getSpinner().getCount() - 1);
        await(() -> "A refund please".equals(input(form, "f1").getEditText().getText().toString()) && !form.templateLoading);
        assertEquals(View.VISIBLE, form.p.findViewWithTag("f3").getVisibility());
        shadowOf(form).clickMenuItem(1);
        assertEquals("Phone is required", String.valueOf(input(form, "f3").getError()));
        input(form, "f3").getEditText().setText("000123");
        shadowOf(form).clickMenuItem(1);
        assertEquals("Give a real phone number", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.list("tickets").size());
        input(form, "f3").getEditText().setText("555123");
        shadowOf(form).clickMenuItem(1);
        await(() -> server.list("tickets").size() == 2);
        assertEquals("555123", server.list("tickets").get(1).get("phone"));
    }

    @Test
    public void aDraftReplyIsFetchedAndGoneOnWith() throws Exception {
        Map<String, Object> log = publish(server, "files?name=log.txt", "crash at start".getBytes());
        publish(server, "ticketConversations", Map.of("id", "t3", "ticketId", "501", "type", "thread", "isDraft", true, "content", "<p>Half written</p>",
                "authorName", "Ana", "direction", "in", "createdTime", "2024-01-03T10:00:00.000Z", "attachments", List.of(log)));
        TicketDetailsFragment fragment = openTicket(new Intent().putExtra("ticketId", "501"), 2);
        Activity details = fragment.getActivity();
        int draft = ((TicketConversationEntity) fragment.mConversationAdapter.w.get(0)).getId().equals("t3") ? 0 : 1;
        laidOut(fragment.mConversationRecyclerView).findViewHolderForAdapterPosition(draft + 1).itemView.performClick();
        await(() -> shadowOf(details).peekNextStartedActivityForResult() != null);
        Intent reply = shadowOf(details).peekNextStartedActivityForResult().intent;
        assertEquals(TicketReplyActivity.class.getName(), reply.getComponent().getClassName());
        assertEquals("<p>Half written</p>", reply.getStringExtra("content"));
        // sent in the draft's place
        TicketReplyActivity screen = writeAndSend(details, "Fully written");
        // the reply screen lists the draft's attachment
        await(() -> screen.draftAttachments.size() == 1);
        assertEquals("log.txt", screen.draftAttachments.get(0).getName());
        await(() -> "Fully written".equals(((TicketConversationEntity) fragment.mConversationAdapter.w.get(draft)).getContent()));
        assertEquals(2, fragment.mConversationAdapter.w.size());
        assertEquals(2, entries("thread").size());
        assertEquals(false, server.find("ticketConversations", "t3").get("isDraft"));
    }

    /** Departments that fail to load end the form's loading. */
    @Test
    public void departmentsThatFailToLoadEndTheFormsLoading() {
        server.stop();
        AddEditTicketActivity form = Robolectric.buildActivity(AddEditTicketActivity.class).setup().get();
        await(() -> form.s.getVisibility() == View.GONE);
        assertEquals(View.GONE, form.o.getVisibility());
    }

    public static ZDPortalCallback.UploadAttachmentCallback recorder(List<Object> outcomes) {
        return new ZDPortalCallback.UploadAttachmentCallback() {
            @Override
            public void onAttachmentUploaded(com.zoho.desk.asap.api.response.ASAPAttachmentUploadResponse response) {
                outcomes.add(response);
            }

            @Override
            public void onException(ZDPortalException exception) {
                outcomes.add(exception);
            }
        };
    }

    /** An upload whose portal set-up fails is told the failure and is not sent. */
    @Test
    public void anUploadWhoseSetUpFailsIsNotSent() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        java.io.File log = new java.io.File(app.getCacheDir(), "log.txt");
        java.nio.file.Files.write(log.toPath(), "crash at start".getBytes());
        // the portal's details are gone, so its set-up fails
        com.zoho.desk.asap.api.util.ZohoDeskPrefUtil.getInstance(app).preferences.edit().clear().commit();
        List<Object> failed = new java.util.ArrayList<>();
        com.zoho.desk.asap.api.ZDPortalTicketsAPI.uploadAttachment(recorder(failed), log, null);
        await(() -> !failed.isEmpty());
        // set up again, a second upload is sent
        ZohoDeskPortalSDK.getInstance(app).initDesk(7L, "app-7", ZohoDeskPortalSDK.DataCenter.US);
        await(() -> com.zoho.desk.asap.api.util.ZohoDeskPrefUtil.getInstance(app).isInitFetchDone());
        List<Object> sent = new java.util.ArrayList<>();
        com.zoho.desk.asap.api.ZDPortalTicketsAPI.uploadAttachment(recorder(sent), log, null);
        await(() -> !sent.isEmpty());
        assertEquals(1, failed.size());
        assertEquals(106, ((ZDPortalException) failed.get(0)).getErrorCode());
        assertEquals(1, server.files.size());
    }

    @Test
    public void aLostServerIsToldInTheListsPlace() {
        server.stop();
        TicketsActivity tickets = Robolectric.buildActivity(TicketsActivity.class).setup().get();
        TicketListFragment list = (TicketListFragment) tickets.getSupportFragmentManager().findFragmentById(R.id.content_container);
        await(() -> list.mEmptyView.getVisibility() == View.VISIBLE);
        assertEquals(tickets.getString(R.string.DeskPortal_Nonetwork_msg), list.mEmptyView.getText().toString());
        assertEquals(0, list.mTicketsListAdapter.getSize());
    }

    @Test
    public void anUnknownTokenIsRefusedItsListToldTheFailureAndOtherPushesLeftToTheHost() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        ZohoDeskPortalSDK sdk = ZohoDeskPortalSDK.getInstance(app);
        sdk.logout();
        ZDPortalException[] refused = new ZDPortalException[1];
        sdk.setUserToken("tok-unknown", new ZDPortalCallback.SetUserCallback() {
            @Override
            public void onUserSetSuccess() {
            }

            @Override
            public void onException(ZDPortalException exception) {
                refused[0] = exception;
            }
        });
        await(() -> refused[0] != null);
        assertEquals(401, refused[0].getErrorCode());
        assertFalse(sdk.isUserSignedIn());
        TicketsActivity tickets = Robolectric.buildActivity(TicketsActivity.class).setup().get();
        TicketListFragment list = (TicketListFragment) tickets.getSupportFragmentManager().findFragmentById(R.id.content_container);
        await(() -> list.mEmptyView.getVisibility() == View.VISIBLE);
        assertEquals(tickets.getString(R.string.DeskPortal_Errormsg_ticket_fetch_failed), list.mEmptyView.getText().toString());

        assertFalse(ZohoDeskPortalSDK.handleNotification(app, Map.of("msg", "A new message"), android.R.drawable.ic_dialog_info));
        assertTrue(shadowOf((android.app.NotificationManager) app.getSystemService(android.content.Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
    }
}

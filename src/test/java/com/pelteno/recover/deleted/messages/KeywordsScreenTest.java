package com.pelteno.recover.deleted.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.notifications.KeywordViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A keyword added from the bottom sheet is listed and saved; its delete icon removes it. */
@RunWith(RobolectricTestRunner.class)
public class KeywordsScreenTest {
    @Test
    public void addListAndRemoveKeyword() {
        AddKeywordsActivity activity = Robolectric.buildActivity(AddKeywordsActivity.class).setup().get();
        activity.findViewById(R.id.addKeywords).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.sheetEditText)).setText(" money ");
        sheet.findViewById(R.id.saveButton).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("[money]", AddKeywordsActivity.loadKeywords(activity).toString());
        assertEquals(View.GONE, activity.emptyLayout.getVisibility());

        RecyclerView list = activity.findViewById(R.id.rvKeywords);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        KeywordViewHolder row = (KeywordViewHolder) list.findViewHolderForAdapterPosition(0);
        assertEquals("money", row.keywordText.getText().toString());
        row.deleteIcon.performClick();
        assertTrue(AddKeywordsActivity.loadKeywords(activity).isEmpty());
        assertEquals(View.VISIBLE, activity.emptyLayout.getVisibility());
    }
}

package com.zoho.accounts.clientframework;

import android.app.Activity;
import android.os.Bundle;

import app.ui.CustomTabLauncher;

/**
 * Opens the sign-in page ("com.zoho.accounts.url") in a custom tab; when the visitor comes back
 * from the tab without an answer the screen closes.
 */
public final class ChromeTabActivity extends Activity {
    public CustomTabLauncher launcher;
    public boolean customTabOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.launcher = new CustomTabLauncher(this, getIntent().getStringExtra("com.zoho.accounts.url"), -1, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.customTabOpened) {
            finish();
        }
    }
}

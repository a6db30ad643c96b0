/*
 * Shows the app's bundled privacy policy page in a full-screen WebView with JavaScript enabled.
 */
package com.pelteno.recover.deleted.messages;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class PolicyActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_policy);
        // 1024 is the platform's FLAG_FULLSCREEN, which hides the status bar.
        getWindow().setFlags(1024, 1024);
        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}

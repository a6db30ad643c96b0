package ui;

import androidx.appcompat.app.AppCompatActivity;

/** The live chat's own screens; the launcher never shows over them. */
public abstract class ChatBaseActivity extends AppCompatActivity {
}

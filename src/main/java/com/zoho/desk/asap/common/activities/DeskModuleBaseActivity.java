package com.zoho.desk.asap.common.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zoho.desk.asap.R;

/**
 * A screen of one portal module: a toolbar with its title and the module's fragments, the later
 * ones stacked on the first.
 */
public abstract class DeskModuleBaseActivity extends DeskBaseActivity {

    public TextView titleView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_desk_module);
        titleView = findViewById(R.id.desk_title);
        fragmentContainerId = R.id.content_container;
        toolbarProgressbar = findViewById(R.id.tool_bar_progress_bar);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    public void setTitleToToolbar(String title) {
        titleView.setText(title);
    }

    public void showFragment(Fragment fragment, boolean addToBackStack) {
        if (addToBackStack) {
            getSupportFragmentManager().beginTransaction().replace(fragmentContainerId, fragment).addToBackStack(null).commit();
        } else {
            getSupportFragmentManager().beginTransaction().replace(fragmentContainerId, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

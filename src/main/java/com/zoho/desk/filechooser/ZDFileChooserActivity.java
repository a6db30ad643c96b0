package com.zoho.desk.filechooser;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.billing.MultiTypeAdapter;

import chooser.ChooserViewModel;

import java.util.ArrayList;

import androidx.core.app.ActivityCompat;


public class ZDFileChooserActivity extends AppCompatActivity {

    public String title;
    public RecyclerView recyclerView;
    public MultiTypeAdapter adapter;
    public TextView titleView;
    /**
     * Stays null unless the intent carries MIME_TYPES; buildMimeTypeFilter turns it into the
     * query's selection string.
     */
    public ArrayList mimeTypes = null;

    public String mimeType = "*/*";

    public ChooserViewModel viewModel;

    /**
     * NewInstanceFactory creates ChooserViewModel through its no-argument constructor. Because the
     * provider is scoped to this activity, the same instance survives configuration changes.
     */
    public final ViewModelProvider.Factory viewModelStore = new ViewModelProvider.NewInstanceFactory();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so the inflated views use it.
        ZDThemeUtil.getInstance().checkAndSetTheme(this);

        setContentView(R.layout.zd_activity_file_chooser);

        Intent intent = getIntent();

        if (intent != null) {
            mimeType = getIntent().getType();
            if (mimeType == null) mimeType = "*/*";
            if (intent.hasExtra("MIME_TYPES")) {
                mimeTypes = (ArrayList) intent.getExtras().get("MIME_TYPES");
            }
            if (intent.hasExtra("title")) {
                title = intent.getExtras().getString("title");
            } else {
                title = getString(R.string.ZohoDesk_FileChooser_Select);
            }
        }

        viewModel = new ViewModelProvider(this, viewModelStore).get(ChooserViewModel.class);

        recyclerView = findViewById(R.id.media_list);

        titleView = findViewById(R.id.title);

        adapter = new MultiTypeAdapter(viewModel);

        recyclerView.setAdapter(adapter);

        titleView.setText(title);

        Toolbar toolbar = findViewById(R.id.desktoolbar);
        // When the theme already supplies an action bar, the layout's toolbar is hidden and the
        // existing bar is configured. Otherwise the toolbar becomes the support action bar, which
        // the lines below then show and give an Up button.
        if(getSupportActionBar()!=null){
            ZDFileChooserUtil.setActionBarIcon(R.drawable.zd_baseline_arrow_back_24, getSupportActionBar(), title);
            toolbar.setVisibility(View.GONE);
        } else {
            setSupportActionBar(toolbar);
        }


        ActionBar actionBar = getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        // The observer follows this activity's lifecycle. Only SUCCESS replaces the adapter items;
        // ERROR and LOADING leave the current list as it is.
        viewModel.mediaData.observe(this, dataResource -> {
            switch (dataResource.getStatus()){
                case SUCCESS:
                    adapter.setItems((ArrayList)dataResource.getData());
                    break;
                case ERROR:
                    break;
                case LOADING:
                    break;
            }
        });

        // True exactly when the permission check returns PERMISSION_GRANTED.
        boolean hasPermission = (checkCallingOrSelfPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                ? false : true;

        if (hasPermission) {
            setupLayoutManager();
            loadMedia();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Code 55 is what onRequestPermissionsResult matches. On API levels below M, no
                // request is made here and nothing is loaded.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        55);
            }
        }
    }

    public final void setupLayoutManager() {
        if (mimeType == null) return;
        if (mimeType.contains("image") || mimeType.contains("video")) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            }
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Only results for request code 100 are relayed. The returned "uri" extra is copied
            // together with the "payLoad" parcelable from the intent that started this activity.
            // Any exception is swallowed and the activity stays open.
            if (requestCode == 100) {
                try {
                    Intent selectedmediaintent = new Intent();
                    String path = data.getStringExtra("uri");
                    selectedmediaintent.putExtra("uri", path);
                    selectedmediaintent.putExtra("payLoad", (Parcelable) getIntent().getParcelableExtra("payLoad"));
                    setResult(Activity.RESULT_OK, selectedmediaintent);
                    finish();
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        }
    }

    /**
     * The collection is chosen by the first substring that matches, in the order image, video,
     * audio, so "video/mp4" queries the Video collection and "application/pdf" the Files
     * collection. A non-empty cursor is passed to loadCursor and is not closed here, an empty one
     * is closed at once, and any exception is swallowed, leaving the list empty.
     */
    public final void loadMedia() {
        if (mimeType == null) return;

        try {

            String mimeTypeSelection = ZDFileChooserUtil.buildMimeTypeFilter(mimeTypes);
            Cursor allImagesCursor;
            Uri request;
            if (mimeType.contains("image")) {
                request = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if (mimeType.contains("video")) {
                request = android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if (mimeType.contains("audio")) {
                request = android.provider.MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                request = MediaStore.Files.getContentUri("external");
            }
            // A null projection returns every column, the selection has no arguments, and rows are
            // sorted by DATE_ADDED, newest first.
            allImagesCursor = getContentResolver().query(request, null, mimeTypeSelection, null ,android.provider.MediaStore.MediaColumns.DATE_ADDED + " DESC");

            if (allImagesCursor != null && allImagesCursor.getCount() > 0) {
                viewModel.loadCursor(allImagesCursor);
            } else if (allImagesCursor != null) {
                allImagesCursor.close();
            }

        } catch (Exception e) {
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A grant runs the same setup and load as onCreate does with the permission already held.
        // An empty result array, as when the request is cancelled, does nothing.
        if (requestCode == 55) {

            // If request is cancelled, the result arrays are empty.
            if (grantResults.length == 0
                    || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && grantResults.length > 0) {
                    int grantResult = grantResults[0];
                    if (grantResult != PackageManager.PERMISSION_GRANTED && grantResult == PackageManager.PERMISSION_DENIED) {
                        // After a denial, shouldShowRequestPermissionRationale returns false once
                        // the user has blocked further prompts. In that case the app's system
                        // settings page is opened so the permission can be granted there.
                        boolean showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (!showRationale) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    }
                }
            } else {
                setupLayoutManager();
                loadMedia();
            }
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up finishes without calling setResult, so the caller gets RESULT_CANCELED.
        switch (item.getItemId()){
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }



}

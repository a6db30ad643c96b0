/*
 * Full-screen preview of a chat message's media attachments, paged in a ViewPager, with Cancel and
 * Confirm buttons. The constructor opens the local chat data source through the SDK's stored
 * context, and onCreate hands that source to the view-model factory. onCreate then loads the
 * message named by the messageId extra on an IO thread and attaches two observers to the view
 * model's chat and message data. getSelectedValues and updateConfirmButton read the message field,
 * so it must be set before either is called.
 */
package com.zoho.desk.conversation.carousel;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.ZDChatSDK;
import com.zoho.desk.conversation.database.ZDChatDatabase;
import com.zoho.desk.conversation.database.ZDChatLocalDataSource;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDResourceUtil;
import com.zoho.desk.conversation.util.ZDResourceUtil.ZDResourceName;
import com.zoho.desk.conversation.util.ZDThemeUtil;
import com.zoho.desk.conversation.util.ZDUtil;
import com.zoho.desk.conversation.util.ChatMessageUtil;

import app.carousel.CarouselMessageObserver;
import app.carousel.ChatAttachmentsConsumer;
import app.carousel.CarouselViewModel;
import app.carousel.CarouselPagerAdapter;



import app.chat.ui2.ChatViewModelFactory;

import app.proto.AccountsUrls;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ZDCarouselActivity extends AppCompatActivity {
    /**
     * Page index taken from the position extra; it falls back to 0 when the extra is absent.
     */
    public int position = DEFAULT_INDEX;
    public static final int DEFAULT_INDEX = 0;



    public ImageView backButton;
    public CarouselPagerAdapter pagerAdapter;
    public CarouselViewModel viewModel;
    public Button cancelButton, doneButton;

    public String type;

    public ZDMessage message;

    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated views pick up its attributes.
        ZDThemeUtil.getInstance().checkAndSetTheme(this);
        setContentView(R.layout.activity_zd_carousel);
        ChatViewModelFactory chatViewModelFactory = new ChatViewModelFactory(localDataSource);
        viewModel = new ViewModelProvider(this, chatViewModelFactory).get(CarouselViewModel.class);
        try {
            backButton = findViewById(R.id.back);
            Toolbar mToolbar = findViewById(R.id.desktoolbar);
            TextView title = findViewById(R.id.title);
            // When the theme already supplies an action bar, its icon and Preview label are set
            // and the layout toolbar is hidden; otherwise the toolbar becomes the action bar. In
            // both cases the bar is then hidden, so the layout's own title view is what shows.
            if (getSupportActionBar() != null) {
                ZDUtil.setActionBarIcon(R.drawable.zd_baseline_arrow_back_24, getSupportActionBar(), ZDResourceUtil.renderLabel(ZDResourceName.PREVIEW));
                mToolbar.setVisibility(View.GONE);
            } else {
                setSupportActionBar(mToolbar);
            }
            getSupportActionBar().hide();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            cancelButton= findViewById(R.id.cancel);
            cancelButton.setText(ZDResourceUtil.renderLabel(ZDResourceName.CANCEL));
            title.setText(ZDResourceUtil.renderLabel(ZDResourceName.PREVIEW));
            doneButton= findViewById(R.id.done);
            doneButton.setText(ZDResourceUtil.renderLabel(ZDResourceName.CONFIRM));
            AccountsUrls.applyTextColor(cancelButton, android.R.attr.textColorPrimaryInverse, R.attr.colorAccent);
            AccountsUrls.applyTint(R.attr.colorAccent,cancelButton);
            AccountsUrls.applyTextColor(doneButton, android.R.attr.textColorPrimaryInverse, R.attr.colorAccent);
            AccountsUrls.applyTint(R.attr.colorAccent,doneButton);
            viewPager = findViewById(R.id.pager);
            Intent intent = getIntent();
            // With no intent, nothing is loaded and the pager gets no adapter.
            if (intent != null) {
                if (intent.hasExtra("messageId")) {
                    String messageUUID = intent.getStringExtra("messageId");
                    CarouselViewModel carouselViewModel = this.viewModel;
                    // The subscription is held in the view model's disposables rather than by the
                    // activity. The consumer built with 0 receives the loaded message, and the one
                    // built with 1 receives any error.
                    carouselViewModel.disposables.add(carouselViewModel.dataSource.getMessage(messageUUID)
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ChatAttachmentsConsumer(carouselViewModel, 0), new ChatAttachmentsConsumer(carouselViewModel, 1)));
                }
                if (intent.hasExtra("type")) {
                    this.type = intent.getStringExtra("type");
                }
                position = intent.getIntExtra("position", DEFAULT_INDEX);
                pagerAdapter = new CarouselPagerAdapter(getSupportFragmentManager());
                viewPager.setAdapter(pagerAdapter);
                viewModel.chatData.observe(this, new CarouselMessageObserver(this, 0));
                viewModel.messageData.observe(this, new CarouselMessageObserver(this, 1));
            }
        } catch (Exception e) {}
    }

    /**
     * Confirm is clickable and enabled only while the chat is clickable and at least one media
     * value is selected. The count in the label comes from ChatMessageUtil; for example, two
     * selected images give the Confirm label followed by (2).
     */
    public final void updateConfirmButton() {
        String selectedValues = getSelectedValues();
        doneButton.setClickable(message.getChat().isClickable() && !selectedValues.isEmpty());
        doneButton.setEnabled(message.getChat().isClickable() && !selectedValues.isEmpty());
        int selectedCount = ChatMessageUtil.countSelectedAttachments(message.getLayouts());
        if (selectedCount > 0) {
            doneButton.setText(ZDResourceUtil.renderLabel(ZDResourceName.CONFIRM) + " (" + selectedCount + ")");
        } else {
            doneButton.setText(ZDResourceUtil.renderLabel(ZDResourceName.CONFIRM));
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes the screen, matching the up arrow enabled in onCreate.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Joins the value field of each selected IMAGE, VIDEO or AUDIO layout's JSON content with
     * commas, in layout order. For example, values a then b give a,b, and no selection gives an
     * empty string. The emptiness check means no leading comma is written. A content without a
     * value field appends the text null.
     */
    public final String getSelectedValues() {
        Gson gson = new Gson();
        StringBuilder selectedValues = new StringBuilder();
        for (ZDLayoutDetail layoutDetail : message.getLayouts()) {
            if (layoutDetail.isSelected() && (layoutDetail.getType().equals("IMAGE") || layoutDetail.getType().equals("VIDEO") || layoutDetail.getType().equals("AUDIO"))) {
                String child = (String) gson.fromJson(layoutDetail.getContent(), java.util.HashMap.class).get("value");
                if (!selectedValues.toString().isEmpty()) {
                    selectedValues.append(",");
                }
                selectedValues.append(child);
            }
        }
        return selectedValues.toString();
    }
//region ChatViewModelInitialization
    public final ZDChatLocalDataSource localDataSource;

    /**
     * Runs at construction, before onCreate, so the SDK context must already be set; otherwise the
     * database lookup receives a null context.
     */
    public ZDCarouselActivity() {
        ZDChatDatabase instance = ZDChatDatabase.getInstance(ZDChatSDK.getInstance().getContext());
        this.localDataSource = new ZDChatLocalDataSource(instance.chatDao());
    }
    //endregion
}

/*
 * Shows one page of a media carousel. Each page has a video or audio attachment, a description, a
 * page label and, depending on the layout's action, a radio button or checkbox for choosing the
 * item. newInstance packs the layout detail, message, page label, type and index into arguments,
 * and onCreate reads them back and fetches a CarouselViewModel scoped to the host activity.
 * onActivityCreated binds the views, wires the selection controls and LiveData observers, then
 * calls updateUI to load the media. Playback listeners receive this fragment and work through its
 * public fields, while onPause and onStop pause and release playback.
 */
package app.carousel;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import ui.controls.CheckedChangeDispatcher;
import ui.controls.SeekBarDispatcher;
import androidx.lifecycle.ViewModelProvider;
import app.ui.observer.ResultObserver;
import app.chat.ui2.ChatViewModelFactory;

import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.util.ChatMessageUtil;
import com.zoho.desk.conversation.pojo.ZDMessage;
import com.zoho.desk.conversation.util.ZDUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;

public  final class VideoCarouselFragment extends Fragment {
    public int pendingSeek = 0;
    /** The playback timer's ticks (about one a second). */
    public int ticks;
    public ProgressBar loader;
    public ConstraintLayout controller;
    public ImageView playIcon;
    public TextView startTimeText, endTimeText;
    public SeekBar seekBar;
    public ZDLayoutDetail        layoutDetail;
    /**
     * Page label shown in pageText, read from the "position" argument.
     */
    public String                position;
    /**
     * Carousel index, stored under the "pos" argument key rather than "position", which holds the
     * label string.
     */
    public int                   index      = 0;
    /**
     * Media type string from the arguments; updateUI checks whether it contains "AUDIO" or "VIDEO"
     * to choose icons, and a null type matches neither.
     */
    public String                type;
    public final ChatViewModelFactory mediaSource     = new ChatViewModelFactory();
    /**
     * Assigned in onCreate, so it is null until then; onActivityCreated depends on that order.
     */
    public CarouselViewModel     viewModel     =  null;
    public Chronometer           timer;
    /**
     * Despite its name, this is the VideoView that plays the attachment.
     */
    public VideoView             imageView;
    public ZDChat                chat;
    public ZDMessage             message;
    public RadioButton           radioButton;
    public CheckBox              checkBox;
    public TextView              descriptionText;
    public TextView              pageText;
    /**
     * Copy of the message's layouts made in onCreate and pushed into viewModel.messageData in
     * onActivityCreated.
     */
    public ArrayList             suggestionsPos;

    /**
     * Makes the controller and play icon visible, then posts a task built with code 13 for this
     * fragment to run on the view 3000 ms (3 s) later.
     */
    public static void showControls(VideoCarouselFragment fragment, View view) {
        fragment.controller.setVisibility(View.VISIBLE);
        fragment.playIcon.setVisibility(View.VISIBLE);
        view.postDelayed(new com.google.firebase.crashlytics.internal.common.f_2(fragment ,13), 3000);
    }

    /**
     * The keys written here ("layout", "position", "pos", "message", "type") must match those read
     * in onCreate. A fragment built any other way has no arguments, so layoutDetail, message and
     * chat stay null.
     */
    public static VideoCarouselFragment newInstance(ZDLayoutDetail layoutDetail, ZDMessage message,
                                                     String position, String type,int index) {
        VideoCarouselFragment fragment = new VideoCarouselFragment();
        Bundle args = new Bundle();
        args.putParcelable("layout", layoutDetail);
        args.putString("position", position);
        args.putInt("pos", index);
        args.putParcelable("message", message);
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getView() is non-null here because onCreateView always returns the inflated layout
        // before this callback runs.
        final View view = getView();
        descriptionText = view.findViewById(R.id.description);
        radioButton = view.findViewById(R.id.radio_button);
        checkBox = view.findViewById(R.id.checkbox);
        pageText = view.findViewById(R.id.page);
        imageView = view.findViewById(R.id.video_preview);
        timer = view.findViewById(R.id.timmer);
        seekBar = view.findViewById(R.id.progress);
        startTimeText = view.findViewById(R.id.start_time);
        endTimeText = view.findViewById(R.id.end_time);
        controller = view.findViewById(R.id.controller);
        playIcon = view.findViewById(R.id.play_icon);
        loader = view.findViewById(R.id.loader);
        pageText.setText(position);
        final com.google.gson.Gson gson = new com.google.gson.Gson();
        // The content table supplies "value" for the description and "action" for the selection
        // control. "action" must be present, since a null there throws when equals is called on
        // it.
        Hashtable value = ChatMessageUtil.contentTable(layoutDetail.getContent());
        String contentValue = (String) value.get("value");
        value.get("source");
        descriptionText.setText(contentValue);
        // REPLY shows a radio button and SELECT shows a checkbox, each enabled and clickable only
        // when chat.isClickable() and checked from layoutDetail.isSelected(). Any other action
        // leaves both at the layout's default visibility.
        if(((String) value.get("action")).equals("REPLY")){
            radioButton.setVisibility(View.VISIBLE);
            radioButton.setEnabled(chat.isClickable());
            radioButton.setClickable(chat.isClickable());
            radioButton.setChecked(layoutDetail.isSelected());
            checkBox.setVisibility(View.GONE);
        } else if(((String) value.get("action")).equals("SELECT")) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(layoutDetail.isSelected());
            checkBox.setEnabled(chat.isClickable());
            checkBox.setClickable(chat.isClickable());
            radioButton.setVisibility(View.GONE);
        }
        // Both listeners are attached whatever the action, including on the control that was
        // hidden.
        radioButton.setOnClickListener(new androidx.appcompat.widget.c_2(9, this, gson));
        checkBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this ,5));
        // Seeds messageData with this page's layouts before observing, so the observer registered
        // next receives that value as soon as the view lifecycle is active.
        viewModel.messageData.setValue(suggestionsPos);
        viewModel.messageData.observe(getViewLifecycleOwner(), new com.zoho.desk.asap.asap_community.activities.ActivityResultHandler(7
                ,this ,value));
        viewModel.statusData.observe(getViewLifecycleOwner(), new ResultObserver(this ,9));
        // Uses the message and layout detail already set by onCreate.
        updateUI(message, layoutDetail);
    }

    /**
     * detail.getValue() is treated as a local file path. An empty value or a path to a missing
     * file keeps the loader visible with a type icon. An existing file gets its URI set, the
     * player listeners wired, the loader hidden and the play icon shown.
     */
    private void updateUI(ZDMessage message, ZDLayoutDetail detail) {
        this.message = message;
        this.layoutDetail = detail;
        // Audio pages get a background from the theme's inverse primary text color and an audio
        // icon in place of a video frame.
        if(type != null && type.contains("AUDIO")){
            imageView.setBackgroundColor(ZDUtil.getColorFromAttr(android.R.attr.textColorPrimaryInverse,getContext()));
            playIcon.setImageResource(R.drawable.zd_attachment_audio_type);
        }
        if(!detail.getValue().isEmpty()) {
            final File file = new File(detail.getValue());
            if(file.exists()) {
                String path = file.getAbsolutePath();
                if(!path.isEmpty()) {
                    Uri uri = Uri.parse(path);
                    imageView.setVideoURI(uri);
                    // Starting, seeking to 1 ms and pausing leaves the player paused near the
                    // start rather than playing on load.
                    imageView.start();

                    imageView.seekTo(1);
                    imageView.pause();

                    // The play icon, the video surface and detail_preview all use
                    // PlayerControlClickListener with codes 2, 0 and 1, and the code selects the
                    // behaviour inside that class.
                    playIcon.setOnClickListener(new PlayerControlClickListener(this,2));

                    imageView.setOnCompletionListener(new MediaCompletionListener(this,0));
                    seekBar.setProgress(0);

                    // Progress is reset to 0 before the change listener is attached, so the reset
                    // is not reported as a user seek.
                    seekBar.setOnSeekBarChangeListener(new SeekBarDispatcher(this ,1));

                    imageView.setOnClickListener(new PlayerControlClickListener(this,0));

                    View detailPreview = getView().findViewById(R.id.detail_preview);
                    detailPreview.setOnClickListener(new PlayerControlClickListener(this,1));
                }
                loader.setVisibility(View.GONE);
                playIcon.setVisibility(View.VISIBLE);
                playIcon.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
            } else {
                playIcon.setVisibility(View.VISIBLE);
                if(type!= null && type.contains("AUDIO")) {
                    playIcon.setImageResource(R.drawable.zd_attachment_audio_type);
                }else if(type!= null && type.contains("VIDEO")) {
                    playIcon.setImageResource(R.drawable.zd_attachment_video_type);
                }
                loader.setVisibility(View.VISIBLE);
            }
        } else {
            loader.setVisibility(View.VISIBLE);
            playIcon.setVisibility(View.VISIBLE);
            if(type!= null && type.contains("AUDIO")) {
                playIcon.setImageResource(R.drawable.zd_attachment_audio_type);
            }else if(type!= null && type.contains("VIDEO")) {
                playIcon.setImageResource(R.drawable.zd_attachment_video_type);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing getActivity() as the owner makes every carousel page in the same activity share
        // one CarouselViewModel, created through mediaSource as the factory.
        viewModel = (CarouselViewModel) new ViewModelProvider(getActivity(),mediaSource).get(CarouselViewModel.class);
        if (getArguments() != null) {
            layoutDetail = (ZDLayoutDetail) getArguments().getParcelable("layout");
            position = getArguments().getString("position");
            index = getArguments().getInt("pos");
            type = getArguments().getString("type");
            message = getArguments().getParcelable("message");
            // message must be non-null in the arguments, because chat and suggestionsPos are read
            // from it unconditionally.
            chat = message.getChat();
            suggestionsPos = new ArrayList<>(message.getLayouts());
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View carouselView = inflater.inflate(R.layout.zd_fragment_video_carousel_viewer, container, false);
        return carouselView;
    }

    @Override
    public void onPause() {
        // Resets the icon to play, pauses the video and stops the chronometer, so the page resumes
        // in a paused state.
        playIcon.setImageResource(R.drawable.zd_baseline_play_circle_filled_24);
        imageView.pause();
        timer.stop();
        super.onPause();
    }
    @Override
    public void onStop() {
        // stopPlayback releases the media player held by the VideoView.
        imageView.stopPlayback();
        super.onStop();
    }
}

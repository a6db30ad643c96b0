/*
 * Shows one carousel page holding an image: newInstance packs the layout, page label and message
 * into arguments, onCreate unpacks them and fetches the activity-scoped CarouselViewModel, and
 * onActivityCreated binds the views. The layout content is parsed into a key-value table. Its
 * source is loaded into the preview with Glide, its value becomes the description, and its action
 * picks a radio button for REPLY or a check box for SELECT. The page also pushes the message's
 * layouts into the shared view model and observes them.
 */
package app.carousel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.RequestOptions;
import com.zoho.desk.conversation.R;
import com.zoho.desk.conversation.pojo.ZDChat;
import com.zoho.desk.conversation.pojo.ZDLayoutDetail;
import com.zoho.desk.conversation.util.ChatMessageUtil;
import com.zoho.desk.conversation.pojo.ZDMessage;

import java.util.ArrayList;
import java.util.Hashtable;

import app.chat.ui2.ChatViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import app.ui5.ViewClickDispatcher;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import ui.controls.CheckedChangeDispatcher;

public final class CarouselImageFragment extends Fragment {
    public ZDLayoutDetail layoutDetail;
    public ZDMessage message;
    public CarouselViewModel viewModel;
    public ArrayList<ZDLayoutDetail> layouts;
    public RadioButton radioButton;
    public CheckBox checkBox;
    public ZDChat chat;
    public ImageView previewImage;
    public ImageView typeIcon;
    public ProgressBar loader;
    public TextView descriptionView;
    public String position;

    public final com.google.gson.Gson gson = new com.google.gson.Gson();

    public final ChatViewModelFactory viewModelFactory = new ChatViewModelFactory();

    /**
     * position is the page label, such as 2/5, shown in the page text view.
     */
    public static CarouselImageFragment newInstance(ZDLayoutDetail layout, ZDMessage message, String position) {
        CarouselImageFragment fragment = new CarouselImageFragment();
        Bundle args = new Bundle();
        args.putParcelable("layout", layout);
        args.putString("position", position);
        args.putParcelable("message", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Views are looked up here because onActivityCreated runs after onCreateView has inflated
        // the layout.
        previewImage = getView().findViewById(R.id.preview);
        typeIcon = getView().findViewById(R.id.image_type);
        loader = getView().findViewById(R.id.loader);
        descriptionView = getView().findViewById(R.id.description);
        radioButton = getView().findViewById(R.id.radio_button);
        checkBox = getView().findViewById(R.id.checkbox);
        ((TextView) getView().findViewById(R.id.page)).setText(this.position);

        String content = this.layoutDetail.getContent();

        Hashtable<String, String> payload = ChatMessageUtil.contentTable(content);

        String source = payload.get("source");

        // The kind-0 load listener hides the loader and type icon whether the image loads or
        // fails.
        com.bumptech.glide.Glide.with(this.previewImage).load(source).apply(new RequestOptions().transforms(new FitCenter()))
                .listener(new ImageRequestListener(this, 0)).into(this.previewImage);

        String value = payload.get("value");

        this.descriptionView.setText(value);

        // An action other than REPLY or SELECT leaves the visibility of both controls unchanged.
        if (payload.get("action").equals("REPLY")) {
            // 0 and 8 are View.VISIBLE and View.GONE; the control is only usable when the chat is
            // clickable, and its checked state mirrors the layout's selection.
            this.radioButton.setVisibility(0);
            this.radioButton.setEnabled(this.chat.isClickable());
            this.radioButton.setClickable(this.chat.isClickable());
            this.radioButton.setChecked(this.layoutDetail.isSelected());
            checkBox.setVisibility(8);
        } else if (payload.get("action").equals("SELECT")) {
            this.checkBox.setVisibility(0);
            this.checkBox.setChecked(this.layoutDetail.isSelected());
            this.checkBox.setEnabled(this.chat.isClickable());
            this.checkBox.setClickable(this.chat.isClickable());
            this.radioButton.setVisibility(8);
        }

        this.radioButton.setOnClickListener(new ViewClickDispatcher(this, 18));

        checkBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 4));

        // Setting the value before observing means the observer receives these layouts once the
        // view lifecycle is started.
        this.viewModel.messageData.setValue(layouts);

        this.viewModel.messageData.observe(getViewLifecycleOwner(), new com.zoho.desk.asap.asap_community.activities.ActivityResultHandler(6,
                this, payload));

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Scoped to the activity, so every page fragment of that activity gets the same view model
        // instance.
        this.viewModel =
                (CarouselViewModel) new ViewModelProvider(getActivity(), this.viewModelFactory)
                        .get(CarouselViewModel.class);
        if (getArguments() != null) {
            layoutDetail = getArguments().getParcelable("layout");
            position = getArguments().getString("position");
            message = getArguments().getParcelable("message");
            chat = this.message.getChat();
            // A new list, so later changes to this page's list do not touch the message's own
            // list.
            layouts = new ArrayList<>(this.message.getLayouts());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.zd_fragment_image_carousel_viewer, viewGroup, false);
    }

}

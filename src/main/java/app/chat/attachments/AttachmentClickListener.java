package app.chat.attachments;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zoho.livechat.android.R;

import java.util.ArrayList;

import app.billing.MultiTypeAdapter;
import app.chat.data.AttachmentOption;
import app.chat.model.ThemeUtils;
import app.chat.ui3.ChatFragment;

/**
 * What a choice of the chat's attach dialog does: take a screenshot (the chat closes and the
 * screenshot control shows over the app), take a photo, or pick a file (after the storage
 * permission, request 301).
 */
public final class AttachmentClickListener {
    public final ChatFragment fragment;
    public final MultiTypeAdapter adapter;

    public AttachmentClickListener(ChatFragment fragment, MultiTypeAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    public final void onOptionClicked(int position) {
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
        AttachmentOption option = (AttachmentOption) ((ArrayList) adapter.items).get(position);
        if (option.icon == R.drawable.salesiq_vector_screenshot) {
            ThemeUtils.screenshotMode = true;
            fragment.getActivity().finish();
        } else if (option.icon == R.drawable.salesiq_vector_camera) {
            fragment.openCamera();
        } else if (Build.VERSION.SDK_INT > 22 && Build.VERSION.SDK_INT < 33
                && ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 301);
        } else {
            Intent picker = new Intent(Intent.ACTION_GET_CONTENT);
            picker.setType("*/*");
            picker.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                fragment.startActivityForResult(Intent.createChooser(picker, fragment.getString(R.string.livechat_messages_option_sharefile)), 0);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(fragment.getActivity(), R.string.mobilisten_general_failure_error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}

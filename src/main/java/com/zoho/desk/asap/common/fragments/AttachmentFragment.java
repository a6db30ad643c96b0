package com.zoho.desk.asap.common.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zoho.desk.asap.R;
import com.zoho.desk.asap.api.ZDPortalTicketsAPI;
import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.common.utils.ASAPAttachmentImageView;
import com.zoho.desk.asap.common.utils.DeskCommonUtil;
import com.zoho.desk.asap.common.utils.DeskModelWrapper;
import com.zoho.desk.filechooser.ZDFileChooserUtil;

import java.io.File;
import java.util.HashMap;

import app.attachments.AttachmentDownloadCallback;
import app.attachments.AttachmentViewModel;
import storage.ApplicationContextModule;

/**
 * One attachment of the viewer: downloaded unless kept; an image is shown to zoom, another file
 * by its name with a way to open it in an app that can.
 */
public class AttachmentFragment extends Fragment {

    public static final Gson gson = new Gson();

    public ASAPAttachment attachment;
    public File file;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(R.layout.fragment_attachment, container, false);
        attachment = gson.fromJson(requireArguments().getString("attachData"), ASAPAttachment.class);
        ((TextView) view.findViewById(R.id.attachment_name)).setText(attachment.getName());
        AttachmentViewModel viewModel = new ViewModelProvider(this).get(AttachmentViewModel.class);
        viewModel.storage = new ApplicationContextModule(requireContext());
        MutableLiveData liveData = new MutableLiveData();
        liveData.observe(getViewLifecycleOwner(), value -> show(view, (DeskModelWrapper) value));
        AttachmentDownloadCallback callback = new AttachmentDownloadCallback(viewModel, attachment, new DeskModelWrapper(), liveData);
        if (!callback.checkCached()) {
            ZDPortalTicketsAPI.downloadThreadAttachment(callback, requireArguments().getString("attachId"), requireArguments().getString("attachId2"), attachment.getId(), new HashMap());
        }
        view.findViewById(R.id.attachment_open).setOnClickListener(v -> {
            if (file != null) {
                ZDFileChooserUtil.openIntentChooser(requireContext(), file);
            }
        });
        return view;
    }

    public void show(View view, DeskModelWrapper wrapper) {
        view.findViewById(R.id.attachment_progress).setVisibility(View.GONE);
        if (wrapper.getException() != null || wrapper.getData() == null) {
            return;
        }
        file = new File((String) ((HashMap) wrapper.getData()).keySet().iterator().next());
        Bitmap bitmap = DeskCommonUtil.getAttachmentResource(attachment.getName()) == R.drawable.ic_attachment_image
                ? BitmapFactory.decodeFile(file.getPath()) : null;
        if (bitmap != null) {
            ASAPAttachmentImageView image = view.findViewById(R.id.attachment_image);
            image.setImageBitmap(bitmap);
            image.setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.attachment_open).setVisibility(View.VISIBLE);
        }
    }
}

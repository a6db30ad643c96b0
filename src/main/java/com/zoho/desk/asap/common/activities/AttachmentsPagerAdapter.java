/*
 * Supplies one AttachmentFragment for each entry in the viewer activity's attachment list. Each
 * fragment is built on demand with arguments: the activity's two attachment ids, its attachment
 * type, and the attachment serialised to JSON using the fragment class's shared Gson.
 */
package com.zoho.desk.asap.common.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zoho.desk.asap.api.response.ASAPAttachment;
import com.zoho.desk.asap.common.fragments.AttachmentFragment;

public final class AttachmentsPagerAdapter extends FragmentStatePagerAdapter {

   public final AttachmentsViewerActivity activity;

    public AttachmentsPagerAdapter(AttachmentsViewerActivity activity, FragmentManager fm){
        super(fm);
        this.activity=activity;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter calls getItem only when a page has no fragment restored from
        // saved state. The arguments must therefore carry everything the fragment needs.
        ASAPAttachment attachment = (ASAPAttachment) activity.attachments.get(position);
        Fragment fragment = new AttachmentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("attachId", activity.attachId);
        bundle.putString("attachId2", activity.attachId2);
        bundle.putInt("attachType", activity.attachType);
        bundle.putString("attachData", AttachmentFragment.gson.toJson(attachment));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The count is read live from the list, so the pager must be notified after the list
        // changes.
        return activity.attachments.size();
    }
}

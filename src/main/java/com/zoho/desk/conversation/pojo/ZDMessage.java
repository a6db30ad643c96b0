package com.zoho.desk.conversation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.ParcelableCreator;

import java.util.ArrayList;
import java.util.List;

/** A chat message with its card's layout elements, as the chat window lists it. */
public class ZDMessage implements Parcelable, Cloneable {
    public static final Parcelable.Creator<ZDMessage> CREATOR = new ParcelableCreator(21);

    private ZDChat chat;
    private List<ZDLayoutDetail> layouts = new ArrayList<>();
    private boolean canShowActor;
    private boolean canShowDate;

    public ZDMessage() {
    }

    public ZDMessage(Parcel in) {
        chat = in.readParcelable(ZDChat.class.getClassLoader());
        layouts = in.createTypedArrayList(ZDLayoutDetail.CREATOR);
        canShowActor = in.readInt() == 1;
        canShowDate = in.readInt() == 1;
    }

    public ZDChat getChat() {
        return chat;
    }

    public void setChat(ZDChat chat) {
        this.chat = chat;
    }

    public List<ZDLayoutDetail> getLayouts() {
        return layouts;
    }

    public void setLayouts(List<ZDLayoutDetail> layouts) {
        this.layouts = layouts;
    }

    public boolean isCanShowActor() {
        return canShowActor;
    }

    public void setCanShowActor(boolean canShowActor) {
        this.canShowActor = canShowActor;
    }

    public boolean isCanShowDate() {
        return canShowDate;
    }

    public void setCanShowDate(boolean canShowDate) {
        this.canShowDate = canShowDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(chat, flags);
        out.writeTypedList(layouts);
        out.writeInt(canShowActor ? 1 : 0);
        out.writeInt(canShowDate ? 1 : 0);
    }

    /** A copy whose chat and layouts can be changed without touching this message. */
    @Override
    public ZDMessage clone() throws CloneNotSupportedException {
        ZDMessage copy = (ZDMessage) super.clone();
        if (chat != null) {
            copy.chat = chat.clone();
        }
        if (layouts != null) {
            copy.layouts = new java.util.ArrayList<>();
            for (ZDLayoutDetail layout : layouts) {
                copy.layouts.add(layout.clone());
            }
        }
        return copy;
    }
}

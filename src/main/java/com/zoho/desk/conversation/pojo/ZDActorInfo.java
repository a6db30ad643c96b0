package com.zoho.desk.conversation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.ParcelableCreator;

/** Who wrote a chat message: the bot, an agent or the visitor (stored embedded in `chats`). */
public class ZDActorInfo implements Parcelable {
    public static final Parcelable.Creator<ZDActorInfo> CREATOR = new ParcelableCreator(17);

    private String name = "";
    private String id = "";
    private String type = "";
    private String service = "";
    private String photoUrl = "";

    public ZDActorInfo() {
    }

    public ZDActorInfo(Parcel in) {
        name = in.readString();
        id = in.readString();
        type = in.readString();
        service = in.readString();
        photoUrl = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(id);
        out.writeString(type);
        out.writeString(service);
        out.writeString(photoUrl);
    }
}

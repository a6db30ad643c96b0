package com.zoho.desk.conversation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.ParcelableCreator;

/** A file attached to a chat message (stored embedded in `chats`). */
public class ZDAttachment implements Parcelable, Cloneable {
    public static final Parcelable.Creator<ZDAttachment> CREATOR = new ParcelableCreator(18);

    private String name = "";
    private String size = "";
    private String type = "";
    private String createdTime = "";
    private String id = "";
    private String url = "";

    public ZDAttachment() {
    }

    public ZDAttachment(Parcel in) {
        name = in.readString();
        size = in.readString();
        type = in.readString();
        createdTime = in.readString();
        id = in.readString();
        url = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(size);
        out.writeString(type);
        out.writeString(createdTime);
        out.writeString(id);
        out.writeString(url);
    }

    @Override
    public ZDAttachment clone() throws CloneNotSupportedException {
        return (ZDAttachment) super.clone();
    }
}

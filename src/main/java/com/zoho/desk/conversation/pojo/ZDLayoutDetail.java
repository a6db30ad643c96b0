package com.zoho.desk.conversation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.ParcelableCreator;

/** One element of a bot card (an option, a field, a button), a row of `layout`. */
public class ZDLayoutDetail implements Parcelable, Cloneable {
    public static final Parcelable.Creator<ZDLayoutDetail> CREATOR = new ParcelableCreator(20);

    private String id;
    private String messageId;
    private String type;
    private int rowIndex;
    private String arrangement;
    private String content;
    private String value;
    private boolean selected;

    public ZDLayoutDetail() {
    }

    public ZDLayoutDetail(Parcel in) {
        id = in.readString();
        messageId = in.readString();
        type = in.readString();
        rowIndex = in.readInt();
        arrangement = in.readString();
        content = in.readString();
        value = in.readString();
        selected = in.readInt() == 1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }

    public String getArrangement() {
        return arrangement;
    }

    public void setArrangement(String arrangement) {
        this.arrangement = arrangement;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(messageId);
        out.writeString(type);
        out.writeInt(rowIndex);
        out.writeString(arrangement);
        out.writeString(content);
        out.writeString(value);
        out.writeInt(selected ? 1 : 0);
    }

    @Override
    public ZDLayoutDetail clone() throws CloneNotSupportedException {
        return (ZDLayoutDetail) super.clone();
    }
}

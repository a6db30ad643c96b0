package com.zoho.desk.conversation.pojo;

import android.os.Parcel;
import android.os.Parcelable;

import auth.credential.ParcelableCreator;

/**
 * One message of a help-center chat session, a row of `chats`; index orders the session's messages.
 * A new one is blank (no field is null), as the chat list compares its rows field by field.
 */
public class ZDChat implements Parcelable, Cloneable {
    public static final Parcelable.Creator<ZDChat> CREATOR = new ParcelableCreator(19);

    private Long index = 0L;
    private String sessionId = "";
    private String messageId = "";
    private String createdTime = "";
    private String message = "";
    private String type = "";
    private String direction = "";
    private String status = "";
    private String layout = "";
    private String text = "";
    private String info = "";
    private String zdSentTo = "";
    private String value = "";
    private String errorMessage = "";
    private boolean skipped;
    private boolean clickable;
    private boolean rated;
    private boolean showSubmitTicket;
    private long rating;
    private boolean skippable;
    private boolean showConfirmation;
    private boolean submitted;
    private boolean showLoading;
    private String externalInfo = "";
    private String appId = "";
    private ZDActorInfo actorInfo = new ZDActorInfo();
    private ZDAttachment attachment = new ZDAttachment();

    public ZDChat() {
    }

    public ZDChat(Parcel in) {
        index = (Long) in.readValue(Long.class.getClassLoader());
        sessionId = in.readString();
        messageId = in.readString();
        createdTime = in.readString();
        message = in.readString();
        type = in.readString();
        direction = in.readString();
        status = in.readString();
        layout = in.readString();
        text = in.readString();
        info = in.readString();
        zdSentTo = in.readString();
        value = in.readString();
        errorMessage = in.readString();
        skipped = in.readInt() == 1;
        clickable = in.readInt() == 1;
        rated = in.readInt() == 1;
        showSubmitTicket = in.readInt() == 1;
        rating = in.readLong();
        skippable = in.readInt() == 1;
        showConfirmation = in.readInt() == 1;
        submitted = in.readInt() == 1;
        showLoading = in.readInt() == 1;
        externalInfo = in.readString();
        appId = in.readString();
        actorInfo = in.readParcelable(ZDActorInfo.class.getClassLoader());
        attachment = in.readParcelable(ZDAttachment.class.getClassLoader());
    }

    public Long getIndex() {
        return index;
    }

    public void setIndex(Long index) {
        this.index = index;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLayout() {
        return layout;
    }

    public void setLayout(String layout) {
        this.layout = layout;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getZdSentTo() {
        return zdSentTo;
    }

    public void setZdSentTo(String zdSentTo) {
        this.zdSentTo = zdSentTo;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /** Sent by a support agent over IM talk (not by a bot). */
    public boolean isChatSupport() {
        return actorInfo != null && "IM_TALK".equals(actorInfo.getService());
    }

    public boolean isSkipped() {
        return skipped;
    }

    public void setSkipped(boolean skipped) {
        this.skipped = skipped;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public boolean isRated() {
        return rated;
    }

    public void setRated(boolean rated) {
        this.rated = rated;
    }

    public boolean isShowSubmitTicket() {
        return showSubmitTicket;
    }

    public void setShowSubmitTicket(boolean showSubmitTicket) {
        this.showSubmitTicket = showSubmitTicket;
    }

    public long getRating() {
        return rating;
    }

    public void setRating(long rating) {
        this.rating = rating;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public boolean isShowConfirmation() {
        return showConfirmation;
    }

    public void setShowConfirmation(boolean showConfirmation) {
        this.showConfirmation = showConfirmation;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public String getExternalInfo() {
        return externalInfo;
    }

    public void setExternalInfo(String externalInfo) {
        this.externalInfo = externalInfo;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public ZDActorInfo getActorInfo() {
        return actorInfo;
    }

    public void setActorInfo(ZDActorInfo actorInfo) {
        this.actorInfo = actorInfo;
    }

    public ZDAttachment getAttachment() {
        return attachment;
    }

    public void setAttachment(ZDAttachment attachment) {
        this.attachment = attachment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeValue(index);
        out.writeString(sessionId);
        out.writeString(messageId);
        out.writeString(createdTime);
        out.writeString(message);
        out.writeString(type);
        out.writeString(direction);
        out.writeString(status);
        out.writeString(layout);
        out.writeString(text);
        out.writeString(info);
        out.writeString(zdSentTo);
        out.writeString(value);
        out.writeString(errorMessage);
        out.writeInt(skipped ? 1 : 0);
        out.writeInt(clickable ? 1 : 0);
        out.writeInt(rated ? 1 : 0);
        out.writeInt(showSubmitTicket ? 1 : 0);
        out.writeLong(rating);
        out.writeInt(skippable ? 1 : 0);
        out.writeInt(showConfirmation ? 1 : 0);
        out.writeInt(submitted ? 1 : 0);
        out.writeInt(showLoading ? 1 : 0);
        out.writeString(externalInfo);
        out.writeString(appId);
        out.writeParcelable(actorInfo, flags);
        out.writeParcelable(attachment, flags);
    }

    @Override
    public ZDChat clone() throws CloneNotSupportedException {
        ZDChat copy = (ZDChat) super.clone();
        if (attachment != null) {
            copy.attachment = attachment.clone();
        }
        return copy;
    }
}

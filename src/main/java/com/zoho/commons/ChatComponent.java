package com.zoho.commons;

/** Parts of the chat screen that can be shown or hidden. */
public enum ChatComponent {
    prechatForm, operatorImage
}

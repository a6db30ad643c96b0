package com.bumptech.glide;

/** A push message of the help, as its parser sorts it (chat reply, ended, inactivity, none). */
public abstract class e_2 {
}

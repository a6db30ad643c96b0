// Stand-in for the sign-in UI library's result state (the library is not in the build).
package com.firebase.ui.auth.data.model;

public enum State {
    SUCCESS,
    FAILURE,
    LOADING
}

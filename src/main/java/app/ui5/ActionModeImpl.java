/*
 * Action mode whose title, subtitle and custom view live in the host bar's context view, and whose
 * menu sends selections to an ActionModeRequest callback. Methods that act on the mode first check
 * that the host still holds this instance as its actionMode, so a finished mode does nothing.
 * finish either calls the destroy callback at once or, when the bar is hidden, leaves it in the
 * host's deferred fields; ActionBarHideTask runs it when the hide animation ends. finish then
 * nulls the callback, and from that point the menu callbacks do nothing.
 */
package app.ui5;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

import support.actionmode.ActionMenuInflater;
import support.actionmode.ActionModeCallback;
import support.actionmode.ActionModeRequest;
import support.menu.MenuCallback;
import support.menu.OptionsMenu;

public final class ActionModeImpl extends ActionModeCallback implements MenuCallback {
    /**
     * Becomes null after finish, so onMenuItemSelected returns false and onMenuModeChange returns
     * early from then on.
     */
    public ActionModeRequest callback;
    public final Context context;
    /**
     * Stays null until setCustomView is called, and getCustomView also returns null once the view
     * has been garbage-collected.
     */
    public WeakReference customViewRef;
    public final DecorActionBar host;
    public final OptionsMenu menu;

    public ActionModeImpl(DecorActionBar decorActionBar, Context context, ActionModeWrapper actionModeWrapper) {
        this.host = decorActionBar;
        super();
        this.context = context;
        this.callback = actionModeWrapper;
        OptionsMenu menuBuilder = new OptionsMenu(context);
        menuBuilder.defaultShowAsAction = 1;
        this.menu = menuBuilder;
        // With the mode set as the menu's callback, item selections and menu-mode changes on the
        // menu arrive in onMenuItemSelected and onMenuModeChange.
        menuBuilder.callback = this;
    }

    @Override // support.actionmode.ActionModeCallback
    public final void finish() {
        DecorActionBar actionBar = this.host;
        // A mode that is no longer the host's current one has already finished or been replaced,
        // so it returns without touching the host.
        if (actionBar.actionMode != this) {
            return;
        }
        // The callback runs now only when the bar is neither hidden by the app nor hidden by the
        // system.
        if (!(actionBar.hiddenByApp || actionBar.hiddenBySystem)) {
            this.callback.onDestroyActionMode(this);
        } else {
            // The hidden case saves the mode and its callback on the host; ActionBarHideTask mode
            // 0 calls onDestroyActionMode with them and then clears both fields.
            actionBar.deferredDestroyActionMode = this;
            actionBar.deferredModeDestroyCallback = this.callback;
        }
        // The callback is nulled only after it has been saved or called, so the deferred path
        // still has its reference.
        this.callback = null;
        actionBar.animateToMode(false);
        ActionBarContextView actionBarContextView = actionBar.contextView;
        if (actionBarContextView.m == null) {
            actionBarContextView.e();
        }
        // The host's own hide-on-content-scroll setting is restored on the overlay layout once the
        // mode ends.
        actionBar.overlayLayout.setHideOnContentScrollEnabled(actionBar.hideOnContentScroll);
        // This is cleared last, so the guards in finish and invalidate treat this instance as
        // stale from here on.
        actionBar.actionMode = null;
    }

    @Override // support.actionmode.ActionModeCallback
    public final View getCustomView() {
        WeakReference weakReference = this.customViewRef;
        if (weakReference != null) {
            return (View) weakReference.get();
        }
        return null;
    }

    @Override // support.actionmode.ActionModeCallback
    public final Menu getMenu() {
        return this.menu;
    }

    @Override // support.actionmode.ActionModeCallback
    public final MenuInflater getMenuInflater() {
        // Each call returns a new inflater built on the mode's context.
        return new ActionMenuInflater(this.context);
    }

    @Override // support.actionmode.ActionModeCallback
    public final CharSequence getSubtitle() {
        return this.host.contextView.getSubtitle();
    }

    @Override // support.actionmode.ActionModeCallback
    public final CharSequence getTitle() {
        return this.host.contextView.getTitle();
    }

    @Override // support.actionmode.ActionModeCallback
    public final void invalidate() {
        if (this.host.actionMode != this) {
            return;
        }
        OptionsMenu menuBuilder = this.menu;
        // Item-change dispatch is paused while the callback prepares the menu, so many item edits
        // do not each set off an update.
        menuBuilder.stopDispatchingItemsChanged();
        try {
            this.callback.onPrepareActionMode(this, menuBuilder);
        } finally {
            // The finally block resumes dispatch even when onPrepareActionMode throws, so the menu
            // is not left paused.
            menuBuilder.startDispatchingItemsChanged();
        }
    }

    @Override // support.actionmode.ActionModeCallback
    public final boolean isTitleOptional() {
        return this.host.contextView.u;
    }

    @Override // support.actionmode.ActionModeCallback
    public final void setCustomView(View view) {
        this.host.contextView.setCustomView(view);
        // Only a weak reference is kept here; the context view holds the view itself.
        this.customViewRef = new WeakReference(view);
    }

    @Override // support.actionmode.ActionModeCallback
    public final void setSubtitle(int i) {
        // The resource id is resolved against the host's themed context and passed on to the
        // CharSequence overload.
        setSubtitle(this.host.themedContext.getResources().getString(i));
    }

    @Override // support.actionmode.ActionModeCallback
    public final void setSubtitle(CharSequence charSequence) {
        this.host.contextView.setSubtitle(charSequence);
    }

    @Override // support.actionmode.ActionModeCallback
    public final void setTitle(int i) {
        setTitle(this.host.themedContext.getResources().getString(i));
    }

    @Override // support.actionmode.ActionModeCallback
    public final void setTitle(CharSequence charSequence) {
        this.host.contextView.setTitle(charSequence);
    }

    @Override // support.menu.MenuCallback
    public final boolean onMenuItemSelected(OptionsMenu menuBuilder, MenuItem menuItem) {
        // After finish the callback is null, and the click is reported as not handled.
        ActionModeRequest actionModeRequest = this.callback;
        if (actionModeRequest != null) {
            return actionModeRequest.onActionItemClicked(this, menuItem);
        }
        return false;
    }

    @Override // support.menu.MenuCallback
    public final void onMenuModeChange(OptionsMenu menuBuilder) {
        // Menu-mode changes after finish are ignored; otherwise the menu is prepared again through
        // invalidate before the context view's presenter is called.
        if (this.callback == null) {
            return;
        }
        invalidate();
        androidx.appcompat.widget.n_2 menuPresenter = this.host.contextView.f;
        if (menuPresenter != null) {
            menuPresenter.n();
        }
    }

    @Override // support.actionmode.ActionModeCallback
    public final void setTitleOptionalHint(boolean z) {
        // The hint is kept in the inherited field and is also passed to the context view, whose
        // state isTitleOptional reads.
        this.titleOptionalHint = z;
        this.host.contextView.setTitleOptional(z);
    }
}

/*
 * Base activity that themes its toolbar, status bar and menu icons from a color set resolved
 * through Koin, and handles close and up navigation. The strings config, theme and close handler
 * are resolved lazily through KoinLazyProvider. The root view and toolbar are looked up lazily
 * through ViewLookup. onCreate subscribes to the event bus and forwards each non-null state to
 * onStateChanged for subclasses. The layout must be set before the toolbar is first read, because
 * the lazy lookup caches its first result, null included.
 */
package app.dispatch4;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;

import com.melvinia.beacon.ui.R;

import org.koin.core.component.KoinComponent;

import livechat.wrap.DelegateHolder;

import org.koin.core.Koin;

import carousel.CarouselViewModel;
import events.DefaultEventBus;

import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.LazyThreadSafetyMode;

import kotlin.Lazy;

import app.ui.observer.ResultObserver;

import runtime.ChatUtils;
import kotlin.jvm.internal.Intrinsics;

import app.state.HomeAction;

import androidx.core.app.NavUtils;
import androidx.core.content.ContextCompat;

abstract public class BeaconBaseActivity extends AppCompatActivity implements KoinComponent {
    /**
     * KoinLazyProvider kind 1 resolves ChatHeaderStrings; kinds 0 and 2 are set up in the
     * constructor.
     */
    public final Lazy configLazy = kotlin.LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinLazyProvider(BeaconBaseActivity.this, 1));
    public final DefaultEventBus eventBus = new DefaultEventBus();
    public final Lazy closeLazy;

    public final Lazy themeLazy;
    public final Lazy rootViewLazy;
    public final Lazy toolbarLazy;

    /**
     * No-op hook for subclasses; the state observer calls it only with non-null states.
     */
    public void onStateChanged(HomeAction state) {
        Intrinsics.checkNotNullParameter(state, "state");
    }

    public void onEvent(beaconmvi.ActionClickListener event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }

    /**
     * Each getThemeConfig result is cast to ChatHeaderTheme, so the Koin binding for
     * ActionClickListener must be that class or these casts fail.
     */
    public void applyToolbarColors() {
        Toolbar toolbar = getToolbar();
        if(toolbar != null){
            toolbar.setTitleTextColor(((ChatHeaderTheme)getThemeConfig()).textColor);
        }

        View toolbarView = getToolbar();
        if(toolbarView != null){
            toolbarView.setBackgroundColor(((ChatHeaderTheme)getThemeConfig()).backgroundColor);
        }

        android.view.Window window = getWindow();
        int statusBarColor = ((ChatHeaderTheme)getThemeConfig()).statusBarColor;
        // The status bar gets the darkened shade computed in ChatHeaderTheme.setColor.
        window.setStatusBarColor(statusBarColor);
    }

    private void applyNavigationIcon() {
        // The back arrow is tinted with the toolbar text color so it matches the title.
        Drawable navigationIcon = ContextCompat.getDrawable(this, R.drawable.hs_beacon_ic_back);
        if(navigationIcon != null){
            DrawableCompat.setTint(navigationIcon, ((ChatHeaderTheme)getThemeConfig()).textColor);
            Toolbar toolbar  = getToolbar();
            if(toolbar != null) {
                toolbar.setNavigationIcon(navigationIcon);
            }
            // Set on the action bar as well as the toolbar, so the up indicator shows the tinted
            // icon once the toolbar is the support action bar.
            ActionBar supportActionBar = getSupportActionBar();
            if(supportActionBar != null) {
                supportActionBar.setHomeAsUpIndicator(navigationIcon);
            }
        }
    }

    public abstract void setupContent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both observers follow this activity's lifecycle; state values go through ObserverAdapter
        // kind 0, which drops nulls before calling onStateChanged.
        getEventBus().getStateData().observe(this, new ObserverAdapter(BeaconBaseActivity.this, 0));
        getEventBus().getViewState().observe(this, new ResultObserver(new ActivityEventHandler(BeaconBaseActivity.this, 0)));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
        int textColor = ((ChatHeaderTheme)getThemeConfig()).textColor;

        for(int index = 0; index < menu.size(); index++){
            MenuItem item = menu.getItem(index);
            Drawable icon  = item.getIcon();
            if(icon != null){
                // mutate keeps the tint from spreading to other drawables that share the same
                // resource state.
                icon.mutate();
                DrawableCompat.setTint(icon, textColor);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        boolean result = true;
        if(item.getItemId() == android.R.id.home){
            // Up goes to the parent declared in the manifest through navigateUp, not back through
            // the task stack.
            navigateUp();
            return result;
        }
        else if(item.getItemId() == R.id.menu_close){
            ((DelegateHolder)closeLazy.getValue()).getClass();
            // getValue forces the close handler to resolve; result code 2001 then reaches the
            // caller's onActivityResult, which repeats it, so a whole chain of these activities
            // closes.
            setResult(2001);
            finish();
            return result;
        }
        else{
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    public final void setupToolbar() {
        if(getToolbar() != null){
            setSupportActionBar(getToolbar());
        }

        // setupContent runs after the toolbar has become the support action bar and before the up
        // indicator is set.
        applyToolbarColors();
        setupContent();
        applyNavigationIcon();
        ActionBar supportActionBar = getSupportActionBar();
        if(supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public final void setupToolbarWithNav() {
        // Unlike setupToolbar, nothing is themed and setupContent is not called; the up icon is
        // set only when a toolbar exists.
        if(getToolbar() != null){
            setSupportActionBar(getToolbar());

            applyNavigationIcon();
            ActionBar supportActionBar = getSupportActionBar();
            if(supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
    }

    public final void setupToolbarBasic() {
        if(getToolbar() != null){
            setSupportActionBar(getToolbar());
        }

        // Themes the bars and fills content but sets no up indicator or home-as-up.
        applyToolbarColors();
        setupContent();
    }

    public final ActionClickListener getThemeConfig() {
        return ((ActionClickListener)themeLazy.getValue());
    }

    public final ChatHeaderStrings getConfig() {
        return ((ChatHeaderStrings)configLazy.getValue());
    }

    public final Toolbar getToolbar() {
        // May return null when the layout has no toolbar id, so callers check it.
        return (Toolbar)toolbarLazy.getValue();
    }

    @Override
    public final Koin getKoin() {
        // Koin lookups for this component go to the container held by ChatUtils.
        return ChatUtils.getContainer();
    }

    public CarouselViewModel getEventBus() {
        return eventBus;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child that closed with 2001 makes this activity finish with the same code, passing the
        // close down the stack.
        if(resultCode == 2001){
            setResult(2001);
            finish();
        }
    }

    public void navigateUp() {
        Intent intent = NavUtils.getParentActivityIntent(this);
        if(intent == null){
            // Thrown when the manifest declares no parent activity for this class.
            throw new IllegalStateException("No Parent Activity Intent defined for this activity " + getClass());
        }
        else {
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            intent.addFlags(603979776);
            startActivity(intent);
            finish();
        }
    }

    public BeaconBaseActivity() {
        LazyThreadSafetyMode local = LazyThreadSafetyMode.SYNCHRONIZED;
        // The theme and close handler are resolved on first use, under a lock.
        themeLazy = kotlin.LazyKt.lazy(local, new KoinLazyProvider(BeaconBaseActivity.this, 0));
        closeLazy = kotlin.LazyKt.lazy(local, new KoinLazyProvider(BeaconBaseActivity.this, 2));
        // View lookups use the default lazy mode and run only on first access.
        rootViewLazy = kotlin.LazyKt.lazy(new ViewLookup(BeaconBaseActivity.this, 0));
        toolbarLazy = kotlin.LazyKt.lazy(new ViewLookup(BeaconBaseActivity.this, 1));
    }
}

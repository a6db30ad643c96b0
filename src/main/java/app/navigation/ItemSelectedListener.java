package app.navigation;

import com.google.android.material.navigation.NavigationView;

/**
 * Gets the items chosen in the portal's navigation drawer.
 */
public interface ItemSelectedListener extends NavigationView.OnNavigationItemSelectedListener {
}

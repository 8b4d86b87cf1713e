/*
 * Binds the main screen's DrawerLayout root to a navigation view and two nested bindings for
 * included layouts. bind casts the root first, then resolves each id in order, wrapping the
 * included layouts in their own bindings. It constructs this class only when all three lookups
 * succeed.
 */
package ixbebex.in.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import ixbebex.in.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * The same object as the root: bind casts rootView once and passes it for both, so drawerLayout
   * and getRoot() return one instance.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding; the included content layout's views are reached through it.
   */
  @NonNull
  public final ContentMainBinding homeAppBar;

  @NonNull
  public final NavMenuBinding navMenu;

  @NonNull
  public final NavigationView navView;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull ContentMainBinding homeAppBar, @NonNull NavMenuBinding navMenu,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.homeAppBar = homeAppBar;
    this.navMenu = navMenu;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other lookups, the cast of rootView to DrawerLayout happens before any id is
   * checked, so a root of another type throws a ClassCastException at once.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block
    // and its id is reported.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    missingId: {
      id = R.id.home_app_bar;
      View homeAppBar = rootView.findViewById(id);
      if (homeAppBar == null) {
        break missingId;
      }
      // Built before nav_menu is looked up, so anything ContentMainBinding.bind throws surfaces
      // ahead of a later missing id.
      ContentMainBinding binding_homeAppBar = ContentMainBinding.bind(homeAppBar);

      id = R.id.nav_menu;
      View navMenu = rootView.findViewById(id);
      if (navMenu == null) {
        break missingId;
      }
      NavMenuBinding binding_navMenu = NavMenuBinding.bind(navMenu);

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, binding_homeAppBar,
          binding_navMenu, navView);
    }
    // After a break, id holds the first missing id, and getResourceName turns it into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

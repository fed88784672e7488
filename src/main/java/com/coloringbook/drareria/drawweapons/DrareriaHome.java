/*
 * Sets up the home screen. onCreate stores the activity and its drawer in static fields, puts
 * FragmentDrawer in the drawer slot and then shows the category list. showDetailsFragment is
 * public and replaces the content with a new CategoryFragment on each call, so the list can be
 * rebuilt from scratch.
 */
package com.coloringbook.drareria.drawweapons;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;

import drareria.appfragdetails.CategoryFragment;
import drareria.appfragdetails.FragmentDrawer;

/**
 * Launcher: the category list in the content area, FragmentDrawer in the drawer on the left.
 */
public class DrareriaHome extends FragmentActivity {

	/**
	 * Both fields are set in each onCreate and never cleared, so they always refer to the most
	 * recently created home.
	 */
	public static DrawerLayout drawerLayout;
	public static DrareriaHome instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		instance = this;
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.drawer, new FragmentDrawer()).commit();
		showDetailsFragment();
	}

	public void showDetailsFragment() {
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.container_body, new CategoryFragment()).commit();
	}
}

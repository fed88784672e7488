/*
 * Shows a swipeable pager of the tapped category's image names. The title comes from the intent's
 * "name" extra and the pages come from the shared CategoryStore.currentImages array, which is read
 * once in onCreate.
 */
package com.coloringbook.drareria.drawweapons;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import drareria.appfragdetails.CategoryStore;
import drareria.appfragdetails.ImagePagerAdapter;

import java.util.ArrayList;

/**
 * Pages through the images of the tapped category, CategoryStore.currentImages.
 */
public class Learntodrawpagedetails extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getIntent().getStringExtra("name"));
		ArrayList<String> imageNames = new ArrayList<String>();
		// currentImages must already be set by the tap that opened this screen; if it is null,
		// length() throws here.
		for (int i = 0; i < CategoryStore.currentImages.length(); i++) {
			imageNames.add(CategoryStore.currentImages.optString(i));
		}
		ViewPager pager = new ViewPager(this);
		pager.setAdapter(new ImagePagerAdapter(this, imageNames));
		setContentView(pager);
	}
}

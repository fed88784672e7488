/*
 * Pages through drawing images by name for a ViewPager. Each page inflates viewpager_item and
 * loads its TouchImageView from a drawable found by stripping ".png" and prefixing "a", the same
 * lookup CategoryFragment uses. The inflated view serves as the page key, so isViewFromObject
 * compares identity and destroyItem removes that view; both casts require viewpager_item's root to
 * be a LinearLayout.
 */
package drareria.appfragdetails;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.coloringbook.drareria.drawweapons.R;
import com.coloringbook.drareria.drawweapons.TouchImageView;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {

	LayoutInflater inflater;
	Context context;
	ArrayList<String> imageNames;

	public ImagePagerAdapter(Context context, ArrayList<String> imageNames) {
		this.context = context;
		this.imageNames = imageNames;
	}

	@Override
	public int getCount() {
		// The list is held by reference, so the caller's changes alter the page count and need
		// notifyDataSetChanged.
		return imageNames.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((LinearLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View itemView = inflater.inflate(R.layout.viewpager_item, container,
				false);

		TouchImageView imgView = (TouchImageView) itemView
				.findViewById(R.id.img);

		Log.d("", "=====pos " + imageNames.get(position));

		String ImageName = imageNames.get(position);
		ImageName = ImageName.replace(".png", "");
		Log.d("", "=====pos  2" + ImageName);
		// For example, "axe.png" resolves to drawable "aaxe"; a name with no drawable yields 0.
		int resId = context.getResources().getIdentifier("a" + ImageName,
				"drawable", context.getPackageName());

		imgView.setImageResource(resId);

		container.addView(itemView);
		return itemView;

	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((LinearLayout) object);
	}

}

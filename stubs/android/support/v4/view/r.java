/*
 * Stand-in for the support library's PagerAdapter under the short name that the app calls; it
 * extends the served android.support.v4.view.PagerAdapter and hands each member on to the short one.
 */
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class r extends PagerAdapter {

	public abstract int a();

	public abstract boolean a(View view, Object object);

	public abstract Object a(ViewGroup container, int position);

	public abstract void a(ViewGroup container, int position, Object object);

	@Override
	public int getCount() {
		return a();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return a(view, object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return a(container, position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		a(container, position, object);
	}
}

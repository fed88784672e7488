/*
 * Stand-in for the support library's Fragment under the short name that the app calls; it extends
 * the served android.support.v4.app.Fragment and hands each short member on to the real one.
 */
package android.support.v4.a;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class g extends Fragment {

	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	public final FragmentActivity b() {
		return getActivity();
	}

	public final Resources c() {
		return getResources();
	}

	public void a(Intent intent) {
		startActivity(intent);
	}

	public void i() {
		super.onResume();
	}

	@Override
	public void onResume() {
		i();
	}

	public void m() {
		super.onDestroyView();
	}

	@Override
	public void onDestroyView() {
		m();
	}
}

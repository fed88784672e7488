/*
 * Serves the navigation drawer's four menu rows, with the fragment itself as their shared click
 * handler. Every click first closes the left drawer through the static DrareriaHome.drawerLayout,
 * then acts on the row: the first asks DrareriaHome.instance to show the details fragment, the
 * second opens DrareriaOnline, the third opens this app's store page, and the fourth shares a
 * promotional message. Both static DrareriaHome fields must be set before any row is clicked.
 */
package drareria.appfragdetails;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.coloringbook.drareria.drawweapons.DrareriaHome;
import com.coloringbook.drareria.drawweapons.DrareriaOnline;
import com.coloringbook.drareria.drawweapons.R;

public class FragmentDrawer extends Fragment implements View.OnClickListener {

	public FragmentDrawer() {
	}

	@Override
	public View onCreateView(final LayoutInflater inflater,
			final ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(
				R.layout.fragment_navigation_drawer, container, false);

		layout.findViewById(R.id.llFrag1).setOnClickListener(this);
		layout.findViewById(R.id.llFrag2).setOnClickListener(this);
		layout.findViewById(R.id.llFrag3).setOnClickListener(this);
		layout.findViewById(R.id.llFrag4).setOnClickListener(this);

		return layout;
	}


	@Override
	public void onClick(View v) {
		// The drawer closes even for an id that matches no case.
		DrareriaHome.drawerLayout.closeDrawer(Gravity.LEFT);
		switch (v.getId()) {
		case R.id.llFrag1:
			DrareriaHome.instance.showDetailsFragment();
			break;
		case R.id.llFrag2:
			Intent onlineIntent = new Intent(getActivity(), DrareriaOnline.class);
			startActivity(onlineIntent);
			break;
		case R.id.llFrag3:
			Uri storeUri = Uri.parse("market://details?id="
					+ getActivity().getPackageName());
			Intent storeIntent = new Intent(Intent.ACTION_VIEW, storeUri);
			startActivity(storeIntent);
			break;
		case R.id.llFrag4:
			// The message joins the app name, fixed text and a Play Store link built from this
			// package name.
			String msg = getResources().getString(
					R.string.app_name)
					+ " Its awesome ,Check Out this app ! Download if for free at  https://play.google.com/store/apps/details?id="
					+ getActivity().getPackageName();
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(
					R.string.app_name));
			share.putExtra(Intent.EXTRA_TEXT, msg);
			// A chooser is shown so the user picks the sharing app each time.
			getActivity()
					.startActivity(
							Intent.createChooser(share, "Share"));
			break;

		default:
			break;
		}

	}
}

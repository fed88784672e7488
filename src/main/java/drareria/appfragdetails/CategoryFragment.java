/*
 * Builds a scrolling list of drawing categories from the bundled wapons.json asset. onCreateView
 * keeps the screen on, starts the StartApp SDK and runs LoadCategoriesTask, which parses the JSON
 * off the main thread into CategoryStore's shared lists. When the task finishes, populateList
 * turns those lists into rows through addItemView. Tapping a row stores that row's image array in
 * CategoryStore.currentImages, opens Learntodrawpagedetails with the category name, then shows an
 * ad.
 */
package drareria.appfragdetails;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.coloringbook.drareria.drawweapons.Learntodrawpagedetails;
import com.coloringbook.drareria.drawweapons.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class CategoryFragment extends Fragment {

	View rootView;
	/**
	 * Static and reassigned on every onCreateView call; addItemView resolves drawables through it.
	 */
	static Context appContext;
	String searchText = null;
	Boolean loaded = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.layout_fragment1, container,
				false);
		// The screen stays on while this view is shown; onDestroyView clears the flag again.
		getActivity().getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		appContext = getActivity();


		StartAppSDK.init(getActivity(),
				getActivity().getString(R.string.start_app), false);

		this.inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.inflater = LayoutInflater.from(getActivity());

		listContainer = (LinearLayout) rootView
				.findViewById(R.id.lnr_rowinflater);
		listContainer.removeAllViews();
		// Parsing runs in the background and the rows are built later in onPostExecute on the main
		// thread; the empty string argument is never read.
		new LoadCategoriesTask().execute("");

		return rootView;
	}

	private class LoadCategoriesTask extends
			AsyncTask<String, Void, Boolean> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(String... params) {

			try {

				JSONObject jsonObj = new JSONObject(loadJsonFromAssets());

				JSONArray categories = jsonObj.getJSONArray("data");

				// A missing key throws JSONException, which is only printed; because the lists are
				// cleared after status is read, a failure up to here keeps the previous contents,
				// while one inside the loop leaves them partly filled.
				String status = jsonObj.getString("status");
				// Filled under the lock that populateList reads under.
				synchronized (CategoryStore.class) {
					CategoryStore.names.clear();
					CategoryStore.thumbs.clear();
					CategoryStore.types.clear();
					CategoryStore.stepCounts.clear();
					CategoryStore.ids.clear();
					CategoryStore.imageLists.clear();

					// Entries are added only when status is exactly "1" and data is non-empty;
					// otherwise the lists stay empty and populateList shows no rows.
					if (status.equals("1") && categories.length() != 0) {
						for (int i = 0; i < categories.length(); i++) {
							JSONObject categoryObj = categories.getJSONObject(i);
							CategoryStore.names.add(categoryObj
									.getString("category"));
							CategoryStore.thumbs.add(categoryObj
									.getString("thumb_image"));
							CategoryStore.types.add(categoryObj.getString("type"));

							// Each step adds one entry to imageLists, ids and stepCounts, while
							// names, thumbs and types get one entry per category.
							JSONArray steps = categoryObj.getJSONArray("steps");

							if (steps.length() != 0) {
								for (int j = 0; j < steps.length(); j++) {

									JSONObject categoryStepObj = steps
											.getJSONObject(j);

									JSONArray imagesArray = categoryStepObj
											.getJSONArray("images");

									CategoryStore.imageLists.add(categoryStepObj
											.getJSONArray("images"));
									CategoryStore.ids.add(imagesArray.toString());
									// A step whose images array has 4 entries is labelled "4
									// Steps"; ids keeps the array's JSON text.
									CategoryStore.stepCounts.add(imagesArray
											.length() + " Steps");

								}
							}
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// The result is always false and onLoadFinished ignores it, so populateList runs
			// whatever the parse outcome.
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);

			onLoadFinished(result);
		}

		protected void onLoadFinished(Boolean result) {

			populateList();
		}

	}

	/**
	 * Existing rows are removed first, so a repeated call does not duplicate them; row i reads
	 * index i of each CategoryStore list.
	 */
	public void populateList() {
		listContainer.removeAllViews();
		synchronized (CategoryStore.class) {
			for (int i = 0; i < CategoryStore.names.size(); i++) {
				addItemView(CategoryStore.names.get(i),
						CategoryStore.thumbs.get(i), CategoryStore.types.get(i),
						CategoryStore.stepCounts.get(i),
						CategoryStore.imageLists.get(i));
			}
		}
	}

	LayoutInflater inflater;
	LinearLayout listContainer;

	/**
	 * Any exception while filling the row is swallowed, yet the row is still appended at the end.
	 */
	private void addItemView(final String name, String thumb, String type,
			String steps, final JSONArray curimages) {
		View view = inflater.inflate(R.layout.list_item, null);

		try {
			((TextView) view.findViewById(R.id.txt_category_name))
					.setText(name);

			String ImageName = thumb;
			// A thumb of "sword.png" becomes "sword" and is looked up as drawable "asword";
			// getIdentifier returns 0 when no such drawable exists.
			ImageName = ImageName.replace(".png", "");

			// drawable resources are named with an "a" prefix
			int resId = appContext.getResources().getIdentifier("a" + ImageName,
					"drawable", appContext.getPackageName());

			((ImageView) view.findViewById(R.id.img_category))
					.setImageResource(resId);

			ImageView ivThtype = (ImageView) view.findViewById(R.id.ing_thu);

			// Matching ignores case, so "HARD" picks the hard icon; any other value keeps the
			// layout's icon while the text still shows the raw type.
			if (type.equalsIgnoreCase("Hard")) {
				ivThtype.setImageResource(R.mipmap.r_hard_blue);
			} else if (type.equalsIgnoreCase("Medium")) {
				ivThtype.setImageResource(R.mipmap.r_medium_blue);
			} else if (type.equalsIgnoreCase("Easy")) {
				ivThtype.setImageResource(R.mipmap.r_easy_blue);
			}


			((TextView) view.findViewById(R.id.txt_level))
					.setText(type);

			((TextView) view.findViewById(R.id.txt_category_steps))
					.setText(steps);

			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// The row's own values, as a reload may be refilling the lists.
					Log.d(" sdfsdf ====>> ",
							"id " + curimages);
					Intent resultsDetailActivity = new Intent(getActivity(),
							Learntodrawpagedetails.class);
					resultsDetailActivity
							.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					Bundle b = new Bundle();
					b.putString("name", name);
					// The image array travels through this static field, not the Bundle, which
					// carries only the name; it is set before startActivity is called.
					CategoryStore.currentImages = curimages;
					resultsDetailActivity.putExtras(b);
					startActivity(resultsDetailActivity);

					StartAppAd.showAd(getActivity());

				}
			});

		} catch (Exception e) {

		}
		listContainer.addView(view);
	}

	/**
	 * The buffer is sized from available() and filled by a single read, so the whole asset must
	 * come back at once; on IOException the trace is printed and null returned.
	 */
	public String loadJsonFromAssets() {
		String json = null;
		try {

			InputStream is = getActivity().getAssets().open("wapons.json");

			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			is.close();

			json = new String(buffer, "UTF-8");

		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
		return json;

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		getActivity().getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onDestroyView();
	}

}

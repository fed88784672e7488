/*
 * Holds static parallel lists, one entry per category at the same index, and the image array of
 * the last tapped category. The list screen and the pager both read and write this shared state.
 */
package drareria.appfragdetails;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The categories read from wapons.json, one list per field, and the images of the tapped one.
 */
public class CategoryStore {

	public static ArrayList<String> names = new ArrayList<String>();
	public static ArrayList<String> thumbs = new ArrayList<String>();
	public static ArrayList<String> types = new ArrayList<String>();
	public static ArrayList<String> stepCounts = new ArrayList<String>();
	public static ArrayList<String> ids = new ArrayList<String>();
	public static ArrayList<JSONArray> imageLists = new ArrayList<JSONArray>();
	public static JSONArray currentImages;
}

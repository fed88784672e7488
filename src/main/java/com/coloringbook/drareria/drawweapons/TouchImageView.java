/*
 * An ImageView with only the constructor that XML inflation needs, so layouts can name it.
 */
package com.coloringbook.drareria.drawweapons;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view of each step page.
 */
public class TouchImageView extends ImageView {

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

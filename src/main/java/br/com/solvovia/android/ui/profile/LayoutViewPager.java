/*
 * Subclasses ViewPager only to disable swiping: both touch hooks return false, so ProfileActivity
 * moves between its steps solely through setCurrentItem.
 */
package br.com.solvovia.android.ui.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.LinkedHashMap;
import java.util.Map;

/** A pager that ignores touch input, so pages are only changed from code. */
public final class LayoutViewPager extends ViewPager {
	public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public LayoutViewPager(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
    }

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Not intercepting leaves every touch to the views on the current page.
		return false;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
}

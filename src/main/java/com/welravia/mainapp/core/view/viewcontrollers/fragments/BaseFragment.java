package com.welravia.mainapp.core.view.viewcontrollers.fragments;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import java.util.LinkedHashMap;
import java.util.Map;

import contract.AmenityModuleContract;

public abstract class BaseFragment<T extends AmenityModuleContract> extends BaseMvpFragment<T> {

	/**
	 * Cache of views by id, emptied in onDestroyView so no destroyed view stays referenced.
	 */
	public Map<Integer, View> viewsById = new LinkedHashMap<Integer, View>();

	@Override
	public void clearViewCache() {
		viewsById.clear();
	}

	/**
	 * Whether the exit transition keeps the fragment fully visible for 300 ms.
	 */
	protected boolean useAlphaAnimation() {
		return true;
	}

	@Override
	public android.view.animation.Animation onCreateAnimation(int transit, boolean enter,
															  int nextAnim) {
		if (!enter && useAlphaAnimation()) {
			// Both alpha values are 1.0, so nothing fades; the animation only keeps the exiting
			// fragment opaque while it runs.
			AlphaAnimation animation = new AlphaAnimation(1.0f, 1.0f);
			animation.setDuration(300);
			return animation;
		}
		return super.onCreateAnimation(transit, enter, nextAnim);
	}

	/**
	 * Clears the view cache once the view is destroyed.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}

	/**
	 * The layout resource this fragment should use.
	 */
	public abstract int getLayoutId();
}

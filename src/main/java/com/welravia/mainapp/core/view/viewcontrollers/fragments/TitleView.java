package com.welravia.mainapp.core.view.viewcontrollers.fragments;

/**
 * Contract for views whose title can be set from a string.
 */
public interface TitleView {

	void setTitle2(String title);
}

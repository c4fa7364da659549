package com.welravia.mainapp.core.view.viewcontrollers.fragments;

/**
 * Contract for views that send the feedback text the user typed.
 */
public interface TitleView {

	void sendUserFeedback(String feedback);
}

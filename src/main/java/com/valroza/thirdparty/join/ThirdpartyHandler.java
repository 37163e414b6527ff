package com.valroza.thirdparty.join;

/**
 * What the app shows for the bridge.
 */
public interface ThirdpartyHandler {
	/**
	 * Called for SHOW_SYS_EXIT_DIALOG; with no handler set, no dialog shows.
	 */
	void showExitDialog();
}

package com.valroza.thirdparty.join;

/**
 * What the app tells the bridge about itself.
 */
public interface ThirdpartyHelper {
	/**
	 * Gives the INIT_APP_NAME reply text; with no helper the text is empty.
	 */
	String getApplicationName();
}

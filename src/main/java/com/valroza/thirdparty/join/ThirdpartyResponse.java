package com.valroza.thirdparty.join;

/**
 * Where a reply to a platform request goes back to the game engine.
 */
public interface ThirdpartyResponse {
	/**
	 * TalkingData, SHOW_SYS_EXIT_DIALOG and CC_OPEN_URL requests send no reply.
	 */
	void handlePlatformResponse(int pResponse, String pText, int pValue);
}

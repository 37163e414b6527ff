package com.valroza.thirdparty.join;

/**
 * A platform request from the game engine.
 */
public interface ThirdpartyRequest {
	/**
	 * pPlatFormParam may hold several fields separated by "|".
	 */
	void handlePlatformRequest(int pPlatform, int pRequest, String pPlatFormParam);
}

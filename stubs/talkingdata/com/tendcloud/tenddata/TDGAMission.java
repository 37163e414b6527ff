// Stands in for the TalkingData game analytics SDK's missions: each call writes what it was
// given as one Log line.
package com.tendcloud.tenddata;

public class TDGAMission {
	public static void onBegin(String pMissionId) {
		TalkingDataGA.log("onBegin", pMissionId);
	}

	public static void onCompleted(String pMissionId) {
		TalkingDataGA.log("onCompleted", pMissionId);
	}

	public static void onFailed(String pMissionId, String pCause) {
		TalkingDataGA.log("onFailed", pMissionId, pCause);
	}
}

// Stands in for the TalkingData game analytics SDK, which no registry here serves: each call
// writes what it was given as one Log line under the tag "TalkingData".
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

public class TalkingDataGA {
	public static void init(Context pContext, String pAppId, String pChannelId) {
		log("init", pContext.getPackageName(), pAppId, pChannelId);
	}

	public static void onResume(Activity pActivity) {
		log("onResume", pActivity.getClass().getName());
	}

	public static void onPause(Activity pActivity) {
		log("onPause", pActivity.getClass().getName());
	}

	public static void onEvent(String pEventId, Map<String, Object> pEventData) {
		log("onEvent", pEventId, pEventData);
	}

	// One line a call: "call(arg1, arg2, ...)".
	static void log(String pCall, Object... pArgs) {
		Log.i("TalkingData", Arrays.stream(pArgs).map(String::valueOf)
				.collect(Collectors.joining(", ", pCall + "(", ")")));
	}
}

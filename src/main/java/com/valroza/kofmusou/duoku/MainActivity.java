package com.valroza.kofmusou.duoku;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.valroza.thirdparty.join.ThirdpartyHandler;
import com.valroza.thirdparty.join.ThirdpartyHelper;
import com.valroza.thirdparty.join.ThirdpartyResponse;
import com.valroza.thirdparty.join.ThirdpartySupporter;

/**
 * The app's start: creates the bridge, answers it as response, handler and helper, and hands it
 * the Activity's lifecycle.
 */
public class MainActivity extends Activity implements ThirdpartyResponse, ThirdpartyHandler, ThirdpartyHelper {
	/**
	 * handlePlatformResponse writes its reply under this tag, and the tests read replies from that
	 * log, so changing the tag changes what they see.
	 */
	private static final String TAG = "MainActivity";

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// The channel's own subclass would wrap a sign-in and billing SDK, which is not rebuilt.
		new ThirdpartySupporter() {}.create(this, MainActivity.class, this, this, this, null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// getSupporter() gives the bridge registered by create in onCreate, so create must run
		// before any lifecycle call is handed on.
		ThirdpartySupporter.getSupporter().resume();
	}

	@Override
	protected void onPause() {
		ThirdpartySupporter.getSupporter().pause();
		super.onPause();
	}

	@Override
	protected void onStop() {
		ThirdpartySupporter.getSupporter().stop();
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		ThirdpartySupporter.getSupporter().destroy();
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent pIntent) {
		super.onNewIntent(pIntent);
		ThirdpartySupporter.getSupporter().onNewIntent(pIntent);
	}

	@Override
	protected void onActivityResult(int pRequestCode, int pResultCode, Intent pIntent) {
		super.onActivityResult(pRequestCode, pResultCode, pIntent);
		ThirdpartySupporter.getSupporter().onActivityResult(pRequestCode, pResultCode, pIntent);
	}

	// The reply goes back to the game engine, which is native and not rebuilt.
	@Override
	public void handlePlatformResponse(int pResponse, String pText, int pValue) {
		// The tests match this exact "handlePlatformResponse(code, text, value)" line, so keep its
		// format.
		Log.i(TAG, "handlePlatformResponse(" + pResponse + ", " + pText + ", " + pValue + ")");
	}

	@Override
	public void showExitDialog() {
		// OK finishes the activity. Cancel has no listener, so it only closes the dialog.
		new AlertDialog.Builder(this)
				.setTitle(getApplicationName())
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface pDialog, int pWhich) {
						finish();
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	@Override
	public String getApplicationName() {
		// This text is the INIT_APP_NAME reply and the exit dialog's title ("Game" in the tests).
		return getString(R.string.app_name);
	}
}

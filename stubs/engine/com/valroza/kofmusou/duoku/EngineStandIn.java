// Stands in for the game engine, which is native and not rebuilt: it starts MainActivity under
// Robolectric and sends the requests of the file named by -Drequests, one a line
// "platform request param" (the param is the rest of the line), as the engine would. After each
// request it prints what the app asked of the host.
package com.valroza.kofmusou.duoku;

import android.app.AlertDialog;
import android.content.Intent;

import com.valroza.thirdparty.join.ThirdpartySupporter;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EngineStandIn {
	@Test
	public void sendRequests() throws Exception {
		ShadowLog.stream = System.out;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ShadowActivity host = Shadows.shadowOf(activity);
		AlertDialog shownDialog = null;
		boolean finishing = false;
		for (String line : Files.readAllLines(Paths.get(System.getProperty("requests")))) {
			if (line.isBlank()) {
				continue;
			}
			System.out.println("> " + line);
			String[] fields = line.split(" ", 3);
			try {
				ThirdpartySupporter.getSupporter().handlePlatformRequest(Integer.parseInt(fields[0]),
						Integer.parseInt(fields[1]), fields.length > 2 ? fields[2] : "");
			} catch (RuntimeException e) {
				System.out.println("threw " + e);
			}
			for (Intent started; (started = host.getNextStartedActivity()) != null; ) {
				System.out.println("started activity " + started.getAction() + " " + started.getData());
			}
			if (activity.isFinishing() && !finishing) {
				finishing = true;
				System.out.println("activity finishing");
			}
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			if (dialog != null && dialog != shownDialog) {
				shownDialog = dialog;
				System.out.println("dialog shown: " + Shadows.shadowOf(dialog).getTitle());
			}
		}
	}
}

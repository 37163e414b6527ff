/*
 * Runs MainActivity under Robolectric and calls handlePlatformRequest on the supporter that its
 * onCreate registered, then checks what each request caused. Replies are read back as
 * MainActivity's "handlePlatformResponse(code, text, value)" log lines, and analytics calls as
 * "TalkingData" log lines shaped "call(arg1, ...)". Dialogs, started intents and finishing are
 * read through Robolectric's shadows. Tests send requests through request, and talkingData also
 * checks that the request added exactly one analytics line and no reply.
 */
package com.valroza.thirdparty.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.valroza.kofmusou.duoku.MainActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts MainActivity as the engine stand-in does and sends requests to the bridge that it
 * registers; replies and TalkingData's calls are read from the log.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdpartySupporterTest {
	/**
	 * Rebuilt before each test by start; setup() drives the activity through create, start and
	 * resume, so one TalkingData onResume line already exists when a test begins.
	 */
	private ActivityController<MainActivity> mController;
	private MainActivity mActivity;

	@Before
	public void start() {
		mController = Robolectric.buildActivity(MainActivity.class).setup();
		mActivity = mController.get();
	}

	/**
	 * Keeps only each entry's message, in logged order, so tests compare plain strings.
	 */
	private static List<String> logs(String pTag) {
		return ShadowLog.getLogsForTag(pTag).stream().map(pItem -> pItem.msg).collect(Collectors.toList());
	}

	/**
	 * MainActivity logs each reply under its TAG, so these lines are the bridge's replies, e.g.
	 * "handlePlatformResponse(140, Game, 0)".
	 */
	private static List<String> replies() {
		return logs("MainActivity");
	}

	/**
	 * The platform argument is fixed at 0; tests vary only the request code and the parameter
	 * string.
	 */
	private static void request(int pRequest, String pParam) {
		ThirdpartySupporter.getSupporter().handlePlatformRequest(0, pRequest, pParam);
	}

	// Sends a TalkingData request and returns the call it made; such requests get no reply.
	private static String talkingData(int pRequest, String pParam) {
		// Counting first lets the new call be found by index past lines logged earlier, such as
		// the onResume from setup.
		int before = logs("TalkingData").size();
		request(pRequest, pParam);
		List<String> calls = logs("TalkingData");
		assertEquals(before + 1, calls.size());
		// This checks the whole test's replies, so talkingData fails if any earlier request in the
		// same test was answered.
		assertTrue(replies().isEmpty());
		return calls.get(before);
	}

	@Test
	public void startRegistersTheBridgeAndHandsOnTheLifecycle() {
		assertSame(mActivity, ThirdpartySupporter.getContext());
		assertSame(MainActivity.class, ThirdpartySupporter.getContextClass());
		assertSame(mActivity, ThirdpartySupporter.getThirdpartyResponse());
		assertSame(mActivity, ThirdpartySupporter.getThirdpartyHandler());
		assertSame(mActivity, ThirdpartySupporter.getThirdpartyHelper());
		// setup() resumed once, so exactly one line exists; pausing the controller adds the
		// second, at index 1.
		assertEquals(List.of("onResume(" + MainActivity.class.getName() + ")"), logs("TalkingData"));
		mController.pause();
		assertEquals("onPause(" + MainActivity.class.getName() + ")", logs("TalkingData").get(1));
	}

	@Test
	public void plainRequestsAreAnsweredWithEmptyTextAndZero() {
		int[] codes = { ThirdpartySupporter.UPDATEVERSION, ThirdpartySupporter.LOGIN, ThirdpartySupporter.LOGOUT,
				ThirdpartySupporter.PLATFORMRECHARGE, ThirdpartySupporter.REGISTER, ThirdpartySupporter.BINDACCOUNT,
				ThirdpartySupporter.CC_EXIT_APPLICATION, ThirdpartySupporter.PLATFORM_SHARE,
				ThirdpartySupporter.SHOW_EXIT_DIALOG, ThirdpartySupporter.SHOW_EDITBOX,
				ThirdpartySupporter.SYS_EXIT_APPLICATION };
		for (int code : codes) {
			request(code, "param");
			// Reading the last reply after each request, then the total after the loop, shows each
			// request added exactly one reply.
			assertEquals("handlePlatformResponse(" + code + ", , 0)", replies().get(replies().size() - 1));
		}
		assertEquals(codes.length, replies().size());
	}

	@Test
	public void unknownCodeIsStillAnswered() {
		request(12345, "param");
		assertEquals(List.of("handlePlatformResponse(12345, , 0)"), replies());
	}

	@Test
	public void sysExitDialogIsShownAndItsConfirmFinishes() {
		// The supporter shows the handler's dialog, titled with the helper's app name "Game", and
		// sends no reply.
		request(ThirdpartySupporter.SHOW_SYS_EXIT_DIALOG, "");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Game", Shadows.shadowOf(dialog).getTitle().toString());
		assertTrue(replies().isEmpty());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The dialog's button delivers its click as a message on the main looper; idling runs it
		// so finish() has been called before the check.
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertTrue(mActivity.isFinishing());
	}

	@Test
	public void withoutHandlerOrHelperTheRequestsStillEndQuietly() {
		// With both cleared, the exit dialog request shows nothing and stays silent, while
		// INIT_APP_NAME (140) still replies, only with empty text.
		ThirdpartySupporter.setThirdpartyHandler(null);
		ThirdpartySupporter.setThirdpartyHelper(null);
		request(ThirdpartySupporter.SHOW_SYS_EXIT_DIALOG, "");
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(replies().isEmpty());
		request(ThirdpartySupporter.INIT_APP_NAME, "");
		assertEquals(List.of("handlePlatformResponse(140, , 0)"), replies());
	}

	@Test
	public void appNameIsTheReply() {
		request(ThirdpartySupporter.INIT_APP_NAME, "");
		assertEquals(List.of("handlePlatformResponse(140, Game, 0)"), replies());
	}

	@Test
	public void openUrlStartsAViewIntentAndFinishes() {
		// The parameter becomes the intent's data unchanged, query included; the activity then
		// finishes without a reply.
		request(ThirdpartySupporter.CC_OPEN_URL, "http://example.com/page?a=1");
		Intent started = Shadows.shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.parse("http://example.com/page?a=1"), started.getData());
		assertTrue(mActivity.isFinishing());
		assertTrue(replies().isEmpty());
	}

	@Test
	public void talkingDataSession() {
		// "appId|channel" is split on "|" into app id and channel; init prepends the context's
		// package name.
		assertEquals("init(com.valroza.kofmusou.duoku, appId, channel)", talkingData(330, "appId|channel"));
		assertEquals("onResume(" + MainActivity.class.getName() + ")", talkingData(331, ""));
		assertEquals("onPause(" + MainActivity.class.getName() + ")", talkingData(332, ""));
	}

	@Test
	public void talkingDataAccount() {
		// Each later setter writes to account u1, the one set by code 333.
		assertEquals("setAccount(u1)", talkingData(333, "u1"));
		assertEquals("account[u1].setAccountType(REGISTERED)", talkingData(334, "REGISTERED"));
		assertEquals("account[u1].setAccountName(hero)", talkingData(335, "hero"));
		assertEquals("account[u1].setLevel(12)", talkingData(336, "12"));
		assertEquals("account[u1].setGender(MALE)", talkingData(337, "1"));
		assertEquals("account[u1].setAge(20)", talkingData(338, "20"));
		assertEquals("account[u1].setGameServer(s1)", talkingData(339, "s1"));
	}

	@Test
	public void genderOtherThanOneIsFemale() {
		talkingData(333, "u1");
		// Only "1" maps to MALE; "0" and "2" both give FEMALE.
		assertEquals("account[u1].setGender(FEMALE)", talkingData(337, "0"));
		assertEquals("account[u1].setGender(FEMALE)", talkingData(337, "2"));
	}

	@Test
	public void accountSetterBeforeTheAccountThrows() {
		// No 333 request has set an account in this test, so the setter throws
		// NullPointerException instead of replying.
		assertThrows(NullPointerException.class, () -> request(ThirdpartySupporter.CC_TALKINGDATA_SET_LEVEL, "12"));
	}

	@Test
	public void malformedParamsThrow() {
		// String.split drops trailing empty strings, so "first|" yields one field and reading the
		// second throws.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> request(ThirdpartySupporter.CC_INIT_TALKINGDATA, "first|"));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> request(ThirdpartySupporter.CC_TALKINGDATA_TASK_FAILED, "mission"));
		talkingData(333, "u1");
		// Integer parsing rejects both "12a" and "1.5".
		assertThrows(NumberFormatException.class, () -> request(ThirdpartySupporter.CC_TALKINGDATA_SET_LEVEL, "12a"));
		assertThrows(NumberFormatException.class, () -> request(ThirdpartySupporter.CC_TALKINGDATA_SET_AGE, "1.5"));
	}

	// The charge request parses fields 2 and 4 as doubles and passes the rest through in order.
	@Test
	public void talkingDataVirtualCurrency() {
		// The amounts 6 and 60 are printed as 6.0 and 60.0 because they are passed on as doubles.
		assertEquals("onChargeRequest(order, iap, 6.0, CNY, 60.0, payment)", talkingData(340, "order|iap|6|CNY|60|payment"));
		assertEquals("onChargeSuccess(order)", talkingData(341, "order"));
		assertEquals("onReward(100, reason)", talkingData(342, "100|reason"));
	}

	@Test
	public void talkingDataItems() {
		// Purchase takes name, count and price; use takes name and count.
		assertEquals("onPurchase(sword, 2, 50)", talkingData(343, "sword|2|50"));
		assertEquals("onUse(sword, 1)", talkingData(344, "sword|1"));
	}

	@Test
	public void talkingDataMissions() {
		assertEquals("onBegin(m1)", talkingData(345, "m1"));
		assertEquals("onCompleted(m1)", talkingData(346, "m1"));
		assertEquals("onFailed(m1, cause)", talkingData(347, "m1|cause"));
	}

	// The worked example of the code's comment: "^" gives the integer after it, a segment with no
	// comma keeps "", a repeated key keeps its last value; without ">" the request throws.
	@Test
	public void talkingDataCustomEvent() {
		String call = talkingData(348,
				"[avg_ignore]>teset1|key21,v41^2|key22,77|avg_value14,2|avg_value24,9|avg_value34,90|avg_ignore,6|avg_ignore,8");
		// The expected map text is not in input order, so this assertion depends on the map's
		// iteration order.
		assertEquals("onEvent([avg_ignore], {teset1=, avg_ignore=8, key22=77, key21=2, avg_value34=90, avg_value24=9, avg_value14=2})",
				call);
		// The value after "^" is parsed as an integer, not passed on as text.
		assertEquals("onEvent(e, {k=7})", talkingData(348, "e>k,x^07"));
		// With no ">", only one piece exists, so reading the part after it throws.
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> request(348, "name|k1,v1"));
	}
}

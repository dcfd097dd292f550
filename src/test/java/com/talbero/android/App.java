/*
 * Shared helper for the Robolectric tests. start gives a fresh main with its first panel shown and
 * starter._serverurl aimed at a CID server that is started once per JVM. view finds views by tag,
 * html reads a WebView's last loaded HTML, and awaitAnswer lets a pending request finish.
 */
package com.talbero.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cidserver.CidServer;

/** Opens main as Android does, with the CID server stand-in, and runs its main looper. */
final class App {
	private static String server;
	static ActivityController<main> controller;

	static main start() throws Exception {
		main.processBA = null; // each start is a new process
		controller = Robolectric.buildActivity(main.class).setup();
		main activity = controller.get();
		// Runs the looper in 10 ms steps, at most 100 of them, until pninicial is both found and
		// shown.
		for (int i = 0; i < 100 && !(view(activity, "pninicial") != null && view(activity, "pninicial").isShown()); i++)
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
		if (server == null)
			server = CidServer.start(starter._servertoken);
		// Set after setup on every start, so the URL points at the server whatever value it held
		// before.
		starter._serverurl = server;
		return activity;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the progress dialog is gone, at most 10 s. */
	static void awaitAnswer() throws InterruptedException {
		// Each pass sleeps so the request thread can finish, then idles the looper so the event
		// that thread posted runs. getLatestDialog must have a dialog, or this throws.
		for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
			Thread.sleep(20);
			idle();
		}
	}

	@SuppressWarnings("unchecked")
	static <T extends View> T view(main activity, String name) {
		return (T) activity.getWindow().getDecorView().findViewWithTag(name);
	}

	static String html(View webView) {
		return shadowOf((WebView) webView).getLastLoadDataWithBaseURL().data;
	}
}

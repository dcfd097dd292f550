/*
 * Drives main's screen through App, with each test starting a fresh activity. Tests click buttons
 * or send keys and life-cycle steps. They then check which panel is shown, the about and banner
 * HTML, where the ad banner and panels sit, and when the interstitial ad shows.
 */
package com.talbero.android;

import static com.talbero.android.App.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import com.talbero.android.designerscripts.LS_telainicial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;
import anywheresoftware.b4a.objects.PanelWrapper;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private main activity;

	@Before
	public void open() throws Exception {
		activity = App.start();
	}

	private View view(String name) {
		return App.view(activity, name);
	}

	/**
	 * Sends only the key-down of Back, then idles so that anything the handler posted runs before
	 * the checks.
	 */
	private void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		idle();
	}

	@Test
	public void startShowsTheAboutPage() {
		assertTrue(view("pninicial").isShown());
		assertFalse(view("pncid").isShown());
		// The title and the about page must both show the manifest label, and the page must hold
		// it between tags, as in >label<.
		String label = activity.getApplicationInfo().loadLabel(activity.getPackageManager()).toString();
		assertEquals(label, activity.getTitle().toString());
		String html = App.html(view("wvinicialinicial"));
		assertTrue(html, html.contains(">" + label + "<") && html.contains("Código Internacional de Doenças") && html.contains("Versão: 5.5<"));
		// Also rules out a stray U+00B4 acute accent in the page.
		assertTrue(html, html.contains("<font face=\"Verdana\" size=\"4\">") && !html.contains("\u00b4"));
		assertTrue(view("binicialprossegue").isShown() && view("binicialsair").isShown());
	}

	@Test
	public void prosseguirOpensTheEmptySearchPanel() {
		((TextView) view("txtcidbusca")).setText("A09");
		view("binicialprossegue").performClick();
		assertTrue(view("pncid").isShown());
		assertFalse(view("pninicial").isShown());
		assertEquals("", ((TextView) view("txtcidbusca")).getText().toString());
		assertTrue(view("txtcidbusca").isFocused());
	}

	@Test
	public void voltarAndTheBackKeyReturnToTheFirstPanel() {
		view("binicialprossegue").performClick();
		view("bcidvoltar").performClick();
		assertTrue(view("pninicial").isShown());
		assertFalse(view("pncid").isShown());
		view("binicialprossegue").performClick();
		back();
		assertTrue(view("pninicial").isShown());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void sairAndTheBackKeyLeaveTheApp() throws Exception {
		view("binicialsair").performClick();
		assertTrue(activity.isFinishing());
		// The first activity is already finishing, so a new one is started to check that Back on
		// the first panel also ends the app.
		activity = App.start();
		back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void companyBannerPageLoads() throws Exception {
		// Called directly as a static sub; the test then reads the HTML last loaded into
		// wbbannerparticular.
		main._loadbannerhtml();
		String html = App.html(view("wbbannerparticular"));
		assertTrue(html, html.startsWith("<html><head></head><body style=\"text-align:Center;") && html.contains(">EMPRESA EXEMPLO<"));
	}

	@Test
	public void designerScriptPlacesBothPanelsAndShowsTheFirst() {
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		for (String name : new String[] {"pninicial", "pncid", "wbbannerparticular"}) {
			// Each panel wraps a fresh BALayout and starts at 1 by 1, so the checked places come
			// from the script.
			PanelWrapper panel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), new BALayout(RuntimeEnvironment.getApplication()));
			panel.SetLayout(0, 0, 1, 1);
			views.put(name, new ViewWrapperAndAnchor());
			views.get(name).vw = panel;
		}
		// Runs the script as for a 500 by 1000 screen at scale 1. Both panels must end at x 5, y
		// 10, width 490 and height 817.
		LS_telainicial.LS_general(views, 500, 1000, 1);
		for (String name : new String[] {"pninicial", "pncid"}) {
			AbsoluteLayout.LayoutParams place = (AbsoluteLayout.LayoutParams) views.get(name).vw.getObject().getLayoutParams();
			assertEquals(name, "5 10 490 817", place.x + " " + place.y + " " + place.width + " " + place.height);
		}
		assertTrue(views.get("pninicial").vw.getVisible());
		assertFalse(views.get("pncid").vw.getVisible() || views.get("wbbannerparticular").vw.getVisible());
	}

	@Test
	public void bannerSitsAtTheBottomBelowThePanels() {
		View banner = activity._admobbanner.getObject();
		View screen = (View) banner.getParent();
		AbsoluteLayout.LayoutParams place = (AbsoluteLayout.LayoutParams) banner.getLayoutParams();
		assertTrue(banner.isShown());
		assertEquals(screen.getWidth(), place.width);
		// Worked for a screen 800 high at density 1: the banner is 50 high and sits at y 800 - 50
		// - 4 = 746. _panelheight is 800 - 50 - 8 = 742, which is where pninicial's bottom must
		// end.
		assertEquals(Math.round(50 * activity.getResources().getDisplayMetrics().density), place.height);
		assertEquals(screen.getHeight() - place.height - screen.getHeight() / 200, place.y);
		assertEquals(screen.getHeight() - place.height - screen.getHeight() / 100, (int) main._panelheight);
		AbsoluteLayout.LayoutParams panel = (AbsoluteLayout.LayoutParams) view("pninicial").getLayoutParams();
		assertEquals((int) main._panelheight, panel.y + panel.height);
	}

	@Test
	public void interstitialShowsAtMostOnceEverySevenMinutesAndReloads() {
		// A show moves _lastadshowntime forward and clears getReady until idle runs the closed
		// event, after which the ad must be ready again.
		long before = main._lastadshowntime;
		view("binicialprossegue").performClick();
		long shown = main._lastadshowntime;
		assertTrue(shown > before);
		assertFalse(activity._iadsid.getReady());
		idle();
		assertTrue("loaded anew after it closed", activity._iadsid.getReady());
		view("bcidvoltar").performClick();
		// Voltar within seven minutes neither shows the ad again nor changes the time.
		assertEquals(shown, main._lastadshowntime);
		assertTrue(activity._iadsid.getReady());
		// Moving the last show back exactly seven minutes makes the next click show it; >= allows
		// for a clock that has not moved.
		main._lastadshowntime -= 7 * 60 * 1000;
		view("binicialprossegue").performClick();
		assertTrue(main._lastadshowntime >= shown);
		assertFalse(activity._iadsid.getReady());
		idle();
		// shown takes the shifted time, so the final check needs a show newer than one an hour and
		// a minute ago.
		shown = main._lastadshowntime -= 61 * 60 * 1000;
		view("binicialprossegue").performClick();
		assertTrue("shown again an hour and a minute later", main._lastadshowntime > shown);
	}

	@Test
	public void lifeCycleRunsAsWritten() {
		// mostCurrent must still be this activity after pause, stop, restart, start and resume.
		App.controller.pause().stop().restart().start().resume();
		idle();
		assertSame(activity, main.mostCurrent);
		// Grant result 0 is PERMISSION_GRANTED. These calls and an unhandled key must leave the
		// first panel shown.
		activity.onRequestPermissionsResult(1, new String[] {"android.permission.INTERNET"}, new int[] {0});
		activity.onActivityResult(1, Activity.RESULT_OK, null);
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
		assertFalse("no menu items", activity.onCreateOptionsMenu(new RoboMenu(activity)));
		idle();
		assertTrue(view("pninicial").isShown());
		App.controller.pause().stop().destroy();
	}
}

/*
 * Exercises the CID search panel against the server App started. Each test opens the panel, enters
 * a query and searches by button or Enter. It then waits for the progress dialog to close and
 * reads the result text and its spans from svcidcids.
 */
package com.talbero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.keywords.constants.Colors;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	private main activity;
	private TextView query;

	@Before
	public void openTheSearchPanel() throws Exception {
		activity = App.start();
		App.view(activity, "binicialprossegue").performClick();
		query = App.view(activity, "txtcidbusca");
	}

	private ViewGroup results() throws InterruptedException {
		// The dialog must be up, showing that a request went out. After the wait, the first child
		// of svcidcids's inner group holds the results, or that group has no children.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		App.awaitAnswer();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return (ViewGroup) ((ViewGroup) App.view(activity, "svcidcids")).getChildAt(0);
	}

	/**
	 * Finds the first occurrence of at and requires exactly one span of that kind over it; an
	 * absent at gives start -1 and so a wrong range.
	 */
	private static <T> T spanAt(Spanned text, String at, Class<T> kind) {
		int start = text.toString().indexOf(at);
		T[] spans = text.getSpans(start, start + at.length(), kind);
		assertEquals(at + " " + kind.getSimpleName(), 1, spans.length);
		return spans[0];
	}

	@Test
	public void procurarListsEachMatchingCodeInColour() throws Exception {
		// The surrounding spaces must not stop the match.
		query.setText(" diabetes ");
		App.view(activity, "bcidprocurar").performClick();
		Spanned text = (Spanned) ((TextView) results().getChildAt(0)).getText();
		assertTrue(text.toString(), text.toString().startsWith("[E10] Diabetes mellitus insulino-dependente\n\n[E11] Diabetes mellitus não-insulino-dependente\n\n"));
		// No { and no [A may remain in the shown text.
		assertFalse(text.toString(), text.toString().contains("{") || text.toString().contains("[A"));
		// The code with its trailing space is cyan and bold, and the name after it is yellow at
		// 0.8 size.
		assertEquals(Colors.Cyan, spanAt(text, "[E11] ", ForegroundColorSpan.class).getForegroundColor());
		assertEquals(Typeface.BOLD, spanAt(text, "[E11]", StyleSpan.class).getStyle());
		assertEquals(Colors.Yellow, spanAt(text, "Diabetes mellitus não", ForegroundColorSpan.class).getForegroundColor());
		assertEquals(0.8f, spanAt(text, "Diabetes mellitus não", RelativeSizeSpan.class).getSizeChange(), 0);
	}

	@Test
	public void enterSearchesAndLowerCaseFindsUpperCaseCodes() throws Exception {
		query.setText("j4");
		// Both the down and up of Enter are sent, and the lower-case j4 must still find J45.
		query.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		query.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		assertEquals("[J45] Asma\n\n", ((TextView) results().getChildAt(0)).getText().toString());
	}

	@Test
	public void refusedRequestHidesTheProgressAndShowsNothing() throws Exception {
		String token = starter._servertoken;
		// A wrong token must make the request yield no results. The finally restores the static
		// because later tests in the same run share it.
		starter._servertoken = "wrong";
		try {
			query.setText("asma");
			App.view(activity, "bcidprocurar").performClick();
			assertEquals(0, results().getChildCount());
		} finally {
			starter._servertoken = token;
		}
	}
}

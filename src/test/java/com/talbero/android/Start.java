/*
 * Prints the screen that main opens with: its title, then each shown view that has a String tag in
 * depth-first order, with the text of TextViews, and finally the about page's HTML.
 */
package com.talbero.android;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start: opens main under Robolectric and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		main activity = App.start();
		System.out.println("Title: " + activity.getTitle());
		print(activity.findViewById(android.R.id.content));
		System.out.println("About page:\n" + App.html(App.view(activity, "wvinicialinicial")));
	}

	private static void print(View view) {
		// A hidden view ends the walk for its whole subtree.
		if (!view.isShown())
			return;
		// Untagged views print nothing, but their children are still visited.
		if (view.getTag() instanceof String)
			System.out.println(view.getTag() + (view instanceof TextView ? ": " + ((TextView) view).getText() : ""));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}

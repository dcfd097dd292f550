/*
 * Lays out the screen from its width and height: pninicial is shown, while pncid and the banner
 * are hidden, and both panels get the same percentage-based bounds.
 */
package com.talbero.android.designerscripts;

import anywheresoftware.b4a.BA;

public class LS_telainicial {
public static void LS_general (java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
views.get("pninicial").vw.setVisible(BA.parseBoolean("true"));
views.get("pncid").vw.setVisible(BA.parseBoolean("false"));
views.get("pninicial").vw.setLeft((int)((1d / 100 * width)));
// Spans from 1% to 99% of width, so a width of 1000 gives left 10 and width 980.
views.get("pninicial").vw.setWidth((int)((99d / 100 * width) - ((1d / 100 * width))));
views.get("pninicial").vw.setTop((int)((1d / 100 * height)));
// A height of 800 gives top 8 and height (int)(661.6 - 8) = 653.
views.get("pninicial").vw.setHeight((int)((82.7d / 100 * height) - ((1d / 100 * height))));
views.get("pncid").vw.setLeft((int)((1d / 100 * width)));
views.get("pncid").vw.setWidth((int)((99d / 100 * width) - ((1d / 100 * width))));
views.get("pncid").vw.setTop((int)((1d / 100 * height)));
views.get("pncid").vw.setHeight((int)((82.7d / 100 * height) - ((1d / 100 * height))));
views.get("wbbannerparticular").vw.setVisible(BA.parseBoolean("false"));
}
}

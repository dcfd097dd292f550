// Stand-in for the B4A runtime's LayoutBuilder: what the designer scripts use.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.objects.ViewWrapper;

public class LayoutBuilder {
	public static class ViewWrapperAndAnchor {
		public ViewWrapper<?> vw;
	}

	/**
	 * Ignored here; in B4A it sets the rate that the designer's AutoScale uses.
	 */
	public static void setScaleRate(double rate) {
	}
}

// Stand-in for the B4A runtime's ScrollViewWrapper: a scroll view around one panel.
package anywheresoftware.b4a.objects;

import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public PanelWrapper getPanel() {
		return (PanelWrapper) ConvertToWrapper(new PanelWrapper(), (BALayout) getObject().getChildAt(0));
	}
}

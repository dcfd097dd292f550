// Stand-in for the B4A runtime's ActivityWrapper: the activity's own panel, its layouts, title and end.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor;

public class ActivityWrapper extends PanelWrapper {
	public ActivityWrapper(BA ba, String eventName) {
		reinitializeForShell(ba, eventName);
	}

	public void reinitializeForShell(BA ba, String eventName) {
		setObject(ba.vg);
		innerInitialize(ba, eventName);
	}

	/** Inflates layout/<name>, binds each tagged view to the module's field _<tag>, then runs the designer script. */
	public void LoadLayout(String name, BA ba) throws Exception {
		name = name.toLowerCase(BA.cul);
		// Inflates an Android layout resource, whereas B4A loads the layout from its .bal file in
		// the assets.
		LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(name, "layout", BA.packageName), getObject(), true);
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
		bind(ba, getObject(), views);
		Class.forName(ba.className.substring(0, ba.className.lastIndexOf('.')) + ".designerscripts.LS_" + name)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, getObject().getWidth(), getObject().getHeight(), Common.Density);
	}

	@SuppressWarnings("unchecked")
	private static void bind(BA ba, ViewGroup parent, LinkedHashMap<String, ViewWrapperAndAnchor> views) throws Exception {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View view = parent.getChildAt(i);
			if (view.getTag() instanceof String) {
				String tag = (String) view.getTag();
				ViewWrapperAndAnchor bound = new ViewWrapperAndAnchor();
				ViewWrapper<View> wrapper = (ViewWrapper<View>) ba.activity.getClass().getField("_" + tag).get(ba.activity);
				wrapper.setObject(view);
				wrapper.innerInitialize(ba, tag);
				bound.vw = wrapper;
				views.put(tag, bound);
			}
			if (view instanceof ViewGroup)
				bind(ba, (ViewGroup) view, views);
		}
	}

	public void setTitle(CharSequence title) {
		((Activity) getObject().getContext()).setTitle(title);
	}

	public void Finish() {
		((Activity) getObject().getContext()).finish();
	}
}

// Stand-in for the B4A runtime's Common keywords that the app calls.
package anywheresoftware.b4a.keywords;

import android.app.ProgressDialog;
import android.util.Log;

import java.util.Arrays;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class Common {
	public static float Density = 1;
	private static ProgressDialog progressDialog;

	/**
	 * Holds only Scale, taken from Density; B4A's LayoutValues also carries the screen's Width and
	 * Height.
	 */
	public static class LayoutValues {
		public float Scale;
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(ba.context, "", text, true, cancelable);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}

	public static void LogImpl(String id, String text, int color) {
		Log.i("B4A", text);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		LayoutValues values = new LayoutValues();
		values.Scale = Density;
		return values;
	}

	public static Map createMap(Object[] keysAndValues) {
		Map.MyMap map = new Map.MyMap();
		for (int i = 0; i < keysAndValues.length; i += 2)
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		return (Map) Map.ConvertToWrapper(new Map(), map);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	/** The next raise of the event from the sender resumes the sub. */
	public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
		ba.sharedProcessBA.waits.put(Arrays.asList(event.toLowerCase(BA.cul), sender), rsub);
	}
}

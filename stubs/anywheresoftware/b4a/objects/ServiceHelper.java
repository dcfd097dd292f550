// Stand-in for the B4A runtime's ServiceHelper: this app has no starter service to wait for.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		/** True: no starter service runs first, so the activity goes on at once. */
		public static boolean startFromActivity(Activity activity, BA processBA, Runnable onStarted, boolean isService) {
			return true;
		}
	}
}

// Stand-in for the B4A runtime's Msgbox: dismisses the dialog that is showing when the activity pauses.
package anywheresoftware.b4a;

import anywheresoftware.b4a.keywords.Common;

public class Msgbox {
	public static boolean isDismissing;

	public static void dismiss(boolean onlyIfNotWaiting) {
		Common.ProgressDialogHide();
	}
}

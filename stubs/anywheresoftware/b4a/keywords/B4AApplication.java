// Stand-in for the B4A runtime's Application keywords: the label and version from the manifest.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

public class B4AApplication {
	public static String getLabelName() {
		return BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()).toString();
	}

	public static String getVersionName() throws Exception {
		return BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName;
	}
}

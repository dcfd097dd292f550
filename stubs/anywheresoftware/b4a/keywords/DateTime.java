// Stand-in for the B4A runtime's DateTime keywords that the app calls.
package anywheresoftware.b4a.keywords;

public class DateTime {
	public static final long TicksPerMinute = 60000L;

	public static long getNow() {
		return System.currentTimeMillis();
	}

	/**
	 * The format is ignored here; in B4A it sets the pattern that DateTime.Date uses.
	 */
	public static void setDateFormat(String format) {
	}
}

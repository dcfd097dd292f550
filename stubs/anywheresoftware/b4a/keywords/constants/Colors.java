// Stand-in for the B4A runtime's Colors constants.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Blue = 0xFF0000FF, Green = 0xFF00FF00,
			Cyan = 0xFF00FFFF, Yellow = 0xFFFFFF00;
}

// Stand-in for the DateUtils library module: the dates that the app uses.
package b4a.example;

import java.util.GregorianCalendar;

import anywheresoftware.b4a.BA;

public class dateutils {
public static String  _process_globals() throws Exception{
return "";
}
public static long  _setdate(BA _ba,int _years,int _months,int _days) throws Exception{
return new GregorianCalendar(_years, _months - 1, _days).getTimeInMillis();
}
}

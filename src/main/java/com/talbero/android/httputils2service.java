/*
 * Runs an httpjob off the main thread. _submitjob starts a thread that performs the POST in
 * _runjob and only afterwards raises jobdone through the job's BA, so the handler sees the job's
 * final fields.
 */
package com.talbero.android;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class httputils2service {
public static String  _process_globals() throws Exception{
return "";
}
public static String  _submitjob(final httpjob _job) throws Exception{
new Thread(new Runnable() {
public void run() {
_runjob(_job);
_job.ba.raiseEventFromDifferentThread(_job, null, 0, "jobdone", true, new Object[] {_job});
}
}).start();
return "";
}
private static void _runjob(httpjob _job) {
try {
HttpURLConnection _con = (HttpURLConnection) new URL(_job._link).openConnection();
_con.setDoOutput(true);
_con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
try (OutputStream _out = _con.getOutputStream()) {
_out.write(_job._postdata.getBytes("UTF-8"));
}
int _status = _con.getResponseCode();
// Any 2xx status counts as success. A 404 reads the error stream instead and sets _errormessage to
// "HTTP 404: " plus its body, leaving _responsetext as it was.
_job._success = _status / 100 == 2;
InputStream _in = _job._success ? _con.getInputStream() : _con.getErrorStream();
String _text = _in == null ? "" : new String(_in.readAllBytes(), "UTF-8");
if (_job._success) {
_job._responsetext = _text;
} else {
_job._errormessage = "HTTP " + _status + ": " + _text;
}
} catch (Exception e) {
_job._success = false;
_job._errormessage = e.toString();
}
}
}

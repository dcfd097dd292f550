/*
 * Keeps the server address and token that requests use as process-wide statics, which
 * _process_globals resets from system properties each time it runs.
 */
package com.talbero.android;


public class starter {
public static String _serverurl = "";
public static String _servertoken = "";
public static String  _process_globals() throws Exception{
// the CID server's address and token are settings (-Dcid.server, -Dcid.token)
_serverurl = System.getProperty("cid.server", "http://127.0.0.1:8080/cid");
_servertoken = System.getProperty("cid.token", "talbero-cid");
return "";
}
}

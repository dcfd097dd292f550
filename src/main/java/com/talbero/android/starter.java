package com.talbero.android;


public class starter {
public static String _configvalueone = "";
public static String _configvaluetwo = "";
public static String  _process_globals() throws Exception{
// the CID server's address and token are settings (-Dcid.server, -Dcid.token)
_configvalueone = System.getProperty("cid.server", "http://127.0.0.1:8080/cid");
_configvaluetwo = System.getProperty("cid.token", "talbero-cid");
return "";
}
}

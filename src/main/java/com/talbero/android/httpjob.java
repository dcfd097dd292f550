/*
 * Holds one form POST and its outcome. _postrequest URL-encodes the name-value pairs into
 * _postdata, stores the URL and hands the job to httputils2service. That service's thread then
 * sets _success and either _responsetext or _errormessage before jobdone is raised with this job.
 */
package com.talbero.android;

import anywheresoftware.b4a.BA;

import java.net.URLEncoder;

public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _link = "";
public String _postdata = "";
public String _responsetext = "";
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _postrequest(String _url,String[] _namevalues) throws Exception{
StringBuilder _sb = new StringBuilder();
// Entries alternate name and value, so {"q", "a b"} gives q=a+b, and an odd count throws at _i +
// 1.
for (int _i = 0; _i < _namevalues.length; _i += 2) {
if (_sb.length() > 0) _sb.append("&");
_sb.append(URLEncoder.encode(_namevalues[_i], "UTF-8")).append("=").append(URLEncoder.encode(_namevalues[_i + 1], "UTF-8"));
}
_link = _url;
_postdata = _sb.toString();
httputils2service._submitjob(this);
return "";
}
public String  _getresponsetext() throws Exception{
return _responsetext;
}
public String  _release() throws Exception{
_responsetext = "";
return "";
}
}

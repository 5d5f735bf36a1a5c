/*
 * Copies caller identity and session settings from request cookies into the static setters of
 * InvocationInfoProxy, so code that later reads that context sees this request's values. setAuth
 * takes the cookie array separately from the request and reads each value by cookie name.
 * businessid has no dedicated setter, so it is stored as a named parameter.
 */
package iuap.uitemplate.base.context;

import com.yonyou.iuap.iweb.util.CookieUtil;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

public class AuthUtil {

	/**
	 * Must run before any code that reads these values from InvocationInfoProxy, because the
	 * values reach that context only through these setter calls. The token comes from the cookie
	 * named token and the user id from the cookie named userId.
	 */
	public static void setAuth(HttpServletRequest hReq, Cookie[] cookies){
		String userid_header=hReq.getHeader("Authority");
  		String token =CookieUtil.get(cookies, "token");
  		String usercode= CookieUtil.get(cookies, "u_usercode");
  		String theme= CookieUtil.get(cookies, "u_theme");//主题
  		String locale= CookieUtil.get(cookies, "u_locale");
  		String timezone= CookieUtil.get(cookies, "u_timezone");
  		String logints= CookieUtil.get(cookies, "u_logints");
  		String callid= CookieUtil.get(cookies, "u_callid");
  		String tenantid= CookieUtil.get(cookies, "tenantid");
  		String u_userid=CookieUtil.get(cookies, "userId");
  		String sysId=CookieUtil.get(cookies, "sysid");
  		String businessid=CookieUtil.get(cookies, "businessid");
  		com.yonyou.iuap.context.InvocationInfoProxy.setTheme(theme);
  		com.yonyou.iuap.context.InvocationInfoProxy.setLocale(locale);
  		com.yonyou.iuap.context.InvocationInfoProxy.setUserid(u_userid);
  		com.yonyou.iuap.context.InvocationInfoProxy.setLogints(logints);
  		com.yonyou.iuap.context.InvocationInfoProxy.setTenantid(tenantid);
  		com.yonyou.iuap.context.InvocationInfoProxy.setToken(token);
  		com.yonyou.iuap.context.InvocationInfoProxy.setCallid(callid);
  		com.yonyou.iuap.context.InvocationInfoProxy.setSysid(sysId);
  		com.yonyou.iuap.context.InvocationInfoProxy.setParameter("businessid",businessid);
		
	}
}

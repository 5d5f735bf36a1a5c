// Stand-in for the iuap framework's CookieUtil (no registry serves it): only the member this project calls.
package com.yonyou.iuap.iweb.util;

import javax.servlet.http.Cookie;

public class CookieUtil {

	/**
	 * 取指定名称的 cookie 值，没有时返回 null
	 */
	public static String get(Cookie[] cookies, String name) {
		if (cookies != null) {
			for (Cookie cookie : cookies) {
				if (cookie.getName().equals(name)) {
					return cookie.getValue();
				}
			}
		}
		return null;
	}
}

/*
 * Mutable holder for one request's user id, tenant and cookies, filled through setters, with no
 * checks on any value.
 */
package iuap.uitemplate.base.context;

import javax.servlet.http.Cookie;

/**
 * 一次请求的调用信息：用户、租户和 cookie
 */
public class InvocationInfo {

	private String userId;
	private Tenant tenant;
	private Cookie[] cookies;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Tenant getTenant() {
		return tenant;
	}

	public void setTenant(Tenant tenant) {
		this.tenant = tenant;
	}

	/**
	 * Keeps the caller's array itself, so later changes to that array show up here.
	 */
	public void setCookies(Cookie[] cookies) {
		this.cookies = cookies;
	}
}

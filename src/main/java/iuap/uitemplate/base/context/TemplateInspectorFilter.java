/*
 * Binds per-request user and tenant data to the current thread before the rest of the chain runs,
 * and clears it afterwards. The user id comes from the uid request parameter and the tenant id
 * from the tenantid cookie; static resources get nothing bound, so tenant lookups there use the
 * fallback.
 */
package iuap.uitemplate.base.context;

import com.yonyou.iuap.iweb.util.CookieUtil;
import com.yonyou.iuap.iweb.util.WebResourceUtils;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

public class TemplateInspectorFilter implements Filter {

	/**
	 * The filter configuration object we are associated with. If this value is
	 * null, this filter instance is not currently configured.
	 */
	protected FilterConfig filterConfig = null;

	public void destroy() {
		this.filterConfig = null;
	}

	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		HttpServletRequest hRequest = (HttpServletRequest) request;
		String path = hRequest.getRequestURI();
		Cookie[] cookies=hRequest.getCookies();
		String uid = hRequest.getParameter("uid");
		String tenantId=CookieUtil.get(cookies, "tenantid");
		
		// 静态资源排除
		boolean isStaticRes = WebResourceUtils.isStaticResource(path);
		if (!isStaticRes) {
			InvocationInfo info = new InvocationInfo();
			// 设置用户
			info.setUserId(uid);
			// 设置租户
			Tenant tenant=new Tenant();
			tenant.setTenantId(tenantId);
			info.setTenant(tenant);
			info.setCookies(cookies);
			InvocationInfoProxy.getInstance().setInvocationInfo(info);
		}
		// Called for static resources too, outside the check above.
		AuthUtil.setAuth(hRequest, cookies);
		try {
			chain.doFilter(request, response);
		} finally {
			// Runs even when the chain throws, so a pooled thread does not carry one request's
			// user or tenant into the next.
			InvocationInfoProxy.getInstance().reset();
		}
	}

	public void init(FilterConfig filterConfig) throws ServletException {
		this.filterConfig = filterConfig;
	}
}

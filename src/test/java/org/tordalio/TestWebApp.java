package org.tordalio;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * 测试共用：经 App.start 启动一次 webapp（随机端口）
 */
public final class TestWebApp {

	/**
	 * Held statically, so one server is shared by every test class in the JVM.
	 */
	private static Server server;

	/**
	 * synchronized so that concurrent first calls start only one server. Port 0 lets the system
	 * pick a free port.
	 */
	public static synchronized Server server() throws Exception {
		if (server == null) {
			server = App.start(0);
		}
		return server;
	}

	/**
	 * Relies on App.start installing a WebAppContext as the server's handler. The lookup throws if
	 * no Spring root context was started.
	 */
	public static WebApplicationContext context() throws Exception {
		WebAppContext webapp = (WebAppContext) server().getHandler();
		return WebApplicationContextUtils.getRequiredWebApplicationContext(webapp.getServletContext());
	}
}

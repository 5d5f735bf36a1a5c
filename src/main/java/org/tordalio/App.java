/*
 * Serves the web app from embedded Jetty, with main blocking until the server stops.
 */
package org.tordalio;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * 主函数入口。
 */
public class App {
	public static void main(String[] args) throws Exception {
		// The port comes from the system property port, e.g. -Dport=9090, and defaults to 8080.
		start(Integer.getInteger("port", 8080)).join();
	}

	/**
	 * 在内嵌 Jetty 中启动 src/main/webapp
	 */
	public static Server start(int port) throws Exception {
		Server server = new Server(port);
		// The relative path resolves against the working directory.
		server.setHandler(new WebAppContext("src/main/webapp", "/"));
		server.start();
		return server;
	}
}

/*
 * Runs once at web application startup. It reloads Logback from a file under WEB-INF, reads url
 * and username from a properties file and logs them at debug level, then fills in any Platform
 * base path, template path and query strategy still empty. Both file steps log their failure and
 * go on, so the defaults at the end are set either way. Shutdown does nothing.
 */
package iuap.uitemplate.base.context;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;
import ch.qos.logback.core.joran.spi.JoranException;
import ch.qos.logback.core.util.StatusPrinter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 应用上下文加载监听器
 */
public class ContextLoaderListener implements ServletContextListener {

	/**
	 * 日志对象
	 * */
	private  Logger logger = LoggerFactory.getLogger(getClass());
	
	/**
	 * 应用上下文初始化销毁触发器
	 * */
	@Override
	public void contextDestroyed(ServletContextEvent servletContextEvent) {}

	@Override
	public void contextInitialized(ServletContextEvent servletContextEvent) {
		
		ServletContext sc = servletContextEvent.getServletContext();
		// Cuts the real path at its last backslash, so a Windows path such as C:\web\app\ becomes
		// C:\web\app; with no backslash the path is kept whole.
		String ctxPath = StringUtils.substringBeforeLast(sc.getRealPath("/"),"\\");

		//配置日志
		LoggerContext lc = (LoggerContext) LoggerFactory.getILoggerFactory();
		JoranConfigurator configurator = new JoranConfigurator();
		configurator.setContext(lc);
		// Clearing the context first drops the current configuration, so the file replaces it
		// rather than adding to it.
		lc.reset();
		try {
			configurator.doConfigure(ctxPath+"/WEB-INF/conf/log-conf/logback.xml");
			StatusPrinter.printInCaseOfErrorsOrWarnings(lc);
			Platform.getUITemplatLogger().debug("===================UI模板日志在D:/uitemplate_log/下=====================================");
		} catch (JoranException e) {
			Platform.getUITemplatLogger().error(e.getMessage(),e);
		}
		
		try (InputStream in = sc.getResourceAsStream("/WEB-INF/conf/uitemplate.properties")) {
			Properties pro = new Properties();
			pro.load(in);
			String url = pro.getProperty("url");
			String username = pro.getProperty("username");
			logger.debug(url);
			logger.debug(username);
		} catch (IOException e) {
			Platform.getUITemplatLogger().error("模板配置文件错误",e);
		}
		
		
		// Values already set on Platform are kept; only empty ones take these defaults.
		if(StringUtils.isEmpty(Platform.getBaseHome()))
			Platform.setBaseHome(ctxPath);
		if(StringUtils.isEmpty(Platform.getTemplateBaseHome())){
			String templatePath = new File(ctxPath).getParent()+File.separator+"uitemplate_web";
			Platform.setTemplateBaseHome(templatePath);
		}
		
		if(StringUtils.isEmpty(Platform.getTemplateQueryStrategy()))
		{
			Platform.setTemplateQueryStrategy("1");
		}
	}
}

/*
 * Holds process-wide template settings in static fields: the server location, the web context
 * location and its type, the query strategy, the cache mode and the extension type, each read and
 * written through paired static accessors. Because the state is static, every caller in the JVM
 * shares one value, and the last setter call wins. setTemplateBaseHome normalises the path that
 * getTemplateRTName later splits to get a runtime name.
 */
package iuap.uitemplate.base.context;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 应用上下文类
 */
public class Platform {

	// 缓存模式
	private static String cacheType = "1";

	static private String uitemplate_serverlocation;
	static private String iuap_template_querystrategy;
	static private String uitemplate_webcontext_location_type;
	static private String uitemplate_webcontext_location;
	static private String ext_type = "1";

	public static String getCacheType() {
		return cacheType;
	}

	public static void setCacheType(String cacheType) {
		Platform.cacheType = cacheType;
	}

	public static String getBaseHome() {
		return uitemplate_serverlocation;
	}

	public static void setBaseHome(String path) {
		Platform.uitemplate_serverlocation = path;
	}

	/**
	 * Takes the text after the last platform file separator of the stored web context location,
	 * e.g. /opt/app/mytpl gives mytpl. A null location, a path with no separator or an empty last
	 * segment all give uitemplate_web.
	 */
	public static String getTemplateRTName() {
		String ret = StringUtils.substringAfterLast(getTemplateBaseHome(), System.getProperty("file.separator"));
		if (StringUtils.isEmpty(ret)) {
			ret = "uitemplate_web";
		}
		return ret;
	}

	public static String getTemplateBaseHome() {
		return uitemplate_webcontext_location;
	}

	public static void setTemplateBaseHome(String path) {
		// 路径以分隔符结尾时最后一段为空
		String pathTemp = StringUtils.substringAfterLast(path, System.getProperty("file.separator"));
		// Only one trailing separator is removed, so /opt/web/ becomes /opt/web. A path with no
		// separator is kept as it is, and null stays null.
		if (StringUtils.isEmpty(pathTemp)) {
			// 去掉末尾的分隔符
			path = StringUtils.substringBeforeLast(path, System.getProperty("file.separator"));
		}
		Platform.uitemplate_webcontext_location = path;
	}

	public static String getTemplateBaseHomeType() {
		return uitemplate_webcontext_location_type;
	}

	public static void setTemplateBaseHomeType(String type) {
		Platform.uitemplate_webcontext_location_type = type;
	}

	public static Logger getUITemplatLogger() {
		return LoggerFactory.getLogger("iuap.uitemplate");
	}

	public static String getTemplateQueryStrategy() {
		return iuap_template_querystrategy;
	}

	public static void setTemplateQueryStrategy(String strategy) {
		Platform.iuap_template_querystrategy = strategy;
	}

	public static String getExt_type() {
		return ext_type;
	}

	public static void setExt_type(String ext_type) {
		Platform.ext_type = ext_type;
	}


}

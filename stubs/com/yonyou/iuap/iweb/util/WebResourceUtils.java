// Stand-in for the iuap framework's WebResourceUtils (no registry serves it): only the member this project calls.
package com.yonyou.iuap.iweb.util;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class WebResourceUtils {

	private static final List<String> STATIC_EXTENSIONS = Arrays.asList("js", "css", "png", "jpg", "jpeg", "gif",
			"ico", "svg", "bmp", "woff", "woff2", "ttf", "eot", "otf", "html", "htm");

	/**
	 * 按扩展名判断是否为静态资源
	 */
	public static boolean isStaticResource(String path) {
		String ext = StringUtils.substringAfterLast(StringUtils.substringAfterLast(path, "/"), ".");
		return STATIC_EXTENSIONS.contains(ext.toLowerCase());
	}
}

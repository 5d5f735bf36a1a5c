/*
 * Turns a map into an object of a given class through one shared Jackson ObjectMapper.
 */
package iuap.uitemplate.base.util;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Map;

public class JsonUtil {

	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/**
	 * 将 map 按属性的 setter 转为对象，没有对应属性的 key 忽略
	 */
	public static Object convertMap(Class<?> type, Map<?, ?> map) {
		// Jackson throws IllegalArgumentException when a value cannot be converted to its
		// property's type.
		return MAPPER.convertValue(map, type);
	}
}

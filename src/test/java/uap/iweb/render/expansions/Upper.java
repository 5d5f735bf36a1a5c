package uap.iweb.render.expansions;

import freemarker.template.TemplateMethodModelEx;

import java.util.List;

/**
 * 测试用模板函数：转大写
 */
public class Upper implements TemplateMethodModelEx {
	/**
	 * Returns the first argument's string form in upper case. A call with no arguments throws
	 * IndexOutOfBoundsException from get(0).
	 */
	@Override
	public Object exec(@SuppressWarnings("rawtypes") List arguments) {
		return arguments.get(0).toString().toUpperCase();
	}
}

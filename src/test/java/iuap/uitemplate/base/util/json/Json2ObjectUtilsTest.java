/*
 * Checks how Json2ObjectUtils splits a nested form layout. Plain fields, including those inside
 * ColumnPanel, Column and GroupTable containers, go to the head form. A Table goes to a body form
 * named after its subFormId. The tests also check flattening every field into one list, reading a
 * layout from a file, and that invalid JSON gives an empty map.
 */
package iuap.uitemplate.base.util.json;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class Json2ObjectUtilsTest {

	/**
	 * Four top-level items: code directly, name inside ColumnPanel/Column, memo inside a
	 * GroupTable row, and qty inside a Table with subFormId sub1, defaultRows 3 and borderColor
	 * #ccc.
	 */
	private static final String LAYOUT = "{\"layoutDetail\":["
			+ "{\"componentKey\":\"Input\",\"fieldId\":\"code\"},"
			+ "{\"componentKey\":\"ColumnPanel\",\"layoutDetail\":[{\"componentKey\":\"Column\",\"layoutDetail\":[{\"componentKey\":\"Input\",\"fieldId\":\"name\"}]}]},"
			+ "{\"componentKey\":\"GroupTable\",\"layoutDetail\":[{\"layoutDetail\":[{\"componentKey\":\"Input\",\"fieldId\":\"memo\"}]}]},"
			+ "{\"componentKey\":\"Table\",\"subFormId\":\"sub1\",\"defaultRows\":3,\"borderColor\":\"#ccc\","
			+ "\"layoutDetail\":[{\"componentKey\":\"Input\",\"fieldId\":\"qty\"}]}]}";

	private final Json2ObjectUtils utils = new Json2ObjectUtils();

	/**
	 * Wraps the layout as formLayout.layoutDetail. It accepts either the JSON string or the
	 * already parsed structure.
	 */
	private static Map<String, Object> formLayout(Object layoutDetail) {
		return Collections.singletonMap("formLayout", Collections.singletonMap("layoutDetail", layoutDetail));
	}

	@SuppressWarnings("unchecked")
	private static List<Object> fieldIds(Object components) {
		return ((List<Map<String, Object>>) components).stream().map(c -> c.get("fieldId")).collect(Collectors.toList());
	}

	@Test
	@SuppressWarnings("unchecked")
	public void splitsLayoutIntoHeadAndSubTableForms() {
		// code, name and memo end up in the head form in document order. qty goes to
		// "bodyform_sub1", from "bodyform_" plus subFormId.
		Map<String, Object> result = utils.generateMapByMap(formLayout(LAYOUT));
		assertEquals(List.of("code", "name", "memo"), fieldIds(result.get(Json2ObjectUtils.HEAD_FORM)));
		List<Map<String, Object>> body = (List<Map<String, Object>>) result.get("bodyform_sub1");
		assertEquals(List.of("qty"), fieldIds(body));
		// The Table's defaultRows is copied onto its body component, and borderColor arrives there
		// as subBorderColor.
		assertEquals(3, body.get(0).get("defaultRows"));
		assertEquals("#ccc", body.get(0).get("subBorderColor"));
		// Passing the parsed map instead of the string must give the same result.
		assertEquals(result, utils.generateMapByMap(formLayout(Json2ObjectUtils.string2Map(LAYOUT))));
	}

	@Test
	public void collectsBaseComponentsAndReadsFiles(@TempDir File dir) throws Exception {
		// The list form ignores the head/body split and returns all four fields in document order.
		assertEquals(List.of("code", "name", "memo", "qty"), fieldIds(utils.genetateListByMap(formLayout(LAYOUT))));
		File file = new File(dir, "layout.json");
		Files.write(file.toPath(), LAYOUT.getBytes(StandardCharsets.UTF_8));
		assertEquals(Json2ObjectUtils.string2Map(LAYOUT), utils.generateMap(file.getPath()));
		// Invalid JSON gives an empty map rather than an exception.
		assertTrue(Json2ObjectUtils.string2Map("{not json").isEmpty());
	}
}

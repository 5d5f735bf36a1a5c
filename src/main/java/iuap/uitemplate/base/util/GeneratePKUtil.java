/*
 * Produces primary key strings as random UUIDs in canonical text form.
 */
package iuap.uitemplate.base.util;

import java.util.UUID;

public class GeneratePKUtil {

	public static String generateId() {
		return UUID.randomUUID().toString();
	}

}

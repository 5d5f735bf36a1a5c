/*
 * Escapes string values for SQL text using the OWASP ESAPI encoder with Oracle codec rules; null
 * and empty strings are returned unchanged.
 */
package iuap.uitemplate.base.util;

import org.owasp.esapi.ESAPI;
import org.owasp.esapi.codecs.Codec;
import org.owasp.esapi.codecs.OracleCodec;

public class SqlUtil {
    public static final Codec sqlCodec = new OracleCodec();

    public static String transactSQLInjection(String value) {
        if (value != null && !"".equals(value)) {
            return ESAPI.encoder().encodeForSQL( sqlCodec, value);
        } else {
            return value;
        }
    }
}

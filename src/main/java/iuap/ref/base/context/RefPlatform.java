/*
 * Keeps two process-wide strings in static fields; each getter returns null until its matching
 * setter runs.
 */
package iuap.ref.base.context;

public class RefPlatform {
	private static String REF_CTX;
	private static String CTX;

	/**
	 * Backed by REF_CTX, not CTX.
	 */
	public static String getBaseHome() {
		return REF_CTX;
	}

	public static void setBaseHome(String ctx) {
		REF_CTX = ctx;
	}

	public static String getCtx() {
		return CTX;
	}

	public static void setCtx(String ctx) {
		CTX = ctx;
	}
}

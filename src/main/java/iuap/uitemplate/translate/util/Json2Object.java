/*
 * Reports every component key as base except ColumnPanel, DataTable and TableLayout; a null key
 * also counts as base.
 */
package iuap.uitemplate.translate.util;

public class Json2Object {

    public static boolean isBaseComp(String componentKey) {
        if ("ColumnPanel".equals(componentKey) || "DataTable".equals(componentKey) || "TableLayout".equals(componentKey)) {
            return false;
        } else {
            return true;
        }
    }


}

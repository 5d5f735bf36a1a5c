/*
 * Pairs a tenant id with the DataSource that serves it; both start null and are filled only
 * through the setters.
 */
package iuap.uitemplate.base.context;

import javax.sql.DataSource;

public class Tenant {

    private String tenantId;
    private DataSource dataSource;

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public DataSource getDataSource() {
        return dataSource;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

}

/*
 * Holds a metadata component record that ties a metadata entity to a business object, as string
 * fields mirrored into a string-keyed map. Every setter except setId also puts its value into
 * datamap under a literal key equal to the matching constant, so getDatamap() reflects those
 * fields once they have been set. Getters read only the fields.
 */
package iuap.uitemplate.base.entity;

import java.util.HashMap;
import java.util.Map;

public class MDCompoentEntity {
    private String id;
    private String md_component_id;
    private String md_entity_id;
    private String md_entity_name;
    private String pk_bo;
    private String isprimary;
    private String versiontype;
    private String md_class_type;
    private String relation_component_id;
    private String displayname;
    private String tenant_id;
    /**
     * Starts empty, and a key appears only after its setter runs; a null argument still adds the
     * key, with a null value.
     */
    private Map<String, Object> datamap = new HashMap<String, Object>();
    /**
     * setId never writes this key, so datamap carries no id entry unless a caller puts one there.
     */
    public static final String ID = "id";
    public static final String MD_COMPONENT_ID = "md_component_id";//构件
    public static final String MD_ENTITY_ID = "md_entity_id";//id
    public static final String MD_ENTITY_NAME = "md_entity_name";//名称
    public static final String PK_BO = "pk_bo";//业务对象
    public static final String ISPRIMARY = "isprimary";//是否主表
    public static final String VERSIONTYPE = "versiontype";//版本类型
    public static final String MD_CLASS_TYPE = "md_class_type";//类类型
    public static final String RELATION_COMPONENT_ID = "relation_component_id";//父构件
    public static final String DISPLAYNAME = "displayname";//显示名称
    public static final String TENANT_ID = "tenant_id";//租户id

    public String getTenant_id() {
        return tenant_id;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
        // The key is "tenant_id" with an underscore, unlike the "tenantid" key that BOEntity
        // writes.
        datamap.put("tenant_id", tenant_id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMd_component_id() {
        return md_component_id;
    }

    public void setMd_component_id(String md_component_id) {
        this.md_component_id = md_component_id;
        datamap.put("md_component_id", md_component_id);
    }

    public String getMd_entity_id() {
        return md_entity_id;
    }

    public void setMd_entity_id(String md_entity_id) {
        this.md_entity_id = md_entity_id;
        datamap.put("md_entity_id", md_entity_id);
    }

    public String getMd_entity_name() {
        return md_entity_name;
    }

    public void setMd_entity_name(String md_entity_name) {
        this.md_entity_name = md_entity_name;
        datamap.put("md_entity_name", md_entity_name);
    }

    public String getPk_bo() {
        return pk_bo;
    }

    public void setPk_bo(String pk_bo) {
        this.pk_bo = pk_bo;
        datamap.put("pk_bo", pk_bo);
    }

    public String getIsprimary() {
        return isprimary;
    }

    public void setIsprimary(String isprimary) {
        // Held as free text; nothing here limits it to any set of values.
        this.isprimary = isprimary;
        datamap.put("isprimary", isprimary);
    }

    public String getVersiontype() {
        return versiontype;
    }

    public void setVersiontype(String versiontype) {
        this.versiontype = versiontype;
        datamap.put("versiontype", versiontype);
    }

    public String getMd_class_type() {
        return md_class_type;
    }

    public void setMd_class_type(String md_class_type) {
        this.md_class_type = md_class_type;
        datamap.put("md_class_type", md_class_type);
    }

    public String getRelation_component_id() {
        return relation_component_id;
    }

    public void setRelation_component_id(String relation_component_id) {
        this.relation_component_id = relation_component_id;
        datamap.put("relation_component_id", relation_component_id);
    }

    public String getDisplayname() {
        return displayname;
    }

    public void setDisplayname(String displayname) {
        this.displayname = displayname;
        datamap.put("displayname", displayname);
    }

    public Map<String, Object> getDatamap() {
        // Returns the live map, so edits made by a caller show up in later reads but are not
        // copied back into the fields.
        return datamap;
    }

    public void setDatamap(Map<String, Object> datamap) {
        // Replaces the map without copying old entries or refilling it from the fields. Later
        // setters write into the new map, and with a null map every setter except setId throws
        // NullPointerException.
        this.datamap = datamap;
    }
}

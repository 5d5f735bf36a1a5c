/*
 * Holds one business object record as typed fields and, in parallel, as a string-keyed map. Most
 * setters write the new value both to its field and into datamap under the matching key, so a
 * caller can hand getDatamap() on as a name-to-value map. Getters always read the fields and never
 * the map. The enable flag is stored as the string "1" or "0" and read back as a boolean.
 */
package iuap.uitemplate.base.entity;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 业务对象实体类
 *
 */
public class BOEntity implements Serializable {

	/**
	 * Serialization also writes datamap, so every value placed in it must itself be serializable,
	 * or writing the object fails.
	 */
	private static final long serialVersionUID = 1L;

	public Date getCreate_time() {
		return create_time;
	}

	/**
	 * Creation time lives only in the field; no setter copies it into datamap.
	 */
	public void setCreate_time(Date create_time) {
		this.create_time = create_time;
	}

	private String pk_bo;//主键

    private String bo_code; //编号
    private String bo_name; //名称
    private String bo_name2;//名称--多语
    private String descripsion;//描述
    private String pk_botype;// 业务对象类型
    private String pk_metadata;//元数据
    private String bo_tablename;//表名
    private String pk_parent;//父节点
    /**
     * These primitive flags default to false. Like pk_parent, fulltablename, bo_name2 and
     * descripsion, their setters never write them into datamap.
     */
    private boolean ispublishedrefer;//是否发布参照选择
    private boolean showlist;//是否显示在列表中
    private String fulltablename;//全表名
    private String sysext;//扩展
    private String sysext2;//扩展
    private String sysext3;//扩展
    private String sysext4;//扩展
    private String sysext5;//扩展
    private String busiext;//扩展
    private String busiext2;//扩展
    private String busiext3;//扩展
    private String tenantid;//租户id
    /**
     * Holds "1" or "0" once setEnable runs and is null before that, which getEnable treats as
     * enabled.
     */
    private String enable;//启用 1：是  0：否
    private String enable_version;// 启作用版本
    private String icon;// icon
    private Date create_time;

    /**
     * Starts empty and gains a key only when a mirroring setter runs on this map. A setter given
     * null still adds its key, with a null value, so a missing key and a null value mean different
     * things.
     */
    private Map<String, Object> datamap = new HashMap<String, Object>();
    /**
     * Key names for datamap. The mirroring setters use these where one exists; tenantid, enable,
     * enable_version and icon are written under string literals instead.
     */
    public static final String PK_BO = "pk_bo";//主键
    public static final String BO_CODE = "bo_code";//编号
    public static final String BO_NAME = "bo_name";//名称
    public static final String BO_NAME2 = "bo_name2";//名称
    public static final String BO_NAME3 = "bo_name3";//名称
    public static final String BO_NAME4 = "bo_name4";//名称
    public static final String BO_NAME5 = "bo_name5";//名称
    public static final String BO_NAME6 = "bo_name6";//名称
    public static final String DESCRIBE = "descripsion";//描述
    public static final String PK_BOTYPE = "pk_botype";//业务对象类型
    public static final String PK_METADATA = "pk_metadata";//实体
    public static final String PK_COMPONENT = "pk_component";//构件
    public static final String BO_TABLENAME = "bo_tablename";//表名
    public static final String USEFLOW = "useflow";//是否纳入流程
    public static final String USETEXT = "usetext";
    public static final String USEGRANT = "usegrant";//是否纳入授权
    public static final String MODULE = "module";//模块
    public static final String PK_PARENT = "pk_parent";//父节点
    public static final String SYSATTRTYPES = "sysattrtypes";//系统字段
    public static final String ISPUBLISHED = "ispublished";//是否发布
    public static final String ISPUBLISHEDREFER = "ispublishedrefer";//是否发布参照选择
    public static final String SHOWLIST = "showlist";//是否显示在列表中
    public static final String FULLTABLENAME = "fulltablename";//全表名
    public static final String PK_GROUP = "pk_group";//集团
    public static final String PK_ORG = "pk_org";//业务单元
    public static final String SYSEXT = "sysext";//扩展
    public static final String SYSEXT2 = "sysext2";//扩展2
    public static final String SYSEXT3 = "sysext3";//扩展3
    public static final String SYSEXT4 = "sysext4";//扩展4
    public static final String SYSEXT5 = "sysext5";//扩展5
    public static final String BUSIEXT = "busiext";//业务扩展
    public static final String BUSIEXT2 = "busiext2";//业务扩展2
    public static final String BUSIEXT3 = "busiext3";//业务扩展3
    public static final String BUSIEXT4 = "busiext4";//业务扩展4
    public static final String BUSIEXT5 = "busiext5";//业务扩展5
    public static final String BUSIEXT6 = "busiext6";//业务扩展6
    public static final String BUSIEXT7 = "busiext7";//业务扩展7
    public static final String BUSIEXT8 = "busiext8";//业务扩展8
    public static final String BUSIEXT9 = "busiext9";//业务扩展9
    public static final String BUSIEXT10 = "busiext10";//业务扩展10
    public static final String PLUGINCLASS = "pluginclass";//插件类
    public static final String BINGSYSATTRS = "bingsysattrs";//绑定属性


    public String getPk_bo() {
        return pk_bo;
    }

    public void setPk_bo(String pk_bo) {
        this.pk_bo = pk_bo;
        // Each mirroring setter sets the field first and then calls datamap.put under the
        // constant. Field and map therefore agree unless the map is edited directly or replaced.
        datamap.put(PK_BO, pk_bo);
    }

    public String getBo_code() {
        return bo_code;
    }

    public void setBo_code(String bo_code) {
        this.bo_code = bo_code;
        datamap.put(BO_CODE, bo_code);
    }

    public String getBo_name() {
        return bo_name;
    }

    public void setBo_name(String bo_name) {
        this.bo_name = bo_name;
        datamap.put(BO_NAME, bo_name);
    }

    public String getBo_name2() {
        return bo_name2;
    }

    public void setBo_name2(String bo_name2) {
        // Only the field changes here; datamap gets no bo_name2 entry.
        this.bo_name2 = bo_name2;
    }

    public String getDescripsion() {
        return descripsion;
    }

    public void setDescripsion(String descripsion) {
        this.descripsion = descripsion;
    }

    public String getPk_botype() {
        return pk_botype;
    }

    public void setPk_botype(String pk_botype) {
        this.pk_botype = pk_botype;
        datamap.put(PK_BOTYPE, pk_botype);
    }

    public String getPk_metadata() {
        return pk_metadata;
    }

    public void setPk_metadata(String pk_metadata) {
        this.pk_metadata = pk_metadata;
        datamap.put(PK_METADATA, pk_metadata);
    }

    public String getBo_tablename() {
        return bo_tablename;
    }

    public void setBo_tablename(String bo_tablename) {
        this.bo_tablename = bo_tablename;
        datamap.put(BO_TABLENAME, bo_tablename);
    }

    public String getPk_parent() {
        return pk_parent;
    }

    public void setPk_parent(String pk_parent) {
        this.pk_parent = pk_parent;
    }

    public boolean isIspublishedrefer() {
        return ispublishedrefer;
    }

    public void setIspublishedrefer(boolean ispublishedrefer) {
        this.ispublishedrefer = ispublishedrefer;
    }

    public boolean isShowlist() {
        return showlist;
    }

    public void setShowlist(boolean showlist) {
        this.showlist = showlist;
    }

    public String getFulltablename() {
        return fulltablename;
    }

    public void setFulltablename(String fulltablename) {
        this.fulltablename = fulltablename;
    }

    public String getSysext() {
        return sysext;
    }

    public void setSysext(String sysext) {
        this.sysext = sysext;
        datamap.put(SYSEXT, sysext);
    }

    public String getSysext2() {
        return sysext2;
    }

    public void setSysext2(String sysext2) {
        this.sysext2 = sysext2;
        datamap.put(SYSEXT2, sysext2);
    }

    public String getSysext3() {
        return sysext3;
    }

    public void setSysext3(String sysext3) {
        this.sysext3 = sysext3;
        datamap.put(SYSEXT3, sysext3);
    }

    public String getSysext4() {
        return sysext4;
    }

    public void setSysext4(String sysext4) {
        this.sysext4 = sysext4;
        datamap.put(SYSEXT4, sysext4);
    }

    public String getSysext5() {
        return sysext5;
    }

    public void setSysext5(String sysext5) {
        this.sysext5 = sysext5;
        datamap.put(SYSEXT5, sysext5);
    }

    public String getBusiext() {
        return busiext;
    }

    public void setBusiext(String busiext) {
        this.busiext = busiext;
        datamap.put(BUSIEXT, busiext);
    }

    public String getBusiext2() {
        return busiext2;
    }

    public void setBusiext2(String busiext2) {
        this.busiext2 = busiext2;
        datamap.put(BUSIEXT2, busiext2);
    }

    public String getBusiext3() {
        return busiext3;
    }

    public void setBusiext3(String busiext3) {
        this.busiext3 = busiext3;
        datamap.put(BUSIEXT3, busiext3);
    }

    public String getTenantid() {
        return tenantid;
    }

    public void setTenantid(String tenantid) {
        this.tenantid = tenantid;
        datamap.put("tenantid", tenantid);
    }

    public Map<String, Object> getDatamap() {
        // Returns the live map, not a copy. Puts made by a caller show up in later getDatamap
        // calls but never change the fields.
        return datamap;
    }

    public void setDatamap(Map<String, Object> datamap) {
        // Replaces the map outright: fields keep their values, entries from the old map are not
        // carried over, and later setters write into the new map. With a null argument, the next
        // mirroring setter throws NullPointerException.
        this.datamap = datamap;
    }

    /**
     * enable 为空或为 "1" 时视为启用
     */
    public boolean getEnable() {
        boolean result = false;
        // Blank means null, empty or whitespace only. Examples: never set (null) gives true, "1"
        // gives true, and the "0" that setEnable(false) stores gives false.
        if (StringUtils.isBlank(enable)||  StringUtils.isNotBlank(enable)&&"1".equals(enable)) {
            result = true;
        }
        return result;
    }

    public void setEnable(boolean enable) {
        // Stores the flag as text so it matches the "1"/"0" form getEnable reads; the map receives
        // the same string, not a Boolean.
        this.enable =enable?"1":"0";
        datamap.put("enable", this.enable);
    }

    public String getEnableVersion() {
        return enable_version;
    }

    /**
     * The field is enable_version but this accessor pair is named getEnableVersion and
     * setEnableVersion; the map key keeps the underscore.
     */
    public void setEnableVersion(String enable_version) {
        this.enable_version = enable_version;
        datamap.put("enable_version", enable_version);
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
        datamap.put("icon", icon);
    }
}

/*
 * Describes one metadata attribute and, beside its typed fields, keeps datamap, a map from column
 * name to value that the setters fill as they are called. Most setters for stored columns write
 * both the field and a map entry under the same lower-case name as the matching key constant, with
 * booleans stored as 1 or 0. The remaining setters update only the field. getDatamap therefore
 * holds only the entries whose setters have actually been called.
 */
package iuap.uitemplate.base.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * 元数据属性信息实体
 */
public class BOAttributeEntity {
	
	/**
	 * pk_attribute
	 */
	private String pk_attribute;

	/**
	 * 编码
	 */
	private String code;

	/**
	 * 名称
	 */
	private String name;

	/**
	 * 类型
	 */
	private String type;

	/**
	 * 字段类型
	 */
	private String fieldtype;

	/**
	 * 描述
	 */
	private String descripsion;

	/**
	 * 是否隐藏
	 */
	private boolean ishidden;

	/**
	 * 是否只读,true：表示不可编辑
	 */
	private boolean readonly;

	/**
	 * 默认值
	 */
	private String defaultvalue;

	/**
	 * 字段精度
	 */
	private Integer precise;

	/**
	 * 长度
	 */
	private String length;

	/**
	 * 排序号
	 */
	private Integer orderid;

	/**
	 * 其他属性
	 */
	private String sysext;

	private String sysext2;

	/**
	 * 选项
	 */
	private String options;

	/**
	 * 档案表主键
	 */
	private String pk_bo;
	
	/**
	 * Column and map key names. Setters that mirror into datamap use the same literal strings,
	 * e.g. setCode writes under code, the value of CODE. Several constants, such as NAME2 or
	 * BUSIEXT, have no matching field in this class.
	 */
	public static final String PK_ATTRIBUTE = "pk_attribute";
	public static final String PK_BO = "pk_bo";
	public static final String CODE = "code";
	public static final String NAME = "name";
	public static final String NAME2 = "name2";
	public static final String NAME3 = "name3";
	public static final String NAME4 = "name4";
	public static final String NAME5 = "name5";
	public static final String NAME6 = "name6";
	public static final String TITILELAYOUT = "titlelayout";
	public static final String TYPE_STYLE = "type_style";
	public static final String TYPE = "type";
	public static final String FIELDNAME = "fieldname";
	public static final String FIELDTYPE = "fieldtype";
	public static final String REFNAME = "refname";
	public static final String DESCRIBE = "descripsion";
	public static final String ISHIDDEN = "ishidden";
	public static final String NULLABLE = "nullable";
	public static final String READONLY = "readonly";
	public static final String DEFAULTVALUE = "defaultvalue";
	public static final String REQUIRED = "required";
	public static final String ISLIST = "islist";
	public static final String ISDELETED = "isdeleted";
	public static final String SIZE = "size";
	public static final String LENGTH = "length";
	public static final String COLUMNLENGTH = "columnlength";
	public static final String ENABLESTATE = "enablestate";
	public static final String ISGRANT = "isgrant";
	public static final String LOCALLANGUAGE = "locallanguage";
	public static final String SHOWRELATE = "showrelate";
	public static final String ISSYSTEMATTR = "issystemattr";
	public static final String PK_DOC = "pk_doc";
	public static final String ISPRIMARYKEY = "isprimarykey";
	public static final String ORDERID = "orderid";
	public static final String ISVISIBLE = "isvisible";
	public static final String VISIBLEONGRID = "visibleongrid";
	public static final String VISIBLEONCARD = "visibleoncard";
	public static final String SYSEXT = "sysext";
	public static final String SYSEXT2 = "sysext2";
	public static final String SYSEXT3 = "sysext3";
	public static final String SYSEXT4 = "sysext4";
	public static final String SYSEXT5 = "sysext5";
	public static final String BUSIEXT = "busiext";
	public static final String BUSIEXT2 = "busiext2";
	public static final String BUSIEXT3 = "busiext3";
	public static final String BUSIEXT4 = "busiext4";
	public static final String BUSIEXT5 = "busiext5";
	public static final String BUSIEXT6 = "busiext6";
	public static final String BUSIEXT7 = "busiext7";
	public static final String BUSIEXT8 = "busiext8";
	public static final String BUSIEXT9 = "busiext9";
	public static final String BUSIEXT10 = "busiext10";
	public static final String PK_METADATA_ATTR = "pk_metadata_attr";
	
	/**
	 * Key name for sqltype_style, although setSqltype_style does not write that key to datamap.
	 */
	public static final String SQLTYPE_STYLE = "sqltype_style";
	
	private String sqltype_style;
	/**
	 * sqlType
	 * 数据类型：字符，整型，数字，日期等
	 */
	private String sqltype;

	public String getPk_attribute() {
		return pk_attribute;
	}

	public void setPk_attribute(String pk_attribute) {
		this.pk_attribute = pk_attribute;
		// Mirrors the value into datamap. A null argument still creates the key with a null value,
		// since HashMap accepts null values, so a key can be present but empty.
		datamap.put("pk_attribute", pk_attribute);
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
		datamap.put("code", code);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
		datamap.put("name", name);
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
		datamap.put("type", type);
	}
	
	public String getFieldtype() {
		return fieldtype;
	}

	/**
	 * Updates the field only. fieldtype never appears in datamap, so code reading the map will not
	 * see it.
	 */
	public void setFieldtype(String fieldtype) {
		this.fieldtype = fieldtype;
	}

	public String getDescripsion() {
		return descripsion;
	}

	public void setDescripsion(String descripsion) {
		this.descripsion = descripsion;
	}

	public boolean isIshidden() {
		return ishidden;
	}

	public void setIshidden(boolean ishidden) {
		this.ishidden = ishidden;
		// The map receives an Integer, not a Boolean: setIshidden(true) stores ishidden=1 and
		// false stores 0.
		if(ishidden)
		datamap.put("ishidden", 1);
		else
		datamap.put("ishidden", 0);
	}
	
	public boolean isReadonly() {
		return readonly;
	}

	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
		if(readonly)
		datamap.put("readonly", 1);
		else
		datamap.put("readonly", 0);
	}
	
	
	public Integer getPrecise() {
		return precise;
	}

	public void setPrecise(Integer precise) {
		this.precise = precise;
		datamap.put("precise", precise);
	}

	public String getDefaultvalue() {
		return defaultvalue;
	}

	/**
	 * Like setDescripsion and setOptions, this leaves datamap untouched.
	 */
	public void setDefaultvalue(String defaultvalue) {
		this.defaultvalue = defaultvalue;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
		datamap.put("length", length);
	}

	public Integer getOrderid() {
		return orderid;
	}

	public void setOrderid(Integer orderid) {
		this.orderid = orderid;
		datamap.put("orderid", orderid);
	}

	/**
	 * 是否可见
	 */
	private boolean isvisible;
	
	public boolean isIsvisible() {
		return isvisible;
	}

	/**
	 * Updates the field only. ISVISIBLE names the key, but this setter never puts it in datamap.
	 */
	public void setIsvisible(boolean isvisible) {
		this.isvisible = isvisible;
	}

	public String getSysext() {
		return sysext;
	}

	public void setSysext(String sysext) {
		this.sysext = sysext;
		datamap.put("sysext", sysext);
	}
	
	public String getSysext2() {
		return sysext2;
	}

	public void setSysext2(String sysext2) {
		this.sysext2 = sysext2;
		datamap.put("sysext2", sysext2);
	}

	public String getOptions() {
		return options;
	}

	public void setOptions(String options) {
		this.options = options;
	}
	
	public String getPk_bo() {
		return pk_bo;
	}

	public void setPk_bo(String pk_bo) {
		this.pk_bo = pk_bo;
		datamap.put("pk_bo", pk_bo);
	}


	public String getSqltype() {
		return sqltype;
	}

	/**
	 * sqltype, unlike sqltype_style, is mirrored into datamap.
	 */
	public void setSqltype(String sqltype) {
		this.sqltype = sqltype;
		datamap.put("sqltype", sqltype);
	}

	
	private String tableid;
	
	public String getTableid() {
		return tableid;
	}

	/**
	 * tableid is held only on the object and is never mirrored.
	 */
	public void setTableid(String tableid) {
		this.tableid = tableid;
	}
	
	
	private Integer columnlength;
	
	public Integer getColumnlength() {
		return columnlength;
	}

	/**
	 * Stores the Integer unchanged, so datamap holds an Integer for columnlength, while length is
	 * stored as the String passed to setLength.
	 */
	public void setColumnlength(Integer columnlength) {
		this.columnlength = columnlength;
		datamap.put("columnlength", columnlength);
	}

	
	
	private String columncode;

	public String getColumncode() {
		return columncode;
	}

	public void setColumncode(String columncode) {
		this.columncode = columncode;
		datamap.put("columncode", columncode);
	}
	
	private boolean required;

	public boolean isRequired() {
		return required;
	}

	/**
	 * Uses the same 1/0 encoding as setIshidden. The boolean field starts false, but no map entry
	 * exists until this setter runs.
	 */
	public void setRequired(boolean required) {
		this.required = required;
		if(required)
		datamap.put("required", 1);
		else
		datamap.put("required", 0);
	}
	
	/**
	 * 是否列表字段
	 */
	private boolean islist;

	public boolean isIslist() {
		return islist;
	}

	public void setIslist(boolean islist) {
		this.islist = islist;
		if(islist)
		datamap.put("islist", 1);
		else
		datamap.put("islist", 0);
	}
	
	private boolean isdeleted;

	public boolean isIsdeleted() {
		return isdeleted;
	}

	public void setIsdeleted(boolean isdeleted) {
		this.isdeleted = isdeleted;
		if(isdeleted)
		datamap.put("isdeleted", 1);
		else
		datamap.put("isdeleted", 0);
	}
	
	

	/**
	 * Created at construction, before any setter can run, so declaring it below the setters is
	 * fine. Entries appear only through setter calls, and a key set twice keeps its last value.
	 */
	private Map<String,Object> datamap = new HashMap<String,Object>();

	/**
	 * Returns the live map, not a copy, so changes the caller makes show up here and in later
	 * reads.
	 */
	public Map<String, Object> getDatamap() {
		return datamap;
	}

	/**
	 * Replaces the map. The fields keep their values and are not re-synced, so later setters write
	 * into the new map only. Passing null makes every mirroring setter throw NullPointerException.
	 */
	public void setDatamap(Map<String, Object> datamap) {
		this.datamap = datamap;
	}
	

	private String pk_metadata_attr;

	public String getPk_metadata_attr() {
		return pk_metadata_attr;
	}

	public void setPk_metadata_attr(String pk_metadata_attr) {
		this.pk_metadata_attr = pk_metadata_attr;
		datamap.put("pk_metadata_attr", pk_metadata_attr);
	}
	
	private String tenantid;
	public String getTenantid() {
		return tenantid;
	}
	/**
	 * tenantid is mirrored into datamap even though no TENANTID key constant exists.
	 */
	public void setTenantid(String tenantid) {
		this.tenantid = tenantid;
		datamap.put("tenantid", tenantid);
	}

	public String getSqltype_style() {
		return sqltype_style;
	}

	/**
	 * Updates the field only, as noted at SQLTYPE_STYLE.
	 */
	public void setSqltype_style(String sqltype_style) {
		this.sqltype_style = sqltype_style;
	}
	
	
}

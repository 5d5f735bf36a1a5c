create table if not exists form_bo (
	pk_bo varchar(64) primary key,
	bo_code varchar(64),
	bo_name varchar(255),
	pk_botype varchar(64),
	pk_metadata varchar(64),
	bo_tablename varchar(64),
	sysext varchar(255),
	sysext2 varchar(255),
	sysext3 varchar(255),
	sysext4 varchar(255),
	sysext5 varchar(255),
	busiext varchar(255),
	busiext2 varchar(255),
	busiext3 varchar(255),
	tenantid varchar(64),
	enable varchar(1),
	enable_version varchar(64),
	icon varchar(255)
);

create table if not exists form_bo_attribute (
	pk_attribute varchar(64) primary key,
	pk_bo varchar(64),
	code varchar(64),
	name varchar(255),
	type varchar(64),
	ishidden int,
	readonly int,
	precise int,
	length varchar(64),
	orderid int,
	sysext varchar(255),
	sysext2 varchar(255),
	sqltype varchar(64),
	columnlength int,
	columncode varchar(64),
	required int,
	islist int,
	isdeleted int,
	pk_metadata_attr varchar(64),
	tenantid varchar(64)
);

create table if not exists uitemplate_md_component (
	id varchar(64) primary key,
	md_component_id varchar(64),
	md_entity_id varchar(64),
	md_entity_name varchar(255),
	pk_bo varchar(64),
	isprimary varchar(64),
	versiontype varchar(64),
	md_class_type varchar(64),
	relation_component_id varchar(64),
	displayname varchar(255),
	tenant_id varchar(64),
	ts varchar(19)
);

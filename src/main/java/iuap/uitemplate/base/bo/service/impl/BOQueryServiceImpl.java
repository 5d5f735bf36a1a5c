/*
 * Reads metadata components and the business objects (BOs) and attributes behind them. Component
 * rows come from a dynamic query on uitemplate_md_component, filtered by relation component id and
 * tenant. Their pk_bo values then drive two batch lookups, one for BOs and one for attributes. The
 * results are matched back to each component in memory to build MDAggEntity objects. Other public
 * methods look up a single BO by metadata key and BO key and load its attributes, or list
 * components by component id; the only state is the three injected mappers.
 */
package iuap.uitemplate.base.bo.service.impl;

import iuap.uitemplate.base.bo.service.IBOQueryService;
import iuap.uitemplate.base.context.Platform;
import iuap.uitemplate.base.entity.BOAggEntity;
import iuap.uitemplate.base.entity.BOAttributeEntity;
import iuap.uitemplate.base.entity.BOEntity;
import iuap.uitemplate.base.entity.MDAggEntity;
import iuap.uitemplate.base.entity.MDCompoentEntity;
import iuap.uitemplate.base.ex.BusinessException;
import iuap.uitemplate.base.mybatis.mappers.BOAttrEntityMapper;
import iuap.uitemplate.base.mybatis.mappers.BOEntityMapper;
import iuap.uitemplate.base.mybatis.mappers.DynOperatorMapper;
import iuap.uitemplate.base.util.JsonUtil;
import iuap.uitemplate.base.util.SqlUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BOQueryServiceImpl implements IBOQueryService {
	@Autowired
	private BOAttrEntityMapper bOAttrEntityMapper;
	@Autowired
	private BOEntityMapper bOEntityMapper;

	@Autowired
	private DynOperatorMapper dynOperatorMapper;

	/**
	 * Column names used as filter keys in the dynamic query maps below: RELATION_COMPONENT_ID and
	 * TENANT_ID filter getMDComponentList, and MD_COMPONENT_ID filters getMDComponentListBypkMd.
	 */
	private static final String RELATION_COMPONENT_ID = "relation_component_id";
	private static final String TENANT_ID = "tenant_id";
	private static final String MD_COMPONENT_ID = "md_component_id";

	/**
	 * Builds one MDAggEntity per component of compId and tenant, in component order. The result is
	 * empty, not null, when no component matches, because getMDComponentList returns a new list.
	 */
	public List<MDAggEntity> getMDAggEntityListNew(String compId, String tenantId) throws Exception {
		List<MDCompoentEntity> mdCompList = getMDComponentList(compId,tenantId);
		List<MDAggEntity> mdAggEntityList = null;
		if (mdCompList != null) {
			mdAggEntityList = new ArrayList<>(mdCompList.size());
			List<String> pk_boLists = new ArrayList<>(mdCompList.size());
			for (MDCompoentEntity mdComp : mdCompList) {
				pk_boLists.add(mdComp.getPk_bo());
			}
			// Both lookups are batched over all collected pk_bo values, so the database is queried
			// twice whatever the component count. For example, components with pk_bo b1 and b2
			// give ids [b1, b2], and each component is then matched against both result lists in
			// memory.
			List<BOEntity> boEntitys = bOEntityMapper.queryBObyIds(pk_boLists);
			List<BOAttributeEntity> boAttributes = bOAttrEntityMapper.queryBOAttrByIds(pk_boLists);
			for (MDCompoentEntity mdComp : mdCompList) {
				MDAggEntity mdAggEntity = new MDAggEntity();
				mdAggEntity.setMdComponent(mdComp);
				// A component whose pk_bo matched nothing still gets an aggregate, with a null BO
				// and an empty attribute array.
				BOAggEntity boAggEntity = getBOAggEntityByPk_bo(boEntitys, boAttributes, mdComp.getPk_bo());
				mdAggEntity.setBoAggentity(boAggEntity);// 设置值
				mdAggEntityList.add(mdAggEntity);
			}
		}
		return mdAggEntityList;
	}

	/**
	 * Returns the first aggregate whose component entity name equals entityName exactly and
	 * case-sensitively. When nothing matches, a new empty MDAggEntity is returned instead of null.
	 */
	public MDAggEntity getMDAggEntity(String compId, String entityName, String tenantId) throws Exception {
		MDAggEntity mdAggEntity = new MDAggEntity();
		List<MDAggEntity> mdEntityList = getMDAggEntityListNew(compId,tenantId);
		if (mdEntityList == null || mdEntityList.size() <= 0) {
			return mdAggEntity;
		}
		for (MDAggEntity aggEntity : mdEntityList) {
			if (aggEntity == null) {
				continue;
			}
			String mdEntityName = aggEntity.getMdComponent().getMd_entity_name();
			if (StringUtils.isNotEmpty(mdEntityName) && mdEntityName.equals(entityName)) {
				return aggEntity;
			}
		}
		return mdAggEntity;
	}

	private BOAggEntity getBOAggEntityByPk_bo(List<BOEntity> boEntitys, List<BOAttributeEntity> boAttributes,
			String pk_bo) {
		BOAggEntity aggbo = new BOAggEntity();
		BOEntity boEntity = getBOEntityByPk_bo(boEntitys, pk_bo);
		BOAttributeEntity[] boAttrs = getBOAttrList(boAttributes, pk_bo);
		aggbo.setBo(boEntity);
		aggbo.setBoas(boAttrs);
		return aggbo;
	}

	/**
	 * Linear scan that returns the first BO with the given pk_bo and skips null entries. It
	 * returns null when the list is null or empty, when pk_bo is null, or when nothing matches.
	 */
	private BOEntity getBOEntityByPk_bo(List<BOEntity> boEntitys, String pk_bo) {
		if (boEntitys != null && boEntitys.size() > 0) {
			if (pk_bo == null) {
				return null;
			}
			for (int index = 0; index < boEntitys.size(); index++) {
				BOEntity boEntity = boEntitys.get(index);
				if (boEntity == null) {
					continue;
				}
				if (pk_bo.equals(boEntity.getPk_bo())) {
					return boEntitys.get(index);
				}
			}
		}
		return null;
	}

	/**
	 * Collects every attribute with the given pk_bo and keeps list order; for example, attributes
	 * for b1, b2, b1 yield a two-element array for b1. Always returns an array, which is empty
	 * when nothing matches.
	 */
	private BOAttributeEntity[] getBOAttrList(List<BOAttributeEntity> boAttributes, String pk_bo) {
		List<BOAttributeEntity> list = new ArrayList<>();
		if (boAttributes != null && boAttributes.size() > 0) {
			if (pk_bo == null) {
				return new BOAttributeEntity[0];
			}
			for (int index = 0; index < boAttributes.size(); index++) {
				BOAttributeEntity boAttr = boAttributes.get(index);
				if (boAttr == null) {
					continue;
				}
				if (pk_bo.equals(boAttr.getPk_bo())) {
					list.add(boAttr);
				}
			}
		}

		return list.toArray(new BOAttributeEntity[0]);
	}

	@SuppressWarnings("unchecked")
	public List<MDCompoentEntity> getMDComponentList(String compId, String tenantId) throws BusinessException {
		List<MDCompoentEntity> mdCompList = new ArrayList<>();

		Map<String, Object> map = new HashMap<>();
		Map<String, Object> values = new HashMap<>();
		values.put(RELATION_COMPONENT_ID, compId);
		values.put(TENANT_ID, tenantId);
		// keys is filled from the key set of values, so the mapper receives the same column names
		// in the array and in the map.
		String keys[] = new String[values.size()];
		Set<String> sset = values.keySet();
		// 集合转数组
		int i = 0;
		for (String os : sset) {
			keys[i++] = os;
		}

		// The map passed to the dynamic mapper carries the table name, the filter column names and
		// their values.
		map.put("tablename", "uitemplate_md_component");
		map.put("keys", keys);
		map.put("values", values);
		List<Map<String, Object>> resultList = dynOperatorMapper.query(map);
		if (resultList != null && resultList.size() > 0) {
			for (Map<String, Object> resultMap : resultList) {
				Map<String, Object> newMap = new HashMap<String, Object>();
				// Column keys are lower-cased before conversion, so PK_BO becomes pk_bo whatever
				// case the database reports for column names.
				Iterator<String> it = resultMap.keySet().iterator();
				while (it.hasNext()) {
					String key = it.next();
					newMap.put(key.toLowerCase(), resultMap.get(key));
				}
				MDCompoentEntity sub = (MDCompoentEntity) JsonUtil.convertMap(MDCompoentEntity.class, newMap);
				mdCompList.add(sub);
			}
		}
		return mdCompList;
	}
	
	@SuppressWarnings("unchecked")
	public List<MDCompoentEntity> getMDComponentListBypkMd(String mdId) throws BusinessException {
		if(StringUtils.isBlank(mdId)){
			return null;
		}
		List<MDCompoentEntity> mdCompList = new ArrayList<>();

		Map<String, Object> map = new HashMap<>();
		Map<String, Object> values = new HashMap<>();
		values.put(MD_COMPONENT_ID, mdId);
		String keys[] = new String[values.size()];
		Set<String> sset = values.keySet();
		// 集合转数组
		int i = 0;
		for (String os : sset) {
			keys[i++] = os;
		}

		map.put("tablename", "uitemplate_md_component");
		map.put("keys", keys);
		map.put("values", values);
		List<Map<String, Object>> resultList = dynOperatorMapper.query(map);
		if (resultList != null && resultList.size() > 0) {
			for (Map resultMap : resultList) {
				if (resultMap != null) {
					MDCompoentEntity sub = (MDCompoentEntity) JsonUtil.convertMap(MDCompoentEntity.class, resultMap);
					mdCompList.add(sub);
				}
			}
		}
		return mdCompList;
	}

	/**
	 * Returns null when no BO matches; otherwise it returns the BO with its attributes. If loading
	 * the attributes fails, the error is logged and the aggregate is returned with attributes
	 * unset, the same result as when the BO has none.
	 */
	public BOAggEntity getBOAggEntityByPK_Metadata(String pk_metadata, String pk_bo) {
		BOAggEntity aggbo = new BOAggEntity();
		BOEntity bo = getBOEntityByPk_metadata(pk_metadata, pk_bo);
		if(bo!=null){
			aggbo.setBo(bo);
		}else{
			return null;
		}
		List<BOAttributeEntity> list = null;
		try {
			list = this.getBOAttributeEntityByPkBO(bo.getPk_bo());
		} catch (BusinessException e) {
			Platform.getUITemplatLogger().error(e.getMessage(), e);
		}
		if (list != null && list.size() > 0) {
			aggbo.setBoas(list.toArray(new BOAttributeEntity[0]));
		}
		return aggbo;
	}

	/**
	 * Queries by example using both keys and returns the first row, or null when the mapper
	 * returns null or no rows.
	 */
	public BOEntity getBOEntityByPk_metadata(String pk_metadata, String pk_bo) {
		BOEntity bo = new BOEntity();
		bo.setPk_metadata(pk_metadata);
		bo.setPk_bo(pk_bo);
		if(bOEntityMapper.query(bo)==null||bOEntityMapper.query(bo).size()==0){
			return null;
		}else{
			return bOEntityMapper.query(bo).get(0);
		}
	}

	public List<BOAttributeEntity> getBOAttributeEntityByPkBO(String pk_bo) throws BusinessException {
		BOAttributeEntity boattr = new BOAttributeEntity();
		// The pk_bo is passed through SqlUtil.transactSQLInjection before it is set as the
		// query-by-example filter.
		boattr.setPk_bo(SqlUtil.transactSQLInjection(pk_bo));
		return bOAttrEntityMapper.query(boattr);
	}
}

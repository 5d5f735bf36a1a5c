/*
 * Writes BOs, their attributes and metadata components. BO rows and component rows go through the
 * generic dynamic mapper as maps of table name, column keys and values built from each entity's
 * datamap. Attributes are inserted in batch through the attribute mapper. saveMD runs the chain:
 * saveBO inserts or updates the BO, assigns its pk_bo to every attribute and inserts the
 * attributes, then the component is either inserted with that pk_bo or updated by id.
 */
package iuap.uitemplate.base.bo.service.impl;

import com.yonyou.iuap.context.InvocationInfoProxy;

import iuap.uitemplate.base.bo.service.IBOService;
import iuap.uitemplate.base.entity.BOAggEntity;
import iuap.uitemplate.base.entity.BOAttributeEntity;
import iuap.uitemplate.base.entity.BOEntity;
import iuap.uitemplate.base.entity.MDAggEntity;
import iuap.uitemplate.base.entity.MDCompoentEntity;
import iuap.uitemplate.base.ex.BusinessException;
import iuap.uitemplate.base.mybatis.mappers.BOAttrEntityMapper;
import iuap.uitemplate.base.mybatis.mappers.DynOperatorMapper;
import iuap.uitemplate.base.util.GeneratePKUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BOServiceImpl implements IBOService {

	@Autowired
	private DynOperatorMapper dynOperatorMapper;

	@Autowired
	private BOAttrEntityMapper bOAttrEntityMapper;

	/**
	 * Keys of the parameter map read by the dynamic mapper: insert uses TABLENAME, KEYS and
	 * VALUES, and update uses TABLENAME, UPDATEKEYS, UPDATEVALUES, WHEREKEYS and WHEREVAKUES.
	 */
	public static final String TABLENAME = "tablename";
	public static final String KEYS = "keys";
	public static final String VALUES = "values";
	public static final String UPDATEKEYS = "updatekeys";
	public static final String UPDATEVALUES = "updatevalues";
	public static final String WHEREKEYS = "wherekeys";
	public static final String WHEREVAKUES = "wherevalues";
	public static final String FORM_BO = "form_bo";
	public static final String UITEMPLATE_MD_COMPONENT = "uitemplate_md_component";

	public static final String ID = "id";// 主键
	public static final String TS = "ts";// 时间戳

	
	@Override
	public void add(BOEntity entity) throws BusinessException {
		// Inserts the BO's datamap as one row of form_bo. Keys and values are taken from the same
		// unchanged HashMap, so the two lists line up index by index.
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, Object> datamap = entity.getDatamap();
		List<String> keys = new ArrayList<String>(datamap.keySet());
		List<Object> values = new ArrayList<Object>(datamap.values());

		map.put(TABLENAME, FORM_BO);
		map.put(KEYS, keys);
		map.put(VALUES, values);
		dynOperatorMapper.insert(map);
	}

	@Override
	public void update(BOEntity entity) throws BusinessException {
		// Updates the form_bo row whose pk_bo equals the entity's pk_bo, setting every column in
		// the datamap. busiext2 is first set to the current time text.
		entity.setBusiext2(getCurrentDate());
		Map<String, Object> map = new HashMap<String, Object>();

		Map<String, Object> datamap = entity.getDatamap();
		List<String> keys = new ArrayList<String>(datamap.keySet());
		map.put(TABLENAME, FORM_BO);
		map.put(UPDATEKEYS, keys);
		map.put(UPDATEVALUES, datamap);

		List<String> wherekeys = new ArrayList<String>();
		wherekeys.add("pk_bo");
		map.put(WHEREKEYS, wherekeys);

		Map<String, Object> wherevalues = new HashMap<String, Object>();
		wherevalues.put("pk_bo", entity.getPk_bo());

		map.put(WHEREVAKUES, wherevalues);
		dynOperatorMapper.update(map);
	}

	/**
	 * The BO is saved first so its pk_bo exists before the component is written. A component
	 * without pk_bo counts as new: it gets that pk_bo and is inserted with a new id. A component
	 * that already has pk_bo is updated by its id, and the BO's pk_bo is returned in both cases.
	 */
	public String saveMD(MDAggEntity mdAggEntity) throws BusinessException {
		String pk_bo = saveBO(mdAggEntity.getBoAggentity());
		if(mdAggEntity.getMdComponent()!=null){
			MDCompoentEntity mdComponent = mdAggEntity.getMdComponent();
			if (mdComponent.getPk_bo() == null) {
				mdComponent.setPk_bo(pk_bo);
				save(mdComponent);
			}else{
				update(mdComponent);
			}	
		}	
		return pk_bo;
	}

	/**
	 * 保存元数据
	 * 
	 * @param bOAggEntity
	 * @return
	 */
	public String saveBO(BOAggEntity bOAggEntity) throws BusinessException {
		BOEntity bo = bOAggEntity.getBo();
		String pk_bo = bo.getPk_bo();
		// A blank pk_bo means a new BO. The generated key is set on the entity and also in its
		// datamap, because add builds the insert only from the datamap.
		if (StringUtils.isBlank(pk_bo)) {
			// pk_bo 生成id
			pk_bo = GeneratePKUtil.generateId();
			bo.setPk_bo(pk_bo);
			bo.getDatamap().put("pk_bo", pk_bo);
			add(bo);
		} else {// pk_bo 存在 更新
			update(bo);
		}
		// Every attribute is tied to the saved pk_bo and then inserted. On the update path the
		// attributes also go through insertBatch rather than being updated.
		BOAttributeEntity[] boas = bOAggEntity.getBoas();
		if (boas != null && boas.length > 0) {
			for (BOAttributeEntity boa : boas) {
				boa.setPk_bo(pk_bo);
			}
		}
		saveBOAttrs(boas);
		return pk_bo;
	}

	public void saveBOAttrs(BOAttributeEntity[] boas) throws BusinessException {
		addBatch(boas);
	}

	/**
	 * Null or empty input does nothing. Each attribute gets a fresh pk_attribute and the tenant of
	 * the current invocation, and a null column length becomes 0. The passed entities are changed
	 * in place, then all of them go to insertBatch in one call.
	 */
	public void addBatch(BOAttributeEntity[] boas) throws BusinessException {
		if (boas == null || boas.length == 0) {
			return;
		} else {
			List<BOAttributeEntity> list = new ArrayList<>(boas.length);
			for (int index = 0; index < boas.length; index++) {
				BOAttributeEntity boa = boas[index];
				if (boa.getColumnlength() == null) {
					boa.setColumnlength(0);
				}
				String pk_boa = GeneratePKUtil.generateId();
				boa.setPk_attribute(pk_boa);
				boa.setTenantid(InvocationInfoProxy.getTenantid());
				list.add(boa);
			}
			bOAttrEntityMapper.insertBatch(list);
		}
	}

	/**
	 * A null or empty list returns without calling the mapper.
	 */
	public void deleteByIds(List<String> pk_bos) throws BusinessException {
		if (pk_bos == null || pk_bos.size() == 0) {
			return;
		}
		bOAttrEntityMapper.deleteByIds(pk_bos);
	}

	/**
	 * Inserts the component as a new uitemplate_md_component row with a newly generated id and ts
	 * set to the current time. Both values are written into the datamap, since the insert columns
	 * come only from the datamap.
	 */
	public void save(MDCompoentEntity mdComponent) throws BusinessException {
		String id = GeneratePKUtil.generateId();
		mdComponent.setId(id);
		mdComponent.getDatamap().put(ID, id);
		mdComponent.getDatamap().put(TS, getCurrentDate());

		Map<String, Object> boamap = new HashMap<String, Object>();
		Map<String, Object> boadatamap = mdComponent.getDatamap();
		List<String> boakeys = new ArrayList<String>(boadatamap.keySet());
		List<Object> boavalues = new ArrayList<Object>(boadatamap.values());

		boamap.put(TABLENAME, UITEMPLATE_MD_COMPONENT);
		boamap.put(KEYS, boakeys);
		boamap.put(VALUES, boavalues);
		dynOperatorMapper.insert(boamap);
	}

	/**
	 * Updates the uitemplate_md_component row that matches the component's id. The id and a fresh
	 * ts are put in the datamap first, so they are also among the columns being set.
	 */
	public void update(MDCompoentEntity mdComponent) throws BusinessException {
		mdComponent.getDatamap().put(ID, mdComponent.getId());
		mdComponent.getDatamap().put(TS, getCurrentDate());

		Map<String, Object> map = new HashMap<String, Object>();

		Map<String, Object> datamap = mdComponent.getDatamap();
		List<String> keys = new ArrayList<String>(datamap.keySet());
		map.put(TABLENAME, UITEMPLATE_MD_COMPONENT);
		map.put(UPDATEKEYS, keys);
		map.put(UPDATEVALUES, datamap);

		List<String> wherekeys = new ArrayList<String>();
		wherekeys.add(ID);
		map.put(WHEREKEYS, wherekeys);

		Map<String, Object> wherevalues = new HashMap<String, Object>();
		wherevalues.put(ID, mdComponent.getId());

		map.put(WHEREVAKUES, wherevalues);
		dynOperatorMapper.update(map);
	}

	/**
	 * Formats the current time with the pattern yyyy-MM-dd HH:mm:ss in the JVM default time zone.
	 * A new formatter is made on each call so none is shared between threads, because
	 * SimpleDateFormat is not thread-safe.
	 */
	private String getCurrentDate() {
		Date date = new Date();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return simpleDateFormat.format(date);
	}

}

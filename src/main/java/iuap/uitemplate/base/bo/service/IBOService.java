package iuap.uitemplate.base.bo.service;

import iuap.uitemplate.base.entity.BOEntity;
import iuap.uitemplate.base.ex.BusinessException;

public interface IBOService {
	/**
	 * 添加元数据节点
	 * 
	 * @param bo
	 * @throws BusinessException
	 */
	public void add(BOEntity bo) throws BusinessException;

	/**
	 * 更新元数据节点
	 * 
	 * @param bo
	 * @throws BusinessException
	 */
	public void update(BOEntity bo) throws BusinessException;
}

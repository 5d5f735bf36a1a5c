/*
 * Declares MyBatis repository operations on BOAttributeEntity records: query by example entity,
 * batch insert, and delete or fetch by lists of ids.
 */
package iuap.uitemplate.base.mybatis.mappers;

import com.yonyou.iuap.persistence.mybatis.anotation.MyBatisRepository;

import iuap.uitemplate.base.entity.BOAttributeEntity;

import java.util.List;

@MyBatisRepository
public interface BOAttrEntityMapper{
    public List<BOAttributeEntity> query(BOAttributeEntity boAttrEntity);
    public void insertBatch(List<BOAttributeEntity> boAttrEntityList);
    public void deleteByIds(List<String> boAttrIds);
    public List<BOAttributeEntity> queryBOAttrByIds(List<String> boAttrIds);

}

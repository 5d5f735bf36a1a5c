/*
 * Declares MyBatis repository lookups for BOEntity records, either by a list of ids or by an
 * example entity.
 */
package iuap.uitemplate.base.mybatis.mappers;

import com.yonyou.iuap.persistence.mybatis.anotation.MyBatisRepository;

import iuap.uitemplate.base.entity.BOEntity;

import java.util.List;

@MyBatisRepository
public interface BOEntityMapper{
    public List<BOEntity> queryBObyIds(List<String> boEntityIds);
    public List<BOEntity> query(BOEntity boEntity);
}

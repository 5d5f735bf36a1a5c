/*
 * Declares MyBatis operations that each take a generic parameter map; query returns its rows as
 * maps, while insert, update, delete and drop return nothing.
 */
package iuap.uitemplate.base.mybatis.mappers;

import com.yonyou.iuap.persistence.mybatis.anotation.MyBatisRepository;

import java.util.List;
import java.util.Map;

@MyBatisRepository
public interface DynOperatorMapper {

    public void insert(Map<String, Object> params);

    public List<Map<String, Object>> query(Map<String, Object> params);

    public void update(Map<String, Object> params);

    public void delete(Map<String, Object> params);

    public void drop(Map<String, Object> params);
}

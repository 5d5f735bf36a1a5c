/*
 * Caches serializable values under keys scoped by a region prefix. One of two stores is picked
 * once, at construction, from the platform cache type: a local map, or a per-tenant hash store
 * reached through the SaasCacheManager bean. Every get and put routes on that choice, and the
 * hash-store path reads the current tenant id at each call.
 */
package iuap.uitemplate.base.profile;

import com.yonyou.iuap.cache.SaasCacheManager;

import iuap.uitemplate.base.context.ContextHolder;
import iuap.uitemplate.base.context.InvocationInfoProxy;
import iuap.uitemplate.base.context.Platform;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SaasCacheAdaptor<V extends Serializable> {

    private Map<String, V> cache = null;

    private SaasCacheManager saasCacheMgr;

    private boolean isRedisType = false;

    private String region = "";

    public SaasCacheAdaptor(String pRegion) {

        // A region "tpl" becomes "tpl:", so in the local map key "a" is stored as "tpl:a".
        region = pRegion + ":";
        // This is a suffix match, checked before "2": a type ending in "1" selects the map.
        if (StringUtils.endsWithIgnoreCase(Platform.getCacheType(), "1")) {
            cache = new HashMap<String, V>();
        } else if (StringUtils.endsWithIgnoreCase(Platform.getCacheType(), "2")) {
            saasCacheMgr = ContextHolder.getContext().getBean(SaasCacheManager.class);
            isRedisType = true;
        }
    }

    @SuppressWarnings("unchecked")
    public V get(String key) {
        if (isRedisType) {
            return (V) saasCacheMgr.hget(InvocationInfoProxy.getInstance().getTenantId(), this.region, key);
        } else {
            return cache.get(region + key);
        }
    }

    public void put(String key, V value) {
        if (isRedisType) {
            saasCacheMgr.hset(InvocationInfoProxy.getInstance().getTenantId(), this.region, key, value);
        } else {
            cache.put(region + key, value);
        }
    }

}

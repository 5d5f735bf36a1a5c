/*
 * Holds one InvocationInfo per thread behind a single shared instance, so code serving a request
 * can read the current user and tenant without passing them along. The tenant id methods fall back
 * to the iuap platform's own context when no info or tenant is bound here.
 */
package iuap.uitemplate.base.context;

/**
 * 调用信息
 * 目前只针对一次请求
 */
public class InvocationInfoProxy {

	private static InvocationInfoProxy instance = new InvocationInfoProxy();
	
	private ThreadLocal<InvocationInfo> infoLocal = new ThreadLocal<InvocationInfo>();
	
	private InvocationInfoProxy(){
		
	}
	
	public static InvocationInfoProxy getInstance(){
		return instance;
	}
	
	public InvocationInfo getInvocationInfo(){
		return this.infoLocal.get();
	}
	
	public void setInvocationInfo(InvocationInfo info){
		this.infoLocal.set(info);
	}

	/**
	 * Requires an InvocationInfo bound on this thread; unlike the tenant methods it has no
	 * fallback.
	 */
	public String getUserId() {
		InvocationInfo info = getInvocationInfo();
		return info.getUserId();
	}

	public void setUserId(String userId) {
		InvocationInfo info = getInvocationInfo();
		info.setUserId(userId);
	}
	
	public String getTenantId() {
		InvocationInfo info = getInvocationInfo();
		if(info != null && info.getTenant() != null)
			return info.getTenant().getTenantId();
		return com.yonyou.iuap.context.InvocationInfoProxy.getTenantid();
		
	}

	public void setTenantId(String tenantId) {
		InvocationInfo info = getInvocationInfo();
		if(info != null && info.getTenant() != null)
			info.getTenant().setTenantId(tenantId);
		else
			com.yonyou.iuap.context.InvocationInfoProxy.setTenantid(tenantId);
	}
	
	public Tenant getTenant(){
		InvocationInfo info = getInvocationInfo();
		if(info != null)
			return info.getTenant();
		// The returned Tenant is not stored, so changes made to it are not kept.
		return new Tenant();
	}
	
	public void setTenant(Tenant tenant){
		InvocationInfo info = getInvocationInfo();
		if(info != null)
			info.setTenant(tenant);
	}
	
	public void reset(){
		if(getInvocationInfo() != null)
			setInvocationInfo(null);
	}
}

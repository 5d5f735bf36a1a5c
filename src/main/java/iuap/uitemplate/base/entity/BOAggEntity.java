/*
 * Pairs a header entity with its attribute entities; the array is copied on set and get, so
 * callers cannot change its slots.
 */
package iuap.uitemplate.base.entity;

/**
 * 元数据聚合VO
 *
 */
public class BOAggEntity {

	//表头
	private BOEntity bo;
	//表体
	private BOAttributeEntity[] boas;

	public BOEntity getBo() {
		return bo;
	}
	public void setBo(BOEntity bo) {
		this.bo = bo;
	}
	public BOAttributeEntity[] getBoas() {
		return boas == null ? null : boas.clone();
	}
	public void setBoas(BOAttributeEntity[] boas) {
		this.boas = boas == null ? null : boas.clone();
	}
}

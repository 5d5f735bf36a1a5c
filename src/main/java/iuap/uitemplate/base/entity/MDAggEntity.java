/*
 * Pairs one business object aggregate with one metadata component record, both held by reference
 * through plain getters and setters with no checks or copying.
 */
package iuap.uitemplate.base.entity;

/**
 * 统一实体类
 */
public class MDAggEntity {
    //业务实体类
    private BOAggEntity boAggentity;
    //元实体
    private MDCompoentEntity mdComponent;

    public BOAggEntity getBoAggentity() {
        return boAggentity;
    }

    public void setBoAggentity(BOAggEntity boAggentity) {
        this.boAggentity = boAggentity;
    }

    public MDCompoentEntity getMdComponent() {
        return mdComponent;
    }

    public void setMdComponent(MDCompoentEntity mdComponent) {
        this.mdComponent = mdComponent;
    }
}

/*
 * Checks that metadata aggregates saved through BOServiceImpl can be read back through
 * BOQueryServiceImpl, are updated in place when saved again, lose their attributes on deleteByIds,
 * and give empty results for unknown keys. Both services come from the one shared webapp, and the
 * tenant cookie "t1" is put in place once before any test runs. Every query passes the same "t1"
 * tenant and the per-test compId, so rows from other tests stay out of the counts.
 */
package iuap.uitemplate.base.bo.service.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import iuap.uitemplate.base.context.AuthUtil;
import iuap.uitemplate.base.entity.BOAggEntity;
import iuap.uitemplate.base.entity.BOAttributeEntity;
import iuap.uitemplate.base.entity.BOEntity;
import iuap.uitemplate.base.entity.MDAggEntity;
import iuap.uitemplate.base.entity.MDCompoentEntity;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.servlet.http.Cookie;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.WebApplicationContext;
import org.tordalio.TestWebApp;

public class BOServiceImplTest {

	private static BOServiceImpl boService;
	private static BOQueryServiceImpl queryService;
	/**
	 * JUnit Jupiter makes a new instance for each test method by default, so each test gets its
	 * own compId and the rows it saves.
	 */
	private final String compId = UUID.randomUUID().toString();

	@BeforeAll
	public static void start() throws Exception {
		WebApplicationContext ctx = TestWebApp.context();
		boService = ctx.getBean(BOServiceImpl.class);
		queryService = ctx.getBean(BOQueryServiceImpl.class);
		// Runs once per class, before any test; the saves below depend on this tenant being set.
		AuthUtil.setAuth(new MockHttpServletRequest(), new Cookie[] { new Cookie("tenantid", "t1") });
	}

	/**
	 * Builds one aggregate from a BO whose code is entityName and whose pk_metadata is
	 * "md_"+compId, with one required attribute for each code. The component is "c_"+compId,
	 * related to compId, with tenant t1. For example, md("order", "code", "name") gives two
	 * required attributes.
	 */
	private MDAggEntity md(String entityName, String... attrCodes) {
		BOEntity bo = new BOEntity();
		bo.setBo_code(entityName);
		bo.setPk_metadata("md_" + compId);
		BOAttributeEntity[] boas = new BOAttributeEntity[attrCodes.length];
		for (int i = 0; i < attrCodes.length; i++) {
			boas[i] = new BOAttributeEntity();
			boas[i].setCode(attrCodes[i]);
			boas[i].setRequired(true);
		}
		BOAggEntity boAgg = new BOAggEntity();
		boAgg.setBo(bo);
		boAgg.setBoas(boas);
		MDCompoentEntity comp = new MDCompoentEntity();
		comp.setMd_component_id("c_" + compId);
		comp.setMd_entity_name(entityName);
		comp.setRelation_component_id(compId);
		comp.setTenant_id("t1");
		MDAggEntity md = new MDAggEntity();
		md.setBoAggentity(boAgg);
		md.setMdComponent(comp);
		return md;
	}

	@Test
	public void savesThenReadsBackByComponent() throws Exception {
		String pkOrder = boService.saveMD(md("order", "code", "name"));
		String pkItem = boService.saveMD(md("item", "qty"));

		// Both entities were saved under the same relation_component_id, so listing by compId
		// finds both.
		assertEquals(2, queryService.getMDAggEntityListNew(compId, "t1").size());
		MDAggEntity order = queryService.getMDAggEntity(compId, "order", "t1");
		assertNotNull(order.getMdComponent().getId());
		assertEquals(pkOrder, order.getBoAggentity().getBo().getPk_bo());
		BOAttributeEntity[] boas = order.getBoAggentity().getBoas();
		assertEquals(2, boas.length);
		// md() sets no tenant on attributes, yet a saved attribute is expected to carry "t1".
		assertEquals("t1", boas[0].getTenantid());
		assertTrue(boas[0].isRequired());
		assertEquals(1, queryService.getMDAggEntity(compId, "item", "t1").getBoAggentity().getBoas().length);

		// Both saved components share md_component_id "c_"+compId, hence 2.
		assertEquals(2, queryService.getMDComponentListBypkMd("c_" + compId).size());
		assertEquals("order", queryService.getBOEntityByPk_metadata("md_" + compId, pkOrder).getBo_code());
		assertEquals(1, queryService.getBOAggEntityByPK_Metadata("md_" + compId, pkItem).getBoas().length);
	}

	@Test
	public void savesAgainAsUpdate() throws Exception {
		// The same md object is saved twice. The second save must return the first pk_bo and must
		// not add a component.
		MDAggEntity md = md("order", "code");
		String pk_bo = boService.saveMD(md);
		md.getBoAggentity().getBo().setBo_name("Order");
		md.getMdComponent().setDisplayname("订单");
		// Attributes are emptied before the second save; only bo_name and displayname are checked
		// afterwards.
		md.getBoAggentity().setBoas(new BOAttributeEntity[0]);
		assertEquals(pk_bo, boService.saveMD(md));

		List<MDCompoentEntity> comps = queryService.getMDComponentList(compId, "t1");
		assertEquals(1, comps.size());
		assertEquals("订单", comps.get(0).getDisplayname());
		// A null pk_metadata still finds the BO by pk_bo alone.
		BOEntity bo = queryService.getBOEntityByPk_metadata(null, pk_bo);
		assertEquals("Order", bo.getBo_name());
		// busiext2 is never set by the test, so the save itself must fill it in.
		assertNotNull(bo.getBusiext2());
	}

	@Test
	public void deletesAttributesOfGivenBOs() throws Exception {
		String pk_bo = boService.saveMD(md("order", "code", "name"));
		// An empty id list deletes nothing: both attributes are still there on the next line.
		boService.deleteByIds(Collections.emptyList());
		assertEquals(2, queryService.getBOAttributeEntityByPkBO(pk_bo).size());
		boService.deleteByIds(Collections.singletonList(pk_bo));
		assertEquals(0, queryService.getBOAttributeEntityByPkBO(pk_bo).size());
	}

	@Test
	public void unknownComponentOrEntityGivesEmptyResult() throws Exception {
		boService.saveMD(md("order", "code"));
		// An unknown component or entity name gives an aggregate whose component is null, not a
		// null aggregate.
		assertNull(queryService.getMDAggEntity("unknown", "order", "t1").getMdComponent());
		assertNull(queryService.getMDAggEntity(compId, "unknown", "t1").getMdComponent());
		assertNull(queryService.getBOAggEntityByPK_Metadata("unknown", null));
		// The quoted pk is matched as a literal value, so it returns no rows.
		assertEquals(0, queryService.getBOAttributeEntityByPkBO("x' or '1'='1").size());
	}
}

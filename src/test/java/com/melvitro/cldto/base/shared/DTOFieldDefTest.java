/*
 * Tests build definitions either through field, which fills every constructor argument with fixed
 * values and a chosen dcmgrp, or through the no-argument constructor and the text setters. The
 * helper tags parses a dcmgrp by building such a definition and reading back its tag vector, and
 * assertTag checks both the packed tag and the vm. The tests cover stored attributes, dcmgrp
 * parsing, text setter parsing, database and foreign classification, toString content and a
 * serialization round trip.
 */
package com.melvitro.cldto.base.shared;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Vector;

import org.junit.Test;

/** 
 * Tests the jobs of DTOFieldDef and the rules they rest on. 
 */
public class DTOFieldDefTest {
	
	//a definition with every attribute set, and the given dcmgrp
	private static DTOFieldDef field(String dcmgrp, DTOFieldDef parentWith) {
		// Each attribute gets a distinct value, so the toString test can find each one by its
		// text.
		return new DTOFieldDef("studyDate", "STUDY_DATE", "java.util.Date", "DATE", 8, 3, "yyyyMMdd",
				dcmgrp, true, "PATIENT_ID", "date of the study", "Patient", true,
				DTOFieldDef.OBJ_TYPE_DATE, "STUDY", 5, 2, DTOFieldDef.CHILD, parentWith);
	}
	
	@SuppressWarnings("unchecked")
	private static Vector<DtoDcmTag> tags(String dcmgrp) {
		return field(dcmgrp, null).getDcmTags();
	}
	
	/**
	 * The expected tag is packed as group << 16 | element, so 0x00080020 means group 0008, element
	 * 0020.
	 */
	private static void assertTag(int tag, int vm, DtoDcmTag dcmTag) {
		assertEquals(tag, dcmTag.getTag());
		assertEquals(vm, dcmTag.getVm());
	}
	
	@Test
	public void fullConstructorStoresEveryAttribute() {
		DTOFieldDef parent = new DTOFieldDef();
		DTOFieldDef f = field("0008,0020", parent);
		assertEquals("studyDate", f.getName());
		assertEquals("STUDY_DATE", f.getDbname());
		assertEquals("java.util.Date", f.getJtype());
		assertEquals("DATE", f.getDbtype());
		assertEquals(8, f.getLen());
		assertEquals(3, f.getIndex());
		assertEquals("yyyyMMdd", f.getContains());
		assertEquals("0008,0020", f.getDcmgrp());
		assertTrue(f.isPrimary());
		assertEquals("PATIENT_ID", f.getForeign());
		assertEquals("date of the study", f.getDescription());
		assertEquals("Patient", f.getReferenceClass());
		assertTrue(f.isDbindex());
		assertEquals(DTOFieldDef.OBJ_TYPE_DATE, f.getObjTypeIndex());
		assertEquals("STUDY", f.getDbTable());
		assertEquals(5, f.getDtoDictIndex());
		assertEquals(2, f.getDtoGroupIndex());
		assertEquals(DTOFieldDef.CHILD, f.getRelationType());
		assertSame(parent, f.getParentWith());
	}
	
	@Test
	public void dcmgrpMapsToTagsInOrder() {
		Vector<DtoDcmTag> t = tags("0008,0020.1-0010,0010");
		assertEquals(2, t.size());
		// "0008,0020.1" gives group 0x0008 and element 0x0020, packed to 0x00080020, with vm 1.
		assertTag(0x00080020, 1, t.get(0));
		// no ".vm": -1, not the vm of the entry before
		assertTag(0x00100010, -1, t.get(1));
	}
	
	@Test
	public void dcmgrpParsingRules() {
		// hex group and element, decimal vm
		assertTag(0x7FE0001A, 10, tags("7FE0,001A.10").get(0));
		// a single trailing comma is dropped
		Vector<DtoDcmTag> t = tags("0010,0010,-0010,0020.2,");
		// Splitting on '-' gives "0010,0010," and "0010,0020.2,", and each loses its trailing
		// comma before parsing.
		assertTag(0x00100010, -1, t.get(0));
		assertTag(0x00100020, 2, t.get(1));
		// A null or empty dcmgrp yields null rather than an empty vector, so callers of getDcmTags
		// must check for null.
		assertNull(tags(null));
		assertNull(tags(""));
		// a malformed entry does not throw, and the tags before it stay
		assertEquals(1, tags("0008,0020-XYZ").size());
	}
	
	@Test
	public void fillFromText() throws Exception {
		DTOFieldDef f = new DTOFieldDef();
		f.setName("patientId");
		f.setDbname("PATIENT_ID");
		// Text with surrounding spaces, such as " 4 ", must still parse to the number.
		f.setIndex(" 4 ");
		f.setLen(" 64 ");
		f.setPrimary("TRUE");
		f.setDbindex("TRUE");
		assertEquals("patientId", f.getName());
		assertEquals("PATIENT_ID", f.getDbname());
		assertEquals(4, f.getIndex());
		assertEquals(64, f.getLen());
		assertTrue(f.isPrimary());
		assertTrue(f.isDbindex());
	}
	
	@Test
	public void textSetterRules() throws Exception {
		DTOFieldDef f = new DTOFieldDef();
		// A null or empty index must throw and leave the index at its default of -1.
		for (String index : new String[] {null, ""}) {
			try {
				f.setIndex(index);
				fail("setIndex(" + index + ") must throw");
			} catch (Exception e) {
				assertEquals(-1, f.getIndex());
			}
		}
		// A blank or null length gives 0 instead of throwing, unlike setIndex.
		f.setLen("  ");
		assertEquals(0, f.getLen());
		f.setLen(null);
		assertEquals(0, f.getLen());
		// "true" is matched without regard to case, and any other text, including "yes" and "1",
		// gives false.
		f.setPrimary("tRuE");
		f.setDbindex("true");
		assertTrue(f.isPrimary() && f.isDbindex());
		f.setPrimary("yes");
		f.setDbindex("1");
		assertFalse(f.isPrimary() || f.isDbindex());
	}
	
	// the type, group and parentWith getters are checked in fullConstructorStoresEveryAttribute
	@Test
	public void classifyDbFieldAndForeign() {
		// The full definition has both dbname and foreign set. A fresh definition, or one with
		// both set to null, counts as neither.
		DTOFieldDef f = field("", null);
		assertTrue(f.isDbField());
		assertTrue(f.isForeign());
		DTOFieldDef g = new DTOFieldDef();
		assertFalse(g.isDbField());
		assertFalse(g.isForeign());
		g.setDbname(null);
		g.setForeign(null);
		assertFalse(g.isDbField());
		assertFalse(g.isForeign());
	}
	
	@Test
	public void toStringListsAttributesAndTags() {
		// Each value is expected between '>' and '<'. The numbers are the ones field passes, for
		// example len 8, index 3 and dtoDictIndex 5.
		String s = field("0008,0020.1-0010,0010", null).toString();
		for (String part : new String[] {">studyDate<", ">STUDY_DATE<", ">java.util.Date<", ">DATE<", ">8<", ">3<",
				">yyyyMMdd<", "primary = >true<", ">PATIENT_ID<", ">date of the study<", ">Patient<", ">STUDY<", "dbindex = >true<", ">5<", "objTypeIndex = >6<",
				"dcmTags = >[0008,0020.1, 0010,0010]<", "fieldType = >3"})
			assertTrue(part, s.contains(part));
	}
	
	@Test
	public void serializesWithTags() throws Exception {
		// The parent is itself a full definition, so the round trip also covers a nested
		// parentWith.
		DTOFieldDef f = field("0008,0020.1-0010,0010", field("", null));
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(f);
		DTOFieldDef back = (DTOFieldDef) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		assertEquals(f.toString(), back.toString());
		assertEquals(f.getDtoGroupIndex(), back.getDtoGroupIndex());
		assertEquals("studyDate", back.getParentWith().getName());
		// The second tag must keep its vm of -1 after deserialization.
		assertTag(0x00100010, -1, (DtoDcmTag) back.getDcmTags().get(1));
	}
}

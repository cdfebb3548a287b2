package com.melvitro.cldto.base.shared;

import java.io.Serializable;
import java.util.Vector;

/** 
 * This class Defines for every Member of a DTO specific Database Server independent information. 
 */
public class DTOFieldDef implements Serializable {
   
	private static final long serialVersionUID = 3596687463032739914L;
	
	//the name of the DTO member (variable)
	private String name      = "";
	//the name of the corresponding database field
	private String dbname    = ""; 
	//the java type of the DTO member (variable)
	private String jtype     = ""; 
	//the type of the corresponding database field
	private String dbtype    = ""; 
	//if a maximum Length of the field is known
	private int len          = -1;
	//shows some very independent index of a DTO member
	private int index        = -1;
	//special (String format) content
	private String contains  = "";
	
	//group, element in which this field appears in Dicom Object
	private String dcmgrp    = "";
	//if it is a primary key
	private boolean primary = false;
	// field is used as foreign key
	private String foreign   = "";
	//a short description
	private String description= "";
	//shows a reference from a foreign key to a column of a table(of another class)
	private String referenceClass = "";
	//the name of the corresponding database table
	private String dbTable  = "";
	private boolean dbindex = false;
	//Dicom Tags
	private Vector<DtoDcmTag> dcmTags = null;
	
	//index of field type object in DTO
	private int dtoDictIndex     = -1;
	//index of java type
	private int objTypeIndex     = OBJ_TYPE_OBJ;
	/**
	 * Values for objTypeIndex. It defaults to OBJ_TYPE_OBJ.
	 */
	public static final int OBJ_TYPE_OBJ = 0;
	public static final int OBJ_TYPE_STRING = 1;
	public static final int OBJ_TYPE_INTEGER = 2;
	public static final int OBJ_TYPE_BOOLEAN = 3;
	public static final int OBJ_TYPE_SHORT = 4;
	public static final int OBJ_TYPE_LONG = 5;
	//field of java.util.Date
	public static final int OBJ_TYPE_DATE = 6;
	//field for DTO objects
	public static final int OBJ_TYPE_DTO = 7;
	//field for arraylist with DTO objects
	public static final int OBJ_TYPE_ARRAYLIST_WITH_DTO = 8;
	public static final int OBJ_TYPE_ARRAYLIST_WITH_STRING = 9;
	public static final int OBJ_TYPE_ARRAYLIST_WITH_BYTE_Arr = 10;
	public static final int OBJ_TYPE_STRING_Arr = 11;
	public static final int OBJ_TYPE_ABSOLUTE_DATE = 12;
	
	//if it is a field that has to do with other fields (ArrayList size field, double/float corresponding unit field)
	private DTOFieldDef parentWith = null;

	
	/**
	 * Holds one of the constants below, or -1 when unset. The value 1 is not defined here.
	 */
	private int relationType = -1;   
	//field of DTO class
	public static final int DBField = 0;
	public static final int NO_DBField = 2;
	
	public static final int CHILD = 3;
	public static final int PARENT = 4;
	
	//index of DTO group that field belongs to
	public int dtoGroupIndex = -1;
	
	public DTOFieldDef(String name, String dbname, String jtype, String dbtype,
			  int    len, 	int    index, 		String contains,
			  String dcmgrp, 	boolean primary, 	String foreign, String descr, String referenceClass, boolean dbIndex, int objTypeIndex, String dbTable, int dtoRef, int dtoGroupIndex, int rType, DTOFieldDef parentWith) {
		this.name   = name;
		this.parentWith = parentWith;
		this.objTypeIndex = objTypeIndex;
		this.dbname = dbname;
		this.jtype  = jtype;
		this.dbtype = dbtype;
		this.len    = len;
	    this.index  = index;
	    this.contains = contains;
	    this.dcmgrp = dcmgrp;
	    this.primary = primary; 
		this.foreign = foreign; 
		this.description  = descr;
		this.referenceClass = referenceClass;
		this.dbindex = dbIndex;
		this.dbTable  = dbTable;
		// The dtoRef argument is stored as dtoDictIndex.
		this.dtoDictIndex  = dtoRef;
		this.dtoGroupIndex = dtoGroupIndex;
		this.relationType  = rType;
		
		// dcmgrp has the form "gggg,eeee[.vm]-gggg,eeee[.vm]-..." with hex group and element
		if (dcmgrp!=null && dcmgrp.length()>0) {
			try {
			  // dcmTags stays null when dcmgrp is null or empty, and also after the no-argument
			  // constructor, so getDcmTags() can return null.
			  dcmTags = new Vector<DtoDcmTag>();
			  String[] tags = dcmgrp.split("-");
			  
			  int groupInt = -1;
			  int elemInt  = -1;
			  int vmInt    = -1;
			  for (int i=0;i<tags.length;i++) {
				  String elem = tags[i];
				  // A single trailing comma is dropped, so "1A,2B," parses like "1A,2B".
				  if (elem.charAt(elem.length()-1)==',') elem = elem.substring(0,elem.length()-1);
				  int commaIndex = elem.indexOf(',');
				  // Group and element are parsed as hex and vm as decimal, so "1A,2B.3" gives
				  // group 26, element 43, vm 3.
				  groupInt = Integer.parseInt(elem.substring(0,commaIndex),16);
				  
				  int dotIndex = elem.indexOf('.');
				  if (dotIndex != -1) {
				     elemInt = Integer.parseInt(elem.substring(commaIndex+1, dotIndex),16);
				     vmInt   = Integer.parseInt(elem.substring(dotIndex+1));
				  }
				  else { 
					 elemInt = Integer.parseInt(elem.substring(commaIndex+1),16);
				  }
			  // vmInt is -1 when the entry has no dot.
			  DtoDcmTag dtodcm = new DtoDcmTag(vmInt,DtoUtil.tagsValueOf(groupInt,elemInt));
			  dcmTags.addElement(dtodcm);
			  // Reset after each tag so a tag without a ".vm" suffix gets -1 and does not inherit
			  // the previous tag's vm.
			  vmInt   =  -1;
			  }
			} catch(Exception e) {
			 	e.printStackTrace();	
			}
		}
		
	}//constructor
	
	
	@Override
	public String toString() {
		// relationType is printed under the label "fieldType".
		return("DTOFieldDef.toString() ..........\n"
				+" name = >"+name+"<  dbname = >"+dbname+"<  jtype = >"+jtype+"<  dbtype = >"+dbtype+"<\n"
				+"  // len = >"+len+"<  index = >"+index+"<  contains = >"+contains+"<  dcmgrp = >"+dcmgrp+"<\n"
				+"  // primary = >"+primary+"<  foreign = >"+foreign+"<  description = >"+description+"<  referenceClass = >"+referenceClass+"<\n"			
				+"  // dbTable = >"+dbTable+"<  dbindex = >"+dbindex+"<  dcmTags = >"+dcmTags+"<  dtoDictIndex = >"+dtoDictIndex+"<  objTypeIndex = >"+objTypeIndex+"<  fieldType = >"+relationType
				);		
	}
	

	public DTOFieldDef() {
		
	}//constructor
	

	public String getContains() {
		return contains;
	}

	public void setContains(String contains) {
		this.contains = contains;
	}

	public String getDbname() {
		return dbname;
	}

	public void setDbname(String dbname) {
		this.dbname = dbname;
	}

	public String getDbtype() {
		return dbtype;
	}

	public void setDbtype(String dbtype) {
		this.dbtype = dbtype;
	}

	public String getDcmgrp() {
		return dcmgrp;
	}

	public void setDcmgrp(String dcmgrp) {
		this.dcmgrp = dcmgrp;
	}

	public String getForeign() {
		return foreign;
	}

	public void setForeign(String foreign) {
		this.foreign = foreign;
	}
	
	/**
	 * Any non-empty foreign value marks the field as a foreign key.
	 */
	public boolean isForeign() {
		return(foreign != null && foreign.length() > 0) ? true : false;
	}
	
	public int getIndex() {
		return index;
	}

	/**
	 * Null or empty input throws. Other text must parse as a decimal int after trimming.
	 */
	public void setIndex(String index)  throws Exception{
		if (index == null || index.length() == 0)
			throw new Exception("!!! ERROR undefined Index for this Column !!");
		
		this.index = Integer.parseInt(index.trim());		
	}

	public String getJtype() {
		return jtype;
	}

	public void setJtype(String jtype) {
		this.jtype = jtype;
	}

	public int getLen() {
		return len;
	}

	/**
	 * A null or blank length is stored as 0, not as the -1 default. Non-numeric text throws
	 * NumberFormatException.
	 */
	public void setLen(String len) {
		if (len == null || len.length() == 0 || len.trim().length() == 0)
		    this.len = 0;
		    else this.len = Integer.parseInt(len.trim());
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isPrimary() {
		return primary;
	}

	/**
	 * Only "TRUE" in any letter case sets true. A null argument throws NullPointerException.
	 */
	public void setPrimary(String primary) {
		if (primary.equalsIgnoreCase("TRUE"))
			this.primary = true;         
	    else this.primary = false;
	}


	public String getDescription() {
		return description;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	/**
	 * Only "TRUE" in any letter case sets true. A null argument throws NullPointerException.
	 */
	public void setDbindex(String dbindex) {
		if (dbindex.equalsIgnoreCase("TRUE"))
			this.dbindex = true;         
	    else this.dbindex = false;		
	}


	public boolean isDbindex() {
		return this.dbindex;
	}


	public String getReferenceClass() {
		return referenceClass;
	}


	public void setReferenceClass(String referenceClass) {
		this.referenceClass = referenceClass;
	}


	public String getDbTable() {
		return dbTable;
	}


	public void setDbTable(String dbtable) {
		this.dbTable = dbtable;
	}


	public Vector getDcmTags() {
		return dcmTags;
	}
	
	/**
	 * Any non-empty dbname makes this a database field.
	 */
	public boolean isDbField() {
		return(dbname == null || dbname.length() == 0) ? false : true;
	}


	public int getDtoDictIndex() {
		return dtoDictIndex;
	}


	public int getObjTypeIndex() {
		return objTypeIndex;
	}


	public void setObjTypeIndex(int objTypeIndex) {
		this.objTypeIndex = objTypeIndex;
	}


	public DTOFieldDef getParentWith() {
		return parentWith;
	}


	public void setParentWith(DTOFieldDef parentWith) {
		this.parentWith = parentWith;
	}
	
	public int getDtoGroupIndex() {
		return dtoGroupIndex;
	}

	/**
	 * Takes a short, although the field and getter are int.
	 */
	public void setDtoGroupIndex(short dtoGroupIndex) {
		this.dtoGroupIndex = dtoGroupIndex;
	}


	public int getRelationType() {
		return relationType;
	}


	public void setRelationType(int relationType) {
		this.relationType = relationType;
	}
}

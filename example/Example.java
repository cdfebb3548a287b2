import com.melvitro.cldto.base.shared.DTOFieldDef;

/** 
 * Builds two DTO member definitions and prints them with their Dicom Tags. 
 */
public class Example {
	
	public static void main(String[] args) throws Exception {
		//full constructor: Study Date (0008,0020) and Study Time (0008,0030), the first with vm 1
		DTOFieldDef studyDate = new DTOFieldDef("studyDate", "STUDY_DATE", "java.util.Date", "DATE",
				-1, 1, "", "0008,0020.1-0008,0030", false, "", "date of the study", "", true,
				DTOFieldDef.OBJ_TYPE_DATE, "STUDY", 0, 0, DTOFieldDef.DBField, null);
		System.out.println(studyDate);
		
		//filled from text, as read from a definition file; only the full constructor parses dcmgrp to Dicom Tags
		DTOFieldDef patientId = new DTOFieldDef();
		patientId.setName("patientId");
		patientId.setDbname("PATIENT_ID");
		patientId.setJtype("java.lang.String");
		patientId.setDbtype("VARCHAR");
		patientId.setDbTable("PATIENT");
		patientId.setIndex(" 2 ");
		patientId.setLen("64");
		patientId.setPrimary("true");
		patientId.setDbindex("TRUE");
		patientId.setObjTypeIndex(DTOFieldDef.OBJ_TYPE_STRING);
		patientId.setRelationType(DTOFieldDef.DBField);
		System.out.println(patientId);
	}
}

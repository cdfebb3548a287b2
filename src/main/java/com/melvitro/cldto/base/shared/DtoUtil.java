package com.melvitro.cldto.base.shared;

/** 
 * Helper methods for DTOs. 
 */
public class DtoUtil {
	
	/**
	 * Joins a Dicom group and element to one tag: group in the high 16 bits, element in the low 16.
	 */
	public static int tagsValueOf(int group, int element) {
		return (group << 16) | (element & 0xFFFF);
	}
}

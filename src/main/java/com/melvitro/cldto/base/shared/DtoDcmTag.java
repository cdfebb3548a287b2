package com.melvitro.cldto.base.shared;

import java.io.Serializable;

/** 
 * One Dicom Tag a DTO member maps to, with its value multiplicity. 
 */
public class DtoDcmTag implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	//value multiplicity, -1 when not given
	private int vm  = -1;
	//group in the high 16 bits, element in the low 16
	private int tag = 0;
	
	public DtoDcmTag(int vm, int tag) {
		this.vm  = vm;
		this.tag = tag;
	}//constructor
	
	public int getVm() {
		return vm;
	}
	
	public int getTag() {
		return tag;
	}
	
	@Override
	public String toString() {
		// the tag as dcmgrp writes it: "gggg,eeee.vm" in hex, without ".vm" when vm is -1
		return String.format("%04X,%04X", tag >>> 16, tag & 0xFFFF)+(vm == -1 ? "" : "."+vm);
	}
}

/*
 * Holds two lists of DietAction, one customized and one system, and creates each list lazily on
 * first read so that callers never receive null.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme.diet;

import java.util.ArrayList;
import java.util.List;

/**
 * 饮食动作
 */
public class DietActionList {

	List<DietAction> customizedList;
	List<DietAction> systemList;

	public List<DietAction> getCustomizedList() {
		// The new empty list is stored in the field, so items added through the returned list stay
		// in this object. Setting null through the setter brings back this lazy creation on the
		// next read.
		if (null == customizedList) {
			customizedList = new ArrayList<>();
		}
		return customizedList;
	}

	public List<DietAction> getSystemList() {
		if (null == systemList) {
			systemList = new ArrayList<>();
		}
		return systemList;
	}

	public void setCustomizedList(List<DietAction> customizedList) {
		this.customizedList = customizedList;
	}

	public void setSystemList(List<DietAction> systemList) {
		this.systemList = systemList;
	}
}

/*
 * Carries a Long id and a qrUrl string through plain getters and setters, with no logic of its
 * own.
 */
package com.tortelin.trainer.assistant.domain.trainProgramme.diet;

public class SaveDietPlan {

	Long id;
	String qrUrl;

	public Long getId() {
		return id;
	}

	public String getQrUrl() {
		return qrUrl;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setQrUrl(String qrUrl) {
		this.qrUrl = qrUrl;
	}
}

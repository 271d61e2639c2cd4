/*
 * Immutable pair of a date string and a quota value, one per usage row.
 */
package com.cc.test.internetusage;

public class DSLEntry {

	private String date;
	private double quota;

	public DSLEntry(String date, double quota) {
		this.date = date;
		this.quota = quota;
	}

	public String getDate() {
		return date;
	}

	public double getQuota() {
		return quota;
	}
}

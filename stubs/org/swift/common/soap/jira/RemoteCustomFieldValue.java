/*
 * Stand-in for the JIRA SOAP client library, which no registry serves: written from the
 * calls this project makes.
 */
package org.swift.common.soap.jira;

public class RemoteCustomFieldValue {

	private String customfieldId;
	private String key;
	private String[] values;

	public RemoteCustomFieldValue(String customfieldId, String key, String[] values) {
		this.customfieldId = customfieldId;
		this.key = key;
		this.values = values;
	}

	public String getCustomfieldId() {
		return customfieldId;
	}

	public String[] getValues() {
		return values;
	}
}

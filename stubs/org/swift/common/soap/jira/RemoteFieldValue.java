/*
 * Stand-in for the JIRA SOAP client library, which no registry serves: written from the
 * calls this project makes.
 */
package org.swift.common.soap.jira;

public class RemoteFieldValue {

	private String id;
	private String[] values;

	public RemoteFieldValue(String id, String[] values) {
		this.id = id;
		this.values = values;
	}

	public String getId() {
		return id;
	}

	public String[] getValues() {
		return values;
	}
}

/*
 * Stand-in for the JIRA SOAP client library, which no registry serves: written from the
 * calls this project makes.
 */
package org.swift.common.soap.jira;

public class RemoteComment {

	private String body;
	private String updateAuthor;

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getUpdateAuthor() {
		return updateAuthor;
	}

	public void setUpdateAuthor(String updateAuthor) {
		this.updateAuthor = updateAuthor;
	}
}

/*
 * Stand-in for the JIRA SOAP client library, which no registry serves: written from the
 * calls this project makes.
 */
package org.swift.common.soap.jira;

import java.rmi.RemoteException;

public class RemotePermissionException extends RemoteException {

	private static final long serialVersionUID = 1L;

	public RemotePermissionException(String message) {
		super(message);
	}
}

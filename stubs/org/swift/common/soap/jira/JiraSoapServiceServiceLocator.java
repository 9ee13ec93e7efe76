/*
 * Stand-in for the JIRA SOAP client library, which no registry serves: written from the
 * calls this project makes.
 */
package org.swift.common.soap.jira;

import java.net.URL;

/**
 * Hands out the in-memory JIRA of this JVM for any address; nothing is sent over the network.
 */
public class JiraSoapServiceServiceLocator {

	public JiraSoapService getJirasoapserviceV2(URL portAddress) {
		return InMemoryJiraSoapService.INSTANCE;
	}
}

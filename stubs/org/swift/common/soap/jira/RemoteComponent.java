/*
 * Stand-in for the JIRA SOAP client library, which no registry serves: written from the
 * calls this project makes.
 */
package org.swift.common.soap.jira;

public class RemoteComponent extends RemoteNamedEntity {
}

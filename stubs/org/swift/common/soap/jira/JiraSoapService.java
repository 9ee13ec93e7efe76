/*
 * Stand-in for the JIRA SOAP client library, which no registry serves: written from the
 * calls this project makes.
 */
package org.swift.common.soap.jira;

import java.rmi.RemoteException;

public interface JiraSoapService {

	String login(String userName, String password) throws RemoteException;

	boolean logout(String token) throws RemoteException;

	RemotePriority[] getPriorities(String token) throws RemoteException;

	RemoteIssueType[] getIssueTypes(String token) throws RemoteException;

	RemoteIssueType[] getSubTaskIssueTypes(String token) throws RemoteException;

	RemoteComponent[] getComponents(String token, String projectKey) throws RemoteException;

	RemoteVersion[] getVersions(String token, String projectKey) throws RemoteException;

	RemoteIssue createIssue(String token, RemoteIssue issue) throws RemoteException;

	RemoteIssue createIssueWithParent(String token, RemoteIssue issue, String parentKey)
			throws RemoteException;

	RemoteIssue updateIssue(String token, String issueKey, RemoteFieldValue[] fieldValues)
			throws RemoteException;

	void addComment(String token, String issueKey, RemoteComment comment) throws RemoteException;

	RemoteComment[] getComments(String token, String issueKey) throws RemoteException;

	RemoteIssue getIssue(String token, String issueKey) throws RemoteException;

	RemoteIssue progressWorkflowAction(String token, String issueKey, String actionId,
			RemoteFieldValue[] fieldValues) throws RemoteException;
}

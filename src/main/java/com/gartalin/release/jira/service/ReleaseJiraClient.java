/*
 * Opens a Jira SOAP session for each request and runs one remote operation on it. Every public
 * method builds its own SOAPSession from the VO's AuthenticationVO, connects with trimmed
 * credentials, and then works through the session's JiraSoapService and auth token. The session is
 * closed in finally. Three methods build the RemoteIssue with CreateIssueAdapter, pick an issue
 * type by exact name and create the issue. addIssueComment instead comments on an existing issue
 * and may move it through the workflow. Nothing is kept between calls. Any exception is printed
 * and rethrown as JiraTicketCreationException built from its message.
 */
package com.gartalin.release.jira.service;

import com.gartalin.release.jira.adapter.CreateIssueAdapter;
import com.gartalin.release.jira.exception.JiraTicketCreationException;
import com.gartalin.release.jira.util.CommonUtil;
import com.gartalin.release.jira.vo.AuthenticationVO;
import com.gartalin.release.jira.vo.CreateIssueVO;

import java.net.URL;
import java.rmi.RemoteException;

import org.swift.common.soap.jira.JiraSoapService;
import org.swift.common.soap.jira.RemoteComment;
import org.swift.common.soap.jira.RemoteFieldValue;
import org.swift.common.soap.jira.RemoteIssue;
import org.swift.common.soap.jira.RemoteIssueType;

public class ReleaseJiraClient {

	public String createStory(CreateIssueVO createIssueVO) throws JiraTicketCreationException {
		System.out.println("createIssueVO:" + createIssueVO);
		String ticketID = "";
		CreateIssueAdapter createIssueAdapter = new CreateIssueAdapter();
		SOAPSession soapSession = null;
		try {
			// A malformed URL string throws here. The generic catch below wraps it like any remote
			// failure.
			soapSession = new SOAPSession(new URL(CommonUtil.trim(createIssueVO
					.getAuthenticationVO().getUrl())));
			soapSession.connect(
					CommonUtil.trim(createIssueVO.getAuthenticationVO()
							.getUserName()),
					CommonUtil.trim(createIssueVO.getAuthenticationVO()
							.getPassword()));

			JiraSoapService jiraSoapService = soapSession.getJiraSoapService();
			String authToken = soapSession.getAuthenticationToken();
			// The adapter looks up priorities, components and versions through this same session,
			// so it must run after connect.
			RemoteIssue remoteIssue = createIssueAdapter.getRemoteIssueObject(
					soapSession, createIssueVO);
			// The name match is exact and case-sensitive. If no type is called "Story", the type
			// stays unset. If several are, the last one wins.
			for (RemoteIssueType issueType : jiraSoapService.getIssueTypes(authToken)) {
				if (issueType.getName().equals("Story")) {
					remoteIssue.setType(issueType.getId());
				}

			}

			System.out.println("remoteIssue::"+remoteIssue);
			// The issue the server returns replaces the local one, because the key only exists on
			// the returned issue.
			remoteIssue = jiraSoapService.createIssue(authToken, remoteIssue);
			ticketID = remoteIssue.getKey();

			String label = createIssueVO.getLableValue();
			// This uses the same INC test as the adapter's custom field. The label is applied by a
			// second call after creation, not as part of the create request.
			if ("INC".equalsIgnoreCase(createIssueVO.getParentKey())
					|| "INC".equalsIgnoreCase(createIssueVO.getProjectKey())) {
				RemoteFieldValue[] actionParams = new RemoteFieldValue[] { new RemoteFieldValue(
						"labels", new String[] { label }), };
				// The updated issue overwrites remoteIssue, but ticketID was already read, so the
				// return value is unaffected.
				remoteIssue = jiraSoapService.updateIssue(authToken, ticketID,
						actionParams);
			}

		} catch (Exception e) {
			// Only e.getMessage() is passed to the new exception.
			e.printStackTrace();
			throw new JiraTicketCreationException(e.getMessage());
		} finally {
			// soapSession is still null only when building the URL or the session failed, so there
			// is nothing to close. Close failures are printed, not thrown, so they cannot replace
			// the method's result or exception.
			if (soapSession != null) {
				try {
					soapSession.close();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}

		return ticketID;
	}

	public String createSubtask(CreateIssueVO createIssueVO)
			throws JiraTicketCreationException {
		System.out.println("createIssueVO:" + createIssueVO);
		String ticketID = "";
		CreateIssueAdapter createIssueAdapter = new CreateIssueAdapter();
		SOAPSession soapSession = null;
		try {
			soapSession = new SOAPSession(new URL(CommonUtil.trim(createIssueVO
					.getAuthenticationVO().getUrl())));
			soapSession.connect(
					CommonUtil.trim(createIssueVO.getAuthenticationVO()
							.getUserName()),
					CommonUtil.trim(createIssueVO.getAuthenticationVO()
							.getPassword()));

			JiraSoapService jiraSoapService = soapSession.getJiraSoapService();
			String authToken = soapSession.getAuthenticationToken();
			RemoteIssue remoteIssue = createIssueAdapter.getRemoteIssueObject(
					soapSession, createIssueVO);

			for (RemoteIssueType issueType : jiraSoapService
					.getSubTaskIssueTypes(authToken)) {
				// Sub-task types come from getSubTaskIssueTypes, so the name must match one of
				// those, not a normal issue type.
				if (issueType.getName().equals("WebOps Sub-task")) {
					remoteIssue.setType(issueType.getId());
				}

			}

			// The VO's parent key names the issue the sub-task is created under.
			remoteIssue = jiraSoapService.createIssueWithParent(authToken,
					remoteIssue, createIssueVO.getParentKey());
			ticketID = remoteIssue.getKey();

		} catch (Exception e) {
			e.printStackTrace();
			throw new JiraTicketCreationException(e.getMessage());
		} finally {
			if (soapSession != null) {
				try {
					soapSession.close();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}

		return ticketID;
	}

	/**
	 * ticketID is never assigned here, so a successful call returns "".
	 */
	public String addIssueComment(CreateIssueVO createIssueVO)
			throws JiraTicketCreationException {
		System.out.println("createIssueVO:" + createIssueVO);
		String ticketID = "";
		SOAPSession soapSession = null;
		try {
			soapSession = new SOAPSession(new URL(CommonUtil.trim(createIssueVO
					.getAuthenticationVO().getUrl())));
			soapSession.connect(
					CommonUtil.trim(createIssueVO.getAuthenticationVO()
							.getUserName()),
					CommonUtil.trim(createIssueVO.getAuthenticationVO()
							.getPassword()));

			JiraSoapService jiraSoapService = soapSession.getJiraSoapService();
			String authToken = soapSession.getAuthenticationToken();

			RemoteComment comment = new RemoteComment();
			comment.setUpdateAuthor("Release Service");
			comment.setBody(createIssueVO.getComment());

			jiraSoapService.addComment(authToken, createIssueVO.getParentKey(),
					comment);
			
			// The issue is re-read after commenting so its type id can choose which status field
			// drives the workflow step.
			RemoteIssue issue = jiraSoapService.getIssue(authToken,
					createIssueVO.getParentKey());
			System.out.println("issue.getType()::" + issue.getType());

			// A null or empty status skips the workflow step, leaving only the comment.
			if (createIssueVO.getStatus() != null
					&& !"".equalsIgnoreCase(createIssueVO.getStatus())) {
				// When the type id is the string "12", getStatus() is both the workflow action id
				// and the resolution value. Any other type uses getStoryStatus() the same way.
				if ("12".equalsIgnoreCase(issue.getType())) {
					System.out.println("createIssueVO.getStatus() ::"
							+ createIssueVO.getStatus());
					RemoteFieldValue[] actionParams = new RemoteFieldValue[] {
							new RemoteFieldValue("resolution",
									new String[] { createIssueVO.getStatus() }), };

					jiraSoapService.progressWorkflowAction(authToken,
							createIssueVO.getParentKey(),
							createIssueVO.getStatus(), actionParams);
				} else {
					System.out.println("createIssueVO.getStoryStatus() ::"
							+ createIssueVO.getStoryStatus());

					RemoteFieldValue[] actionParams = new RemoteFieldValue[] { new RemoteFieldValue(
							"resolution", new String[] { createIssueVO.getStoryStatus() }), };
					jiraSoapService.progressWorkflowAction(authToken,
							createIssueVO.getParentKey(),
							createIssueVO.getStoryStatus(), actionParams);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			throw new JiraTicketCreationException(e.getMessage());
		} finally {
			if (soapSession != null) {
				try {
					soapSession.close();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}

		return ticketID;

	}
	
	/**
	 * Follows the createStory steps but selects the "Support Incident" type and skips the label
	 * update.
	 */
	public String createINCIssue(CreateIssueVO createIssueVO)
			throws JiraTicketCreationException {
		System.out.println("createIssueVO:" + createIssueVO);
		String ticketID = "";
		CreateIssueAdapter createIssueAdapter = new CreateIssueAdapter();
		SOAPSession soapSession = null;
		try {
			soapSession = new SOAPSession(new URL(CommonUtil.trim(createIssueVO
					.getAuthenticationVO().getUrl())));
			soapSession.connect(
					CommonUtil.trim(createIssueVO.getAuthenticationVO()
							.getUserName()),
					CommonUtil.trim(createIssueVO.getAuthenticationVO()
							.getPassword()));

			JiraSoapService jiraSoapService = soapSession.getJiraSoapService();
			String authToken = soapSession.getAuthenticationToken();
			RemoteIssue remoteIssue = createIssueAdapter.getRemoteIssueObject(
					soapSession, createIssueVO);
			for (RemoteIssueType issueType : jiraSoapService.getIssueTypes(authToken)) {
				if (issueType.getName().equals("Support Incident")) {
					remoteIssue.setType(issueType.getId());
				}

			}

			System.out.println("remoteIssue::"+remoteIssue);
			remoteIssue = jiraSoapService.createIssue(authToken, remoteIssue);
			ticketID = remoteIssue.getKey();

		} catch (Exception e) {
			e.printStackTrace();
			throw new JiraTicketCreationException(e.getMessage());
		} finally {
			if (soapSession != null) {
				try {
					soapSession.close();
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}

		return ticketID;
	}

	/**
	 * Manual run. Parent key "INC" makes the adapter add its custom field.
	 */
	public static void main(String[] arg) {
		ReleaseJiraClient jiraClient = new ReleaseJiraClient();
		CreateIssueVO createIssueVO = new CreateIssueVO();
		createIssueVO.setParentKey("INC");
		// Because the project key is INC, the adapter adds its custom field. Component and fix
		// version stay unset, so it skips those lookups.
		createIssueVO.setProjectKey("INC");
		createIssueVO.setIssueSummary("Release service incident");
		createIssueVO.setAssignee("Unassigned");
		createIssueVO.setReporter("jdoe1");
		// "P3" must match a server priority name, ignoring case, or the adapter sends "" as the
		// priority id.
		createIssueVO.setPriority("P3");

		AuthenticationVO authenticationVO = new AuthenticationVO();
		authenticationVO.setUserName("release-svc");
		authenticationVO.setPassword("CHANGE_ME");
		// This value is trimmed and turned into a URL before the session is built.
		authenticationVO.setUrl("http://jira.example:8081");
		
		createIssueVO.setAuthenticationVO(authenticationVO);
		try {
			System.out.println("Ticket-Key"+jiraClient.createINCIssue(createIssueVO));
		} catch (JiraTicketCreationException e) {
			e.printStackTrace();
		}

	}

}

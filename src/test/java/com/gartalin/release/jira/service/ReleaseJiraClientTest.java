/*
 * Tests the release JIRA client and its issue adapter against the JiraSoapService the locator
 * hands out, which here is one in-memory JIRA for the whole JVM. A session opened before each test
 * and logged out after it gives the test its own token for reading back what the client stored.
 * Each test builds a CreateIssueVO, lets the client create, comment on or progress issues, then
 * checks type ids, custom field values, statuses and comments on the stored issues.
 */
package com.gartalin.release.jira.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.gartalin.release.jira.adapter.CreateIssueAdapter;
import com.gartalin.release.jira.exception.JiraTicketCreationException;
import com.gartalin.release.jira.vo.AuthenticationVO;
import com.gartalin.release.jira.vo.CreateIssueVO;

import java.net.URL;
import java.rmi.RemoteException;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;
import org.swift.common.soap.jira.RemoteComment;
import org.swift.common.soap.jira.RemoteCustomFieldValue;
import org.swift.common.soap.jira.RemoteIssue;

class ReleaseJiraClientTest {

	/**
	 * A fresh client per test, but the JIRA behind it is shared, so issues and per-project key
	 * counters from earlier tests remain.
	 */
	private final ReleaseJiraClient client = new ReleaseJiraClient();
	private SOAPSession session;

	@BeforeEach
	void connect() throws Exception {
		session = new SOAPSession(new URL("http://jira.example:8081"));
		session.connect("release-svc", "CHANGE_ME");
	}

	@AfterEach
	void close() throws RemoteException {
		session.close();
	}

	private static CreateIssueVO createIssueVO(String projectKey) {
		AuthenticationVO authenticationVO = new AuthenticationVO();
		authenticationVO.setUserName("release-svc");
		// The stub compares passwords exactly, so these surrounding spaces only pass after
		// trimming; the passing cases depend on the client trimming the password before login.
		authenticationVO.setPassword(" CHANGE_ME ");
		authenticationVO.setUrl("http://jira.example:8081");
		CreateIssueVO createIssueVO = new CreateIssueVO();
		createIssueVO.setAuthenticationVO(authenticationVO);
		createIssueVO.setProjectKey(projectKey);
		createIssueVO.setIssueSummary("Release 42");
		createIssueVO.setPriority("P3");
		return createIssueVO;
	}

	private RemoteIssue issue(String key) throws RemoteException {
		return session.getJiraSoapService().getIssue(session.getAuthenticationToken(), key);
	}

	/**
	 * Returns the first value of the custom field with this id, or null when the issue has no
	 * custom fields or none with that id.
	 */
	private static String field(RemoteIssue issue, String id) {
		if (issue.getCustomFieldValues() != null) {
			for (RemoteCustomFieldValue value : issue.getCustomFieldValues()) {
				if (value.getCustomfieldId().equals(id)) {
					return value.getValues()[0];
				}
			}
		}
		return null;
	}

	private String createSubtaskOf(String parentKey) throws JiraTicketCreationException {
		CreateIssueVO createIssueVO = createIssueVO("WEBOPSRET");
		createIssueVO.setParentKey(parentKey);
		return client.createSubtask(createIssueVO);
	}

	/**
	 * The issue to comment on travels in parentKey with no project key, while status and
	 * storyStatus carry workflow action ids.
	 */
	private void comment(String key, String status) throws JiraTicketCreationException {
		CreateIssueVO createIssueVO = createIssueVO(null);
		createIssueVO.setParentKey(key);
		createIssueVO.setComment("Deployed");
		createIssueVO.setStatus(status);
		createIssueVO.setStoryStatus("2");
		client.addIssueComment(createIssueVO);
	}

	@Test
	void createStoryInIncGetsStoryTypeAndLabel() throws Exception {
		CreateIssueVO createIssueVO = createIssueVO("INC");
		createIssueVO.setLableValue("release-42");
		String key = client.createStory(createIssueVO);
		// Keys keep counting across tests in the shared JIRA, so only the prefix is fixed.
		assertTrue(key.startsWith("INC-"), key);
		assertEquals("7", issue(key).getType());
		assertEquals("release-42", field(issue(key), "labels"));
	}

	@Test
	void createSubtaskAttachesSubtaskTypeToParent() throws Exception {
		String storyKey = client.createStory(createIssueVO("WEBOPSRET"));
		RemoteIssue subtask = issue(createSubtaskOf(storyKey));
		assertEquals("12", subtask.getType());
		assertEquals(storyKey, field(subtask, "parent"));
		assertNull(field(issue(storyKey), "labels"));
	}

	@Test
	void addIssueCommentMovesSubtaskByStatusAndStoryByStoryStatus() throws Exception {
		String storyKey = client.createStory(createIssueVO("WEBOPSRET"));
		String subtaskKey = createSubtaskOf(storyKey);
		// An empty status must leave the story in its first status, Open.
		comment(storyKey, "");
		assertEquals("Open", issue(storyKey).getStatus());
		comment(subtaskKey, "5");
		// Action 5 maps to Resolved in the stub's workflow map and 2 to Closed, so the story
		// reaching Closed shows it took storyStatus 2 rather than status 5.
		comment(storyKey, "5");
		assertEquals("Resolved", issue(subtaskKey).getStatus());
		assertEquals("5", field(issue(subtaskKey), "resolution"));
		assertEquals("Closed", issue(storyKey).getStatus());
		RemoteComment[] comments = session.getJiraSoapService().getComments(
				session.getAuthenticationToken(), storyKey);
		// Both story calls, including the one with an empty status, add a comment, and the client
		// signs them as Release Service.
		assertEquals(2, comments.length);
		assertEquals("Deployed", comments[0].getBody());
		assertEquals("Release Service", comments[0].getUpdateAuthor());
	}

	@Test
	void createIncIssueGetsSupportIncidentTypeAndCustomField() throws Exception {
		CreateIssueVO createIssueVO = createIssueVO("INC");
		createIssueVO.setParentKey("INC");
		RemoteIssue issue = issue(client.createINCIssue(createIssueVO));
		assertEquals("10", issue.getType());
		// With parent key INC the adapter must add customfield_10700 with value 10901, besides the
		// Support Incident type id 10.
		assertEquals("10901", field(issue, "customfield_10700"));
	}

	@Test
	void wrongPasswordThrowsJiraTicketCreationException() {
		CreateIssueVO createIssueVO = createIssueVO("INC");
		createIssueVO.getAuthenticationVO().setPassword("wrong");
		JiraTicketCreationException e = assertThrows(JiraTicketCreationException.class,
				() -> client.createINCIssue(createIssueVO));
		// The stub's RemoteAuthenticationException text must survive into the
		// JiraTicketCreationException message.
		assertTrue(e.getMessage().contains("Invalid user name or password"), e.getMessage());
	}

	@Nested
	class CreateIssueAdapterRules {

		private final CreateIssueAdapter adapter = new CreateIssueAdapter();

		@Test
		void priorityComponentAndFixVersionAreFoundByNameIgnoringCase() throws RemoteException {
			CreateIssueVO createIssueVO = createIssueVO("WEBOPSRET");
			createIssueVO.setPriority("p2");
			createIssueVO.setComponent("database");
			createIssueVO.setFixVersion("r1.1");
			// Only builds the RemoteIssue, nothing is created: p2 must match P2 (id 2), database
			// must match Database (10101) and r1.1 must match R1.1 (10301) in WEBOPSRET.
			RemoteIssue issue = adapter.getRemoteIssueObject(session, createIssueVO);
			assertEquals("2", issue.getPriority());
			assertEquals("10101", issue.getComponents()[0].getId());
			assertEquals("10301", issue.getFixVersions()[0].getId());
		}

		@Test
		void unknownPriorityAndEmptyComponentAndFixVersionStayUnset() throws RemoteException {
			CreateIssueVO createIssueVO = createIssueVO("WEBOPSRET");
			createIssueVO.setPriority("P9");
			createIssueVO.setComponent("");
			createIssueVO.setFixVersion("");
			RemoteIssue issue = adapter.getRemoteIssueObject(session, createIssueVO);
			// No match for P9 leaves an empty priority, and an empty component and fix version
			// leave both arrays null.
			assertEquals("", issue.getPriority());
			assertNull(issue.getComponents());
			assertNull(issue.getFixVersions());
		}

		@Test
		void incParentOrProjectAddsCustomFieldIgnoringCase() throws RemoteException {
			CreateIssueVO createIssueVO = createIssueVO("WEBOPSRET");
			assertNull(adapter.getRemoteIssueObject(session, createIssueVO).getCustomFieldValues());
			createIssueVO.setParentKey("inc");
			assertEquals("10901", field(adapter.getRemoteIssueObject(session, createIssueVO),
					"customfield_10700"));
		}
	}
}

/*
 * Stand-in for the JIRA SOAP client library, which no registry serves: written from the
 * calls this project makes.
 */
package org.swift.common.soap.jira;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * An in-memory JIRA, one for the whole JVM. Its data is set at the top; each change prints one line
 * of what it stored. Field values (labels, resolution, parent) are kept as custom field values.
 */
class InMemoryJiraSoapService implements JiraSoapService {

	/**
	 * One object for the whole JVM, handed out by the locator for every address, so all sessions
	 * share tokens, issues and key counters; the library's locator instead returns a client for
	 * the given address.
	 */
	static final InMemoryJiraSoapService INSTANCE = new InMemoryJiraSoapService();

	private final Map<String, String> passwords = new HashMap<>(Map.of("release-svc", "CHANGE_ME"));
	private final RemotePriority[] priorities = { named(new RemotePriority(), "1", "P1"),
			named(new RemotePriority(), "2", "P2"), named(new RemotePriority(), "3", "P3"),
			named(new RemotePriority(), "4", "P4") };
	private final RemoteIssueType[] issueTypes = { named(new RemoteIssueType(), "7", "Story"),
			named(new RemoteIssueType(), "10", "Support Incident") };
	private final RemoteIssueType[] subTaskIssueTypes = {
			named(new RemoteIssueType(), "12", "WebOps Sub-task") };
	private final Map<String, RemoteComponent[]> components = new HashMap<>(Map.of(
			"WEBOPSRET", new RemoteComponent[] { named(new RemoteComponent(), "10100", "Deploy"),
					named(new RemoteComponent(), "10101", "Database") },
			"INC", new RemoteComponent[] { named(new RemoteComponent(), "10200", "Network"),
					named(new RemoteComponent(), "10201", "Application") }));
	private final Map<String, RemoteVersion[]> versions = new HashMap<>(Map.of(
			"WEBOPSRET", new RemoteVersion[] { named(new RemoteVersion(), "10300", "R1.0"),
					named(new RemoteVersion(), "10301", "R1.1") },
			"INC", new RemoteVersion[] { named(new RemoteVersion(), "10400", "2026.12"),
					named(new RemoteVersion(), "10401", "2027.01") }));
	private final Map<String, String> workflowActions = new HashMap<>(Map.of("5", "Resolved",
			"2", "Closed"));

	private final Set<String> tokens = new HashSet<>();
	private final Map<String, RemoteIssue> issues = new HashMap<>();
	private final Map<String, List<RemoteComment>> comments = new HashMap<>();
	private final Map<String, Integer> lastIssueNumbers = new HashMap<>();
	private int lastToken;

	private static <T extends RemoteNamedEntity> T named(T entity, String id, String name) {
		entity.setId(id);
		entity.setName(name);
		return entity;
	}

	public String login(String userName, String password) throws RemoteException {
		if (password == null || !password.equals(passwords.get(userName))) {
			throw new RemoteAuthenticationException("Invalid user name or password: " + userName);
		}
		String token = "token-" + ++lastToken;
		tokens.add(token);
		return token;
	}

	public boolean logout(String token) {
		return tokens.remove(token);
	}

	public RemotePriority[] getPriorities(String token) throws RemoteException {
		checkToken(token);
		return priorities;
	}

	public RemoteIssueType[] getIssueTypes(String token) throws RemoteException {
		checkToken(token);
		return issueTypes;
	}

	public RemoteIssueType[] getSubTaskIssueTypes(String token) throws RemoteException {
		checkToken(token);
		return subTaskIssueTypes;
	}

	public RemoteComponent[] getComponents(String token, String projectKey) throws RemoteException {
		checkProject(token, projectKey);
		return components.get(projectKey);
	}

	public RemoteVersion[] getVersions(String token, String projectKey) throws RemoteException {
		checkProject(token, projectKey);
		return versions.get(projectKey);
	}

	public RemoteIssue createIssue(String token, RemoteIssue issue) throws RemoteException {
		checkProject(token, issue.getProject());
		issue.setKey(issue.getProject() + "-"
				+ lastIssueNumbers.merge(issue.getProject(), 1, Integer::sum));
		issue.setStatus("Open");
		issues.put(issue.getKey(), issue);
		System.out.println("JIRA stand-in created " + issue);
		return issue;
	}

	public RemoteIssue createIssueWithParent(String token, RemoteIssue issue, String parentKey)
			throws RemoteException {
		getIssue(token, parentKey);
		record(issue, new RemoteFieldValue[] { new RemoteFieldValue("parent",
				new String[] { parentKey }) });
		return createIssue(token, issue);
	}

	public RemoteIssue updateIssue(String token, String issueKey, RemoteFieldValue[] fieldValues)
			throws RemoteException {
		RemoteIssue issue = getIssue(token, issueKey);
		record(issue, fieldValues);
		System.out.println("JIRA stand-in updated " + issue);
		return issue;
	}

	public void addComment(String token, String issueKey, RemoteComment comment)
			throws RemoteException {
		getIssue(token, issueKey);
		comments.computeIfAbsent(issueKey, key -> new ArrayList<>()).add(comment);
		System.out.println("JIRA stand-in commented on " + issueKey + " by "
				+ comment.getUpdateAuthor() + ": " + comment.getBody());
	}

	public RemoteComment[] getComments(String token, String issueKey) throws RemoteException {
		getIssue(token, issueKey);
		return comments.getOrDefault(issueKey, List.of()).toArray(new RemoteComment[0]);
	}

	public RemoteIssue getIssue(String token, String issueKey) throws RemoteException {
		checkToken(token);
		RemoteIssue issue = issues.get(issueKey);
		if (issue == null) {
			throw new RemoteException("No issue " + issueKey);
		}
		return issue;
	}

	public RemoteIssue progressWorkflowAction(String token, String issueKey, String actionId,
			RemoteFieldValue[] fieldValues) throws RemoteException {
		RemoteIssue issue = getIssue(token, issueKey);
		// Any known action applies from any status, unlike JIRA, whose workflow offers an action
		// only from certain statuses.
		String status = workflowActions.get(actionId);
		if (status == null) {
			throw new RemoteException("No workflow action " + actionId + " for " + issueKey);
		}
		issue.setStatus(status);
		record(issue, fieldValues);
		System.out.println("JIRA stand-in moved " + issue);
		return issue;
	}

	private void checkToken(String token) throws RemoteException {
		if (!tokens.contains(token)) {
			throw new RemoteAuthenticationException("Not logged in: " + token);
		}
	}

	private void checkProject(String token, String projectKey) throws RemoteException {
		checkToken(token);
		// A project exists here only if it has components, so any other key is rejected, even by
		// createIssue; in JIRA, projects exist apart from their components.
		if (!components.containsKey(projectKey)) {
			throw new RemoteException("No project " + projectKey);
		}
	}

	private static void record(RemoteIssue issue, RemoteFieldValue[] fieldValues) {
		List<RemoteCustomFieldValue> recorded = new ArrayList<>();
		if (issue.getCustomFieldValues() != null) {
			recorded.addAll(Arrays.asList(issue.getCustomFieldValues()));
		}
		for (RemoteFieldValue fieldValue : fieldValues) {
			recorded.removeIf(old -> old.getCustomfieldId().equals(fieldValue.getId()));
			recorded.add(new RemoteCustomFieldValue(fieldValue.getId(), "", fieldValue.getValues()));
		}
		issue.setCustomFieldValues(recorded.toArray(new RemoteCustomFieldValue[0]));
	}
}

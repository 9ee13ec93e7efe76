/*
 * Stand-in for the JIRA SOAP client library, which no registry serves: written from the
 * calls this project makes.
 */
package org.swift.common.soap.jira;

import java.util.Arrays;
import java.util.stream.Collectors;

public class RemoteIssue {

	private String key;
	private String project;
	private String type;
	private String priority;
	private String status;
	private String summary;
	private String description;
	private String assignee;
	private String reporter;
	private RemoteComponent[] components;
	private RemoteVersion[] fixVersions;
	private RemoteCustomFieldValue[] customFieldValues;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getProject() {
		return project;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Summary, description, assignee and reporter have setters only in this stub, unlike the
	 * library's bean, which also has getters, so only toString shows them.
	 */
	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}

	public void setReporter(String reporter) {
		this.reporter = reporter;
	}

	public RemoteComponent[] getComponents() {
		return components;
	}

	public void setComponents(RemoteComponent[] components) {
		this.components = components;
	}

	public RemoteVersion[] getFixVersions() {
		return fixVersions;
	}

	public void setFixVersions(RemoteVersion[] fixVersions) {
		this.fixVersions = fixVersions;
	}

	public RemoteCustomFieldValue[] getCustomFieldValues() {
		return customFieldValues;
	}

	public void setCustomFieldValues(RemoteCustomFieldValue[] customFieldValues) {
		this.customFieldValues = customFieldValues;
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("key" + ":" + key);
		sb.append(";" + "project" + ":" + project);
		sb.append(";" + "type" + ":" + type);
		sb.append(";" + "priority" + ":" + priority);
		sb.append(";" + "status" + ":" + status);
		sb.append(";" + "summary" + ":" + summary);
		sb.append(";" + "description" + ":" + description);
		sb.append(";" + "assignee" + ":" + assignee);
		sb.append(";" + "reporter" + ":" + reporter);
		sb.append(";" + "components" + ":" + ids(components));
		sb.append(";" + "fixVersions" + ":" + ids(fixVersions));
		sb.append(";" + "customFieldValues" + ":" + (customFieldValues == null ? null
				: Arrays.stream(customFieldValues).map(value -> value.getCustomfieldId() + "="
						+ Arrays.toString(value.getValues())).collect(Collectors.toList())));
		return sb.toString();
	}

	private static String ids(RemoteNamedEntity[] entities) {
		return entities == null ? null : Arrays.stream(entities).map(RemoteNamedEntity::getId)
				.collect(Collectors.toList()).toString();
	}
}

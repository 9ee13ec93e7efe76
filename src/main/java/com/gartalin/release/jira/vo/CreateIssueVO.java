/*
 * Holds the data needed to create a Jira issue, together with the authentication object for the
 * request, as a mutable Serializable bean. Callers fill it through setters and read it back
 * through getters. No setter validates or converts its input, so any field may stay null. The
 * toString method turns most fields into one semicolon-separated text line.
 */
package com.gartalin.release.jira.vo;

import java.io.Serializable;

/**
 * @ClassName: CreateIssueVO 
 * @Description: 此Bean是创建Jira的实体数据,参照Jira的执行数据类型进行实现。
 *
 */

public class CreateIssueVO  implements Serializable{
	
	/**
	 * Keeping this fixed at 1 lets serialized instances still load after fields are added or
	 * removed. Incompatible changes then show up as missing or default values rather than as an
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	//操作jira的认证信息
	private AuthenticationVO authenticationVO;
	//jira的projectKey
	private String projectKey;
	//jira的计分
	private String storyPoints;
	//jira问题的简约
	private String issueSummary;
	//jira的组件
	private String component;
	//jira的问题描述
	private String issueDescription;
	//jira的类型
	private String taskTyp;
	//jira的环境
	private String environment;
	//jira的优先级
	private String priority;
	//jira的经办人
	private String assignee;
	//jira的修复版本
	private String fixVersion;
	//上报人
	private String reporter;
	
	/**
	 * This value is printed by toString, unlike status, comment, storyStatus and lableValue.
	 */
	private String parentKey;
	
	//status
	 private String status;
	
	private String comment;
	
	/**
	 * Neither this field nor lableValue appears in the toString output, so logs built from it will
	 * not show them.
	 */
	private String storyStatus;
	private String lableValue;
	
	
	
	
	
	
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getParentKey() {
		return parentKey;
	}

	public void setParentKey(String parentKey) {
		this.parentKey = parentKey;
	}

	public String getProjectKey() {
		return projectKey;
	}

	public void setProjectKey(String projectKey) {
		this.projectKey = projectKey;
	}

	public String getStoryPoints() {
		return storyPoints;
	}

	public void setStoryPoints(String storyPoints) {
		this.storyPoints = storyPoints;
	}

	public String getIssueSummary() {
		return issueSummary;
	}

	public void setIssueSummary(String issueSummary) {
		this.issueSummary = issueSummary;
	}

	public String getComponent() {
		return component;
	}

	public void setComponent(String component) {
		this.component = component;
	}

	public String getIssueDescription() {
		return issueDescription;
	}

	public void setIssueDescription(String issueDescription) {
		this.issueDescription = issueDescription;
	}

	public String getTaskTyp() {
		return taskTyp;
	}

	public void setTaskTyp(String taskTyp) {
		this.taskTyp = taskTyp;
	}

	public String getEnvironment() {
		return environment;
	}

	public void setEnvironment(String environment) {
		this.environment = environment;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getAssignee() {
		return assignee;
	}

	public void setAssignee(String assignee) {
		this.assignee = assignee;
	}

	public String getFixVersion() {
		return fixVersion;
	}

	public void setFixVersion(String fixVersion) {
		this.fixVersion = fixVersion;
	}

	public AuthenticationVO getAuthenticationVO() {
		return authenticationVO;
	}

	public void setAuthenticationVO(AuthenticationVO authenticationVO) {
		this.authenticationVO = authenticationVO;
	}

	public String getReporter() {
		return reporter;
	}

	public void setReporter(String reporter) {
		this.reporter = reporter;
	}

	public String getStoryStatus() {
		return storyStatus;
	}

	public void setStoryStatus(String storyStatus) {
		this.storyStatus = storyStatus;
	}
	
	public String getLableValue() {
		return lableValue;
	}

	public void setLableValue(String lableValue) {
		this.lableValue = lableValue;
	}

	@Override
	public String toString() {
		// The buffer is local to each call, so the synchronization of StringBuffer has no effect
		// here.
		StringBuffer sb=new StringBuffer();
		
		// Only the first pair has no leading separator, which gives output such as
		// "projectKey:ABC;storyPoints:3;..." A null field prints as the text "null" through string
		// concatenation.
		sb.append("projectKey"+":"+projectKey);
		
		sb.append(";"+"storyPoints"+":"+storyPoints);
		sb.append(";"+"issueSummary"+":"+issueSummary);
		sb.append(";"+"component"+":"+component);
		sb.append(";"+"issueDescription"+":"+issueDescription);
		sb.append(";"+"taskTyp"+":"+taskTyp);
		sb.append(";"+"environment"+":"+environment);
		sb.append(";"+"priority"+":"+priority);
		sb.append(";"+"assignee"+":"+assignee);
		sb.append(";"+"reporter"+":"+reporter);
		sb.append(";"+"fixVersion"+":"+fixVersion);
		sb.append(";"+"parentKey"+":"+parentKey);
		// The nested object is wrapped in braces and printed through its own toString, or as
		// "null" when unset. What this shows depends entirely on AuthenticationVO.
		sb.append(";"+"{"+"authenticationVO"+":"+authenticationVO+"}");
		
		return sb.toString();
	}
	
	
	
}

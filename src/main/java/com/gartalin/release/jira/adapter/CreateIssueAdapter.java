package com.gartalin.release.jira.adapter;

import com.gartalin.release.jira.service.SOAPSession;
import com.gartalin.release.jira.vo.CreateIssueVO;

import java.rmi.RemoteException;

import org.swift.common.soap.jira.JiraSoapService;
import org.swift.common.soap.jira.RemoteAuthenticationException;
import org.swift.common.soap.jira.RemoteComponent;
import org.swift.common.soap.jira.RemoteCustomFieldValue;
import org.swift.common.soap.jira.RemoteIssue;
import org.swift.common.soap.jira.RemotePermissionException;
import org.swift.common.soap.jira.RemotePriority;
import org.swift.common.soap.jira.RemoteVersion;

/**
 * class defines the Create Issue Adapter which is used to adapt the Create Issue VO Object
 * to Remote Issue obj
 */
public class CreateIssueAdapter {

	/**
	 * Builds the issue to send. Priority is always looked up on the server. Component and fix
	 * version are looked up only when non-null and non-empty.
	 */
	public RemoteIssue getRemoteIssueObject(SOAPSession soapSession, CreateIssueVO createIssueVO) throws RemoteException{
		System.out.println("In CreateIssueAdapter::");
		RemoteIssue remoteIssue = new RemoteIssue();
		
		remoteIssue.setSummary(createIssueVO.getIssueSummary());
		remoteIssue.setDescription(createIssueVO.getIssueDescription());
		remoteIssue.setAssignee(createIssueVO.getAssignee());
		remoteIssue.setReporter(createIssueVO.getReporter());
		remoteIssue.setProject(createIssueVO.getProjectKey());
		System.out.println("Setting priority...");
		remoteIssue.setPriority(getPriority(soapSession, createIssueVO.getPriority()));
		System.out.println("Setting Component...");
		// An empty component leaves components unset and skips a server call.
		if(null != createIssueVO.getComponent() && !"".equalsIgnoreCase(createIssueVO.getComponent()) ) {
			remoteIssue.setComponents(getComponents(soapSession, createIssueVO.getComponent(),createIssueVO.getProjectKey()));
		}
		System.out.println("Setting Fixversion...");
		if(null != createIssueVO.getFixVersion() && !"".equalsIgnoreCase(createIssueVO.getFixVersion())) {
			setFixVersion(remoteIssue,soapSession, createIssueVO.getFixVersion() , createIssueVO.getProjectKey());
		}
		System.out.println("remoteIssue..."+remoteIssue.toString());
		
		// Either key equal to "INC", ignoring case, adds this custom field value. Setting it
		// replaces any custom field values already on the issue.
		if("INC".equalsIgnoreCase(createIssueVO.getParentKey())  ||  "INC".equalsIgnoreCase(createIssueVO.getProjectKey())) {
			RemoteCustomFieldValue[] remoteCustomFieldValues = new RemoteCustomFieldValue[] {
					new RemoteCustomFieldValue(
							"customfield_10700", "", new String[] { "10901" }), };
			remoteIssue.setCustomFieldValues(remoteCustomFieldValues);
		}
		return remoteIssue;
		
	}
	
	/**
	 * Sets the same basic fields as getRemoteIssueObject but makes no server calls. Priority,
	 * components, fix version and custom fields stay unset.
	 */
	public RemoteIssue getRemoteSimpleIssueObject(SOAPSession soapSession, CreateIssueVO createIssueVO){
		System.out.println("In CreateIssueAdapter::");
		RemoteIssue remoteIssue = new RemoteIssue();
		
		remoteIssue.setSummary(createIssueVO.getIssueSummary());
		remoteIssue.setDescription(createIssueVO.getIssueDescription());
		remoteIssue.setAssignee(createIssueVO.getAssignee());
		remoteIssue.setReporter(createIssueVO.getReporter());
		remoteIssue.setProject(createIssueVO.getProjectKey());
		System.out.println("Setting priority...");
		return remoteIssue;
		
	}
	
	/**
	 * Method used to get the remotepriority ID from Project soap session object and Priority Name
	 * @param soapSession 
	 * @param priority 
	 *   
	 */
	public String getPriority(SOAPSession soapSession, String priority) throws RemoteException {
		// Stays "" when no name matches. Remote exceptions are printed and rethrown. A null
		// priority throws NullPointerException, which these catches do not handle.
		String priorityID = "";
		JiraSoapService jiraSoapService = soapSession.getJiraSoapService();
		String authToken = soapSession.getAuthenticationToken();
		try {
			for (RemotePriority remotePriority : jiraSoapService
					.getPriorities(authToken)) {
				// Every match overwrites priorityID, so if several names match ignoring case, the
				// last one wins.
				if (priority.equalsIgnoreCase(remotePriority.getName())) {
					System.out.println("remotePriority.getName() ::"
							+ remotePriority.getName());
					priorityID = remotePriority.getId();
				}
			}
		} catch (RemotePermissionException e) {
			e.printStackTrace();
			throw e;
		} catch (RemoteAuthenticationException e) {
			e.printStackTrace();
			throw e;
		} catch (RemoteException e) {
			e.printStackTrace();
			throw e;
		}
		return priorityID;
	}

	/**
	 * Method used to set the fix version matching the version name of the project on the remote issue
	 * @param remoteIssue 
	 * @param soapSession 
	 * @param version 
	 * @param key project key
	 *   
	 */
   public void setFixVersion(RemoteIssue remoteIssue,SOAPSession soapSession, String version,String key) throws RemoteException {
		// One object is reused for every match, so only the id of the last matching version is
		// sent. With no match, fix versions stay untouched.
		RemoteVersion remoteVersionObj = new RemoteVersion();
		JiraSoapService jiraSoapService = soapSession.getJiraSoapService();
		String authToken = soapSession.getAuthenticationToken();
		try {
			for (RemoteVersion remoteVersion : jiraSoapService.getVersions(authToken,
					key)) {
				if (version.equalsIgnoreCase(remoteVersion.getName())) {
					System.out.println("remoteVersion.getName() ::"
							+ remoteVersion.getName());
					remoteVersionObj.setId(remoteVersion.getId());
					remoteIssue.setFixVersions(new RemoteVersion[] { remoteVersionObj });
				}
			}
		} catch (RemotePermissionException e) {
			e.printStackTrace();
			throw e;
		} catch (RemoteAuthenticationException e) {
			e.printStackTrace();
			throw e;
		} catch (RemoteException e) {
			e.printStackTrace();
			throw e;
		}
	}
   
   /**
	 * Method used to get the Components from Project soap session object and component Name
	 * @param soapSession 
	 * @param component 
	 * @param key project key
	 *   
	 */
   public RemoteComponent[] getComponents(SOAPSession soapSession,String component,String key) throws RemoteException {
		// The returned array has the one matching component, or is null when nothing matches. If
		// several names match, the last one wins.
		RemoteComponent remoteComponentObj = null;
		JiraSoapService jiraSoapService = soapSession.getJiraSoapService();
		String authToken = soapSession.getAuthenticationToken();
		try {
			for (RemoteComponent remoteComponent : jiraSoapService.getComponents(authToken, key)) {
				if (component.equalsIgnoreCase(remoteComponent.getName())) {
					remoteComponentObj = remoteComponent;
				}
			}
		} catch (RemotePermissionException e) {
			e.printStackTrace();
			throw e;
		} catch (RemoteAuthenticationException e) {
			e.printStackTrace();
			throw e;
		} catch (RemoteException e) {
			e.printStackTrace();
			throw e;
		}
		return remoteComponentObj == null ? null : new RemoteComponent[]{remoteComponentObj};
	}

   
}

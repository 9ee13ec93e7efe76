/*
 * Serializable holder for the JIRA user name, password and base address used to open a session;
 * toString joins the user name and address as name:value pairs split by a semicolon.
 */
package com.gartalin.release.jira.vo;

import java.io.Serializable;

/**
 * Credentials and base address used to open a JIRA SOAP session
 */
public class AuthenticationVO implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userName;
	private String password;
	private String url;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * The password is left out.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		// With only userName set to svc, the result reads userName:svc;url:null.
		sb.append("userName" + ":" + userName);
		sb.append(";" + "url" + ":" + url);
		return sb.toString();
	}

}

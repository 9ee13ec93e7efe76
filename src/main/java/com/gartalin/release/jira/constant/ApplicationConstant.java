/*
 * Holds fixed strings as public static final fields of an interface, so any class can read them as
 * ApplicationConstant.NAME: a Jira account, server and SOAP WSDL path, a filter id, a default
 * project key and id, and settings for a JNDI LDAP lookup.
 */
package com.gartalin.release.jira.constant;

/**
 * File defines the application Constants
 */
public interface ApplicationConstant {

	public static final String USER_NAME = "jdoe1";
	public static final String PASSWORD = "CHANGE_ME";

	public static final String SERVER_ADDRESS = "http://jira.example:8081/";
	/**
	 * The WSDL path follows a literal $HOSTNAME$ token rather than SERVER_ADDRESS.
	 */
	public static final String SERVER_URL = "$HOSTNAME$/rpc/soap/jirasoapservice-v2?wsdl";
	public static final String FILTER_ID = "13600";
	public static final String DEFAULT_PROJECT_KEY = "WEBOPSRET";
	public static final String DEFAULT_PROJECT_ID = "10906";
	
	//ldap settings
	public static final String INITIAL_CONTEXT_FACTORY = "com.sun.jndi.ldap.LdapCtxFactory";
	/**
	 * With the JNDI LDAP provider, "none" requests an anonymous bind.
	 */
	public static final String SECURITY_AUTHENTICATION = "none";
	public static final String SECURITY_PRINCIPAL = "@corp.example";
	public static final String SECURITY_BIND_DN = "CN=RELEASE-SVC,OU=Service Accounts,OU=Users,OU=Corp,DC=corp,DC=example";
	public static final String SECURITY_PASSWORDL = "CHANGE_ME";
	public static final String PROVIDER_URL = "ldap://ldap.corp.example:3268/CN=RELEASE-SVC,OU=Service Accounts,OU=Users,OU=Corp,DC=corp,DC=example";

}

package com.gartalin.release.jira.service;

import com.gartalin.release.jira.constant.ApplicationConstant;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import org.swift.common.soap.jira.JiraSoapService;
import org.swift.common.soap.jira.JiraSoapServiceServiceLocator;

/**
 * Holds the JIRA SOAP service of one server and the token of the user logged in to it
 */
public class SOAPSession {

	private JiraSoapService jiraSoapService;
	private String authenticationToken;

	/**
	 * @param webServicePort the JIRA base address, which replaces $HOSTNAME$ in SERVER_URL
	 */
	public SOAPSession(URL webServicePort) throws MalformedURLException {
		URL serviceURL = new URL(ApplicationConstant.SERVER_URL.replace("$HOSTNAME$",
				webServicePort.toString()));
		System.out.println("serviceURL::" + serviceURL);
		jiraSoapService = new JiraSoapServiceServiceLocator().getJirasoapserviceV2(serviceURL);
	}

	public void connect(String userName, String password) throws RemoteException {
		authenticationToken = jiraSoapService.login(userName, password);
	}

	public JiraSoapService getJiraSoapService() {
		return jiraSoapService;
	}

	public String getAuthenticationToken() {
		return authenticationToken;
	}

	public void close() throws RemoteException {
		jiraSoapService.logout(authenticationToken);
	}

}

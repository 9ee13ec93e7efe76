package com.gartalin.release.jira.exception;

/**
 * Thrown when a JIRA ticket cannot be created, commented or progressed
 */
public class JiraTicketCreationException extends Exception {

	private static final long serialVersionUID = 1L;

	public JiraTicketCreationException(String message) {
		super(message);
	}

}

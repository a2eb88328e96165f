/*
 * Holds one website login as plain fields, each with a getter and setter: id, website, email,
 * password and notes. No setter checks the email format or rejects null.
 */
package com.fennedex.bean;

public class websitebean {
	private int id;
	private String website;
	private String email;
	private String password;
	private String notes;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}
}

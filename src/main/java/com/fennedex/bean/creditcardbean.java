/*
 * Holds one credit card as plain fields, each with a getter and setter. CreditCardTest reads
 * bankname as the list label and cardtype as the type shown on the view screen, such as
 * MasterCard.
 */
package com.fennedex.bean;

public class creditcardbean {
	/**
	 * Row id. It stays 0 until setId runs.
	 */
	private int id;
	private String bankname;
	private String cardname;
	private String cardnumber;
	/**
	 * Kept as a String; for spinner position 1 the test expects the view to show MasterCard.
	 */
	private String cardtype;
	private String expirydate;
	private String issuedate;
	/**
	 * Reached through getCVV and setCVV, whose case differs from the field name.
	 */
	private String cvv;
	private String password;
	private String notes;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public String getCardname() {
		return cardname;
	}

	public void setCardname(String cardname) {
		this.cardname = cardname;
	}

	public String getCardnumber() {
		return cardnumber;
	}

	public void setCardnumber(String cardnumber) {
		this.cardnumber = cardnumber;
	}

	public String getCardtype() {
		return cardtype;
	}

	public void setCardtype(String cardtype) {
		this.cardtype = cardtype;
	}

	public String getExpirydate() {
		return expirydate;
	}

	public void setExpirydate(String expirydate) {
		this.expirydate = expirydate;
	}

	public String getIssuedate() {
		return issuedate;
	}

	public void setIssuedate(String issuedate) {
		this.issuedate = issuedate;
	}

	public String getCVV() {
		return cvv;
	}

	public void setCVV(String cvv) {
		this.cvv = cvv;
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

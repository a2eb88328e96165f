/*
 * Holds one bank record: an int id plus ten text fields, each with a plain getter and setter.
 * BankList labels its rows with bankname. BankTest's mail check expects loginId, loginPassword and
 * transactionpassword to be left out of shared details.
 */
package com.fennedex.bean;

public class bankacbean {
	/**
	 * Database row id. It stays 0 until setId is called.
	 */
	private int id;
	/**
	 * The label each BankList row shows. The add and edit forms refuse it when empty, as BankTest
	 * checks.
	 */
	private String bankname;
	private String bankaddress;
	private String beneficiaryname;
	private String accountnumber;
	private String customerId;
	private String swift;
	private String ifsc;
	private String loginId;
	private String loginPassword;
	private String transactionpassword;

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

	public String getBankaddress() {
		return bankaddress;
	}

	public void setBankaddress(String bankaddress) {
		this.bankaddress = bankaddress;
	}

	public String getBeneficiaryname() {
		return beneficiaryname;
	}

	public void setBeneficiaryname(String beneficiaryname) {
		this.beneficiaryname = beneficiaryname;
	}

	public String getAccountnumber() {
		return accountnumber;
	}

	public void setAccountnumber(String accountnumber) {
		this.accountnumber = accountnumber;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getSwift() {
		return swift;
	}

	public void setSwift(String swift) {
		this.swift = swift;
	}

	public String getIfsc() {
		return ifsc;
	}

	public void setIfsc(String ifsc) {
		this.ifsc = ifsc;
	}

	public String getLoginId() {
		return loginId;
	}

	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public String getLoginPassword() {
		return loginPassword;
	}

	public void setLoginPassword(String loginPassword) {
		this.loginPassword = loginPassword;
	}

	public String getTransactionpassword() {
		return transactionpassword;
	}

	public void setTransactionpassword(String transactionpassword) {
		this.transactionpassword = transactionpassword;
	}
}

/*
 * Edits an existing bank account entry in place. onCreate fills ten text fields from the static
 * bean, which the launching screen must set first. Choosing save runs savebank, which refuses an
 * empty bank name, writes every field back into that same bean and calls updateBank. On success it
 * returns RESULT_OK with the edited values as extras and finishes; cancel finishes without setting
 * a result here.
 */
package com.fennedex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fennedex.bean.bankacbean;
import com.fennedex.db.DBHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BankEdit extends Activity {
	EditText bankName;
	Button btnSave;
	Button btnDiscard;
	/**
	 * Shared with the launching screen and changed in place by savebank, so anything else holding
	 * this object sees the edits at once.
	 */
	public static bankacbean bean;
	EditText bankAddress;
	EditText beneName;
	EditText accNumber;
	EditText custId;
	EditText Swift;
	EditText Ifsc;
	EditText loginId;
	EditText loginPwd;
	EditText transPwd;
	public String bankname = "";
	public String bankaddress = "";
	public String beneficiaryname = "";
	public String accountnumber = "";
	public String customerId = "";
	public String swift = "";
	public String ifsc = "";
	public String loginid = "";
	public String loginPassword = "";
	public String transactionpassword = "";
	public int id;
	DBHelper mydb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bankedit);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle("Bank Edit");
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ed1651")));

		bankName = (EditText) findViewById(R.id.editTextBnameEP);
		bankAddress = (EditText) findViewById(R.id.editTextbAdressEP);
		beneName = (EditText) findViewById(R.id.editTextBeneficiaryEP);
		accNumber = (EditText) findViewById(R.id.editTextAcNoEP);
		custId = (EditText) findViewById(R.id.editTextCustIdEP);
		Swift = (EditText) findViewById(R.id.editTextSwiftEP);
		Ifsc = (EditText) findViewById(R.id.editTextIfscEP);
		loginId = (EditText) findViewById(R.id.editTextLoginIdEP);
		loginPwd = (EditText) findViewById(R.id.editTextLoginPwdEP);
		transPwd = (EditText) findViewById(R.id.editTextTranPwdEP);

		mydb = new DBHelper(this);

		// All ten fields, both passwords included, start from the bean, so a save writes back the
		// old value for any field the user leaves alone.
		bankName.setText(bean.getBankname());
		bankAddress.setText(bean.getBankaddress());
		beneName.setText(bean.getBeneficiaryname());
		accNumber.setText(bean.getAccountnumber());
		custId.setText(bean.getCustomerId());
		Swift.setText(bean.getSwift());
		Ifsc.setText(bean.getIfsc());
		loginId.setText(bean.getLoginId());
		loginPwd.setText(bean.getLoginPassword());
		transPwd.setText(bean.getTransactionpassword());

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		menu.findItem(R.id.delete).setVisible(false);
		// Save and cancel are made visible and the other listed items of the shared menu are
		// hidden.
		menu.findItem(R.id.cancel).setVisible(true);
		menu.findItem(R.id.share).setVisible(false);
		menu.findItem(R.id.shares).setVisible(false);
		menu.findItem(R.id.save).setVisible(true);

		menu.findItem(R.id.add).setVisible(false);
		menu.findItem(R.id.edit).setVisible(false);
		menu.findItem(R.id.changepwd).setVisible(false);

		menu.findItem(R.id.wipe).setVisible(false);
		menu.findItem(R.id.quit).setVisible(false);
		menu.findItem(R.id.importdata).setVisible(false);
		menu.findItem(R.id.exportdata).setVisible(false);
		menu.findItem(R.id.backupemail).setVisible(false);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Save and cancel both reach the final return true; cancel finishes without calling
		// setResult here.
		switch (item.getItemId()) {

		case R.id.save:
			savebank();
			break;

		case R.id.cancel:
			finish();

			break;

		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;

		default:

			return super.onOptionsItemSelected(item);

		}
		return true;
	}

	public void savebank() {

		// Only an exactly empty name is refused, since nothing is trimmed; on refusal the bean is
		// left untouched.
		if (bankName.getText().toString().equalsIgnoreCase("")) {
			Toast.makeText(getApplicationContext(), "Bank Name is empty.",
					Toast.LENGTH_SHORT).show();
		} else {
			// The setters run before updateBank, so if the update returns false the bean already
			// holds the new text while the screen stays open with no message.
			bean.setBankname(bankName.getText().toString());
			bean.setBankaddress(bankAddress.getText().toString());
			bean.setBeneficiaryname(beneName.getText().toString());
			bean.setAccountnumber(accNumber.getText().toString());
			bean.setCustomerId(custId.getText().toString());
			bean.setSwift(Swift.getText().toString());
			bean.setIfsc(Ifsc.getText().toString());
			bean.setLoginId(loginId.getText().toString());
			bean.setLoginPassword(loginPwd.getText().toString());
			bean.setTransactionpassword(transPwd.getText().toString());
			// updateBank receives the bean with its original id, which editing never changes.
			if (mydb.updateBank(bean)) {
				Toast.makeText(getApplicationContext(), "Record Updated",
						Toast.LENGTH_SHORT).show();
				// The extras use the same keys as BankDetailsSent's result and are read from the
				// text fields, which at this point equal the values just set on the bean.
				Intent returnIntent = new Intent();
				returnIntent.putExtra("id", bean.getId());
				returnIntent.putExtra("bankName", bankName.getText().toString());
				returnIntent.putExtra("bankAddress", bankAddress.getText()
						.toString());
				returnIntent.putExtra("beneName", beneName.getText().toString());
				returnIntent.putExtra("accNumber", accNumber.getText()
						.toString());
				returnIntent.putExtra("custId", custId.getText().toString());
				returnIntent.putExtra("Swift", Swift.getText().toString());
				returnIntent.putExtra("Ifsc", Ifsc.getText().toString());
				returnIntent.putExtra("loginid", loginId.getText().toString());
				returnIntent.putExtra("loginPwd", loginPwd.getText().toString());
				returnIntent.putExtra("transPwd", transPwd.getText().toString());
				setResult(RESULT_OK, returnIntent);
				finish();
			}
		}

	}

	/**
	 * Checks an address the same way as BankDetailsSent. Empty input gives a toast and false.
	 * Otherwise the whole string must match the pattern, ending in a dot and at least two letters,
	 * and a mismatch gives a format toast.
	 */
	private boolean isValidMail(String email) {

		boolean check = false;

		String EMAIL_STRING = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
				+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";

		if (email.length() == 0) {
			Toast.makeText(getApplicationContext(), "Email is empty.",
					Toast.LENGTH_SHORT).show();
		} else {

			Pattern p = Pattern.compile(EMAIL_STRING);
			Matcher m = p.matcher(email);
			check = m.matches();

			if (!check) {
				Toast.makeText(getApplicationContext(),
						"Incorrect email format.", Toast.LENGTH_SHORT).show();
			}
		}
		return check;
	}

}

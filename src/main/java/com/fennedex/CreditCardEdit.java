/*
 * Edits an existing credit card record passed in through the static bean field. onCreate fills the
 * form from that bean and preselects the matching card type in the spinner. Save requires a bank
 * name, writes every field back into the same bean and calls DBHelper.updateCreditCard. On success
 * it returns the new values as extras with RESULT_OK and closes; cancel closes without a result.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.fennedex.bean.creditcardbean;
import com.fennedex.db.DBHelper;

public class CreditCardEdit extends Activity {

	EditText bankName;
	EditText cardName;
	EditText cardNo;
	EditText expiryDt;
	EditText issueDt;
	EditText cardCVV;
	EditText cardPassword;
	EditText Notes;
	Button btnAdd;
	Spinner cardType;
	/**
	 * Must be assigned before the activity starts, because onCreate reads it at once; savecredit
	 * changes this same object in place rather than a copy.
	 */
	public static creditcardbean bean;
	DBHelper mydb;
	public String bankname = "";
	public String cardname = "";
	public String cardtype = "";
	public String cardnumber = "";
	public String expirydate = "";
	public String issuedate = "";
	public String cvv = "";
	public String password = "";
	public String notes = "";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.creditcardedit);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle("Credit Card Edit");
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ed1651")));

		bankName = (EditText) findViewById(R.id.editTextCCEBname);
		cardName = (EditText) findViewById(R.id.editTextCCEHolderName);
		cardNo = (EditText) findViewById(R.id.editTextCCECardNumber);
		expiryDt = (EditText) findViewById(R.id.editCCExpiryDate);
		issueDt = (EditText) findViewById(R.id.editTextCCEIssueDate);
		cardCVV = (EditText) findViewById(R.id.editTextCreditCardCVV);
		cardPassword = (EditText) findViewById(R.id.editTextCCEPwd);
		Notes = (EditText) findViewById(R.id.editTextCCENotes);
		cardType = (Spinner) findViewById(R.id.spinnerCCType);

		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(this, R.array.spinnerCardType,
						android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cardType.setAdapter(adapter);
		System.out.println("Part 1");
		mydb = new DBHelper(this);
		bankName.setText(bean.getBankname());
		
		// Preselect the stored card type in the spinner
		for (int i = 0; i < adapter.getCount(); i++) {
			// The stored type is trimmed before an exact, case-sensitive match, so a value saved
			// with a trailing space still finds its entry; with no match the spinner keeps its
			// first entry.
			if (bean.getCardtype().trim().equals(adapter.getItem(i).toString())) {
				cardType.setSelection(i);
				break;
			}
		}
		cardName.setText(bean.getCardname());
		cardNo.setText(bean.getCardnumber());
		expiryDt.setText(bean.getExpirydate());
		issueDt.setText(bean.getIssuedate());
		cardCVV.setText(bean.getCVV());
		cardPassword.setText(bean.getPassword());
		Notes.setText(bean.getNotes());
	}
		
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			getMenuInflater().inflate(R.menu.main, menu);
			
			menu.findItem(R.id.delete).setVisible(false);
			// Unlike the add screen, cancel is made visible here explicitly.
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
		public boolean onOptionsItemSelected(MenuItem item) {

			boolean sReturn = true;

			switch (item.getItemId()) {
			case android.R.id.home:
				NavUtils.navigateUpFromSameTask(this);
				break;
			case R.id.save:
				savecredit();
				break;
			case R.id.cancel:
				// Closing without setResult returns RESULT_CANCELED, so the caller keeps its old
				// values.
				finish();
				break;

			default:
				sReturn = super.onOptionsItemSelected(item);
			}
			return sReturn;
		}

		public void savecredit() {
			bankname = bankName.getText().toString();
			cardname = cardName.getText().toString();
			cardnumber = cardNo.getText().toString();
			cardtype = cardType.getSelectedItem().toString();
			expirydate = expiryDt.getText().toString();
			issuedate = issueDt.getText().toString();
			cvv = cardCVV.getText().toString();
			password = cardPassword.getText().toString();
			notes = Notes.getText().toString();
			// Only the bank name is required; on failure the bean is left untouched.
			if(bankname.equalsIgnoreCase("")) {
				Toast.makeText(getApplicationContext(), "Bank Name is empty.", Toast.LENGTH_SHORT)
				.show();
			} else {
			// The bean is changed before the database call, so its fields hold the new values even
			// if the update fails.
			bean.setBankname(bankname);
			bean.setCardtype(cardtype);
			bean.setCardname(cardname);
			bean.setCardnumber(cardnumber);
			bean.setExpirydate(expirydate);
			bean.setIssuedate(issuedate);
			bean.setCVV(cvv);
			bean.setPassword(password);
			bean.setNotes(notes);
			// On a false result nothing is shown and the screen stays open.
			if (mydb.updateCreditCard(bean)) {
				Toast.makeText(getApplicationContext(), "Record Updated",
						Toast.LENGTH_SHORT).show();
				// The extras are read again from the views, so they equal what was just stored;
				// the caller must read these same keys.
				Intent returnIntent = new Intent();
				returnIntent.putExtra("bankName", bankName.getText()
						.toString());
				returnIntent.putExtra("cardName", cardName.getText()
						.toString());
				returnIntent.putExtra("cardNo", cardNo.getText().toString());
				returnIntent.putExtra("cardType", cardType.getSelectedItem()
						.toString());
				returnIntent.putExtra("expiryDt", expiryDt.getText()
						.toString());
				returnIntent.putExtra("issueDt", issueDt.getText().toString());
				returnIntent.putExtra("cvv", cardCVV.getText().toString());
				returnIntent.putExtra("pwd", cardPassword.getText().toString());
				returnIntent.putExtra("notes", Notes.getText().toString());
				setResult(RESULT_OK, returnIntent);
				finish();
			} 
		}
		}

}

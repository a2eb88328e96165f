/*
 * Edits an existing debit card that the caller places in the static bean field before launch.
 * onCreate fills the form from the bean, selecting the spinner entry that matches the stored type.
 * savedebit writes the form back into that same bean object, saves it with updateDebitCard, and
 * returns the new values as string extras under the keys CreditCardViewPage also reads, so a view
 * screen can update without a database query. An empty bank name blocks the save.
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

import com.fennedex.bean.debitcardbean;
import com.fennedex.db.DBHelper;

public class DebitCardEdit extends Activity {
	DBHelper mydb;
	Button btnAdd;
	EditText bankName, cardName, cardNo, expiryDt, issueDt,
			cardCVV, cardPassword, Notes;
	Spinner cardType;
	/**
	 * Shared input: it must be non-null before onCreate runs, since the form is filled from it at
	 * once and savedebit changes it in place.
	 */
	public static debitcardbean bean;
	
	public String bankname="", cardname="",cardtype="", cardnumber="",expirydate="",issuedate="",cvv="",password="",notes="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.debitcardedit);
		// Show the Up button in the action bar.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle("Debit Card Edit");
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ed1651")));
		
		bankName = (EditText) findViewById(R.id.editTextDCEBname);
		cardName = (EditText) findViewById(R.id.editTextDCEHolderName);
		cardNo = (EditText) findViewById(R.id.editTextDCECardNumber);
		expiryDt = (EditText) findViewById(R.id.editDCExpiryDate);
		issueDt = (EditText) findViewById(R.id.editTextDCEIssueDate);
		cardCVV = (EditText) findViewById(R.id.editTextCreditCardCVV);
		cardPassword = (EditText) findViewById(R.id.editTextDCEPwd);
		Notes = (EditText) findViewById(R.id.editTextDCENotes);
		cardType = (Spinner) findViewById(R.id.spinnerDCType);
		
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.spinnerCardType,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cardType.setAdapter(adapter);
		
		System.out.println("Part 1");
		mydb = new DBHelper(this);
		
		bankName.setText(bean.getBankname());
		// Select the spinner entry matching the stored card type
		for(int i=0;i<adapter.getCount();i++)
	    {
	        // The stored type is trimmed before comparing, so surrounding spaces still match an
	        // entry, while case must match exactly. If no entry matches, no selection is made and
	        // the spinner keeps its default first item.
	        if (bean.getCardtype().trim().equals(adapter.getItem(i).toString()))
	        {

	        	   // The break keeps the first matching entry if the resource lists the same type
	        	   // twice.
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
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		menu.findItem(R.id.delete).setVisible(false);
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

		switch (item.getItemId()) {
		// Navigate up to the parent activity
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;
		case R.id.save:
			savedebit();
			return true;
		case R.id.cancel:
			// Cancel leaves the bean and the database unchanged and returns no OK result.
			finish();
			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	public void savedebit() {	
		bankname = bankName.getText().toString();
		cardname = cardName.getText().toString();
		cardnumber = cardNo.getText().toString();
		cardtype = cardType.getSelectedItem().toString();
		expirydate = expiryDt.getText().toString();
		issuedate = issueDt.getText().toString();
		cvv = cardCVV.getText().toString();
		password = cardPassword.getText().toString();
		notes = Notes.getText().toString();

		// Validation runs before the bean is touched, so a rejected save leaves the shared bean as
		// it was.
		if (bankname.equalsIgnoreCase("")) {
			Toast.makeText(getApplicationContext(), "Bank Name is empty.",
					Toast.LENGTH_SHORT).show();
		} else {
			// These setters change the object held in the static field itself, keeping its
			// original id for updateDebitCard, so it carries the new values even if the update
			// below returns false.
			bean.setBankname(bankname);
			bean.setCardtype(cardtype);
			bean.setCardname(cardname);
			bean.setCardnumber(cardnumber);
			bean.setExpirydate(expirydate);
			bean.setIssuedate(issuedate);
			bean.setCVV(cvv);
			bean.setPassword(password);
			bean.setNotes(notes);
			
			// On a false return nothing is shown and the screen stays open, though the bean
			// already holds the edited values.
			if (mydb.updateDebitCard(bean)) {
				Toast.makeText(getApplicationContext(),
						"Record Updated", Toast.LENGTH_SHORT).show();
				
				Intent returnIntent = new Intent();
				// Extras are read again from the widgets rather than from the string fields, which
				// hold the same values. The keys must match what the caller reads, such as cardNo
				// and pwd in CreditCardViewPage.
				returnIntent.putExtra("bankName",bankName.getText().toString());
				returnIntent.putExtra("cardName",cardName.getText().toString());
				returnIntent.putExtra("cardNo",cardNo.getText().toString());
				returnIntent.putExtra("cardType",cardType.getSelectedItem().toString());
				returnIntent.putExtra("expiryDt",expiryDt.getText().toString());
				returnIntent.putExtra("issueDt",issueDt.getText().toString());
				returnIntent.putExtra("cvv",cardCVV.getText().toString());
				returnIntent.putExtra("pwd",cardPassword.getText().toString());
				returnIntent.putExtra("notes",Notes.getText().toString());
				setResult(Activity.RESULT_OK,returnIntent);
				// finish delivers RESULT_OK with these extras to the launching screen's
				// onActivityResult.
				finish();
			}
		}
	}
}

/*
 * Form for adding a new credit card record. onCreate fills the card-type spinner from an array
 * resource and opens the database helper. The save menu item runs savecredit, which reads every
 * field into a new bean and requires a bank name. It then inserts the row and, on success, starts
 * an interstitial ad, returns RESULT_OK and closes.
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

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.fennedex.bean.creditcardbean;
import com.fennedex.db.DBHelper;

public class CreditCard extends Activity {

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
	creditcardbean bean;
	DBHelper mydb;
	/**
	 * These public copies are written only by savecredit and hold the values read on the last save
	 * attempt.
	 */
	public String bankname = "";
	public String cardname = "";
	public String cardtype = "";
	public String cardnumber = "";
	public String expirydate = "";
	public String issuedate = "";
	public String cvv = "";
	public String password = "";
	public String notes = "";
	int mYear;
	int mMonth;
	int mDay;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.creditcard);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle("Credit Card");
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ed1651")));

		bankName = (EditText) findViewById(R.id.editTextCCBname);
		cardName = (EditText) findViewById(R.id.editTextCCHolderName);
		cardNo = (EditText) findViewById(R.id.editTextCCCardNumber);
		expiryDt = (EditText) findViewById(R.id.editCCExpiryDate);
		issueDt = (EditText) findViewById(R.id.editTextCCIssueDate);
		cardCVV = (EditText) findViewById(R.id.editTextCreditCardCVV);
		cardPassword = (EditText) findViewById(R.id.editTextCCPwd);
		Notes = (EditText) findViewById(R.id.editTextCCNotes);
		cardType = (Spinner) findViewById(R.id.spinnerCCType);

		
		// The spinner's entries come from the spinnerCardType array; savecredit stores the
		// selected entry's text, which the edit screen later matches to preselect it.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(this, R.array.spinnerCardType,
						android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cardType.setAdapter(adapter);
		
		mydb = new DBHelper(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		
		// The cancel item's visibility is not set here, so it stays as the menu resource declares
		// it; the cancel case below handles it when shown.
		menu.findItem(R.id.delete).setVisible(false);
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
			// Closing without setResult returns RESULT_CANCELED to the caller.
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
		bean = new creditcardbean();
		// The millisecond clock is cast to int, keeping only its low 32 bits, so the id can be
		// negative; for example 1,700,000,000,000 ms becomes -807,049,216.
		bean.setId((int) System.currentTimeMillis());
		bean.setBankname(bankname);
		bean.setCardname(cardname);
		bean.setCardnumber(cardnumber);
		bean.setCardtype(cardtype);
		bean.setExpirydate(expirydate);
		bean.setIssuedate(issuedate);
		bean.setCVV(cvv);
		bean.setPassword(password);
		bean.setNotes(notes);
		// Bank name is the only required field; the bean built above is simply dropped when it is
		// empty.
		if(bankname.equalsIgnoreCase("")) {
			Toast.makeText(getApplicationContext(), "Field is empty.", Toast.LENGTH_SHORT)
			.show();
		} else {
			// If the insert returns false, no message is shown and the form stays open with its
			// input.
			if (mydb.insertCreditCard(bean)) {
		Toast.makeText(getApplicationContext(), "Credit Card Added", Toast.LENGTH_SHORT)
				.show();
		// The ad load begins just before finish() is called; the interstitial shows itself only if
		// its onReceiveAd callback fires.
		callAd();
		Intent returnIntent = new Intent();
		setResult(RESULT_OK, returnIntent);
		finish();
			} 
		
	}
	}

	/**
	 * Creates an interstitial with the ad unit id from Bank, starts loading it, then attaches the
	 * listener; any exception is caught and ignored, so an ad failure cannot undo or block a save
	 * that already succeeded.
	 */
	private void callAd() {
		try {
			// Create the interstitial
			final InterstitialAd interstitial = new InterstitialAd(
					CreditCard.this, Bank.adUnitId);

			// Create ad request
			AdRequest adRequest = new AdRequest();

			// Begin loading your interstitial
			interstitial.loadAd(adRequest);

			// Set Ad Listener to use the
			// callbacks
			interstitial.setAdListener(new AdListener() {

				// Show the interstitial as soon as it has loaded
				@Override
				public void onReceiveAd(Ad ad) {
					// Only the interstitial created in this call is shown, not any other ad
					// reported to the listener.
					if (ad == interstitial) {
						interstitial.show();
					}
				}

				@Override
				public void onDismissScreen(Ad arg0) {

				}

				@Override
				public void onFailedToReceiveAd(Ad arg0, AdRequest.ErrorCode arg1) {

				}

				@Override
				public void onLeaveApplication(Ad arg0) {

				}

				@Override
				public void onPresentScreen(Ad arg0) {

				}

			});

		} catch (Exception e) {
		}
	}

}

/*
 * Collects a new debit card from text fields and a card-type spinner, stores it through DBHelper,
 * and closes with RESULT_OK. savedebit reads every field into the public string fields, builds a
 * debitcardbean from them, and inserts it only when the bank name is non-empty. After a successful
 * insert it starts an interstitial ad load through callAd and then finishes. The spinner's choices
 * come from the spinnerCardType array resource.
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
import com.fennedex.bean.debitcardbean;
import com.fennedex.db.DBHelper;

public class DebitCard extends Activity {
	DBHelper mydb;
	debitcardbean bean;
	Button btnAdd;
	EditText bankName, cardName, cardNo, expiryDt, issueDt,
			cardCVV, cardPassword, Notes;
	Spinner cardType;
	
	/**
	 * Hold the last values read by savedebit; they start empty and are overwritten on every save
	 * attempt.
	 */
	public String bankname="", cardname="",cardtype="", cardnumber="",expirydate="",issuedate="",cvv="",password="",notes="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.debitcard);
		// Show the Up button in the action bar.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle("Debit Card");
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ed1651")));
		
		bankName = (EditText) findViewById(R.id.editTextDCBname);
		cardName = (EditText) findViewById(R.id.editTextDCHolderName);
		cardNo = (EditText) findViewById(R.id.editTextDCCardNumber);
		expiryDt = (EditText) findViewById(R.id.editDCExpiryDate);
		issueDt = (EditText) findViewById(R.id.editTextDCIssueDate);
		cardCVV = (EditText) findViewById(R.id.editTextCreditCardCVV);
		cardPassword = (EditText) findViewById(R.id.editTextDCPwd);
		Notes = (EditText) findViewById(R.id.editTextDCNotes);
		cardType = (Spinner) findViewById(R.id.spinnerDCType);
		
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.spinnerCardType,
				android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		cardType.setAdapter(adapter);
		
	
		mydb = new DBHelper(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Save and cancel are the visible actions on this form; the other shared menu items are
		// hidden.
		menu.findItem(R.id.delete).setVisible(false);
		menu.findItem(R.id.share).setVisible(false);
		menu.findItem(R.id.shares).setVisible(false);
		menu.findItem(R.id.save).setVisible(true);
		menu.findItem(R.id.cancel).setVisible(true);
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
			// Cancel finishes without setting a result, so the caller gets RESULT_CANCELED and
			// does not refresh.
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
		// The stored type is the text of the chosen spinner entry, so it is always one of the
		// resource strings.
		cardtype = cardType.getSelectedItem().toString();
		expirydate = expiryDt.getText().toString();
		issuedate = issueDt.getText().toString();
		cvv = cardCVV.getText().toString();
		password = cardPassword.getText().toString();
		notes = Notes.getText().toString();

		bean = new debitcardbean();
		// The id comes from the millisecond clock cast to int, which keeps only the low 32 bits,
		// so the value may be negative.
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

		// Only the bank name is required, and only a zero-length name fails; a name made of spaces
		// passes, and every other field may be empty.
		if (bankname.equalsIgnoreCase("")) {
			Toast.makeText(getApplicationContext(), "Field is empty.",
					Toast.LENGTH_SHORT).show();
		} else {
			// If insertDebitCard returns false, no message is shown and the screen stays open with
			// its fields intact.
			if (mydb.insertDebitCard(bean)) {
				Toast.makeText(getApplicationContext(), "Debit Card Added",
						Toast.LENGTH_SHORT).show();
				// callAd only starts the load; the listener below shows the ad once one is
				// received.
				callAd();
				Intent returnIntent = new Intent();
				setResult(Activity.RESULT_OK,returnIntent);
				finish();
			}

		}
	}
	
	private void callAd() {
		try {
			// Create the interstitial ad
			InterstitialAd interstitial = new InterstitialAd(DebitCard.this,
					Bank.adUnitId);
			// Initiate a generic request to load it with an ad
			AdRequest adRequest = new AdRequest();
			interstitial.loadAd(adRequest);

			AdListener adListener = new AdListener() {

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

				@Override
				public void onReceiveAd(Ad arg0) {

					// The identity check makes sure only this interstitial is shown, not some
					// other ad reporting through the same listener.
					if (arg0 == interstitial) {
						// An ad has been successfully loaded
						interstitial.show();
					}
				}

			};

			interstitial.setAdListener(adListener);

		} catch (Exception e) {

		}
	}
	
}

/*
 * Shows a stored bank account's non-secret fields and emails them to an address the user types.
 * The account comes from the static bean, which must be set before the activity starts because
 * onCreate reads it at once. The send button runs sendEmail, which validates the address with
 * isValidMail and builds a send intent from the labelled TextView text. It then sets RESULT_OK
 * with the whole bean as extras, opens a chooser, requests an interstitial through callAd and
 * finishes.
 */
package com.fennedex;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.fennedex.bean.bankacbean;
import com.fennedex.db.DBHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BankDetailsSent extends Activity {
	Button btnSend;
	EditText editTO;
	TextView BName ;
	TextView BAddress;
	TextView BeneName; 
	TextView AccNumber ;
	TextView CustId ;
	TextView Swift ;
	TextView Ifsc;
	/**
	 * Set by the screen that launches this one; if it is null, onCreate throws when it reads the
	 * bank name.
	 */
	public static bankacbean bean;
	DBHelper mydb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sharebankdetails);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ed1651")));
		mydb = new DBHelper(this);
		editTO = (EditText) findViewById(R.id.editTextShare1);
		BName = (TextView) findViewById(R.id.textViewShare1);
		BAddress = (TextView) findViewById(R.id.textViewShare2);
		BeneName = (TextView) findViewById(R.id.textViewShare3); 
		AccNumber = (TextView) findViewById(R.id.textViewShare4);
		CustId = (TextView) findViewById(R.id.textViewShare5);
		Swift = (TextView) findViewById(R.id.textViewShare6);
		Ifsc = (TextView) findViewById(R.id.textViewShare7);
		btnSend = (Button) findViewById(R.id.btnSendShare);
		 
		// Each view holds its label plus the value, and sendEmail later reads this displayed text,
		// so changing a label also changes the email body. Login id and both passwords are neither
		// shown nor sent.
		BName.setText   ("Bank: " +  bean.getBankname());
		BAddress.setText("Bank Address: " + bean.getBankaddress());
		BeneName.setText("Name: " + bean.getBeneficiaryname()); 
		AccNumber.setText("Account No: " + bean.getAccountnumber());
		CustId.setText("Cust ID: " + bean.getCustomerId());
		Swift.setText("Swift: " + bean.getSwift());
		Ifsc.setText("IFSC: " + bean.getIfsc());
		

		btnSend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				sendEmail();
			}
		});

	}
	protected void sendEmail() {
		Log.i("Send email", "");

		// Validation runs on the trimmed text, and the recipient array below gets the same trimmed
		// text. On failure, isValidMail has already shown its own message.
		if (isValidMail(editTO.getText().toString().trim())) {

			String[] TO = { editTO.getText().toString().trim() };

			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			// setType clears any data set before it, so the mailto URI does not stay on the
			// intent; the message/rfc822 type is what the chooser matches on.
			emailIntent.setData(Uri.parse("mailto:"));
			emailIntent.setType("message/rfc822");
			// Worked example: with bank name X and address Y the body begins "Bank: X Bank
			// Address: Y", and the seven labelled values are joined by single spaces.
			String bankdetails = BName.getText().toString() + " "
					+ BAddress.getText().toString() + " "
					+ BeneName.getText().toString() + " "
					+ AccNumber.getText().toString() + " "
					+ CustId.getText().toString() + " "
					+ Swift.getText().toString() + " "
					+ Ifsc.getText().toString();

			emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
			emailIntent
					.putExtra(Intent.EXTRA_SUBJECT, "Bank Details");
			emailIntent.putExtra(Intent.EXTRA_TEXT, bankdetails);

			try {
				
				// The result mirrors the bean under the same keys BankEdit uses, including login
				// id and both passwords. It is set before the chooser opens, so it is already in
				// place when finish runs.
				Intent returnIntent = new Intent();
 				returnIntent.putExtra("id", bean.getId());
				returnIntent.putExtra("bankName",bean.getBankname());
				returnIntent.putExtra("bankAddress",bean.getBankaddress());
				returnIntent.putExtra("beneName",bean.getBeneficiaryname());
				returnIntent.putExtra("accNumber",bean.getAccountnumber());
				returnIntent.putExtra("custId",bean.getCustomerId());
				returnIntent.putExtra("Swift",bean.getSwift());
				returnIntent.putExtra("Ifsc",bean.getIfsc() );
				returnIntent.putExtra("loginid",bean.getLoginId());
				returnIntent.putExtra("loginPwd",bean.getLoginPassword());
				returnIntent.putExtra("transPwd",bean.getTransactionpassword());
				setResult(RESULT_OK,returnIntent);            
				// If no activity can handle the chooser, the catch shows a toast and the screen
				// stays open, with setResult already applied.
				startActivity(Intent.createChooser(emailIntent, "Send mail..."));
				// The ad is requested against this activity just before finish; callAd catches its
				// own exceptions, so finish is still reached.
				callAd();
				finish();
				 
			} catch (android.content.ActivityNotFoundException ex) {
				Toast.makeText(this,
						"There is no email client installed.",
						Toast.LENGTH_SHORT).show();
			}
		}
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Each listed item of the shared main menu is hidden; items not listed keep the visibility
		// from the menu resource.
		menu.findItem(R.id.delete).setVisible(false);

		menu.findItem(R.id.share).setVisible(false);
		menu.findItem(R.id.shares).setVisible(false);
		menu.findItem(R.id.save).setVisible(false);
		menu.findItem(R.id.edit).setVisible(false);
		menu.findItem(R.id.cancel).setVisible(false);
		menu.findItem(R.id.changepwd).setVisible(false);
		menu.findItem(R.id.wipe).setVisible(false);
		menu.findItem(R.id.quit).setVisible(false);

		menu.findItem(R.id.add).setVisible(false);
		menu.findItem(R.id.importdata).setVisible(false);
		menu.findItem(R.id.exportdata).setVisible(false);
		menu.findItem(R.id.backupemail).setVisible(false);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;

		default:

			return super.onOptionsItemSelected(item);

		}
	}

	/**
	 * Returns false with a toast for empty input; otherwise the whole string must match the
	 * pattern, and a mismatch also shows a toast. The last group needs a dot and two or more
	 * letters, so text with no dot after the @ fails. A plus is allowed only before the first dot
	 * of the local part.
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
	/**
	 * Same interstitial setup as in Bank, using Bank's ad unit id: the ad is shown only when the
	 * received ad is this one, and setup exceptions are caught and dropped.
	 */
	private void callAd() {
		try {
		final InterstitialAd interstitial = new InterstitialAd(BankDetailsSent.this,
				Bank.adUnitId);
		AdRequest adRequest = new AdRequest();

		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onDismissScreen(Ad arg0) {

			}

			@Override
			public void onFailedToReceiveAd(Ad arg0,
					AdRequest.ErrorCode arg1) {
				 

			}

			@Override
			public void onLeaveApplication(Ad arg0) {

			}

			@Override
			public void onPresentScreen(Ad arg0) {
				 

			}

			@Override
			public void onReceiveAd(Ad arg0) {
				if (arg0 == interstitial) {
					interstitial.show();
				}

			}
		});

		} catch(Exception e){}
	}
}

/*
 * Collects a new bank account entry from ten text fields and stores it through DBHelper. onCreate
 * binds the fields and opens the helper, and choosing save in the action bar runs savebank.
 * savebank copies the text into the String fields and a bankacbean, refuses an empty bank name,
 * and otherwise inserts the bean. On a successful insert it shows a toast, requests an
 * interstitial through callAd, returns RESULT_OK with an empty intent and finishes.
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

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.InterstitialAd;
import com.fennedex.bean.bankacbean;
import com.fennedex.db.DBHelper;

public class Bank extends Activity {
	EditText bankName;
	EditText bankAddress;
	EditText beneName;
	EditText accNumber;
	EditText custId;
	EditText Swift;
	EditText Ifsc;
	EditText loginId;
	EditText loginPwd;
	EditText transPwd;
	Button btnAdd;
	/**
	 * Ad unit for interstitial requests on this screen and also, as Bank.adUnitId, in
	 * BankDetailsSent, so changing it affects both.
	 */
	public static String adUnitId = "ca-app-pub-0000000000000000/0000000000";
	/**
	 * Filled from the text fields on each save and then passed to the bean setters; bankname is
	 * also the value tested for emptiness.
	 */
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
	bankacbean  bean;
	DBHelper mydb;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bankdetails);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle("Bank");
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ed1651")));
		bankName = (EditText) findViewById(R.id.editTextBname);
		bankAddress = (EditText) findViewById(R.id.editTextbAdress);
		beneName = (EditText) findViewById(R.id.editTextBeneficiary);
		accNumber = (EditText) findViewById(R.id.editTextAcNo);
		custId = (EditText) findViewById(R.id.editTextCustId);
		Swift = (EditText) findViewById(R.id.editTextSwift);
		Ifsc = (EditText) findViewById(R.id.editTextIfsc);
		loginId = (EditText) findViewById(R.id.editTextLoginId);
		loginPwd = (EditText) findViewById(R.id.editTextLoginPwd);
		transPwd = (EditText) findViewById(R.id.editTextTranPwd);
		mydb = new DBHelper(this);

	}
	/**
	 * Builds an interstitial tied to this activity and starts loading it. The listener shows it
	 * only when the ad it reports is this same one, and the other callbacks do nothing. Any
	 * exception during setup is caught here, so it does not reach savebank's success path.
	 */
	private void callAd() {
		try {
		final InterstitialAd interstitial = new InterstitialAd(Bank.this,
				adUnitId);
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
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Save is switched on and the listed actions of the shared main menu are hidden; cancel is
		// left as the menu resource declares it.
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
	public boolean onOptionsItemSelected(final MenuItem item) {
		// Save and cancel both break to the final return true, marking the item handled; home goes
		// up to the parent and anything else goes to the framework.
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
		bankname = bankName.getText().toString();
		bankaddress = bankAddress.getText().toString();
		beneficiaryname = beneName.getText().toString();
		accountnumber = accNumber.getText().toString();
		customerId = custId.getText().toString();
		swift = Swift.getText().toString();
		ifsc = Ifsc.getText().toString();
		loginid = loginId.getText().toString();
		loginPassword = loginPwd.getText().toString();
		transactionpassword = transPwd.getText().toString();
		// The cast keeps only the low 32 bits of the millisecond clock, so the id can come out
		// negative.
		id   = (int) System.currentTimeMillis();
		bean = new bankacbean();
		bean.setId(id); 
		bean.setBankname(bankName.getText().toString());
		bean.setBankaddress(bankaddress);
		bean.setBeneficiaryname(beneficiaryname);
		bean.setAccountnumber(accountnumber);
		bean.setCustomerId(customerId);
		bean.setSwift(swift);
		bean.setIfsc(ifsc);
		bean.setLoginId(loginid);
		bean.setLoginPassword(loginPassword);
		bean.setTransactionpassword(transactionpassword); 
		// Only an exactly empty name is refused, because the text is not trimmed, so a name of
		// spaces passes; the other nine fields may be empty.
		if( bankname.equalsIgnoreCase("")){
			Toast.makeText(getApplicationContext(), "Field is empty.", Toast.LENGTH_SHORT).show();
		}
		else
		if(    mydb.insertBank(bean)){ 
			Toast.makeText(getApplicationContext(), "Bank Added", Toast.LENGTH_SHORT).show();
			// The ad is requested before finish, and the caller gets RESULT_OK with an empty
			// intent whether or not the ad loads.
			callAd();
			Intent returnIntent = new Intent();  
			setResult(RESULT_OK,returnIntent);    
			finish();
			
		}
		
	}

}

/*
 * Shows one saved bank record, read from the static bean field that the launching screen must set
 * before starting this activity. onCreate copies every bean field into its label. The menu offers
 * edit, which hands the same bean to BankEdit, and delete, which asks for confirmation and then
 * removes the row by the bean's id. When a launched screen returns RESULT_OK, onActivityResult
 * rewrites the labels from the returned extras.
 */
package com.fennedex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import com.fennedex.bean.bankacbean;
import com.fennedex.db.DBHelper;

public class BankViewPage extends Activity {

	/**
	 * Shared handoff: onCreate dereferences this at once, so it must already be assigned, and the
	 * same object is passed on to the edit and share screens.
	 */
	public static bankacbean bean;
	DBHelper mydb;
	TextView BName;
	TextView BAddress;
	TextView BeneName;
	TextView AccNumber;
	TextView CustId;
	TextView Ifsc;
	TextView Swift;
	TextView LoginId;
	TextView LoginPwd;
	TextView TranPwd;
	Button btnEdit;
	Button btnDel;
	Button btnShare;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bankviewpage);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle("Bank View");
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ed1651")));
		mydb = new DBHelper(this);
		BName = (TextView) findViewById(R.id.textViewBnameVP);
		BAddress = (TextView) findViewById(R.id.textViewbAdressVP);
		BeneName = (TextView) findViewById(R.id.textViewBeneficiaryVP);
		AccNumber = (TextView) findViewById(R.id.textViewAcNoVP);
		CustId = (TextView) findViewById(R.id.textViewCustIdVP);
		Swift = (TextView) findViewById(R.id.textViewSwiftVP);
		Ifsc = (TextView) findViewById(R.id.textViewIfscVP);
		LoginId = (TextView) findViewById(R.id.textViewLoginIdVP);
		LoginPwd = (TextView) findViewById(R.id.textViewLoginPwdVP);
		TranPwd = (TextView) findViewById(R.id.textViewTranPwdVP);
		BName.setText(bean.getBankname());
		BAddress.setText(bean.getBankaddress());
		BeneName.setText(bean.getBeneficiaryname());
		AccNumber.setText(bean.getAccountnumber());
		CustId.setText(bean.getCustomerId());
		Swift.setText(bean.getSwift());
		Ifsc.setText(bean.getIfsc());
		LoginId.setText(bean.getLoginId());
		LoginPwd.setText(bean.getLoginPassword());
		TranPwd.setText(bean.getTransactionpassword());
		// The result is set to OK at creation, so the caller receives RESULT_OK whether the user
		// deletes, backs out or returns after editing.
		Intent returnIntent = new Intent();
		setResult(RESULT_OK, returnIntent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked; both launched screens use code 1, so any OK result
		// overwrites the labels, and the extra keys must match the ones the edit screen puts.
		if (resultCode == RESULT_OK) {
			BName.setText(data.getStringExtra("bankName"));
			BAddress.setText(data.getStringExtra("bankAddress"));
			BeneName.setText(data.getStringExtra("beneName"));
			AccNumber.setText(data.getStringExtra("accNumber"));
			CustId.setText(data.getStringExtra("custId"));
			Swift.setText(data.getStringExtra("Swift"));
			Ifsc.setText(data.getStringExtra("Ifsc"));
			LoginId.setText(data.getStringExtra("loginid"));
			LoginPwd.setText(data.getStringExtra("loginPwd"));
			TranPwd.setText(data.getStringExtra("transPwd"));
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Only delete and edit are switched on here; the share item's visibility is left as the
		// menu resource declares it.
		menu.findItem(R.id.delete).setVisible(true);
		menu.findItem(R.id.shares).setVisible(false);
		menu.findItem(R.id.save).setVisible(false);
		menu.findItem(R.id.add).setVisible(false);
		menu.findItem(R.id.edit).setVisible(true);
		menu.findItem(R.id.changepwd).setVisible(false);
		menu.findItem(R.id.wipe).setVisible(false);
		menu.findItem(R.id.cancel).setVisible(false);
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
		case R.id.edit:
			Intent intent = new Intent(this, BankEdit.class);
			// The edit screen receives the record through its own static field, so it is assigned
			// just before launch.
			BankEdit.bean = bean;
			startActivityForResult(intent, 1);
			break;
		case R.id.delete:
			delete();
			break;
		case R.id.share:
			Intent intents = new Intent(this,
					BankDetailsSent.class);
			BankDetailsSent.bean = bean;
			startActivityForResult(intents, 1);
			break;
		default:
			sReturn = super.onOptionsItemSelected(item);
		}
		return sReturn;
	}

	/**
	 * Builds a Yes/No dialog; nothing is removed until the user presses YES.
	 */
	public void delete() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

		// Setting Dialog Title
		alertDialog.setTitle("Confirm Delete...");

		// Setting Dialog Message
		alertDialog.setMessage("Are you sure you want delete this?");

		// Setting Icon to Dialog
		alertDialog.setIcon(R.drawable.delete);

		// Setting Positive "Yes" Button
		alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

				// Removes the row by the bean's id and closes, returning the RESULT_OK already set
				// in onCreate.
				mydb.deleteBank(bean.getId());
				finish();
			}
		});

		// Setting Negative "NO" Button
		alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// NO only dismisses the dialog and leaves the record and screen as they were.
				dialog.cancel();
			}
		});

		// Showing Alert Message
		alertDialog.show();
	}

}

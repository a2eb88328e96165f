/*
 * Displays one debit card and lets the user edit or delete it. onCreate reads every field of the
 * static bean, which DebitCardList sets just before starting this screen, and copies the same
 * object into DebitCardEdit's field. When the edit returns RESULT_OK, the labels are refreshed
 * from its extras. Delete asks first and, on YES, removes the card by id and closes the screen.
 * The result set in onCreate means the list reloads whenever this screen ends.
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
import android.widget.TextView;

import com.fennedex.bean.debitcardbean;
import com.fennedex.db.DBHelper;

/**
 * Shows one debit card read only. The card comes from the static bean, which the list sets before
 * starting this screen.
 */
public class DebitCardViewPage extends Activity {
	/**
	 * Shared with the list and edit screens. It must be non-null when onCreate runs, or the first
	 * getter call throws NullPointerException.
	 */
	public static debitcardbean bean;
	TextView BName, dcType, dcHolderName, dcNumber, dcExpiry, dcIssue, dcCVV,
			dcPwd, dcNotes;
	DBHelper mydb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.debitcardviewpage);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle("Debit Card View");
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ed1651")));

		// The edit screen reads the card from its own static field.
		DebitCardEdit.bean = bean;
		mydb = new DBHelper(this);

		BName = (TextView) findViewById(R.id.textViewDCBname);
		dcType = (TextView) findViewById(R.id.textViewDCType);
		dcHolderName = (TextView) findViewById(R.id.textViewDCHolderName);
		dcNumber = (TextView) findViewById(R.id.textViewDCCardNumber);
		dcExpiry = (TextView) findViewById(R.id.textViewDCExpiryDate);
		dcIssue = (TextView) findViewById(R.id.textViewDCIssueDate);
		dcCVV = (TextView) findViewById(R.id.textViewDCCVV);
		dcPwd = (TextView) findViewById(R.id.textViewDCPwd);
		dcNotes = (TextView) findViewById(R.id.textViewDCNotes);

		// The labels take their values straight from the bean, so they show what the list last
		// loaded.
		BName.setText(bean.getBankname());
		dcType.setText(bean.getCardtype());
		dcHolderName.setText(bean.getCardname());
		dcNumber.setText(bean.getCardnumber());
		dcExpiry.setText(bean.getExpirydate());
		dcIssue.setText(bean.getIssuedate());
		dcCVV.setText(bean.getCVV());
		dcPwd.setText(bean.getPassword());
		dcNotes.setText(bean.getNotes());

		// However this screen closes, the list reloads.
		setResult(Activity.RESULT_OK, new Intent());
	}

	/**
	 * Shows the values DebitCardEdit returns, under the keys it puts them.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// A cancelled edit leaves the labels unchanged. On RESULT_OK, data must be non-null,
		// because every line below reads from it.
		if (resultCode == Activity.RESULT_OK) {
			BName.setText(data.getStringExtra("bankName"));
			dcType.setText(data.getStringExtra("cardType"));
			dcHolderName.setText(data.getStringExtra("cardName"));
			dcNumber.setText(data.getStringExtra("cardNo"));
			dcExpiry.setText(data.getStringExtra("expiryDt"));
			dcIssue.setText(data.getStringExtra("issueDt"));
			dcCVV.setText(data.getStringExtra("cvv"));
			dcPwd.setText(data.getStringExtra("pwd"));
			dcNotes.setText(data.getStringExtra("notes"));
		}
	}

	/**
	 * Only "edit" and "delete" stay visible on this screen.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		menu.findItem(R.id.delete).setVisible(true);
		menu.findItem(R.id.share).setVisible(false);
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
		switch (item.getItemId()) {
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;
		case R.id.edit:
			// onActivityResult ignores this request code; only the result code decides whether the
			// labels change.
			startActivityForResult(new Intent(this, DebitCardEdit.class), 1);
			return true;
		case R.id.delete:
			delete();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Asks for confirmation first. Only "YES" deletes the card and closes the screen.
	 */
	public void delete() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Confirm Delete...");
		alertDialog.setMessage("Are you sure you want delete this?");
		alertDialog.setIcon(R.drawable.delete);
		alertDialog.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Deletes by the bean's id alone. finish then returns the RESULT_OK set in
						// onCreate, so DebitCardList reloads without this card.
						mydb.deleteDebitCard(bean.getId());
						finish();
					}
				});
		alertDialog.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Closes only the dialog; the screen and the card both stay.
						dialog.cancel();
					}
				});
		alertDialog.show();
	}
}

/*
 * Displays one credit card taken from the static bean field and offers edit and delete from the
 * action bar. The caller must assign bean before launching; onCreate passes the same object on to
 * CreditCardEdit and copies its fields into text views. Edits come back through onActivityResult
 * as string extras that overwrite the shown text. Delete removes the record by id after a
 * confirmation dialog and closes the screen. The result is set to RESULT_OK up front, so the
 * caller refreshes however the screen is left.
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

import com.fennedex.bean.creditcardbean;
import com.fennedex.db.DBHelper;

public class CreditCardViewPage extends Activity {
	public static creditcardbean bean;
	TextView BName, ccType, ccHolderName, ccNumber, ccExpiry, ccIssue, ccCVV,
			ccPwd, ccNotes;
	Button btnEdit, btnDel;
	DBHelper mydb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.creditcardviewpage);
		// Show the Up button in the action bar.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle("Credit Card View");
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ed1651")));

		// Handing the bean over here lets the edit screen work on the very object being shown,
		// without a lookup of its own.
		CreditCardEdit.bean = bean;
		mydb = new DBHelper(this);

		BName = (TextView) findViewById(R.id.textViewCCBname);
		ccType = (TextView) findViewById(R.id.textViewCCType);
		ccHolderName = (TextView) findViewById(R.id.textViewCCHolderName);
		ccNumber = (TextView) findViewById(R.id.textViewCCCardNumber);
		ccExpiry = (TextView) findViewById(R.id.textViewCCExpiryDate);
		ccIssue = (TextView) findViewById(R.id.textViewCCIssueDate);
		ccCVV = (TextView) findViewById(R.id.textViewCCCVV);
		ccPwd = (TextView) findViewById(R.id.textViewCCPwd);
		ccNotes = (TextView) findViewById(R.id.textViewCCNotes);

		BName.setText(bean.getBankname());
		ccType.setText(bean.getCardtype());
		ccHolderName.setText(bean.getCardname());
		ccNumber.setText(bean.getCardnumber());
		ccExpiry.setText(bean.getExpirydate());
		ccIssue.setText(bean.getIssuedate());
		ccCVV.setText(bean.getCVV());
		ccPwd.setText(bean.getPassword());
		ccNotes.setText(bean.getNotes());

		// Setting RESULT_OK in onCreate, rather than after an action, covers edit, delete and back
		// navigation alike; CreditCardList reloads from the database on any OK result.
		Intent returnIntent = new Intent();
		setResult(Activity.RESULT_OK, returnIntent);
		
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only the text views change here; the static bean is not reassigned by this method. A
		// cancelled edit returns no OK result, so the views keep their values.
		if (resultCode == Activity.RESULT_OK) {
			BName.setText(data.getStringExtra("bankName"));
			ccType.setText(data.getStringExtra("cardType"));
			ccHolderName.setText(data.getStringExtra("cardName"));
			ccNumber.setText(data.getStringExtra("cardNo"));
			ccExpiry.setText(data.getStringExtra("expiryDt"));
			ccIssue.setText(data.getStringExtra("issueDt"));
			ccCVV.setText(data.getStringExtra("cvv"));
			ccPwd.setText(data.getStringExtra("pwd"));
			ccNotes.setText(data.getStringExtra("notes"));
	    }
	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Of the items this method sets, only delete and edit are made visible; the rest of the
		// shared main menu is hidden.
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
			Intent intent = new Intent(CreditCardViewPage.this, CreditCardEdit.class);
			// Launched for a result so that saved changes come back to onActivityResult above.
			startActivityForResult(intent, 1);
			return true;
			
		case R.id.delete:
			delete();
			return true;
		

		default:
			return super.onOptionsItemSelected(item);
		}
	}
	
	public void delete(){
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(CreditCardViewPage.this);
		alertDialog.setTitle("Confirm Delete...");
		alertDialog.setMessage("Are you sure you want delete this?");
		alertDialog.setIcon(R.drawable.delete);
		alertDialog.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						// Deletes using the id of the static bean; finish then returns to the
						// caller with the RESULT_OK set in onCreate, so the list drops the card.
						mydb.deleteCreditCard(bean.getId());
						finish();
					}
				});
		alertDialog.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						// NO only closes the dialog; nothing is deleted and the screen stays open.
						dialog.cancel();
					}
				});
		alertDialog.show();
	}
}

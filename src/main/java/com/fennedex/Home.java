/*
 * Entry screen after login. Three buttons open the bank, credit card and debit card lists, and the
 * options menu runs actions on the whole database through one DBHelper. Wipe first calls each
 * getAll* method and then reports what WipeData returns. Export and import show their boolean
 * result as a toast, and backup offers the database file to a mail app through a chooser. The list
 * screens are started without waiting for a result.
 */
package com.fennedex;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.fennedex.db.DBHelper;

/**
 * The home screen: opens the list of each record kind, and holds the app-wide menu items.
 */
public class Home extends Activity {

	/**
	 * One helper for the screen's life; every menu action goes through it.
	 */
	DBHelper mydb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		getActionBar().setTitle("Password Keeper");
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ed1651")));
		mydb = new DBHelper(this);
		opens(R.id.btnBank, BankList.class);
		opens(R.id.btnCreditCard, CreditCardList.class);
		opens(R.id.btnDebitCard, DebitCardList.class);
	}

	/**
	 * Wires one button to start one list screen. list is final so the anonymous listener can read
	 * it.
	 */
	private void opens(int button, final Class<? extends Activity> list) {
		findViewById(button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Home.this, list));
			}
		});
	}

	/**
	 * Only the app-wide items stay visible here.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		menu.findItem(R.id.delete).setVisible(false);
		menu.findItem(R.id.share).setVisible(false);
		menu.findItem(R.id.shares).setVisible(false);
		menu.findItem(R.id.save).setVisible(false);
		menu.findItem(R.id.cancel).setVisible(false);
		menu.findItem(R.id.add).setVisible(false);
		menu.findItem(R.id.edit).setVisible(false);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.changepwd:
			startActivity(new Intent(this, ChangePassword.class));
			return true;
		case R.id.wipe:
			// WipeData stops at a table that was never created; the getAll* methods create them.
			mydb.getAllBank();
			mydb.getAllCreditCard();
			mydb.getAllDebitCard();
			mydb.getAllRemember();
			mydb.getAllWebsite();
			// The lists the getAll* calls returned are discarded; only the toast reports the
			// outcome.
			message(mydb.WipeData() ? "All Data Wiped" : "Wipe Failed");
			return true;
		case R.id.exportdata:
			message(mydb.exportDB() ? "Data Exported" : "Export Failed");
			return true;
		case R.id.importdata:
			message(mydb.importDB() ? "Data Imported" : "Import Failed");
			return true;
		case R.id.backupemail:
			backup();
			return true;
		case R.id.quit:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Mails the database file as an attachment, through the chooser.
	 */
	private void backup() {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Password Keeper Backup");
		// Attaches the database file itself, through a file Uri built from getDBPath.
		emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(mydb.getDBPath()));
		try {
			startActivity(Intent.createChooser(emailIntent, "Send mail..."));
		} catch (ActivityNotFoundException ex) {
			message("There is no email client installed.");
		}
	}

	/**
	 * Short toast on the application context, used for every menu result.
	 */
	private void message(String text) {
		Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
	}
}

/*
 * Shows every debit card from DBHelper as a list of bank names and reloads it when a started
 * screen returns RESULT_OK. refreshList reads the cards into array_listdc and copies each bank
 * name into array_k, which the adapter draws, keeping row i aligned with card i. Tapping a row
 * hands that card to DebitCardViewPage, and the add item opens the DebitCard form. Both use
 * request code 1. DebitCardViewPage sets RESULT_OK in its onCreate, so closing it reloads this
 * list.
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
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fennedex.bean.debitcardbean;
import com.fennedex.db.DBHelper;

import java.util.ArrayList;

/**
 * Lists the saved debit cards by bank name. Row i stands for element i of array_listdc.
 */
public class DebitCardList extends Activity {
	private ListView obj;
	/**
	 * Cards from the last refreshList. The field is replaced on each reload, so a tapped position
	 * must be read against the newest load.
	 */
	ArrayList array_listdc;
	/**
	 * Kept as one list for the activity's life. The adapter holds this object, so it is cleared
	 * and refilled but never reassigned.
	 */
	ArrayList<String> array_k = new ArrayList<String>();
	DBHelper mydb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.debitcardlist);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle("Debit Cards");
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ed1651")));
		mydb = new DBHelper(this);

		ArrayAdapter arrayAdapter = new ArrayAdapter(this,
				android.R.layout.simple_list_item_1, array_k);
		obj = (ListView) findViewById(R.id.listDC);
		obj.setAdapter(arrayAdapter);
		// Must follow the assignment of obj, which refreshList redraws at its end.
		refreshList();

		// The card is handed to the view screen through its static field.
		obj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// A position taken from the list view is valid here, because array_k was built
				// from array_listdc in the same order.
				DebitCardViewPage.bean = (debitcardbean) array_listdc.get(position);
				Intent intent = new Intent(DebitCardList.this, DebitCardViewPage.class);
				startActivityForResult(intent, 1);
			}
		});
	}

	/**
	 * Refills array_k in place, since the adapter holds that list.
	 */
	public void refreshList() {
		array_k.clear();
		array_listdc = mydb.getAllDebitCard();
		for (int i = 0; i < array_listdc.size(); i++) {
			// Two cards from the same bank give two rows with the same label; they are told apart
			// only by position.
			array_k.add(((debitcardbean) array_listdc.get(i)).getBankname());
		}
		obj.invalidateViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Reloads for any request that returns RESULT_OK, whatever its request code.
		if (resultCode == Activity.RESULT_OK) {
			refreshList();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// The add item is left visible; each item named below is hidden.
		menu.findItem(R.id.delete).setVisible(false);
		menu.findItem(R.id.share).setVisible(false);
		menu.findItem(R.id.shares).setVisible(false);
		menu.findItem(R.id.save).setVisible(false);
		menu.findItem(R.id.edit).setVisible(false);
		menu.findItem(R.id.cancel).setVisible(false);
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
		case android.R.id.home:
			NavUtils.navigateUpFromSameTask(this);
			return true;
		case R.id.add:
			startActivityForResult(new Intent(DebitCardList.this, DebitCard.class), 1);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}

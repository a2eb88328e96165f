/*
 * Shows every bank record from DBHelper as a list of bank names and keeps that list current.
 * refreshList reads the records into array_listbank and copies each bank name into array_k, the
 * list the adapter draws, so row i and record i stay aligned. A tapped row hands its record to
 * BankViewPage, and the add item opens the Bank form. Both are started with request code 1, and
 * any RESULT_OK that comes back reloads the list.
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

import com.fennedex.bean.bankacbean;
import com.fennedex.db.DBHelper;

import java.util.ArrayList;

/**
 * Lists the saved bank records by bank name. Row i stands for element i of array_listbank.
 */
public class BankList extends Activity {
	private ListView obj;
	/**
	 * Records from the last refreshList. The field is replaced on each reload, so a row position
	 * is valid only against the latest load.
	 */
	ArrayList array_listbank;
	/**
	 * Created with the field so the adapter can hold this exact object before the first load.
	 */
	ArrayList<String> array_k = new ArrayList<String>();
	DBHelper mydb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.banklist);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle("Banks");
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ed1651")));
		mydb = new DBHelper(this);

		ArrayAdapter arrayAdapter = new ArrayAdapter(this,
				android.R.layout.simple_list_item_1, array_k);
		obj = (ListView) findViewById(R.id.listBank);
		obj.setAdapter(arrayAdapter);
		// Runs only after obj is assigned, because refreshList ends by redrawing obj.
		refreshList();

		// The record is handed to the view screen through its static field.
		obj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes array_listbank directly, because array_k was filled from it in
				// the same loop and order.
				BankViewPage.bean = (bankacbean) array_listbank.get(position);
				Intent intent = new Intent(BankList.this, BankViewPage.class);
				startActivityForResult(intent, 1);
			}
		});
	}

	/**
	 * Refills array_k in place, since the adapter holds that list.
	 */
	public void refreshList() {
		array_k.clear();
		array_listbank = mydb.getAllBank();
		for (int i = 0; i < array_listbank.size(); i++) {
			array_k.add(((bankacbean) array_listbank.get(i)).getBankname());
		}
		// Redraws the visible rows so they show the refilled array_k.
		obj.invalidateViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked, so a result from the view screen or the add form both
		// trigger a reload. Any other result leaves the list as it is.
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
			startActivityForResult(new Intent(BankList.this, Bank.class), 1);
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}

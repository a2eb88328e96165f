/*
 * Shows every stored credit card as a list of bank names, opening a card's detail screen on tap or
 * the add screen from the menu. onCreate loads card beans from DBHelper into array_listcc and
 * copies each bank name, in the same order, into array_k, which backs the adapter, so a row's
 * position is also the bean's index in array_listcc. The tapped bean is handed to
 * CreditCardViewPage through its static field before launch. Any child screen returning RESULT_OK
 * triggers refreshList, which reloads both lists from the database.
 */
package com.fennedex;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.fennedex.bean.creditcardbean;
import com.fennedex.db.DBHelper;

import java.util.ArrayList;

public class CreditCardList extends Activity {
	private ListView obj;
	Button btnCC;
	ArrayList array_listcc;
	ArrayList<String> array_k = new ArrayList<String>();
	creditcardbean bn = null;
	SQLiteDatabase db;
	DBHelper mydb;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.creditcardlist);
		// Show the Up button in the action bar.
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle("Credit Cards");
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ed1651")));
		mydb = new DBHelper(this);

		array_listcc = mydb.getAllCreditCard();
		System.out.println("errors");
		for (int i = 0; i < array_listcc.size(); i++) {
			bn = (creditcardbean) array_listcc.get(i);
			array_k.add(bn.getBankname());
		}

		ArrayAdapter arrayAdapter = new ArrayAdapter(this,
				android.R.layout.simple_list_item_1, array_k);
		obj = (ListView) findViewById(R.id.listCC);
		obj.setAdapter(arrayAdapter);

		obj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				creditcardbean bean = (creditcardbean) array_listcc
						.get(position);
				// The static field must be set before the activity starts, because
				// CreditCardViewPage reads it in onCreate and has no other input.
				CreditCardViewPage.bean = bean;
				Intent intent = new Intent(CreditCardList.this,
						CreditCardViewPage.class);
				startActivityForResult(intent, 1);
			}
		});
	}

	public void refreshList() {
		array_listcc.clear();
		// array_k is cleared and refilled rather than replaced because the adapter holds this same
		// list object; invalidateViews then redraws the rows from its new contents.
		array_k.clear();
		array_listcc = mydb.getAllCreditCard();
		for (int i = 0; i < array_listcc.size(); i++) {
			bn = (creditcardbean) array_listcc.get(i);
			array_k.add(bn.getBankname());
		}
		obj.invalidateViews();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked, so OK results from both the view screen and the add
		// screen refresh the list. CreditCardViewPage sets RESULT_OK as soon as it opens, so
		// returning from it always refreshes.
		if (resultCode == Activity.RESULT_OK) {
			refreshList();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Uses the shared main menu and hides the items that do not apply here; add is left as the
		// menu resource defines it and is handled in onOptionsItemSelected.
		getMenuInflater().inflate(R.menu.main, menu);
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
		// Navigate up to the parent activity
		case android.R.id.home:

			NavUtils.navigateUpFromSameTask(this);
			return true;

		case R.id.add:

			Intent intent;
			intent = new Intent(CreditCardList.this, CreditCard.class);
			startActivityForResult(intent, 1);

			return true;

		default:
			return super.onOptionsItemSelected(item);
		}
	}
}

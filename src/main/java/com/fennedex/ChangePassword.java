/*
 * Lets the user replace the app password after proving the old one. The update button runs checks
 * in a fixed order, and each failure shows one toast and stops. The order is: any empty field, old
 * password rejected by DBHelper.login, new and confirm texts differing, new password shorter than
 * four characters. Only when all pass does it call DBHelper.changepwd, confirm with a toast and
 * close.
 */
package com.fennedex;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fennedex.db.DBHelper;

public class ChangePassword extends Activity {

	DBHelper mydb;
	EditText oPasswd;
	EditText nPasswd;
	EditText cPasswd;
	Button btnUpdate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changepassword);
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setTitle("Change Password");
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ed1651")));
		oPasswd = (EditText) findViewById(R.id.editTextOldPwd);
		nPasswd = (EditText) findViewById(R.id.editTextNewPwd);
		cPasswd = (EditText) findViewById(R.id.editTextCnfPwd);
		btnUpdate = (Button) findViewById(R.id.btnChangePwd);
		mydb = new DBHelper(this);

		btnUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Comparing to "" ignoring case is just an emptiness test; a field holding only
				// spaces counts as filled.
				if (oPasswd.getText().toString().equalsIgnoreCase("")
						|| nPasswd.getText().toString().equalsIgnoreCase("")
						|| cPasswd.getText().toString().equalsIgnoreCase("")) {
					Toast.makeText(getApplicationContext(),
							"Field is empty.", Toast.LENGTH_SHORT).show();
				} else {
					// The old password is checked against the database before the new entries are
					// compared, so a wrong old password is reported even if the new ones mismatch.
					if (mydb.login(oPasswd.getText().toString()) == true) {
						// The comparison is case-sensitive, unlike the emptiness check above.
						if (cPasswd
								.getText()
								.toString()
								.equals(nPasswd
										.getText()
										.toString())) {
							// Minimum length is four characters: "abc" is rejected, "abcd" is
							// accepted.
							if (nPasswd
									.getText()
									.toString()
									.length() < 4) {
								Toast.makeText(getApplicationContext(),
										"Password is too short.", Toast.LENGTH_SHORT)
										.show();
							} else {
								// The confirmed new password goes first and the old one second; at
								// this point the confirm and new texts are equal, so either could
								// be passed.
								mydb.changepwd(cPasswd
										.getText()
										.toString(), oPasswd
										.getText()
										.toString());
								Toast.makeText(
										getApplicationContext(),
										"Password Changed Successfully!", Toast.LENGTH_SHORT)
										.show();
								finish();
							}

						} else {
							Toast.makeText(getApplicationContext(),
									"New Password is Mismatched.", Toast.LENGTH_SHORT)
									.show();
						}
					} else {
						Toast.makeText(getApplicationContext(),
								"Old Password is wrong.", Toast.LENGTH_SHORT).show();
					}
				}

			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		// Every item is hidden, leaving only the Up arrow that onOptionsItemSelected handles.
		menu.findItem(R.id.delete).setVisible(false);
		menu.findItem(R.id.share).setVisible(false);
		menu.findItem(R.id.shares).setVisible(false);
		menu.findItem(R.id.save).setVisible(false);
		menu.findItem(R.id.add).setVisible(false);
		menu.findItem(R.id.edit).setVisible(false);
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
		default:
			sReturn = super.onOptionsItemSelected(item);
		}
		return sReturn;
	}

}

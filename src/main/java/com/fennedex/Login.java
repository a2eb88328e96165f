package com.fennedex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.fennedex.db.DBHelper;

/**
 * The start screen. On the first run it stores the master password; after that it lets only the
 * stored one through to the home screen.
 */
public class Login extends Activity {

	DBHelper mydb;
	EditText password;
	Button btnLogin;
	boolean registered;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		mydb = new DBHelper(this);
		// checkuser creates the login table with the id column that changepwd reads, so it runs
		// before register.
		registered = mydb.checkuser();
		getActionBar().setTitle(registered ? "Login" : "Set Master Password");
		getActionBar().setBackgroundDrawable(
				new ColorDrawable(Color.parseColor("#ed1651")));
		password = (EditText) findViewById(R.id.editTextPwd);
		btnLogin = (Button) findViewById(R.id.btnLogin);

		btnLogin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
	}

	/**
	 * A new password passes the same checks as in ChangePassword: not empty, at least 4
	 * characters.
	 */
	public void login() {
		String pwd = password.getText().toString();
		if (registered) {
			if (mydb.login(pwd)) {
				openHome();
			} else {
				Toast.makeText(getApplicationContext(), "Wrong Password.",
						Toast.LENGTH_SHORT).show();
			}
		} else if (pwd.equalsIgnoreCase("")) {
			Toast.makeText(getApplicationContext(), "Field is empty.",
					Toast.LENGTH_SHORT).show();
		} else if (pwd.length() < 4) {
			Toast.makeText(getApplicationContext(), "Password is too short.",
					Toast.LENGTH_SHORT).show();
		} else {
			mydb.register(pwd);
			Toast.makeText(getApplicationContext(), "Password Saved",
					Toast.LENGTH_SHORT).show();
			openHome();
		}
	}

	private void openHome() {
		startActivity(new Intent(this, Home.class));
		finish();
	}
}

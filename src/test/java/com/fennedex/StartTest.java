/*
 * Checks the login screen's password rules across launches. A first run saves a password of at
 * least four characters, later launches let only that password through, and a change made from
 * Home replaces it. launch asserts that the launcher is Login and builds a fresh instance each
 * time, so only the stored password carries over between launches.
 */
package com.fennedex;

import static com.fennedex.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Starts the app as the launcher does. */
	static Login launch() {
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Login.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(Login.class, intent).setup().get();
	}

	static String enter(Login start, String password) {
		type(start, R.id.editTextPwd, password);
		start.findViewById(R.id.btnLogin).performClick();
		// This returns the latest toast shown so far, so a click that shows none would hand back
		// an older message.
		return toast();
	}

	@Test
	public void firstRunSetsThePasswordAndLaterRunsLetOnlyItThrough() {
		Login start = launch();
		assertEquals("Field is empty.", enter(start, ""));
		// "abc" is refused and "abcd" accepted, so four characters is the shortest password
		// accepted here.
		assertEquals("Password is too short.", enter(start, "abc"));
		assertFalse(start.isFinishing());
		assertEquals("Password Saved", enter(start, "abcd"));
		// open asserts that the screen started after saving is Home.
		open(start, Home.class);
		assertTrue(start.isFinishing());

		start = launch();
		assertEquals("Wrong Password.", enter(start, "abce"));
		// A wrong password starts no screen at all.
		assertNull(shadowOf(start).getNextStartedActivity());
		enter(start, "abcd");
		Home home = open(start, Home.class);

		menu(home, R.id.changepwd);
		ChangePassword change = open(home, ChangePassword.class);
		type(change, R.id.editTextOldPwd, "abcd");
		type(change, R.id.editTextNewPwd, "wxyz");
		type(change, R.id.editTextCnfPwd, "wxyz");
		change.findViewById(R.id.btnChangePwd).performClick();
		assertEquals("Password Changed Successfully!", toast());

		start = launch();
		// After the change, the old password is refused and only the new one opens Home.
		assertEquals("Wrong Password.", enter(start, "abcd"));
		enter(start, "wxyz");
		open(start, Home.class);
	}
}

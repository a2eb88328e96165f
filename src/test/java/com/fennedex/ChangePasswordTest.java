/*
 * Checks ChangePassword's refusals and its one successful change, starting from a password
 * registered directly through DBHelper. login then confirms that the stored value changes only on
 * success.
 */
package com.fennedex;

import static com.fennedex.Screens.*;
import static org.junit.Assert.*;

import com.fennedex.db.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

	/**
	 * Types the three fields, presses the button, and returns the toast that appears.
	 */
	private static String change(ChangePassword screen, String old, String next, String confirm) {
		type(screen, R.id.editTextOldPwd, old);
		type(screen, R.id.editTextNewPwd, next);
		type(screen, R.id.editTextCnfPwd, confirm);
		screen.findViewById(R.id.btnChangePwd).performClick();
		return toast();
	}

	@Test
	public void changesThePasswordOnlyWhenEveryCheckPasses() {
		DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
		// checkuser runs before register, as it does on the login screen.
		db.checkuser();
		db.register("abcd");
		ChangePassword screen = Robolectric.setupActivity(ChangePassword.class);

		// Each refused call has a single fault: an empty new field, an old password off by one
		// letter, a confirmation that differs only in case, and three characters where four are
		// needed.
		assertEquals("Field is empty.", change(screen, "abcd", "", "wxyz"));
		assertEquals("Old Password is wrong.", change(screen, "abce", "wxyz", "wxyz"));
		assertEquals("New Password is Mismatched.", change(screen, "abcd", "wxyz", "wxyZ"));
		assertEquals("Password is too short.", change(screen, "abcd", "wxy", "wxy"));
		assertFalse(screen.isFinishing());
		// None of the refused attempts may change the stored password.
		assertTrue(db.login("abcd"));

		assertEquals("Password Changed Successfully!", change(screen, "abcd", "wxyz", "wxyz"));
		assertTrue(screen.isFinishing());
		assertTrue(db.login("wxyz"));
		assertFalse(db.login("abcd"));
	}
}

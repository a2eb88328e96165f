/*
 * Exercises DBHelper's website and reminder tables and two preference helpers without opening any
 * screen. The website and reminder tests each insert two rows and check that the list comes back
 * ordered by name. They then update one row by id and delete the other, checking the returned
 * count. The last two tests check that DBSaveManager keeps the login in the default shared
 * preferences and that DBManager.initDB removes two stored string sets.
 */
package com.fennedex.db;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.fennedex.bean.rememberbean;
import com.fennedex.bean.websitebean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RecordsWithoutScreensTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final DBHelper db = new DBHelper(context);

	@Test
	public void websitesAreStoredByNameUpdatedAndDeleted() {
		db.getAllWebsite();
		db.insertWebsite(website(1, "zeta.example"));
		db.insertWebsite(website(2, "alpha.example"));
		ArrayList all = db.getAllWebsite();
		// "zeta.example" went in first as id 1 and "alpha.example" second as id 2, yet alpha comes
		// back first, so rows are ordered by website name. The email, built as name plus "@mail",
		// confirms which row's fields were read.
		assertEquals("alpha.example", ((websitebean) all.get(0)).getWebsite());
		assertEquals("alpha.example@mail", ((websitebean) all.get(0)).getEmail());

		websitebean changed = website(1, "beta.example");
		changed.setPassword("new");
		// Updating id 1 renames zeta to beta, which still sorts after alpha, so the changed row is
		// read at index 1.
		db.updateWebsite(changed);
		assertEquals("new", ((websitebean) db.getAllWebsite().get(1)).getPassword());

		// The delete returns the count of removed rows as an Integer. Removing id 2 drops alpha,
		// leaving only beta.
		assertEquals(Integer.valueOf(1), db.deleteWebsite(2));
		all = db.getAllWebsite();
		assertEquals(1, all.size());
		assertEquals("beta.example", ((websitebean) all.get(0)).getWebsite());
	}

	@Test
	public void remindersAreStoredByNameUpdatedAndDeleted() {
		db.getAllRemember();
		db.insertRemember(reminder(1, "Rent"));
		db.insertRemember(reminder(2, "Insurance"));
		ArrayList all = db.getAllRemember();
		// Insurance was inserted second but comes back first, so reminders are ordered by name
		// too.
		assertEquals("Insurance", ((rememberbean) all.get(0)).getName());
		assertEquals("Insurance day", ((rememberbean) all.get(0)).getDate());

		rememberbean changed = reminder(1, "Rent");
		changed.setNotes("paid");
		db.updateRemember(changed);
		assertEquals("paid", ((rememberbean) db.getAllRemember().get(1)).getNotes());

		assertEquals(Integer.valueOf(1), db.deleteRemember(2));
		assertEquals(1, db.getAllRemember().size());
	}

	@Test
	public void saveManagerKeepsTheLoginInTheDefaultPreferences() {
		// The activity is handed over before any other DBSaveManager call.
		DBSaveManager.initializeSharedPreferences(Robolectric.setupActivity(Activity.class));
		assertFalse(DBSaveManager.getToRecurring());
		// Saving the login also turns the recurring flag on, which is read back directly from the
		// default preferences.
		DBSaveManager.saveLoginInfo("user", "pass");
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
		assertEquals("user", DBSaveManager.getUserName());
		assertEquals("pass", DBSaveManager.getPassword());
		assertTrue(prefs.getBoolean("NOVARTIS_TO_RECURRING", false));

		DBSaveManager.setToRecurring(false);
		assertFalse(DBSaveManager.getToRecurring());
	}

	@Test
	public void initDBClearsTheStoredDetailSets() {
		// This is the private preferences file named "preferencename" (mode 0).
		SharedPreferences prefs = context.getSharedPreferences("preferencename", 0);
		prefs.edit().putStringSet(DBManager._bankaccountdetails_key, Collections.singleton("x"))
				.putStringSet(DBManager._rememberdetails_key, Collections.singleton("y")).commit();
		// initDB removes both keys rather than just emptying their sets.
		DBManager.initDB(context);
		assertFalse(prefs.contains(DBManager._bankaccountdetails_key));
		assertFalse(prefs.contains(DBManager._rememberdetails_key));
	}

	/**
	 * Each field is derived from the name, so a check on any field shows which row came back.
	 */
	private static websitebean website(int id, String name) {
		websitebean bean = new websitebean();
		bean.setId(id);
		bean.setWebsite(name);
		bean.setEmail(name + "@mail");
		bean.setPassword("pwd");
		bean.setNotes("");
		return bean;
	}

	private static rememberbean reminder(int id, String name) {
		rememberbean bean = new rememberbean();
		bean.setId(id);
		bean.setName(name);
		bean.setCategory("bills");
		bean.setDate(name + " day");
		bean.setNotes("");
		return bean;
	}
}

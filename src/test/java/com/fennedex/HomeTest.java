/*
 * Runs the home screen's app-wide menu against a real database: wipe, export and import, mailed
 * backup, and quit. Before each test, the device-style data path is linked to the app's own data
 * folder, and then Home is started. Helpers add one record of each kind through the bank, credit
 * card and debit card screens, reusing each list test's add helper, and read back the rows of all
 * three lists as opened from home. Each button click starts a list screen that open then picks up
 * from the started intents, so every click must be followed by its open.
 */
package com.fennedex;

import static com.fennedex.Screens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.Menu;

import com.fennedex.db.DBHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	Home home;

	/**
	 * DBHelper reaches the database through the device's path under the data directory; here that
	 * path is a link to the app's own data folder.
	 */
	@Before
	public void openHome() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File link = new File(Environment.getDataDirectory(), "data/com.fennedex");
		link.getParentFile().mkdirs();
		// createSymbolicLink throws if anything already sits at that path, so any earlier link is
		// removed first.
		Files.deleteIfExists(link.toPath());
		Files.createSymbolicLink(link.toPath(), new File(context.getApplicationInfo().dataDir).toPath());
		home = Robolectric.setupActivity(Home.class);
	}

	private void addOfEachKind(String bank) {
		home.findViewById(R.id.btnBank).performClick();
		BankTest.add(open(home, BankList.class), bank);
		home.findViewById(R.id.btnCreditCard).performClick();
		CreditCardTest.add(open(home, CreditCardList.class), bank, 0);
		home.findViewById(R.id.btnDebitCard).performClick();
		DebitCardTest.add(open(home, DebitCardList.class), bank, 0);
	}

	/** The rows of the bank, credit card and debit card lists, as opened from home. */
	private List<List<String>> lists() {
		home.findViewById(R.id.btnBank).performClick();
		List<String> banks = rows(open(home, BankList.class), R.id.listBank);
		home.findViewById(R.id.btnCreditCard).performClick();
		List<String> credit = rows(open(home, CreditCardList.class), R.id.listCC);
		home.findViewById(R.id.btnDebitCard).performClick();
		return asList(banks, credit, rows(open(home, DebitCardList.class), R.id.listDC));
	}

	@Test
	public void showsOnlyTheAppWideMenuAndQuits() {
		// Only visible items are collected, so items the menu holds but hides on this screen are
		// left out of the expected titles.
		Menu menu = shadowOf(home).getOptionsMenu();
		List<String> shown = new ArrayList<String>();
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).isVisible()) {
				shown.add(menu.getItem(i).getTitle().toString());
			}
		}
		assertEquals(asList("Change Password", "Wipe", "Import", "Export", "Backup by email", "Quit"),
				shown);
		menu(home, R.id.quit);
		assertTrue(home.isFinishing());
	}

	@Test
	public void wipeLeavesEveryListEmpty() {
		// Wiping first starts from empty stores. The not-equal check then shows the adds reached
		// the lists before the second wipe clears all three.
		menu(home, R.id.wipe);
		assertEquals("All Data Wiped", toast());
		addOfEachKind("Alpha");
		List<String> none = Collections.emptyList();
		assertNotEquals(asList(none, none, none), lists());
		menu(home, R.id.wipe);
		assertEquals("All Data Wiped", toast());
		assertEquals(asList(none, none, none), lists());
	}

	@Test
	public void importBringsBackWhatWasExported() {
		addOfEachKind("Alpha");
		menu(home, R.id.exportdata);
		assertEquals("Data Exported", toast());
		// The export lands in external storage under the database's own file name.
		assertTrue(new File(Environment.getExternalStorageDirectory(), DBHelper.DATABASE_NAME).isFile());

		// Rows added after the export are gone once the import runs. Each list ends with only
		// "Alpha", so the import replaces the data with the exported file rather than merging into
		// it.
		addOfEachKind("Later");
		menu(home, R.id.importdata);
		assertEquals("Data Imported", toast());
		List<String> alpha = asList("Alpha");
		assertEquals(asList(alpha, alpha, alpha), lists());
	}

	@Test
	public void backupMailsTheDatabaseFile() throws Exception {
		menu(home, R.id.backupemail);
		// Backup starts a chooser wrapping a send intent. The intent's attached stream must point
		// at the app's database file.
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("message/rfc822", send.getType());
		File mailed = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		// Canonical paths are compared so that a path reached through the data-directory link
		// still matches the real file.
		assertEquals(home.getDatabasePath(DBHelper.DATABASE_NAME).getCanonicalPath(),
				mailed.getCanonicalPath());
	}
}

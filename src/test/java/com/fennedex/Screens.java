package com.fennedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Drives the screens as a user does: menu items, typing, dialogs, and results handed back. */
final class Screens {

	/** The screen that from started last, built from the intent it was started with. */
	static <T extends Activity> T open(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Hands the result of a finished screen back to the screen that opened it. */
	static void back(Activity from, Activity screen) {
		assertTrue(screen.isFinishing());
		shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(),
				shadowOf(screen).getResultIntent());
		idle();
	}

	static void menu(Activity screen, int item) {
		shadowOf(screen).clickMenuItem(item);
		idle();
	}

	static void type(Activity screen, int field, String text) {
		((TextView) screen.findViewById(field)).setText(text);
	}

	static String text(Activity screen, int view) {
		return ((TextView) screen.findViewById(view)).getText().toString();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Presses YES or NO in the dialog on screen. */
	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	/** The rows a list shows, as laid out on screen. */
	static List<String> rows(Activity screen, int list) {
		ListView view = (ListView) screen.findViewById(list);
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < view.getChildCount(); i++) {
			rows.add(((TextView) view.getChildAt(i)).getText().toString());
		}
		return rows;
	}

	static void click(Activity screen, int list, int row) {
		shadowOf((ListView) screen.findViewById(list)).performItemClick(row);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}

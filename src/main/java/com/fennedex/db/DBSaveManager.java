/*
 * Keeps one static handle on the app's default preferences and one shared editor, through which a
 * username, a password and a recurring flag are written and read. initializeSharedPreferences must
 * run first. Before it, both fields are null, so the save and get methods throw
 * NullPointerException. Every writer uses the same editor, so a commit also writes whatever
 * another caller staged on it.
 */
package com.fennedex.db;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class DBSaveManager {
	private static SharedPreferences.Editor editor;
	private static SharedPreferences sharedPreferences;

	private static final String NOVARTIS_TO_RECURRING = "NOVARTIS_TO_RECURRING";
	private static final String NOVARTIS_USERNAME = "NOVARTIS_USERNAME";
	private static final String NOVARTIS_PASSWORD = "NOVARTIS_PASSWORD";

	public static void initializeSharedPreferences(Activity activity) {
		DBSaveManager.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
		DBSaveManager.editor = sharedPreferences.edit();
	}

	public static SharedPreferences.Editor getSharedPreferencesEditor() {
		return DBSaveManager.editor;
	}

	public static SharedPreferences getSharedPreferences() {
		return sharedPreferences;
	}

	public static void saveLoginInfo(String username, String password) {
		// The flag is written in the same commit as the credentials, so getToRecurring turns true
		// only once they are stored.
		DBSaveManager.editor.putBoolean(NOVARTIS_TO_RECURRING, true);
		DBSaveManager.editor.putString(NOVARTIS_USERNAME, username);
		DBSaveManager.editor.putString(NOVARTIS_PASSWORD, password);
		DBSaveManager.editor.commit();
	}
	
	public static String getUserName(){
		return DBSaveManager.sharedPreferences.getString(NOVARTIS_USERNAME, "");
	}
	public static String getPassword(){
		return DBSaveManager.sharedPreferences.getString(NOVARTIS_PASSWORD, "");
	}

	public static void setToRecurring(boolean recurring) {
		DBSaveManager.editor.putBoolean(NOVARTIS_TO_RECURRING, recurring);
		DBSaveManager.editor.commit();
	}

	public static boolean getToRecurring() {
		return DBSaveManager.sharedPreferences.getBoolean(NOVARTIS_TO_RECURRING, false);

	}

}

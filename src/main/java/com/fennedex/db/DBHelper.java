/*
 * Stores password-manager records (bank accounts, debit and credit cards, websites and dated
 * "remember" entries) in one SQLite file and guards them with a single master password kept as a
 * hash in a login table. Each record type follows the same path: insert and update methods copy
 * bean getters into ContentValues keyed by the column constants, and the getAll* methods run a
 * sorted select and copy each cursor row into a new bean. The five record tables are created only
 * by the "create table if not exists" statements inside the getAll* methods, so on a fresh file
 * one of those must run before inserts, updates, deletes or WipeData touch that table. The login
 * table is created by register or checkuser, which must run before login. exportDB and importDB
 * copy the raw database file to and from the external storage root.
 */
package com.fennedex.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Environment;

import com.fennedex.bean.bankacbean;
import com.fennedex.bean.creditcardbean;
import com.fennedex.bean.debitcardbean;
import com.fennedex.bean.rememberbean;
import com.fennedex.bean.websitebean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * Column-name constants are shared by the write methods, the getAll* readers and the schema
 * strings; a renamed constant must also be renamed in the matching create statement, or the cursor
 * reads will not find the column.
 */
public class DBHelper extends SQLiteOpenHelper {
	/**
	 * Also used as the plain file name of the backup in exportDB and importDB, and inside the path
	 * built by getDBPath.
	 */
	public static final String DATABASE_NAME = "passwordmanager.db";
	public static final String BANK_TABLE_NAME = "bank";
	/**
	 * Every record table declares id as INTEGER PRIMARY KEY, and the insert methods take the id
	 * from the bean, so inserting a bean whose id already exists in that table fails and the
	 * insert reports false.
	 */
	public static final String BANK_COLUMN_ID = "id";
	public static final String BANK_COLUMN_B_NAME = "bname";
	public static final String BANK_COLUMN_B_ADD = "baddr";
	public static final String BANK_COLUMN_BENE_NAME = "beneficiary";
	public static final String BANK_COLUMN_CUST_ID = "custid";
	public static final String BANK_COLUMN_AC_NO = "acno";
	public static final String BANK_COLUMN_IFSC = "ifsc";
	public static final String BANK_COLUMN_SWIFT = "swift";
	public static final String BANK_COLUMN_LG_ID = "loginid";
	public static final String BANK_COLUMN_LG_PWD = "loginpwd";
	public static final String BANK_COLUMN_TRAN_PWD = "tranpwd";

	// Columns of DEBIT CARD
	public static final String DC_TABLE_NAME = "debitcard";
	public static final String DC_COLUMN_ID = "id";
	public static final String DC_COLUMN_CARD_BNAME = "bname";
	public static final String DC_COLUMN_CARD_HOLDER_NAME = "cardholdername";
	public static final String DC_COLUMN_CARD_NO = "cardno";
	public static final String DC_COLUMN_CARD_TYPE = "cardtype";
	public static final String DC_COLUMN_CARD_EXPIRY_DT = "expirydt";
	public static final String DC_COLUMN_CARD_ISSUE_DT = "issuedt";
	public static final String DC_COLUMN_CARD_CVV = "cvv";
	public static final String DC_COLUMN_CARD_PWD = "pwd";
	public static final String DC_COLUMN_CARD_NOTES = "notes";

	// Columns of CREDIT CARD
	public static final String CC_TABLE_NAME = "creditcard";
	public static final String CC_COLUMN_ID = "id";
	public static final String CC_COLUMN_CARD_BNAME = "bname";
	public static final String CC_COLUMN_CARD_HOLDER_NAME = "cardholdername";
	public static final String CC_COLUMN_CARD_NO = "cardno";
	public static final String CC_COLUMN_CARD_TYPE = "cardtype";
	public static final String CC_COLUMN_CARD_EXPIRY_DT = "expirydt";
	public static final String CC_COLUMN_CARD_ISSUE_DT = "issuedt";
	public static final String CC_COLUMN_CARD_CVV = "cvv";
	public static final String CC_COLUMN_CARD_PWD = "pwd";
	public static final String CC_COLUMN_CARD_NOTES = "notes";

	// Columns of WEBSITE
	public static final String WEBSITE_TABLE_NAME = "website";
	public static final String WEBSITE_COLUMN_ID = "id";
	public static final String WEBSITE_COLUMN_WEB_NAME = "webname";
	public static final String WEBSITE_COLUMN_WEB_EML = "email";
	public static final String WEBSITE_COLUMN_WEB_PWD = "password";
	public static final String WEBSITE_COLUMN_WEB_NOTES = "notes";

	// Columns of REMEMBER
	public static final String REM_TABLE_NAME = "remember";
	public static final String REM_COLUMN_ID = "id";
	public static final String REM_COLUMN_NAME = "name";
	public static final String REM_COLUMN_CAT = "cat";
	public static final String REM_COLUMN_NOTES = "notes";
	public static final String REM_COLUMN_DAY = "day";
	/**
	 * Assigned and closed by the five insert methods; every other method opens its own local
	 * database reference, which hides this field inside that method.
	 */
	SQLiteDatabase db;

	/**
	 * Schema version 1 is fixed here, so onUpgrade runs only if this number is raised.
	 */
	public DBHelper(Context context) {
		super(context, DATABASE_NAME, null, 1);
	}

	/**
	 * Runs when SQLiteOpenHelper first creates the file; any exception is only printed, so
	 * creation of the file is not aborted by it.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Tables are created on demand by the getAll* methods.
		try {
			getWritableDatabase();
		} catch (Exception e) {
			System.out.println("bank not created");
		}
	}

	/**
	 * Delegates to onCreate and drops nothing, so rows from the old schema stay in place.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		onCreate(db);
	}

	/**
	 * Adds a new login row holding the MD5 hex of pwd; pwd must be non-null. Each call appends
	 * another row, while checkuser and login only look at the first row the cursor returns.
	 */
	public void register(String pwd) {
		String password = null;

		try {
			MessageDigest mdEnc = MessageDigest.getInstance("MD5");
			mdEnc.update(pwd.getBytes(), 0, pwd.length());
			// BigInteger with signum 1 reads the 16 digest bytes as a positive number;
			// toString(16) drops leading zeros, so a digest whose first byte is 0x0a yields 31 hex
			// digits instead of 32.
			password = new BigInteger(1, mdEnc.digest()).toString(16);
			// Pads back to a fixed width of 32, so the 31-digit case above becomes "0a…"; login
			// builds its candidate the same way, so both strings compare equal character for
			// character.
			while (password.length() < 32) {
				password = "0" + password;
			}

		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}

		SQLiteDatabase db = this.getReadableDatabase();
		// Creates login with only a pwd column; checkuser creates it with an id column as well, so
		// whichever of the two runs first on a fresh file fixes the schema.
		db.execSQL("create table if not exists login (pwd text)");

		ContentValues value = new ContentValues();
		value.put("pwd", password);
		try {
			db.insert("login", null, value);
		} catch (Exception e) {
			System.out.println("Error" + e.toString());
		}

		db.close();

	}

	/**
	 * Overwrites the stored hash with the 32-digit MD5 hex of newpwd, computed the same way as in
	 * register.
	 */
	public void changepwd(String newpwd, String oldpwd) {
		String password = null;
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor res = db.rawQuery("select * from login", null);
		if (res != null) {
			if (res.moveToFirst() == true) {
				res.getInt(res.getColumnIndex("id"));
			}
			res.close();
		}
		try {
			MessageDigest mdEnc = MessageDigest.getInstance("MD5");
			mdEnc.update(newpwd.getBytes(), 0, newpwd.length());
			newpwd = new BigInteger(1, mdEnc.digest()).toString(16);
			while (newpwd.length() < 32) {
				newpwd = "0" + newpwd;
			}
			// If hashing fails, password stays null and the concatenation below stores the text
			// "null".
			password = newpwd;

		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}
		try {
			MessageDigest mdEnc = MessageDigest.getInstance("MD5");
			mdEnc.update(oldpwd.getBytes(), 0, oldpwd.length());
			oldpwd = new BigInteger(1, mdEnc.digest()).toString(16);
			while (newpwd.length() < 32) {
				oldpwd = "0" + oldpwd;
			}
		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}
		try {
			// The statement has no where clause, so every login row receives the new hash; a hex
			// digest contains only 0-9 and a-f, so it cannot break the single quotes.
			db.execSQL("update login set pwd ='" + password + "'");
			System.out.println("Password updated");
		} catch (Exception e) {
			System.out.println("Error" + e.toString());
		}
		db.close();

	}

	/**
	 * Returns true only when login has at least one row and the first row's pwd is not empty; an
	 * empty table returns false.
	 */
	public boolean checkuser() {
		Boolean bt = false;
		
		SQLiteDatabase db = this.getReadableDatabase();
		
		// Ensures the login table exists, so login, which creates nothing, can safely query it
		// after this call.
		db.execSQL("create table if not exists login (id integer primary key, pwd varchar)");
		Cursor res = db.rawQuery("select * from login", null);
		if (res != null) {
			if (res.moveToFirst() == true) {
				if (res.getString(res.getColumnIndex("pwd")).equalsIgnoreCase(
						"")) {
					bt = false;
				} else {
					bt = true;
				}
			}
			res.close();
		}
		db.close();

		return bt;
	}

	/**
	 * Hashes the candidate exactly as register does and compares it with the pwd of the first
	 * login row; returns false when the table has no rows.
	 */
	public boolean login(String pwd) {
		Boolean bt = false;
		String password = null;
		try {
			MessageDigest mdEnc = MessageDigest.getInstance("MD5");
			mdEnc.update(pwd.getBytes(), 0, pwd.length());
			password = new BigInteger(1, mdEnc.digest()).toString(16);
			while (password.length() < 32) {
				password = "0" + password;
			}

		} catch (NoSuchAlgorithmException e1) {
			e1.printStackTrace();
		}
		SQLiteDatabase db = this.getReadableDatabase();
		// No create statement here, so checkuser or register must have run on this file first,
		// otherwise rawQuery throws.
		Cursor res = db.rawQuery("select pwd from login", null);
		if (res != null) {
			if (res.moveToFirst() == true) {
				// A plain equals is enough because both sides are lowercase 32-character hex
				// produced by the same padding steps.
				if (password.equals(res.getString(res.getColumnIndex("pwd")))) {
					bt = true;
				} else {
					bt = false;
				}
			}
			res.close();
		}
		db.close();

		return bt;
	}

	/**
	 * Inserts one debitcard row, copying every field including the caller-chosen id; returns false
	 * when the insert yields -1 (duplicate id, missing table) or throws.
	 */
	public boolean insertDebitCard(debitcardbean dcBean) {
		db = this.getWritableDatabase();
		ContentValues dcValues = new ContentValues();
		dcValues.put(DC_COLUMN_ID, dcBean.getId());
		dcValues.put(DC_COLUMN_CARD_BNAME, dcBean.getBankname());
		dcValues.put(DC_COLUMN_CARD_TYPE, dcBean.getCardtype());
		dcValues.put(DC_COLUMN_CARD_HOLDER_NAME, dcBean.getCardname());
		dcValues.put(DC_COLUMN_CARD_NO, dcBean.getCardnumber());
		dcValues.put(DC_COLUMN_CARD_EXPIRY_DT, dcBean.getExpirydate());
		dcValues.put(DC_COLUMN_CARD_ISSUE_DT, dcBean.getIssuedate());
		dcValues.put(DC_COLUMN_CARD_CVV, dcBean.getCVV());
		dcValues.put(DC_COLUMN_CARD_PWD, dcBean.getPassword());
		dcValues.put(DC_COLUMN_CARD_NOTES, dcBean.getNotes());
		System.out.println("Bean Data" + dcBean.getBankname());
		boolean bt = false;
		try {
			// SQLiteDatabase.insert reports a failed insert as -1 rather than throwing; the catch
			// covers any other exception, and bt then stays false.
			bt = db.insert(DC_TABLE_NAME, null, dcValues) != -1;
		} catch (Exception e) {
			System.out.println("Not Inserted" + e.toString());
		}
		// Closes the shared db field opened just above, so the next call reopens through
		// getWritableDatabase.
		db.close();
		return bt;
	}

	/**
	 * Same flow as insertDebitCard, against the creditcard table and the CC_ column names.
	 */
	public boolean insertCreditCard(creditcardbean ccBean) {
		db = this.getWritableDatabase();
		ContentValues ccValues = new ContentValues();
		ccValues.put(CC_COLUMN_ID, ccBean.getId());
		ccValues.put(CC_COLUMN_CARD_BNAME, ccBean.getBankname());
		ccValues.put(CC_COLUMN_CARD_TYPE, ccBean.getCardtype());
		ccValues.put(CC_COLUMN_CARD_HOLDER_NAME, ccBean.getCardname());
		ccValues.put(CC_COLUMN_CARD_NO, ccBean.getCardnumber());
		ccValues.put(CC_COLUMN_CARD_EXPIRY_DT, ccBean.getExpirydate());
		ccValues.put(CC_COLUMN_CARD_ISSUE_DT, ccBean.getIssuedate());
		ccValues.put(CC_COLUMN_CARD_CVV, ccBean.getCVV());
		ccValues.put(CC_COLUMN_CARD_PWD, ccBean.getPassword());
		ccValues.put(CC_COLUMN_CARD_NOTES, ccBean.getNotes());
		System.out.println("Bean Data" + ccBean.getBankname());
		boolean bt = false;
		try {
			bt = db.insert(CC_TABLE_NAME, null, ccValues) != -1;
		} catch (Exception e) {
			System.out.println("Not Inserted" + e.toString());
		}
		db.close();
		return bt;
	}

	/**
	 * Same flow as the card inserts, against the bank table; the order of the puts does not matter
	 * because ContentValues is keyed by column name.
	 */
	public boolean insertBank(bankacbean bBean) {
		db = this.getWritableDatabase();
		ContentValues bankValues = new ContentValues();
		bankValues.put(BANK_COLUMN_ID, bBean.getId());
		bankValues.put(BANK_COLUMN_B_NAME, bBean.getBankname());
		bankValues.put(BANK_COLUMN_B_ADD, bBean.getBankaddress());
		bankValues.put(BANK_COLUMN_BENE_NAME, bBean.getBeneficiaryname());
		bankValues.put(BANK_COLUMN_CUST_ID, bBean.getCustomerId());
		bankValues.put(BANK_COLUMN_AC_NO, bBean.getAccountnumber());
		bankValues.put(BANK_COLUMN_SWIFT, bBean.getSwift());
		bankValues.put(BANK_COLUMN_IFSC, bBean.getIfsc());
		bankValues.put(BANK_COLUMN_LG_ID, bBean.getLoginId());
		bankValues.put(BANK_COLUMN_LG_PWD, bBean.getLoginPassword());
		bankValues.put(BANK_COLUMN_TRAN_PWD, bBean.getTransactionpassword());
		System.out.println("Bean Data" + bBean.getBankname());
		boolean bt = false;
		try {
			bt = db.insert(BANK_TABLE_NAME, null, bankValues) != -1;
		} catch (Exception e) {
			System.out.println("Not Inserted" + e.toString());
		}
		db.close();
		return bt;
	}

	/**
	 * Unlike the card and bank inserts there is no catch here, so an exception reaches the caller
	 * and the close below is skipped.
	 */
	public boolean insertWebsite(websitebean bean) {
		db = this.getWritableDatabase();
		ContentValues webValues = new ContentValues();
		webValues.put(WEBSITE_COLUMN_ID, bean.getId());
		webValues.put(WEBSITE_COLUMN_WEB_NAME, bean.getWebsite());
		webValues.put(WEBSITE_COLUMN_WEB_EML, bean.getEmail());
		webValues.put(WEBSITE_COLUMN_WEB_PWD, bean.getPassword());
		webValues.put(WEBSITE_COLUMN_WEB_NOTES, bean.getNotes());

		boolean bt = db.insert(WEBSITE_TABLE_NAME, null, webValues) != -1;

		db.close();
		return bt;
	}

	/**
	 * Writes category, name, date and notes into the cat, name, day and notes columns; failure
	 * shows only as a false return from insert.
	 */
	public boolean insertRemember(rememberbean bean) {
		db = this.getWritableDatabase();
		ContentValues remValues = new ContentValues();
		remValues.put(REM_COLUMN_ID, bean.getId());
		remValues.put(REM_COLUMN_CAT, bean.getCategory());
		remValues.put(REM_COLUMN_NAME, bean.getName());
		remValues.put(REM_COLUMN_DAY, bean.getDate());
		remValues.put(REM_COLUMN_NOTES, bean.getNotes());

		boolean bt = db.insert(REM_TABLE_NAME, null, remValues) != -1;

		db.close();
		return bt;
	}

	/**
	 * Rewrites every column except id for the row whose id equals the bean's id. Returns true in
	 * every case, including when no row matched or the update threw, because the affected-row
	 * count is not checked.
	 */
	public boolean updateRemember(rememberbean bean) {
		System.out.println("Bean Update Data");
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues remValues = new ContentValues();
		remValues.put(REM_COLUMN_CAT, bean.getCategory());
		remValues.put(REM_COLUMN_NAME, bean.getName());
		remValues.put(REM_COLUMN_DAY, bean.getDate());
		remValues.put(REM_COLUMN_NOTES, bean.getNotes());
		try {

			// The id goes in as a bound argument, so the where clause text stays fixed for any id
			// value.
			db.update(REM_TABLE_NAME, remValues, "id = ? ",
					new String[] { Integer.toString(bean.getId()) });
			System.out.println("Bean Data updated");

		} catch (Exception e) {
			System.out.println("Not Inserted" + e.toString());
		}
		db.close();
		return true;
	}

	/**
	 * Same update-by-id flow as updateRemember for debitcard; the id itself is never changed and
	 * the result is always true.
	 */
	public boolean updateDebitCard(debitcardbean bean) {
		System.out.println("Bean Update Data");
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues dcValues = new ContentValues();
		dcValues.put(DC_COLUMN_CARD_BNAME, bean.getBankname());
		dcValues.put(DC_COLUMN_CARD_TYPE, bean.getCardtype());
		dcValues.put(DC_COLUMN_CARD_HOLDER_NAME, bean.getCardname());
		dcValues.put(DC_COLUMN_CARD_NO, bean.getCardnumber());
		dcValues.put(DC_COLUMN_CARD_CVV, bean.getCVV());
		dcValues.put(DC_COLUMN_CARD_EXPIRY_DT, bean.getExpirydate());
		dcValues.put(DC_COLUMN_CARD_ISSUE_DT, bean.getIssuedate());
		dcValues.put(DC_COLUMN_CARD_PWD, bean.getPassword());
		dcValues.put(DC_COLUMN_CARD_NOTES, bean.getNotes());
		try {

			db.update(DC_TABLE_NAME, dcValues, "id = ? ",
					new String[] { Integer.toString(bean.getId()) });
			System.out.println("Bean Data updated");

		} catch (Exception e) {
			System.out.println("Not Inserted" + e.toString());
		}
		db.close();
		return true;
	}

	/**
	 * Same update-by-id flow for creditcard; always returns true.
	 */
	public boolean updateCreditCard(creditcardbean bean) {
		System.out.println("Bean Update Data");
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues ccValues = new ContentValues();
		ccValues.put(CC_COLUMN_CARD_BNAME, bean.getBankname());
		ccValues.put(CC_COLUMN_CARD_TYPE, bean.getCardtype());
		ccValues.put(CC_COLUMN_CARD_HOLDER_NAME, bean.getCardname());
		ccValues.put(CC_COLUMN_CARD_NO, bean.getCardnumber());
		ccValues.put(CC_COLUMN_CARD_CVV, bean.getCVV());
		ccValues.put(CC_COLUMN_CARD_EXPIRY_DT, bean.getExpirydate());
		ccValues.put(CC_COLUMN_CARD_ISSUE_DT, bean.getIssuedate());
		ccValues.put(CC_COLUMN_CARD_PWD, bean.getPassword());
		ccValues.put(CC_COLUMN_CARD_NOTES, bean.getNotes());
		try {

			db.update(CC_TABLE_NAME, ccValues, "id = ? ",
					new String[] { Integer.toString(bean.getId()) });
			System.out.println("Bean Data updated");

		} catch (Exception e) {
			System.out.println("Not Inserted" + e.toString());
		}
		db.close();
		return true;
	}

	/**
	 * Same update-by-id flow for bank; always returns true.
	 */
	public boolean updateBank(bankacbean bean) {
		System.out.println("Bean Update Data");
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues bankValues = new ContentValues();
		bankValues.put(BANK_COLUMN_B_NAME, bean.getBankname());
		bankValues.put(BANK_COLUMN_B_ADD, bean.getBankaddress());
		bankValues.put(BANK_COLUMN_BENE_NAME, bean.getBeneficiaryname());
		bankValues.put(BANK_COLUMN_CUST_ID, bean.getCustomerId());
		bankValues.put(BANK_COLUMN_AC_NO, bean.getAccountnumber());
		bankValues.put(BANK_COLUMN_SWIFT, bean.getSwift());
		bankValues.put(BANK_COLUMN_IFSC, bean.getIfsc());
		bankValues.put(BANK_COLUMN_LG_ID, bean.getLoginId());
		bankValues.put(BANK_COLUMN_LG_PWD, bean.getLoginPassword());
		bankValues.put(BANK_COLUMN_TRAN_PWD, bean.getTransactionpassword());
		System.out.println("Bean Data--->" + bean.getId());
		try {

			db.update(BANK_TABLE_NAME, bankValues, "id = ? ",
					new String[] { Integer.toString(bean.getId()) });
			System.out.println("Bean Data updated");

		} catch (Exception e) {
			System.out.println("Not Inserted" + e.toString());
		}
		db.close();
		return true;
	}

	/**
	 * Updates a website row by id with no catch and no close; an exception propagates, otherwise
	 * true is returned whether or not a row matched.
	 */
	public boolean updateWebsite(websitebean bean) {
		SQLiteDatabase db = this.getWritableDatabase();
		ContentValues webValues = new ContentValues();
		webValues.put(WEBSITE_COLUMN_WEB_NAME, bean.getWebsite());
		webValues.put(WEBSITE_COLUMN_WEB_EML, bean.getEmail());
		webValues.put(WEBSITE_COLUMN_WEB_PWD, bean.getPassword());
		webValues.put(WEBSITE_COLUMN_WEB_NOTES, bean.getNotes());

		System.out.println("website updated" + bean.getId());
		db.update(WEBSITE_TABLE_NAME, webValues, "id = ? ",
				new String[] { Integer.toString(bean.getId()) });

		return true;
	}

	/**
	 * Empties the five record tables and leaves login untouched, so the master password still
	 * works afterwards.
	 */
	public boolean WipeData() {
		SQLiteDatabase db = this.getWritableDatabase();
		boolean bt = false;
		try {
			// The statements run one by one with no transaction; if one throws, for example
			// because that table was never created, the tables already emptied stay empty and
			// false is returned.
			db.execSQL("delete from bank");
			db.execSQL("delete from creditcard");
			db.execSQL("delete from debitcard");
			db.execSQL("delete from remember");
			db.execSQL("delete from website");
			bt = true;
		} catch (Exception e) {
			System.out.println(e.toString());
			bt = false;
		}
		return bt;
	}

	/**
	 * Returns the number of rows removed, 0 when no row has that id; the delete methods create no
	 * table, so on a fresh file an exception reaches the caller.
	 */
	public Integer deleteWebsite(Integer id) {
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete(WEBSITE_TABLE_NAME, "id = ? ",
				new String[] { Integer.toString(id) });
	}

	/**
	 * Same delete-by-id flow for bank, returning the number of removed rows.
	 */
	public Integer deleteBank(Integer id) {
		System.out.println("delete id: " + id);
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete(BANK_TABLE_NAME, "id = ? ",
				new String[] { Integer.toString(id) });
	}

	public Integer deleteRemember(Integer id) {
		System.out.println("delete id: " + id);
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete(REM_TABLE_NAME, "id = ? ",
				new String[] { Integer.toString(id) });
	}

	public Integer deleteCreditCard(Integer id) {
		System.out.println("delete id: " + id);
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete(CC_TABLE_NAME, "id = ? ",
				new String[] { Integer.toString(id) });
	}

	public Integer deleteDebitCard(Integer id) {
		System.out.println("delete id: " + id);
		SQLiteDatabase db = this.getWritableDatabase();
		return db.delete(DC_TABLE_NAME, "id = ? ",
				new String[] { Integer.toString(id) });
	}

	/**
	 * Fills the caller's bean from the first bank row in table order, with no sort; on an empty
	 * table the bean is left as it was.
	 */
	public void getBankData(bankacbean bbean) {
		SQLiteDatabase db = this.getReadableDatabase();

		Cursor res = db.rawQuery("select * from bank", null);
		if (res != null) {

			if (res.moveToFirst() == true) {
				bbean.setId(res.getInt(res
						.getColumnIndex(BANK_COLUMN_ID)));

				bbean.setBankname(res.getString(res
						.getColumnIndex(BANK_COLUMN_B_NAME)));

				bbean.setBankaddress(res.getString(res
						.getColumnIndex(BANK_COLUMN_B_ADD)));

				bbean.setBeneficiaryname(res.getString(res
						.getColumnIndex(BANK_COLUMN_BENE_NAME)));

				bbean.setAccountnumber(res.getString(res
						.getColumnIndex(BANK_COLUMN_AC_NO)));

				bbean.setCustomerId(res.getString(res
						.getColumnIndex(BANK_COLUMN_CUST_ID)));

				bbean.setIfsc(res.getString(res
						.getColumnIndex(BANK_COLUMN_IFSC)));

				bbean.setSwift(res.getString(res
						.getColumnIndex(BANK_COLUMN_SWIFT)));

				bbean.setLoginId(res.getString(res
						.getColumnIndex(BANK_COLUMN_LG_ID)));

				bbean.setLoginPassword(res.getString(res
						.getColumnIndex(BANK_COLUMN_LG_PWD)));

				bbean.setTransactionpassword(res.getString(res
						.getColumnIndex(BANK_COLUMN_TRAN_PWD)));

			}
			res.close();
		}
	}

	/**
	 * Returns a raw list of bankacbean sorted by bank name. The whole body is inside a try, so any
	 * exception returns whatever rows were collected so far, possibly none.
	 */
	public ArrayList getAllBank() {
		ArrayList Bank_list = new ArrayList();
		try {
			SQLiteDatabase db = this.getReadableDatabase();
			System.out.println("bank being created");
			// Creates the bank table on first use; these column names must match the BANK_COLUMN_
			// constants the cursor reads below.
			db.execSQL("create table if not exists bank(id INTEGER PRIMARY KEY, bname text , baddr text, beneficiary text, custid text, acno text, swift text, ifsc text, loginid text, loginpwd text, tranpwd text)");
			System.out.println("bank created");
			Cursor res = db.rawQuery("select * from bank order by " + BANK_COLUMN_B_NAME + " ASC", null);
			if (res != null) {
				// An empty table leaves the branch empty, so an empty list is returned.
				if (res.moveToFirst() == false) {

				} else {

					// moveToFirst has already placed the cursor on row one, so a do-while reads
					// that row before moveToNext advances.
					do {
						bankacbean bbean = new bankacbean();
						bbean.setId(res.getInt(res
								.getColumnIndex(BANK_COLUMN_ID)));

						bbean.setBankname(res.getString(res
								.getColumnIndex(BANK_COLUMN_B_NAME)));

						bbean.setBankaddress(res.getString(res
								.getColumnIndex(BANK_COLUMN_B_ADD)));

						bbean.setBeneficiaryname(res.getString(res
								.getColumnIndex(BANK_COLUMN_BENE_NAME)));

						bbean.setAccountnumber(res.getString(res
								.getColumnIndex(BANK_COLUMN_AC_NO)));

						bbean.setCustomerId(res.getString(res
								.getColumnIndex(BANK_COLUMN_CUST_ID)));

						bbean.setIfsc(res.getString(res
								.getColumnIndex(BANK_COLUMN_IFSC)));

						bbean.setSwift(res.getString(res
								.getColumnIndex(BANK_COLUMN_SWIFT)));

						bbean.setLoginId(res.getString(res
								.getColumnIndex(BANK_COLUMN_LG_ID)));

						bbean.setLoginPassword(res.getString(res
								.getColumnIndex(BANK_COLUMN_LG_PWD)));

						bbean.setTransactionpassword(res.getString(res
								.getColumnIndex(BANK_COLUMN_TRAN_PWD)));

						Bank_list.add(bbean);

					} while (res.moveToNext());

				}
				res.close();
			}
		} catch (Exception e) {
		}
		return Bank_list;
	}

	/**
	 * Creates the debitcard table if needed and returns a raw list of debitcardbean sorted by bank
	 * name; unlike getAllBank there is no catch, so exceptions reach the caller.
	 */
	public ArrayList getAllDebitCard() {

		SQLiteDatabase db = this.getReadableDatabase();
		db.execSQL("create table if not exists debitcard(id INTEGER PRIMARY KEY, bname text , cardholdername text, cardno text, cardtype text, expirydt text, issuedt text, cvv text, pwd text, notes text)");
		System.out.println("dc created");
		ArrayList dc_list = new ArrayList();
		System.out.println("errors dc");
		Cursor res = db.rawQuery("select * from debitcard order by "
				+ DC_COLUMN_CARD_BNAME + " ASC", null);
		if (res != null) {
			if (res.moveToFirst() == false) {

			} else {
				do {
					debitcardbean dcbean = new debitcardbean();
					dcbean.setId(res.getInt(res
							.getColumnIndex(DC_COLUMN_ID)));

					dcbean.setBankname(res.getString(res
							.getColumnIndex(DC_COLUMN_CARD_BNAME)));

					dcbean.setCardtype(res.getString(res
							.getColumnIndex(DC_COLUMN_CARD_TYPE)));

					dcbean.setCardname(res.getString(res
							.getColumnIndex(DC_COLUMN_CARD_HOLDER_NAME)));

					dcbean.setCardnumber(res.getString(res
							.getColumnIndex(DC_COLUMN_CARD_NO)));

					dcbean.setExpirydate(res.getString(res
							.getColumnIndex(DC_COLUMN_CARD_EXPIRY_DT)));

					dcbean.setIssuedate(res.getString(res
							.getColumnIndex(DC_COLUMN_CARD_ISSUE_DT)));

					dcbean.setPassword(res.getString(res
							.getColumnIndex(DC_COLUMN_CARD_PWD)));

					dcbean.setCVV(res.getString(res
							.getColumnIndex(DC_COLUMN_CARD_CVV)));

					dcbean.setNotes(res.getString(res
							.getColumnIndex(DC_COLUMN_CARD_NOTES)));

					dc_list.add(dcbean);

				} while (res.moveToNext());

			}
			res.close();
		}
		return dc_list;
	}

	/**
	 * Same create-then-read flow for creditcard, returning creditcardbean entries sorted by bank
	 * name.
	 */
	public ArrayList getAllCreditCard() {

		SQLiteDatabase db = this.getReadableDatabase();
		db.execSQL("create table if not exists creditcard(id INTEGER PRIMARY KEY, bname text , cardholdername text, cardno text, cardtype text, expirydt text, issuedt text, cvv text, pwd text, notes text)");
		System.out.println("cc created");
		ArrayList cc_list = new ArrayList();
		System.out.println("errors cc");
		Cursor res = db.rawQuery("select * from creditcard order by "
				+ CC_COLUMN_CARD_BNAME + " ASC", null);
		if (res != null) {
			if (res.moveToFirst() == false) {

			} else {
				do {
					creditcardbean ccbean = new creditcardbean();
					ccbean.setId(res.getInt(res
							.getColumnIndex(CC_COLUMN_ID)));

					ccbean.setBankname(res.getString(res
							.getColumnIndex(CC_COLUMN_CARD_BNAME)));

					ccbean.setCardtype(res.getString(res
							.getColumnIndex(CC_COLUMN_CARD_TYPE)));

					ccbean.setCardname(res.getString(res
							.getColumnIndex(CC_COLUMN_CARD_HOLDER_NAME)));

					ccbean.setCardnumber(res.getString(res
							.getColumnIndex(CC_COLUMN_CARD_NO)));

					ccbean.setExpirydate(res.getString(res
							.getColumnIndex(CC_COLUMN_CARD_EXPIRY_DT)));

					ccbean.setIssuedate(res.getString(res
							.getColumnIndex(CC_COLUMN_CARD_ISSUE_DT)));

					ccbean.setPassword(res.getString(res
							.getColumnIndex(CC_COLUMN_CARD_PWD)));

					ccbean.setCVV(res.getString(res
							.getColumnIndex(CC_COLUMN_CARD_CVV)));

					ccbean.setNotes(res.getString(res
							.getColumnIndex(CC_COLUMN_CARD_NOTES)));

					cc_list.add(ccbean);

				} while (res.moveToNext());

			}
			res.close();
		}
		return cc_list;
	}

	/**
	 * Same create-then-read flow for remember, sorted by name; the day column is read back into
	 * the bean's date.
	 */
	public ArrayList getAllRemember() {

		SQLiteDatabase db = this.getReadableDatabase();
		db.execSQL("create table if not exists remember(id INTEGER PRIMARY KEY, cat text , name text, day text,  INTEGER, notes text)");
		System.out.println("rem created");
		ArrayList rem_list = new ArrayList();
		System.out.println("errors rem");
		Cursor res = db.rawQuery("select * from remember order by "
				+ REM_COLUMN_NAME + " ASC", null);
		if (res != null) {
			if (res.moveToFirst() == false) {

			} else {
				do {
					rememberbean rembean = new rememberbean();
					rembean.setId(res.getInt(res
							.getColumnIndex(REM_COLUMN_ID)));

					rembean.setCategory(res.getString(res
							.getColumnIndex(REM_COLUMN_CAT)));

					rembean.setName(res.getString(res
							.getColumnIndex(REM_COLUMN_NAME)));

					rembean.setDate(res.getString(res
							.getColumnIndex(REM_COLUMN_DAY)));

					rembean.setNotes(res.getString(res
							.getColumnIndex(REM_COLUMN_NOTES)));

					rem_list.add(rembean);

				} while (res.moveToNext());

			}
			res.close();
		}
		return rem_list;
	}

	/**
	 * Same create-then-read flow for website, sorted by website name.
	 */
	public ArrayList getAllWebsite() {

		SQLiteDatabase db = this.getReadableDatabase();
		db.execSQL("create table if not exists website(id integer primary key, webname text, email text, password text,notes text)");
		ArrayList array_list = new ArrayList();

		Cursor res = db.rawQuery("select * from website order by "
				+ WEBSITE_COLUMN_WEB_NAME + " ASC", null);
		if (res != null) {
			if (res.moveToFirst() == false) {

			} else {
				do {
					websitebean bean = new websitebean();
					bean.setId(res.getInt(res
							.getColumnIndex(WEBSITE_COLUMN_ID)));

					bean.setWebsite(res.getString(res
							.getColumnIndex(WEBSITE_COLUMN_WEB_NAME)));

					bean.setEmail(res.getString(res
							.getColumnIndex(WEBSITE_COLUMN_WEB_EML)));

					bean.setPassword(res.getString(res
							.getColumnIndex(WEBSITE_COLUMN_WEB_PWD)));

					bean.setNotes(res.getString(res
							.getColumnIndex(WEBSITE_COLUMN_WEB_NOTES)));

					array_list.add(bean);

				} while (res.moveToNext());

			}
			res.close();
		}
		return array_list;
	}

	/**
	 * Copies the database file from its fixed path under the data directory to a file of the same
	 * name at the external storage root, overwriting any earlier backup; true means no IOException
	 * occurred.
	 */
	public boolean exportDB() {
		File sd = Environment.getExternalStorageDirectory();
		File data = Environment.getDataDirectory();
		boolean bt = false;
		String currentDBPath = "/data/com.fennedex/databases/"
				+ DATABASE_NAME;
		String backupDBPath = DATABASE_NAME;
		File currentDB = new File(data, currentDBPath);
		File backupDB = new File(sd, backupDBPath);
		try {
			FileChannel src = new FileInputStream(currentDB).getChannel();
			FileChannel dst = new FileOutputStream(backupDB).getChannel();
			// Copies bytes from the source's position 0, which is where a newly opened stream
			// starts, into the destination from offset 0, for the size measured at this moment.
			dst.transferFrom(src, 0, src.size());
			src.close();
			dst.close();
			bt = true;
		} catch (IOException e) {
			bt = false;
			e.printStackTrace();
		}
		return bt;
	}

	/**
	 * Reverses exportDB by copying the backup over the live database file. The backup stream is
	 * opened first, so a missing backup throws before FileOutputStream truncates the current file,
	 * which keeps the existing data in that case.
	 */
	public boolean importDB() {
		File sd = Environment.getExternalStorageDirectory();
		File data = Environment.getDataDirectory();
		boolean bt = false;
		String currentDBPath = "/data/com.fennedex/databases/"
				+ DATABASE_NAME;
		String backupDBPath = DATABASE_NAME;
		File currentDB = new File(data, currentDBPath);
		File backupDB = new File(sd, backupDBPath);
		try {
			FileChannel src = new FileInputStream(backupDB).getChannel();
			FileChannel dst = new FileOutputStream(currentDB).getChannel();
			dst.transferFrom(src, 0, src.size());
			src.close();
			dst.close();
			bt = true;
		} catch (IOException e) {
			bt = false;
			e.printStackTrace();
		}
		return bt;
	}

	/**
	 * Returns the same fixed path exportDB and importDB use, without checking that the file
	 * exists.
	 */
	public File getDBPath() {
		File data = Environment.getDataDirectory();
		String currentDBPath = "/data/com.fennedex/databases/"
				+ DATABASE_NAME;
		File currentDB = new File(data, currentDBPath);
		return currentDB;
	}
}

/*
 * Clears five string-set entries from an app-private preferences file so that each key starts
 * absent. initDB opens the file through the given Context, stages one removal per key on a single
 * editor, and writes them all in one commit.
 */
package com.fennedex.db;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.fennedex.bean.bankacbean;
import com.fennedex.bean.creditcardbean;
import com.fennedex.bean.debitcardbean;
import com.fennedex.bean.rememberbean;
import com.fennedex.bean.websitebean;

import java.util.Set;

@SuppressLint("NewApi")
public class DBManager extends Activity{

	/**
	 * Each key names one string-set entry in the file that initDB clears. The fields are not
	 * final, so reassigning one changes which entry gets cleared.
	 */
	public static String _weblogindetails_key		= "_weblogindetails";
	public static String _bankaccountdetails_key 	= "_bankaccountdetails";
	public static String _creditcarddetails_key		= "_creditcarddetails";
	public static String _debitcarddetails_key		= "_debitcarddetails";
	public static String _rememberdetails_key		= "_rememberdetails";
	
	public static void initDB(Context mContext){
		// Name of the preferences file. MODE_PRIVATE below restricts it to this app.
		final String PRS_NAME = "preferencename";

		Set<String> _weblogindetails	 = null ;
		Set<String> _bankaccountdetails	 = null ;
		Set<String> _creditcarddetails	 = null ;
		Set<String> _debitcarddetails	 = null ;
		Set<String> _rememberdetails	 = null ;

		SharedPreferences prefs = mContext.getSharedPreferences(PRS_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor =  prefs.edit();

		// putting a null set removes the stored entry
		editor.putStringSet(	_weblogindetails_key	,_weblogindetails	);

		editor.putStringSet(	_bankaccountdetails_key	,_bankaccountdetails);

		editor.putStringSet(	_creditcarddetails_key	,_creditcarddetails);

		editor.putStringSet(	_debitcarddetails_key	,_debitcarddetails);

		editor.putStringSet(	_rememberdetails_key	,_rememberdetails	);

		// commit writes all five removals to disk on the calling thread before returning, so
		// callers see the cleared file once initDB ends.
		editor.commit();
	}

	public static void saveWebsiteDetail(websitebean bb){

	}
	public static websitebean getWebsiteDetail(){
		websitebean bb = null;
		return bb;
	}

	public static void saveBankAcDetail(bankacbean bb){

	}
	public static bankacbean getCurrentBankAcDetail(){
		bankacbean bb = null;
		return bb;
	}


	public static void saveCreditCardDetail(creditcardbean bb){

	}
	public static creditcardbean getCreditCardDetail(){
		creditcardbean bb = null;
		return bb;
	}

	public static void saveDebitCardDetail(debitcardbean bb){

	}
	public static debitcardbean getDebitCardDetail(){
		debitcardbean bb = null;
		return bb;
	}

	public static void saveRememberDetail(rememberbean bb){

	}
	public static rememberbean getRememberDetail(){
		rememberbean bb = null;
		return bb;
	}
}

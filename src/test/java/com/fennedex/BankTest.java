package com.fennedex;

import static com.fennedex.Screens.*;
import static org.junit.Assert.*;

import com.fennedex.bean.bankacbean;
import com.fennedex.db.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class BankTest {

	@Test
	public void addsABankAndRefusesAnEmptyName() {
		DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
		db.getAllBank(); // the list that opens this form creates the table
		Bank form = Robolectric.setupActivity(Bank.class);
		menu(form, R.id.save);
		assertEquals("Field is empty.", toast());
		assertFalse(form.isFinishing());

		type(form, R.id.editTextBname, "First Bank");
		type(form, R.id.editTextTranPwd, "secret");
		menu(form, R.id.save);
		assertEquals("Bank Added", toast());
		assertTrue(form.isFinishing());
		ArrayList banks = db.getAllBank();
		assertEquals(1, banks.size());
		assertEquals("First Bank", ((bankacbean) banks.get(0)).getBankname());
		assertEquals("secret", ((bankacbean) banks.get(0)).getTransactionpassword());
	}
}

package com.fennedex;

import static com.fennedex.Screens.*;
import static org.junit.Assert.*;

import android.widget.Spinner;

import com.fennedex.bean.debitcardbean;
import com.fennedex.db.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DebitCardTest {

	@Test
	public void addsADebitCardAndRefusesAnEmptyName() {
		DBHelper db = new DBHelper(RuntimeEnvironment.getApplication());
		db.getAllDebitCard(); // the list that opens this form creates the table
		DebitCard form = Robolectric.setupActivity(DebitCard.class);
		menu(form, R.id.save);
		assertEquals("Field is empty.", toast());
		assertFalse(form.isFinishing());

		type(form, R.id.editTextDCBname, "First Bank");
		((Spinner) form.findViewById(R.id.spinnerDCType)).setSelection(2);
		menu(form, R.id.save);
		assertEquals("Debit Card Added", toast());
		assertTrue(form.isFinishing());
		ArrayList cards = db.getAllDebitCard();
		assertEquals(1, cards.size());
		assertEquals("Maestro", ((debitcardbean) cards.get(0)).getCardtype());
	}
}

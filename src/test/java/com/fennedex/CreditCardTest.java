/*
 * Robolectric tests for the credit card screens. They cover adding from the list, viewing, editing
 * including the card type spinner, deleting with both dialog answers, and refusing an empty bank
 * name on add and on edit.
 */
package com.fennedex;

import static com.fennedex.Screens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.widget.Spinner;

import com.fennedex.db.DBHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CreditCardTest {

	/**
	 * type is a spinner position, not text; position 1 later reads back as MasterCard.
	 */
	static void add(CreditCardList list, String bank, int type) {
		menu(list, R.id.add);
		CreditCard form = open(list, CreditCard.class);
		type(form, R.id.editTextCCBname, bank);
		type(form, R.id.editTextCCCardNumber, bank + " number");
		((Spinner) form.findViewById(R.id.spinnerCCType)).setSelection(type);
		menu(form, R.id.save);
		assertEquals("Credit Card Added", toast());
		back(list, form);
	}

	@Test
	public void addViewEditAndDeleteFromTheList() {
		CreditCardList list = Robolectric.setupActivity(CreditCardList.class);
		add(list, "Zeta", 1);
		assertEquals(asList("Zeta"), rows(list, R.id.listCC));
		add(list, "Alpha", 0);
		// Alpha, added last, is listed first, so rows are expected in name order.
		assertEquals(asList("Alpha", "Zeta"), rows(list, R.id.listCC));

		click(list, R.id.listCC, 1);
		CreditCardViewPage view = open(list, CreditCardViewPage.class);
		assertEquals("Zeta", text(view, R.id.textViewCCBname));
		assertEquals("MasterCard", text(view, R.id.textViewCCType));
		assertEquals("Zeta number", text(view, R.id.textViewCCCardNumber));

		menu(view, R.id.edit);
		CreditCardEdit edit = open(view, CreditCardEdit.class);
		Spinner type = (Spinner) edit.findViewById(R.id.spinnerCCType);
		// The edit spinner must start at the stored type.
		assertEquals("MasterCard", type.getSelectedItem());
		type(edit, R.id.editTextCCEBname, "Beta");
		// Position 3 is expected to read back as RuPay on the view screen.
		type.setSelection(3);
		menu(edit, R.id.save);
		back(view, edit);
		assertEquals("Beta", text(view, R.id.textViewCCBname));
		assertEquals("RuPay", text(view, R.id.textViewCCType));

		menu(view, R.id.delete);
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(view.isFinishing());
		menu(view, R.id.delete);
		answer(DialogInterface.BUTTON_POSITIVE);
		back(list, view);
		assertEquals(asList("Alpha"), rows(list, R.id.listCC));
	}

	@Test
	public void emptyBankNameIsRefusedOnAddAndEdit() {
		CreditCard form = Robolectric.setupActivity(CreditCard.class);
		menu(form, R.id.save);
		assertEquals("Field is empty.", toast());
		assertFalse(form.isFinishing());
		// A refused add must write nothing to the database.
		assertTrue(new DBHelper(RuntimeEnvironment.getApplication()).getAllCreditCard().isEmpty());

		CreditCardList list = Robolectric.setupActivity(CreditCardList.class);
		add(list, "Alpha", 0);
		click(list, R.id.listCC, 0);
		CreditCardViewPage view = open(list, CreditCardViewPage.class);
		menu(view, R.id.edit);
		CreditCardEdit edit = open(view, CreditCardEdit.class);
		type(edit, R.id.editTextCCEBname, "");
		menu(edit, R.id.save);
		assertEquals("Bank Name is empty.", toast());
		assertFalse(edit.isFinishing());
		// The refused edit must leave the shared static bean's name as Alpha.
		assertEquals("Alpha", CreditCardViewPage.bean.getBankname());
	}
}

/*
 * Robolectric tests that drive the bank screens through the Screens helpers. They cover adding
 * from the list, viewing, editing, deleting with both dialog answers, sharing by mail, and
 * refusing an empty bank name. Every record comes from typing into the forms, so each expected
 * value can be traced back to value().
 */
package com.fennedex;

import static com.fennedex.Screens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BankTest {
	/**
	 * FORM[i] on the add form and VIEW[i] on the view screen are the same field, in the bean's
	 * order from bank name to transaction password.
	 */
	static final int[] FORM = { R.id.editTextBname, R.id.editTextbAdress, R.id.editTextBeneficiary,
			R.id.editTextAcNo, R.id.editTextCustId, R.id.editTextSwift, R.id.editTextIfsc,
			R.id.editTextLoginId, R.id.editTextLoginPwd, R.id.editTextTranPwd };
	static final int[] VIEW = { R.id.textViewBnameVP, R.id.textViewbAdressVP,
			R.id.textViewBeneficiaryVP, R.id.textViewAcNoVP, R.id.textViewCustIdVP,
			R.id.textViewSwiftVP, R.id.textViewIfscVP, R.id.textViewLoginIdVP,
			R.id.textViewLoginPwdVP, R.id.textViewTranPwdVP };

	/**
	 * Field 0 is the bare bank name, so list rows read as the bank. The other fields get a suffix;
	 * for example, value("Zeta", 6) is "Zeta field6", the IFSC.
	 */
	static String value(String bank, int field) {
		return field == 0 ? bank : bank + " field" + field;
	}

	/**
	 * Fills all ten fields, saves, expects the confirmation toast and returns to the list.
	 */
	static void add(BankList list, String bank) {
		menu(list, R.id.add);
		Bank form = open(list, Bank.class);
		for (int i = 0; i < FORM.length; i++) {
			type(form, FORM[i], value(bank, i));
		}
		menu(form, R.id.save);
		assertEquals("Bank Added", toast());
		back(list, form);
	}

	/**
	 * row counts in the list's displayed order, not in the order records were added.
	 */
	static BankViewPage view(BankList list, int row) {
		click(list, R.id.listBank, row);
		return open(list, BankViewPage.class);
	}

	@Test
	public void addViewEditAndDeleteFromTheList() {
		BankList list = Robolectric.setupActivity(BankList.class);
		add(list, "Zeta");
		add(list, "Alpha");
		// Zeta was added first yet is expected second, so the list must come back in name order.
		assertEquals(asList("Alpha", "Zeta"), rows(list, R.id.listBank));

		BankViewPage view = view(list, 1);
		for (int i = 0; i < VIEW.length; i++) {
			assertEquals(value("Zeta", i), text(view, VIEW[i]));
		}

		menu(view, R.id.edit);
		BankEdit edit = open(view, BankEdit.class);
		// The edit form must start filled from the record; index 6 is the IFSC field.
		assertEquals("Zeta field6", text(edit, R.id.editTextIfscEP));
		type(edit, R.id.editTextBnameEP, "Beta");
		type(edit, R.id.editTextTranPwdEP, "new secret");
		menu(edit, R.id.save);
		// After the save returns, the view labels must already show the edited values.
		back(view, edit);
		assertEquals("Beta", text(view, R.id.textViewBnameVP));
		assertEquals("new secret", text(view, R.id.textViewTranPwdVP));
		// Closing the view lets the list reload; the renamed record then sorts after Alpha.
		view.finish();
		back(list, view);
		assertEquals(asList("Alpha", "Beta"), rows(list, R.id.listBank));

		view = view(list, 1);
		menu(view, R.id.delete);
		// NO must keep the screen open. Only the second attempt, answered YES, deletes the record
		// now named Beta.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(view.isFinishing());
		menu(view, R.id.delete);
		answer(DialogInterface.BUTTON_POSITIVE);
		back(list, view);
		assertEquals(asList("Alpha"), rows(list, R.id.listBank));
	}

	@Test
	public void mailsTheDetailsWithoutPasswordsToAWellFormedAddress() {
		BankList list = Robolectric.setupActivity(BankList.class);
		add(list, "Alpha");
		BankViewPage view = view(list, 0);
		menu(view, R.id.share);
		BankDetailsSent mail = open(view, BankDetailsSent.class);

		mail.findViewById(R.id.btnSendShare).performClick();
		assertEquals("Email is empty.", toast());
		// This address has no dot in its domain and is refused; the screen stays open.
		type(mail, R.id.editTextShare1, "someone@mail");
		mail.findViewById(R.id.btnSendShare).performClick();
		assertEquals("Incorrect email format.", toast());
		assertFalse(mail.isFinishing());

		type(mail, R.id.editTextShare1, "someone@mail.example");
		mail.findViewById(R.id.btnSendShare).performClick();
		Intent chooser = shadowOf(mail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("message/rfc822", send.getType());
		assertEquals("someone@mail.example", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		String body = send.getStringExtra(Intent.EXTRA_TEXT);
		// The body must carry fields 0 to 6 with labels. Fields 7 to 9, the login id and both
		// passwords, must be absent.
		assertTrue(body, body.startsWith("Bank: Alpha Bank Address: Alpha field1 Name: Alpha field2"));
		assertTrue(body, body.endsWith("Swift: Alpha field5 IFSC: Alpha field6"));
		assertFalse(body, body.contains("field7") || body.contains("field8") || body.contains("field9"));
		back(view, mail);
		// Returning from the mail screen must leave the view labels unchanged.
		assertEquals("Alpha", text(view, R.id.textViewBnameVP));
	}

	@Test
	public void emptyBankNameIsRefusedOnAddAndEdit() {
		BankList list = Robolectric.setupActivity(BankList.class);
		menu(list, R.id.add);
		Bank form = open(list, Bank.class);
		menu(form, R.id.save);
		// An empty add form gets "Field is empty.", while the edit screen answers the same case
		// with "Bank Name is empty.".
		assertEquals("Field is empty.", toast());
		assertFalse(form.isFinishing());

		add(list, "Alpha");
		BankViewPage view = view(list, 0);
		menu(view, R.id.edit);
		BankEdit edit = open(view, BankEdit.class);
		type(edit, R.id.editTextBnameEP, "");
		menu(edit, R.id.save);
		assertEquals("Bank Name is empty.", toast());
		assertFalse(edit.isFinishing());
		// The refused edit must leave the stored name unchanged.
		assertEquals(asList("Alpha"), rows(list, R.id.listBank));
	}
}

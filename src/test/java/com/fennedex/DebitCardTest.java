/*
 * Drives the debit card screens through Robolectric the way a user would: adding cards from the
 * list, opening one, editing it, deleting it, and refusing an empty bank name. The add helper
 * fills every form field from a single bank name, so the view checks can predict each value. The
 * view and edit helpers open the next screen from a list row or a menu item. Each finished
 * screen's result is handed back to the screen that opened it before any rows are read, so the
 * list reflects the save or delete.
 */
package com.fennedex;

import static com.fennedex.Screens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.content.DialogInterface;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebitCardTest {
	/**
	 * FORM and VIEW are paired by index: add types into FORM[i], and the test reads the same text
	 * from VIEW[i]. Index 0 gets the bare bank name and every other index gets "<bank> field<i>";
	 * for "Zeta", index 2 (card number) holds "Zeta field2".
	 */
	static final int[] FORM = { R.id.editTextDCBname, R.id.editTextDCHolderName,
			R.id.editTextDCCardNumber, R.id.editDCExpiryDate, R.id.editTextDCIssueDate,
			R.id.editTextCreditCardCVV, R.id.editTextDCPwd, R.id.editTextDCNotes };
	static final int[] VIEW = { R.id.textViewDCBname, R.id.textViewDCHolderName,
			R.id.textViewDCCardNumber, R.id.textViewDCExpiryDate, R.id.textViewDCIssueDate,
			R.id.textViewDCCVV, R.id.textViewDCPwd, R.id.textViewDCNotes };

	static void add(DebitCardList list, String bank, int type) {
		menu(list, R.id.add);
		DebitCard form = open(list, DebitCard.class);
		for (int i = 0; i < FORM.length; i++) {
			// Only index 0 is the bare name, and that is the text the list rows show and sort by.
			type(form, FORM[i], i == 0 ? bank : bank + " field" + i);
		}
		((Spinner) form.findViewById(R.id.spinnerDCType)).setSelection(type);
		menu(form, R.id.save);
		assertEquals("Debit Card Added", toast());
		// Passing the form's result back to the list is what makes the new row appear.
		back(list, form);
	}

	static DebitCardViewPage view(DebitCardList list, int row) {
		click(list, R.id.listDC, row);
		return open(list, DebitCardViewPage.class);
	}

	static DebitCardEdit edit(DebitCardViewPage view) {
		menu(view, R.id.edit);
		return open(view, DebitCardEdit.class);
	}

	@Test
	public void addViewEditAndDeleteFromTheList() {
		DebitCardList list = Robolectric.setupActivity(DebitCardList.class);
		add(list, "Zeta", 1);
		add(list, "Alpha", 0);
		// Zeta was added before Alpha yet is listed second, so the list orders rows by bank name
		// rather than by insertion.
		assertEquals(asList("Alpha", "Zeta"), rows(list, R.id.listDC));

		// Row 1 is Zeta after sorting; its spinner index 1 was chosen on add and shows as
		// "MasterCard".
		DebitCardViewPage view = view(list, 1);
		assertEquals("MasterCard", text(view, R.id.textViewDCType));
		for (int i = 0; i < VIEW.length; i++) {
			assertEquals(i == 0 ? "Zeta" : "Zeta field" + i, text(view, VIEW[i]));
		}

		DebitCardEdit edit = edit(view);
		Spinner type = (Spinner) edit.findViewById(R.id.spinnerDCType);
		assertEquals("MasterCard", type.getSelectedItem());
		type(edit, R.id.editTextDCEBname, "Beta");
		type(edit, R.id.editTextDCENotes, "new notes");
		// Spinner index 3 shows as "RuPay", as the checks after saving confirm.
		type.setSelection(3);
		menu(edit, R.id.save);
		// The edit screen returns to the view page, not the list, and the view page then shows the
		// changed values.
		back(view, edit);
		assertEquals("Beta", text(view, R.id.textViewDCBname));
		assertEquals("RuPay", text(view, R.id.textViewDCType));
		assertEquals("new notes", text(view, R.id.textViewDCNotes));
		// Reopening the editor checks that the saved type is preselected in the spinner, not just
		// displayed on the view page.
		edit = edit(view);
		assertEquals("RuPay", ((Spinner) edit.findViewById(R.id.spinnerDCType)).getSelectedItem());
		// The edit and view screens are finished by hand, and only the view's result goes back to
		// the list. The renamed card then sorts as "Beta" after "Alpha".
		edit.finish();
		view.finish();
		back(list, view);
		assertEquals(asList("Alpha", "Beta"), rows(list, R.id.listDC));

		view = view(list, 1);
		menu(view, R.id.delete);
		// NO keeps the card and leaves the view page open; only the later YES finishes it and
		// removes the row.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(view.isFinishing());
		menu(view, R.id.delete);
		answer(DialogInterface.BUTTON_POSITIVE);
		back(list, view);
		assertEquals(asList("Alpha"), rows(list, R.id.listDC));
	}

	@Test
	public void emptyBankNameIsRefusedOnAddAndEdit() {
		DebitCardList list = Robolectric.setupActivity(DebitCardList.class);
		menu(list, R.id.add);
		DebitCard form = open(list, DebitCard.class);
		menu(form, R.id.save);
		// The blank add form reports "Field is empty.", while the editor reports "Bank Name is
		// empty."; both keep their screen open.
		assertEquals("Field is empty.", toast());
		assertFalse(form.isFinishing());

		add(list, "Alpha", 0);
		DebitCardEdit edit = edit(view(list, 0));
		type(edit, R.id.editTextDCEBname, "");
		menu(edit, R.id.save);
		assertEquals("Bank Name is empty.", toast());
		assertFalse(edit.isFinishing());
		// The refused edit saved nothing, so the list still shows the old name.
		assertEquals(asList("Alpha"), rows(list, R.id.listDC));
	}
}

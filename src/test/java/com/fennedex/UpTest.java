/*
 * For each child-and-parent pair in the table, the test builds the child screen, presses the
 * action bar home item, and checks that the parent screen was started and the child is finishing.
 * The view, edit and sent screens read their record from static bean fields rather than from
 * extras, so those fields are filled before the loop. Each child is built with a plain intent.
 */
package com.fennedex;

import static com.fennedex.Screens.menu;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fennedex.bean.bankacbean;
import com.fennedex.bean.creditcardbean;
import com.fennedex.bean.debitcardbean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpTest {

	@Test
	public void upOpensTheParentScreen() {
		// One empty bank bean is shared by the three bank screens that read a static bean.
		BankViewPage.bean = BankEdit.bean = BankDetailsSent.bean = new bankacbean();
		creditcardbean card = new creditcardbean();
		card.setCardtype("Visa");
		// The credit and debit beans carry a card type of "Visa"; the bank bean keeps its
		// defaults.
		CreditCardViewPage.bean = CreditCardEdit.bean = card;
		debitcardbean debit = new debitcardbean();
		debit.setCardtype("Visa");
		DebitCardViewPage.bean = DebitCardEdit.bean = debit;
		Class<?>[][] parents = {
				{ BankList.class, Home.class }, { CreditCardList.class, Home.class },
				{ DebitCardList.class, Home.class }, { ChangePassword.class, Home.class },
				{ Bank.class, BankList.class }, { BankViewPage.class, BankList.class },
				{ BankEdit.class, BankViewPage.class }, { BankDetailsSent.class, BankViewPage.class },
				{ CreditCard.class, CreditCardList.class },
				{ CreditCardViewPage.class, CreditCardList.class },
				{ CreditCardEdit.class, CreditCardViewPage.class },
				{ DebitCard.class, DebitCardList.class },
				{ DebitCardViewPage.class, DebitCardList.class },
				{ DebitCardEdit.class, DebitCardViewPage.class } };
		for (Class<?>[] pair : parents) {
			Activity screen = Robolectric.setupActivity(pair[0].asSubclass(Activity.class));
			menu(screen, android.R.id.home);
			Intent up = shadowOf(screen).getNextStartedActivity();
			// The assertion message is the child's simple name, so a failure names the screen
			// whose up button went wrong.
			assertEquals(pair[0].getSimpleName(), pair[1].getName(), up.getComponent().getClassName());
			assertTrue(screen.isFinishing());
		}
	}
}

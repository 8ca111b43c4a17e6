/*
 * Checks the validators for a ten-digit PNR, an Indian mobile number and an email address,
 * including trimming of surrounding spaces and refusal of null, short, lettered and prefixed
 * input.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValidatorsTest {

    @Test
    public void pnrIsTenDigitsAfterTrimming() {
        assertTrue(Validators.impl.isTenDigits("4512345678"));
        // Surrounding spaces are trimmed before the digits are counted, so this still counts as
        // ten digits.
        assertTrue(Validators.impl.isTenDigits(" 4512345678 "));
        // Nine digits are one too few.
        assertFalse(Validators.impl.isTenDigits("451234567"));
        assertFalse(Validators.impl.isTenDigits("45123a5678"));
        assertFalse(Validators.impl.isTenDigits(null));
    }

    @Test
    public void phoneIsAnIndianMobileAndEmailAnAddress() {
        assertTrue(Validators.isValidPhone(" 9876543210 "));
        // Ten digits starting with 5 are refused, while the same length starting with 9 passes.
        assertFalse(Validators.isValidPhone("5876543210"));
        // The +91 form is refused as input, even though normalizeIndianPhone produces that form.
        assertFalse(Validators.isValidPhone("+919876543210"));
        // The leading 0 of the eleven-digit number gives way to +91: 09876543210 becomes
        // +919876543210.
        assertEquals("+919876543210", Validators.impl.normalizeIndianPhone("09876543210"));

        assertTrue(Validators.isValidEmail(" rider@food-orders.example "));
        assertFalse(Validators.isValidEmail("rider@"));
        assertFalse(Validators.isValidEmail("rider food@example.com"));
    }
}

package com.pelterel.mobile4g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesCipherTest {

    @Test
    public void arabicTextSurvivesTheRoundTripAndLongKeysAreCut() throws Exception {
        AesCipher cipher = new AesCipher();
        // Arabic mixed with ASCII, so non-Latin characters must come back unchanged.
        String text = "TO_NUMBER:771234567,NOTES:طلب جديد ,ATT_VALUE:";
        String sealed = cipher.encrypt(text, "com.pelterel.mobile4g");
        assertNotEquals(text, sealed);
        assertEquals(text, cipher.decrypt(sealed, "com.pelterel.mobile4g"));
        // only the first 16 bytes of the key count
        assertEquals(text, cipher.decrypt(sealed, "com.pelterel.mobXXXX"));
    }

    @Test(expected = javax.crypto.BadPaddingException.class)
    public void aWrongKeyIsRefused() throws Exception {
        AesCipher cipher = new AesCipher();
        // Two different 16-character keys; decrypting must fail on the padding rather than return
        // garbled text.
        cipher.decrypt(cipher.encrypt("get Orders ", "first-key-123456"), "other-key-654321");
    }
}

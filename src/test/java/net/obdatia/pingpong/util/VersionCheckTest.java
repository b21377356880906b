/*
 * Checks that versionCheck returns true only when its second dotted version is higher than its
 * first, comparing each part as a number and counting a missing part as zero.
 */
package net.obdatia.pingpong.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionCheckTest {

    private final VersionCheck versionCheck = new VersionCheck();

    @Test
    public void onlyANewerServerVersionAsksForAnUpdate() {
        assertTrue(versionCheck.versionCheck("1.1.3", "1.2.0"));
        assertTrue(versionCheck.versionCheck("1.0.0.9", "1.0.0.10")); // parts are numbers, not text
        assertFalse(versionCheck.versionCheck("1.1.3", "1.1.3"));
        assertFalse(versionCheck.versionCheck("1.0.0.10", "1.0.0.9"));
        // A higher first part decides, even though the second string has more parts and larger
        // later ones.
        assertFalse(versionCheck.versionCheck("2.0", "1.9.9"));
    }

    @Test
    public void aMissingPartCountsAsZero() {
        // 1.1 and 1.1.0 are equal once the missing part counts as zero, so no update is asked for.
        assertFalse(versionCheck.versionCheck("1.1", "1.1.0"));
        assertTrue(versionCheck.versionCheck("1.1.3", "1.1.3.1"));
        assertFalse(versionCheck.versionCheck("1.1.3.1", "1.1.3"));
    }
}

/*
 * Checks SecurityUtils against fixed expected values: SHA1 gives a 40-character lowercase hex
 * string, and getPdfPasswords gives one such string per trailing argument, in order.
 */
package com.calnovo.sdk.presentation.utils

import org.junit.Assert.*
import org.junit.Test

class SecurityUtilsTest {
    @Test
    fun sha1IsLowercaseHexKeepingLeadingZeros() {
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", SecurityUtils.SHA1("abc"))
    }

    @Test
    fun pdfPasswordsHashBaseJoinedToEachPart() {
        assertArrayEquals(
            arrayOf("042d2ea506e315d680f25797f4d157fe956b7c05", "4369d326bd066c0d0cf3be1158b48e1a4d59b647"),
            SecurityUtils.getPdfPasswords("base", "p1", "p2")
        )
    }
}

/*
 * Checks that the Context error-text lookups give known SDK and SADP codes their own strings and
 * fall back to a generic text containing the number for unknown codes, such as 12345 and 777.
 */
package app.error

import android.content.Context
import app.res.StringIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ErrorMessagesTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun knownSdkCodesGetTheirOwnTextAndOthersTheGenericOneWithTheNumber() {
        // Each expected text comes from getString of the same id, so the check holds in whatever
        // locale Robolectric resolves.
        assertEquals(context.getString(StringIds.TheUsernameOrPasswordIsIncorrect), context.getNetSdkErrorString(1))
        assertEquals(context.getString(StringIds.kDeviceNonactivated), context.getNetSdkErrorString(250))
        assertTrue(context.getNetSdkErrorString(12345).contains("12345"))
        assertEquals(context.getString(StringIds.TheDeviceIsActivated), context.getSadpErrorString(2021))
        assertTrue(context.getSadpErrorString(777).contains("777"))
    }
}

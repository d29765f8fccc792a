package com.cydelor.mobileapp

import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Inflates every app layout of R.layout under the app theme through its ViewBinding, so a missing
 * id or a view of the wrong type fails too. Library layouts (no binding class) are skipped. The
 * context is an activity because NonLeakingWebView needs one.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsTest {
    @Test
    fun everyLayoutInflates() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val context = controller.create().get()
        val inflater = context.layoutInflater
        var count = 0
        val failed = R.layout::class.java.fields.mapNotNull { field ->
            val name = field.name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) }
            val binding = try {
                Class.forName("com.cydelor.mobileapp.databinding.${name}Binding")
            } catch (e: ClassNotFoundException) {
                return@mapNotNull null
            }
            count++
            try {
                binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, inflater, FrameLayout(context), false)
                null
            } catch (e: Throwable) {
                var cause: Throwable = e
                while (cause.cause != null) cause = cause.cause!!
                "${field.name}: $cause"
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("no app layout found", count > 0)
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
    }
}

package validation

import android.util.Patterns

/** An address like name@host.tld. */
fun String?.isValidEmail(): Boolean = !isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(this).matches()

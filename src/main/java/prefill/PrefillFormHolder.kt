package prefill

import app.beacon.SdkSettings

/** Where the contact form saves what was typed and not sent. */
class PrefillFormHolder(val datastore: SdkSettings)

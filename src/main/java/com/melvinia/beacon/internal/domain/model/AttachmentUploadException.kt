package com.melvinia.beacon.internal.domain.model

/** An attachment the API did not take; the name of the file. */
class AttachmentUploadException(val fileName: String, cause: Throwable? = null) : Exception("Upload of $fileName failed", cause)
